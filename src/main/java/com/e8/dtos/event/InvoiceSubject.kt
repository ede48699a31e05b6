/*
 * Pairs a context-menu action with an invoice-with-customer entry; setPayload fills entry, and
 * both setters return this for chaining.
 */
package com.e8.dtos.event

import com.e8.common.enums.BottomsheetContextMenuEvent
import entity.InvoiceWithCustomer

class InvoiceSubject {
    private var ReceiptFileName: String? = null
    /**
     * Both public fields start null until a setter fills them.
     */
    var actionType: BottomsheetContextMenuEvent? = null
    var entry: InvoiceWithCustomer? = null

    fun setPayload(payload: InvoiceWithCustomer?): InvoiceSubject {
        this.entry = payload
        return this
    }

    fun setActionType(actionType: BottomsheetContextMenuEvent?): InvoiceSubject {
        this.actionType = actionType
        return this
    }

}
