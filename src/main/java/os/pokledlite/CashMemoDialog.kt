/*
 * Dialog fragment that shows a cash memo or a quotation as a list of invoice items. onCreateView
 * inflates the binding and wires the save button. onViewCreated then attaches the item adapter,
 * which needs the binding to exist first, and switches the labels to quotation mode when a "type"
 * argument is present. Selecting an item in the adapter opens an AddProductBottomSheet prefilled
 * for editing.
 */
package os.pokledlite

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.e8.dtos.invoice.InvoiceMetadata
import com.e8.entities.dbEntities.Customer
import com.e8.entities.dbEntities.InvoiceItem
import dialogs.AddProductBottomSheet
import dialogs.BaseDialogFragment
import entity.InvoiceWithCustomer
import os.pokledlite.Invoice.adapter.InvoiceItemAdapter
import os.pokledlite.Invoice.view.PrintInvoiceEvent
import os.pokledlite.databinding.CashMemoBinding

class CashMemoDialog : BaseDialogFragment() {

    private var activity: Activity? = null
    private var totalAmountValue = 0f

    private var copyMode = false
    private var invoiceWithCustomer: InvoiceWithCustomer? = null

    private lateinit var binding: CashMemoBinding
    private var currentCustomer: Customer? = null
    private var expiryTime = 0L
    private var entrytime = 0L
    private var fileName: String? = null
    private var isQuotation = false

    private var mInvoiceItemAdapter: InvoiceItemAdapter? = null
    private var invoiceItems = mutableListOf<InvoiceItem>()
    private var invoiceMetadata: InvoiceMetadata? = null

    private var pie = PrintInvoiceEvent(0f, 0f) //pie stands for print invoice event

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The host activity is kept in a field here, because by onCreateView the fragment is
        // attached to it.
        activity = getActivity()

        binding = CashMemoBinding.inflate(layoutInflater)

        binding.btSave.setOnClickListener {
            onActionClick(it)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAdapter()

        if(arguments != null) {
            // Any non-null value of "type" switches to quotation mode; the value itself is never
            // read.
            if(requireArguments().getString("type") != null) {
                binding.busineName.text = requireContext().getString(R.string.add_quotation)
                binding.btSave.setText(R.string.create_quotation)
                isQuotation = true
            }
        }
        // Stays null when there are no arguments or no "filename" entry.
        fileName = arguments?.getString("filename")
    }

    private fun setAdapter() {
        mInvoiceItemAdapter = InvoiceItemAdapter(
            plAppContext, invoiceItems, contextMenuHelper, numberFormatHelper
        )
        binding.rvInvoiceItems.layoutManager = LinearLayoutManager(plAppContext)
        binding.rvInvoiceItems.adapter = mInvoiceItemAdapter
        // Observed with the view's lifecycle, so the observer goes away with the dialog's view.
        // The selected item must be non-null, or the !! throws.
        mInvoiceItemAdapter!!.onSelected.observe(viewLifecycleOwner) {
            // The bottom sheet is given the current item count along with the item to edit.
            val bottomSheet = AddProductBottomSheet(invoiceItems.size).apply {
                setItemForEdit(it!!)
            }
            // Shown through the child fragment manager under the tag "PD", so the sheet belongs to
            // this dialog.
            bottomSheet.show(childFragmentManager, "PD")
        }
    }

    private fun onActionClick(v: View) {
    }

    companion object {
        private const val TAG = "InvoiceDialog"
    }
}
