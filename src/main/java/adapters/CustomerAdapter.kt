/*
 * Shows customers in a RecyclerView, each row with a name and a round profile picture, and lets
 * the list be narrowed by a first-name search. The filter builds a new list and publishes it into
 * filteredresult, which getItemCount and onBindViewHolder both read, so result keeps every
 * customer while the shown rows change. Tapping a row pushes that Customer into a PublishSubject,
 * exposed read-only as onCustomerSelected, and only subscribers present at the time of the tap
 * receive it.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.e8.common.enums.PLContentType
import com.e8.entities.dbEntities.Customer
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import androidx.recyclerview.widget.RecyclerView
import os.FileHelper
import os.pokledlite.R
import os.pokledlite.databinding.CustomerSearchRvItemBinding

class CustomerAdapter(var result: List<Customer>, val context: Context, val fileHelper: FileHelper) : RecyclerView.Adapter<CustomerAdapter.Holder>(), Filterable {

    /**
     * A tap emitted while nothing is subscribed is lost, not replayed later.
     */
    private val _onCustomerSelected: PublishSubject<Customer> = PublishSubject.create()

    /**
     * hide() wraps the subject so callers can subscribe but cannot cast it back and call onNext
     * themselves.
     */
    val onCustomerSelected: Observable<Customer>
        get() = _onCustomerSelected.hide()

    var _filter: CustomerFilter? = null
    /**
     * Starts as the same list as result, so every customer is shown before any search; the filter
     * later replaces it with a new ArrayList.
     */
    var filteredresult: List<Customer>? = result
    inner class CustomerFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            // An empty constraint hands back the full result list.
            if (constraint.isNotEmpty()) {
                val filteredDetails: ArrayList<Customer> = ArrayList()
                var i = 0
                val l = result.size
                // Matching is a case-insensitive substring test in the default locale, so the
                // query "an" keeps both "Anna" and "Joanna".
                while (i < l) {
                    val nc = this@CustomerAdapter.result[i]
                    if (nc.first_name!!.lowercase(Locale.getDefault())
                            .contains(constraint.toString().lowercase(Locale.getDefault()))
                    ) filteredDetails.add(nc)
                    i++
                }
                results.count = filteredDetails.size
                results.values = filteredDetails
            } else {
                results.count = result.size
                // A copy is handed back, and as an ArrayList it passes the type check in
                // publishResults.
                results.values = ArrayList(result)
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Only ArrayList values are published; any other value leaves the shown list as it
            // was.
            if (results.values is java.util.ArrayList<*>) {
                filteredresult = results.values as ArrayList<Customer>
                notifyDataSetChanged()
            }
        }
    }

    inner class Holder(var customerSearchBinding: CustomerSearchRvItemBinding) : RecyclerView.ViewHolder(customerSearchBinding.root) {
        fun bind(customer: Customer) {
            customerSearchBinding.customerName.text = customer.fullName
            // Rows are recycled, so any pending Glide load from the previous customer is cancelled
            // and the placeholder set first; otherwise an old picture could show up on this row.
            Glide.with(context).clear(customerSearchBinding.profilepic)
            customerSearchBinding.profilepic.setImageResource(R.drawable.persondiabled)
            // When profile_pic is null, or getFileBytesByType returns null, the row keeps the
            // placeholder.
            customer.profile_pic?.let {
                val personImage =
                    fileHelper.getFileBytesByType(
                        it,
                        PLContentType.PartyImages
                    )
                personImage?.let {
                    Glide
                        .with(context)
                        .load(it)
                        .error(R.drawable.persondiabled)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .circleCrop()
                        .into(customerSearchBinding.profilepic)
                }
            }
            // The listener is set again on every bind so it refers to the customer now in this
            // row, not an earlier one.
            customerSearchBinding.root.setOnClickListener {
                _onCustomerSelected.onNext(customer)
            }
        }

    }


    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return filteredresult?.count() ?: 0
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {

        val inflater = LayoutInflater.from(parent.context)
        // No parent is passed to inflate, so the root view's layout attributes are not resolved
        // against the RecyclerView.
        return Holder(CustomerSearchRvItemBinding.inflate(inflater))
    }




    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(filteredresult!![position])
    }

    override fun getFilter(): Filter {
        // _filter is only read here; while it is null, each call makes a new CustomerFilter.
        return _filter ?: CustomerFilter()
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so a customer's id changes when filtering removes rows before it.
        return position.toLong()
    }
}
