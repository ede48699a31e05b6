/*
 * Carries a nullable customer id and a sync time defaulting to zero.
 */
package com.e8.dtos.event

class CustomerBalanceSyncEvent {
    var customerId: Long? = null
    var syncDate: Long = 0
}
