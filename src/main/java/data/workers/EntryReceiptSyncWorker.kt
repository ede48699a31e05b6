/*
 * Moves ledger-entry receipt files between local storage and cloud storage as a background job.
 * handleWork reads a receipt id and opmode from the input data. Without an id it uploads every
 * receipt whose metadata is empty; otherwise the inherited isDownload flag picks a single download
 * or upload. All uploads go through executeUploadReceiptsInternal, which stores the server reply
 * as the receipt's metadata, deletes the local file and then runs a caller-supplied callback. A
 * single upload uses that callback to post the owning ledger entry for shared users, while a
 * download saves the file and posts a ContentDownloaded event.
 */
package data.workers

import android.content.Context
import android.util.Log

import androidx.work.WorkerParameters

import com.e8.api.PLEntry
import com.e8.common.enums.PLContentType
import com.e8.entities.dbEntities.LedgerEntryReceipts

import org.greenrobot.eventbus.EventBus

import os.pokledlite.Invoice.event.ContentDownloaded

class EntryReceiptSyncWorker(context: Context, workerParams: WorkerParameters)
    : AppBaseWorker(context, workerParams) {

    override val workerName: String = javaClass.name
    /**
     * Set in handleWork before any upload runs, and passed to PLEntry.fromLedgerEntry when the
     * parent entry is posted.
     */
    var opmode: Int = 0

    override fun handleWork(): Result {
        // A missing DATA key yields -1 and starts the bulk upload; only negative ids do so, so an
        // id of 0 still takes the single-receipt path.
        val receiptId = inputData.getLong("DATA", -1)
        this.opmode = inputData.getInt("opmode", 0)

        if (receiptId < 0) {
            SyncAllReceipts()
        } else {
            if (isDownload) {
                executeSyncDown(receiptId)
            } else {
                executeUpload(receiptId)
            }
        }

        // Success is returned whatever the branches did, so WorkManager does not retry this job on
        // its own.
        return Result.success()
    }


    private fun executeUpload(receiptId: Long) {
        try {
            var ler = ledgerDb?.ledgerEntryReceiptsDao?.getReceiptsById(receiptId)?.blockingGet()
            // The callback runs only after a non-null server reply has been saved; for a shared
            // user it posts the parent ledger entry, with the current user as creator and the
            // admin view's account and first name.
            executeUploadReceiptsInternal(ler, fun() {
                if (appSettingsHelper.isSharedUser()) {
                    var ledgerEntry =
                        ledgerDb?.ledgerEntryDao?.getLedgerEntry(ler?.ledgerentry_id!!)
                    ledgerEntry?.createdby = appSettingsHelper.userID
                    var ledgerEntryForAdmin =
                        ledgerDb?.ledgerEntryDao?.getLedgerEntryForAdmin(ler?.ledgerentry_id!!)
                    var ledgerId = appSettingsHelper.databaseIdFromSP
                    var accountname = ledgerEntryForAdmin!!.accountname
                    var accountid = ledgerEntryForAdmin!!.accountid
                    httpHelper.postEntry(
                        PLEntry.fromLedgerEntry(
                            ledgerId!!,
                            opmode,
                            ledgerEntry!!,
                            accountname,
                            accountid!!,
                            ledgerEntryForAdmin!!.first_name,
                            appSettingsHelper.userID,
                            ler!!.localPath
                        )
                    ) {
                        // The server reply is converted to Int and stored as the ledger entry's
                        // status.
                        ledgerDb.ledgerEntryDao.updateLedgerEntryStatus(ler!!.ledgerentry_id, it.toInt())
                    }
                }
            })
        } catch (iex: Exception) {
            // Any exception from the lookups or the post, such as a null met by !!, is logged and
            // swallowed here.
            Log.d("TAG", iex.message ?: iex.toString())
        }
    }

    private fun SyncAllReceipts() {
        var ler = ledgerDb?.ledgerEntryReceiptsDao?.getAll()
        if (null != ler) {
            for (t in ler) {
                if (null != t.metadata) {
                    // Only receipts whose metadata is present but empty are uploaded; null
                    // metadata, or metadata already holding a server reply, is skipped, so a
                    // receipt is not re-sent once its reply is stored.
                    if (t.metadata!!.length == 0) {
                        // Bulk uploads need no follow-up step, so an empty callback is passed.
                        executeUploadReceiptsInternal(t, fun() {})
                    }
                }
            }
        }

    }

    /**
     * A null receipt, a null localPath or unreadable file bytes end the call without uploading or
     * invoking getResult.
     */
    private fun executeUploadReceiptsInternal(ler: LedgerEntryReceipts?, getResult: () -> Unit) {
        if (null != ler) {
            var filepath = ler!!.localPath
            if (null != filepath) {
                var fileArray = fileHelper.getFileBytesByType(filepath, PLContentType.Receipts)
                if (null != fileArray) {
                    httpHelper.SaveContentToCloud(
                        fileArray,
                        filepath,
                        PLContentType.Receipts,
                        ler.id.toString()
                    ) {
                        if (it != null) {
                            Log.d(TAG, "Uploading Success:${filepath}")
                            // The returned string becomes the metadata that SyncAllReceipts checks
                            // next time, and serverPath keeps the same path used locally.
                            ler!!.metadata = it
                            ler!!.serverPath = filepath
                            ledgerDb?.ledgerEntryReceiptsDao?.update(ler!!)
                            // The local file is deleted only after the database update, and the
                            // callback runs last, so it sees the stored receipt.
                            fileHelper.DeleteReceipt(filepath)
                            getResult()
                        }
                    }
                }
            }
        }

    }

    private fun executeSyncDown(receiptId: Long) {
        var ler = ledgerDb?.ledgerEntryReceiptsDao?.getReceiptsById(receiptId)?.blockingGet()
        if (null != ler) {
            var localPath = ler?.localPath
            if (null != localPath) {
                // The message id is kept so the same message is completed once the content
                // arrives.
                var msgId = sendTitleMessage()
                httpHelper.GetContent(PLContentType.Receipts, localPath) {
                    fileHelper.SaveEntryReciepts(it, localPath)
                    completeMessage(msgId)
                    // Listeners receive the receipt id and the Receipts content type only after
                    // the file has been saved.
                    EventBus.getDefault().post(
                        ContentDownloaded(
                            receiptId,
                            PLContentType.Receipts
                        )
                    )
                }
            }
        }

    }

    companion object {
        private val TAG = "SyncWorkers-EntryReceipt"
    }
}
