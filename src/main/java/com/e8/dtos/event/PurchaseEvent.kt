/*
 * Immutable event reporting whether a purchase succeeded and for which integer tier.
 */
package com.e8.dtos.event

data class PurchaseEvent(val success: Boolean, val tier: Int)
