/*
 * Puts a separator, labelled with the view model's header string, before the first item and
 * wherever that string changes between neighbours. Unlike the date mapper, it leaves entry flags
 * untouched.
 */
package ViewModels

import fragments.homefragments.EntryListItem

internal class AllGroupedEntriesSeparatorMapper(private val viewModel: EntriesViewModel) {
    suspend operator fun invoke(before: EntryListItem.EntryItem?, after: EntryListItem.EntryItem?): EntryListItem? {
        return if (after == null) {
            null
        } else {
            val headerStr= viewModel.getHeaderString(after)
            if (before == null) {
                EntryListItem.EntrySeparator(headerStr)
            }
            else{
                // Example: header strings A and A give no separator, while A and B give one
                // labelled B, placed before the second item.
                if(viewModel.getHeaderString(before)==headerStr)
                {
                    null
                }
                else {
                    EntryListItem.EntrySeparator(headerStr)
                }
            }
        }
    }
}
