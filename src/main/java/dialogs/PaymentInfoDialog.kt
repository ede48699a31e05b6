/*
 * Shows the saved payment entries in a list and lets the user add a new entry or delete or pick an
 * existing one, all inside a dialog. The list object `paymentInfos` is shared by reference with
 * the adapter: `loadPayments` fetches rows off the main thread and refills that list, then
 * refreshes the adapter. Delete and select events come back from the adapter through LiveData. A
 * delete runs the dao call and reloads the list; a pick is posted to `onPaymentInfoSelected` and
 * closes the dialog. The chip group fills `paymentTypeid` and `paymentTypeValue`, which Save reads
 * and then resets to 0 and empty.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.e8.entities.dbEntities.PaymentInfo
import com.e8.entities.dbEntities.PaymentType
import os.pokledlite.R
import os.pokledlite.databinding.PaymentInfoBinding
import os.pokledlite.payments.PaymentInfosAdapter

class PaymentInfoDialog : BaseDialogFragment(){

    private lateinit var binding: PaymentInfoBinding
    private var mode=0
    /**
     * 0 means no chip has been chosen yet; Save refuses to run while it is 0.
     */
    private var paymentTypeid: Long =0
    var onPaymentInfoSelected: MutableLiveData<PaymentInfo> = MutableLiveData<PaymentInfo>()
    /**
     * The adapter keeps this same list object, so it must be changed in place and never
     * reassigned.
     */
    private var paymentInfos = mutableListOf<PaymentInfo>()
    lateinit var adapter: PaymentInfosAdapter
    /**
     * Stored as the PaymentType name only the first time a type id is saved.
     */
    private var paymentTypeValue: String=""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PaymentInfoBinding.inflate(requireActivity().layoutInflater)
        adapter = PaymentInfosAdapter(paymentInfos)
        var manager= LinearLayoutManager(context)
        binding.rvPayments.layoutManager= manager
        binding.rvPayments.adapter=adapter
        loadPayments(adapter)
        // The delete is followed by a full reload rather than removing one row, so the list and
        // the empty view come from the database again.
        adapter.deletedPi.observe(
            viewLifecycleOwner,
            {
                ledgerDb.paymentInfoDao.deleteById(it.piid)
                loadPayments(adapter)
            }
        )
        // The pick is posted before `dismiss()`, so observers of `onPaymentInfoSelected` get the
        // entry even though the dialog closes.
        adapter.selectedPi.observe(
            viewLifecycleOwner,
            {
                onPaymentInfoSelected.postValue(it)
                dismiss()
            }
        )
        // Each checked id overwrites the pair, so the last one in `checkedIds` wins. When a chip
        // is unchecked and `checkedIds` is empty, nothing is written and the earlier type stays
        // until Save resets it.
        binding.payTypeChipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in checkedIds) {
                when (id) {
                    R.id.dcard -> {
                        paymentTypeid =   1
                        paymentTypeValue =   getString(R.string.debit_card)
                    }
                    R.id.ccard -> {
                        paymentTypeid =   2
                        paymentTypeValue =   getString(R.string.credit_card)
                    }
                    R.id.wallet -> {
                        paymentTypeid =   3
                        paymentTypeValue =   getString(R.string.wallet)
                    }

                    R.id.saccount -> {
                        paymentTypeid =   4
                        paymentTypeValue =   getString(R.string.saving_account)
                    }
                    R.id.caccount -> {
                        paymentTypeid =   5
                        paymentTypeValue =   getString(R.string.current_account)
                    }
                    R.id.cash -> {
                        paymentTypeid =   6
                        paymentTypeValue =   getString(R.string.cash)
                    }
                    R.id.cheque -> {
                        paymentTypeid =   7
                        paymentTypeValue =   getString(R.string.cheque)
                    }
                }
            }
        }
        binding.btnSave.setOnClickListener {
            // Validation runs in order: type first, then name. Type 6, cash, may be saved without
            // a name. The failing field is passed to `helper.animate` and the save stops there.
            if(paymentTypeid==0L){
                helper.animate(binding.payTypeChipGroup)
                return@setOnClickListener
            }
            else if(binding.paymentName.text.toString().isEmpty() && paymentTypeid != 6L){
                helper.animate(binding.paymentName)
                return@setOnClickListener
            }
            //if the paymentType is not defined --this will only happen once per type
            //defining here makes sure, only types in use will be added
            if(ledgerDb.paymentTypeDao.getPaymentypeById(paymentTypeid)==null) {
                ledgerDb.paymentTypeDao
                   .insert(PaymentType().apply {
                       id = paymentTypeid
                       name = paymentTypeValue
                   })
            }
            // `insert` returns the new row id. Only a positive id reloads the list and hides the
            // entry form.
            val piid=ledgerDb.paymentInfoDao.insert(
                PaymentInfo().apply {
                        pitype = paymentTypeid
                        accountnumber = binding.paymentAccountnumber.text.toString()
                        name = binding.paymentName.text.toString()
                        institutionname = binding.paymentInstName.text.toString()
                        branch = binding.paymentBranch.text.toString()
                }
            )
            if(piid>0){
                loadPayments(adapter)
                binding.newPaymentHolder.visibility=View.GONE
            }
            // This reset runs whether or not the insert returned a positive id. Because
            // `paymentTypeid` goes back to 0, the next Save needs a chip chosen again.
            binding.payTypeChipGroup.clearCheck()
            paymentTypeid=0
            paymentTypeValue=""
            binding.paymentName.setText("")
            binding.paymentAccountnumber.setText("")
            binding.paymentInstName.setText("")
            binding.paymentBranch.setText("")
            //close soft input if open
            helper.HideSoftwareInputForView(binding.paymentName)
        }
        binding.btnCancel.setOnClickListener{
            binding.newPaymentHolder.visibility=View.GONE
        }
        binding.newpayment.setOnClickListener {
                binding.newPaymentHolder.visibility=View.VISIBLE
        }
        return binding.root
    }
    fun setmode(pmode:Int){
        mode =pmode
    }

    /**
     * The query runs on the io scheduler and its result is handled on the main thread. The empty
     * view is hidden when rows exist and shown again when the list is empty.
     */
    private fun loadPayments(adapter: PaymentInfosAdapter?) {
        ledgerDb.paymentInfoDao.getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { payments ->
                    loadPaymentDatainList(payments, adapter)
                    if (!payments.isEmpty()) {
                        binding.emptyElement.visibility = View.GONE
                    } else {
                        binding.emptyElement.visibility = View.VISIBLE
                    }
                },
                {
                    // errors are ignored
                }
            )
    }

    private fun loadPaymentDatainList(
        paymentInfoList: List<PaymentInfo>,
        adapter: PaymentInfosAdapter?,
    ){
        // The list is cleared and refilled instead of replaced, because the adapter holds this
        // exact reference. With a null adapter, only the list is updated and nothing is redrawn.
        paymentInfos.clear()
        paymentInfos.addAll(paymentInfoList)
        if(adapter!=null)
            adapter.notifyDataSetChanged()
    }
}
