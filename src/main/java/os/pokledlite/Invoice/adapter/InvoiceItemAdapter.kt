/*
 * Shows invoice line items in a RecyclerView and reports which item the user wants to delete. Each
 * row is inflated from one layout, and its views are looked up once in the holder.
 * onBindViewHolder fills the title, unit price, optional details, quantity and line total from the
 * list entry at that position. Tapping a row's delete icon publishes that entry through
 * onSelected, so an observer decides what removal means; the adapter never changes its own list.
 */
package os.pokledlite.Invoice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.e8.entities.dbEntities.InvoiceItem

import os.MainMenuHelper
import os.NumberFormatHelper
import os.pokledlite.R

class InvoiceItemAdapter(
        private val context: Context, private val mInvoiceList: List<InvoiceItem>,
        private val mainMenuHelper: MainMenuHelper,
        private val numberFormatHelper: NumberFormatHelper
    ) :
        RecyclerView.Adapter<InvoiceItemAdapter.InvoiceItemHolder>() {
        private var editmode = false
        /**
         * Kept private and mutable so only the adapter can emit items, while callers observe the
         * read-only onSelected view.
         */
        private val _selected = MutableLiveData<InvoiceItem>()
        val onSelected: LiveData<InvoiceItem>
            get() = _selected

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceItemHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.order_invoice__lineitem, parent, false)
            return InvoiceItemHolder(view)
        }

        override fun onBindViewHolder(holder: InvoiceItemHolder, position: Int) {
            holder.InvoiceName.text = mInvoiceList[position].title
            holder.price.text =
                numberFormatHelper.getFormattedAmountWithSymbol(mInvoiceList[position].price)
            holder.details.text = mInvoiceList[position].details
            // Null or empty details hide the view with GONE, so the row collapses instead of
            // leaving a blank line. The else branch is needed because a recycled holder may have
            // been hidden for an earlier item.
            if (mInvoiceList[position].details.isNullOrEmpty())
                holder.details.visibility = View.GONE
            else
            holder.details.visibility = View.VISIBLE
            holder.quantity.text = mInvoiceList[position].quantity.toString()
            // The line total is computed at bind time rather than stored. For example, quantity 3
            // at price 2.5 shows the formatted value of 7.5.
            holder.total.text =
                numberFormatHelper.getFormattedAmountWithSymbol(mInvoiceList[position].quantity * mInvoiceList[position].price)
            // Set on every bind, so a recycled row always shows the delete icon.
            holder.deleteAction.visibility = View.VISIBLE

            // Publishes the item whose delete action was tapped
            holder.deleteAction.setOnClickListener {
                // postValue delivers the item to observers on the main thread later. If several
                // taps land before delivery, observers see only the last item.
                _selected.postValue(mInvoiceList[position])
            }
        }

        override fun getItemCount(): Int {
            return mInvoiceList.size
        }

        inner class InvoiceItemHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            var InvoiceName: TextView = itemView.findViewById(R.id.tv_product)
            var price: TextView = itemView.findViewById(R.id.tv_price)
            var details: TextView = itemView.findViewById(R.id.tv_description)
            var quantity: TextView = itemView.findViewById(R.id.tv_quantity)
            var total: TextView = itemView.findViewById(R.id.tv_totalprice)
            var deleteAction: ImageView = itemView.findViewById<ImageView>(R.id.deleteItem)


        }
    }
