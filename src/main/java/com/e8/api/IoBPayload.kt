/*
 * Holds interest-on-balance settings as plain mutable fields with zero or empty defaults. from()
 * copies them out of an InterestOnBalance and adds the customer and ledger-entry strings passed
 * in.
 */
package com.e8.api

import com.e8.entities.dbEntities.InterestOnBalance

class IoBPayload{
    var id:Long = 0
    var rate:Double = 0.0
    var startDate:Long = 0
    var timePeriod:Int = 0
    var calculationPeriod:Int = 0
    var customer:String = ""
    var ledgerentry:String = ""
    var interestType:Int = 0
    /**
     * from() never sets this field, so it stays null unless assigned afterwards.
     */
    var metadata:String? = null

    companion object {
        fun from(iob: InterestOnBalance, customer: String, ledgerentry: String) : IoBPayload {
            val iobPayload = IoBPayload()
            iobPayload.id = iob.id
            iobPayload.rate = iob.rate
            iobPayload.startDate = iob.startDate
            iobPayload.timePeriod = iob.timePeriod
            iobPayload.calculationPeriod = iob.calculationPeriod
            iobPayload.customer = customer
            iobPayload.ledgerentry = ledgerentry
            iobPayload.interestType = iob.interestType
            return iobPayload
        }
    }

}
