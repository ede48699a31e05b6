/*
 * Callbacks that deliver a loaded list of invoices with their customers, or the error that stopped
 * the load.
 */
package fragments.salesfragments;

import entity.InvoiceWithCustomer;

import java.util.List;

import repository.IView;

public interface InvoiceListingView extends IView {
    void onSuccessfulGetInvoices(List<InvoiceWithCustomer> invoices);
    void onFailedGetInvoices(Throwable e);
}
