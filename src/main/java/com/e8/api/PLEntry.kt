/*
 * Wraps a LedgerEntryStaged together with its operation, sync status and creator. It also converts
 * between that staged form and LedgerEntry. fromLedgerEntry builds the wrapper from a LedgerEntry
 * plus the extra account, customer and receipt data, and toLedgerEntry maps a staged entry back.
 */
package com.e8.api

import com.e8.entities.dbEntities.LedgerEntry
import com.e8.entities.dbEntities.LedgerEntryStaged

data class PLEntry (
    var parent_su_id : String? = null,
    var operation: Int = 0,
    var syncstatus : Int = 0,
    var createdby: String? = "",
    var ledgerEntry: LedgerEntryStaged
){

    companion object {
        fun toLedgerEntry(it : LedgerEntryStaged) : LedgerEntry {
            val le = LedgerEntry()
            // the numeric id follows the last '-' of the staged id
            val idx = it.id.lastIndexOf("-")
            le.customer_id = it.cid.toLong()
            le.amount = it.amount
            le.type = it.type
            le.entrydate = it.ts
            le.particulars = it.particulars
            le.accountid = it.accountid
            le.id = it.id.substring(idx + 1).toLong()
            le.metadata = it.metadata
            // The staged syncstatus goes back into recordstatus, which mirrors the copy made in
            // fromLedgerEntry.
            le.recordstatus = it.syncstatus
            le.createdby = it.creatorid
            return le

        }
        fun fromLedgerEntry(
            businessId: String,
            operationMode: Int,
            ledgerEntryPayload: LedgerEntry,
            accountName: String?,
            accountIdValue: Long,
            customerNameValue: String?,
            primaryKey: String,
            receiptId: String?
        ): PLEntry {
            // These values are read before building the staged entry because the wrapper stores
            // them as well as the staged entry.
            val syncStatus =  ledgerEntryPayload.recordstatus
            val creator =  ledgerEntryPayload.createdby
            val le = LedgerEntryStaged()
            le.apply {
                this.businessid = businessId
                this.type = ledgerEntryPayload.type
                this.cid = ledgerEntryPayload.customer_id.toInt()
                this.amount = ledgerEntryPayload.amount
                this.rid = receiptId
                this.particulars = ledgerEntryPayload.particulars
                this.accountid = accountIdValue
                this.accountname = accountName
                this.balance = ledgerEntryPayload.balance
                this.customerbalance = ledgerEntryPayload.taxAmount
                this.customername = customerNameValue
                // The id is written as a plain decimal with no '-', so toLedgerEntry parses the
                // whole string and gets the same number back.
                this.id = ledgerEntryPayload.id.toString()
                this.ts = ledgerEntryPayload.entrydate
                this.metadata = ledgerEntryPayload.metadata
                syncstatus = ledgerEntryPayload.recordstatus
            }
            return PLEntry(
                parent_su_id = primaryKey,
                operation = operationMode,
                syncstatus = syncStatus,
                createdby =    creator,
                ledgerEntry = le
            )
        }

    }

    /**
     * Only the staged entry is printed. The wrapper's own fields do not appear.
     */
    override fun toString(): String {
        return ledgerEntry.toString()
    }

    /**
     * An entry counts as valid only when its customer id is positive, so a cid of 0 or below
     * fails.
     */
    fun valid(): Boolean {
        return ledgerEntry.cid > 0
    }
}
