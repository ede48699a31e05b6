package data.workers;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import data.HttpHelper;

import db.LedgerDb;

import entity.UserReports;

import helpers.AppSettingsHelper;
import helpers.FileHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import os.pokledlite.PLApplication;

/**
 * In download mode (WORKER_MODE_DOWNLOAD, default true), it fetches every report PDF missing
 * locally. Otherwise it uploads the single report whose row id is given as input "ID".
 */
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
        boolean isSync = getInputData().getBoolean("WORKER_MODE_DOWNLOAD", true);
        if (isSync) {
            // blockingGet waits for the DAO on the worker's own thread.
            List<UserReports> reports = ledgerDb.getUserReportsDao().getAllReports().blockingGet();
            for(UserReports r : reports) {
                // The request uses the bare name, while the saved file adds ".pdf"; for example,
                // "q1" is fetched as "q1" and saved as "q1.pdf".
                if (!fileHelper.checkIfReportsExist(r.getName() + ".pdf")) {
                    // Added to compositeDisposable so that onStopped cancels requests still
                    // pending.
                    compositeDisposable.add(httpHelper.GetReceipt(r.getName())
                            .subscribe(onNext -> {
                                fileHelper.SaveReport(onNext, r.getName() + ".pdf");
                            }, onError -> {
                                Log.d(TAG, "doWork: " + onError.getMessage());
                            }));
                }
            }
        } else { // Call here for upload files
            try {
                // A missing ID reads as 0.
                Long id = getInputData().getLong("ID", 0);
                UserReports report = ledgerDb.getUserReportsDao().getReportsById(id).blockingGet();
                // If no report matches the id, the result is success, not retry.
                if(report != null) {
                    String filename = report.getName();
                    String type = report.getFormatType();
                    String userid = appSettingsHelper.getAppSettings().UserContext.getUserId();
                    byte[] b = fileHelper.GetReportContent(filename);
                    httpHelper.SaveReportToCloud(userid, b, filename, type, s -> {
                        // The string handed back by the callback is stored as the report's server
                        // path.
                        report.setServerPath(s);
                        ledgerDb.getUserReportsDao().update(report);
                        return "";
                    });
                }
            }
            catch (Exception ex) {
                // Any exception in the upload path, including a failure to read the file, asks
                // WorkManager to retry.
                Log.d("TAG", ex.getMessage());
                return Result.retry();
            }
        }
        return Result.success();
    }
}
