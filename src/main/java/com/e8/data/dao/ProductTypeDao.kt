/*
 * Room DAO for producttype rows: list by name, fetch by id, insert one row or many, and delete by
 * id.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.e8.entities.dbEntities.ProductType

import io.reactivex.Maybe

@Dao
interface ProductTypeDao {

    /**
     * Rows with id 0 or below are hidden from this list.
     */
    @Query("select * from producttype where id > 0 order by name asc")
    fun allProductTypes(): Maybe<List<ProductType>>

    @Query("select * from producttype where id = :id")
    fun getProductTypeById(id:Int):ProductType

    /**
     * This insert rolls back on a key clash, whereas insertAllProductTypes replaces clashing rows
     * and returns their ids in list order.
     */
    @Insert(onConflict = OnConflictStrategy.ROLLBACK)
    fun insertProductTypes(vararg productTypes: ProductType)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllProductTypes(productTypes: List<ProductType>): Array<Long>

    @Query("delete from producttype where id = :id")
    fun deleteById(id:Int)

}
