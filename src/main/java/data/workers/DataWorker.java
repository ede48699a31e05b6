/*
 * Backs up the ledger database as a WorkManager task. The constructor fills the injected fields
 * from the application's component. doWork then requires that backup data is present and that the
 * database has changed. It compacts the database, packs the file, the input id and pin, and the
 * stored md5 and sequence pair into a BackupFileModel, and passes that to HttpHelper. Any
 * exception makes the task ask for a retry.
 */
package data.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import data.BackUpRestoreHelper;
import data.BackupFileModel;
import data.HttpHelper;

import db.LedgerDb;
import db.NotificationsDb;

import helpers.AccountHelper;
import helpers.AppSettingsHelper;
import helpers.DateTimeHelper;
import helpers.FileHelper;
import helpers.Helper;

import javax.inject.Inject;

import os.pokledlite.PLApplication;

public class DataWorker extends Worker {

    @Inject
    HttpHelper httpHelper;
    /**
     * SQL Backup and Restore helper
     */
    @Inject
    BackUpRestoreHelper backUpRestoreHelper;
    @Inject
    FileHelper fileHelper;
    @Inject
    AppSettingsHelper appSettingsHelper;
    @Inject
    Gson gson;
    @Inject
    LedgerDb ledgerDb;
    @Inject
    Helper helper;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    AccountHelper accountHelper;
    @Inject
    NotificationsDb notificationDb;
    @Inject
    DateTimeHelper dateTimeHelper;
    //Getting application context
    Context ctx;
    public DataWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        ctx = context;
        PLApplication.getComponents().getActivityComponent().inject(this);

    }



    @NonNull
    @Override
    public Result doWork() {

        try{
            // When either guard fails, nothing is read or sent and the task still reports success,
            // so WorkManager does not run it again for that request.
            if(!backUpRestoreHelper.IsEmpty()) {
                if (appSettingsHelper.HasDbChanges()) {
                    //Get md5 and sequence number
                    Pair<String, String> md5_seq = appSettingsHelper.getMd5AndSeq();
                    // Defaults to true, so input without a silent key shows no status
                    // notifications.
                    Boolean silent = getInputData().getBoolean("silent", true);

                    if (!silent)
                        WorkerUtils.makeStatusNotification("Backing Up Database....", getApplicationContext());

                    //get settings
                    String id = getInputData().getString("SETTINGS_ID_USER_ID");
                    String pin = getInputData().getString("SETTINGS_ID_USER_PIN");
                    // VACUUM rebuilds the SQLite file before its bytes are read below, so the
                    // upload carries the compacted file.
                    ledgerDb.getRawDao().executeRawScalerQuery(new SimpleSQLiteQuery("vacuum"));
                    String dbFileName = appSettingsHelper.getDatabaseName();

                    BackupFileModel backup = BackupFileModel.builder()
                            .id(id)
                            .pin(pin)
                            .md5(md5_seq.first)
                            .seq_str(md5_seq.second)
                            .data(fileHelper.SaveFileAsStream("data/data/os.pokledlite/databases/" + dbFileName, false))
                            .build();

                    // The last-backup date is updated only if this call returns without throwing.
                    httpHelper.InitiateDatabackup(backup);

                    if (!silent)
                        WorkerUtils.makeStatusNotification("Database backup completed", getApplicationContext());

                    //update last back up date workflow
                    accountHelper.UpdateLastBackupDate();
                }
            }
        }catch (Exception e){
            Log.d("TAG",String.valueOf(e.getMessage()));
            return Result.retry();
        }

        return Result.success();
    }
}
