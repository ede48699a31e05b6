/*
 * Declares callbacks for product type screens, with a success and a failure variant each for
 * loading the list, saving and deleting.
 */
package os.pokledlite.product.view;

import repository.IView;

import com.e8.entities.dbEntities.ProductType;

import java.util.List;

public interface ProductTypeView extends IView {
    void onSuccessGetProductType(List<ProductType> list);
    void onFailureGetProductType();
    void onSuccessSaveProductType();
    void onFailureSaveProductType();
    void onSuccessDeleteProductType();
    void onFailureDeleteProductType();
}
