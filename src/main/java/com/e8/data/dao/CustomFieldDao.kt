/*
 * Room DAO for custom field definitions in customfieldmetadata and their stored values in
 * customfieldvalues. A definition is read by which level flag equals 1, so one definition can
 * appear in several target lists. Values attach to a parent row through parentid. Rows with
 * isSystemField = 1 survive both delete queries, and both inserts replace any row with a clashing
 * key.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.e8.entities.dbEntities.CustomFieldMetadata
import com.e8.entities.dbEntities.CustomFieldValues

@Dao
interface CustomFieldDao {

    /**
     * The flag must equal 1, so rows where isAtPartyLevel is 0 or null are left out; the other
     * level queries below apply the same rule to their own flag.
     */
    @Query("select * from CustomFieldMetaData where isAtPartyLevel = 1 ")
    fun getAllByPartyTarget(): List<CustomFieldMetadata>

    @get:Query("select * from CustomFieldMetaData where isAtProductLevel = 1 ")
    val allByProductTarget: List<CustomFieldMetadata>

    @Query("select * from CustomFieldMetaData where isAtInvoiceLevel = 1 ")
    fun getAllByInvoiceTarget(): List<CustomFieldMetadata>

    @Query("select * from CustomFieldMetaData where isAtQuotationLevel = 1 ")
    fun getAllByQuotationTarget(): List<CustomFieldMetadata>

    @Query("select * from CustomFieldMetaData where isAtEntryLevel = 1 ")
    fun getAllByEntryTarget(): List<CustomFieldMetadata>


    @get:Query("select * from customfieldmetadata")
    val all: List<CustomFieldMetadata>

    /**
     * REPLACE deletes any existing row with a clashing key, inserts this one and returns the new
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(value: CustomFieldMetadata): Long

    @Update
    fun update(vararg fields: CustomFieldMetadata)
    
    /**
     * Returns the number of rows removed. That is 0 when the id does not exist or names a
     * definition with isSystemField = 1.
     */
    @Query("delete from CustomFieldMetaData where id = :id " +
            "and (isSystemField is null or isSystemField = 0)")
    fun deleteCustomFieldMetadataById(id: Long): Int

    /**
     * Removes every value row, across all parents, whose isSystemField is null or 0; value rows
     * with isSystemField = 1 stay.
     */
    @Query("DELETE FROM customfieldvalues where isSystemField is null or isSystemField = 0")
    fun deleteAllSystemFields()

    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertValue(value: CustomFieldValues): Long

    /**
     * Removes every value row of one parent and leaves the field definitions those values refer to
     * untouched.
     */
    @Query("DELETE FROM customfieldvalues where parentid = :entryId")
    fun deleteAllByParentId(entryId: Long)

    @Query("select * from customfieldmetadata where isSystemField = 1")
    fun getAllSystemFields(): List<CustomFieldMetadata>
    
    /**
     * count(*) always yields one row, so this returns 0 when there are no system fields instead of
     * returning nothing.
     */
    @Query("select count(*) from customfieldmetadata where isSystemField = 1")
    fun getAllSystemFieldsCount(): Int

    @Query("SELECT * FROM CUSTOMFIELDVALUES where parentid = :id")
    fun getAllValueById(id: Long): List<CustomFieldValues>
    
}
