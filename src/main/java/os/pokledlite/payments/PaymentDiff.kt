package os.pokledlite.payments

import androidx.recyclerview.widget.DiffUtil
import com.e8.dtos.CompositePaymentInfo

class PaymentDiff : DiffUtil.ItemCallback<CompositePaymentInfo>() {
    override fun areItemsTheSame(oldItem: CompositePaymentInfo, newItem: CompositePaymentInfo) =
        oldItem.payments?.id == newItem.payments?.id

    /**
     * CompositePaymentInfo has no equals, so this compares references: a freshly loaded list
     * redraws every row. The history rows carry no payment id, so ids alone cannot tell them apart.
     */
    override fun areContentsTheSame(oldItem: CompositePaymentInfo, newItem: CompositePaymentInfo) =
        oldItem == newItem
}
