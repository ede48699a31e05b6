/*
 * Keeps customer profile photos in step between local storage and cloud storage as a background
 * job. A positive customer id uploads that customer's photo. Otherwise the photo count stored in
 * the app settings' metadata is compared with the number of local party-image files: missing
 * photos are downloaded when fewer exist locally, and every customer's photo is uploaded when more
 * do. Each successful upload stores the server reply as the customer's metadata, and each download
 * saves the image and posts a PlBitmapPayload on the EventBus.
 */
package data.workers

import android.content.Context
import android.util.Log

import androidx.work.WorkerParameters

import com.e8.common.enums.ImageCaptureType
import com.e8.common.enums.PLContentType
import com.e8.entities.dbEntities.Customer

import entity.PlBitmapPayload

import org.greenrobot.eventbus.EventBus

class PartyPhotoSyncWorker(context: Context, workerParams: WorkerParameters)
    : AppBaseWorker(context, workerParams) {

    override val workerName: String = javaClass.name

    override fun handleWork(): Result {
        // Ids of 0 or below, including the -1 default, run the count-based sync.
        val customerId = inputData.getLong("DATA", -1L)
        if (customerId > 0) {
            executeUpload(customerId)
        } else {
            SyncAll()
        }
        return Result.success()
    }

    private fun SyncAll() {
        // Compare the cloud photo count with the local files to pick the sync direction
        var metadata = appSettingsHelper.GetMetadata()
        if (null != metadata) {
            var cloudcount = metadata.GetCustomerProfilePhotoCount()
            var localfiles = fileHelper.GetFiles(PLContentType.PartyImages)
            // For example, 3 local files against a count of 5 downloads, and 5 against 5 does
            // nothing; the two tests exclude each other, so at most one direction runs.
            if (localfiles.size < cloudcount) {
                executeSyncDown()
                helper.LogEventToCrashlytics("PartyImageSyncDownload")
            }
            if (localfiles.size > cloudcount) {
                // Every customer's photo is uploaded, not only those missing from the cloud.
                executeSyncUp()
                helper.LogEventToCrashlytics("PartyImageSyncUpload")

            }
        }
    }

    private fun executeUpload(cid: Long) {
        try {
            val cust = ledgerDb?.customerDao?.getCustomer(cid)
            executeUploadInternal(cust)
        } catch (iex: Exception) {
            // Errors are only logged, and handleWork still reports success.
            Log.d("TAG", iex.message ?: iex.toString())
        }
    }

    private fun executeUploadInternal(cust: Customer?) {
        if (null != cust) {
            var proPicUrl = cust.profile_pic
            if (null != proPicUrl) {
                var fileArray = fileHelper.getFileBytesByType(proPicUrl, PLContentType.PartyImages)
                if (null != fileArray) {
                    httpHelper.SaveContentToCloud(
                        fileArray,
                        proPicUrl,
                        PLContentType.PartyImages,
                        cust.id.toString()
                    ) {
                        if (it != null) {
                            // The server reply is saved as the customer's metadata under the
                            // customer's id.
                            ledgerDb!!.customerDao.UpdateMetadata(cust.id, it)
                        }
                    }
                }
            }
        }
    }

    private fun executeSyncDown() {
        var customers = ledgerDb?.customerDao?.getCustomers()?.blockingGet()
        for (t in customers!!) {
            if (null != t.profile_pic && t.profile_pic!!.length > 0) {
                var proPicUrl = t.profile_pic
                // Photos already present locally are skipped, so only missing files are fetched.
                if (null != proPicUrl &&
                    !fileHelper.checkIfContentExistByType(proPicUrl, PLContentType.PartyImages)
                ) {
                    // Exceptions raised while requesting a photo are ignored, so the loop moves on
                    // to the next customer.
                    try {
                        httpHelper.GetContent(PLContentType.PartyImages
                            , proPicUrl) {
                            fileHelper.SaveCustomerProfileImage(it, proPicUrl)
                            // The payload carries the customer id and photo path, tagged
                            // PARTYPROFILE, and is posted only after the image has been saved.
                            EventBus.getDefault().post(PlBitmapPayload(t.id, proPicUrl).apply {
                                imageCaptureType = ImageCaptureType.PARTYPROFILE
                            })
                        }


                    } catch (ig: Exception) {

                    }

                }
            }
        }

    }

    private fun executeSyncUp() {
        var customers = ledgerDb?.customerDao?.getCustomers()?.blockingGet()
        for (t in customers!!) {
            executeUploadInternal(t)
        }
    }

    companion object {
        private val TAG = "SyncWorkers-PartyPhoto"
    }
}
