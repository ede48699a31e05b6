/*
 * Shows ledger totals for the default summary-report date range and lets the user export one of
 * seven reports as PDF or Excel. Database queries run through RxJava on the io scheduler. Results
 * come back on the main thread: getSummary passes a Summary to onSummaryReportSuccess, and
 * generateReport passes the report bytes to a ShareViewSaveDialog. Both pipelines are held in one
 * CompositeDisposable, which onDestroy clears. A FilterMessage posted on the EventBus runs
 * getSummary again, and the format switch sets reportFormatType, which the next report and its
 * dialog read.
 */
package fragments.reportsfragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat

import com.e8.common.enums.AdvanceReportType
import com.e8.common.enums.ModuleType
import com.e8.common.enums.ReportFormatType
import com.e8.common.enums.ToastType
import com.e8.common.models.Summary
import com.e8.dtos.event.AppTitleMessage
import com.e8.dtos.eventmessages.FilterMessage

import dialogs.ShareViewSaveDialog

import entity.EntityCounts

import fragments.BaseFragment

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable

import kotlin.math.abs
import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import os.pl.reports.AllPartyBalanceReportGenerator
import os.pl.reports.DailyBalanceReportGenerator
import os.pl.reports.DailySummaryReportGenerator
import os.pl.reports.MonthlyBalanceReportGenerator
import os.pl.reports.MonthlySummaryReportGenerator
import os.pokledlite.R
import os.pokledlite.databinding.FragmentSummaryReportsBinding

class ReportsSummaryFragment : BaseFragment() {
    lateinit var binding: FragmentSummaryReportsBinding;
    var entityCounts: EntityCounts? = null
    /**
     * Flipped on each tap of reportCV before its height is animated.
     */
    var reportExpanded = false
    /**
     * Passed to helper.toggleCardViewnHeight in onViewCreated together with summaryExpanded.
     */
    var minHeight = 39

    /**
     * Starts as none and keeps its last value when OnReportClicked gets a view id it does not map.
     */
    var selectedReportType: AdvanceReportType = AdvanceReportType.none
    /**
     * Starts true, so the first tap on summaryCV makes it false.
     */
    var summaryExpanded = true
    val result = Summary()

    /**
     * Defaults to PDF. The chip icons are only changed once the format switch fires.
     */
    private var reportFormatType: ReportFormatType = ReportFormatType.PDF
    /**
     * Holds both the summary query and every report job, so clearing it in onDestroy cancels any
     * of them still running.
     */
    private val disposables = CompositeDisposable()

    companion object {
        private const val TAG = "ReportsSummaryFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every listener below and getSummary reach their views through this binding, so it must
        // be set first.
        binding = FragmentSummaryReportsBinding.inflate(getLayoutInflater());
        binding.summaryCV.setOnClickListener {
            // If entityCounts is known and has no customers, an info toast is shown and the card
            // keeps its size. If entityCounts is null, the check is skipped and the card toggles.
            entityCounts?.let {
                if (it.customerCount == 0) {
                    helper.ShowAppToast(
                        R.string.last_7_days,
                        ToastType.Info,
                        getActivity()
                    )
                    return@setOnClickListener;
                }
            }
            summaryExpanded = !summaryExpanded
            // After the flip, a true flag animates the card to reportTitleHeadetHeight and a false
            // flag to summaryReportExpandedHeight.
            animateCardWithInterpolator(
                binding.summaryCV,
                (if (summaryExpanded) resources.getDimension(R.dimen.reportTitleHeadetHeight) else resources.getDimension(
                    R.dimen.summaryReportExpandedHeight
                ))
            );
        };

        binding.reportCV.setOnClickListener {
            reportExpanded = !reportExpanded
            // Uses the same flip-then-animate pattern as summaryCV, with
            // reportReportExpandedHeight as the other height.
            animateCardWithInterpolator(
                binding.reportCV,
                (if (reportExpanded) resources.getDimension(R.dimen.reportTitleHeadetHeight) else resources.getDimension(
                    R.dimen.reportReportExpandedHeight
                ))
            )
        };

        // Any checked id other than R.id.pdf is treated as Excel.
        binding.swReportType.setOnCheckedChangeListener { _, checkedId ->
            val type = if (checkedId == R.id.pdf)
                ReportFormatType.PDF
            else
                ReportFormatType.EXCEL;
            reportFormatType = type;
            swapIcons(type);
        }
        // All seven chips share OnReportClicked, which picks the report type from the clicked
        // view's id.
        binding.rpt1.setOnClickListener { this.OnReportClicked(it); }
        binding.rpt2.setOnClickListener { this.OnReportClicked(it); }
        binding.rpt3.setOnClickListener { this.OnReportClicked(it); }
        binding.rpt4.setOnClickListener { this.OnReportClicked(it); }
        binding.rpt5.setOnClickListener { this.OnReportClicked(it); }
        binding.rpt6.setOnClickListener { this.OnReportClicked(it); }
        binding.fullReport.setOnClickListener { this.OnReportClicked(it); }

        // The guard avoids registering twice if the view is created again while the fragment is
        // still registered, because EventBus throws on a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // One permission check for "reports" enables or disables all seven report chips together.
        val isViewAllowed = sharedPermissionHelper.isViewAllowed("reports")
        binding.rpt1.setEnabled(isViewAllowed)
        binding.rpt2.setEnabled(isViewAllowed)
        binding.rpt3.setEnabled(isViewAllowed)
        binding.rpt4.setEnabled(isViewAllowed)
        binding.rpt5.setEnabled(isViewAllowed)
        binding.rpt6.setEnabled(isViewAllowed)
        binding.fullReport.setEnabled(isViewAllowed)

        return binding.getRoot();
    }


    /**
     * Animates from the card's current laid-out height to targetHeight, rounded to the nearest
     * pixel, over 300 ms at a constant rate. For example, 120 to 39.6 runs from 120 down to 40.
     */
    fun animateCardWithInterpolator(cardView: CardView, targetHeight: Float) {
        val animator = ValueAnimator.ofInt(cardView.height, targetHeight.roundToInt())
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { valueAnimator ->
            val layoutParams = cardView.layoutParams
            // ValueAnimator.ofInt yields Int values, so the cast holds. Changing the height has no
            // effect until requestLayout is called.
            layoutParams.height = valueAnimator.animatedValue as Int
            cardView.requestLayout()
        }
        animator.start()
    }

    /**
     * Sets the same drawable on all seven chips, the PDF icon for PDF and the excel icon for
     * anything else, so the icons match the format used for the next report.
     */
    private fun swapIcons(reportFormatType: ReportFormatType) {
        if (reportFormatType == ReportFormatType.PDF) {
            binding.fullReport.chipIcon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.app_common_pdf,
                null
            )
            binding.rpt1.chipIcon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.app_common_pdf,
                null
            )
            binding.rpt2.chipIcon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.app_common_pdf,
                null
            )
            binding.rpt3.chipIcon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.app_common_pdf,
                null
            )
            binding.rpt4.chipIcon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.app_common_pdf,
                null
            )
            binding.rpt5.chipIcon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.app_common_pdf,
                null
            )
            binding.rpt6.chipIcon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.app_common_pdf,
                null
            )
        } else {
            binding.fullReport.chipIcon =
                ResourcesCompat.getDrawable(resources, R.drawable.excel, null)
            binding.rpt1.chipIcon = ResourcesCompat.getDrawable(resources, R.drawable.excel, null)
            binding.rpt2.chipIcon = ResourcesCompat.getDrawable(resources, R.drawable.excel, null)
            binding.rpt3.chipIcon = ResourcesCompat.getDrawable(resources, R.drawable.excel, null)
            binding.rpt4.chipIcon = ResourcesCompat.getDrawable(resources, R.drawable.excel, null)
            binding.rpt5.chipIcon = ResourcesCompat.getDrawable(resources, R.drawable.excel, null)
            binding.rpt6.chipIcon = ResourcesCompat.getDrawable(resources, R.drawable.excel, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the asynchronous summary load, then sets the summary card's starting height from
        // minHeight and summaryExpanded.
        getSummary();
        helper.toggleCardViewnHeight(binding.summaryCV, minHeight, summaryExpanded);
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes any pending jobs, and a report job's doOnDispose hides its progress
        // banner.
        disposables.clear()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. Every FilterMessage reloads the summary, which reads the stored
     * filter and date range again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleRefreshEntriesEvent(event: FilterMessage) {
        getSummary();
    }

    /**
     * Reads the stored "summaryreport" filter label and the default date range, then queries the
     * totals off the main thread. TotalBalance is abs(credit) minus abs(debit). For example,
     * credit -500 and debit 200 give 300. With no debit total it is abs(credit).
     */
    private fun getSummary() {
        val summaryreport = appSettingsHelper.appFilter
            .get("summaryreport")
        binding.txtReportSummary.setText(summaryreport?.selectedYears);
        // The same ModuleType.summaryreport range is used by OnReportClicked, so the summary and
        // the reports cover the same dates.
        val (from, to) = dateTimeHelper.getDefaultDates(ModuleType.summaryreport);
        // Runs on the io scheduler and fills a new Summary on every refresh, so a party query
        // that returns null leaves that party's name and amount unset.
        disposables.add(Observable.fromCallable(Callable {
            val result = Summary()
            result.ReceiptsCount = ledgerDb.userReportsDao.getTotalReceiptsCount(from, to)
            result.SavedReportCount = ledgerDb.userReportsDao.getTotalReportsCount(from, to)

            // Type code 0 fills TotalDebit and 1 fills TotalCredit. generateReport uses the same
            // codes for its debit and credit reports.
            result.TotalDebit = ledgerDb.userReportsDao.getTotalAmountByType(0, from, to)
            result.TotalCredit = ledgerDb.userReportsDao.getTotalAmountByType(1, from, to)
            result.PartyCount = ledgerDb.customerDao.getCustomerCount();
            var customerBalance =
                ledgerDb.userReportsDao.getMaxDebitBalanceForParty(from, to)
            if (customerBalance != null) {
                result.PartyMaxBalanceAmount = abs(customerBalance.amount)
                result.PartyNameWithMaxBalance = customerBalance.name
            }
            // Balance stays null when there is no credit total
            result.TotalBalance = result.TotalCredit?.let { c -> result.TotalDebit?.let { abs(c) - abs(it) } ?: abs(c) }

            // The variable is reused for the credit query. The max-credit party fills the Min
            // fields, which onSummaryReportSuccess shows in the highest-credit views.
            customerBalance =
                ledgerDb.userReportsDao.getMaxCreditBalanceForParty(from, to)
            if (customerBalance != null) {
                result.PartyNameWithMinBalance = customerBalance.name
                result.PartyMinBalanceAmount = customerBalance.amount
            }

            // The entry count is the count of whatever getAllBalanceByDate returns for the range.
            result.LedgerEntryCount = ledgerDb.ledgerEntryDao.getAllBalanceByDate(from, to).count
            // Always returns the filled summary, because fromCallable cannot emit null. Any failure
            // reaches the error consumer instead.
            result
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { summary ->
                onSummaryReportSuccess(summary)
            }, { throwable ->
                helper.ShowAppToast(
                    R.string.op_error, ToastType.Error,
                    requireActivity()
                )
            }
        ))
    }

    private fun OnReportClicked(view: View) {

        // Maps each chip id to one AdvanceReportType. The result is also stored in
        // selectedReportType.
        selectedReportType = when (view.getId()) {
            R.id.fullReport -> AdvanceReportType.fullpartyreport
            R.id.rpt1 -> AdvanceReportType.monthlytotalbyparty
            R.id.rpt2 -> AdvanceReportType.monthlydebitbyparty
            R.id.rpt3 -> AdvanceReportType.monthlycreditbyparty
            R.id.rpt4 -> AdvanceReportType.dailytotalsummary
            R.id.rpt5 -> AdvanceReportType.dailydebitsummary
            R.id.rpt6 -> AdvanceReportType.dailycreditsummary
            // Unknown views keep the previous selection
            else -> selectedReportType
        }
        // Each click reads the default range again, so a filter change applies to the next report.
        val (start, end) = dateTimeHelper.getDefaultDates(ModuleType.summaryreport);
        generateReport(
            selectedReportType,
            Pair(start, end)
        );
    }

    /**
     * Builds the report bytes on the io scheduler, waiting on each DAO query with blockingGet, and
     * opens the share dialog on the main thread. The progress banner is hidden on success, on
     * error, and when the job is disposed before it finishes.
     */
    private fun generateReport(type: AdvanceReportType, dateRangeByModule: Pair<Long, Long>) {
        disposables.add(Observable.fromCallable {
            // Called inside the callable, so the banner is shown only when the io work begins.
            bannerMessageHelper.showProgress();
            val reportTitle = helper.getReportTitle(type);
            // Debit variants pass type code 0 and credit variants pass 1. The total variants use
            // the queries without a type.
            return@fromCallable when (type) {
                AdvanceReportType.fullpartyreport -> {
                    val ledgerFullReport = ledgerDb.userReportsDao
                        .getAllPartyBalanceReportByDate(dateRangeByModule.first, dateRangeByModule.second)
                        .blockingGet()
                    AllPartyBalanceReportGenerator(reportTitle, ledgerFullReport, reportFormatType).createReport();
                }
                AdvanceReportType.monthlydebitbyparty -> {
                    val debitReport =
                        ledgerDb.userReportsDao.getMonthlyBalanceByType(
                            0,
                            dateRangeByModule.first,
                            dateRangeByModule.second
                        ).blockingGet()
                    MonthlyBalanceReportGenerator(reportTitle, debitReport, reportFormatType)
                        .createReport()
                }
                AdvanceReportType.monthlycreditbyparty -> {
                    val creditReport = ledgerDb.userReportsDao
                        .getMonthlyBalanceByType(
                            1,
                            dateRangeByModule.first,
                            dateRangeByModule.second
                        ).blockingGet()
                    MonthlyBalanceReportGenerator(reportTitle, creditReport, reportFormatType)
                        .createReport()
                }
                AdvanceReportType.monthlytotalbyparty -> {
                    val monthlySummary =
                        ledgerDb.userReportsDao
                            .getMonthlyBalance(dateRangeByModule.first, dateRangeByModule.second)
                            .blockingGet()
                    MonthlySummaryReportGenerator(reportTitle, monthlySummary, reportFormatType, false)
                        .createReport()
                }
                AdvanceReportType.dailydebitsummary -> {
                    val dailyDebitSummary =
                        ledgerDb.userReportsDao.getDailyBalanceByType(
                            0,
                            dateRangeByModule.first,
                            dateRangeByModule.second
                        ).blockingGet()
                    DailyBalanceReportGenerator(reportTitle, dailyDebitSummary, reportFormatType)
                        .createReport()
                }
                AdvanceReportType.dailycreditsummary -> {
                    val dailyCreditSummary =
                        ledgerDb.userReportsDao.getDailyBalanceByType(
                            1,
                            dateRangeByModule.first,
                            dateRangeByModule.second
                        ).blockingGet()
                    DailyBalanceReportGenerator(reportTitle, dailyCreditSummary, reportFormatType)
                        .createReport()
                }
                AdvanceReportType.dailytotalsummary -> {
                    val dailyReport =
                        ledgerDb.userReportsDao
                            .getDailyBalance(dateRangeByModule.first, dateRangeByModule.second)
                            .blockingGet()
                    DailySummaryReportGenerator(reportTitle, dailyReport, reportFormatType, true)
                        .createReport()
                }
                else -> {
                    // Any other type, such as none, gives an empty array, and that empty array
                    // still reaches the dialog.
                    ByteArray(0)
                }
            }

        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { bannerMessageHelper.hideProgress() }
            .subscribe(Consumer { result ->
                bannerMessageHelper.hideProgress()
                // The dialog gets the bytes, a filename from R.string.summary_report, the report
                // type and the format, and is shown on the parent fragment manager with the tag
                // "SSVD".
                val ssvd = ShareViewSaveDialog();
                ssvd.fileBytes = result;
                ssvd.filename = ssvd.plAppContext.getString(
                        R.string.summary_report
                    );
                ssvd.advanceReportType = type;
                ssvd.fileType = reportFormatType;
                ssvd.show(getParentFragmentManager(), "SSVD");
            }, Consumer { throwable ->
                bannerMessageHelper.hideProgress()
                helper.ShowAppToast(
                    R.string.op_error, ToastType.Error,
                    requireActivity()
                )
            }))

    }

    /**
     * Writes every Summary field to its view on the main thread, then pushes an app title message
     * built from the current filter.
     */
    fun onSummaryReportSuccess(summary: Summary) {
        binding.totalPartyCount.setText(summary.PartyCount.toString());
        binding.totalDebitBalance.setText(
            numberFormatHelper.getFormattedAmountWithSymbol(
                summary.TotalDebit
            )
        );
        binding.totalCreditBalance.setText(
            numberFormatHelper.getFormattedAmountWithSymbol(
                summary.TotalCredit
            )
        );
        binding.totalBalance.setText(
            numberFormatHelper.getFormattedAmountWithSymbol(
                summary.TotalBalance
            )
        );
        // The balance color is set only when a total balance exists. Otherwise the text color from
        // the last load stays.
        summary.TotalBalance?.let {
            binding.totalBalance.setTextColor(appSettingsHelper.getColorByPartyBalance(it))
        }
        binding.totalEntryCount.setText(summary.LedgerEntryCount.toString());
        binding.totalReceiptCount.setText(summary.ReceiptsCount.toString());
        binding.totalReport.setText(summary.SavedReportCount.toString());
        // Party fields with no value are cleared, so names and amounts from an earlier range are
        // not shown for this one.
        binding.partyHighestCreditBalancen.setText(
            summary.PartyMinBalanceAmount?.let { numberFormatHelper.getFormattedAmountWithSymbol(it) } ?: ""
        )
        binding.partyHighestCreditBalanceName.setText(summary.PartyNameWithMinBalance ?: "")
        binding.partyHighestDebitBalance.setText(
            summary.PartyMaxBalanceAmount?.let { numberFormatHelper.getFormattedAmountWithSymbol(it) } ?: ""
        )
        binding.partyHighestDebitBalanceName.setText(summary.PartyNameWithMaxBalance ?: "")
        // The business-name view is nullable in the binding, so it is filled only when the
        // inflated layout contains it.
        binding.txtBusinessName?.let { it.setText(appSettingsHelper.getCurrentBusinessName()) };
        // Returns the title and subtitle text for the summary-report filter, with -1 as the last
        // argument.
        val uiFilter: Pair<String, String> = helper.showUiFilter(
            plAppContext, dateTimeHelper,
            ModuleType.summaryreport, -1
        )
        // The message turns off the progress indicator, has priority 1 and is tagged with the
        // summary-report module.
        val message = AppTitleMessage().setTitle_2(uiFilter.first).setSubtitle_2(uiFilter.second)
            .setShowProgress_2(false)
            .setPriority_2(1).setModuleType(ModuleType.summaryreport);
        bannerMessageHelper.pushDataFetchMessage(message);
    }
}
