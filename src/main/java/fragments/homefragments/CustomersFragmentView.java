/*
 * Declares the callbacks a customers screen receives: loaded customer lists, delete outcomes, load
 * and refresh signals, reminder saves and load failure.
 */
package fragments.homefragments;

import repository.IView;

import entity.CompleteCustomerDetails;

import java.util.List;

interface CustomersFragmentView extends IView {
    void onSuccessGetCustomers(List<CompleteCustomerDetails> customerDetailsList);
    void onDeleteCustomerSuccessful();

    void onDeleteFailed(Throwable e);

    void onLoad();

    void onRefreshCustomers();

    void onSuccessSaveReminder();

    void onFailureGetCustomers();
}
