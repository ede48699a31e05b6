/*
 * Builds or edits an invoice, either a quick invoice whose party details are typed into text
 * fields or one tied to a stored customer and optionally prefilled from an order. Line items
 * arrive as ProductSelectedEvent objects on the EventBus, get merged by product id into
 * invoiceItems, and are shown through InvoiceItemAdapter, which shares that same list. Barcode
 * scans and the product-not-found path feed the same quantity dialog through onActivityResult.
 * Saving runs on an io thread, writes the invoice and its items to ledgerDb, posts refresh events,
 * then runs a callback on the main thread that may close the screen.
 */
package os.pokledlite.Invoice.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.pranavpandey.android.dynamic.toasts.DynamicToast;

import dialogs.CustomerSearchDialog;
import dialogs.GenericDialog;

import entity.Customer;
import entity.Invoice;
import entity.InvoiceItem;
import entity.InvoiceWithCustomer;
import entity.Order;
import entity.OrderItem;

import event.ProductSelectedEvent;

import fragments.inventoryfragments.ProductQuantityDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import models.LPTypes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.pokledlite.BaseActivity;
import os.pokledlite.Invoice.adapter.InvoiceItemAdapter;
import os.pokledlite.Invoice.event.InvoiceRefreshEvent;
import os.pokledlite.R;
import os.pokledlite.databinding.NonpartyCreateInvoiceBinding;
import os.pokledlite.order.event.RefreshOrder;
import os.pokledlite.product.events.NonPartyLineItem;
import os.pokledlite.product.view.ManageProductActivity;
import os.pokledlite.product.view.ProductDialog;

/**
 * Holds one editable invoice whose state lives in the fields below; currentInvoice being null or
 * not decides whether saving inserts or updates.
 */
public class NonPartyInvoiceActivity extends BaseActivity {
    private static final String TAG = "NonPartyInvoiceActivity";
    /**
     * Passed to the adapter at construction, so it is only ever changed in place and followed by a
     * notify or showItemList and updateTotal call.
     */
    private final List<InvoiceItem> invoiceItems = new ArrayList<>();
    /**
     * Keyed by product id; holds the first item received through an event for each product, and
     * onOrderItemReceived grows that entry's quantity on later events for the same product.
     */
    private final HashMap<Long, InvoiceItem> currentInvoiceItemsMap = new HashMap<>();
    private InvoiceItemAdapter mInvoiceItemAdapter;
    /**
     * Recomputed from scratch by updateTotal on every change.
     */
    private float totalAmountValue;
    private float price = 0;
    /**
     * Kept so the not-found dialog's callback and onResume can reuse the last scanned code and its
     * format.
     */
    private String scannedProductUpc = "";
    private String scannedProductUpcFormat = "";
    /**
     * When non-null at onResume, triggers one more quantity prompt for the stored scan, then is
     * cleared.
     */
    NonPartyLineItem nonPartyLineItem = null;
    boolean isquickInvoice = false;
    HashMap<String, HashMap<String, Integer>> fullMap = new HashMap<>();
    private NonpartyCreateInvoiceBinding binding;
    private Activity activity;
    /**
     * Set when an existing order or invoice id was passed in; after a save it decides whether the
     * success toast is shown.
     */
    boolean isEditmode = false;
    /**
     * Read from the stored invoice when editing, rebuilt on every save; its file name is passed to
     * DeleInvoiceFile both before a new name is made and after saving.
     */
    InvoiceMetadata invoiceMetadata;
    private Customer currentCustomer;
    private Invoice currentInvoice;
    private Order currentOrder;
    private InvoiceWithCustomer invoiceWithCustomer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = NonpartyCreateInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setAdapter();
        mInvoiceItemAdapter.setEditmode(true);
        // The TYPE extra must hold the name of a BottomSheetMenuType constant, because
        // Enum.valueOf throws for a null or unknown name.
        isquickInvoice =
                Enum.valueOf(LPTypes.BottomSheetMenuType.class, getIntent().getStringExtra("TYPE")) ==
                        LPTypes.BottomSheetMenuType.QuickInvoice;
        if (isquickInvoice){
            if (getIntent().hasExtra("invoice_id")){
                long invoiceId = getIntent().getLongExtra("invoice_id",-1);
                // The extra defaults to -1 and valid ids are positive, so a missing or bad id
                // leaves the screen in create mode.
                if (invoiceId > 0){
                    isEditmode = true;
                    // Quick invoices need no follow-up once items load, so an empty callback is
                    // passed.
                    loadInvoiceForEdit(invoiceId,()->{});
                }
            }else
                binding.title.setText(context.getString(R.string.quick_invoice));
        }
        else{
            if (getIntent().hasExtra("order_id")){
                long orderId = getIntent().getLongExtra("order_id",0);
                if (orderId > 0){
                    isEditmode = true;
                    // Loads the order, then its customer, then its items; the customer read
                    // blocks, but it runs inside concatMap on the io scheduler.
                    ledgerDb.getOrderDao().getOrdersById(orderId)
                            .subscribeOn(Schedulers.io())
                            .concatMap(order -> {
                                    currentOrder = order;
                                    currentCustomer = ledgerDb.getCustomerDao()
                                    .getCustomer(order.getCustomer_id())
                                    .blockingGet();
                                    return ledgerDb.getOrderItemDao().getOrderItemsForOrder(order.getId());
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(orderItems -> {
                                // Each order item is converted into an unsaved invoice item; it
                                // gets an invoice id only in saveInvoice.
                                for (OrderItem item : orderItems) {
                                    invoiceItems.add(CreateInvoiceItem(item));
                                }
                                showItemList();
                                updateTotal();
                                mInvoiceItemAdapter.setEditmode(true);
                                ShowCustomerChip(currentCustomer.getFullName());
                                // The title shows the order's details so the user can see which
                                // order the invoice is generated from.
                                binding.title.setText(context.getString(R.string.gen_invoice)+" : "+currentOrder.getOrder_details());
                            }, e -> Log.e(TAG, "onCreate: ", e));
                }
            }else{
                if (getIntent().hasExtra("invoice_id")){
                    long invoiceId = getIntent().getLongExtra("invoice_id",-1);
                    if (invoiceId > 0){
                        isEditmode = true;
                        loadInvoiceForEdit(invoiceId,()->{mInvoiceItemAdapter.setEditmode(true);});
                    }
                }else{
                    binding.title.setText(context.getString(R.string.add_invoice));
                    // Only a regular new invoice shows the chip up front, since the party must be
                    // chosen from stored customers before saving.
                    binding.customerChip.setVisibility(View.VISIBLE);
                }
            }
        }

        binding.addLineItem.setOnClickListener(this::onActionClick);
        binding.scanLineItem.setOnClickListener(this::onActionClick);
        binding.btSave.setOnClickListener(this::onActionClick);
        binding.btCancel.setOnClickListener(this::OnCancelClick);
        // Tapping the chip's close icon opens customer search; the chosen customer fills the text
        // fields for quick invoices or the chip and title otherwise.
        binding.customerChip.setOnCloseIconClickListener(view -> {
            CustomerSearchDialog dialog = new CustomerSearchDialog();
            dialog.show(getSupportFragmentManager(), "CSD");
            dialog.getOnCustomerSelected().subscribe(customer -> {
                if (isquickInvoice){
                    binding.edtxtpartyfname.setText(customer.getFullName());
                    binding.address.setText(customer.getAddress());
                    binding.edtxtphonenumber.setText(customer.getPhone_number());
                    binding.edtxtemail.setText(customer.getEmail());
                }else{
                    binding.customerChip.setText(customer.getFullName());
                    binding.customerChip.setChipIcon(ContextCompat.getDrawable(context, R.drawable.ic_tick_solo));
                    binding.customerChip.setChipIconTint(ContextCompat.getColorStateList(context, R.color.dls_primary));
                    binding.customerChip.setChipIconVisible(true);
                    binding.title.setText(context.getString(R.string.add_invoice)+" : "+customer.getFullName());
                }
                // Set in both modes; for quick invoices the saved data still comes from the text
                // fields, not this object.
                currentCustomer = customer;
            });
        });
    }

    private void ShowCustomerChip(String customerName){
        binding.customerChip.setText(customerName);
        // Hiding the close icon removes the way to open customer search, so a party loaded from an
        // order or invoice stays fixed.
        binding.customerChip.setCloseIconVisible(false);
        binding.customerChip.setChipIcon(ContextCompat.getDrawable(context, R.drawable.ic_tick_solo));
        binding.customerChip.setChipIconTint(ContextCompat.getColorStateList(context, R.color.dls_primary));
        binding.customerChip.setChipIconVisible(true);
        binding.customerChip.setVisibility(View.VISIBLE);
    }

    private void setAdapter() {
        mInvoiceItemAdapter = new InvoiceItemAdapter(context, invoiceItems, contextMenuHelper, numberFormatHelper);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.rvInvoiceItems.setLayoutManager(mLayoutManager);
        binding.rvInvoiceItems.setAdapter(mInvoiceItemAdapter);
        // A selection from the adapter removes every item with that product id, keeping the list's
        // identity for the adapter, then updates the total, refreshes the adapter through
        // removeAndRefresh and toggles the list's visibility.
        mInvoiceItemAdapter.getOnSelect().subscribe(result -> {
            List<InvoiceItem> orderItems = new ArrayList<>();
            for (InvoiceItem item : invoiceItems) {
                if (item.getProduct_id() != result.getProduct_id()) {
                    orderItems.add(item);
                }
            }
            invoiceItems.clear();
            invoiceItems.addAll(orderItems);
            updateTotal();
            removeAndRefresh(result);
            showItemList();
        });
    }

    private void loadInvoiceForEdit(long invoiceId,Runnable runnable){
        // Two independent queries run here, one for the invoice header and customer and one for
        // its items, so they can finish in either order.
        ledgerDb.getInvoiceDao().getInvoicesWithCustomerByInvoiceId(invoiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result ->{
                    invoiceWithCustomer = result;
                    currentInvoice = ledgerDb.getInvoiceDao()
                            .getInvoice(invoiceId)
                            .blockingGet();
                    invoiceMetadata = currentInvoice.getParsedMetadata();
                    // A positive customer id means a stored party, shown as a fixed chip; zero, as
                    // saveInvoice writes for quick invoices, means the party lives in the invoice
                    // metadata and is shown in editable fields.
                    if (invoiceWithCustomer.getCustomer_id() > 0) {
                        currentCustomer = ledgerDb.getCustomerDao().getCustomer(invoiceWithCustomer.getCustomer_id()).blockingGet();
                        ShowCustomerChip(currentCustomer.getFullName());
                    } else {
                        currentCustomer = invoiceWithCustomer.getMetadataObject().getCustomer();
                        binding.customerHolder.setVisibility(View.VISIBLE);
                        binding.edtxtpartyfname.setText(currentCustomer.getFullName());
                        binding.address.setText(currentCustomer.getAddress());
                        binding.edtxtemail.setText(currentCustomer.getEmail());
                        binding.edtxtphonenumber.setText(currentCustomer.getPhone_number());
                    }
                    // Only invoices created from an order carry a positive order id; the loaded
                    // order keeps that link when the invoice is saved again.
                    if (invoiceWithCustomer.getOrder_id() > 0)
                        currentOrder = ledgerDb.getOrderDao()
                                .getOrdersById(invoiceWithCustomer.getOrder_id())
                                .blockingGet();
                    binding.title.setText(context.getString(R.string.ui_edit)+ " - "+ currentInvoice.getDetails());
                },e->{
                    Log.d(TAG, "Error: "+e.getMessage());
                });
                // Replaces the whole list with the stored items, which start with no entries in
                // currentInvoiceItemsMap.
                ledgerDb.getInvoiceDao().getAllInvoiceItems(invoiceId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result->{
                            invoiceItems.clear();
                            invoiceItems.addAll(result);
                            mInvoiceItemAdapter.notifyDataSetChanged();
                            updateTotal();
                            // The callback runs only after the items are in place, so the
                            // non-quick edit path re-enables edit mode at that point.
                            if (runnable != null)
                                runnable.run();
                        },e->{

                        });
    }

    public void onActionClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                // With no saved invoice yet, cancel closes the screen; otherwise it only collapses
                // the party section.
                if (currentInvoice == null){
                    finish();
                }else
                    HideTopBar(true);
                break;
            case R.id.bt_save:
                if (isquickInvoice){
                    // Quick invoices need at least a party name; the party section is expanded so
                    // the error marker is visible.
                    if (TextUtils.isEmpty(binding.edtxtpartyfname.getText())){
                        binding.edtxtpartyfname.setError(context.getString(R.string.mandatory_value));
                        binding.customerHolder.setVisibility(View.VISIBLE);
                        binding.btSave.setText(context.getString(R.string.ui_save));
                        return;
                    }
                }else{
                    // Regular invoices can't be saved without a customer picked, which also
                    // guarantees currentCustomer is set for saveInvoice.
                    if (currentCustomer == null) {
                        DynamicToast.makeError(context, getString(R.string.party_mandatory), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                binding.statusProgress.setVisibility(View.VISIBLE);
                HideTopBar(true);
                // Runs after a successful save: it stops early when no file name is known,
                // otherwise shows the regenerate notice in edit mode, passes the file name to
                // DeleInvoiceFile and closes the screen.
                saveInvoice(()->{
                    if (invoiceMetadata == null || TextUtils.isEmpty(invoiceMetadata.getFilename()))
                        return;

                    if (isEditmode)
                        DynamicToast.makeSuccess(this,getString(R.string.gen_inv_again), Toast.LENGTH_LONG).show();
                    fileHelper.DeleInvoiceFile(invoiceMetadata.getFilename());
                    this.finish();
                });
                // Runs right after the save is started, not after it finishes, since saveInvoice
                // is asynchronous.
                mInvoiceItemAdapter.setEditmode(false);
                break;
            case R.id.addLineItem:
                    // The INVOICE mode marks products picked here so HandleProductSelectedEvent
                    // accepts the resulting events.
                    ProductDialog pd = new ProductDialog();
                    pd.setStyle(DialogFragment.STYLE_NORMAL, 0);
                    pd.setInvoiceMode(LPTypes.AddProductType.INVOICE);
                    pd.show(getSupportFragmentManager(), "PD");
                break;

            case R.id.addNewItem:
                startAddProductActivity("", "", LPTypes.AddProductType.INVOICE);
                break;

            case R.id.scanLineItem:
                // The scan result comes back through onActivityResult, where IntentIntegrator
                // parses it.
                IntentIntegrator integrator = new IntentIntegrator(this);
                integrator.setBarcodeImageEnabled(true);
                integrator.setBeepEnabled(true);
                integrator.setOrientationLocked(true);
                integrator.initiateScan();
        }

    }

    private void OnCancelClick(View view){
        finish();
    }

    private void HideTopBar(boolean flag){
        Log.d(TAG, "ShowHideTopBar: "+flag);
        // A height of 0 collapses the party section while keeping it in the layout; passing false
        // restores its natural height.
        binding.customerHolder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, flag ? 0:LinearLayout.LayoutParams.WRAP_CONTENT));
        binding.getRoot().requestLayout();
    }


    private void saveInvoice(Runnable runnable){
        // Runs off the main thread because it reads and writes ledgerDb and calls blockingGet.
        Observable.fromCallable(()->{
            // Any file name from earlier metadata is passed to DeleInvoiceFile before a new name
            // is generated.
            if (invoiceMetadata != null)
                fileHelper.DeleInvoiceFile(invoiceMetadata.getFilename());

            String fileName = fileHelper.GetInvoiceName();
             // The party is always taken from the text fields, so for a stored customer these
             // fields may be empty; type is 1 for quick invoices and 0 otherwise.
             invoiceMetadata = InvoiceMetadata.builder()
                     .customer(Customer.builder()
                             .first_name(binding.edtxtpartyfname.getText().toString())
                             .address(binding.address.getText().toString())
                             .phone_number(binding.edtxtphonenumber.getText().toString())
                             .email(binding.edtxtemail.getText().toString())
                             .build())
                    .filename(fileName+".pdf").type(isquickInvoice ? 1:0)
                    .isfilecreated(false)
                    .iscomplete(false)
                    .ispaid(false)
                    .build();
            // An existing invoice keeps its row and details; only the metadata is replaced.
            if (this.currentInvoice != null){
                this.currentInvoice.setMetadata(gson.toJson(invoiceMetadata));
                for (InvoiceItem item: invoiceItems)
                    item.setInvoice_id(this.currentInvoice.getId());
                ledgerDb.getInvoiceDao().updateInvoices(this.currentInvoice);
                // Items are replaced wholesale: all old rows for the invoice are deleted, then the
                // current list is inserted with the invoice id set just above.
                ledgerDb.getInvoiceItemDao().deleteItemsById(this.currentInvoice.getId());
                ledgerDb.getInvoiceItemDao().insertInvoiceItems(invoiceItems);
            }else{
                // Quick invoices store customer id 0, which loadInvoiceForEdit reads as a party
                // held in the metadata; details hold the generated name without the .pdf suffix.
                Invoice invoice = Invoice.builder()
                        .customer_id(isquickInvoice ? 0:currentCustomer.getId())
                        .invoice_date(System.currentTimeMillis())
                        .order_id((currentOrder != null ? currentOrder.getId() : 0))
                        .details(fileName)
                        .metadata(gson.toJson(invoiceMetadata))
                        .build();
                // The row is read back by its inserted id so currentInvoice holds the stored
                // invoice, and a second save takes the update path.
                long insertedId = ledgerDb.getInvoiceDao().insertInvoice(invoice);
                this.currentInvoice = ledgerDb.getInvoiceDao().getInvoice(insertedId).blockingGet();
                for(InvoiceItem item: invoiceItems)
                    item.setInvoice_id(this.currentInvoice.getId());
                ledgerDb.getInvoiceItemDao().insertInvoiceItems(invoiceItems);
            }
            return invoiceMetadata;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->{
                    // Both refresh events go out before the callback so listening screens reload
                    // even if the callback closes this one.
                    EventBus.getDefault().post(RefreshOrder.builder().build());
                    EventBus.getDefault().post(InvoiceRefreshEvent.builder().build());
                    if (runnable !=null)
                        runnable.run();
                },e->{
                    // On failure only a log entry is written and the callback doesn't run, so the
                    // screen stays open with the progress bar shown.
                    Log.e(TAG, "saveInvoice: ",e);
                });
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume: "+this.getLocalClassName());
        super.onResume();
        // Replays the quantity prompt once for the stored scan, then clears the trigger so later
        // resumes don't repeat it.
        if (nonPartyLineItem != null) {
            promptForQuantity(scannedProductUpc, scannedProductUpcFormat);
            nonPartyLineItem = null;
        }
        // onResume runs on every return to the screen, and EventBus throws if the same subscriber
        // is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer delivers events to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 5000: product added from ManageProductActivity after a failed barcode lookup
        if (requestCode == 5000 && resultCode == RESULT_OK && data != null) {
            // Request code 5000 is the one promptForQuantity uses to start ManageProductActivity;
            // the new product's id comes back in the productid extra.
            long prodId = data.getLongExtra("productid", 0);
            ledgerDb.getProductDao().getProductById(prodId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(product -> {
                        ProductQuantityDialog dialog = new ProductQuantityDialog();
                        dialog.setProduct(product);
                        dialog.setInvoiceType(LPTypes.AddProductType.INVOICE);
                        dialog.show(getSupportFragmentManager(), "PQD");
                    }, error -> {

                    });

        } else {
            // Any other result is handed to IntentIntegrator, which returns null when the request
            // wasn't its scan.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                // Contents are null when the scan was cancelled, so no prompt appears.
                if (result.getContents() != null) {
                    promptForQuantity(result.getContents(), result.getFormatName());
                }
            }
        }
    }

    private void promptForQuantity(String upc, String upcFormat) {
        // Stored before the lookup so the not-found callback and onResume can use them after this
        // call returns.
        scannedProductUpc = upc;
        scannedProductUpcFormat = upcFormat;

        ledgerDb.getProductDao().getProductByUpc(scannedProductUpc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(product -> {
                    ProductQuantityDialog dialog = new ProductQuantityDialog();
                    dialog.setProduct(product);
                    dialog.setInvoiceType(LPTypes.AddProductType.INVOICE);
                    dialog.show(getSupportFragmentManager(), "PQD");
                }, error -> {
                    // On a lookup error the user can add the product; doing so starts
                    // ManageProductActivity with the scanned code, and its result returns through
                    // onActivityResult with request code 5000.
                    GenericDialog
                            .builder()
                            .cancelable(true)
                            .currentActivity(this)
                            .title(getString(R.string.product_notfound))
                            .message(getString(R.string.prod_notfound_desc))
                            .okmessage(getString(R.string.add_product))
                            .okRunnable(() -> {
                                Intent intent = new Intent(getApplicationContext(), ManageProductActivity.class);
                                intent.putExtra("SCANNEDBARCODE", scannedProductUpc);
                                intent.putExtra("SCANNEDBARCODEFORMAT", scannedProductUpcFormat);
                                intent.putExtra("PRODUCTTYPE", LPTypes.AddProductType.PRODUCTNOTFOUND.toString());
                                startActivityForResult(intent, 5000);
                            })
                            .build()
                            .show(getSupportFragmentManager(), "PNF");
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HandleProductSelectedEvent(ProductSelectedEvent event) {
        // Only INVOICE events are handled, matching the type set on the product and quantity
        // dialogs opened here.
        if (event.productType == LPTypes.AddProductType.INVOICE) {
            // Total cost is the unit price times quantity, for example 2 at 15.0 gives 30.0.
            InvoiceItem item = InvoiceItem.builder()
                    .product_id(event.actualProduct.getId())
                    .quantity(event.quantity)
                    .price(event.getPrice())
                    .calc_product_cost(event.price)
                    .calc_total_cost(event.getPrice() * event.getQuantity())
                    .title(event.actualProduct.getName())
                    .details(event.actualProduct.getName())
                    .metadata(event.actualProduct.getDescription())
                    .build();
            // The map update runs first so adjustItemIfNeeded can tell whether the list entry
            // already holds the merged quantity.
            onOrderItemReceived(item, event.actualProduct.getQuantity());
            adjustItemIfNeeded(item);
            mInvoiceItemAdapter.notifyDataSetChanged();
            showItemList();
            updateTotal();
        }
    }

    private void adjustItemIfNeeded(InvoiceItem item) {
        // Matches on product id, so each product appears at most once in the list through this
        // path.
        for (InvoiceItem invoiceItem : invoiceItems) {
            if (invoiceItem.getProduct_id() == item.getProduct_id()) {
                // The item held in the map already had its quantity adjusted in onOrderItemReceived.
                if (invoiceItem != currentInvoiceItemsMap.get(item.getProduct_id()))
                    invoiceItem.setQuantity(invoiceItem.getQuantity() + item.getQuantity());
                // For example, an existing quantity of 3 plus a new 2 at price 4.0 becomes
                // quantity 5 and total 20.0. A list item that isn't the map's entry, such as one
                // loaded from an order or a stored invoice, gets the event's quantity added here
                // without the stock cap.
                invoiceItem.setCalc_total_cost(invoiceItem.getPrice() * invoiceItem.getQuantity());
                return;
            }
        }
        // A product not yet in the list is appended; on first arrival this is the same object the
        // map now holds.
        invoiceItems.add(item);
    }

    private void removeAndRefresh(InvoiceItem item){
        invoiceItems.remove(item);
        mInvoiceItemAdapter.notifyDataSetChanged();
    }

    private void showItemList(){
        // INVISIBLE keeps the list and header taking up their space while empty.
        binding.rvInvoiceItems.setVisibility(invoiceItems.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.header.setVisibility(invoiceItems.size() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private InvoiceItem CreateInvoiceItem(OrderItem item){
        // Metadata becomes details and other_details becomes title; price sets both unit price and
        // product cost, so 3 at 2.5 gives a total of 7.5.
        InvoiceItem invoiceItem = InvoiceItem.builder()
                .details(item.getMetadata())
                .price(item.getPrice())
                .title(item.getOther_details())
                .calc_product_cost(item.getPrice())
                .calc_total_cost(item.getPrice() * item.getQuantity())
                .product_id(item.getProduct_id())
                .quantity(item.getQuantity())
                .build();
        return invoiceItem;
    }

    void updateTotal() {
        totalAmountValue = 0F;
        for (InvoiceItem item: invoiceItems) {
            // The total is summed from price times quantity instead of the stored totals, so a
            // quantity changed in place is counted: 2 at 10.5 and 3 at 4.0 give 33.0.
            totalAmountValue += item.getPrice() * item.getQuantity();
        }
        binding.tvPrice.setText(numberFormatHelper.getFormattedAmountWithSymbol(totalAmountValue));
        // Save is enabled only while the list has at least one item.
        binding.btSave.setEnabled(invoiceItems.size() > 0);
    }


    public void onOrderItemReceived(InvoiceItem item, long productTotalQuantity)  {
        // The first event for a product only records the item; later events update that recorded
        // item, not the new one.
        if (currentInvoiceItemsMap.containsKey(item.getProduct_id())) {
            InvoiceItem ordItem = currentInvoiceItemsMap.get(item.getProduct_id());
            long quantity = ordItem.getQuantity() + item.getQuantity();
            // adjQty is the stock left beyond the quantity already recorded.
            long adjQty = productTotalQuantity - ordItem.getQuantity();
            // Cap the quantity at the product's available stock
            if (quantity > productTotalQuantity) {
                // With 2 recorded, 3 requested and stock 4, the requested total of 5 exceeds 4, so
                // the quantity becomes 2 + (4 - 2) = 4 and a notice is shown.
                ordItem.setQuantity((int) (ordItem.getQuantity() + adjQty));
                helper.ShowAppToast(R.string.ordet_adjusted, LPTypes.ToastType.Info, this);
            }
            else
                ordItem.setQuantity((int) quantity);

        } else {
            // The same object is added to the list by adjustItemIfNeeded, so later changes to it
            // show up in the list directly.
            currentInvoiceItemsMap.put(item.getProduct_id(), item);
        }
    }

}
