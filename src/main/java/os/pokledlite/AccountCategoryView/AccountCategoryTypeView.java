package os.pokledlite.AccountCategoryView;

import base.IView;

import entity.AccountCategory;

import java.util.List;

/**
 * Callbacks for saving, loading and deleting account categories. Only the delete failure carries
 * its cause.
 */
public interface AccountCategoryTypeView extends IView
{
    public void onSuccessSaveAccountCategoryType();
    public void onFailureSaveAccountCategoryType();

    public void onSuccessGetAccountCategoryType(List<AccountCategory> accountCategoryTypeList);
    public void onFailureGetAccountCategoryType();

    public void onSuccessDeleteAccountCategoryType();
    public void onFailureDeleteAccountCategoryType(Throwable throwable);
}
