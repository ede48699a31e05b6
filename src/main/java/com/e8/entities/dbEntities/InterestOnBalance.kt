/*
 * Room table of interest settings tied to a customer and, optionally, to a ledger entry; deleting
 * either parent row deletes these rows by cascade.
 */
package com.e8.entities.dbEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(foreignKeys = [androidx.room.ForeignKey(entity = Customer::class, parentColumns = ["cid"], childColumns = ["iobcustomerid"], onDelete = ForeignKey.CASCADE),
    androidx.room.ForeignKey(entity = LedgerEntry::class, parentColumns = ["id"], childColumns = ["ledgerentry_id"], onDelete = ForeignKey.CASCADE), ])

public class InterestOnBalance{
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "iobid")
    public var id = 0L
    public var rate: Double = 0.0
    public var startDate: Long = 0
    public var timePeriod: Int = 0
    public var calculationPeriod: Int = 0
    /**
     * Stored as column iobcustomerid, which is the column the Customer foreign key names, so the
     * property and column names differ.
     */
    @ColumnInfo(name = "iobcustomerid")
    public var customer_id: Int = 0
    /**
     * Nullable: a null value skips the LedgerEntry foreign-key check, so a row can exist without a
     * ledger entry.
     */
    public var ledgerentry_id: Long? = null
    public var interestType: Int = 0
    public var metadata: String? = null

}
