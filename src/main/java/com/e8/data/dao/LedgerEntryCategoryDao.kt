/*
 * Room DAO for ledgerentrycategory: list categories by title, fetch one by id, and insert with
 * replace.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.e8.entities.dbEntities.LedgerEntryCategory

import io.reactivex.Maybe

@Dao
interface LedgerEntryCategoryDao {

    /**
     * Rows with id 0 or below are left out of this list but can still be fetched through
     * getCategory.
     */
    @Query("select * from ledgerentrycategory where id > 0 order by title asc")
    fun getCategories(): Maybe<List<LedgerEntryCategory>>

    @Query("select * from ledgerentrycategory where id = :id")
    fun getCategory(id: Long): Maybe<LedgerEntryCategory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategory(category: LedgerEntryCategory): Long
}
