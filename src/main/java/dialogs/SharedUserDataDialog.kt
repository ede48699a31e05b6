/*
 * Shows shared ledger entries so the user can accept or reject them. There are two modes: a single
 * entry decoded from the "payload" argument, or a list the view model loads when "dbsource" is
 * true. onCreateView creates the adapter and registers observers before onViewCreated reads the
 * arguments, so list results and row events already have listeners. isSingleMessage decides
 * whether each action button sends receivedData's ledger entry or the adapter rows flagged
 * isSelected. The accept callbacks dismiss the dialog and post CustomerBalanceSyncEvent so
 * customer balances are refreshed.
 */
package dialogs

import ViewModels.SharedUserDataViewModel
import adapters.SharedEntryListAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.e8.api.PLEntry
import com.e8.dtos.event.CustomerBalanceSyncEvent
import controls.OnPillTappedListener
import controls.PillTapType
import org.greenrobot.eventbus.EventBus
import os.pokledlite.R
import os.pokledlite.ViewSuRecieptDialog
import os.pokledlite.databinding.SharedUserDataDetailsBinding

class SharedUserDataDialog : BaseDialogFragment() {
    /**
     * Set by setData in single-entry mode; the tap handlers dereference it with !! only on the
     * isSingleMessage path.
     */
    private var receivedData: PLEntry? = null
    private lateinit var sharedDataAdapter: SharedEntryListAdapter
    /**
     * Flipped on every select-all tap; starting at false means the first tap selects all rows and
     * the second clears them.
     */
    private var isAllSelected: Boolean = false
    /**
     * Routes all three action buttons: true sends only receivedData's ledger entry, false sends
     * the adapter rows marked isSelected.
     */
    private var isSingleMessage: Boolean = false
    private val viewModel: SharedUserDataViewModel by viewModels<SharedUserDataViewModel> { vmFactory }
    /**
     * Falls back to true when there are no arguments; passed to getCustomerName, and while true it
     * keeps the business name views hidden.
     */
    private var isSameDb: Boolean = true
    lateinit var binding: SharedUserDataDetailsBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SharedUserDataDetailsBinding.inflate(layoutInflater)

        // Created before setObservers runs, because the observers subscribe to this adapter's
        // selectEvent and selectPayload.
        sharedDataAdapter = SharedEntryListAdapter(
            dateTimeHelper,
            plAppContext,
            fileHelper,
            appSettingsHelper,
            deviceMetadataHelper
        )
        binding.rvAllData.adapter = sharedDataAdapter
        binding.rvAllData.layoutManager = LinearLayoutManager(context)
        setObservers()
        binding.accept.setTitle(getString(R.string.btnaccept))
        binding.acceptWithSwitch.setTitle(getString(R.string.btnacceptnswitch))
        binding.reject.setTitle(getString(R.string.reject))
        binding.acceptWithSwitch.visibility = View.GONE

        // Business views start hidden; setData's business-name callback shows them only when
        // isSameDb is false.
        binding.buName.visibility = View.GONE
        binding.business.visibility=View.GONE

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isSameDb = arguments?.getBoolean("issamedb") ?: true

        val payload = arguments?.getString("payload")
        payload?.let {
            // The !! makes a payload that parses to null throw here instead of reaching setData.
            val data = gson.fromJson<PLEntry?>(payload, PLEntry::class.java)
            setData(data!!)
            binding.newCategory.visibility = View.VISIBLE
            binding.listContainer.visibility = View.GONE
            isSingleMessage = true

            // Single-entry mode has no row selection, so both buttons are enabled directly.
            binding.accept.isEnabled = true
            binding.reject.isEnabled = true
        }

        // Bundle.getBoolean returns false for a missing key, so this is null only when the dialog
        // has no arguments at all.
        val isDbSource = arguments?.getBoolean("dbsource")

        isDbSource?.let {
            if (!isDbSource) return@let
            isSingleMessage = false

            // Results arrive through the sharedDataSet observer registered in onCreateView.
            viewModel.getSharedEntries()

            binding.newCategory.visibility = View.GONE
            binding.from.visibility = View.GONE
            binding.listContainer.visibility = View.VISIBLE
            binding.btnClose.visibility = View.VISIBLE
            binding.rvAllData.visibility = View.VISIBLE

            // Enables accept and reject only if some row is already selected; selectEvent re-runs
            // this on every selection change.
            toggleAcceptButton()
        }

        binding.acceptWithSwitch.setOnPillTappedListener(object : OnPillTappedListener {
            override fun onPillTapped(tapType: PillTapType) {
                binding.acceptWithSwitch.showLoadingAnimation()

                // Single mode closes right after the request. List mode stays open, posts the
                // balance event and reloads entries without waiting for the accept to finish.
                if (isSingleMessage) {
                    viewModel.acceptAndSwitch(mutableListOf(receivedData!!.ledgerEntry))
                    dismiss()

                } else {
                    viewModel.acceptAndSwitch(sharedDataAdapter.currentList.filter { x-> x.isSelected })
                    EventBus.getDefault().post(CustomerBalanceSyncEvent())
                    viewModel.getSharedEntries()
                }
            }
        })

        binding.accept.setOnPillTappedListener(object : OnPillTappedListener {
            override fun onPillTapped(tapType: PillTapType) {
                binding.accept.showLoadingAnimation()
                binding.accept.showLoadingAnimation()
                if (isSingleMessage) {
                    receivedData?.let { data ->
                        data.ledgerEntry.operation = data.operation
                    }
                    viewModel.acceptSharedEntry(mutableListOf(receivedData!!.ledgerEntry)) {
                        dismiss()
                        //update customer dues
                        EventBus.getDefault().post(CustomerBalanceSyncEvent())
                    }

                } else {
                    // Only rows the user flagged isSelected are accepted; the callback closes the
                    // dialog and refreshes balances.
                    viewModel.acceptSharedEntry(sharedDataAdapter.currentList.filter { x -> x.isSelected }) {
                        dismiss()
                        //update customer dues
                        EventBus.getDefault().post(CustomerBalanceSyncEvent())
                    }
                }
            }
        })

        // Unlike accept, reject uses a plain click listener and posts no balance event.
        binding.reject.setOnClickListener {
            binding.reject.showLoadingAnimation()
            if (isSingleMessage) {
                viewModel.rejectSharedEntry(mutableListOf(receivedData!!.ledgerEntry)) {
                    dismiss()
                }
            } else {
                viewModel.rejectSharedEntry(sharedDataAdapter.currentList.filter { it.isSelected }) {
                    dismiss()
                }
            }
            dismiss()
        }

        binding.btnClose.setOnClickListener { _ ->
            dismiss()
        }

        binding.selectAll.setOnClickListener { _ ->
            isAllSelected = !isAllSelected
            sharedDataAdapter.selectAll(isAllSelected)
        }

        // Back presses and outside taps do not close the dialog, so it closes only through its own
        // buttons.
        isCancelable = false
    }

    private fun setObservers() {
        // Reruns on every list update. For example, with one row accept is visible and select-all
        // is hidden; with none, the all-caught-up view replaces accept.
        viewModel.sharedDataSet.observe(viewLifecycleOwner) {
            // Business id/name pairs are loaded on each update so the adapter can label rows by
            // business.
            val businesses = appSettingsHelper.LoadBusinessFromDB()
            val businessNames = businesses?.map { x -> Pair(x.id, x.name) }
            sharedDataAdapter.submitData(it, businessNames)
            binding.accept.visibility = if (it.any()) View.VISIBLE else View.GONE
            binding.acceptWithSwitch.visibility = View.GONE
            binding.allCaughtup.visibility=if(it.any()) View.GONE else View.VISIBLE
            binding.selectAll.visibility=if(it.size>1) View.VISIBLE else View.GONE
        }

        sharedDataAdapter.selectEvent.observe(viewLifecycleOwner){
            toggleAcceptButton()
        }

        // Opens the full-screen receipt viewer for the tapped row, passing businessid as "aid" and
        // creatorid as "suid".
        sharedDataAdapter.selectPayload.observe(viewLifecycleOwner) {
            val dialog = ViewSuRecieptDialog().apply {
                arguments = Bundle().apply {
                    putString("rid", it.rid)
                    putString("aid", it.businessid)
                    putString("suid", it.creatorid)
                }
                setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
            }
            dialog.show(parentFragmentManager, "PD")
        }
    }

    /**
     * For example, three rows with one selected enable both buttons; with none selected both are
     * disabled.
     */
    private fun toggleAcceptButton() {
        val enableButton =
            sharedDataAdapter.currentList.any { x -> x.isSelected }
        binding.accept.isEnabled = enableButton
        binding.reject.isEnabled = enableButton
    }

    /**
     * Fills the single-entry views. Customer and business names arrive later through view-model
     * callbacks, and the receipt image arrives through an HTTP callback.
     */
    fun setData(data: PLEntry) {
        receivedData = data
        data?.let {
            Log.i("shareddata", it.toString())
            binding.from.text = it.parent_su_id
            viewModel.getCustomerName(it.ledgerEntry,isSameDb) { name ->
                if (name.isNotBlank()) {
                    binding.customerName.text = name
                } else {
                    binding.customerName.text =
                        it.ledgerEntry.customername + " (" + getString(R.string.ui_newlyadded) + ")"
                    binding.customerName.setTextColor(plAppContext.getColor(R.color.red))
                }
            }
            viewModel.getBusinessName(it.ledgerEntry.businessid) { bname ->
                binding.business.text = bname.second
                // Business name is shown only for entries coming from a different database.
                binding.buName.visibility = if(isSameDb) View.GONE else View.VISIBLE
                binding.business.visibility=if(isSameDb) View.GONE else View.VISIBLE
            }


            val currentEntryRid = it.ledgerEntry.rid
            // The receipt is fetched only for a non-null, non-empty rid. The loading ring stays
            // visible until the image callback fires.
            if (currentEntryRid?.isNotEmpty() == true) {
                binding.receiptHolder.visibility = View.VISIBLE
                httpHelper.GetSuContent(
                    id = currentEntryRid,
                    aid = it.ledgerEntry.businessid,
                    suid = it.ledgerEntry.creatorid!!
                ) { image ->
                    Glide.with(requireActivity())
                        .load(image)
                        .centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(CenterCrop(), RoundedCorners(24))
                        .into(binding.receipt)
                    binding.indeterminateRing.visibility = View.GONE

                }
            }

            binding.entryDate.text = dateTimeHelper.GetFormattedDate(it.ledgerEntry.ts)
            // Renders the amount followed by the account name in parentheses, after a leading
            // space.
            binding.amount.text = " ${it.ledgerEntry.amount} (${it.ledgerEntry.accountname})"
            binding.particulars.text = "${it.ledgerEntry.particulars}"
            binding.opType.text=getOperationType(it.operation)
            // Deleted entries (operation 2) are shown in red; every other operation uses the
            // accent colour.
            binding.opType.setTextColor(plAppContext.getColor(if(it.operation==2) R.color.red else R.color.dls_accent3))

            // Type 1 is labelled credit and any other type debit. The colour check tests type 0,
            // so type 0 shows debit in red and type 1 shows credit in accent.
            binding.entrytype.text =if(it.ledgerEntry.type==1) getString(R.string.ui_credit) else getString(R.string.ui_debit)
            binding.entrytype.setTextColor(plAppContext.getColor(if(it.ledgerEntry.type==0) R.color.red else R.color.dls_accent3))
        }
    }

    /**
     * Operations outside 0 to 2 produce empty text rather than an error.
     */
    private fun getOperationType(operation: Int):CharSequence{
        return when(operation){
            0->getString(R.string.ui_newEntry)
            1->getString(R.string.ui_entryEdited)
            2->getString(R.string.ui_entryDeleted)
            else ->""
        }
    }
}
