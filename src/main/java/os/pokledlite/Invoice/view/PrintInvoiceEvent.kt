/*
 * Mutable carrier for the settings an invoice printout needs, passed over the event bus. Tax and
 * discount rates come from the constructor, and the other fields default to zero or null. Each
 * with method sets one field and returns the same instance, so calls can be chained.
 */
package os.pokledlite.Invoice.view

import android.graphics.Bitmap

import com.e8.entities.dbEntities.PaymentInfo

class PrintInvoiceEvent(var taxRate: Float, var discountRate: Float) {
    var signature: Bitmap? = null
    var logo: Bitmap? = null
    var invoiceId = 0L
    var templateId: String? = null
    var invoiceTemplate = 0
    var paymentInfo: PaymentInfo? = null
    var advanceAmount = 0f

    fun withSignature(signature: Bitmap?): PrintInvoiceEvent {
        this.signature = signature
        return this
    }

    fun withDiscountRate(discountRate: Float): PrintInvoiceEvent {
        this.discountRate = discountRate
        return this
    }

    fun withTaxRate(taxRate: Float): PrintInvoiceEvent {
        this.taxRate = taxRate
        return this
    }

    fun withInvoiceTemplate(invoiceTemplate: Int): PrintInvoiceEvent {
        this.invoiceTemplate = invoiceTemplate
        return this
    }

    fun withPaymentInfo(paymentInfo: PaymentInfo?): PrintInvoiceEvent {
        this.paymentInfo = paymentInfo
        return this
    }


}
