/*
 * Provides a dialog for creating or editing one ledger entry. It collects the party, amount, debit
 * or credit side, particulars, date, category, payment method, interest-on-balance setting,
 * receipts and custom fields, shows a live running-balance preview, and passes the result to
 * EntriesViewModel.saveEntry. onCreateView reads the arguments to choose a path: a new entry,
 * editing a stored entry by id, a payment entry, or a read-only restore from a log payload. Edit
 * data is loaded on ioThread and published through _loadDataReady, whose observer fills the form.
 * Receipts arrive as EventBus events, so registering in onCreateView and unregistering in
 * onDestroy must stay paired.
 */
package fragments.controlpanel

import ViewModels.EntriesViewModel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.calledor.pl.uiwidgets.progress.ModalDialogType
import com.e8.common.enums.AccountCategoryType
import com.e8.common.enums.EntityType
import com.e8.common.enums.ImageCaptureType
import com.e8.common.enums.PLContentType
import com.e8.common.enums.ToastType
import com.e8.dtos.CustomFieldTargetType
import com.e8.dtos.LedgerEntryDataObject
import com.e8.entities.dbEntities.AccountCategory
import com.e8.entities.dbEntities.CustomFieldComposite
import com.e8.entities.dbEntities.CustomFieldMetadata
import com.e8.entities.dbEntities.CustomFieldValues
import com.e8.entities.dbEntities.Customer
import com.e8.entities.dbEntities.InterestOnBalance
import com.e8.entities.dbEntities.LedgerEntry
import com.e8.entities.dbEntities.LedgerEntryReceipts
import com.e8.entities.dbEntities.PaymentInfo

import dialogs.AccountCategoryDialog
import dialogs.BalanceInterestSettingsDialog
import dialogs.BaseDialogFragment
import dialogs.CalculatorDialog
import dialogs.CustomFieldDialog
import dialogs.CustomerSearchDialog
import dialogs.LogViewDialog
import dialogs.PaymentInfoDialog
import dialogs.SavedParticularsCategoryDialog

import entity.PlBitmapPayload

import fragments.onboarding.setClickableSubtext

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.ParseException
import java.util.Date

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import os.ioThread
import os.pokledlite.R
import os.pokledlite.databinding.ActivityEntrydialogscreenBinding

class AddEntryDialog : BaseDialogFragment() {

    /**
     * Payment method chosen in PaymentInfoDialog or loaded for an edited entry; SaveEntry refuses
     * to save in payment mode while it is null.
     */
    private var currentPaymentInfo: PaymentInfo? = null
    /**
     * Interest-on-balance setting attached to the entry, passed to saveEntry as is; the delete
     * button marks it with customer_id -1 rather than clearing the field.
     */
    private var selectedIob: InterestOnBalance? = null
    /**
     * Null means a new entry; SaveEntry creates a LedgerEntry when it is still null, so nulling it
     * turns a save into an insert.
     */
    private var selectedEntry: LedgerEntry? = null
    private var reciepts: List<LedgerEntryReceipts> = ArrayList()
    /**
     * Entry date in epoch milliseconds, defaulted to now and replaced by the date picker or the
     * stored entry date.
     */
    private var entrytimeValue: Long = 0
    /**
     * An id of 0 means no category was picked; SaveEntry then falls back to a cash category.
     */
    private var selectedCategory: AccountCategory = AccountCategory()
    /**
     * True is stored as entry type 0 and false as type 1; it also sets the sign of the
     * running-balance preview, debit subtracting and credit adding.
     */
    private var IsDebitTypeTrx: Boolean = true
    /**
     * An id of 0 means no party is chosen; saving then books the entry against the miscellaneous
     * party with id -1.
     */
    private var currentCustomer: Customer = Customer()
    /**
     * Party balance as read from the database, used as the base to which the typed amount is added
     * in the preview.
     */
    private var originalCurrentBalanceAmount = 0f
    private var isPaymentEntryMode = false
    private var isPageReadOnly = false
    private lateinit var binding: ActivityEntrydialogscreenBinding

    /**
     * Posted from the background loader once edit data is in the fields; observing it moves the
     * form fill onto the main thread.
     */
    private val _loadDataReady = MutableLiveData<Boolean>()
    private val viewModel: EntriesViewModel by viewModels { vmFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before any of the argument handling below, which writes to views.
        binding = ActivityEntrydialogscreenBinding.inflate(inflater)
        viewModel.refreshDb(this.ledgerDb)

        if (arguments != null) {
            if (requireArguments().containsKey("calculatorvalue") == true) {
                val calval = requireArguments().getString("calculatorvalue")
                if (calval != null) {
                    // A value passed in from a calculator prefills the amount, including the "+"
                    // add-to-current behaviour of setAmountFromCalculator.
                    setAmountFromCalculator(calval)
                }
            }
            // A party held in appSettingsHelper wins over the custid argument; this branch is
            // entered even when custid is absent.
            if (requireArguments().containsKey("custid") == true || appSettingsHelper.currentCustomer != null) {
                if (appSettingsHelper.currentCustomer != null) {
                    currentCustomer = appSettingsHelper.currentCustomer!!
                    setCustomer()
                } else {
                    val custidstring = requireArguments().getString("custid")
                    // Empty and literal "null" strings are skipped because toLong would throw on
                    // them.
                    if (custidstring != null && custidstring.isNotEmpty() && custidstring != "null") {
                        val custid = custidstring.toLong()
                        currentCustomer = this.ledgerDb.customerDao.getCustomer(custid)
                        setCustomer()
                    }
                }
            }
            if (requireArguments().containsKey("ACTION_MODE_PAYMENT") == true) {
                // Any value other than "payment" leaves payment mode off and also disables the
                // interest switch.
                isPaymentEntryMode =
                    requireArguments().getString("ACTION_MODE_PAYMENT", "") == "payment"
                if (isPaymentEntryMode == false) {
                    binding.swenableinterest.isEnabled = false
                }
            }

            // Mode 3 shows an entry from a log payload read-only, offered for restore
            val mode: String? = requireArguments().getString("mode", "-1")
            // A missing mode key yields "-1", so toInt succeeds and control falls through to the
            // entryid branch.
            if (mode!!.toInt() == 3) {
                val ledgerEntryDataObject = gson.fromJson(
                    requireArguments().getString("DataLogPayload"),
                    LedgerEntryDataObject::class.java
                )

                // Placeholder customer and category are built from the payload so the form can be
                // drawn at once, before the database lookups.
                val customer = Customer()
                customer.id = ledgerEntryDataObject.cid
                customer.first_name = ledgerEntryDataObject.first_name
                currentCustomer = customer
                selectedCategory = AccountCategory()
                ledgerEntryDataObject.accountid?.let {
                    selectedCategory.id = it
                }
                selectedCategory.name = ledgerEntryDataObject.accountname

                val inputentry = LedgerEntry()
                // Null amount or type in the payload leaves the LedgerEntry defaults in place.
                ledgerEntryDataObject.amount?.let {
                    inputentry.amount = it
                }
                ledgerEntryDataObject.type?.let {
                    inputentry.type = it
                }
                inputentry.particulars = ledgerEntryDataObject.particulars
                inputentry.entrydate = ledgerEntryDataObject.entrydate
                entrytimeValue = ledgerEntryDataObject.entrydate
                selectedEntry = inputentry
                // The form is filled first and disabled afterwards, so loadEntryforEdit can still
                // set the texts and the debit/credit choice.
                loadEntryforEdit()
                makePageReadable()
                isPageReadOnly = true
                binding.save.setText(R.string.RestoreDialogButton1)
                binding.save.backgroundTintList = ContextCompat.getColorStateList(
                    plAppContext,
                    R.color.red
                )

                // Replaces the placeholders with stored records and nulls selectedEntry, so the
                // restore button makes SaveEntry build a new LedgerEntry instead of updating one.
                ioThread {
                    currentCustomer = this.ledgerDb.customerDao.getCustomer(currentCustomer.id)
                    selectedCategory = this.ledgerDb.customerAccoutsCategoryDao.getCategory(selectedCategory.id).blockingGet()
                    selectedEntry = null
                }
            } else if (arguments!!.containsKey("entryid") == true) {
                // The entry id and interest id arrive as strings; the interest id is parsed later
                // inside loadAllRelatedData.
                val entryid: Long? = arguments!!.getString("entryid")?.toLong()
                val iobid = arguments!!.getString("iobid")
                if (entryid != null) {
                    loadAllRelatedData(entryid, iobid)
                }
            }

        }

        // Fires after loadAllRelatedData posts; the payment label is set here because the loader
        // ran off the main thread.
        _loadDataReady.observe(viewLifecycleOwner, {

            currentPaymentInfo?.let {
                binding.paymentName.text = String.format("%s [%s]", it.name, it.paymentType)
            }

            loadEntryforEdit()
        })

        // Both new and edited entries start with today's date; for an edit the observer later
        // overwrites it with the stored date.
        if (isPageReadOnly == false) {
            binding.edEntryDate.setText(
                dateTimeHelper.GetFormattedDate(Date().time))
            entrytimeValue = System.currentTimeMillis()
        }

        // Done before attachIoBSwitchHandler adds its listener, so resetting the switch here
        // cannot delete an interest setting.
        binding.swenableinterest.setChecked(false)
        // Side selection is locked in payment mode, where loadEntryforEdit forces credit, and in
        // read-only restore.
        binding.debit.isEnabled = !isPaymentEntryMode && !isPageReadOnly
        binding.credit.isEnabled = !isPaymentEntryMode && !isPageReadOnly


        attachIoBSwitchHandler()
        attachTextWatcherToAmount()
        addHandlers()
        addCustomFields()


        // Restores the amount text kept under "value" when the dialog is recreated.
        if (savedInstanceState != null) {
            binding.edtxtamount.setText(savedInstanceState.getString("value"))
        }
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.entrycF.provideDependencies(helper, dateTimeHelper,requireActivity())

        return binding.root
    }

    /**
     * Disables every input for the restore view; the save button stays active because it acts as
     * the restore action.
     */
    private fun makePageReadable() {
        binding.edtxtpartyfname.isEnabled = false
        binding.edtxtparticulars.isEnabled = false
        binding.edEntryDate.isEnabled = false
        binding.entryCategoryChip.isEnabled = false
        binding.paymentChip.isEnabled = false
        binding.ctaCalculator.isEnabled = false
        binding.swtrxtpe.isClickable = false
        binding.swenableinterest.isEnabled = false
        binding.ctaContainer.isClickable = false
        binding.entrycF.disable()
        binding.rlRecieptAction.isEnabled = false
        binding.btnSavedParticulars.isEnabled = false
        binding.debit.isEnabled = false
        binding.credit.isEnabled = false
        binding.edtxtamount.isFocusable = false
    }

    /**
     * Locks the party chip to the given customer and reads that party's balance synchronously to
     * seed the preview.
     */
    private fun setCustomer() {
        binding.edtxtpartyfname.text = currentCustomer.fullName
        binding.edtxtpartyfname.isEnabled = false
        binding.edtxtpartyfname.setChipBackgroundColor(
            ContextCompat.getColorStateList(
                plAppContext,
                R.color.dls_secondary3
            )
        )
        originalCurrentBalanceAmount =
            this.ledgerDb.ledgerEntryDao.GetBalanceByCustomerID(currentCustomer.id)
        LoadRunningBalance(originalCurrentBalanceAmount)
    }

    /**
     * Runs on ioThread and fills selectedEntry, currentPaymentInfo, selectedCategory, selectedIob,
     * the receipts, currentCustomer and the base balance, then signals the main thread through
     * _loadDataReady.
     */
    private fun loadAllRelatedData(entryid: Long, iobid: String?) {
        ioThread {
            selectedEntry = ledgerDb.ledgerEntryDao.getLedgerEntry(entryid)
            selectedEntry?.let {
                val payment = this.ledgerDb.paymentsDao.getPaymentDetailTextByEntryId(it.id)
                if (payment != null) {
                    currentPaymentInfo = payment.paymentInfo
                }
                // The category is looked up from the entry's accountid, and blockingGet waits for
                // the result on this background thread.
                selectedCategory =
                    this.ledgerDb.customerAccoutsCategoryDao.getCategory(selectedEntry!!.accountid)
                        .blockingGet()
            }
            iobid?.let {
                selectedIob = this@AddEntryDialog.ledgerDb.interestOnBalanceDao.get(it.toLong())
            }
            reciepts = ledgerDb.ledgerEntryReceiptsDao.getLedgerEntriesReceiptsByLedgerEntryId(entryid)
                .blockingGet()

            if (reciepts.isNotEmpty()) {
                // Only receipts with a local path are shown; each one is handed to the view on the
                // UI thread because view calls cannot run here.
                for (reciept in reciepts) {
                    reciept.localPath?.let {
                        val sp = PlBitmapPayload(
                            reciept.id,
                            it
                        )
                        sp.imageCaptureType = ImageCaptureType.RECEIPT
                        sp.parentId = entryid
                        requireActivity().runOnUiThread {
                            binding.receiptContainer.setReceipt(sp)
                        }
                    }
                }
            }
            // The party is looked up by entry id, independently of selectedEntry, so it is set
            // even if the entry lookup returned null.
            currentCustomer = ledgerDb.customerDao.getCustomersByEntryId(entryid)
            originalCurrentBalanceAmount =
                this.ledgerDb.ledgerEntryDao.GetBalanceByCustomerID(currentCustomer.id)
            // postValue is used because this runs off the main thread.
            _loadDataReady.postValue(true)
        }
    }


    /**
     * All plain clicks go through onClick, which branches on the view id.
     */
    private fun addHandlers() {
        binding.cancel.setOnClickListener { this.onClick(it) }
        binding.rlRecieptAction.setOnClickListener { this.onClick(it) }
        binding.btnSavedParticulars.setOnClickListener { this.onClick(it) }
        binding.ctaCalculator.setOnClickListener { this.onClick(it) }
        binding.edEntryDate.setOnClickListener { this.onClick(it) }
        binding.entryCategoryChip.setOnClickListener { this.onClick(it) }
        binding.save.setOnClickListener { this.onClick(it) }
        binding.paymentChip.setOnClickListener { this.onClick(it) }
        binding.edtxtpartyfname.setOnClickListener { this.onClick(it) }

        // Recomputes the preview whenever the side changes, using the amount currently typed.
        binding.swtrxtpe.setOnCheckedChangeListener { _, checkedid ->
            IsDebitTypeTrx = checkedid == binding.debit.id
            ShowRunningBalance(binding.edtxtamount.text.toString())
        }
        // Only for a stored entry are the receipt file and its database row removed; for a new
        // entry the receipt is only dropped from the container.
        binding.receiptContainer.DeletedReceipt.observe(viewLifecycleOwner, {
            if (selectedEntry != null) {
                fileHelper.DeleteReceipt(it?.localPath)
                val recpt = this.ledgerDb.ledgerEntryReceiptsDao.getReceiptsById(it!!.id).blockingGet()
                if (recpt != null) {
                    this.ledgerDb.ledgerEntryReceiptsDao.deleteLedgerEntryReceipts(recpt.id)
                }
            }
        })

        // Opens CustomFieldDialog in add mode for entry fields; the metadata of the chosen pairs
        // is passed to addCustomFields, which rebuilds the field list.
        binding.entrycF.onAddClick {
            val dialog = CustomFieldDialog()
            val bundle = Bundle()
            bundle.putInt(
                "CustomFieldTargetType",
                CustomFieldTargetType.ENTRY.type
            )
            bundle.putInt("CustomFieldAddMode", 1)
            dialog.arguments = bundle

            dialog.show(
                parentFragmentManager,
                "LD"
            )
            dialog.selectedCFs.observe(viewLifecycleOwner, {
                val fields = ArrayList<CustomFieldMetadata>();
                for (cf in it) {
                    fields.add(cf.first)
                }
                this.addCustomFields(ArrayList(fields))
            })
        }

        // Clearing the party sets id 0, which SaveEntry maps to the miscellaneous party, and
        // resets the preview to 0.
        binding.edtxtpartyfname.setOnCloseIconClickListener{
            currentCustomer.id =0
            binding.edtxtpartyfname.isCloseIconVisible = false
            binding.edtxtpartyfname.setText(R.string.btn_select)
            originalCurrentBalanceAmount = 0f
            LoadRunningBalance(0f)
        }

        // Clearing sets id 0 so SaveEntry falls back to a cash category.
        binding.entryCategoryChip.setOnCloseIconClickListener {
            selectedCategory.id = 0
            binding.entryCategoryChip.isCloseIconVisible = false
            binding.entryCategoryChip.setText(R.string.btn_select)
        }
        binding.catHelp.setOnClickListener {
            // The help URL comes from remote config; nothing opens when it is missing or empty.
            val catUrl = remoteConfigHelper.appUrls["706a08d8-5d22-4240-8316-ec7afc57f882"];
            if(catUrl.isNullOrEmpty() == false) {
                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data = Uri.parse(catUrl)
                startActivity(openURL)
            }
        }

        binding.iobHelp.setOnClickListener {
            val iobUrl = remoteConfigHelper.appUrls["cea1be75-b642-4893-b6d2-7cd7b0f6cd64"];
            if(iobUrl.isNullOrEmpty() == false) {
                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data = Uri.parse(iobUrl)
                startActivity(openURL)
            }
        }
    }


    /**
     * Builds (metadata, value) pairs on ioThread and shows them on the UI thread. The first
     * matching branch wins. An entry whose id is 0 gets blank values for the entry-target
     * defaults. Otherwise, with no list given, stored values win over blank defaults. A non-empty
     * given list gets blank values. Every other case falls to the last branch. For a null
     * selectedEntry the first test compares null with 0L and fails, and values are read for id 0.
     */
    private fun addCustomFields(it: List<CustomFieldMetadata>? = null) {
        ioThread {
            val isCustomFieldsProvided = it != null
            val cfds = ledgerDb.customFieldDao.all
            val defaultcfds = ledgerDb.customFieldDao.getAllByEntryTarget()
            val composite: MutableList<CustomFieldComposite> = ArrayList()
            val cfvs = ledgerDb.customFieldDao.getAllValueById(selectedEntry?.id ?: 0)
            var cfm: CustomFieldMetadata
            var cfv: CustomFieldValues

            if(selectedEntry?.id == 0L)
            {
                for (field in defaultcfds) {
                    cfv = CustomFieldValues()
                    cfv.fieldkey =  field.key
                    cfv.type = field.type
                    composite.add(CustomFieldComposite(field, cfv))
                }
            }
            else if (cfvs != null && cfvs.isNotEmpty() && !isCustomFieldsProvided) {
                for (value in cfvs) {
                    if (cfds.isNotEmpty()) {
                        // first needs metadata whose key matches each stored value; with no match
                        // it throws NoSuchElementException.
                        cfm = cfds.first { it.key == value.fieldkey }
                        composite.add(CustomFieldComposite(cfm, value))
                    }
                }
            } else if (defaultcfds != null && defaultcfds!!.isNotEmpty() && !isCustomFieldsProvided == true) {
                for (field in defaultcfds) {
                    cfv = CustomFieldValues()
                    cfv.fieldkey = field.key
                    cfv.type = field.type
                    composite.add(CustomFieldComposite(field, cfv))
                }
            } else if (isCustomFieldsProvided && it != null && it!!.isNotEmpty()) {
                for (field in it) {
                    cfv = CustomFieldValues()
                    cfv.fieldkey =  field.key
                    cfv.type = field.type
                    composite.add(CustomFieldComposite(field, cfv))
                }
            } else {
                // Fields flagged adddefault always appear blank; when a list was given, the
                // remaining fields reuse a stored value with the same key or get a new blank one.
                for (field in cfds) {
                    if(field.adddefault == true){
                        cfv = CustomFieldValues()
                        cfv.fieldkey = field.key
                        cfv.type = field.type
                        composite.add(CustomFieldComposite(field, cfv))
                    }
                    else if(isCustomFieldsProvided){
                        // The fallback lambda is invoked immediately to build a blank value for
                        // this key.
                        cfv = cfvs?.firstOrNull { e-> e.fieldkey == field.key } ?: {
                            val defaultCfv = CustomFieldValues()
                            defaultCfv!!.fieldkey = field.key
                            defaultCfv!!.type = field.type
                            defaultCfv
                        }()
                        composite.add(CustomFieldComposite(field, cfv))
                    }
                }
            }

            requireActivity().runOnUiThread{
                binding.entrycF.setFields(composite)
            }
        }
    }


    /**
     * The checks are independent ifs, so only the branch whose id matches the clicked view acts.
     */
    fun onClick(v: View) {
        if (v.id == R.id.edtxtpartyfname) {
            val csd = CustomerSearchDialog()
            csd.show(
                childFragmentManager,
                "CSD"
            )
            // A picked party replaces currentCustomer, shows a close icon so it can be cleared,
            // and reloads the base balance.
            csd.selectedCustomer.observe(
                viewLifecycleOwner,
                androidx.lifecycle.Observer { customer: Customer ->
                    currentCustomer = customer
                    binding.edtxtpartyfname.text = customer.fullName
                    binding.edtxtpartyfname.isCloseIconVisible = true
                    originalCurrentBalanceAmount =
                        this.ledgerDb.ledgerEntryDao.GetBalanceByCustomerID(customer.id)
                    LoadRunningBalance(originalCurrentBalanceAmount)
                })

        }
        if (v.id == R.id.cancel) {
            // Clears the entry held in appSettingsHelper before closing, so it does not outlive
            // the dialog.
            appSettingsHelper.selectedEntry = null
            dismiss()
        }
        if (v.id == R.id.rlRecieptAction) {
            photoChooser.init(requireActivity(), ImageCaptureType.RECEIPT)
        }
        if (v.id == R.id.entryCategoryChip) {
            val axld = AccountCategoryDialog()
            val bundle = Bundle()
            bundle.putInt("mode", AccountCategoryType.SelectAccount.code)
            axld.arguments = bundle
            axld.show(
                parentFragmentManager, "ACD1"
            )
            // This observer is tied to the activity lifecycle rather than viewLifecycleOwner; the
            // trim predicate strips leading and trailing spaces and control characters.
            axld.selectedCategory.observe(
                requireActivity(),
                {
                    selectedCategory = it
                    binding.entryCategoryChip.text = selectedCategory.name?.trim { it <= ' ' }
                    binding.entryCategoryChip.isCloseIconVisible = true
                })

        }
        if (v.id == R.id.btnSavedParticulars) {
            // Saved particulars are per party, so a party is required and its id is passed as the
            // dialog tag.
            if(currentCustomer!!.id == 0L){
                helper.ShowAppToast(R.string.party_mandatory, ToastType.Info, this.activity)
                return
            }

            val spcd = SavedParticularsCategoryDialog()
            spcd.show(
                this.parentFragmentManager,currentCustomer!!.id.toString()
            )
            spcd.selectedParticular.observe(viewLifecycleOwner, {
                binding.edtxtparticulars.setText(it.name)
            })
        }
        if (v.id == R.id.paymentChip) {
            val pi = PaymentInfoDialog()
            pi.setmode(3)
            pi.show(
                parentFragmentManager,
                "PI"
            )
            // The listener dereferences the picked value with !!, so the dialog must deliver a
            // non-null PaymentInfo.
            pi.onPaymentInfoSelected
                .observe(viewLifecycleOwner,
                    Observer<PaymentInfo?> { paymentInfo: PaymentInfo? ->
                        currentPaymentInfo = paymentInfo
                        binding.paymentName.text = String.format(
                            "%s [%s]",
                            paymentInfo!!.name,
                            paymentInfo.paymentType
                        )
                    })
        }
        if (v.id == R.id.ctaCalculator) {
            val calculatorDialog = CalculatorDialog()
            calculatorDialog.setOnDialogDataRecieved { data: String ->
                setAmountFromCalculator(data)
            }
            calculatorDialog.show(parentFragmentManager, "CL")
        }
        if (v.id == R.id.edEntryDate) {
            // Clears the date text before the picker opens; a picked day becomes epoch
            // milliseconds in entrytimeValue and is shown formatted.
            binding.edEntryDate.setText("")
            dateTimeHelper.showDateSelector(
                this.activity, {},
                { _, year, month, dayOfMonth ->
                    entrytimeValue = dateTimeHelper.getFormattedDate(year, month, dayOfMonth)
                    binding.edEntryDate.setText(
                        dateTimeHelper.GetFormattedDate(
                            entrytimeValue
                        ))
                })

        }
        if (v.id == R.id.save) {
            // The save logic runs only if billingHelper allows another ledger entry.
            billingHelper.ShowDialogIfNotAllowed(parentFragmentManager,
                EntityType.LEDGERENTRY) {
                val isMiscPartyDialogEnabled = sharedPreferences.getBoolean("MiscEntryMessageEnabled", true)
                // With no party chosen, the entry goes to the miscellaneous party (id -1). A
                // notice is shown first unless the user turned it off. Both notice callbacks
                // create that party if it is missing, and the second one also turns the notice
                // off.
                if (currentCustomer!!.id == 0L) {
                    if(!isMiscPartyDialogEnabled) {
                        currentCustomer!!.id = -1
                        SaveEntry()
                    }
                    else{
                        modalDialogManager.display(resources,
                            parentFragmentManager,
                            ModalDialogType.MiscellaneousParty,{
                                createMiscParty()
                                currentCustomer!!.id = -1
                                SaveEntry()
                            },{
                                sharedPreferences.edit().putBoolean("MiscEntryMessageEnabled",false).apply()
                                createMiscParty()
                                currentCustomer!!.id = -1
                                SaveEntry()
                            })
                    }
                } else {
                    SaveEntry()
                }

            }

        }
    }

    /**
     * Inserts the miscellaneous party with id -1 only if none exists, so repeated saves never add
     * a duplicate.
     */
    private fun createMiscParty(){
        val cstEntity = ledgerDb.customerDao.getCustomerById(-1);
        if(cstEntity == null ) {
            val customer = Customer()
            customer.id = -1
            customer.first_name = plAppContext.getString(R.string.misc_party)
            customer.categoryid = 10
            customer.createdDate = Date(System.currentTimeMillis())
            ledgerDb.customerDao.insertCustomer(customer)
        }

    }

    /**
     * Checks particulars, then amount, then payment info, then custom fields, stopping and
     * animating the first failing input. It then resolves the category, copies the form into
     * selectedEntry and hands everything to the view model. For example, "1,250.50" entered as
     * debit is stored as amount 1250.5 with type 0.
     */
    private fun SaveEntry() {
        if (binding.edtxtparticulars.text.toString().length == 0) {
            helper.animate(binding.edtxtparticulars)
            return
        }

        val amt =
            numberFormatHelper.getFloatFromFormattedAmount(binding.edtxtamount.text.toString())
        // A zero amount is accepted only when the entry's metadata is "ob".
        if (amt == 0f && "ob" != selectedEntry?.metadata) {
            helper.animate(binding.edtxtamount)
            return
        }
        if (currentPaymentInfo == null && isPaymentEntryMode) {
            helper.animate(binding.paymentChip)
            return
        }

        if(binding.entrycF.validate() == false){
            return
        }

        val year = dateTimeHelper.GetYearFromDate(entrytimeValue)
        // Adds the entry's year to the entry filter so a save in a year not yet in the filter
        // stays visible.
        appSettingsHelper.appFilter["entry"]?.includeEntryYearInFilters(year)

        if (selectedCategory.id == 0L) {
            // Takes the first existing cash category or creates one; a failure here is only logged
            // and the id stays 0.
            try {
                val cats = this.ledgerDb.customerAccoutsCategoryDao.getCashCategories()
                if (cats != null && cats.isNotEmpty())
                    selectedCategory = cats[0]!!
                else
                    selectedCategory = createCashCategory()
            } catch (e: Exception) {
                Log.d(TAG, "onClick: ")
            }
        }

        if (selectedEntry == null) {
            selectedEntry = LedgerEntry()
        }
        selectedEntry!!.amount = amt
        selectedEntry!!.type = (if (IsDebitTypeTrx) 0 else 1)
        selectedEntry!!.customer_id = currentCustomer.id
        selectedEntry!!.particulars = binding.edtxtparticulars.text.toString()
        selectedEntry!!.entrydate = entrytimeValue
        // Disabled before the save call so a second tap cannot submit the same entry twice.
        binding.save.isEnabled = false


        viewModel.saveEntry(selectedEntry!!,
            selectedCategory,
            currentCustomer,
            currentPaymentInfo,
            selectedIob,
            binding.receiptContainer.GetReceiptPayload(),
            binding.entrycF.getFieldValues())

       dismiss()
    }

    /**
     * Turning the switch on needs a party and opens a non-cancelable settings dialog; a null
     * result turns it back off. Turning it off deletes the existing setting through the view
     * model.
     */
    private fun attachIoBSwitchHandler() {
        binding.swenableinterest.setOnCheckedChangeListener{ view, isChecked ->
            if (isChecked) {
                if(currentCustomer!!.id == 0L){
                    helper.animate(binding.edtxtpartyfname)
                    helper.ShowAppToast(R.string.party_mandatory, ToastType.Info, this.activity)
                    // Unchecking here calls this listener again with isChecked false, which does
                    // nothing while selectedIob is null.
                    binding.swenableinterest.isChecked = false
                    return@setOnCheckedChangeListener
                }

                val bisd = BalanceInterestSettingsDialog()
                bisd.show(
                    childFragmentManager,
                    "BISD"
                )
                bisd.isCancelable = false
                bisd.setOnDailogListener{
                    if (it != null) {
                        selectedIob = it;
                        binding.iobdata.text = dateTimeHelper.getIobString(it)
                    } else {
                        view.isChecked = false
                    }
                }
            } else {
                    if (selectedIob != null) {
                        viewModel.DeleteIobForLedgerEntry(selectedIob!!);
                    }
            }
        }

        // Marks the setting with customer_id -1 rather than deleting it, hides its summary and
        // brings the switch back.
        binding.delete.setOnClickListener{
            selectedIob?.customer_id = -1
            binding.swenableinterest.isVisible = true
            binding.iobdata.text = ""
            binding.iobdata.isVisible= false
            binding.delete.isVisible = false
        }
    }

    private fun attachTextWatcherToAmount() {

        binding.edtxtamount.addTextChangedListener(object :  TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // Every edit of the amount text refreshes the running-balance preview.
            override fun afterTextChanged(s: Editable?) {
                ShowRunningBalance(s.toString())
            }
        })
    }


    /**
     * Fills the form from the shared fields. In payment mode it forces today, credit and no
     * interest. Otherwise it copies the stored entry, shows any interest setting, and reveals a
     * history link when log records exist.
     */
    private fun loadEntryforEdit() {
        binding.edtxtpartyfname.text = currentCustomer.fullName
        binding.edtxtpartyfname.isEnabled = false

        if (isPaymentEntryMode) {
            entrytimeValue = System.currentTimeMillis()
            binding.edtxtpartyfname.setEnabled(false)
            binding.edEntryDate.setText(
                dateTimeHelper.GetFormattedDate(System.currentTimeMillis()))
            IsDebitTypeTrx = false
            selectedIob = null
            binding.swtrxtpe.isEnabled = false
        } else {
            if (selectedEntry != null) {
                binding.edEntryDate.setText(
                    dateTimeHelper.GetFormattedDate(
                        selectedEntry!!.entrydate
                    ))
                entrytimeValue = selectedEntry!!.entrydate
                // The amount is shown unsigned; the side comes from the entry type instead.
                binding.edtxtamount.setText(numberFormatHelper.getFormattedAmountWithoutSymbol(
                    abs(selectedEntry!!.amount)
                ))
                IsDebitTypeTrx = selectedEntry!!.type == 0
                binding.edtxtparticulars.setText(selectedEntry!!.particulars)
                binding.title.text = selectedEntry!!.particulars
                binding.entryCategoryChip.text = selectedCategory.name
            }

            if (selectedIob != null) {
                binding.iobdata.text = dateTimeHelper.getIobString(selectedIob!!)
                binding.swenableinterest.isVisible = false
                binding.delete.visibility = View.VISIBLE
            }

            // History is read for entity type 1 on the IO scheduler and handled on the main
            // thread; the link is shown only when records exist.
            this.ledgerDb.logEntryDao.getAllByEntityAndTypeId(selectedEntry!!.id, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe{
                    if(it.isNotEmpty()){
                        binding.viewHistory.setClickableSubtext(R.string.view_history,R.string.view_history) {
                            val ldd = LogViewDialog()
                            val bundle = Bundle()
                            bundle.putLong("entityid", selectedEntry!!.id)
                            bundle.putInt("entitytype", 1)
                            ldd.arguments = bundle
                            ldd.show(childFragmentManager, "LOGD")
                        }
                        binding.viewHistory.visibility = View.VISIBLE
                    }

                }
        }

        // Checking a radio button fires the side listener from addHandlers, which recomputes the
        // preview.
        if (IsDebitTypeTrx) {
            binding.debit.setChecked(true)
        } else {
            binding.credit.setChecked(true)
        }
        if(selectedEntry!= null) {
            // The base balance is taken from the entry's own customer_id, replacing any value
            // loaded earlier.
            originalCurrentBalanceAmount =
                this.ledgerDb.ledgerEntryDao.GetBalanceByCustomerID(selectedEntry!!.customer_id)
            LoadRunningBalance(originalCurrentBalanceAmount)
        }
    }

    /**
     * Zero and positive balances show green; only negative ones show red.
     */
    private fun LoadRunningBalance(amount: Float) {
        binding.txtCurrentBalance.text =
            numberFormatHelper.getFormattedAmountWithoutSymbol(amount)
        binding.txtCurrentBalance.setTextColor(
            helper.getColor(
                if (amount < 0) R.color.red else R.color.green
            )
        )
    }

    /**
     * Previews the party balance after this entry: balance plus amount for credit and minus amount
     * for debit. For example, with a balance of 500, a credit of 200 shows 700 and a debit of 200
     * shows 300. For an edited entry whose amount still equals the stored one, the stored balance
     * is shown unchanged. Empty text shows the stored balance.
     */
    private fun ShowRunningBalance(amountStr: String) {
        if (amountStr.isNotEmpty()) {
            try {
                var amountStr =
                    amountStr.replace(",", "").replace(",", "")
                val amount = numberFormatHelper.getFloatFromFormattedAmount(amountStr)
                if (selectedEntry != null) {
                    if (abs(selectedEntry!!.amount) == amount) LoadRunningBalance(
                        originalCurrentBalanceAmount
                    ) else {
                        LoadRunningBalance(
                            originalCurrentBalanceAmount + amount * (if (!IsDebitTypeTrx) 1 else -1)
                        )
                    }
                    return
                }
                LoadRunningBalance(
                    originalCurrentBalanceAmount + amount * (if (!IsDebitTypeTrx) 1 else -1)
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } else {
            LoadRunningBalance(originalCurrentBalanceAmount)
        }
    }

    /**
     * Inserts a category named with the cash string and uses the row id returned by insertCategory
     * as its id.
     */
    private fun createCashCategory(): AccountCategory {
        val dao = this.ledgerDb.customerAccoutsCategoryDao
        val accountcategory = AccountCategory()
        accountcategory.name = plAppContext.getString(R.string.cash)
        accountcategory.id = dao.insertCategory(accountcategory).blockingGet()
        accountcategory.name = plAppContext.getString(R.string.cash)
        return accountcategory
    }

    /**
     * A result containing "+" is added to the amount already typed; otherwise it replaces it. For
     * example, "+50" over an amount of 100 gives 150. If the text cannot be parsed, the amount is
     * left unchanged.
     */
    private fun setAmountFromCalculator(result: String) {
        try {
            var amt = result.replace(",", "").replace("+", "").toFloat()
            if (result.contains("+")) {
                amt += numberFormatHelper.getFloatFromFormattedAmount(binding.edtxtamount
                    .text.toString())
                binding.edtxtamount.setText(numberFormatHelper.getFormattedAmountWithoutSymbol(amt))
            } else {
                binding.edtxtamount.setText(
                    numberFormatHelper.getFormattedAmountWithoutSymbol(amt))
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Receives receipt payloads on the main thread; if the file bytes cannot be read, the payload
     * is still shown, just without a bitmap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SaveReceipt(sp: PlBitmapPayload) {
        val b = fileHelper.getFileBytesByType(sp.localPath, PLContentType.Receipts)
        if (b != null) {
            sp.bitmap = b
        }
        binding.receiptContainer.setReceipt(sp)
    }

    /**
     * Clears the shared selected entry and local selections, and unregisters from EventBus,
     * matching the registration in onCreateView.
     */
    override fun onDestroy() {
        appSettingsHelper.selectedEntry = null
        this.currentPaymentInfo = null
        selectedIob = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "ManageLedgerEntryActivi"
    }
}
