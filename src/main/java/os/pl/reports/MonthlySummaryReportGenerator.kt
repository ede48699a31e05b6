/*
 * Builds a party summary report as bytes, either as a PDF through the base creator's document
 * calls or as a workbook from ExcelExportHelper, depending on the format given at construction.
 * The PDF path opens the document with the title and adds six column headers. Before any entry
 * rows, it writes an opening row with the previous year's balance, read from the ledger database.
 * Each entry then prints its debit sum, its credit sum and their difference, spreading a
 * comma-separated parties list over several rows under one serial number. The workbook path gets
 * only the entries and title, not the opening balance.
 */
package os.pl.reports

import android.graphics.Color
import android.graphics.Paint.Align

import com.e8.common.enums.ReportFormatType
import com.e8.dtos.reports.CellObject
import com.e8.dtos.reports.PartyReportSummary

import java.util.Arrays
import java.util.Date
import java.util.Locale

import kotlin.math.abs

import os.ExcelExportHelper
import os.pokledlite.R

class MonthlySummaryReportGenerator : os.pl.reports.BaseReportCreator,
    IReportCreator {
    var header: String
    private val dailyReportEntities: List<PartyReportSummary>
    var isDailyReport: Boolean
    private val reportFormatType: ReportFormatType
    /**
     * Six headers in a fixed order; the widths passed in savePdfFile have the same count.
     */
    private var columns: List<String>

    constructor(
        header: String, dailyReportEntities: List<PartyReportSummary>,
        reportFormatType: ReportFormatType, isDailyReport: Boolean
    ) : super() {
        this.header = header
        columns = Arrays.asList(
            hdr_slno, hdr_parties, hdr_month, hdr_debit,
            hdr_credit, hdr_balance
        )
        this.dailyReportEntities = dailyReportEntities
        this.reportFormatType = reportFormatType
        this.isDailyReport = isDailyReport
        // Fixed when the object is built, so the report date is the construction time.
        reportTitle = header.uppercase(Locale.getDefault()) + "*" +
                "Report Date: " + dateTimeHelper.getFormattedDate(Date())
    }

    val reportTitle: String

    override fun createReport(): ByteArray {
        if (reportFormatType == ReportFormatType.PDF) {
            return savePdfFile(dailyReportEntities)
        } else {
            val exporter = ExcelExportHelper(dateTimeHelper)
            return exporter.createMonthlySummaryReport(dailyReportEntities, reportTitle)
        }
    }

    fun savePdfFile(result: List<PartyReportSummary>): ByteArray {

        prepareDocument(reportTitle)

        addRowHeader(
            columns,
            mutableListOf(50, 200, 60, 80, 80, 120), result.size, 150,
            35, Color.parseColor("#009688")
        )

        // The opening balance is queried over the range returned for the previous year, at the
        // time the PDF is drawn rather than at construction.
        val (yearStart, yearEnd) = dateTimeHelper.previousYearDateRange()
        val balance = ledgerDb.ledgerEntryDao.getYearlyBalance(yearStart, yearEnd)
        val fbalance = numberFormatHelper.getFormattedAmountWithoutSymbol(balance)
        val formattedBalString = String.format(
            "%s %s",
            context.getString(R.string.forward_balance),
            context.getString(R.string.forward_balance_from_year)
        )
        // Throws if the app filter holds no "entry" key; the shown year is the carrier-forward
        // year minus one.
        val yearStr = (appSettingsHelper.appFilter["entry"]!!
            .carrierForwardYear - 1).toString()

        var slno = 1
        // The opening row takes serial 1. It puts the label, with the year as a sub line, in the
        // parties column and the balance in the last column, leaving the month, debit and credit
        // cells blank.
        addRow(
            CellObject.builder()
                .setAlign(Align.CENTER)
                .setData(slno),
            CellObject.builder()
                .setAlign(Align.CENTER)
                .setData(formattedBalString)
                .setBold(true)
                .setSubLines(Arrays.asList(yearStr))
                .setColor(Color.parseColor("#082C77")),
            CellObject.builder(),
            CellObject.builder(),
            CellObject.builder(),
            CellObject.builder()
                .setAlign(Align.RIGHT)
                .setBold(true)
                .setColor(Color.parseColor("#082C77"))
                .setData(fbalance)
        )

        // Entry rows therefore start at serial 2.
        slno++

        for (item in result) {
            // Signs of the stored sums are ignored: credit -500 and debit 800 give 500 - 800 =
            // -300, and that value also picks the balance colour.
            val subtotal = abs(item.creditsum) - abs(item.debitsum)
            // An empty or null parties value gives one blank name, so the entry still prints one
            // row.
            val partyNames = item.parties?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }
                ?.toTypedArray()?.ifEmpty { arrayOf("") } ?: arrayOf("")

            // the first party row carries the entry's data, further parties get rows of their own
            for (i in partyNames!!.indices) {
                if (i == 0) {
                    addRow(
                        CellObject.builder()
                            .setAlign(Align.CENTER)
                            .setData(slno),
                        CellObject.builder()
                            .setData(partyNames[i])
                            .setLeftMargin(3)
                            .setAlign(Align.LEFT),
                        CellObject.builder()
                            .setAlign(Align.CENTER)
                            .setData(item.timestamp)
                            .apply {
                                isDate = true
                                isDailyDate = false
                            },
                        CellObject.builder()
                            .setData(reportHelper.GetFormattedAmountWithSymbol(item.debitsum))
                            .setAlign(Align.RIGHT)
                            .setRightMargin(3)
                            .setColor(redForAmount),
                        CellObject.builder()
                            .setData(reportHelper.GetFormattedAmountWithSymbol(item.creditsum))
                            .setAlign(Align.RIGHT)
                            .setRightMargin(3)
                            .setColor(greenForAmount),
                        CellObject.builder()
                            .setData(reportHelper.GetFormattedAmountWithSymbol(subtotal))
                            .setAlign(Align.RIGHT)
                            .setColor(getBalanceColor(subtotal))
                            .setRightMargin(3)
                    )
                } else {
                    // Continuation rows fill only the parties column.
                    addRow(
                        CellObject.builder(),
                        CellObject.builder()
                            .setData(partyNames[i])
                            .setLeftMargin(3)
                            .setAlign(Align.LEFT),
                        CellObject.builder(),
                        CellObject.builder(),
                        CellObject.builder(),
                        CellObject.builder()
                    )
                }
            }

            // Once per entry, however many party rows it took.
            slno++
        }

        // Bytes are read only after every row, including the opening row, has been added.
        return getDocumentBytes()
    }
}
