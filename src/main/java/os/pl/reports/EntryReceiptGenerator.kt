/*
 * Hands the finished receipt to a callback as bytes instead of returning them. createReport draws
 * the header, summary box and narration on the current page first, then loads the entry's stored
 * receipts. With no receipts, the callback runs on the caller's thread. Otherwise the images are
 * gathered on an IO coroutine and drawn one per page, and the callback runs from that coroutine.
 */
package os.pl.reports

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.e8.common.enums.FontStyle
import com.e8.common.enums.PLContentType
import com.e8.dtos.LedgerEntryDataObject
import com.e8.dtos.reports.InvoicePOTemplate
import com.e8.entities.dbEntities.Customer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import os.pokledlite.R

/**
 * Builds a one-entry receipt PDF: a customer header, a grey summary box, the wrapped narration and
 * then any receipt images. A null customer leaves the name, address and phone blank.
 */
class EntryReceiptGenerator(
    private val entryObject:LedgerEntryDataObject?,
    val customer: Customer?
) : BaseInvoiceReportCreator() {
    private var pageTemplate: InvoicePOTemplate? = null
    init {
        val json=fileHelper.GetDefaultInvoiceTemplateFromAsset("green.json")
        pageTemplate= gson.fromJson(json, InvoicePOTemplate::class.java)
        pageTemplate?.let {
            setTemplate(it)
        }
        isGridLinesShown = false
    }

    fun createReport(callback:(byteArray: ByteArray) -> Unit) {
        try {
            pageTemplate?.let {
                setPageBackground(pageTemplate!!.template.mainpage)
            }
            // A null entry or null particulars throws here, and the outer catch reports an empty
            // byte array through the callback.
            val narration=entryObject?.particulars!!
            val partyName=customer?.first_name?:""
            val address=customer?.address?:""
            val phoneNumber=customer?.phone_number?:""
            // Unlike InvoiceGenerator, which passes its type and the invoice details here, this
            // passes a fixed 2 and an empty string as the last argument.
            PrepareHeader(2,partyName,address, phoneNumber,"")
            var canvas: Canvas = page.canvas
            paint.color =  Color.parseColor("#F1F1F1")
            var outer =
                RectF(35F, 175F, 560F,
                    235F
                )
            val radius = 8f // <- Corner radius in pixels
            canvas.drawRoundRect(outer, radius, radius, paint)
            paint.color = Color.parseColor("#2D2E2E")
            paint.setTextSize(14F)
            paint.setTypeface(typeFaces[FontStyle.BOLD])
            canvas.drawText(context.getString(R.string.ui_particulars)+"/"+context.getString(R.string.description), 45F, 200F, paint)
            canvas.drawText(context.getString(R.string.ui_date)+" :"+dateTimeHelper.GetFormattedDate(entryObject.entrydate), 45F, 215F, paint)
            var amountLabel= context.getString(R.string.sd_e_amount)
            var amountText= numberFormatHelper.getFormattedAmountWithSymbol(entryObject.amount)
            // Right-aligns the label by estimating 9 units per character against a 545 edge, so a
            // 6-character label starts at 545 - 54 = 491.
            canvas.drawText(amountLabel,(545-(amountLabel.length*9)).toFloat(),200F,paint)
            // Same estimate against a 555 edge. A 9-character amount starts at 555 - 81 = 474. It
            // goes on the box's second line, under its label, as the date does on the left.
            canvas.drawText(amountText,(555-(amountText.length*9)).toFloat(),215F,paint)
            paint.setTextSize(13F)
            paint.setTypeface(typeFaces[FontStyle.DEFAULT])
            var pos=275F
            narration.chunked(55).forEachIndexed { i, str ->
                canvas.drawText(str, 45F, pos + (i * 15), paint)

            }
            val scope = CoroutineScope(Dispatchers.IO)
            var receipts=ledgerDb.ledgerEntryReceiptsDao.getLedgerEntriesReceiptsByLedgerEntryId(entryObject.id).blockingGet()
            if (receipts.isEmpty()){
                callback(getDocumentBytes())
            }else {
                var bitmaps = arrayListOf<Bitmap>()
                scope.launch {
                    // Decode the receipts stored locally, and fetch and decode the others
                    val downloadJobs = arrayListOf<Job>()
                    receipts.map { receipt ->
                        if (!fileHelper.checkIfContentExistByType(receipt.localPath,PLContentType.Receipts)) {
                            // Download jobs are launched on the outer scope, not as children of
                            // this coroutine, so only the joinAll below makes it wait for them.
                            downloadJobs.add(scope.launch {
                                try {
                                    var bytes = httpHelper.GetContentSync(
                                        PLContentType.Receipts,
                                        receipt.localPath.toString()
                                    )
                                    // An empty response or a thrown error drops that receipt, and
                                    // the error is only logged.
                                    if (bytes.isNotEmpty()) {
                                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                        // The lock is needed because the download jobs and this
                                        // loop append to the same list concurrently.
                                        synchronized(bitmaps) { bitmaps.add(bitmap) }
                                    }
                                } catch (e: Exception) {
                                    Log.e(TAG, "createReport: ", e)
                                }
                            })

                        } else {
                            BitmapFactory.decodeFile(fileHelper.getFileByType(receipt.localPath, PLContentType.Receipts).path)
                                ?.let { bitmap -> synchronized(bitmaps) { bitmaps.add(bitmap) } }
                        }
                    }
                    // Waits for every download before drawing. Local images are appended during
                    // the loop and downloads as they finish, so the list order can differ from the
                    // receipt order.
                    downloadJobs.joinAll()
                    var index=0
                    for (bitmap in bitmaps){
                        try {
                            // get blocks this IO coroutine until Glide finishes, and the 100 by
                            // 200 result is then stretched into the 240 by 300 target rectangle.
                            var targetBitmap=Glide.with(context).asBitmap()
                                .load(bitmap)
                                .downsample(DownsampleStrategy.CENTER_INSIDE)
                                .fitCenter()
                                .override(100, 200)
                                .transform(RoundedCorners(20))
                                .submit()
                                .get()
                            // The first image that loads goes below the narration on the current
                            // page, at y 400 to 700, and each later one gets a new page at y 60 to
                            // 360.
                            if (index>0){
                                addNewPage()
                                canvas=page.canvas
                                page.canvas.drawBitmap(
                                    targetBitmap,
                                    Rect(0, 0, targetBitmap.width, targetBitmap.height),
                                    Rect(60, 60, 300, 360),
                                    paint
                                )
                            }else{
                                page.canvas.drawBitmap(
                                    targetBitmap,
                                    Rect(0, 0, targetBitmap.width, targetBitmap.height),
                                    Rect(60, 400, 300, 700),
                                    paint
                                )
                            }
                            // index grows only after a successful draw, so a failed load does not
                            // use up the first-page slot.
                            index++
                        }catch (e:Exception){
                            Log.e(TAG, "createReport: ", e)
                        }

                    }
                    // A failure while building the document still calls the callback, with an
                    // empty array.
                    val bytes = try {
                        getDocumentBytes()
                    } catch (e: Exception) {
                        Log.e(TAG, "createReport: ", e)
                        ByteArray(0)
                    }
                    callback(bytes)
                }
            }
        }catch (e:Exception){
            Log.e(TAG, "createReport: ", e)
            callback(ByteArray(0))

        }
    }

    companion object {
        private const val TAG="InvoiceDialog"
    }
}
