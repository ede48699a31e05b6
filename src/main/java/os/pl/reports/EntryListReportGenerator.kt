/*
 * Produces a ledger entry list report as bytes, either as a PDF built here or through
 * ExcelExportHelper's exportEntries, depending on the format type. The PDF path titles the
 * document with the header and the full_report string, writes a six-column header row, adds one
 * row per entry (serial number, date, particulars, debit, credit, balance) and returns the
 * document bytes. The context is stored at construction because savePdfFile reads a string
 * resource from it.
 */
package os.pl.reports

import android.content.Context
import android.graphics.Color
import android.graphics.Paint

import com.e8.common.enums.ReportFormatType
import com.e8.dtos.LedgerEntryDataObject
import com.e8.dtos.reports.CellObject

import kotlin.math.abs

import os.ExcelExportHelper
import os.pokledlite.R

class EntryListReportGenerator(
    var header: String,
    private var entriesReport: List<LedgerEntryDataObject>,
    private val reportFormatType: ReportFormatType,
    context: Context, val isCustomerMode: Boolean
) : BaseReportCreator(), IReportCreator {

    init {
        this.context = context
    }

    override fun createReport(): ByteArray {
        return if (reportFormatType == ReportFormatType.PDF) {
            savePdfFile(entriesReport)
        } else {
            ExcelExportHelper(dateTimeHelper).exportEntries(entriesReport, header)
        }
    }

    fun savePdfFile(result: List<LedgerEntryDataObject>): ByteArray {

        prepareDocument(header, context.getString(R.string.full_report))

        val columns =
            listOf(hdr_slno, hdr_date, hdr_particulars, hdr_debit, hdr_credit, hdr_balance)
        val columnWidth = mutableListOf(40, 80, 150, 110, 110, 110)
        addRowHeader(columns, columnWidth, result.size, 150, 35, Color.parseColor("#009688"))

        var row = 1

        for (entry in result) {

            // A negative entry date marks an opening-balance row: its date cell is left blank and
            // its particulars become the account name and customer category joined by a dash.
            val isOpeningBalance = entry.entrydate < 0L
            val entryDate =
                if (isOpeningBalance) "" else reportHelper.GetDate(entry.entrydate)
            val column1 =
                CellObject.builder().setAlign(Paint.Align.CENTER).setData(row)
            val column2 = CellObject.builder().setAlign(Paint.Align.CENTER)
                .setData(entryDate).apply {
                    isDailyDate = true
                }
            // A debit shows only for type 0 outside an opening balance, printed as its absolute
            // value; a null amount throws when this branch runs.
            val debitAmt =
                if ((entry.type == 0) && !isOpeningBalance) numberFormatHelper.getFormattedAmountWithSymbol(
                    abs(entry.amount!!)
                ) else ""
            val column3 = CellObject.builder().setAlign(Paint.Align.RIGHT).setRightMargin(5)
                .setData(debitAmt).setColor(redForAmount)

            // A credit shows for type 1 whether or not the row is an opening balance.
            val creditAmt = if (entry.type == 1) numberFormatHelper.getFormattedAmountWithSymbol(
                abs(entry.amount!!)
            ) else ""
            val column4 =
                CellObject.builder().setData(creditAmt).setAlign(Paint.Align.RIGHT)
                    .setRightMargin(5).setColor(greenForAmount)


            // In customer mode the balance cell uses taxAmount instead of balance; the text drops
            // the sign while the color is chosen from the signed value, so -250 prints as 250 and
            // is colored by getBalanceColor(-250).
            val column5 = CellObject.builder()
                .setData(numberFormatHelper.getFormattedAmountWithSymbol(abs(if (isCustomerMode) entry.taxAmount!! else entry.balance!!)))
                .setAlign(Paint.Align.RIGHT).setColor(if (isCustomerMode) getBalanceColor(entry.taxAmount!!) else getBalanceColor(entry.balance!!))
                .setRightMargin(7)

            val particulars =
                if (isOpeningBalance) "${entry.accountname}-${entry.customercategory}" else entry.particulars

            super.addRow(column1, column2,
                CellObject.builder().setAlign(Paint.Align.LEFT).setData(particulars).setRightMargin(3).setLeftMargin(3), column3, column4, column5)

            row++
        }

        return getDocumentBytes()
    }


}
