/*
 * Shows receipt images in a swipeable carousel and lets the user delete or share the one on
 * screen. Images come from three sources: receipt rows of a saved ledger entry ("leid" extra), a
 * "|"-separated path list for an unsaved entry, or a single invoice receipt ("invoicereciept"
 * extra). Every source turns its data into `ReceiptPayload` objects and passes them to
 * `onSuccessGetReceipts`, which refills the shared `receipts` list. The page listener keeps
 * `currentPosition` pointing into that list, and delete uses it to pick the item. After a delete,
 * the screen reloads through `Refresh`, trims the list in memory, or closes, depending on where
 * the receipt came from.
 */
package os.pokledlite;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import dialogs.GenericDialog;

import entity.Invoice;
import entity.InvoiceReceipts;
import entity.LedgerEntryReceipts;

import eventmessages.EntryRefreshMessage;

import fragments.reportsfragment.AdvanceReportMessege;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;

import models.LPTypes;
import models.ReceiptPayload;

import org.greenrobot.eventbus.EventBus;

import os.pl.reports.InvoiceReceiptExporter;
import os.pl.reports.ReportHandler;
import os.pokledlite.databinding.ActivityViewRecieptBinding;

public class ViewRecieptActivity extends BaseActivity
{
    private ActivityViewRecieptBinding binding;

    /**
     * Mirrors `receipts.get(currentPosition)`; it is updated on page selection and whenever a new
     * list is shown.
     */
    ReceiptPayload currentReceipt;
    /**
     * Backing list for the carousel pages; it is refilled in place rather than replaced, so the
     * view listener and the delete handler always read the current contents.
     */
    List<ReceiptPayload> receipts = new ArrayList<>();

    /**
     * -1 means no image is shown; `showCarousalWithImages` sets it to 0 and `clearCarousal` resets
     * it to -1.
     */
    int currentPosition = -1;

    /**
     * An `entryId` above 0 means a saved ledger entry and 0 means an unsaved one; the share button
     * reads `invoiceId`.
     */
    Long entryId = 0L, invoiceId = 0L;
    /**
     * Set on the io thread while the invoice receipt loads; delete (type 1) and share read it
     * afterwards.
     */
    InvoiceReceipts currentInvoice = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityViewRecieptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle bundle = getIntent().getExtras();

        binding.carouselView.setSlideInterval(100000);
        // When the carousel is hidden, tapping shows it and hides the zoom holder; otherwise the
        // tap only hides the carousel.
        binding.zoomHolder.setOnClickListener(view ->
        {
            if (binding.carouselView.getVisibility() == View.INVISIBLE)
            {
                binding.carouselView.setVisibility(View.VISIBLE);
                binding.zoomHolder.setVisibility(View.INVISIBLE);
            }
            else
            {
                binding.carouselView.setVisibility(View.INVISIBLE);
            }
        });

        if (getIntent().getExtras().containsKey("leid"))
        {
            entryId = (long) bundle.getLong("leid");
            // "|"-separated list of receipt paths, used when the entry is not saved yet
            String multiplereceipts = bundle.getString("path");

            // Both ledger-entry branches collect their payloads here and then hand the whole list
            // over in one call.
            final List<ReceiptPayload> result = new ArrayList<>();
            // Saved entry: each receipt row becomes a type 0 payload carrying its row id, so
            // delete can remove that row later.
            if (entryId > 0)
            {
                ledgerDb.getLedgerEntryReceiptsDao().getLedgerEntriesReceiptsByLedgerEntryId(entryId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(receipts ->
                        {
                            for (LedgerEntryReceipts receip : receipts)
                            {
                                ReceiptPayload rpp = ReceiptPayload.builder()
                                        .type(0)
                                        .id(receip.getId())
                                        .path(imageHelper.getReceiptFullPath(receip.getLocalPath()))
                                        .build();
                                result.add(rpp);
                            }
                            // Runs once after every row is mapped; an empty result clears the
                            // carousel instead of showing it.
                            onSuccessGetReceipts(result);
                        }, (throwable) ->
                        {
                            showError(throwable);
                        });

            }
            else if (entryId == 0 && multiplereceipts.length() > 0)
            {
                // `StringTokenizer` treats consecutive delimiters as one, so "a.jpg||b.jpg" yields
                // two payloads, not three.
                StringTokenizer stringTokenizer = new StringTokenizer(multiplereceipts, "|");
                while (stringTokenizer.hasMoreTokens())
                {
                    String path = stringTokenizer.nextToken();

                    ReceiptPayload receiptPayload = ReceiptPayload.builder()
                            .type(0)
                            .id(-1L)
                            .path(imageHelper.getReceiptFullPath(path))
                            .build();
                    result.add(receiptPayload);
                }

                onSuccessGetReceipts(result);
            }
        }

        // Checked independently of "leid", so if both extras are present the invoice receipt
        // replaces whatever list that branch produced.
        if (bundle.containsKey("invoicereciept"))
        {
            invoiceId = (long) bundle.getLong("invoicereciept");
            // The callable stores the loaded row in `currentInvoice` as a side effect. A null
            // result makes RxJava emit an error, which shows the message and closes the screen.
            Observable.fromCallable(() -> currentInvoice = ledgerDb.getInvoiceReceiptsDao().getReceipt(invoiceId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((result) ->
                    {
                        // A single type 1 payload with no id; delete identifies it through
                        // `currentInvoice` instead.
                        final List<ReceiptPayload> pp = Arrays.asList(ReceiptPayload.builder()
                                .path(imageHelper.getFile(currentInvoice.getLocalPath()).getAbsolutePath())
                                .type(1)
                                .build());

                        onSuccessGetReceipts(pp);
                    }, (t) ->
                    {
                        showError(t);
                        finish();
                    });

        }



        binding.recieptPictureDelete.setOnClickListener(view ->
        {
            GenericDialog.builder().title(context.getString(R.string.app_name_full))
                    .message(context.getString(R.string.receipt_delete_confirm))
                    .currentActivity(this)
                    .isOkButtonRed(true)
                    .okRunnable(() ->
                    {
                        // Guards against an empty list and an index past the end before reading
                        // the selected payload.
                        if (currentPosition < receipts.size() && receipts.size() > 0)
                        {
                            ReceiptPayload payload = receipts.get(currentPosition);

                            Observable.fromCallable(() ->
                            {
                                // Failures while deleting the image file are swallowed, so the
                                // database row is still removed.
                                try
                                {
                                    File file = imageHelper.getReceiptFile(payload.getPath());
                                    if (file.exists())
                                    {
                                        file.delete();
                                    }
                                }
                                catch (Exception e)
                                {

                                }
                                // Type 0 deletes the ledger receipt row by its id; type 1 deletes
                                // the invoice receipt by the invoice id of `currentInvoice`.
                                if (payload.getType() == 0)
                                {
                                    ledgerDb.getLedgerEntryReceiptsDao().deleteLedgerEntryReceipts(payload.getId());
                                }
                                else
                                {
                                    ledgerDb.getInvoiceReceiptsDao().delete(currentInvoice.getInvoice_id());
                                }
                                return true;
                            })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe((result) ->
                                    {

                                        // A saved entry reloads from the database, an unsaved
                                        // entry drops the item from memory, and an invoice receipt
                                        // closes the screen because it was the only image.
                                        if (payload.getType() == 0 && entryId > 0)
                                        {
                                            Refresh();
                                        }
                                        else if (payload.getType() == 0)
                                        {
                                            receipts.remove(payload);
                                            // A copy is passed because `onSuccessGetReceipts`
                                            // clears `receipts` before `addAll`; passing the list
                                            // itself would empty it. Removing the last item sends
                                            // an empty list, which clears the carousel.
                                            onSuccessGetReceipts(new ArrayList<>(receipts));
                                        }
                                        else
                                        {
                                            finish();
                                        }

                                    }, (error) ->
                                    {

                                    });
                        }
                    })
                    .build()
                    .show(getSupportFragmentManager(), "CRD");
        });

        binding.recieptShare.setOnClickListener(view ->
        {
            // Loads the invoice for `invoiceId`, whose details name the exported file.
            Invoice invoice = ledgerDb.getInvoiceDao().getInvoice(invoiceId).blockingGet();

            Observable.fromCallable(() ->
            {
                // The PDF bytes are built on the io thread, then given to `ReportHandler` on the
                // main thread to share.
                InvoiceReceiptExporter exporter = new InvoiceReceiptExporter(currentInvoice, invoice);
                return exporter.createReport();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((b) ->
                    {
                        ReportHandler reportHandler = new ReportHandler(appSettingsHelper.getRootActivity());
                        reportHandler.GenerateReportComplete(b, AdvanceReportMessege.builder()
                                .reportOperationType(LPTypes.ReportOperationType.SHARE)
                                .reportFormatType(LPTypes.ReportFormatType.PDF)
                                .filename(String.format("%s.pdf", invoice.getDetails()))
                                .selectedReportType(LPTypes.AdvanceReportType.INVOICERECIEPT)
                                .build());
                    }, (throwable) ->
                    {
                        showError(throwable);
                    });
        });

        binding.carouselView.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }

            @Override
            public void onPageSelected(int i)
            {
                // Keeps the selected index in step with the visible page so delete acts on the
                // image the user is looking at.
                currentReceipt = receipts.get(i);
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });

        binding.carouselView.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }

            @Override
            public void onPageSelected(int i)
            {
                currentReceipt = receipts.get(i);
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });

        // Builds the page for each position. It does not change the selected receipt or position.
        binding.carouselView.setViewListener((position) ->
        {
            View customView = getLayoutInflater().inflate(R.layout.view_custom, null);
            ImageView fullReciept = customView.findViewById(R.id.fullReciept);

            try
            {
                // An index outside `receipts` is caught and logged, and the page is returned
                // without an image.
                ReceiptPayload receipt = receipts.get(position);
                if (receipt.getPath() != null)
                {
                    Glide.with(getApplicationContext())
                            .load(receipt.getPath())
                            .into(fullReciept);

                }
            }
            catch (Exception e)
            {
                Log.d("TAG", "setImageForPosition: " + e.getMessage());
            }

            return customView;
        });
    }

    /**
     * A non-empty result replaces the list contents and shows the first image; null or empty
     * clears the screen.
     */
    public void onSuccessGetReceipts(List<ReceiptPayload> result)
    {
        if (result != null && result.size() > 0)
        {
            this.receipts.clear();
            this.receipts.addAll(result);
            showCarousalWithImages();
        }
        else
        {
            clearCarousal();
        }
    }

    private void showError(Throwable throwable)
    {
        Log.e("TAG", "ViewRecieptActivity: " + throwable.getMessage(), throwable);
        String message = throwable.getLocalizedMessage();
        Toast.makeText(this, message != null ? message : throwable.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the delete and zoom controls and resets the selection. Setting `entryId` to 0 makes a
     * later delete follow the unsaved-entry path.
     */
    private void clearCarousal()
    {
        binding.recieptPictureDelete.setVisibility(View.INVISIBLE);
        binding.zoomHolder.setVisibility(View.INVISIBLE);

        this.receipts.clear();
        currentPosition = -1;
        entryId = 0L;
    }

    private void showCarousalWithImages()
    {
        if (receipts.size() > 0)
        {
            // Sizes the carousel to the list and selects the first image, matching the carousel's
            // starting page.
            binding.carouselView.setPageCount(receipts.size());
            currentPosition = 0;
            currentReceipt = receipts.get(0);
            // The zoom holder is made visible 200 ms later on the main thread, while the delete
            // button appears at once.
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((y) ->
                    {
                        binding.zoomHolder.setVisibility(View.VISIBLE);
                    });

            binding.recieptPictureDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Refresh()
    {
        // Drops the deleted item by index and shrinks the page count right away, before the
        // database reload replaces the list.
        receipts.remove(currentPosition);
        binding.carouselView.setPageCount(receipts.size());
        ledgerDb.getLedgerEntryReceiptsDao()
                .getLedgerEntriesReceiptsByLedgerEntryId(entryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list) ->
                {
                    List<ReceiptPayload> result = new ArrayList<>();
                    for (LedgerEntryReceipts entryReceipts : list)
                    {
                        ReceiptPayload receiptPayload = ReceiptPayload.builder()
                                .type(0)
                                .id(entryReceipts.getId())
                                .path(imageHelper.getReceiptFullPath(entryReceipts.getLocalPath()))
                                .build();
                        result.add(receiptPayload);
                    }
                    onSuccessGetReceipts(result);
                }, throwable ->
                {

                });

        // Posts a refresh message asking subscribers to re-run their last query, so views built
        // from the ledger entry can pick up the removed receipt.
        EventBus.getDefault().post(EntryRefreshMessage.builder()
                .type(LPTypes.FetchFilter.LASTQUERY)
                .build());
    }
}
