/*
 * Declares the callbacks a product-unit screen receives when saving, loading or deleting product
 * units succeeds or fails, with the loaded list passed only on a successful load.
 */
package os.pokledlite.product.view;

import repository.IView;

import com.e8.entities.dbEntities.ProductUnit;

import java.util.List;

public interface ProductUnitView extends IView {

    void onFailureSaveProductUnit();
    void onSuccessSaveProductUnit();
    void onSuccessGetProductUnit(List<ProductUnit> productUnits);
    void onFailureGetProductUnit();
    void onSuccessDeleteProductUnit();
    void onFailureDeleteProductUnit();
}
