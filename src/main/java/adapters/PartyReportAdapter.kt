/*
 * Lists parties with their balance, debit, credit and interest totals, and lets each row ask for a
 * report. submitListData keeps the full list for the name filter and hands a copy to ListAdapter,
 * whose diff callback matches rows by customerid. The filter rebuilds its result from that kept
 * list, so it finds nothing until submitListData has run. Pressing PDF or Excel posts the party,
 * its chosen report type and the format to reportActionLivedata for whoever observes it.
 */
package adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.e8.common.enums.AdvanceReportType
import com.e8.common.enums.ReportFormatType

import data.HttpHelper
import data.SharedPermissionHelper

import entity.CustomerLedgerWithDetails

import fragments.controlpanel.PartyReportTypeSelectionFragment

import java.util.Locale

import os.AppSettingsHelper
import os.NumberFormatHelper
import os.pokledlite.R
import os.pokledlite.databinding.SummaryChildlistBinding

/**
 * Parties with their totals for the party report tab. Each row picks a report type (full report
 * until another is chosen) and asks for it as PDF or Excel through reportActionLivedata.
 */
class PartyReportAdapter(
    private val numberFormatHelper: NumberFormatHelper,
    private val appSettingsHelper: AppSettingsHelper,
    private val sharedPermissionHelper: SharedPermissionHelper,
    private val httpHelper: HttpHelper,
    private val fragmentManager: FragmentManager
) : ListAdapter<CustomerLedgerWithDetails, PartyReportAdapter.PartyReportHolder>(object :
    DiffUtil.ItemCallback<CustomerLedgerWithDetails>() {
    /**
     * The same customerid means the same party, so a changed total updates that row in place
     * instead of replacing it.
     */
    override fun areItemsTheSame(oldItem: CustomerLedgerWithDetails, newItem: CustomerLedgerWithDetails): Boolean {
        return oldItem.customerid == newItem.customerid
    }

    /**
     * Only these fields count here: a change to any other field alone leaves the row as it was
     * already bound.
     */
    override fun areContentsTheSame(oldItem: CustomerLedgerWithDetails, newItem: CustomerLedgerWithDetails): Boolean {
        return oldItem.balance == newItem.balance && oldItem.fullname == newItem.fullname &&
            oldItem.debitTotal == newItem.debitTotal && oldItem.creditTotal == newItem.creditTotal &&
            oldItem.debitcount == newItem.debitcount && oldItem.creditcount == newItem.creditcount &&
            oldItem.interest == newItem.interest && oldItem.iobcount == newItem.iobcount &&
            oldItem.profile_pic == newItem.profile_pic
    }
}), Filterable {

    // The unfiltered list from the last submitListData call. The filter searches this list rather
    // than the rows on screen, so narrowing the text and then widening it brings parties back.
    private var originalList: List<CustomerLedgerWithDetails> = listOf()
    /**
     * The report type picked per party; parties not in it get the full report.
     */
    private val selectedTypes = HashMap<Long, AdvanceReportType>()
    // A LiveData keeps its last value, so an observer added later is handed the last request as
    // soon as it becomes active.
    private val _reportActionLivedata =
        MutableLiveData<Pair<CustomerLedgerWithDetails, Pair<AdvanceReportType, ReportFormatType>>>()
    val reportActionLivedata: LiveData<Pair<CustomerLedgerWithDetails, Pair<AdvanceReportType, ReportFormatType>>> =
        _reportActionLivedata

    // The ArrayList copy gives ListAdapter a new list instance on each call, because ListAdapter
    // ignores a second submit of the same instance.
    fun submitListData(parties: List<CustomerLedgerWithDetails>) {
        originalList = parties
        submitList(ArrayList(parties))
    }

    class PartyReportHolder(val binding: SummaryChildlistBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartyReportHolder {
        return PartyReportHolder(SummaryChildlistBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    // Listeners are set again on every bind and capture this position's item, so a recycled row
    // does not send the party it showed before.
    override fun onBindViewHolder(holder: PartyReportHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        val context = binding.root.context

        binding.partyName.text = item.fullname
        binding.balance.text = numberFormatHelper.getFormattedAmountWithSymbol(item.balance)
        binding.debits.text = numberFormatHelper.getFormattedAmountWithSymbol(item.debitTotal)
        binding.credits.text = numberFormatHelper.getFormattedAmountWithSymbol(item.creditTotal)
        binding.debitscount.text = item.debitcount.toString()
        binding.creditcount.text = item.creditcount.toString()
        binding.iobValue.text = numberFormatHelper.getFormattedAmountWithSymbol(item.interest)
        binding.iobCount.text = item.iobcount.toString()

        if (!TextUtils.isEmpty(item.profile_pic)) {
            // Party photos are served with the user's id and pin, like in the party list.
            val glideUrl = GlideUrl(httpHelper.remoteBaseUrl + "content/PartyImages/" + item.profile_pic) {
                mapOf(
                    Pair("uid", appSettingsHelper.userID),
                    Pair("pin", appSettingsHelper.pin)
                )
            }
            // A failed download shows persondiabled, and DiskCacheStrategy.ALL keeps both the
            // downloaded image and the resized one on disk.
            Glide.with(context)
                .load(glideUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.persondiabled)
                .into(binding.profilepic)
        } else {
            // Set explicitly so that a recycled row does not keep the previous party's photo.
            binding.profilepic.setImageResource(R.drawable.persondiabled)
        }

        // Looked up by customerid, so a choice stays with its party across scrolling and
        // filtering.
        val reportType = selectedTypes[item.customerid] ?: AdvanceReportType.fullbalancebycategory_party
        binding.ctaSelectReportType.text = context.getString(reportTitle(reportType))

        // The single reports permission allows or blocks every report of a party.
        val isViewAllowed = sharedPermissionHelper.isViewAllowed("reports")
        binding.ctaSelectReportType.isEnabled = isViewAllowed
        binding.pdfReport.isEnabled = isViewAllowed
        binding.excelReport.isEnabled = isViewAllowed

        // Tapping the header shows reportDetails or hides it again.
        binding.reportHolder.setOnClickListener {
            binding.reportDetails.visibility =
                if (binding.reportDetails.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.ctaSelectReportType.setOnClickListener {
            // The picker hands the chosen type back through this lambda, which stores it for the
            // party and updates the label of this row. PRTS is the fragment tag.
            PartyReportTypeSelectionFragment { type ->
                selectedTypes[item.customerid] = type
                binding.ctaSelectReportType.text = context.getString(reportTitle(type))
            }.show(fragmentManager, "PRTS")
        }
        binding.pdfReport.setOnClickListener {
            // setValue has to run on the main thread, where click listeners run. The type is read
            // at click time, so a choice made after binding is used.
            _reportActionLivedata.value = Pair(item, Pair(selectedType(item), ReportFormatType.PDF))
        }
        binding.excelReport.setOnClickListener {
            _reportActionLivedata.value = Pair(item, Pair(selectedType(item), ReportFormatType.EXCEL))
        }
    }

    private fun selectedType(item: CustomerLedgerWithDetails) =
        selectedTypes[item.customerid] ?: AdvanceReportType.fullbalancebycategory_party

    // Six single-party types get titles of their own. Any other type, the default full balance
    // type included, is labelled as the full report.
    private fun reportTitle(type: AdvanceReportType): Int = when (type) {
        AdvanceReportType.dailycreditbalanceforsingleparty -> R.string.advrpt_hdr_title_dailycredit
        AdvanceReportType.dailydebitbalanceforsingleparty -> R.string.advrpt_hdr_title_dailydebit
        AdvanceReportType.dailysummarybalanceforsingleparty -> R.string.advrpt_hdr_title_dailyfull
        AdvanceReportType.monthlycreditbalanceforsingleparty -> R.string.advrpt_hdr_title_monthlycredit
        AdvanceReportType.monthlydebitbalanceforsingleparty -> R.string.advrpt_hdr_title_monthlydebit
        AdvanceReportType.monthlysummarybalanceforsingleparty -> R.string.advrpt_hdr_title_monthlyfull
        else -> R.string.full_report
    }

    // Each call returns a new Filter that reads originalList and shows its result through
    // submitList.
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matches the party name; an empty text shows every party again.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Both the search text and each name are lowercased with the device locale, so
                // case is ignored: "SHOP" finds "Corner Shop" and "shop 2".
                val text = constraint?.toString()?.lowercase(Locale.getDefault()) ?: ""
                // Filter runs this on a worker thread, so it builds new lists and does not touch
                // the adapter.
                val list = if (text.isEmpty()) ArrayList(originalList)
                else ArrayList(originalList.filter { it.fullname.lowercase(Locale.getDefault()).contains(text) })
                return FilterResults().apply {
                    values = list
                    count = list.size
                }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // publishResults runs on the main thread, and submitList then diffs the result
                // against the rows on screen using the callback above.
                submitList(results.values as List<CustomerLedgerWithDetails>)
            }
        }
    }
}
