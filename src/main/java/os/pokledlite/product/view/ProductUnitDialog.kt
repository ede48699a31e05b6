/*
 * Lists product units from the database, adds a unit by name, deletes a unit whose row position is
 * clicked, and returns a picked unit through selectedUnit before closing. The adapter is given
 * productUnits itself, and loadUnits refills that same list in place and notifies the adapter.
 * Inserts and deletes run inside ioThread. Each one then switches back to the UI thread with
 * runOnUiThread, because toasts and loadUnits touch views and the shared list.
 */
package os.pokledlite.product.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.e8.common.enums.ToastType
import com.e8.entities.dbEntities.ProductUnit
import dialogs.BaseDialogFragment
import os.ioThread
import os.pokledlite.R
import os.pokledlite.databinding.ProductUnitsDialogBinding
import os.pokledlite.product.adapter.ProductUnitAdapter

class ProductUnitDialog(val mode: Int) : BaseDialogFragment() {
    private lateinit var binding: ProductUnitsDialogBinding
    private lateinit var productUnitAdapter: ProductUnitAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * This list is cleared and refilled, never replaced, so the adapter keeps seeing the current
     * contents.
     */
    private val productUnits = ArrayList<ProductUnit>()
    var selectedUnit: MutableLiveData<ProductUnit> = MutableLiveData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProductUnitsDialogBinding.inflate(requireActivity().layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        productUnitAdapter = ProductUnitAdapter(productUnits)
        mLayoutManager = LinearLayoutManager(context)
        binding.rvProductType.layoutManager = mLayoutManager
        binding.rvProductType.adapter = productUnitAdapter
        // Each emitted position deletes that unit in the background. On success a toast is shown
        // and the list reloads. Any exception only shows the failure toast, and the list stays as
        // it was.
        productUnitAdapter.getPositionClicks().subscribe(
            { position: Int ->
                // The position indexes productUnits, so the unit is read here on the UI thread,
                // where the list the adapter is showing is refilled.
                val unit = productUnits[position]
                ioThread {
                    try {
                        ledgerDb.productUnitDao.delete(unit)
                        requireActivity().runOnUiThread {
                            helper.ShowAppToast(R.string.prod_type_deleted, ToastType.Success, requireActivity())
                            loadUnits()
                        }
                    } catch (e: Exception) {
                        requireActivity().runOnUiThread {
                            helper.ShowAppToast(R.string.del_failed, ToastType.Error, requireActivity())
                        }
                    }
                }
            }
        )
        productUnitAdapter.getSelectedUnit().subscribe {
            // As with product types, postValue delivers the unit on the main thread after dismiss
            // has been requested.
            selectedUnit.postValue(it)
            dismiss()
        }
        // Each row is divided from the next by a divider drawn with the corner drawable.
        val spaceDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        spaceDecoration.setDrawable(resources.getDrawable(R.drawable.corner))
        binding.rvProductType.addItemDecoration(spaceDecoration)
        binding.btSave.setOnClickListener {
            binding.unitName.error = null
            // Only an empty name is rejected, so whitespace-only text is still saved as a unit.
            if (!TextUtils.isEmpty(binding.unitName.text.toString())) {
                ioThread {
                    ledgerDb.productUnitDao.insert(ProductUnit().apply {
                        puname = binding.unitName.text.toString()
                    })
                    requireActivity().runOnUiThread { loadUnits() }
                }
            } else {
                binding.unitName.error = "Please enter the product unit name."
            }
        }
        binding.btCancel.setOnClickListener {
            dismiss()
        }
        loadUnits()
    }

    private fun loadUnits() {
        // blockingGet holds the calling thread until every unit has been read.
        val list = ledgerDb.productUnitDao.getAllProductUnits().blockingGet()
        productUnits.clear()
        // With zero units the list is hidden. After the first unit is added, the next reload shows
        // it again.
        if (list.isEmpty()) {
            binding.rvProductType.visibility = View.GONE
        } else {
            binding.rvProductType.visibility = View.VISIBLE
        }
        productUnits.addAll(list)
        // A full refresh is used because the whole list is replaced on every load.
        productUnitAdapter.notifyDataSetChanged()
    }
}
