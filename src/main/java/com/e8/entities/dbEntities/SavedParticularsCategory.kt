/*
 * A Room table of named particulars saved per customer, with customer_id given through the
 * constructor.
 */
package com.e8.entities.dbEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Particulars a user saved for one customer; deleted with the customer.
 */
@Entity(foreignKeys = [ForeignKey(entity = Customer::class, parentColumns = ["cid"], childColumns = ["customer_id"], onDelete = ForeignKey.CASCADE)])
class SavedParticularsCategory(
    @ColumnInfo(name = "customer_id")
    var customerId: Long = 0
) {
    /**
     * Left at zero on construction, so Room treats it as unset and assigns a key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var name: String? = null
    var metadata: String? = null
}
