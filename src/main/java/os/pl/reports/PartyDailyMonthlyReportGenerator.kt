/*
 * Builds a per-party daily or monthly totals report for one customer, either as a PDF drawn
 * through the base creator or as a workbook from ExcelExportHelper. The constructor takes the
 * report title from the operation type. It also picks the headers from two flags: type selects the
 * debit-total or credit-total column, and isDaily selects a date or month column. createReport
 * always enters savePdfFile, which branches on the format itself and returns early for PDF.
 */
package os.pl.reports

import android.graphics.Color
import android.graphics.Paint.Align

import com.e8.common.enums.AdvanceReportType
import com.e8.common.enums.ReportFormatType
import com.e8.dtos.reports.CellObject
import os.pl.reports.PartyReportData
import com.e8.entities.dbEntities.Customer

import os.ExcelExportHelper

class PartyDailyMonthlyReportGenerator : os.pl.reports.BaseReportCreator,
    IReportCreator {
    val header: String
    private var columns: List<String>
    private val monthlyResult : List<PartyReportData>
    private val type:Boolean
    private var isDaily: Boolean
    private val reportFormatType : ReportFormatType

    var customer: Customer

    constructor(
        _reportOperationType: AdvanceReportType,
        monthlyResult: List<PartyReportData>,
        type: Boolean,
        isDaily: Boolean,
        customer: Customer,
        reportFormatType: ReportFormatType
    ) : super() {
        header = helper.getReportTitle(_reportOperationType)
        this.customer = customer
        this.monthlyResult = monthlyResult
        this.type = type
        this.isDaily = isDaily
        this.reportFormatType = reportFormatType

        // For example, type false with isDaily true gives serial, date, credit-total and
        // entry-count headers.
        columns = if (type) listOf(hdr_slno, if (isDaily) hdr_date else hdr_month,
            hdr_dta, hdr_entriescount)
        else listOf(hdr_slno, if(isDaily) hdr_date else hdr_month,
            hdr_cta, hdr_entriescount)
    }

    override fun createReport(): ByteArray {
        return savePdfFile(monthlyResult)
    }

    fun savePdfFile(result: List<PartyReportData>): ByteArray {

        if (reportFormatType == ReportFormatType.PDF) {
            // The customer's report header with "*" appended goes first, then the title taken from
            // the operation type.
            prepareDocument(customer.reportHeader + "*", header)
            addRowHeader(
                columns,
                mutableListOf(70, 150, 180, 190), result.size,
                150, 35, Color.parseColor("#009688")
            )
            var slno = 1

            for (item in result) {
                // One row per entry; the amount colour follows type, the same flag that chose the
                // amount header.
                addRow(
                    CellObject.builder()
                        .setAlign(Align.CENTER)
                        .setData(slno),
                    CellObject.builder()
                        .setAlign(Align.CENTER)
                        .setData(item.month)
                        .apply { isDailyDate = isDaily },
                    CellObject.builder()
                        .setAlign(Align.CENTER)
                        .setColor(Color.parseColor(if (type) "#07615D" else "#EED62C54"))
                        .setData(reportHelper.GetFormattedAmountWithSymbol(item.total)),
                    CellObject.builder()
                        .setAlign(Align.CENTER)
                        .setData(item.count)
                )

                slno++
            }

            return getDocumentBytes()
        }

        // Reached for any format other than PDF; the exporter gets the title but not the
        // customer's header.
        val exporter = ExcelExportHelper(dateTimeHelper)
        return exporter.createDailyMonthlyByPartyReport(result, header)
    }

}
