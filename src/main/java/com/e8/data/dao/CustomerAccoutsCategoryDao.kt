/*
 * Room DAO over the accountcategory table. The three list queries read a fixed set of columns
 * sorted by type ascending. They differ only in their filter: all rows, active non-internal rows,
 * or favourites that are not system rows. Inserts replace rows with a clashing key, and
 * delete-by-id refuses rows marked as system.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.e8.entities.dbEntities.AccountCategory

import io.reactivex.Maybe

@Dao
interface CustomerAccoutsCategoryDao {


    /**
     * Only the listed columns are read, so any other AccountCategory field keeps the value the
     * entity is built with.
     */
    @Query("select Id,balance,grossBalance,categoryType,type,isFav,isInternal,isSystem,isActive from accountcategory order by type asc")
    fun getCategories(): Maybe<List<AccountCategory>>

    @Query("select Id,balance,grossBalance,categoryType,type,isFav,isInternal,isSystem,isActive from accountcategory where isInternal = 0 and isActive = 1 order by type asc")
    fun getCategoriesForManage(): Maybe<List<AccountCategory>>

    /**
     * isSystem != 1 evaluates to null when isSystem is null, so favourites with a null isSystem
     * are excluded along with those set to 1.
     */
    @Query("select Id,balance,grossBalance,categoryType,type,isFav,isInternal,isSystem,isActive from accountcategory where isFav = 1 and  isSystem != 1 order by type asc")
    fun getFavCategoriesForManage(): Maybe<List<AccountCategory>>


    @Query("select * from accountcategory where type = :type")
    fun getCategory(type: String): Long

    @Query("select * from accountcategory where Id = :categoryId")
    fun getCategory(categoryId: Long): Maybe<AccountCategory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategory(category: AccountCategory): Maybe<Long>

    /**
     * The row is removed only when isSystem is null or any value other than 1. The Maybe emits the
     * number of rows removed, which is 0 for a protected or missing id.
     */
    @Query("delete from accountcategory where Id = :id" +
            " and (isSystem is null or isSystem != 1)")
    fun deleteCategoryById(id: Long): Maybe<Int>

    /**
     * Each row with a clashing key is replaced, and the returned ids follow the order of the input
     * list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllCategory(categories: List<AccountCategory>): Array<Long>

    @Update
    fun updateCategory(vararg category: AccountCategory)

    /**
     * Reads only type and categoryType for every favourite, system rows included; all other fields
     * keep their built values.
     */
    @Query("select type,categoryType from accountcategory where isFav = 1 order by type asc")
    fun getCashCategories(): List<AccountCategory>

}
