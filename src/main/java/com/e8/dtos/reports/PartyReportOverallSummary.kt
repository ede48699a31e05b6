/*
 * Holds debit, credit and overall totals with a name and an optional address.
 */
package com.e8.dtos.reports

class PartyReportOverallSummary {
    var debitsum: Float = 0F
    var creditsum: Float = 0F
    var name: String = ""
    var address: String? = ""
    var total: Float = 0F

}
