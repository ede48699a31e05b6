/*
 * Decides whether a date separator comes before each entry, and flags which entries end a date
 * segment by setting isSegmentEnd on their data objects.
 */
package ViewModels

import fragments.homefragments.EntryListItem

internal class AllEntriesSeparatorMapper(private val viewModel: EntriesViewModel) {
    /**
     * Paging calls this for each adjacent pair; after is null only past the last item, where no
     * trailing separator is added.
     */
    suspend operator fun invoke(before: EntryListItem.EntryItem?, after: EntryListItem.EntryItem?): EntryListItem? {

        return if (after == null) {
            null
        } else {
            // Items are grouped by this header, while the separator text is formatted from the
            // entry date.
            val dateHeader = after.ledgerEntryDataObject.dateheader
            if (before == null) {
                // The first item starts a segment and is taken to end it until a following item
                // shares its header.
                after.ledgerEntryDataObject.isSegmentEnd = true
                EntryListItem.EntrySeparator(viewModel.dateTimeHelper.GetFormattedDate(after.ledgerEntryDataObject.entrydate))
            }
            else{
                // An item ends its date segment unless the next item shares its date header
                after.ledgerEntryDataObject.isSegmentEnd = true
                // Example: headers X, X, Y. The pair (X1, X2) clears X1's flag and adds no
                // separator. The pair (X2, Y) adds a separator before Y, leaving X2 and Y flagged
                // as segment ends.
                if (before.ledgerEntryDataObject.dateheader!=dateHeader){
                    EntryListItem.EntrySeparator(viewModel.dateTimeHelper.GetFormattedDate(after.ledgerEntryDataObject.entrydate))
                }
                else
                {
                    before.ledgerEntryDataObject.isSegmentEnd = false
                    null
                }
            }
        }
    }
}
