/*
 * Builds a daily summary report as a byte array, either as a PDF drawn row by row here or as a
 * spreadsheet from ExcelExportHelper, chosen by the format type given at construction. On the PDF
 * path, savePdfFile sets up the document with the upper-cased header and today's date, writes a
 * seven-column header row, adds one or more lines per PartyReportSummary, then returns the
 * document bytes. Each summary prints a serial number, its date, debit, credit, derived balance
 * and party count, and its party names one per line.
 */
package os.pl.reports

import android.graphics.Color
import android.graphics.Paint

import com.e8.common.enums.AdvanceReportType
import com.e8.common.enums.ReportFormatType
import com.e8.dtos.reports.CellObject
import com.e8.dtos.reports.PartyReportSummary

import java.io.IOException
import java.util.Date
import java.util.Locale

import os.ExcelExportHelper

class DailySummaryReportGenerator(var header: String,
                                  private val dailyReportEntities: List<PartyReportSummary>,
                                  private val reportFormatType: ReportFormatType,
                                  isDaily: Boolean) : BaseReportCreator(), IReportCreator {

    var _reportOperationType: AdvanceReportType? = null
    private var columns: List<String>
    var isDailyReport: Boolean = isDaily

    init {
        // Column order must match the seven cells passed to addRow and the seven widths in
        // savePdfFile; the "#Tx" header sits over the party count.
        columns = listOf(hdr_slno,hdr_date, hdr_debit, hdr_credit, hdr_balance, "#Tx", hdr_parties)
    }

    @Throws(IOException::class)
    override fun createReport(): ByteArray   {

        // Any format other than PDF falls through to the spreadsheet export, which receives the
        // same entities and header.
        return if (reportFormatType == ReportFormatType.PDF) {
            savePdfFile(dailyReportEntities)
        } else ExcelExportHelper(dateTimeHelper).createDailySummaryReport(dailyReportEntities, header)

    }

    fun savePdfFile(result: List<PartyReportSummary>): ByteArray  {

        prepareDocument("${header.uppercase(Locale.getDefault())}*Report Date: ${dateTimeHelper.getFormattedDate(Date())}")

        // Widths pair with columns by position, so adding or removing a column needs a matching
        // width here.
        val columnWidth = mutableListOf(55, 65, 105, 105, 105, 40, 120)

        addRowHeader(columns, columnWidth, result.size, 150, 35, Color.parseColor("#009688"))

        var row = 1

        for (partySummary in result) {
            // The signs of the stored sums are ignored: credit 500 with debit -300 gives 200,
            // credit 500 with debit 800 gives -300, and that signed result is what getBalanceColor
            // receives.
            val balance = Math.abs(partySummary.creditsum) - Math.abs(partySummary.debitsum)

            val column1 = CellObject.builder().setAlign(Paint.Align.CENTER).setData(row)
            val column2 = CellObject.builder().setAlign(Paint.Align.CENTER).setData(partySummary.timestamp).apply {
                isDate = true
                isDailyDate = true
            }

            val column3 = CellObject.builder().setData(reportHelper.GetFormattedAmountWithSymbol(partySummary.debitsum)).setAlign(Paint.Align.RIGHT).setRightMargin(5).setColor(redForAmount)

            val column4 = CellObject.builder().setData(reportHelper.GetFormattedAmountWithSymbol(partySummary.creditsum)).setAlign(Paint.Align.RIGHT).setRightMargin(5).setColor(greenForAmount)

            val column5 = CellObject.builder().setData(reportHelper.GetFormattedAmountWithSymbol(balance)).setAlign(Paint.Align.RIGHT).setRightMargin(5).setColor(getBalanceColor(balance))

            val column6 = CellObject.builder().setAlign(Paint.Align.CENTER).setData(partySummary.partycount)

            // One empty builder is reused for all six blank cells on continuation lines.
            val emptyColumn = CellObject.builder()

            // Trailing empty names are dropped, so "A,B," gives [A, B]. An empty or null value
            // gives one blank name, so the day's totals still print on one line.
            val partyNames = partySummary.parties?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.ifEmpty { listOf("") } ?: listOf("")

            // one line per party; only the first line carries the summary columns
            for(i in partyNames!!.indices){
                val column7 = CellObject.builder().setData(partyNames[i]).setLeftMargin(10).setAlign(Paint.Align.LEFT)

                if(i == 0)
                    super.addRow(column1, column2, column3, column4, column5, column6, column7)
                else
                    super.addRow(emptyColumn, emptyColumn, emptyColumn, emptyColumn, emptyColumn, emptyColumn, column7)

            }

            // This is incremented once per summary, not once per printed line, so a day listing
            // three parties still uses a single serial number.
            row++
        }

        return getDocumentBytes()
    }

}
