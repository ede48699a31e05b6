package os.pokledlite.ledgerentry;

import base.IView;

import entity.LedgerEntryReceipts;

import java.util.List;

/**
 * Callbacks for a screen that shows the receipts attached to a ledger entry.
 */
public interface LedgerEntryReceiptView extends IView {

    public void onSuccessGetReceipts(List<LedgerEntryReceipts> photos);

    public void Refresh();



}
