/*
 * Shows the account categories stored in the ledger database and lets the user pick one, search
 * them, switch between all and favourite lists, mark favourites, delete and, in manage mode, add
 * new ones. Each DAO call runs on the io scheduler, and its result comes back on the main thread,
 * where lists go to the adapter through submitData. The adapter reports picks, deletions and
 * favourite toggles as LiveData events. The dialog turns these into DAO writes followed by a
 * reload, or, for a pick, re-posts the category on its own selectedCategory and dismisses.
 */
package dialogs

import adapters.AccountCategoryListAdapter
import android.database.sqlite.SQLiteConstraintException
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.e8.common.enums.AccountCategoryType
import com.e8.common.enums.ToastType
import com.e8.entities.dbEntities.AccountCategory
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import os.pokledlite.R
import os.pokledlite.databinding.CategoryDialogBinding

class AccountCategoryDialog : BaseDialogFragment() {
    private var accountCategoryListAdapter: AccountCategoryListAdapter? = null

    /**
     * Callers observe this to receive the category the user picked. It is posted just before the
     * dialog dismisses itself.
     */
    var selectedCategory = MutableLiveData<AccountCategory>()

    private lateinit var binding: CategoryDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoryDialogBinding.inflate(layoutInflater)
        fetchCategories()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog must be created with an arguments bundle holding "mode". The !! throws
        // otherwise. The value is compared with AccountCategoryType.ManageAccount.code further
        // down.
        val mode = arguments!!.getInt("mode")
        val dialog = this

        binding.search.setHint(R.string.search_product)

        accountCategoryListAdapter = AccountCategoryListAdapter(mode, requireActivity())
        accountCategoryListAdapter!!.selectedCategory.observe(viewLifecycleOwner) {
            // postValue delivers the category to this dialog's observers on a later main-thread
            // pass, after dismiss has already been requested on the next line.
            dialog.selectedCategory.postValue(it)
            dialog.dismiss()
        }

        val layoutManager = LinearLayoutManager(context)
        binding.rvAccCat.layoutManager = layoutManager
        binding.rvAccCat.adapter = accountCategoryListAdapter
        accountCategoryListAdapter!!.deletedCategory.observe(viewLifecycleOwner) {
            // Categories still used by ledger entries need confirmation before deletion
            ledgerDb.ledgerEntryDao.getEntriesCountByCategory(it.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ count ->
            if (count > 0) {
                // The category is deleted only through the Runnable, so cancelling the
                // confirmation leaves it in place.
                helper.showDialog(
                    requireActivity(),
                    plAppContext.getString(R.string.ctxmenu_delete),
                    plAppContext.getString(R.string.cate_del_msg),
                    plAppContext.getString(R.string.ui_delete),
                    "",
                    "",
                    Runnable { dialog.deleteCategory(it.id) }, null, null
                )
            } else {
                dialog.deleteCategory(it.id)
            }
                }, { })
        }

        // The toggle is written back through the DAO, and then the list for the selected view is
        // reloaded.
        accountCategoryListAdapter!!.favouriteCategory.observe(viewLifecycleOwner) {
            // Toggle the favourite marker stored in metadata
            if (it.metadata == null)
                it.metadata = "fav"
            else
                it.metadata = null

            // The write runs off the main thread. Once it completes, the list that matches the
            // checked radio button is reloaded, so the rows reflect the new metadata value.
            Completable.fromAction { ledgerDb.customerAccoutsCategoryDao.updateCategory(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (binding.categoryType.checkedRadioButtonId == R.id.favourite)
                        dialog.fetchFavouriteCategories()
                    else
                        dialog.fetchCategories()
                }, { })
        }

        // This is set before the checked-change listener is attached below, so it triggers no
        // fetch. The first list comes from the fetchCategories call in onCreateView.
        binding.all.isChecked = true
        binding.save.setOnClickListener{
            binding.newCategory.error = null
            // TextUtils.isEmpty only rejects zero-length text, so a name made of spaces is
            // accepted and inserted.
            if(!TextUtils.isEmpty(binding.newCategory.text.toString())){
                val accountCategory =  AccountCategory()
                accountCategory.name = binding.newCategory.text.toString()
                val backgroundScheduler = Schedulers.io()
                val foregroundScheduler = AndroidSchedulers.mainThread()
                // Insert errors are swallowed. A Maybe that completes empty calls neither
                // callback, so the list is refreshed only when an id is emitted.
                val categoryInsert: Maybe<Long> = ledgerDb.customerAccoutsCategoryDao.insertCategory(accountCategory)
                    .subscribeOn(backgroundScheduler)
                    .observeOn(foregroundScheduler)
                categoryInsert.subscribe(
                    { dialog.onSuccessSaveAccountCategoryType() },
                    {  })
            }else{
                binding.newCategory.error = getString(R.string.mandatory_value)
            }
        }
        binding.cancel.setOnClickListener{
            dialog.dismiss()
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Every edit re-runs the adapter's filter with the full current text. An empty
                // string is passed through like any other value.
                dialog.accountCategoryListAdapter!!.filter.filter(s.toString())
            }
        })
        binding.categoryType.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.favourite) {
                dialog.fetchFavouriteCategories()
            } else {
                dialog.fetchCategories()
            }
        }
        // The entry field and the save button are shown only in manage mode. In every other mode
        // the dialog is pick-only.
        binding.newCategory.visibility = if(mode == AccountCategoryType.ManageAccount.code) View.VISIBLE else View.GONE
        binding.save.visibility = if(mode == AccountCategoryType.ManageAccount.code) View.VISIBLE else View.GONE
    }

    /**
     * A SQLiteConstraintException from the delete shows a "not allowed" toast, and any other error
     * is ignored. On success the full list is reloaded, whichever radio button is checked.
     */
    private fun deleteCategory(id: Long) {
        val backgroundScheduler = Schedulers.io()
        val foregroundScheduler = AndroidSchedulers.mainThread()
        val categoryDelete = ledgerDb.customerAccoutsCategoryDao.deleteCategoryById(id)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
        categoryDelete.subscribe(
            { onSuccessDeleteAccountCategoryType() },
            { e -> onFailureDeleteAccountCategoryType(e) }
        )
    }

    /**
     * Errors are ignored, so a failed query leaves the adapter showing its previous data.
     */
    private fun fetchCategories() {
        val backgroundScheduler = Schedulers.io()
        val foregroundScheduler = AndroidSchedulers.mainThread()
        val categoriesFetch: Maybe<List<AccountCategory>> = ledgerDb.customerAccoutsCategoryDao.getCategoriesForManage()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
        categoriesFetch.subscribe(
            { accountCategories -> onSuccessGetAccountCategoryType(accountCategories) },
            { })
    }

    private fun fetchFavouriteCategories() {
        val backgroundScheduler = Schedulers.io()
        val foregroundScheduler = AndroidSchedulers.mainThread()
        val categoriesFetch: Maybe<List<AccountCategory>> = ledgerDb.customerAccoutsCategoryDao.getFavCategoriesForManage()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
        categoriesFetch.subscribe(
            { accountCategories -> onSuccessGetAccountCategoryType(accountCategories) },
            { })
    }

    /**
     * After a successful insert the full list is reloaded, even when the favourite view is
     * checked. The save button is hidden, and nothing shown here makes it visible again for this
     * view.
     */
    fun onSuccessSaveAccountCategoryType() {
        fetchCategories()
        binding.newCategory.setText("")
        binding.save.visibility = View.GONE
    }

    fun onSuccessGetAccountCategoryType(accountCategories: List<AccountCategory>) {
        accountCategoryListAdapter!!.submitData(accountCategories)
    }

    fun onSuccessDeleteAccountCategoryType() {
        fetchCategories()
    }

    /**
     * Only constraint violations are reported to the user. Any other failure, or a null throwable,
     * passes silently.
     */
    fun onFailureDeleteAccountCategoryType(throwable: Throwable?) {
        if (throwable is SQLiteConstraintException)
            helper.ShowAppToast(R.string.cat_del_notallowed, ToastType.Error, activity)
    }
}
