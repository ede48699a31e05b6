/*
 * Builds a new invoice or quotation in a dialog: the user picks a customer, dates, line items,
 * tax, discount and an advance payment, and saving writes the invoice and its items to the
 * database and produces a PDF report. Line items live in invoiceItems, which event handlers add,
 * replace or remove by guid, and updateTotal recomputes the shown totals after each change. Rates,
 * advance payment and PDF options collect in the shared pie object, which both the total
 * calculation and the report generator read. When opened with an invoice id, the dialog preloads a
 * copy of that invoice, and saving then inserts its items as new rows. Saving runs on a background
 * thread and deletes the new invoice row again if the generated report is one byte or shorter.
 */
package os.pokledlite.Invoice.view

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.e8.common.enums.EntityType
import com.e8.common.enums.ModuleType
import com.e8.common.enums.ProductMode
import com.e8.common.enums.ReportOperationType
import com.e8.common.enums.SyncMode
import com.e8.common.enums.ToastType
import com.e8.dtos.CustomFieldTargetType
import com.e8.dtos.event.ProductSelectedEvent
import com.e8.dtos.invoice.InvoiceMetadata
import com.e8.entities.dbEntities.CustomFieldComposite
import com.e8.entities.dbEntities.CustomFieldMetadata
import com.e8.entities.dbEntities.CustomFieldValues
import com.e8.entities.dbEntities.Customer
import com.e8.entities.dbEntities.Invoice
import com.e8.entities.dbEntities.InvoiceItem
import dialogs.AddProductBottomSheet
import dialogs.BaseDialogFragment
import dialogs.CalculatorDialog
import dialogs.CustomFieldDialog
import dialogs.CustomerSearchDialog
import dialogs.InvoiceOptionBottomDialog
import entity.InvoiceWithCustomer
import os.getMetadata
import os.ioThread
import os.pl.reports.InvoiceGenerator
import os.pokledlite.Invoice.adapter.InvoiceItemAdapter
import os.pokledlite.Invoice.event.InvoiceRefreshEvent
import os.pokledlite.R
import os.pokledlite.databinding.NonpartyCreateInvoiceBinding
import os.pokledlite.product.view.ProductDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID

/**
 * Registers itself on the default EventBus while alive, so product picks and PDF options posted
 * elsewhere reach its subscriber methods.
 */
class AddInvoiceDialog : BaseDialogFragment() {

    private var dialogActivity: Activity? = null

    /**
     * Subtotal of price times quantity over all items, before tax, discount and advance;
     * updateTotal recomputes it, and saveInvoice stores it as the invoice amount.
     */
    private var totalAmountValue = 0.00f
    private var mInvoiceItemAdapter: InvoiceItemAdapter? = null
    /**
     * Set only when the dialog is opened with an "invid" argument; saveInvoice then resets each
     * item id to 0 before inserting.
     */
    private var copyMode:Boolean = false
    private val invoiceItems = mutableListOf<InvoiceItem>()
    private var invoiceWithCustomer: InvoiceWithCustomer? = null
    private var fileName: String? = null
    /**
     * Holds tax rate, discount rate, advance amount, payment info, signature and template; starts
     * with both rates at 0 and is handed whole to InvoiceGenerator.
     */
    private var pie: PrintInvoiceEvent = PrintInvoiceEvent(0f, 0f)
    private var invoiceMetadata:InvoiceMetadata? = null
    /**
     * Stays 0 until a date is chosen or copied, and 0 blocks saving a quotation.
     */
    private var expiryTime = 0L
    private lateinit var binding: NonpartyCreateInvoiceBinding

    private var currentCustomer: Customer? = null
    private var isQuotation = false

    /**
     * Invoice date; 0 means no date chosen yet and blocks saving.
     */
    private var entrytime: Long = 0

    companion object {
        private const val TAG = "InvoiceDialog"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        dialogActivity = activity
        binding = NonpartyCreateInvoiceBinding.inflate(layoutInflater)
        // Every clickable control routes to onActionClick, which dispatches on the view id.
        binding.addLineItem.setOnClickListener(::onActionClick)
        binding.addExistingLineItem.setOnClickListener(::onActionClick)
        binding.btSave.setOnClickListener(::onActionClick)
        binding.customerChip.setOnClickListener(::onActionClick)
        binding.createdDate.setOnClickListener(::onActionClick)
        binding.addTax.setOnClickListener(::onActionClick)
        binding.addDiscount.setOnClickListener(::onActionClick)
        binding.finalizepdf.setOnClickListener(::onActionClick)
        binding.cancel.setOnClickListener(::onActionClick)
        binding.quoteExpiryDate.setOnClickListener(::onActionClick)
        binding.calculator.setOnClickListener(::onActionClick)
        // Opens the custom field picker for entry targets in add mode 1 and replaces the shown
        // fields with the metadata half of each selected pair.
        binding.invoiceCF.onAddClick{
            val dialog = CustomFieldDialog()
            val bundle = Bundle()
            bundle.putInt("CustomFieldTargetType",CustomFieldTargetType.ENTRY.type)
            bundle.putInt("CustomFieldAddMode", 1)
            dialog.arguments = bundle
            dialog.show(parentFragmentManager,"LD")
            dialog.selectedCFs.observe(viewLifecycleOwner){
               addCustomFields(it.map { it.first })
            }
        }
        // Removing the tax chip resets the rate to 0 and restores the plain label before
        // recomputing totals; the discount chip below does the same for its rate.
        binding.addTax.setOnCloseIconClickListener {
            pie.taxRate = 0f
            binding.addTax.text = context?.getString(R.string.add_tax).toString()
            binding.addTax.isCloseIconVisible = false
            updateTotal()
        }
        binding.addDiscount.setOnCloseIconClickListener {
            pie.discountRate = 0f
            binding.addDiscount.text = context?.getString(R.string.add_discount).toString()
            binding.addDiscount.isCloseIconVisible = false
            updateTotal()
        }
        binding.advPayment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty or non-numeric text counts as an advance of 0, so typing "12a" gives 0 rather
            // than an error.
            override fun afterTextChanged(s: Editable?) {
                 if(s != null && s.isNotEmpty()){
                     pie.advanceAmount = s.toString().toFloatOrNull() ?: 0f
                 }else{
                     pie.advanceAmount = 0f
                 }
                updateTotal()
            }
        })

        // The check stops a second registration when the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Run once before any item exists so the empty-state view shows and the table views are
        // hidden.
        showItemList()

        binding.invoiceCF.provideDependencies(helper,dateTimeHelper,requireActivity())
        return binding.root
    }

    /**
     * With no list, it loads every entry-target field and keeps only those flagged adddefault;
     * with a list, it keeps every entry. Each kept field gets a fresh CustomFieldValues carrying
     * the metadata key and type, and the finished list is set on the UI thread, which is skipped
     * if the fragment has no activity.
     */
    private fun addCustomFields(incomingList:List<CustomFieldMetadata>? = null) {
        ioThread {
            val isUpdate = incomingList != null
            val allCFList = incomingList ?: ledgerDb.customFieldDao.getAllByEntryTarget()
            val cfList = mutableListOf<CustomFieldComposite>()
            allCFList.forEach {
                if (it.adddefault) {
                    val obj = CustomFieldValues()
                    obj.fieldkey = it.key
                    obj.type = it.type
                    cfList.add(CustomFieldComposite(it, obj))
                }else if(isUpdate){
                    val obj = CustomFieldValues()
                    obj.fieldkey = it.key
                    obj.type = it.type
                    cfList.add(CustomFieldComposite(it, obj))
                }
            }
            activity?.runOnUiThread {
                binding.invoiceCF.setFields(cfList)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAdapter()
            // Any non-null "type" argument switches the dialog to quotation mode, shows the expiry
            // date field and relabels the title and save button.
            if (arguments?.getString("type") != null) {
                binding.title.text = requireContext().getString(R.string.add_quotation)
                binding.quoteExpiryDate.visibility = View.VISIBLE
                binding.btSave.setText(R.string.create_quotation)
                isQuotation = true
            }

        arguments?.apply {
            // The id string is parsed with toLong, so a non-numeric "invid" throws
            // NumberFormatException.
            getString("invid")?.let {
                copyMode = true
                val customerWithInvoice = ledgerDb.invoiceDao.getInvoicesWithCustomerByInvoiceId(it.toLong()).blockingGet()
                currentCustomer = ledgerDb.customerDao.getCustomerById(customerWithInvoice.customer_id)
                val copiedInvoice = ledgerDb.invoiceDao.getInvoice(it.toLong()).blockingGet()
                // Falls back to the customer stored in the copied invoice's metadata when no
                // customer row matches.
                if(currentCustomer == null){
                    currentCustomer = copiedInvoice.getMetadata()?.customer
                }
                entrytime = copiedInvoice.invoice_date
                // Restores the expiry date, payment info and both rates from the copied invoice
                // and shows the close icon on both chips, even when a rate is 0.
                copiedInvoice.getMetadata()?.let {invMeta ->
                    expiryTime = invMeta.expiry
                    binding.quoteExpiryDate.setText(dateTimeHelper.GetFormattedDate(expiryTime))
                    pie.paymentInfo = invMeta.paymentInfo
                    pie.taxRate = invMeta.taxRate
                    binding.addTax.text = (context?.getString(R.string.add_tax)).toString() + " [" +  invMeta.taxRate + "%]"
                    binding.addTax.isCloseIconVisible = true
                    pie.discountRate = invMeta.discountRate
                    binding.addDiscount.text = (context?.getString(R.string.add_discount)).toString() + " [" +  invMeta.discountRate + "%]"
                    binding.addDiscount.isCloseIconVisible = true
                }

                // The date from the joined invoice row replaces the one read from copiedInvoice just
                // above.
                entrytime = customerWithInvoice.invoice_date
                binding.createdDate.setText(dateTimeHelper.GetFormattedDate(entrytime))
                binding.customerChip.setText(currentCustomer!!.fullName)
                val invItem = ledgerDb.invoiceItemDao.allInvoiceItems(it.toLong())
                // copied items get new guids so they can be edited independently
                for(ivm in invItem){
                    ivm.guid = UUID.randomUUID().toString()
                }
                // Copied items are appended, then the list, visibility and totals are refreshed in
                // that order so the totals include them.
                invoiceItems.addAll(invItem)
                mInvoiceItemAdapter?.notifyDataSetChanged()
                showItemList()
                updateTotal()
            }
        }
        // A non-null file name makes saveInvoice derive the invoice file name from it instead of
        // requesting a new number.
        fileName = arguments?.getString("filename")
    }

    private fun setAdapter() {
        mInvoiceItemAdapter = InvoiceItemAdapter(plAppContext, invoiceItems,contextMenuHelper,numberFormatHelper)
        binding.rvInvoiceItems.layoutManager = LinearLayoutManager(plAppContext)
        binding.rvInvoiceItems.adapter = mInvoiceItemAdapter
        // Tapping a row opens the product bottom sheet with the current item count and the tapped
        // item set for editing.
        mInvoiceItemAdapter!!.onSelected.observe(viewLifecycleOwner) { pi ->
            val dialog = AddProductBottomSheet(invoiceItems.size)
            dialog.setItemForEdit(pi)
            dialog.show(childFragmentManager, "PD")
        }
    }

    private fun onActionClick(view: View) {
        when (view.id) {
            R.id.bt_save ->{
                // The billing helper decides whether the block runs; inside it, checks run in
                // order: items, customer, date, expiry for quotations, then custom fields, and the
                // first failure animates its field or shows a toast and stops.
                billingHelper.ShowDialogIfNotAllowed(parentFragmentManager,EntityType.INVOICE) {
                    if (invoiceItems.size == 0) {
                        helper.ShowAppToast(R.string.no_products_added_yet, ToastType.Error, activity)
                        return@ShowDialogIfNotAllowed
                    }else if(currentCustomer == null){
                        helper.animate(binding.customerChip)
                        return@ShowDialogIfNotAllowed
                    }else if(entrytime == 0L){
                        helper.animate(binding.createdDate)
                        return@ShowDialogIfNotAllowed
                    }else if(isQuotation && expiryTime == 0L){
                        helper.animate(binding.quoteExpiryDate)
                        return@ShowDialogIfNotAllowed
                    } else if (!binding.invoiceCF.validate()) {
                        return@ShowDialogIfNotAllowed
                    }
                    // The callback receives the new invoice id and the report bytes, opens the PDF
                    // for viewing, requests an upload sync for that id and closes the dialog;
                    // saveInvoice invokes it from inside its ioThread block.
                    saveInvoice {
                        InvoiceRefreshEvent.SendEvent()
                        fileHelper.ViewSharePrintPDF(it.second, requireActivity(), ReportOperationType.VIEW, it.first)
                        dataSyncHelper.RequestInvoiceSync(it.first,SyncMode.Upload, false)
                        dismiss()
                    }
                }
            }

            R.id.addLineItem -> AddProductBottomSheet(invoiceItems.size).show(childFragmentManager, "PD")
            R.id.addExistingLineItem -> ProductDialog().apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
                setInvoiceMode(ProductMode.INVOICE)
            }.show(childFragmentManager, "PD")
            R.id.finalizepdf -> {
                val dialog = InvoiceDetailsDialog()
                dialog.show(requireActivity().supportFragmentManager,"IST")
                dialog.pie?.let {
                    pie = it
                }
            }
            // Mode 1 asks the option sheet for a tax rate, mode 0 below for a discount rate; each
            // result updates pie, the chip label and the totals.
            R.id.addTax -> {
                val dialog = InvoiceOptionBottomDialog()
                dialog.setmode(1)
                dialog.show(requireActivity().supportFragmentManager,"IODT")
                dialog.dataEvent.observe(viewLifecycleOwner){
                    pie.taxRate = it.taxRate
                    binding.addTax.text = (context?.getString(R.string.add_tax)).toString() + " [" + it.taxRate + "%]"
                    binding.addTax.isCloseIconVisible = true
                    updateTotal()
                }
            }
            R.id.addDiscount -> {
                val dialog = InvoiceOptionBottomDialog()
                dialog.setmode(0)
                dialog.show(requireActivity().supportFragmentManager,"IODD")
                dialog.dataEvent.observe(viewLifecycleOwner){
                    pie.discountRate = it.discountRate
                    binding.addDiscount.text = (context?.getString(R.string.add_discount)).toString() + " [" +  it.discountRate + "%]"
                    updateTotal()
                    binding.addDiscount.isCloseIconVisible = true
                }
            }
            // A picked customer replaces currentCustomer and its full name is shown on the chip.
            R.id.customerChip -> {
                val dialog = CustomerSearchDialog()
                dialog.show(parentFragmentManager,"CSD")
                dialog.IsInvoiceMode = true
                dialog.selectedCustomer.observe(viewLifecycleOwner){
                    currentCustomer = it
                    binding.customerChip.setText(currentCustomer!!.fullName)
                }
            }
            R.id.createdDate -> {
                // The field is cleared first and filled only by the date-set callback, so
                // dismissing the picker leaves it blank while entrytime keeps its earlier value.
                binding.createdDate.setText("")
                dateTimeHelper.showDateSelector(activity,{},{_,year,month,day ->
                    entrytime = dateTimeHelper.getFormattedDate(year,month,day)
                    binding.createdDate.setText(dateTimeHelper.GetFormattedDate(entrytime))
                })
            }
            // Same flow as the created date, but fills expiryTime, which only quotations require.
            R.id.quoteExpiryDate -> {
                binding.quoteExpiryDate.setText("")
                dateTimeHelper.showDateSelector(activity,{},{_,year,month,day ->
                    expiryTime = dateTimeHelper.getFormattedDate(year,month,day)
                    binding.quoteExpiryDate.setText(dateTimeHelper.GetFormattedDate(expiryTime))
                })
            }
            R.id.calculator ->{
                val dialog = CalculatorDialog()
                val bundle = Bundle()
                bundle.putBoolean("invoicemode",true)
                dialog.arguments = bundle
                dialog.show(requireActivity().supportFragmentManager, "CL")
            }
            R.id.cancel ->{
                dismiss()
            }
        }
    }

    /**
     * Runs entirely on a background thread: builds the metadata and invoice row, inserts the
     * invoice, links and inserts the items, then generates and saves the report.
     */
    private fun saveInvoice(runnable: (Pair<Long,ByteArray>) -> Unit){
        ioThread {
            RefreshDb()
            // Quotations request numbering with prefix 1 and invoices with prefix 0; the same 1 or
            // 0 is stored in order_id below and passed to the report generator.
            val prefix = if (isQuotation) 1 else 0
            val numbers = fileHelper.GetInvoiceNumberAndFileName(prefix)
            var invoiceFileName = numbers.second
            var invoiceDetails = numbers.first
            // a quotation being converted keeps its file name with the invoice prefix
            fileName?.let {
                // For example "QOT12.xyz" becomes "INV.Q12.xyz", and dropping the last four
                // characters gives "INV.Q12" as the details.
                invoiceFileName = it.replace("QOT", "INV.Q")
                invoiceDetails = invoiceFileName.dropLast(4)
            }
            invoiceMetadata = InvoiceMetadata().apply {
                customer = currentCustomer
                filename = invoiceFileName
                type = 0
                // The metadata is first saved with isfilecreated false and rewritten with true
                // only after the report file is saved.
                isfilecreated = false
                hasReminder = false
                isIspaid = false
                expiry = expiryTime
                discountRate = pie.discountRate
                taxRate = pie.taxRate
                paymentInfo = pie.paymentInfo
            }
            val invoice = Invoice()
            // The non-null assertion depends on the save checks, which refuse to proceed while
            // currentCustomer is null.
            invoice.customer_id =  currentCustomer?.id!!
            invoice.invoice_date = entrytime
            invoice.details = invoiceDetails
            invoice.amount = totalAmountValue
            invoice.metadata = gson.toJson(invoiceMetadata)
            invoice.order_id = if (isQuotation) 1L else 0L

            // If the database is closed, it is refreshed and a count query is run before the
            // insert.
            if (!ledgerDb.isOpen) {
                RefreshDb()
                ledgerDb.rawDao.getAllEntitiesCount()
            }

            val invoiceId = ledgerDb.invoiceDao.insertInvoice(invoice)
            for (item in invoiceItems) {
                // copied items must be inserted as new rows
                if(copyMode){
                    item.id = 0
                }
                // Every item is pointed at the id returned by the insert, so the bulk insert below
                // links all of them to the new invoice.
                item.invoice_id = invoiceId
            }

            ledgerDb.invoiceItemDao.insertInvoiceItems(invoiceItems)
            // The joined invoice-and-customer row is read back so the generator works from the
            // stored data.
            invoiceWithCustomer = ledgerDb.invoiceDao.getInvoicesWithCustomerByInvoiceId(invoiceId).blockingGet()
            invoiceWithCustomer?.let {
                val content = InvoiceGenerator(pie, it, invoiceItems,if (isQuotation) 1 else 0,binding.invoiceCF.fields).createReport()
                // A report of one byte or fewer counts as failure: the new invoice row is deleted
                // and an error toast is shown, and the callback is not invoked.
                if (content.size > 1) {
                    fileHelper.SaveInvoice(content, invoiceFileName)
                    invoiceMetadata?.isfilecreated = true
                    ledgerDb.invoiceDao.updateInvoiceMetadata(gson.toJson(invoiceMetadata), invoiceId)
                    // Updates the filter years for the quotations or invoice module using the
                    // invoice date.
                    appSettingsHelper.updateFilterYears(entrytime,if(isQuotation) ModuleType.quotations else ModuleType.invoice)
                    runnable.invoke(Pair(invoiceId,content))
                } else {
                    ledgerDb.invoiceDao.deleteInvoicesById(invoiceId)
                    helper.ShowAppToast(R.string.op_error, ToastType.Error, requireActivity())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the guarded registration in onCreateView, so only a registered instance is
        // removed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleProductSelectedEvent(event: ProductSelectedEvent) {
        val invoiceItem = InvoiceItem()
        // products picked from the list may have no guid; each line needs its own to be matched
        invoiceItem.guid = event.actualProduct.guid ?: UUID.randomUUID().toString()
        invoiceItem.product_id = event.actualProduct.id
        invoiceItem.quantity = event.quantity
        invoiceItem.price = event.actualProduct.price
        invoiceItem.calc_product_cost = event.actualProduct.price
        invoiceItem.calc_total_cost = event.actualProduct.price * event.quantity
        invoiceItem.title = event.actualProduct.name
        invoiceItem.details = event.actualProduct.description
        invoiceItem.metadata = event.actualProduct.description
        // Passing the edit and remove flags lets one event add, replace or delete a line.
        adjustItemIfNeeded(invoiceItem, event.isEdit,event.isRemoved)
        mInvoiceItemAdapter!!.notifyDataSetChanged()
        showItemList()
        updateTotal()
    }

    private fun adjustItemIfNeeded(invoiceItem: InvoiceItem, isEdit: Boolean = false,isRemove:Boolean = false) {
        // Any line with the same guid is removed first, then the new one is appended unless
        // removing, so an edited line moves to the end of the list.
        invoiceItems.removeIf { it.guid == invoiceItem.guid }
        if(!isRemove){
            invoiceItems.add(invoiceItem)
        }
    }

    /**
     * Copies only signature, payment info and template, so the tax rate, discount rate and advance
     * amount already in pie are kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ReceiveInvoicePdfData(printInvoiceEvent: PrintInvoiceEvent) {
        pie.signature = printInvoiceEvent.signature
        pie.paymentInfo = printInvoiceEvent.paymentInfo
        pie.invoiceTemplate = printInvoiceEvent.invoiceTemplate
    }

    private fun showItemList() {
        // The list and advance field become INVISIBLE and keep their space, while the container
        // and header become GONE; the empty element shows only when there are no items.
        binding.rvInvoiceItems.visibility = if (invoiceItems.size > 0) View.VISIBLE else View.INVISIBLE
        binding.advPayment.visibility = if (invoiceItems.size > 0) View.VISIBLE else View.INVISIBLE
        binding.glEntryContainer.visibility = if (invoiceItems.size > 0) View.VISIBLE else View.GONE
        binding.tableHeader.visibility = if (invoiceItems.size > 0) View.VISIBLE else View.GONE
        binding.emptyElement.visibility = if (invoiceItems.size > 0) View.GONE else View.VISIBLE

    }

    /**
     * Tax and discount are both taken from the subtotal, not from each other; for example items of
     * 2 at 50 and 1 at 100 give 200, 10% tax adds 20, 5% discount removes 10, and an advance of 30
     * leaves a final total of 180. Only the subtotal is kept in totalAmountValue; the other
     * amounts are only displayed.
     */
    fun updateTotal() {
        totalAmountValue = 0f
        invoiceItems.forEach {
            totalAmountValue += it.price * it.quantity
        }
        val taxAmountValue = (totalAmountValue * (pie.taxRate / 100f))
        val discountAmountValue = (totalAmountValue * (pie.discountRate / 100f))
        val totalfinal = (totalAmountValue + taxAmountValue) - discountAmountValue - pie.advanceAmount

        binding.subTotalAmount.text = numberFormatHelper.getFormattedAmountWithSymbol(totalAmountValue)
        binding.taxAmount.text = numberFormatHelper.getFormattedAmountWithSymbol(taxAmountValue)
        binding.discountAmount.text = numberFormatHelper.getFormattedAmountWithSymbol(discountAmountValue)
        binding.totalAmount.text = numberFormatHelper.getFormattedAmountWithSymbol(totalfinal)
        // Saving is only possible while at least one item exists.
        binding.btSave.isEnabled = invoiceItems.size > 0
    }
}
