/*
 * Background worker that keeps account images in step between local files and the cloud. With an
 * account ID in its input data, it uploads only that account's image. Without one, it fetches
 * every account from the cloud and downloads images for accounts that have no local AccountImages
 * content. Then, if there are more local image files than the metadata's account count, it uploads
 * those files. It always reports success; errors are only logged, and the failure callbacks do
 * nothing.
 */
package data.workers

import android.content.Context
import android.util.Log
import androidx.work.WorkerParameters
import com.e8.common.PLConstants
import com.e8.common.enums.ImageCaptureType
import com.e8.common.enums.PLContentType
import entity.PlBitmapPayload
import org.greenrobot.eventbus.EventBus

class AccountPhotoSyncWorker(
    context: Context,
    params: WorkerParameters
) : AppBaseWorker(context, params) {
    override val workerName: String
        get() = this.javaClass.name

    override fun handleWork(): Result {
        // Present when the worker was queued for a single account.
        val accountId = inputData.getString(PLConstants.ID)
        if (accountId != null)
            executeUpload(accountId)
        else
            SyncAll()

        // Success is returned before the asynchronous HTTP callbacks finish, and whatever they do,
        // so WorkManager never retries this work.
        return Result.success()
    }

    private fun SyncAll() {
        Log.d(TAG, "SyncAll")
        try {
            // Nothing syncs when there is no metadata.
            appSettingsHelper.GetMetadata()?.let { metadata ->

                httpHelper.getAllAccounts(
                    { cloudData ->
                        cloudData.map { payload ->
                            //sync Down if no files found
                            if (!fileHelper.checkIfContentExistByType(
                                    payload.id,
                                    PLContentType.AccountImages
                                )
                            ) {
                                // Runs only for cloud accounts with no local AccountImages file.
                                executeSyncDown(payload.id)

                                helper.LogEventToCrashlytics("AccountImageSyncDownload")
                            }
                        }

                        val accountCount = metadata.GetAccountCount()
                        val filesList = fileHelper.GetAccountImageFiles()

                        // The upload pass runs only when files outnumber accounts. For example, 5
                        // files and 4 accounts uploads, while 4 and 4 does not.
                        if (filesList.size > accountCount) {
                            // Files whose name contains the current user ID are skipped. The rest
                            // are uploaded using the name minus ".jpg" as the account ID, so
                            // "a1.jpg" becomes "a1".
                            filesList.map { file ->
                                if (!file.name.contains(appSettingsHelper.userID.toString())) {
                                    executeUpload(file.name.removeSuffix(".jpg"))
                                }
                            }

                            helper.LogEventToCrashlytics("AccountImageSyncUpload")
                        }
                    },
                    {
                    }
                )
            }
        } catch (ex: Exception) {
            Log.e(TAG, "SyncAll: ", ex)
        }
    }

    private fun executeUpload(accountId: String) {
        try {
            val data = fileHelper.getFileBytesByType(
                accountId,
                PLContentType.AccountImages
            )

            // Nothing is uploaded when no local bytes exist for this account.
            if (data != null) {
                httpHelper.SaveAccountImageToCloud(data, accountId, accountId) {
                }
            }

        } catch (ex: Exception) {
            val msg = ex.message ?: ex.toString()
            Log.d("TAG", msg)
        }

    }

    private fun executeSyncDown(accountId: String) {
        httpHelper.GetAccountImage(accountId) { data ->
            data?.let {
                fileHelper.SaveBusinessProfileImage(data, accountId)
                EventBus.getDefault().post(
                    PlBitmapPayload(0L, accountId).apply { imageCaptureType = ImageCaptureType.BUSINESSPROFILE }
                )
            }
        }
    }

    companion object {
        private const val TAG = "SyncWorkers-AccountPhoto"
    }
}
