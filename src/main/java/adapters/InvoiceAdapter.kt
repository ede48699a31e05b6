/*
 * Binds invoices with their customers into RecyclerView rows and turns taps into LiveData events:
 * a row tap, a status-chip tap and a selection-mark tap each post the tapped item. The status
 * chip, reminder icon and customer name come from getMetadata, while the receipt icon, number,
 * date and amount come from the item itself. Selection state lives in each item's isSelected flag,
 * which setSelectionMode and clearSelectionMode reset before rebinding every row. A filter narrows
 * originalList by invoice number or customer name, and DIFF_CALLBACK matches rows by invid.
 */
package adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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
import com.google.android.material.chip.Chip
import entity.InvoiceWithCustomer
import java.util.ArrayList
import java.util.Locale
import kotlin.Pair
import os.DateTimeHelper
import os.NumberFormatHelper
import os.OneTimeEvent
import os.getMetadata
import os.pokledlite.R

class InvoiceAdapter(private val dateTimeHelper : DateTimeHelper, private val numberFormatHelper: NumberFormatHelper, private var mContext: Context) : ListAdapter<InvoiceWithCustomer,InvoiceAdapter.InvoiceItemHolder>(DIFF_CALLBACK), Filterable {
    /**
     * Read at every bind to show or hide the mark; changed only through setSelectionMode and
     * clearSelectionMode, which rebind all rows.
     */
    var selectionMode = false
    class InvoiceItemHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        var invoiceDate: TextView = itemView.findViewById(R.id.tv_invoice_date)
        var mark: ImageView = itemView.findViewById(R.id.mark)
        var invoiceNumber: TextView = itemView.findViewById(R.id.invNumber)
        var invoiceCustomer: TextView = itemView.findViewById(R.id.invCustomer)
        var amount: TextView = itemView.findViewById(R.id.amount)
        var invReceipt: ImageView = itemView.findViewById(R.id.invReceipt)
        var reminderPresent: ImageView = itemView.findViewById(R.id.reminderEnabled)
        var paid : Chip = itemView.findViewById((R.id.invoicepaymentstatus))
    }

    /**
     * Row-tap, chip-tap and PDF events are wrapped in OneTimeEvent and exposed read-only further
     * down as selectedInvoice, invoicePaid and viewPdf.
     */
    private val _paidLiveData =  MutableLiveData<OneTimeEvent<InvoiceWithCustomer>>()
    private val _selectedInvoiceLiveData =  MutableLiveData<OneTimeEvent<InvoiceWithCustomer>>()
    private val _viewPdfLiveData =  MutableLiveData<OneTimeEvent<InvoiceWithCustomer>>()
    /**
     * Selection changes are posted as a plain Pair of item and new flag, so a newly attached
     * observer receives the last pair again.
     */
    private var _selectEvent =  MutableLiveData<Pair<InvoiceWithCustomer,Boolean>>()
    val selectEvent : LiveData<Pair<InvoiceWithCustomer,Boolean>> = _selectEvent
    private var originalList: List<InvoiceWithCustomer> = ArrayList()
    var green = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.dls_accent2))
    var red = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.dls_danger_small_text))
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceItemHolder {
        // Replaces the constructor context, so later colour and drawable lookups in
        // onBindViewHolder and setCheck use the RecyclerView's context.
        mContext=parent.context
        val invoiceListItem= LayoutInflater.from(parent.context).inflate(R.layout.invoice_item,parent,false)
        return InvoiceItemHolder(invoiceListItem)
    }
    override fun onBindViewHolder(holder: InvoiceItemHolder, position: Int) {
        val item = getItem(position)
        val metaData = item.getMetadata()
        // Both branches set the chip and the reminder icon in full, because a recycled holder
        // would otherwise keep the previous invoice's status.
        if(metaData!=null) {
            holder.paid.setChipStrokeColorResource(if (metaData.isIspaid) R.color.dls_accent2 else R.color.darkred)
            holder.paid.setTextColor( ContextCompat.getColor(mContext,if (metaData.isIspaid) R.color.dls_accent2 else R.color.darkred))
            // Type 0 items show paid or not paid; any other item type shows a status chosen by
            // metaData.type, e.g. item type 1 with metaData.type 2 shows the rejected text in dark
            // red.
            if(item.type == 0L) {
                holder.paid.setText(if (metaData.isIspaid) R.string.ui_paid else R.string.ui_notpaid)
            } else {
                when(metaData.type) {
                    0-> {
                        holder.paid.setText(R.string.q_ready)
                        holder.paid.setChipStrokeColorResource(R.color.dls_secondary4)
                        holder.paid.setTextColor(ContextCompat.getColor(mContext,R.color.suttleblack))
                    }
                    1-> {
                        holder.paid.setText(R.string.accepted)
                        holder.paid.setChipStrokeColorResource(R.color.dls_accent2)
                        holder.paid.setTextColor(ContextCompat.getColor(mContext,R.color.dls_accent2))
                    }
                    2-> {
                        holder.paid.setText(R.string.rejected)
                        holder.paid.setChipStrokeColorResource(R.color.darkred)
                        holder.paid.setTextColor(ContextCompat.getColor(mContext,R.color.darkred))
                    }
                    else->{
                        // Unknown status codes blank the text but keep the stroke and text colours
                        // set from isIspaid above.
                        holder.paid.text=""
                    }
                }
            }
            holder.reminderPresent.visibility = if(metaData.hasReminder) VISIBLE else GONE
        } else {
            // No metadata shows the layout's own "not paid" text, as on a freshly inflated row.
            holder.paid.setText(R.string.ui_notpaid)
            holder.paid.setChipStrokeColorResource(R.color.darkred)
            holder.paid.setTextColor(ContextCompat.getColor(mContext,R.color.darkred))
            holder.reminderPresent.visibility = GONE
        }
        holder.mark.visibility = if(selectionMode) VISIBLE else GONE
        holder.invReceipt.visibility = if(item.receipt == null) GONE else VISIBLE
        holder.invoiceNumber.text = item.details
        holder.invoiceDate.text = dateTimeHelper.GetFormattedDate(item.invoice_date)
        // Without metadata the customer text becomes null, which empties the recycled view.
        holder.invoiceCustomer.text = metaData?.customer?.fullName
        holder.amount.text = numberFormatHelper.getFormattedAmountWithoutSymbol( item.amount)

        // Listeners are set again at each bind so they capture this position's item rather than
        // the one the recycled holder showed before.
        holder.itemView.setOnClickListener {
            _selectedInvoiceLiveData.postValue(OneTimeEvent(item))
        }
        holder.paid.setOnClickListener{
            _paidLiveData.postValue(OneTimeEvent(item))
        }
        holder.mark.setOnClickListener{
            // Toggle the selection of this invoice
            item.isSelected = !item.isSelected
            // The image changes here directly instead of through a rebind; because the flag is
            // stored on the item, the setCheck call below shows the same state on later binds.
            setCheck(holder.mark,item.isSelected)
            _selectEvent.postValue(Pair(item,item.isSelected))
        }
        setCheck(holder.mark,item.isSelected)
    }

    private inner class InvoiceFilter : Filter(){
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val res = FilterResults()
            if(constraint.isNotEmpty()) {
                val filteredList = arrayListOf<InvoiceWithCustomer>()
                // Each pass searches originalList, not the current list; the else-if adds a row
                // once even when both its number and its customer name match, e.g. "acme" against
                // details "ACME-12" and customer "Acme Ltd".
                for (row in originalList) {
                    //Check Invoice Number, then customer name
                    if (row.details?.lowercase(Locale.getDefault())?.contains(constraint.toString().lowercase(Locale.getDefault())) == true) {
                        filteredList.add(row)
                    } else if (row.customerName?.lowercase(Locale.getDefault())?.contains(constraint.toString().lowercase(Locale.getDefault())) == true) {
                        filteredList.add(row)
                    }
                }
                res.count = filteredList.size
                res.values = filteredList
            }else{
                // An empty constraint returns originalList itself, which publishResults submits
                // only when it is an ArrayList.
                res.count = originalList.size
                res.values = originalList
            }
            return res
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            val filtered = results.values
            // Other values types are ignored and the displayed list stays as it was; the cast is
            // unchecked.
            if (filtered is ArrayList<*>) {
                submitList(filtered as ArrayList<InvoiceWithCustomer>)
            }
        }
    }
    override fun getFilter(): Filter {
        return InvoiceFilter()
    }
    fun submitListData(res : List<InvoiceWithCustomer>) {
        // Kept as the source for every filter pass; submitting a fresh ArrayList lets ListAdapter
        // diff it, since it skips a list instance it already holds.
        originalList = res
        submitList(ArrayList(res))
    }

    private fun setCheck(check: ImageView, selected: Boolean){
        check.setImageDrawable(
            ContextCompat.getDrawable(
                mContext, if(selected) R.drawable.check_circle else R.drawable.empty_circle)
        )

    }

    /**
     * Only items in currentList are reset; items hidden by an active filter keep their isSelected
     * flag.
     */
    fun setSelectionMode(){
        selectionMode=true
        currentList.iterator().forEach {
            it.isSelected = false
        }
        // selectionMode is not part of any item, so a full rebind is what updates every row's mark
        // visibility and check image.
        notifyDataSetChanged()
    }
    fun clearSelectionMode(){
        selectionMode=false
        currentList.iterator().forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }
    val selectedInvoice : LiveData<OneTimeEvent<InvoiceWithCustomer>> =_selectedInvoiceLiveData
    val invoicePaid : LiveData<OneTimeEvent<InvoiceWithCustomer>> =_paidLiveData
    val viewPdf : LiveData<OneTimeEvent<InvoiceWithCustomer>> =_viewPdfLiveData

    companion object {
        /**
         * Rows count as the same invoice when invid matches; whether a matched row needs rebinding
         * is left to IsSame.
         */
        private  val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InvoiceWithCustomer>() {
            override fun areItemsTheSame(oldItem: InvoiceWithCustomer, newItem: InvoiceWithCustomer): Boolean {
                return oldItem.invid == newItem.invid
            }

            override fun areContentsTheSame(oldItem: InvoiceWithCustomer, newItem: InvoiceWithCustomer): Boolean {
                return oldItem.IsSame(newItem)
            }
        }
    }

}
