package fragments.reportsfragment

import android.animation.ValueAnimator
import android.app.Activity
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
import com.e8.common.models.FilterSetting
import com.e8.common.models.Summary
import com.e8.dtos.event.AppTitleMessage
import com.e8.dtos.eventmessages.FilterMessage

import dialogs.ShareViewSaveDialog

import entity.EntityCounts

import fragments.BaseFragment

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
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
    var reportExpanded = false
    var minHeight = 39

    var selectedReportType: AdvanceReportType = AdvanceReportType.none
    var summaryExpanded = true
    val result = Summary()

    private var reportFormatType: ReportFormatType = ReportFormatType.PDF

    companion object {
        private const val TAG = "ReportsSummaryFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSummaryReportsBinding.inflate(getLayoutInflater());
        binding.summaryCV.setOnClickListener {
            entityCounts?.let {
                // With no customers the tap only shows a toast and the card stays as it is. When
                // entityCounts is null the toggle always proceeds.
                if (it.customerCount == 0) {
                    getHelper().ShowAppToast(
                        R.string.last_7_days,
                        ToastType.Info,
                        getActivity() as Activity?
                    )
                    return@setOnClickListener;
                }
            }
            summaryExpanded = !summaryExpanded
            animateCardWithInterpolator(
                binding.summaryCV,
                (if (summaryExpanded) resources.getDimension(R.dimen.reportTitleHeadetHeight) else resources.getDimension(
                    R.dimen.summaryReportExpandedHeight
                ))
            );
        };

        binding.reportCV.setOnClickListener {
            reportExpanded = !reportExpanded
            animateCardWithInterpolator(
                binding.reportCV,
                (if (reportExpanded) resources.getDimension(R.dimen.reportTitleHeadetHeight) else resources.getDimension(
                    R.dimen.reportReportExpandedHeight
                ))
            )
        };

        // Any checked id other than pdf is treated as Excel. The chosen format applies to every
        // report generated afterwards.
        binding.swReportType.setOnCheckedChangeListener { _, checkedId ->
            val type = if (checkedId == R.id.pdf)
                ReportFormatType.PDF
            else
                ReportFormatType.EXCEL;
            reportFormatType = type;
            swapIcons(type);
        }
        binding.rpt1.setOnClickListener { this.OnReportClicked(it); }
        binding.rpt2.setOnClickListener { this.OnReportClicked(it); }
        binding.rpt3.setOnClickListener { this.OnReportClicked(it); }
        binding.rpt4.setOnClickListener { this.OnReportClicked(it); }
        binding.rpt5.setOnClickListener { this.OnReportClicked(it); }
        binding.rpt6.setOnClickListener { this.OnReportClicked(it); }
        binding.fullReport.setOnClickListener { this.OnReportClicked(it); }

        // onCreateView can run again for the same fragment instance when its view is recreated.
        // EventBus throws if a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The single reports permission enables or disables all seven report chips together.
        val isViewAllowed = getSharedPermissionHelper().isViewAllowed("reports")
        binding.rpt1.setEnabled(isViewAllowed)
        binding.rpt2.setEnabled(isViewAllowed)
        binding.rpt3.setEnabled(isViewAllowed)
        binding.rpt4.setEnabled(isViewAllowed)
        binding.rpt5.setEnabled(isViewAllowed)
        binding.rpt6.setEnabled(isViewAllowed)
        binding.fullReport.setEnabled(isViewAllowed)

        return binding.getRoot();
    }


    fun animateCardWithInterpolator(cardView: CardView, targetHeight: Float) {
        // Starts from the card's current measured height, so a tap during a running animation
        // continues from where the card is now.
        val animator = ValueAnimator.ofInt(cardView.height, targetHeight.roundToInt())
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { valueAnimator ->
            val layoutParams = cardView.layoutParams
            // Each frame writes the new height into the layout params, and requestLayout applies
            // it. Without that call the card would not resize until the next layout pass.
            layoutParams.height = valueAnimator.animatedValue as Int
            cardView.requestLayout()
        }
        animator.start()
    }

    private fun swapIcons(reportFormatType: ReportFormatType) {
        if (reportFormatType == ReportFormatType.PDF) {
            // All seven chips switch icons together so they always match reportFormatType.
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
        // Loads the summary, then sets the card's starting height from minHeight and the expanded
        // flag.
        getSummary();
        getHelper().toggleCardViewnHeight(binding.summaryCV, minHeight, summaryExpanded);
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so getSummary can read the binding before handing the queries
     * to the io scheduler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleRefreshEntriesEvent(event: FilterMessage) {
        getSummary();
    }

    private fun getSummary() {
        val summaryreport = getAppSettingsHelper().getAppFilter()
            .get("summaryreport") as FilterSetting?
        binding.txtReportSummary.setText(summaryreport?.selectedYears);
        // The same from/to pair bounds every dated query below.
        val (from, to) = getDateTimeHelper().getDefaultDates(ModuleType.summaryreport);
        // Runs on the io scheduler and writes into the shared result field, which is reused on
        // every refresh. A party query that returns null leaves the name and amount from an
        // earlier run in place.
        Observable.fromCallable(Callable {
            result.setReceiptsCount(
                getLedgerDb().userReportsDao.getTotalReceiptsCount(from, to)
            )
            result.setSavedReportCount(
                getLedgerDb().userReportsDao.getTotalReportsCount(from, to)
            )

            result.setTotalDebit(getLedgerDb().userReportsDao.getTotalAmountByType(0, from, to))
            result.setTotalCredit(
                getLedgerDb().userReportsDao.getTotalAmountByType(1, from, to)
            )
            // The party count takes no date range, so it covers all customers rather than only
            // from..to.
            result.setPartyCount(getLedgerDb().customerDao.getCustomerCount());
            var customerBalance =
                getLedgerDb().userReportsDao.getMaxDebitBalanceForParty(from, to)
            if (customerBalance != null) {
                // The highest debit amount is stored as an absolute value, while the credit amount
                // below keeps its sign.
                result.setPartyMaxBalanceAmount(abs(customerBalance.amount))
                result.setPartyNameWithMaxBalance(customerBalance.name)
            }
            // Balance stays null when there is no credit total
            result.setTotalBalance(result.totalCredit?.let { abs(it) - abs(result.totalDebit!!) })

            customerBalance =
                getLedgerDb().userReportsDao.getMaxCreditBalanceForParty(from, to)
            if (customerBalance != null) {
                result.setPartyNameWithMinBalance(customerBalance.name)
                result.setPartyMinBalanceAmount(customerBalance.amount)
            }

            val summary = getLedgerDb().ledgerEntryDao.getAllBalanceByDate(from, to)
            result.setLedgerEntryCount(summary.count)
            // Always returns true, because fromCallable cannot emit null. Any failure reaches the
            // error consumer instead.
            true
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { success ->
                if (success) {
                    onSummaryReportSuccess(result)
                }
            }, { throwable ->
                getHelper().ShowAppToast(
                    R.string.op_error, ToastType.Error,
                    requireActivity() as Activity
                )
            }
        )
    }

    private fun OnReportClicked(view: View) {

        // A selection made on an earlier tap is still in selectedReportType and is reused by the
        // else branch.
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
        // The date range is read when the chip is tapped, so it follows the current filter rather
        // than the one used for the summary.
        val (start, end) = getDateTimeHelper().getDefaultDates(ModuleType.summaryreport);
        generateReport(
            selectedReportType,
            Pair(start, end)
        );
    }

    private fun generateReport(type: AdvanceReportType, dateRangeByModule: Pair<Long, Long>) {
        Observable.fromCallable {
            getBannerMessageHelper().showProgress();
            val fileType = getHelper().getReportTitle(type);
            // Type 0 selects debit entries and 1 selects credit, matching the totals in
            // getSummary. blockingGet is acceptable here because this block runs on the io
            // scheduler.
            return@fromCallable when (type) {
                AdvanceReportType.fullpartyreport -> {
                    val ledgerFullReport = getLedgerDb().userReportsDao
                        .getAllPartyBalanceReportByDate(dateRangeByModule.first, dateRangeByModule.second)
                        .blockingGet()
                    val agr = AllPartyBalanceReportGenerator(fileType, ledgerFullReport, reportFormatType)
                    agr.createReport();
                }
                AdvanceReportType.monthlydebitbyparty -> {
                    val debitReport =
                        getLedgerDb().userReportsDao.getMonthlyBalanceByType(
                            0,
                            dateRangeByModule.first,
                            dateRangeByModule.second
                        ).blockingGet()
                    val debitGen =
                        MonthlyBalanceReportGenerator(fileType, debitReport, reportFormatType)
                    debitGen.createReport()
                }
                AdvanceReportType.monthlycreditbyparty -> {
                    val creditReport = getLedgerDb().userReportsDao
                        .getMonthlyBalanceByType(
                            1,
                            dateRangeByModule.first,
                            dateRangeByModule.second
                        ).blockingGet()
                    val creditGen =
                        MonthlyBalanceReportGenerator(fileType, creditReport, reportFormatType)
                    creditGen.createReport()
                }
                AdvanceReportType.monthlytotalbyparty -> {
                    val monthlySummary =
                        getLedgerDb().userReportsDao
                            .getMonthlyBalance(dateRangeByModule.first, dateRangeByModule.second)
                            .blockingGet()
                    val sumGen =
                        MonthlySummaryReportGenerator(fileType, monthlySummary, reportFormatType, false)
                    sumGen.createReport()
                }
                AdvanceReportType.dailydebitsummary -> {
                    val dailyDebitSummary =
                        getLedgerDb().userReportsDao.getDailyBalanceByType(
                            0,
                            dateRangeByModule.first,
                            dateRangeByModule.second
                        ).blockingGet()
                    val dailyDeitGen =
                        DailyBalanceReportGenerator(fileType, dailyDebitSummary, reportFormatType);
                    dailyDeitGen.createReport()
                }
                AdvanceReportType.dailycreditsummary -> {
                    val dailyCreditSummary =
                        getLedgerDb().userReportsDao.getDailyBalanceByType(
                            1,
                            dateRangeByModule.first,
                            dateRangeByModule.second
                        ).blockingGet()
                    val dailyCreditGen =
                        DailyBalanceReportGenerator(fileType, dailyCreditSummary, reportFormatType);
                    dailyCreditGen.createReport()
                }
                AdvanceReportType.dailytotalsummary -> {
                    val dailyReport =
                        getLedgerDb().userReportsDao
                            .getDailyBalance(dateRangeByModule.first, dateRangeByModule.second)
                            .blockingGet()
                    val dailyGen =
                        DailySummaryReportGenerator(fileType, dailyReport, reportFormatType, true);
                    dailyGen.createReport()
                }
                else -> {
                    // Any other type produces an empty byte array, and the share dialog is still
                    // opened with it.
                    ByteArray(0)
                }
            }

        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { result ->
                getBannerMessageHelper().hideProgress()
                // The file name is always the summary report string. Only the report type and
                // format tell the dialog which report it holds.
                val ssvd = ShareViewSaveDialog();
                ssvd.setFileBytes(result);
                ssvd.setFilename(
                    ssvd.getPlAppContext().getString(
                        R.string.summary_report
                    )
                );
                ssvd.setAdvanceReportType(type);
                ssvd.setFileType(reportFormatType);
                ssvd.show(getParentFragmentManager(), "SSVD");
            }, Consumer { throwable ->
                getHelper().ShowAppToast(
                    R.string.op_error, ToastType.Error,
                    requireActivity() as Activity
                )
            })

    }

    fun onSummaryReportSuccess(summary: Summary) {
        binding.totalPartyCount.setText(summary.partyCount.toString());
        binding.totalDebitBalance.setText(
            getNumberFormatHelper().getFormattedAmountWithSymbol(
                summary.totalDebit
            )
        );
        binding.totalCreditBalance.setText(
            getNumberFormatHelper().getFormattedAmountWithSymbol(
                summary.totalCredit
            )
        );
        binding.totalBalance.setText(
            getNumberFormatHelper().getFormattedAmountWithSymbol(
                summary.totalBalance
            )
        );
        binding.totalBalance.setTextColor(
            getAppSettingsHelper().getColorByPartyBalance(
                summary.totalBalance!!
            )
        );
        binding.totalEntryCount.setText(summary.ledgerEntryCount.toString());
        binding.totalReceiptCount.setText(summary.receiptsCount.toString());
        binding.totalReport.setText(summary.savedReportCount.toString());
        // Party fields are written only when a value exists. Otherwise the text from the layout or
        // from an earlier run stays.
        summary.partyMinBalanceAmount?.let {
            binding.partyHighestCreditBalancen.setText(
                getNumberFormatHelper().getFormattedAmountWithSymbol(it)
            )
        }
        summary.partyNameWithMinBalance?.let { binding.partyHighestCreditBalanceName.setText(it) }
        summary.partyMaxBalanceAmount?.let {
            binding.partyHighestDebitBalance.setText(
                getNumberFormatHelper().getFormattedAmountWithSymbol(it)
            )
        }
        summary.partyNameWithMaxBalance?.let { binding.partyHighestDebitBalanceName.setText(it) }
        // This view exists only in some layout variants, so the binding field is nullable.
        binding.txtBusinessName?.let { it.setText(getAppSettingsHelper().getCurrentBusinessName()) };
        val rv: Pair<String, String> = getHelper().showUiFilter(
            getPlAppContext(), getDateTimeHelper(),
            ModuleType.summaryreport, -1
        )
        val amt = AppTitleMessage().setTitle_2(rv.first).setSubtitle_2(rv.second)
            .setShowProgress_2(false)
            .setPriority_2(1).setModuleType(ModuleType.summaryreport);
        // The banner title and subtitle come from the active summary filter, pushed with priority
        // 1 and no progress indicator.
        getBannerMessageHelper().pushDataFetchMessage(amt);
    }
}
