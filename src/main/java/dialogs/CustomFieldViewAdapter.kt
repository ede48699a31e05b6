/*
 * Shows custom field records in a RecyclerView, one row each with name, description, type, default
 * and mandatory badges and one badge per target it applies to. submitListData keeps the full list
 * as the source for the text filter, while ListAdapter holds the list that is shown. Row taps,
 * mark toggles and delete taps reach observers through two LiveData values. viewMode 1 shows a
 * selection mark on every row, and viewMode 0 shows a delete icon only on rows whose systemBit is
 * 1.
 */
package dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.e8.dtos.CustomFieldDto
import com.e8.dtos.CustomFieldTargetType
import com.e8.dtos.CustomFieldType
import com.google.android.flexbox.FlexboxLayout
import os.pokledlite.R

class CustomFieldViewAdapter(private var mContext: Context, val viewMode: Int) : ListAdapter<CustomFieldDto, CustomFieldViewAdapter.FieldItemHolder>(DIFF_CALLBACK),
    Filterable {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CustomFieldDto>() {
            override fun areItemsTheSame(prev: CustomFieldDto, next: CustomFieldDto): Boolean {
                return prev.id == next.id
            }

            override fun areContentsTheSame(prev: CustomFieldDto, next: CustomFieldDto): Boolean {
                // Always false, so every item that keeps its id is treated as changed and rebound
                // on each submitted list, which redraws in-place edits such as isSelected.
                return false
            }
        }
    }

    /**
     * Source for filtering; it holds every field from the last submitListData call, whatever the
     * shown list currently contains.
     */
    private var originalList: List<CustomFieldDto> = ArrayList()

    /**
     * Posted on a row tap and on a mark toggle; with postValue, several posts before the main
     * thread runs deliver only the last item.
     */
    private val _selectedField = MutableLiveData<CustomFieldDto>()
    val selectedField: LiveData<CustomFieldDto>
        get() = _selectedField

    private val _selectedFieldForDelete = MutableLiveData<CustomFieldDto>()
    val selectedFieldForDelete: LiveData<CustomFieldDto>
        get() = _selectedFieldForDelete

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldItemHolder {
        // Swaps the constructor context for the parent's, so setCheck loads drawables with the
        // context of the list's view hierarchy.
        mContext = parent.context
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_field_item, parent, false)
        return FieldItemHolder(v)
    }

    override fun onBindViewHolder(holder: FieldItemHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.name
        holder.desc.text = item.description
        // type is used as an index into CustomFieldType.entries, for example 0 shows the first
        // entry's name; a value outside that range throws.
        holder.type.text = CustomFieldType.entries[item.type].name
        holder.mark.visibility = if (viewMode == 1) View.VISIBLE else View.GONE
        setCheck(holder.mark, item.isSelected)
        holder.delete.visibility = if (viewMode == 0 && item.systemBit == 1) View.VISIBLE else View.GONE
        holder.isDefault.visibility = if (item.addByDefault) View.VISIBLE else View.GONE
        holder.mandatory.visibility = if (item.isMandatory) View.VISIBLE else View.GONE
        // The container hides when targetEntity is empty; otherwise each badge shows only if its
        // type code is contained, so a field holding only the ENTRY and PRODUCT codes shows just
        // those two badges.
        holder.targetContainer.visibility = if (item.targetEntity.isEmpty()) View.GONE else View.VISIBLE
        holder.entryTarget.visibility = if (!item.targetEntity.contains(CustomFieldTargetType.ENTRY.type)) View.GONE else View.VISIBLE
        holder.partyTarget.visibility = if (!item.targetEntity.contains(CustomFieldTargetType.PARTY.type)) View.GONE else View.VISIBLE
        holder.invoiceTarget.visibility = if (!item.targetEntity.contains(CustomFieldTargetType.INVOICE.type)) View.GONE else View.VISIBLE
        holder.quotationTarget.visibility = if (!item.targetEntity.contains(CustomFieldTargetType.QUOTATIONS.type)) View.GONE else View.VISIBLE
        holder.productTarget.visibility = if (!item.targetEntity.contains(CustomFieldTargetType.PRODUCT.type)) View.GONE else View.VISIBLE
        // Listeners are set again on every bind so a recycled row reports its current item, not
        // the one it showed before.
        holder.itemView.setOnClickListener {
            _selectedField.postValue(item)
        }
        holder.delete.setOnClickListener {
            _selectedFieldForDelete.postValue(item)
            // This only removes the row from the shown list; originalList changes only when new
            // data is submitted.
            submitList(currentList.filter { it !== item })
        }
        holder.mark.setOnClickListener {
            // Changes the shared DTO itself, which is the same object in originalList and in
            // filtered lists, so the mark stays after the filter changes.
            item.isSelected = !item.isSelected
            setCheck(holder.mark, item.isSelected)
            _selectedField.postValue(item)
        }
    }

    private inner class LogItemFilter : Filter() {
        /**
         * Matches case-insensitively on a substring of name or description, so "tax" keeps a field
         * named "Sales Tax"; an empty constraint returns originalList unchanged.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            if (constraint.isNotEmpty()) {
                val filteredFields: ArrayList<CustomFieldDto> = ArrayList()
                originalList.forEach { item ->
                    if (item.name.lowercase().contains(constraint.toString().lowercase()) || item.description.lowercase().contains(constraint.toString().lowercase())) {
                        filteredFields.add(item)
                    }
                }
                results.count = filteredFields.size
                results.values = filteredFields
            } else {
                results.count = originalList.size
                results.values = originalList
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The non-empty branch always builds an ArrayList, so its matches always pass this
            // check.
            if (results.values is ArrayList<*>) {
                val filteredFields: ArrayList<CustomFieldDto> =
                    results.values as ArrayList<CustomFieldDto>
                submitList(filteredFields)
            }
        }
    }

    override fun getFilter(): Filter {
        // A new filter is made on each call, but all of them read the same originalList.
        return LogItemFilter()
    }

    class FieldItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)
        var mandatory: TextView = itemView.findViewById(R.id.isMandatory)
        var desc: TextView = itemView.findViewById(R.id.desc)
        var type: TextView = itemView.findViewById(R.id.type)
        var isDefault: TextView = itemView.findViewById(R.id.addbyDefault)
        var delete: ImageView = itemView.findViewById(R.id.delete)
        var mark: ImageView = itemView.findViewById(R.id.mark)
        var entryTarget: TextView = itemView.findViewById(R.id.entryTarget)
        var partyTarget: TextView = itemView.findViewById(R.id.partyTarget)
        var invoiceTarget: TextView = itemView.findViewById(R.id.invoiceTarget)
        var quotationTarget: TextView = itemView.findViewById(R.id.quotationTarget)
        var productTarget: TextView = itemView.findViewById(R.id.productTarget)
        var targetContainer: FlexboxLayout = itemView.findViewById(R.id.targetContainer)
    }

    /**
     * The source keeps the given list while the adapter gets a copy, so removing shown rows leaves
     * the filter's source as it was.
     */
    fun submitListData(res: List<CustomFieldDto>) {
        originalList = res
        submitList(ArrayList(res))
        notifyDataSetChanged()
    }

    /**
     * Shows check_circle when selected and empty_circle otherwise, using the context set in
     * onCreateViewHolder.
     */
    private fun setCheck(check: ImageView, selected: Boolean) {
        check.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                if (selected) R.drawable.check_circle else R.drawable.empty_circle
            )
        )
    }
}
