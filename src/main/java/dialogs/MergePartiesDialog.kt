/*
 * Shows a non-cancellable bottom sheet that merges the customers handed in through setPartyMap
 * into one newly created customer, then reports back through the callback set with setCallback.
 * Both setters have to be called before the view is created, because onViewCreated reads the
 * selection count once to fill the message text. Tapping submit checks the name field and then
 * runs mergeParties on the IO thread. That method finds or creates the merged category, inserts
 * the new customer, moves each old customer's ledger entries onto it and deletes the old customer.
 * It ends by posting to _processComplete, and the observer on the main thread then fires the
 * callback and dismisses.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.e8.common.enums.ToastType
import com.e8.entities.dbEntities.Customer
import com.e8.entities.dbEntities.CustomerCategory
import controls.OnPillTappedListener
import controls.PillTapType
import entity.CompleteCustomerDetails
import fragments.BottomSheetBaseFragment
import os.ioThread
import os.pokledlite.R
import os.pokledlite.databinding.MergePartiesBinding

class MergePartiesDialog : BottomSheetBaseFragment() {

    companion object {
        private const val TAG = "BackupRestoreDialog"
    }

    /**
     * Called with true both on cancel and after a finished merge, so the caller cannot tell the
     * two apart from the argument.
     */
    private var dismissCallback: ((Boolean) -> Unit)? = null

    private val selectedParties: MutableList<CompleteCustomerDetails> = mutableListOf()

    private lateinit var binding: MergePartiesBinding
    private var mergedPartyName: String = ""

    private val _processComplete = MutableLiveData<Boolean>()
    private val processComplete: LiveData<Boolean> = _processComplete

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = MergePartiesBinding.inflate(requireActivity().layoutInflater).run {
        binding = this
        // Back presses and outside taps cannot close the sheet, so only the cancel button or a
        // finished merge dismisses it.
        setCancelable(false)
        root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Default name is the merged category label, a hyphen, then today's date, which the user
        // may edit.
        mergedPartyName = "${requireContext().getString(R.string.merged_category)}-${dateTimeHelper.getDateStringByDDMMYY()}"
        binding.submit.setTitle(requireContext().getString(R.string.merged_save))

        binding.edtxtpartyfname.setText(mergedPartyName)
        // Shows the count from selectedParties as it stands now; parties added later do not change
        // this text.
        binding.msg.text = requireContext().getString(R.string.selected_for_merge, selectedParties.size.toString())

        binding.submit.setOnPillTappedListener(object : OnPillTappedListener {
            override fun onPillTapped(tapType: PillTapType) {

                if (binding.edtxtpartyfname.getText().isNullOrBlank()) {
                    helper.ShowAppToast(
                        R.string.mandatory_value,
                        ToastType.Error,
                        activity
                    )
                    return
                }
                binding.submit.showLoadingAnimation()
                mergeParties()
            }
        })

        binding.cancel.setOnClickListener {
            dismissCallback?.invoke(true)
            dismiss()
        }

        processComplete.observe(viewLifecycleOwner) {
            if (it) {
                dismissCallback?.invoke(true)
                dismiss()
            }
        }
    }

    private fun mergeParties() {
        ioThread {
            // blockingGet waits on the IO thread, and a null result means no merged category
            // exists yet.
            var categoryId: Long? = ledgerDb.customerCategoryDao.getMergedCategory().blockingGet()

            if (categoryId == null) {
                categoryId = ledgerDb.customerCategoryDao.insertCategory(
                    CustomerCategory().apply {
                        // The category is created with a fixed id of 99.
                        id = 99
                        name = requireContext().getString(R.string.merged_category)
                    }
                )
            }

            val mergedCustomerId = ledgerDb.customerDao.insertCustomer(
                Customer().apply {
                    first_name = binding.edtxtpartyfname.text.toString()
                    // Holds either the id that was found or the id returned by insertCategory
                    // above.
                    categoryid = categoryId!!
                    createdDate = dateTimeHelper.getSystemDate()
                }
            )

            selectedParties.forEach {
                // Ledger entries are moved to the new customer, with the old name passed along,
                // before that customer row is deleted.
                ledgerDb.ledgerEntryDao.updateMerge(it.cid,mergedCustomerId,it.name!!)
                ledgerDb.customerDao.deleteCustomerById(it.cid)
            }
            // postValue is used because this runs off the main thread; the observer in
            // onViewCreated gets true on the main thread.
            _processComplete.postValue(true)
        }
    }

    fun setPartyMap(payload: List<CompleteCustomerDetails>) {
        // Adds to the existing list, so calling this twice adds the same parties again.
        selectedParties.addAll(payload)
    }

    fun setCallback(function: (Boolean) -> Unit) {
        dismissCallback = function
    }

}
