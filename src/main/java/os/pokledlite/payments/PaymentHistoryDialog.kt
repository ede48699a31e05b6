/*
 * Shows the current customer's payment history in a dialog and lets a payment be deleted from it.
 * onCreateView builds the binding and the adapter before initData runs, since the load callback
 * writes to both. Loading and deleting run on the io scheduler, and their results are handled on
 * the main thread. Each delete that completes triggers a fresh load, so the list is read again
 * from the database after the change.
 */
package os.pokledlite.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.e8.entities.dbEntities.Payments
import dialogs.BaseDialogFragment
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import os.pokledlite.databinding.ActivityPaymentBinding

class PaymentHistoryDialog: BaseDialogFragment() {

    lateinit var binding: ActivityPaymentBinding
    lateinit var paymentAdapter: PaymentAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        paymentAdapter = PaymentAdapter(plAppContext, numberFormatHelper, dateTimeHelper)

        binding.rvPayments.adapter = paymentAdapter
        binding.rvPayments.layoutManager = LinearLayoutManager(this.context)

        // Observed with the fragment as owner, so delete events arrive only while it is started,
        // and they stop when it is destroyed.
        paymentAdapter.onDeleteLivedata.observe(this) { payment->
            deletePayment(payment)
        }

        binding.close.setOnClickListener {
            this.dismiss()
        }

        initData()
        return binding.root
    }

    private fun initData() {
        // With no current customer, or with an id of zero or less, nothing is queried, and the
        // list and the empty message are left as they are.
        appSettingsHelper.currentCustomer?.let { customer ->
            if (customer.id > 0L) {
                val maybe = ledgerDb.paymentsDao.getAllByCustomerId(customer.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                maybe.subscribe({ list->
                    paymentAdapter.submitData(list)
                    // A customer with no payments gets an empty list submitted and the empty
                    // message shown, while one or more rows hide it.
                    binding.emptylist.visibility = if (list.size == 0) View.VISIBLE else View.GONE
                }, {

                }
                )
            }
        }
    }

    /**
     * Deletes the tapped payment and loads the list again. The stored payment is found among all
     * payments by its id, which the history's rows carry, and its time, amount and type.
     */
    private fun deletePayment(payment: Payments) {
        // If no stored payment matches all four fields, nothing is deleted, yet the action still
        // completes and the list is reloaded.
        Completable.fromAction {
            ledgerDb.paymentsDao.getAll().blockingGet().mapNotNull { it.payments }
                .firstOrNull { it.id == payment.id && it.ts == payment.ts && it.amount == payment.amount && it.type == payment.type }
                ?.let { ledgerDb.paymentsDao.delete(it) }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ initData() }, { })
    }


}
