/*
 * Room table of ledger entries per customer, with amount, tax, interest and balance stored as
 * Float; deleting the customer row deletes its entries by cascade.
 */
package com.e8.entities.dbEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(foreignKeys = [androidx.room.ForeignKey(entity = Customer::class, parentColumns = ["cid"], childColumns = ["customer_id"], onDelete = ForeignKey.CASCADE)])
class LedgerEntry {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @ColumnInfo(index = true)
    var customer_id: Long = 0

    var entrydate: Long = 0
    var type: Int = 0
    var amount: Float = 0f
    var taxAmount: Float = 0f
    var balance: Float = 0f
    var particulars: String? = ""
    var accountid: Long = 0
    var interestAmount : Float = 0f

    /**
     * Defaults to -1, unlike the 0 defaults of the other Int fields.
     */
    var recordstatus: Int = -1
    var mergedfrom: String? = ""
    /**
     * Stored in column lemetadata, so queries must use that name rather than metadata.
     */
    @ColumnInfo(name = "lemetadata")
    var metadata: String? = ""

    /**
     * Indexed so rows can be filtered by creator without a full scan.
     */
    @ColumnInfo(index = true)
    var createdby: String? = ""
    var isdeleted: Boolean = false
}
