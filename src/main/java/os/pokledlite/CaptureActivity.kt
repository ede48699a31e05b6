/*
 * Lets the user shoot or pick an image, crop it and hand the result to the rest of the app. If the
 * launching intent carries a "fileuri", that image opens straight in the crop view. Otherwise the
 * back-camera preview is bound once camera permission is held, and the snap button captures a
 * frame, decodes it and loads it into the same crop view. The crop button saves the cropped bitmap
 * through a helper chosen by the capture type, posts a PlBitmapPayload on the default EventBus and
 * closes the activity. imgCap is set only by bindPreview, so snapping relies on the camera path
 * having run first.
 */
package os.pokledlite

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.e8.common.enums.ImageCaptureType
import com.e8.common.enums.ToastType
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import entity.PlBitmapPayload
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.ExecutionException
import org.greenrobot.eventbus.EventBus
import os.pokledlite.databinding.ActivityCaptureBinding

class CaptureActivity : BaseActivity() {
    lateinit var binding: ActivityCaptureBinding
    @JvmField var thisactivity: Activity = this
    var bitmapImage: Bitmap? = null
    private var fileName: String? = null
    private var accountId: String? = null
    private var imgCap: ImageCapture? = null
    var imageUri: Uri? = null
    /**
     * Checked all together by allPermissionsGranted; when any one is missing, onCreate falls
     * through to the Dexter request, which asks for CAMERA alone.
     */
    private val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    var TAG: String? = CaptureActivity::class.java.canonicalName
    /**
     * Chooses the save helper on crop; it stays NONE when the intent has no extras, and then the
     * crop step saves nothing but still posts the payload.
     */
    private var selectedImageCaptureType: ImageCaptureType = ImageCaptureType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let {
            // When any extras are present, IMAGECAPTURE_TYPE must hold an enum constant name: a
            // missing key fails the !! and an unknown name makes valueOf throw.
            selectedImageCaptureType = ImageCaptureType.valueOf(it.getString("IMAGECAPTURE_TYPE")!!)
            it.getString("ACCOUNTID")?.let { s ->  accountId = s }
        }

        // A supplied image skips the camera entirely: the preview is never bound, imgCap stays
        // null, and the snap button is hidden.
        if (intent.hasExtra("fileuri")) {
            imageUri = intent.getParcelableExtra("fileuri")
            // Keeps the picked file's display name so the saved copy reuses it; the crop step
            // falls back to a random UUID when this is null.
            fileName = imageUri?.let { getFileNameFromUri(context, it) }
            binding.cropImageView.setImageUriAsync(imageUri)
            binding.cropImageView.visibility = View.VISIBLE
            binding.snap.hide()
            binding.crop.show()
            binding.rotate.show()
            binding.viewFinder.visibility = View.GONE
        } else {
            // Camera path: binding waits for permission, which is either already held or granted
            // through the Dexter callback below.
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                Dexter.withContext(this)
                    .withPermission(Manifest.permission.CAMERA)
                    .withListener(object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse) {
                            // Records the outcome in the shared preferences, using the permission
                            // name as the key.
                            sharedPreferences.edit().putBoolean(Manifest.permission.CAMERA, true)
                                .apply()
                            startCamera()
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse) {
                            sharedPreferences.edit().putBoolean(Manifest.permission.CAMERA, false)
                                .apply()
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permission: PermissionRequest,
                            token: PermissionToken
                        ) {
                            // Lets the system permission dialog appear without showing a rationale
                            // first.
                            token.continuePermissionRequest()
                        }

                    }).check()
            }
        }

        binding.snap.setOnClickListener {
            imgCap!!.takePicture(ContextCompat.getMainExecutor(this@CaptureActivity),
                object : ImageCapture.OnImageCapturedCallback() {
                    override fun onCaptureSuccess(image: ImageProxy) {
                        // Only the first plane is read; for the JPEG output that ImageCapture
                        // produces by default, it holds the whole compressed image, which
                        // BitmapFactory then decodes.
                        val buffer = image.planes[0].buffer
                        val bytes = buffer.toByteArray()
                        val bitmapImage = bytes.toAndroidBitmap()
                        // A null bitmap means the bytes could not be decoded; the user sees an
                        // error toast and stays on the preview.
                        if (bitmapImage != null) {
                            runOnUiThread {
                                binding.cropImageView.setImageBitmap(bitmapImage)
                                // The image is turned, so the crop keeps it; ROTATION_0 and
                                // ROTATION_180 count as portrait.
                                if(isPortrait()) binding.cropImageView.rotateImage(90)
                                binding.cropImageView.visibility = View.VISIBLE
                                binding.viewFinder.visibility = View.INVISIBLE
                                binding.snap.hide();
                                binding.crop.show();
                                binding.rotate.show();
                            }
                        }
                        else {
                            helper.ShowAppToast(R.string.op_error, ToastType.Error, thisactivity)
                        }
                        // Closing the proxy releases its buffer back to the camera; the bitmap
                        // already holds its own decoded pixels.
                        super.onCaptureSuccess(image)
                        image.close()
                    }
                })
        }
        binding.crop.setOnClickListener {
            // The crop view is hidden and the overlay shown whether or not the crop returned a
            // bitmap; only a non-null result is saved and closes the activity.
            val bitmap = binding.cropImageView.getCroppedImage()
            binding.cropImageView.visibility = View.INVISIBLE
            binding.mlTextOverlay.visibility = View.VISIBLE
            if (bitmap != null) {
                // A name taken from the picked file is kept; otherwise a fresh UUID names the
                // saved file and the posted payload.
                if (fileName == null) {
                    fileName = UUID.randomUUID().toString()
                }
                when (selectedImageCaptureType) {
                    ImageCaptureType.RECEIPT_EDIT, ImageCaptureType.RECEIPT ->
                        fileHelper.SaveEntryReciepts(imageHelper.BitMapToByteArray(bitmap), fileName)
                    ImageCaptureType.PRODUCT ->
                        fileHelper.SaveProductImage(imageHelper.BitMapToByteArray(bitmap), fileName)
                    ImageCaptureType.BUSINESSPROFILE -> {
                        // Business profile images are named by the account id instead; with no
                        // ACCOUNTID extra, Kotlin's toString on null gives the text "null".
                        fileName = accountId.toString()
                        fileHelper.SaveBusinessProfileImage(imageHelper.BitMapToByteArray(bitmap), this.fileName)
                    }
                    ImageCaptureType.PARTYPROFILE ->
                        fileHelper.SaveCustomerProfileImage(bitmap, fileName)
                    // The login profile photo is saved without a file name, and only when the byte
                    // conversion returns non-null.
                    ImageCaptureType.LOGINPROFILE -> {
                        imageHelper.BitMapToByteArray(bitmap)?.let {
                            fileHelper.SaveAccountProfilePhoto(it)
                        }
                    }
                    else -> {}
                }
                // Posted for every capture type, including NONE. It carries the file name, the
                // bitmap's bytes and the type; fileName cannot be null here because it was set
                // above.
                EventBus.getDefault().post(PlBitmapPayload(0L, fileName!!).also { pl ->
                        pl.bitmap = imageHelper.BitMapToByteArray(bitmap)
                        pl.imageCaptureType = selectedImageCaptureType
                    }
                )
                finish()
            }
        }

        binding.rotate.setOnClickListener {
            // Each tap adds a quarter turn, so four taps bring the image back to where it started.
            binding.cropImageView.rotateImage(90)
        }
    }

    /**
     * Goes by the display's current rotation, so ROTATION_90 and ROTATION_270 count as landscape.
     */
    internal fun isPortrait():Boolean {
        val display = this.windowManager.defaultDisplay
        return display.rotation == Surface.ROTATION_0
                || display.rotation == Surface.ROTATION_180
    }

    /**
     * Copies everything up to the limit: rewind resets the position first, so a buffer that has
     * already been read still yields all its bytes, and the position ends at the limit.
     */
    internal fun ByteBuffer.toByteArray(): ByteArray {
        rewind()    // Rewind the buffer to zero
        val data = ByteArray(remaining())
        get(data)   // Copy the buffer into a byte array
        return data // Return the byte array
    }

    fun ByteArray.toAndroidBitmap(): Bitmap? {
        // Returns null when the bytes are not in a format BitmapFactory can decode.
        return BitmapFactory.decodeByteArray(this, 0, this.size);
    }

    /**
     * Queries the content resolver with no projection, so all columns come back, and reads the
     * display name from the first row; a null cursor gives a null name.
     */
    fun getFileNameFromUri(context: Context, uri: Uri): String? {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.moveToFirst()
        var fileName: String? = null
        cursor?.let {
            fileName = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
        }
        cursor?.close()
        return fileName
    }

    /**
     * Back from a captured frame returns to the live preview instead of leaving. This only happens
     * when a capture set the viewfinder INVISIBLE; the picked-file path sets it GONE, so back
     * leaves at once.
     */
    override fun onBackPressed() {
        if (binding.viewFinder.visibility == View.INVISIBLE && bitmapImage == null) {
            binding.viewFinder.visibility = View.VISIBLE
            binding.cropImageView.visibility = View.INVISIBLE
            binding.crop.hide();
            binding.snap.show();
        }
        else {
            super.onBackPressed()
        }
    }

    /**
     * The provider arrives asynchronously; the listener runs on the main thread, and a failure to
     * get the provider is rethrown there as a RuntimeException.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            {
                try {
                    val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
                    bindPreview(cameraProvider)
                } catch (e: ExecutionException) {
                    throw RuntimeException(e)
                } catch (e: InterruptedException) {
                    throw RuntimeException(e)
                }
            },
            ContextCompat.getMainExecutor(this))
    }

    fun bindPreview(cameraProvider: ProcessCameraProvider) {
        val preview: Preview = Preview.Builder()
            .build()

        preview.setSurfaceProvider(binding.viewFinder.getSurfaceProvider())

        val cameraSelector: CameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        // Each bind makes a fresh ImageCapture, and the snap handler uses whichever one is stored
        // here.
        imgCap = ImageCapture.Builder().build()

        try {
            // Clears earlier bindings before binding preview and capture together to this
            // activity's lifecycle, so CameraX starts and stops the camera along with it.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(this, cameraSelector,
                preview, imgCap)
        } catch (e: Exception) {
            Log.e(TAG, "Use case binding failed", e)
            // On failure snap is hidden, so no capture can be tried on an unbound use case.
            binding.snap.hide()
            helper.ShowAppToast(R.string.op_error, ToastType.Error, thisactivity)
        }

        binding.viewFinder.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
    }

    private fun allPermissionsGranted(): Boolean {
        // Returns false at the first permission that is not granted; every entry must be held for
        // true.
        for (permission in REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }
}
