/*
 * Holds three counts, for invoices, orders and products, as public mutable fields set by the
 * constructor.
 */
package fragments.homefragments;

public class InvoiceOrderCount {
    public int invoicecount = 0;
    public int ordercount = 0;
    public int productcount = 0;
    public InvoiceOrderCount(int _invoicecount, int _ordercount,int _productCount){
        this.invoicecount = _invoicecount;
        this.ordercount  = _ordercount;
        this.productcount = _productCount;
    }
}
