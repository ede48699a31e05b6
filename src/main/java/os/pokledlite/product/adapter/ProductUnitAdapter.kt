/*
 * Shows a fixed list of product units by their puname and sends taps through two RxJava streams. A
 * delete-icon tap emits the holder's current adapter position, while a row tap emits the
 * ProductUnit captured when the row was bound.
 */
package os.pokledlite.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.e8.entities.dbEntities.ProductUnit
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import os.pokledlite.R

class ProductUnitAdapter(private val productUnitList: List<ProductUnit>) :
    RecyclerView.Adapter<ProductUnitAdapter.ProductTypeHolder>() {

    private val onDeleteSubject = PublishSubject.create<Int>()
    private val onSelectedSubject = PublishSubject.create<ProductUnit>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductTypeHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.product_type_item, parent, false)
        return ProductTypeHolder(itemView)
    }

    override fun onBindViewHolder(holder: ProductTypeHolder, position: Int) {
        val currentItem = productUnitList[position]
        holder.productName.text = currentItem.puname
        holder.deletePType.setOnClickListener {
            // A position equal to NO_POSITION (-1) belongs to a holder no longer tied to an item,
            // so it is skipped and subscribers never receive an invalid index.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onDeleteSubject.onNext(holder.adapterPosition) }

        // No position check is needed here because the item itself is sent, not an index.
        holder.itemView.setOnClickListener { onSelectedSubject.onNext(currentItem) }
    }
    /**
     * Both getters wrap their subject with hide(), so subscribers can only observe, and clicks
     * made before subscribing are not replayed.
     */
    fun getPositionClicks():Observable<Int>{return onDeleteSubject.hide() }
    fun getSelectedUnit():Observable<ProductUnit>{return onSelectedSubject.hide() }
    override fun getItemCount(): Int {
        return  productUnitList.size
    }

    inner class ProductTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var productName: TextView = itemView.findViewById(R.id.tv_product_type)
        var description: TextView = itemView.findViewById(R.id.tv_description)
        var deletePType: ImageView = itemView.findViewById(R.id.iv_delete)
    }
}
