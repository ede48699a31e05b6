package dialogs

import adapters.CustomerAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.e8.common.enums.BottomSheetMenuType
import com.e8.entities.dbEntities.Customer
import fragments.controlpanel.BottomSheetHandleActionEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import os.pokledlite.databinding.CustomerSearchBinding

class CustomerSearchDialog : BaseDialogFragment() {

    lateinit var binding: CustomerSearchBinding
    private val customers = mutableListOf<Customer>()
    private lateinit var adapter: CustomerAdapter
    private val _onCustomerSelected = MutableLiveData<Customer>()
    val selectedCustomer:LiveData<Customer> = _onCustomerSelected
    var IsInvoiceMode:Boolean=false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomerSearchBinding.inflate(layoutInflater)
        val layoutManager = LinearLayoutManager(context)
        // The adapter is assigned further down, but this watcher only reads it when the text
        // changes, which happens after onCreateView has set it.
        binding.searchcontacts.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s:Editable) {
                adapter.filter.filter(s.toString())
            }
            override fun beforeTextChanged(s:CharSequence, start:Int, count:Int, after:Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        })
        // This is the same list instance that the result callback fills, so adding to it and
        // notifying the adapter updates the rows.
        adapter = CustomerAdapter(customers,plAppContext,fileHelper)

        ledgerDb.customerDao.customers
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                binding.emptyElement.visibility = if (res.isNotEmpty()) View.GONE else View.VISIBLE
                customers.addAll(res)
                adapter.notifyDataSetChanged()
                // The list gets its layout manager and adapter only once the first query result
                // arrives.
                binding.rvCustomer.layoutManager = layoutManager
                binding.rvCustomer.adapter = adapter
                // Picking a row publishes that customer and closes the dialog.
                adapter.onCustomerSelected.subscribe({ customer->
                    _onCustomerSelected.postValue(customer)
                    dismiss()
                }, {})
            }, {})

        // This builds a new Customer from the typed fields rather than looking one up. It is
        // published the same way as a picked row.
        binding.done.setOnClickListener{
            _onCustomerSelected.postValue(Customer().apply {
                first_name=binding.edtxtpartyfname.text.toString()
                phone_number=binding.edtxtphonenumber.text.toString()
                email=binding.edtxtemail.text.toString()
                address=binding.address.text.toString()
            })
            dismiss()
        }

        binding.emptyElement.setOnClickListener{
            BottomSheetHandleActionEvent.SendEvent(BottomSheetMenuType.AddParty)
            dismiss()
        }

        // IsInvoiceMode is read only here, so it must be set before the view is created.
        binding.newCustomerHolder.visibility = if(IsInvoiceMode) View.VISIBLE else View.GONE

        return binding.root
    }

}
