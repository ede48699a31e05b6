/*
 * Stand-in for excelkt, which no registry serves: a small Kotlin builder over Apache POI that
 * writes a real .xlsx workbook. Only what os/ExcelExportHelper calls: workbook { sheet(name) {
 * createCellStyle { }, createFont { }, row(style) { cell(value) } } } and write(stream).
 */
package excelkt

import java.io.OutputStream
import java.util.Date
import org.apache.poi.ss.usermodel.CellStyle
import org.apache.poi.ss.usermodel.FillPatternType
import org.apache.poi.ss.usermodel.Font
import org.apache.poi.ss.usermodel.HorizontalAlignment
import org.apache.poi.xssf.usermodel.XSSFCellStyle
import org.apache.poi.xssf.usermodel.XSSFFont
import org.apache.poi.xssf.usermodel.XSSFRow
import org.apache.poi.xssf.usermodel.XSSFSheet
import org.apache.poi.xssf.usermodel.XSSFWorkbook

fun workbook(init: Workbook.() -> Unit): Workbook = Workbook(XSSFWorkbook()).apply(init)

class Workbook(val xssfWorkbook: XSSFWorkbook) {
    fun sheet(name: String, init: Sheet.() -> Unit): Sheet =
        Sheet(xssfWorkbook, xssfWorkbook.createSheet(name)).apply(init)

    fun write(stream: OutputStream) {
        xssfWorkbook.write(stream)
    }
}

class Sheet(val xssfWorkbook: XSSFWorkbook, val xssfSheet: XSSFSheet) {
    fun createCellStyle(init: CellStyleSettings.() -> Unit): XSSFCellStyle {
        val style = xssfWorkbook.createCellStyle()
        CellStyleSettings(style).init()
        return style
    }

    fun createFont(init: XSSFFont.() -> Unit): XSSFFont = xssfWorkbook.createFont().apply(init)

    /** Appends a row below the last one; each cell() fills the next column. */
    fun row(style: CellStyle? = null, init: Row.() -> Unit): Row {
        val index = if (xssfSheet.physicalNumberOfRows == 0) 0 else xssfSheet.lastRowNum + 1
        return Row(xssfSheet.createRow(index), style).apply(init)
    }
}

/** The settable parts of a cell style that the app uses. */
class CellStyleSettings(private val style: XSSFCellStyle) {
    var font: Font
        get() = style.font
        set(value) = style.setFont(value)
    var alignment: HorizontalAlignment
        get() = style.alignment
        set(value) = style.setAlignment(value)
    var fillPattern: FillPatternType
        get() = style.fillPattern
        set(value) = style.setFillPattern(value)
    var fillForegroundColor: Short
        get() = style.fillForegroundColor
        set(value) = style.setFillForegroundColor(value)
}

class Row(val xssfRow: XSSFRow, private val style: CellStyle?) {
    private var column = 0

    /** Numbers, booleans and dates keep their type; anything else is written as text. */
    fun cell(content: Any?) {
        val cell = xssfRow.createCell(column++)
        style?.let { cell.setCellStyle(it) }
        when (content) {
            null -> cell.setBlank()
            is Number -> cell.setCellValue(content.toDouble())
            is Boolean -> cell.setCellValue(content)
            is Date -> cell.setCellValue(content)
            else -> cell.setCellValue(content.toString())
        }
    }
}
