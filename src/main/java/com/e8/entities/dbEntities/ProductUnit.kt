/*
 * Room table of units with a name and multiplier; because puid is nullable, leaving it null lets
 * Room generate it on insert.
 */
package com.e8.entities.dbEntities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
public class ProductUnit {
    @PrimaryKey(autoGenerate = true)
    public var puid: Int? = null
    public var puname: String? = null
    public var multiplier: Int? = null
}
