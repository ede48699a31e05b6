package com.e8.entities.dbEntities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
public class PaymentInfo {
    /**
     * Generated on insert; the other fields stay null unless set.
     */
    @PrimaryKey(autoGenerate = true)
    public var piid: Long = 0
    public var pitype: Long = 0
    public var paymentType: String? = null
    public var qrcode: String? = null
    public var ifsccode: String? = null
    public var name: String? = null
    public var branch: String? = null
    public var accountnumber: String? = null
    public var institutionname: String? = null
    public var accounttype: String? = null
}
