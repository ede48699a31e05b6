/*
 * Screen that creates a new order, or edits the stored order whose id arrives in the "order_id"
 * extra. Lines come from stored items, from product selection events on EventBus, and from barcode
 * scans that look up a product and ask for a quantity. Lines are kept twice: orderItemList backs
 * the adapter, and orderList maps each product id to its line so that repeat selections merge.
 * Every change recomputes the total as the sum of price times quantity. Saving needs at least one
 * line and a customer; it writes the order and its items on the io thread, posts RefreshOrder and
 * closes the screen.
 */
package os.pokledlite.order.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.pranavpandey.android.dynamic.toasts.DynamicToast;

import dialogs.CustomerSearchDialog;
import dialogs.GenericDialog;

import entity.Customer;
import entity.Order;
import entity.OrderItem;
import entity.OrderWithCustomer;

import event.ProductSelectedEvent;

import fragments.inventoryfragments.ProductQuantityDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import models.LPTypes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.pokledlite.BaseActivity;
import os.pokledlite.R;
import os.pokledlite.databinding.ActivityOrderDialogScreenBinding;
import os.pokledlite.order.adapter.OrderItemAdapter;
import os.pokledlite.order.event.DeletedOrderItem;
import os.pokledlite.order.event.RefreshOrder;
import os.pokledlite.order.event.SelectedProductsEvent;
import os.pokledlite.product.events.NonPartyLineItem;
import os.pokledlite.product.view.ManageProductActivity;
import os.pokledlite.product.view.ProductDialog;

public class ManageOrderActivity extends BaseActivity {

    private static final String TAG = "ManageOrderActivity";
    /**
     * Backs the adapter directly, so changes happen on the main thread and are followed by a
     * notify call.
     */
    private final List<OrderItem> orderItemList = new ArrayList<>();
    /**
     * Keyed by product id, so it holds at most one line per product; it is used to merge
     * quantities and is passed to the product dialog.
     */
    private final HashMap<Long, OrderItem> orderList = new HashMap<>();
    private OrderItemAdapter orderItemAdapter;
    private LinearLayoutManager mLayoutManager;
    private OrderWithCustomer selectedOrder;
    private NonPartyLineItem nonPartyLineItem;
    /**
     * -1 marks a new order; it is set from the extra, or from the insert in createOrder.
     */
    private Long order_id = -1L;
    private float totalAmountValue = 0F;
    private Activity activity;
    private String scannedProductUpc = "";
    private String scannedProductUpcFormat = "";
    private boolean isdirty = false;
    private boolean iseditmode = false;
    /**
     * Must be non-null before saving; it is set from the loaded order or from the customer search
     * dialog.
     */
    Customer currentCustomer;
    private Order currentOrder;
    private ActivityOrderDialogScreenBinding binding;
    /**
     * Null until an existing order loads or a save completes; createOrder reads it to delete the
     * previous file.
     */
    private OrderMetadata orderMetadata;

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Clearing first drops any entries already in the bundle before the superclass writes its
        // own state.
        savedInstanceState.clear();
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = ActivityOrderDialogScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        orderItemAdapter = new OrderItemAdapter(this, orderItemList, contextMenuHelper, numberFormatHelper);

        mLayoutManager = new LinearLayoutManager(this);
        binding.rvSelectedProducts.setLayoutManager(mLayoutManager);
        binding.rvSelectedProducts.setAdapter(orderItemAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.dottedline));
        binding.rvSelectedProducts.addItemDecoration(dividerItemDecoration);

        // An order_id extra means a stored order is being edited; its header, customer and lines
        // load asynchronously, and save is enabled once they arrive.
        if (getIntent().hasExtra("order_id")) {
            order_id = getIntent().getLongExtra("order_id", -1L);
            ledgerDb.getOrderDao().getOrdersById(order_id)
                    // The customer must be loaded before the chip text is set below, so it is
                    // read here, on the io thread, before the order reaches the main thread.
                    .doOnNext(order -> this.currentCustomer = ledgerDb.getCustomerDao().getCustomer(order.getCustomer_id())
                                .blockingGet())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(order -> {
                        this.currentOrder = order;
                        this.orderMetadata = order.getParsedMetadata(gson);
                        binding.title.setText(order.getOrder_details());
                        // ShowOrder starts a second query, for the order with its customer and
                        // then its items.
                        ShowOrder(order_id);
                        binding.customerChip.setText(this.currentCustomer.getFullName());
                        binding.save.setEnabled(true);
                    }, error -> Log.d(TAG, "onCreate: " + error.getMessage()));
        } else {
            // Without the extra, no query runs and the screen starts empty in edit mode.
            binding.title.setText(context.getString(R.string.add_orders));
            this.iseditmode = true;
        }

        // The chip's close icon opens customer search; the chosen customer becomes
        // currentCustomer, which createOrder requires.
        binding.customerChip.setOnCloseIconClickListener(view -> {
            CustomerSearchDialog customerSearchDialog = new CustomerSearchDialog();
            customerSearchDialog.show(getSupportFragmentManager(), "CSD");
            customerSearchDialog.getOnCustomerSelected().subscribe(customer -> {
                binding.customerChip.setText(customer.getFullName());
                binding.customerChip.setChipIcon(ContextCompat.getDrawable(context, R.drawable.ic_tick_solo));
                binding.customerChip.setChipIconTint(ContextCompat.getColorStateList(context, R.color.dls_primary));
                binding.customerChip.setChipIconVisible(true);
                this.currentCustomer = customer;
            });});
        binding.selectProduct.setOnClickListener(this::onActivityButtonsClick);
        binding.scanitems.setOnClickListener(this::onActivityButtonsClick);
        binding.save.setOnClickListener(this::onActivityButtonsClick);
        binding.btCancel.setOnClickListener(this::onActivityButtonsClick);
    }

    /**
     * Loads the order with its customer, then that order's items, which are appended to the list,
     * indexed by product id and totalled. Example: items at 10 x 3 and 5 x 2 give a total of 40.
     */
    private void ShowOrder(final Long order_id) {
        ledgerDb.getOrderDao().getOrdersWithCustomerById(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderWithCustomer -> {
                    setTitle(getString(R.string.order_id) + " " + orderWithCustomer.getOrder_details());
                    this.selectedOrder = orderWithCustomer;
                    ledgerDb.getOrderItemDao().getOrderItemsForOrder(selectedOrder.getId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(orderItems -> {
                                        orderItemList.addAll(orderItems);
                                        // Tells the adapter whether the order has an invoice,
                                        // judged by an invoice id above 0.
                                        orderItemAdapter.HasInvoice(selectedOrder.getInvid() > 0);
                                        orderItemAdapter.notifyDataSetChanged();
                                        // Reset before summing, since the loop adds over the whole
                                        // list.
                                        totalAmountValue = 0F;
                                        for (OrderItem orderItem : orderItemList) {
                                            totalAmountValue += (orderItem.getPrice() * orderItem.getQuantity());
                                            orderList.put(orderItem.getProduct_id(), orderItem);
                                        }
                                        binding.totalAmount.setText(numberFormatHelper.getFormattedAmountWithSymbol(totalAmountValue));
                                        binding.totalAmount.setVisibility(View.VISIBLE);
                                        binding.tvPriceLabel.setVisibility(View.VISIBLE);
                                    }
                                    ,
                                    error -> {

                                    }
                            );
                }, error -> {

                });
    }

    public void onActivityButtonsClick(final View view) {
        switch (view.getId()) {
            case R.id.save:
                // The callback runs only after a successful save. If the refreshed metadata has a
                // file name, that invoice file is deleted and the user is told to generate it
                // again; otherwise a plain saved toast shows. Either way the screen closes.
                createOrder(() -> {
                    if (orderMetadata != null && !TextUtils.isEmpty(orderMetadata.getFilename())) {
                        fileHelper.DeleInvoiceFile(orderMetadata.getFilename());
                        DynamicToast.makeSuccess(activity, getString(R.string.gen_inv_again), Toast.LENGTH_LONG).show();
                    } else {
                        helper.ShowAppToast(R.string.order_saved, LPTypes.ToastType.Success, activity);
                    }
                    finish();
                });
                break;
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.selectProduct:
                ProductDialog productDialog = new ProductDialog();
                productDialog.setStyle(DialogFragment.STYLE_NORMAL, 0);
                // The dialog receives the current map of product id to line.
                productDialog.setCurrentOrders(orderList);
                productDialog.setInvoiceMode(LPTypes.AddProductType.PARTYINVOICE);
                productDialog.show(getSupportFragmentManager(), "PD");
                break;
            case R.id.scanitems:
                // Starts the ZXing scanner; its result comes back through onActivityResult.
                final IntentIntegrator integrator = new IntentIntegrator(this);
                integrator.setBarcodeImageEnabled(true);
                integrator.setBeepEnabled(true);
                integrator.setOrientationLocked(true);
                integrator.initiateScan();
                break;
            default:
                break;
        }
    }

    /**
     * Saves the order and its lines, then runs runnable on the main thread. It returns early with
     * a toast when there are no lines or no customer, so nothing is written.
     */
    private void createOrder(Runnable runnable) {
        if (orderItemList.size() == 0) {
            helper.ShowAppToast(R.string.man_product, LPTypes.ToastType.Info, this);
            return;
        }
        if (currentCustomer == null) {
            helper.ShowAppToast(R.string.man_party, LPTypes.ToastType.Info, this);
            return;
        }
        // The earlier metadata's file is deleted before a fresh file name replaces it.
        if (orderMetadata != null) {
            fileHelper.DelePOFile(orderMetadata.getFilename());
        }
        final String filename = fileHelper.GetOrderName();
        // Each save builds new metadata with the new name plus ".pdf", the complete, paid and
        // file-created flags false and type 0, so earlier completion and payment flags are not
        // carried over.
        orderMetadata = OrderMetadata.builder().iscomplete(false).ispaid(false).type(0).filename(filename + ".pdf").isfilecreated(false).build();
        Observable.fromCallable(() -> {
                    // An existing order is updated in place with the new metadata and customer.
                    if (currentOrder != null) {
                        this.currentOrder.setMetadata(gson.toJson(orderMetadata));
                        this.currentOrder.setCustomer_id(currentCustomer.getId());
                        ledgerDb.getOrderDao().update(currentOrder);
                    } else {
                        // A new order uses the file name as its details and the current time as
                        // its date.
                        final Order order = Order.builder()
                                .metadata(gson.toJson(orderMetadata))
                                .order_date(System.currentTimeMillis())
                                .order_details(filename).build();
                        order.setCustomer_id(currentCustomer.getId());
                        order_id = ledgerDb.getOrderDao().insertOrder(order);
                        // Re-reading by the inserted id gives currentOrder its stored id, which
                        // the item step below needs.
                        currentOrder = ledgerDb.getOrderDao().getOrdersById(order_id).blockingGet();
                    }
                    return currentOrder;
                }).concatMap(order -> {
                    // Each line is pointed at the saved order id before the items are written.
                    for (OrderItem orderItem : orderItemList) {
                        orderItem.setOrder_id(order.getId());
                    }
                    orderItemRepository.createOrderItem(orderItemList, order.getId());
                    return Observable.just(order);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(order -> {
                            orderMetadata = order.getParsedMetadata(gson);
                            // Posted with a null order; the event only signals that orders
                            // changed.
                            EventBus.getDefault().post(new RefreshOrder(null));
                            if (runnable != null)
                                runnable.run();
                        },
                        error -> {
                            // An error in either step only shows a toast; runnable is skipped and
                            // the screen stays open.
                            helper.ShowAppToast(R.string.order_savefailed, LPTypes.ToastType.Error, activity);
                        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 5001 returns from the product screen opened when a scanned code had no match;
        // the new product id is loaded and the user is asked for a quantity.
        if (requestCode == 5001 && resultCode == RESULT_OK && data != null) {
            final Long prodid = data.getLongExtra("productid", 0);
            ledgerDb.getProductDao().getProductById(prodid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(product -> {
                ProductQuantityDialog productQuantityDialog = new ProductQuantityDialog();
                productQuantityDialog.setProduct(product);
                productQuantityDialog.setInvoiceType(LPTypes.AddProductType.INVOICE);
                productQuantityDialog.show(getSupportFragmentManager(), "PQD");
            }, error -> {});
        } else {
            // Any other result is treated as a scan; null contents means no code was read, so
            // nothing happens.
            final IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null) {
                if (scanResult.getContents() != null) {
                    promptForQuantity(scanResult.getContents(), scanResult.getFormatName());
                }
            }
        }
    }

    /**
     * Looks up the product by scanned code and asks for a quantity. The code and its format are
     * kept in fields so that the not-found dialog can pass them to the product screen.
     */
    private void promptForQuantity(final String contents, final String contentformat) {
        scannedProductUpc = contents;
        scannedProductUpcFormat = contentformat;
        ledgerDb.getProductDao().getProductByUpc(scannedProductUpc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(product -> {
                    ProductQuantityDialog productQuantityDialog = new ProductQuantityDialog();
                    productQuantityDialog.setProduct(product);
                    productQuantityDialog.setInvoiceType(LPTypes.AddProductType.INVOICE);
                    productQuantityDialog.show(getSupportFragmentManager(), "PQD");
                }, error -> {
                    // On any lookup error, a dialog offers to add the product. Accepting opens the
                    // product screen with the code, its format and PRODUCTNOTFOUND, and that
                    // screen's result comes back as request 5001.
                    GenericDialog.builder().cancelable(true).currentActivity(ManageOrderActivity.this).title(getString(R.string.product_notfound)).message(getString(R.string.prod_notfound_desc)).okmessage(getString(R.string.add_product)).okRunnable(() -> {
                        Intent intent = new Intent(getApplicationContext(), ManageProductActivity.class);
                        intent.putExtra("SCANNEDBARCODE", scannedProductUpc);
                        intent.putExtra("SCANNEDBARCODEFORMAT", scannedProductUpcFormat);
                        intent.putExtra("PRODUCTTYPE", LPTypes.AddProductType.PRODUCTNOTFOUND.toString());
                        startActivityForResult(intent, 5001);
                    }).build().show(getSupportFragmentManager(), "PNF");
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void HandleProductSelectedEvent(ProductSelectedEvent event) {
        Log.d(TAG, "HandleProductSelectedEvent: " + event.toString());
        // The product's name and description become the new line's other_details and metadata.
        final OrderItem orderItem = OrderItem.builder()
                .product_id(event.actualProduct.getId())
                .quantity(event.quantity)
                .price(event.getPrice())
                .other_details(event.actualProduct.getName())
                .metadata(event.actualProduct.getDescription())
                .build();
        // The product's own quantity is passed as the stock limit used when merging.
        onOrderItemReceived(orderItem, event.actualProduct.getQuantity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void HandleBusEvent(DeletedOrderItem event) {
        // The index is read before removal, since it is gone afterwards and notifyItemRemoved
        // needs it.
        final int index = orderItemList.lastIndexOf(event.getOrderItem());
        orderItemList.remove(event.getOrderItem());
        orderList.remove(event.getOrderItem().getProduct_id());
        orderItemAdapter.notifyItemRemoved(index);
        // The total is recomputed over the remaining lines; removing the last line leaves 0 and
        // disables save.
        totalAmountValue = 0F;
        for (OrderItem orderItem : orderItemList)
            totalAmountValue += (orderItem.getPrice() * orderItem.getQuantity());
        binding.totalContainer.setVisibility(View.VISIBLE);
        binding.totalAmount.setText(numberFormatHelper.getFormattedAmountWithSymbol((float) totalAmountValue));
        this.isdirty = true;
        binding.save.setEnabled(orderItemList.size() > 0);
    }

    /**
     * Merges a line into orderList by product id, then rebuilds orderItemList from the map values
     * and refreshes the total and save state. The rebuilt list follows HashMap iteration order,
     * not insertion order.
     */
    public void onOrderItemReceived(OrderItem orderItem, long originalStock) {
        if (orderList.containsKey(orderItem.getProduct_id())) {
            final OrderItem temp = orderList.get(orderItem.getProduct_id());
            long newQty = Objects.requireNonNull(temp).getQuantity() + orderItem.getQuantity();
            // Room left for this product: the stock minus what the line already holds.
            long diff = originalStock - temp.getQuantity();
            // Cap the combined quantity at the available stock
            if (newQty > originalStock) {
                // The line's quantity plus diff equals originalStock. Example: a line of 3, an
                // incoming 4 and a stock of 5 give newQty 7, which is above 5; diff is 2, so the
                // line becomes 5 and a toast tells of the change.
                temp.setQuantity((int) (temp.getQuantity() + diff));
                helper.ShowAppToast(R.string.ordet_adjusted, LPTypes.ToastType.Info, this);
            } else {
                temp.setQuantity((int) newQty);
            }
        } else {
            // A new product's line is stored as given, without checking it against stock.
            orderList.put(orderItem.getProduct_id(), orderItem);
        }
        List<OrderItem> tempList = new ArrayList<>(orderList.values());
        orderItemList.clear();
        orderItemList.addAll(tempList);
        orderItemAdapter.notifyDataSetChanged();
        totalAmountValue = 0F;
        for (OrderItem orderItemTemp : orderItemList)
            totalAmountValue += (orderItemTemp.getPrice() * orderItemTemp.getQuantity());
        binding.totalAmount.setText(numberFormatHelper.getFormattedAmountWithSymbol((float) totalAmountValue));
        nonPartyLineItem = null;
        binding.save.setEnabled(orderItemList.size() > 0);
    }

    /**
     * Runs on the posting thread, which is EventBus's default mode. Lines are appended to the
     * displayed list and kept in orderList by product id; the total is left unchanged.
     */
    @Subscribe
    public void onEvent(SelectedProductsEvent event) {
        orderItemList.addAll(event.getProductList());
        // A later line with a product id already present replaces the map entry, while
        // orderItemList keeps both lines.
        for (OrderItem orderItem : event.getProductList())
            orderList.put(orderItem.getProduct_id(), orderItem);
        orderItemAdapter.notifyDataSetChanged();
    }
}
