/*
 * Shows the interest accrued on one ledger entry's balance and lets the user save it either as a
 * new ledger entry or as a sub-entry of that entry. onCreateView loads the interest settings and
 * the ledger entry through ledgerEntryDataObject, fills the fields, computes the interest and
 * wires the buttons. calculateInterest refreshes the shown amount and the save buttons whenever
 * the settings change. SaveInterest writes to the database on an IO thread, then syncs the
 * current-year balance, posts CustomerBalanceSyncEvent and dismisses the dialog.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.e8.dtos.LedgerEntryDataObject
import com.e8.dtos.event.CustomerBalanceSyncEvent
import com.e8.entities.dbEntities.InterestOnBalance
import com.e8.entities.dbEntities.LedgerEntry
import com.e8.entities.dbEntities.SubLedgerEntry
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import os.pokledlite.R
import os.pokledlite.databinding.IobCalculationBinding

class BalanceInterestCalculationDialog : BaseDialogFragment() {
    lateinit var ledgerEntry: LedgerEntry
    lateinit var currentIob: InterestOnBalance
    var ledgerEntryDataObject: LedgerEntryDataObject? = null
    /**
     * Stays -1 until a save button sets it to 1 for a new ledger entry or 2 for a sub-entry.
     * SaveInterest reads it inside its background callable.
     */
    var entryType = -1
    private lateinit var binding: IobCalculationBinding
    /**
     * Holds the latest result of calculateInterest. Both save paths store it as a Float amount.
     */
    private var calculatedInterest: Double = 0.0
    /**
     * Nothing in this class assigns it, so CalculateIOB always receives 0 as its last argument.
     */
    private var factor = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = IobCalculationBinding.inflate(requireActivity().layoutInflater)
        // All loading and button wiring happens only when setIob supplied data before the view was
        // created. Otherwise the inflated layout is returned empty and has no listeners.
        ledgerEntryDataObject?.let { ledc ->
            currentIob = ledgerDb!!.interestOnBalanceDao.get(ledc.iobid)
            ledgerEntry = ledgerDb!!.ledgerEntryDao.getLedgerEntry(ledc.id)!!
            binding.amount.setText(
                numberFormatHelper!!.getFormattedAmountWithSymbol(
                    ledgerEntry.amount.toFloat()
                )
            )
            binding.entryDateVal.setText(
                dateTimeHelper!!.GetFormattedDate(
                    ledgerEntry.entrydate
                ))
            binding.particulars.setText(ledgerEntry.particulars)
            binding.interestRate.setText(currentIob.rate.toString() + "%")
            binding.interestStartDate.setText(
                dateTimeHelper!!.GetFormattedDate(
                    currentIob.startDate
                ))

            // Codes 1 to 4 map to the day, week, month and year labels. Any other code shows empty
            // text.
            binding.interestTimeperiod.setText(
                when (currentIob.timePeriod) {
                    1 -> getString(R.string.day)
                    2 -> getString(R.string.week)
                    3 -> getString(R.string.month)
                    4 -> getString(R.string.year)
                    else -> ""
                }
            )
            binding.interestInterval.setText(
                when (currentIob.calculationPeriod) {
                    1 -> getString(R.string.daily)
                    2 -> getString(R.string.weekly)
                    3 -> getString(R.string.monthly)
                    4 -> getString(R.string.yearly)
                    else -> ""
                }
            )

            // Must come after currentIob and ledgerEntry are assigned, because it reads both and
            // sets whether the save buttons are enabled.
            calculateInterest()

            binding.ctaModify.setOnClickListener {
                val dialog = BalanceInterestSettingsDialog()
                val b = Bundle()
                b.putLong("iobid", currentIob.id)
                dialog.arguments = b
                dialog.show(childFragmentManager, "iob")
                // A null result does nothing. A positive id ties the edited settings back to this
                // customer and entry, saves them and recomputes the interest. The settings are
                // sent over HTTP whether or not the id is positive.
                dialog.setOnDailogListener{ balance: InterestOnBalance? ->
                    balance?.let { balc ->
                        if(balc.id > 0) {
                            ledgerEntryDataObject?.let {
                                balc.customer_id = it.cid.toInt()
                                balc.ledgerentry_id = it.id
                            }
                            ledgerDb.interestOnBalanceDao.updateInterestOnBalance(balc)
                            currentIob = balc
                            calculateInterest()
                        }
                        val customer = ledgerDb!!.customerDao.getCustomer(ledgerEntry.customer_id)
                        httpHelper.SendIobData(balc,customer.fullName,ledgerEntry.particulars.toString()){
                        }
                    }
                }
            }

            binding.saveasNewEntry.setOnClickListener {
                entryType = 1
                SaveInterest()
            }
            binding.saveasSubEntry.setOnClickListener {
                entryType = 2
                SaveInterest()
            }
        }
        return binding.root
    }

    /**
     * Builds the record chosen by entryType inside a callable, so the inserts and balance updates
     * run off the main thread.
     */
    private fun SaveInterest(){
        val obserable = Observable.fromCallable{
            when (entryType) {
                1 ->{
                    val entry = LedgerEntry()
                    entry.id = entry.id
                    entry.customer_id = ledgerEntryDataObject?.cid!!
                    entry.entrydate = System.currentTimeMillis()
                    entry.amount = calculatedInterest.toFloat()
                    // A new entry gets type 0. Under the sign rule used below, type 0 counts as
                    // negative and type 1 as positive.
                    entry.type = 0
                    entry.accountid = ledgerEntryDataObject?.accountid!!
                    entry.particulars = getString(
                        R.string.iob_entry_particular, numberFormatHelper!!.getFormattedAmountWithSymbol(entry.amount.toFloat()),
                        dateTimeHelper!!.GetFormattedDate(System.currentTimeMillis())
                    )
                    ledgerDb!!.ledgerEntryDao.insertLedgerEntry(entry)
                }
                else -> {
                    val subEntry = SubLedgerEntry()
                    subEntry.leid = ledgerEntry.id
                    subEntry.amount = calculatedInterest.toFloat()
                    // The sub-entry copies the parent's type when it is 1. Any other parent type
                    // gives 0.
                    subEntry.type = if (ledgerEntry.type == 1) 1 else 0
                    subEntry.entrydate = System.currentTimeMillis()
                    subEntry.particulars = getString(
                        R.string.iob_entry_particular, numberFormatHelper.getFormattedAmountWithSymbol(ledgerEntry.amount.toFloat()),
                        dateTimeHelper.GetFormattedDate(System.currentTimeMillis()))
                    subEntry.balance = (ledgerEntry.balance + calculatedInterest).toFloat()
                    ledgerDb.subLedgerEntryDao.insert(subEntry)

                    // Recompute the running balance of every sub-entry of this ledger entry
                    var balance = ledgerEntry.amount * if(ledgerEntry.type == 1) 1 else -1
                    // Walks the sub-entries in query order and adds type 1 amounts while
                    // subtracting the rest. Example: a parent of 100 with type 1 starts at 100. A
                    // sub-entry of 20 with type 0 gives 80, then a sub-entry of 5 with type 1
                    // gives 85. Each running value is saved to its row. blockingGet is acceptable
                    // here because this code already runs on the IO thread.
                    ledgerDb!!.subLedgerEntryDao.getAllByLedgerEntryId(ledgerEntry.id).blockingGet()?.forEach{
                        balance += it.amount * if(it.type == 1) 1 else -1
                        ledgerDb!!.subLedgerEntryDao.updateBalance(it.id,balance)
                    }
                }
            }
        }
        // The subscriber runs on the main thread only after the callable finishes. The balance
        // sync, the event and dismiss therefore see the completed writes.
        obserable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                helper.syncCurrentYearBalance(ledgerDb!!)
                EventBus.getDefault().post(CustomerBalanceSyncEvent())
                dismiss()
            }
    }

    /**
     * Computes interest on the entry amount from the settings' start date up to the current time.
     * Calling it again later yields a larger span.
     */
    private fun calculateInterest() {
        val amount = ledgerEntry.amount.toFloat()
        val startDate = currentIob!!.startDate
        val endDate = System.currentTimeMillis()
        calculatedInterest = businessCalculationHelper.CalculateIOB(
            amount,
            currentIob!!.timePeriod, currentIob!!.calculationPeriod, currentIob!!.interestType, currentIob!!.rate, startDate, endDate,factor
        )
        binding.accumulatedInterest.setText(
            numberFormatHelper.getFormattedAmountWithoutSymbol(calculatedInterest.toFloat()))
        // A zero or negative result disables both save buttons, so this dialog can only save
        // positive interest.
        binding.saveasNewEntry.isEnabled = calculatedInterest > 0
        binding.saveasSubEntry.isEnabled = calculatedInterest > 0
    }

    /**
     * Must be called before the fragment's view is created, because onCreateView reads this value
     * only once.
     */
    fun setIob(lec: LedgerEntryDataObject?) {
        this.ledgerEntryDataObject = lec
    }
}
