/*
 * Maps every ledger entry in each incoming paging snapshot to an entry item with the grouped item
 * mapper. It then emits the result to the wrapped collector.
 */
package ViewModels

import androidx.paging.PagingData
import androidx.paging.map

import com.e8.dtos.LedgerEntryDataObject

import fragments.homefragments.EntryListItem

import kotlinx.coroutines.flow.FlowCollector

class AllGroupedEntriesMapCollector(
    private val collector: FlowCollector<PagingData<EntryListItem.EntryItem>>,
) : FlowCollector<PagingData<LedgerEntryDataObject>> {

    override suspend fun emit(value: PagingData<LedgerEntryDataObject>) {
        collector.emit(value.map(AllGroupedEntriesItemMapper()::invoke))
    }
}
