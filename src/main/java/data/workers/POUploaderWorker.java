/*
 * Moves order files between the device and cloud storage as a WorkManager task; the boolean input
 * WORKER_MODE_DOWNLOAD picks the direction. Download mode loads every order and reads a filename
 * from each one's JSON metadata. It fetches files not yet saved through HttpHelper.GetInvoice on
 * I/O threads and, if any were saved, posts one app message, with the worker thread waiting on a
 * latch for the stream to end. Upload mode reads the named local file through GetPOContent and
 * sends it with SaveInvoiceToCloud.
 */
package data.workers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import data.HttpHelper;

import db.LedgerDb;
import db.NotificationsDb;

import entity.Order;
import entity.notifications.AppMessages;

import helpers.AppSettingsHelper;
import helpers.DateTimeHelper;
import helpers.FileHelper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import os.pokledlite.PLApplication;
import os.pokledlite.R;
import os.pokledlite.order.view.OrderMetadata;

public class POUploaderWorker extends Worker {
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
    DateTimeHelper dateTimeHelper;
    @Inject
    NotificationsDb notificationDb;
    @Inject
    Gson gson;
    //Getting application context
    Context ctx;
    public POUploaderWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        ctx=context;
        PLApplication.getComponents().getActivityComponent().inject(this);
    }

    @Override
    public void onStopped() {
        // Disposing runs the stream's doFinally action, which releases the latch so doWork stops
        // waiting.
        compositeDisposable.dispose();
        super.onStopped();
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // A missing key defaults to true, so download mode runs unless the input sets false.
            Boolean DO_MODE = getInputData().getBoolean("WORKER_MODE_DOWNLOAD", true);
            String filename = getInputData().getString("filename");

            if(DO_MODE){
                //Fetch ALL file names
                AtomicInteger count = new AtomicInteger();
                // Blocks this worker thread for the query; with no orders, nothing is fetched and
                // success is returned.
                List<Order> orders = ledgerDb.getOrderDao().getAllOrders().blockingGet();
                if(orders.size() >0) {
                    CountDownLatch done = new CountDownLatch(1);
                    compositeDisposable.add(Observable
                            .fromIterable(orders)
                            .flatMap(order -> Observable.fromCallable(() -> {
                                if(order.getMetadata() != null){
                                    // A parse error here is outside the per-file try, so it ends
                                    // the whole stream through the empty error handler and no
                                    // message is posted.
                                    OrderMetadata meta = gson.fromJson(order.getMetadata(),OrderMetadata.class);
                                    if(meta != null) {
                                        if (!fileHelper.checkIfPOExist(meta.getFilename())) {
                                            try{
                                                // The Single is awaited with blockingGet inside the
                                                // try, so one failed download is swallowed and the
                                                // other orders continue; a false from SavePO leaves
                                                // the count unchanged.
                                                Single<byte[]> response = this.httpHelper.GetInvoice(
                                                        meta.getFilename());
                                                if (fileHelper.SavePO(
                                                        response.blockingGet(),
                                                        meta.getFilename()))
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
                                        Log.d(TAG,"All done");
                                        if (count.get()>0){
                                            // Unlike the invoice worker, the order label is
                                            // capitalized and the date comes from
                                            // GetSystimeFormatted instead of GetEpoc.
                                            notificationDb.getMessageDao().insert(AppMessages.builder()
                                                    .title(getApplicationContext().getString(R.string.not_tab_messages))
                                                    .body(String.format("%s %s",
                                                            appSettingsHelper.capitalize(getApplicationContext().getString(R.string.rpt_po)),
                                                            getApplicationContext().getString(R.string.files_downloaded)))
                                                    .typeid(3)
                                                    .date(dateTimeHelper.GetSystimeFormatted())
                                                    .build());
                                        }
                                    }));
                    // Returns after doFinally, which runs once the main-thread completion callback
                    // has inserted the message; an interruption here lands in the catch below.
                    done.await();
                }
            }else{
                // An empty or missing filename makes upload mode do nothing.
                if(!TextUtils.isEmpty(filename)){
                    byte[] bytes = fileHelper.GetPOContent(filename);
                    httpHelper.SaveInvoiceToCloud(bytes,filename);
                }
            }
        } catch (Exception e) {
            Log.d("TAG",String.valueOf(e.getMessage()));
            return Result.retry();
        }

        // Success is returned in both modes when no exception is caught; a caught exception
        // asks for a retry.
        return Result.success();
    }
}
