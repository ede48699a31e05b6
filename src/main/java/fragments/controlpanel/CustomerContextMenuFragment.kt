/*
 * A customer context menu shown as a bottom sheet. Every option is routed to one handler that
 * turns the clicked view's tag into a BottomsheetContextMenuEvent, posts it inside a
 * CustomerSubject on the default EventBus, and closes the sheet. The reminder option switches
 * between adding and deleting a reminder, depending on a reminder id passed in the arguments.
 * Several options are disabled when the shared permission helper denies party edits.
 */
package fragments.controlpanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.e8.common.enums.BottomsheetContextMenuEvent
import com.e8.dtos.event.CustomerSubject
import fragments.BottomSheetBaseFragment
import org.greenrobot.eventbus.EventBus
import os.pokledlite.R
import os.pokledlite.databinding.CustomerBottomSheetBinding

class CustomerContextMenuFragment : BottomSheetBaseFragment() {
    companion object{
        private const val TAG = "BottomSheetFragment"
    }

    private lateinit var binding:CustomerBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomerBottomSheetBinding.inflate(inflater)
        val bundle = this.arguments!!;
        // getLong returns 0 when rid is absent, so a missing id is treated the same as having no
        // reminder.
        val rid: Long = bundle.getLong("rid")
        if(rid > 0){
            binding.reminder.setText(R.string.delete_reminder)
            binding.reminder.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_appbar_delete, 0, 0, 0)
        }
        // The tag is set in both branches, so the reminder view always carries the name of either
        // the add event or the delete event for the handler to resolve.
        binding.reminder.tag = if(rid > 0) "deletereminder" else "addreminder"
        binding.addEntry.setOnClickListener{ view: View -> OnPartyContextClicked(view) }
        binding.entries.setOnClickListener{ view: View -> OnPartyContextClicked(view) }
        binding.reminder.setOnClickListener{ view: View -> OnPartyContextClicked(view) }
        binding.callparty.setOnClickListener{ view: View -> OnPartyContextClicked(view) }
        binding.partyedit.setOnClickListener{ view: View -> OnPartyContextClicked(view) }
        binding.intrapartyTransfer.setOnClickListener{ view: View -> OnPartyContextClicked(view) }
        binding.sendbalance.setOnClickListener{ view: View -> OnPartyContextClicked(view) }
        binding.payments.setOnClickListener{ view: View -> OnPartyContextClicked(view) }

        // Only addEntry, partyedit, intrapartyTransfer, sendbalance and payments depend on this
        // permission. The entries, reminder and callparty options stay enabled either way.
        val isEditallowed = sharedPermissionHelper.isEditAllowed("party")
        binding.addEntry.isEnabled = isEditallowed
        binding.partyedit.isEnabled = isEditallowed
        binding.intrapartyTransfer.isEnabled = isEditallowed
        binding.sendbalance.isEnabled = isEditallowed
        binding.payments.isEnabled = isEditallowed

        return binding.root
    }

    private fun OnPartyContextClicked(view: View){
        // The view's tag holds the name of the context menu event to publish
        val eventmenu: BottomsheetContextMenuEvent = BottomsheetContextMenuEvent.valueOf(view.tag.toString());
        // The sheet passes 0 and null for the other CustomerSubject arguments, so the menu event
        // is the only thing it supplies.
        EventBus.getDefault().post(CustomerSubject(0, null, eventmenu))
        // The sheet is dismissed after posting, so it closes whether or not any subscriber handles
        // the event.
        dismiss()
    }
}
