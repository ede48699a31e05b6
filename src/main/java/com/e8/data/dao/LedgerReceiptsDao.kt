/*
 * Room DAO for ledgerentryreceipts. Receipts are found by their own id or by entityId, and can be
 * inserted with replace, updated, deleted or given new metadata.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.e8.entities.dbEntities.LedgerEntryReceipts

import io.reactivex.Maybe

@Dao
interface LedgerReceiptsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLedgerEntryReceipts(entry: LedgerEntryReceipts): Long


    /**
     * Filters on entityId, not on the receipt's own id, and returns every receipt carrying that
     * value.
     */
    @Query("SELECT * FROM ledgerentryreceipts where entityId =:lid")
    fun getLedgerEntriesReceiptsByLedgerEntryId(lid: Long): Maybe<List<LedgerEntryReceipts>>

    @Query("select * from LedgerEntryReceipts where id = :id")
    fun getReceiptsById(id: Long): Maybe<LedgerEntryReceipts>

    /**
     * Each string returned is one row's file name.
     */
    @Query("SELECT rosFileNames FROM LedgerEntryReceipts where id = :id")
    fun getReceiptFilesById(id: String): List<String>

    @Query("SELECT * FROM LedgerEntryReceipts")
    fun getAll(): List<LedgerEntryReceipts>

    @Update
    fun update(ledgerEntryReceipts: LedgerEntryReceipts)

    @Query("delete from LedgerEntryReceipts where id = :id")
    fun deleteLedgerEntryReceipts(id: Long)

    /**
     * With a null id the comparison id = null is never true, so nothing is updated.
     */
    @Query("update LedgerEntryReceipts set metadata = :metadata where id = :id")
    fun updatemetadata(id:Long?,metadata:String)
}
