package com.e8.entities.dbEntities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The value of one custom field (fieldkey) on one parent row (parentId) of targetEntity.
 */
@Entity
class CustomFieldValues {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var parentId: Long = 0
    var targetEntity: Int = 0
    var fieldkey: String = ""
    var type: Int = 0
    var value: String = ""
}
