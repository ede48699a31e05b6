/*
 * Room DAO for invoicereceipts rows, looked up by receipt id or by the owning invoiceId. Inserts
 * replace rows with a clashing key. Rows whose modifiedTs is -1 are the ones getAllUnSynced
 * returns.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.e8.entities.dbEntities.InvoiceReceipts

import io.reactivex.Maybe

@Dao
interface InvoiceReceiptsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entry: InvoiceReceipts): Long


    /**
     * Filters on invoiceId, so the list holds every receipt linked to the invoice.
     */
    @Query("SELECT * FROM invoicereceipts where invoiceId =:id")
    fun getReceiptsByInvoiceId(id: Long): Maybe<List<InvoiceReceipts>>

    /**
     * The Maybe is empty when no receipt has that id.
     */
    @Query("select * from invoicereceipts where id = :rid")
    fun getReceipt(rid: Long):Maybe<InvoiceReceipts>

    /**
     * When one invoice has several receipts, Room returns the first row it reads.
     */
    @Query("select * from invoicereceipts where invoiceId = :id")
    fun getReceiptByInvoiceId(id: Long):InvoiceReceipts


    @Query("SELECT * FROM InvoiceReceipts")
    fun getAll(): List<InvoiceReceipts>

    @Update
    fun update(invoiceReceipts: InvoiceReceipts)

    @Query("delete from invoicereceipts where id = :id")
    fun deleteReceiptsById(id: Long)

    @Query("select * from invoicereceipts where modifiedTs = -1")
    fun getAllUnSynced(): List<InvoiceReceipts>

    @Query("update InvoiceReceipts set metadata = :metadata where id = :id")
    fun updateMetadata(id:Long,metadata:String)

    /**
     * Removes every receipt of one invoice, the bulk counterpart of deleteReceiptsById.
     */
    @Query("delete from invoicereceipts where invoiceId = :invoiceId")
    fun deleteReceiptsByInvoiceId(invoiceId: Long)

}
