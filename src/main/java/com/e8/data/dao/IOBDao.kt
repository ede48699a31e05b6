/*
 * Room DAO for interestonbalance rows: insert, update, delete by object or by id, and fetch one
 * row by id.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.e8.entities.dbEntities.InterestOnBalance

@Dao
interface IOBDao {

    /**
     * A key clash rolls back instead of overwriting, so existing rows have to go through
     * updateInterestOnBalance.
     */
    @Insert(onConflict = OnConflictStrategy.ROLLBACK)
    fun insert(interestOnBalance: InterestOnBalance): Long

    /**
     * Returns how many of the given rows were matched by primary key and changed.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateInterestOnBalance(vararg interestOnBalances: InterestOnBalance): Int

    @Delete
    fun delete(vararg interestOnBalances: InterestOnBalance)

    @Query("DELETE FROM interestonbalance where id = :id")
    fun deleteById(id: Long)

    @Query("SELECT * FROM interestonbalance where id = :id")
    fun get(id: Long): InterestOnBalance
}
