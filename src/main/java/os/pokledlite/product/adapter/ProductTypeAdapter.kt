/*
 * Lists product types by name, narrows them with a case-insensitive text filter, and reports row
 * and delete-icon taps as the tapped ProductType through LiveData. submitData sets both the full
 * list and the shown list. The filter always searches the full list and replaces only the shown
 * list, so an empty query can bring back every item.
 */
package os.pokledlite.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.e8.entities.dbEntities.ProductType
import java.util.Locale
import os.pokledlite.R

class ProductTypeAdapter : RecyclerView.Adapter<ProductTypeAdapter.ProductTypeHolder>(),
    Filterable {
    /**
     * Both lists are lateinit, so submitData must run before the RecyclerView asks for the item
     * count or a filter runs.
     */
    private lateinit var originalList: List<ProductType>
    private lateinit var filteredList: List<ProductType>

    fun submitData(data: List<ProductType>) {
        filteredList = data
        originalList = data
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductTypeHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.product_type_item, parent, false)
        return ProductTypeHolder(itemView)
    }


    /**
     * postValue may be called from any thread. If several taps post before the main thread
     * dispatches, observers see only the last one.
     */
    private val _selectedProductType = MutableLiveData<ProductType>()
    val selectedProductType: LiveData<ProductType> get() = _selectedProductType

    private val _selectedProductTypeForDelete = MutableLiveData<ProductType>()
    val selectedProductTypeForDelete: LiveData<ProductType> get() = _selectedProductTypeForDelete

    override fun onBindViewHolder(holder: ProductTypeHolder, position: Int) {
        // The item is captured from the filtered list at bind time, so a tap reports the object
        // itself rather than a position that shifts when the filter changes.
        val currentItem = filteredList[position]
        holder.productName.text = currentItem.name

        holder.deletePType.setOnClickListener {
            _selectedProductTypeForDelete.postValue(currentItem)
        }

        holder.itemView.setOnClickListener {
            _selectedProductType.postValue(currentItem)
        }
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    override fun getFilter(): Filter {
        return ProductTypeFilter()
    }

    private inner class ProductTypeFilter : Filter() {
        /**
         * Names are lowercased in the default locale and tested for a substring match. The query
         * "dr" keeps "Drinks" and "Cold drinks" but drops "Food", and a null name never matches.
         * An empty query returns the original list.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            if (constraint.isNotEmpty()) {
                val filteredData = ArrayList<ProductType>()
                for (item in originalList) {
                    if (item.name?.lowercase(Locale.getDefault())?.contains(
                            constraint.toString().lowercase(Locale.getDefault())
                        ) == true
                    ) {
                        filteredData.add(item)
                    }
                }
                results.count = filteredData.size
                results.values = filteredData
            } else {
                results.count = originalList.size
                results.values = originalList
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Only results held in an ArrayList replace the shown list. Any other value leaves the
            // current rows unchanged.
            if (results.values is ArrayList<*>) {
                filteredList = results.values as List<ProductType>
                notifyDataSetChanged()
            }
        }
    }
    inner class ProductTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var productName: TextView = itemView.findViewById(R.id.tv_product_type)
        var description: TextView = itemView.findViewById(R.id.tv_description)
        var deletePType: ImageView = itemView.findViewById(R.id.iv_delete)
    }
}
