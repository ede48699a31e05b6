package com.e8.entities.dbEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A party of the ledger. Columns follow the Customer table that the migrations build.
 */
@Entity(
    foreignKeys = [ForeignKey(entity = CustomerCategory::class, parentColumns = ["catid"], childColumns = ["categoryid"])],
    indices = [Index(value = ["email"], name = "idx_customer_email"),
        Index(value = ["first_name", "middle_name", "last_name"], name = "idx_customer_name"),
        Index(value = ["categoryid"], name = "idx_customer_categoryid")]
)
class Customer {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "cid")
    var id: Long = 0
    var first_name: String? = null
    var middle_name: String? = null
    var last_name: String? = null
    var email: String? = null
    var address: String? = null
    var phone_number: String? = null
    var profile_pic: String? = null
    var state: String? = null
    var city: String? = null
    var country: String? = null
    var categoryid: Long = 0
    var gstno: String? = null
    var createdDate: Date? = null
    var town: String? = null

    @ColumnInfo(name = "customermetadata")
    var metadata: String? = null

    /**
     * First, middle and last name joined by single spaces, leaving out the empty parts.
     */
    @get:Ignore
    val fullName: String
        get() = listOf(first_name, middle_name, last_name).filter { !it.isNullOrBlank() }.joinToString(" ")

    /**
     * The party's lines at the top of its reports: the full name, then the phone number when
     * there is one, split by "*" (one line each).
     */
    @get:Ignore
    val reportHeader: String
        get() = listOf(fullName, phone_number).filter { !it.isNullOrBlank() }.joinToString("*")
}
