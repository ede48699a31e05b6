/*
 * Shows the sub-entries that split one ledger entry, and lets the user add, delete, print and
 * total them. The parent entry arrives as JSON in the arguments, and the "viewmode" flag picks
 * whether the list or the add form shows first. Each change writes to the sub-entry table, then
 * rebuilds every running balance with syncSubEntryBalance. It then reloads the list with loadData,
 * which sets overallSubEntryBalance and subEntryCount. Last, updateMainEntryBalance copies that
 * total and count back onto the parent entry, then resyncs the year balance.
 */
package dialogs

import adapters.SubEntryListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calledor.pl.uiwidgets.progress.ModalDialogType
import com.e8.common.enums.AdvanceReportType
import com.e8.common.enums.ReportFormatType
import com.e8.common.enums.ToastType
import com.e8.dtos.LedgerEntryDataObject
import com.e8.dtos.SubLedgerEntryDto
import com.e8.entities.dbEntities.PaymentInfo
import com.e8.entities.dbEntities.Payments
import com.e8.entities.dbEntities.SubLedgerEntry
import kotlin.math.abs
import os.ioThread
import os.pl.reports.SubEntryListReportGenerator
import os.pokledlite.R
import os.pokledlite.databinding.SubEntriesBinding

class SubEntriesDialog : BaseDialogFragment() {

    companion object {
        private const val TAG = "BackupRestoreDialog"
    }

    private lateinit var binding: SubEntriesBinding

    /**
     * Decoded from the "entry" argument in onViewCreated; every handler and loadData read it, so
     * nothing may run before that decode.
     */
    private lateinit var parentEntry: LedgerEntryDataObject
    /**
     * Epoch value chosen in the date picker; it stays 0 until a date is picked, and it is not
     * cleared after a save.
     */
    private var entrytimeValue: Long = 0L
    private lateinit var subEntryAdapter: SubEntryListAdapter
    private var currentPaymentInfo : PaymentInfo? = null
    /**
     * Signed total of all sub-entries, taken from the last row's balance in loadData or from
     * runningBalance after a save; updateMainEntryBalance writes it to the parent.
     */
    private var overallSubEntryBalance: Float = 0.0f
    private var isViewMode: Boolean = true
    var dismissCallback: ((Boolean) -> Unit)? = null
    /**
     * Signed cumulative sum; syncSubEntryBalance rebuilds it from zero each time it runs.
     */
    private var runningBalance: Float = 0f
    /**
     * Row count from the last loadData; updateMainEntryBalance reads it to build the parent's
     * metadata.
     */
    private var subEntryCount: Int = 0

    /**
     * Maps a sub-entry id to its selected flag. Deselected ids stay in the map as false, so
     * readers filter on the value. The map is only cleared after a delete.
     */
    private val selectedSEMap: MutableMap<Long, Boolean> = mutableMapOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the activity's inflater, not the one passed in, and returned as this
        // fragment's root.
        binding = SubEntriesBinding.inflate(requireActivity().layoutInflater)
        // Sets the hosting activity's window so the layout is not resized when the keyboard opens.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subEntryAdapter = SubEntryListAdapter(dateTimeHelper, requireContext(), numberFormatHelper, appSettingsHelper)
        binding.rvSubEntries.layoutManager = LinearLayoutManager(context)
        binding.rvSubEntries.adapter = subEntryAdapter

        // Each event is an (id, selected) pair. The buttons follow whether any flag is still true,
        // not just the last event.
        subEntryAdapter.selectEvent.observe(viewLifecycleOwner) {
            selectedSEMap[it.first] = it.second
            val selectedList = selectedSEMap.filter {
                it.value
            }.map {
                it.key
            }

            // once selected show delete, hide print and consolidate balance
            binding.deleteCta.visibility = if(selectedList.isNotEmpty()) View.VISIBLE else View.GONE
            binding.print.visibility = if(selectedList.isEmpty()) View.VISIBLE else View.GONE
            binding.consolidateBalance.visibility = if(selectedList.isNotEmpty()) View.GONE else View.VISIBLE
        }

        // If there are no arguments, isViewMode stays true and both containers keep their layout
        // visibility.
        arguments?.let {
            val mode = it.getBoolean("viewmode")
            binding.entryListContainer.visibility = if(mode) View.VISIBLE else View.GONE
            binding.addSubEntryContainer.visibility = if(mode) View.GONE else View.VISIBLE
            isViewMode = mode
        }

        parentEntry = gson.fromJson(arguments?.getString("entry"), LedgerEntryDataObject::class.java)
        // Gives the parent amount a sign: type 1 adds, any other type subtracts. For example, 500
        // with type 0 gives -500.
        parentEntry.amount?.let {
            runningBalance = it.toFloat() * if(parentEntry.type == 1) 1 else -1
        }

        binding.header.text = requireContext().getString(if(isViewMode) R.string.view_sub_entry else R.string.add_sub_entry)
        binding.parentEntry.text = parentEntry.first_name

        // Shown only when the setting is explicitly false; a null settings object hides it.
        binding.consolidateBalance.visibility = if(appSettingsHelper.settings?.autoUpdateSubEntryBalance == false) View.VISIBLE else View.GONE

        binding.save.setOnClickListener {
            if (binding.edtxtparticulars.text.isNullOrEmpty()) {
                helper.animate(binding.edtxtparticulars)
                return@setOnClickListener
            } else if (binding.edtxtamount.text.isNullOrEmpty()) {
                helper.animate(binding.edtxtamount)
                return@setOnClickListener
            } else if (binding.edEntryDate.text.isNullOrEmpty()) {
                helper.animate(binding.edEntryDate)
                return@setOnClickListener
            }
            helper.HideSoftwareInputForView(binding.edtxtparticulars)
            helper.HideSoftwareInputForView(binding.edtxtamount)
            // Text that is not a number is rejected here like an empty field.
            val amt = binding.edtxtamount.text.toString().toFloatOrNull()
            if (amt == null) {
                helper.animate(binding.edtxtamount)
                return@setOnClickListener
            }
            // An unchecked debit box gives type 1 (added to the balance); a checked one gives type
            // 0 (subtracted).
            val type = if (!binding.debit.isChecked)
                1
            else 0

            val subLedgerEntry = SubLedgerEntry()
            subLedgerEntry.leid = parentEntry.id
            subLedgerEntry.particulars = binding.edtxtparticulars.text.toString()
            subLedgerEntry.amount = amt
            subLedgerEntry.type = type
            subLedgerEntry.entrydate = entrytimeValue

            // Called before the insert so that, on an empty table, the parent is first stored as
            // the opening sub-entry and the new row comes after it.
            loadData(parentEntry.id)
            val seid = ledgerDb.subLedgerEntryDao.insert(subLedgerEntry)

            // add payment details
            currentPaymentInfo?.let {
                val payment = Payments()
                payment.amount = subLedgerEntry.amount
                payment.type = subLedgerEntry.type
                payment.paymentinfoid = it.piid
                payment.eid = seid
                payment.ts = System.currentTimeMillis()
                ledgerDb.paymentsDao.insert(payment)
            }

            // __Recalculate balance__
            syncSubEntryBalance()

            binding.entryListContainer.visibility = View.VISIBLE
            binding.edtxtparticulars.setText("")
            binding.edtxtamount.setText("")
            binding.edEntryDate.setText("")
            currentPaymentInfo = null

            // If auto-update is off, the parent is only changed when the user accepts the prompt,
            // which also turns the setting on. Declining leaves the parent amount as it was.
            if (appSettingsHelper.settings?.autoUpdateSubEntryBalance == false) {
                modalDialogManager.display(resources,
                    parentFragmentManager,
                    ModalDialogType.SubEntryBalanceUpdate, {
                    appSettingsHelper.settings?.autoUpdateSubEntryBalance = true
                    appSettingsHelper.SaveSettings()
                    overallSubEntryBalance = runningBalance
                    updateMainEntryBalance()
                },{
                    // do nothing
                }
                )
            }
            else {
                overallSubEntryBalance = runningBalance
                updateMainEntryBalance()
            }

            binding.addSubEntryContainer.visibility = View.GONE

            // Reloads so subEntryCount includes the new row. The metadata-only update then writes
            // the count, for example "sec=3:" for three rows.
            loadData(parentEntry.id)
            updateMainEntryBalance(true)
        }

        binding.edEntryDate.setOnClickListener {
            // open date picker
            dateTimeHelper.showDateSelector(activity,{}) { _, year, month, day ->
                val pickedTime = dateTimeHelper.getFormattedDate(year, month, day)
                // A date equal to the parent entry's date is allowed; only earlier dates are
                // refused.
                if(pickedTime < parentEntry.entrydate) {
                    // sub entry cannot be less than main entry date
                    helper.ShowAppToast(getString(R.string.op_invalid_data), ToastType.Error, requireActivity())
                }
                else {
                    entrytimeValue = pickedTime
                    binding.edEntryDate.setText(dateTimeHelper.GetFormattedDate(entrytimeValue))
                }
            }
        }

        binding.btnClose.setOnClickListener {
            dismissCallback?.invoke(true)
            dismiss()
        }

        binding.addEntry.setOnClickListener {
            binding.addSubEntryContainer.visibility = View.VISIBLE
            binding.entryListContainer.visibility = View.GONE
            binding.emptyElement.visibility = View.GONE
        }

        // With nothing selected, this enters selection mode in the adapter. With a selection, it
        // only adjusts the buttons.
        binding.selectEntry.setOnClickListener {
            val selectedList = selectedSEMap.filter {
                it.value
            }.map {
                it.key
            }
            if(selectedList.isEmpty()) {
                binding.selectEntry.setCloseIconVisible(true)
                subEntryAdapter.setDeleteMode(true)
            }
            else {
                binding.selectEntry.visibility = View.VISIBLE
                binding.print.visibility = View.GONE
                binding.consolidateBalance.visibility = View.GONE
            }
        }

        // Deletes every id still flagged true, then leaves selection mode and restores the
        // buttons.
        binding.deleteCta.setOnClickListener {
            selectedSEMap.forEach {
                if (it.value) {
                    ledgerDb.subLedgerEntryDao.delete(it.key)
                }
            }
            selectedSEMap.clear()
            binding.selectEntry.setCloseIconVisible(false)
            subEntryAdapter.setDeleteMode(false)
            binding.deleteCta.visibility = View.GONE
            binding.print.visibility = View.VISIBLE
            binding.consolidateBalance.visibility = if(appSettingsHelper.settings?.autoUpdateSubEntryBalance == false) View.VISIBLE else View.GONE

            // __Recalculate balance & update main entry__
            syncSubEntryBalance()
            loadData(parentEntry.id)
            runningBalance = overallSubEntryBalance
            updateMainEntryBalance()
        }

        binding.selectEntry.setOnCloseIconClickListener {
            binding.selectEntry.setCloseIconVisible(false)
            subEntryAdapter.setDeleteMode(false)
            binding.deleteCta.visibility = View.GONE
            binding.print.visibility = View.VISIBLE
            binding.consolidateBalance.visibility = if(appSettingsHelper.settings?.autoUpdateSubEntryBalance == false) View.VISIBLE else View.GONE
        }

        binding.cancel.setOnClickListener {
            binding.entryListContainer.visibility = View.VISIBLE
            binding.addSubEntryContainer.visibility = View.GONE
            loadData(parentEntry.id)
        }

        binding.paymentChip.setOnClickListener {
            val dialog = PaymentInfoDialog()
            dialog.setmode(2)
            dialog.show(parentFragmentManager, "PI")
            // The observer is tied to this dialog's view.
            dialog.onPaymentInfoSelected.observe(viewLifecycleOwner) { pi ->
                currentPaymentInfo = pi
                binding.paymentName.text = String.format("%s [%s]", pi.name, pi.paymentType)
            }
        }

        binding.consolidateBalance.setOnClickListener {
           // The parent update runs on a background thread; dismissal and the callback go back to
           // the UI thread.
           ioThread {
               updateMainEntryBalance()
               requireActivity().runOnUiThread {
                   dismissCallback?.invoke(true)
                   dismiss()
               }
           }
        }

        binding.print.setOnClickListener {
            // The report header is three values joined with "*": title, parent particulars and
            // parent first_name.
            val meta = "${getString(R.string.rpt_subentry_title)}*${parentEntry.particulars}*${parentEntry.first_name}"
            val data = ledgerDb.subLedgerEntryDao.getAllByLedgerEntryId(parentEntry.id).blockingGet()
            val reportfilebytes = SubEntryListReportGenerator(
                meta,
                data.toMutableList(),
                ReportFormatType.PDF,
                plAppContext
            ).createReport()

            ShareViewSaveDialog().apply {
                fileBytes = reportfilebytes
                filename = "Sub_Entry_List"
                advanceReportType = AdvanceReportType.entrypage
                fileType = ReportFormatType.PDF
                show(this@SubEntriesDialog.parentFragmentManager, "SSVD")
            }
        }

        // Only view mode loads the list at start; in add mode the first load comes from save or
        // cancel.
        if (isViewMode) {
            loadData(parentEntry.id)
        }
    }

    /**
     * Walks the rows in the order the query returns them and stores each row's cumulative signed
     * balance. For example, +500 (type 1) then 200 (type 0) stores 500 and then 300. With no rows,
     * runningBalance stays 0.
     */
    private fun syncSubEntryBalance() {
        runningBalance = 0f
        ledgerDb.subLedgerEntryDao.getAllByLedgerEntryId(parentEntry.id).blockingGet()?.let {
            it.forEach { subLedgerEntry ->
                val sign = if(subLedgerEntry.type != 1) -1 else 1
                runningBalance += (subLedgerEntry.amount * sign)
                ledgerDb.subLedgerEntryDao.updateBalance(subLedgerEntry.id, runningBalance)
            }
        }
    }

    /**
     * With onlyMetadata true, only the count tag is written. Otherwise the amount, type and tag
     * are written and the year balance is resynced. One row gives an empty tag; more gives
     * "sec=<count>:".
     */
    private fun updateMainEntryBalance(onlyMetadata: Boolean = false) {
        val metadata = if(subEntryCount <= 1) "" else "sec=$subEntryCount:"
        if(onlyMetadata) {
            ledgerDb.ledgerEntryDao.updateMainEntryMetdata(parentEntry.id, metadata)
        }
        else {
            // The amount is stored unsigned, as entries are, and the type carries the sign:
            // negative gives 0, zero or positive gives 1.
            val mainEntryType = if(overallSubEntryBalance < 0) 0
            else 1
            // For example, a total of -300 is stored as amount 300 with type 0.
            ledgerDb.ledgerEntryDao.updateMainEntryAmount(parentEntry.id, abs(overallSubEntryBalance), mainEntryType, metadata)
            dataSyncHelper.SyncCurrentYearBalance(parentEntry.entrydate)
        }
    }

    /**
     * Every path leaves the list with at least one item, so subEntries.last() below cannot throw on
     * an empty list.
     */
    private fun loadData(ledgerEntryId: Long) {
        val data = ledgerDb.subLedgerEntryDao.getAllByLedgerEntryId(ledgerEntryId).blockingGet()
        var subEntries = mutableListOf<SubLedgerEntryDto>()
        // Null or empty data means no sub-entries yet, so the parent's amount, type, date and
        // particulars are stored as the first row, tagged "oe". The !! asserts that those parent
        // fields are present.
        if(data.isNullOrEmpty()) {
            // enter the main entry as first sub entry
            val subLedgerEntry = SubLedgerEntry()
            subLedgerEntry.leid = parentEntry.id
            subLedgerEntry.amount = parentEntry.amount!!
            subLedgerEntry.type = parentEntry.type!!
            subLedgerEntry.entrydate = parentEntry.entrydate
            subLedgerEntry.particulars = parentEntry.particulars!!
            subLedgerEntry.balance = parentEntry.amount!! * if(parentEntry.type == 1) 1 else -1
            subLedgerEntry.metadata = "oe"
            ledgerDb.subLedgerEntryDao.insert(subLedgerEntry)
            subEntries.add(SubLedgerEntryDto.fromSubLedgerEntry(subLedgerEntry))
        }
        else {
            subEntries = mutableListOf()
            subEntries.clear()
            subEntries.addAll(data)
        }
        // The last row's stored balance is the signed total, since syncSubEntryBalance writes
        // cumulative values in query order.
        overallSubEntryBalance = subEntries.last().balance
        subEntryAdapter.submitList(subEntries.toList())
        subEntryAdapter.notifyDataSetChanged()

        // One row means only the parent copy exists. The empty hint then shows, and selection,
        // print and consolidate stay off until a second row is added.
        binding.emptyElement.visibility = if(subEntries.size == 1) View.VISIBLE else View.GONE
        binding.selectEntry.visibility = if(subEntries.size > 1) View.VISIBLE else View.GONE
        binding.print.isEnabled = subEntries.size > 1
        binding.consolidateBalance.isEnabled = subEntries.size > 1
        subEntryCount = subEntries.size
    }
}
