/*
 * Room DAO for the DataSyncLog table: append a log row, read all rows, look up a row's sid by id,
 * set modifiedTs on rows with a given sid, and empty the table.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.e8.entities.dbEntities.DataSyncLog

import io.reactivex.Maybe

@Dao
interface DataSyncLogDao {

    /**
     * ROLLBACK makes a key clash abort the insert and roll back the surrounding transaction
     * instead of overwriting the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ROLLBACK)
    fun insert(log: DataSyncLog): Long;

    @Query("select * from DataSyncLog")
    fun getAll(): Maybe<List<DataSyncLog>>

    /**
     * Returns null when no row has that id or when that row's sid is null.
     */
    @Query("SELECT sid FROM DataSyncLog where id = :eid")
    fun getSyncLogByEid(eid: Long): String?

    @Query("UPDATE DataSyncLog set modifiedTs = :ts where sid is :id")
    fun updateModifiedTs(ts: Long, id: String)

    @Query("DELETE FROM DataSyncLog")
    fun deleteAll()
    
    
}
