package com.e8.common.models

/**
 * A party's name with an amount, as read by the balance-extreme report queries.
 */
class PartyAmount {
    var name: String? = null
    var amount: Float = 0f
}
