package fragments.homefragments

import androidx.paging.PagingData

import kotlinx.coroutines.flow.FlowCollector

/**
 * ## Refresh Default
 * A `FlowCollector` that handles the default refresh
 * for the RecyclerView to display all ledger entries and balances.
 * - Calls [EntryFragment.showBalances] to display balances.
 * - Stops the refreshing animation.
 * - Disables multi-select mode.
 * - Sets the entries and balances into the adapter.
 */
internal class RefreshDefaultCollector(
    private val fragment: EntryFragment,
    private val filterDates: Pair<Long, Long>) : FlowCollector<PagingData<EntryListItem>> {
    override suspend fun emit(data: PagingData<EntryListItem>) {
        fragment.showBalances()
        // Balances are re-read from the database for the filter's date pair on every emission,
        // unlike the fixed list used when loading a customer.
        val balances = fragment.ledgerDb.ledgerEntryDao.getBalances(filterDates.first, filterDates.second)
        // Data has arrived, so the refresh spinner is stopped before the selection is reset.
        fragment.binding.srlEntryList.isRefreshing = false
        fragment.ledgerEntryAdapter.isMultiSelectMode = false // Disable multi-select mode on refresh.
        fragment.ledgerEntryAdapter.submitEntries(data, balances)
    }
}
