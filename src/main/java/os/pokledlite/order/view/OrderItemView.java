/*
 * Callbacks for loading an order's items, which delivers the list, and for creating an item, each
 * with a success and a failure method.
 */
package os.pokledlite.order.view;

import base.IView;

import entity.OrderItem;

import java.util.List;

public interface OrderItemView extends IView {
    void onSuccessGetOrderItems(List<OrderItem> productList);

    void onFailureGetOrderItems();

    void onSuccessCreateOrderItem();

    void onFailureCreateOrderItem();
}
