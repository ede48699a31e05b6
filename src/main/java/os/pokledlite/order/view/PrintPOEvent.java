/*
 * Carries what an invoice printout needs (logo, signature, order, customer, items, rates, payment
 * info, shipping address) and computes formatted money totals from the item list. Each total
 * method re-sums price times quantity over items, applies the percentage rates to that subtotal,
 * and formats the result through the given NumberFormatHelper, so items must be set before any of
 * them is called.
 */
package os.pokledlite.order.view;

import android.graphics.Bitmap;

import entity.CompositePaymentInfo;
import entity.Customer;
import entity.Order;
import entity.OrderItem;

import helpers.NumberFormatHelper;

import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Setter
public class PrintPOEvent {
    @Getter
    private Bitmap signature;
    @Getter
    private Bitmap logo;
    @Getter
    private float discountRate;
    @Getter
    private float taxRate;
    @Getter
    private List<OrderItem> items;
    @Getter
    private Order order;
    @Getter
    private Customer customer;
    @Getter
    private String templateId;
    @Getter
    private CompositePaymentInfo paymentInfo;
    @Getter
    private int invoiceTemplate;
    @Getter
    private ShippingAddress shippingAddress;

    public String getInvoivceSubTotal(NumberFormatHelper nf) {
        float sum = 0;

        for (OrderItem item : items) {
            sum += item.price * item.quantity;
        }
        return nf.getFormattedAmountWithSymbolForInvoice(sum);
    }

    public String getDiscountValue(NumberFormatHelper nf){
        float sum = 0;

        for (OrderItem item : items) {
            sum += item.price * item.quantity;
        }
        // A zero rate is formatted with getFormattedAmountWithSymbol instead of the invoice
        // variant used for non-zero amounts.
        if (discountRate == 0.f)
            return nf.getFormattedAmountWithSymbol(0.0f);
        else {
            // Rates are percentages of the undiscounted subtotal: a subtotal of 200 with
            // discountRate 10 gives 20.
            float discountVal = sum * (discountRate/100);
            return nf.getFormattedAmountWithSymbolForInvoice(discountVal);
        }
    }

    public String getTaxAmount(NumberFormatHelper nf) {
        float sum = 0;

        for (OrderItem item : items) {
            sum += item.price * item.quantity;
        }
        if (taxRate == 0.f)
            return nf.getFormattedAmountWithSymbol(0.0f);
        else {
            float taxVal = sum * (taxRate/100);
            return nf.getFormattedAmountWithSymbolForInvoice(taxVal);
        }
    }

    public String getGrandTotal(NumberFormatHelper nf) {
        float sum = 0;

        for (OrderItem item : items) {
            sum += item.price * item.quantity;
        }
        // Discount and tax both come from the same subtotal, not one after the other: subtotal
        // 200, discount 10 and tax 5 give 200 - 20 + 10 = 190.
        float discountVal = sum * (discountRate/100);
        float taxVal = sum * (taxRate/100);
        return nf.getFormattedAmountWithSymbolForInvoice(sum - discountVal + taxVal);
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }

}
