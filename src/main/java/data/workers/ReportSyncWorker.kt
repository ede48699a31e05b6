/*
 * Moves a single report file between the device and the cloud, chosen by the "DATA" report id. An
 * upload sends the file at the report's local path and, on success, stores the report id in its
 * metadata. A download reads that stored id back and fetches the content into the local path. So a
 * report can only be downloaded once its metadata holds a "server_id".
 */
package data.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.e8.common.enums.PLContentType
import com.e8.entities.dbEntities.UserReports
import org.json.JSONObject
import os.toMap

class ReportSyncWorker(context: Context, params: WorkerParameters) : AppBaseWorker(context, params) {

    override val workerName: String = javaClass.name

    companion object {
        private const val TAG = "SyncWorkers-Reports"
    }

    /**
     * Without a positive "DATA" id nothing runs. isDownload picks the direction.
     */
    override fun handleWork(): Result {
        val reportsId = inputData.getLong("DATA", -1L)

        if (reportsId > 0) {
            val report = ledgerDb.userReportsDao.getReportsById(reportsId).blockingGet()
            if (isDownload)
                executeSyncDown(report)
            else
                executeUploadInternal(report)
        }
        return Result.success()
    }

    private fun executeUploadInternal(report: UserReports) {
        // Nothing happens when the report has no local path or when no bytes are found for it.
        report.localPath?.let {
            fileHelper.getFileBytesByType(it, PLContentType.Reports)?.let { it1 ->
                httpHelper.SaveContentToCloud(it1, it, PLContentType.Reports, entityId = report.id.toString()) { item ->
                    item?.let {
                        // After a successful save, the metadata becomes {"synced":"1"} with the
                        // id the content was saved under, and any earlier keys are dropped.
                        val folders = mutableMapOf<String, String>()
                        folders["synced"] = "1"
                        folders["server_id"] = report.id.toString()
                        ledgerDb.userReportsDao.UpdateMetadata(report.id, gson.toJson(folders))
                    }
                }
            }
        }
    }

    private fun executeSyncDown(report: UserReports) {
        report.metadata?.let {
            if (it.isNotEmpty()) {
                // A missing "server_id" key makes this cast throw, since the looked-up value is
                // null.
                val filename = JSONObject(report.metadata).toMap()["server_id"] as String
                // The handle from sendTitleMessage is only completed inside the callback, after
                // the content has been saved.
                val msg = sendTitleMessage()
                httpHelper.GetContent(PLContentType.Reports, filename) { data ->
                    fileHelper.SaveReport(data, report.localPath)
                    completeMessage(msg)
                }
            }
        }
    }

}
