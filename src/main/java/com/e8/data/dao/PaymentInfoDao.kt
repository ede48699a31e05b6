/*
 * Room DAO for paymentinfo: insert, delete by object or by id, and read all rows.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.e8.entities.dbEntities.PaymentInfo

import io.reactivex.Maybe

@Dao
interface PaymentInfoDao {
    /**
     * A key clash rolls back instead of overwriting.
     */
    @Insert(onConflict = OnConflictStrategy.ROLLBACK)
    fun insert(paymentInfo: PaymentInfo): Long

    @Delete
    fun delete(vararg paymentInfos: PaymentInfo)

    @Query("delete from paymentinfo where id = :id")
    fun deleteById(id:Long)

    @Query("SELECT * FROM paymentinfo")
    fun getAll(): Maybe<List<PaymentInfo>>
}
