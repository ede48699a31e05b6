package entity

import androidx.room.ColumnInfo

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
}
