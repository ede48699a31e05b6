package com.e8.entities.dbEntities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ProductType {
    /**
     * A null id lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
    var description: String? = null
    var name: String? = null
}
