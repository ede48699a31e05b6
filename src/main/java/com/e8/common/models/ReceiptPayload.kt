package com.e8.common.models

/**
 * One image shown in the receipt carousel: the row id it belongs to, its path, and its kind
 * (0 entry receipt, 1 product image, 2 invoice receipt); local marks a file on this device.
 */
class ReceiptPayload {
    var id: Long = 0
    var path: String? = null
    var type: Int = 0
    var local: Boolean = false
}
