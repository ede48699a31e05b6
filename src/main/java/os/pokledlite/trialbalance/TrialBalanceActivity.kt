/*
 * Shows the trial balance for a date range as a dialog. Per-category debit and credit entries are
 * loaded from the ledger database on a background thread, handed to TrialBalanceAdapter on the UI
 * thread, and totalled below the list. It opens on the current year's dates and switches range
 * when a TrialBalanceFilterMessage arrives on the EventBus. The dialog listens for that message
 * only between onCreateView and onDestroyView. The past-years button opens a FilterSubFragment
 * with isTrialBalanceMode set.
 */
package os.pokledlite.trialbalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.e8.dtos.eventmessages.TrialBalanceFilterMessage
import com.e8.entities.dbEntities.Customer

import dialogs.BaseDialogFragment

import entity.TrialBalanceEntry

import fragments.controlpanel.FilterSubFragment

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import os.ioThread
import os.pokledlite.databinding.ActivityTrialbalanceBinding

class TrialBalanceActivity : BaseDialogFragment() {

    lateinit var binding : ActivityTrialbalanceBinding

    lateinit var currentCustomer: Customer

    lateinit var trialBalanceAdapter: TrialBalanceAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ActivityTrialbalanceBinding.inflate(layoutInflater)
        // Registering here and unregistering in onDestroyView means handleYearChange is only
        // called while a view and binding exist.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The DAO query blocks, so it runs off the main thread, and results and totals are posted
        // back through runOnUiThread.
        ioThread {
            loadData()
        }
        binding.pastyears.setOnClickListener {
            FilterSubFragment().apply {
                show(this@TrialBalanceActivity.childFragmentManager, "pastyears")
                isTrialBalanceMode = true
            }
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }
        // The header starts on the current year's range, the same range loadData queries.
        val dates  = dateTimeHelper.getCurrentYearDates()
        binding.date.text = "(${dateTimeHelper.GetFormattedDate(dates.first)}) <-> (${dateTimeHelper.GetFormattedDate(dates.second)})"
        binding.customerName.text = appSettingsHelper.getCurrentBusinessName()
        trialBalanceAdapter = TrialBalanceAdapter(plAppContext,numberFormatHelper, dateTimeHelper)
        binding.rvEntries.adapter = trialBalanceAdapter
        binding.rvEntries.layoutManager = LinearLayoutManager(context)


        fileHelper.GetDefaultBusinessProfileImage()?.let {
            binding.businessIcon.setImageBitmap(it)
        }
    }

    private fun loadData(){
        val yearDates = dateTimeHelper.getCurrentYearDates()
        // blockingGet waits on this background thread for the DAO's single result before anything
        // is shown.
        val balanceData = ledgerDb.ledgerEntryDao.getTrialBalanceByDate(yearDates.first, yearDates.second).blockingGet()
        requireActivity().runOnUiThread {
            trialBalanceAdapter.submitData(balanceData)
        }
        calculateTotal(balanceData)
    }

    /**
     * This handler is delivered on the main thread, so the date label is set directly, while the
     * blocking query moves to ioThread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleYearChange(payload: TrialBalanceFilterMessage){
        val dates = Pair(payload.startDate, payload.endDate)
        binding.date.text = "(${dateTimeHelper.GetFormattedDate(dates.first)}) <-> (${dateTimeHelper.GetFormattedDate(dates.second)})"
        ioThread {
            val balanceData = ledgerDb.ledgerEntryDao.getTrialBalanceByDate(dates.first, dates.second).blockingGet()

            requireActivity().runOnUiThread {
                trialBalanceAdapter.submitData(balanceData)
                trialBalanceAdapter.notifyDataSetChanged()
            }
            calculateTotal(balanceData)
        }
    }

    /**
     * The sums use absolute values, so signs are dropped: entries with db -50 and 30 give a debit
     * total of 80. The totals run in Double and are converted to Float only for formatting.
     */
    private fun calculateTotal(entries: List<TrialBalanceEntry>){
        var totalDebit = 0.0
        var totalCredit = 0.0
        entries.forEach {
            totalDebit+= abs(it.db)
            totalCredit+= abs(it.cb)
        }
        // The balance container becomes visible only once the first totals are written.
        requireActivity().runOnUiThread {
            binding.runningDebit.text = numberFormatHelper.getFormattedAmountWithoutSymbol(totalDebit.toFloat())
            binding.runningCredit.text = numberFormatHelper.getFormattedAmountWithoutSymbol(totalCredit.toFloat())
            binding.runningBalanceContainer.visibility = View.VISIBLE

        }
    }



}
