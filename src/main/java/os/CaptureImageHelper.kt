package os

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri

import java.io.IOException

object CaptureImageHelper {

    @Throws(IOException::class)
    fun handleSamplingAndRotationBitmap(context: Context, selectedImage: Uri?): Bitmap {


        val MAX_HEIGHT = 1024
        val MAX_WIDTH = 1024

        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        // This pass reads only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true
        var imageStream = context.contentResolver.openInputStream(selectedImage!!)
        BitmapFactory.decodeStream(imageStream!!, null, options)
        imageStream.close()

        // Calculate inSampleSize
        options.inSampleSize =
            calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        imageStream = context.contentResolver.openInputStream(selectedImage)
        val img: Bitmap? = BitmapFactory.decodeStream(imageStream!!, null, options)
        imageStream.close()
        return rotateImageIfRequired(context, img!!, selectedImage)
    }


    /**
     * Example with a 1024 limit: 4000x3000 gives ratios 4 and 3, so 3 is used. 12,000,000/9 is
     * below the 2,097,152 cap, so the value stays 3. The decoder may round non-power-of-two values
     * down.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
            val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into memory.
            val totalPixels = width.toFloat() * height.toFloat()

            // Anything more than 2x the requested pixels we'll sample down further
            val totalReqPixelsCap = reqWidth * reqHeight * 2.toFloat()

            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++
            }
        }
        return inSampleSize
    }

    @Throws(IOException::class)
    fun rotateImageIfRequired(context: Context, img: Bitmap, selectedImage: Uri): Bitmap {
        // EXIF is read through the content resolver, as the image itself is, so content and file
        // Uris both work. Reading it can throw IOException. A Uri that opens no stream leaves the
        // image unrotated.
        val ei: ExifInterface? = context.contentResolver.openInputStream(selectedImage)?.use { ExifInterface(it) }
        val orientation: Int? = ei?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        var rotatedImg = img
        if(orientation != null){
            // Normal, flipped and transposed orientations are returned unchanged.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotatedImg = rotateImage(rotatedImg, 90)

                ExifInterface.ORIENTATION_ROTATE_180 -> rotatedImg = rotateImage(rotatedImg, 180)

                ExifInterface.ORIENTATION_ROTATE_270 -> rotatedImg = rotateImage(rotatedImg, 270)
            }
        }

        return rotatedImg
    }

    fun rotateImage(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        val rotatedImg: Bitmap = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        // The source bitmap is recycled, so callers must use only the returned bitmap.
        img.recycle()
        return rotatedImg
    }
}
