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

    var address: String? = null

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

    /**
     * Same party with the same shown fields: the list rebinds a row only when one of these
     * differs. Selection is not compared.
     */
    fun IsSame(other: CompleteCustomerDetails): Boolean {
        return cid == other.cid && name == other.name && email == other.email &&
                phone == other.phone && address == other.address && profilePic == other.profilePic &&
                categoryid == other.categoryid && category == other.category &&
                balance == other.balance && years == other.years && rid == other.rid &&
                isCustomerReminder == other.isCustomerReminder
    }
}
