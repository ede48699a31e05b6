package os.pl.reports

import android.graphics.Color
import android.graphics.Paint

import com.e8.common.enums.ReportFormatType
import com.e8.dtos.reports.CellObject
import com.e8.dtos.reports.PartyReportOverallSummary

import java.io.IOException
import java.util.Date
import java.util.Locale

import kotlin.math.abs

import os.ExcelExportHelper

/**
 * The balance of every party with entries in the range: debits, credits and the balance between
 * them, as PDF, or as Excel for every other format.
 */
class AllPartyBalanceReportGenerator(var header: String,
                                     private val partySummaries: List<PartyReportOverallSummary>,
                                     private val reportFormatType: ReportFormatType) : BaseReportCreator(), IReportCreator {

    private val columns: List<String> = listOf(hdr_slno, hdr_parties, hdr_debit, hdr_credit, hdr_balance)

    /**
     * The upper-cased header, "*", the date label and today's date, for both formats.
     */
    private val title: String = String.format(
        "%s*%s: %s", header.uppercase(Locale.getDefault()),
        hdr_date, dateTimeHelper.getFormattedDate(Date())
    )

    @Throws(IOException::class)
    override fun createReport(): ByteArray {
        return if (reportFormatType == ReportFormatType.PDF) {
            savePdfFile(partySummaries)
        } else ExcelExportHelper(dateTimeHelper).createFullPartyReport(partySummaries, title)
    }

    fun savePdfFile(result: List<PartyReportOverallSummary>): ByteArray {
        prepareDocument(title)
        // One width per column, in the same order as columns.
        addRowHeader(columns, mutableListOf(55, 170, 120, 120, 120), result.size, 150, 35, Color.parseColor("#009688"))

        var row = 1
        for (summary in result) {
            // The same balance as the spreadsheet: credits less debits, shown without its sign and
            // coloured by it.
            val balance = summary.creditsum - summary.debitsum
            addRow(
                CellObject.builder().setAlign(Paint.Align.CENTER).setData(row),
                CellObject.builder().setAlign(Paint.Align.LEFT).setLeftMargin(5).setData(summary.name),
                CellObject.builder().setData(reportHelper.GetFormattedAmountWithSymbol(summary.debitsum))
                    .setAlign(Paint.Align.RIGHT).setRightMargin(5).setColor(redForAmount),
                CellObject.builder().setData(reportHelper.GetFormattedAmountWithSymbol(summary.creditsum))
                    .setAlign(Paint.Align.RIGHT).setRightMargin(5).setColor(greenForAmount),
                CellObject.builder().setData(reportHelper.GetFormattedAmountWithSymbol(abs(balance)))
                    .setAlign(Paint.Align.RIGHT).setRightMargin(5).setColor(getBalanceColor(balance))
            )
            row++
        }
        return getDocumentBytes()
    }
}
