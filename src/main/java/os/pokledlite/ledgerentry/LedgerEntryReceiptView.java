/*
 * Declares the callbacks through which a ledger entry's receipt rows are delivered, plus a refresh
 * request.
 */
package os.pokledlite.ledgerentry;

import repository.IView;

import com.e8.entities.dbEntities.LedgerEntryReceipts;

import java.util.List;

public interface LedgerEntryReceiptView extends IView {

    public void onSuccessGetReceipts(List<LedgerEntryReceipts> photos);

    public void Refresh();



}
