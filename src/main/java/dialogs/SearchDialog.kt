/*
 * A bottom-sheet search form that shows different fields for the current tab's feature module and
 * sends the criteria to subscribers as SearchEvent over EventBus. For the entry module, a search
 * is posted only when submit is pressed, and it carries particulars, amount and balance. For every
 * other module, each edit to the party name field posts a SearchEvent at once, and the submit
 * button is hidden. The isSearchInvoked flag links the submit, clear and cancel buttons:
 * cancelling posts close and refresh events only when no submit happened since the last clear.
 */
package dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.e8.common.enums.ModuleType
import com.e8.dtos.event.DataRefreshEvent
import com.e8.dtos.event.SearchCloseEvent
import com.e8.dtos.event.SearchEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import fragments.BottomSheetBaseFragment
import fragments.onboarding.OnboardingActivity

import org.greenrobot.eventbus.EventBus

import os.pokledlite.databinding.SearchDialogBinding
import os.pokledlite.purchase.PurchaseLicenceDialog

class SearchDialog : BottomSheetBaseFragment()
{

    private var appCompatActivity : FragmentActivity? = null
    /**
     * Set true only in the submit path of setupDBSearch and reset by the clear button; the cancel
     * button reads it.
     */
    private var isSearchInvoked = false
    private lateinit var binding: SearchDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = SearchDialogBinding.inflate(requireActivity().layoutInflater)
        dialog.setContentView(binding.root)
        // The behavior is looked up on the content root's parent, the sheet container, which
        // exists only after setContentView on the line above.
        mBehavior = BottomSheetBehavior.from(binding.root.parent as View)

        // Opens the sheet fully expanded instead of at its peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        isCancelable = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {


        binding = SearchDialogBinding.inflate(requireActivity().layoutInflater)
        appCompatActivity = requireActivity()
        setupViewByModule()

        // Only the entry module gets button-driven search; any other module, including ones
        // setupViewByModule leaves unchanged, gets live search on party name.
        if(appSettingsHelper.getTabContext().featureModule == ModuleType.entry)
        {
            setupDBSearch()
        }
        else
        {
            setupAdapterSearch()
            binding.submit.visibility = View.GONE
        }

        // Clearing party name also fires its TextWatcher in live-search modules, so an empty
        // search text is posted.
        binding.clear.setOnClickListener{
            binding.edtxtparticulars.text.clear()
            binding.amount.text.clear()
            binding.balance.text.clear()
            binding.partyname.text.clear()
            isSearchInvoked = false
        }

        binding.btnCancel.setOnClickListener{

            // After a submitted search the filtered state is left as is; otherwise subscribers get
            // SearchCloseEvent plus a data refresh before the dialog closes.
            if(!isSearchInvoked)
            {
                EventBus.getDefault().post(SearchCloseEvent())
                DataRefreshEvent.SendEvent()
            }
            dismiss()
        }

        return binding.root
    }

    private fun setupViewByModule() {

        // Entry hides party name, the listed party-style modules hide particulars, amount and
        // balance, and any other module keeps all four fields visible.
        when (appSettingsHelper.getTabContext().featureModule) {
            ModuleType.entry -> {
                binding.partyname.visibility = View.GONE
            }

            ModuleType.party,ModuleType.invoice,ModuleType.partyreport, ModuleType.quotations, ModuleType.savedreport -> {
                binding.edtxtparticulars.visibility = View.GONE
                binding.amount.visibility = View.GONE
                binding.balance.visibility = View.GONE
            }

            else -> {}
        }
    }

    private fun setupDBSearch()
    {
        binding.submit.setOnClickListener{

            isSearchInvoked = true

            val searchText = binding.edtxtparticulars.text.toString()
            val amount = binding.amount.text.toString()
            val balance = binding.balance.text.toString()

            EventBus.getDefault().post(
                SearchEvent().apply {
                    particular = searchText
                    this.amount = amount
                    this.balance = balance
                    // Tags the event with the tab context's module alongside the three raw field
                    // strings.
                    moduleType = appSettingsHelper.getTabContext().module
                }
            )


            // Hides the soft keyboard once the search has been posted.
            helper.HideSoftwareInputForView(binding.edtxtparticulars)
        }
    }

    private fun setupAdapterSearch()
    {
        binding.partyname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs after every edit, so each typed character posts a new SearchEvent.
            override fun afterTextChanged(s: Editable?) {

                val searchText = s.toString()

                // These case-insensitive matches open the licence purchase dialog or the
                // onboarding screen, and the same text is still posted as a search below.
                if (searchText.equals("#purchase#", true)) {
                    PurchaseLicenceDialog().show(parentFragmentManager, "PP")
                }
                if (searchText.equals("#onboarding#", true)) {
                    val intent = Intent(context, OnboardingActivity::class.java)
                    startActivity(intent)
                }

                // Use EventBus to post the search text
                EventBus.getDefault().post(SearchEvent().apply {
                    this.searchText = searchText
                    moduleType = appSettingsHelper.getTabContext().module
                })
            }
        })
    }

    companion object {
        private const val TAG = "SearchDialog"
    }

}
