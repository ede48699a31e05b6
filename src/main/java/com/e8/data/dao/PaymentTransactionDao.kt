/*
 * Room DAO over the payments table: insert with rollback on a key clash, read all rows, and delete
 * one row by id.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.e8.entities.dbEntities.Payments

import io.reactivex.Maybe

@Dao
interface PaymentTransactionDao {
    @Insert(onConflict = OnConflictStrategy.ROLLBACK)
    fun insert(payments: Payments): Long

    @Query("SELECT * FROM payments")
    fun getAll(): Maybe<List<Any>>

    @Query("delete from payments where id = :id")
    fun deleteById(id:Long)
}
