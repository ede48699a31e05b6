/*
 * Shows reminders in a RecyclerView list and reports delete or share taps through a LiveData of
 * mode and reminder pairs. setCacheList stores the customer balances and then submits the
 * reminders. On bind, a reminder with eid 0 first gets its amount recomputed from the matching
 * customer balance. Each holder then parses the reminder's metadata, either a JSON string map or a
 * bare server id, into the note, the server id and a frequency label built by getFrequency.
 */
package dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.e8.common.enums.ReminderMode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dao.CustomerBalance
import entity.ReminderComposite
import os.DateTimeHelper
import os.pokledlite.R
import java.lang.reflect.Type
import java.util.Calendar
import kotlin.math.abs

class ReminderAdapter(val plAppContext: Context, val dateTimeHelper: DateTimeHelper) :
    ListAdapter<ReminderComposite, ReminderAdapter.ReminderVH>(
        object : DiffUtil.ItemCallback<ReminderComposite>() {
            /**
             * Items are matched by id, so a reminder keeps its row across list updates.
             */
            override fun areItemsTheSame(oldItem: ReminderComposite, newItem: ReminderComposite): Boolean = oldItem.id == newItem.id
            /**
             * ReminderComposite has no equals of its own, so contents count as equal only for the
             * same object, and a reloaded row under the same id is rebound.
             */
            override fun areContentsTheSame(oldItem: ReminderComposite, newItem: ReminderComposite): Boolean {
                return oldItem == newItem
            }
        }
    ) {
    // Written with postValue from the click handlers. LiveData keeps only the latest value, so two
    // taps before delivery yield one event.
    private val _selectReminder = MutableLiveData<Pair<ReminderMode, ReminderComposite>>()
    val selectedReminder: LiveData<Pair<ReminderMode, ReminderComposite>> = _selectReminder
    private var _customerBalances:List<CustomerBalance> = listOf()
    // Gson needs this TypeToken to parse into HashMap<String, String>, since the generic type is
    // erased at runtime.
    var hashmaptype: Type = object : TypeToken<HashMap<String, String>>() {}.type
    private val TAG: String = "ReminderAdapter"

    fun setCacheList(balances: List<CustomerBalance>,reminders: List<ReminderComposite>) {
        // Balances are stored before submitList so the binds it triggers can find them.
        _customerBalances = balances
        submitList(reminders)
    }

    inner class ReminderVH(view: View) : RecyclerView.ViewHolder(view) {
        var note: TextView = view.findViewById(R.id.note)
        var frequency: TextView = view.findViewById(R.id.frequency)
        var partyname: TextView = view.findViewById(R.id.partyName)
        var date: TextView = view.findViewById(R.id.reminderDate)
        var amount: TextView = view.findViewById(R.id.amount)
        var btnSend: ImageView = view.findViewById(R.id.btnSend)
        var btnDelete: ImageView = view.findViewById(R.id.btnDelete)

        /**
         * Metadata shaped like a JSON object is read as a string map. Any other non-null metadata
         * is taken as the server id itself. With null metadata, the note keeps what this
         * recycled holder showed before.
         */
        fun bind(reminderComposite: ReminderComposite) {
            val template = HashMap<String, String>()
            val delivery = reminderComposite.metadata
            date.text = dateTimeHelper.GetFormattedDate(reminderComposite.reminderDate)
            frequency.visibility = View.GONE
            if (delivery != null && delivery.startsWith("{") && delivery.endsWith("}")) {
                template.putAll(Gson().fromJson(delivery, hashmaptype))
                note.text = template["note"] ?: ""
                note.visibility = View.VISIBLE
                // serverid is written onto the item itself, so whoever receives the selected
                // reminder later reads the parsed id.
                reminderComposite.serverid = template["id"] ?: ""
                val frequencyData = getFrequency(template, plAppContext)
                // An empty label from getFrequency, as when the map has no mode, hides the
                // frequency view.
                frequency.visibility = if (frequencyData.isNotEmpty()) View.VISIBLE else View.GONE
                frequency.text = frequencyData
                // Mode "0" gets the clock icon. Every other mode, and a missing one, gets the
                // repeat icon.
                val isOnetime = template["mode"] == "0"
                frequency.setCompoundDrawablesWithIntrinsicBounds(
                    plAppContext.getDrawable(if (isOnetime) R.drawable.app_common_clock else R.drawable.app_repeat),
                    null, null, null
                )
            } else if (delivery != null) {
                note.visibility = View.GONE
                reminderComposite.serverid = delivery
            }
            // eid 0 shows the customer's full name; any other eid shows the reminder's
            // particulars.
            partyname.text =
                if (reminderComposite.eid == 0L) reminderComposite.fullname else reminderComposite.particulars
            // Shown unsigned, so an amount of -250 displays as 250.
            amount.text = abs(reminderComposite.amount).toString()
            btnDelete.setOnClickListener{
                // Each tap posts the mode together with the bound item, and observers of
                // selectedReminder decide what to do.
                _selectReminder.postValue(Pair(ReminderMode.Delete,reminderComposite))
            }
            btnSend.setOnClickListener{
                _selectReminder.postValue(Pair(ReminderMode.Share,reminderComposite))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderVH {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.reminder_list, parent,false)
        return ReminderVH(view)
    }

    override fun onBindViewHolder(holder: ReminderVH, position: Int) {
        val item = currentList[position]
        item?.let {
            // For eid 0 the item's amount is overwritten from the customer balance with the same
            // cid; with no match the stored amount stays. For example, cbalance 500 and dbalance
            // -200 give 500 - 200 = 300.
            if (item.eid == 0L){
                val customerBalance = _customerBalances.find { it.cid == item.cid }
                customerBalance?.let {
                    item.amount = abs(customerBalance.cbalance) - abs(customerBalance.dbalance)
                }
            }
            holder.bind(item)
        }
    }
    // Maps Calendar day constants, from SUNDAY as 1 to SATURDAY as 7, to short labels. Any other
    // number gives an empty string.
    fun getDayOfWeekText(day: Int, plAppContext: Context): String {
        return when (day) {
            Calendar.SUNDAY -> plAppContext.getString(R.string.sunday)
            Calendar.MONDAY -> plAppContext.getString(R.string.mon)
            Calendar.TUESDAY -> plAppContext.getString(R.string.tue)
            Calendar.WEDNESDAY -> plAppContext.getString(R.string.wed)
            Calendar.THURSDAY -> plAppContext.getString(R.string.thu)
            Calendar.FRIDAY -> plAppContext.getString(R.string.fri)
            Calendar.SATURDAY -> plAppContext.getString(R.string.sat)
            else -> ""
        }
    }
    private fun getFrequency(t: HashMap<String, String>,
                             plAppContext: Context): String {
        if (t["mode"] != null) {
            var message = ""
            val time = t["hourmin"]
            // An hour above 11 gives PM, so "14:30" yields "14:30 PM", with the hour left in
            // 24-hour form.
            val amPm =
                if (Integer.valueOf(time?.split(":")!![0]) > 11) "PM" else "AM"
            // mode: 0 = one time, 1 = daily, 2 = weekly
            if (t["mode"]!!.toInt() == 0){
                message = "${plAppContext.getString(R.string.onetime_default)} $time $amPm"
            }
            if (t["mode"]!!.toInt() == 1){
                message = "${plAppContext.getString(R.string.daily)} $time $amPm"
            }
            if (t["mode"]!!.toInt() == 2){
                // The third dash-separated part of dayofweek is shifted by one before the Calendar
                // lookup, so a stored 0 reads as Sunday and 3 as Wednesday.
                message =  "${plAppContext.getString(R.string.weekly)}, ${t["dayofweek"]?.split("-")?.get(2)?.toInt()?.let { getDayOfWeekText(it + 1, plAppContext) }} $time $amPm"
            }
            return message
        }
        // Without a mode there is no label, and the caller hides the frequency view.
        return ""
    }
}
