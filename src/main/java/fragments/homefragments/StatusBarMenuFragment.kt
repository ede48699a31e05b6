/*
 * Runs the home screen's status bar: its buttons open the menu, filter, group and search dialogs,
 * and the add button opens the add dialog for the current tab. A LiveData observer of the tab
 * context enables, colours and shows or hides those buttons each time the tab changes. While
 * registered on the default EventBus, the fragment also turns bottom-sheet actions, app menu
 * items, search-close, grouping and toast events into dialogs, activities or button updates. Two
 * pieces of state are shared: tabContext, which the observer writes and the add button reads, and
 * isSearch, which decides whether a search tap opens or closes search. Registration happens in
 * onCreateView and ends in onDestroy, so events are handled only between those calls. Sign-out
 * commits the database, may back it up, then clears local data and restarts onboarding.
 */
package fragments.homefragments

import adapters.PlMenuItem
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.calledor.pl.uiwidgets.progress.ModalDialogType
import com.bumptech.glide.Glide
import com.e8.common.enums.AccountCategoryType
import com.e8.common.enums.BottomSheetMenuType
import com.e8.common.enums.BottomsheetContextMenuEvent
import com.e8.common.enums.EntriesGroupTypeEnum
import com.e8.common.enums.FragmentMessageType
import com.e8.common.enums.ModuleType
import com.e8.common.enums.PLContentType
import com.e8.common.enums.ProductMode
import com.e8.common.enums.SyncMode
import com.e8.dtos.event.AppTitleMessage
import com.e8.dtos.event.CustomerBalanceSyncEvent
import com.e8.dtos.event.EntrySubject
import com.e8.dtos.event.SearchCloseEvent
import com.e8.dtos.event.ShowToastEvent
import com.e8.dtos.eventmessages.GroupingEvent
import com.e8.dtos.eventmessages.ModuleContext
import com.skydoves.balloon.ArrowOrientation
import dialogs.AccountCategoryDialog
import dialogs.BackupRestoreDialog
import dialogs.CalculatorDialog
import dialogs.CustomerCategoryDialog
import dialogs.DataTransferDialog
import dialogs.LogViewDialog
import dialogs.PartyDataTransferDialog
import dialogs.ReferDialog
import dialogs.ReminderDialog
import dialogs.SearchDialog
import fragments.BaseFragment
import fragments.controlpanel.AddEntryDialog
import fragments.controlpanel.BottomSheetHandleActionEvent
import fragments.controlpanel.FilterSubFragment
import fragments.controlpanel.GroupFragment
import fragments.controlpanel.MenuSubFragment
import fragments.onboarding.OnboardingActivity
import fragments.settings.DesktopLoginDialog
import fragments.settings.PinChangeDialog
import fragments.settings.SettingsFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import os.ioThread
import os.pokledlite.AccountDialog
import os.pokledlite.AddBusinessDialog
import os.pokledlite.CashMemoDialog
import os.pokledlite.HelpOptionsDialog
import os.pokledlite.Invoice.view.AddInvoiceDialog
import os.pokledlite.PLApplication
import os.pokledlite.R
import os.pokledlite.ServiceNotification
import os.pokledlite.UserRoleManagementDialog
import os.pokledlite.ViewReceiptDialog
import os.pokledlite.account.ManageAccountFragment
import os.pokledlite.customer.AddPartyDialog
import os.pokledlite.databinding.StatusbarBinding
import os.pokledlite.payments.PaymentHistoryDialog
import os.pokledlite.product.view.ProductDialog
import os.pokledlite.product.view.ProductTypeDialog
import os.pokledlite.purchase.PurchaseLicenceDialog
import os.pokledlite.trialbalance.TrialBalanceActivity

class StatusBarMenuFragment : BaseFragment() {
    companion object {
        private const val TAG = "StatusBarMenuFragment"
    }

    lateinit var binding: StatusbarBinding
    private var isSearch = false
    /**
     * Until the tab LiveData first emits, the add button acts on the entry module. After that,
     * every emission replaces this value.
     */
    private var tabContext: ModuleContext = ModuleContext.builder()
        .setModule(ModuleType.entry)
    /**
     * Each list is matched against the exact, case-sensitive enum name of the tab's featureModule.
     * For example "partyreport" enables search and filter but not add.
     */
    private val addTabList =
        listOf("entry", "party", "invoice", "quotations")
    private val searchTabList =
        listOf("entry", "party", "invoice", "quotations", "partyreport", "savedreport")
    /**
     * Holds every search name plus "summaryreport", so on the summary report tab the filter stays
     * enabled while search is disabled.
     */
    private val filterTabList = listOf(
        "entry",
        "party",
        "invoice",
        "quotations",
        "partyreport",
        "savedreport",
        "summaryreport"
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The activity's inflater is used and no parent is passed; the fragment framework attaches
        // the returned root itself.
        binding = StatusbarBinding.inflate(requireActivity().layoutInflater)
        // onCreateView can run again for the same instance when its view is recreated, and
        // EventBus throws if one subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Each tap builds a new MenuSubFragment and shows it on the parent fragment manager.
        binding.frmMenu.setOnClickListener {
            val fragmentManager: FragmentManager = parentFragmentManager
            val dialog = MenuSubFragment()
            dialog.show(fragmentManager, "Menu")
        }

        binding.filter.setOnClickListener {
            val fragmentManager: FragmentManager = parentFragmentManager
            val dialog = FilterSubFragment()
            dialog.show(fragmentManager, "Filters")
        }
        // The tag marks whether the group view is currently open (1) or closed (0)
        binding.group.setOnClickListener {
            // On a tap while the group view is open, a close event is posted and the label and tag
            // are reset. Otherwise GroupFragment opens and the tag becomes 1 at once, so the next
            // tap closes. The label switches to close only when HandleGroupingEvent receives
            // OPENGROUPVIEW.
            if (binding.group.tag == 1) {
                EventBus.getDefault()
                    .post(GroupingEvent(FragmentMessageType.CLOSEGROUPVIEW, EntriesGroupTypeEnum.NONE))
                binding.group.text = getString(R.string.group)
                binding.group.tag = 0
            }
            else {
                val fragmentManager: FragmentManager = parentFragmentManager
                val dialog = GroupFragment()
                dialog.show(fragmentManager, "Group")
                binding.group.tag = 1
            }
        }
        binding.menuAdd.setOnClickListener {
            // The tab context is read at tap time, so the dialog follows whichever tab the
            // observer stored last.
            createIntentForModule(tabContext)
        }
        binding.search.setOnClickListener {
            handleSearch()
        }
        // The banner helper is bound to the view lifecycle, not the fragment's, so banners stop
        // with the view.
        bannerMessageHelper.initBanner(viewLifecycleOwner)

        appSettingsHelper.TabContextLiveData.observe(viewLifecycleOwner) {
            tabContext = it

            // Example: for a featureModule named "summaryreport", add is false, search is false
            // and filter is true. Group is enabled only on the entry module, whatever the lists
            // contain.
            val isAddEnabled = addTabList.contains(it.featureModule.name)
            val isSearchEnabled = searchTabList.contains(it.featureModule.name)
            val isFilterEnabled = filterTabList.contains(it.featureModule.name)
            val color1ID = R.color.white
            val color2ID = R.color.dls_secondary1

            // This tint is reused for the add button's drawable; the text colours below are
            // computed from each button's isEnabled state just set.
            val stateListEnabled1 = plAppContext.getColorStateList(if (isAddEnabled) color1ID else color2ID)

            binding.search.isEnabled = isSearchEnabled
            binding.filter.isEnabled = isFilterEnabled
            binding.group.isEnabled = tabContext.featureModule == ModuleType.entry
            binding.menuAdd.isEnabled = isAddEnabled
            // Enabled buttons get white text and disabled ones dls_secondary1. This runs on every
            // emission, so it overrides the amber search colour that handleSearch sets.
            binding.menuAdd.setTextColor(plAppContext.getColor(if (binding.menuAdd.isEnabled) color1ID else color2ID))
            binding.filter.setTextColor(plAppContext.getColor(if (binding.filter.isEnabled) color1ID else color2ID))
            binding.search.setTextColor(plAppContext.getColor(if (binding.search.isEnabled) color1ID else color2ID))
            binding.group.setTextColor(plAppContext.getColor(if (binding.group.isEnabled) color1ID else color2ID))
            // The filter icon keeps its enabled tint when either search or filter is enabled. For
            // example, a tab with search on and filter off still shows the filter icon in
            // dls_secondary2.
            TextViewCompat.setCompoundDrawableTintList(
                binding.filter,
                plAppContext.getColorStateList(if (binding.search.isEnabled || binding.filter.isEnabled) R.color.dls_secondary2 else color2ID)
            )

            TextViewCompat.setCompoundDrawableTintList(binding.menuAdd, stateListEnabled1)
            TextViewCompat.setCompoundDrawableTintList(
                binding.group,
                plAppContext.getColorStateList(if (binding.group.isEnabled) R.color.dls_secondary2 else color2ID)
            )
            TextViewCompat.setCompoundDrawableTintList(
                binding.search,
                plAppContext.getColorStateList(if (binding.search.isEnabled) R.color.dls_secondary2 else R.color.dls_secondary1)
            )
            // Sub-features leave the add button's visibility as the last top-level tab set it.
            // Only top-level tabs pass their tab number on for a permission check.
            if (!tabContext.isSubFeature) {
                HandleTabMoveEvent(tabContext.tabNumber)
            }

            // The log reads module from appSettingsHelper, not featureModule from the emitted
            // value, so the two can differ.
            Log.d(
                TAG,
                "tabdata: " + appSettingsHelper.getTabContext().module.name
            )
        }
        // This sets the starting visibility using the same "entries" permission that
        // HandleTabMoveEvent applies for tab 0.
        binding.menuAdd.visibility = if (sharedPermissionHelper.isEditAllowed("entries"))View.VISIBLE else View.GONE
        return binding.root
    }

    /**
     * Toggles search. When search is open, it posts CustomerBalanceSyncEvent and restores the
     * white text, dls_secondary2 tint and search icon. When closed, it shows SearchDialog and
     * switches to amber with the search-off icon. isSearch is flipped before any view change.
     */
    private fun handleSearch() {
        if (isSearch) {

            EventBus.getDefault()
                .post(CustomerBalanceSyncEvent())
            isSearch = false
            TextViewCompat.setCompoundDrawableTintList(
                binding.search,
                plAppContext.getColorStateList(R.color.dls_secondary2)
            )
            binding.search.setTextColor(
                plAppContext.getColor(R.color.white)
            )
            binding.search.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(
                    plAppContext,
                    R.drawable.search_24px
                ), null, null
            )
        } else {
            isSearch = true
            val fragmentManager: FragmentManager = parentFragmentManager
            val fragment = SearchDialog()
            fragment.show(fragmentManager, "Search")
            binding.search.setTextColor(plAppContext.getColor(R.color.amber))
            TextViewCompat.setCompoundDrawableTintList(
                binding.search,
                plAppContext.getColorStateList(R.color.amber)
            )
            binding.search.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(
                    plAppContext,
                    R.drawable.search_off_24px
                ), null, null
            )
        }
    }


    /**
     * Tab positions 0, 1 and 2 check edit permission for "entries", "party" and "invoice". Any
     * other position leaves the add button's visibility as it was; for example tab 3 keeps
     * whatever tab 2 set.
     */
    private fun HandleTabMoveEvent(modulePosition: Int) {
        if (modulePosition == 0) {
            binding.menuAdd.visibility = if (sharedPermissionHelper.isEditAllowed("entries"))View.VISIBLE else View.GONE
        }
        if (modulePosition == 1) {
            binding.menuAdd.visibility =  if (sharedPermissionHelper.isEditAllowed("party"))View.VISIBLE else View.GONE
        }
        if (modulePosition == 2) {
            binding.menuAdd.visibility = if (sharedPermissionHelper.isEditAllowed("invoice"))View.VISIBLE else View.GONE
        }
    }

    /**
     * The switch is on module, while the add button's enabled state comes from featureModule.
     * Quotations reuse the invoice dialog with "type" set to "1". Any other module does nothing.
     */
    private fun createIntentForModule(ed: ModuleContext) {
        when (ed.module) {
            ModuleType.entry -> ShowEntryDialog(null)

            ModuleType.party -> ShowPartyDialog(null)

            ModuleType.invoice -> {
                ShowInvoiceDialog(null)
            }

            ModuleType.quotations -> {
                val quotes: HashMap<String, String> = hashMapOf("type" to "1")
                ShowInvoiceDialog(quotes)
            }

            else -> {}
        }
    }


    /**
     * Every Show*Dialog helper copies each map entry into a string argument, builds an empty
     * Bundle when the map is null, applies the full-screen style and shows the dialog on the
     * parent manager. The receipt and party dialogs share the tag "PD".
     */
    private fun ShowReceiptDialog(data: HashMap<String, String>?) {
        val dialog = ViewReceiptDialog()
        val args = Bundle()
        data?.forEach {
            args.putString(it.key, it.value)
        }
        dialog.arguments = args
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
        dialog.show(parentFragmentManager, "PD")
    }


    /**
     * Same pattern for AddPartyDialog. Callers that pass null give it an empty Bundle.
     */
    private fun ShowPartyDialog(data: HashMap<String, String>?) {
        val dialog = AddPartyDialog()
        val args = Bundle()
        data?.forEach {
            args.putString(it.key, it.value)
        }
        dialog.arguments = args
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
        dialog.show(parentFragmentManager, "PD")
    }

    /**
     * Used by the add button, bottom-sheet entry actions and the calculator's result callback,
     * each passing its own map or null.
     */
    private fun ShowEntryDialog(data: HashMap<String, String>?) {
        val dialog = AddEntryDialog()
        val args = Bundle()
        data?.forEach {
            args.putString(it.key, it.value)
        }

        dialog.arguments = args
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
        dialog.show(parentFragmentManager, "ED")
    }


    /**
     * Reached for invoices, copies and quotations. A quotation is distinguished only by the "type"
     * entry its caller adds.
     */
    private fun ShowInvoiceDialog(data: HashMap<String, String>?) {
        val dialog = AddInvoiceDialog()
        val args = Bundle()
        data?.forEach {
            args.putString(it.key, it.value)
        }
        dialog.arguments = args
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
        dialog.show(parentFragmentManager, "ID")
    }


    /**
     * Both the business-details and add-business bottom-sheet actions land here, differing only by
     * the payload they carry.
     */
    private fun ShowAccountDialog(data: HashMap<String, String>?) {
        val dialog = AddBusinessDialog()
        val args = Bundle()
        data?.forEach {
            args.putString(it.key, it.value)
        }
        dialog.arguments = args
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
        dialog.show(parentFragmentManager, "BD")
    }

    /**
     * isSearch is forced true so that handleSearch always takes the closing branch. A close event
     * when search is not open still posts CustomerBalanceSyncEvent and restores the normal look.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleGroupingEvent(e: SearchCloseEvent) {
        isSearch = true
        handleSearch()
    }

    /**
     * Only the open message changes the label. Resetting it to the group text happens in the group
     * button's click handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleGroupingEvent(e: GroupingEvent) {
        if(e.type == FragmentMessageType.OPENGROUPVIEW)
        {
            binding.group.text = getString(R.string.btn_close)
        }

    }

    /**
     * Each bottom-sheet menu type opens a matching dialog or posts a follow-up event. Types not
     * listed fall through to the empty else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleShowBottomSheetEvent(e: BottomSheetHandleActionEvent) {
        when (e.menuType) {
            BottomSheetMenuType.CashMemo -> {
                val dialog = CashMemoDialog()
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
                dialog.show(parentFragmentManager, "ID")
            }
            BottomSheetMenuType.TrialBalance -> {
                val dialog = TrialBalanceActivity()
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
                dialog.show(parentFragmentManager, "TrialBalance")
            }
            BottomSheetMenuType.QuickAccount -> {
                val dialog = AccountDialog()
                dialog.show(parentFragmentManager, "Account")
            }
            BottomSheetMenuType.BusinessDetails -> ShowAccountDialog(e.payload)
            BottomSheetMenuType.AddBusiness -> ShowAccountDialog(e.payload)
            BottomSheetMenuType.PaymentHistory -> {
                val dialog = PaymentHistoryDialog()
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
                dialog.show(parentFragmentManager, "PaymentHistory")
            }
            BottomSheetMenuType.AddInvoice -> ShowInvoiceDialog(e.payload)
            BottomSheetMenuType.CopyInvoice -> ShowInvoiceDialog(e.payload)
            // When the event has no payload, a new map is attached to it, and "type" is written
            // into the event's own map. Any other subscriber holding the same event object sees
            // that key.
            BottomSheetMenuType.AddQuote -> {
                if (e.payload == null) {
                    e.payload = HashMap()
                }
                e.payload?.set("type", "1")
                ShowInvoiceDialog(e.payload)
            }
            BottomSheetMenuType.CopyQuotation -> {
                if (e.payload == null) {
                    e.payload = HashMap()
                }
                e.payload?.set("type", "1")
                ShowInvoiceDialog(e.payload)
            }
            BottomSheetMenuType.AddEntry -> ShowEntryDialog(e.payload)
            BottomSheetMenuType.AddPaymentEntry -> ShowEntryDialog(e.payload)
            BottomSheetMenuType.Reminder -> {
                val dialog = ReminderDialog()
                dialog.show(parentFragmentManager, "RD")
            }
            BottomSheetMenuType.AddParty -> {
                // The shared current customer is set to null before the dialog opens, so only the
                // payload carries party data in.
                appSettingsHelper.currentCustomer = null
                ShowPartyDialog(e.payload)
            }
            BottomSheetMenuType.AddCustomerCategory -> {
                val dialog = CustomerCategoryDialog()
                val args = Bundle()
                // The category dialog is opened with mode 0.
                args.putInt("mode", 0)
                dialog.arguments = args
                dialog.show(parentFragmentManager, "CD")
            }
            BottomSheetMenuType.ViewReceipt -> {
                ShowReceiptDialog(e.payload)
            }

            BottomSheetMenuType.ViewInvoiceReceipt -> {

                // A receipt file already stored under the event's file name is shown at once.
                // Otherwise an invoice download sync is requested and nothing is shown in this
                // call. The id comes from the payload key "invoicereciept": a missing payload or
                // key passes null, and a non-numeric value makes toLong throw
                // NumberFormatException.
                if (fileHelper.checkIfContentExistByType(
                    e.fileName,
                    PLContentType.InvoiceReceipts
                )
                ) {
                    ShowReceiptDialog(e.payload)
                } else {
                    dataSyncHelper.RequestInvoiceSync(
                        e.payload?.get("invoicereciept")?.toLong(),
                        SyncMode.Download,
                        true
                    )
                }
            }

            BottomSheetMenuType.ProductCategory -> {
                val dialog = ProductTypeDialog()
                dialog.show(parentFragmentManager, "PD")
            }
            BottomSheetMenuType.AddProduct -> {

                val dialog = ProductDialog()
                // The product dialog is put in MANAGE mode before it is shown.
                dialog.setInvoiceMode(ProductMode.MANAGE)
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
                dialog.show(parentFragmentManager, "PD")
            }
            BottomSheetMenuType.Calculator -> {

                // The calculator is shown on the activity's manager. Its result is passed as
                // "calculatorvalue" into a new entry dialog, which opens on this fragment's parent
                // manager.
                val fm: FragmentManager = requireActivity().supportFragmentManager
                val dialog = CalculatorDialog()

                dialog.setOnDialogDataRecieved { res ->
                    ShowEntryDialog(hashMapOf("calculatorvalue" to res))
                }
                dialog.show(fm, "CL")
            }
            BottomSheetMenuType.PartyImport -> {
                val fm: FragmentManager = requireActivity().supportFragmentManager
                val dialog = PartyDataTransferDialog()
                // The dialog's tag is the enum constant's string form.
                dialog.show(fm, BottomsheetContextMenuEvent.partyimport.toString())
            }
            BottomSheetMenuType.PurchaseProduct -> {
                val dialog = PurchaseLicenceDialog()
                dialog.show(parentFragmentManager, "PP")
            }
            BottomSheetMenuType.AddEntryCategory -> {
                val fm1: FragmentManager = parentFragmentManager
                val dialog = AccountCategoryDialog()
                val arg = Bundle()
                arg.putInt("mode", AccountCategoryType.ManageAccount.code)
                dialog.arguments = arg
                dialog.show(fm1, "ACD2")
            }
            // Print and export open no dialog here. They post an EntrySubject carrying the action
            // type for whichever subscriber handles the entry list.
            BottomSheetMenuType.PrintAllEntries -> {
                val subject = EntrySubject()
                subject.setActionType(BottomsheetContextMenuEvent.print)
                EventBus.getDefault().post(subject)
            }
            BottomSheetMenuType.ExportAllEntries -> {
                val subject = EntrySubject()
                subject.setActionType(BottomsheetContextMenuEvent.excelexport)
                EventBus.getDefault().post(subject)
            }
            BottomSheetMenuType.Settings -> {
                val dialog = SettingsFragment()
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
                dialog.show(parentFragmentManager, "SD")
            }

            else -> {}
        }
    }

    /**
     * The event carries a string resource id, which is resolved to text here. The helper then
     * builds a balloon tied to the view lifecycle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ShowToast(se: ShowToastEvent) {
        val text = plAppContext.getString(se.resID)

        helper.getBalloon(
            text,
            ArrowOrientation.START,
            0.5f,
            viewLifecycleOwner
        )
    }

    /**
     * The menu text is logged when present. Each menuid is checked in its own if; because the ids
     * are distinct, one item triggers at most one branch. Ids 218 and 219 open the same backup
     * dialog, with isbackupOperation true and false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleAppMenu(menu: PlMenuItem) {
        menu.text?.let { helper.LogEventToCrashlytics(it) }

        if (menu.menuid == 224) {
            val dialog = ReferDialog()
            dialog.show(parentFragmentManager, "ReferDialog")
        }
        if (menu.menuid == 200) {
            val dialog = ServiceNotification()
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
            dialog.show(parentFragmentManager, "Notification")
        }
        if (menu.menuid == 202) {
            val dialog = ManageAccountFragment()
            dialog.show(parentFragmentManager, "ManageAccount")

        }
        if (menu.menuid == 201) {
            val dialog = SettingsFragment()
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
            dialog.show(parentFragmentManager, "SD")
        }
        if (menu.menuid == 222) {
            val dialog = AccountDialog()
            dialog.show(parentFragmentManager, "Account")
        }
        if (menu.menuid == 203) {
            val dialog = PinChangeDialog()
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
            dialog.show(parentFragmentManager, "Pinchange")
        }
        if (menu.menuid == 218) {
            val dialog = BackupRestoreDialog()
            dialog.isbackupOperation = true
            dialog.show(parentFragmentManager, "BK")
        }
        if (menu.menuid == 219) {
            val dialog = BackupRestoreDialog()
            dialog.isbackupOperation = false
            dialog.show(parentFragmentManager, "BK")
        }
        if (menu.menuid == 212) {
            val dialog = UserRoleManagementDialog()
            dialog.show(parentFragmentManager, "bottomsheet")
        }
        if (menu.menuid == 211) {

            val helpdialog = HelpOptionsDialog()

            helpdialog.show(parentFragmentManager, "HELP")
        }
        if (menu.menuid == 220) {
            val dialog = DataTransferDialog()
            dialog.show(parentFragmentManager, "SUPPORT")
        }

        if (menu.menuid == 999) {

            // The database is committed first, so that the file read below and any backup contain
            // the latest writes.
            appSettingsHelper.CommitDB()

            // Shared users skip the backup and go straight to the sign-out confirmation.
            if (appSettingsHelper.isSharedUser()) {
                showSignout()
                return
            }

            // The database file is read only for users who go on to the backup.
            val data = fileHelper.GetFileAsStream(
                "data/data/os.pokledlite/databases/${appSettingsHelper.databaseIdFromSP}.db",
                false
            )

            // Back up the local database before signing out
            ioThread {
                // Inside the background block, signOut is called with an empty callback before the
                // backup starts. A long-running banner then gets a track id, which the backup
                // callback uses to close the job. The banner shows success or error, and the
                // sign-out dialog is shown in both cases.
                httpHelper.signOut {
                }
                val progressMessage = AppTitleMessage()
                progressMessage.title = plAppContext.getString(R.string.pls_wait)
                progressMessage.subtitle = plAppContext.getString(R.string.signout_msg)
                progressMessage.priority = 1
                progressMessage.isShowProgress = true
                val trackId = bannerMessageHelper.pushLongRunning(progressMessage)
                httpHelper.InitiateDatabackup(appSettingsHelper.databaseIdFromSP, data) {
                    val resultMessage = AppTitleMessage()
                    resultMessage.title = plAppContext.getString(if (it) R.string.op_success else R.string.op_error)
                    resultMessage.subtitle =
                        plAppContext.getString(if (it) R.string.signout_confirm else R.string.retry_action)
                    resultMessage.priority = 1
                    resultMessage.isShowProgress = false
                    bannerMessageHelper.CloseRunningJob(trackId, resultMessage)
                    showSignout()
                }
            }
        }
        // Unlike the other items, the log viewer opens on the child fragment manager, with
        // entityid 0 and entitytype 1.
        if (menu.menuid == 300) {
            val dialog = LogViewDialog()
            val args = Bundle()
            args.putLong("entityid", 0L)
            args.putInt("entitytype", 1)
            dialog.arguments = args
            dialog.show(childFragmentManager, "LOGD")
        }
        if (menu.menuid == 225) {

            val dialog = DesktopLoginDialog()

            dialog.show(parentFragmentManager, "DL")
        }
    }

    /**
     * The negative button does nothing. The positive button clears stored files and preferences,
     * then app settings, then Glide's disk cache. Glide requires clearDiskCache off the main
     * thread, so it runs on the io scheduler. Back on the main thread, the components are
     * refreshed, onboarding starts with mode 1 and CLEAR_TOP|SINGLE_TOP, and the current activity
     * finishes.
     */
    private fun showSignout() {

        modalDialogManager.display(
            resources,
            parentFragmentManager,
            ModalDialogType.SignOutDialogType,
            onPosButtonCallback = {
                fileHelper.CleanupAllData(sharedPreferences) {

                    appSettingsHelper.clear()

                    Observable.fromCallable {
                        Glide.get(requireActivity()).clearDiskCache()
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                                PLApplication.components.Refresh()
                                val intent = Intent(requireContext(), OnboardingActivity::class.java)
                                intent.putExtra("mode", 1)

                                intent.setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                )
                                startActivity(intent)
                                requireActivity().finish()
                            }

                }

            },
            onNegButtonCallback = {
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering when the fragment is destroyed pairs with the guarded registration in
        // onCreateView, so a recreated view never adds a second registration.
        EventBus.getDefault().unregister(this)
    }
}
