/*
 * Lets the user supply a photo either from the gallery or through CaptureActivity. init requests
 * camera permission with Dexter and then opens a chooser that lists both sources. The host
 * activity must route the matching onActivityResult to handleResult, which forwards the picked
 * image URI to CaptureActivity. The capture type and account id held here are copied into each
 * intent that is built, so setAccountId and init must run before the chooser is shown for their
 * values to apply.
 */
package os

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.e8.common.PLConstants
import com.e8.common.enums.ImageCaptureType
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import io.reactivex.subjects.PublishSubject
import os.pokledlite.CaptureActivity
import os.pokledlite.R

class PhotoChooser(private val context: Context) {

    private var activity: Activity? = null

    var onPhotoCaptured: PublishSubject<String> = PublishSubject.create()

    private var imageCaptureType: ImageCaptureType = ImageCaptureType.NONE

    private var AccountId: String? = null

    /**
     * Both init overloads do the same work for the two activity types; the FragmentActivity one
     * also logs when a rationale is due.
     */
    fun init(activity: AppCompatActivity, imageCaptureType: ImageCaptureType) {
        this.imageCaptureType = imageCaptureType
        this.activity = activity
        Dexter.withContext(activity.applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // The report is not inspected, so the chooser opens once the check finishes,
                    // whatever the user decided.
                    showAlertDialog(activity)

                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continuing lets the system permission dialog appear without a custom
                    // rationale first.
                    token.continuePermissionRequest()
                }
            })
            .onSameThread()
            .check()
    }

    fun init(activity: FragmentActivity, imageCaptureType: ImageCaptureType) {
        this.imageCaptureType = imageCaptureType
        this.activity = activity
        Dexter.withContext(activity.applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    showAlertDialog(activity)

                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {

                    Log.d("TAG", "onPermissionRationaleShouldBeShown: ")
                    token.continuePermissionRequest()
                }
            })
            .onSameThread()
            .check()
    }

    fun showAlertDialog(activity: Activity) {
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // The MIME type limits the gallery to images.
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        val capintent = Intent(context, CaptureActivity::class.java)

        // CaptureActivity receives the capture type as the enum's toString() text.
        capintent.putExtra("IMAGECAPTURE_TYPE", imageCaptureType.toString())

        if (AccountId != null) {
            capintent.putExtra("ACCOUNTID", AccountId)
        }

        val intentArray: Array<Parcelable> = arrayOf(capintent)

        val chooseIntent = Intent.createChooser(pickIntent, context.getString(R.string.choose_photo_title))
        // EXTRA_INITIAL_INTENTS adds CaptureActivity as an extra option beside the gallery apps.
        chooseIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
        // CHOOSE_PHOTO_INTENT is the request code; the hosting activity's onActivityResult must
        // match it and pass the data to handleResult.
        activity.startActivityForResult(chooseIntent, PLConstants.CHOOSE_PHOTO_INTENT)
    }

    fun handlePhotoReceivedResult(data: Intent, activity: Activity) {
        try {
            val intent = Intent(context, CaptureActivity::class.java)

            if (AccountId != null) {
                intent.putExtra("ACCOUNTID", AccountId)
            }
            // This is the picked image's URI, and it may be null if the result carried none.
            intent.putExtra("fileuri", data.data)
            intent.putExtra("IMAGECAPTURE_TYPE", imageCaptureType.toString())
            // CLEAR_TOP with SINGLE_TOP reuses an existing CaptureActivity in the task: it closes
            // the activities above it and delivers this intent to onNewIntent instead of stacking
            // a new copy.
            intent.flags =
                (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Failures to start the activity are printed and swallowed, so the caller gets no
            // signal.
            e.printStackTrace()
        }
    }

    fun handleResult(data: Intent?, activity: Activity) {
        // Null data is ignored.
        data?.let { handlePhotoReceivedResult(it, activity) }
    }

    fun setAccountId(accountUUID: String?) {
        this.AccountId = accountUUID
    }
}
