/*
 * Shows a dialog that lists stored log entries, either all of them or only those for one entity,
 * read from the ledger database and searchable by their data text. onCreateView reads the entity
 * arguments, builds the adapter, and wires the adapter's selection LiveData and the search box;
 * onViewCreated then loads the logs. Row actions come back from the adapter through selectedLog as
 * a pair of action code and entry. The dialog turns each one into a bottom-sheet event, or into a
 * delete followed by a reload. The adapter keeps the unfiltered list so each search starts from
 * the full set.
 */
package dialogs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.e8.common.PLConstants
import com.e8.common.enums.BottomSheetMenuType
import com.e8.dtos.LedgerEntryDataObject
import com.e8.entities.dbEntities.LogEntry
import com.google.gson.Gson
import fragments.controlpanel.BottomSheetHandleActionEvent
import fragments.onboarding.setClickableSubtext
import java.util.Locale
import os.DateTimeHelper
import os.pokledlite.R
import os.pokledlite.databinding.LogviewDialogBinding

class LogViewDialog : BaseDialogFragment() {
    lateinit var binding: LogviewDialogBinding
    /**
     * Zero means no entity was given, and loadLogs then reads every log instead of filtering by
     * entity.
     */
    private var entityId = 0L
    private var entityType =0
    private lateinit var adapter: LogViewAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the parent container fully transparent, so only this layout's own drawing is
        // visible.
        val parent: View = view.parent as View
        parent.backgroundTintMode = PorterDuff.Mode.CLEAR
        parent.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parent.setBackgroundColor(Color.TRANSPARENT)

        // Runs here, after onCreateView has created the binding and adapter and read the arguments
        // that loadLogs depends on.
        loadLogs(entityId, entityType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated layout is not attached to container, so it is returned as the root view
        // below.
        binding = LogviewDialogBinding.inflate(requireActivity().layoutInflater)
        // getLong returns 0 when the key is absent, which makes loadLogs show all logs;
        // requireArguments throws if the dialog has no argument bundle.
        entityId = requireArguments().getLong("entityid")
        entityType = requireArguments().getInt("entitytype")
        adapter = LogViewAdapter(
            dateTimeHelper = dateTimeHelper,
            gson = gson,
            mContext = requireContext()
        )
        val layoutManager = LinearLayoutManager(context)
        binding.lvLogs.adapter = adapter
        binding.lvLogs.layoutManager = layoutManager

        // first: 1 = open entry, 2 = open party, anything else = delete the log
        adapter.selectedLog.observe(viewLifecycleOwner) { logEntry ->
            when(logEntry.first) {
                // Code 1 is posted by the show link of an Entry log (entitytype 1); the entry id,
                // raw data and log type are passed as strings to the AddEntry sheet.
                1 -> {
                        BottomSheetHandleActionEvent.SendEvent(
                            BottomSheetMenuType.AddEntry,
                            hashMapOf("entryid" to "${logEntry.second.entityid}",
                                "DataLogPayload" to "${logEntry.second.data}",
                                "mode" to "${logEntry.second.logtype}"
                            )
                        )
                }
                // Code 2 is posted by the show link of a Party log (entitytype 2), opening that
                // party by its id.
                2 -> {
                        BottomSheetHandleActionEvent.SendEvent(
                            BottomSheetMenuType.AddParty,
                            hashMapOf(
                                PLConstants.selectedCustomerId to "${logEntry.second.entityid}",
                            )
                        )

                    }

                else -> {
                    // Code 0, posted by a row's delete button, lands here; reloading from the
                    // database removes the row and recomputes the search and empty-state
                    // visibility.
                    ledgerDb.logEntryDao.deleteById(logEntry.second.logid)
                    loadLogs(entityId, entityType)
                }
            }
        }

        binding.searchlogs.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The filter works from the adapter's stored original list, so deleting characters
                // widens the results again.
                adapter.filter.filter(s.toString())
            }

        })

        return binding.root
    }

    private fun loadLogs(entityId: Long, entityType: Int) {
        // Blocks until the query returns; entityId 0 selects all logs, otherwise only logs
        // matching both the entity id and the type.
        val logs =
            if (entityId == 0L) ledgerDb.logEntryDao.getAll()
                .blockingGet() else ledgerDb.logEntryDao.getAllByEntityAndTypeId(entityId, entityType).blockingGet()
        adapter.submitListData(logs)
        // The search box appears only when there are more than ten logs, so 10 logs hide it and 11
        // show it.
        binding.searchlogs.visibility = if (logs.isEmpty() || logs.size<=10) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.notfound.visibility =
            if (logs.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        adapter.notifyDataSetChanged()
    }

    class LogViewAdapter(
        private val dateTimeHelper: DateTimeHelper,
        private val gson: Gson,
        private var mContext: Context

    ) : ListAdapter<LogEntry, LogViewAdapter.LogItemHolder>(DIFF_CALLBACK), Filterable {
        /**
         * Holds an action code and an entry: 0 for delete, or the entry's entitytype when its show
         * link is tapped.
         */
        private val _selectedLog = MutableLiveData<Pair<Int, LogEntry>>()
        /**
         * Unfiltered list set by submitListData; every filter pass starts from it rather than from
         * the list currently shown.
         */
        private var originalList: List<LogEntry> = mutableListOf()
        val selectedLog: LiveData<Pair<Int, LogEntry>> = _selectedLog

        class LogItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var logDate: TextView = itemView.findViewById(R.id.logDate)
            var logTitle: TextView = itemView.findViewById(R.id.logTitle)
            var logDetails: TextView = itemView.findViewById(R.id.logDetails)
            var icon: ImageView = itemView.findViewById(com.hbb20.R.id.icon)
            var delete: ImageView = itemView.findViewById(R.id.delete)
            var showLink: TextView = itemView.findViewById(R.id.showLink)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogItemHolder {
            // Replaces the constructor context with the RecyclerView's context, which
            // onBindViewHolder uses for colour lookups.
            mContext = parent.context
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.log_item, parent, false)
            return LogItemHolder(itemView)
        }

        override fun onBindViewHolder(holder: LogItemHolder, position: Int) {
            val logEntry = getItem(position)
            logEntry.position = position
            holder.logTitle.text = getLogTitle(logEntry)
            holder.logTitle.setTextColor(
                ColorStateList.valueOf(
                    mContext.getColor(
                        when (logEntry.logtype) {
                            3 -> R.color.red
                            else -> R.color.suttleblack
                        }
                    )))
            holder.logDate.text = dateTimeHelper.getFormattedLogDateTime(logEntry.ts)
            // Deleted logs (logtype 3) keep JSON for a LedgerEntryDataObject in data, so only its
            // particulars are shown; other log types show data as stored.
            if(logEntry.logtype==3){
                val ledgerEntryObject = gson.fromJson(logEntry.data, LedgerEntryDataObject::class.java)
                holder.logDetails.text = ledgerEntryObject.particulars
            } else {
                holder.logDetails.text = logEntry.data
            }

            holder.delete.setOnClickListener {
                (_selectedLog.postValue(Pair(0, logEntry)))
            }

            // The link is offered only for Entry (1) and Party (2) logs, which match the two
            // navigation branches in the dialog's observer.
            if (logEntry.entitytype == 1 || logEntry.entitytype == 2) {
                holder.showLink.visibility = View.VISIBLE
                holder.showLink.setClickableSubtext(R.string.show_message, R.string.show_message, R.color.dls_blue){
                    _selectedLog.postValue(Pair(logEntry.entitytype, logEntry))
                }
            }else{
                holder.showLink.visibility = View.GONE
            }

        }

        /**
         * Builds the title from two lookups; for example, logtype 3 and entitytype 1 give "Entry
         * deleted on", and an unknown code becomes an empty word.
         */
        private fun getLogTitle(log: LogEntry): String {
            val action = when (log.logtype) {
                1 -> "created"
                2 -> "edited"
                3 -> "deleted"
                6 -> "changed"
                else -> ""
            }

            val type = when (log.entitytype) {
                1 -> "Entry"
                2 -> "Party"
                3 -> "Invoice"
                4 -> "Report"
                5 -> "Database"
                6 -> "Business"
                else -> ""
            }
            return "$type $action on"
        }


        companion object {
            private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LogEntry>() {
                override fun areItemsTheSame(
                    oldItem: LogEntry,
                    newItem: LogEntry
                ) = oldItem.logid == newItem.logid

                // Returning false makes DiffUtil treat each item kept under the same logid as
                // changed, so every submitList rebinds those rows.
                override fun areContentsTheSame(
                    oldItem: LogEntry,
                    newItem: LogEntry
                ) = false
            }
        }

        override fun getFilter(): Filter {
            return LogItemFilter()
        }

        private inner class LogItemFilter : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filterResults = FilterResults()
                // Matching is a case-insensitive substring test on data, so "abc" matches "xABCy";
                // entries with null data never match, and an empty query returns the full original
                // list.
                if (constraint.isNotEmpty()) {
                    val filteredLogs = originalList.filter {
                        it.data?.lowercase(Locale.ROOT)?.contains(constraint.toString().lowercase(Locale.ROOT)) == true
                    } as ArrayList<LogEntry>
                    filterResults.count = filteredLogs.size
                    filterResults.values = filteredLogs
                } else {
                    filterResults.count = originalList.size
                    filterResults.values = originalList
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                if (results.values is ArrayList<*>) {
                    submitList(results.values as ArrayList<LogEntry>)
                }
            }

        }

        /**
         * Stores the list as the filter source and submits a separate ArrayList copy, so the
         * displayed list is a different instance from originalList.
         */
        fun submitListData(res: List<LogEntry>) {
            originalList = res
            submitList(ArrayList(res))
        }
    }
}
