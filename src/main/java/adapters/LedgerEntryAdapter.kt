/*
 * Shows a paged ledger list that mixes entry rows and header separator rows, choosing a holder
 * type for each position and binding it from the current item. Paging data comes in through
 * submitEntries, which first stores the balance list that every entry bind receives and then
 * presents the data. Entry holders get onSelect as a callback, which publishes the tapped entry on
 * selectedEntryId. The customer, group and multi-select flags are plain fields read at bind time,
 * so a change shows only after a full rebind, which is why setSelectionMode and clearMultiSelect
 * call notifyDataSetChanged.
 */
package adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.e8.dtos.Balances
import com.e8.dtos.LedgerEntryDataObject
import fragments.homefragments.EntryHolder
import fragments.homefragments.EntryListItem
import os.AppSettingsHelper
import os.DateTimeHelper
import os.Helper
import os.NumberFormatHelper
import os.pokledlite.R
import os.pokledlite.databinding.EntrySeparatorBinding

/**
 * COMPARATOR is handed to the paging base class and decides which rows keep their identity when
 * new paging data is diffed.
 */
class LedgerEntryAdapter(
    context: Context,
    appSettingsHelper: AppSettingsHelper,
    var dateTimeHelper: DateTimeHelper,
    var numberFormatHelper: NumberFormatHelper,
    val helper: Helper
) : PagingDataAdapter<EntryListItem, RecyclerView.ViewHolder>(COMPARATOR) {

    var context: Context = context
    var appSettingsHelper: AppSettingsHelper = appSettingsHelper
    /**
     * These three flags are passed into every EntryHolder.bind call; setting one does not redraw
     * rows by itself.
     */
    var isCustomerMode = false
    var isGroupMode = false
    var isMultiSelectMode = false
    /**
     * Every entry row gets this list when it is bound; submitEntries replaces it on each load.
     */
    var balanceList = listOf<Balances>()

    /**
     * The second value is true when onSelect received a negative position.
     */
    private val _selectedEntryId: MutableLiveData<Pair<LedgerEntryDataObject, Boolean>> =
        MutableLiveData<Pair<LedgerEntryDataObject, Boolean>>()

    val selectedEntryId: LiveData<Pair<LedgerEntryDataObject, Boolean>> = _selectedEntryId

    /**
     * Only submitEntries sets this, and it only ever posts true.
     */
    private val _itemsLoaded: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val itemsLoaded: LiveData<Boolean> = _itemsLoaded

    override fun getItemViewType(position: Int): Int {
        // getItem returns null for a paging placeholder that is not loaded yet, and that case
        // throws here, so this adapter works only with paging data that has no placeholders.
        return when (getItem(position)) {
            is EntryListItem.EntryItem -> ViewType.ENTRY.ordinal
            is EntryListItem.EntrySeparator -> ViewType.SEPARATOR.ordinal
            null -> throw UnsupportedOperationException("Unexpected View")
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the ENTRY ordinal gets a separator holder.
        return if (viewType == ViewType.ENTRY.ordinal) {
            EntryHolder.create(parent)
        } else {
            SeparatorHolder.create(parent, context)
        }
    }

    /**
     *  Publishes the clicked entry; a negative position marks it as a long-press selection.
     */
    private fun onSelect(
        entryDataObject: LedgerEntryDataObject,
        position: Int
    ) {

        // postValue hands the pair to observers later on the main thread, while
        // notifyDataSetChanged rebinds every visible row at once.
        _selectedEntryId.postValue(Pair(entryDataObject, position < 0))
        notifyDataSetChanged()
    }

    fun clearMultiSelect() {
        isMultiSelectMode = false
        // snapshot() covers only the items loaded so far, so only those entries are cleared here.
        snapshot().items.forEach {
            if (it is EntryListItem.EntryItem) {
                it.ledgerEntryDataObject.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    fun setSelectionMode() {
        isMultiSelectMode = true
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null items are skipped, and the safe casts skip a holder of the wrong kind instead of
        // throwing.
        getItem(position)?.let {
            when (it) {
                is EntryListItem.EntryItem ->
                    (holder as? EntryHolder)?.bind(
                        position,
                        it.ledgerEntryDataObject,
                        isCustomerMode,
                        isGroupMode,
                        context,
                        appSettingsHelper,
                        numberFormatHelper,
                        dateTimeHelper,
                        ::onSelect,
                        isMultiSelectMode,
                        balanceList
                    )

                is EntryListItem.EntrySeparator -> (holder as? SeparatorHolder)?.bind(
                    it.header,
                    isGroupMode
                )

            }
        }
    }


    companion object {
        private const val TAG = "EntryAdapter"
        /**
         * Two items are the same only when both are entries that isSame matches, or both are
         * separators with equal header text. An entry next to a separator is never the same.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<EntryListItem>() {
            private fun compareSeparator(
                oldItem: EntryListItem,
                newItem: EntryListItem
            ): Boolean {
                // For example, two separators with the header "A" match, while headers "A" and "B"
                // give false and the rows are replaced.
                if (oldItem is EntryListItem.EntrySeparator && newItem is EntryListItem.EntrySeparator
                ) {

                    if (oldItem.header == newItem.header) {
                        return true
                    }
                }
                return false
            }

            private fun compareEntry(oldItem: EntryListItem, newItem: EntryListItem): Boolean {
                if (oldItem is EntryListItem.EntryItem && newItem is EntryListItem.EntryItem) {
                    return oldItem.ledgerEntryDataObject.isSame(newItem.ledgerEntryDataObject)
                } else {
                    return false
                }

            }

            override fun areItemsTheSame(
                oldItem: EntryListItem,
                newItem: EntryListItem
            ): Boolean {
                return compareEntry(oldItem, newItem) || compareSeparator(oldItem, newItem)
            }

            override fun areContentsTheSame(
                oldItem: EntryListItem,
                newItem: EntryListItem
            ): Boolean {
                // This relies on EntryListItem's equals, and any difference it reports makes the
                // row rebind.
                return oldItem == newItem
            }
        }
    }

    /**
     * The balances are swapped before the rebind so that visible rows redraw with the new figures,
     * and itemsLoaded fires before the new page data is shown.
     */
    suspend fun submitEntries(
        pagingData: PagingData<EntryListItem>,
        balances: List<Balances>
    ) {
        balanceList = balances
        notifyDataSetChanged()
        _itemsLoaded.postValue(true)
        // submitData suspends while this PagingData is presented, so the lines above run first,
        // for this load.
        submitData(pagingData)
    }


    /**
     * Both getItemViewType and onCreateViewHolder use these ordinals, so the int view types stay
     * consistent with each other.
     */
    private enum class ViewType {
        ENTRY, SEPARATOR
    }

    /**
     * Applies one tint to both the header background and the divider, one colour in group mode and
     * another otherwise, and then sets the header text.
     */
    class SeparatorHolder(val binding: EntrySeparatorBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: String,
            isGroupMode: Boolean
        ) {
            binding.txtDate.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        if (isGroupMode) R.color.suttleblack else R.color.dls_accent2
                    )
                )

            binding.dateDivider.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        if (isGroupMode) R.color.suttleblack else R.color.dls_accent2
                    )
                )
            binding.txtDate.text = item
        }


        companion object {
            fun create(view: ViewGroup, context: Context): SeparatorHolder {
                // The layout is inflated with the parent's context, but colour lookups in bind use
                // the context passed in. attachToRoot is false because RecyclerView attaches the
                // view itself.
                val binding = EntrySeparatorBinding.inflate(LayoutInflater.from(view.context), view, false)
                return SeparatorHolder(binding, context)
            }
        }

    }

}
