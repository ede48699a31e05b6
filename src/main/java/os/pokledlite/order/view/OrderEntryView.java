package os.pokledlite.order.view;

import base.IView;

import entity.Product;

/**
 * View callbacks for looking up a product while entering an order.
 */
public interface OrderEntryView extends IView {
    void onSuccessGetProductInfo(Product product);

    void onFailureGetProductInfo(Throwable throwable);
}
