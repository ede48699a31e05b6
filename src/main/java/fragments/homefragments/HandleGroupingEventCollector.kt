package fragments.homefragments

import androidx.paging.PagingData

import kotlinx.coroutines.flow.FlowCollector

/**
 * ## Handle Grouping Event
 * A `FlowCollector` that sets the grouped ledger entries
 * in the RecyclerView adapter.
 * - Sets the entries in the RecyclerView adapter with the data and an empty balance list.
 * - Scrolls the RecyclerView to the top.
 */
internal class HandleGroupingEventCollector(private val fragment: EntryFragment) : FlowCollector<PagingData<EntryListItem>> {
    override suspend fun emit(data: PagingData<EntryListItem>) {
        // Grouped entries carry no balances, so an empty list is passed.
        fragment.ledgerEntryAdapter.submitEntries(data, emptyList())
        // Scroll back to the top after the list is replaced; skipped while the layout manager is
        // null.
        fragment.linearLayoutManager?.scrollToPosition(0)
    }
}
