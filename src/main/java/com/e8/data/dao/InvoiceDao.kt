/*
 * Room DAO for invoices and their items. The listing queries attach an entityId found through
 * ledgerentryreceipts. It comes from the receipt the invoice points at via llid, or else from a
 * receipt that points back through invoiceId. Every listing skips the invoice with id 0, and the
 * date-range listings also skip isInvoice = 2. Writes cover insert with replace, update, setting
 * metadata and delete by id.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.e8.entities.dbEntities.Invoice
import com.e8.entities.dbEntities.InvoiceItem

import entity.InvoiceWithCustomer

import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface InvoiceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInvoice(invoice: Invoice): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateInvoices(vararg invoices: Invoice)

    @Query("SELECT * FROM invoice where id = :id ")
    fun getInvoice(id: Long): Maybe<Invoice>

    /**
     * Example: type 0 keeps every isInvoice value except 2, while type 1 keeps only isInvoice = 1.
     * Dates are inclusive and the newest come first. When several receipts carry this invoice's
     * id, the invoice appears once per such receipt, and entityId is null when neither join
     * matches.
     */
    @Query("select invoice.*,ifnull(c.entityId,ic.entityId) as entityId " +
            " from invoice " +
            " LEFT JOIN ledgerentryreceipts c on invoice.llid = c.id" +
            " LEFT JOIN ledgerentryreceipts ic on invoice.id = ic.invoiceId" +
            " where " +
            " (date >= :startdate and date <= :enddate) " +
            " and (:type = 0 or :type = isInvoice) " +
            " and isInvoice != 2 and invoice.id != 0  order by date desc")
    fun getAllInvoicesWithCustomer(
        startdate: Long,
        enddate: Long,
        sortType:Int,
        type:Int,
    ): Maybe<List<InvoiceWithCustomer>>

    /**
     * Uses the same joins and exclusions as the date listing, with no type filter, and orders by
     * invoiceSortedAmount with the largest first.
     */
    @Query("select invoice.*,ifnull(c.entityId,ic.entityId) as entityId from invoice \n" +
            " LEFT JOIN ledgerentryreceipts c on invoice.llid = c.id " +
            " LEFT JOIN ledgerentryreceipts ic on invoice.id = ic.invoiceId " +
            "where invoice.date >= :startdate and invoice.date <= :enddate " +
            "and invoice.isInvoice != 2 and invoice.id != 0 ORDER BY invoiceSortedAmount desc")
    fun getAllInvoicesWithCustomerSortedByAmount(startdate: Long, enddate: Long,sortType:Int,type:Int): Maybe<List<InvoiceWithCustomer>>

    /**
     * Passing 0 yields an empty Maybe because id 0 is excluded; when several receipts match, only
     * the first joined row is emitted.
     */
    @Query(
        "select " +
                "invoice.*,ifnull(c.entityId,ic.entityId) as entityId from Invoice " +
                "LEFT JOIN ledgerentryreceipts c on invoice.llid = c.id" +
                " LEFT JOIN ledgerentryreceipts ic on invoice.id = ic.invoiceId " +
                "where invoice.id =:invoiceid and invoice.id != 0"
    )
    fun getInvoicesWithCustomerByInvoiceId(invoiceid: Long): Maybe<InvoiceWithCustomer>

    @Query("update invoice set metadata = :metadata where id = :id")
    fun updateInvoiceMetadata(metadata: String, id: Long)

    @Query("delete from invoice where id = :invid")
    fun deleteInvoicesById(invid: Long): Int

    /**
     * strftime yields year strings that are read back as Int. Only rows with isInvoice = 1 count,
     * and the newest year comes first.
     */
    @Query("select distinct strftime('%Y',datetime(date,'unixepoch','localtime')) as year " +
                "from invoice where isInvoice = 1 order by year desc")
    fun getDistinctYears():Single<List<Int>>

    /**
     * Skips id 0, as the other listings do.
     */
    @Query("SELECT * FROM invoice where id != 0")
    fun getAllInvoices(): Maybe<List<Invoice>>

    @Query("SELECT * FROM invoiceitem where invoiceid =:id")
    fun getAllInvoiceItems(id: Long): Maybe<List<InvoiceItem>>
}
