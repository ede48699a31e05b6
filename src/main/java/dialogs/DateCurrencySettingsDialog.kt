/*
 * Shows a selectable list of settings values for one format type (currency symbol, date format or
 * currency format), chosen through setType before the view is created. The type sets the title,
 * and the search box is made visible only for the symbol type. The adapter is created in
 * onCreateView and filled in onViewCreated from fileHelper's settings data for that type. A
 * non-null value selected in the adapter is reposted through onSelected and closes the dialog.
 */
package dialogs

import adapters.DateCurrencyAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.e8.common.enums.PLFormatDialogType
import fragments.RowItemAnimator
import os.pokledlite.R
import os.pokledlite.databinding.DatecurrencyDialogBinding

class DateCurrencySettingsDialog : BaseDialogFragment() {

    lateinit var binding: DatecurrencyDialogBinding
    /**
     * If this is null, none of the three branches below match: the title keeps its layout default,
     * search visibility is untouched, and null is still passed to getSettingsData.
     */
    private var dateCurrencyType:PLFormatDialogType?=null
    lateinit var dateCurrencyAdapter: DateCurrencyAdapter
    var onSelected:MutableLiveData<String> = MutableLiveData()

    /**
     * Only takes effect if called before onCreateView, because the type is read there and in
     * onViewCreated.
     */
    fun setType(type:PLFormatDialogType?){
        dateCurrencyType = type
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DatecurrencyDialogBinding.inflate(requireActivity().layoutInflater)
        if(dateCurrencyType==PLFormatDialogType.Symbol) {
            binding.title.setText(R.string.setup_currencymsg)
            binding.search.visibility=View.VISIBLE
        }

        if(dateCurrencyType==PLFormatDialogType.Date) {
            binding.title.setText(R.string.setup_dateformat)
            binding.search.visibility=View.GONE
        }

        if(dateCurrencyType==PLFormatDialogType.Currency) {
            binding.title.setText(R.string.setup_currencyformat)
            binding.search.visibility=View.GONE
        }
        val layoutManager = LinearLayoutManager(context)
        dateCurrencyAdapter =  DateCurrencyAdapter()
        binding.rvData.adapter = dateCurrencyAdapter
        binding.rvData.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(plAppContext, layoutManager.orientation)
        binding.rvData.addItemDecoration(dividerItemDecoration)
        binding.rvData.itemAnimator = RowItemAnimator()

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s:Editable) {
                dateCurrencyAdapter.filter.filter(s.toString())
            }
            override fun beforeTextChanged(s:CharSequence, start:Int, count:Int, after:Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        })

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Null values
        // are skipped, so they neither post nor dismiss.
        dateCurrencyAdapter.selectedValueLiveData. observe(viewLifecycleOwner) {
            it?.let {
                onSelected.postValue(it)
                dismiss()
            }
        }

        binding.close.setOnClickListener{
            dismiss()
        }
        // Return the root view of the inflated layout
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data is submitted here rather than earlier because dateCurrencyAdapter is lateinit
        // and only assigned in onCreateView.
        dateCurrencyAdapter.submitData(fileHelper.getSettingsData(dateCurrencyType))
    }
}
