/*
 * Declares the callbacks a customer screen receives: save success or failure, account save
 * success, the loaded customer categories, and a load signal.
 */
package os.pokledlite.product.view;

import repository.IView;

import com.e8.entities.dbEntities.CustomerCategory;

import java.util.List;

public interface CustomerView extends IView {
    void onSuccessSaveCustomer(Long customerId);
    void onFailedSaveCustomer(String error);
    void onSuccessSaveCustomerAccount(Long customerId);
    void onSuccessGetCategories(List<CustomerCategory> entityList);
    void onLoad();
}
