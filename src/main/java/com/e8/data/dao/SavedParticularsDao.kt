/*
 * Room DAO for savedparticularscategory: insert with replace, delete, update, list all rows or
 * those of one customer, and overwrite one row's listdata.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.e8.entities.dbEntities.SavedParticularsCategory

import io.reactivex.Maybe

@Dao
interface SavedParticularsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(value: SavedParticularsCategory): Long

    @Delete
    fun delete(vararg savedParticularsCategories: SavedParticularsCategory)

    @Query("select * from savedparticularscategory where customerId = :customerId")
    fun getSavedParticularsByCustId(customerId: Long): Maybe<List<SavedParticularsCategory>>

    @Query("select * from savedparticularscategory")
    fun getSavedParticulars(): Maybe<List<SavedParticularsCategory>>

    @Update
    fun update(vararg savedParticularsCategories: SavedParticularsCategory)

    /**
     * IS compares like = but also treats two nulls as equal; the whole listdata value is replaced.
     */
    @Query("update savedparticularscategory set listdata = :data where id is :id")
    fun updateById(id: Long, data: String)
}
