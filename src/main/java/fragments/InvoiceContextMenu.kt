/*
 * Shows a bottom-sheet menu of actions for one invoice, set up from the fragment arguments
 * (invoice id, receipt and reminder flags, quote flag) and limited by the invoice view and edit
 * permissions. Each button's tag names a BottomsheetContextMenuEvent; a click posts that event on
 * the EventBus and closes the sheet. The one exception is the payment event, which opens a
 * PaymentInfoDialog. Picking a payment detail there swaps the menu for a payment form, whose save
 * button inserts a Payments row. A payment-detail query for the invoice stays subscribed while the
 * view exists and is disposed in onDestroyView.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.e8.common.PLConstants
import com.e8.common.enums.BottomsheetContextMenuEvent
import com.e8.dtos.event.InvoiceSubject
import com.e8.entities.dbEntities.PaymentInfo
import com.e8.entities.dbEntities.Payments
import dialogs.PaymentInfoDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import os.pokledlite.R
import os.pokledlite.databinding.ContextmenuPoinvoiceSheetBinding

class InvoiceContextMenu : BottomSheetBaseFragment() {

    private lateinit var binding: ContextmenuPoinvoiceSheetBinding
    // The payment detail chosen for "Payment received".
    private var paymentInfo: PaymentInfo? = null
    /**
     * Kept so onDestroyView can dispose the query; otherwise its callbacks could reach the binding
     * after the view is gone.
     */
    private var paymentDetailDisposable: Disposable? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContextmenuPoinvoiceSheetBinding.inflate(inflater)
        val bundle = arguments
        val invoiceId = bundle?.getLong("invoiceid")
        val hasReceipt = bundle?.getBoolean(PLConstants.hasReceipt)
        val hasReminder = bundle?.getBoolean(PLConstants.hasReminder)
        // Quote flag is a Long defaulting to 0. A value of 0 shows the receipt button, and 1 shows
        // the new-invoice button and separator. Any other value, e.g. 2, hides all three.
        val isQuote = bundle?.getLong("isquote") ?: 0L
        binding.addreceipt.visibility = if (isQuote==0L ) View.VISIBLE else View.GONE
        // getBoolean returns false for a missing key, so these flags are null only when the
        // fragment has no arguments, and the layout defaults then stay.
        if (hasReceipt != null) {
            binding.addreceipt.text = plAppContext.getText(if (hasReceipt) R.string.view_receipt else R.string.add_receiptwithoutcount)
            // These tags become event names in OnInvoiceActions, so they must match
            // BottomsheetContextMenuEvent constants.
            binding.addreceipt.tag = if (hasReceipt) "receipt" else "addreceipt"
        }
        if (hasReminder != null) {
            binding.reminder.text = plAppContext.getText(if (hasReminder) R.string.delete_reminder else R.string.ui_reminder)
            binding.reminder.tag = if (hasReminder) "deletereminder" else "addreminder"
        }

        binding.newInvoice.visibility = if(isQuote.toInt() ==1) View.VISIBLE else View.GONE
        binding.invoiceSaperator.visibility = if(isQuote.toInt() == 1) View.VISIBLE else View.GONE

        binding.shareInvoice.setOnClickListener { OnInvoiceActions(it) }
        binding.addreceipt.setOnClickListener { OnInvoiceActions(it) }
        binding.viewInvoicePdf.setOnClickListener { OnInvoiceActions(it) }
        binding.cancel.setOnClickListener { OnInvoiceActions(it) }
        binding.newInvoice.setOnClickListener { OnInvoiceActions(it) }
        binding.copyInvoice.setOnClickListener { OnInvoiceActions(it) }
        binding.reminder.setOnClickListener { OnInvoiceActions(it) }
        binding.addInvpayment.setOnClickListener { OnInvoiceActions(it) }
        // Stores the typed amount as one payment of this invoice, for its party and the chosen
        // payment detail, as an entry's payment is stored; then the sheet closes.
        binding.save.setOnClickListener {
            // Empty or non-numeric input gives null, so save does nothing and the sheet stays
            // open.
            val amount = binding.edtxtamount.text.toString().toFloatOrNull()
            val info = paymentInfo
            // paymentInfo is set only after a choice in handlePayment, so save does nothing before
            // that.
            if (invoiceId != null && amount != null && info != null) {
                ledgerDb.paymentsDao.insert(Payments().apply {
                    this.amount = amount
                    paymentinfoid = info.piid
                    invid = invoiceId
                    // blockingGet runs the invoice lookup on the click thread; a null result or a
                    // null customer id stores 0 as cxid.
                    cxid = ledgerDb.invoiceDao.getInvoice(invoiceId).blockingGet()?.customer_id ?: 0L
                    ts = System.currentTimeMillis()
                })
                dismiss()
            }
        }
        if (invoiceId != null) {
            val paymentWithPaymentInfo = ledgerDb.paymentsDao.getPaymentDetailTextByInvoiceId(invoiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            paymentDetailDisposable = paymentWithPaymentInfo
                .subscribe({payment ->
                    val date: String = dateTimeHelper.GetFormattedDate(payment.payments?.ts)
                    // The amount is shown without its sign, e.g. -250 shows as 250.
                    val amount: String = numberFormatHelper.getFormattedAmountWithoutSymbol(Math.abs(payment.payments?.amount !!))
                    val paymentType: String? = payment.paymentInfo?.name
                    binding.paymentDetails.text = getString(R.string.payment_text, date, amount, paymentType)
                    binding.paymentContainer.visibility = View.VISIBLE
                }, {
                    binding.paymentDetails.visibility = View.VISIBLE
                })
        }

        // Share and PDF need view permission on invoices; the receipt button needs edit
        // permission.
        val viewAllowed = sharedPermissionHelper.isViewAllowed("invoice")
        binding.shareInvoice.isEnabled =viewAllowed
        binding.viewInvoicePdf.isEnabled =viewAllowed
        binding.addreceipt.isEnabled =sharedPermissionHelper.isEditAllowed("invoice")

        return binding.root
    }

    // The clicked view's tag names the menu event to handle
    private fun OnInvoiceActions(view: View) = when (BottomsheetContextMenuEvent.valueOf(view.tag.toString())) {
        // The payment event keeps the sheet open and continues in the payment form.
        BottomsheetContextMenuEvent.payment -> {
            handlePayment()
        }
        else -> {
            // valueOf throws IllegalArgumentException when the tag matches no constant.
            EventBus.getDefault().post(InvoiceSubject().setActionType(BottomsheetContextMenuEvent.valueOf(view.tag.toString())))
            dismiss()
        }
    }

    override fun onDestroyView() {
        paymentDetailDisposable?.dispose()
        paymentDetailDisposable = null
        super.onDestroyView()
    }

    private fun handlePayment() {
        val paymentListDialog = PaymentInfoDialog()
        paymentListDialog.show(childFragmentManager, "PI")
        // Observing with viewLifecycleOwner removes the observer when the sheet's view is
        // destroyed; each click makes a new dialog and observer.
        paymentListDialog.onPaymentInfoSelected.observe(viewLifecycleOwner) {
            paymentInfo = it
            // Hides the action list and shows the payment form that the save button reads.
            binding.invoiceContext.visibility = View.GONE
            binding.paymentHolder.visibility = View.VISIBLE
            binding.paymentTitle.text = it.name
            binding.paymentType.text = it.paymentType
        }
    }
}
