/*
 * Lists a fixed set of payment methods given at construction and reports taps through two LiveData
 * streams. A tap on a row goes to selectedPi, and a tap on the delete icon goes to deletedPi. Rows
 * are read by position from the constructor's list, which this adapter never changes. Callers see
 * read-only LiveData, while only the adapter can post to it.
 */
package os.pokledlite.payments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.e8.entities.dbEntities.PaymentInfo
import os.pokledlite.R

class PaymentInfosAdapter(private val paymentInfos: List<PaymentInfo>): RecyclerView.Adapter<PaymentInfosAdapter.PaymentInfosHolder>() {

    private val _delete by lazy {
        MutableLiveData<PaymentInfo>()
    }

    private val _select by lazy {
        MutableLiveData<PaymentInfo>()
    }

    /**
     * Exposed as LiveData over the private mutable holders, so observers can read events but
     * cannot post them.
     */
    val selectedPi:LiveData<PaymentInfo> = _select
    val deletedPi:LiveData<PaymentInfo> = _delete

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentInfosHolder {
        return PaymentInfosHolder(LayoutInflater.from(parent.context).inflate(R.layout.paymentinfo_item, parent, false))
    }

    override fun onBindViewHolder(holder: PaymentInfosHolder, position: Int) {
        paymentInfos[position].let { info ->
            holder.paymentName.text = info.name
            holder.paymentType.text = info.paymentType
            // A null or empty account number hides the view.
            (info.accountnumber ?: "").let {
                holder.accountNumber.text = it
                holder.accountNumber.visibility = if (it.length > 0) View.VISIBLE else View.GONE
            }
            // The same rule applies here: null or an empty string
            // hides it.
            (info.institutionname ?: "").let {
                holder.paymentInstitution.text = it
                holder.paymentInstitution.visibility = if (it.length > 0) View.VISIBLE else View.GONE
            }
            // Both listeners are set on every bind so a recycled row reports its current info.
            // Because postValue is used, two taps before delivery yield only the second.
            holder.deletePType.setOnClickListener {
               _delete.postValue(info)
            }

            holder.itemView.setOnClickListener {_->
                _select.postValue(info)
            }
        }

    }

    /**
     * Counts the list given at construction, the same one onBindViewHolder reads by position.
     */
    override fun getItemCount(): Int {
        return paymentInfos.size
    }

    inner class PaymentInfosHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var paymentName: TextView = itemView.findViewById(R.id.piName)
        var paymentType: TextView = itemView.findViewById(R.id.piType)
        var accountNumber: TextView = itemView.findViewById(R.id.piAccount)
        var paymentInstitution: TextView = itemView.findViewById(R.id.piInstitute)
        var deletePType: ImageView = itemView.findViewById(R.id.iv_delete)
    }
}
