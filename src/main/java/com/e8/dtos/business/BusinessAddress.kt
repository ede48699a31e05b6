package com.e8.dtos.business

/**
 * A business's postal address, kept as the text the user typed.
 */
class BusinessAddress(var address: String) {

    fun GetFullAddress(): String {
        return address
    }
}
