/*
 * Builds paginated PDF reports on 595 by 842 point pages with Android's PdfDocument, as an open
 * base class whose subclasses supply the columns and rows. Construction injects the helpers, opens
 * page one and loads the localized column titles. prepareDocument then paints the title banner and
 * the footer, addRowHeader lays out a centred column header with vertical dividers, and repeated
 * addRow calls stack rows downward. When a row would start at or below the footer line, addRow
 * closes the page and opens another with a "Continued.." band, a footer and the same column
 * header, then carries on there. Drawing goes through the current page's canvas and mostly one
 * shared Paint whose colour, typeface, size and alignment each method overwrites; getDocumentBytes
 * closes the last page and the document and returns the PDF bytes.
 */
package os.pl.reports

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.Align
import android.graphics.Path
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.text.TextUtils
import com.e8.common.enums.FontStyle
import com.e8.data.LedgerDb
import com.e8.dtos.reports.CellObject
import com.google.common.base.Splitter
import data.HttpHelper
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Date
import java.util.LinkedList
import java.util.Queue
import javax.inject.Inject
import os.AppSettingsHelper
import os.BannerMessageHelper
import os.DateTimeHelper
import os.FileHelper
import os.Helper
import os.NumberFormatHelper
import os.PLImageHelper
import os.ReportHelper
import os.pokledlite.PLApplication
import os.pokledlite.R

open class BaseReportCreator {

    @Inject
    lateinit var appSettingsHelper: AppSettingsHelper

    @Inject
    lateinit var PLImageHelper: PLImageHelper

    @Inject
    lateinit var ledgerDb: LedgerDb

    @Inject
    lateinit var helper: Helper

    @Inject
    lateinit var reportHelper: ReportHelper

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var bannerMessageHelper: BannerMessageHelper

    @Inject
    lateinit var dateTimeHelper: DateTimeHelper

    @Inject
    lateinit var httpHelper: HttpHelper

    @Inject
    lateinit var numberFormatHelper: NumberFormatHelper

    @Inject
    lateinit var deviceFileHelper: FileHelper

    /**
     * Baseline of the first data row on the current page, set by addRowHeader; addRow measures
     * every row from here.
     */
    private var yRowStart: Int = 0
    var headerRectHeight = 135
    /**
     * Count of 30-point lines already used below yRowStart on this page, including the extra lines
     * taken by wrapped text and sub-lines.
     */
    private var currentLineNum: Int = 0
    /**
     * Raised by addRow before the continuation footer is drawn, so each new page's footer shows
     * its own number.
     */
    var numPages = 1 // Start at page 1

    var document = PdfDocument()
    private val PAGEWIDTH = 595
    val pageHeight = 842
    private val gapBetweenColumnBlocks = 1
    /**
     * Rows that would start at or below y 682 (842 - 160) go to a new page, and the column
     * dividers end here.
     */
    private val footerStartY = pageHeight - 160

    var topBannerBackgroundColor = "#009688"
    var footerBackgroundColor = Color.parseColor("#009688")
    val greenForAmount = Color.rgb(10, 69, 17)
    val redForAmount = Color.rgb(234, 27, 75);

    /**
     * pageInfo is reused for every page addRow starts. page is the page currently being drawn, and
     * most methods draw on its canvas with the shared paint.
     */
    lateinit var pageInfo: PdfDocument.PageInfo
    lateinit var page: PdfDocument.Page
    lateinit var paint: Paint

    /**
     * Kept only so addRow can pass it back to addRowHeader when it repeats the header on a new
     * page.
     */
    private var totalRows: Int = 0

    /**
     * Column widths in points, matched by index to columnNames and to the cells passed to addRow.
     */
    var  columnsWidth: List<Int>? = null
    var columnNames: List<String>? = null

    /**
     * Remembered so continuation pages repeat the first page's header colour.
     */
    var headerbackgorundColor: Int = 0



    //Region HEADER Constants
    lateinit var hdr_slno: String
    lateinit var hdr_month: String
    lateinit var hdr_amount: String
    lateinit var hdr_total: String
    lateinit var hdr_txtonParties: String
    lateinit var hdr_day: String
    lateinit var hdr_date: String
    lateinit var hdr_particulars: String
    lateinit var hdr_debit: String
    lateinit var hdr_credit: String
    lateinit var hdr_balance: String
    lateinit var hdr_parties: String
    lateinit var hdr_entriescount: String
    lateinit var hdr_dta: String
    lateinit var hdr_cta: String
    lateinit var hdr_prodname: String
    lateinit var hdr_unitprice: String
    lateinit var hdr_retailprice: String
    lateinit var hdr_barcode: String
    lateinit var hdr_qty: String
    lateinit var hdr_size: String
    lateinit var hdr_brand: String
    lateinit var hdr_receipts: String
    lateinit var hdr_invoiceto: String
    lateinit var hdr_invoicenumber: String


    //EndRegion
    init {
        // The lateinit fields are filled only when the activity component is present, and the
        // getString calls below read context, so they depend on this injection.
        val activity = PLApplication.components.activityComponent
        activity?.inject(this)
        // Page one is opened at construction, so an instance always has an open page until
        // getDocumentBytes finishes it.
        pageInfo = PdfDocument.PageInfo.Builder(PAGEWIDTH, pageHeight, 1).create()
        page = document.startPage(pageInfo)
        paint = Paint()

        //Region Header Translations
        hdr_slno = context.getString(R.string.rpt_slno)
        hdr_month = context.getString(R.string.advrpt_month)
        hdr_amount = context.getString(R.string.sd_e_amount)
        hdr_total = context.getString(R.string.ui_total)
        hdr_txtonParties = context.getString(R.string.txnonpoarties)
        hdr_day = context.getString(R.string.day)
        hdr_date = context.getString(R.string.ui_date)
        hdr_particulars = context.getString(R.string.ui_particulars)
        hdr_debit = context.getString(R.string.ui_debit)
        hdr_credit = context.getString(R.string.ui_credit)
        hdr_balance = context.getString(R.string.ui_balance)
        hdr_parties = context.getString(R.string.rpt_parties)
        hdr_entriescount = context.getString(R.string.rpt_entriescount)
        hdr_dta = context.getString(R.string.rpt_dta)
        hdr_cta = context.getString(R.string.rpt_cta)
        hdr_prodname = context.getString(R.string.rpt_product_name)
        hdr_unitprice = context.getString(R.string.ui_unit_price)
        hdr_retailprice = context.getString(R.string.rpt_retail_price)
        hdr_barcode = context.getString(R.string.rpt_barcode)
        hdr_qty = context.getString(R.string.rpt_qty)
        hdr_size = context.getString(R.string.rpt_size)
        hdr_brand = context.getString(R.string.rpt_brand)
        hdr_receipts = context.getString(R.string.rpt_receipts)
        hdr_invoiceto = context.getString(R.string.rpt_invoiceto)
        hdr_invoicenumber = context.getString(R.string.rpt_invoicenumber)

        //EndRegion
    }

    companion object {
        private const val TAG = "BaseReportCreator"
        // The Excel columns of the serial number and the date.
        const val SLNO_COLUMN_INDEX = 0
        const val DATE_COLUMN_INDEX = 1
    }


    /**
     * Negative amounts get red and zero or positive amounts get green; for example -0.5 gives red
     * and 0 gives green.
     */
    fun getBalanceColor(amount: Float): Int {
        if (amount < 0) {
            return redForAmount
        } else {
            return greenForAmount
        }
    }



    /**
     * Draws on the current page, which is page one unless rows have already forced a break, and
     * puts numPages in the footer.
     */
    @JvmOverloads
    fun prepareDocument(docTitle: String?, subTitle: String? = null) {
        DrawAppIconAndHeader(docTitle, subTitle)
        drawFooter(numPages)
    }

    //region Header Related APIs
    private fun DrawAppIconAndHeader(header: String?, subHeader: String?) {
        val canvas = page.canvas
        paint.color = Color.parseColor(topBannerBackgroundColor)
        // The solid banner covers the top 135 points of the page at full width.
        canvas.drawRect(0f, 0f, PAGEWIDTH.toFloat(), headerRectHeight.toFloat(), paint)
        // A missing settings object counts as "no icon".
        val includereportIcon = appSettingsHelper.appSettings?.REPORTSETTING_INCLUDEICON ?: false
        if (includereportIcon) {
            //Get Profile Image
           val imagefromfile = deviceFileHelper.GetDefaultBusinessProfileImage()
            if (imagefromfile != null) {
                // With a null source rect the whole bitmap is scaled into the 80 by 80 box from x
                // 505 to 585 and y 20 to 100.
                val src = null
                val dst = Rect(PAGEWIDTH - 90, 20, PAGEWIDTH - 10, 100)
                canvas.drawBitmap(imagefromfile, src, dst, paint)
            }
        }

        // Translucent overlay running from the top-left corner to the top-right corner, down the
        // right edge to y 80, then diagonally to the left edge at y 285, so it reaches 150 points
        // below the banner.
        val path = Path()
        paint.color = Color.argb(60, 224, 224, 235)
        path.moveTo(0f, 0f) // Top
        path.lineTo(PAGEWIDTH.toFloat(), 0f) // Right
        path.lineTo(PAGEWIDTH.toFloat(), 80f)
        path.lineTo(0f, (headerRectHeight + 150).toFloat())
        path.lineTo(0f, 0f)
        path.close()
        canvas.drawPath(path, paint)

        paint.color = Color.WHITE
        if (header != null) {
            val splitHeaders = Splitter.on("*").splitToList(header)
            for (i in splitHeaders.indices) {
                paint.textSize = 14.0f
                paint.typeface = helper.getTypeFace(FontStyle.MEDIUM)
                canvas.drawText(splitHeaders[i], 25.0f, (35 + (i * 20)).toFloat(), paint)
            }
        }

        if (subHeader != null) {
            paint.typeface = helper.getTypeFace(FontStyle.BOLD)
            paint.textSize = 14.0f
            paint.color = Color.WHITE
            canvas.drawText(subHeader, 25.0f, 120.0f, paint)
        }

        // The date range line sits at baseline 95, between the title lines and the subheader at
        // 120.
        val currentDateRange = appSettingsHelper.currentSelectedYears()
        if(currentDateRange != null) {
            paint.typeface = helper.getTypeFace(FontStyle.BOLD)
            paint.textSize = 12.0f
            paint.color = Color.WHITE
            canvas.drawText("Date Range: " + currentDateRange, 25.0f, 95.0f, paint)
        }


            // Report creation date
            paint.typeface = helper.getTypeFace(FontStyle.OPENSANSREGULAR)
            val reportCreatedon = context.getText(R.string.rpt_creation_date)
            val currentDate = dateTimeHelper.getFormattedDate(Date())
            // The creation date starts at x 395, so long localized labels run toward the right
            // edge.
            canvas.drawText(
                reportCreatedon.toString() + currentDate,
                (PAGEWIDTH - 200).toFloat(),
                40f,
                paint
            )
    }


    /**
     * Add colomuns to list which will be used in drawing the rows
     * @param columnNames : headres/collumns of grwid
     * @param nameWeights : width of each grid cell
     * @param noOfRows : number of rows
     * @param headerY   : y loclation dynamic from calling code
     * @param lineheight : height of each cell
     * @param headerColor : background color of header('s cell
     */
    fun addRowHeader(
        columnNames: List<String>?,
        nameWeights: List<Int>?,
        noOfRows: Int,
        headerY: Int,
        lineheight: Int,
        headerColor: Int = Color.parseColor("#22009688")
    ) {
        // The columns, widths, row count and colour are stored so addRow can draw cells under them
        // and redraw this header on later pages.
        val column_names = columnNames
        this.columnNames = column_names
        columnsWidth = nameWeights
        totalRows = noOfRows
        this.headerbackgorundColor = headerColor

        val canvas = page.canvas
        // A separate Paint, so the header's colours and text settings do not change the shared
        // paint.
        val paint = Paint()


        // columnWidthSum is added to rather than assigned, so it holds one header's total only if
        // it was zero before; addRow zeroes it before calling this again.
        for (p in nameWeights!!) {
            this.columnWidthSum += p;
        }

        // Centres the table: widths 100, 200 and 95 sum to 395, so the first column starts at (595
        // - 395) / 2 = 100.
        var startColumnWidth = (PAGEWIDTH - columnWidthSum) / 2

        for (i in column_names!!.indices) {
            val w: Int = nameWeights[i]
            val str = column_names[i]

            //Region : Draw Background and Border
            paint.color = headerColor
            // Each header cell is inset 1 point on both sides, which leaves a 2-point gap between
            // neighbouring cells.
            canvas.drawRect(
                (startColumnWidth + gapBetweenColumnBlocks).toFloat(),
                headerY.toFloat(),
                (startColumnWidth + w - gapBetweenColumnBlocks).toFloat(),
                (headerY + lineheight).toFloat(),
                paint
            )
            //EndRegion

            //Region : Draw Text
            paint.color = Color.WHITE
            paint.typeface = helper.getTypeFace(FontStyle.OPENSANSREGULAR)
            paint.textSize = 12.0f
            val offset  = 10
            // Treats a title as about 10 points per character; "Entries Count" (13 characters) in
            // a 100-point column gives 130 > 100, so it is split over two lines.
            if (str.length * offset > w) {
                val firstLineHeader = getFirstLineHeader(str)
                val secondLineHeader = getSecondLineHeader(str)
                // x is roughly centred by assuming about 8 points per character. With lineheight
                // 35 the two baselines fall at headerY + 15 and headerY + 29, and a single line
                // falls at headerY + 23.
                canvas.drawText(
                    firstLineHeader,
                    (startColumnWidth + (w / 2 - firstLineHeader.length * 4)).toFloat(),
                    (headerY + (lineheight / 2.2).toInt()).toFloat(),
                    paint
                )
                canvas.drawText(
                    secondLineHeader,
                    (startColumnWidth + (w / 2 - secondLineHeader.length * 4)).toFloat(),
                    (headerY + (lineheight / 1.2).toInt()).toFloat(),
                    paint
                )

            } else {
                canvas.drawText(
                    str,
                    (startColumnWidth + (w / 2 - str.length * 4)).toFloat(),
                    (headerY + (lineheight / 1.5).toInt()).toFloat(),
                    paint
                )
            }

            //EndRegion

            startColumnWidth += w
        }

        // For example, headerY 60 and lineheight 35 put the first row's baseline at 110.
        yRowStart = headerY + lineheight + 15
        // Dividers run from the top of the header down to the footer line.
        DrawSwimLanes(headerY, footerStartY)
    }

    /**
     * Running total used only to centre the header; see addRowHeader and the reset in addRow.
     */
    var columnWidthSum  = 0

    /**
     * Will draw the current swimlanes on canvs
     * @param yPos start position Y
     */
    fun DrawSwimLanes(yPos: Int, yEnd: Int) {
        DrawSwimlanes(this.columnsWidth, yPos, yEnd)
    }



    /**
     * Draws a light grey vertical line at the left edge of every column except the first. Widths
     * 100, 200 and 95 starting at x 100 give lines at x 200 and 400. The loop runs over
     * columnNames, so the widths list must be at least that long, and the shared paint is left
     * light grey.
     */
    fun DrawSwimlanes(columnsWidth: List<Int>?, yPos: Int, yEnd: Int) {
        val paint = paint
        val canvas = page.canvas
        var tempSum1 = 0
        for (t in columnsWidth!!) {
            tempSum1 += t
        }
        var startColumnWidth = (PAGEWIDTH - tempSum1) / 2

        val column_names = columnNames
        for (idx in column_names!!.indices) {
            val w = columnsWidth[idx]
            if (idx > 0) {
                paint.setColor(Color.LTGRAY)
                canvas.drawLine(
                    startColumnWidth.toFloat(),
                    yPos.toFloat(),
                    startColumnWidth.toFloat(),
                    yEnd.toFloat(),
                    paint
                )
            }
            startColumnWidth += w
        }
    }

    /**
     * adds the row data under corresponding headers
     * @param data Collection of data cell to be shown in respective colun
     */
    protected fun addRow(vararg data: CellObject) {
        // Each line is 30 points: with yRowStart 110 and currentLineNum 3 the row's baseline is
        // 200.
        var start_y = yRowStart + (currentLineNum) * 30

        // The row that triggers the break is drawn on the new page, not on the full one.
        if (start_y >= footerStartY) {
            //Reset Start Y location
            document.finishPage(page)
            page = document.startPage(pageInfo)
            // Raised before addHeaderFooterForContinuingPages so the new page's footer shows its
            // own number.
            numPages = numPages + 1
            start_y = 100
            yRowStart = start_y
            // Must be zeroed before addRowHeader runs again, since that method adds each width to
            // this sum.
            columnWidthSum = 0
            currentLineNum = 0
            addHeaderFooterForContinuingPages()
            // Repeats the column header at y 60 with height 35, which sets yRowStart to 110; the
            // value of 100 set just above is replaced by this.
            addRowHeader(this.columnNames, this.columnsWidth, this.totalRows, 60, 35,this.headerbackgorundColor)
            // currentLineNum is now 0, so this row starts right at the new yRowStart.
            start_y = yRowStart + (currentLineNum) * 30
            // Draws the dividers again from the bottom of the 60 to 95 header band down to the
            // footer line.
            DrawSwimLanes(95, footerStartY)
        }

        val canvas = page.canvas

        var tempSum = this.columnsWidth!!.sum()
        var tempStartColumnWidth = (PAGEWIDTH - tempSum)/2
        var startColumnWidth = tempStartColumnWidth
        var rowEndY = start_y
        var rowLines = 0

        // Cells map to columns by position, so data must not have more entries than columnsWidth.
        // An empty cell draws nothing but still moves x to the next column.
        data.forEachIndexed { index, cell ->
            val colWidth = this.columnsWidth!![index]
            if(cell.isEmpty) {
                startColumnWidth += colWidth
                return@forEachIndexed
            }
            val text = "${cell?.data}"
            var cellY = start_y

            // This sets the paint alignment. With no align the cell is centred, and TextXLoc
            // below follows the same alignment.
            val align: Align = cell.align ?: Align.CENTER

            paint.textAlign = align
            paint.color = cell.color
            if (cell.isBold) {
                paint.typeface = helper.getTypeFace(FontStyle.OPENSANSBOLD)
            } else {
                paint.typeface = helper.getTypeFace(FontStyle.OPENSANSREGULAR)
            }
            paint.textSize = 12.0f

            var textWidthToShow = text
            if (cell.isDate) {
                textWidthToShow = dateTimeHelper.FormatDateForReport(text, cell.isDailyDate)
            }


            // With the paint's textAlign set to match, x is the anchor: RIGHT is the column's
            // right edge minus rightMargin, CENTER is the middle, LEFT is the left edge plus
            // leftMargin. A column at x 100 that is 200 wide centres at 300.
            var textXLoc = 0
            if (cell.align == Align.RIGHT) {
                textXLoc = startColumnWidth + colWidth - cell.rightMargin
            }

            // This check uses the defaulted align, so a cell with no align is centred here.
            if (align == Align.CENTER) {
                textXLoc = (colWidth / 2) + startColumnWidth
            }

            if (cell.align == Align.LEFT) {
                textXLoc = startColumnWidth + cell.leftMargin
            }

            // Main text stays on the row baseline. The 9-point sub-lines go 12, 24, … points below
            // it, and each one adds one 30-point line to the row through rowLines.
            if (cell.subLines != null && !cell.subLines!!.isEmpty()) {
                canvas.drawText(textWidthToShow, textXLoc.toFloat(), start_y.toFloat(), paint)
                //Draw on multiple lines
                var currentDrawSubLineno = 1
                paint.textSize = 9.0f
                paint.setColor(cell.subLineColor)
                for (line in cell.subLines!!) {
                    var lineToShow = line
                    // Assumes about 6 points per character: in a 120-point column any sub-line
                    // longer than 20 characters is cut to 20 and followed by " ....".
                    val noOfCharToShow = colWidth / 6
                    if (line.length * 6 > colWidth) {
                        lineToShow =
                            line.substring(0, noOfCharToShow) + " ...." //fixed no. of character
                    }
                    canvas.drawText(
                        lineToShow,
                        textXLoc.toFloat(),
                        (12 * currentDrawSubLineno + start_y).toFloat(),
                        paint
                    )
                    ++currentDrawSubLineno
                    // Moves the row's lowest point down by 20 per sub-line, which places the
                    // separator line below them.
                    cellY += 20
                }
                // Restores the defaults so later cells do not inherit the sub-line size and
                // colour.
                paint.textSize = 12.0f
                paint.setColor(Color.BLACK)
                rowLines = maxOf(rowLines, cell.subLines!!.size)
            } else {
                // Integer division, so text wraps once its estimated width (9 points per
                // character) is at least twice the column width minus 20. For a 100-point column
                // that is 18 characters or more.
                if (((textWidthToShow.length * 9) / (colWidth - 20)) > 1) {
                    // Wrap long text into chunks of 21 characters
                    val arrayDeque: Queue<Char> = LinkedList<Char>()
                    // Line breaks become spaces, so a wrapped cell never starts an extra line of
                    // its own.
                    for (ch in textWidthToShow) {
                        if (ch != '\r' && ch != '\n') arrayDeque.add(ch)
                        else arrayDeque.add(' ')
                    }
                    while (!arrayDeque.isEmpty()) {
                        val chunk = StringBuilder()
                        for (j in 0 until 21) {
                            val element: Char? = arrayDeque.poll()
                            if (element != null) {
                                chunk.append(element)
                            }
                        }
                        // The first chunk lands 30 below the row baseline. Each chunk also adds a
                        // line to the row, so following rows move down by 30 per chunk.
                        cellY += 30
                        canvas.drawText(chunk.toString(), textXLoc.toFloat(), cellY.toFloat(), paint)
                        // rowLines ends up equal to the chunk count; 50 characters make 3 chunks
                        // at +30, +60 and +90.
                        rowLines = maxOf(rowLines, (cellY - start_y) / 30)
                    }
                } else {
                    canvas.drawText(textWidthToShow, textXLoc.toFloat(), start_y.toFloat(), paint);
                }
            }

            rowEndY = maxOf(rowEndY, cellY)
            startColumnWidth += colWidth
        }
        paint.color = Color.LTGRAY
        // The separator runs 10 points below the row's lowest baseline, from the table's left edge
        // to the page's right edge.
        var yloc = rowEndY + 10
        canvas.drawLine(
            tempStartColumnWidth.toFloat(),
            yloc.toFloat(),
            PAGEWIDTH.toFloat(),
            yloc.toFloat(),
            paint
        )
        // A row that wrapped into 3 chunks uses 4 lines, so the next row starts 120 points lower.
        currentLineNum += 1 + rowLines
    }

    private fun getFirstLineHeader(content: String): String {
        // Text before the first space, or the whole title when it has no space; in that case the
        // second line is empty.
        return TextUtils.split(content, " ")[0]
    }


    private fun getSecondLineHeader(content: String): String {
        val firstLineContent = TextUtils.split(content, " ")[0]
        // Removes every occurrence of the first word and keeps the leading space: "Entries Count"
        // gives " Count".
        return content.replace(firstLineContent, "")

    }


    /**
     * A bold row under the last one: the total label in the first column and the total in the
     * last.
     */
    fun DrawProductTotal(total: String) {
        // Needs columnsWidth from addRowHeader. With a single column both values go into the same
        // cell, so the total replaces the label.
        val cells = Array(columnsWidth!!.size) { CellObject.builder() }
        cells[0].setData(hdr_total).setAlign(Align.CENTER).setBold(true)
        cells[cells.size - 1].setData(total).setAlign(Align.CENTER).setBold(true)
        addRow(*cells)
    }

    /**
     * Draws the bitmap on the current page between the header and the footer, scaled to fit and
     * centred.
     */
    fun InsertBitmap(bitmap: Bitmap) {
        // Starts 20 points below the banner, at y 155. scale is the smaller of 555 / width and 647
        // / height, so a 1110 by 647 bitmap gets 0.5 and is drawn 555 by 323 from x 20. Smaller
        // bitmaps are enlarged the same way.
        val top = headerRectHeight + 20
        val scale = minOf((PAGEWIDTH - 40).toFloat() / bitmap.width, (pageHeight - 40 - top).toFloat() / bitmap.height)
        val width = (bitmap.width * scale).toInt()
        val left = (PAGEWIDTH - width) / 2
        page.canvas.drawBitmap(bitmap, null, Rect(left, top, left + width, top + (bitmap.height * scale).toInt()), paint)
    }

    /**
     * Finishes the current page, writes the PDF, then closes the document. Any exception is logged
     * and not rethrown, and the result is then an empty array. Drawing after this call is not
     * possible on the same document.
     */
    protected fun getDocumentBytes(): ByteArray {
        var documentBytes = ByteArray(0)
        try {
            document.finishPage(page)
            val myOutByteArray = ByteArrayOutputStream()
            try {
                document.writeTo(myOutByteArray)
                document.close()
                documentBytes = myOutByteArray.toByteArray()
            } catch (e: IOException) {
                e.printStackTrace()
                helper.LogException(e)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            helper.LogException(e)
        }
        return documentBytes
    }

    /**
     * Used only for pages that addRow opens: a 50-point band with grey "Continued.." text replaces
     * the full banner, leaving room for the column header at y 60.
     */
    private fun addHeaderFooterForContinuingPages() {
        val canvas = page.canvas

        //Header
        paint.color = footerBackgroundColor
        canvas.drawRect(0f, 0f, PAGEWIDTH.toFloat(), 50f, paint)
        paint.typeface = helper.getTypeFace(FontStyle.BOLD)
        paint.textSize = 15.0f
        paint.color = Color.GRAY
        canvas.drawText("Continued..", 25.0f, 25.0f, paint)

        //Footer
        drawFooter(numPages)

    }

    /**
     * A 20-point band across the page bottom (y 822 to 842), with the footer text at x 10 and the
     * page number at x 545. Both use whatever textAlign addRow last set on the shared paint.
     */
    fun drawFooter(pageno: Int) {
        val reportFooterText   =  context.getString(R.string.report_footer)
        val canvas = page.canvas
        val gap = 20
        paint.color = footerBackgroundColor
        canvas.drawRect(
            0f,
            (pageHeight) - gap.toFloat(),
            PAGEWIDTH.toFloat(),
            (pageHeight).toFloat(),
            paint
        )
        paint.color = Color.WHITE
        paint.typeface = helper.getTypeFace(FontStyle.OPENSANSBOLD)
        paint.textSize = 10.0f
        canvas.drawText(
            reportFooterText,
           10f,
            pageHeight.toFloat() - 5,
            paint
        )

        canvas.drawText("Page : " + pageno, (PAGEWIDTH - 50).toFloat(), pageHeight.toFloat() - 5, paint)
    }

    /**
     * In footer mode s is drawn at the footer text's own position, x 10 and baseline 837.
     * Otherwise it goes in the banner at baseline 115. With "*" only the first two parts are
     * drawn, at 115 and 125.
     */
    protected fun ShowLegend(s: String, showInfooter: Boolean) {
        val canvas = page.canvas
        if (showInfooter) {
            paint.color = Color.WHITE
            paint.typeface = helper.getTypeFace(FontStyle.OPENSANSBOLD)
            paint.textSize = 11.0f
            canvas.drawText(s, 10f, pageHeight.toFloat() - 5, paint)
        } else {
            paint.color = Color.WHITE
            if(s.contains("*")) {
                val legends = Splitter.on("*").splitToList(s)
                paint.textSize = 12.0f
                canvas.drawText(legends[0] ?: "", 25.0f, 115.0f, paint)
                paint.textSize = 12.0f
                canvas.drawText(legends[1] ?: "", 25.0f, 125.0f, paint)
            } else {
                paint.textSize = 12.0f
                canvas.drawText(s, 25.0f, 115.0f, paint)
            }

        }
    }


    //endregion
}
