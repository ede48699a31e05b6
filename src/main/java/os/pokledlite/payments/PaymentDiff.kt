package os.pokledlite.payments

import androidx.recyclerview.widget.DiffUtil
import com.e8.dtos.CompositePaymentInfo

class PaymentDiff : DiffUtil.ItemCallback<CompositePaymentInfo>() {
    override fun areItemsTheSame(oldItem: CompositePaymentInfo, newItem: CompositePaymentInfo) =
        oldItem.payments?.id == newItem.payments?.id

    /**
     * Contents compare only the id, so a row keeps its old display when other fields change under
     * the same id.
     */
    override fun areContentsTheSame(oldItem: CompositePaymentInfo, newItem: CompositePaymentInfo) =
        oldItem.payments?.id == newItem.payments?.id
}
