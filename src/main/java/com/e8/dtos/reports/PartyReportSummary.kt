/*
 * Holds report totals along with a party count.
 */
package com.e8.dtos.reports

import kotlin.math.abs

class PartyReportSummary {
    var total: Float = 0F
    var debitsum: Float = 0F
    var creditsum: Float = 0F
    var timestamp: String? = null
    var partycount:Int = 0
    var parties: String? = null
    val balance:Float
    get()= abs(creditsum) - abs(debitsum)
}
