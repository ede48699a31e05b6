/*
 * Shows saved user reports in a RecyclerView list, filters them by name and reports row actions to
 * observers. `submitData` stores the full list in `originalList` and submits a copy to the list
 * differ. The inner filter reads `originalList` to build matches and hands the result back through
 * `submitList`, so `submitData` must run before any filtering. Share, delete and row taps each
 * post a `SavedReportMessage`, wrapped as a one-time event, on `reportCta`.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.e8.common.enums.AdvanceReportType
import com.e8.common.enums.ReportOperationType
import com.e8.dtos.eventmessages.SavedReportMessage
import com.e8.entities.dbEntities.UserReports

import java.util.Locale

import os.DateTimeHelper
import os.FileHelper
import os.Helper
import os.OneTimeEvent
import os.asEvent
import os.pokledlite.R

class SavedReportsAdapter(
    private val context: Context,
    private val dateTimeHelper: DateTimeHelper,
    private val fileHelper: FileHelper,
    val helper: Helper
) : ListAdapter<UserReports, SavedReportsAdapter.SavedReportHolder>(object :
    DiffUtil.ItemCallback<UserReports>() {
    override fun areItemsTheSame(oldItem: UserReports, newItem: UserReports): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Contents are judged by id alone, so an item whose other fields change under the same id is
     * not rebound by the diff.
     */
    override fun areContentsTheSame(oldItem: UserReports, newItem: UserReports): Boolean {
        return oldItem.id == newItem.id
    }
}), Filterable {

    // Full unfiltered list that the filter searches; it stays null until `submitData` is called.
    var originalList: List<UserReports>? = null
    var _filter: SummaryPartyFilter? = SummaryPartyFilter()
    // Row actions arrive through `postValue`, so posting from any thread is allowed and delivery
    // happens on the main thread.
    private val _reportCta = MutableLiveData<OneTimeEvent<SavedReportMessage>>()
    val reportCta: LiveData<OneTimeEvent<SavedReportMessage>> = _reportCta

    fun submitData(res: List<UserReports>) {
        originalList = res
        // A new ArrayList is submitted, so the differ holds a list separate from `originalList`.
        submitList(ArrayList(res))
    }

    class SavedReportHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtDate: TextView = itemView.findViewById(R.id.txtDate)
        var txtFileName: TextView = itemView.findViewById(R.id.txtFileName)
        var imgType: ImageView = itemView.findViewById(R.id.imgReportType)
        var txtFilter: TextView = itemView.findViewById(R.id.txtfilter)
        var imgShare: ImageView = itemView.findViewById(R.id.btnShare)
        var imgDel: ImageView = itemView.findViewById(R.id.btnDelete)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedReportHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.saved_reports_list_layout, parent, false)
        return SavedReportHolder(itemView)
    }

    override fun onBindViewHolder(holder: SavedReportHolder, position: Int) {
        val currentItem = getItem(position)
        // Only an exact, case-sensitive "PDF" selects the PDF icon; any other format shows the
        // Excel icon.
        val imgType =
            if (currentItem.formatType == "PDF") R.drawable.ic_pdf else R.drawable.excel

        holder.txtDate.text = dateTimeHelper.getFormattedDate(currentItem.createdDate)
        holder.txtFileName.text = currentItem.name
        holder.txtFilter.text =
            helper.getReportTitle(AdvanceReportType.values().getOrNull(currentItem.reportType))
        holder.imgType.setImageDrawable(context.getDrawable(imgType))
        // Each listener captures the item bound at this moment, so the message carries that row's
        // report.
        holder.imgShare.setOnClickListener {
            _reportCta.postValue(SavedReportMessage().apply {
                reportOperationType = ReportOperationType.SHARE
                userReports = currentItem
            }.asEvent())
        }
        holder.imgDel.setOnClickListener {
            _reportCta.postValue(SavedReportMessage().apply {
                reportOperationType = ReportOperationType.DELETE
                userReports = currentItem
            }.asEvent())
        }
        holder.itemView.setOnClickListener {
            _reportCta.postValue(SavedReportMessage().apply {
                reportOperationType = ReportOperationType.OPEN
                userReports = currentItem
            }.asEvent())
        }
    }


    // Ids are positions, so an item's id changes whenever it moves in the list.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getFilter(): Filter {
        if (_filter == null) {
            // A null `_filter` is replaced by a fresh filter on each call rather than stored.
            return SummaryPartyFilter()
        }
        return _filter!!
    }

    inner class SummaryPartyFilter : Filter() {

        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList: MutableList<UserReports>


            val results = FilterResults()

            // Matching is a case-insensitive substring test on `name` with `Locale.ROOT`; for
            // example, constraint "Sales" matches "q1 sales.pdf". Items with a null name never
            // match.
            if (constraint.isNotEmpty() == true) {
                filteredList = ArrayList<UserReports>()
                for (item in originalList!!) {
                    if (item.name?.lowercase(Locale.ROOT)
                            ?.contains(constraint.toString().lowercase(Locale.ROOT)) == true
                    ) {
                        filteredList.add(item)
                    }
                }
                results.count = filteredList.size
                results.values = filteredList
            } else {
                // An empty constraint yields the whole original list.
                results.count = originalList!!.size
                results.values = originalList
            }

            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Only ArrayList values are submitted; the matching path always builds one, while the
            // empty-constraint path passes `originalList` unchanged.
            if (results.values is ArrayList<*>)
                submitList((results.values as ArrayList<UserReports>))
        }
    }

}
