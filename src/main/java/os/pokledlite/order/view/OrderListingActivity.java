/*
 * Screen listing stored orders with their customers. The repository, attached to this view, loads
 * the orders and answers through the OrderListingView callbacks; a successful load replaces the
 * list in the reverse of the order received. A DeleteOrder event from EventBus is handled on a
 * background thread and passed to the repository, and both delete outcomes reload the list. Pull
 * to refresh also reloads.
 */
package os.pokledlite.order.view;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import entity.OrderWithCustomer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.pokledlite.BaseActivity;
import os.pokledlite.databinding.FragmentOrderListingBinding;
import os.pokledlite.order.adapter.OrderAdapter;
import os.pokledlite.order.event.DeleteOrder;

import repository.OrderListingRepository;

public class OrderListingActivity extends BaseActivity implements OrderListingView, SwipeRefreshLayout.OnRefreshListener {

    private final List<OrderWithCustomer> mOrderList = new ArrayList<>();
    OrderListingRepository orderListingRepository;
    private OrderAdapter orderAdapter;
    private FragmentOrderListingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = FragmentOrderListingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        orderListingRepository = new OrderListingRepository();
        // Results of getOrders come back through this activity's callbacks, so the activity is
        // attached first.
        orderListingRepository.attachView(this);

        orderAdapter = new OrderAdapter(mOrderList, context, dateTimeHelper, contextMenuHelper, helper);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvOrderListing.setLayoutManager(linearLayoutManager);
        binding.srlOrderList.setOnRefreshListener(this);
        binding.rvOrderListing.setAdapter(orderAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.rvOrderListing.addItemDecoration(dividerItemDecoration);

        orderListingRepository.getOrders();
    }

    /**
     * BACKGROUND mode keeps the delete call off the main thread when the event is posted from it.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @SuppressWarnings("unused")
    public void HandleOrderDeleteEvent(DeleteOrder deleteOrder) {
        // The joined order is converted to a plain Order for the delete.
        orderListingRepository.deleteOrder(deleteOrder.getActualOrder());
    }

    @Override
    public void onSuccessfulGetOrders(List<OrderWithCustomer> orderList) {
        // An empty result clears the list already shown. The refresh indicator is stopped in both
        // cases.
        mOrderList.clear();
        if (!orderList.isEmpty()) {
            mOrderList.addAll(orderList);
            // Reverses the received order in place; for example, a, b, c is shown as c, b, a.
            Collections.reverse(mOrderList);
        }
        orderAdapter.notifyDataSetChanged();
        binding.srlOrderList.setRefreshing(false);
    }

    @Override
    public void onFailedGetOrders() {
        Toast.makeText(OrderListingActivity.this, "Error while getting orders", Toast.LENGTH_SHORT).show();
        binding.srlOrderList.setRefreshing(false);
    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onDeleteSuccess() {
        orderListingRepository.getOrders();
    }

    @Override
    public void onDeleteFail(Throwable throwable) {
        // A failed delete also reloads, so the list shows what is still stored.
        orderListingRepository.getOrders();
    }

    @Override
    public void onRefresh() {
        // Shows the spinner before reloading; both load callbacks stop it.
        binding.srlOrderList.setRefreshing(true);
        orderListingRepository.getOrders();
    }

}
