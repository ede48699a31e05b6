/*
 * Runs as a WorkManager job that either fetches missing receipt images from the server or pushes
 * unsynced ones to it. The boolean input WORKER_MODE_DOWNLOAD picks the mode and defaults to
 * download. Dependencies are filled in through the application's activity component in the
 * constructor, before doWork can run. Download mode builds one name list from ledger-entry and
 * invoice receipts, fetches each missing file on the io scheduler, waits on a latch until the
 * stream ends, and then stores an in-app message when at least one file arrived. Upload mode walks
 * the unsynced receipts and records a server path for each one the server accepts.
 */
package data.workers;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import data.BackUpRestoreHelper;
import data.HttpHelper;

import db.LedgerDb;
import db.NotificationsDb;

import entity.InvoiceReceipts;
import entity.LedgerEntryReceipts;
import entity.notifications.AppMessages;

import helpers.AppSettingsHelper;
import helpers.DateTimeHelper;
import helpers.FileHelper;
import helpers.ImageHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import os.pokledlite.PLApplication;
import os.pokledlite.R;

import retrofit2.HttpException;

public class ReceiptDownloadWorker extends Worker {
  private static final String TAG = "ReceiptDownloadWorker";
    @Inject
    HttpHelper httpHelper;
    @Inject
    BackUpRestoreHelper backUpRestoreHelper;
    @Inject
    ImageHelper imageHelper;
    @Inject
    FileHelper fileHelper;
    @Inject
    AppSettingsHelper appSettingsHelper;
    @Inject
    Gson gson;
    @Inject
    LedgerDb ledgerDb;
    @Inject
    NotificationsDb notificationDb;
    @Inject
    DateTimeHelper dateTimeHelper;

  /**
   * Holds the download stream so onStopped can dispose it; disposing also runs doFinally, which
   * releases the latch that doWork is blocked on.
   */
  CompositeDisposable compositeDisposable = new CompositeDisposable();
  Context ctx;
  public ReceiptDownloadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
    super(context, params);
    ctx = context;
    // Injection has to happen here because WorkManager builds the worker through this constructor;
    // every @Inject field is null until this line returns.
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
      // Atomic because the per-file callables run on separate io threads and may increment the
      // count at the same time.
      AtomicInteger totalFiles = new AtomicInteger();
        List<LedgerEntryReceipts> ledgerEntryReceipts = ledgerDb.getLedgerEntryReceiptsDao().getAll();
        List<InvoiceReceipts> invoiceReceipts = ledgerDb.getInvoiceReceiptsDao().getAll();

        List<String> receiptsList = new ArrayList<>();

        for(LedgerEntryReceipts l : ledgerEntryReceipts) {
            // Stored paths carry no extension, so a local path of receipts/abc becomes
            // receipts/abc.jpg, the one name used for the local check, the fetch and the save.
            receiptsList.add(l.getLocalPath() + ".jpg");
        }

        for(InvoiceReceipts i : invoiceReceipts) {
            receiptsList.add(i.getLocalPath() + ".jpg");
        }
      // With no receipts at all, no stream is built and the worker returns success at once.
      if (receiptsList.size() > 0) {
        CountDownLatch done = new CountDownLatch(1);
        // Because subscribeOn(Schedulers.io()) is applied inside flatMap, each name gets its own
        // io-thread callable, so downloads run concurrently and finish in no set order.
        compositeDisposable.add(Observable.fromIterable(receiptsList)
                .flatMap(v -> {
                  return Observable.fromCallable(() -> {
                    if(!TextUtils.isEmpty(v)) {
                      // Checks whether the file is already in local storage
                      if (!fileHelper.checkIfReceiptsExist(v)) {
                        try {
                          // Gets file from server
                          byte[] bytes = httpHelper.GetReceipt(v).blockingGet();
                          // Saves file in local storage
                          fileHelper.SaveReceipt(bytes, v);
                          // Counted only after the save returns, so a fetch whose save throws is
                          // not counted.
                          totalFiles.getAndIncrement();
                          Log.d(TAG, "doWork: File downloaded successfully");
                        } catch (Exception ex) {
                          // Only an HTTP 404 is logged; other HTTP codes and non-HTTP failures
                          // pass without a log. In every case the callable still returns true, so
                          // one bad file does not end the stream for the rest.
                          if(ex instanceof HttpException){
                            HttpException p = (HttpException) ex;

                            int code = p.code();

                            switch(code){
                              case 404:
                                Log.d(TAG, "doWork: " + ex.getMessage());
                                break;
                              default:
                                break;
                            }
                          }
                        }
                      }
                    }
                    return true;
                  }).subscribeOn(Schedulers.io());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(done::countDown)
                .subscribe(onNext -> {

                }, onError -> {
                  // An error ends the stream without running the completion block, so no message
                  // is inserted even if some files were already saved.
                  Log.d(TAG, "doWork: " + onError.getMessage());
                }, () -> {
                  Log.d(TAG, "All done");
                  // Example: with three names, one already local and two fetched, the count is 2
                  // and one message is written; if all three were local, the count stays 0 and
                  // nothing is written.
                  if (totalFiles.get() > 0) { // Create message for notification

                    AppMessages m = AppMessages
                            .builder()
                            .title(getApplicationContext().getString(R.string.not_tab_messages))
                            .date(dateTimeHelper.GetSystimeFormatted())
                            .body(String.format("%s %s",
                                    getApplicationContext().getString(R.string.rpt_receipts),
                                    getApplicationContext().getString(R.string.files_downloaded)
                            ))
                            .typeid(4)
                            .build();
                    notificationDb.getMessageDao().insert(m);
                  }
                }));
        try {
          // Keeps doWork from returning before the stream ends; the latch opens on completion,
          // error or dispose, since doFinally covers all three.
          done.await();
        } catch (InterruptedException e) {
          // Restores the interrupt flag so the caller can still see it; the method then falls
          // through to success.
          Thread.currentThread().interrupt();
        }
      }
    } else { // Call here for upload files
      // Only rows the DAO reports as unsynced are read; after a true reply, updateServerPath
      // stores the local path as the server path.
      List<LedgerEntryReceipts> ledgerEntryReceipts = ledgerDb.getLedgerEntryReceiptsDao().getAllUnSynced();
      List<InvoiceReceipts> invoiceReceipts = ledgerDb.getInvoiceReceiptsDao().getAllUnSynced();

      // Handle Ledger Receipts first
      for(LedgerEntryReceipts l : ledgerEntryReceipts) {
        Bitmap bitmap = imageHelper.ReadReceiptsFromCacheStorage(l.getLocalPath());
        // A receipt whose image is not in cache storage is skipped and stays unsynced for a later
        // run.
        if(bitmap != null) {
                httpHelper.SaveReceiptInCloud(bitmap, l.getLocalPath() + ".jpg", message -> {
                  // Boolean.parseBoolean yields true only for the text true, in any letter case;
                  // any other reply, null included, leaves the row unsynced.
                  boolean status = Boolean.parseBoolean(message);
                  if (status) {
                    ledgerDb.getLedgerEntryReceiptsDao().updateServerPath(l.getId(), l.getLocalPath());
                  }
                  return "";
                });
        }
      }

      // Proceed to Invoice Receipts
      for(InvoiceReceipts i : invoiceReceipts) {
        Bitmap bitmap = imageHelper.ReadReceiptsFromCacheStorage(i.getLocalPath());
        if(bitmap != null) {
          httpHelper.SaveReceiptInCloud(bitmap, i.getLocalPath() + ".jpg", message -> {
            boolean status = Boolean.parseBoolean(message);
            if (status) {
              ledgerDb.getInvoiceReceiptsDao().updateServerPath(i.getId(), i.getLocalPath());
            }
            return "";
          });
        }
      }
    }
    // Indicate whether the work finished successfully with the Result
    return Result.success();
  }
}
