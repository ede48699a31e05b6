/*
 * Lists inventory products in a pull-to-refresh RecyclerView and handles editing, single and
 * multi-select deletion, search filtering and sorting. onCreateView wires a
 * ProductListingRepository whose ProductListView callbacks refill mProductList, the list the
 * ProductAdapter renders. The adapter emits list positions for edit, delete and multi-select, and
 * those subscriptions, like each delete query, are held in disposables until onDestroy. Deleting
 * first asks the repository for orders that use the products, and a successful delete reloads the
 * list and posts refresh events to other screens. EventBus events trigger reloads, filtering and
 * re-sorting.
 */
package fragments.inventoryfragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dialogs.GenericDialog;

import entity.CompositeProduct;
import entity.Product;

import event.DBSwapEvent;
import event.InventoryRefreshEvent;
import event.ListFilterEvent;

import eventmessages.SortFilterMessege;

import fragments.BaseFragment;
import fragments.homefragments.ProductOrderCount;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import models.LPTypes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.pokledlite.Invoice.event.InvoiceRefreshEvent;
import os.pokledlite.R;
import os.pokledlite.databinding.FragmentProductListingBinding;
import os.pokledlite.order.adapter.ProductAdapter;
import os.pokledlite.order.event.RefreshOrder;
import os.pokledlite.product.view.ManageProductActivity;
import os.pokledlite.product.view.ProductListView;

import repository.ProductListingRepository;

/**
 * Acts as the repository's view through ProductListView and as the swipe-refresh listener for the
 * list.
 */
public class ManageInventoryFragment extends BaseFragment implements ProductListView, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "ManageInventoryFragment";
    private FragmentProductListingBinding binding;
    /**
     * Final and refilled in place with clear/addAll rather than reassigned; adapter positions are
     * used as indexes into it, so its order must match what the adapter shows.
     */
    private final List<CompositeProduct> mProductList = new ArrayList<>();
    /**
     * Every subscription created here is added, including one per delete attempt, and all of them
     * are disposed together in onDestroy.
     */
    private final List<Disposable> disposables = new ArrayList<>();
    private ProductListingRepository productListingRepository;
    private ProductAdapter mProductAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentProductListingBinding.inflate(getLayoutInflater());

        setHeaderText();
        // Unregistered in onDestroy; a view recreated from the back stack keeps the existing registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The delete and cancel buttons stay hidden until the adapter reports a multi-select.
        binding.fabDelete.hide();
        binding.fabCancel.hide();

        // A new repository is created on each view creation and attached so its results arrive
        // through this fragment's callbacks.
        productListingRepository = new ProductListingRepository();
        productListingRepository.attachView(this);

        mProductAdapter = new ProductAdapter(mProductList, true, context, imageHelper, contextMenuHelper);
        binding.listRefresher.setOnRefreshListener(this);
        LinearLayoutManager productLinearLayoutManager = new LinearLayoutManager(getContext());
        binding.rvProductListing.setLayoutManager(productLinearLayoutManager);
        binding.rvProductListing.setAdapter(mProductAdapter);

        // The emitted integer is a position in mProductList; its product's id is sent to the edit
        // screen.
        disposables.add(mProductAdapter.getEditProduct().subscribe(integer ->
                gotoProductEntryPage(mProductList.get(integer).getProduct())));

        // A single product is wrapped in a one-element list so single and multi-select deletes
        // share ConfirmAndDelete.
        disposables.add(mProductAdapter.getDeletedProducts().subscribe(integer -> {
            ConfirmAndDelete(Collections.singletonList(mProductList.get(integer).getProduct()));
        }));

        // The emitted value is ignored; any multi-select event just reveals both buttons.
        disposables.add(mProductAdapter.getMultiSelectProducts().subscribe(integer -> {
            binding.fabDelete.show();
            binding.fabCancel.show();
        }));
        // Selection state lives on each Product, so the delete set is rebuilt by scanning the
        // whole list for selected items.
        binding.fabDelete.setOnClickListener(view -> {
            List<Product> products = new ArrayList<>();
            for (CompositeProduct sp : mProductList) {
                if (sp.getProduct().isSelected()) {
                    products.add(sp.getProduct());
                }
            }
            ConfirmAndDelete(products);
        });
        // Cancelling clears every selection, redraws all rows and hides both buttons again.
        binding.fabCancel.setOnClickListener(view -> {
            mProductAdapter.ClearSelection();
            mProductAdapter.notifyDataSetChanged();
            binding.fabDelete.hide();
            binding.fabCancel.hide();
        });
        // Initial load; the result lands in onSuccessfulGetProducts or onFailedGetProducts.
        productListingRepository.getProducts();
        return binding.getRoot();
    }

    private void setHeaderText() {
        binding.txtEmptyProduct.setText(context.getString(R.string.products_not_found));
        binding.txtEmptyProductDesc.setText(context.getString(R.string.empty_productmsg));
    }

    @Override
    public void onDestroy() {
        // Null and already-disposed entries are skipped, so repeated destroy calls only dispose
        // live subscriptions.
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        super.onDestroy();
        // Paired with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putAll(new Bundle());
    }

    /**
     * The order lookup runs on the io scheduler and its result is handled on the main thread,
     * where the dialog and toasts need to run.
     */
    private void ConfirmAndDelete(List<Product> products) {
        disposables.add(productListingRepository.getOrdersByProduct(products)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orders -> {
                    // With, say, 3 orders using the products, the dialog reads "3 orders are using
                    // this product..." and OK calls deleteOrders(orders, products);
                    // onSuccessfullDeleteAfterOrder then removes the products.
                    if (orders.size() > 0) {
                        GenericDialog.builder()
                                .title(context.getString(R.string.diag_error))
                                .message(String.format("%s orders are using this product.Are you sure you want to delete the orders and product.All Invoices will also get deleted", orders.size()))
                                .okRunnable(() -> productListingRepository.deleteOrders(orders, products))
                                .build().show(getChildFragmentManager(), "GD");
                    } else {
                        // No order references the products, so they are deleted without asking.
                        productListingRepository.deleteProduct(products);
                    }
                }, throwable -> {
                    // Any failure of the order lookup only shows a generic error toast; nothing is
                    // deleted.
                    helper.ShowAppToast(R.string.op_error, LPTypes.ToastType.Info, getActivity());
                }));
    }

    private void gotoProductEntryPage(Product product) {
        Intent productEntry = new Intent(getContext(), ManageProductActivity.class);
        // The edit screen receives only the product id under the "productId" key.
        productEntry.putExtra("productId", product.getId());
        startActivity(productEntry);
    }

    /**
     * After a database swap, the base fragment and the repository are refreshed before the product
     * list is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDBSwapped(DBSwapEvent e) {
        super.Refresh();
        productListingRepository.Refresh();
        productListingRepository.getProducts();
    }

    @Override
    public void onSuccessfulGetProducts(List<CompositeProduct> products) {
        mProductList.clear();
        mProductList.addAll(products);
        mProductAdapter.notifyDataSetChanged();
        binding.listRefresher.setRefreshing(false);
        EventBus.getDefault().post(new ProductOrderCount(products.size()));
        binding.emptyElement.setVisibility(products.size() > 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onFailedGetProducts(Throwable throwable) {
        // The spinner is stopped on failure too, so a failed pull-to-refresh does not keep
        // spinning.
        binding.listRefresher.setRefreshing(false);
        helper.ShowAppToast(R.string.op_error, LPTypes.ToastType.Info, getActivity());
    }

    @Override
    public void onFailedDeleteProduct(Throwable throwable) {
        helper.ShowAppToast(R.string.op_error, LPTypes.ToastType.Info, getActivity());
    }

    @Override
    public void onSuccessfullDelete() {
        productListingRepository.getProducts();
        mProductAdapter.ClearSelection();
        binding.fabDelete.hide();
        binding.fabCancel.hide();
        EventBus.getDefault().post(RefreshOrder.builder().build());
        EventBus.getDefault().post(new InventoryRefreshEvent(true));
        EventBus.getDefault().post(InvoiceRefreshEvent.builder().build());
    }

    @Override
    public void onSuccessfullDeleteAfterOrder(List<Product> products) {
        // Second step of deleting products that had orders: the orders are gone, so the products
        // are deleted now.
        productListingRepository.deleteProduct(products);
    }

    /**
     * Uses the default thread mode, so it runs on the posting thread; a false flag is ignored.
     */
    @Subscribe
    public void onEvent(final InventoryRefreshEvent refreshEvent) {
        if (refreshEvent.isRefreshRequired()) {
            productListingRepository.getProducts();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnProductSearched(ListFilterEvent e) {
        Log.d(TAG, "OnProductSearched: " + e.toString());
        // Tab names are compared without regard to case, and only these five inventory tabs filter
        // this list; other tabs' searches are ignored.
        if (e.getTabname().equalsIgnoreCase("inventory.")
                || e.getTabname().equalsIgnoreCase("inventory.party")
                || e.getTabname().equalsIgnoreCase("inventory.entry.")
                || e.getTabname().equalsIgnoreCase("inventory.invoices")
                || e.getTabname().equalsIgnoreCase("inventory.orders")) {
            mProductAdapter.getFilter().filter(e.getSearchText());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HandleSortEvent(SortFilterMessege e) {
        // Each product gets the sort type and order first, because Collections.sort relies on
        // CompositeProduct's own compareTo, which works from those per-item settings.
        if (e.IsInventoryTab()) {
            for (CompositeProduct p : mProductList) {
                p.setSortType(e.getType());
                p.setSortOrder(e.getDataOrder());
            }
            try {
                Collections.sort(mProductList);
            } catch (Exception ex) {

            }
            // Redraws on the UI thread; requireNonNull throws if the fragment is not attached to
            // an activity.
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> mProductAdapter.notifyDataSetChanged());
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stays on until onSuccessfulGetProducts or onFailedGetProducts switches it off.
        binding.listRefresher.setRefreshing(true);
        // Same load path as the initial load, so the callbacks stop the spinner.
        productListingRepository.getProducts();
    }
}
