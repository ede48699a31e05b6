/*
 * Declares the callbacks a screen implements to receive invoice results: the customer lookup,
 * invoice creation and its inserted id, invoice item loading and creation, orders and their items,
 * and the finished report. `onInvoiceCreationSuccessfull` hands over the rendered report bytes
 * together with the print event and the `InvoiceMetadata` describing that invoice.
 */
package os.pokledlite.Invoice.view;

import base.IView;

import entity.Customer;
import entity.Invoice;
import entity.InvoiceItem;
import entity.OrderItem;
import entity.OrderWithCustomer;

import java.util.List;

public interface InvoiceView extends IView
{
    public void onSuccessGetCustomer(Customer customer);
    public void onFailedGetCustomer();

    public void onSuccessCreateInvoice(Long insertedInvoiceId);
    public void onFailureCreateInvoice();

    public void onSuccessGetInvoiceItems(List<InvoiceItem> invoiceItems);

    public void onSuccessCreateInvoiceItems(InvoiceItem[] invoiceItems);
    public void onFailureCreateInvoiceItems();

    public void onFailureCreateReport(Throwable throwable);
    public void onInvoiceCreationSuccessfull(byte[] report, PrintInvoiceEvent printInvoiceEvent, InvoiceMetadata invoiceMetadata);

    public void onSuccessGetInvoice(Invoice invoice);
    public void onSuccessGetOrders(List<OrderWithCustomer> orders);

    public void onSuccessGetOrderItems(List<OrderItem> orderItems);
    public void onFailureGetOrderItems();
}
