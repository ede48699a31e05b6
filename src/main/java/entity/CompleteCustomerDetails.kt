package entity

import androidx.room.ColumnInfo

/**
 * A party's id and display name, as the merge of parties reads them.
 */
class CompleteCustomerDetails {
    var cid: Long = 0

    @ColumnInfo(name = "first_name")
    var name: String? = null
}
