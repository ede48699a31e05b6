/*
 * Shows account categories in a list that can be filtered by name prefix, and reports row taps
 * through LiveData fields for the screen to observe. submitData keeps the full list and shows a
 * copy of it. The filter searches that full list and sends its matches back through submitList, so
 * filtering never loses the full list. The mode passed in at construction is checked in every
 * bind. It decides whether a row tap selects a category or whether the delete and favourite icons
 * respond.
 */
package adapters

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
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.e8.common.enums.AccountCategoryType
import com.e8.entities.dbEntities.AccountCategory

import java.util.Locale

import os.pokledlite.R

class AccountCategoryListAdapter(
    mode:Int,private val context: Context
) :
    ListAdapter<AccountCategory, AccountCategoryListAdapter.AccountCategoryTypeHolder>(object :
        DiffUtil.ItemCallback<AccountCategory>() {
        /**
         * Rows with the same id count as the same item, so the differ can move or update a row
         * instead of replacing it.
         */
        override fun areItemsTheSame(
            oldItem: AccountCategory,
            newItem: AccountCategory
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: AccountCategory,
            newItem: AccountCategory
        ): Boolean {
            return false
        }

    }), Filterable{
    // Each of the three fields gets its value through postValue from a click listener, so
    // observers receive it on the main thread.
    var selectedCategory = MutableLiveData<AccountCategory>()
    var deletedCategory = MutableLiveData<AccountCategory>()
    var favouriteCategory = MutableLiveData<AccountCategory>()

    private var _mode = mode
    private var accountCategories:List<AccountCategory>? = null
    override fun getFilter(): Filter {
        return AccountCategoryFilter()
    }

    // Runs performFiltering off the main thread and then hands its results to publishResults on
    // the main thread.
    private inner  class AccountCategoryFilter: Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()

            // A non-empty query matches against the full list kept by submitData, or the list
            // currently shown if submitData has not run.
            if(constraint.isNotEmpty()){
                val filterResultsData = arrayListOf<AccountCategory>()

                for(accountCategory in accountCategories ?: currentList){
                    // The match ignores case and only checks the start of the name, using
                    // Locale.ROOT so the result does not depend on the device language. For
                    // example, "fo" matches "Food" and "FOREX" but not "Info". Categories with a
                    // null name never match.
                    if(accountCategory.name?.lowercase(Locale.ROOT)?.startsWith(constraint.toString().lowercase(Locale.ROOT)) == true){
                        filterResultsData.add(accountCategory)
                    }
                }
                results.count = filterResultsData.size
                results.values = filterResultsData
            }
            else{
                // An empty query brings back the whole list from submitData, so submitData must
                // have run before the query is cleared.
                results.count = accountCategories!!.size
                results.values = accountCategories
            }
            return results
        }
        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The non-empty branch always builds an ArrayList, so its matches always reach
            // submitList.
            if(results.values is ArrayList<*>) {
                submitList(results.values as ArrayList<AccountCategory>)
            }
        }

    }

    fun submitData(res: List<AccountCategory>){
        accountCategories = res
        // The copy gives ListAdapter a new list instance to diff against, while accountCategories
        // keeps the caller's list as the search source.
        submitList(ArrayList(res))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int)
            : AccountCategoryTypeHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.category_list, parent, false)

        return AccountCategoryTypeHolder(itemView)
    }

    override fun onBindViewHolder(holder: AccountCategoryTypeHolder, position: Int) {
        val accountCategory = getItem(position)

        holder.bind(accountCategory)
    }

    inner class AccountCategoryTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var accountName = itemView.findViewById<TextView>(R.id.catName)
        var deletePType = itemView.findViewById<ImageView>(R.id.imgDelete)
        var favourite = itemView.findViewById<ImageView>(R.id.favourite)

        fun bind(accountCategory: AccountCategory) {
            accountName.text = accountCategory.name
            // A category whose metadata is "fav" gets a red heart. Every other category gets the
            // secondary colour set again, so a recycled holder does not keep an old red tint.
            if(accountCategory.metadata != null && accountCategory.metadata == "fav"){
                favourite.imageTintList =  ContextCompat.getColorStateList(context,R.color.red)
            }
            else{
                favourite.imageTintList =  ContextCompat.getColorStateList(context,R.color.dls_secondary4)
            }

            // In select mode a row tap reports the category and the delete icon is hidden. In
            // manage mode the delete and favourite icons report their own events. Listeners are
            // only attached for these two mode codes.
            if(_mode == AccountCategoryType.SelectAccount.code){
                itemView.setOnClickListener {
                    selectedCategory.postValue(accountCategory)
                }
                this.deletePType.visibility = View.INVISIBLE

            }
            if(_mode == AccountCategoryType.ManageAccount.code){
                this.deletePType.setOnClickListener {
                    deletedCategory.postValue(accountCategory)
                }
                favourite.setOnClickListener {
                    favouriteCategory.postValue(accountCategory)
                }
            }
        }
    }

    // The position itself is used as the id.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    override fun getItemCount(): Int {
        return currentList.size
    }
}
