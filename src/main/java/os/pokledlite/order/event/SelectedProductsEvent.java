/*
 * Event carrying a list of order items chosen together; the order screen appends them to its lines
 * and indexes each one by product id.
 */
package os.pokledlite.order.event;

import entity.OrderItem;

import java.util.List;

public class SelectedProductsEvent {

    private List<OrderItem> mProductList;

    public SelectedProductsEvent(List<OrderItem> productList) {
        mProductList = productList;
    }

    public List<OrderItem> getProductList() {
        return mProductList;
    }

    public void setProductList(List<OrderItem> productList) {
        mProductList = productList;
    }
}
