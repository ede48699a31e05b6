package os.pokledlite.product.view;

import base.IView;

import entity.ProductType;

import java.util.List;

/**
 * Callbacks for loading, saving and deleting product types.
 */
public interface ProductTypeView extends IView {
    void onSuccessGetProductType(List<ProductType> list);
    void onFailureGetProductType();
    void onSuccessSaveProductType();
    void onFailureSaveProductType();
    void onSuccessDeleteProductType();
    void onFailureDeleteProductType();
}
