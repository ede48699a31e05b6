/*
 * Converts images between Bitmap, JPEG bytes and Base64 text, and renders barcode strings into
 * bitmaps with ZXing. Encoding goes from Bitmap to JPEG at quality 100 to bytes, and optionally on
 * to Base64; decoding reverses this through BitmapFactory. The class holds no state, so the single
 * injected instance can be shared.
 */
package os

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PLImageHelper @Inject constructor() {

    /**
     * Throws NullPointerException when the bytes are not a decodable image, because
     * decodeByteArray then returns null.
     */
    fun ByteToBitmap(bitmapdata: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(bitmapdata, 0, bitmapdata.size)!!
    }

    fun BitMapToByteArray(bitmap: Bitmap): ByteArray? {
        try {
            val baos = ByteArrayOutputStream()
            // Quality 100 keeps the most detail, but JPEG still drops any alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            return baos.toByteArray()
        } catch (e: java.lang.Exception) {
            return null
        }
    }

    fun BitMapToString(bitmap: Bitmap): String? {
        try {
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val b = baos.toByteArray()
            return Base64.encodeToString(b, Base64.DEFAULT)
        } catch (e: java.lang.Exception) {
            return null
        }
    }

    fun ShowBarCode(upcCode: String?, barcodeFormatStr: String?): Bitmap? {
        // A null or unknown format name throws here, outside the try, so the exception reaches the
        // caller.
        val barcodeFormat = BarcodeFormat.valueOf(barcodeFormatStr!!)
        val qrCodeWriter = MultiFormatWriter()
        try {
            val bitMatrix: BitMatrix =
                qrCodeWriter.encode(upcCode, barcodeFormat, 250, 70)
            val barcodeEncoder = BarcodeEncoder()
            val bmp: Bitmap = barcodeEncoder.createBitmap(bitMatrix)
            return bmp
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    fun StringToBitmap(bitmap: String?): Bitmap? {
        return try {
            // Bad Base64 throws and is caught, but bytes that are not an image make
            // decodeByteArray return null with no exception.
            val encodeByte = Base64.decode(bitmap, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
        } catch (e: java.lang.Exception) {
            Log.d("ERROR", e.message ?: e.toString())
            null
        }
    }

    companion object {
        private const val TAG = "ImageHelper"
    }
}
