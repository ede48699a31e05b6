/*
 * Shows a bottom sheet where the user picks a quantity and one of two prices for a product given
 * through setProduct, then publishes that choice. setProduct must be called before the view is
 * created: onCreateView reads selectedProduct to fill the price labels, and the quantity checks
 * dereference it. Tapping a price label stores that price in selectedPrice and highlights it.
 * Tapping a child of qContainer copies its tag into the quantity field. The OK handler checks
 * quantity and price, emits a ProductSelectedEvent to subscribers of getOrderItemSelected, sends a
 * priced copy through SendProductToInvoice and dismisses.
 */
package fragments.inventoryfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.e8.common.enums.ProductMode
import com.e8.dtos.event.ProductSelectedEvent
import com.e8.entities.dbEntities.Product

import fragments.BottomSheetBaseFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import os.pokledlite.R
import os.pokledlite.databinding.ProductquantityEditDialogBinding

class ProductQuantityDialog : BottomSheetBaseFragment() {
    private lateinit var binding: ProductquantityEditDialogBinding
    private var selectedProduct: Product? = null
    /**
     * Stays 0 until a price label is tapped, and the OK handler treats 0 as no price chosen, so
     * the user must tap one of the labels first.
     */
    private var selectedPrice : Float = 0f

    private var addProductType: ProductMode = ProductMode.NONE
    /**
     * A PublishSubject delivers only events emitted after subscription, so callers should
     * subscribe through getOrderItemSelected before the OK button can be pressed.
     */
    private val onOrderItemSelected = PublishSubject.create<ProductSelectedEvent>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        binding = ProductquantityEditDialogBinding.inflate(requireActivity().layoutInflater)

        binding.txtPrice.setOnClickListener(){
            binding.txtPrice.setBackgroundColor(resources.getColor(R.color.amber))
            binding.txtRetailPrice.setBackgroundColor(resources.getColor(R.color.listBackground1))
            selectedProduct?.let { selectedPrice = it.price }

            // Clears the "select price" errors that the OK handler sets on both labels once a
            // price is picked.
            binding.txtRetailPrice.setError(null)
            binding.txtPrice.setError(null)


        }

        binding.txtRetailPrice.setOnClickListener(){
            binding.txtPrice.setBackgroundColor(resources.getColor(R.color.listBackground1))
            binding.txtRetailPrice.setBackgroundColor(resources.getColor(R.color.amber))
            selectedProduct?.let { selectedPrice = it.retailPrice }

            binding.txtRetailPrice.setError(null)
            binding.txtPrice.setError(null)

        }

        selectedProduct?.let {
            binding.txtPrice.text = plAppContext.getString(R.string.ui_unit_price) + " " + it.price
            binding.txtRetailPrice.text = plAppContext.getString(R.string.rpt_retail_price) + " " + it.retailPrice
        }


        val container = binding.qContainer
        // Each child of qContainer acts as a preset quantity button whose tag is parsed as an
        // integer.
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            child.setOnClickListener {
                binding.edQuantity.error = null
                binding.edQuantity.setText(it.tag.toString())
                // For example, a tag of 5 against a stock of 3 fills the field with 5 and marks it
                // as unavailable, but it does not block the user.
                if(binding.edQuantity.text.toString().ifEmpty { "0" }.toInt().toFloat() > selectedProduct?.quantity!!){
                    binding.edQuantity.error = plAppContext.getString(R.string.qnotavailable)
                }
            }
        }

        binding.btnok.setOnClickListener { view ->
            val quantityutilized = binding.edQuantity.text.toString().ifEmpty { "0" }.toFloat()

            // The checks run in order and stop at the first failure: zero quantity (an empty field
            // counts as 0), then quantity above stock (4 against 3 shows the available 3), then no
            // price chosen.
            if(quantityutilized == 0f){
                binding.edQuantity.error = plAppContext.getString(R.string.enter_quantity)
                return@setOnClickListener
            }
            if(quantityutilized > selectedProduct?.quantity!!){
                binding.edQuantity.error = plAppContext.getString(R.string.qavailable) + " " + selectedProduct!!.quantity
                return@setOnClickListener
            }

            if(selectedPrice == 0f){
                binding.txtRetailPrice.error = plAppContext.getString(R.string.selectpricetoconsider)
                binding.txtPrice.error = plAppContext.getString(R.string.selectpricetoconsider)
                return@setOnClickListener
            }

            selectedProduct?.let {
                // The event carries the quantity picked, which the list takes off the product's
                // stock. SendProductToInvoice gets a copy of the product at the chosen price, so the
                // listed product keeps its own prices.
                onOrderItemSelected.onNext(ProductSelectedEvent(quantityutilized,it))
                // Only id, name, description and price are copied, with price set to the chosen
                // one. Every other field keeps the default of a new Product.
                val priced = Product().apply { id = it.id; name = it.name; description = it.description; price = selectedPrice }
                ProductSelectedEvent.SendProductToInvoice(priced,quantityutilized)
            }

            dismiss()
        }
        binding.btnCancel.setOnClickListener { view ->
            dismiss()
        }


        return binding.root
    }



    fun getOrderItemSelected(): Observable<ProductSelectedEvent> {
        // hide() exposes the subject as a plain Observable, so callers can subscribe but cannot
        // push events into it.
        return onOrderItemSelected.hide()
    }
    fun setProduct(selectedProduct: Product?) {
        this.selectedProduct = selectedProduct
    }

    fun setInvoiceType(invoicemode: ProductMode) {
        addProductType = invoicemode
    }
}
