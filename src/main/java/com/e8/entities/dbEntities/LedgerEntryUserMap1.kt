/*
 * Room table linking a pid value to a creatorid with metadata; both columns are indexed, so
 * lookups from either side avoid full scans.
 */
package com.e8.entities.dbEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class LedgerEntryUserMap1 {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @ColumnInfo(index = true)
    var pid: Long = 0

    @ColumnInfo(index = true)
    var creatorid: String = ""

    var metadata: String = ""
}
