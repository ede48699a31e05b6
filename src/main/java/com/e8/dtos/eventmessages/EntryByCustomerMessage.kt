/*
 * Immutable data class carrying a single customer id, compared by value.
 */
package com.e8.dtos.eventmessages

data class EntryByCustomerMessage(
    val custId: Long
)
