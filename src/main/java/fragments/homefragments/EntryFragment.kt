/*
 * Shows ledger entries as a paged RecyclerView and reacts to context-menu choices, searches,
 * grouping, date filters and database events that arrive over EventBus. Each kind of load (the
 * default date range, one customer, a search, a group view) sets the view model's parameters,
 * cancels the collection held in listJob and starts a new one that submits pages to the adapter;
 * showBalances then fills the totals row and the banner. A plain tap on a row stores selectedEntry
 * and opens a context menu, whose choice comes back as an EntrySubject event handled against that
 * entry. A multi-select mode gathers rows in multiSelectEntries for a bulk delete.
 */
package fragments.homefragments

import ViewModels.EntriesViewModel
import adapters.LedgerEntryAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calledor.pl.uiwidgets.progress.ModalDialogType
import com.e8.api.SuAck
import com.e8.common.PLConstants
import com.e8.common.enums.AdvanceReportType
import com.e8.common.enums.BottomSheetMenuType
import com.e8.common.enums.BottomsheetContextMenuEvent
import com.e8.common.enums.DataOrder
import com.e8.common.enums.EntriesGroupTypeEnum
import com.e8.common.enums.FragmentMessageType
import com.e8.common.enums.ImageCaptureType
import com.e8.common.enums.ModuleType
import com.e8.common.enums.PLContentType
import com.e8.common.enums.ReportFormatType
import com.e8.common.enums.ToastType
import com.e8.dtos.LedgerEntryDataObject
import com.e8.dtos.event.AppTitleMessage
import com.e8.dtos.event.CustomerBalanceSyncEvent
import com.e8.dtos.event.DataRefreshEvent
import com.e8.dtos.event.EntrySubject
import com.e8.dtos.event.SearchEvent
import com.e8.dtos.eventmessages.EntryByCustomerMessage
import com.e8.dtos.eventmessages.FilterMessage
import com.e8.dtos.eventmessages.GroupingEvent
import com.e8.entities.dbEntities.Customer
import com.e8.entities.dbEntities.LedgerEntry
import com.google.gson.reflect.TypeToken
import dialogs.BalanceInterestCalculationDialog
import dialogs.BalanceInterestSettingsDialog
import dialogs.SetUpReminderDialog
import dialogs.ShareViewSaveDialog
import dialogs.SharedUserDataDialog
import dialogs.SubEntriesDialog
import entity.EntrySummary
import entity.PlBitmapPayload
import fragments.BaseFragment
import fragments.RowItemAnimator
import fragments.controlpanel.BottomSheetHandleActionEvent
import fragments.controlpanel.EntryContextMenuFragment
import java.lang.reflect.Type
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import os.CustomLinearLayoutManager
import os.ioThread
import os.pl.reports.EntryReceiptGenerator
import os.pokledlite.Invoice.event.ContentDownloaded
import os.pokledlite.ViewReceiptDialog
import os.pokledlite.databinding.EntryFragmentBinding

class EntryFragment : BaseFragment() {

    /**
     * The row that context-menu actions work on. It is set when a row is tapped outside
     * multi-select mode and set back to null by refreshEntriesWithDefault,
     * refreshEntriesForSearch, loadCustomerEntries and HandleEntryAddedEvent, so most menu
     * branches do nothing once a reload has run.
     */
    private var selectedEntry: LedgerEntryDataObject? = null
    /**
     * The entry whose context menu opened last. A list reload (a balance sync ending while the
     * menu or the delete confirm shows) clears selectedEntry but not this.
     */
    private var menuEntry: LedgerEntryDataObject? = null
    /**
     * Reloads the default date-range list each time entriesDirty emits, whatever the Boolean value
     * is. It is attached with observeForever, so onDestroyView has to detach it by this same
     * instance.
     */
    private val entriesDirtyObserver = Observer<Boolean> { refreshEntriesWithDefault() }
    /**
     * The one list collection running: an older one would re-emit on a refresh or a table change
     * and replace the list shown (a group view by the plain list).
     */
    private var listJob: Job? = null
    /**
     * Created through vmFactory and scoped to this fragment. It holds the list parameters (dates,
     * sort, customer, search, group) that every load sets before it collects getAllEntries or
     * getAllGroupedEntries.
     */
    private val viewModel: EntriesViewModel by viewModels { vmFactory }
    lateinit var ledgerEntryAdapter: LedgerEntryAdapter
    /**
     * Last totals from getBalanceCounts. showBalances assigns it on a background thread and reads
     * it only inside the runOnUiThread block that follows.
     */
    private lateinit var balances: EntrySummary
    /**
     * Banner message built by showBalances in the plain-list branch. The excel export and print
     * actions read its title and subtitle, so that branch must have run once before them, or the
     * lateinit read throws.
     */
    private lateinit var appTitleMessage: AppTitleMessage
    /**
     * Customer whose entries are shown in customer mode, and null in the default, search and group
     * lists. showBalances puts its name in front of the banner title, and saveIob receives it when
     * an interest setting is added.
     */
    private var selectedCustomer: Customer? = null
    /**
     * True when the date column sorts oldest first. onViewCreated loads it from the saved order
     * and a tap on the date header flips it.
     */
    private var dateSortedAsc: Boolean = false
    lateinit var binding: EntryFragmentBinding
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Hands the customer and entry loaded on a background thread to the main thread through
     * postValue, where the observer in setObservers opens the share chooser.
     */
    private val _shareDataReady = MutableLiveData<Pair<Customer, LedgerEntry>>()
    /**
     * Rows toggled while in multi-select mode. The delete button acts only on the ones still
     * flagged isSelected.
     */
    private val multiSelectEntries = mutableListOf<LedgerEntryDataObject>()
    private var isMultiSelectionMode = false
    /**
     * Builds the binding, registers for EventBus events, wires the adapter and the
     * pull-to-refresh, multi-select and bulk-delete controls, and attaches the observers. The
     * first list load waits for onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = EntryFragmentBinding.inflate(layoutInflater)

        // onCreateView runs again whenever the view is recreated, and EventBus throws if the same
        // subscriber registers twice. The check therefore keeps registration to once per instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Hands the view model the current ledgerDb before any list is requested.
        viewModel.refreshDb(ledgerDb)

        linearLayoutManager = CustomLinearLayoutManager(requireContext())
        ledgerEntryAdapter = LedgerEntryAdapter(
            plAppContext, appSettingsHelper, dateTimeHelper, numberFormatHelper, helper
        )
        // The adapter emits a pair of (entry, isMultiSelectToggle). When the second value is true,
        // the entry is added or removed by its flag. When it is false, the tap opens the context
        // menu for that entry. For example, flagging two rows shows the delete button, and
        // unflagging both hides it again.
        ledgerEntryAdapter.selectedEntryId.observe(viewLifecycleOwner) {
            if (it.second) {
                if (it.first.isSelected) multiSelectEntries.add(it.first)
                else multiSelectEntries.remove(it.first)
                // Counts flagged entries rather than the list size, so an entry that stays in the
                // list after losing its flag does not keep the delete button visible.
                val selectCount = multiSelectEntries.count { e -> e.isSelected }
                binding.delete.visibility = if (selectCount > 0) View.VISIBLE else View.GONE
            } else {
                selectedEntry = it.first
                showContextMenu()
            }
        }
        // The multi-select toggle appears only when the shared-user permissions allow deleting
        // entries.
        binding.header.select.setVisibility(if (sharedPermissionHelper.isDeleteAllowed("entries")) View.VISIBLE else View.GONE)
        // With PREVENT_WHEN_EMPTY, RecyclerView holds back restoring the scroll position until the
        // adapter has items, so a restore is not applied to an empty list.
        ledgerEntryAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding.rvEntries.setHasFixedSize(true)
        binding.rvEntries.layoutManager = linearLayoutManager
        binding.rvEntries.setAdapter(ledgerEntryAdapter)
        // Each time the adapter reports loaded items, the list jumps back to the top. post defers
        // the scroll until after the pending layout pass.
        ledgerEntryAdapter.itemsLoaded.observe(viewLifecycleOwner) {
            binding.rvEntries.post { binding.rvEntries.scrollToPosition(0) }
        }
        // In search or group mode, the spinner stops at once and the list is left as it is.
        // Otherwise the default list reloads, the adapter refreshes and multi-select mode ends.
        // checkUnsyncedEntries runs in both cases.
        binding.srlEntryList.setOnRefreshListener {
            if (viewModel.isSearch() || viewModel.getGroupMode() != EntriesGroupTypeEnum.NONE)
                binding.srlEntryList.isRefreshing = false
            else {
                binding.srlEntryList.isRefreshing = true
                refreshEntriesWithDefault()
                ledgerEntryAdapter.refresh()
                clearSelectionMode()
            }
            viewModel.checkUnsyncedEntries()
        }
        binding.rvEntries.setItemAnimator(RowItemAnimator())
        // Clears the shared current customer so that the fragment starts in the all-customers
        // view.
        appSettingsHelper.currentCustomer = null
        setObservers()
        // Takes the earliest date among the flagged rows, deletes each of them, then starts the
        // yearly balance sync from that date. For example, flagged rows with entrydate 1500 and
        // 1200 start the sync at 1200. minOf throws on an empty list, and the button is visible
        // only while at least one row is flagged.
        binding.delete.setOnClickListener {
            val entrydate = multiSelectEntries.filter { m -> m.isSelected }.minOf { m -> m.entrydate }
            multiSelectEntries.filter { m -> m.isSelected }.forEach { viewModel.deleteLedgerEntry(it) }
            dataSyncHelper.SyncCurrentYearBalance(entrydate)
            clearSelectionMode()
        }
        // Toggles multi-select. Entering it switches the adapter to selection mode and shows a
        // close icon. Leaving it runs clearSelectionMode.
        binding.header.select.setOnClickListener {
            isMultiSelectionMode = !isMultiSelectionMode
            if (isMultiSelectionMode) {
                ledgerEntryAdapter.setSelectionMode()
                binding.header.select.setImageDrawable(
                    AppCompatResources.getDrawable(
                        plAppContext, os.pokledlite.R.drawable.close
                    )
                )
            } else clearSelectionMode()
        }
        return binding.root
    }

    /**
     * Leaves multi-select mode completely: it resets the flag and the collected rows, hides the
     * delete button, shows the particulars header again, clears the adapter's flags and restores
     * the toggle icon. Pull-to-refresh, the bulk delete and the toggle all call it.
     */
    private fun clearSelectionMode() {
        isMultiSelectionMode = false
        multiSelectEntries.clear()
        binding.delete.visibility = View.GONE
        binding.header.txtParticulars.visibility = View.VISIBLE
        ledgerEntryAdapter.clearMultiSelect()
        binding.header.select.setImageDrawable(
            AppCompatResources.getDrawable(
                plAppContext, os.pokledlite.R.drawable.pending_24px
            )
        )
    }

    override fun onDestroyView() {
        // observeForever is not tied to a lifecycle, so without this removal the observer would
        // outlive the view and keep calling refreshEntriesWithDefault on a binding that no longer
        // shows anything.
        viewModel.entriesDirty.removeObserver(entriesDirtyObserver)
        super.onDestroyView()
    }

    /**
     * Does everything only when appSettingsHelper is initialized. Otherwise no list is loaded and
     * the header gets no labels or date-sort listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (appSettingsHelper.isInitialized) {
            binding.header.txtDebit.setTextColor(
                ContextCompat.getColor(
                    plAppContext, os.pokledlite.R.color.red
                )
            )
            binding.header.txtCredit.setTextColor(
                ContextCompat.getColor(
                    plAppContext, os.pokledlite.R.color.androidGreen
                )
            )
            // Reads the saved entry sort order so that the header label and arrow match it before
            // the first load.
            dateSortedAsc = appSettingsHelper.getSortOrder(ModuleType.entry) == DataOrder.ASC
            binding.header.txtDate.text =
                plAppContext.getString(if (dateSortedAsc) os.pokledlite.R.string.oldest else os.pokledlite.R.string.newwest)

            binding.header.txtDate.setCompoundDrawablesWithIntrinsicBounds(
                null, null, AppCompatResources.getDrawable(
                    plAppContext,
                    if (dateSortedAsc) os.pokledlite.R.drawable.up_arrow_solo else os.pokledlite.R.drawable.down_arrow_solo

                ), null
            )
            // The first load of the list, using the default dates and the saved sort order.
            refreshEntriesWithDefault()
            bindCurrencySymbolToHeader()

            // Ignored during a search. Otherwise it flips the order and reloads the list in that
            // order, staying on the current customer if one is selected. It then saves the order
            // and updates the label and arrow to match.
            binding.header.txtDate.setOnClickListener {
                if (!viewModel.isSearch()) {
                    dateSortedAsc = !dateSortedAsc
                    val sortOrder = if (dateSortedAsc) DataOrder.ASC else DataOrder.DESC
                    if (viewModel.selectedCustomerId == null)
                        refreshEntriesWithDefault(null, sortOrder)
                    else
                        refreshEntriesWithDefaultByCustomer(viewModel.selectedCustomerId, sortOrder)
                    appSettingsHelper.saveSortOrder(
                        dateSortedAsc, ModuleType.entry
                    )
                    binding.header.txtDate.text =
                        plAppContext.getString(if (dateSortedAsc) os.pokledlite.R.string.oldest else os.pokledlite.R.string.newwest)
                    binding.header.txtDate.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, AppCompatResources.getDrawable(
                            plAppContext,
                            if (dateSortedAsc) os.pokledlite.R.drawable.up_arrow_solo else os.pokledlite.R.drawable.down_arrow_solo

                        ), null
                    )
                }
            }
            // Checks for unsynced entries, and the adapter refreshes when the check's callback
            // runs.
            viewModel.checkUnsyncedEntries { _ ->
                ledgerEntryAdapter.refresh()
            }
            appSettingsHelper.appSettings?.apply {
                // When ENTRYAMOUNTCOLUMORDER is 0, the debit and credit labels keep their own
                // views. Any other value swaps the two label texts. The red and green colors set
                // above stay with the views, not with the labels.
                if (this.ENTRYAMOUNTCOLUMORDER == 0) {
                    binding.header.txtDebit.setText(plAppContext.getString(os.pokledlite.R.string.ui_debit))
                    binding.header.txtCredit.setText(plAppContext.getString(os.pokledlite.R.string.ui_credit))
                } else {
                    binding.header.txtCredit.text = plAppContext.getString(os.pokledlite.R.string.ui_debit)
                    binding.header.txtDebit.text = plAppContext.getString(os.pokledlite.R.string.ui_credit)
                }
            }
        }
    }

    /**
     * Attaches the observers for share data, the entries-dirty signal, shared-user data and report
     * bytes. Apart from entriesDirty, they are all bound to the view lifecycle.
     */
    private fun setObservers() {
        _shareDataReady.observe(viewLifecycleOwner) {
            shareEntry(it.first, it.second)
        }
        // This observer also runs while the screen is in the background; it is removed when the
        // view is destroyed.
        viewModel.entriesDirty.observeForever(entriesDirtyObserver)
        // A true value opens SharedUserDataDialog with dbsource set to true. A false value does
        // nothing.
        viewModel.entriesAvailable.observe(viewLifecycleOwner) {
            if (it) {
                val sharedUserDataDialog = SharedUserDataDialog()
                val bundle = Bundle()
                bundle.putBoolean("dbsource", true)
                sharedUserDataDialog.arguments = bundle
                sharedUserDataDialog.show(childFragmentManager, "SUDD")
            }
        }
        // Receives the report made by the excel export or print action. It hides the progress
        // those actions showed and offers the bytes in the format named by the pair's first value.
        // The file name is "Entrypage", from "entrypage" lowercased and then capitalized.
        viewModel.entryReportBytes.observe(viewLifecycleOwner) { pairData ->
            bannerMessageHelper.hideProgress()
            val shareViewSaveDialog = ShareViewSaveDialog()
            shareViewSaveDialog.fileBytes = pairData!!.second
            shareViewSaveDialog.filename =
                "entrypage".lowercase()
                    .capitalize()
            shareViewSaveDialog.advanceReportType = AdvanceReportType.entrypage
            shareViewSaveDialog.fileType = pairData.first

            shareViewSaveDialog.show(parentFragmentManager, "SSVD")
        }
    }

    /**
     * Opens the context menu for selectedEntry and records it in menuEntry. The menu gets flags
     * built from the entry: hasIob when iobid is above 0, hasReceipt when recid is neither null
     * nor empty, hasReminder when rid is above 0, and type 0 when the type is null. It does
     * nothing when no entry is selected.
     */
    private fun showContextMenu() {
        selectedEntry?.let {
            menuEntry = it
            val entryContextMenuFragment = EntryContextMenuFragment()
            val bundle = Bundle()
            bundle.putInt(PLConstants.entryType, it.type ?: 0)
            bundle.putLong("entryid", it.id)
            bundle.putBoolean(PLConstants.hasIob, it.iobid > 0)
            bundle.putBoolean(PLConstants.hasReceipt, !it.recid.isNullOrEmpty())
            bundle.putBoolean(PLConstants.hasReminder, it.rid > 0)
            bundle.putInt(PLConstants.recordStatus, it.syncstatus)
            entryContextMenuFragment.arguments = bundle
            entryContextMenuFragment.show(
                childFragmentManager, "ContextMenu"
            )
        }
    }

    /**
     * Runs on the main thread for each menu choice. Most branches act on selectedEntry and do
     * nothing once a reload has cleared it. Choices that are not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleContextMenuChoice(payload: EntrySubject) {
        when (payload.actionType) {
            // Opens the sub-entries of the selected entry read-only, passed as JSON. The default
            // list reloads when the dialog is dismissed.
            BottomsheetContextMenuEvent.viewsubentry -> {
                val subEntriesDialog = SubEntriesDialog()
                val bundle = Bundle()
                selectedEntry?.let {
                    bundle.putString("entry", gson.toJson(selectedEntry))
                }
                bundle.putBoolean("viewmode", true)
                subEntriesDialog.arguments = bundle
                subEntriesDialog.dismissCallback = { res ->
                    refreshEntriesWithDefault()
                }
                subEntriesDialog.show(childFragmentManager, "SED")
            }

            // Opens the same dialog in edit mode, with viewmode set to false. No reload is
            // attached to its dismissal.
            BottomsheetContextMenuEvent.addsubentry -> {
                val subEntriesDialog = SubEntriesDialog()
                val bundle = Bundle()
                selectedEntry?.let {
                    bundle.putString("entry", gson.toJson(selectedEntry))
                }
                bundle.putBoolean("viewmode", false)
                subEntriesDialog.arguments = bundle
                subEntriesDialog.show(childFragmentManager, "SED")
            }

            // Pushes a long-running progress banner, then builds a PDF receipt on an IO thread,
            // reading the customer by the entry's cid. The tracked banner is then closed with
            // either a success or an error message.
            com.e8.common.enums.BottomsheetContextMenuEvent.pdfreceipt -> {
                val progressMessage = AppTitleMessage()
                progressMessage.title = plAppContext.getString(os.pokledlite.R.string.pls_wait)
                progressMessage.subtitle =
                    plAppContext.getString(os.pokledlite.R.string.doc_create)
                progressMessage.priority = 0
                progressMessage.isShowProgress = true

                // Keeps the id of this banner so that the callback below can replace exactly this
                // banner.
                val trackId = bannerMessageHelper.pushLongRunning(progressMessage)!!
                ioThread {
                    selectedEntry?.let {
                        val customer = ledgerDb.customerDao.getCustomerById(it.cid)
                        EntryReceiptGenerator(selectedEntry, customer).createReport { byteArray ->
                            if (byteArray.size > 1) {
                                val message = AppTitleMessage()
                                message.title =
                                    plAppContext.getString(os.pokledlite.R.string.op_success)
                                message.subtitle =
                                    plAppContext.getString(os.pokledlite.R.string.odf_receipt_title)
                                message.priority = 1
                                message.isShowProgress = false

                                bannerMessageHelper.CloseRunningJob(trackId, message)

                                val shareViewSaveDialog = ShareViewSaveDialog()
                                shareViewSaveDialog.fileBytes = byteArray
                                shareViewSaveDialog.filename = "PLReceipt"
                                shareViewSaveDialog.advanceReportType = AdvanceReportType.EntryReceipt
                                shareViewSaveDialog.fileType = ReportFormatType.PDF

                                shareViewSaveDialog.show(
                                    parentFragmentManager, "SSVD"
                                )
                            } else {
                                val message = AppTitleMessage()
                                message.title =
                                    plAppContext.getString(os.pokledlite.R.string.op_error)
                                message.subtitle =
                                    plAppContext.getString(os.pokledlite.R.string.retry_action)
                                message.priority = 1
                                message.isShowProgress = false
                                bannerMessageHelper.CloseRunningJob(trackId, message)
                            }
                        }
                    }
                }

            }

            // Sends an approval request keyed as userID-dbId-entryId. For example, user 7,
            // database 3 and entry 42 give "7-3-42". A toast appears only when the status is 1,
            // and any other status passes silently.
            com.e8.common.enums.BottomsheetContextMenuEvent.approval -> {
                selectedEntry?.let {
                    val ack =
                        "${appSettingsHelper.userID}-${appSettingsHelper.getResolvedDbId()}-${it.id}"
                    httpHelper.postEntryById(ack) { status ->
                        if (status == 1) {
                            helper.ShowAppToast(
                                os.pokledlite.R.string.toast_approval, ToastType.Success,
                                requireActivity()
                            )
                        }
                    }
                }

            }

            // Joins the banner title and subtitle with "*" as the report heading. The second
            // argument is true for this export. The bytes come back through the entryReportBytes
            // observer, which hides this progress.
            com.e8.common.enums.BottomsheetContextMenuEvent.excelexport -> {
                bannerMessageHelper.showProgress()
                viewModel.createReportFromList(
                    "${appTitleMessage.title}*${
                        appTitleMessage.subtitle
                    }", true
                )
            }

            // The same request without the flag that the excel export passes. The result arrives
            // through the same observer.
            com.e8.common.enums.BottomsheetContextMenuEvent.print -> {
                bannerMessageHelper.showProgress()
                viewModel.createReportFromList(
                    "${appTitleMessage.title}*${
                        appTitleMessage.subtitle
                    }"
                )
            }

            // Asks the bottom sheet to open the entry editor, passing the entry id and its iobid
            // as strings.
            com.e8.common.enums.BottomsheetContextMenuEvent.edit -> {
                selectedEntry?.let {
                    BottomSheetHandleActionEvent.SendEvent(
                        BottomSheetMenuType.AddEntry,
                        hashMapOf(
                            "entryid" to "${it.id}", "iobid" to "${it.iobid}"
                        )
                    )
                }
            }

            // Nothing is deleted until the positive button is pressed, and cancelling does
            // nothing.
            com.e8.common.enums.BottomsheetContextMenuEvent.delete -> {
                modalDialogManager.displayCustom(
                    getString(os.pokledlite.R.string.diag_delete_entry_title),
                    getString(os.pokledlite.R.string.diag_delete_entry_msg),
                    getString(os.pokledlite.R.string.ui_delete),
                    getString(os.pokledlite.R.string.btn_cancel),
                    parentFragmentManager,
                    ModalDialogType.PinMismatchType,
                    onPosButtonCallback = {
                        //delete entry from here
                        menuEntry?.let {
                            viewModel.deleteLedgerEntry(it)
                        }
                    }, onNegButtonCallback = {
                    })
            }

            // Opens the payment form for this entry, tagged with ACTION_MODE_PAYMENT set to
            // "payment".
            com.e8.common.enums.BottomsheetContextMenuEvent.payment -> {
                selectedEntry?.let {
                    BottomSheetHandleActionEvent.SendEvent(
                        BottomSheetMenuType.AddPaymentEntry, hashMapOf(
                            "entryid" to "${it.id}"
                        ).also { map ->
                            map["ACTION_MODE_PAYMENT"] = "payment"
                        })
                }
            }

            // The interest-settings dialog cannot be dismissed by a touch outside it. When it
            // returns a non-null setting, the setting is linked to the selected entry's id, saved
            // along with selectedCustomer (null outside customer mode) and the default list
            // reloads.
            com.e8.common.enums.BottomsheetContextMenuEvent.addiob -> {
                val balanceInterestSettingsDialog = BalanceInterestSettingsDialog()
                balanceInterestSettingsDialog.show(childFragmentManager, "BISD")
                balanceInterestSettingsDialog.isCancelable = false
                balanceInterestSettingsDialog.setOnDailogListener {
                    it?.let { iob ->
                        selectedEntry?.let { entry ->
                            iob.ledgerentry_id = entry.id
                            viewModel.saveIob(iob, selectedCustomer)
                            refreshEntriesWithDefault()
                        }
                    }
                }
            }

            // Shows the interest calculation for the selected entry on the activity's fragment
            // manager, not the child manager.
            com.e8.common.enums.BottomsheetContextMenuEvent.iob -> {
                val balanceInterestCalculationDialog = BalanceInterestCalculationDialog()
                balanceInterestCalculationDialog.setIob(selectedEntry)
                balanceInterestCalculationDialog.show(requireActivity().supportFragmentManager, "BISD")
            }

            // Loads the customer and the full entry on an IO thread and posts them to
            // _shareDataReady. The non-null assertion requires the entry to still exist in the
            // database.
            com.e8.common.enums.BottomsheetContextMenuEvent.share -> {
                ioThread {
                    selectedEntry?.let {
                        val customer = ledgerDb.customerDao.getCustomersByEntryId(it.id)
                        val ledgerEntry = ledgerDb.ledgerEntryDao.getLedgerEntry(it.id)
                        _shareDataReady.postValue(Pair(customer, ledgerEntry!!))
                    }
                }
            }

            // Opens the receipt viewer for this entry, with type RECEIPT, the entry id as parentId
            // and an empty path.
            com.e8.common.enums.BottomsheetContextMenuEvent.receipt -> {
                selectedEntry?.let {
                    ShowReceiptDialog(
                        hashMapOf(
                            "type" to "RECEIPT", "parentId" to "${it.id}", "path" to ""
                        )
                    )
                }
            }

            // Starts the photo chooser in RECEIPT_EDIT mode. The picked image comes back as a
            // PlBitmapPayload to SaveReceipt.
            com.e8.common.enums.BottomsheetContextMenuEvent.addreceipt -> {
                photoChooser.init(requireActivity(), ImageCaptureType.RECEIPT_EDIT)
            }

            // Called without a customer id, so the customer comes from selectedEntry's cid. The
            // list then switches to that customer's entries.
            com.e8.common.enums.BottomsheetContextMenuEvent.showentry -> {
                refreshEntriesWithDefaultByCustomer()
                ledgerEntryAdapter.isCustomerMode = true
                ledgerEntryAdapter.refresh()
            }

            // Looks up the customer on the main thread and opens the reminder setup with the
            // customer id, entry id, first name and, when it is not null, the balance.
            com.e8.common.enums.BottomsheetContextMenuEvent.addreminder -> {
                selectedEntry?.let { selectedEntry ->
                    val customer = ledgerDb.customerDao.getCustomer(selectedEntry.cid)
                    val setUpReminderDialog = SetUpReminderDialog()
                    val bundle = Bundle()
                    bundle.putLong("cid", customer.id)
                    bundle.putLong("lid", selectedEntry.id)
                    bundle.putString("name", "${selectedEntry.first_name}")
                    selectedEntry.balance?.let {
                        bundle.putFloat("balance", it)
                    }
                    setUpReminderDialog.arguments = bundle
                    setUpReminderDialog.show(
                        parentFragmentManager, "RD"
                    )
                }
            }

            // Reads the reminder by the entry's rid. After the remote delete reports back, the
            // local row is removed and the default list reloads. Null metadata, or JSON without an
            // "id" field, leads to no delete at all.
            com.e8.common.enums.BottomsheetContextMenuEvent.deletereminder -> {
                selectedEntry?.let { selectedEntry ->
                    val hashMapType: Type = object : TypeToken<HashMap<String, String>>() {}.type
                    val entityReminder = ledgerDb.reminderDao.getById(selectedEntry.rid)
                    val metadata = HashMap<String, String>()
                    entityReminder.metadata?.let { json ->
                        // JSON metadata carries the server-side reminder id, otherwise it is the id itself
                        if (json.startsWith("{") && json.endsWith("}")) {
                            metadata.putAll(gson.fromJson(json, hashMapType))
                            metadata["id"]?.let { rid ->
                                httpHelper.deleteReminder(rid) {
                                    ledgerDb.reminderDao.deleteById(entityReminder.id)
                                    refreshEntriesWithDefault()
                                }
                            }
                        } else httpHelper.deleteReminder(json) {
                            ledgerDb.reminderDao.deleteById(entityReminder.id)
                            refreshEntriesWithDefault()
                        }

                    }
                }

            }

            else -> {}
        }
    }

    /**
     * Copies each key and value of the payload into the arguments as strings and shows the receipt
     * viewer full screen. A null payload opens it with no extra keys.
     */
    private fun ShowReceiptDialog(payload: HashMap<String, String>?) {
        val receiptDetailsDialog = ViewReceiptDialog()
        val bundle = Bundle()
        bundle.putString("dummy", "dummy")
        payload?.let {
            it.forEach { entry ->
                bundle.putString(entry.key, entry.value)
            }
        }
        receiptDetailsDialog.arguments = bundle
        receiptDetailsDialog.setStyle(
            DialogFragment.STYLE_NORMAL, os.pokledlite.R.style.full_screen_dialog
        )
        receiptDetailsDialog.show(parentFragmentManager, "PD")
    }

    /**
     * Acts only on RECEIPT_EDIT captures. The image is saved against selectedEntry when one is
     * set, and a silent backup is requested unless the user is a shared user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SaveReceipt(payload: PlBitmapPayload) {
        if (payload.imageCaptureType == ImageCaptureType.RECEIPT_EDIT) {
            selectedEntry?.let {
                viewModel.saveReceiptForEdit(it, payload)
            }
            if (!appSettingsHelper.isSharedUser()) dataSyncHelper.RequestBackupSilent()
        }
    }

    /**
     * Only a download of Receipts content opens the viewer, and it passes the entry id under
     * "leid".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnContentDownloaded(e: ContentDownloaded) {
        // This handler uses selectedEntry, or the entry whose context menu opened last when a
        // list reload has cleared it.
        if (e.contentType == PLContentType.Receipts) (selectedEntry ?: menuEntry)?.let { entry ->
            ShowReceiptDialog(
                hashMapOf(
                    "leid" to "${entry.id}"
                )
            )
        }
    }

    /**
     * When the currency symbol is non-empty, the balance header becomes the balance_short string
     * followed by the symbol in brackets, so "$" gives "<balance_short>($)". A null or empty
     * symbol leaves the header text as it was.
     */
    private fun bindCurrencySymbolToHeader() {
        appSettingsHelper.appSettings?.apply {
            val currencysymbol: String? = this.CURRENCYSYMBOL
            if ((currencysymbol?.length ?: 0) > 0) binding.header.txtBalance.setText(
                plAppContext.getString(
                    os.pokledlite.R.string.balance_short
                ) + "(" + currencysymbol + ")"
            )
        }
    }

    /**
     * After a balance sync, the list goes back to the default all-customers view, refreshes and
     * jumps to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleBalanceSync(customerBalanceSyncEvent: CustomerBalanceSyncEvent) {
        refreshEntriesWithDefault()
        ledgerEntryAdapter.refresh()
        binding.rvEntries.scrollToPosition(0)
    }

    /**
     * After an admin acknowledgement, the unsynced check runs and its callback reloads the default
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleAdminAck(payload: SuAck) {
        viewModel.checkUnsyncedEntries { entries ->
            refreshEntriesWithDefault()
            ledgerEntryAdapter.refresh()
        }
    }

    /**
     * BaseFragment's RefreshDb runs first, then the view model gets ledgerDb and the list reloads
     * from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnDBSwapped(e: DataRefreshEvent) {
        super.RefreshDb()
        viewModel.refreshDb(ledgerDb = ledgerDb)
        refreshEntriesWithDefault()
        ledgerEntryAdapter.refresh()
    }

    /**
     * OPENGROUPVIEW switches the list to grouped entries for the chosen group type. CLOSEGROUPVIEW
     * goes back to the default list, and refreshEntriesWithDefault also resets the group type to
     * NONE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleGroupingEvent(event: GroupingEvent) {
        if (event.type == FragmentMessageType.OPENGROUPVIEW) {
            viewModel.setGroupParams(event.entriesGroupType)
            // Search parameters are dropped so that the grouped list is not filtered by an earlier
            // search.
            viewModel._searchParams = null

            listJob?.cancel()
            listJob = viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getAllGroupedEntries().collectLatest {
                    ledgerEntryAdapter.submitData(viewLifecycleOwner.lifecycle, it)
                }
            }
            ledgerEntryAdapter.isGroupMode = true
            ledgerEntryAdapter.refresh()
            // Called after the group parameters are set, so showBalances takes its group branch.
            showBalances()
            // Posts a SearchEvent with ModuleType.none. This fragment's own OnEntrySearched
            // ignores it, because it handles only ModuleType.entry.
            EventBus.getDefault().post(SearchEvent().also {
                it.moduleType = ModuleType.none
            })
        }
        if (event.type == FragmentMessageType.CLOSEGROUPVIEW) {
            ledgerEntryAdapter.isGroupMode = false
            binding.balanceContainer.visibility = View.VISIBLE
            refreshEntriesWithDefault()
            ledgerEntryAdapter.refresh()
        }
    }

    /**
     * Handles only entry searches, and hides the totals row while results are shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEntrySearched(e: SearchEvent) {
        if (e.moduleType == ModuleType.entry) {
            refreshEntriesForSearch(e)
            ledgerEntryAdapter.refresh()
            binding.balanceContainer.visibility = View.GONE
        }
    }

    /**
     * Drops the customer and the selection, applies the search parameters and restarts the
     * collection. showBalances then picks its branch from the view model's search and group state.
     */
    private fun refreshEntriesForSearch(searchEvent: SearchEvent) {
        selectedCustomer = null
        selectedEntry = null
        ledgerEntryAdapter.isCustomerMode = false
        viewModel.selectedCustomerId = null
        viewModel.setSearchParams(searchEvent)
        listJob?.cancel()
        listJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getAllEntries().collectLatest {
                ledgerEntryAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }
        showBalances()
    }

    /**
     * Clears selectedEntry so that only event.custId can choose the customer. A null custId
     * therefore loads nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleEntryAddedEvent(event: EntryByCustomerMessage) {
        selectedEntry = null
        refreshEntriesWithDefaultByCustomer(event.custId)
        ledgerEntryAdapter.isCustomerMode = true
        ledgerEntryAdapter.refresh()
    }

    /**
     * Reloads the default list with the filter's start and end dates. The empty label stays hidden
     * until showBalances decides it again from the count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleRefreshEntriesEvent(event: FilterMessage) {
        binding.emptyElement.visibility = View.GONE
        refreshEntriesWithDefault(Pair(event.startDate, event.endDate))
        ledgerEntryAdapter.refresh()
    }

    /**
     * Resets to the all-customers list with no search and no group. Null dates fall back to the
     * default dates for entries, and a null sort falls back to the saved order. It then
     * invalidates the view model, restarts the collection and updates the totals.
     */
    private fun refreshEntriesWithDefault(
        dates: Pair<Long, Long>? = null, sortOrder: DataOrder? = null
    ) {
        appSettingsHelper.currentCustomer = null
        selectedCustomer = null
        selectedEntry = null
        ledgerEntryAdapter.isCustomerMode = false
        viewModel.setSearchParams(null)
        viewModel.setGroupParams(EntriesGroupTypeEnum.NONE)
        val d =
            dates ?: dateTimeHelper.getDefaultDates(ModuleType.entry)
        val defaultSortOrder = appSettingsHelper.getSortOrder(ModuleType.entry)
        val sort = sortOrder ?: defaultSortOrder
        viewModel.selectedCustomerId = null
        viewModel.invalidate(d.first, d.second, sort)
        listJob?.cancel()
        listJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getAllEntries().collectLatest { pagedData ->
                if (pagedData.toString().contains("index -1")) ledgerEntryAdapter.refresh()
                else ledgerEntryAdapter.submitData(viewLifecycleOwner.lifecycle, pagedData)

            }
        }
        showBalances()
    }

    /**
     * A non-null custid wins. Otherwise the customer comes from selectedEntry's cid. Because
     * loadCustomerEntries clears selectedEntry first, the second block does not run after the
     * first one has. When both values are null, nothing loads.
     */
    private fun refreshEntriesWithDefaultByCustomer(custid: Long? = null, sortOrder: DataOrder? = null) {
        custid?.apply {
            loadCustomerEntries(custid, sortOrder)
        }
        selectedEntry?.apply {
            loadCustomerEntries(cid, sortOrder)
        }
    }

    /**
     * Looks up the customer on the calling thread. If none is found, only selectedEntry is cleared
     * and the list stays as it was. The date range is always the default one, so a range set
     * earlier by a filter is not carried over.
     */
    private fun loadCustomerEntries(custid: Long, sortOrder: DataOrder?) {
        selectedEntry = null
        selectedCustomer = ledgerDb.customerDao.getCustomer(custid)
        selectedCustomer?.let { customer ->
            appSettingsHelper.currentCustomer = customer
            val dates = dateTimeHelper.getDefaultDates(ModuleType.entry)
            val startDate = dates.first
            val endDate = dates.second

            val defaultSortOrder = appSettingsHelper.getSortOrder(ModuleType.entry)
            val sort = sortOrder ?: defaultSortOrder

            viewModel.invalidate(startDate, endDate, sort)
            viewModel.selectedCustomerId = customer.id
            viewModel.updateCustomerBalanceSnapshot()
            // Per-day balances for this customer and range, read once before collecting. This
            // local is not the EntrySummary field of the same name.
            val balances =
                ledgerDb.ledgerEntryDao.getBalancesByCustId(custid, startDate, endDate)
            listJob?.cancel()
            listJob = viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getAllEntries().collectLatest { pagedData ->
                    if (pagedData.toString().contains("index -1")) {
                        ledgerEntryAdapter.refresh()
                    } else {
                        ledgerEntryAdapter.submitData(viewLifecycleOwner.lifecycle, pagedData)
                        // The party's per-day balances, matched to rows by their date header.
                        ledgerEntryAdapter.balanceList = balances
                    }
                }
            }
        }
    }

    /**
     * Has three branches: the plain list shows totals and a filter banner, a search shows a
     * result-count banner, and a group view shows totals with a group banner. Each branch pushes
     * one banner for the entry module.
     */
    fun showBalances() {
        if (!viewModel.isSearch() && viewModel.getGroupMode() == EntriesGroupTypeEnum.NONE) {
            ioThread {
                balances = viewModel.getBalanceCounts()
                requireActivity().runOnUiThread {
                    // A count of 0 shows the empty label and hides the totals row. Any positive
                    // count does the opposite.
                    binding.emptyElement.visibility = if (balances.count == 0) View.VISIBLE else View.GONE
                    binding.balanceContainer.visibility =
                        if (balances.count > 0) View.VISIBLE else View.GONE
                    UpdateBalanceToUI(balances)
                    binding.srlEntryList.isRefreshing = false
                    val uiFilter = helper.showUiFilter(
                        plAppContext, dateTimeHelper, ModuleType.entry, balances.count
                    )
                    var filterInfoTitle = uiFilter.first
                    // In customer mode, the name comes first. A customer named "A" with filter
                    // title "T" gives the title "A.. T". Without a customer, the title is the
                    // filter title alone.
                    appTitleMessage = AppTitleMessage().setTitle_2(
                        selectedCustomer?.let {
                            "${it.fullName}.. ${filterInfoTitle}"
                        } ?: filterInfoTitle).setSubtitle_2(
                        uiFilter.second
                    ).setShowProgress_2(false).setPriority_2(1)
                        .setModuleType(ModuleType.entry)
                    // The customer view pushes an ordinary banner, and the all-customers view
                    // pushes a data-fetch banner.
                    if (selectedCustomer != null) {
                        bannerMessageHelper.push(appTitleMessage)
                    } else bannerMessageHelper.pushDataFetchMessage(appTitleMessage)
                }
            }
        } else if (viewModel.isSearch()) {
            // The count arrives through a callback. The empty label is set to the last_7_days
            // text, while its visibility is left unchanged.
            viewModel.getSearResultCount { count ->
                val message = AppTitleMessage().setTitle_2(
                    "Search Results"
                ).setSubtitle_2(
                    "$count ${getString(os.pokledlite.R.string.records_sorted_by)} ${getString(os.pokledlite.R.string.ui_date)}"
                ).setShowProgress_2(false).setPriority_2(1)
                    .setModuleType(ModuleType.entry)
                bannerMessageHelper.push(message)
                binding.emptyElement.setText(os.pokledlite.R.string.last_7_days)
            }
        } else {
            // The group branch sets the empty label text and computes totals on an IO thread, then
            // pushes a banner built from the group type and item count.
            binding.emptyElement.setText(os.pokledlite.R.string.all_entries)
            ioThread {
                val groupitems = viewModel.getBalanceCounts()
                requireActivity().runOnUiThread {
                    UpdateBalanceToUI(groupitems)

                    val uiGroupMessage = helper.showUIGroupMessage(
                        plAppContext, viewModel.getGroupMode(), groupitems.count
                    )
                    bannerMessageHelper.pushDataFetchMessage(
                        AppTitleMessage().setTitle_2(uiGroupMessage.first).setSubtitle_2(
                            uiGroupMessage.second
                        ).setModuleType(ModuleType.entry)
                    )
                }
            }
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent. The phone number goes in an "address" extra and the
     * email in EXTRA_EMAIL, each only when non-empty. It then adds the balance-alert subject and
     * the share text built from the entry's amount and particulars.
     */
    private fun shareEntry(customer: Customer, ledgerEntry: LedgerEntry) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        if (!TextUtils.isEmpty(customer.phone_number)) emailIntent.putExtra(
            "address", customer.phone_number
        )
        if (!TextUtils.isEmpty(customer.email)) emailIntent.putExtra(
            Intent.EXTRA_EMAIL, arrayOf(customer.email.toString())
        )
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, plAppContext.getString(os.pokledlite.R.string.bal_alert))
        emailIntent.putExtra(
            Intent.EXTRA_TEXT, helper.GetShareText(
                plAppContext,
                ledgerEntry.amount,
                appSettingsHelper,
                dateTimeHelper,
                ledgerEntry.particulars
            )
        )
        startActivity(Intent.createChooser(emailIntent, "Share with"))
    }

    /**
     * Writes the new totals first and then plays the flip, so the animation shows the updated
     * values.
     */
    private fun UpdateBalanceToUI(balancesObj: EntrySummary) {
        setBalanceValues(balancesObj)
        showAndAnimateBalances()
    }

    /**
     * Each of the three total views turns 360 degrees about X over one second. rotationX(360f)
     * animates to an absolute angle, so resetting to 0 at the end is what lets the next call turn
     * again instead of staying at 360.
     */
    private fun showAndAnimateBalances() {
        binding.runningDebit.animate().rotationX(360f).setDuration(1000)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.runningDebit.rotationX = 0f
                }
            })
        binding.runningCredit.animate().rotationX(360f).setDuration(1000)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.runningCredit.rotationX = 0f
                }
            })
        binding.runningBalanceValue.animate().rotationX(360f).setDuration(1000)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.runningBalanceValue.rotationX = 0f
                }
            })
    }

    /**
     * The balance shows the size of the difference without its sign. Credit 300 and debit 500 show
     * 200, as do credit 500 and debit 300. Debit and credit show db and cb as they are.
     */
    private fun setBalanceValues(balances: EntrySummary) {
        binding.runningBalanceValue.setText(
            java.lang.String.format(
                "%s", numberFormatHelper.getFormattedAmountWithSymbol(abs(balances.cb - balances.db))
            )
        )
        binding.runningDebit.setText(
            java.lang.String.format(
                "%s", numberFormatHelper.getFormattedAmountWithSymbol(balances.db)
            )
        )
        binding.runningCredit.setText(
            java.lang.String.format(
                "%s", numberFormatHelper.getFormattedAmountWithSymbol(balances.cb)
            )
        )
    }

    companion object {
        private const val TAG = "EntriesViewModel"
    }
}
