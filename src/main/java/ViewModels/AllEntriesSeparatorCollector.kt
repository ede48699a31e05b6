/*
 * Passes each entry item snapshot downstream after inserting separators between neighbouring
 * items. The separator mapper decides where they go, using the view model's date helper to format
 * the header text.
 */
package ViewModels

import androidx.paging.PagingData
import androidx.paging.insertSeparators

import fragments.homefragments.EntryListItem

import kotlinx.coroutines.flow.FlowCollector

class AllEntriesSeparatorCollector(
    private val collector: FlowCollector<PagingData<EntryListItem>>,
    private val viewModel: EntriesViewModel
) : FlowCollector<PagingData<EntryListItem.EntryItem>> {

    override suspend fun emit(value: PagingData<EntryListItem.EntryItem>) {
        collector.emit(value.insertSeparators(generator = AllEntriesSeparatorMapper(viewModel)::invoke))
    }
}
