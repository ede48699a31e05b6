/*
 * Room table of reminder dates, each tied to a customer and a ledger entry; deleting either parent
 * row deletes the reminder by cascade.
 */
package com.e8.entities.dbEntities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(foreignKeys = [androidx.room.ForeignKey(entity = Customer::class, parentColumns = ["cid"], childColumns = ["customer_id"], onDelete = ForeignKey.CASCADE),
    androidx.room.ForeignKey(entity = LedgerEntry::class, parentColumns = ["id"], childColumns = ["ledgerentry_id"], onDelete = ForeignKey.CASCADE), ])

public class Reminders{
    @PrimaryKey(autoGenerate = true)
    public var id = 0L

    public var customer_id: Long = 0
    /**
     * Unlike the nullable field in InterestOnBalance, this field is non-null, so each reminder
     * must reference an existing ledger entry id.
     */
    public var ledgerentry_id: Long = 0
    public var reminderDate: Long = 0
    public var metadata: String? = null
}
