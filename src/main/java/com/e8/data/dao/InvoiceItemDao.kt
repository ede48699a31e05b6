/*
 * Room DAO for invoiceitem rows, which are read, written and cleared per invoice through
 * invoiceid.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.e8.entities.dbEntities.InvoiceItem

@Dao
interface InvoiceItemDao {

    @Query("SELECT * FROM invoiceitem where invoiceid =:id")
    fun allInvoiceItems(id: Long):List<InvoiceItem>

    /**
     * Both overloads replace rows with a clashing key and return the new row ids in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInvoiceItems(vararg invoiceItem: InvoiceItem): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInvoiceItems(invoiceItem: List<InvoiceItem>): List<Long>

    /**
     * Removes all items of one invoice and leaves the invoice row itself in place.
     */
    @Query("DELETE FROM invoiceitem where invoiceid = :id")
    fun deleteItemsById(id:Long)
}
