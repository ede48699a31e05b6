/*
 * Declares view callbacks for invoice creation: the new ID on success, nothing on failure.
 */
package os.pokledlite.Invoice.view;

import repository.IView;

public interface QuickInvoiceView extends IView {

    void onSuccessCreateInvoice(Long invoiceId);

    void onFailureCreateInvoice();

}
