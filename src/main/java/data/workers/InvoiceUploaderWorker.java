/*
 * Moves invoice files between the device and cloud storage as a WorkManager task; the boolean
 * input WORKER_MODE_DOWNLOAD picks the direction. Download mode loads every invoice and reads a
 * filename from each one's JSON metadata. It fetches files missing on the device on I/O threads
 * and, if any were saved, posts one app message, while the worker thread waits on a latch for the
 * stream to end. Upload mode reads the named local file and sends it. The result is success on
 * every path, including after a caught exception.
 */
package data.workers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.e8.common.enums.PLContentType;
import com.e8.data.LedgerDb;
import com.e8.data.NotificationsDb;
import com.e8.entities.dbEntities.Invoice;
import com.google.gson.Gson;

import data.HttpHelper;

import entity.notifications.AppMessages;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import kotlin.Unit;

import os.AppSettingsHelper;
import os.DateTimeHelper;
import os.FileHelper;
import os.pokledlite.Invoice.view.InvoiceMetadata;
import os.pokledlite.PLApplication;
import os.pokledlite.R;

public class InvoiceUploaderWorker extends Worker {
    private final static String TAG = "InvoiceUploaderWorker";
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    HttpHelper httpHelper;
    @Inject
    FileHelper fileHelper;
    @Inject
    AppSettingsHelper appSettingsHelper;
    @Inject
    LedgerDb ledgerDb;
    @Inject
    NotificationsDb notificationDb;
    @Inject
    DateTimeHelper dateTimeHelper;
    @Inject
    Gson gson;

    //Getting application context
    Context ctx;
    public InvoiceUploaderWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        ctx=context;
        PLApplication.getComponents().getActivityComponent().inject(this);
    }

    @Override
    public void onStopped() {
        // Disposing the stream also runs its doFinally action, which releases the latch, so a
        // stopped worker is not left blocked in doWork.
        compositeDisposable.dispose();
        super.onStopped();
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // A missing key defaults to true, so download mode runs unless the input sets false.
            Boolean isDownloadMode = getInputData().getBoolean("WORKER_MODE_DOWNLOAD", true);
            String filename = getInputData().getString("filename");

            if(isDownloadMode){
                //Download the invoice files missing on the device
                AtomicInteger count = new AtomicInteger();
                // Waits for the query on this worker thread; an empty list skips downloading and
                // returns success.
                List<Invoice> invoices = ledgerDb.getInvoiceDao().getAllInvoices().blockingGet();
                if(invoices.size() > 0) {
                    CountDownLatch done = new CountDownLatch(1);
                    compositeDisposable.add(Observable
                            .fromIterable(invoices)
                            .flatMap(invoice -> Observable.fromCallable(() -> {

                                if(invoice.getMetadata() != null){
                                    // A JSON parse error is not caught per item, so it ends the
                                    // whole stream through the empty error handler and no message
                                    // is posted.
                                    InvoiceMetadata meta = gson.fromJson(invoice.getMetadata(),InvoiceMetadata.class);
                                    if(meta != null){
                                        if(!fileHelper.checkIfContentExistByType(meta.getFilename(), PLContentType.Invoices)) {
                                            // A failed fetch or save is caught so the other
                                            // invoices still download. Only a true from
                                            // SaveInvoice adds to the count, so three missing
                                            // files with one failed fetch give 2.
                                            try{
                                                byte[] response = this.httpHelper.GetContentSync(PLContentType.Invoices, meta.getFilename());
                                                if (fileHelper.SaveInvoice(response,meta.getFilename()))
                                                    count.getAndIncrement();
                                            }catch (Exception ignored){

                                            }
                                        }
                                    }
                                }

                                return true;
                            }).subscribeOn(Schedulers.io()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(done::countDown)
                            .subscribe(
                                    i -> {},
                                    throwable -> {},
                                    () -> {
                                        // Runs on the main thread because of observeOn, and before
                                        // doFinally, so the insert is done before the latch lets
                                        // doWork return.
                                        Log.d(TAG,"All done");
                                        if (count.get()>0){
                                            notificationDb.getMessageDao().insert(AppMessages.builder()
                                                    .title(getApplicationContext().getString(R.string.not_tab_messages))
                                                    .body(String.format("%s %s",
                                                            getApplicationContext().getString(R.string.rpt_invoice),
                                                            getApplicationContext().getString(R.string.files_downloaded)))
                                                    .typeid(3)
                                                    .date(dateTimeHelper.GetEpoc())
                                                    .build());
                                        }
                                    }));
                    done.await();

                }
            }else{
                // An empty or missing filename makes upload mode do nothing.
                if(!TextUtils.isEmpty(filename)){
                    byte[] bytes = fileHelper.getFileBytesByType(filename, PLContentType.Invoices);
                    // The trailing lambda returns Unit.INSTANCE, as a Kotlin function type
                    // requires when called from Java.
                    httpHelper.SaveContentToCloud(bytes, filename, PLContentType.Invoices, filename, s -> Unit.INSTANCE);
                }
            }

        } catch (Exception e) {
            Log.d("TAG",String.valueOf(e.getMessage()));
            //ignore this one for now.
        }

        return Result.success();
    }
}
