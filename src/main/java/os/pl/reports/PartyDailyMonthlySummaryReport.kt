/*
 * Builds a per-party daily or monthly summary for one customer, always as a PDF with no format
 * choice. Each entry becomes one row with its debit total, credit total, their difference and an
 * entry count. The header text is looked up from the report type each time savePdfFile runs. The
 * date-or-month column header is fixed in the constructor from isDailyReport.
 */
package os.pl.reports

import android.graphics.Color
import android.graphics.Paint.Align

import com.e8.common.enums.AdvanceReportType
import com.e8.dtos.reports.CellObject
import os.pl.reports.PartySummaryReportData
import com.e8.entities.dbEntities.Customer

import kotlin.math.abs

class PartyDailyMonthlySummaryReport : os.pl.reports.BaseReportCreator,
    IReportCreator {

    private var reportType: AdvanceReportType
    private val dailyReportEntities: List<PartySummaryReportData>
    private var columns: List<String>
    var isDaily = false
    var customer: Customer? = null

    /**
     * The customer may be null; it is read through a safe call, so prepareDocument can receive
     * null as the report header.
     */
    constructor(
        reportType: AdvanceReportType, dailyReportEntities: List<PartySummaryReportData>,
        isDailyReport: Boolean, customer: Customer?
    ) : super() {
        this.reportType = reportType
        this.dailyReportEntities = dailyReportEntities
        columns = listOf(
            hdr_slno, if (isDailyReport) hdr_date else hdr_month, hdr_dta, hdr_cta,
            hdr_balance, hdr_entriescount
        )
        this.customer = customer
    }

    override fun createReport(): ByteArray {
        return savePdfFile(dailyReportEntities)
    }

    fun savePdfFile(result: List<PartySummaryReportData>): ByteArray {
        val header = helper.getReportTitle(reportType)

        prepareDocument(customer?.reportHeader, header)

        addRowHeader(
            columns,
            mutableListOf(60, 80, 120, 120, 120, 90), result.size, 150,
            45, Color.parseColor("#009688")
        )

        // The lanes start at 150, the same value given to addRowHeader, and run to the page
        // height; they are drawn before any row.
        DrawSwimLanes(150, pageHeight)

        var slno = 1

        for (item in result) {

            // The balance is abs(ctotal) - abs(dtotal), computed twice, once for the text and once
            // for the colour: ctotal 1200 and dtotal -1500 give -300. The month cell carries no
            // date flags here.
            addRow(
                CellObject.builder()
                    .setAlign(Align.CENTER)
                    .setData(slno),
                CellObject.builder()
                    .setAlign(Align.CENTER)
                    .setData(item.month),
                CellObject.builder()
                    .setAlign(Align.RIGHT)
                    .setData(reportHelper.GetFormattedAmountWithSymbol(item.dtotal))
                    .setColor(redForAmount),
                CellObject.builder()
                    .setAlign(Align.RIGHT)
                    .setData(reportHelper.GetFormattedAmountWithSymbol(item.ctotal))
                    .setColor(greenForAmount),
                CellObject.builder()
                    .setAlign(Align.RIGHT)
                    .setData(
                        reportHelper.GetFormattedAmountWithSymbol(
                            abs(item.ctotal)
                                    - abs(item.dtotal)
                        )
                    )
                    .setColor(
                        this@PartyDailyMonthlySummaryReport.getBalanceColor(
                            abs(item.ctotal)
                                    - abs(item.dtotal)
                        )
                    ),
                CellObject.builder()
                    .setAlign(Align.CENTER)
                    .setData(item.count)
            )

            // Counts entries; each entry takes exactly one row.
            slno++
        }

        return getDocumentBytes()
    }

}
