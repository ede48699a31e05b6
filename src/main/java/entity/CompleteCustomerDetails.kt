package entity

import androidx.room.ColumnInfo
import androidx.room.Ignore

/**
 * A party's row on the parties tab and in the merge of parties: its id, name and contact fields
 * from the customer table, and the balance, years text, category name, reminder and selection
 * that the list fills in.
 */
class CompleteCustomerDetails {
    var cid: Long = 0

    @ColumnInfo(name = "first_name")
    var name: String? = null

    var email: String? = null

    @ColumnInfo(name = "phone_number")
    var phone: String? = null

    @ColumnInfo(name = "profile_pic")
    var profilePic: String? = null

    var categoryid: Long = 0

    @Ignore
    var category: String? = null

    @Ignore
    var balance: Float = 0f

    @Ignore
    var years: String? = null

    @Ignore
    var rid: Long = 0

    @Ignore
    var isCustomerReminder: Boolean = false

    @Ignore
    var isSelected: Boolean = false
}
