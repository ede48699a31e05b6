/*
 * Room DAO for customer rows and a few customer-centred reports. Reads return customers in display
 * order, by id, by entry id or by sync id, or only those with ledger entries in a date range.
 * Writes cover insert with replace, update, delete, a bulk reset of amounts and setting the
 * metadata column. Every date filter compares the stored timestamp with inclusive bounds.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.e8.entities.dbEntities.Customer

import dao.CustomerBalance

import entity.CompleteCustomerDetails
import entity.CustomerLedgerWithDetails

import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface CustomerDao {

    /**
     * Names starting with a literal '$' sort first, then all names sort case-insensitively. For
     * "Bob", "$Cash" and "apple" the order is "$Cash", "apple", "Bob".
     */
    @Query("SELECT * FROM customer ORDER BY " +
            "CASE WHEN customer.cname LIKE '$%' THEN 1 ELSE 2 END, cname COLLATE  NOCASE")
    fun getCustomers(): Maybe<List<Customer>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCustomer(customer: Customer): Long

    @Update
    fun updateCustomers(vararg customers: Customer): Int

    /**
     * Zeroes the opening amount of every customer, so each closing amount is the sum of the other
     * entries. Returns the number of rows changed.
     */
    @Query("update customer set opAmount = 0 , clAmount = 0")
    fun clearAll(): Int

    @Query("select opAmount from customer where id = :cid")
    fun getOpAmount(cid: Long): Float

    @Delete
    fun deleteCustomers(vararg customers: Customer);

    @Query("SELECT * FROM customer where eid = :entryId")
    fun getCustomersByEntryId(entryId: Long): Customer

    @Query("SELECT * FROM customer where id = :cid ")
    fun getCustomerById(cid: Long): Customer

    @Query("SELECT * FROM customer where syncId = :userId")
    fun getCustomer(userId: Long): Customer

    /**
     * Each customer appears once however many entries it has in range, because the subquery only
     * supplies a set of ids; both bounds are inclusive.
     */
    @Query("select * from customer where id in (select distinct custId from ledgerentry " +
            " where (ts >= :startDateLE and ts <= :endDateLE))")
    fun getCustomersForReportsEntry(
        startDateLE: Long,
        endDateLE: Long
    ): Maybe<List<CustomerLedgerWithDetails>>
    
    /**
     * The subquery reduces to wallPaperId = 0, so this returns exactly the customers with that
     * value.
     */
    @Query("select * from customer where id in (select id from customer where wallPaperId = 0)")
    fun getAllCompositeCustomers(): List<CompleteCustomerDetails>

    /**
     * date is read as Unix seconds and converted in the device's local time zone, so an invoice
     * near midnight on New Year's Eve can fall in a different year than in UTC. Only isInvoice = 1
     * rows count, and the newest year comes first.
     */
    @Query("select distinct strftime('%Y',datetime(date,'unixepoch','localtime')) as year " +
                "from invoice where isInvoice = 1 order by year desc")
    fun getDistinctYears(): Single<List<Int>>

    @Query("select count(*) from customer")
    fun getCustomerCount(): Int

    /**
     * distinct drops rows that are identical in every column, and both date bounds are inclusive.
     */
    @Query("select distinct * from balanceforcustomers where (ts >= :startDate and ts <= :endDate)")
    fun allBalanceForCustomers(startDate:Long,endDate:Long): List<CustomerBalance>

    /**
     * Returns the number of rows changed, which is 0 when no customer has that id; a null metadata
     * clears the column.
     */
    @Query("update customer set metadata = :metadata where id = :id")
    fun UpdateMetadata(id:Long, metadata:String?): Int

    /**
     * Returns 1 when the customer existed and 0 otherwise.
     */
    @Query("delete from customer where id =:id")
    fun deleteCustomerById(id: Long): Int
}
