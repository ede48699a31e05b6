/*
 * Callback contract that a ledger entry screen implements so that results can be reported back to
 * it, including saved entries and receipts, deletions, loaded customers and failures.
 */
package os.pokledlite.ledgerentry;

import com.e8.entities.dbEntities.Customer;

import entity.PlBitmapPayload;

import java.util.List;

import repository.IView;

public interface LedgerEntryView extends IView {
    /**
     * Receives the id of the saved transaction.
     */
    void onSuccessSaveLedgerEntry(Integer transId);
    void onFailedReceiptSaved(Throwable throwable);
    void onSuccessReceiptSaved(List<PlBitmapPayload> plBitmapPayloads);
    void onIobDeleteSuccess();
    void onFailedOperation(Throwable throwable);
    void onSuccessGetCustomer(List<Customer> customers);
    void onLoad();
}
