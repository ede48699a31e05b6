/*
 * Shows the sales invoice list in a swipe-to-refresh RecyclerView, loading invoices for the
 * default invoice date range from the ledger database on an IO thread and handing them to the
 * adapter on the main thread. Pull-to-refresh, filter, refresh and database-swap events, the date
 * header and several context-menu actions all end in refreshInvoicesDefault, which reads the saved
 * sort order and calls getInvoices. Row taps arrive through the adapter's LiveData: a tap opens
 * InvoiceContextMenu and stores the tapped row in invoiceWithCustomer, which
 * handleContextMenuChoice and SaveReceipt later read when their EventBus events arrive. A
 * multi-select mode tracks checked rows in invoiceMap and deletes them, with their items, receipts
 * and payments, in the background. EventBus registration follows the view lifecycle, from
 * onCreateView to onDestroyView.
 */
package fragments.salesfragments

import adapters.InvoiceAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.e8.common.PLConstants
import com.e8.common.enums.BottomSheetMenuType
import com.e8.common.enums.BottomsheetContextMenuEvent
import com.e8.common.enums.DataOrder
import com.e8.common.enums.ImageCaptureType
import com.e8.common.enums.ModuleType
import com.e8.common.enums.PLContentType
import com.e8.common.enums.ReportOperationType
import com.e8.common.enums.SyncMode
import com.e8.common.enums.ToastType
import com.e8.dtos.event.AppTitleMessage
import com.e8.dtos.event.DataRefreshEvent
import com.e8.dtos.event.InvoiceSubject
import com.e8.dtos.event.SearchEvent
import com.e8.dtos.eventmessages.FilterMessage
import com.e8.dtos.invoice.InvoiceMetadata
import com.e8.entities.dbEntities.InvoiceReceipts
import data.IActivityCallBack
import dialogs.SetUpReminderDialog
import entity.InvoiceWithCustomer
import entity.PlBitmapPayload
import fragments.BaseFragment
import fragments.InvoiceContextMenu
import fragments.RowItemAnimator
import fragments.controlpanel.BottomSheetHandleActionEvent
import fragments.onboarding.setClickableSubtext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import os.getMetadata
import os.ioThread
import os.pokledlite.Invoice.event.ContentDownloaded
import os.pokledlite.Invoice.event.InvoiceRefreshEvent
import os.pokledlite.R
import os.pokledlite.ViewReceiptDialog
import os.pokledlite.databinding.FragmentInvoiceListingBinding

class InvoiceListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    //region private properties

    private lateinit var binding: FragmentInvoiceListingBinding
    private lateinit var invoiceAdapter: InvoiceAdapter
    /**
     * Row last tapped through the adapter's selectedInvoice; context-menu and receipt-capture
     * events act on this row, and do nothing while it is null.
     */
    private var invoiceWithCustomer: InvoiceWithCustomer? = null
    private var receiptFileName: String? = null
    /**
     * Both flags start true, so the first click on a header flips to false and sorts descending.
     */
    private var dateSortedAsc: Boolean = true
    private var invoiceNumberSortAsc: Boolean = true
    private var isMultiSelectionMode = false
    /**
     * Selection state per row in multi-select mode; deselecting keeps the key with false, so
     * counts must filter on the value rather than use the map size.
     */
    private var invoiceMap: MutableMap<InvoiceWithCustomer, Boolean> = mutableMapOf()

    //endregion

    //region onCreateView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so EventBus handlers only run while a
        // view and binding exist.
        EventBus.getDefault().register(this)
        binding = FragmentInvoiceListingBinding.inflate(requireActivity().layoutInflater)
        invoiceAdapter = InvoiceAdapter(dateTimeHelper, numberFormatHelper, plAppContext)
        binding.srlInvoiceList.setOnRefreshListener(this)
        binding.rvInvoiceListing.layoutManager = LinearLayoutManager(plAppContext)
        binding.rvInvoiceListing.adapter = invoiceAdapter
        binding.rvInvoiceListing.itemAnimator = RowItemAnimator()
        // Observers are bound to the view lifecycle owner, so they are dropped when the view is
        // destroyed and added again on the next onCreateView.
        invoiceAdapter.invoicePaid.observe(this.viewLifecycleOwner, Observer {
            it.getValue()?.let { iwc ->
                markPaid(iwc)
            }
        })
        invoiceAdapter.viewPdf.observe(this.viewLifecycleOwner, Observer {
            it.getValue()?.let { iwc ->
                viewInvoicePdf(iwc)
            }
        })
        invoiceAdapter.selectedInvoice.observe(this.viewLifecycleOwner, Observer {
            val value = it.getValue()
            // Stored before the null check, so a null value also clears the previous selection.
            invoiceWithCustomer = value
            value?.let { iwc ->
                val dialog = InvoiceContextMenu()
                val args = Bundle()
                val metadata = iwc.icmetadata
                // hasReminder is passed to the menu only when the metadata JSON parses; if it is
                // missing or fails to parse, the argument is left unset.
                if (metadata != null) {
                    try {
                        val inv = gson.fromJson(metadata, InvoiceMetadata::class.java)
                        args.putBoolean(
                           PLConstants.hasReminder,
                            inv.hasReminder
                        )
                    } catch (e: Exception) {

                    }
                }
                args.putBoolean("demomode", false)
                args.putInt("index", 3)
                args.putLong("invoiceid", iwc.invid)
                args.putBoolean(PLConstants.hasReceipt, iwc.receipt != null)
                dialog.arguments = args
                dialog.show(childFragmentManager, "bottomsheet")
                // Synchronous DAO lookup for the tapped invoice's receipt; receiptFileName keeps
                // its previous value when no receipt row exists.
                ledgerDb!!.invoiceReceiptsDao.getReceiptByInvoiceId(iwc.invid)?.let {
                    receiptFileName = it.localPath
                }
            }
        })
        invoiceAdapter.selectEvent.observe(this.viewLifecycleOwner, Observer { pair ->
            invoiceMap[pair.first] = pair.second
            // Counts only rows flagged true, e.g. select A, select B, deselect A gives {A=false,
            // B=true}, count 1, and the delete button stays visible.
            val selectedItemcount = invoiceMap.filterValues { it }.size
            binding.delete.visibility = if (selectedItemcount > 0) View.VISIBLE else View.INVISIBLE
        })


        binding.select.setOnClickListener {
            // The same button enters and leaves multi-select; its icon switches to the close
            // drawable while selecting and back in setCancelMode.
            isMultiSelectionMode = !isMultiSelectionMode
            if (isMultiSelectionMode) {
                invoiceAdapter.setSelectionMode()
                binding.select.setImageDrawable(
                    AppCompatResources.getDrawable(
                        plAppContext,
                        R.drawable.close
                    )
                )
            } else {
                setCancelMode()
            }
        }

        binding.delete.setOnClickListener {
            // Copies the map before going to the IO thread, so setCancelMode clearing invoiceMap
            // on the UI thread cannot change the set being deleted.
            val selection = invoiceMap.toMap()
            ioThread {
                for (invMap in selection) {
                    if (invMap.value) {
                        try {
                            // Child rows (items, receipts, payments) are removed along with the
                            // invoice row itself, all keyed by the invoice id.
                            ledgerDb?.run {
                                invoiceItemDao.deleteItemsById(invMap.key.invid)
                                invoiceReceiptsDao.deleteReceiptsByInvoiceId(invMap.key.invid)
                                invoiceDao.deleteInvoicesById(invMap.key.invid)
                                paymentsDao.deletePaymentByInvoiceId(invMap.key.invid)
                            }
                            val metadata = invMap.key.getMetadata()
                            if (metadata != null) {
                                fileHelper.DeleInvoiceFile(metadata.filename)
                            }
                        } catch (ex: Exception) {
                            Log.d(TAG, "onCreateView: $ex")
                        }
                    }
                }
                // Backup is requested once, after all deletions, still on the IO thread.
                dataSyncHelper.RequestBackupSilent()
                // View and adapter updates have to run on the UI thread, so the reload and the
                // exit from selection mode are posted there.
                requireActivity().runOnUiThread {
                    refreshInvoicesDefault()
                    invoiceAdapter.clearSelectionMode()
                    setCancelMode()
                }
            }
        }

        // Permission is checked once when the view is created; visibility is still driven
        // separately by selection changes.
        binding.delete.isEnabled = sharedPermissionHelper.isDeleteAllowed("invoice")

        attachSortHeaders()
        return binding.root
    }

    /**
     * Resets all multi-select state; delete is set to GONE here, while the selection observer uses
     * INVISIBLE when the count drops to zero.
     */
    private fun setCancelMode() {
        isMultiSelectionMode = false
        invoiceMap.clear()
        binding.delete.visibility = View.GONE
        invoiceAdapter.clearSelectionMode()
        binding.select.setImageDrawable(
            AppCompatResources.getDrawable(
                plAppContext,
                R.drawable.pending_24px
            )
        )
    }

    //endregion

    //region onViewCreated

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If settings are not initialized yet, the list stays empty until a pull-to-refresh or a
        // refresh, filter or database-swap event triggers a load.
        if (appSettingsHelper.isInitialized) {
            refreshInvoicesDefault()
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    //endregion

    //region UI Events

    private fun attachSortHeaders() {

        binding.date.setClickableSubtext(R.string.ui_date, R.string.ui_date) {
            dateSortedAsc = !dateSortedAsc
            // The date header always reloads the default invoice date range; only the order
            // changes.
            val dateRange: Pair<Long, Long> =
                dateTimeHelper.getDefaultDates(ModuleType.invoice)

            getInvoices(
                dateRange.first,
                dateRange.second,
                if (dateSortedAsc) DataOrder.ASC else DataOrder.DESC
            )

            binding.date.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppCompatResources.getDrawable(
                    plAppContext,
                    if (dateSortedAsc) R.drawable.up_arrow_solo else R.drawable.down_arrow_solo
                ),
                null
            )
            // Saved as the invoice sort order, so later calls to refreshInvoicesDefault reuse this
            // direction.
            appSettingsHelper.saveSortOrder(dateSortedAsc, ModuleType.invoice)
        }


        binding.amount.setClickableSubtext(R.string.sd_e_amount, R.string.sd_e_amount) {
            // Uses its own flag, independent of dateSortedAsc, but saves through the same
            // ModuleType.invoice sort setting as the date header, so a later default refresh sorts
            // by date in this direction.
            invoiceNumberSortAsc = !invoiceNumberSortAsc

            val dateRange =
                dateTimeHelper.getDefaultDates(ModuleType.invoice)

             // Ascending maps to 1 and descending to 2, the same encoding getInvoices uses.
             ledgerDb!!.invoiceDao.getAllInvoicesWithCustomerSortedByAmount(
                dateRange.first,
                dateRange.second,
                if (!invoiceNumberSortAsc) 2 else 1,
                0
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // A null result is ignored and the current list stays shown.
                        it?.let {
                            onSuccessfulGetInvoices(it)
                        }
                    },
                    {
                        onFailedGetInvoices(it)
                    }
                )


            appSettingsHelper.saveSortOrder(invoiceNumberSortAsc, ModuleType.invoice)
            binding.amount.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppCompatResources.getDrawable(
                    plAppContext,
                    if (invoiceNumberSortAsc) R.drawable.up_arrow_solo else R.drawable.down_arrow_solo
                ),
                null
            )
        }

    }

    override fun onRefresh() {
        // The spinner is turned off again in both the success and the error path of getInvoices.
        binding.srlInvoiceList.setRefreshing(true)
        refreshInvoicesDefault()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)

        savedInstanceState.putAll(Bundle())
    }

    //endregion

    //region EventSubscriptions

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun OnFilter(event: FilterMessage) {
        refreshInvoicesDefault()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnSearched(e: SearchEvent) {
        if (e.moduleType == ModuleType.invoice) {
            // Filters the adapter's current list in memory and does not query the database again.
            invoiceAdapter.filter.filter(e.searchText)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnRefreshed(e: InvoiceRefreshEvent?) {
        refreshInvoicesDefault()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnInvoiceDownloaded(e: ContentDownloaded) {
        // Only InvoiceReceipts content opens the viewer, using the id carried by the event.
        if (e.contentType == PLContentType.InvoiceReceipts) {
            fileHelper.ViewSharePrintPDF(
                null,
                requireActivity(),
                ReportOperationType.VIEW,
                e.id
            )
        }


    }

    //endregion

    //region Local Methods

    private fun refreshInvoicesDefault() {
        val dateRange = dateTimeHelper.getDefaultDates(ModuleType.invoice)
        // The order is read from settings on each call, so the latest header toggle applies to
        // every later refresh.
        val sortOrder = appSettingsHelper.getSortOrder(ModuleType.invoice);
        getInvoices(
            dateRange.first,
            dateRange.second,
            sortOrder
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleContextMenuChoice(payload: InvoiceSubject) {
        // Events arriving with no selected row are ignored; unlisted action types fall through to
        // the empty else branch.
        invoiceWithCustomer?.let { iwc ->
            when (payload.actionType) {
                BottomsheetContextMenuEvent.addreminder -> {

                    val selectedInvoice = invoiceWithCustomer
                    if (selectedInvoice != null) {
                        val dg = SetUpReminderDialog()
                        val args = Bundle()
                        args.putLong("cid", selectedInvoice.customer_id)
                        args.putFloat("balance", selectedInvoice.amount)
                        args.putString("name", "$" + selectedInvoice.customerName)
                        dg.arguments = args
                        dg.show(parentFragmentManager, "RD")
                        // The callback receives the server reminder id, which is stored in the
                        // invoice metadata as serverid with hasReminder set to true.
                        dg.setCallback(object :
                            IActivityCallBack<String> {
                            override fun Complete(data: String) {
                                // The invoice is loaded again rather than reusing the row's
                                // metadata, so the update starts from the stored JSON.
                                val inv = ledgerDb?.invoiceDao?.getInvoice(selectedInvoice.invid)
                                    ?.blockingGet()
                                val md = inv!!.getMetadata()
                                if (md != null) {
                                    md.hasReminder = true
                                    md.serverid = data
                                    ledgerDb?.invoiceDao?.updateInvoiceMetadata(
                                        gson.toJson(md),
                                        selectedInvoice.invid
                                    )
                                }
                                refreshInvoicesDefault()
                            }

                            override fun Error(throwable: Throwable?) {
                            }
                        })
                    }
                }
                BottomsheetContextMenuEvent.deletereminder -> {

                    val selectedInvoice = invoiceWithCustomer
                    if (selectedInvoice != null) {
                        val metadata =
                            ledgerDb!!.invoiceDao.getInvoice(selectedInvoice.invid).blockingGet()!!
                                .getMetadata()
                        if (metadata != null) {
                            // The server delete is attempted only if a serverid was recorded; the
                            // local flag is cleared and the list reloaded only inside the
                            // completion callback.
                            metadata.serverid?.let {
                                httpHelper?.deleteReminder(it) {

                                    metadata.hasReminder = false
                                    ledgerDb?.invoiceDao?.updateInvoiceMetadata(
                                        gson.toJson(metadata),
                                        selectedInvoice.invid
                                    )
                                    refreshInvoicesDefault()
                                }


                            }


                        }
                    }
                }
                BottomsheetContextMenuEvent.copy -> {
                    // Copying is handed off as a bottom-sheet action event carrying the invoice id
                    // as a string.
                    BottomSheetHandleActionEvent.SendEvent(
                        BottomSheetMenuType.CopyInvoice,
                        hashMapOf("invid" to iwc.invid.toString())
                    )
                }
                BottomsheetContextMenuEvent.markpaid -> {
                    markPaid(iwc)
                }
                BottomsheetContextMenuEvent.receipt -> {
                    ShowReceiptDialog(
                        hashMapOf("parentId" to iwc.invid.toString())
                    )
                }
                BottomsheetContextMenuEvent.addreceipt -> {
                    // The captured image comes back later as a PlBitmapPayload, which SaveReceipt
                    // attaches to the row still held in invoiceWithCustomer.
                    photoChooser.init(requireActivity(), ImageCaptureType.INVOICERECEIPT)
                }
                BottomsheetContextMenuEvent.share -> {
                    fileHelper.ViewSharePrintPDF(
                        null,
                        requireActivity(),
                        ReportOperationType.SHARE,
                        iwc.invid
                    )
                }
                BottomsheetContextMenuEvent.createpdf -> {
                    viewInvoicePdf(iwc)
                }

                BottomsheetContextMenuEvent.deletereceipt -> {
                    // The receipt rows are deleted synchronously before the list is reloaded.
                    ledgerDb?.invoiceReceiptsDao?.deleteReceiptsByInvoiceId(iwc.invid)
                    refreshInvoicesDefault()
                }
                else -> {}
            }

        }
    }

    private fun viewInvoicePdf(iwc: InvoiceWithCustomer) {


        // The PDF is looked up by the invoice's details plus ".pdf"; when it is absent, an invoice
        // download sync is requested instead of opening a viewer.
        if (!fileHelper.checkIfContentExistByType("${iwc.details}.pdf", PLContentType.Invoices)) {
            dataSyncHelper.RequestInvoiceSync(iwc.invid, SyncMode.Download, false)
        } else {
            fileHelper.ViewSharePrintPDF(
                null,
                requireActivity(),
                ReportOperationType.VIEW,
                iwc.invid
            )
        }

    }

    /**
     * Every payload entry is copied into the dialog arguments as a string, alongside the fixed
     * receipt type.
     */
    private fun ShowReceiptDialog(payload: HashMap<String, String>?) {
        val receiptDialog = ViewReceiptDialog()
        val args = Bundle()
        args.putString("type", "INVOICERECEIPT")
        payload?.forEach {
            args.putString(it.key, it.value)
        }
        receiptDialog.arguments = args
        receiptDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
        receiptDialog.show(parentFragmentManager, "PD")
    }

    private fun markPaid(iwc: InvoiceWithCustomer) {
        // Toggles the paid flag rather than setting it, e.g. isIspaid true becomes false; if the
        // metadata is null, nothing is written and nothing reloads.
        iwc.getMetadata()?.let {
            ledgerDb?.invoiceDao?.updateInvoiceMetadata(
                gson.toJson(
                    it.also { md -> md.isIspaid = !it.isIspaid }),
                iwc.invid
            )
            refreshInvoicesDefault()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SaveReceipt(payload: PlBitmapPayload) {
        if (payload.imageCaptureType == ImageCaptureType.INVOICERECEIPT) {
            invoiceWithCustomer?.let { iwc ->
                val receipt = InvoiceReceipts().also {
                    it.invoice_id = iwc.invid
                    it.localPath = payload.localPath
                    it.id = ledgerDb!!.invoiceReceiptsDao.insert(it)
                }
                // The list is reloaded right after the local insert, without waiting for the
                // upload.
                refreshInvoicesDefault()

                // Upload the image in the background and store the returned cloud metadata on the receipt
                ioThread {

                    payload.bitmap?.let {
                        httpHelper.SaveContentToCloud(
                            it,
                            payload.localPath,
                            PLContentType.InvoiceReceipts,
                            receipt.id.toString()
                        ) {
                            // A null result from the upload leaves the receipt with only its local
                            // path.
                            if (it != null) {
                                receipt.metadata = it
                                receipt.serverPath = payload.localPath
                                ledgerDb?.invoiceReceiptsDao?.update(receipt)
                            }
                        }
                    }
                }
                // Backup is requested right after the upload is scheduled, so it may run before
                // the upload's metadata is saved.
                dataSyncHelper.RequestBackupSilent()
            }
        }
    }

    //endregion

    //region DB Listener

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnDBSwapped(e: DataRefreshEvent?) {
        // The database reference is refreshed before querying, so the reload reads from the
        // swapped database.
        super.RefreshDb()
        refreshInvoicesDefault()
    }

    //endregion

    //region UI Fetch Methods

    @SuppressLint("CheckResult")
    fun onSuccessfulGetInvoices(invoices: List<InvoiceWithCustomer>) {
        // The empty-state view is shown only for an empty result; the count also feeds the banner
        // title.
        binding.emptyElement.visibility = if (invoices.isEmpty()) View.VISIBLE else View.GONE
        invoiceAdapter.submitListData(invoices)
        binding.srlInvoiceList.isRefreshing = false
        val (filterTitle, filterSubtitle) = helper
            .showUiFilter(plAppContext, dateTimeHelper, ModuleType.invoice, invoices.size)
        val title = AppTitleMessage()
            .setTitle_2(filterTitle)
            .setSubtitle_2(filterSubtitle)
            .setShowProgress_2(false)
            .setPriority_2(1)
            .setModuleType(ModuleType.invoice)
        // The banner is pushed at priority 1 with its progress indicator off, tagged with the
        // invoice module.
        bannerMessageHelper.pushDataFetchMessage(title)
    }

    fun onFailedGetInvoices(throwable: Throwable) {
        helper.ShowAppToast(
            R.string.op_error,
            ToastType.Error,
            activity
        )
    }

    @SuppressLint("CheckResult")
    fun getInvoices(startdate: Long, endDate: Long, sort: DataOrder) {
        // The DAO result is awaited with blockingGet inside fromCallable, so the wait happens on
        // the IO scheduler and delivery on the main thread.
        Observable.fromCallable {
            ledgerDb!!.invoiceDao.getAllInvoicesWithCustomer(
                startdate, endDate, if (sort == DataOrder.ASC) 1 else 2, 0
            ).blockingGet()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ invoices ->
                onSuccessfulGetInvoices(invoices)
            }, {
                // Only this error path stops the spinner here; on success onSuccessfulGetInvoices
                // stops it.
                binding.srlInvoiceList.isRefreshing = false
                onFailedGetInvoices(it)
            })

    }

    //endregion

    companion object {
        /**
         * Tag for the log written when deleting a selected invoice fails.
         */
        private const val TAG = "SalesInvoiceFragment"
    }

}
