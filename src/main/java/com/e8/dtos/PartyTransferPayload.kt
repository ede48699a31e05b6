package com.e8.dtos

import com.e8.entities.dbEntities.Customer
import com.e8.entities.dbEntities.LedgerEntry

/**
 * A party and its ledger entries, sent under a session uuid from one device to another.
 */
class PartyTransferPayload {
    var uuid: String? = null
    var customer: Customer? = null
    var entries: List<LedgerEntry>? = null
}
