/*
 * Turns ledger entries and several kinds of report rows into Excel workbooks and returns each one
 * as a byte array. Every public method follows the same path. It trims the sheet name at the first
 * asterisk, builds a one-sheet workbook with the excelkt builder, and adds a black header row
 * through entriesHeader. It then appends one centered row per input item in list order and writes
 * the workbook into an in-memory stream. The methods share no mutable state, and a null in any
 * field read with !! throws and aborts the export before any bytes are returned.
 */
package os

import com.e8.dtos.LedgerEntryDataObject
import com.e8.dtos.SubLedgerEntryDto
import os.pl.reports.DailyReportEntity
import os.pl.reports.PartyReportData
import com.e8.dtos.reports.PartyReportOverallSummary
import com.e8.dtos.reports.PartyReportSummary
import os.pl.reports.ReportEntity1
import excelkt.Sheet
import excelkt.workbook
import org.apache.poi.ss.usermodel.FillPatternType
import org.apache.poi.ss.usermodel.HorizontalAlignment
import org.apache.poi.ss.usermodel.IndexedColors
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.abs

/**
 * The date helper is used only by the two ledger exports to format entry dates; the report exports
 * write their date and month fields unchanged.
 */
class ExcelExportHelper(val dateTimeHelper: DateTimeHelper) {
    fun exportEntries(entries: List<LedgerEntryDataObject>, sheetName: String): ByteArray {
        val stream = ByteArrayOutputStream()
        // Keeps the text before the first asterisk, so "Ledger*A" becomes "Ledger"; a name without
        // an asterisk is used whole.
        val sheetNameCorrected = sheetName.split("*")[0]
        val headings : List<String> = listOf("Id","Date","Particulars","Type","Amount","Balance")
        val book = workbook { sheet(sheetNameCorrected) {
            // The header is added before the loop so that it becomes the first row, since rows are
            // appended in the order they are created.
            entriesHeader(this, headings)
            // One centered style is created per sheet and shared by every data row that follows.
            val style = createCellStyle{
                alignment = HorizontalAlignment.CENTER
            }
            for (entry in entries){
                row(style) {
                    cell(entry.id)
                    cell(dateTimeHelper.GetFormattedDate(entry.entrydate))
                    cell(entry.particulars!!)
                    // A type of 0 is labelled Debit and any other value Credit, so 1 and 2 both
                    // print Credit; a null type throws before the row is finished.
                    cell(if(entry.type!! == 0) "Debit" else "Credit")
                    cell(entry.amount!!)
                    cell(entry.balance!!)
                }
            }
        }}
        // Writes the finished workbook into the in-memory stream, so the returned array holds the
        // complete file content.
        book.write(stream)
        return stream.toByteArray()
    }

    /**
     * Uses the same layout and headings as exportEntries, but for sub-ledger rows; amount and
     * balance are passed straight to cell without !!.
     */
    fun exportSubEntries(entries: List<SubLedgerEntryDto>, sheetName: String): ByteArray {
        val stream = ByteArrayOutputStream()
        val sheetNameCorrected = sheetName.split("*")[0]
        val headings : List<String> = listOf("Id","Date","Particulars","Type","Amount","Balance")
        val book = workbook { sheet(sheetNameCorrected) {
            entriesHeader(this, headings)
            val style = createCellStyle{
                alignment = HorizontalAlignment.CENTER
            }
            for (dto in entries){
                row(style) {
                    cell(dto.id)
                    cell(dateTimeHelper.GetFormattedDate(dto.entrydate))
                    cell(dto.particulars!!)
                    // Any type other than 0 is written as Credit.
                    cell(if(dto.type==0) "Debit" else "Credit")
                    cell(dto.amount)
                    cell(dto.balance)
                }
            }
        }}
        book.write(stream)
        return stream.toByteArray()
    }
    @Throws(IOException::class)
    fun createDailyMonthlyByPartyReport(result: List<PartyReportData>, sheetName: String): ByteArray{
        val stream = ByteArrayOutputStream()
        val sheetNameCorrected = sheetName.split("*")[0]
        // Unlike the other reports, this one has no serial number column; the first column holds
        // each item's own id.
        val headings : List<String> = listOf("Id","Total","Month","Count")
        val book = workbook { sheet(sheetNameCorrected) {
            entriesHeader(this, headings)
            val style = createCellStyle{
                alignment = HorizontalAlignment.CENTER
            }
            for (data in result){
                row(style) {
                    cell(data.id)
                    cell(data.total)
                    cell(data.month!!)
                    cell(data.count)
                }
            }
        }}
        book.write(stream)
        return stream.toByteArray()
    }
    @Throws(IOException::class)
    fun createDailySummaryReport(result: List<PartyReportSummary>, sheetName: String): ByteArray {
        val stream = ByteArrayOutputStream()
        val sheetNameCorrected = sheetName.split("*")[0]
        val headings : List<String> = listOf("Sl. No","Date","Debit","Credit","Balance","#Tx","Parties")
        val book = workbook { sheet(sheetNameCorrected) {
            entriesHeader(this, headings)
            val style = createCellStyle{
                alignment = HorizontalAlignment.CENTER
            }
            // Serial numbers start at 1 and increase after each row, so they follow list order and
            // not any stored id.
            var slNo = 1
            for (summary in result){
                row(style) {
                    cell(slNo)
                    cell(summary.timestamp!!)
                    cell(summary.debitsum)
                    cell(summary.creditsum)
                    // Balance is the absolute difference, so its sign is lost: debit 500 with
                    // credit 200 gives 300, and so does debit 200 with credit 500.
                    cell(abs(summary.creditsum - summary.debitsum))
                    cell(summary.partycount)
                    cell(summary.parties!!)
                }
                slNo++
            }
        }}
        book.write(stream)
        return stream.toByteArray()
    }
    /**
     * Builds the header row in white font on a solid black fill, centered, with one cell per
     * heading in list order. Callers must pass headings in the same order as their row cells for
     * the columns to line up.
     */
    private fun entriesHeader(sheet:Sheet, headings : List<String>){
        val style = sheet.createCellStyle{
            font = sheet.createFont{color=IndexedColors.WHITE.index}
            alignment = HorizontalAlignment.CENTER
            fillPattern = FillPatternType.SOLID_FOREGROUND
            fillForegroundColor = IndexedColors.BLACK.index
        }

        sheet.row(style){
            for (s in headings) {
                cell(s)
            }
        }
    }
    @Throws(IOException::class)
    fun createFullPartyReport(result: List<PartyReportOverallSummary>, sheetName: String): ByteArray {
        val stream = ByteArrayOutputStream()
        val sheetNameCorrected = sheetName.split("*")[0]
        // The name and address columns are read without !!, while the balance uses the same
        // unsigned difference as the daily summary.
        val headings : List<String> = listOf("Sl. No","Name","Address","Total Debits","Total Credits","Balance")
        val book = workbook { sheet(sheetNameCorrected) {
            entriesHeader(this, headings)
            val style = createCellStyle{
                alignment = HorizontalAlignment.CENTER
            }
            var slNo = 1
            for (summary in result){
                row(style) {
                    cell(slNo)
                    cell(summary.name)
                    cell(summary.address)
                    cell(summary.debitsum)
                    cell(summary.creditsum)
                    // Debit 100 with credit 350 gives a balance of 250, with no sign to show which
                    // side is larger.
                    cell(abs(summary.creditsum - summary.debitsum))
                }
                slNo++
            }
        }}
        book.write(stream)
        return stream.toByteArray()
    }
    @Throws(IOException::class)
    fun createMonthlyDebitCreditReport(result: List<ReportEntity1>, sheetName: String): ByteArray {
        val stream = ByteArrayOutputStream()
        val sheetNameCorrected = sheetName.split("*")[0]
        // Both month and parties are read with !!, so a null in either one stops the export; the
        // Amount column takes each entity's total.
        val headings : List<String> = listOf("Sl. No","Month","Amount","Tx. on Parties")
        val book = workbook { sheet(sheetNameCorrected) {
            entriesHeader(this, headings)
            val style = createCellStyle{
                alignment = HorizontalAlignment.CENTER
            }
            var slNo = 1
            for (entity in result){
                row(style) {
                    cell(slNo)
                    cell(entity.month!!)
                    cell(entity.total)
                    cell(entity.parties!!)
                }
                slNo++
            }
        }}
        book.write(stream)
        return stream.toByteArray()
    }
    @Throws(IOException::class)
    fun createMonthlySummaryReport(result: List<PartyReportSummary>, sheetName: String): ByteArray {
        val stream = ByteArrayOutputStream()
        val sheetNameCorrected = sheetName.split("*")[0]
        // Here Parties comes before Month, and the Month column is filled from the summary's
        // timestamp field, the same field the daily summary writes as Date.
        val headings : List<String> = listOf("Sl. No","Parties","Month","Debit","Credit","Balance")
        val book = workbook { sheet(sheetNameCorrected) {
            entriesHeader(this, headings)
            val style = createCellStyle{
                alignment = HorizontalAlignment.CENTER
            }
            var slNo = 1
            for (summary in result){
                row(style) {
                    cell(slNo)
                    cell(summary.parties!!)
                    // The timestamp is written as given, with no formatting through the date
                    // helper.
                    cell(summary.timestamp!!)
                    cell(summary.debitsum)
                    cell(summary.creditsum)
                    cell(abs(summary.creditsum - summary.debitsum))
                }
                slNo++
            }
        }}
        book.write(stream)
        return stream.toByteArray()
    }
    @Throws(IOException::class)
    fun createAllPartySummaryReport(result: List<PartyReportSummary>, sheetName: String): ByteArray {
        val stream = ByteArrayOutputStream()
        val sheetNameCorrected = sheetName.split("*")[0]
        // Uses the same rows as the monthly summary, minus the Month column; only parties is
        // checked with !!.
        val headings : List<String> = listOf("Sl. No","Parties","Debit","Credit","Balance")
        val book = workbook { sheet(sheetNameCorrected) {
            entriesHeader(this, headings)
            val style = createCellStyle{
                alignment = HorizontalAlignment.CENTER
            }
            var slNo = 1
            for (summary in result){
                row(style) {
                    cell(slNo)
                    cell(summary.parties!!)
                    cell(summary.debitsum)
                    cell(summary.creditsum)
                    cell(abs(summary.creditsum - summary.debitsum))
                }
                slNo++
            }
        }}
        book.write(stream)
        return stream.toByteArray()
    }
    @Throws(IOException::class)
    fun createDailyDebitCredit(result: List<DailyReportEntity>, sheetName: String): ByteArray {
        val stream = ByteArrayOutputStream()
        val sheetNameCorrected = sheetName.split("*")[0]
        // Mirrors the monthly debit/credit report, but the second column is read from each
        // entity's day field.
        val headings : List<String> = listOf("Sl. No","Day","Amount","Tx. on Parties")
        val book = workbook { sheet(sheetNameCorrected) {
            entriesHeader(this, headings)
            val style = createCellStyle{
                alignment = HorizontalAlignment.CENTER
            }
            var slNo = 1
            for (entity in result){
                row(style) {
                    cell(slNo)
                    // A null day or parties value throws and stops the export, just as in the
                    // monthly version.
                    cell(entity.day!!)
                    cell(entity.total)
                    cell(entity.parties!!)
                }
                slNo++
            }
        }}
        book.write(stream)
        // Each export returns a new array built from its own stream, so a later call cannot change
        // an earlier result.
        return stream.toByteArray()
    }

}
