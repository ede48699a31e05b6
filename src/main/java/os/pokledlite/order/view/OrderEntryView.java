/*
 * Callbacks a view implements to receive a product info lookup: the product on success, the error
 * on failure.
 */
package os.pokledlite.order.view;

import repository.IView;

import com.e8.entities.dbEntities.Product;

public interface OrderEntryView extends IView {
    void onSuccessGetProductInfo(Product product);

    void onFailureGetProductInfo(Throwable throwable);
}
