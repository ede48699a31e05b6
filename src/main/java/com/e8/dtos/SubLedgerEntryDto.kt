/*
 * Carries one sub-ledger entry for display. It is built from a SubLedgerEntry row through the
 * companion's fromSubLedgerEntry factory.
 */
package com.e8.dtos

import com.e8.entities.dbEntities.SubLedgerEntry

class SubLedgerEntryDto {
    var amount: Float = 0.0f
    var balance: Float = 0.0f
    var id: Long = 0
    var particulars: String? = ""
    var leid: Long = 0
    var isSelected: Boolean = false
    var type = 0;
    var metadata: String? = "";
    var pid: Long =0;
    var entrydate: Long = 0

    companion object {
        /**
         * Copies id, particulars, leid, entrydate, type, amount and metadata from the row; pid and
         * isSelected keep their defaults of 0 and false.
         */
        fun fromSubLedgerEntry(subLedgerEntry: SubLedgerEntry): SubLedgerEntryDto {
            val subLedgerEntryDto = SubLedgerEntryDto()
            subLedgerEntryDto.id = subLedgerEntry.id
            subLedgerEntryDto.particulars = subLedgerEntry.particulars
            subLedgerEntryDto.leid = subLedgerEntry.leid
            subLedgerEntryDto.entrydate = subLedgerEntry.entrydate
            subLedgerEntryDto.type = subLedgerEntry.type
            subLedgerEntryDto.amount = subLedgerEntry.amount
            // balance is seeded from the row's amount.
            subLedgerEntryDto.balance = subLedgerEntry.amount
            subLedgerEntryDto.metadata = subLedgerEntry.metadata
            return subLedgerEntryDto
        }
    }
}
