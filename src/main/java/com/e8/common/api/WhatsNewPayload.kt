/*
 * Holds one icon, text and url entry, and all three fields are required.
 */
package com.e8.common.api

data class WhatsNewPayload(
    val icon: String,
    val text: String,
    val url: String
)
