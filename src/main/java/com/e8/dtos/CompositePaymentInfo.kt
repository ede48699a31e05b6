/*
 * Bundles a Payments row and a PaymentInfo row with four display strings; every field starts null.
 */
package com.e8.dtos

import com.e8.entities.dbEntities.PaymentInfo
import com.e8.entities.dbEntities.Payments

class CompositePaymentInfo {
    var payments: Payments? = null
    var paymentInfo: PaymentInfo? = null
    var customerName: String? = null
    var particular: String? = null
    var invoiceName: String? = null
    var pOName: String? = null
}
