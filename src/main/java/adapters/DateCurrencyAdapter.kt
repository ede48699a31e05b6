/*
 * Shows a list of strings in a RecyclerView, reports a tapped string through selectedValueLiveData
 * and narrows the rows with a case-insensitive substring filter. submitData keeps the full list in
 * originalList and hands ListAdapter a copy. Every filter pass searches originalList, so typing
 * after a narrower query still finds rows that query hid.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import os.pokledlite.R

class DateCurrencyAdapter : ListAdapter<String, DateCurrencyAdapter.FormatViewHolder>(FormatDiff()),Filterable {
    class FormatViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var content: TextView = itemView.findViewById(R.id.txtContent)
    }

    /**
     * Holds the last tapped string; postValue delivers it to observers on the main thread.
     */
    val selectedValueLiveData = MutableLiveData<String>()
    var originalList: List<String> = emptyList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormatViewHolder {
        val formatView = LayoutInflater.from(parent.context).inflate(R.layout.currency_list,parent,false)
        return FormatViewHolder(formatView)
    }

    override fun onBindViewHolder(holder: FormatViewHolder, position: Int) {
        val item = getItem(position)
        holder.content.text = item
        holder.itemView.setOnClickListener {
            selectedValueLiveData.postValue(item)
        }
    }

    override fun getItemCount() = currentList.size

    fun submitData(list: List<String>){
        // Kept unfiltered as the source for every search; the copied ArrayList also means
        // ListAdapter never holds the caller's own list instance.
        originalList = list
        submitList(ArrayList(list))
    }

    private inner class DataFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val res = FilterResults()
            // Both sides are lowercased before the contains check, so a constraint of "us" matches
            // a row "USD" as well as "usd".
            if (constraint.isNotEmpty()) {
                val filteredList = ArrayList<String>()

                for (row in originalList) {
                    //Check Format Name
                    if (row.lowercase().contains(constraint.toString().lowercase())) filteredList.add(row)
                }
                res.count = filteredList.size
                res.values = filteredList
            }else{
                res.count = originalList.size
                res.values = originalList
            }
            return res
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            val filtered = results.values
            // Only an ArrayList result is submitted; any other values type leaves the displayed
            // list unchanged.
            if (filtered is ArrayList<*>) {
                submitList(filtered as ArrayList<String>)
            }
        }
    }

    override fun getFilter(): Filter {
        return DataFilter()
    }
}
