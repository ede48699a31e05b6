package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.e8.entities.dbEntities.PlAppSettings

import io.reactivex.Maybe

@Dao
interface PlAppSettingsDao {

    /**
     * On a key clash, the existing setting is replaced. Returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSetting(value: PlAppSettings): Long

    @Query("SELECT * FROM plappsettings")
    fun getSettings(): Maybe<List<PlAppSettings>>

    /**
     * Returns the stored value string for one setting key (keyid, e.g. PLConstants.APPSETTINGKEY);
     * the implementation reads the value column by keyid.
     */
    @Query("SELECT sValue FROM plappsettings where id = :keyid")
    fun getSettingRawByKey(keyid:Int): String

    /**
     * Deletes every setting. Returns how many rows were removed.
     */
    @Query("delete FROM plappsettings")
    fun clearAll():Int
}
