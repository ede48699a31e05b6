/*
 * Shows staged ledger entries in a RecyclerView and reports row selection and receipt taps to
 * observers through LiveData. Callers hand over data with submitData, which stores the
 * business-name pairs before submitting a copy of the list, so rows bound from the new list can
 * look up names. ListAdapter diffs the entries on a background thread, then onBindViewHolder fills
 * each row. Selection state lives on the entries themselves (isSelected), and both a row tap and
 * selectAll change it in place. Each change then posts selectEvent, and a receipt tap posts the
 * tapped entry on selectPayload.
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
import com.e8.common.PLConstants
import com.e8.entities.dbEntities.LedgerEntryStaged
import os.AppSettingsHelper
import os.DateTimeHelper
import os.DeviceMetadataHelper
import os.FileHelper
import os.pokledlite.R
import kotlin.math.abs

class SharedEntryListAdapter (var dateTimeHelper: DateTimeHelper,
                          var context:Context, var fileHelper: FileHelper,
                          var appSettingsHelper: AppSettingsHelper,
                          var deviceMetadataHelper: DeviceMetadataHelper): ListAdapter<LedgerEntryStaged,SharedEntryListAdapter.ViewHolder>(object:
    DiffUtil.ItemCallback<LedgerEntryStaged>() {
    /**
     * Rows are matched by id alone, so an entry whose id is unchanged is moved or updated rather
     * than removed and re-added.
     */
    override fun areItemsTheSame(
        oldItem: LedgerEntryStaged,
        newItem: LedgerEntryStaged
    ): Boolean {
        return  oldItem.id == newItem.id
    }

    /**
     * Only the ts field is compared, so two entries with the same ts count as unchanged even if
     * other fields differ, and their rows are not rebound.
     */
    override fun areContentsTheSame(
        oldItem: LedgerEntryStaged,
        newItem: LedgerEntryStaged
    ): Boolean {
        return oldItem.ts == newItem.ts
    }
})  {



    // Holds pairs of business id and display name, set by submitData; null until then, which
    // leaves every business name blank.
    private var allBusinessNames:List<Pair<String,String>>? = null

    //raise a select event
    private val _selectEvent = MutableLiveData<Boolean> ()
    val selectEvent: LiveData<Boolean> = _selectEvent
    //raise a ledger payload event
    private val _selectPayload = MutableLiveData<LedgerEntryStaged> ()
    val selectPayload : LiveData<LedgerEntryStaged> = _selectPayload


    companion object {
        private const val TAG = "SharedUserListAdapter"
    }



    // The names are stored first so that rows bound from the new list can find them. Copying into
    // a new ArrayList gives submitList a new list instance, since ListAdapter ignores a resubmit
    // of the same instance.
    fun submitData(res: List<LedgerEntryStaged>,businessNames:List<Pair<String,String>>?) {
        allBusinessNames = businessNames
        submitList(ArrayList(res))

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var particulars: TextView = itemView.findViewById(R.id.txtParticulars)
        var category: TextView = itemView.findViewById(R.id.category)
        var username: TextView = itemView.findViewById(R.id.userName)
        var amount: TextView = itemView.findViewById(R.id.txtBalance)
        var txType: TextView = itemView.findViewById(R.id.txType)
        var operation: TextView = itemView.findViewById(R.id.operation)
        var select: ImageView = itemView.findViewById(R.id.chkSelect)
        var receipt: ImageView = itemView.findViewById(R.id.receipt)
        var buName: TextView = itemView.findViewById(R.id.businessName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.shared_entry_listitem, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: SharedEntryListAdapter.ViewHolder, position: Int) {

        val item = getItem(position)
        holder.particulars.text = item.particulars
        holder.category.text = "${item.accountname} - ${item.customername}"
        holder.username.text = item.creatorid
        with(holder.txType) {
            // Type 0 is shown as a red debit; every other value, not just 1, is shown as a green
            // credit.
            if (item.type == 0) {
                text =  context.getString(R.string.ui_debit)
                setTextColor(context.getColor(R.color.red))
            } else {

                text =  context.getString(R.string.ui_credit)
                setTextColor(context.getColor(R.color.green))
            }
        }
        with(holder.operation) {
            if (item.operation == PLConstants.OP_NEW) {
                text =  context.getString(R.string.op_insert)
                setTextColor(context.getColor(R.color.dls_blue))
            } else if (item.operation == PLConstants.OP_EDIT) {
                text =  context.getString(R.string.op_update)
                setTextColor(context.getColor(R.color.green))
            } else {

                text =  context.getString(R.string.op_deleted)
                setTextColor(context.getColor(R.color.red))
            }
        }
        // The sign is dropped because txType already shows direction, e.g. -250.0 is shown as
        // 250.0.
        holder.amount.text = abs(item.amount).toString()

        // The listener changes the bound entry object itself, so the choice stays with the entry
        // across recycling and can be read from currentList.
        holder.select.setOnClickListener {
            item.isSelected = !item.isSelected
            setCheck(holder.select,item.isSelected)
            _selectEvent.postValue(true)
        }
        // Set on every bind because a recycled view still has the tint from its previous entry.
        setCheck(holder.select,item.isSelected)

        holder.receipt.visibility = if(item.rid.isNullOrEmpty()) View.GONE else View.VISIBLE

        holder.receipt.setOnClickListener {

            _selectPayload.postValue(item)

        }
        // No match shows an empty label.
        holder.buName.text = getBusinessName(item.businessid) ?: ""

    }

    private fun getBusinessName(businessid: String?): String? {
        var businessid = businessid
        // The id "default" is swapped for this device's id before the lookup.
        if(businessid == "default")
            businessid = deviceMetadataHelper.GetDeviceId()

        allBusinessNames?.let {
            val p = ArrayList<Pair<String,String>>()
            it.forEach {
                if(it.first == businessid)
                    p.add(it)
            }

            // The first pair with a matching id wins; null if none matches.
            return p.firstOrNull()?.second
        }

        return null
    }

    fun setCheck(checkView: ImageView,checked:Boolean) {
        val tint = if(checked) R.color.dls_accent3 else R.color.dls_secondary3
        checkView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context,tint))

    }

    fun selectAll(isAllSelected: Boolean) {
        currentList.forEach {
            it.isSelected = isAllSelected
        }
        // A full rebind is needed because isSelected is not part of the diff, so resubmitting the
        // list would not redraw the check tints.
        notifyDataSetChanged()
        _selectEvent.postValue(true)
    }


}
