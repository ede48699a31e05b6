/*
 * Uploads and downloads the files attached to invoices and to invoice receipts as a background
 * job. handleWork reads an id and the invoicereceipt flag. A positive id goes to a single download
 * or upload chosen by the inherited isDownload flag; any other id uploads every candidate record
 * of the chosen kind. Receipt uploads record a synced flag in the receipt's metadata, while
 * invoice uploads write the server id back into the invoice's own metadata JSON. Downloads save
 * the fetched bytes to the record's file, and only the invoice branch posts a ContentDownloaded
 * event.
 */
package data.workers

import android.content.Context

import androidx.work.WorkerParameters

import com.e8.common.enums.PLContentType

import org.greenrobot.eventbus.EventBus

import os.getMetadata
import os.pokledlite.Invoice.event.ContentDownloaded

class InvoiceAndReceiptSyncWorker(context: Context, workerParams: WorkerParameters) :
    AppBaseWorker(context, workerParams) {




    override val workerName: String = javaClass.name

    override fun handleWork(): Result {

        // Missing DATA gives -1; every id of 0 or below runs the bulk upload, so DATA=0 uploads
        // everything rather than record 0.
        val id = inputData.getLong("DATA", -1L)
        // True selects the invoice-receipt branch and false the invoice branch; a missing key
        // defaults to invoices.
        val isReceipt = inputData.getBoolean("invoicereceipt", false)



        if (id > 0) {
            if (isDownload) {
                executeSyncDown(id, isReceipt)
            } else {
                executeUploadInternal(id, isReceipt)
            }
        } else {
            SyncAllPendingUploads(isReceipt)
        }
        return Result.success()
    }

    /**
     * Both lists are dereferenced with !!, so ledgerDb and its DAOs must be available when this
     * runs.
     */
    private fun SyncAllPendingUploads(isReceipt: Boolean) {
        if (isReceipt) {
            helper.LogEventToCrashlytics("InvoiceReceiptUploadSync")
            // Unsynced receipts are passed by their invoice_id, because the receipt branch of
            // executeUploadInternal looks the receipt up by invoice id.
            var iar = ledgerDb?.invoiceReceiptsDao?.getAllUnSynced()
            for (ir in iar!!) {
                if (null != ir) {
                    executeUploadInternal(ir!!.invoice_id, isReceipt)
                }
            }
        } else {
            helper.LogEventToCrashlytics("InvoiceUploadSync")
            // Every invoice is passed on, not only unsynced ones; executeUploadInternal skips
            // those without metadata, a file name or readable bytes.
            var iar = ledgerDb?.invoiceDao?.getAllInvoices()?.blockingGet()
            for (ir in iar!!) {
                if (null != ir) {
                    executeUploadInternal(ir!!.id, isReceipt)
                }
            }

        }
    }


    /**
     * data is an invoice id in both branches: the receipt branch resolves the receipt through
     * getReceiptByInvoiceId, and the invoice branch loads the invoice directly.
     */
    private fun executeUploadInternal(data: Long, isReceipt: Boolean) {
        if (isReceipt) {
            var invoiceReceipt = ledgerDb?.invoiceReceiptsDao?.getReceiptByInvoiceId(data)
            if (null != invoiceReceipt) {
                var localPath = invoiceReceipt?.localPath
                if (null != localPath) {
                    var fileArray =
                        fileHelper.getFileBytesByType(localPath, PLContentType.InvoiceReceipts)
                    if (null != fileArray) {
                        httpHelper.SaveContentToCloud(
                            fileArray,
                            localPath,
                            PLContentType.InvoiceReceipts,
                            invoiceReceipt.id.toString()
                        ) {
                            // Any non-null reply counts as success; its content is not kept, and
                            // only a synced marker is recorded.
                            if (it != null) {
                                // Serialised by gson as {"synced":"1"} and written as the
                                // receipt's metadata for its own id.
                                var map = LinkedHashMap<String, String>()
                                map["synced"] = "1"
                                ledgerDb?.invoiceReceiptsDao?.updateMetadata(
                                    invoiceReceipt.id,
                                    gson.toJson(map)
                                )
                            }
                        }
                    }
                }
            }
        } else {
            var invoice = ledgerDb?.invoiceDao?.getInvoice(data)?.blockingGet()
            if (null != invoice) {

                if (null != invoice.metadata) {
                    // The parsed metadata's filename serves as both the local file path and the
                    // cloud path for the upload.
                    var metadata = invoice.getMetadata()
                    if (null != metadata) {
                        var fileArray =
                            fileHelper.getFileBytesByType(
                                metadata.filename,
                                PLContentType.Invoices
                            )
                        if (null != fileArray) {
                            // The !! on filename below relies on this check, which runs only after
                            // the bytes have been read.
                            if (metadata.filename != null) {
                                httpHelper.SaveContentToCloud(
                                    fileArray,
                                    metadata.filename!!,
                                    PLContentType.Invoices,
                                    invoice.id.toString()
                                ) {
                                    if (it != null) {
                                        // The reply is kept as serverid and isfilecreated is set,
                                        // then the whole metadata object is serialised back onto
                                        // the invoice.
                                        metadata.serverid = it!!
                                        metadata.isfilecreated = true
                                        ledgerDb?.invoiceDao?.updateInvoiceMetadata(
                                            gson.toJson(metadata), invoice.id
                                        )
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    private fun executeSyncDown(data: Long, isReceipt: Boolean) {
        if (isReceipt) {
            // The download path looks the receipt up by its own id through getReceipt, unlike the
            // upload path, which uses the invoice id.
            var invoiceReceipt = ledgerDb?.invoiceReceiptsDao?.getReceipt(data)?.blockingGet()
            try {
                if (null != invoiceReceipt) {
                    var localPath = invoiceReceipt?.localPath
                    if (null != localPath) {
                        var msgId = sendTitleMessage()
                        httpHelper.GetContent(PLContentType.InvoiceReceipts, localPath) {
                            // The bytes are written to the path re-read from the receipt, the same
                            // localPath that was requested.
                            fileHelper.SaveInvoiceReceipt(it, invoiceReceipt!!.localPath)
                            completeMessage(msgId)
                        }
                    }
                }
            } catch (uex: Exception) {
                // Exceptions in the receipt download are only logged; the invoice branch below has
                // no such guard.
                helper.LogException(uex)
            }
        } else {
            var invoice = ledgerDb?.invoiceDao?.getInvoice(data)?.blockingGet()
            if (null != invoice) {
                var metadata = invoice.getMetadata()
                if (null != metadata) {
                    if (metadata.filename != null) {
                        var msgId = sendTitleMessage()

                        httpHelper.GetContent(PLContentType.Invoices, metadata.filename!!) {
                            fileHelper.SaveInvoice(it, metadata.filename)
                            completeMessage(msgId)
                            // The event carries the invoice id together with the InvoiceReceipts
                            // content type.
                            EventBus.getDefault().post(
                                ContentDownloaded(
                                    invoice.id,
                                    PLContentType.InvoiceReceipts
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = "SyncWorkers-Invoice-Receipt"
    }
}
