/*
 * A flow for the grouped list that adds separators to entry items from the source. Collecting it
 * wraps the downstream collector in the grouped separator collector, so every snapshot gains group
 * headers.
 */
package ViewModels

import androidx.paging.PagingData

import fragments.homefragments.EntryListItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllGroupedEntriesSeparatorFlow(
    private val source: Flow<PagingData<EntryListItem.EntryItem>>,
    private val viewModel: EntriesViewModel
) : Flow<PagingData<EntryListItem>> {

    override suspend fun collect(
        collector: FlowCollector<PagingData<EntryListItem>>,
    ) {
        source.collect(AllGroupedEntriesSeparatorCollector(collector, viewModel))
    }
}
