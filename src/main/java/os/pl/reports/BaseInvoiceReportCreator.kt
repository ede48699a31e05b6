/*
 * Draws an invoice or quotation onto an Android PdfDocument whose pages are 595 by 842 points, and
 * returns the finished file as bytes. init injects dependencies, opens page one and loads column
 * header labels. setTemplate must run before any drawing method, because each one reads the
 * lateinit templateMetaData. A typical pass draws the header, the row header, the line items
 * through addPage, the swimlanes, the footer and the payment info, calls addNewPage between pages,
 * and may append a closing page with addQRCodeForApp. All methods draw on the single open page and
 * share one mutable Paint, so every draw uses whatever style the previous step left on it.
 */
package os.pl.reports

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caverock.androidsvg.SVG
import com.e8.common.SystemUtil
import com.e8.common.enums.FontStyle
import com.e8.data.LedgerDb
import com.e8.dtos.reports.CellObject
import com.e8.dtos.reports.InvoicePOTemplate
import com.e8.dtos.reports.TemplateMetaData
import com.e8.entities.dbEntities.CustomFieldComposite
import com.e8.entities.dbEntities.InvoiceItem
import com.e8.entities.dbEntities.PaymentInfo
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException

import data.HttpHelper

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ExecutionException

import javax.inject.Inject

import org.apache.commons.lang3.StringUtils

import os.AppSettingsHelper
import os.DateTimeHelper
import os.FileHelper
import os.Helper
import os.NumberFormatHelper
import os.PLImageHelper
import os.QRCodeHelpers.QrEncoder
import os.ReportHelper
import os.pokledlite.Invoice.view.PrintInvoiceEvent
import os.pokledlite.PLApplication
import os.pokledlite.R

/**
 * Open base class whose drawing methods all work on the one PdfDocument and current page held in
 * its fields.
 */
open class BaseInvoiceReportCreator {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var helper: Helper
    @Inject
    lateinit var httpHelper: HttpHelper

    @Inject
    lateinit var systemUtil: SystemUtil

    @Inject
    lateinit var appSettingsHelper: AppSettingsHelper
    @Inject
    lateinit var PLImageHelper: PLImageHelper

    @Inject
    lateinit var reportHelper: ReportHelper

    @Inject
    lateinit var dateTimeHelper: DateTimeHelper
    @Inject
    lateinit var numberFormatHelper: NumberFormatHelper

    @Inject
    lateinit var ledgerDb: LedgerDb

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var fileHelper: FileHelper
    /**
     * Serial number for line items. addPage is its only writer, and it never resets it, so
     * numbering carries on across pages and calls.
     */
    private var currentLineNum = 0
    var currentInvoicePOTemplate: InvoicePOTemplate? = null
    /**
     * When true, createGridLines overlays a 20-point coordinate grid on pages as they are set up.
     */
    var isGridLinesShown = false
    private var totalRows = 0
    var noofRows = 0
    var totalPages = 1

    /**
     * Assigned only by setTemplate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var templateMetaData: TemplateMetaData
    var document: PdfDocument = PdfDocument()
    /**
     * Both lists are set by addRowHeader and later read by addInvoiceRow and DrawSwimlanes.
     */
    var columnNames: List<String> = emptyList()
    var columnsWidth: List<Int> = emptyList()
    /**
     * Column header labels. They are replaced from string resources in init.
     */
    var hdr_slno: String = ""
    var hdr_amount: String = ""
    var hdr_date: String = ""
    var hdr_particulars: String = ""
    var hdr_pi: String = ""
    var hdr_unitprice: String = ""
    var hdr_qty: String = ""

    /**
     * 595 by 842 points is A4 in PDF units. Every full-width divider and the grid bounds use these
     * two values.
     */
    private val PAGEWIDTH = 595
    private val PAGEHEIGHT = 842
    var columnWidthSum = 0
    /**
     * Built once with page number 1, and reused by every later startPage call.
     */
    private var pageInfo: PdfDocument.PageInfo
    /**
     * The page that is open right now. PdfDocument allows only one open page, so each replacement
     * is preceded by finishPage.
     */
    var page: PdfDocument.Page
    /**
     * One Paint for all drawing. Its colour, size, typeface, alignment and stroke stay set until a
     * later call changes them.
     */
    var paint: Paint

    /**
     * Injection has to come first, because the string lookups below read the injected context.
     */
    init {
        val activityComponent = PLApplication.components.activityComponent
        activityComponent?.inject(this)
        pageInfo = PdfDocument.PageInfo.Builder(PAGEWIDTH, PAGEHEIGHT, 1).create()
        // Page one is opened immediately, so drawing methods can be called right after
        // construction and setTemplate.
        page = document.startPage(pageInfo)
        paint = Paint()
        //get string sources for Invoice
        hdr_slno = context.getString(R.string.rpt_slno)
        hdr_amount = context.getString(R.string.sd_e_amount)
        hdr_date = context.getString(R.string.ui_date)
        hdr_particulars = context.getString(R.string.ui_particulars)
        hdr_qty = context.getString(R.string.rpt_qty)
        hdr_unitprice = context.getString(R.string.price)
        hdr_pi = context.getString(R.string.inv_pi_name)
    }

    /**
     * Builds a new map on every read, looking each font up through ResourcesCompat again.
     * addRowHeader and getMarginCorrectedValue read it once per cell.
     */
    val typeFaces: HashMap<FontStyle, Typeface?>
        get() {
            val fontStoreRegular = ResourcesCompat.getFont(context, R.font.poppins)
            val fontStoreBold = ResourcesCompat.getFont(context, R.font.poppins_bold)

            val typeFaces = HashMap<FontStyle, Typeface?>()
            // DEFAULT and OPENSANSREGULAR share the regular face, OPENSANSBOLD and BOLD share the
            // bold face, and LIGHT uses the thin face.
            typeFaces[FontStyle.DEFAULT] = fontStoreRegular
            typeFaces[FontStyle.OPENSANSBOLD] = fontStoreBold
            typeFaces[FontStyle.OPENSANSREGULAR] = fontStoreRegular
            typeFaces[FontStyle.LIGHT] =
                ResourcesCompat.getFont(context, R.font.poppins_thin)
            typeFaces[FontStyle.MEDIUM] =
                ResourcesCompat.getFont(context, R.font.poppins_medium)
            typeFaces[FontStyle.BOLD] = fontStoreBold
            typeFaces[FontStyle.EXTRABOLD] =
                ResourcesCompat.getFont(context, R.font.poppins_extrabold)
            return typeFaces
        }

    /**
     * Decodes a base64 SVG string and renders it as the background of the current page. Call it
     * before other drawing, or it paints over earlier content.
     */
    fun setPageBackground(pageBackground: String) {
        try {
            val background = SVG.getFromString(systemUtil.getStringFromBase64(pageBackground))
            // AndroidSVG reports a documentWidth of -1 when the SVG has no width. In that case the
            // white fill and the render are both skipped.
            if (background.documentWidth != -1f) {
                page.canvas.drawRGB(255, 255, 255)
                background.renderToCanvas(page.canvas)
            }
            // Runs whether or not the background was drawn, but is skipped if decoding or parsing
            // threw.
            createGridLines(page.canvas)
        } catch (e: Exception) {
            // Any failure is logged and swallowed, and the page keeps whatever was drawn on it
            // already.
            helper.LogException(e)
        }
    }

    /**
     * Stores the template and hands its metadata the font map and this class's Paint, so the
     * metadata and this class style one shared Paint.
     */
    fun setTemplate(invoicePOTemplate: InvoicePOTemplate) {
        currentInvoicePOTemplate = invoicePOTemplate
        templateMetaData = invoicePOTemplate.metadata
        templateMetaData.typeFaces = typeFaces
        templateMetaData.paint = paint
    }

    /**
     * invoiceOrQuote 0 selects invoice labels and 1 selects quotation labels. Any other value
     * leaves the three labels as empty strings, which are still drawn. Every element is placed at
     * a marker from applyPaintStyle, and any element whose marker comes back null is left out.
     */
    fun PrepareHeader(
        invoiceOrQuote: Int,
        customername: String,
        customeraddress: String,
        customerphonenumber: String,
        refnumberValue: String
    ) {
        var _invoice = ""
        var _invoiceto = ""
        var _invoicenumber = ""
        when (invoiceOrQuote) {
            0 -> {
                _invoice = context.getString(R.string.rpt_invoice).uppercase(
                    Locale.getDefault()
                )
                _invoiceto = context.getString(R.string.rpt_invoiceto).uppercase(
                    Locale.getDefault()
                )
                _invoicenumber = context.getString(R.string.rpt_invoicenumber).uppercase(
                    Locale.getDefault()
                )
            }
            1 -> {
                _invoice = context.getString(R.string.qutation_header).uppercase(
                    Locale.getDefault()
                )
                _invoiceto = context.getString(R.string.qutation_header_to).uppercase(
                    Locale.getDefault()
                )
                _invoicenumber = context.getString(R.string.qutation_number).uppercase(
                    Locale.getDefault()
                )
            }
        }
        val canvas = page.canvas
        //Add Profile picture if exists
        val profileImageFile = fileHelper.GetDefaultBusinessProfileImage()
        // Glide's submit().get() blocks the calling thread until the circle-cropped bitmap is
        // decoded. The bitmap is then scaled into the template's logo rectangle.
        if (profileImageFile != null) {
            try {
                val profileBitMap =
                    Glide.with(context).asBitmap().load(profileImageFile).circleCrop().submit().get()
                canvas.drawBitmap(
                    profileBitMap,
                    Rect(0, 0, profileBitMap.width, profileBitMap.height),
                    Rect(
                        templateMetaData.logoLeft,
                        templateMetaData.logoTop,
                        templateMetaData.logoRight,
                        templateMetaData.logoBottom
                    ),
                    paint
                )
            } catch (e: ExecutionException) {
                // A failed load is logged, and the header is drawn without a picture.
                helper.LogException(e)
                e.printStackTrace()
            } catch (e: InterruptedException) {
                helper.LogException(e)
                e.printStackTrace()
            }
        }
        //Add Invoice Text
        var marker = templateMetaData.applyPaintStyle("header")
        if (marker != null) canvas.drawText(_invoice, marker.x, marker.y, paint)

        //Add Business details
        marker = templateMetaData.applyPaintStyle("business")
        if (marker != null) canvas.drawText(
            StringUtils.capitalize(appSettingsHelper.getCurrentBusinessName()),
            marker.x,
            marker.y,
            paint
        )
        // When there are no business details, the GST, address and contact lines are all skipped.
        val bModel = appSettingsHelper.getCurrentBusinessDetails()
        if (bModel != null) {
            //Business: GST number
            marker = templateMetaData.applyPaintStyle("gst")
            // The GST line is drawn only when the number is present and non-empty.
            if (marker != null && bModel.businessData != null && bModel.businessData!!.gst != null && bModel.businessData!!.gst!!
                    .isNotEmpty()
            ) canvas.drawText(
                context.getString(R.string.gst_no) + " " + bModel.businessData!!.gst,
                marker.x,
                marker.y,
                paint
            )

            //Business: Address
            var add = bModel.address
            if (add != null) {
                val address = add.GetFullAddress()
                if (address != null && address.isNotEmpty()) {
                    marker = templateMetaData.applyPaintStyle("addressFrom")
                    if (marker != null) canvas.drawText(address, marker.x, marker.y, paint)
                }
            }

            //Business Contact details: email, phone
            val contact = bModel.contactDetails
            if (contact != null) {
                // Reuses the addressFrom marker and stacks email and secondary phone 15 and 30
                // points below the address. For example, with marker y 120 the lines fall at 120,
                // 135 and 150.
                marker = templateMetaData.applyPaintStyle("addressFrom")
                if (marker != null) {
                    canvas.drawText(contact.email!!, marker.x, marker.y + 15, paint)
                    canvas.drawText(contact.secondaryPhone!!, marker.x, marker.y + 30, paint)
                }
            }
        }

        //Add Recipient details
        marker = templateMetaData.applyPaintStyle("invoiceto")
        if (marker != null) canvas.drawText(_invoiceto, marker.x, marker.y, paint)
        marker = templateMetaData.applyPaintStyle("customername")
        if (marker != null) canvas.drawText(customername, marker.x, marker.y, paint)
        marker = templateMetaData.applyPaintStyle("address")
        if (marker != null) canvas.drawText(customeraddress, marker.x, marker.y, paint)
        marker = templateMetaData.applyPaintStyle("phone")
        if (marker != null) canvas.drawText(customerphonenumber, marker.x, marker.y, paint)

        //Add invoice parameters
        marker = templateMetaData.applyPaintStyle("invoicenumber")
        if (marker != null) canvas.drawText(_invoicenumber, marker.x, marker.y, paint)

        //Add Invoice Date
        marker = templateMetaData.applyPaintStyle("invoicedate")
        // Draws the date label. The date value drawn below is always today's system date, not a
        // value passed in.
        if (marker != null) canvas.drawText(hdr_date, marker.x, marker.y, paint)

        //Add Invoice Number + value
        marker = templateMetaData.applyPaintStyle("invoicenumberval")
        if (marker != null) canvas.drawText(refnumberValue, marker.x, marker.y, paint)

        //Add Invoice Date + Value
        marker = templateMetaData.applyPaintStyle("invoicedateval")
        if (marker != null) canvas.drawText(
            dateTimeHelper.getFormattedDate(dateTimeHelper.getSystemDate()),
            marker.x,
            marker.y,
            paint
        )
    }

    /**
     * Chooses first-page or continuation-page positions for the header text and its top and bottom
     * rules, then draws both rules across the full page width.
     */
    fun addInvoiceRowHeader(
        headers: List<String>,
        isFirstPageHeader: Boolean
    ) {
        val columnsWidth = templateMetaData.columnWidths
        val textY = if (isFirstPageHeader) templateMetaData.columnBarY else templateMetaData.columnBarSecondPageY
        val topLineY =
            if (isFirstPageHeader) templateMetaData.headerTopLine else templateMetaData.headerTopLineSecondPage
        val bottomLineY =
            if (isFirstPageHeader) templateMetaData.headerBottomLine else templateMetaData.headerBottomLineSecondPage
        // Stores columnNames and columnsWidth, which addInvoiceRow and DrawSwimlanes read later.
        // So a header row has to be added before rows or swimlanes are drawn. `textY` is passed as
        // the text baseline y.
        addRowHeader(headers, columnsWidth, textY)
        // Both rules are drawn in the header text colour.
        paint.color = Color.parseColor(templateMetaData.columnHeaderTextColor)
        val canvas = page.canvas
        canvas.drawLine(0f, topLineY.toFloat(), PAGEWIDTH.toFloat(), topLineY.toFloat(), paint)
        canvas.drawLine(0f, bottomLineY.toFloat(), PAGEWIDTH.toFloat(), bottomLineY.toFloat(), paint)
    }

    /**
     * Draws each header centred in its own column, with columns laid out left to right from x 0
     * using the template's widths.
     */
    private fun addRowHeader(headers: List<String>, columnsWidth: List<Int>, y: Int) {
        columnNames = headers
        this.columnsWidth = columnsWidth
        // Kept so callers can know the total table width.
        columnWidthSum = columnsWidth.sum()
        val canvas = page.canvas
        if (templateMetaData.columnHeaderTextColor != null) paint.color =
            Color.parseColor(templateMetaData.columnHeaderTextColor)
        paint.setTextSize(templateMetaData.headerFontSize)
        paint.setTypeface(typeFaces[FontStyle.MEDIUM])
        var xOffset = 0
        for (i in headers.indices) {
            val columnWidth = columnsWidth[i]
            val header = headers[i]
            // Estimates 10 points per character. A header longer than its column is split into its
            // first word and the rest. For example, "Unit Price" (10 characters, estimated 100) in
            // an 80-point column becomes "Unit" and " Price", with the first line at xOffset + 40
            // - 16.
            if (header.length * 10 > columnWidth) {
                // A header with no space yields the whole text as its first line and an empty
                // second line, so it is just drawn half a line higher.
                val firstLine = getFirstLineHeader(header)
                val secondLine = getSecondLineHeader(header)
                val xLoc = xOffset + columnWidth / 2 - firstLine.length * 4
                val xLoc1 = xOffset + columnWidth / 2 - secondLine.length * 4
                // The two lines are centred on the header baseline, so both stay inside the
                // header band.
                canvas.drawText(firstLine, xLoc.toFloat(), y.toFloat() - paint.fontSpacing / 2, paint)
                canvas.drawText(secondLine, xLoc1.toFloat(), y.toFloat() + paint.fontSpacing / 2, paint)
            } else {
                // Placed at the column centre x. Exact placement depends on the Paint's current
                // text alignment, which this method does not set.
                canvas.drawText(
                    header,
                    (xOffset + columnWidth / 2).toFloat(),
                    y.toFloat(),
                    paint
                )
                Log.d(TAG, "addRowHeader: $xOffset")
            }
            // Advances to the next column's left edge.
            xOffset += columnWidth
        }
    }

    /**
     * Lays out up to three fields per row inside a fixed grey rounded band. With no fields,
     * nothing at all is drawn.
     */
    fun addCustomFields(customFields: List<CustomFieldComposite>) {
        if (customFields.isEmpty()) return
        val canvas = page.canvas
        paint.color = Color.parseColor("#F1F1F1")
        //draw gray bg
        canvas.drawRoundRect(RectF(35f, 175f, 560f, 215f), 8f, 8f, paint)
        // The sig marker is used only to style the text. If it is missing, the method returns
        // after drawing the band.
        var marker = templateMetaData.applyPaintStyle("sig")
        if (marker == null) return
        for (i in customFields.indices) {
            // The x position is 40 + 595 * i / 3, giving 40, 238 and 436 for the top row at y 188.
            // Index 3 onward repeats those x positions on the bottom row at y 203.
            if (i < 3)  //first 3 fields in top row
                canvas.drawText(
                    customFields[i].metadata.name + ": " + customFields[i].values.value,
                    (40 + PAGEWIDTH * i / 3).toFloat(),
                    188f,
                    paint
                ) else  //remaining fields in bottom row
                canvas.drawText(
                    customFields[i].metadata.name + ": " + customFields[i].values.value,
                    (40 + PAGEWIDTH * (i - 3) / 3).toFloat(),
                    203f,
                    paint
                )
        }
    }

    /**
     * Draws the given items as consecutive rows, lineHeight apart, from the first-page or
     * continuation start y. For example, a start of 300 with lineHeight 20 gives rows at 300, 320
     * and 340. It never starts a new page, so the caller must split items per page and call
     * addNewPage in between.
     */
    fun addPage(lineitems: List<InvoiceItem>, isFirstPage: Boolean) {
        var lineitemStartY =
            if (isFirstPage) templateMetaData.lineitemStartY else templateMetaData.lineitemStartSecondPageY
        for (lineitem in lineitems) {
            currentLineNum++
            addInvoiceRow(
                CellObject.builder().setAlign(Paint.Align.CENTER)
                    .setData(currentLineNum),
                CellObject.builder().setData(lineitem.title).setAlign(Paint.Align.LEFT)
                    .setLeftMargin(15),
                CellObject.builder().setData(lineitem.quantity).setAlign(Paint.Align.CENTER),
                CellObject.builder().setData(lineitem.price).setAlign(Paint.Align.CENTER)
                    .setRightMargin(5),
                CellObject.builder().setRightMargin(15).setAlign(Paint.Align.RIGHT)
                    .setData(
                        lineitem.calc_total_cost.toString() + " " + appSettingsHelper.appSettings
                            ?.CURRENCYSYMBOL
                    ),
                isFirstPage,
                lineitemStartY
            )
            // Only the local y advances. The next call restarts from the template start y.
            lineitemStartY += templateMetaData.lineHeight
        }
    }

    /**
     * Draws five cells at the widths stored by addRowHeader, so a header row with at least five
     * widths must already be added. Otherwise indexing columnsWidth throws
     * IndexOutOfBoundsException.
     */
    fun addInvoiceRow(
        slno: CellObject,
        particulars: CellObject,
        qty: CellObject,
        unitprice: CellObject,
        amount: CellObject,
        isFirstPage: Boolean,
        y: Int
    ) {
        var xOffsetStart =
            if (isFirstPage) templateMetaData.columnBarX else templateMetaData.columnBarSecondPageX
        val canvas = page.canvas
        val sl_nowidth = columnsWidth[0]
        val part_width = columnsWidth[1]
        val qty_width = columnsWidth[2]
        val unitprice_width = columnsWidth[3]
        val total_width = columnsWidth[4]
        // The x argument is evaluated before drawText runs, so the alignment, colour, size and
        // font that getMarginCorrectedValue sets apply to this cell's text.
        canvas.drawText(slno.data.toString(), getMarginCorrectedValue(xOffsetStart, sl_nowidth, slno), y.toFloat(), paint)
        xOffsetStart += sl_nowidth
        canvas.drawText(particulars.data.toString(), getMarginCorrectedValue(xOffsetStart, part_width, particulars), y.toFloat(), paint)
        xOffsetStart += part_width
        canvas.drawText(qty.data.toString(), getMarginCorrectedValue(xOffsetStart, qty_width, qty), y.toFloat(), paint)
        xOffsetStart += qty_width
        canvas.drawText(unitprice.data.toString(), getMarginCorrectedValue(xOffsetStart, unitprice_width, unitprice), y.toFloat(), paint)
        xOffsetStart += unitprice_width
        canvas.drawText(amount.data.toString(), getMarginCorrectedValue(xOffsetStart, total_width, amount), y.toFloat(), paint)
        //Draw divider
        paint.color = Color.LTGRAY
        canvas.drawLine(
            0f, (y + 5).toFloat(), PAGEWIDTH.toFloat(),
            (y + 5).toFloat(), paint
        )
    }

    /**
     * Returns the x anchor for a cell and sets the Paint's alignment to match. For a column at 100
     * with width 80: LEFT with margin 15 gives 115, CENTER gives 140, RIGHT with margin 15 gives
     * 165. The else branch exists only because when needs it, since Paint.Align has just these
     * three values.
     */
    private fun getMarginCorrectedValue(xOffset: Int, Columnwidth: Int, cellObject: CellObject): Float {
        paint.setTextAlign(cellObject.align)
        paint.color = Color.parseColor("#2D2E2E")
        paint.setTextSize(templateMetaData.lineFontSize)
        paint.setTypeface(typeFaces[FontStyle.DEFAULT])
        var margincorrectedX = xOffset
        when (cellObject.align) {
            Paint.Align.LEFT -> margincorrectedX += cellObject.leftMargin
            Paint.Align.CENTER -> margincorrectedX += Columnwidth / 2
            Paint.Align.RIGHT -> margincorrectedX = xOffset + Columnwidth - cellObject.rightMargin
            else -> {}
        }
        return margincorrectedX.toFloat()
    }

    /**
     * Draws totals, labels, the signature box and the payment-info background. The grey rectangle
     * is drawn first, so AddPaymentInfo must run after this, or the rectangle covers its text.
     */
    fun PrepareInvoiceFooter(
        event: PrintInvoiceEvent,
        subtotal: String?,
        tax: String?,
        discount: String?,
        total: String?
    ) {
        val canvas = page.canvas

        //Draw PI details
        var marker = templateMetaData.applyPaintStyle("pi")
        if (marker != null) {
            // The band runs from 20 above to 120 below the pi marker, inset 5 points from each
            // page edge.
            paint.color = Color.parseColor("#F1F1F1")
            //draw gray bg
            canvas.drawRoundRect(
                5f, (marker.y - 20), (PAGEWIDTH - 5).toFloat(),
                (marker.y + 120), 10f, 10f, paint
            )
        }
        //Add Invoice Footer texts
        marker = templateMetaData.applyPaintStyle("subtotal")
        if (marker != null) canvas.drawText(
            context.getString(R.string.rpt_inv_footer_total),
            marker.x,
            marker.y,
            paint
        )
        marker = templateMetaData.applyPaintStyle("discount")
        if (marker != null) {
            // Strips parentheses and minus signs from the label, then adds a leading "- " and the
            // rate. For example, a label "Discount (-)" with rate 5 becomes "- Discount  5 %".
            val discount_string = context.getString(R.string.rpt_inv_footer_dis)
            canvas.drawText(
                "- " + discount_string.replace("(", "", false)
                    .replace(")", "", false).replace("-", "", false) + " " + event.discountRate + " %",
                marker.x,
                marker.y,
                paint
            )
        }
        marker = templateMetaData.applyPaintStyle("tax")
        if (marker != null) {
            val tax_string = context.getString(R.string.rpt_inv_footer_tax)
            canvas.drawText(
                "+ " + tax_string.replace("(", "", false).replace(")", "", false)
                    .replace("+", "", false) + " " + event.taxRate + " %",
                marker.x,
                marker.y,
                paint
            )
        }
        marker = templateMetaData.applyPaintStyle("advamount")
        // The advance label and value are drawn only when the advance amount is above zero.
        if (marker != null && event.advanceAmount > 0) {
            canvas.drawText(
                "- " + context.getString(R.string.advance_amount),
                marker.x,
                marker.y,
                paint
            )
        }
        marker = templateMetaData.applyPaintStyle("advamountval")
        if (marker != null && event.advanceAmount > 0) {
            canvas.drawText(
                numberFormatHelper.getFormattedAmountWithSymbol(event.advanceAmount),
                marker.x,
                marker.y,
                paint
            )
        }
        marker = templateMetaData.applyPaintStyle("sig")
        if (marker != null) canvas.drawText(
            context.getString(R.string.rpt_inv_footer_sig),
            marker.x,
            marker.y,
            paint
        )
        //Draw Signature Box
        val SIZE = 150
        marker = templateMetaData.applyPaintStyle("sigval")
        if (marker != null) {
            paint.strokeWidth = 1f
            canvas.drawRoundRect(
                RectF(
                    marker.x - 1, marker.y - 1, marker.x + (SIZE + 1), marker
                        .y + 41
                ), 5f, 5f, paint
            )
            // The signature is stretched into 150 by 40 whatever its own aspect ratio.
            if (event.signature != null) canvas.drawBitmap(
                event.signature!!, Rect(
                    0, 0, event.signature!!.width
                    , event
                        .signature!!
                        .height
                ), Rect(
                    marker.x.toInt(), marker.y.toInt(), (marker.x + SIZE).toInt(), (marker.y + 40).toInt()
                ), paint
            )
        }

        //Draw calculated values
        marker = templateMetaData.applyPaintStyle("subtotalval")
        // Each value is read with !!, so it must be non-null whenever its marker exists, or a
        // NullPointerException is thrown.
        if (marker != null) canvas.drawText(subtotal!!, marker.x, marker.y, paint)
        marker = templateMetaData.applyPaintStyle("discountval")
        if (marker != null) canvas.drawText(discount!!, marker.x, marker.y, paint)
        marker = templateMetaData.applyPaintStyle("taxval")
        if (marker != null) canvas.drawText(tax!!, marker.x, marker.y, paint)
        //Draw totals
        marker = templateMetaData.applyPaintStyle("totalval")
        if (marker != null) canvas.drawText(total!!, marker.x, marker.y, paint)
        marker = templateMetaData.applyPaintStyle("total")
        if (marker != null) canvas.drawText(
            context.getString(R.string.ui_total).uppercase(Locale.getDefault()),
            marker.x,
            marker.y,
            paint
        )
    }

    /**
     * Draws a vertical grey line at each column's left edge, starting from x 0, then one
     * horizontal line closing the table. endY = rowsCount * lineHeight + startY + lineHeight, so 3
     * rows, lineHeight 20 and start 280 end at 360. It loops over columnNames, so the width list
     * passed in needs at least that many entries.
     */
    fun DrawSwimlanes(columnsWidth: List<Int>, multipage: Boolean = false, rowsCount: Int) {
        var startY =
            if (!multipage) templateMetaData.swimlaneTopY else templateMetaData.swimlaneTopSecondY
        val endY = rowsCount * templateMetaData.lineHeight + startY + templateMetaData.lineHeight
        var startx = 0f
        val canvas = page.canvas
        for (i in columnNames.indices) {
            val columnWidth = columnsWidth[i]
            paint.color = Color.LTGRAY
            canvas.drawLine(startx, startY.toFloat(), startx, endY.toFloat(), paint)
            startx += columnWidth.toFloat()
        }
        canvas.drawLine(0f, endY.toFloat(), PAGEWIDTH.toFloat(), endY.toFloat(), paint)
    }

    /**
     * Finishes the open page, writes the whole document and closes it, so it must be the last
     * call. No page can be added afterwards. If writing or finishing fails, the error is logged
     * and an empty array is returned.
     */
    protected fun getDocumentBytes(): ByteArray {
        var attBytes = ByteArray(0)
        try {
            document.finishPage(page)
            val baos = ByteArrayOutputStream()
            try {
                document.writeTo(baos)
                document.close()
                attBytes = baos.toByteArray()
            } catch (e: IOException) {
                e.printStackTrace()
                helper.LogException(e)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            helper.LogException(e)
        }
        return attBytes
    }

    /**
     * The page just finished keeps its content. The new page starts blank except for the optional
     * grid, so backgrounds and headers must be drawn again by the caller.
     */
    fun addNewPage() {
        document.finishPage(page)
        page = document.startPage(pageInfo)
        createGridLines(page.canvas)
    }

    /**
     * TextUtils.split treats the separator as a regular expression. Here it returns the text
     * before the first space, for example "Unit" from "Unit Price".
     */
    private fun getFirstLineHeader(header: String): String {
        return TextUtils.split(header, " ")[0]
    }

    /**
     * Removes every occurrence of the first word and keeps the leading space, so "Unit Price"
     * gives " Price".
     */
    private fun getSecondLineHeader(header: String): String {
        val firstLine = getFirstLineHeader(header)
        return header.replace(firstLine, "", false)
    }

    /**
     * Draws the payment heading, then type, account number, branch and institution, each only when
     * both the value and its marker exist. A null paymentPojo still draws the heading.
     */
    protected fun AddPaymentInfo(paymentPojo: PaymentInfo?) {
        val canvas = page.canvas
        //Draw Payment Info
        var marker = templateMetaData.applyPaintStyle("pi")
        if (marker != null) {
            canvas.drawText(hdr_pi.uppercase(Locale.getDefault()), marker.x, marker.y, paint)
        }
        marker = templateMetaData.applyPaintStyle("pitype")
        if (marker != null && paymentPojo != null) {
            if (paymentPojo.paymentType != null) {
                canvas.drawText(paymentPojo.paymentType!!, marker.x, marker.y, paint)
            }
        }
        if (paymentPojo != null) {
            if (paymentPojo.accountnumber != null) {
                marker = templateMetaData.applyPaintStyle("pinumber")
                if (marker != null) {
                    canvas.drawText(paymentPojo.accountnumber!!, marker.x, marker.y, paint)
                }
            }
        }
        if (paymentPojo != null) {
            if (paymentPojo.branch != null) {
                marker = templateMetaData.applyPaintStyle("pibranch")
                if (marker != null) {
                    canvas.drawText(paymentPojo.branch!!, marker.x, marker.y, paint)
                }
            }
        }
        if (paymentPojo != null) {
            if (paymentPojo.institutionname != null) {
                marker = templateMetaData.applyPaintStyle("piinst")
                if (marker != null) {
                    canvas.drawText(paymentPojo.institutionname!!, marker.x, marker.y, paint)
                }
            }
        }
    }

    /**
     * Finishes the current page and draws a closing page with fixed positions. Call it after the
     * last content page and before getDocumentBytes.
     */
    fun addQRCodeForApp() {
        try {
            document.finishPage(page)
            page = document.startPage(pageInfo)
            paint.textSize = 11f
            paint.color = Color.GRAY
            page.canvas.drawLine(50f, 100f, (PAGEWIDTH - 50).toFloat(), 100f, paint)
            page.canvas.drawRoundRect(RectF(50f, 150f, 194f, 294f), 5f, 5f, paint)
            // Encodes at size 100, then the bitmap is scaled into the 140-point square inside the
            // 144-point rounded frame drawn above.
            val encoder = QrEncoder(
                "https://play.google.com/store/apps/details?id=os.pokledlite", Bundle(), "TEXT_TYPE",
                BarcodeFormat.QR_CODE.toString(), 100
            )
            val bitmap = encoder.encodeAsBitmap()
            page.canvas.drawBitmap(
                bitmap, Rect(0, 0, bitmap.width, bitmap.height),
                Rect(52, 152, 192, 292), paint
            )
            page.canvas.drawText(
                context.getString(R.string.scan_qrcode_todownaload),
                52f,
                310f, paint
            )
            page.canvas.drawText(
                context.getString(R.string.invoice_appinfo_page),
                52f,
                (310f + 20), paint
            )
            paint.color = Color.LTGRAY
            //Add app logo
            val logo = Glide.with(context).asBitmap().load(R.drawable.ic_icon)
                .apply(RequestOptions().override(50, 50)).submit().get()
            page.canvas.drawBitmap(
                logo, Rect(0, 0, logo.width, logo.height),
                Rect(PAGEWIDTH - 100, 40, PAGEWIDTH - 50, 90), paint
            )
            page.canvas.drawLine(
                50f, (PAGEHEIGHT - 100).toFloat(), (PAGEWIDTH - 50).toFloat(),
                (PAGEHEIGHT - 100).toFloat(), paint
            )
            if (isGridLinesShown) createGridLines(page.canvas)
        } catch (e: WriterException) {
            e.printStackTrace()
            helper.LogException(e)
        } catch (e: InterruptedException) {
            e.printStackTrace()
            helper.LogException(e)
        } catch (e: ExecutionException) {
            e.printStackTrace()
            helper.LogException(e)
        }
    }

    /**
     * When enabled, draws lines every 20 points in both directions, labelled with their
     * coordinates: x values along y 240 and y values at x 10. It leaves the Paint at text size 8
     * and stroke width 0.5 for later drawing.
     */
    fun createGridLines(canvas: Canvas) {
        if (isGridLinesShown) {
            paint.color = Color.LTGRAY
            paint.textSize = 8f
            paint.strokeWidth = 0.5f
            var x = 0
            while (x < PAGEWIDTH) {
                val text = x.toString()
                canvas.drawText(text, x.toFloat(), 240f, paint)
                canvas.drawLine(x.toFloat(), 0f, x.toFloat(), PAGEHEIGHT.toFloat(), paint)
                x += 20
            }
            var y = 0
            while (y < PAGEHEIGHT) {
                val text = y.toString()
                canvas.drawText(text, 10f, (y.toFloat()), paint)
                canvas.drawLine(0f, y.toFloat(), PAGEWIDTH.toFloat(), y.toFloat(), paint)
                y += 20
            }
        }
    }

    companion object {
        /**
         * Log tag used by addRowHeader's debug output.
         */
        private const val TAG = "BaseReportCreator"
    }
}
