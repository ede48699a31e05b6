/*
 * Room DAO for productunit rows: list all rows, fetch one by id, insert one or many, update and
 * delete.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.e8.entities.dbEntities.ProductUnit

import io.reactivex.Maybe

@Dao
interface ProductUnitDao {

    @Query("select * from productunit")
    fun getAllProductUnits(): Maybe<List<ProductUnit>>

    /**
     * The Maybe is empty when no unit has that id.
     */
    @Query("select * from productunit where id =:id")
    fun getProductUnitById(id:Int):Maybe<ProductUnit>

    /**
     * A single insert rolls back on a key clash, while insertAll overwrites clashing rows and
     * returns their ids in list order.
     */
    @Insert(onConflict = OnConflictStrategy.ROLLBACK)
    fun insert(productUnit: ProductUnit):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(units:List<ProductUnit>):Array<Long>

    @Update
    fun update(vararg productUnits: ProductUnit)

    @Delete
    fun delete(vararg productUnits: ProductUnit)
}
