/*
 * Room DAO for paymentType: insert, delete by object, and read one row by id or all rows.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.e8.entities.dbEntities.PaymentType

import io.reactivex.Maybe

@Dao
interface PaymentTypeDao {

    /**
     * A key clash rolls back instead of replacing the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ROLLBACK)
    fun insert(paymentTypes: PaymentType): Long

    @Delete
    fun delete(vararg paymentTypes: PaymentType)

    @Query("SELECT * FROM paymentType where id = :id")
    fun getPaymentypeById(id:Long): PaymentType

    @Query("SELECT * FROM paymentType")
    fun getAll(): Maybe<List<PaymentType>>
}
