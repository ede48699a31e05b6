/*
 * Saves or restores the ledger database file through a document Uri. Restore asks FileHelper to
 * restore from the Uri. On success it renames a fixed temporary file over the current database
 * file, resets settings and dependency components, and broadcasts a refresh event. Backup hands
 * the Uri to FileHelper and then runs the caller's callback.
 */
package data

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.e8.data.LedgerDb
import com.e8.dtos.event.DataRefreshEvent
import java.io.File
import javax.inject.Inject
import os.AppSettingsHelper
import os.FileHelper
import os.Helper
import os.pokledlite.PLApplication

class FileBackupRestoreHelper(private val act: Activity) {


    @Inject
    lateinit var helper: Helper

    @Inject
    lateinit var appSettingsHelper: AppSettingsHelper

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var ledgerDb: LedgerDb

    @Inject
    lateinit var fileHelper: FileHelper


    companion object {
        private val TAG = "FileBackupDataHelper"
    }


    /**
     * Fields are injected from the activity component. If that component is null, the lateinit
     * fields stay unset and execute throws on first access.
     */
    init {
        PLApplication.components.activityComponent?.inject(this)

    }


    /**
     * The callback runs only for backup. A restore returns without invoking it, whether or not it
     * succeeds.
     */
    fun execute(path: Uri?, isBackup: Boolean, callback: () -> Unit) {
        if (!isBackup) {
            var restoredTempFile = File("data/data/os.pokledlite/databases/ledger_filebk.db")
            val result = fileHelper.RestoreBackupFromIntentResult(path, act)
            if (result) {
                var file = File("data/data/os.pokledlite/databases/" + appSettingsHelper.databaseFileName)
                // Closed so that its next use opens the restored file, not the deleted one.
                ledgerDb.close()
                // The current file is deleted first so the temporary file can be renamed into its
                // place.
                file.delete()
                restoredTempFile.renameTo(file);

                // Cached settings are cleared and components rebuilt before settings are reloaded,
                // so listeners notified by the event see the reloaded settings.
                appSettingsHelper.clear()
                PLApplication.components.Refresh()
                appSettingsHelper.LoadSettings()
                DataRefreshEvent.SendEvent()

            }
        } else {

            fileHelper.SaveFileFromIntentResult(path, true, act)
            callback()
        }
    }


}
