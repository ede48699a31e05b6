/*
 * A full-screen dialog that lists customer categories from the database and lets the user filter
 * them by text, switch between all and favourite categories, pick, delete or favourite one, and,
 * in mode 0, add a new one. List loads run as Rx queries on the io scheduler and deliver on the
 * main thread, where the shared categories list is refilled in place and the adapter notified. The
 * adapter reports pick, delete and favourite actions through LiveData observed with the view
 * lifecycle. Inserts and deletes reload the list and post a CategoryRefresh on the default
 * EventBus.
 */
package dialogs

import adapters.CustomerCategoryListAdapter
import android.database.sqlite.SQLiteConstraintException
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.e8.common.enums.ToastType
import com.e8.entities.dbEntities.CustomerCategory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import os.pokledlite.R
import os.pokledlite.customer.CategoryRefresh
import os.pokledlite.databinding.CategoryDialogBinding

class CustomerCategoryDialog : BaseDialogFragment() {
    private lateinit var binding: CategoryDialogBinding
    /**
     * The adapter is built on this same list object, so loads must clear and refill it rather than
     * assign a new list.
     */
    private val categories: MutableList<CustomerCategory> = arrayListOf()
    private var customerCategoryListAdapter: CustomerCategoryListAdapter? = null
    /**
     * Callers observe this to receive the picked category; it is set with postValue just before
     * the dialog dismisses.
     */
    var selectedCategory: MutableLiveData<CustomerCategory> = MutableLiveData()
    /**
     * Cleared in onDestroyView so a query still running cannot deliver into a destroyed view.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoryDialogBinding.inflate(layoutInflater)
        // The adapter is only created in onViewCreated, but this result arrives later through the
        // main-thread scheduler, so the adapter exists by the time onSuccessGetType runs.
        fetchCategories()
        binding.newCategory.setHint(R.string.cust_cat_hint)
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen.
        dialog?.let { it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires an arguments bundle; getInt yields 0 when "mode" is absent, which shows the
        // add-category controls.
        val mode = arguments!!.getInt("mode")
        customerCategoryListAdapter = CustomerCategoryListAdapter(categories, mode, plAppContext)
        val layoutManager = LinearLayoutManager(context)
        binding.rvAccCat.layoutManager = layoutManager
        binding.rvAccCat.adapter = customerCategoryListAdapter
        customerCategoryListAdapter!!.selectedCategory.observe(
            viewLifecycleOwner
        ) { cc: CustomerCategory ->
            selectedCategory.postValue(cc)
            dismiss()
        }
        customerCategoryListAdapter!!.deletedCategory.observe(
            viewLifecycleOwner
        ) { cc: CustomerCategory ->
            try {
                // The delete runs synchronously on the main thread; any exception is routed to
                // onFailureDeleteType.
                ledgerDb.customerCategoryDao.deleteCategory(cc)
                onSuccessDeleteType()
            } catch (throwable: Exception) {
                onFailureDeleteType(throwable)
            }
        }
        customerCategoryListAdapter!!.favouriteCategory.observe(
            viewLifecycleOwner
        ) { cc: CustomerCategory ->
            // A "fav" metadata value marks the category as favourite
            if (cc.metadata == null) {
                cc.metadata = "fav"
            } else {
                cc.metadata = null
            }
            // Any non-null metadata counts as favourite and is cleared, not only "fav". The list
            // is reloaded afterwards according to the checked radio button.
            ledgerDb.customerCategoryDao.updateCategory(cc)
            if (binding.categoryType.checkedRadioButtonId == R.id.favourite) {
                fetchFavouriteCategories()
            } else {
                fetchCategories()
            }
        }
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val myDrawable = ResourcesCompat.getDrawable(resources, R.drawable.corner, null)!!
        dividerItemDecoration.setDrawable(myDrawable)
        binding.rvAccCat.addItemDecoration(dividerItemDecoration)
        binding.cancel.setOnClickListener { v: View? -> dismiss() }
        binding.save.setOnClickListener { v: View? ->
            binding.newCategory.error = null
            // TextUtils.isEmpty is true only for zero length, so a name of only spaces counts as
            // filled and is saved.
            if (!TextUtils.isEmpty(binding.newCategory.text.toString())) {
                val category = CustomerCategory()
                category.name = binding.newCategory.text.toString()
                // The insert runs synchronously on the main thread; onSuccessSaveType then reloads
                // the full list and notifies other listeners.
                ledgerDb.customerCategoryDao.insertCategory(category)
                onSuccessSaveType()
                binding.newCategory.setText("")
            } else {
                binding.newCategory.error = getString(R.string.mandatory_value)
            }
        }
        binding.save.visibility = if (mode == 0) View.VISIBLE else View.GONE
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Each edit re-runs the adapter's filter with the whole current search text.
                customerCategoryListAdapter!!.filter.filter(s.toString())
            }
        })
        // Checked before the listener is attached, so this initial selection does not trigger a
        // second load on top of the one started in onCreateView.
        binding.categoryType.check(R.id.all)
        binding.categoryType.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.favourite) {
                fetchFavouriteCategories()
            } else {
                fetchCategories()
            }
        }
        binding.newCategory.visibility = if (mode == 0) View.VISIBLE else View.GONE
        binding.save.visibility = if (mode == 0) View.VISIBLE else View.GONE
    }

    private fun fetchCategories() {
        disposables.add(ledgerDb.customerCategoryDao.getCategoriesForManage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> onSuccessGetType(result) }
            ) { throwable ->
                onFailureGetType()
            })
    }

    private fun fetchFavouriteCategories() {
        disposables.add(ledgerDb.customerCategoryDao.getFavCategoriesForManage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> onSuccessGetType(result) }
            ) { throwable ->
                onFailureGetType()
            })
    }

    /**
     * Replaces the list contents wholesale and redraws every row, for both the all and the
     * favourite queries.
     */
    fun onSuccessGetType(result: List<CustomerCategory>) {
        categories.clear()
        categories.addAll(result)
        customerCategoryListAdapter!!.notifyDataSetChanged()
    }

    /**
     * A failed load leaves the current list and its rows unchanged.
     */
    fun onFailureGetType() {}
    /**
     * Always reloads all categories, even when the favourite filter is checked.
     */
    fun onSuccessSaveType() {
        fetchCategories()
        binding.newCategory.setText("")
        EventBus.getDefault().post(CategoryRefresh())
    }

    fun onFailureSaveType() {}
    fun onSuccessDeleteType() {
        fetchCategories()
        EventBus.getDefault().post(CategoryRefresh())
    }

    fun onFailureDeleteType(throwable: Throwable) {
        // Only a constraint failure shows a toast; any other delete error passes silently and the
        // list stays as it was.
        if (throwable is SQLiteConstraintException) {
            helper.ShowAppToast(
                R.string.cust_cat_delete_notallowed,
                ToastType.Error,
                requireActivity()
            )
        }
    }
}
