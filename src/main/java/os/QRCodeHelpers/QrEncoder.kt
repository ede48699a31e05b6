package os.QRCodeHelpers

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * Draws text as a square barcode bitmap with zxing. [format] is a BarcodeFormat name (the callers
 * pass QR_CODE), [dimension] the side in pixels. [type] "TEXT_TYPE" encodes [data] as it is;
 * [bundle] carries the extra fields of other types and is not read for text.
 */
class QrEncoder(
    private val data: String,
    private val bundle: Bundle?,
    private val type: String,
    format: String,
    private val dimension: Int
) {
    private val format: BarcodeFormat = BarcodeFormat.valueOf(format)

    @Throws(WriterException::class)
    fun encodeAsBitmap(): Bitmap {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        val matrix = MultiFormatWriter().encode(data, format, dimension, dimension, hints)
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, width, 0, 0, width, height)
        }
    }
}
