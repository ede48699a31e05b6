/*
 * Shows customer records in a RecyclerView. Each CompleteCustomerDetails is bound to a
 * CustomerViewHolder row with its name, years, balance, contact fields and category. The profile
 * picture is either loaded from the server through Glide or generated as an avatar from the name.
 * submitData keeps the full list in originalList, and the inner filter always searches that list
 * and submits the matches, so each search starts from the last submitted data rather than from the
 * subset on screen. Row taps are posted to OnAction and check toggles to selectEvent.
 */
package adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.avatarfirst.avatargenlib.AvatarGenerator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.e8.common.enums.PLContentType
import data.HttpHelper
import entity.CompleteCustomerDetails
import java.util.Locale
import kotlin.math.abs
import os.AppSettingsHelper
import os.DateTimeHelper
import os.FileHelper
import os.NumberFormatHelper
import os.pokledlite.R

class CustomerListAdapter(
    var dateTimeHelper: DateTimeHelper,
    var numberFormatHelper: NumberFormatHelper,
    var context: Context,
    var fileHelper: FileHelper,
    var appSettingsHelper: AppSettingsHelper,
    var httpHelper: HttpHelper) :
    ListAdapter<CompleteCustomerDetails, CustomerViewHolder>(object: DiffUtil.ItemCallback<CompleteCustomerDetails>(){

    /**
     * Items are matched by cid, so a customer whose cid stays the same but whose details change is
     * treated as a changed row rather than a removal plus an insertion.
     */
    override fun areItemsTheSame(
        oldItem: CompleteCustomerDetails,
        newItem: CompleteCustomerDetails
    ): Boolean {
        return oldItem.cid == newItem.cid
    }

    override fun areContentsTheSame(
        oldItem: CompleteCustomerDetails,
        newItem: CompleteCustomerDetails
    ): Boolean {
        // Content equality is delegated to IsSame; when it returns false, the row is rebound.
        return oldItem.IsSame(newItem)
    }

}), Filterable {
    // Refreshes the cached photo file list first; a new ArrayList copy is submitted, so the
    // ListAdapter's list is a separate instance from originalList.
    fun submitData(res: List<CompleteCustomerDetails>) {
        customerProfilePhotos = fileHelper.getFilesByKnownLocation(PLContentType.PartyImages)
        originalList = res
        submitList(ArrayList(res))
    }

    // Filled from the PartyImages known location on every submitData call.
    var customerProfilePhotos: List<String>? = null
    private var selectionMode: Boolean = false
    private var mergeMode: Boolean = false
    // Holder and item of the most recent row tap; the click listener sets both together and uses
    // them on the next tap.
    var previousCustomer: CustomerViewHolder? = null
    var previousCustomerObj: CompleteCustomerDetails? = null
    // Receives each tapped item through postValue, so observers get it on the main thread and see
    // only the latest value if several are posted quickly.
    var OnAction: MutableLiveData<CompleteCustomerDetails> = MutableLiveData()
    var layoutInflater: LayoutInflater
    // Read once in init; when true, negative balances are red and the rest green, otherwise every
    // balance is black.
    var isPartyBalanceGreen: Boolean = false
    var originalList: List<CompleteCustomerDetails> = ArrayList()
    // Emits the pair (item, new selection state) each time a row's check icon is tapped.
    private val _selectEvent = MutableLiveData<Pair<CompleteCustomerDetails, Boolean>>()
    val selectEvent: LiveData<Pair<CompleteCustomerDetails, Boolean>> = _selectEvent

    companion object {
        private const val TAG: String = "CustomerListAdapter"
    }

    // Falls back to false when the settings object is null.
    init {
        layoutInflater =
            this.context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as
                    LayoutInflater
        val settings = appSettingsHelper.settings
        isPartyBalanceGreen = settings != null && settings.SETTINGS_ID_PARTYBALANCEGREEN
    }


    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): CustomerViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.party_expanderlistchild,parent,false)
        return CustomerViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: CustomerViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.check.visibility =
            if (mergeMode ||selectionMode)  View.VISIBLE  else View.GONE

        holder.name.text = item.name
        holder.yearRange.text = item.years
        // The sign is conveyed only by colour; for example, a balance of -250 is formatted as 250
        // and then coloured by the branch below.
        holder.balance.text = numberFormatHelper.getFormattedAmountWithSymbol(abs(item.balance))
        // The reminder icon shows only for a positive rid that is also flagged as a customer
        // reminder.
        holder.reminder.visibility = if (item.rid > 0 && item.isCustomerReminder )  View.VISIBLE  else View.GONE


        // Names with a negative cid use the accent colour.
        holder.name.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context!!,
            (if (item.cid < 0)  R.color.dls_accent2 else R.color.black))
        ))
        if (item.balance < 0) {
            holder.balance.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context!!,
                (if (isPartyBalanceGreen) R.color.red  else R.color.black))
            ))
        } else {
            holder.balance.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context!!,
                (if (isPartyBalanceGreen) R.color.androidGreen  else R.color.black))
            ))
        }

        if (item.phone != null && item.phone!!.isNotEmpty()) {
            holder.phone.text = item.phone
            holder.phone.visibility = View.VISIBLE
        } else {
            holder.phone.text = ""
            holder.phone.visibility = View.GONE
        }
        if(item.email != null && item.email!!.isNotEmpty()) {
            holder.email.text = item.email
            holder.email.visibility = View.VISIBLE
        } else  {
            holder.email.visibility = View.GONE
        }
        holder.category.text = item.category

        // The placeholder is set before any load; categoryid 99 gets the merge icon and every
        // other category the disabled-person icon.
        holder.profilepic.setImageDrawable(ContextCompat.getDrawable(context!!,
            if (item.categoryid == 99L)  R.drawable.merge_profile else R.drawable.persondiabled
        ))
        if (!TextUtils.isEmpty(item.profilePic)) {
            //only if there is a picture
            item.profilePic?.let {
                // The picture is requested from the remote base URL under content/PartyImages/
                // with headers carrying the user id and pin from settings. A failed load shows
                // persondiabled, and DiskCacheStrategy.ALL caches both the source image and the
                // resized image.
                val picPath = httpHelper.remoteBaseUrl + "content/PartyImages/" + it
                val glideUrl = GlideUrl(picPath) {
                    mapOf(
                        Pair("XApiKey", "YOUR_API_KEY"),
                        Pair("uid", appSettingsHelper.userID),
                        Pair("pin", appSettingsHelper.pin)
                    )
                }
                Glide.with(context)
                    .load(glideUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.persondiabled)
                    .into(holder.profilepic)
            }
        } else {
            // With no picture, a size-50 avatar labelled with the name is built on black and
            // loaded through Glide, which also replaces any earlier request still pending on this
            // view.
            val imgDrawable: Drawable = AvatarGenerator.AvatarBuilder(context)
                .setBackgroundColor(R.color.black)
                .setAvatarSize(50).setTextSize(6)
                .setLabel(item.name)
                .build()
            Glide.with(context).load(imgDrawable).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.profilepic)
        }
        // Before reporting the tap, calls select(false) on the previously tapped holder unless its
        // item IsSame as this one; this holder then becomes the previous one.
        holder.itemView.setOnClickListener {
            if(previousCustomer != null) {
                if (!previousCustomerObj!!.IsSame(item)) {
                    previousCustomer!!.select(false)
                }
            }
            OnAction.postValue(item)
            previousCustomer = holder
            previousCustomerObj = item

        }
        // The flag lives on the item itself, so it survives rebinding and is cleared by
        // setSelectionMode.
        holder.check.setOnClickListener{
            item.isSelected = !item.isSelected
            setCheck(holder.check,item.isSelected)
            _selectEvent.postValue(Pair(item, item.isSelected))
        }
        // Redraws the icon on every bind so that a recycled holder shows this item's flag.
        setCheck(holder.check,item.isSelected)


    }

    private fun setCheck(
        check: ImageView,
        checked: Boolean
    ) {
        check.setImageDrawable(ContextCompat.getDrawable(context!!,
            if(checked)  R.drawable.check_circle  else R.drawable.empty_circle
        ))
    }


    // getFilter returns this shared instance and creates a fresh one only if this field has been
    // set to null.
    var _filter: EntrySummaryFilter? = EntrySummaryFilter()

    override fun getFilter(): android.widget.Filter {
        return _filter ?: EntrySummaryFilter()
    }

    // Switching selection mode in either direction clears the flag on every item in the current
    // list and rebinds all rows, so the check icons appear or disappear.
    fun setSelectionMode(selectionMode:Boolean) {
        this.selectionMode = selectionMode
        currentList.forEach{
            it.isSelected = false
        }
        notifyDataSetChanged()
    }
    inner  class EntrySummaryFilter : android.widget.Filter() {

        /**
         * The constraint is lowercased, and a row matches if its lowercased name contains it, or
         * its phone, balance string, email or address does. For example, "12" matches a balance of
         * 1200.0 because "1200.0" contains "12". An empty constraint returns originalList
         * unchanged.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            //constraint is the text to filter against
            val filterResults = FilterResults()
            if (constraint.isNotEmpty()) {
                val filterList = ArrayList<CompleteCustomerDetails>()
               try {
                   for (row in originalList) {
                       //name, phone, balance, email, address
                       //if any of the string is contains the constraint then we add the row
                       val c = constraint.toString().lowercase(Locale.getDefault())

                       val phone: String? = if (row.phone != null) row.phone else ""
                       val email: String? = if (row.email != null) row.email else ""
                       val address: String?  = if (row.address != null) row.address else ""
                       if (row.name?.lowercase(Locale.getDefault())?.contains(c) == true ||
                           phone!!.contains(c) ||
                           row.balance.toString().contains(c) ||
                           email!!.contains(c) ||
                           address!!.contains(c)) {
                           filterList.add(row)
                       }
                   }
               } catch(ex:Exception) {
                   // An exception stops the loop, is logged, and the rows matched so far are still
                   // returned.
                   Log.d( "CF Search", "performFiltering: " + ex.message )
               }
                filterResults.count = filterList.size
                filterResults.values = filterList
            } else {
                filterResults.count = originalList.size
                filterResults.values = originalList
            }
            return filterResults
        }

        /**
         * Runs on the main thread; only results whose values are an ArrayList are submitted.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            if (results.values is ArrayList<*>) {
                submitList(results.values as ArrayList<CompleteCustomerDetails>)
            }
        }


    }


}
