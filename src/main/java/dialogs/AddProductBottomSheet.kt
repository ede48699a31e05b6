/*
 * A bottom-sheet form that reads a product's name, description, price and quantity and passes them
 * to ProductSelectedEvent.SendProductToInvoice. Calling setItemForEdit before the view is built
 * turns the sheet into an edit form: the fields are prefilled, the delete button is shown, and the
 * sent product reuses that item's guid. Every send first goes through validate, and a successful
 * send clears the form and drops the edited item. Plain save keeps the sheet open for the next
 * entry, while the other two buttons send and then dismiss.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.e8.dtos.event.ProductSelectedEvent
import com.e8.entities.dbEntities.InvoiceItem
import com.e8.entities.dbEntities.Product
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import fragments.BottomSheetBaseFragment
import java.util.UUID
import os.pokledlite.databinding.AddProductBottomsheetBinding

class AddProductBottomSheet(private var productCount: Int) :
    BottomSheetBaseFragment() {

    lateinit var binding: AddProductBottomsheetBinding
    private var invoiceItem: InvoiceItem? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = AddProductBottomsheetBinding.inflate(requireActivity().layoutInflater)
        dialog.setContentView(binding.root)
        // setContentView must run first, because the root only gets the sheet container as its
        // parent once it is the dialog's content.
        mBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        // Opens the sheet fully expanded and sized to its content rather than at a peek height.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        mBehavior.isFitToContents = true
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = AddProductBottomsheetBinding.inflate(layoutInflater)


        // This button sends and closes, whereas btSave below sends and leaves the sheet open for
        // another product.
        binding.btSaveandcontinue.setOnClickListener {
            SendProduct()
            dismiss()
        }

        binding.btSave.setOnClickListener {
            SendProduct()
        }

        // Delete sends the same product built from the fields, flagged as removed.
        binding.ctaDelete.setOnClickListener {
            SendProduct(isDelete = true)
            dismiss()
        }

        // This only applies when setItemForEdit ran before the view was created, since invoiceItem
        // is read just once here. For example, a price of 2.5f shows as "2.5".
        invoiceItem?.apply {
            binding.edName.setText(title)
            binding.etDescription.setText(details)
            binding.edPrice.setText(price.toString())
            binding.edQuantity.setText(quantity.toString())
            binding.ctaDelete.visibility = View.VISIBLE
        }
        return binding.root
    }

    fun setItemForEdit(it: InvoiceItem) {
        invoiceItem = it
    }

    /**
     * If validation fails, nothing is sent and the fields keep their text. A new item gets a
     * random UUID, while an edited item keeps its own guid.
     */
    fun SendProduct(isDelete: Boolean = false) {
        if (validate()) {
            val product = Product()
            product.guid = UUID.randomUUID().toString()
            product.name = binding.edName.text.toString()
            product.description = binding.etDescription.text.toString()
            // This cannot throw, because validate already checked both numbers with toFloatOrNull.
            // For example, "3" becomes 3.0f.
            product.price = binding.edPrice.text.toString().toFloat()
            product.quantity = binding.edQuantity.text.toString().toFloat()
            invoiceItem?.apply {
                product.guid = guid
            }

            // The third argument is true only when editing an existing item.
            ProductSelectedEvent.SendProductToInvoice(
                product,
                binding.edQuantity.text.toString().toFloat(),
                invoiceItem != null,
                isRemoved = isDelete
            )
            helper.HideSoftwareInputForView(binding.edQuantity)
            helper.HideSoftwareInputForView(binding.etDescription)
            helper.HideSoftwareInputForView(binding.edPrice)
            binding.edName.text.clear()
            binding.etDescription.text.clear()
            binding.edQuantity.text.clear()
            binding.edPrice.text.clear()
            // The next entry in the open sheet is a new item, not the one just edited.
            invoiceItem = null
            binding.ctaDelete.visibility = View.GONE
        }
    }

    /**
     * Stops at the first empty or invalid field, so only one field is animated per attempt.
     */
    private fun validate(): Boolean {
        val name = binding.edName.text
        if (name.isEmpty()) {
            helper.animate(binding.edName)
            return false
        }
        val price = binding.edPrice.text
        // Any text that Kotlin's toFloatOrNull accepts passes, such as "12.5" or "-1", while "" or
        // "12,5" fail. The description is never checked.
        if (price.toString().toFloatOrNull() == null) {
            helper.animate(binding.edPrice)
            return false
        }
        val quantity = binding.edQuantity.text
        if (quantity.toString().toFloatOrNull() == null) {
            helper.animate(binding.edQuantity)
            return false
        }

        return true
    }

}
