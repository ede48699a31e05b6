/*
 * Event carrying one order item; on receiving it, the order screen removes the line, recomputes
 * the total and updates the save button.
 */
package os.pokledlite.order.event;

import entity.OrderItem;

public class DeletedOrderItem {
    private OrderItem orderItem;

    public DeletedOrderItem(OrderItem orderItem) {
        setOrderItem(orderItem);
    }

    public OrderItem getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
    }
}
