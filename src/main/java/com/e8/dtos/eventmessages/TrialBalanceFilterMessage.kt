/*
 * Holds a date range and an Int-keyed flag map that starts empty.
 */
package com.e8.dtos.eventmessages

class TrialBalanceFilterMessage {
    var startDate : Long = 0
    var endDate : Long = 0
    var yearMap : HashMap<Int, Boolean> = HashMap<Int, Boolean>()
}
