package fragments.homefragments

import androidx.paging.PagingData

import com.e8.dtos.Balances

import kotlinx.coroutines.flow.FlowCollector

/**
 * ## Load Customer Entries
 * A `FlowCollector` that sets the customer's ledger entries
 * and balances in the RecyclerView's adapter.
 * - Calls [EntryFragment.showBalances] to display balances.
 */
internal class LoadCustomerEntriesCollector(
    private val fragment: EntryFragment,
    private val balanceList: List<Balances>) : FlowCollector<PagingData<EntryListItem>> {
    override suspend fun emit(data: PagingData<EntryListItem>) {
        // The balance list is fixed when the collector is built, so every emission reuses the same
        // balances.
        fragment.ledgerEntryAdapter.submitEntries(data, balanceList)
        // Balances are shown only after the entries are submitted.
        fragment.showBalances()
    }
}
