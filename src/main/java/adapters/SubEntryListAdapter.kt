/*
 * Shows sub-ledger entries with date, particulars, a debit or credit amount, the balance's
 * magnitude and an optional payment icon. A check icon for picking entries is visible in delete
 * mode. Selection lives on each DTO's isSelected flag, which is toggled in place, and each toggle
 * is posted on selectEvent as an (id, selected) pair. setDeleteMode flips the mode and rebinds
 * every row, while submitData hands ListAdapter a fresh copy of the list.
 */
package adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.e8.dtos.SubLedgerEntryDto
import kotlin.math.abs
import os.AppSettingsHelper
import os.DateTimeHelper
import os.NumberFormatHelper
import os.pokledlite.R

class SubEntryListAdapter(
    var dateTimeHelper: DateTimeHelper,
    var context: Context,
    var numberFormatHelper: NumberFormatHelper,
    var appSettingsHelper: AppSettingsHelper
) :
    ListAdapter<SubLedgerEntryDto, SubEntryListAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<SubLedgerEntryDto>() {
            /**
             * Returning false means DiffUtil never pairs an old entry with a new one, so each
             * submitted list replaces every row instead of updating rows in place.
             */
            override fun areItemsTheSame(
                oldItem: SubLedgerEntryDto,
                newItem: SubLedgerEntryDto
            ): Boolean {
                return false
            }

            override fun areContentsTheSame(
                oldItem: SubLedgerEntryDto,
                newItem: SubLedgerEntryDto
            ): Boolean {
                return false
            }
        }
    ) {

    private var deleteMode = false

    private val _selectEvent = MutableLiveData<Pair<Long, Boolean>>()
    val selectEvent: LiveData<Pair<Long, Boolean>> get() = _selectEvent

    fun submitData(res: List<SubLedgerEntryDto>) {
        submitList(ArrayList(res))
    }

    // notifyDataSetChanged rebinds all rows, so each check icon re-evaluates its visibility for
    // the new mode.
    fun setDeleteMode(mode: Boolean) {
        deleteMode = mode;
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.sub_ledger_entry_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.particulars.text = item.particulars
        holder.date.text = dateTimeHelper.GetFormattedDate(item.entrydate)
        // abs drops the sign, so a balance of -250 and one of 250 display alike.
        holder.balance.text = numberFormatHelper.getFormattedAmountWithoutSymbol(abs(item.balance))
        // Type 0 fills the debit column and type 1 fills the credit column, with the other column
        // cleared. Any other type leaves both columns blank.
        holder.damount.text =
            if (item.type == 0) numberFormatHelper.getFormattedAmountWithoutSymbol(item.amount) else ""
        holder.camount.text =
            if (item.type == 1) numberFormatHelper.getFormattedAmountWithoutSymbol(item.amount) else ""

        // The check icon appears only in delete mode and never for entries whose metadata is "oe".
        // Its drawable is still set from isSelected, so a recycled view shows this entry's state.
        holder.delete.visibility =
            if (deleteMode && item.metadata != "oe") View.VISIBLE else View.GONE
        setCheck(holder.delete, item.isSelected)

        // Payment icon
        holder.paymentIcon.visibility = if (item.pid > 0) View.VISIBLE else View.GONE
        // Type 0 tints the payment icon red, and every other type tints it green.
        holder.paymentIcon.imageTintList = ContextCompat.getColorStateList(
            context,
            if (item.type == 0) R.color.red else R.color.green
        )

        // "oe" entries get their own background tint whatever their type, while the rest are
        // tinted by type 0 versus anything else.
        if (item.metadata == "oe") {
            holder.itemView.backgroundTintList =
                ColorStateList.valueOf(context.getColor(R.color.dls_secondary3))
        } else {
            // Background color by type
            val bgColor =
                ColorStateList.valueOf(context.getColor(if (item.type == 0) R.color.sedlist else R.color.seclist))
            holder.itemView.backgroundTintList = bgColor
        }

        // Toggle selection via the check icon
        holder.delete.setOnClickListener {
            item.isSelected = !item.isSelected
            setCheck(holder.delete, item.isSelected)
            _selectEvent.postValue(Pair(item.id, item.isSelected))
        }

    }

    // Swaps the icon between the filled check and the empty circle.
    private fun setCheck(check: ImageView, selected: Boolean) {
        check.apply {
            this.setImageDrawable(
                ContextCompat.getDrawable(
                    this@SubEntryListAdapter.context,
                    if (selected) R.drawable.check_circle else R.drawable.empty_circle
                )
            )
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var particulars: TextView = itemView.findViewById(R.id.txtParticulars)
        var date: TextView = itemView.findViewById(R.id.txtDate)
        var damount: TextView = itemView.findViewById(R.id.txtDebitAmount)
        var camount: TextView = itemView.findViewById(R.id.txtCreditAmount)
        var balance: TextView = itemView.findViewById(R.id.txtBalance)
        var delete: ImageView = itemView.findViewById(R.id.ivDelete)
        var paymentIcon: ImageView = itemView.findViewById(R.id.payment)
    }

    companion object {
        private const val TAG = "SharedUserListAdapter"
    }
}
