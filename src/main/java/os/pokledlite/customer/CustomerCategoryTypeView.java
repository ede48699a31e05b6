/*
 * Callbacks a view implements for loading, saving and deleting customer categories; only load
 * success carries data, and only delete failure carries the error.
 */
package os.pokledlite.customer;

import repository.IView;

import com.e8.entities.dbEntities.CustomerCategory;

import java.util.List;

public interface CustomerCategoryTypeView extends IView {

  void onFailureGetType();

  void onSuccessGetType(List<CustomerCategory> customerCategoryList);

  void onFailureSaveType();

  void onSuccessSaveType();

  void onFailureDeleteType(Throwable throwable);

  void onSuccessDeleteType();


}
