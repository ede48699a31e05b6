package com.e8.api

/**
 * A shared user's acknowledgement that entries were synced, posted when the push message arrives.
 */
class SuAck(val deviceid: String)
