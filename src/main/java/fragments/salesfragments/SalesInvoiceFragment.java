/*
 * Lists the sales invoices and runs each invoice's actions, such as marking it complete or paid,
 * attaching or viewing a receipt, editing, deleting, sharing and making a PDF. The repository
 * loads invoices and reports back through the InvoiceListingView callbacks, which refill the list
 * the adapter shows in reverse order. A tap on a row opens a context menu, and
 * handleContextMenuChoice acts on the option chosen. handleInvoice loads the invoice, its items
 * and its customer into fields that HandleInvoicePrint reads later, so a print event only carries
 * real data after handleInvoice has run. EventBus delivers the refresh, filter, database-swap and
 * print events from onResume until onDestroy.
 */
package fragments.salesfragments;

import adapters.InvoiceAdapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import entity.Customer;
import entity.Invoice;
import entity.InvoiceItem;
import entity.InvoiceReceipts;
import entity.InvoiceWithCustomer;

import event.DBSwapEvent;
import event.ListFilterEvent;

import fragments.BaseFragment;
import fragments.ContextMenuPOInvoice;
import fragments.homefragments.InvoiceOrderCount;

import helpers.PhotoChooser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import models.LPTypes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.pl.reports.InvoiceGenerator;
import os.pokledlite.Invoice.event.InvoiceRefreshEvent;
import os.pokledlite.Invoice.view.InvoiceDetailsDialog;
import os.pokledlite.Invoice.view.InvoiceMetadata;
import os.pokledlite.Invoice.view.NonPartyInvoiceActivity;
import os.pokledlite.Invoice.view.PrintInvoiceEvent;
import os.pokledlite.R;
import os.pokledlite.ViewRecieptActivity;
import os.pokledlite.databinding.FragmentInvoiceListingBinding;
import os.pokledlite.order.event.RefreshOrder;

import repository.InvoiceListingRepository;

public class SalesInvoiceFragment extends BaseFragment implements InvoiceListingView, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "SalesInvoiceFragment";

    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place. The
     * toggle handlers index it by the position the adapter emits.
     */
    private final List<InvoiceWithCustomer> mInvoiceList = new ArrayList<>();
    private FragmentInvoiceListingBinding binding;
    private InvoiceAdapter invoiceAdapter;
    private InvoiceListingRepository invoiceListingRepository;
    /**
     * Guards receipt capture: a second receipt choice while a capture is pending returns at once.
     * It is reset when the capture succeeds or fails.
     */
    private AtomicBoolean addingReceipt = new AtomicBoolean(false);
    /**
     * currentCustomer, currentInvoice and invoiceItems are set by handleInvoice and read by
     * HandleInvoicePrint. Until an invoice has been loaded they stay null or empty.
     */
    Customer currentCustomer=null;
    Invoice currentInvoice=null;
    List<InvoiceItem> invoiceItems=new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with the activity's inflater rather than attached to the container; the root is
        // returned at the end.
        binding = FragmentInvoiceListingBinding.inflate(getActivity().getLayoutInflater());
        setHeaders();
        invoiceListingRepository = new InvoiceListingRepository();
        // The repository reports results back to this fragment, so the view is attached before the
        // first getInvoices call below.
        invoiceListingRepository.attachView(this);

        invoiceAdapter = new InvoiceAdapter(mInvoiceList, dateTimeHelper, gson,context);
        binding.srlInvoiceList.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.rvInvoiceListing.setLayoutManager(manager);
        binding.rvInvoiceListing.setAdapter(invoiceAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        binding.rvInvoiceListing.addItemDecoration(decoration);
        invoiceListingRepository.getInvoices();

        // The emitted integer is a list position. The complete flag is flipped, the metadata JSON
        // is saved for that invoice id, and the whole list is reloaded so the row shows the new
        // state.
        invoiceAdapter.getOnComplete().subscribe((integer)->{
            InvoiceWithCustomer customer = mInvoiceList.get(integer);
            InvoiceMetadata metadataObject = customer.getMetadataObject();
            metadataObject.setIscomplete(!metadataObject.isIscomplete());
            ledgerDb.getInvoiceDao().updateInvoiceMetadata(metadataObject.getJson(),customer.getInvid());
            invoiceListingRepository.getInvoices();
        });
        // Same flow as the complete toggle, but it flips the paid flag.
        invoiceAdapter.getOnPaid().subscribe((integer)->{
            InvoiceWithCustomer customer = mInvoiceList.get(integer);
            InvoiceMetadata metadataObject = customer.getMetadataObject();
            metadataObject.setIspaid(!metadataObject.isIspaid());
            ledgerDb.getInvoiceDao().updateInvoiceMetadata(metadataObject.getJson(),customer.getInvid());
            invoiceListingRepository.getInvoices();
        });
        // Each tap opens a new context menu. The option picked arrives through getOnClose together
        // with the tapped row.
        invoiceAdapter.getTapObservable().subscribe((customer)->{
            ContextMenuPOInvoice invoice = new ContextMenuPOInvoice();
            invoice.setInvoiceWithCustomer(customer);
            invoice.show(getActivity().getSupportFragmentManager(), "invoiceContext");
            invoice.getOnClose().subscribe(event -> {
               handleContextMenuChoice(event,customer);
            });

        },(e)->{

        });

        return binding.getRoot();
    }

    /**
     * Receipt either captures or shows a receipt. Share and CreatePdf both go through
     * handleInvoice and differ only in the operation type. Delete removes the receipts, the
     * invoice and its PDF file.
     */
    private void handleContextMenuChoice(LPTypes.BottomsheetContextMenuEvent result,InvoiceWithCustomer invoiceWithCustomer) {
        switch (result)
        {
            case receipt:
            {
                // An empty receipt path means no receipt is attached yet, so the photo chooser
                // captures one. Otherwise the viewer opens.
                if(TextUtils.isEmpty(invoiceWithCustomer.getReceipt()))
                {
                    if(addingReceipt.get())return;
                    addingReceipt.set(true);
                    photoChooser.init(getActivity(), LPTypes.ImageCaptureType.INVOICERECEIPT);
                    photoChooser.getPhotoCapturesObservable().subscribe((s) -> {
                        // Links the captured local path to the invoice id, clears the guard, then
                        // asks for the receipt to be uploaded.
                        ledgerDb.getInvoiceReceiptsDao().insert(InvoiceReceipts.builder().invoice_id(invoiceWithCustomer.getInvid()).localPath(s).build());
                        addingReceipt.set(false);
                        backUpRestoreHelper.RequestReceiptUpload();
                    }, (e) -> {
                        addingReceipt.set(false);
                        Log.e(TAG, "handleContextMenuChoice: ", e);
                    });
                }
                else
                {
                    Intent intent = new Intent(context, ViewRecieptActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The viewer reads the invoice id under this exact extra key, spelling
                    // included.
                    intent.putExtra("invoicereciept",invoiceWithCustomer.getInvid());
                    startActivity(intent);
                }
            }
            break;
            case edit:
                LaunchEditMode(invoiceWithCustomer.getInvid(),invoiceWithCustomer.getCustomer_id());
                break;
            case share:
                handleInvoice(LPTypes.ReportOperationType.SHARE,invoiceWithCustomer);
                break;
            case CreatePdf:
                handleInvoice(LPTypes.ReportOperationType.VIEW,invoiceWithCustomer);
                break;
            case delete:
            {
                // Receipt rows go first, then the invoice is deleted on the io thread. On success
                // the PDF is removed, the list reloaded and RefreshOrder posted; on failure only
                // an error toast shows.
                ledgerDb.getInvoiceReceiptsDao().delete(invoiceWithCustomer.getInvid());
                ledgerDb.getInvoiceDao().deleteInvoicesById(invoiceWithCustomer.getInvid()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((integer)->{
                    fileHelper.DeleInvoiceFile(invoiceWithCustomer.getMetadataObject().getFilename());
                    invoiceListingRepository.getInvoices();
                    EventBus.getDefault().post(RefreshOrder.builder().build());
                },(e)->{
                    helper.ShowAppToast(R.string.op_error, LPTypes.ToastType.Error, getActivity());
                });
            }
            break;
            default:
                break;
        }
    }

    /**
     * A positive customer_id opens the editor as "AddInvoice"; 0 or below opens it as
     * "QuickInvoice". For example, customer_id 0 gives "QuickInvoice".
     */
    private void LaunchEditMode(long invid,long customer_id) {
        Intent intent = new Intent(context, NonPartyInvoiceActivity.class);
        intent.putExtra("invoice_id",invid);
        intent.putExtra("TYPE",(customer_id > 0)?"AddInvoice":"QuickInvoice");
        getActivity().startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the fragment resumes, and EventBus rejects a second registration
        // of the same subscriber. Unregistering only in onDestroy keeps events arriving while the
        // fragment is paused.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts, on top of the load in onCreateView.
        invoiceListingRepository.getInvoices();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful photo pick with a data Uri is passed on; the photo chooser then emits
        // the path the receipt subscriber saves.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PhotoChooser.CHOOSE_PHOTO_INTENT) {
                if ((data != null) && (data.getData() != null)) {
                    photoChooser.handlePhotoReceivedResult(data);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is turned off in onSuccessfulGetInvoices.
        binding.srlInvoiceList.setRefreshing(true);
        invoiceListingRepository.getInvoices();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putAll(new Bundle());
    }

    private void setHeaders() {
        binding.txtEmptyInvoices.setText(context.getString(R.string.invoices_not_found));
        binding.txtEmptyInvoicesDesc.setText(context.getString(R.string.invoice_notfoundmsg));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDBSwapped(DBSwapEvent e) {
        // After a database swap the base class and the repository refresh their state before the
        // list is reloaded.
        super.Refresh();
        invoiceListingRepository.Refresh();
        invoiceListingRepository.getInvoices();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnProductSearched(ListFilterEvent e) {
        // "sales.products" and "sales." pass the outer test but change nothing; only
        // "sales.invoices" filters the adapter by the search text.
        if (e.getTabname().equalsIgnoreCase("sales.products") ||e.getTabname().equalsIgnoreCase("sales.") ||e.getTabname().equalsIgnoreCase("sales.invoices")) {
            if (e.getTabname().equalsIgnoreCase("sales.invoices"))
                invoiceAdapter.getFilter().filter(e.getSearchText());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnProductSearched(InvoiceRefreshEvent e) {
        invoiceListingRepository.getInvoices();
    }

    @Override
    public void onSuccessfulGetInvoices(List<InvoiceWithCustomer> invoices) {
        // INVISIBLE keeps the empty view's layout space; a list of 0 invoices shows it.
        binding.emptyElement.setVisibility((invoices.size() <= 0) ?
                View.VISIBLE : View.INVISIBLE);
        mInvoiceList.clear();
        mInvoiceList.addAll(invoices);
        // Reversed so the repository's last item shows first: [A, B, C] is shown as C, B, A.
        Collections.reverse(mInvoiceList);
        invoiceAdapter.notifyDataSetChanged();
        binding.srlInvoiceList.setRefreshing(false);
        // Posts the invoice count before reversal, with 0 for the other two counts.
        EventBus.getDefault().post(new InvoiceOrderCount(invoices.size(),0,0));
    }

    @Override
    public void onFailedGetInvoices(Throwable t) {
        helper.ShowAppToast(R.string.op_error, LPTypes.ToastType.Error, getActivity());
    }

    public void refresh() {
        invoiceListingRepository.getInvoices();
    }

    /**
     * Loads the invoice on the io thread and its items and customer with blockingGet inside the
     * subscriber. It then either opens the details dialog or, once a file has been created, makes
     * the PDF for sharing or viewing.
     */
    private void handleInvoice(LPTypes.ReportOperationType reportOperationType, InvoiceWithCustomer invoiceWithCustomer) {


        ledgerDb.getInvoiceDao().getInvoice(invoiceWithCustomer.getInvid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((currentInvoice)->{
                    this.currentInvoice=currentInvoice;
                    invoiceItems = ledgerDb.getInvoiceDao().getAllInvoiceItems(this.currentInvoice.getId()).blockingGet();
                    InvoiceMetadata parsedMetadata = currentInvoice.getParsedMetadata();

                    // A linked customer comes from the customer table. For a quick invoice the
                    // customer is stored inside the metadata instead.
                    if (this.currentInvoice.getCustomer_id() > 0) {
                        currentCustomer = ledgerDb.getCustomerDao().getCustomer(invoiceWithCustomer.getCustomer_id()).blockingGet();
                    } else {
                        // A quick invoice without metadata has no customer details yet, so open it for editing
                        if (parsedMetadata == null) {
                            LaunchEditMode(this.currentInvoice.getId(),0L);
                            return;
                        }
                        else currentCustomer = parsedMetadata.getCustomer();
                    }
                    if (parsedMetadata == null) {
                        // First-time metadata: a fresh name plus ".pdf", type 1 and all flags
                        // false. It is saved as JSON so the next call finds it.
                        parsedMetadata = InvoiceMetadata.builder().customer(currentCustomer).filename(fileHelper.GetInvoiceName() + ".pdf").type(1).isfilecreated(false).iscomplete(false).ispaid(false).build();
                        ledgerDb.getInvoiceDao().updateInvoiceMetadata(gson.toJson(parsedMetadata),invoiceWithCustomer.getInvid());
                    }
                    // With no file created yet, the details dialog collects what the report needs,
                    // and the PDF is made later through a PrintInvoiceEvent.
                    if (!parsedMetadata.getIsfilecreated()) {
                        InvoiceDetailsDialog dialog = new InvoiceDetailsDialog();
                        dialog.setType(1);
                        dialog.show(getActivity().getSupportFragmentManager(), "IST");
                    } else {

                        Dexter.withContext(getActivity())
                                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // Runs whether or not the permissions were granted, because the
                                // report is not checked. A null byte array asks the helper to work
                                // from the invoice id.
                                fileHelper.CreateInvoicePDF(null, getActivity(), null, reportOperationType, invoiceWithCustomer.getInvid());
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // Continues the request without showing any rationale.
                                token.continuePermissionRequest();
                            }
                        }).check();
                    }
                },(e)->{
                    Log.e(TAG, "handleInvoice: ",e );
                });



    }

    /**
     * Handled off the main thread. The event is filled with the invoice, items and customer that
     * handleInvoice last loaded.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void HandleInvoicePrint(PrintInvoiceEvent printInvoiceEvent) {
        Log.d(TAG, "HandleInvoicePrint: "+printInvoiceEvent.toString());
        printInvoiceEvent.setInvoice(currentInvoice);
        printInvoiceEvent.setItems(invoiceItems);
        printInvoiceEvent.setCustomer(currentCustomer);

        // The report is built on the io thread. The bytes are then passed to the PDF helper on the
        // main thread for viewing.
        Observable.fromCallable(()-> new InvoiceGenerator(printInvoiceEvent).createReport())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((bs)->{
                    fileHelper.CreateInvoicePDF(bs, getActivity(),printInvoiceEvent, LPTypes.ReportOperationType.VIEW,currentInvoice.getId());
                },(e)->{
                    Log.e(TAG, "HandleInvoicePrint: ", e);
                    helper.ShowAppToast(R.string.op_error, LPTypes.ToastType.Error, getActivity());
                });
    }
}
