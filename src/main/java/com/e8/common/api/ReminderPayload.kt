/*
 * Holds one reminder record; id and reminderFrequency default to zero, and metadata defaults to
 * null.
 */
package com.e8.common.api

data class ReminderPayload(
    val id: Long = 0L,
    val date: Long,
    val note: String,
    val customer: String,
    val balance: String,
    val time: String,
    val reminderFrequency: Int = 0,
    val metadata: String? = null
)
