/*
 * Creates a new party (customer) or edits an existing one. It fills the form from the local ledger
 * database when a selectedCustomerId argument is present. Every click on the form goes through
 * handleEvents, which opens the contact, photo, category and custom-field pickers, and on save
 * validates the form before saveParty writes to the database inside ioThread. Contact and photo
 * results arrive as EventBus events in GetContact and SaveProfilePhoto, which set
 * profileImageBytes and profile_pic for saveParty to upload. The EventBus registration made in
 * onCreateView and the Rx subscriptions collected in disposables are both released in
 * onDestroyView.
 */
package os.pokledlite.customer

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.avatarfirst.avatargenlib.AvatarGenerator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.e8.common.PLConstants
import com.e8.common.enums.EntityType
import com.e8.common.enums.ImageCaptureType
import com.e8.common.enums.PLContentType
import com.e8.dtos.CustomFieldTargetType
import com.e8.dtos.event.CustomerBalanceSyncEvent
import com.e8.entities.dbEntities.AccountCategory
import com.e8.entities.dbEntities.CustomFieldComposite
import com.e8.entities.dbEntities.CustomFieldMetadata
import com.e8.entities.dbEntities.CustomFieldValues
import com.e8.entities.dbEntities.Customer
import com.e8.entities.dbEntities.CustomerCategory
import com.e8.entities.dbEntities.LedgerEntry
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import dialogs.BaseDialogFragment
import dialogs.ContactsDialog
import dialogs.CustomFieldDialog
import dialogs.CustomerCategoryDialog

import entity.PlBitmapPayload

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import ir.mirrajabi.rxcontacts.Contact
import ir.mirrajabi.rxcontacts.RxContacts

import java.util.Date
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import os.ioThread
import os.pokledlite.R
import os.pokledlite.databinding.ActivityPartydialogscreenBinding

class AddPartyDialog: BaseDialogFragment() {
    private lateinit var binding: ActivityPartydialogscreenBinding
    /**
     * Holds the loaded customer in edit mode, or a fresh Customer whose id of 0 makes saveParty
     * insert rather than update and makes addCustomFields treat the party as new.
     */
    private var selectedParty : Customer? = null
    /**
     * Must be non-null before saving. It comes from the database in edit mode or from
     * CustomerCategoryDialog, and the chip's close icon resets it to null.
     */
    private var customerCategory: CustomerCategory? = null
    /**
     * Generated once per dialog instance. It is the name saveParty uploads profile bytes under,
     * and GetContact stores it as profile_pic.
     */
    private val filename = UUID.randomUUID().toString()
    /**
     * Set by GetContact or SaveProfilePhoto; saveParty uploads it only when it is non-null.
     */
    private var profileImageBytes: ByteArray? = null
    /**
     * Disposed and cleared in onDestroyView so that late Rx callbacks do not reach a destroyed
     * binding.
     */
    var disposables : MutableList<Disposable> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ActivityPartydialogscreenBinding.inflate(layoutInflater)
        // Paired with unregister in onDestroyView, so the @Subscribe handlers below receive events
        // only while this view exists.
        EventBus.getDefault().register(this)

        val arg = arguments!!
        // A present selectedCustomerId switches the dialog to edit mode. The id is stored as a
        // string, so a non-numeric value makes toLong throw NumberFormatException.
        if (arg.containsKey(PLConstants.selectedCustomerId)){
            val id = arg.getString(PLConstants.selectedCustomerId)!!.toLong()
            // The customer row is read directly here, while its category loads on the IO scheduler
            // and fills the chip on the main thread when it arrives.
            selectedParty= ledgerDb.customerDao.getCustomer(id)
            ledgerDb.customerCategoryDao.getCategory(selectedParty!!.categoryid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    customerCategory = it
                    binding.partyCategoryChip.text = customerCategory!!.name
                }.let { disposables.add(it) }
            selectedParty?.let { party ->
                with(binding) {
                    edtxtpartyfname.setText(party.fullName)
                    edtxtAddress.setText(party.address)
                    edtxtphonenumber.setText(party.phone_number)
                    edtxtEmail.setText(party.email)
                    title.text = party.fullName
                    edtxtGst.setText(party.gstno)

                    // The stored opening balance is shown but disabled. saveParty creates an
                    // opening balance entry only when id is 0, so edit mode never writes it again.
                    val opBal = ledgerDb.customerDao.getOpAmount(party.id)
                    edopeningbal.setText(opBal.toString())
                    edopeningbal.isEnabled = false
                    debit.isChecked = true

                    // A stored picture is fetched by its profile_pic name. An empty response falls
                    // back to the initials avatar, and Glide shows the disabled-person drawable if
                    // decoding fails.
                    if(party.profile_pic != null) {
                        httpHelper.GetContent(
                            PLContentType.PartyImages,
                            party.profile_pic.toString()
                        ){ bytes ->
                            if(bytes!!.isEmpty())
                                loadInitials(party.fullName)
                            else {
                                Glide.with(plAppContext)
                                    .load(bytes)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .error(R.drawable.persondiabled)
                                    .into(preview)
                            }
                        }
                    } else
                        loadInitials(party.fullName)

                    // Importing from device contacts is offered only when adding a new party.
                    phonecontact.visibility = View.GONE
                }
            }
        } else  selectedParty = Customer()


            // These five views share one handler that branches on the clicked view's id.
            binding.phonecontact.setOnClickListener { handleEvents(it) }
            binding.takePicture.setOnClickListener { handleEvents(it) }
            binding.cancel.setOnClickListener { handleEvents(it) }
            binding.save.setOnClickListener { handleEvents(it) }
            binding.partyCategoryChip.setOnClickListener { handleEvents(it) }

            binding.opBal.setOnClickListener {
                // The help link comes from remote config under a fixed key; nothing opens when
                // that entry is missing or empty.
                val url = remoteConfigHelper.appUrls["47e5d625-987d-4fe0-86e3-1623fa394f99"]
                if(!url.isNullOrEmpty())
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }

            // Each click creates a new CustomFieldDialog and observer. The selected pairs are
            // reduced to their metadata (first), and addCustomFields rebuilds the rows from that
            // incoming list instead of from stored values.
            binding.partycF.onAddClick {
                val cfDialog = CustomFieldDialog()
                val args = Bundle().apply {
                    putInt("CustomFieldTargetType", CustomFieldTargetType.PARTY.type)
                    putInt("CustomFieldAddMode", 1)
                }
                cfDialog.arguments = args
                cfDialog.show(parentFragmentManager, "LD")
                cfDialog.selectedCFs
                    .observe(viewLifecycleOwner) {
                        addCustomFields(it.map { it.first })
                    }
            }
            // With no incoming list, addCustomFields chooses the rows from stored values or from
            // the defaults.
            addCustomFields()
            binding.partycF.provideDependencies(helper, dateTimeHelper, requireActivity())
            return binding.root
        }

    override fun onDestroyView() {
        // Cancels any pending category or contact loads before EventBus delivery stops.
        disposables.forEach { it.dispose() }
        disposables.clear()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Builds a circular 50-size avatar labelled with the party name. It is used when there is no
     * stored picture or the download came back empty.
     */
    private fun loadInitials(partyName: String) {
        val userIcon: Drawable = AvatarGenerator.AvatarBuilder(plAppContext)
            .setBackgroundColor(R.color.black)
            .setAvatarSize(50)
            .setTextSize(8)
            .toCircle()
            .setLabel(partyName).build()

        Glide.with(plAppContext)
            .load(userIcon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.preview)
    }

    /**
     * The if blocks are independent checks on v.id, so each clicked view triggers just its own
     * branch. The save branch returns early when a check fails.
     */
    fun handleEvents(v: View) {
        if(v.id == R.id.phonecontact) {
            // Contacts are read only after READ_CONTACTS is granted. A denial does nothing, and a
            // rationale prompt simply continues the request.
            Dexter.withContext(requireActivity().applicationContext)
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
                        // Only contacts with inVisibleGroup equal to 1 are kept; they are sorted
                        // with Contact.compareTo and loaded on IO. The list is then shown in
                        // ContactsDialog on the main thread.
                        RxContacts.fetch(activity!!.applicationContext)
                            .filter{ m -> m.inVisibleGroup == 1 }
                            .toSortedList(Contact::compareTo)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(){
                                val customerOnDeviceDialog = ContactsDialog()
                                customerOnDeviceDialog.setData(it)
                                customerOnDeviceDialog.show(parentFragmentManager,"COD")
                            }.let {
                                disposables.add(it)
                            }
                    }

                    override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {}

                    override fun onPermissionRationaleShouldBeShown(
                        permissionRequest: PermissionRequest,
                        permissionToken: PermissionToken
                    ) {
                        permissionToken.continuePermissionRequest()
                    }

                }).onSameThread().check()
        }

        if(v.id == R.id.takePicture){
            // Results tagged PARTYPROFILE are handled by SaveProfilePhoto, which ignores other
            // capture types.
            photoChooser.init(requireActivity(),
                ImageCaptureType.PARTYPROFILE)
        }

        if(v.id == R.id.partyCategoryChip){
            val dialog = CustomerCategoryDialog()
            val args = Bundle()
            args.putInt("mode", 1)
            dialog.arguments = args
            dialog.show(parentFragmentManager,"CD")
            // Each pick sets the category and adds a close icon. Tapping the icon clears the
            // category, restores the placeholder text and removes its own listener, so saving is
            // blocked again until a new category is picked.
            dialog.selectedCategory.observe(this) {
                customerCategory = it
                binding.partyCategoryChip.isCloseIconVisible = true
                binding.partyCategoryChip.setOnCloseIconClickListener { _ ->
                    customerCategory = null
                    binding.partyCategoryChip.isCloseIconVisible = false
                    binding.partyCategoryChip.setText(R.string.select_party_category)
                    binding.partyCategoryChip.setOnCloseIconClickListener(null)
                }
                binding.partyCategoryChip.text = customerCategory!!.name!!.trim()
            }
        }

        if(v.id == R.id.cancel){
            // Clears the customer held by appSettingsHelper before closing without saving.
            appSettingsHelper.ClearCustomer()
            dismiss()
        }

        // The checks run in this order: hide the keyboard, require a name, require a category,
        // then validate custom fields. The first failure animates the offending view, or leaves
        // the failure to the custom field view, and nothing is saved.
        if(v.id == R.id.save) {
            helper.HideSoftwareInputForView(binding.edtxtpartyfname)
            if (binding.edtxtpartyfname.text.isEmpty()) {
                helper.animate(binding.edtxtpartyfname)
                return
            }

            if (customerCategory == null) {
                helper.animate(binding.partyCategoryChip)
                return
            }
            if (!binding.partycF.validate()) return
            saveParty()
        }
    }

    /**
     * Chooses which custom field rows to show and runs the database reads inside ioThread. For a
     * new party (id 0), an incoming list of A and B gives two rows with empty values; with no
     * incoming list, each party-target field gets an empty row. For an existing party with stored
     * values and no incoming list, each stored value is paired with its definition from all
     * fields. Otherwise the party-target defaults are used, then a non-empty incoming list, and
     * last the fields marked adddefault.
     */
    private fun addCustomFields(incomingList: List<CustomFieldMetadata>? = null) {
        ioThread {
            val useIncoming = incomingList != null

            val allTargetCFs = ledgerDb.customFieldDao.all
            val allPartyCFs = ledgerDb.customFieldDao.getAllByPartyTarget()

            val finalComposites = mutableListOf<CustomFieldComposite>()

            // When selectedParty is null, the lookup uses id 0.
            val dbValues = ledgerDb.customFieldDao.getAllValueById(selectedParty?.id ?: 0L)
            if (selectedParty!=null && selectedParty!!.id == 0L) {
                if (useIncoming && !incomingList.isNullOrEmpty()) {
                    incomingList?.forEach { metadata ->
                        val emptyValue = CustomFieldValues().apply {
                            fieldkey = metadata.key
                            type = metadata.type
                        }
                        finalComposites.add(CustomFieldComposite(metadata, emptyValue))
                    }
                } else {
                    allPartyCFs.forEach { metadata ->
                        val emptyValue = CustomFieldValues().apply {
                            fieldkey = metadata.key
                            type = metadata.type
                        }
                        finalComposites.add(CustomFieldComposite(metadata, emptyValue))
                    }
                }
            } else if (dbValues.isNotEmpty() && !useIncoming){
                dbValues.forEach { value ->
                    val targetDef = allTargetCFs.first { it.key == value.fieldkey }
                    finalComposites.add(CustomFieldComposite(targetDef, value))
                }

            } else if (allPartyCFs.isNotEmpty() && !useIncoming) {
                allPartyCFs.forEach { metadata ->
                    val emptyValue = CustomFieldValues().apply {
                        fieldkey = metadata.key
                        type = metadata.type
                    }
                    finalComposites.add(CustomFieldComposite(metadata, emptyValue))
                }
            }
            else {
                if (useIncoming && !incomingList.isNullOrEmpty()) {
                    incomingList?.forEach { metadata ->
                        val emptyValue = CustomFieldValues().apply {
                            fieldkey = metadata.key
                            type = metadata.type
                        }
                        finalComposites.add(CustomFieldComposite(metadata, emptyValue))
                    }
                } else {
                    // This branch is reached when no stored values or party-target fields are
                    // used. Fields flagged adddefault get empty rows, and other fields are added
                    // only when an empty incoming list was passed; those reuse a stored value if
                    // one exists.
                    allTargetCFs.forEach { metadata ->
                        if (metadata.adddefault) {
                            val emptyValue = CustomFieldValues().apply {
                                fieldkey = metadata.key
                                type = metadata.type
                            }
                            finalComposites.add(CustomFieldComposite(metadata, emptyValue))
                        } else if (useIncoming) {
                            val existingValue = dbValues.find { it.fieldkey == metadata.key }
                                ?: CustomFieldValues().apply { fieldkey = metadata.key; type = metadata.type }
                            finalComposites.add(CustomFieldComposite(metadata, existingValue))
                        }
                    }
                }
            }

            // The form view is updated only on the UI thread.
            requireActivity().runOnUiThread {
                binding.partycF.setFields(finalComposites)
            }
        }
    }

    /**
     * The work runs only if billingHelper allows another customer. Form values are copied into
     * selectedParty first, then the IO block inserts or updates the row. A new party also gets an
     * opening balance ledger entry and an insert log; an existing party gets an update log with
     * its before and after JSON. Both paths then upload the image and replace the custom field
     * values. Any exception is logged and the dialog stays open.
     */
    private fun saveParty() {
        billingHelper.ShowDialogIfNotAllowed(parentFragmentManager, EntityType.CUSTOMER){
            selectedParty?.run {
                first_name = binding.edtxtpartyfname.text.toString()
                address = binding.edtxtAddress.text.toString()
                email = binding.edtxtEmail.text.toString()
                phone_number = binding.edtxtphonenumber.text.toString()
                categoryid = customerCategory!!.id
                gstno = binding.edtxtGst.text.toString()

                // Only the first save sets createdDate, so later edits keep the original date.
                if (selectedParty?.createdDate == null) createdDate = Date(System.currentTimeMillis())
                ioThread {
                    try {
                        // newId starts as the existing id, so the image upload below gets the
                        // right id in both the insert and update paths.
                        var newId = id
                        if(id == 0L) {
                            newId = ledgerDb.customerDao.insertCustomer(selectedParty!!)
                            // The generated id is written back before it is used for the photo
                            // sync and as parentId for custom field values.
                            selectedParty!!.id =newId
                            if (selectedParty?.profile_pic != null)
                                dataSyncHelper.RequestPartyProfilePhotoSync(selectedParty!!.id)

                            val accountName = "Opening Balance"

                            // An empty field becomes 0. Non-numeric text throws
                            // NumberFormatException, which the catch below turns into a logged
                            // abort.
                            val amt =
                                binding.edopeningbal.text.toString().ifEmpty { "0" }.toFloat()
                            // A checked credit button gives type 1, otherwise type 0; for example,
                            // credit with 500 entered books type 1 with amount 500.
                            val type = if (binding.credit.isChecked) 1 else 0

                            // Creates category 56 if it is missing, before the entry that refers
                            // to it is inserted.
                            ensureOpeningBalanceCategory(getString(R.string.op_balance))

                            // Opening balance entries are booked under the fixed account category 56
                            val opBal = LedgerEntry().apply {
                                accountid = 56
                                particulars = plAppContext.getString(R.string.op_balance)
                                this.type = type
                                this.amount = amt.toFloat()
                                entrydate = System.currentTimeMillis()
                                balance = 0.0f
                                metadata = "ob"
                                customer_id = newId
                                recordstatus = 0
                            }
                            val openingBalanceEntryId  = ledgerDb.ledgerEntryDao.insertLedgerEntry(opBal)
                            dataSyncHelper.SyncCurrentYearBalance( opBal.entrydate)
                            // The database-assigned id is copied onto the entry after the balance
                            // sync request.
                            opBal.id = openingBalanceEntryId
                            helper.addInsertLog(newId, 2)

                            if (appSettingsHelper.isSharedUser()){
                                // Only the copy sent to the cloud for shared users carries the
                                // party JSON in metadata; the inserted row already holds "ob".
                                opBal.metadata = selectedParty.let { gson.toJson(it) }
                                dataSyncHelper.syncCloudData(opBal, accountName, 0, 0, selectedParty!!.first_name!!, "")
                            }
                        } else{
                            // The old row is read before the update so that the log records both
                            // the before and the after JSON.
                            val oldParty = ledgerDb.customerDao.getCustomer(selectedParty!!.id)
                            ledgerDb.customerDao.updateCustomers(selectedParty!!)
                            helper.addUpdateLog(selectedParty!!.id, 2, gson.toJson(oldParty), gson.toJson(selectedParty!!))
                        }

                        // Uploads under filename, keyed by newId.
                        profileImageBytes?.let {
                            httpHelper.SaveContentToCloud(
                                it,
                                filename,
                                PLContentType.PartyImages,
                                newId.toString()
                            ){}
                        }

                        // Stored values are replaced wholesale: every row for this party is
                        // deleted, then each current form value is reinserted with the party id
                        // and the PARTY target.
                        ledgerDb.customFieldDao.deleteAllByParentId(selectedParty!!.id)
                        binding.partycF.getFieldValues().forEach { value ->
                            value.parentId = selectedParty!!.id
                            value.targetEntity = CustomFieldTargetType.PARTY.type
                            ledgerDb.customFieldDao.insertValue(value)
                        }

                    } catch (e: Exception) {
                        Log.e(TAG, "saveParty: ", e)
                        return@ioThread
                    }
                    // These steps run only when the block above completed.
                    helper.RefreshAllViews()
                    EventBus.getDefault().post(CustomerBalanceSyncEvent())
                    if(!appSettingsHelper.isSharedUser()) {
                        dataSyncHelper.RequestBackupSilent()
                    }
                    // The photo sync is requested on every successful save, and a newly inserted
                    // party with a picture also got one right after insert.
                    dataSyncHelper.RequestPartyProfilePhotoSync(selectedParty!!.id)
                    dismiss()
                }
            }
        }
    }

    /**
     * Blocks the calling thread on the lookup and inserts category 56 with the given name only
     * when the lookup returns null, so repeated saves do not add it twice.
     */
    private fun ensureOpeningBalanceCategory(name: String) {
        val existing = ledgerDb.customerAccoutsCategoryDao.getCategory(56L).blockingGet()
        if (existing == null) {
            ledgerDb.customerAccoutsCategoryDao.insertCategory(
                AccountCategory().apply {
                    id = 56L
                    this.name = name
                }
            )
        }
    }


    /**
     * Runs on the main thread when a Contact is posted. It fills in the contact's name, phone and
     * email, then decodes its thumbnail into the preview and profileImageBytes. A failure while
     * reading the thumbnail is caught and printed, and the text fields stay filled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun GetContact(contact: Contact) {
        val phnnumber = contact.phoneNumbers.toTypedArray<String>()
        val emails = contact.emails.toTypedArray<String>()

        binding.edtxtpartyfname.setText(contact.displayName)

        // Two or more numbers open a chooser, one number is set directly, and none clears the
        // field; emails below follow the same rule.
        if(phnnumber.size > 1)
            helper.showDialogforList(activity, plAppContext.getString(R.string.phone_number), phnnumber){
                binding.edtxtphonenumber.setText(it)
            }
        else{
            binding.edtxtphonenumber.setText(if(phnnumber.isEmpty()) "" else phnnumber[0])
        }

        if(emails.size > 1)
            helper.showDialogforList(activity, plAppContext.getString(R.string.ui_email_hint), emails){
                binding.edtxtEmail.setText(it)
            }
        else{
            binding.edtxtEmail.setText(if(emails.isEmpty()) "" else emails[0])
        }

        try {
            val assetFileDescriptor =
                requireActivity().contentResolver.openAssetFileDescriptor(contact.thumbnail, "r")
            val fileDescriptor = assetFileDescriptor!!.fileDescriptor
            if (fileDescriptor != null) {
                // use closes the asset descriptor once decoding is done.
                val image = assetFileDescriptor.use {
                    BitmapFactory.decodeFileDescriptor(fileDescriptor, null, null)
                }
                // If decoding returns null, the !! throws and the catch below handles it.
                profileImageBytes = imageHelper.BitMapToByteArray(image!!)
                Glide.with(this)
                        .asBitmap()
                        .load(image)
                        .into(binding.preview)
                if(selectedParty != null)
                    // Pointing profile_pic at the generated filename matches the name saveParty
                    // uploads profileImageBytes under.
                    selectedParty!!.profile_pic =filename
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SaveProfilePhoto(plBitmapPayload: PlBitmapPayload){
        // Other capture types are ignored. Here profile_pic is set to the local path, not to
        // filename.
        if(plBitmapPayload.imageCaptureType == ImageCaptureType.PARTYPROFILE) {
            if(selectedParty != null)
                selectedParty!!.profile_pic  =plBitmapPayload.localPath

            val file = fileHelper.GetPartyProfilePic(plBitmapPayload.localPath)
            profileImageBytes =
                fileHelper.getFileBytesByType(plBitmapPayload.localPath, PLContentType.PartyImages)

            Glide.with(plAppContext)
                .load(file)
                .error(R.drawable.persondiabled)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .into(binding.preview)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SaveCustomer(customerCategory: CustomerCategory){
       // Only selectedParty's categoryid changes; the chip and customerCategory stay as they are,
       // and saveParty sets categoryid from customerCategory.
       selectedParty?.categoryid= customerCategory.id
    }

    companion object {
        private const val TAG = "ManagePartyActivity"
    }
}
