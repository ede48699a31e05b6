/*
 * Shows a full-screen dialog listing reminders, built from each customer's balance over the
 * default entry date range and the stored reminder rows. onCreateView connects a ReminderAdapter
 * to the list and watches its selectedReminder LiveData, then calls loadReminders, which queries
 * on ioThread and hands the results to the adapter on the UI thread. Choosing Delete removes the
 * local row, reloads the list, posts a CustomerBalanceSyncEvent and asks the server to delete its
 * copy. Any other mode opens a share chooser with the balance text.
 */
package dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.e8.common.enums.ModuleType
import com.e8.common.enums.ReminderMode
import com.e8.dtos.event.CustomerBalanceSyncEvent
import entity.ReminderComposite
import fragments.RowItemAnimator
import org.greenrobot.eventbus.EventBus
import os.ioThread
import os.pokledlite.R
import os.pokledlite.databinding.ReminderDialogBinding

class ReminderDialog : BaseDialogFragment() {

    private val TAG = "ReminderDialog"

    private lateinit var adapter: ReminderAdapter
    var reminders: List<ReminderComposite>? = null

    lateinit var binding: ReminderDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with no parent container; the window's size comes from onStart instead.
        binding = ReminderDialogBinding.inflate(requireActivity().layoutInflater)

        adapter = ReminderAdapter(plAppContext, dateTimeHelper)

        binding.rvReminders.adapter = adapter
        binding.rvReminders.layoutManager = LinearLayoutManager(plAppContext)
        binding.rvReminders.itemAnimator = RowItemAnimator()

        // Each emission is a pair: first is the ReminderMode, second is the reminder, which
        // supplies id, serverid and amount; the observer is tied to the view lifecycle.
        adapter.selectedReminder.observe(viewLifecycleOwner) { entry ->
            if (entry.first == ReminderMode.Delete) {
                // The local row is deleted before loadReminders runs, so the reloaded list no
                // longer contains it.
                ledgerDb.reminderDao.deleteById(entry.second.id)
                loadReminders()
                EventBus.getDefault().post(CustomerBalanceSyncEvent())
                // The empty callback means the server result is ignored and has no effect on the
                // local list.
                httpHelper.deleteReminder(entry.second.serverid) { }
            } else {
                // Phone and email stay null, so the share intent carries neither extra.
                ShareEntry(entry.second.amount)
            }
        }

        binding.close.setOnClickListener { dismiss() }

        loadReminders()

        return binding.root
    }

    /**
     * If the fragment is detached when the queries finish, activity is null and the adapter is not
     * updated.
     */
    private fun loadReminders() = ioThread {
        val dateRange = dateTimeHelper.getDefaultDates(ModuleType.entry)
        val customersWithDues =
            ledgerDb.customerDao.allBalanceForCustomers(dateRange.first, dateRange.second)
        val entries = ledgerDb.reminderDao.getAll()
        activity?.runOnUiThread {
            adapter.setCacheList(customersWithDues, entries)
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // MATCH_PARENT on both axes makes the dialog fill the screen.
            dialog.window!!.setLayout(
                /* width= */ ViewGroup.LayoutParams.MATCH_PARENT,
                /* height= */ ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
    }

    private fun ShareEntry(
        amt: Float,
        phonenumber: String? = null,
        email: String? = null,
    ) {
        val text: String = helper.GetShareText(
            plAppContext,
            amt,
            appSettingsHelper,
            dateTimeHelper,
            null,
        )

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"

        if (phonenumber != null) {
            // The phone number goes under the plain "address" key, not a standard Intent extra.
            intent.putExtra("address", phonenumber)
        }

        if (email != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, email)
        }

        intent.putExtra(Intent.EXTRA_SUBJECT, plAppContext.getString(R.string.bal_alert))
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // createChooser asks the user to pick a target app every time.
        startActivity(Intent.createChooser(intent, "Share with"))
    }

    /**
     * Only stores the list; the adapter is filled from loadReminders, not from this field.
     */
    fun setData(res: List<ReminderComposite>) {
        reminders = res
    }
}
