/*
 * Event that wraps an order joined with its customer, which the order list screen handles by
 * deleting that order.
 */
package os.pokledlite.order.event;

import entity.Order;
import entity.OrderWithCustomer;

public class DeleteOrder {
    private OrderWithCustomer order;

    public DeleteOrder(OrderWithCustomer order) {
        this.order = order;
    }

    public OrderWithCustomer getOrder() {
        return order;
    }

    public void setOrder(OrderWithCustomer order) {
        this.order = order;
    }
    /**
     * Builds a new Order from the wrapped one's id, customer id, details, date and metadata,
     * because the delete call takes a plain Order.
     */
    public Order getActualOrder()
    {
        Order order1 = new Order();
        order1.setCustomer_id(order.getCustomer_id());
        order1.setId(order.getId());
        order1.setOrder_details(order.getOrder_details());
        order1.setOrder_date(order.getOrder_date());
        order1.setMetadata(order.getMetadata());
        return order1;
    }

}
