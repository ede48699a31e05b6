/*
 * Declares the callbacks that a screen handling account category saving, loading and deletion must
 * implement, with one success and one failure method per operation and the loaded list passed on
 * success.
 */
package os.pokledlite.AccountCategoryView;

import repository.IView;

import com.e8.entities.dbEntities.AccountCategory;

import java.util.List;

public interface AccountCategoryTypeView extends IView
{
    public void onSuccessSaveAccountCategoryType();
    public void onFailureSaveAccountCategoryType();

    public void onSuccessGetAccountCategoryType(List<AccountCategory> accountCategoryTypeList);
    public void onFailureGetAccountCategoryType();

    public void onSuccessDeleteAccountCategoryType();
    public void onFailureDeleteAccountCategoryType(Throwable throwable);
}
