/*
 * Lists customer categories in a RecyclerView and reports taps on them through three
 * MutableLiveData fields: selection, deletion and favouriting. The mode given at construction
 * decides what a row offers: mode 1 makes the whole row selectable and hides the delete icon,
 * while mode 0 wires the delete and favourite icons. Two lists are kept: allCategories holds every
 * item and is what the prefix search scans, while customerCategories holds what is shown and is
 * what getItemCount and onBindViewHolder read. refresh replaces both at once with a new list.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.e8.entities.dbEntities.CustomerCategory
import java.util.Locale
import os.pokledlite.R

class CustomerCategoryListAdapter(
    itemlist: List<CustomerCategory>,
    private var mode: Int,
    private val context: Context
) : RecyclerView.Adapter<CustomerCategoryListAdapter.CustomerCategoryTypeHolder>(), Filterable {
    var result: List<CustomerCategory>? = null
    /**
     * Values are sent with postValue, so observers receive them on the main thread, and only the
     * latest one if several posts arrive before delivery.
     */
    var selectedCategory = MutableLiveData<CustomerCategory>()
    var deletedCategory = MutableLiveData<CustomerCategory>()
    var favouriteCategory = MutableLiveData<CustomerCategory>()
    /**
     * The list currently shown; it is replaced by filter results and by refresh.
     */
    private var customerCategories: List<CustomerCategory> = itemlist
    /**
     * Keeps the full list, given at construction or by refresh, which every filter pass searches.
     * Narrowing or clearing a query therefore starts from all items.
     */
    private var allCategories: List<CustomerCategory> = itemlist

    // Create a new view holder
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomerCategoryTypeHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.category_list, parent, false)
        return CustomerCategoryTypeHolder(view)
    }

    // Replace the contents of a view
    override fun onBindViewHolder(holder: CustomerCategoryTypeHolder, position: Int) {
        // Position indexes the shown list, not allCategories, so after a search it points at the
        // filtered item.
        val category = customerCategories[position]
        holder.bind(category)
    }

    inner class CustomerCategoryTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var accountName: TextView = itemView.findViewById(R.id.catName)
        var deletePType: ImageView = itemView.findViewById(R.id.imgDelete)
        var favourite: ImageView = itemView.findViewById(R.id.favourite)

        @SuppressLint("RestrictedApi")
        fun bind(category: CustomerCategory) {
            // Only a metadata value of exactly "fav" gets the red tint; null or any other value
            // gets the secondary colour. Both branches set a tint because holders are reused
            // between categories.
            if(category.metadata!=null && "fav"==category.metadata) {
                favourite.setImageTintList(ContextCompat.getColorStateList(context,R.color.red))
            }
            else {
                favourite.setImageTintList(ContextCompat.getColorStateList(context,R.color.dls_secondary4))

            }
            accountName.text = category.name
            // mode 1: selection, mode 0: delete/favourite operations
            if (mode == 1) {
                itemView.setOnClickListener { selectedCategory.postValue(category) }
                deletePType.visibility = View.INVISIBLE
            }
            if (mode == 0) {
                deletePType.setOnClickListener { deletedCategory.postValue(category) }
                favourite.setOnClickListener{favouriteCategory.postValue(category)}
            }
        }

    }

    override fun getItemCount(): Int {
        return customerCategories.size
    }

    /**
     * All lists are replaced together, so later searches run over these items and any earlier
     * filtered view is dropped.
     */
    fun refresh(items: List<CustomerCategory>) {
        result = items
        allCategories = items
        customerCategories = items
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        // A new filter is made on every call; it keeps no state of its own and reads allCategories
        // on each pass.
        return CustomerCategoryFilter()
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so they shift whenever the shown list changes.
        return position.toLong()
    }

    private inner class CustomerCategoryFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            if (constraint.isNotEmpty()) {
                val filteredDetails: ArrayList<CustomerCategory?> = ArrayList()
                var i = 0
                val l = allCategories.size
                // Prefix match, case-insensitive in the default locale: "ho" keeps "Home" but not
                // "Shop". Categories with a null name are never matched.
                while (i < l) {
                    val customerCategory: CustomerCategory = allCategories[i]
                    val name = customerCategory.name
                    if (name != null && name.lowercase(Locale.getDefault())
                            .startsWith(constraint.toString().lowercase(Locale.getDefault()))
                    ) filteredDetails.add(customerCategory)
                    i++
                }
                results.count = filteredDetails.size
                results.values = filteredDetails
            } else {
                // An empty constraint restores the full list.
                results.count = allCategories.size
                results.values = allCategories
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Only ArrayList values replace the shown list; any other value leaves it unchanged.
            if (results.values is ArrayList<*>) {
                customerCategories = results.values as ArrayList<CustomerCategory>
                notifyDataSetChanged()
            }
        }
    }
}
