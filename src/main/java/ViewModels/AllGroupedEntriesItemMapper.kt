/*
 * Wraps a ledger entry data object in an entry list item for the grouped entries pipeline.
 */
package ViewModels

import com.e8.dtos.LedgerEntryDataObject

import fragments.homefragments.EntryListItem

internal class AllGroupedEntriesItemMapper {
    suspend operator fun invoke(dto: LedgerEntryDataObject): EntryListItem.EntryItem = EntryListItem.EntryItem(ledgerEntryDataObject = dto)
}
