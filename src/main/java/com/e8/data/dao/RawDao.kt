package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import entity.EntityCounts

import io.reactivex.Single

@Dao
interface RawDao {

    // Row counts of every table included in a data backup
    @Query("select count(*) from ledgerentry"+
    " union all select count(*) from subledgerentry" +
    " union all select count(*) from invoice where invoice.isInvoice = 0"+
    " union all select count(*) from invoiceitem" +
    " union all select count(*) from product"+
    " union all select count(*) from customer"+
    " union all select count(*) from customercategory" +
    " union all select count(*) from savedparticularscategory" +
    " union all select count(*) from ledgerentry where ledgerentry.type > 1"+
    " union all select count(*) from invoice where invoice.isInvoice = 1"+
    " union all select count(*) from productunit" +
    " union all select count(*) from producttype" +
    " order by 1 asc")
    fun getAllRecordCountForDataBackup():Single<EntityCounts>

    /**
     * Returns one row of five named counts. ledgerentry counts rows with type 1, customer and
     * invoice count all rows, invoiceitem holds the product count, and quote counts all invoices
     * (the schema has no linkedTo, isShopLinked or isInvoice column to narrow them).
     */
    @Query("select " +
            " (select count(*) from ledgerentry where type = 1) as ledgerentry, " +
            " (select count(*) from customer) as customer," +
            " (select count(*) from invoice) as invoice," +
            " (select count(*) from product) as invoiceitem," +
            " (select count(*) from invoice) as quote"
    )
    fun getAllEntitiesCount(): Single<EntityCounts>

    /**
     * Years come from Ts read as Unix seconds in local time, newest first.
     */
    @Query("select distinct strftime('%Y',datetime(Ts,'unixepoch','localtime')) as year from ledgerentry order by year desc")
    fun getDistinctEntryYears():List<Int>

    /**
     * Reads invoice rows with type 2, taking the year of Ts in local time.
     */
    @Query("select distinct strftime('%Y',datetime(Ts,'unixepoch','localtime')) as year from invoice where type = 2 order by year desc")
    fun getDistinctInvoiceYears():List<Int>

    /**
     * Reads ledger entries with type 3, taking the year of Ts in local time.
     */
    @Query("select distinct strftime('%Y',datetime(Ts,'unixepoch','localtime')) as year from ledgerentry where type = 3 order by year desc")
    fun getDistinctQuoteYears():List<Int>

    @Query("select distinct strftime('%Y',datetime(Ts,'unixepoch','localtime')) as year from userreports order by year desc")
    fun getDistinctReportsYears():List<Int>

    @Query("select distinct name from customer order by name asc")
    fun GetCustomers():List<String>

    /**
     * Runs SQL built by the caller. The Int is read from the first column of the result.
     */
    @RawQuery
    fun executeRawScalerQuery(supportSQLiteQuery: SupportSQLiteQuery):Int

}
