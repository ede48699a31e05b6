/*
 * Room table of receipt files for an invoice, holding optional local and server paths; these rows
 * are deleted when their invoice row is deleted.
 */
package com.e8.entities.dbEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(foreignKeys = [androidx.room.ForeignKey(entity = Invoice::class, parentColumns = ["id"], childColumns = ["invoice_id"],
    onDelete = ForeignKey.CASCADE),])

class InvoiceReceipts {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * Indexed so lookups by invoice and the cascading delete do not scan the whole table.
     */
    @ColumnInfo(index = true)
    var invoice_id: Long = 0

    var localPath: String? = null
    var serverPath: String? = null
    var metadata: String? = null
}
