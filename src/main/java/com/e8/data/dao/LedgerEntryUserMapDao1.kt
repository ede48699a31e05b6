/*
 * Room DAO that only inserts LedgerEntryUserMap1 rows, replacing any row with a clashing key.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import com.e8.entities.dbEntities.LedgerEntryUserMap1

@Dao
interface LedgerEntryUserMapDao1 {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entry: LedgerEntryUserMap1): Long
}
