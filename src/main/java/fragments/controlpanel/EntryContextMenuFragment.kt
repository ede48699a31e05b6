/*
 * Builds a bottom-sheet context menu for one entry from flags passed in its arguments. The
 * receipt, interest and reminder items get a label and a tag that depend on whether the entry
 * already has that item. Permission and, for shared users, the entry status then enable, disable
 * or hide items. Every item click goes through one handler, which turns the clicked view's tag
 * into an event, posts it on the default EventBus and dismisses the sheet.
 */
package fragments.controlpanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.e8.common.PLConstants
import com.e8.common.enums.BottomsheetContextMenuEvent
import com.e8.dtos.event.EntrySubject
import fragments.BottomSheetBaseFragment
import org.greenrobot.eventbus.EventBus
import os.pokledlite.R
import os.pokledlite.databinding.EntryContextMenuBinding

class EntryContextMenuFragment : BottomSheetBaseFragment() {

    private lateinit var binding: EntryContextMenuBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EntryContextMenuBinding.inflate(inflater)
        // The arguments bundle must be set before the sheet is shown, or `!!` throws. A missing
        // key reads as false or 0, and status 0 hides send for approval for shared users.
        val bundle = getArguments()!!
        val iob = bundle.getBoolean(PLConstants.hasIob)
        val receipt = bundle.getBoolean(PLConstants.hasReceipt)
        val reminder = bundle.getBoolean(PLConstants.hasReminder)
        val entryStatus = bundle.getInt(PLConstants.recordStatus)
        binding.receipt.text = plAppContext.getText(if (receipt) R.string.view_receipt else R.string.add_receiptwithoutcount)
        binding.iob.text = plAppContext.getText(if (iob) R.string.calculate_interest_for_entry else R.string.add_interest_for_entry)
        // These tag strings, with those at 34 and 36, go through valueOf in OnMEnuClicked, so each
        // must match an enum constant name exactly; an unknown name throws
        // IllegalArgumentException.
        binding.iob.tag = if (iob) "iob" else "addiob"
        binding.receipt.tag = if (receipt) "receipt" else "addreceipt"
        binding.reminder.text = plAppContext.getText(if (reminder) R.string.delete_reminder else R.string.ui_reminder)
        binding.reminder.tag = if (reminder) "deletereminder" else "addreminder"
        // Only the delete-reminder case swaps the icon; otherwise the layout's drawable stays.
        if (reminder)
            binding.reminder.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_appbar_delete_reminder,
                0,
                0,
                0
            )

        // All ten items share one handler, so the view's tag alone decides which action is posted.
        binding.edit.setOnClickListener { v -> OnMEnuClicked(v) }
        binding.delete.setOnClickListener { v -> OnMEnuClicked(v) }
        binding.share.setOnClickListener { v -> OnMEnuClicked(v) }
        binding.showallentry.setOnClickListener { v -> OnMEnuClicked(v) }
        binding.iob.setOnClickListener { v -> OnMEnuClicked(v) }
        binding.receipt.setOnClickListener { v -> OnMEnuClicked(v) }
        binding.reminder.setOnClickListener { v -> OnMEnuClicked(v) }
        binding.sendForApproval.setOnClickListener { v -> OnMEnuClicked(v) }
        binding.viewsubentry.setOnClickListener { v -> OnMEnuClicked(v) }
        binding.receiptPdf.setOnClickListener { v -> OnMEnuClicked(v) }

        // This check covers only edit, interest and receipt; delete and the other items stay
        // enabled for non-shared users.
        val shouldEnable = sharedPermissionHelper.isEditAllowed("entries")
        binding.edit.isEnabled = shouldEnable
        binding.iob.isEnabled = shouldEnable
        binding.receipt.isEnabled = shouldEnable

        // This runs after the permission check, so for shared users edit needs both the
        // permission and a suitable status. Status 2 disables edit and delete and hides
        // interest; status 0 or 2 hides send for approval.
        if (appSettingsHelper.isSharedUser()) {
            binding.edit.isEnabled = shouldEnable && entryStatus != 2
            binding.delete.isEnabled = entryStatus != 2
            binding.sendForApproval.visibility =
                if (entryStatus == 2 || entryStatus == 0) View.GONE else View.VISIBLE
            binding.iob.visibility = if (entryStatus == 2) View.GONE else View.VISIBLE
        }
        return binding.root
    }

    // Each menu item's tag holds the name of its BottomsheetContextMenuEvent
    private fun OnMEnuClicked(view: View) {
        // A null tag makes toString throw before any event is posted.
        val type = BottomsheetContextMenuEvent.valueOf(view.tag.toString())
        EventBus.getDefault().post(EntrySubject().setActionType(type))
        // The sheet closes right after posting, whichever subscriber handles the event.
        super.dismiss()
    }
}
