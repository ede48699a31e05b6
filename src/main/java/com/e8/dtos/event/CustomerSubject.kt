/*
 * Pairs a context-menu action with an optional customer and a position defaulting to 0.
 */
package com.e8.dtos.event

import com.e8.common.enums.BottomsheetContextMenuEvent
import entity.CompleteCustomerDetails

data class CustomerSubject(
    val position: Int = 0,
    var customer: CompleteCustomerDetails? = null,
    val actionType: BottomsheetContextMenuEvent
)
