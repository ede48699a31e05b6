package com.e8.entities.dbEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
public class Payments {
    @PrimaryKey
    public var id: Long = 0
    public var type: Int = 0
    /**
     * Indexed for lookups by payment info.
     */
    @ColumnInfo(index = true)
    public var paymentinfoid: Long = 0
    public var cxid: Long = 0
    public var eid: Long = 0
    public var invid: Long = 0
    public var poid: Long = 0
    public var ts: Long = 0
    public var amount: Float = 0f

}
