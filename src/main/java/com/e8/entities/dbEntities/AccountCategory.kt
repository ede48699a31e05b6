/*
 * A Room table of account categories, in which the name property is stored in the catype column.
 */
package com.e8.entities.dbEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class AccountCategory {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @ColumnInfo(name = "catype")
    var name: String? = null
    var metadata: String? = null
}
