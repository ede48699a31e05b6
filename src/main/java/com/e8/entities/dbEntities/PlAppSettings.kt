package com.e8.entities.dbEntities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
public class PlAppSettings {
    /**
     * keyid is the generated key; id is an ordinary column and may repeat.
     */
    @PrimaryKey(autoGenerate = true)
    public var keyid: Int = 0
    public var value: String? = null
    public var id: Long = 0
}
