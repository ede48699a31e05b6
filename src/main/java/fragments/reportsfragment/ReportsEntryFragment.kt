/*
 * Lists parties with ledger activity between two dates, and turns a chosen party's data into a
 * report file that the user can share, view or save. getCustomers reads the customer DAO on the io
 * scheduler and hands the result to onSuccessGetEntriesByCustomer or onFailureGetEntries on the
 * main thread. Reloads come from view creation, pull-to-refresh and three EventBus events; only
 * the FilterMessage handler supplies its own dates, and a SearchEvent filters the adapter instead
 * of querying. A report action from the adapter's LiveData runs generateEntryReportForCustomer,
 * which builds bytes off the main thread and opens ShareViewSaveDialog. All subscriptions share
 * one CompositeDisposable that onDestroy clears.
 */
package fragments.reportsfragment

import adapters.PartyReportAdapter

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

import com.e8.common.enums.AdvanceReportType
import com.e8.common.enums.ModuleType
import com.e8.common.enums.ReportFormatType
import com.e8.common.enums.ToastType
import com.e8.dtos.event.AppTitleMessage
import com.e8.dtos.event.DataRefreshEvent
import com.e8.dtos.event.SearchEvent
import com.e8.dtos.eventmessages.FilterMessage
import com.e8.entities.dbEntities.Customer

import dialogs.ShareViewSaveDialog

import entity.CustomerLedgerWithDetails

import fragments.BaseFragment

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import os.pl.reports.EntryListReportGenerator
import os.pl.reports.PartyDailyMonthlyReportGenerator
import os.pl.reports.PartyDailyMonthlySummaryReport
import os.pokledlite.R
import os.pokledlite.databinding.FragmentSummaryEntryBinding

class ReportsEntryFragment : BaseFragment() {
    private lateinit var binding: FragmentSummaryEntryBinding
    private lateinit var selectedCustomer: Customer
    private lateinit var summaryEntryExpandableAdapter: PartyReportAdapter

    /**
     * Format of the next report; each adapter action overwrites it before generation, and it is
     * read on the io thread by the generators and on the main thread by the dialog.
     */
    private var _reportFormatType: ReportFormatType = ReportFormatType.PDF
    private val reportDisposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Registration also happens in onResume; the isRegistered check stops a second register
        // call, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        binding = FragmentSummaryEntryBinding.inflate(
            requireActivity().layoutInflater
        )

        summaryEntryExpandableAdapter = PartyReportAdapter(numberFormatHelper,
            appSettingsHelper, sharedPermissionHelper, httpHelper,
            parentFragmentManager)

        binding.lstallEntries.layoutManager = LinearLayoutManager(plAppContext)
        binding.lstallEntries.adapter = summaryEntryExpandableAdapter

        // Each emission carries the party and a pair of report type and format; the report always
        // uses the module's default dates, not the range from the last FilterMessage.
        summaryEntryExpandableAdapter.reportActionLivedata.observe(viewLifecycleOwner){
            val dates:Pair<Long, Long> = dateTimeHelper.getDefaultDates(ModuleType.partyreport)

            _reportFormatType = it.second.second
            generateEntryReportForCustomer(it.second.first, it.first.customerid, dates)
        }

        // The spinner is set on here and turned off by either the success or the failure callback
        // of getCustomers.
        binding.srEntryReport.setOnRefreshListener {
            val dates:Pair<Long, Long> = dateTimeHelper.getDefaultDates(ModuleType.partyreport)
            getCustomers(
                dates.first, dates.second)
            binding.srEntryReport.isRefreshing = true
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dates:Pair<Long, Long> = dateTimeHelper.getDefaultDates(ModuleType.partyreport)
        getCustomers(
            dates.first,
            dates.second
        )
    }

    override fun onResume() {
        super.onResume()

        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes pending list queries and report jobs, so their main-thread callbacks
        // do not run after destruction.
        reportDisposables.clear()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleRefreshEntriesEvent(message: FilterMessage) {
        // Hidden before the query; onSuccessGetEntriesByCustomer shows it again if the new range
        // returns no parties.
        binding.emptyElement.visibility = View.GONE
        getCustomers(message.startDate, message.endDate)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnDBSwapped(e: DataRefreshEvent) {
        // Runs before the reload, so the list query comes after the base class's database refresh.
        super.RefreshDb()
        val dates:Pair<Long, Long> = dateTimeHelper.getDefaultDates(ModuleType.partyreport)
        getCustomers(
            dates.first,
            dates.second
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleBusEvent(eventData: AllReportRefresh) {
        val dates:Pair<Long, Long> = dateTimeHelper.getDefaultDates(ModuleType.partyreport)
        getCustomers(
            dates.first, dates.second)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnProductSearched(e: SearchEvent) {
        if (e.moduleType == ModuleType.partyreport) {
            // Searches for other modules are ignored; the text filters the adapter's current rows
            // without a new database query.
            summaryEntryExpandableAdapter.filter.filter(e.searchText)
        }
    }

    fun onSuccessGetEntriesByCustomer(parties: List<CustomerLedgerWithDetails>) {
        binding.srEntryReport.isRefreshing = false
        // A non-empty list makes the element INVISIBLE, while the filter handler uses GONE, so the
        // two paths leave different layout space.
        binding.emptyElement.visibility =
            if(parties.isEmpty()) View.VISIBLE else View.INVISIBLE

        summaryEntryExpandableAdapter.submitListData(parties)
        summaryEntryExpandableAdapter.notifyDataSetChanged()

        // The party count goes into the banner text; the message is pushed with progress off and
        // priority 1 for this module.
        val (title, subtitle) = helper.showUiFilter(
            plAppContext, dateTimeHelper, ModuleType.partyreport, parties.size
        )

        val evt = AppTitleMessage()
            .setTitle_2(title)
            .setSubtitle_2(subtitle)
            .setShowProgress_2(false)
            .setPriority_2(1)
            .setModuleType(ModuleType.partyreport)

        bannerMessageHelper.pushDataFetchMessage(
            evt
        )
    }

    /**
     * Only stops the spinner; the previous list and empty view stay as they were, and no error is
     * shown.
     */
    fun onFailureGetEntries() {
        binding.srEntryReport.isRefreshing = false
    }

    private fun generateEntryReportForCustomer(reportType: AdvanceReportType, custId:Long, dates: Pair<Long, Long>) {
        // Captured by both lambdas; the success handler runs only after the callable returns, so
        // it sees the value set on the io thread.
        var reportFileName = ""
        reportDisposables.add(Observable.fromCallable {
            bannerMessageHelper.showProgress()
            // Assigned on the io thread. The dialog's file name is kept in a local of this call,
            // so the success handler shows the name of this call's party.
            val customer = ledgerDb.customerDao.getCustomer(custId)
            selectedCustomer = customer
            reportFileName = customer.fullName

            // Entry type 0 is debit, 1 is credit
            val filledByte: ByteArray = when (reportType) {
                AdvanceReportType.fullbalancebycategory_party -> {
                    val entries= ledgerDb.ledgerEntryDao.getPrintEntriesByCustomer(custId, dates.first, dates.second, 1)
                    // This branch alone passes the context and the party's report header; the
                    // summary generators below are not given _reportFormatType.
                    EntryListReportGenerator(selectedCustomer.reportHeader, entries, _reportFormatType, plAppContext, true)
                        .createReport()
                }

                AdvanceReportType.monthlydebitbalanceforsingleparty -> {
                    val rawData = ledgerDb.userReportsDao.getMonthlyBalanceByTypeByParty(
                        0, custId, dates.first, dates.second
                    ).blockingGet()

                    PartyDailyMonthlyReportGenerator(reportType, rawData,
                        true,
                        false, selectedCustomer, _reportFormatType).createReport()
                }

                AdvanceReportType.monthlycreditbalanceforsingleparty -> {
                    val rawData = ledgerDb.userReportsDao.getMonthlyBalanceByTypeByParty(
                        1, custId, dates.first, dates.second
                    ).blockingGet()

                    PartyDailyMonthlyReportGenerator(reportType, rawData, false, false, selectedCustomer, _reportFormatType)
                        .createReport()
                }
                AdvanceReportType.monthlysummarybalanceforsingleparty -> {
                    val rawData = ledgerDb.userReportsDao.getMonthlySummaryByParty(
                        custId, dates.first, dates.second
                    ).blockingGet()
                    PartyDailyMonthlySummaryReport(reportType, rawData, false, selectedCustomer).createReport()
                }

                AdvanceReportType.dailydebitbalanceforsingleparty -> {
                    val rawData = ledgerDb.userReportsDao.getDailyBalanceByTypeByParty(
                        0, custId, dates.first, dates.second
                    ).blockingGet()

                    PartyDailyMonthlyReportGenerator(
                        reportType, rawData,
                        true, true, selectedCustomer,
                        _reportFormatType).createReport()
                }
                AdvanceReportType.dailycreditbalanceforsingleparty -> {
                    val rawData = ledgerDb.userReportsDao.getDailyBalanceByTypeByParty(
                        1, custId, dates.first, dates.second
                    ).blockingGet()

                    PartyDailyMonthlyReportGenerator(
                        reportType, rawData,
                        false, true, selectedCustomer, _reportFormatType)
                        .createReport()
                }
                AdvanceReportType.dailysummarybalanceforsingleparty -> {
                    val rawData = ledgerDb.userReportsDao.getDailySummaryByParty(
                        custId, dates.first, dates.second
                    ).blockingGet()
                    PartyDailyMonthlySummaryReport(reportType, rawData, true, selectedCustomer)
                        .createReport()
                }
                else -> {
                    // Any other report type yields an empty array, and the success handler still
                    // opens the dialog with zero bytes.
                    byteArrayOf()
                }
            }

            filledByte
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ buff ->
                bannerMessageHelper.hideProgress()

                // All fields are set before show, so the dialog has the bytes, name, report type
                // and format when it is created.
                val dialog = ShareViewSaveDialog()
                dialog.fileBytes = buff
                dialog.filename = reportFileName
                dialog.advanceReportType = reportType
                dialog.fileType = _reportFormatType
                dialog.show(parentFragmentManager, "SSVD")
            }, { e ->
                bannerMessageHelper.hideProgress()
                helper.ShowAppToast(
                    R.string.op_error, ToastType.Error,
                    requireActivity()
                )
            }))
    }

    fun getCustomers(startDateLE: Long, endDateLE:Long) {
        Log.d(TAG, "getCustomers: $startDateLE   ${dateTimeHelper.GetFormattedDate(startDateLE)} to $endDateLE   ${dateTimeHelper.GetFormattedDate(endDateLE)}")

        // Each call adds its own subscription without disposing earlier ones, so overlapping calls
        // each reach onSuccessGetEntriesByCustomer in the order they finish, and the last to
        // finish sets the list.
        val subscription = ledgerDb.customerDao.getCustomersForReportsEntry(startDateLE, endDateLE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        reportDisposables.add(subscription.subscribe({ res ->
            onSuccessGetEntriesByCustomer(res)
        }, { e ->
            onFailureGetEntries()
        }))
    }

    companion object {
        private const val SHARE_REQUEST = 1888

        private const val TAG = "ReportsEntryFragment"
    }
}
