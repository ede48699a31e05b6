/*
 * Models a list row as either a ledger entry or a header-text separator.
 */
package fragments.homefragments

import com.e8.dtos.LedgerEntryDataObject

sealed class EntryListItem {
    data class EntryItem(val ledgerEntryDataObject: LedgerEntryDataObject) : EntryListItem()
    data class EntrySeparator(val header: String) : EntryListItem()
}
