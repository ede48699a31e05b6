/*
 * Shows a bottom sheet that collects either a discount rate or a tax rate for an invoice and
 * publishes it through dataEvent. The mode given to setmode picks which input is shown: mode 0
 * shows discount, any other value shows tax. Tapping a preset child in the matching container
 * copies its tag into the edit field and calls sendValue, and so does the done button. sendValue
 * builds the event from whichever fields hold text and then dismisses the sheet.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fragments.BottomSheetBaseFragment
import os.pokledlite.Invoice.view.TaxDiscountValuesInvoiceEvent
import os.pokledlite.R
import os.pokledlite.databinding.InvoiceOptionDialogBinding

class InvoiceOptionBottomDialog : BottomSheetBaseFragment() {
    private lateinit var binding: InvoiceOptionDialogBinding
    /**
     * Read only in onCreateView, so setmode must be called before the view is created or the sheet
     * opens in discount mode.
     */
    private var mode: Int = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InvoiceOptionDialogBinding.inflate(requireActivity().layoutInflater)
        binding.cancel.setOnClickListener {
            dismiss()
        }

        if (mode == 0) {
            binding.titleDialog.text = plAppContext.getString(R.string.add_discount)
            binding.discountHolder.visibility = View.VISIBLE
            helper.HideSoftwareInputForView(binding.edDiscount)

            // Each child of qContainer acts as a preset: its tag text becomes the discount, so a
            // child tagged 10 fills the field with 10 and sends at once.
            for (i in 0 until binding.qContainer.childCount) {
                binding.qContainer.getChildAt(i).setOnClickListener { view ->
                    binding.edDiscount.setText(view.tag.toString())
                    sendValue()
                }
            }
        } else {
            binding.titleDialog.text = plAppContext.getString(R.string.add_tax)
            binding.taxHolder.visibility = View.VISIBLE
            helper.HideSoftwareInputForView(binding.edTax)
            for (i in 0 until binding.tContainer.childCount) {
                binding.tContainer.getChildAt(i).setOnClickListener { view ->
                    binding.edTax.setText(view.getTag().toString())
                    sendValue()
                }
            }
        }
        binding.done.setOnClickListener {
            sendValue()
        }
        return binding.root
    }

    /**
     * Backing field for dataEvent; observers only see it as read-only LiveData.
     */
    private val _dataEvent = MutableLiveData<TaxDiscountValuesInvoiceEvent>()
    val dataEvent: LiveData<TaxDiscountValuesInvoiceEvent>
        get() = _dataEvent


    private fun sendValue() {
        // Each non-empty field posts its own event with the other rate set to -1f. If both fields
        // are empty, nothing is posted but the sheet still closes.
        if (binding.edDiscount.text.toString().length > 0) {
            _dataEvent.postValue(
                TaxDiscountValuesInvoiceEvent.builder().setDiscountRate(
                    numberFormatHelper.getFloatFromFormattedAmount(binding.edDiscount.text.toString())
                ).setTaxRate(-1f))
        }
        if (binding.edTax.text.toString().length > 0) {
            _dataEvent.postValue(
                TaxDiscountValuesInvoiceEvent.builder().setTaxRate(numberFormatHelper.getFloatFromFormattedAmount(binding.edTax.text.toString()))
                    .setDiscountRate(-1f))
        }
        dismiss()
    }

    /**
     * Stores the mode for the next onCreateView; it does not change a view that is already built.
     */
    fun setmode(mode: Int) {
        this.mode = mode
    }
}
