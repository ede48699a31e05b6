/*
 * Bundles a customer with a ledger entry, an interest-on-balance record, receipts and an account
 * name, together with sort settings, list position and selection state. One object can therefore
 * carry both a row's data and how it is shown.
 */
package entity

import com.e8.common.enums.DataOrder
import com.e8.common.enums.SortType
import com.e8.entities.dbEntities.Customer
import com.e8.entities.dbEntities.InterestOnBalance
import com.e8.entities.dbEntities.LedgerEntry
import com.e8.entities.dbEntities.LedgerEntryReceipts

class CustomerListPacket {
    var customer: Customer? = null
    var ledgerEntry: LedgerEntry? = null
    var interestOnBalance: InterestOnBalance? = null
    var receipts: List<LedgerEntryReceipts>? = null
    var accountname: String? = null
    var rid: Long = 0
    var pid: Long = 0
    var sortType: SortType? = null
    var sortOrder: DataOrder? = null
    var adapterPosition: Int = 0
    var isSelected:Boolean = false
    var Category: String? = null
}
