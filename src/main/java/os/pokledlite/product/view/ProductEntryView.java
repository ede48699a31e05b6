/*
 * Declares the callbacks a product-entry screen receives from its repository. They cover save
 * success with the new id or failure, a loaded product or failure, and the product type list or
 * failure. The unit list has a success callback only.
 */
package os.pokledlite.product.view;

import repository.IView;

import com.e8.entities.dbEntities.Product;
import com.e8.entities.dbEntities.ProductType;
import com.e8.entities.dbEntities.ProductUnit;

import java.util.List;

public interface ProductEntryView extends IView {
    void onSuccessSaveProduct(Long productId);
    void onFailureSaveProduct();
    void onSuccessGetProductInfo(Product product);
    void onFailureGetProductInfo();
    void onSuccessGetProductType(List<ProductType> productTypeList);
    void onFailureGetProductType();
    void onSuccessGetProductUnits(List<ProductUnit> productUnitList);
}
