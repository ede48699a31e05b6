/*
 * Uploads and downloads product image files between local storage and the cloud, using each
 * product's JSON metadata as the list of file names and their sync flags. A positive product id in
 * the input uploads that one product. Otherwise the worker compares the local image count with the
 * server count from stored settings, then runs a full download or a full upload. Uploads go
 * through one per-product routine that rewrites the metadata in the database after each successful
 * save, and every run reports success.
 */
package data.workers

import android.content.Context
import android.util.Log
import androidx.work.WorkerParameters
import com.e8.common.enums.PLContentType
import com.e8.entities.dbEntities.Product
import org.json.JSONObject
import os.toMap

class ProductSyncWorker(context: Context, params: WorkerParameters) : AppBaseWorker(context, params) {

    override val workerName: String = javaClass.name

    companion object {
        private const val TAG = "SyncWorkers-ProductImage"
    }

    /**
     * Any id of 0 or below takes the full-sync path, including the -1 default used when no "DATA"
     * is given. Errors caught further down do not change the result.
     */
    override fun handleWork(): Result {
        val productId = inputData.getLong("DATA", -1L)
        if (productId > 0) executeUpload(productId) else SyncAll()
        return Result.success()
    }

    /**
     * A server count of 10 with 7 local files runs only the download, and a server count of 5 with
     * 8 local files runs only the upload. Equal counts, or no stored metadata, do nothing.
     */
    private fun SyncAll() {
        appSettingsHelper.GetMetadata()?.let {
            val serverCount = it.GetProductCount()
            val localFiles = fileHelper.GetFiles(PLContentType.Products)
            if (localFiles.size < serverCount) {
                executeSyncDown()
                helper.LogEventToCrashlytics("ProductImageSyncDownload")
            }
            if (localFiles.size > serverCount) {
                executeSyncUp()
                helper.LogEventToCrashlytics("ProductImageSyncUpload")
            }
        }
    }


    private fun executeUpload(id: Long) {
        try {
            // Any exception from the lookup or the upload is logged and swallowed here, so the
            // worker still returns success.
            val product = ledgerDb.productDao.getProductById(id).blockingGet()
            executeUploadInternal(product)
        } catch (ex: Exception) {
            Log.d("TAG", ex.message ?: ex.toString())
        }
    }

    private fun executeUploadInternal(product: Product?) {
        if (product != null) {
            try {
                product.metadata?.let { p ->
                    val folders = JSONObject(p).toMap() as MutableMap<String, String>
                    folders.toList().forEach {
                        // For {"filename":"a.jpg","b.jpg":"0"}, the first entry uploads a.jpg and
                        // the second uploads b.jpg. On success only "b.jpg" is set to "1", and the
                        // whole map is written back after each save.
                        val name = if (it.first == "filename") it.second else it.first
                        fileHelper.getFileBytesByType(name, PLContentType.Products)?.let { it1 ->

                            httpHelper.SaveContentToCloud(it1, name, PLContentType.Products, entityId = product.id.toString()) { item ->
                                item?.let { _ ->
                                    if (it.first != "filename") folders[it.first] = "1"
                                    ledgerDb.productDao.UpdateMetadata(product.id, gson.toJson(folders))
                                }
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                Log.e(TAG, "executeUploadInternal: ")
                // When the stored metadata does not parse, it is replaced by a map holding the
                // previous raw string under "filename".
                if (runCatching { JSONObject(product.metadata) }.isFailure) {
                    ledgerDb.productDao.UpdateMetadata(product.id, gson.toJson(hashMapOf("filename" to product.metadata)))
                }
            }
        }
    }

    private fun executeSyncDown() {
        ledgerDb.productDao.getAllProducts().blockingGet().forEach { p ->
            p.metadata?.let { f ->
                try {
                    // A failed parse for one product is ignored, so the remaining products are
                    // still checked. Only files missing locally are fetched.
                    val filename = (JSONObject(f).toMap() as MutableMap<String, String>)["filename"]
                    filename?.let {
                        if (!fileHelper.checkIfContentExistByType(filename, PLContentType.Products)) {
                            httpHelper.GetContent(PLContentType.Products, filename) { data ->
                                fileHelper.SaveProductImage(data, filename)
                            }
                        }
                    }
                } catch (ex: Exception) {
                }
            }
        }
    }

    private fun executeSyncUp() {
        // Each product goes through the same per-entry upload used for a single-id run.
        ledgerDb.productDao.getAllProducts().blockingGet().forEach { executeUploadInternal(it) }
    }
}
