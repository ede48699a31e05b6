package com.e8.dtos.event

import com.e8.dtos.LedgerEntryDataObject

//region AddAction Events

class AddInterestEvent {
    //region Vars

    private var ledgerEntry: LedgerEntryDataObject? = null

    //endregion
    //region Getter & Setter

    fun getLedgerEntry(): LedgerEntryDataObject? {
        return ledgerEntry
    }

    /**
     * Returns this so the setter can be chained while the event is built.
     */
    fun setLedgerEntry(ledgerEntry: LedgerEntryDataObject?): AddInterestEvent {
        this.ledgerEntry = ledgerEntry
        return this
    }

    //endregion
}
