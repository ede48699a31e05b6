/*
 * Shows the product list in a dialog, loads it from the ledger database on a background thread,
 * and sends a chosen product either to a quantity prompt or to a full-screen detail editor,
 * depending on the invoice mode. onCreateView wires the adapter's selection and delete LiveData,
 * the search box and the buttons. EventBus delivers refresh and barcode-scan events to the two
 * subscriber methods. A scanned code is looked up with RxJava: a hit opens a quantity dialog, and
 * a miss offers to create the product with the code filled in. Call setInvoiceMode before the view
 * is created, because the adapter's manage flag is read only once.
 */
package os.pokledlite.product.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.e8.common.PLConstants
import com.e8.common.enums.ProductMode
import com.e8.common.enums.ScanType
import com.e8.dtos.event.InventoryRefreshEvent
import com.e8.dtos.event.ProductSelectedEvent
import com.e8.dtos.event.ScanInitiateEvent
import com.e8.dtos.event.ScanProductPayloadEvent
import com.e8.entities.dbEntities.Product
import dialogs.BaseDialogFragment
import dialogs.GenericDialog
import entity.CompositeProduct
import fragments.inventoryfragments.ProductQuantityDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import os.ioThread
import os.pokledlite.R
import os.pokledlite.databinding.ProductDialogBinding
import os.pokledlite.order.adapter.ProductAdapter

class ProductDialog : BaseDialogFragment() {
    private lateinit var binding: ProductDialogBinding
    private var selectedProduct: CompositeProduct? = null
    /**
     * Only MANAGE changes behaviour; every other mode, including the NONE default, takes the
     * quantity-prompt path on selection.
     */
    private var invoicemode = ProductMode.NONE
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ProductDialogBinding.inflate(requireActivity().layoutInflater)
        // Registered per view creation and unregistered in onDestroy, so refresh and scan events
        // reach this dialog only while it exists.
        EventBus.getDefault().register(this)
        // The manage flag is fixed here from the current invoicemode; calling setInvoiceMode later
        // does not change the adapter.
        mProductAdapter = ProductAdapter(
            plAppContext, imageHelper,
            fileHelper, numberFormatHelper, invoicemode === ProductMode.MANAGE
        )
        mLayoutManager = LinearLayoutManager(context)
        binding.rvProducts.layoutManager = mLayoutManager
        binding.rvProducts.adapter = mProductAdapter

        //product selected: ask for quantity, or show details in manage mode
        mProductAdapter.selectedProduct.observe(viewLifecycleOwner) { selectedProduct ->
            if (invoicemode !== ProductMode.MANAGE) {
                // PromptForQuantityAfterSelection reads this field rather than taking a parameter,
                // so it must be assigned first.
                this.selectedProduct = selectedProduct
                PromptForQuantityAfterSelection()
            } else {
                showProductDetailDialog(selectedProduct?.product?.id)
            }
        }

        //delete product
        mProductAdapter.selectedIdForDelete.observe(viewLifecycleOwner) { product ->
            if (product != null) {
                // The delete runs on the observer's thread, the main thread, before the list is
                // reloaded from the database.
                ledgerDb.productDao.deleteProduct(product!!)
                getProducts()
            }
        }

        //Done Button
        binding.done.setOnClickListener {
            dismiss()
        }

        //search bar
        binding.edSearchProduct.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit filters the adapter with the whole current text, not just the changed
                // characters.
                mProductAdapter.filter.filter(s.toString())
            }
        })

        //scan product
        binding.scanitems.setOnClickListener {
            // Only starts a scan; the decoded code comes back later as a ScanProductPayloadEvent
            // handled by HandleScanResult.
            ScanInitiateEvent.SendEvent(
                ScanType.Product
            )
        }

        //add product
        binding.addproduct.setOnClickListener { showProductDetailDialog(null) }
        getProducts()
        return binding.root
    }

    private fun showProductDetailDialog(selectedProductId: Long?) {
        val fragment = ProductDetailsFragment()
        // With a null id no arguments are set, which opens the details fragment for adding a new
        // product.
        if (selectedProductId != null) {
            val bundle = Bundle()
            bundle.putLong(PLConstants.ID, selectedProductId)
            fragment.arguments = bundle
        }
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
        fragment.show(parentFragmentManager, "ID")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleProductRefresh(inventoryRefreshEvent: InventoryRefreshEvent) {
        getProducts()
    }

    private fun getProducts() {
        ioThread {
            // blockingGet is acceptable here because ioThread runs this block off the main thread.
            val list = ledgerDb.productDao.getAllProductsWithUnits().blockingGet()
            activity?.runOnUiThread {
                // The query may finish after the fragment is detached, so the UI update is skipped
                // when it is no longer added.
                if (!isAdded) return@runOnUiThread
                binding.emptyElement.visibility =
                    if (list.isEmpty()) View.VISIBLE else View.GONE
                mProductAdapter.submitListData(list)
                mProductAdapter.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleScanResult(scanProductPayloadEvent: ScanProductPayloadEvent) {
        // The lookup runs on the io scheduler, and both result callbacks run on the main thread,
        // where showing dialogs is allowed.
        val single = ledgerDb.productDao.getProductByUpc(scanProductPayloadEvent.upcCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        disposables.add(single.subscribe({ product: Product? ->
            val dialog = ProductQuantityDialog()
            dialog.setProduct(product)
            dialog.setInvoiceType(ProductMode.INVOICE)
            dialog.show(parentFragmentManager, "PQD")
        }) { e: Throwable? ->
            GenericDialog.Companion.builder()
                    .withCurrentActivity(activity)
                    .setTitle(getString(R.string.product_notfound))
                    .setMessage(getString(R.string.prod_notfound_desc))
                    .setOkmessage(getString(R.string.add_product))
                    .withOkRunnable(Runnable {
                        // Runs only when the user accepts the not-found prompt; the scanned code
                        // and its format are passed on so the new product starts with them.
                        val fragment = ProductDetailsFragment()
                        val bundle = Bundle()
                        bundle.putBoolean("demomode", false)
                        bundle.putInt("index", 1)
                        bundle.putString("SCANNEDBARCODE", scanProductPayloadEvent.upcCode)
                        bundle.putString("SCANNEDBARCODEFORMAT", scanProductPayloadEvent.upcCodeFormat)
                        fragment.arguments = bundle
                        fragment.show(childFragmentManager, "addproduct")
                    }).show(parentFragmentManager, "PNF")
        })
    }

    private lateinit var mProductAdapter: ProductAdapter
    private var mLayoutManager: LinearLayoutManager? = null
    private val disposables = CompositeDisposable()
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // clear disposes pending scan lookups so their callbacks do not fire after the dialog is
        // destroyed.
        disposables.clear()
        super.onDestroy()
    }
    private fun PromptForQuantityAfterSelection() {
        val dialog = ProductQuantityDialog()
        dialog.setProduct(selectedProduct!!.product)
        dialog.setInvoiceType(invoicemode)
        val orderItemSelected = dialog.getOrderItemSelected()
        // Updates only the in-memory list, not the database: a stock of 10 with 3 chosen leaves
        // quantity 7 and used 3.
        orderItemSelected.subscribe { pse: ProductSelectedEvent ->
            for (product in mProductAdapter.currentList) {
                if (product.product != null && product.product!!.id == pse.actualProduct.id) {
                    // product.product was already checked non-null above, so the else branch never
                    // runs and the !! below always holds a value.
                    val remainingQuantity = if (product.product != null)
                        product.product!!.quantity - pse.quantity
                    else null
                    product.used = pse.quantity.toInt()
                    product.product!!.quantity = remainingQuantity!!
                }
            }
            mProductAdapter.notifyDataSetChanged()
        }
        dialog.show(this.childFragmentManager, "PQD")
    }

    /**
     * Affects the adapter only if called before onCreateView, though the selection branch reads
     * the current value each time.
     */
    fun setInvoiceMode(mode: ProductMode) {
        invoicemode = mode
    }
}
