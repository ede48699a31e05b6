/*
 * Room DAO for subledgerentry, where a row whose revisionId equals an entry's id counts as that
 * entry's revision. Reads and bulk deletes reach an entry and all its revisions through the
 * entry's id. The single delete only removes rows with revisionId 0, and balance can be set on one
 * row.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.e8.dtos.SubLedgerEntryDto
import com.e8.entities.dbEntities.SubLedgerEntry

import io.reactivex.Maybe

@Dao
interface SubLedgerEntryDao {
    /**
     * A key clash rolls back instead of overwriting.
     */
    @Insert(onConflict = OnConflictStrategy.ROLLBACK)
    fun insert(entry: SubLedgerEntry): Long

    @Query("UPDATE subledgerentry set balance = :runningBalance where id = :id")
    fun updateBalance(id:Long,runningBalance:Float): Int

    @Query("Select * from subledgerentry where id = :id")
    fun getOriginalEntry(id : Long): Maybe<SubLedgerEntry>

    /**
     * Deletes only a row whose revisionId is 0, so passing a revision's id removes nothing and
     * returns 0.
     */
    @Query("delete from subledgerentry where id = :id and revisionId = 0")
    fun delete(id: Long): Int

    /**
     * Removes the row with this id plus every row whose revisionId is this id and returns the
     * count; an entry with two revisions returns 3.
     */
    @Query("delete from subledgerentry where revisionId = :entryId or id = :entryId")
    fun deleteAllByEntryId(entryId: Long):Int

    /**
     * isStrikeThrough comes from the ledgerentrytype row whose flag equals changedBy and is null
     * when none matches; rows come newest first.
     */
    @Query("SELECT subledgerentry.*,lt.isStrikeThrough FROM subledgerentry " +
            " left join ledgerentrytype lt on subledgerentry.changedBy = lt.flag" +
            " where subledgerentry.id = :id or subledgerentry.revisionId = :id order by ts desc")
    fun getAllByLedgerEntryId(id: Long): Maybe<List<SubLedgerEntryDto>>

    @Update
    fun update(entry: SubLedgerEntry):Int
}
