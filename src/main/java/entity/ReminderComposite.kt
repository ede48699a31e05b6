package entity

import androidx.room.ColumnInfo
import androidx.room.Ignore

/**
 * A reminder row with the party (cid) and entry (eid) it points at, and the amount to remind of.
 */
class ReminderComposite {
    var id: Long = 0

    @ColumnInfo(name = "customer_id")
    var cid: Long = 0

    @ColumnInfo(name = "ledgerentry_id")
    var eid: Long = 0
    var reminderDate: Long = 0
    var metadata: String? = null
    var amount: Float = 0f

    /** The party's full name, read from the customer row. */
    @Ignore
    var fullname: String? = null

    /** The entry's particulars, read from the ledger entry row; null for a party reminder. */
    @Ignore
    var particulars: String? = null

    /** The reminder's id on the server, taken from the metadata when the row is shown. */
    @Ignore
    var serverid: String = ""
}
