/*
 * Bottom sheet that collects a signature and optional payment details before an invoice is
 * printed. onCreateView builds a fresh PrintInvoiceEvent, and a signature pad listener keeps the
 * latest bitmap in signature. Choosing payment info fills the event and marks the chip with a
 * tick. Pressing done copies the signature into the event, posts the event on the default EventBus
 * and dismisses the sheet, so subscribers to PrintInvoiceEvent receive the collected data.
 */
package os.pokledlite.Invoice.view

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip

import dialogs.PaymentInfoDialog

import fragments.BottomSheetBaseFragment

import org.greenrobot.eventbus.EventBus

import os.pokledlite.R
import os.pokledlite.databinding.InvoicedetailsDialogBinding

class InvoiceDetailsDialog : BottomSheetBaseFragment() {

    private lateinit var binding: InvoicedetailsDialogBinding
    /**
     * Holds the pad's current bitmap and is reset to null when the pad is cleared, so done posts a
     * null signature if nothing is drawn.
     */
    private var signature: Bitmap? = null

    var pie: PrintInvoiceEvent? = null


    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // The dialog's state is intentionally not kept
        savedInstanceState.clear()
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {


        val dialog: BottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = InvoicedetailsDialogBinding.inflate(requireActivity().layoutInflater)


        return dialog

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = InvoicedetailsDialogBinding.inflate(layoutInflater)
        // Each new view starts a new event with both rates at -1f; this dialog fills in only the
        // signature and payment info.
        pie = PrintInvoiceEvent(-1f, -1f)
        binding.signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {
                // Hides the placeholder once drawing starts; clearing the pad does not show it
                // again.
                binding.signatureplaceholder.visibility = View.GONE
            }

            override fun onSigned() {
                signature = binding.signaturePad.signatureBitmap
            }

            override fun onClear() {
                signature = null
            }
        })



        binding.selectPaymentinfo.setOnClickListener {
            helper.LogEventToCrashlytics("addpaymenttoinvoice")
            val dlg = PaymentInfoDialog()
            dlg.setmode(1)
            dlg.show(requireActivity().supportFragmentManager, "PI")
            // The observer is tied to this dialog's view.
            dlg.onPaymentInfoSelected.observe(viewLifecycleOwner) {
                // Each selected payment replaces the previous one in the event, and the chip gets
                // its tick.
                pie!!.withPaymentInfo(it)
                setCloseIcon(binding.selectPaymentinfo, true)
            }
        }
        binding.done.setOnClickListener {
            // The bitmap held at the moment done is tapped is the one that gets posted.
            pie!!.withSignature(signature)

            EventBus.getDefault().post(pie)
            dismiss()
        }

        return binding.root
    }


    /**
     * When isvisible is true, shows a tick close icon tinted with the background colour; otherwise
     * it hides the close icon. The tick marks a chip whose choice has been made.
     */
    private fun setCloseIcon(chip: Chip, isvisible: Boolean) {
        if (isvisible) {
            chip.closeIcon =
                ContextCompat.getDrawable(plAppContext, R.drawable.ic_tick_solo)
            chip.closeIconTint =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        plAppContext,
                        R.color.dls_background
                    )
                )
            chip.isCloseIconVisible = true

        } else
            chip.isCloseIconVisible = false
    }


}
