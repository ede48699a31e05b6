/*
 * Binds payment records to rows of a RecyclerView through a ListAdapter, whose list changes are
 * diffed by PaymentDiff. Each CompositePaymentInfo row shows the payment's label, method type,
 * amount, date and customer or invoice name. Its delete icon posts that payment to
 * onDeleteLivedata for the host to act on, so the host must observe that LiveData, because the
 * adapter itself deletes nothing.
 */
package os.pokledlite.payments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.e8.dtos.CompositePaymentInfo
import com.e8.entities.dbEntities.Payments
import os.DateTimeHelper
import os.NumberFormatHelper
import os.pokledlite.R
import kotlin.math.abs

class PaymentAdapter(
    val context: Context,
    val numberFormatHelper: NumberFormatHelper,
    val dateTimeHelper: DateTimeHelper
) : ListAdapter<CompositePaymentInfo, PaymentAdapter.PaymentHolder>(PaymentDiff()) {

    /**
     * Created on first access. postValue lets a click be reported from any thread, and observers
     * get it on the main thread; if several values are posted before delivery, only the last one
     * arrives.
     */
    val onDeleteLivedata by lazy {
        MutableLiveData<Payments>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHolder {
        return PaymentHolder(LayoutInflater.from(parent.context).inflate(R.layout.payment_item, parent, false))
    }

    override fun onBindViewHolder(holder: PaymentHolder, position: Int) {
        // A row with null payments has its texts cleared and its delete listener removed, so a
        // recycled view shows nothing from the previous row.
        getItem(position)?.let { composite ->
            composite.payments?.let { p ->
                val crdr = if (p.amount < 0) context.getString(R.string.ui_debit) else context.getString(R.string.ui_credit)
                // Type 1 reads as an entry payment and any other type as an invoice payment, while
                // the sign of the amount picks debit or credit: type 1 with amount -250 gives an
                // entry payment labelled with the debit string.
                holder.paymentName.text = if (p.type == 1)
                    "Entry Payment (${crdr})"
                else
                    "Invoice Payment (${crdr})"
                holder.paymentType.text = composite.paymentInfo?.paymentType
                // Only the magnitude is shown, so -250 and 250 print the same, and the red or
                // accent colour set next is what tells them apart.
                holder.paymentAmount.text = numberFormatHelper.getFormattedAmountWithSymbol(abs(p.amount))
                holder.paymentAmount.setTextColor(if (p.amount < 0) ContextCompat.getColor(context, R.color.red) else
                    ContextCompat.getColor(context, R.color.dls_accent2))
                holder.paymentDate.text = dateTimeHelper.GetFormattedDate(p.ts)
                // If both names are set, invoiceName wins because it is written last. If both are
                // null, the details text is cleared.
                holder.paymentDetails.text = composite.customerName
                composite.invoiceName?.let {
                    holder.paymentDetails.text = it
                }
                // Set on every bind so a recycled view reports the payment of its current row, not
                // the one it showed before.
                holder.deletePayment.setOnClickListener {
                    onDeleteLivedata.postValue(p)
                }
            } ?: run {
                holder.paymentName.text = ""
                holder.paymentType.text = ""
                holder.paymentAmount.text = ""
                holder.paymentDate.text = ""
                holder.paymentDetails.text = ""
                holder.deletePayment.setOnClickListener(null)
            }
        }
    }

    /**
     * Hands the list to submitList, which diffs it off the main thread and applies it later, so
     * the list should not be changed after it is passed.
     */
    fun submitData(data: List<CompositePaymentInfo>) {
        this.submitList(data)
    }

    inner class PaymentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var paymentName: TextView = itemView.findViewById(R.id.piName)
        var paymentType: TextView = itemView.findViewById(R.id.piType)
        var paymentAmount: TextView = itemView.findViewById(R.id.piAmount)
        var paymentDetails: TextView = itemView.findViewById(R.id.piDetails)
        var paymentDate: TextView = itemView.findViewById(R.id.piDate)
        var deletePayment: ImageView = itemView.findViewById(R.id.iv_delete)
    }

}
