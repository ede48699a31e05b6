/*
 * Displays a list of devices in a RecyclerView, each row showing the device name and, when known,
 * a formatted last-login time. Callers load data through submitListData, which keeps the full list
 * as the filter source and hands a copy to the ListAdapter's diffing. The Filter from getFilter
 * narrows that full list by a case-insensitive name match and submits the result back to the
 * adapter. Tapping a row publishes that device through selectedField for observers.
 */
package dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.e8.dtos.DeviceDto
import java.util.Locale
import os.DateTimeHelper
import os.pokledlite.R

class DeviceListViewAdapter(
    private var mContext: Context,
    private val dateTimeHelper: DateTimeHelper
) : ListAdapter<DeviceDto, DeviceListViewAdapter.FieldItemHolder>(DIFF_CALLBACK),
    Filterable {


    /**
     * Looks up the two text views once per inflated row, so binding does not search the view tree
     * again.
     */
    class FieldItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.displayName)
        var laslogin: TextView = itemView.findViewById(R.id.lastLogin)

    }

    /**
     * Unfiltered list from the last submitListData call; filtering always starts from it rather
     * than from the rows on screen, so an empty query brings back every device.
     */
    private var originalList: List<DeviceDto> = ArrayList()
    private val _selectedField = MutableLiveData<DeviceDto>()
    /**
     * Read-only view of the last tapped device; because the value is set with postValue, observers
     * receive it on the main thread.
     */
    val selectedField: LiveData<DeviceDto> = _selectedField
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldItemHolder {
        // Replaces the constructor context with the parent's, and that context is the one
        // getString uses in onBindViewHolder.
        mContext = parent.context
        val listItem: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.device_listitem, parent, false)
        return FieldItemHolder(listItem)
    }

    override fun onBindViewHolder(holder: FieldItemHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.name
        // A lastaccess of zero or less clears and hides the last-login text.
        if(item.lastaccess > 0)
        {
            // Builds the localized label, then " : ", then the time formatted by dateTimeHelper.
            holder.laslogin.text = mContext.getString(R.string.last_login)+" : "+  dateTimeHelper.getFormattedLogDateTime(item.lastaccess)
            holder.laslogin.visibility = View.VISIBLE
        }
        else
        {
            holder.laslogin.text = ""
            holder.laslogin.visibility = View.GONE
        }


        // The listener captures the item bound at this moment; when the holder is rebound, a new
        // listener with the new item replaces it.
        holder.itemView.setOnClickListener {

            _selectedField.postValue(item)

        }



    }

    override fun getFilter(): Filter {
        return LogItemFilter()

    }
    fun submitListData(res: List<DeviceDto>)
    {
        originalList = res
        // A new ArrayList is passed, so the list held by the adapter is a separate object from
        // originalList.
        submitList(ArrayList(res))
        notifyDataSetChanged()

    }
    private inner class LogItemFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterResults = FilterResults()
            if (constraint.isNotEmpty()) {
                val filterlist = ArrayList<DeviceDto>()
                for (item in originalList) {
                    // Both sides are lowercased with Locale.ROOT, so the query "TAB" matches a
                    // device named "My Tablet".
                    if (item.name
                            .lowercase(Locale.ROOT)
                            .contains(constraint.toString().lowercase(Locale.ROOT))
                        || item.name.lowercase(Locale.ROOT).contains(
                            constraint.toString().lowercase(Locale.ROOT)
                        )
                    ) {
                        filterlist.add(item)
                    }
                }
                filterResults.count = filterlist.size
                filterResults.values = filterlist

            } else {
                // An empty query returns the full list unchanged.
                filterResults.count = originalList.size
                filterResults.values = originalList
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // A result whose values are not an ArrayList is not submitted, and the list on screen
            // stays as it was.
            if (results.values is java.util.ArrayList<*>) {
                submitList(results.values as ArrayList<DeviceDto>)

            }
        }
    }
    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<DeviceDto> =
            object : DiffUtil.ItemCallback<DeviceDto>() {
                override fun areItemsTheSame(  oldDev: DeviceDto, newDev: DeviceDto,): Boolean {
                    // Two entries count as the same device when their ids are equal.
                    return oldDev.id == newDev.id;

                }

                override fun areContentsTheSame(
                    oldDev: DeviceDto,
                    newDev: DeviceDto
                ): Boolean {
                    // Returning false marks every item matched by id as changed, so each such row
                    // is rebound on every submitted list.
                    return false

                }
            }
    }
}
