/*
 * Produces a ledger sub-entry report as a byte array, either as a PDF table or as an Excel export
 * depending on the format it is given. createReport picks the path. The PDF path prepares a
 * document under the header, adds one six-column header row, then adds one row per entry: serial
 * number, date, particulars, debit, credit and balance. It returns the finished document bytes.
 * The header and context are assigned in init, so both are set before createReport can be called.
 */
package os.pl.reports

import android.content.Context
import android.graphics.Color
import android.graphics.Paint

import com.e8.common.enums.ReportFormatType
import com.e8.dtos.SubLedgerEntryDto
import com.e8.dtos.reports.CellObject

import kotlin.math.abs

import os.ExcelExportHelper

class SubEntryListReportGenerator (
    header: String,
    private var entriesReport: MutableList<SubLedgerEntryDto>,
                            private val reportFormatType: ReportFormatType,
                            context: Context
):
BaseReportCreator(),IReportCreator {


    var header: String

    /**
     * Rows come out in list order; an empty list yields a document with only the header row.
     */
    fun savePdfFile(result: List<SubLedgerEntryDto>) : ByteArray {

        prepareDocument(header)
        // The cells passed to addRow later in this method must follow the order of these headers,
        // and each width belongs to the header at the same index.
        var hdr = listOf(hdr_slno, hdr_date, hdr_particulars, hdr_debit, hdr_credit,hdr_balance)
        var width = mutableListOf(40, 80, 150, 110, 110,110)

        addRowHeader(
            hdr,
            width,
            result.size,
            150,
            35,
            Color.parseColor("#009688")
        )

        var i = 1
        result.forEach { e ->

            val isClosing = e.entrydate < 0

            var date: String = when {
                isClosing -> ""
                else -> reportHelper.GetDate(e.entrydate)
            }

            // i starts at 1 and is raised after each row, so three entries are numbered 1, 2 and
            // 3.
            val slNoLine = CellObject.builder()
                .setAlign(Paint.Align.CENTER)
                .setData(i)

            val dateLine =  CellObject.builder()
                .setAlign(Paint.Align.CENTER)
                .setData(date)
            dateLine.isDailyDate = true

            // Only type 0 entries fill the debit cell, using the absolute amount, so a stored -250
            // is shown as 250 in red.
            val debitLine = CellObject.builder()
                .setAlign(Paint.Align.RIGHT)
                .setRightMargin(5)
                .setData(if (e.type == 0 && !isClosing) numberFormatHelper.getFormattedAmountWithSymbol(abs(e.amount).toFloat()) else "")
                .setColor(redForAmount)

            val creditline = CellObject.builder()
                .setData(e.amount)
                .setAlign(Paint.Align.RIGHT)
                .setRightMargin(5)
            // The amount given to the builder above is replaced here: type 1 shows the formatted
            // absolute amount, and every other type leaves the cell empty.
            creditline.data = if(e.type == 1)
                numberFormatHelper.getFormattedAmountWithSymbol(abs(e.amount)) else ""


            creditline.color = greenForAmount

            // The balance keeps its sign, and getBalanceColor picks its colour from that signed
            // value.
            val balLine = CellObject.builder()
                .setData(numberFormatHelper.getFormattedAmountWithSymbol(e.balance))
                .setAlign(Paint.Align.RIGHT)
                .setColor(getBalanceColor(e.balance))
                .setRightMargin(7)

            addRow(
                slNoLine,
                dateLine,
                CellObject.builder()
                    .setAlign(Paint.Align.LEFT)
                    .setData(e.particulars)
                    .setRightMargin(3)
                    .setLeftMargin(3),
                debitLine,
                creditline,
                balLine
            )

            i++
        }

        return getDocumentBytes()
    }


    /**
     * PDF goes to savePdfFile; every other format type goes to the Excel export, with the same
     * entries and header.
     */
    override fun createReport(): ByteArray {
        if(reportFormatType == ReportFormatType.PDF) {
            return savePdfFile(this.entriesReport)
        }
        else {
            return ExcelExportHelper(
                dateTimeHelper
            ).exportSubEntries(this.entriesReport,
                this.header
            )
        }
    }

    init {
        this.context = context
        this.header = header
    }
}
