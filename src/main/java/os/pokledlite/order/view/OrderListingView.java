/*
 * Callbacks OrderListingActivity implements to receive the results of loading, updating and
 * deleting orders; only delete failure carries the error.
 */
package os.pokledlite.order.view;

import base.IView;

import entity.OrderWithCustomer;

import java.util.List;

public interface OrderListingView extends IView {
    void onSuccessfulGetOrders(List<OrderWithCustomer> orderList);

    void onFailedGetOrders();

    void onUpdateSuccess();

    void onDeleteSuccess();

    void onDeleteFail(Throwable throwable);
}
