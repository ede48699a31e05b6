/*
 * Declares list-screen callbacks for loading composite products and for deleting products. A plain
 * delete and a delete that returns a product list have separate success signals, and failures
 * carry the throwable.
 */
package os.pokledlite.product.view;

import repository.IView;

import entity.CompositeProduct;
import com.e8.entities.dbEntities.Product;

import java.util.List;

public interface ProductListView extends IView {
    void onSuccessfulGetProducts(List<CompositeProduct> allProducts);
    void onSuccessfullDeleteAfterOrder(List<Product> allProducts);
    void onSuccessfullDelete();
    void onFailedDeleteProduct(Throwable throwable);
    void onFailedGetProducts(Throwable throwable);
}
