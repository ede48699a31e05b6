/*
 * Room DAO for product rows: look up by id or UPC, list by name with or without units, insert with
 * replace, delete, update and set metadata.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.e8.entities.dbEntities.Product

import entity.CompositeProduct

import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface ProductDao {
    @Query("SELECT * FROM product where id =:id")
    fun getProductById(id:Long): Maybe<Product>

    @Transaction
    @Query("SELECT * FROM product ORDER BY name ASC")
    fun getAllProductsWithUnits(): Maybe<List<CompositeProduct>>

    /**
     * A null upc makes upc = null false for every row, so nothing matches.
     */
    @Query("SELECT * FROM product where upc = :upc")
    fun getProductByUpc(upc: String?): Single<Product?>


    @Query("SELECT * FROM product ORDER BY name ASC")
    fun getAllProducts(): Maybe<List<Product>>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProduct(product: Product): Long

    @Delete
    fun deleteProduct(product: Product)

    /**
     * Returns 1 when a product with that id exists and 0 otherwise; a null value clears metadata.
     */
    @Query("UPDATE Product set metadata = :metadata where id = :id")
    fun UpdateMetadata(id:Long,metadata:String?) : Int

    @Update
    fun updateProducts(vararg products: Product):Int
}
