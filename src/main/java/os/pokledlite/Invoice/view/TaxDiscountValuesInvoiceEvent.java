/*
 * Carries a discount rate and a tax rate as floats and is built fluently: builder returns a fresh
 * instance and each setter returns that same object for chaining.
 */
package os.pokledlite.Invoice.view;

public class TaxDiscountValuesInvoiceEvent {

    private float discountRate;
    private float taxRate;

    /**
     * Both rates are 0.0f until they are set.
     */
    public static TaxDiscountValuesInvoiceEvent builder() {
        return new TaxDiscountValuesInvoiceEvent();
    }

    public float getDiscountRate() {
        return discountRate;
    }

    public TaxDiscountValuesInvoiceEvent setDiscountRate(float discountRate) {
        this.discountRate = discountRate;
        return this;
    }

    public float getTaxRate() {
        return taxRate;
    }

    public TaxDiscountValuesInvoiceEvent setTaxRate(float taxRate) {
        this.taxRate = taxRate;
        return this;
    }
}
