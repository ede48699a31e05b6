/*
 * Runs as a WorkManager job that either downloads every report PDF missing from local storage or
 * uploads one report chosen by its ID. The boolean input WORKER_MODE_DOWNLOAD picks the mode and
 * defaults to download. Dependencies are injected through the application's activity component in
 * the constructor. Both modes block on RxJava calls on the worker thread. The job answers with
 * retry when a fetch or save throws in download mode, or when any step throws in upload mode.
 */
package data.workers;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.e8.common.enums.PLContentType;
import com.e8.data.LedgerDb;
import com.e8.entities.dbEntities.UserReports;

import data.HttpHelper;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import os.AppSettingsHelper;
import os.FileHelper;
import os.pokledlite.PLApplication;

public class ReportUploadWorker extends Worker {
    private static final String TAG = "ReportUploadWorker";
    @Inject
    HttpHelper httpHelper;
    @Inject
    FileHelper fileHelper;
    @Inject
    AppSettingsHelper appSettingsHelper;
    @Inject
    LedgerDb ledgerDb;
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    Context ctx;
    public ReportUploadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        ctx = context;
        PLApplication.getComponents().getActivityComponent().inject(this);
    }
    @Override
    public void onStopped() {
        compositeDisposable.dispose();
        super.onStopped();
    }
    @Override
    public Result doWork() {
        boolean isDownloadMode = getInputData().getBoolean("WORKER_MODE_DOWNLOAD", true);
        if (isDownloadMode) {
            List<UserReports> reports = ledgerDb.getUserReportsDao().getAllReports(0, Long.MAX_VALUE).blockingGet();
            // A flag is set instead of returning at once, so one failed report does not stop the
            // others from being tried in this run.
            boolean failed = false;
            for(UserReports r : reports) {
                if (!fileHelper.checkIfContentExistByType(r.getName() + ".pdf", PLContentType.Reports)) {
                    // Fetched on the worker's own thread; a failed fetch makes the run ask for a
                    // retry.
                    try {
                        fileHelper.SaveReport(Single.fromCallable(() -> httpHelper.GetContentSync(PLContentType.Reports, r.getName())).blockingGet(), r.getName() + ".pdf");
                    } catch (Exception onError) {
                        Log.d(TAG, "doWork: " + onError.getMessage());
                        failed = true;
                    }
                }
            }
            if (failed) {
                // A retry repeats the whole loop, but reports saved on this run now exist locally
                // and are skipped.
                return Result.retry();
            }
        } else { // Call here for upload files
            try {
                // When the input holds no ID, 0 is looked up.
                Long id = getInputData().getLong("ID", 0);
                UserReports report = ledgerDb.getUserReportsDao().getReportsById(id).blockingGet();
                // If no report matches the ID, nothing is uploaded and the run ends in success.
                if(report != null) {
                    String filename = report.getName();
                    // Read from the ".pdf" file the download mode saves, and sent under the bare
                    // name it fetches by.
                    byte[] b = fileHelper.getFileBytesByType(filename + ".pdf", PLContentType.Reports);
                    httpHelper.SaveContentToCloud(b, filename, PLContentType.Reports, filename, s -> {
                        // The callback stores whatever path the upload call hands back and writes
                        // the row back with update.
                        report.setServerPath(s);
                        ledgerDb.getUserReportsDao().update(report);
                        return Unit.INSTANCE;
                    });
                }
            }
            catch (Exception ex) {
                Log.d("TAG", String.valueOf(ex.getMessage()));
                // Any exception from the lookup, the file read or the upload call leads to a
                // retry.
                return Result.retry();
            }
        }
        return Result.success();
    }
}
