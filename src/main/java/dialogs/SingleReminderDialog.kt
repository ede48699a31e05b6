/*
 * A dialog that shows one reminder decoded from a JSON payload in its arguments, reports it to the
 * server in the background, and lets the user close it, open the full reminder list, or share its
 * text. The arguments "payload", "metadata" and "originalId" are read in onViewCreated; "metadata"
 * is a count string that decides whether the list button shows. Sharing reads back the text
 * already rendered into the views, so it depends on onViewCreated having filled them.
 */
package dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.e8.common.api.ReminderPayload
import kotlin.math.abs
import os.ioThread
import os.pokledlite.R
import os.pokledlite.databinding.SingleReminderDialogBinding

/**
 * callback fires only from the close button, and always with true. A dialog the framework
 * rebuilds gets the empty default callback.
 */
class SingleReminderDialog(val callback:(success:Boolean)->Unit = {}) : BaseDialogFragment() {
    private lateinit var binding: SingleReminderDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = SingleReminderDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val payload_string:String? = arguments?.getString("payload")
        // Parsed with toInt below, so a non-numeric value throws NumberFormatException.
        val reminderCount:String? = arguments?.getString("metadata")

        val oid = arguments?.getString("originalId")



        if(payload_string != null) {
            val payload = gson.fromJson(payload_string, ReminderPayload::class.java)

            binding.reminderNote.text = getString(R.string.reminder_note) + " " + payload.note
            binding.reminderCustomer.text = getString(R.string.customer_name) + " " + payload.customer
            // Shows the magnitude as a float, so a balance of -250 displays as 250.0.
            binding.reminderBalance.text = getString(R.string.ui_balance) + " " + abs(payload.balance.toFloat())

            // Sends status 1 off the main thread only when both the payload and originalId are
            // present; the result is ignored.
            ioThread {
                if (oid != null)
                    httpHelper.updateReminderStatus(oid, 1) { }
            }
        }

        if(reminderCount != null && reminderCount.isNotEmpty()) {
            // "3" shows the list button, "1" hides it; null or empty leaves the layout's default
            // visibility.
            if (reminderCount.toInt()> 1) {
                binding.reminders.visibility = View.VISIBLE
            } else {
                binding.reminders.visibility = View.GONE
            }
        }

        binding.closeCta.setOnClickListener {
            callback.invoke(true)
            dismiss()
        }

        // The list dialog is shown on the parent manager before this one dismisses itself.
        binding.reminders.setOnClickListener {
            val reminderDialog = ReminderDialog()
            reminderDialog.show(parentFragmentManager, "RD")
            dismiss()
        }

        binding.share.setOnClickListener {
            shareEntry()
        }

    }

    private fun shareEntry() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT,
                plAppContext.getString(R.string.pref_title_reminder))

        // These are the rendered labels, so the shared text includes the balance and customer
        // prefixes.
        val balance = binding.reminderBalance.text
        val customer = binding.reminderCustomer.text

        intent.putExtra(Intent.EXTRA_TEXT, "$balance \n $customer")
        startActivity(Intent.createChooser(intent, "Share with"))
    }
}
