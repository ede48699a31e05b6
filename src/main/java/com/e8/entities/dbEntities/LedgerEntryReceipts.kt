/*
 * Room table of receipt files for a ledger entry, holding optional local and server paths; these
 * rows are deleted by cascade when their LedgerEntry row is deleted.
 */
package com.e8.entities.dbEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(foreignKeys = [androidx.room.ForeignKey(entity = LedgerEntry::class, parentColumns = ["id"], childColumns = ["ledgerentry_id"],
    onDelete = ForeignKey.CASCADE),])

class LedgerEntryReceipts {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @ColumnInfo(index = true)
    var ledgerentry_id: Long = 0

    var localPath: String? = null
    var serverPath: String? = null
    var metadata: String? = null
}
