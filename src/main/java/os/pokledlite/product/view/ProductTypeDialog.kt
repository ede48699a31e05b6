/*
 * Shows product types from the database in a list and lets the user add one by name, delete one,
 * filter by search text, or pick one. The adapter reports delete and pick requests through
 * LiveData, which is observed with the view's lifecycle. Each add or delete is followed by
 * loadProductsTypes, which reads the whole table again and submits it to the adapter. A picked
 * type is posted to selectedType and the dialog then closes.
 */
package os.pokledlite.product.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.e8.entities.dbEntities.ProductType
import dialogs.BaseDialogFragment
import os.pokledlite.R
import os.pokledlite.databinding.ProductTypeDialogBinding
import os.pokledlite.product.adapter.ProductTypeAdapter

class ProductTypeDialog : BaseDialogFragment() {
    private lateinit var binding: ProductTypeDialogBinding
    private lateinit var mProductTypeAdapter: ProductTypeAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Callers observe this to get the picked type. It is set only from the adapter's pick event,
     * right before dismiss.
     */
    val selectedType = MutableLiveData<ProductType>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here, because onViewCreated and the click handlers all
        // reach the views through it.
        binding = ProductTypeDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mProductTypeAdapter = ProductTypeAdapter()
        mLayoutManager = LinearLayoutManager(context)
        binding.rvProductType.layoutManager = mLayoutManager
        binding.rvProductType.adapter = mProductTypeAdapter
        mProductTypeAdapter.selectedProductTypeForDelete.observe(viewLifecycleOwner, {
            // The delete runs only when the type has an id. The list is reloaded either way.
            it.id?.let { id -> ledgerDb.productTypeDao.deleteById(id) }
            loadProductsTypes()
        })
        mProductTypeAdapter.selectedProductType.observe(viewLifecycleOwner, {
            // postValue hands the value to the main thread later, so observers receive it after
            // dismiss has been called.
            selectedType.postValue(it)
            dismiss()
        })
        binding.btSave.setOnClickListener {
            binding.productTypeName.error = null
            // Only an empty name is rejected, so a name of a single space " " is still inserted.
            if (!TextUtils.isEmpty(binding.productTypeName.text.toString())) {
                ledgerDb.productTypeDao.insertProductTypes(ProductType().apply {
                    name = binding.productTypeName.text.toString()
                })
                loadProductsTypes()
                // The field is cleared after the reload, so the input box is ready for the next
                // name.
                binding.productTypeName.setText("")
            } else {
                binding.productTypeName.error = plAppContext.getString(
                    R.string.validation_prod_type_name
                )
            }
        }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // filter the list by the search input
                mProductTypeAdapter.filter.filter(s.toString())
            }
        })
        binding.btCancel.setOnClickListener {
            dismiss()
        }
        loadProductsTypes()
    }

    private fun loadProductsTypes() {
        // blockingGet holds the calling thread, which here is the UI thread, until the query
        // returns the full list.
        val list = ledgerDb.productTypeDao.allProductTypes().blockingGet()
        mProductTypeAdapter.submitData(list)
    }
}
