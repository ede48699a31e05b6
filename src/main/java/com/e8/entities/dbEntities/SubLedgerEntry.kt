package com.e8.entities.dbEntities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * A line under a ledger entry (leid), with its own running balance.
 */
@Entity(foreignKeys = [ForeignKey(entity = LedgerEntry::class, parentColumns = ["id"], childColumns = ["leid"])])
class SubLedgerEntry {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var leid: Long = 0
    var entrydate: Long = 0
    var type: Int = 0
    var amount: Float = 0f
    var balance: Float = 0f
    var particulars: String? = null
    var metadata: String? = null
}
