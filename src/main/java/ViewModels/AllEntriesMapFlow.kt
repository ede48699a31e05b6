/*
 * A cold flow that does no work until collected. Collecting it collects the ledger entry source
 * and sends each snapshot through the map collector, which converts it to entry items.
 */
package ViewModels

import androidx.paging.PagingData

import com.e8.dtos.LedgerEntryDataObject

import fragments.homefragments.EntryListItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllEntriesMapFlow(
    private val source: Flow<PagingData<LedgerEntryDataObject>>,
) : Flow<PagingData<EntryListItem.EntryItem>> {

    override suspend fun collect(
        collector: FlowCollector<PagingData<EntryListItem.EntryItem>>,
    ) {
        source.collect(AllEntriesMapCollector(collector))
    }
}
