/*
 * Shows a bottom-sheet action menu, enables buttons according to sharedPermissionHelper, and turns
 * each tap into a BottomSheetMenuType command. Every tap goes through onMenuClicked, which logs
 * the command, hands it to BottomSheetHandleActionEvent and closes the sheet, so the real work
 * happens in whatever receives that event.
 */
package fragments.controlpanel

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.e8.common.enums.BottomSheetMenuType
import fragments.BottomSheetBaseFragment
import org.greenrobot.eventbus.EventBus
import os.pokledlite.databinding.MenuFragmentBinding

class MenuSubFragment : BottomSheetBaseFragment() {
    private lateinit var binding: MenuFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =   MenuFragmentBinding.inflate(requireActivity().layoutInflater)

        // One command per button; a new menu entry needs a layout view plus a matching
        // BottomSheetMenuType value.
        binding.party.setOnClickListener { onMenuClicked(BottomSheetMenuType.AddParty) }
        binding.addcategory.setOnClickListener { onMenuClicked(BottomSheetMenuType.AddCustomerCategory) }
        binding.entry.setOnClickListener { onMenuClicked(BottomSheetMenuType.AddEntry) }
        binding.invoice.setOnClickListener { onMenuClicked(BottomSheetMenuType.AddInvoice) }
        binding.manageProductType.setOnClickListener { onMenuClicked(BottomSheetMenuType.ProductCategory) }
        binding.manageStock.setOnClickListener { onMenuClicked(BottomSheetMenuType.AddProduct) }
        binding.manageEntryCategory.setOnClickListener { onMenuClicked(BottomSheetMenuType.AddEntryCategory) }
        binding.quotation.setOnClickListener { onMenuClicked(BottomSheetMenuType.AddQuote) }
        binding.trialBalance.setOnClickListener { onMenuClicked(BottomSheetMenuType.TrialBalance) }
        binding.calculator.setOnClickListener { onMenuClicked(BottomSheetMenuType.Calculator) }
        binding.reminders.setOnClickListener { onMenuClicked(BottomSheetMenuType.Reminder) }
        binding.print.setOnClickListener { onMenuClicked(BottomSheetMenuType.PrintAllEntries) }
        binding.exportexcel.setOnClickListener { onMenuClicked(BottomSheetMenuType.ExportAllEntries)

        }
        // A disabled button keeps its listener but gets no clicks. Buttons not checked here, such
        // as calculator, reminders, quotation, trialBalance and manageProductType, keep their
        // enabled state from the layout.
        binding.party.isEnabled =
            sharedPermissionHelper.isBottomSheetMenuAllowed("party")
        binding.entry.isEnabled =
            sharedPermissionHelper.isBottomSheetMenuAllowed("entries")
        binding.invoice.isEnabled =
            sharedPermissionHelper.isBottomSheetMenuAllowed("invoice")
        // Stock management uses the same "invoice" key as the invoice button.
        binding.manageStock.isEnabled=sharedPermissionHelper.isBottomSheetMenuAllowed("invoice")

        binding.manageEntryCategory.isEnabled =   sharedPermissionHelper.isBottomSheetMenuAllowed("entrycategory")
        binding.addcategory.isEnabled =    sharedPermissionHelper.isBottomSheetMenuAllowed("partycategory")



        // Export and print follow edit rights on "entries", not the menu permission, so a user who
        // may open entries but not edit them sees both disabled.
        var allowDataExport = sharedPermissionHelper.isEditAllowed("entries")
        binding.exportexcel.isEnabled = allowDataExport
        binding.print.isEnabled = allowDataExport


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).backgroundTintMode = PorterDuff.Mode.CLEAR
        (view.parent as View).backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)

    }

    /**
     * Logs first, then sends the event, then dismisses. The log name uses the command's string
     * form, e.g. "app_menu_AddParty" under the default enum toString.
     */
    private fun onMenuClicked(command: BottomSheetMenuType) {
        helper.LogEventToCrashlytics("app_menu_$command")
        BottomSheetHandleActionEvent.SendEvent(command)
        dismiss()
    }

    companion object {
        private const val TAG = "BottomSheetFragment"
    }

    override fun onDestroy() {
        // The isRegistered check means unregister is only called when this fragment holds a
        // registration.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
