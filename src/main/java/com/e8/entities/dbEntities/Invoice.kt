/*
 * A Room row for one invoice, tied by plain ids to an order and a customer, with no foreign keys
 * declared.
 */
package com.e8.entities.dbEntities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class Invoice {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var order_id: Long = 0
    var customer_id: Long = 0
    var invoice_date: Long = 0
    var details: String? = null
    var metadata: String? = null
    var receipt: String? = null
    var amount: Float = 0f
}
