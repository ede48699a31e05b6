/*
 * Shows a fixed list of payment types by name and reports taps through two RxJava streams, one for
 * the delete icon and one for the whole row. Each stream carries only a list position read when
 * the click happens, so callers look the item up in their own copy of the list.
 */
package os.pokledlite.payments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.e8.entities.dbEntities.PaymentType
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import os.pokledlite.R

class PaymentTypeAdapter(private val paymentTypeList: List<PaymentType>) :
    RecyclerView.Adapter<PaymentTypeAdapter.PaymentTypeHolder>() {

    /**
     * PublishSubject sends each click only to subscribers present at that moment, and earlier
     * clicks are not replayed.
     */
    private val onDeleteSubject = PublishSubject.create<Int>()
    private val onSelectSubject = PublishSubject.create<Int>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentTypeHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.product_type_item, parent, false)
        return PaymentTypeHolder(itemView)
    }

    override fun onBindViewHolder(holder: PaymentTypeHolder, position: Int) {
        holder.productName.text = paymentTypeList[position].name
        holder.deletePType.setOnClickListener {
            // A holder whose item was removed or not yet laid out reports NO_POSITION (-1), which
            // would be an invalid index, so that click is dropped.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onDeleteSubject.onNext(holder.adapterPosition)
        }
        holder.itemView.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onSelectSubject.onNext(holder.adapterPosition)
        }

    }

    /**
     * hide() exposes a plain Observable so callers cannot push values into the subject.
     */
    fun getPositionClicks(): Observable<Int> {
        return onDeleteSubject.hide()
    }

    fun getSelect(): Observable<Int> {
        return onSelectSubject.hide()
    }

    override fun getItemCount(): Int {
        return paymentTypeList.size
    }

    inner class PaymentTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var productName: TextView = itemView.findViewById(R.id.tv_product_type)
        var description: TextView = itemView.findViewById(R.id.tv_description)
        var deletePType: ImageView = itemView.findViewById(R.id.iv_delete)
    }
}
