/*
 * Wraps one ledger entry data object in an entry list item, as a suspend function so it can serve
 * as a paging map transform.
 */
package ViewModels

import com.e8.dtos.LedgerEntryDataObject

import fragments.homefragments.EntryListItem

internal class AllEntriesItemMapper {
    suspend operator fun invoke(dto: LedgerEntryDataObject): EntryListItem.EntryItem = EntryListItem.EntryItem(ledgerEntryDataObject = dto)
}
