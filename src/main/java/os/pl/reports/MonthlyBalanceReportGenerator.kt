/*
 * Builds a monthly report as bytes. The format given at construction picks either a PDF drawn
 * through the base creator's document calls or a workbook from ExcelExportHelper. The constructor
 * fixes the four column headers and a title string that joins the uppercased header and the
 * current date with "*". For PDF, savePdfFile opens the document with that title, adds the header
 * row and a legend, then writes one or more rows per entry before reading the finished bytes. An
 * entry whose parties list holds several names spans several rows but keeps a single serial
 * number.
 */
package os.pl.reports

import android.graphics.Color
import android.graphics.Paint.Align

import com.e8.common.enums.ReportFormatType
import com.e8.dtos.reports.CellObject
import os.pl.reports.ReportEntity1

import java.util.Date
import java.util.Locale

import os.ExcelExportHelper

class MonthlyBalanceReportGenerator : os.pl.reports.BaseReportCreator,
    IReportCreator {
    var header: String
    var columns: List<String>
    private val monthlyResult: List<ReportEntity1>
    private val reportFormatType: ReportFormatType

    /**
     * The title is built here, so its date is the moment the object is constructed, not the moment
     * createReport runs.
     */
    constructor(
        header: String, monthlyResult: List<ReportEntity1>,
        reportFormatType: ReportFormatType
    ) : super() {
        this.header = header
        columns = listOf(hdr_slno, hdr_month, hdr_amount, hdr_txtonParties)
        this.monthlyResult = monthlyResult
        this.reportFormatType = reportFormatType
        reportTitle = java.lang.String.format(
            "%s*%s: %s", header.uppercase(Locale.getDefault()),
            hdr_date, dateTimeHelper.getFormattedDate(Date())
        )
    }

    val reportTitle: String

    /**
     * Any format other than PDF goes to the Excel exporter, which gets the same entries and title
     * string.
     */
    override fun createReport(): ByteArray {
        if (reportFormatType == ReportFormatType.PDF) {
            return savePdfFile(monthlyResult)
        } else {
            val exporter = ExcelExportHelper(dateTimeHelper)
            return exporter.createMonthlyDebitCreditReport(monthlyResult, reportTitle)
        }
    }

    fun savePdfFile(result: List<ReportEntity1>): ByteArray {

        prepareDocument(reportTitle)
        // Four widths, matching the four headers; the entry count is passed along with them.
        addRowHeader(
            columns,
            mutableListOf(90, 120, 150, 230), result.size,
            150, 35, Color.parseColor("#009688")
        )

        // Legend entries are separated by "*", the same separator used inside the title string.
        ShowLegend(
            "Month:Calculated month *Tx. on Parties:All parties that have transaction during the month",
            false
        )
        var slno = 1
        for (item in result) {
            val parties = item.parties
            // A null parties value throws here. Trailing empty pieces are dropped, so "A,B," gives
            // two rows, and an empty string gives one row with a blank party cell.
            val partyNames =
                parties!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray().ifEmpty { arrayOf("") }

            // the first party row carries the entry's data, further parties get rows of their own
            for (i in 0 until partyNames.size) {
                if (i == 0) {
                    addRow(
                        CellObject.builder()
                            .setAlign(Align.CENTER)
                            .setData(slno),
                        CellObject.builder()
                            .setAlign(Align.CENTER)
                            .setData(item.month)
                            .apply { isDate = true },
                        CellObject.builder()
                            .setAlign(Align.RIGHT)
                            .setData(reportHelper.GetUnsignedAmount(item)),
                        CellObject.builder()
                            .setData(partyNames[i])
                            .setLeftMargin(5)
                            .setAlign(Align.LEFT)
                    )
                } else {
                    addRow(
                        CellObject.builder(),
                        CellObject.builder(),
                        CellObject.builder(),
                        CellObject.builder()
                            .setData(partyNames[i])
                            .setLeftMargin(5)
                            .setAlign(Align.LEFT)
                    )
                }
            }
            // The serial number moves once per entry. Parties "A,B" print serial 1 beside A, then
            // a row with only B filled in, and the next entry gets serial 2.
            slno++
        }

        return getDocumentBytes()
    }

}
