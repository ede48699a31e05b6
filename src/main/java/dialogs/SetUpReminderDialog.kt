/*
 * Collects a reminder note, date, time, repeat mode and, for weekly reminders, a weekday for one
 * customer entry, then on save sends it through httpHelper and stores a local Reminders row. The
 * date and time pickers write the shared yearValue to minuteValue fields and expiryTime.
 * setExpiryDateFromPicked turns those fields into expiryDate and checks that it lies far enough
 * ahead. It runs after each time pick and again on save. Customer details come from the argument
 * bundle read in onCreateView, and the notification state is read at construction and again in
 * onResume.
 */
package dialogs

import android.app.TimePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import com.calledor.pl.uiwidgets.progress.ModalDialogType
import com.e8.common.PLConstants
import com.e8.common.api.ReminderPayload
import com.e8.entities.dbEntities.Reminders
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import data.IActivityCallBack
import entity.ReminderComposite
import fragments.onboarding.setClickableSubtext
import java.util.Calendar
import os.pokledlite.R
import os.pokledlite.databinding.SetupReminderDialogBinding

class SetUpReminderDialog : BaseDialogFragment() {
    lateinit var binding: SetupReminderDialogBinding
    var customerName: String = ""
    var customerId: Long = 0
    var entryId: Long = 0
    var balance: Float = 0f
    /**
     * Receives the "id" value from the server response after a successful save.
     */
    private var callback: IActivityCallBack<String>? = null
    fun setCallback(callback: IActivityCallBack<String>?) { this.callback = callback }
    /**
     * Local time in millis from getFormattedDate; set to 0 when the picked time is too close or
     * past, and stored as the row's reminderDate.
     */
    private var expiryDate: Long = 0
    /**
     * Computed only in SaveReminder from the same picked parts and sent in the payload.
     */
    private var utcExpiryDate: Long = 0
    /**
     * Unpadded 24-hour "h:m", for example 9:05 becomes "9:5"; empty means no time has been picked
     * yet, which save checks.
     */
    private var expiryTime: String = ""
    /**
     * Read when the dialog is constructed and refreshed in onResume.
     */
    private var isNotificationEnabled: Boolean = this.helper.areNotificationsEnabled()
    /**
     * -1 until a weekday chip is picked; then it holds that chip's tag parsed as an Int.
     */
    private var selectedDay: Int = -1
    var reminders: List<ReminderComposite>? = null
    /**
     * Set only by the date picker callback; it gates save and stops the mode handlers from
     * overwriting a chosen date with placeholder text.
     */
    private var dateSelected = false

    /**
     * Month is stored as the DatePicker reports it, which is zero-based.
     */
    var yearValue = 0
    var monthValue = 0
    var dayValue = 0

    /**
     * Hour is 0 to 23 as the TimePicker reports it.
     */
    var hourValue = 0
    var minuteValue = 0


    private var reminderMode = 0 // 0 = One time , 1 = daily, 2 = weekly

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SetupReminderDialogBinding.inflate(requireActivity().getLayoutInflater())
        // Missing keys read as 0 or 0f, and a missing name becomes an empty string.
        val bundle: Bundle? = getArguments()
        if (bundle != null) {
            customerId = bundle.getLong("cid")
            entryId = bundle.getLong("lid")
            balance = bundle.getFloat("balance")
            customerName = bundle.getString("name") ?: ""
        }

        // Picking a date only stores its parts; whether the result is far enough ahead is checked
        // after a time pick and again on save.
        binding.expiryDate.setOnClickListener(View.OnClickListener { v: View? ->
            dateTimeHelper.showDateSelector(
                requireActivity(),
                {},
                { view: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                    yearValue = year
                    monthValue = month
                    dayValue = dayOfMonth
                    binding.expiryDate.setText(
                        dateTimeHelper.getFormattedDateFromYMD(
                            year,
                            month,
                            dayOfMonth
                        )
                    )
                    dateSelected = true
                })
        })
        binding.reminderTime.setOnClickListener(View.OnClickListener { v: View? ->
            binding.reminderTime.setError(null)
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            // The picker opens at the current time and uses the 12-hour display because the last
            // argument is false.
            val timePickerDialog = TimePickerDialog(
                activity,
                android.R.style.Theme_Material_Light_Dialog_Alert,
                TimePickerDialog.OnTimeSetListener { view: TimePicker?, h: Int, m: Int ->
                    Log.d(TAG, "onCreateView: $h : $m")
                    expiryTime = "$h:$m"
                    val min = if (m < 10) "0$m" else "$m"
                    val amPm = if (h < 12) "AM" else "PM"
                    // Midnight and noon are shown as 12 on the 12-hour clock
                    val hour12 = h % 12
                    // For example h=13, m=7 shows "1:07 PM", and h=0, m=5 shows "12:05 AM".
                    binding.reminderTime.setText((if (hour12 == 0) 12 else hour12).toString() + ":" + min + " " + amPm)
                    hourValue = h
                    minuteValue = m
                    // Uses whatever date parts are stored so far, so picking the time before the
                    // date usually shows the warning.
                    if (!setExpiryDateFromPicked()) {
                        binding.pastDateWarning.visibility = View.VISIBLE
                        expiryDate = 0
                    } else {
                        binding.expiryDate.setError(null)
                        binding.expiryDate.setError(null)
                        binding.pastDateWarning.visibility = View.GONE
                    }
                },
                hour,
                minute,
                false
            )
            timePickerDialog.show()
        })
        // One-time starts checked and disabled, so it is re-checked through the daily and weekly
        // handlers when either is turned off.
        binding.oneTime.isChecked = true
        binding.dailyReminder.isChecked = false
        binding.weeklyReminder.isChecked = false
        binding.oneTime.isEnabled = false
        binding.oneTime.setOnClickListener(View.OnClickListener { v: View? ->
            binding.weeklyReminder.isChecked = false
            binding.dailyReminder.isChecked = false
            binding.oneTime.isChecked = true
            binding.dayChipGroup.visibility = View.GONE
            reminderMode = 0
        })
        // Click Listener For Daily Reminder
        binding.dailyReminder.setOnClickListener(View.OnClickListener { v: View? ->
            binding.dailyReminder.setChecked(binding.dailyReminder.isChecked())
            binding.dayChipGroup.visibility = View.GONE
            if (binding.dailyReminder.isChecked()) {
                reminderMode = 1
                binding.oneTime.isChecked = false
                binding.weeklyReminder.isChecked = false
                if (!dateSelected) binding.expiryDate.setText(R.string.enter_end_date)
            } else {
                reminderMode = 0
                binding.oneTime.isChecked = true
                binding.weeklyReminder.isChecked = false
                if (!dateSelected) binding.expiryDate.setText(R.string.enter_date)
            }
        })

        // Click Listener For Weekly Reminder
        binding.weeklyReminder.setOnClickListener(View.OnClickListener { v: View? ->
            binding.weeklyReminder.setChecked(binding.weeklyReminder.isChecked())
            if (binding.weeklyReminder.isChecked()) {
                reminderMode = 2
                binding.oneTime.isChecked = false
                binding.dailyReminder.isChecked = false
                if (!dateSelected) binding.expiryDate.setText(R.string.enter_end_date)
                binding.dayChipGroup.visibility = View.VISIBLE
            } else {
                reminderMode = 0
                binding.oneTime.isChecked = true
                binding.dailyReminder.isChecked = false
                if (!dateSelected) binding.expiryDate.setText(R.string.enter_date)
                binding.dayChipGroup.visibility = View.GONE
            }
        })

        // If Notification not enabled, show a warning and button to enable it
        binding.enableNotificationWarning.visibility =
            if (isNotificationEnabled) View.GONE else View.VISIBLE
        // The link opens the system notification settings, and onResume hides the warning once
        // they are turned on.
        setClickableSubtext(
            binding.enableNotificationWarning,
            R.string.enable_notification,
            R.string.enable_here,
            {
                helper.ShowNotificationSettings(requireActivity())
            })

        //Select day of week
        binding.dayChipGroup.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group: ChipGroup, checkedIds: List<Int> ->
            val checkedChipIds = binding.dayChipGroup.getCheckedChipIds()
            // Only the first checked chip is kept and re-checked; its tag, for example "3",
            // becomes selectedDay 3.
            val id = checkedChipIds.first()
            binding.dayChipGroup.check(id)
            val chip = binding.dayChipGroup.findViewById<View?>(id) as Chip?
            val tag = chip!!.getTag()
            if (tag != null) selectedDay = tag.toString().toInt()
        })

        //Close button
        binding.close.setOnClickListener(View.OnClickListener { v: View? ->
            this.dismiss()
        })

        // Save reminder
        binding.btnSave.setOnClickListener(View.OnClickListener { v: View? ->
            if (binding.note.getText() == null || binding.note.getText()!!.isEmpty()) {
                helper.animate(binding.note)
                return@OnClickListener
            }
            if (!dateSelected) {
                helper.animate(binding.expiryDate)
                return@OnClickListener
            }
            if (expiryTime.length == 0) {
                helper.animate(binding.reminderTime)

                return@OnClickListener
            }
            // Checked again here because the time may have become too close since it was picked.
            if (!setExpiryDateFromPicked()) {
                binding.pastDateWarning.visibility = View.VISIBLE
                helper.animate(binding.reminderTime)
                return@OnClickListener
            }
            binding.pastDateWarning.visibility = View.GONE
            if (selectedDay < 0 && binding.weeklyReminder.isChecked()) {
                //Animate day chips warning
                helper.animate(binding.dayChipGroup)
                return@OnClickListener
            }
            // With notifications off, an informational modal is shown and nothing is sent.
            if (!isNotificationEnabled) {
                // Display an inform dialog and ask to activate notification.
                modalDialogManager.display(
                    resources,
                    getParentFragmentManager(),
                    ModalDialogType.NotificationNotEnabled,
                    {
                    },
                    {})
                return@OnClickListener
            }

            SaveReminder()
        })
        return binding.getRoot()
    }


    /**
     * The save button stays disabled until the request answers. The last payload field joins
     * today's day of year, today's day of week and selectedDay, for example "45-3--1" when no
     * weekday was chosen.
     */
    private fun SaveReminder() {
        // Current day of year and day of week
        val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        binding.btnSave.isEnabled = false
        utcExpiryDate = dateTimeHelper.getUtcTime(
            yearValue,
            monthValue,
            dayValue,
            hourValue,
            minuteValue
        )
        httpHelper.sendReminder(
            ReminderPayload(
                0,
                utcExpiryDate,
                binding.note.getText().toString(),
                this.customerName,
                balance.toString(),
                expiryTime,
                reminderMode,
                dayOfYear.toString() + "-" + dayOfWeek + "-" + selectedDay
            )
        ) { map: HashMap<String, String>? ->
            if (null != map) {
                // On a non-null response the row keeps the local expiryDate and the whole response
                // map as JSON metadata before the callback and dismiss run.
                val reminder = Reminders()
                reminder.reminderDate = expiryDate
                reminder.customer_id = customerId
                reminder.ledgerentry_id = entryId
                reminder.metadata = gson.toJson(map)
                ledgerDb.reminderDao!!.insert(reminder)
                if (callback != null) {
                    callback!!.Complete(map.get("id"))
                }
                dismiss()
            } else {
                // A null response re-enables save so the user can try again.
                binding.btnSave.isEnabled = true
            }
        }
    }

    /**
     * Sets expiryDate from the last picked date and time parts (their zero defaults when none was
     * picked) and tells whether it lies at least two ONE_MINUTE units from now.
     */
    private fun setExpiryDateFromPicked(): Boolean {
        expiryDate = dateTimeHelper.getFormattedDate(
            yearValue,
            monthValue,
            dayValue,
            hourValue,
            minuteValue
        )
        // Passes only when expiryDate is at least twice PLConstants.ONE_MINUTE after the current
        // clock; a time exactly that far ahead passes.
        return expiryDate - System.currentTimeMillis() >= PLConstants.ONE_MINUTE * 2
    }

    /**
     * Re-reads the notification state so the warning reflects any change made in settings while
     * the dialog was hidden.
     */
    override fun onResume() {
        super.onResume()
        // Check if notification is enabled or not
        isNotificationEnabled = this.helper.areNotificationsEnabled()
        binding.enableNotificationWarning.visibility =
            if (isNotificationEnabled) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Log tag for the time picker debug output.
         */
        private const val TAG = "SetUpReminderDialog"
    }
}
