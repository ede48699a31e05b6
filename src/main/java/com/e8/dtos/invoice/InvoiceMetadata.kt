/*
 * Mutable invoice details: numeric fields default to zero and flags to false, while customer, file
 * name, server id, file-created flag and payment info start null.
 */
package com.e8.dtos.invoice

import com.e8.entities.dbEntities.Customer
import com.e8.entities.dbEntities.PaymentInfo

class InvoiceMetadata {
    var expiry : Long = 0
    var type = 0
    var customer: Customer? = null
    var isIspaid = false
    var hasReminder = false
    var filename : String? = null
    var serverid : String? = null
    var isfilecreated : Boolean? = null
    var taxRate:Float = 0f
    var discountRate:Float = 0f
    var paymentInfo: PaymentInfo? = null
}
