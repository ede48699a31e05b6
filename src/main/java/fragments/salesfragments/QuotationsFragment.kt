/*
 * Shows the quotations list for the default quotations date range and lets the user sort, search,
 * select, delete and act on single quotes. Data goes from the invoice DAO through an Rx query in
 * getInvoices to onSuccessfulGetInvoices, which fills the adapter, toggles the empty view and
 * pushes a banner message. Adapter LiveData drives the per-row actions: selection, paid toggle,
 * PDF view and the context menu. The context menu reports back through EventBus as an
 * InvoiceSubject. That event acts on the invoiceWithCustomer remembered from the last row opened,
 * so that field must be set before a menu choice arrives. The EventBus registration follows the
 * view lifecycle: it is made in onCreateView and removed in onDestroyView.
 */
package fragments.salesfragments

import adapters.InvoiceAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.e8.common.PLConstants
import com.e8.common.enums.BottomSheetMenuType
import com.e8.common.enums.BottomsheetContextMenuEvent
import com.e8.common.enums.DataOrder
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
import data.IActivityCallBack
import dialogs.SetUpReminderDialog
import entity.InvoiceWithCustomer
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
import os.OneTimeEvent
import os.getMetadata
import os.ioThread
import os.pokledlite.Invoice.event.ContentDownloaded
import os.pokledlite.Invoice.event.InvoiceRefreshEvent
import os.pokledlite.R
import os.pokledlite.databinding.FragmentQuotationsBinding

class QuotationsFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: FragmentQuotationsBinding
    private var receiptFileName: String? = null
    private lateinit var quotesAdapter: InvoiceAdapter
    /**
     * Direction flag for the date header; it flips on each tap, and the first tap turns it to
     * descending.
     */
    private var dateSortedAsc = true
    /**
     * Direction flag for the amount header, kept separately from the date flag, although both are
     * saved to the same quotations sort setting.
     */
    private var invoiceNumberSortAsc = true
    /**
     * The row whose context menu was last opened; handleContextMenuChoice acts on this value, not
     * on anything carried in the event.
     */
    private var invoiceWithCustomer: InvoiceWithCustomer? = null
    /**
     * Records every row the adapter has toggled, with false entries kept for rows deselected
     * again; only true entries count as selected.
     */
    private var quotesMap = mutableMapOf<InvoiceWithCustomer, Boolean>()
    private var isMultiSelectionMode = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Registering here and unregistering in onDestroyView ties event delivery to the view's
        // lifetime, so handlers can touch binding safely.
        EventBus.getDefault().register(this)
        binding = FragmentQuotationsBinding.inflate(requireActivity().layoutInflater)

        quotesAdapter = InvoiceAdapter(dateTimeHelper, numberFormatHelper, plAppContext)
        binding.srlInvoiceList.setOnRefreshListener(this)
        binding.rvQuotationsListing.layoutManager = LinearLayoutManager(plAppContext)

        binding.rvQuotationsListing.adapter = quotesAdapter
        binding.rvQuotationsListing.itemAnimator = RowItemAnimator()

        // Rebuilds the count of true entries on every toggle. For example, selecting A and B and
        // then deselecting A leaves {A=false, B=true}, which is one true entry, so delete stays
        // visible.
        quotesAdapter.selectEvent.observe(viewLifecycleOwner) {
            quotesMap.put(it.first, it.second)
            val map = mutableMapOf<InvoiceWithCustomer, Boolean>()
            quotesMap.forEach {
                if (it.value) map.put(it.key, it.value)
            }
            binding.delete.visibility = if (map.size > 0) View.VISIBLE else View.INVISIBLE
        }

        quotesAdapter.invoicePaid.observe(viewLifecycleOwner) { event: OneTimeEvent<InvoiceWithCustomer> ->
            event.getValue()?.let {
                markPaid(it)
            }
        }

        quotesAdapter.viewPdf.observe(viewLifecycleOwner) { event: OneTimeEvent<InvoiceWithCustomer> ->
            event.getValue()?.let {
                viewInvoicePdf(it)
            }
        }

        // Arguments tell the bottom sheet which entries to show. If the metadata JSON fails to
        // parse, hasReminder is simply left out of the bundle, and the menu still opens.
        quotesAdapter.selectedInvoice.observe(viewLifecycleOwner) { event: OneTimeEvent<InvoiceWithCustomer> ->
            invoiceWithCustomer = event.getValue()

            if (invoiceWithCustomer !== null) {
                val invoiceContextMenu = InvoiceContextMenu()
                val args = Bundle()
                invoiceWithCustomer?.icmetadata?.let {
                    try {
                        val imd = gson.fromJson(it, InvoiceMetadata::class.java)
                        args.putBoolean(PLConstants.hasReminder, imd.hasReminder)
                    } catch (_: Exception) {
                    }
                }
                args.putBoolean("demomode", false)
                args.putInt("index", 3)
                args.putLong("invoiceid", invoiceWithCustomer!!.invid)
                args.putLong("isquote", invoiceWithCustomer!!.type)
                args.putBoolean(PLConstants.hasReceipt, invoiceWithCustomer!!.receipt != null)
                invoiceContextMenu.setArguments(args)
                invoiceContextMenu.show(childFragmentManager, "bottomsheet")
            }
        }

        binding.select.setOnClickListener {
            // The same button enters and leaves multi-select; its icon swaps between close and
            // pending to show the current mode.
            isMultiSelectionMode = !isMultiSelectionMode
            if (isMultiSelectionMode) {
                quotesAdapter.setSelectionMode()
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
            // Copies the selection before leaving the UI thread, so clearing quotesMap in
            // setCancelMode cannot change the map while the loop runs.
            val selected = quotesMap.toMap()
            ioThread {
                // For each selected quote, deletes the invoice row, its receipts, its payment and
                // its stored file.
                selected.forEach {
                    if (it.value) {
                        ledgerDb.invoiceDao.deleteInvoicesById(it.key.invid)
                        ledgerDb.invoiceReceiptsDao.deleteReceiptsByInvoiceId(it.key.invid)
                        ledgerDb.paymentsDao.deletePaymentByInvoiceId(it.key.invid)
                        fileHelper.DeleInvoiceFile(
                            it.key.getMetadata()?.filename
                        )
                    }
                }

                // View and adapter updates must run on the main thread once the background deletes
                // finish.
                requireActivity().runOnUiThread {

                    refreshInvoicesDefault()
                    quotesAdapter.clearSelectionMode()
                    setCancelMode()

                }


            }
        }

        attachSortHeaders()

        return binding.root
    }

    /**
     * Leaves multi-select fully. It resets the flag, drops all recorded toggles, hides delete with
     * GONE where the selection observer uses INVISIBLE, clears the adapter's selection and
     * restores the icon.
     */
    private fun setCancelMode() {
        isMultiSelectionMode = false
        quotesMap.clear()
        binding.delete.visibility = View.GONE
        quotesAdapter.clearSelectionMode()
        binding.select.setImageDrawable(
            AppCompatResources.getDrawable(
                plAppContext,
                R.drawable.pending_24px
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads only when settings are ready; otherwise the list stays empty until a refresh,
        // filter or DB event calls refreshInvoicesDefault.
        if (appSettingsHelper.isInitialized)
            refreshInvoicesDefault()

    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Both headers re-query the default quotations range and save their flag as the quotations
     * sort order, so the next default refresh uses the last header tapped.
     */
    private fun attachSortHeaders() {

        binding.date.setClickableSubtext(
            R.string.ui_date, R.string.ui_date
        ) {
            dateSortedAsc = !dateSortedAsc

            dateTimeHelper.getDefaultDates(ModuleType.quotations).let {
                getInvoices(
                    it.first,
                    it.second,
                    if (dateSortedAsc) DataOrder.ASC else DataOrder.DESC
                )
            }
            binding.date.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppCompatResources.getDrawable(
                    plAppContext,
                    if (dateSortedAsc) R.drawable.up_arrow_solo else R.drawable.down_arrow_solo
                ),
                null
            )
            appSettingsHelper.saveSortOrder(dateSortedAsc, ModuleType.quotations)
        }

        binding.amount.setClickableSubtext(
            R.string.sd_e_amount, R.string.sd_e_amount
        ) {
            invoiceNumberSortAsc = !invoiceNumberSortAsc
            dateTimeHelper.getDefaultDates(ModuleType.quotations).let {
                // Sorts by amount with the same order codes getInvoices uses, 1 for ascending and
                // 2 otherwise, and hands results to the shared success and failure handlers. Null
                // results are dropped without updating the list.
                ledgerDb.invoiceDao
                    .getAllInvoicesWithCustomerSortedByAmount(
                        it.first,
                        it.second,
                        if (invoiceNumberSortAsc) 1 else 2,
                        1
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            if (it != null) {
                                onSuccessfulGetInvoices(it)
                            }
                        },
                        {
                            onFailedGetInvoices(it)
                        }
                    )
            }
            appSettingsHelper.saveSortOrder(invoiceNumberSortAsc, ModuleType.quotations)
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

    /**
     * Turns the spinner on here; onSuccessfulGetInvoices turns it off once data arrives.
     */
    override fun onRefresh() {
        binding.srlInvoiceList.isRefreshing = true
        refreshInvoicesDefault()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putAll(Bundle())
    }

    companion object {
        private const val TAG = "SalesInvoiceFragment"
    }

    /**
     * Runs off the main thread, which is allowed because getInvoices does its own scheduling and
     * delivers results on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun OnFilter(event: FilterMessage) {
        refreshInvoicesDefault()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnSearched(e: SearchEvent) {
        // Search events are shared across modules, so only quotations text is applied. The filter
        // works on the adapter's current list until the next refresh submits new data.
        if (e.moduleType == ModuleType.quotations) {
            quotesAdapter.getFilter().filter(e.searchText)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnRefreshed(e: InvoiceRefreshEvent) {
        refreshInvoicesDefault()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnInvoiceDownloaded(e: ContentDownloaded) {

        // Completes the download that viewInvoicePdf may start. Once receipt content arrives, it
        // is opened for viewing by the downloaded id.
        if (e.contentType == PLContentType.InvoiceReceipts) {

            fileHelper.ViewSharePrintPDF(
                null,
                requireActivity(),
                ReportOperationType.VIEW,
                e.id
            )
        }
    }

    /**
     * This is the standard reload path. It reads the saved quotations sort order and the default
     * date range, then queries through getInvoices.
     */
    private fun refreshInvoicesDefault() {
        dateTimeHelper.getDefaultDates(ModuleType.quotations).let {
            val sortFlag = appSettingsHelper.getSortOrder(ModuleType.quotations)
            getInvoices(
                it.first,
                it.second,
                sortFlag
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleContextMenuChoice(payload: InvoiceSubject) {

        // A menu event that arrives while no row is remembered does nothing.
        invoiceWithCustomer?.let { iwc ->
            when (payload.actionType) {
                BottomsheetContextMenuEvent.copy -> {

                    // The invoice id travels as a string in the parameter map to the
                    // copy-quotation handler.
                    val prams = HashMap<String, String>()
                    prams.put("invid", iwc.invid.toString())
                    BottomSheetHandleActionEvent.SendEvent(
                        BottomSheetMenuType.CopyQuotation,
                        prams
                    )

                }

                BottomsheetContextMenuEvent.addreminder -> {
                    invoiceWithCustomer?.let {
                        val dialog = SetUpReminderDialog()
                        val arg = Bundle()
                        arg.putLong("cid", it.customer_id)
                        arg.putFloat("balance", it.amount)
                        arg.putString("name", "#" + it.customerName)

                        dialog.arguments = arg
                        dialog.show(parentFragmentManager, "RD")
                        // The dialog's Complete string is stored as the reminder's serverid, which
                        // deletereminder later needs. The invoice is re-read from the DB so the
                        // current metadata is updated, with hasReminder set, before the list
                        // reloads. Error is left empty.
                        dialog.setCallback(object : IActivityCallBack<String> {
                            override fun Complete(s: String) {
                                val inv = ledgerDb.invoiceDao.getInvoice(it.invid)
                                    .blockingGet()
                                inv.getMetadata()?.let { metadata ->

                                    metadata.hasReminder = true
                                    metadata.serverid = s

                                    ledgerDb.invoiceDao.updateInvoiceMetadata(
                                        gson.toJson(metadata),
                                        it.invid
                                    )


                                }
                                refreshInvoicesDefault()
                            }

                            override fun Error(throwable: Throwable) {

                            }
                        })
                    }
                }

                BottomsheetContextMenuEvent.deletereminder -> {

                    // Reads fresh metadata from the DB instead of the row object, so it picks up a
                    // serverid saved after the list was loaded. With no serverid, nothing is sent
                    // or changed.
                    invoiceWithCustomer?.let { invoice ->

                        val inv = ledgerDb.invoiceDao.getInvoice(invoice.invid).blockingGet()

                        inv.getMetadata()?.let { metadata ->
                            metadata.serverid?.let {
                                // Only after the server callback is hasReminder cleared and saved,
                                // and the list reloaded; serverid itself stays in the metadata.
                                httpHelper.deleteReminder(it) { _ ->

                                    metadata.hasReminder = false

                                    ledgerDb.invoiceDao.updateInvoiceMetadata(
                                        gson.toJson(metadata),
                                        invoice.invid
                                    )
                                    refreshInvoicesDefault()
                                }
                            }
                        }


                    }


                }

                BottomsheetContextMenuEvent.markpaid -> {
                    markPaid(iwc)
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


                // Removes the receipts, then the payment only when the row has a positive pid,
                // then the invoice and its file, and finally reloads the list.
                BottomsheetContextMenuEvent.delete -> {


                    ledgerDb.invoiceReceiptsDao.deleteReceiptsByInvoiceId(iwc.invid)
                    if (iwc.pid > 0)
                        ledgerDb.paymentsDao.deletePaymentByInvoiceId(iwc.invid)
                    ledgerDb.invoiceDao.deleteInvoicesById(iwc.invid)
                    fileHelper.DeleInvoiceFile(iwc.getMetadata()?.filename)
                    refreshInvoicesDefault()


                }

                BottomsheetContextMenuEvent.addinvoice -> {
                    val prams = HashMap<String, String>()
                    prams.put("invid", iwc.invid.toString())
                    // If there is no metadata, the value becomes the string "null", because
                    // Kotlin's toString on a null receiver returns that text.
                    prams.put("filename", iwc.getMetadata()?.filename.toString())

                    BottomSheetHandleActionEvent.SendEvent(
                        BottomSheetMenuType.CopyInvoice,
                        prams
                    )
                }

                else -> {
                }
            }
        }
    }

    /**
     * Looks for a local PDF named from the row's details. If none exists, it requests a download
     * sync; otherwise it opens the stored PDF by invoice id.
     */
    private fun viewInvoicePdf(iwc: InvoiceWithCustomer) {


        if (!fileHelper.checkIfContentExistByType(
                "${iwc.details}.pdf",
                PLContentType.Invoices
            )
        ) {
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
     * Example: a stored type of 2 becomes 3 and then wraps to 0, and 0 becomes 1. If the metadata
     * is null, nothing is saved and the list is not reloaded.
     */
    private fun markPaid(iwc: InvoiceWithCustomer) {
        iwc.getMetadata()?.let {

            // cycles the status type through 0..2
            it.type += 1
            if (it.type > 2)
                it.type = 0
            ledgerDb.invoiceDao.updateInvoiceMetadata(
                gson.toJson(it),
                iwc.invid
            )

            refreshInvoicesDefault()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnDBSwapped(e: DataRefreshEvent) {
        // The base class reopens its database first, so the following query reads the swapped data
        // rather than the old handle.
        super.RefreshDb()
        refreshInvoicesDefault()
    }


    /**
     * Shows the empty view for zero rows and replaces the adapter list. It then stops the refresh
     * spinner and publishes a banner whose title and subtitle come from showUiFilter for the
     * quotations filter and the row count.
     */
    fun onSuccessfulGetInvoices(invoices: List<InvoiceWithCustomer>) {
        binding.emptyElement.visibility =
            if (invoices.isEmpty()) View.VISIBLE else View.GONE
        quotesAdapter.submitListData(invoices)
        binding.srlInvoiceList.isRefreshing = false
        val res = helper.showUiFilter(
            plAppContext,
            dateTimeHelper,
            ModuleType.quotations,
            invoices.size
        )

        val msg = AppTitleMessage().setTitle_2(res.first).setSubtitle_2(res.second)
            .setShowProgress_2(false).setPriority_2(1).setModuleType(ModuleType.quotations)
        bannerMessageHelper.pushDataFetchMessage(msg)

    }

    /**
     * Failures only show an error toast; the current list and empty view stay as they were.
     */
    fun onFailedGetInvoices(throwable: Throwable) {
        helper.ShowAppToast(
            R.string.op_error,
            ToastType.Error,
            activity
        )
    }

    /**
     * fromCallable wraps the blocking DAO call so it runs on the io scheduler, and results come
     * back on the main thread for the view updates. The order maps ASC to 1 and anything else to
     * 2, so DESC becomes 2.
     */
    fun getInvoices(startdate: Long, endDate: Long, sort: DataOrder) {
        Observable.fromCallable {
            ledgerDb.invoiceDao
                .getAllInvoicesWithCustomer(
                    startdate,
                    endDate,
                    if (sort == DataOrder.ASC) 1 else 2,
                    1
                )
                .blockingGet()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSuccessfulGetInvoices(it)
                },
                {
                    onFailedGetInvoices(it)
                }
            )
    }

}
