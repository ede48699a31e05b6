/*
 * Shows the party list in a RecyclerView: composite customer rows and per-customer balances are
 * read from the ledger database off the main thread, then merged, sorted and handed to the
 * adapter. The fragment registers with the EventBus when its view is built and unregisters when
 * the view is torn down. Filter, refresh, database-swap and balance-sync events all re-run the
 * same load with the saved sort settings. Tapping a row's action stores that row and opens a
 * context-menu bottom sheet, whose choices come back as CustomerSubject events and act on the
 * stored row. A multi-selection mode collects checked rows in partyMap and drives bulk delete and
 * merge.
 */
package fragments.homefragments

import adapters.CustomerListAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.sqlite.db.SimpleSQLiteQuery
import com.calledor.pl.uiwidgets.progress.ModalDialogType
import com.e8.common.PLConstants
import com.e8.common.enums.BottomSheetMenuType
import com.e8.common.enums.BottomsheetContextMenuEvent
import com.e8.common.enums.DataOrder
import com.e8.common.enums.ImageCaptureType
import com.e8.common.enums.ModuleType
import com.e8.common.enums.SortType
import com.e8.common.enums.ToastType
import com.e8.dtos.event.AppTitleMessage
import com.e8.dtos.event.CustomerBalanceSyncEvent
import com.e8.dtos.event.CustomerSubject
import com.e8.dtos.event.DataRefreshEvent
import com.e8.dtos.event.SearchEvent
import com.e8.dtos.eventmessages.EntryByCustomerMessage
import com.e8.dtos.eventmessages.FilterMessage
import com.e8.entities.dbEntities.Customer
import com.google.gson.reflect.TypeToken
import data.IActivityCallBack
import dialogs.MergePartiesDialog
import dialogs.PartyDataTransferDialog
import dialogs.SetUpReminderDialog
import entity.CompleteCustomerDetails
import entity.PlBitmapPayload
import fragments.BaseFragment
import fragments.RowItemAnimator
import fragments.controlpanel.BottomSheetHandleActionEvent
import fragments.controlpanel.CustomerContextMenuFragment
import fragments.onboarding.setClickableSubtext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import os.ioThread
import os.pokledlite.R
import os.pokledlite.databinding.FragmentPartylistBinding
import os.pokledlite.payments.PaymentHistoryDialog

class CustomerFragment : BaseFragment() {
    private lateinit var binding: FragmentPartylistBinding
    private lateinit var customerListAdapter: CustomerListAdapter
    /**
     * The row whose action was last tapped. The balance-sharing and reminder branches read its
     * balance, cid, name and rid, and do nothing while it is null.
     */
    private var customerSubject: CompleteCustomerDetails? = null
    /**
     * Flipped by the select button. Turning it off empties partyMap through updateSelectionCtas.
     */
    private var isMultiSelectionMode: Boolean = false
    /**
     * Reloaded from customerDao by the row's cid on every row action. The edit and transfer
     * branches dereference it with !!, so they expect a row to have been acted on first.
     */
    var selectedCustomer: Customer? = null
    /**
     * Each header tap flips its flag before loading. Because both flags start true, the first tap
     * on a column sorts it descending. The flags are kept in memory only and are separate for each
     * column.
     */
    private var nameSortedAsc = true
    private var balanceSortedAsc = true
    /**
     * Holds each row the adapter has reported, with its checked state. Unchecking a row stores
     * false instead of removing the entry, so counts must filter on the value.
     */
    private val partyMap = mutableMapOf<CompleteCustomerDetails, Boolean>()
    /**
     * Rebuilt with the application context for each new view, and shared with the RecyclerView and
     * the header scroll calls.
     */
    var layoutManager = LinearLayoutManager(plAppContext)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPartylistBinding.inflate(layoutInflater)
        // Paired with the unregister in onDestroyView, so subscriptions follow the view's lifetime
        // and not the fragment's.
        EventBus.getDefault().register(this)
        setHeaderLabels()
        customerListAdapter = CustomerListAdapter(
            dateTimeHelper,
            numberFormatHelper,
            requireActivity(),
            fileHelper,
            appSettingsHelper,
            httpHelper,
        )
        // A LinearLayoutManager can be attached to only one RecyclerView at a time, so each new
        // view needs its own instance.
        layoutManager = LinearLayoutManager(plAppContext)
        binding.rvParties.apply {
            // Inside apply, the bare name layoutManager means the RecyclerView's property, so the
            // fragment's field has to be qualified.
            layoutManager = this@CustomerFragment.layoutManager
            adapter = customerListAdapter
            itemAnimator = RowItemAnimator()
        }
        // Looks up the full Customer by the row's cid and keeps the row, then opens the bottom
        // sheet with the row's reminder id. The user's choice arrives later in
        // handleContextMenuChoice, which uses both stored values.
        customerListAdapter.OnAction.observe(viewLifecycleOwner) { c ->
            appSettingsHelper.currentCustomer = null
            this.selectedCustomer = ledgerDb.customerDao.getCustomer(c.cid)
            customerSubject = c
            val fragment = CustomerContextMenuFragment()
            val args = Bundle()
            args.putBoolean("demomode", false)
            args.putLong("rid", c.rid)
            args.putInt("index", 2)
            fragment.arguments = args
            fragment.show(childFragmentManager, "bottomsheet")
        }
        // Each event carries a row and its checked flag. Writing it into partyMap replaces any
        // earlier flag for the same row, and the buttons are then recomputed.
        customerListAdapter.selectEvent.observe(viewLifecycleOwner) { result ->
            partyMap[result.first] = result.second
            updateSelectionCtas()
        }
        // Leaving selection mode also clears every pick, through updateSelectionCtas.
        binding.select.setOnClickListener {
            isMultiSelectionMode = !isMultiSelectionMode
            customerListAdapter.setSelectionMode(isMultiSelectionMode)
            updateSelectionCtas()
        }
        binding.delete.setOnClickListener {
            modalDialogManager.displayCustom(getString(R.string.delete_party),
                getString(R.string.delete_party_msg),
                getString(R.string.ui_delete),
                getString(R.string.btn_cancel),
                parentFragmentManager,
                ModalDialogType.PinMismatchType,
                {
                    // map is used only for its side effect. Each entry whose flag is true starts
                    // its own deleteCustomer, which also reloads the list once its own deletes are
                    // done.
                    partyMap.entries.map {
                        if (it.value) {
                            deleteCustomer(it.key.cid)
                        }
                    }
                    getCustomers(
                        appSettingsHelper.getSortType(ModuleType.party),
                        appSettingsHelper.getSortOrder(ModuleType.party)
                    )
                    // Ending selection mode empties partyMap in updateSelectionCtas, so the same
                    // rows are not picked up by a later bulk action.
                    isMultiSelectionMode = false
                    customerListAdapter.setSelectionMode(isMultiSelectionMode)
                    updateSelectionCtas()
                    // The scroll to the top is posted 500 ms later on the RecyclerView instead of
                    // being made at once, after the reload has been started.
                    binding.rvParties.postDelayed({
                        binding.rvParties.scrollToPosition(0)
                    }, 500)
                },
                {}
            )
        }
        // Passes only rows whose flag is true. The merge button is visible only when more than one
        // row is checked, so the dialog gets at least two parties.
        binding.merge.setOnClickListener {
            val selectedParties = partyMap.filter { it.value }.keys.toList()
            val dialog = MergePartiesDialog()
            dialog.setPartyMap(selectedParties)
            dialog.setCallback {
                isMultiSelectionMode = false
                customerListAdapter.setSelectionMode(isMultiSelectionMode)
                updateSelectionCtas()
                binding.rvParties.postDelayed({
                    binding.rvParties.scrollToPosition(0)
                }, 500)
                // This fragment handles its own CustomerBalanceSyncEvent, so posting it here also
                // reloads this list with the saved sort.
                EventBus.getDefault().post(CustomerBalanceSyncEvent())
            }
            dialog.show(childFragmentManager, "MPD")
        }
        // The enabled state is set once per view from the "party" delete permission.
        // updateSelectionCtas changes only the button's visibility.
        binding.delete.isEnabled = sharedPermissionHelper.isDeleteAllowed("party")
        return binding.root
    }

    /**
     * Recomputes the selection buttons from isMultiSelectionMode and partyMap. Example: check
     * three rows, then uncheck one; partyMap has three entries and a count of 2, so delete and
     * merge both show. Uncheck another and the count is 1: merge becomes GONE while delete stays
     * VISIBLE.
     */
    private fun updateSelectionCtas() {
        if (!isMultiSelectionMode) {
            partyMap.clear()
        }
        binding.ctaContainer.visibility = if (isMultiSelectionMode && partyMap.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Only entries whose flag is true are counted, because unchecked rows stay in the map with
        // false.
        val selectedCount = partyMap.filter { it.value }.keys.size
        binding.select.setImageDrawable(
            AppCompatResources.getDrawable(
                plAppContext, if (isMultiSelectionMode) R.drawable.close
                else R.drawable.pending_24px
            )
        )
        // Delete uses INVISIBLE and keeps its layout space, while merge uses GONE and gives its
        // space up.
        binding.delete.visibility = if (selectedCount > 0) View.VISIBLE else View.INVISIBLE
        binding.ctaDelete.visibility = if (selectedCount > 0) View.VISIBLE else View.INVISIBLE
        binding.ctaMerge.visibility = if (selectedCount > 1) View.VISIBLE else View.GONE
        binding.merge.visibility = if (selectedCount > 1) View.VISIBLE else View.GONE
        binding.ctaContainer.visibility =
            if (selectedCount > 0) View.VISIBLE else View.INVISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load runs here, after onCreateView has set up the binding and the adapter that
        // the load's result callback uses.
        getCustomers(
            appSettingsHelper.getSortType(ModuleType.party),
            appSettingsHelper.getSortOrder(ModuleType.party)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun handleContextMenuChoice(event: CustomerSubject) {
        when (event.actionType) {
            BottomsheetContextMenuEvent.showentry -> {
                selectedCustomer?.let {
                    // Posts the entity's id. If no row has been chosen, nothing is posted.
                    EventBus.getDefault().post(EntryByCustomerMessage(it.id))
                }
            }

            BottomsheetContextMenuEvent.showpayments -> {
                // The dialog gets no arguments. Instead, the customer is put into
                // appSettingsHelper.currentCustomer just before the dialog opens, after the row
                // action had cleared it.
                appSettingsHelper.currentCustomer = selectedCustomer
                val dialog = PaymentHistoryDialog()
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
                dialog.show(parentFragmentManager, "PaymentHistory")
            }

            BottomsheetContextMenuEvent.callparty -> {
                selectedCustomer?.let {
                    // With a number, the call is handed to CallPhoneNumber. Without one, an
                    // informational dialog is shown instead.
                    if (it.phone_number != null) {
                        helper.CallPhoneNumber(it.phone_number!!, requireActivity())
                    } else {
                        helper.showDialog(
                            plAppContext.getString(R.string.ui_call),
                            plAppContext.getString(R.string.phone_notavailble),
                            requireActivity(),
                            null
                        )
                    }
                }
            }

            BottomsheetContextMenuEvent.sendbalance -> {
                // Both values are needed: the balance comes from the list row, while phone and
                // email come from the Customer entity.
                if (selectedCustomer != null && customerSubject != null) {
                    ShareEntry(customerSubject!!.balance, selectedCustomer!!)
                }
            }

            BottomsheetContextMenuEvent.addreminder -> {
                customerSubject?.let {
                    val dialog = SetUpReminderDialog()
                    val bundle = Bundle()
                    bundle.putLong("cid", it.cid)
                    // The name is sent with an asterisk in front of it. After the dialog
                    // completes, the list reloads by name ascending rather than with the saved
                    // sort.
                    bundle.putString("name", "*" + it.name)
                    bundle.putFloat("balance", it.balance)
                    dialog.arguments = bundle
                    dialog.show(parentFragmentManager, "RD")
                    dialog.setCallback(object : IActivityCallBack<String> {
                        override fun Complete(data: String) {
                            getCustomers(SortType.Partyname, DataOrder.ASC)
                        }

                        override fun Error(throwable: Throwable) {}
                    })
                }
            }

            BottomsheetContextMenuEvent.deletereminder -> {
                customerSubject?.let {
                    // The TypeToken keeps the generic HashMap<String, String> type so that Gson
                    // can parse the JSON object into a string map.
                    val mapType = object : TypeToken<HashMap<String, String>>() {}.type
                    val reminder = ledgerDb.reminderDao.getById(it.rid)
                    val map = HashMap<String, String?>()
                    val metadata = reminder.metadata
                    // A reminder with null metadata is left untouched, both locally and remotely.
                    if (metadata != null) {
                        // Metadata holds either a JSON object with the remote id or the plain id
                        if (metadata.startsWith("{") && metadata.endsWith("}")) {
                            // Example: metadata {"id":"42"} parses to a map where map["id"] is
                            // "42", and that value is sent to deleteReminder.
                            map.putAll(gson.fromJson(metadata, mapType))
                            val remoteId = map["id"]
                            // If the JSON has no id key, neither the local row nor the remote
                            // reminder is deleted.
                            if (remoteId != null) {
                                // The local row is removed before the remote request is made. The
                                // list reload runs only in the callback given to deleteReminder.
                                ledgerDb.reminderDao.deleteById(reminder.id)
                                httpHelper.deleteReminder(remoteId) {
                                    getCustomers(SortType.Partyname, DataOrder.ASC)
                                }

                            }
                        } else {
                            // Here metadata is the plain remote id. The local row is deleted by
                            // its own id.
                            ledgerDb.reminderDao.deleteById(reminder.id)
                            httpHelper.deleteReminder(metadata) {
                                getCustomers(SortType.Partyname, DataOrder.ASC)
                            }

                        }
                    }
                }
            }

            BottomsheetContextMenuEvent.profilepic -> {
                photoChooser.init(requireActivity(), ImageCaptureType.PARTYPROFILE)
            }

            BottomsheetContextMenuEvent.addentry -> {
                // The id travels as text. With no selected customer,
                // selectedCustomer?.id.toString() produces the string "null".
                BottomSheetHandleActionEvent.SendEvent(
                    BottomSheetMenuType.AddEntry,
                    hashMapOf("custid" to selectedCustomer?.id.toString())
                )
            }

            BottomsheetContextMenuEvent.edit -> {
                BottomSheetHandleActionEvent.SendEvent(
                    BottomSheetMenuType.AddParty,
                    hashMapOf(PLConstants.selectedCustomerId to selectedCustomer!!.id.toString())
                )
            }

            BottomsheetContextMenuEvent.delete -> {
                modalDialogManager.displayCustom(getString(R.string.delete_party),
                    getString(R.string.delete_party_msg),
                    getString(R.string.ui_delete),
                    getString(R.string.btn_cancel),
                    parentFragmentManager,
                    ModalDialogType.PinMismatchType,
                    {
                        // Single delete uses the entity's id, while bulk delete uses each row's
                        // cid. Both go through deleteCustomer.
                        selectedCustomer?.let { deleteCustomer(it.id) }
                    },
                    {}
                )
            }

            // All three actions open the same dialog with the customer id. The action name becomes
            // the fragment tag, and the dialog is shown on the activity's fragment manager.
            BottomsheetContextMenuEvent.interpartytransfer, BottomsheetContextMenuEvent.partyimport, BottomsheetContextMenuEvent.partyexport -> {
                val ded = PartyDataTransferDialog()
                val bundle = Bundle()
                bundle.putLong("custid", selectedCustomer!!.id)
                ded.arguments = bundle
                ded.show(
                    requireActivity().supportFragmentManager,
                    event.actionType.name
                )
            }

            else -> {}
        }
    }

    /**
     * Deletes one customer and everything that hangs off it, on ioThread. The order matters: the
     * sub-entry, interest, receipt and reminder deletes find their rows through LedgerEntry ids
     * selected by customer_id. They must therefore run before deleteAllByCustomerId removes those
     * ledger rows, or they would match nothing. The customer row is removed last.
     */
    private fun deleteCustomer(id: Long) {
        ioThread {
            try {
                ledgerDb.rawDao
                    .executeRawScalerQuery(
                        SimpleSQLiteQuery("DELETE FROM SubLedgerEntry where leid in (SELECT id  from LedgerEntry where customer_id = $id)")
                    )
                ledgerDb.rawDao
                    .executeRawScalerQuery(
                        SimpleSQLiteQuery("DELETE FROM InterestOnBalance where ledgerentry_id in (SELECT id  from LedgerEntry where customer_id = $id)")
                    )
                ledgerDb.rawDao
                    .executeRawScalerQuery(
                        SimpleSQLiteQuery("DELETE FROM LedgerEntryReceipts WHERE ledgerentry_id in (SELECT id  from LedgerEntry where customer_id = $id)")
                    )
                ledgerDb.rawDao
                    .executeRawScalerQuery(
                        SimpleSQLiteQuery("DELETE FROM SavedParticularsCategory  WHERE customer_id = $id")
                    )

                ledgerDb.rawDao
                    .executeRawScalerQuery(
                        SimpleSQLiteQuery("DELETE FROM Reminders WHERE ledgerentry_id in (SELECT id  from LedgerEntry where customer_id = $id)")
                    )
                ledgerDb.ledgerEntryDao.deleteAllByCustomerId(id)
                ledgerDb.customerDao.deleteCustomerById(id)
                // Reloads by name ascending, then posts CustomerBalanceSyncEvent. This fragment
                // handles that event with a second reload that uses the saved sort.
                getCustomers(SortType.Partyname, DataOrder.ASC)
                EventBus.getDefault().post(CustomerBalanceSyncEvent())
            } catch (e: Exception) {
                requireActivity().runOnUiThread {
                    helper.ShowAppToast(R.string.op_error, ToastType.Error, getActivity())
                }

            }
        }

    }

    /**
     * Turns the name and balance headers into sort toggles. Each tap flips that column's flag,
     * reloads the list in the new direction, shows an up or down arrow, saves the direction for
     * the party module and scrolls back to the top.
     */
    private fun setHeaderLabels() {

        binding.name.setClickableSubtext(
            R.string.header_name,
            R.string.header_name,
        ) {
            nameSortedAsc = !nameSortedAsc
            getCustomers(
                SortType.Partyname,
                if (nameSortedAsc) DataOrder.ASC else DataOrder.DESC
            )
            binding.name.setCompoundDrawablesWithIntrinsicBounds(
                null, null, AppCompatResources.getDrawable(
                    plAppContext,
                    if (nameSortedAsc) R.drawable.up_arrow_solo else R.drawable.down_arrow_solo
                ), null
            )
            appSettingsHelper.saveSortOrder(nameSortedAsc, ModuleType.party)
            // Scrolling goes through the shared layoutManager field, which is why the fragment
            // keeps a reference to it.
            layoutManager.smoothScrollToPosition(binding.rvParties, null, 0)
        }
        binding.status.setClickableSubtext(
            R.string.ui_total_balance_remaining,
            R.string.ui_total_balance_remaining,
        ) {
            balanceSortedAsc = !balanceSortedAsc
            getCustomers(
                SortType.Balance,
                if (balanceSortedAsc) DataOrder.ASC else DataOrder.DESC
            )
            binding.status.setCompoundDrawablesWithIntrinsicBounds(
                null, null, AppCompatResources.getDrawable(
                    plAppContext,
                    if (balanceSortedAsc) R.drawable.up_arrow_solo else R.drawable.down_arrow_solo
                ), null
            )
            appSettingsHelper.saveSortOrder(balanceSortedAsc, ModuleType.party)
            layoutManager.smoothScrollToPosition(binding.rvParties, null, 0)
        }
    }

    override fun onDestroyView() {
        // Unregistering before super means no further events reach handlers that use this view's
        // binding.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun HandleRefreshEntriesEvent(event: FilterMessage) {
        getCustomers(
            appSettingsHelper.getSortType(ModuleType.party),
            appSettingsHelper.getSortOrder(ModuleType.party)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun OnCustomerSearched(e: SearchEvent) {
        Log.d(TAG, "OnProductSearched: $e")
        // Search events for other modules are ignored. Party searches filter the adapter's current
        // data and do not reload from the database.
        if (e.moduleType == ModuleType.party) {
            customerListAdapter.getFilter().filter(e.searchText)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun SaveReceipt(payload: PlBitmapPayload) {
        // Only redraws the existing rows; nothing is reloaded from the database.
        customerListAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun OnDBSwapped(e: DataRefreshEvent) {
        // RefreshDb from the base class runs before the reload, so the load reads ledgerDb after
        // that refresh.
        super.RefreshDb()
        getCustomers(
            appSettingsHelper.getSortType(ModuleType.party),
            appSettingsHelper.getSortOrder(ModuleType.party)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun HandleBalanceSync(customerBalanceSyncEvent: CustomerBalanceSyncEvent) {
        getCustomers(
            appSettingsHelper.getSortType(ModuleType.party),
            appSettingsHelper.getSortOrder(ModuleType.party)
        )
    }

    /**
     * Builds the list inside fromCallable on Schedulers.io and delivers it on the main thread.
     * There it is submitted to the adapter, the empty view is toggled and a banner message is
     * pushed. Each call is its own subscription, and earlier ones are not cancelled.
     */
    private fun getCustomers(type: SortType, dataOrder: DataOrder) {
        val listOnObservable = Observable.fromCallable {
            val yearLabel = plAppContext.getString(R.string.year)
            var filterSetting = appSettingsHelper.appFilter["party"]
            // When no "party" filter is stored, selectedYears is null and the string becomes the
            // year label followed by "null".
            val subtitle2: String = yearLabel + " " + filterSetting?.selectedYears
            // The balance date range comes from the entry module's default dates, not the party
            // module's.
            val (fromDate, toDate) = dateTimeHelper.getDefaultDates(ModuleType.entry)
            val customerBalances =
                ledgerDb.customerDao.allBalanceForCustomers(fromDate, toDate)
            val cusomerComposite = arrayListOf<CompleteCustomerDetails>()
            // 1 = ascending, 2 = descending
            val asc =
                if (dataOrder == DataOrder.ASC) 1 else 2
            cusomerComposite.addAll(ledgerDb.customerDao.getAllCompositeCustomers())
            cusomerComposite.forEach {
                try {
                    // first throws when a customer has no balance row. That is caught and logged,
                    // and the row keeps its earlier balance and years. Example: cbalance 500 and
                    // dbalance 200 give a balance of 300.
                    val item = customerBalances.first { d -> it.cid == d.cid }
                    item.let { customer ->
                        it.balance = customer.cbalance - customer.dbalance
                        it.years = subtitle2
                    }
                } catch (e: Exception) {
                    Log.i(TAG, "getCustomers:Not found " + it.cid)

                }

            }
            // Any sort type other than Balance falls through to the name sort. Names compare as
            // plain Kotlin strings, which is case-sensitive, so "Zed" sorts before "adam".
            if (type == SortType.Balance) {
                if (asc == 1) {
                    if (cusomerComposite.size > 1) cusomerComposite.sortBy { it.balance }
                } else {
                    if (cusomerComposite.size > 1) cusomerComposite.sortByDescending { it.balance }
                }
            } else {
                if (asc == 1) {
                    if (cusomerComposite.size > 1) cusomerComposite.sortBy { it.name }
                } else {
                    if (cusomerComposite.size > 1) cusomerComposite.sortByDescending { it.name }
                }
            }
            cusomerComposite
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Only a success callback is given, so a failure in the load reaches RxJava's global error
        // handler rather than this fragment.
        listOnObservable.subscribe(
            { list ->
                customerListAdapter.submitData(list)
                val uiFilter =
                    helper.showUiFilter(plAppContext, dateTimeHelper, ModuleType.party, list.size)
                val superTitle = uiFilter.first
                val subTitle = uiFilter.second
                binding.emptyElement.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                val message =
                    AppTitleMessage().setTitle_2(superTitle).setSubtitle_2(subTitle).setShowProgress_2(false)
                        .setPriority_2(2).setModuleType(ModuleType.party)
                bannerMessageHelper.pushDataFetchMessage(message)
            },
        )

    }

    /**
     * Builds share text from the balance and sends it with a plain-text ACTION_SEND chooser. Phone
     * and email are added only when non-empty; TextUtils.isEmpty also treats null as empty. The
     * phone goes in the "address" extra and the email in EXTRA_EMAIL as a one-element array.
     */
    private fun ShareEntry(balance: Float, c: Customer) {
        val smsBody = helper.GetShareText(
            plAppContext,
            balance,
            appSettingsHelper,
            dateTimeHelper,
            null
        )
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        if (!TextUtils.isEmpty(c.phone_number)) sendIntent.putExtra(
            "address",
            c.phone_number
        )
        if (!TextUtils.isEmpty(c.email)) sendIntent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(c.email)
        )
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, plAppContext.getString(R.string.bal_alert))
        sendIntent.putExtra(Intent.EXTRA_TEXT, smsBody)
        startActivity(Intent.createChooser(sendIntent, "Share with"))
    }

    companion object {
        private const val TAG = "CustomerFragment"
    }

}
