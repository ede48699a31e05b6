/*
 * Room DAO for LogEntry rows: append, read all rows or filter them by type and entity id, and
 * delete by id.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.e8.entities.dbEntities.LogEntry

import io.reactivex.Maybe

@Dao
interface LogEntryDao {

    /**
     * A key clash rolls back instead of overwriting an existing log row.
     */
    @Insert(onConflict = OnConflictStrategy.ROLLBACK)
    fun insert(log:LogEntry):Long

    @Query("select * from LogEntry")
    fun getAll(): Maybe<List<LogEntry>>

    @Query("select * from LogEntry where type = :type")
    fun getAllByTypeId(type:Int): Maybe<List<LogEntry>>

    /**
     * Both conditions must hold: type 2 with eid 7 returns only the type-2 rows for entity 7.
     */
    @Query("select * from LogEntry where type = :type and entityId = :eid")
    fun getAllByEntityAndTypeId(eid:Long,type:Int): Maybe<List<LogEntry>>

    @Query("delete from LogEntry where id = :id")
    fun deleteById(id:Int)

}
