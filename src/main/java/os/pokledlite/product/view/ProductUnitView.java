package os.pokledlite.product.view;

import base.IView;

import entity.ProductUnit;

import java.util.List;

public interface ProductUnitView extends IView {

    void onFailureSaveProductUnit();
    void onSuccessSaveProductUnit();
    void onSuccessGetProductUnit(List<ProductUnit> productUnits);
    void onFailureGetProductUnit();
    void onSuccessDeleteProductUnit();
    void onFailureDeleteProductUnit();
}
