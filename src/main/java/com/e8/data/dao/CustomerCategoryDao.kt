/*
 * Room DAO over customercategory. The list queries read a fixed column set sorted by type,
 * filtered to all rows, active non-internal rows, or non-system favourites. Inserts replace rows
 * with a clashing key, and updates and deletes work by primary key.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.e8.entities.dbEntities.CustomerCategory

import io.reactivex.Maybe

@Dao
interface CustomerCategoryDao {


    @Query("select Id,balance,grossBalance,type,isFav,isInternal,isSystem,isActive from customercategory order by type asc")
    fun getCategories(): Maybe<List<CustomerCategory>>

    @Query("select Id,balance,grossBalance,type,isFav,isInternal,isSystem,isActive from customercategory where isInternal = 0 and isActive = 1 order by type asc")
    fun getCategoriesForManage(): Maybe<List<CustomerCategory>>

    /**
     * Favourites whose isSystem is null are also excluded, because null != 1 is not true in SQL.
     */
    @Query("select Id,balance,grossBalance,type,isFav,isInternal,isSystem,isActive from customercategory where isFav = 1 and  isSystem != 1 order by type asc")
    fun getFavCategoriesForManage(): Maybe<List<CustomerCategory>>


    /**
     * The Maybe completes empty when no row has that id.
     */
    @Query("select * from customercategory where Id = :id")
    fun getCategory(id: Long): Maybe<CustomerCategory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategory(category: CustomerCategory): Long

    /**
     * Room deletes each given category by its primary key and ignores its other field values.
     */
    @Delete
    fun deleteCategory(vararg category: CustomerCategory)

    @Update
    fun updateCategory(vararg category: CustomerCategory)

    @Query("select * from customercategory where type = 'FMerged'")
    fun getMergedCategory(): Maybe<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllCategory(categories: List<CustomerCategory>): Array<Long>

}
