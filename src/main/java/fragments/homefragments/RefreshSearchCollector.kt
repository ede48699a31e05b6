package fragments.homefragments

import androidx.paging.PagingData

import kotlinx.coroutines.flow.FlowCollector

/**
 * ## Refresh Search Result
 * A `FlowCollector` that sets the search results into
 * the entries list in the RecyclerView adapter
 * with the data and an empty balance list.
 * - Scrolls the RecyclerView to the top.
 */
internal class RefreshSearchCollector(private val fragment: EntryFragment) : FlowCollector<PagingData<EntryListItem>> {
    override suspend fun emit(data: PagingData<EntryListItem>) {
        // Search results are submitted with no balances.
        fragment.ledgerEntryAdapter.submitEntries(data, emptyList())
        // Results replace the list, so scroll to the top; skipped while the layout manager is
        // null.
        fragment.linearLayoutManager?.scrollToPosition(0)
    }
}
