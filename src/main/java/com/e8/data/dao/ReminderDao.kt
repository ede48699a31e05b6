/*
 * Room DAO for reminders, split by rtype. Rows with rtype 0 are read together with their related
 * rows, and rows with any other rtype are read as plain reminders. Writes cover insert with
 * replace, update, delete by object or by id, and setting metadata.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.e8.entities.dbEntities.Reminders

import entity.ReminderComposite

import io.reactivex.Maybe

@Dao
interface ReminderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(value: Reminders): Long

    @Query("DELETE FROM reminders where id = :id")
    fun deleteById(id: Long): Int

    @Delete
    fun delete(vararg reminders: Reminders)

    @Update
    fun update(vararg reminders: Reminders)

    @Transaction
    @Query("SELECT * FROM reminders where rtype = 0")
    fun getAll(): List<ReminderComposite>

    @Query("SELECT * FROM reminders where rtype != 0")
    fun getAllCustomerReminders(): List<Reminders>

    @Query("SELECT * FROM reminders where id = :id")
    fun getById(id: Long): Reminders

    /**
     * Counts only reminders whose rcustoemrid is non-zero; null values are left out too, since
     * null != 0 is not true.
     */
    @Query("SELECT count(*) FROM reminders where rcustoemrid != 0")
    fun getCount(): Int

    @Query("UPDATE reminders set metadata = :metadata where id = :id")
    fun updateMetadata(id:Long,metadata:String)

    /**
     * Counts every reminder whatever its rcustoemrid, unlike getCount.
     */
    @Query("SELECT count(*) FROM reminders")
    fun getReminderCount():Maybe<Int>

}
