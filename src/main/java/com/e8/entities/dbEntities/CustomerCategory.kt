/*
 * A Room table of party categories, keyed by catid, which Customer.categoryid references as its
 * foreign key.
 */
package com.e8.entities.dbEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class CustomerCategory {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "catid")
    var id: Long = 0
    var name: String? = null
    var metadata: String? = null
}
