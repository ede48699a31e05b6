/*
 * Lets the user pick, add or delete saved particulars, scoped to a customer whose id is parsed
 * from the fragment tag. A radio group switches between that customer's particulars and all
 * particulars. Each option runs an Rx query on the IO scheduler and submits the rows to one shared
 * adapter on the main thread. A tap on an item is passed out through selectedParticular, and then
 * the dialog closes. A delete removes the row and re-runs the query for whichever option is
 * checked, while Save inserts a new particular for the customer and reloads that customer's list.
 */
package dialogs

import adapters.SavedParticularCategoryListAdapter
import android.database.sqlite.SQLiteConstraintException
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.e8.common.enums.ToastType
import com.e8.entities.dbEntities.SavedParticularsCategory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import os.pokledlite.R
import os.pokledlite.databinding.CategoryDialogBinding

class SavedParticularsCategoryDialog : BaseDialogFragment() {

    /**
     * Result channel for the host: a picked item is posted here just before the dialog dismisses.
     */
    var selectedParticular = MutableLiveData<SavedParticularsCategory>()

    private lateinit var binding: CategoryDialogBinding
    private lateinit var savedParticularCategoryListAdapter: SavedParticularCategoryListAdapter
    /**
     * Stays 0 until onCreateView parses the tag; every insert and customer-scoped query uses it.
     */
    private var customerId: Long = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = CategoryDialogBinding.inflate(requireActivity().layoutInflater)

        // The fragment tag carries the customer id
        customerId = tag!!.toLong()
        binding.newCategory.hint = plAppContext.getString(R.string.part_desc)
        binding.favourite.setText(R.string.rpt_particular)
        binding.all.setText(R.string.all_particulars)
        savedParticularCategoryListAdapter = SavedParticularCategoryListAdapter()

        val manager = LinearLayoutManager(context)

        binding.rvAccCat.layoutManager = manager
        binding.rvAccCat.adapter = savedParticularCategoryListAdapter

        // postValue is used, so observers receive the item on the main thread after dismiss has
        // been requested.
        savedParticularCategoryListAdapter.selectedParticular.observe(viewLifecycleOwner) {
            selectedParticular.postValue(it)
            dismiss()
        }

        // Both queries feed the same adapter, so only the one for the checked option re-runs after
        // a delete.
        savedParticularCategoryListAdapter.deletedParticular.observe(viewLifecycleOwner) {
            ledgerDb.savedParticularsDao.delete(it)
            if (binding.categoryType.checkedRadioButtonId == R.id.favourite) {
                fetchAllSavedParticularsBuCustomer(customerId)
            } else {
                fetchAllSavedParticulars()
            }
        }

        // TextUtils.isEmpty only rejects a zero-length string, so input such as " " passes the
        // check and is saved as a name.
        binding.save.setOnClickListener { v ->
            if (!TextUtils.isEmpty(binding.newCategory.text.toString())) {
                val savedParticularsCategory =
                    SavedParticularsCategory(customerId = this.customerId)
                savedParticularsCategory.name = binding.newCategory.text.toString()
                ledgerDb.savedParticularsDao.insert(savedParticularsCategory)
                // This reloads the customer-scoped list whichever radio option is checked, and the
                // radio selection is left unchanged.
                fetchAllSavedParticularsBuCustomer(customerId)
                // Clearing the field after the insert keeps the next Save from inserting the same
                // name again.
                binding.newCategory.setText("")

            } else {
                binding.newCategory.error =
                    plAppContext.getString(R.string.validation_amt_needed)
            }
        }

        binding.cancel.setOnClickListener { dismiss() }

        // Each change of option replaces the whole adapter contents with the results of the
        // matching query.
        binding.categoryType.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.favourite) {
                fetchAllSavedParticularsBuCustomer(customerId)
            } else {
                fetchAllSavedParticulars()
            }
        }
        // Set after the listener is attached, so this change fires the listener and performs the
        // first load of the customer's particulars.
        binding.favourite.isChecked = true
        binding.title.text = getString(R.string.saved_particulars)
        return binding.root
    }

    /**
     * The error consumer is empty, so a failed query leaves the adapter showing its previous rows.
     */
    private fun fetchAllSavedParticulars() {
        ledgerDb.savedParticularsDao.getSavedParticulars()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ savedParticularsCategories ->
                    savedParticularCategoryListAdapter.submitData(
                        savedParticularsCategories
                    )
                }) { throwable: Throwable? -> }
    }

    /**
     * Same pipeline as fetchAllSavedParticulars, except the query is filtered to the given
     * customer id.
     */
    private fun fetchAllSavedParticularsBuCustomer(customerId: Long) {
        ledgerDb.savedParticularsDao.getSavedParticularsByCustId(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ savedParticularsCategories ->
                    savedParticularCategoryListAdapter.submitData(
                        savedParticularsCategories
                    )
                }) { throwable: Throwable? -> }
    }


    /**
     * Shows an error toast only for SQLiteConstraintException; any other throwable is ignored, and
     * requireActivity throws if the fragment is not attached.
     */
    fun onFailureDeleteType(throwable: Throwable) {
        if (throwable is SQLiteConstraintException) {
            helper.ShowAppToast(
                R.string.particular_delete_notallowed,
                ToastType.Error, requireActivity()
            )
        }
    }

}
