/*
 * A Room row for one line of an invoice, linked by plain ids to its invoice, order and product,
 * with quantity, price and three calc_ amounts kept as Float.
 */
package com.e8.entities.dbEntities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class InvoiceItem {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var invoice_id: Long = 0
    var order_id: Long = 0
    var product_id: Long = 0
    var title: String? = null
    var quantity: Float = 0f
    var price: Float = 0f
    /**
     * The calc_ values are stored as they are set; nothing in this class works them out from
     * quantity or price.
     */
    var calc_product_cost: Float = 0f
    var calc_vat_payable: Float = 0f
    var calc_total_cost: Float = 0f
    var details: String? = null
    var metadata: String? = null

    // Matches a line of an invoice being edited; not a column.
    @Ignore
    var guid: String? = null
}
