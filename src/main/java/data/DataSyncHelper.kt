/*
 * A singleton that turns app requests into WorkManager one-time jobs for DBSyncWorker and for the
 * photo, invoice, receipt, report and product workers, passing parameters through Data keys such
 * as "datasyncmode", "DATA" and "mode". It also does some work itself. It stores the account list
 * and system custom fields fetched through httpHelper into ledgerDb, posts single entries,
 * recomputes running balances and posts a one-day analytics summary. Almost every method returns
 * at once, and the real work runs later in a worker, on ioThread or in an httpHelper callback.
 * Callers therefore get no completion signal, apart from the EventBus post at the end of
 * SyncCurrentYearBalance.
 */
package data

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.e8.api.PLEntry
import com.e8.common.PLConstants
import com.e8.common.enums.SyncMode
import com.e8.common.models.Summary
import com.e8.data.LedgerDb
import com.e8.dtos.business.PLBusinessPayload
import com.e8.dtos.event.CustomerBalanceSyncEvent
import com.e8.dtos.eventmessages.EntryByCustomerMessage
import com.e8.entities.dbEntities.LedgerEntry
import com.e8.entities.dbEntities.PlAppSettings
import com.google.gson.Gson
import data.workers.AccountPhotoSyncWorker
import data.workers.DBSyncWorker
import data.workers.EntryReceiptSyncWorker
import data.workers.InvoiceAndReceiptSyncWorker
import data.workers.PartyPhotoSyncWorker
import data.workers.ProductSyncWorker
import data.workers.ReportSyncWorker
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.apache.commons.lang3.time.StopWatch
import org.greenrobot.eventbus.EventBus
import os.AppSettingsHelper
import os.DeviceMetadataHelper
import os.getMetadata
import os.ioThread

/**
 * Because this is a singleton, the init block runs once per injection scope, so the device-count
 * flag reflects the metadata present at first injection only.
 */
@Singleton
class DataSyncHelper @Inject constructor(private val context: Context
                                         , private val httpHelper: HttpHelper
                                         , private val ledgerDb: LedgerDb
                                         , private val gson: Gson
                                         , private val deviceMetadataHelper: DeviceMetadataHelper
                                         , private val appSettingsHelper: AppSettingsHelper
                                         , private val sharedPreferences: SharedPreferences) {

    /**
     * Set only in init and never refreshed. It becomes true only when the stored device count
     * converts to an int above 1, so a count of 2 gives true and 1 gives false; a missing metadata
     * map or key leaves it false.
     */
    private var isDataPushForMultiDeviceNeeded = false

    init {
        // more than one registered device means data has to be pushed for the other devices
        val metadata = appSettingsHelper.GetMetadata()?.user?.metadata
        // Both the key check and the null check are needed, because a key present with a null
        // value must also leave the flag false.
        if (metadata != null && metadata.containsKey(PLConstants.UserDeviceCount)) {
            val deviceCount = metadata[PLConstants.UserDeviceCount]
            if (deviceCount != null) {
                isDataPushForMultiDeviceNeeded = deviceCount.toInt() > 1
            }
        }
    }

    /**
     * blockingGet waits on the calling thread until the count query finishes. It returns true only
     * when both counts are zero, so 0 entries with 3 customers gives false.
     */
    fun IsEmpty(ledgerDb: LedgerDb): Boolean {
        val result = ledgerDb.rawDao.getAllRecordCountForDataBackup().blockingGet()
        return result.entryCount == 0 && result.customerCount == 0
    }

    /**
     * Sends mode 3 through requestDataSyncInternal; DBSyncWorker reads the number from
     * "datasyncmode".
     */
    fun RequestDataRestoreManual() {
        requestDataSyncInternal(3)
    }

    /**
     * Records a dirty timestamp and a dirty flag under keys prefixed with the database id before
     * queuing mode 55. The two edits are applied separately and asynchronously, and a null id
     * yields keys beginning with "null".
     */
    fun RequestBackupSilent() {
        sharedPreferences.edit().putLong("${appSettingsHelper.databaseIdFromSP}_dirty_ts",
                System.currentTimeMillis()).apply()
        sharedPreferences.edit().putBoolean("${appSettingsHelper.databaseIdFromSP}_dirty",
                true).apply()

        requestDataSyncInternal(55)
    }

    /**
     * The two requests are queued independently without chaining, so WorkManager may run modes 4
     * and 6 in either order or at the same time.
     */
    fun RequestDataSync() {
        requestDataSyncInternal(4)
        requestDataSyncInternal(6)
    }

    fun RequestNotificationDBSync() {
        requestDataSyncInternal(99)
    }


    fun RequestAllAccountDBUpload() {
        requestDataSyncInternal(6)
    }

    fun RequestAllFilesUpload() {
        requestDataSyncInternal(7)
    }

    /**
     * Builds its own request instead of using requestDataSyncInternal, because mode 5 also needs
     * the "ACCOUNTID" key.
     */
    fun RequestPostAccountDataBackup(accountId: String) {
        val dataBuilder = Data.Builder();
        dataBuilder.putInt("datasyncmode", 5)
        dataBuilder.putString("ACCOUNTID", accountId)

        val myWorkRequest = OneTimeWorkRequest
                .Builder(DBSyncWorker::class.java)
                .setInitialDelay(0, TimeUnit.SECONDS)
                .setInputData(dataBuilder.build()).build()

        WorkManager.getInstance(context).enqueue(myWorkRequest)
    }

    /**
     * With a null accountId the request carries no ID key at all, and the worker receives empty
     * input.
     */
    fun RequestAccountImageSync(accountId: String?) {
        val dataBuilder = Data.Builder();
        if (accountId != null) {
            dataBuilder.putString(PLConstants.ID, accountId)
        }

        val profilePhotoRequest = OneTimeWorkRequest
                .Builder(AccountPhotoSyncWorker::class.java)
                .setInitialDelay(0, TimeUnit.SECONDS)
                .setInputData(dataBuilder.build()).build()

        WorkManager.getInstance(context).enqueue(profilePhotoRequest)
    }


    fun RequestDataBackupManual() {
        requestDataSyncInternal(1)
    }

    /**
     * The shared path for the numeric DBSyncWorker modes. Work is enqueued without a unique name,
     * so repeated calls queue duplicate jobs rather than replacing a pending one.
     */
    private fun requestDataSyncInternal(mode: Int) {
        val dataBuilder = Data.Builder();
        dataBuilder.putInt("datasyncmode", mode)

        val myWorkRequest = OneTimeWorkRequest
                .Builder(DBSyncWorker::class.java)
                .setInitialDelay(0, TimeUnit.SECONDS)
                .setInputData(dataBuilder.build()).build()
        WorkManager.getInstance(context).enqueue(myWorkRequest)
    }


    /**
     * "mode" is written only together with "DATA", so a null id drops syncMode as well. Unlike
     * RequestInvoiceReceiptUpload there is no initial delay, and any exception while building or
     * enqueuing is logged at debug level and swallowed.
     */
    fun RequestInvoiceSync(id: Long?, syncMode: SyncMode, isReceipt: Boolean?) {
        try {
            val dataBuilder = Data.Builder();
            if (id != null) {
                dataBuilder.putLong("DATA", id)
                dataBuilder.putString("mode", syncMode.toString())
            }
            if (isReceipt != null) {
                dataBuilder.putBoolean("invoicereceipt", isReceipt)
            }
            val myWorkRequest = OneTimeWorkRequest
                    .Builder(InvoiceAndReceiptSyncWorker::class.java)
                    .setInputData(dataBuilder.build()).build();

            WorkManager.getInstance(context).enqueue(myWorkRequest);

        } catch (e: Exception) {
            Log.d(TAG, "RequestInvoiceUpload: ${e.message}");
        }

    }

    /**
     * A null id produces a request with empty input. Failures are only logged, so callers cannot
     * tell whether the job was queued.
     */
    fun RequestProductUpload(id: Long?) {
        try {
            val dataBuilder = Data.Builder();
            if (id != null) {
                dataBuilder.putLong("DATA", id);
            }

            val myWorkRequest = OneTimeWorkRequest
                    .Builder(ProductSyncWorker::class.java)
                    .setInputData(dataBuilder.build()).build();

            WorkManager.getInstance(context).enqueue(myWorkRequest);

        } catch (e: Exception) {
            Log.d(TAG, "RequestInvoiceUpload: ${e.message}");
        }


    }

    /**
     * The Download mode is attached only when an id is given, so a null id sends no mode.
     */
    fun RequestReportDownload(id: Long?) {
        try {
            val dataBuilder = Data.Builder();
            if (id != null) {
                dataBuilder.putLong("DATA", id)
                dataBuilder.putString("mode", SyncMode.Download.toString())
            }

            val myWorkRequest = OneTimeWorkRequest
                    .Builder(ReportSyncWorker::class.java)
                    .setInputData(dataBuilder.build()).build();

            WorkManager.getInstance(context).enqueue(myWorkRequest);

        } catch (e: Exception) {
            Log.d(TAG, "RequestReportDownload: ${e.message}")
        }
    }

    /**
     * Unlike RequestInvoiceSync, the Upload mode and the receipt flag are always written, even
     * with a null id. The job also starts after a 1-second delay.
     */
    fun RequestInvoiceReceiptUpload(id: Long?) {
        val dataBuilder = Data.Builder();
        if (id != null) {
            dataBuilder.putLong("DATA", id)
        }
        dataBuilder.putString("mode", SyncMode.Upload.toString())
        dataBuilder.putBoolean("invoicereceipt", true)

        val myWorkRequest = OneTimeWorkRequest
                .Builder(InvoiceAndReceiptSyncWorker::class.java)
                .setInitialDelay(1, TimeUnit.SECONDS)
                .setInputData(dataBuilder.build()).build();

        WorkManager.getInstance(context).enqueue(myWorkRequest);
    }

    /**
     * opmode defaults to 0 and, like "DATA", is written only when savedReceipt is non-null, while
     * the Upload mode is always present.
     */
    fun RequestReceiptUpload(savedReceipt: Long?, opmode: Int = 0) {
        val dataBuilder = Data.Builder();
        if (savedReceipt != null) {
            dataBuilder.putLong("DATA", savedReceipt)
            dataBuilder.putInt("opmode", opmode)
        }
        dataBuilder.putString("mode", SyncMode.Upload.toString())
        val myWorkRequest = OneTimeWorkRequest
                .Builder(EntryReceiptSyncWorker::class.java)
                .setInitialDelay(1, TimeUnit.SECONDS)
                .setInputData(dataBuilder.build()).build();

        WorkManager.getInstance(context).enqueue(myWorkRequest);
    }

    /**
     * Mirrors RequestReportDownload with the Upload mode, which is again added only when an id is
     * present.
     */
    fun RequestReportUpload(id: Long?) {
        try {
            val dataBuilder = Data.Builder();
            if (id != null) {
                dataBuilder.putLong("DATA", id);
                dataBuilder.putString("mode", SyncMode.Upload.toString())
            }

            val myWorkRequest = OneTimeWorkRequest
                    .Builder(ReportSyncWorker::class.java)
                    .setInputData(dataBuilder.build()).build();

            WorkManager.getInstance(context).enqueue(myWorkRequest);

        } catch (e: Exception) {
            Log.d(TAG, "RequestReportUpload: ${e.message}")
        }

    }

    /**
     * Queued with a 300 ms initial delay; exceptions are logged and swallowed.
     */
    fun RequestPartyProfilePhotoSync(id: Long?) {
        try {
            val dataBuilder = Data.Builder();
            if (id != null) {
                dataBuilder.putLong("DATA", id);
            }

            val profilePhotoRequest = OneTimeWorkRequest
                    .Builder(PartyPhotoSyncWorker::class.java)
                    .setInitialDelay(300, TimeUnit.MILLISECONDS)
                    .setInputData(dataBuilder.build()).build();

            WorkManager.getInstance(context).enqueue(profilePhotoRequest)
        } catch (e: Exception) {
            Log.d(TAG, "RequestProfilePhotoUpload: ${e.message}")
        }
    }

    /**
     * Only the success callback does work, and the failure callback is empty, so a failed fetch
     * leaves the stored account list untouched. Payload order is kept, and the whole list is
     * serialised as JSON into the single fixed account setting row.
     */
    fun RequestBusinessSync() {
        val updatedBusinessList = ArrayList<PLBusinessPayload>()
        httpHelper.getAllAccounts({
            it.forEach { businessPayload ->
                try {
                    // The parsed UUID is discarded; the call only validates the id. Any payload
                    // whose id fails is given the device id, so several malformed ids all end up
                    // equal.
                    UUID.fromString(businessPayload.id)
                    updatedBusinessList.add(businessPayload)
                } catch (e: Exception) {
                    // id is not a valid UUID, fall back to the device id
                    businessPayload.id = deviceMetadataHelper.GetDeviceId()
                    updatedBusinessList.add(businessPayload)
                }
            }

            //update
            val setting = PlAppSettings()
            setting.id = PLConstants.ACCOUNTSETTINGID.toLong()
            setting.keyid = PLConstants.ACCOUNTSETTINGKEY
            setting.value = gson.toJson(updatedBusinessList)

            ledgerDb.appSettingsDao.insertSetting(setting)
            // Called after the insert, so it runs once the new account list is already in the
            // settings table.
            appSettingsHelper.getCurrentBusinessName(null)
        }, {})
    }


    /**
     * Recomputes, on ioThread, two running values for every entry at or after the timestamp query.
     * balance is a running total across all customers, seeded from getLastBalanceAmount, and
     * taxAmount is reused as a per-customer running sum. Type 0 subtracts and any other type adds.
     * For example, a seed of 100 followed by A type 1 of 50, B type 0 of 30 and A type 0 of 20
     * gives balances 150, 120 and 100, and taxAmount values 50, -30 and 30.
     */
    @SuppressLint("CheckResult")
    fun SyncCurrentYearBalance(timeStamp: Long) {
        ioThread {
            val stopWatch = StopWatch()
            stopWatch.start()
            val startTime = stopWatch.nanoTime;

            val entriesOfThisYear = ledgerDb.ledgerEntryDao.GetEntriesForBalanceSync(timeStamp)
            Log.d(TAG, "SyncCurrentYearBalance Records: ${entriesOfThisYear.count()} TS : $timeStamp")
            val entriesOfThisYearUpdated = ArrayList<LedgerEntry>()
            var taxAmountMapper = HashMap<Long?, Float>() // key = customer id, amount (MUTABLE)

            var balanceCounter: Double = ledgerDb.ledgerEntryDao.getLastBalanceAmount(timeStamp) //last value for current year
            for (i in entriesOfThisYear.indices) {
                val currentEntry = entriesOfThisYear[i]!!
                if(taxAmountMapper.containsKey(currentEntry.customer_id)) {
                    val currentSum = taxAmountMapper[currentEntry.customer_id]
                    if(currentSum != null) {
                        currentEntry.taxAmount = currentSum.toFloat() + (Math.abs(currentEntry.amount) * ((if(currentEntry.type == 0) -1 else 1)))
                        taxAmountMapper[currentEntry.customer_id] = currentEntry.taxAmount
                    }
                }
                else {
                    currentEntry.taxAmount = (Math.abs(currentEntry.amount) * ((if(currentEntry.type == 0) -1 else 1))).toFloat()
                    taxAmountMapper[currentEntry.customer_id] = currentEntry.taxAmount
                }

                // BigDecimal from a double keeps the double's exact value without rounding. The
                // entry stores a float, but balanceCounter carries the double forward, so float
                // rounding does not accumulate across entries.
                var decimal = BigDecimal(balanceCounter + (currentEntry.amount * ((if(currentEntry.type == 0) -1 else 1))))
                currentEntry.balance = decimal.toFloat()
                balanceCounter = decimal.toDouble()
                entriesOfThisYearUpdated.add(currentEntry)
            }

            // Rows are written in batches of 1000, and each batch's exception is swallowed. A
            // failed batch keeps its old values while the other batches are still written.
            entriesOfThisYearUpdated.chunked(1000).forEach {
                try {
                    ledgerDb.ledgerEntryDao.update(it)
                } catch (ex: Exception) {
                }
            }

            stopWatch.stop()
            val endTime = stopWatch.nanoTime
            Log.d(TAG, "SyncCurrentYearBalance: ${(endTime - startTime)/1000000.0}")
            // Listeners are told the sync finished through a general CustomerBalanceSyncEvent when
            // no customer is selected, or an EntryByCustomerMessage for the selected customer's id
            // otherwise.
            if(appSettingsHelper.currentCustomer == null)
                EventBus.getDefault().post(CustomerBalanceSyncEvent())
            else EventBus.getDefault().post(appSettingsHelper.currentCustomer?.let { EntryByCustomerMessage(it.id) })
        }
    }

    /**
     * Sets createdby on the caller's entry object itself. The !! throws before any network call if
     * no database id is stored. Only a success callback is supplied, and it writes the returned
     * status back to the entry's row.
     */
    fun syncCloudData(entry: LedgerEntry, accounName: String, accountCategory: Long, opmode: Int, fname: String, rid: String?) {
        entry.createdby = appSettingsHelper.userID

        var dbId = appSettingsHelper.databaseIdFromSP!!

        httpHelper.postEntry(
                PLEntry.fromLedgerEntry(
                        dbId,
                        opmode,
                        entry,
                        accounName,
                        accountCategory,
                        fname,
                        appSettingsHelper.userID,
                        rid), {
            ledgerDb.ledgerEntryDao.updateLedgerEntryStatus(entry.id, it)
        }
        )
    }


    /**
     * Existing system fields are deleted and replaced only when the server returns a non-empty
     * list. An empty result keeps the old rows and leaves "CustomFieldLastPull" unchanged.
     */
    fun SaveSystemCustomFields() {
        ioThread {
            httpHelper.getSystemCustomFields {
                if (it.isNotEmpty()) {
                    ledgerDb.customFieldDao.deleteAllSystemFields()
                    it.map {
                        ledgerDb.customFieldDao.insert(it)
                    }
                    sharedPreferences.edit().putLong("CustomFieldLastPull", System.currentTimeMillis()).apply()
                }
            }
        }
    }

    companion object {
        private val TAG = "DataSyncHelper"
    }

    /**
     * Builds a Summary for the last ONE_DAY_MILLIS window and posts it as JSON. The two
     * currentTimeMillis calls are separate, so the window edges can differ by a few milliseconds.
     * Any exception in any query silently drops the whole post.
     */
    fun PostAnalytics() {
        ioThread {
            try {
                val analytics = Summary()
                val ONE_DAY_MILLIS = PLConstants.ONE_DAY_MILLIS
                val epoch = Pair(System.currentTimeMillis() - ONE_DAY_MILLIS, System.currentTimeMillis())
                val aggregatedOrderData = ledgerDb.userReportsDao.getTotalInvoiceByRange(epoch.first, epoch.second)
                aggregatedOrderData.map {
                    val metadata = it.getMetadata()
                    if (metadata != null) {
                        // order_id 0 counts as an invoice, split into paid or unpaid. Any other
                        // order_id is read as a quotation whose metadata type 1 or 2 means
                        // accepted or rejected, and other types are not counted.
                        if (it.order_id == 0L)
                            if (metadata.isIspaid) {
                                analytics.paidInvoiceCount++
                            } else {
                                analytics.unpaidInvoiceCount++
                            }
                        else {
                            when (metadata.type) {
                                1 -> analytics.acceptedQuotationCount++
                                2 -> analytics.rejectedQuotationCount++
                            }
                        }
                    }
                }
                // These totals count rows regardless of metadata, so rows without metadata appear
                // here but not in the paid, unpaid, accepted or rejected counts. quotationCount
                // matches only order_id 1, not every non-zero order_id.
                analytics.invoiceCount = aggregatedOrderData.count { it.order_id == 0L }
                analytics.quotationCount = aggregatedOrderData.count { it.order_id == 1L }
                analytics.ReceiptsCount = ledgerDb.userReportsDao.getTotalReceiptsCount(epoch.first, epoch.second)
                analytics.SavedReportCount = ledgerDb.userReportsDao.getTotalReportsCount(epoch.first, epoch.second)
                analytics.TotalDebit = ledgerDb.userReportsDao.getTotalAmountByType(0, epoch.first, epoch.second)
                analytics.TotalCredit = ledgerDb.userReportsDao.getTotalAmountByType(1, epoch.first, epoch.second)
                analytics.PartyCount = ledgerDb.customerDao.getCustomerCount()
                ledgerDb.userReportsDao.getMaxDebitBalanceForParty(epoch.first, epoch.second)?.run {
                    analytics.PartyMaxBalanceAmount = Math.abs(this.amount)
                    analytics.PartyNameWithMaxBalance = this.name
                }
                analytics.TotalBalance = ledgerDb.userReportsDao.getTotalBalance(epoch.first, epoch.second)
                ledgerDb.userReportsDao.getMaxCreditBalanceForParty(epoch.first, epoch.second)?.run {
                    analytics.PartyNameWithMinBalance = this.name
                    analytics.PartyMinBalanceAmount = this.amount
                }
                analytics.LedgerEntryCount = ledgerDb.ledgerEntryDao.getAllBalanceByDate(epoch.first, epoch.second).count
                val json = gson.toJson(analytics)
                // The callback is empty, so the result of the upload is neither checked nor
                // retried.
                httpHelper.updateAnalytics(json, {

                })
            } catch(ignored: Exception) {

            }

        }

    }
}
