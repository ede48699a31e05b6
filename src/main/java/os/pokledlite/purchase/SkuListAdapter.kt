/*
 * Binds LocalProductSku entries into rows and turns taps into a single LiveData stream that the
 * purchase dialog reads. Each emission pairs the product with a flag: true for a tap on the whole
 * row, false for a tap on the row's UPI chip. The UPI chip is shown for rows whose price starts
 * with the rupee sign while UPI is enabled, or after repeated taps on titles.
 */
package os.pokledlite.purchase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import billing.LocalProductSku
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicInteger
import os.pokledlite.R

class SkuListAdapter(private val skuDetailsList: List<LocalProductSku>, var gson: Gson, var context: Context, val isUpiEnabled: Boolean = false) :
    RecyclerView.Adapter<SkuListAdapter.SkuDetailHolder>() {

    /**
     * The mutable source is private, so outside code can only observe choices through onSkuChosen.
     */
    private val _chosenSku = MutableLiveData<Pair<LocalProductSku, Boolean>>()
    var onSkuChosen: LiveData<Pair<LocalProductSku, Boolean>> = _chosenSku

    /**
     * One counter serves the whole adapter, so title taps on any rows add up. Because the check is
     * for equality, only the fifth tap reveals a chip, in the row tapped at that moment.
     */
    val atomicInteger = AtomicInteger()

    override fun onBindViewHolder(holder: SkuDetailHolder, position: Int) {

        val details = skuDetailsList[position]
        // Only the first character is compared. For example, "₹499" shows the chip when UPI is
        // enabled, while "$4.99" leaves it unchanged.
        val symbol = details.price.substring(0,1)
        if (symbol.toCharArray().first() == '₹' && isUpiEnabled){
            holder.googlePay.visibility = View.VISIBLE
        }
        holder.skuname.text = details.title
        holder.desc.text = details.desc
        holder.price.text = details.price


        holder.googlePay.setOnClickListener {
            _chosenSku.value = Pair(details, false)

        }

        // Tapping the title five times reveals the UPI option
        holder.skuname.setOnClickListener {
            if (atomicInteger.incrementAndGet() == 5){
                holder.googlePay.visibility = View.VISIBLE
            }
        }

        holder.itemView.setOnClickListener {
            _chosenSku.value = details to true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuDetailHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.sku_item, parent, false)
        return SkuDetailHolder(v)
    }

    override fun getItemCount(): Int {
        return skuDetailsList.size
    }

    class SkuDetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var skuname: TextView = itemView.findViewById(R.id.title)
        var desc: TextView = itemView.findViewById(R.id.desc)
        var price: TextView = itemView.findViewById(R.id.skuPrice)
        var actionButton: Chip = itemView.findViewById(R.id.btnAction)
        var googlePay: Chip = itemView.findViewById(R.id.btnUpi)
    }

}
