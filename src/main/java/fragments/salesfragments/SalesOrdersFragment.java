/*
 * Lists sales orders with their customers in a swipe-to-refresh list and lets the user act on each
 * order. OrderListingRepository loads and changes orders and answers through the OrderListingView
 * callbacks; each load replaces the shared list that the adapter draws from. Adapter streams
 * report toggled complete/paid rows and clicked orders; a click opens a bottom-sheet menu whose
 * choice leads to edit, delete, share, PDF view or invoice creation. EventBus events for database
 * swap, refresh, search filter and printing reach the subscriber methods once onResume has
 * registered the fragment. HandleInvoicePrint reads the order, items and customer that handlePo
 * stores in fields, so it depends on handlePo having run first.
 */
package fragments.salesfragments;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import dialogs.GenericDialog;

import entity.Customer;
import entity.Order;
import entity.OrderItem;
import entity.OrderWithCustomer;

import event.DBSwapEvent;
import event.ListFilterEvent;

import fragments.BaseFragment;
import fragments.ContextMenuPOInvoice;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import models.LPTypes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.pl.reports.POGenerator;
import os.pokledlite.Invoice.event.InvoiceRefreshEvent;
import os.pokledlite.Invoice.view.InvoiceDetailsDialog;
import os.pokledlite.Invoice.view.NonPartyInvoiceActivity;
import os.pokledlite.R;
import os.pokledlite.databinding.FragmentOrderListingBinding;
import os.pokledlite.order.adapter.OrderAdapter;
import os.pokledlite.order.event.DeleteOrder;
import os.pokledlite.order.event.RefreshOrder;
import os.pokledlite.order.view.ManageOrderActivity;
import os.pokledlite.order.view.OrderListingView;
import os.pokledlite.order.view.OrderMetadata;
import os.pokledlite.order.view.PrintPOEvent;

import repository.OrderListingRepository;

public class SalesOrdersFragment extends BaseFragment implements OrderListingView,SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "SalesOrdersFragment";

    private FragmentOrderListingBinding binding;
    private OrderListingRepository orderListingRepository;
    /**
     * The adapter holds this same list instance, so results are copied into it in place rather
     * than replacing the reference; positions emitted by the adapter index into it.
     */
    private final List<OrderWithCustomer> mOrderList = new ArrayList<>();

    private OrderAdapter orderAdapter;
    /**
     * Filled on an io thread by handlePo and read later by HandleInvoicePrint when building a
     * purchase order report.
     */
    Order currentOrder;
    List<OrderItem> orderItems = new ArrayList<>();
    Customer currentCustomer;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentOrderListingBinding.inflate(getActivity().getLayoutInflater());
        setHeaders();
        orderListingRepository = new OrderListingRepository();
        // Registers this fragment as the view, so every getOrders call ends in
        // onSuccessfulGetOrders or onFailedGetOrders.
        orderListingRepository.attachView(this);
        // context, dateTimeHelper, contextMenuHelper and helper are inherited from the base class
        // and must be set before this point.
        orderAdapter = new OrderAdapter(mOrderList,context,dateTimeHelper,contextMenuHelper,helper);
        binding.srlOrderList.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.rvOrderListing.setLayoutManager(linearLayoutManager);
        binding.rvOrderListing.setAdapter(orderAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        binding.rvOrderListing.addItemDecoration(dividerItemDecoration);
        orderListingRepository.getOrders();
        // The emitted integer is a row position; the flag is flipped on the metadata object and
        // saved, and onUpdateSuccess then reloads the list. For example, iscomplete false becomes
        // true.
        orderAdapter.getOnComplete().subscribe(integer -> {
            OrderWithCustomer orderWithCustomer = mOrderList.get(integer);
            OrderMetadata metadataObject = orderWithCustomer.getMetadataObject();
            metadataObject.setIscomplete(!metadataObject.isIscomplete());
            orderListingRepository.UpdateOrder(orderWithCustomer.getId(), metadataObject);
        });
        orderAdapter.getOnPaid().subscribe(integer -> {
            OrderWithCustomer orderWithCustomer = mOrderList.get(integer);
            OrderMetadata metadataObject = orderWithCustomer.getMetadataObject();
            metadataObject.setIspaid(!metadataObject.isIspaid());
            orderListingRepository.UpdateOrder(orderWithCustomer.getId(), metadataObject);
        });
        // A new menu is created for each click, and its onClose stream routes the chosen action
        // together with the clicked order.
        orderAdapter.getOnClickedObservable().subscribe(listOrder -> {
            ContextMenuPOInvoice menuPOInvoice = new ContextMenuPOInvoice();
            menuPOInvoice.setOrderWithCustomer(listOrder);
            menuPOInvoice.show(getActivity().getSupportFragmentManager(),"poContext");
            menuPOInvoice.getOnClose().subscribe(event -> handleContextMenuChoice(event,listOrder));
        });

        return binding.getRoot();

    }

    /**
     * Enum values without a case here fall through the switch and do nothing.
     */
    private void handleContextMenuChoice(LPTypes.BottomsheetContextMenuEvent result, OrderWithCustomer orderWithCustomer){
        Intent intent;
        switch(result)
        {
            case edit:
                intent = new Intent(context, ManageOrderActivity.class);
                intent.putExtra("order_id", orderWithCustomer.getId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
                break;
            case delete:
                HandleOrderDeleteEvent(new DeleteOrder(orderWithCustomer));
                break;
            case share:
                handlePo(LPTypes.ReportOperationType.SHARE,orderWithCustomer);
                break;
            case CreatePdf:
                handlePo(LPTypes.ReportOperationType.VIEW,orderWithCustomer);
                break;
            case AddInvoice:
                // The lambda that opens the invoice screen is passed as the callback to
                // billingHelper.ShowDialogIfNotAllowed for the INVOICE entity type.
                billingHelper.ShowDialogIfNotAllowed(getActivity(), LPTypes.EntityType.INVOICE,()-> {
                    Intent invoiceIntent = new Intent(context, NonPartyInvoiceActivity.class);
                    invoiceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    invoiceIntent.putExtra("order_id", orderWithCustomer.getId());
                    // The extra carries the enum's name as a string, not the enum itself.
                    invoiceIntent.putExtra("TYPE", LPTypes.BottomSheetMenuType.AddInvoice.toString());
                    context.startActivity(invoiceIntent);
                });
                break;
        }

    }

    @Override
    public void onRefresh() {
        // The refresh indicator is turned off in onSuccessfulGetOrders or onFailedGetOrders.
        binding.srlOrderList.setRefreshing(true);
        orderListingRepository.getOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard avoids registering twice when onResume runs again, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDBSwapped(DBSwapEvent e)
    {
        // Both Refresh calls run before getOrders so the reload uses the refreshed base-class and
        // repository state.
        super.Refresh();
        orderListingRepository.Refresh();
        orderListingRepository.getOrders();
    }
    /**
     * Counts invoices tied to the order on an io thread. With a count of 0 the order is deleted at
     * once; with, say, 2, a dialog asks first, and only after confirming are those invoices
     * deleted and then the order. Cancelling the dialog leaves both the invoices and the order in
     * place.
     */
    public void HandleOrderDeleteEvent(DeleteOrder deleteOrder){
        ledgerDb.getInvoiceDao().getAllInvoicesCountByOrderId(deleteOrder.getOrder().getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(countInvoice -> {
                    if(countInvoice > 0){
                        // invoices linked to this order have to be removed before the order itself
                        GenericDialog.builder()
                                .cancelable(true)
                                .title(context.getString(R.string.ui_delete))
                                .message(context.getString(R.string.invoice_delete_before_orderdelete))
                                .isOkButtonRed(true)
                                .okRunnable(() -> {
                                    ledgerDb.getInvoiceDao().deleteInvoicesByOrderId(deleteOrder.getOrder().getId())
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                                        // The order is removed only when at least one invoice row
                                        // was actually deleted; a result of 0 leaves the order
                                        // untouched.
                                        if(integer >0){
                                            orderListingRepository.deleteOrder(deleteOrder.getActualOrder());
                                        }
                                    },e->{});
                                })
                                .build().show(getFragmentManager(),"OD");
                    }
                    else {
                        orderListingRepository.deleteOrder(deleteOrder.getActualOrder());
                    }

                },e->{});

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HandleOrderRefreshEvent(RefreshOrder refreshOrder){
        orderListingRepository.getOrders();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnProductSearched(ListFilterEvent e){
        Log.d(TAG, "OnProductSearched: " + e.toString());
        // The same filter event reaches several tabs; only one tagged "sales.orders" (compared
        // case-insensitively) filters this list.
        if (e.getTabname().equalsIgnoreCase("sales.orders")) {
            orderAdapter.getFilter().filter(e.getSearchText());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putAll(new Bundle());
    }

    private void setHeaders()
    {
        // Texts for the empty-state view that onSuccessfulGetOrders shows when no orders come
        // back.
        binding.txtEmptyOrders.setText(context.getString(R.string.orders_not_found));
        binding.txtEmptyOrdersDesc.setText(context.getString(R.string.orders_notfoundmsg));
    }

    @Override
    public void onFailedGetOrders() {
        binding.srlOrderList.setRefreshing(false);
    }

    @Override
    public void onSuccessfulGetOrders(List<OrderWithCustomer> newOrders) {
        // INVISIBLE hides the empty-state view but keeps its layout space.
        binding.emptyElement.setVisibility(newOrders.size() == 0? View.VISIBLE: View.INVISIBLE);
        mOrderList.clear();
        mOrderList.addAll(newOrders);
        // Reverses the repository order, so results [A, B, C] are shown as [C, B, A]; row
        // positions from the adapter refer to this reversed order.
        Collections.reverse(mOrderList);
        orderAdapter.notifyDataSetChanged();
        binding.srlOrderList.setRefreshing(false);
    }

    @Override
    public void onDeleteSuccess() {
        // Deleting an order can also have deleted its invoices, so listeners of
        // InvoiceRefreshEvent are told to reload as well.
        orderListingRepository.getOrders();
        //inform database has been changed
        EventBus.getDefault().post(InvoiceRefreshEvent.builder().build());
    }

    @Override
    public void onUpdateSuccess() {
        orderListingRepository.getOrders();

    }

    @Override
    public void onDeleteFail(Throwable ex) {
        // Any failure from the repository's delete shows the same message.
        Toast.makeText(getContext(), R.string.del_invoice_notallowed, Toast.LENGTH_LONG).show();
    }

    public void refresh(){
        orderListingRepository.getOrders();
    }
    /**
     * With BACKGROUND mode, an event posted from the main thread is handled on a background
     * thread. The event is filled with the order, items and customer cached by handlePo, the
     * report is built on an io thread, and the bytes go to fileHelper on the main thread in VIEW
     * mode.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void HandleInvoicePrint(PrintPOEvent printPOEvent)
    {
        printPOEvent.setOrder(currentOrder);
        printPOEvent.setItems(orderItems);
        printPOEvent.setCustomer(currentCustomer);
        Observable.fromCallable(() -> {
            POGenerator poGenerator = new POGenerator(printPOEvent);
            return poGenerator.createReport();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bs -> fileHelper.CreatePOPDF(bs, getActivity(),printPOEvent, LPTypes.ReportOperationType.VIEW,currentOrder.getId()),e-> {
                });

    }
    /**
     * Loads the order, its items and its customer with blocking calls inside fromCallable, which
     * is safe only because the callable runs on Schedulers.io(). When the order has no metadata, a
     * default with a new PDF file name is built and saved into the order row before it is
     * returned.
     */
    private void handlePo(LPTypes.ReportOperationType reportOperationType, OrderWithCustomer orderWithCustomer){
        Observable.fromCallable(()->{
            currentOrder = ledgerDb.getOrderDao().getOrdersById(orderWithCustomer.getId()).blockingGet();
            orderItems = ledgerDb.getOrderItemDao().getOrderItemsForOrder(currentOrder.getId()).blockingGet();
            currentCustomer = ledgerDb.getCustomerDao().getCustomer(orderWithCustomer.getCustomer_id()).blockingGet();
            OrderMetadata orderMetadata = orderWithCustomer.getMetadataObject();
            if(orderMetadata == null){
                orderMetadata = OrderMetadata.builder()
                        .iscomplete(false)
                        .ispaid(false)
                        .type(0)
                        .filename(fileHelper.GetOrderName()+".pdf")
                        .isfilecreated(false)
                        .build();
                currentOrder.setMetadata(gson.toJson(orderMetadata));
                ledgerDb.getOrderDao().update(currentOrder);
            }

            return orderMetadata;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(metadata->{
                    //got the metadata object and fileName
                    if((metadata.getIsfilecreated() == null || metadata.getIsfilecreated())){
                        //file created can be shared
                        Dexter.withContext(context)
                                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                // Runs whatever the permission report says; null bytes and event
                                // leave fileHelper to work from the order id and operation type.
                                fileHelper.CreatePOPDF(null, getActivity(),null, reportOperationType,currentOrder.getId());
                            }
                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

                            }
                        })
                                .check();

                    }else{
                        // Shown when the PDF has not been created yet, with type 0 matching the
                        // default metadata type.
                        InvoiceDetailsDialog invoiceDetailsDialog = new InvoiceDetailsDialog();
                        invoiceDetailsDialog.setType(0) ;
                        invoiceDetailsDialog.show(getActivity().getSupportFragmentManager(),"IST");
                    }
                }, e -> Log.e(TAG, "handlePo: ", e));
    }
}
