package os.pl.reports

import android.graphics.Color
import android.graphics.Paint

import com.e8.common.enums.ReportFormatType
import com.e8.dtos.reports.CellObject

import java.io.IOException
import java.util.Date
import java.util.Locale

import os.ExcelExportHelper

/**
 * The debit or the credit total of each day with the parties that had transactions that day, as
 * PDF, or as Excel for every other format. Each further party gets a row of its own.
 */
class DailyBalanceReportGenerator(var header: String,
                                  private val dailyResult: List<DailyReportEntity>,
                                  private val reportFormatType: ReportFormatType) : BaseReportCreator(), IReportCreator {

    private val columns: List<String> = listOf(hdr_slno, hdr_day, hdr_amount, hdr_txtonParties)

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
            savePdfFile(dailyResult)
        } else ExcelExportHelper(dateTimeHelper).createDailyDebitCredit(dailyResult, title)
    }

    fun savePdfFile(result: List<DailyReportEntity>): ByteArray {
        prepareDocument(title)
        // The four widths line up with the four headers in columns.
        addRowHeader(columns, mutableListOf(90, 120, 150, 230), result.size, 150, 35, Color.parseColor("#009688"))

        var slno = 1
        for (item in result) {
            // Trailing empty names are dropped, so "A,B," gives two rows.
            val parties = (item.parties ?: "").split(",".toRegex()).dropLastWhile { it.isEmpty() }.ifEmpty { listOf("") }
            for (i in parties.indices) {
                if (i == 0) {
                    addRow(
                        CellObject.builder().setAlign(Paint.Align.CENTER).setData(slno),
                        CellObject.builder().setAlign(Paint.Align.CENTER).setData(item.day),
                        CellObject.builder().setAlign(Paint.Align.RIGHT).setRightMargin(5)
                            .setData(reportHelper.GetFormattedAmountWithSymbol(item.total)),
                        CellObject.builder().setData(parties[i]).setLeftMargin(5).setAlign(Paint.Align.LEFT)
                    )
                } else {
                    // The three blank cells keep the party name in the fourth column.
                    addRow(
                        CellObject.builder(),
                        CellObject.builder(),
                        CellObject.builder(),
                        CellObject.builder().setData(parties[i]).setLeftMargin(5).setAlign(Paint.Align.LEFT)
                    )
                }
            }
            slno++
        }
        return getDocumentBytes()
    }
}
