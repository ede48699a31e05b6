/*
 * Room table of custom field definitions; an id of 0 lets Room generate the key on insert, and key
 * and name are non-null columns that default to empty strings.
 */
package com.e8.entities.dbEntities

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
public class CustomFieldMetadata {
    public var adddefault: Boolean = false
    public var businessType: Int = 0

    @PrimaryKey(autoGenerate = true)
    public var id: Int = 0

    public var isMandatory: Boolean = false
    public var type: Int = 0

    @NonNull
    public var key: String = ""

    @NonNull
    public var name: String = ""
    public var description: String = ""
    public var targetEntity: Int = -1
    public var groupId: String = ""

}
