/*
 * Runs one database backup, restore or sync action per worker run, chosen by the integer
 * "datasyncmode" input. handleWork checks the mode against a series of independent if blocks.
 * Upload modes stream a local .db file through uploadDbFile, and restore modes write fetched bytes
 * through downloadDB. The other modes repair ledger categories, push every database file, or store
 * fetched notifications. Per-database state lives in sharedPreferences keys such as "<id>-dirty",
 * "<id>_dirty_ts" and "<id>_lastsync", which later runs read when deciding whether to upload.
 * Modes 1 and 3 open a progress banner and close it through the stored longRunningId.
 */
package data.workers

import android.content.Context
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.work.WorkerParameters
import com.e8.dtos.event.AppTitleMessage
import com.e8.dtos.event.DataRefreshEvent
import com.e8.entities.dbEntities.AccountCategory
import com.e8.entities.dbEntities.LogEntry
import entity.notifications.AppMessages
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import os.pokledlite.PLApplication
import os.pokledlite.R

class DBSyncWorker(context: Context, workerParameters: WorkerParameters) : AppBaseWorker(context, workerParameters) {
    companion object {
        private const val TAG = "SyncWorkers-DB sync"
    }

    /**
     * Set by pushLongRunning in modes 1 and 3 and read back by CloseRunningJob, so it must be
     * assigned before the upload callback runs; being lateinit, reading it earlier throws.
     */
    lateinit var longRunningId: String
    override val workerName: String = this::class.java.name
    override fun handleWork(): Result {
        // If the activity component or its context is null, the !! throws before any mode is
        // checked.
        val cntx = PLApplication.components.activityComponent?.getContext()!!
        // A missing key gives -1, which matches no branch, so the run falls through to success
        // without doing anything.
        val syncMode = inputData.getInt("datasyncmode", -1)
        // Mode 5 uploads the account id passed in the input data, and its callback logs the event
        // for either reported status.
        if (syncMode == 5) {
            val orgAccId = inputData.getString("ACCOUNTID")
            if (orgAccId != null) {
                this.uploadDbFile(orgAccId) { b: Boolean ->
                    helper.LogEventToCrashlytics("NewBusinessUploadSuccess")
                }
            }
        }
        if (syncMode == 88) {
            // Recreate the default cash category and reassign orphaned ledger entries to it
            val cat = AccountCategory()
            // The fixed id 12 must match the id used by the update on the next step, and
            // blockingGet makes the insert finish before that update runs.
            ledgerDb.customerAccoutsCategoryDao.insertCategory(cat.apply {
                this.id = 12
                this.name = cntx.getString(R.string.cash)
            }).blockingGet()
            // Example: an entry with accountid 30 and no AccountCategory row 30 gets a null a.id
            // from the left join, so it is moved to category 12.
            ledgerDb.rawDao.executeRawScalerQuery(SimpleSQLiteQuery(" update LedgerEntry set accountid = 12 where id in(SELECT l.id from LedgerEntry l left JOIN AccountCategory a on l.accountid = a.id where a.id is null)"))
        }
        // Mode 55 backs up silently with no banner, and lastbackupdate is written only if the
        // upload reaches its callback.
        if (syncMode == 55) {
            val dbId = appSettingsHelper.databaseIdFromSP
            if (dbId != null) {
                uploadDbFile(dbId) {
                    helper.LogEventToCrashlytics("ManualSilentBackup")
                    sharedPreferences.edit().putLong("lastbackupdate", System.currentTimeMillis()).apply()
                }
            }
        }
        if (syncMode == 1) {
            val msg = AppTitleMessage()
            msg.title = cntx.getString(R.string.pls_wait)
            msg.subtitle = cntx.getString(R.string.pg_db_backup)
            msg.priority = 0
            msg.isShowProgress = true
            longRunningId = bannerMessageHelper.pushLongRunning(msg)
            // CommitDB is called before the database id is read and the file is streamed.
            appSettingsHelper.CommitDB()
            val dbId = appSettingsHelper.databaseIdFromSP
            if (dbId != null) {
                uploadDbFile(dbId) {
                    helper.LogEventToCrashlytics("ManualDBUploadSuccess")
                    val doneMsg = AppTitleMessage()
                    doneMsg.title = cntx.getString(if (it) R.string.op_success else R.string.op_error)
                    doneMsg.subtitle = cntx.getString(if (it) R.string.not_tab_dbbackup else R.string.retry_action)
                    doneMsg.priority = 1
                    doneMsg.isShowProgress = false
                    bannerMessageHelper.CloseRunningJob(longRunningId, doneMsg)
                    // Both the dirty flag and the dirty timestamp are reset for any reported
                    // status; mode 6 reads these same keys when deciding what to upload.
                    sharedPreferences.edit().putBoolean("$dbId-dirty", false).apply()
                    sharedPreferences.edit().putLong(appSettingsHelper.databaseIdFromSP + "_dirty_ts", System.currentTimeMillis()).apply()
                    val logEntryDao = ledgerDb.logEntryDao
                    val logEntry = LogEntry()
                    // logtype 4 here and 5 in the restore branch tell the two operations apart in
                    // the log, with entityid and entitytype the same for both.
                    logEntry.logtype = 4
                    logEntry.entityid = 99
                    logEntry.entitytype = 5
                    logEntry.ts = System.currentTimeMillis()
                    logEntry.data = doneMsg.subtitle
                    logEntryDao.insert(logEntry)
                }
            }
        }
        if (syncMode == 3) {
            val dbId = appSettingsHelper.databaseIdFromSP
            if (dbId != null) {
                val msg = AppTitleMessage()
                msg.title = cntx.getString(R.string.pls_wait)
                msg.subtitle = cntx.getString(R.string.pg_db_restore)
                msg.priority = 0
                msg.isShowProgress = true
                longRunningId = bannerMessageHelper.pushLongRunning(msg)
                // The banner and log entry below tell whether a backup was written.
                val restored = downloadDB(dbId)
                helper.LogEventToCrashlytics("ManualDBRestoreSuccess")
                val msgtemp = AppTitleMessage()
                msgtemp.title = cntx.getString(if (restored) R.string.op_success else R.string.op_error)
                msgtemp.subtitle = cntx.getString(if (restored) R.string.db_restore_success else R.string.retry_action)
                msgtemp.priority = 1
                msgtemp.isShowProgress = false
                // Image and profile photo syncs are requested after every restore attempt, whether
                // or not a backup was written.
                dataSyncHelper.RequestAccountImageSync(null)
                dataSyncHelper.RequestPartyProfilePhotoSync(null)
                bannerMessageHelper.CloseRunningJob(longRunningId, msgtemp)
                val logEntryDao = ledgerDb.logEntryDao
                val logEntry = LogEntry()
                logEntry.logtype = 5
                logEntry.entityid = 99
                logEntry.entitytype = 5
                logEntry.ts = System.currentTimeMillis()
                logEntry.data = msgtemp.subtitle
                logEntryDao.insert(logEntry)
            }
        }
        if (syncMode == 6) {
            // blockingSingle holds the worker thread until the full account list arrives.
            httpHelper.GetAccounts().blockingSingle().forEach { payload ->
                var dbId = payload.id
                if (dbId == "default") {
                    // The template turns a null stored id into the text "null".
                    dbId = "${appSettingsHelper.databaseIdFromSP}"
                }
                // Defaulting to true makes an account with no recorded flag count as dirty, so it
                // gets uploaded.
                var dirty = sharedPreferences.getBoolean("$dbId-dirty", true)

                var isMultiDeviceUser = appSettingsHelper.isMultiDeviceUser()
                // This key uses the current database id, so every account in the loop reads the
                // same timestamp.
                var dirty_ts = sharedPreferences.getLong("${appSettingsHelper.databaseIdFromSP}_dirty_ts", 0)

                if (dirty) {
                    // Multi-device users upload every dirty account at once. Other users upload
                    // only when isDBUploadNeeded accepts the stored timestamp.
                    if (isMultiDeviceUser) {
                        Log.d(TAG, "Uploading DB for $dbId")
                        uploadDbFile(dbId) {
                            sharedPreferences.edit().putBoolean("$dbId-dirty", false).apply()
                            Log.d(TAG, "Uploading DB Success for $dbId")
                        }

                    } else {
                        if (appSettingsHelper.isDBUploadNeeded(dirty_ts)) {
                            Log.d(TAG, "Its 6 hrs + since the last backup so, Uploading DB for $dbId")
                            uploadDbFile(dbId) {
                                sharedPreferences.edit().putBoolean("$dbId-dirty", false).apply()
                                sharedPreferences.edit().putLong("${appSettingsHelper.databaseIdFromSP}_dirty_ts", System.currentTimeMillis()).apply()
                                Log.d(TAG, "Uploading DB Success for $dbId")
                            }
                        }
                    }
                }

            }
        }
        if (syncMode == 4) {
            try {
                // The inner try lets one failed backup be skipped while the rest are still
                // checked. The outer try catches failures while reading the metadata.
                appSettingsHelper.GetMetadata()?.user?.devicebackups?.map {
                    Log.d(TAG, "Checking ${it.bid} which was backed up on ${dateTimeHelper.getFormattedLogDateTime(it.backupts)}")
                    var syncNeeded = appSettingsHelper.isDBSyncNeeded(it)
                    if (syncNeeded) {
                        try {
                            var currenctLoggedInDB = appSettingsHelper.databaseIdFromSP
                            // Matching the resolved backup id against the logged-in database
                            // decides the isCurrentDB flag that DataRefreshEvent receives.
                            if (appSettingsHelper.getResolvedDbId(it.bid) == currenctLoggedInDB) {
                                downloadDB(it.bid, isCurrentDB = true)
                                Log.d(TAG, "Server RecentLoginTimestamp: Downloading Current ${it.bid}")
                            } else {
                                downloadDB(it.bid, false)
                                Log.d(TAG, "Server RecentLoginTimestamp: Downloading other business ${it.bid}")
                            }
                        } catch (ex: Exception) {
                            Log.e(TAG, "Downloading ${it.bid} failed", ex)
                        }
                    }
                }
            } catch (ex: Exception) {
                Log.e(TAG, "Device backup sync failed", ex)
            }
        }
        if (syncMode == 7) {
            // Each map key is a file name in the app's databases directory, uploaded under that
            // name with a no-op callback.
            var dbfiles = fileHelper.GetAllDBFilesWithSizes()
            dbfiles.map {
                var stream = fileHelper.GetFileAsStream("data/data/os.pokledlite/databases/" + it.key, false)
                if (stream != null) {
                    httpHelper.InitiateDatabackup(it.key, stream) { }
                }
            }
        }
        if (syncMode == 99) {
            // The stored timestamp is sent with the request. Each returned message is inserted
            // with a title looked up from its typeid.
            var currentTs = notificationsDb.messageDao.getGetTs()
            httpHelper.GetAllNotifications(currentTs) {
                if (it.isNotEmpty()) {
                    it.map {
                        notificationsDb.messageDao.insert(AppMessages().apply {
                            this.title = helper.getTitle(it.typeid)
                            this.body = it.body
                            this.date = it.date
                            this.typeid = it.typeid
                            this.imageurl = it.imageurl
                            this.msgid = it.msgid
                            this.ts = it.ts
                        })
                    }
                }
            }
        }
        return Result.success()
    }
    /**
     * Streams <accountid>.db to the backup service and passes the reported status to func. If the
     * file stream is null, func never runs, so the caller's flags, timestamps and banner are left
     * as they were.
     */
    private fun uploadDbFile(accountid: String, func: (uploadStatus: Boolean) -> Unit) {
        Log.d(TAG, "uploadDbFile:$accountid")
        var stream = fileHelper.GetFileAsStream("data/data/os.pokledlite/databases/${accountid}.db", false)
        if (stream != null) {
            httpHelper.InitiateDatabackup(accountid, stream) {
                func(it)
            }
        }
    }

    /**
     * Fetches a backup and writes it over the local file, returning true only when bytes were
     * written. A non-empty parentUserId selects the sub-user download and the temp.db target.
     * Otherwise the backup goes to <accountId>.db.
     */
    private fun downloadDB(accountId: String, isCurrentDB: Boolean = false): Boolean {
        var metadata = appSettingsHelper.GetMetadata()
        var parentUserId = metadata?.user?.parentUserId
        val (record, fileName) = if (!parentUserId.isNullOrEmpty()) {
            // Sub-users restore the parent's backup into a temporary database file
            Pair(httpHelper.ReceiveSuDatabackup(accountId, parentUserId), "temp.db")
        } else {
            Pair(httpHelper.ReceiveDatabackup(accountId), "${accountId}.db")
        }
        // With no record or no data, nothing is written, no refresh event is sent and false is
        // returned.
        var written = false
        if (record?.data != null) {
            try {
                // FileOutputStream truncates any existing file, so a successful write replaces the
                // local database completely.
                val toWrite = File("data/data/os.pokledlite/databases/$fileName")
                FileOutputStream(toWrite).use { output ->
                    output.write(record.data)
                }
                written = true
                // The refresh event is sent only after the bytes are fully written and the stream
                // is closed.
                DataRefreshEvent.SendEvent(isCurrentDB)
            } catch (e: IOException) {
                // An IOException leaves written false, so callers report the error.
                e.printStackTrace()
                helper.LogEventToCrashlytics("default-db-download-failed")
            }
        }
        // The last-sync time is stamped even when nothing was written.
        sharedPreferences.edit().putLong("${accountId}_lastsync", System.currentTimeMillis()).apply()
        return written
    }
}
