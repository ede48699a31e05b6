/*
 * Shows a dialog that creates a new business, or shows an existing one read-only until the Edit
 * button unlocks it for changes. onCreateView reads the mode, the onboarding flag and a JSON
 * business from the arguments, then picks the business id: the device id during onboarding, a
 * random UUID for any other new business, or the resolved database id of the selected one. It
 * fills the form and wires the click handlers. The three format pickers fill selectedCurrency,
 * selectedDateFormat and selectedCurrencyFormat, which Validate requires and SaveAccount copies
 * into the settings and a PLBusinessPayload. For a new business, SaveAccount first builds and
 * seeds a Room database named after the id; both paths then post the payload, and a successful
 * reply updates preferences, sends events, starts syncing and dismisses the dialog.
 */
package os.pokledlite

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calledor.pl.uiwidgets.progress.ModalDialogType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.e8.common.PLConstants
import com.e8.common.enums.AccountOperationTypeEnum
import com.e8.common.enums.ImageCaptureType
import com.e8.common.enums.OnboardingMode
import com.e8.common.enums.PLContentType
import com.e8.common.enums.PLFormatDialogType
import com.e8.common.enums.ToastType
import com.e8.data.LedgerDb
import com.e8.dtos.CustomFieldTargetType
import com.e8.dtos.business.BusinessAddress
import com.e8.dtos.business.BusinessData
import com.e8.dtos.business.ContactDetails
import com.e8.dtos.business.PLBusinessPayload
import com.e8.dtos.event.DataRefreshEvent
import com.e8.dtos.event.OnboardingEvent
import com.e8.entities.dbEntities.CustomFieldComposite
import com.e8.entities.dbEntities.CustomFieldMetadata
import com.e8.entities.dbEntities.CustomFieldValues
import com.e8.entities.dbEntities.PlAppSettings
import com.google.gson.reflect.TypeToken
import data.IActivityCallBack
import dialogs.BaseDialogFragment
import dialogs.CustomFieldDialog
import dialogs.DateCurrencySettingsDialog
import entity.PlBitmapPayload
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import models.PLSettings
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import os.Util
import os.ioThread
import os.pokledlite.account.AccountRefreshEvent
import os.pokledlite.databinding.AccountsettingsDialogBinding
import java.util.UUID

class AddBusinessDialog : BaseDialogFragment() {


    companion object {
        /**
         * Log tag used by the account cache and the new-database callbacks below.
         */
        private const val TAG = "AccountSetupActivity"
    }


    /**
     * Disposed in onDestroy, next to closing newDatabase.
     */
    private val compositeDisposable = CompositeDisposable()


    /**
     * When true, format picks are saved to app settings at once, the device id becomes the
     * business id, and a successful save writes the onboarding preferences and posts an
     * OnboardingEvent instead of an AccountRefreshEvent.
     */
    private var isOnboarding: Boolean = false
    /**
     * Read from the "mode" argument; the Edit button later switches VIEW to EDIT, and SaveAccount
     * treats EDIT as an update and any other value as a new business with a new database.
     */
    var accountOperationType: AccountOperationTypeEnum? = null
    /**
     * Null unless the arguments carry a JSON business under "ACCOUNTID".
     */
    private var selectedBusiness: PLBusinessPayload? = null
    /**
     * Built only by createDB when a new business is saved; closed in onDestroy.
     */
    private var newDatabase: LedgerDb? = null
    /**
     * Appended to from a background thread by CacheLocalAccountData.
     */
    private var allBusiness: MutableList<PLBusinessPayload>? = mutableListOf()
    /**
     * Assigned only in the ADD and VIEW branches of onCreateView; the logo, delete and save paths
     * read it, and any read before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var accountUUID: String
    /**
     * These three stay null until a picker returns or setAccountData loads them; Validate rejects
     * the form while any of them is empty.
     */
    private var selectedCurrency: String? = null
    private var selectedDateFormat: String? = null
    private var selectedCurrencyFormat: String? = null
    /**
     * True only when the viewed business is the one whose database is currently resolved; it makes
     * picks save to app settings immediately, and it lets an edit update the stored settings.
     */
    private var isCurrentBusiness = false
    var settings: PLSettings? = null

    lateinit var binding: AccountsettingsDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is discarded; the dialog returns the binding root instead.
        super.onCreateView(inflater, container, savedInstanceState)

        val args = this@AddBusinessDialog.arguments
        // Inflated with the fragment's own inflater and no parent.
        binding = AccountsettingsDialogBinding.inflate(layoutInflater)

        args?.let {
            isOnboarding = it.getBoolean("ONBOARDING_MODE", false)
            // A missing "mode" leaves the type null and falls to the else branch; a name outside
            // the enum makes valueOf throw IllegalArgumentException.
            accountOperationType = it.getString("mode")?.let { mode -> AccountOperationTypeEnum.valueOf(mode) }
            // Gson returns null for a null JSON string, so a missing "ACCOUNTID" leaves
            // selectedBusiness null.
            selectedBusiness = gson.fromJson(it.getString("ACCOUNTID"), PLBusinessPayload::class.java)
        }

        // Only during onboarding does remote config decide whether the custom field panel is
        // shown; otherwise the layout's own visibility is kept.
        if(isOnboarding) {
            binding.businesscF.visibility =
                if (remoteConfigHelper.customFieldForBusinessEnabled) View.VISIBLE else View.GONE
        }

        this.settings = appSettingsHelper.appSettings

        // This happens before setAccountData and addCustomFields hand field lists to the panel.
        binding.businesscF.provideDependencies(helper, dateTimeHelper, requireActivity())


        when(accountOperationType) {
            AccountOperationTypeEnum.ADD -> {

                ShowAccountSection(accountOperationType!!)

                // The first business created during onboarding therefore uses the device id, so
                // its database file is "<device id>.db", and setLogo maps that id to the "default"
                // image.
                accountUUID = if (isOnboarding)
                    deviceMetadataHelper.GetDeviceId()
                else
                    UUID.randomUUID().toString()


                binding.createdDate.text = dateTimeHelper.GetFormattedDate(System.currentTimeMillis())
                // A new business has no database file yet, so the size and date panels are hidden
                // and today's date is shown as the creation date.
                binding.dbPanel.visibility = View.GONE
                binding.datePanel.visibility = View.GONE
                binding.edit.visibility = View.GONE
            }
            AccountOperationTypeEnum.VIEW -> {
                if (selectedBusiness != null) {
                    // The business id is mapped to its database id, which also names the database
                    // file looked up below.
                    accountUUID = appSettingsHelper.getResolvedDbId(selectedBusiness!!.id)
                    setAccountData(selectedBusiness!!)
                    binding.createdDate.text = dateTimeHelper.GetFormattedDate(selectedBusiness!!.createdDate)
                    // The custom field panel is read-only in view mode and hidden when the
                    // business has no stored custom fields.
                    binding.businesscF.setReadOnly(true)

                    val customFieldData = selectedBusiness!!.customFieldData
                    binding.businesscF.visibility =
                        if (customFieldData.isNullOrEmpty()) View.GONE else View.VISIBLE
                }

                // Delete is offered only for a business other than the current one; the current
                // one is flagged instead, which changes how format picks and edits are saved.
                if (appSettingsHelper.getResolvedDbId() != accountUUID) {
                    binding.delete.visibility = View.VISIBLE
                } else {
                    isCurrentBusiness = true
                }

                // Every input starts disabled in view mode; the Edit handler turns them back on.
                binding.edbusinessName.isEnabled = false
                binding.edbusinessAddress.isEnabled = false
                binding.edbusinessPhone.isEnabled = false
                binding.edtxtEmail.isEnabled = false
                binding.edtxtGst.isEnabled = false
                binding.currencySymbol.isEnabled = false
                binding.dateFormat.isEnabled = false
                binding.amountFormat.isEnabled = false
                binding.saveAccount.isEnabled = false

                binding.saveAccount.visibility = View.GONE

                val dbFiles = fileHelper.GetAllDBFilesWithSizes()
                // For example, an accountUUID of "abc" looks up "abc.db"; if that file is missing
                // from the map, the label keeps its layout text.
                val key = "$accountUUID.db"
                val dbSize = dbFiles[key]
                if (dbSize != null)
                    binding.dbSize.text = dbSize

            }
            else -> {
                //NA
            }
        }

        // Handlers are wired before the EventBus registration so the logo click and the logo event
        // both work against the same accountUUID.
        setClickHandlers()

        // Needed for SaveBusinessLogo to receive PlBitmapPayload events; it is balanced by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)

        CacheLocalAccountData()

        addCustomFields()

        return binding.root

    }


    /**
     * Reads the raw JSON stored under ACCOUNTSETTINGKEY in the current ledger database on the io
     * scheduler, parses it into a business list and appends it to allBusiness. There is no
     * observeOn, so the success callback also runs on the io thread. A null stored value parses to
     * null, which RxJava 2 rejects as an emission, so that case ends in the error callback, which
     * only logs.
     */
    private fun CacheLocalAccountData() {
        val accountDbObserver = Observable.fromCallable<List<PLBusinessPayload>> {
            val accounts =
                ledgerDb.appSettingsDao.getSettingRawByKey(PLConstants.ACCOUNTSETTINGKEY)
            val type = object : TypeToken<List<PLBusinessPayload>>() {
            }.type
            gson.fromJson(accounts, type)
        }.subscribeOn(Schedulers.io())

        accountDbObserver.subscribe(
            { res ->
                allBusiness!!.addAll(res)
            }
        ) { throwable -> Log.d(TAG, "CacheLocalAccountData: ") }
    }






    //to provide a holistic field value instance for every custom field, as the input cf could be a subset
    private fun addCustomFields(incomingList: List<CustomFieldMetadata>? = null) {

        // The work runs off the main thread because it may query the custom field table. The
        // result depends on four cases. With a selected business and no incoming list, each saved
        // value is paired with its metadata; first throws NoSuchElementException if a saved key
        // has no stored metadata. With an incoming list [A, C] and a saved value for A only, A
        // keeps its saved value and C gets a new empty value. With neither a business nor an
        // incoming list, an empty list is sent to the panel.
        ioThread {

            //to decide if we are concatenating or not
            val isConcatenate = incomingList != null

            //if incoming list isnt present, load all stored custom fields
            val availableCustomFields = incomingList ?: ledgerDb.customFieldDao.all

            // Built on the worker thread and handed to the panel only once it is complete.
            val incomingMappedList: MutableList<CustomFieldComposite> = mutableListOf()

            //mapping fn for reuse in both cases
            val mapping = { cf: CustomFieldMetadata, cfv: CustomFieldValues? ->
                CustomFieldComposite(cf, cfv ?: CustomFieldValues().apply {
                    fieldkey = cf.key
                    type = cf.type
                })
            }

            //values already saved for the selected business, if any
            val savedCfs = selectedBusiness?.customFieldData?.map{ it.values } ?: listOf()


            //for a draft account, there is no mapping stored previously, so it will be below behavior
            if(selectedBusiness != null) {
                if (isConcatenate)
                    // find returns the first saved value whose fieldkey equals the metadata key,
                    // or null, which the mapping turns into a blank value.
                    availableCustomFields.forEach { incomingMappedList.add( mapping(it, savedCfs.find { savedCf -> it.key == savedCf.fieldkey}) ) }
                else
                //better readability with forEach than map
                    savedCfs.forEach { incomingMappedList.add( mapping(availableCustomFields.first { cf -> cf.key == it.fieldkey}, it) ) }

            }else{
                if (isConcatenate)
                    // savedCfs is always empty here because there is no selected business, so
                    // every incoming field gets a blank value.
                    availableCustomFields.forEach { incomingMappedList.add( mapping(it, savedCfs.find { savedCf -> it.key == savedCf.fieldkey}) ) }
            }


            // The panel must be updated on the main thread; requireActivity throws if the fragment
            // has been detached by the time the query finishes.
            requireActivity().runOnUiThread { binding.businesscF.setFields(incomingMappedList) }
        }
    }




    private fun setClickHandlers() {
        //region logo
        binding.companyLogo.setOnClickListener {
            // The business id is set before init, and the capture is typed as BUSINESSPROFILE.
            photoChooser.setAccountId(accountUUID)
            photoChooser.init(requireActivity(), ImageCaptureType.BUSINESSPROFILE)
        }
        //endregion
        //region currency
        binding.currencySymbol.setOnClickListener { view ->
            Log.d("TAG", "settings: ")
            // A new picker is created on every click. Its result is observed with the activity as
            // lifecycle owner, while the date and amount pickers use viewLifecycleOwner.
            val currencyDialog = DateCurrencySettingsDialog()
            currencyDialog.setType(PLFormatDialogType.Symbol)
            currencyDialog.onSelected.observe(requireActivity(), Observer<String> { newValue ->
                val parts = newValue.split("~".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // The picked value is split on "~" and the second part is trimmed, so "Dollar ~ $"
                // gives "$". A value with no "~" makes parts[1] throw.
                val selectedCurrencyFromDialog = parts[1].trim{ it <= ' ' }
                binding.currencySymbol.text = plAppContext.getString(R.string.format_sym,selectedCurrencyFromDialog)
                // During onboarding or for the current business, the choice is saved to the app
                // settings right away, not on Save, so it sticks even if the dialog is closed
                // without saving.
                if (isOnboarding || isCurrentBusiness) {
                    val settings = appSettingsHelper.appSettings
                    settings?.CURRENCYSYMBOL = selectedCurrencyFromDialog
                    appSettingsHelper.SaveSettings()
                }
                // The picked value is kept for Validate and SaveAccount in every mode, not just
                // the immediate-save modes.
                selectedCurrency = selectedCurrencyFromDialog

            })
            currencyDialog.show(parentFragmentManager,"DSD")

        }
        //endregion
        //region date
        binding.dateFormat.setOnClickListener { OnClick@
            Log.d("TAG", "settings: ")
            val newDialog: DateCurrencySettingsDialog = DateCurrencySettingsDialog()
            newDialog.setType(PLFormatDialogType.Date)
            // Only the first space-separated token is kept, so "dd-MM-yyyy (sample)" gives
            // "dd-MM-yyyy".
            newDialog.onSelected.observe(viewLifecycleOwner) { value ->
                val parts = value.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val selectedDateFormatFromDialog = parts[0]

                binding.dateFormat.text = plAppContext.getString(R.string.format_date,selectedDateFormatFromDialog)

                selectedDateFormat = selectedDateFormatFromDialog
                // As with the currency, the date format is written to app settings right away only
                // during onboarding or for the current business.
                if (isOnboarding || isCurrentBusiness) {
                    val settings = appSettingsHelper!!.appSettings
                    if (settings != null) {
                        settings.SETTINGS_ID_DATEFORMAT = selectedDateFormatFromDialog
                    }
                    appSettingsHelper!!.SaveSettings()
                }
            }

            newDialog.show(parentFragmentManager, "DSD")
        }
        //endregion
        //region amount
        binding.amountFormat.setOnClickListener {
            val newDialog = DateCurrencySettingsDialog()
            newDialog.setType(PLFormatDialogType.Currency)
            newDialog.onSelected.observe(viewLifecycleOwner) { value ->
                val parts = value.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // As with the date, only the first space-separated token of the picked value is
                // kept.
                val selectedCurrencyFormatFromDialog = parts[0]
                binding.amountFormat.text = plAppContext.getString(R.string.format_curr,selectedCurrencyFormatFromDialog)

                selectedCurrencyFormat = selectedCurrencyFormatFromDialog
                if (isOnboarding || isCurrentBusiness) {
                    val settings = appSettingsHelper!!.appSettings
                    if (settings != null) {
                        settings.SETTINGS_ID_CURRENCYFORMAT = selectedCurrencyFormatFromDialog
                    }
                    appSettingsHelper!!.SaveSettings()
                    // After saving, the number formats are rebuilt from the new setting and a
                    // DataRefreshEvent is sent; the currency and date pickers do neither.
                    numberFormatHelper.initFormats()
                    DataRefreshEvent.SendEvent()
                }
            }
            newDialog.show(parentFragmentManager, "DSD")
        }
        //endregion
        binding.close.setOnClickListener { this.dismiss() }
        binding.saveAccount.setOnClickListener {
            // A failed check animates the offending field and saves nothing.
            if (Validate())
                SaveAccount()

        }

        //region custom fields business
        binding.businesscF.onAddClick {

            //open dialog
            val cfDialog = CustomFieldDialog()

            //pre binding
            val bundle = Bundle()
            bundle.putBoolean("ONBOARDING_MODE", isOnboarding)
            bundle.putInt("CustomFieldTargetType", CustomFieldTargetType.BUSINESS.type)
            bundle.putInt("CustomFieldAddMode", 1)
            // The dialog is opened for business fields in add mode 1. The pairs it returns are
            // reduced to their metadata and merged through the concatenating path of
            // addCustomFields, which keeps any values already saved.
            cfDialog.arguments = bundle

            //show
            cfDialog.show(requireActivity().supportFragmentManager, "LD")

            //process after completion
            cfDialog.selectedCFs.observe(viewLifecycleOwner) { value ->
                addCustomFields(value.map { it.first })
            }
        }

        // Unlocks every input and the Save button. The custom field panel is shown even when the
        // business has no stored fields, so new ones can be added.
        binding.edit.setOnClickListener {
            binding.edbusinessName.isEnabled = true
            binding.edbusinessAddress.isEnabled = true
            binding.edbusinessPhone.isEnabled = true
            binding.edtxtEmail.isEnabled = true
            binding.edtxtGst.isEnabled = true
            binding.currencySymbol.isEnabled = true
            binding.dateFormat.isEnabled = true
            binding.amountFormat.isEnabled = true
            binding.saveAccount.isEnabled = true
            binding.saveAccount.visibility = View.VISIBLE

            binding.businesscF.visibility = View.VISIBLE
            binding.businesscF.setEnabled(true)
            binding.businesscF.setReadOnly(false)

            // Switching to EDIT sends the next Save down the update path instead of creating a new
            // database.
            accountOperationType = AccountOperationTypeEnum.EDIT

        }

        binding.delete.setOnClickListener {
            //ask for confirmation before deleting the business
            modalDialogManager.display(resources, parentFragmentManager, ModalDialogType.DeleteAccount,
                {
                    // This runs only on the confirm action; the cancel action is empty. On success
                    // a DELETE refresh event is sent and the dialog closes; on failure the dialog
                    // stays open and shows nothing.
                    httpHelper.DeleteBusiness(accountUUID){ isDeleted: Boolean ->
                        if (isDeleted) {
                            AccountRefreshEvent.SendEvent(AccountOperationTypeEnum.DELETE)
                            this.dismiss()
                        }
                    }
                }, {})

        }

    }


    //region Validation
    private fun Validate(): Boolean {

        // The keyboard is hidden first. The checks then run in a fixed order: name, currency, date
        // format, amount format, then the custom fields. The first failure animates that input and
        // returns false. TextUtils.isEmpty treats null as empty, so untouched pickers fail.
        helper!!.HideSoftwareInputForView(binding.edbusinessName)
        if (TextUtils.isEmpty(binding.edbusinessName.text)) {
            helper!!.animate(binding.edbusinessName)
            return false
        }
        if (TextUtils.isEmpty(selectedCurrency)) {
            helper!!.animate(binding.currencySymbol)
            return false
        }
        if (TextUtils.isEmpty(selectedDateFormat)) {
            helper!!.animate(binding.dateFormat)
            return false
        }
        if (TextUtils.isEmpty(selectedCurrencyFormat)) {
            helper!!.animate(binding.amountFormat)
            return false
        }

        //custom field validation
        if(!binding.businesscF.validate()) return false

        return true
    }


    //endregion
    private fun SaveAccount() {
        // All five text fields are read as plain strings; empty inputs become empty strings rather
        // than null.
        val name = binding.edbusinessName.text.toString()
        val address = binding.edbusinessAddress.text.toString()
        val email = binding.edtxtEmail.text.toString()
        val phone = binding.edbusinessPhone.text.toString()
        val gst = binding.edtxtGst.text.toString()

        // In the EDIT path, settings is non-null only for the current business. For any other
        // business the ?. assignments do nothing, but SaveSettings still runs.
        if (accountOperationType == AccountOperationTypeEnum.EDIT) {
            //save settings
            val settings = if (isCurrentBusiness) appSettingsHelper.settings else null

            settings?.CURRENCYSYMBOL = selectedCurrency.toString()
            settings?.SETTINGS_ID_DATEFORMAT = selectedDateFormat
            settings?.SETTINGS_ID_CURRENCYFORMAT = selectedCurrencyFormat
            settings?.TNCACCEPTED = true
            // When it is the current business, the edited business becomes the database id in the
            // stored settings.
            settings?.databaseId = accountUUID

            appSettingsHelper.SaveSettings()

            //create account object
            val businessPayload = PLBusinessPayload(name, accountUUID).apply {
                // The edit payload carries no createdDate, unlike the new-business payload below,
                // which stamps the current time.
                val details = ContactDetails()
                details.secondaryPhone = phone
                details.email = email
                contactDetails = details
                currencySymbol = selectedCurrency
                dateFormat = selectedDateFormat
                currencyFormat = selectedCurrencyFormat
                businessData = BusinessData(gst)
                this.address = BusinessAddress(address)
                this.customFieldData = binding.businesscF.fields
            }

            //save in the service
            PostBusinessToService(businessPayload)


        }
        else {

            //create the settings obj
            val settings = appSettingsHelper.createNewAccountSettings(accountUUID)
            // Validate has already ensured the currency is non-empty, so toString yields the
            // symbol itself.
            settings.CURRENCYSYMBOL = selectedCurrency.toString()
            settings.SETTINGS_ID_DATEFORMAT = selectedDateFormat
            settings.SETTINGS_ID_CURRENCYFORMAT = selectedCurrencyFormat

            // The database is created and seeded before the service call, so its file exists even
            // if the post later fails.
            createDB(accountUUID, settings)

            //create account object
            val businessPayload = PLBusinessPayload(name, accountUUID).apply {
                createdDate = System.currentTimeMillis()
                val details = ContactDetails()
                details.secondaryPhone = phone
                details.email = email
                contactDetails = details
                currencySymbol = selectedCurrency
                dateFormat = selectedDateFormat
                currencyFormat = selectedCurrencyFormat
                businessData = BusinessData(gst)
                this.address = BusinessAddress(address)
                this.customFieldData = binding.businesscF.fields
            }

            //save in the service
            PostBusinessToService(businessPayload)


        }
    }

    private fun createDB(dbName: String, settings: PLSettings?) {
        helper.LogEventToCrashlytics("CreateBusiness")
        // Opens "<id>.db". Main-thread queries are allowed because the seeding inserts below run
        // synchronously on the calling thread. TRUNCATE journal mode keeps a rollback journal
        // instead of write-ahead log files.
        newDatabase = Room.databaseBuilder(
            plAppContext,
            LedgerDb::class.java,
            "$dbName.db"
        ).allowMainThreadQueries().setJournalMode(RoomDatabase.JournalMode.TRUNCATE).addCallback(
            object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    // Room opens the file lazily, so onCreate runs on the first real access,
                    // during the seeding below. Triggers are added only when the file is first
                    // created, not on later opens.
                    helper!!.createTriggers(db)
                    Log.d(TAG, "new db create: " + db.path)
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    super.onOpen(db)
                    Log.d(TAG, "new db open: " + db.path)
                }
            }
        ).build()

        //setup the new db with minimum data
        if (newDatabase != null) {
            //language
            val language = sharedPreferences.getString("APP_LANGUAGE_VALUE", "en")
            // Lookup data is seeded in the saved app language, or "en" when none is stored.
            if (language != null)
                Util.CreateLookUpData(plAppContext, newDatabase!!, language)

            //create the settings object
            val appSettings = PlAppSettings()
            // The settings row uses the same fixed key and id as the app settings row of any
            // ledger, with the settings serialized as JSON.
            appSettings.keyid = PLConstants.APPSETTINGKEY
            appSettings.id = PLConstants.APPSETTINGID.toLong()
            appSettings.value = gson.toJson(settings)

            newDatabase!!.appSettingsDao.insertSetting(appSettings)

            //create the filter settings
            val filterSettings = appSettingsHelper.createDefaultFilterSettings()

            // A second fixed row holds default filter settings, so the new ledger starts with both
            // rows present.
            val appSettingsFilterDB = PlAppSettings()
            appSettingsFilterDB.keyid = PLConstants.FILTERSETTINGKEY
            appSettingsFilterDB.id = PLConstants.FILTERSETTINGID.toLong()
            appSettingsFilterDB.value = gson.toJson(filterSettings)

            newDatabase!!.appSettingsDao.insertSetting(appSettingsFilterDB)
        }
    }


    private fun PostBusinessToService(plBusinessPayload: PLBusinessPayload) {

        // On error a toast is shown and the dialog stays open for a retry.
        this.httpHelper.SaveBusiness(plBusinessPayload, object : IActivityCallBack<String> {

            override fun Error(throwable: Throwable) {
                helper.ShowAppToast(
                    this@AddBusinessDialog.getString(R.string.op_error),
                    ToastType.Error,
                    activity
                )
            }

            override fun Complete(data: String?) {

                // A null reply is ignored, leaving the dialog open with no message.
                if (data == null)
                    return

                // The onboarding preferences make the new business current under its id and name,
                // stamp the backup time and mark onboarding done; OnboardingEvent then asks for an
                // exit.
                if (isOnboarding) {
                    sharedPreferences?.edit()
                        ?.putString("CURRENTDBNAME", plBusinessPayload.id)
                        ?.putLong("lastbackupdate", System.currentTimeMillis())
                        ?.putBoolean("onboarded", true)
                        ?.putString("CURRENTBUSINESSNAME", plBusinessPayload.name)
                        ?.apply()

                    EventBus.getDefault().post(OnboardingEvent("exit",OnboardingMode.none))
                }else {

                    // Only the current business's stored name is refreshed; AccountRefreshEvent
                    // carries ADD or EDIT so listeners can tell a creation from an update.
                    if (isCurrentBusiness) {
                        sharedPreferences?.edit()
                            ?.putString("CURRENTBUSINESSNAME", plBusinessPayload.name)
                            ?.apply()
                    }

                    AccountRefreshEvent.SendEvent(accountOperationType)
                }

                //start the account data sync
                dataSyncHelper.RequestPostAccountDataBackup(data)
                dataSyncHelper.RequestAccountImageSync(data)

                // Both sync requests use the string returned by the service before the dialog
                // closes.
                dismiss()
            }
        })
    }


    /**
     * Undoes the EventBus registration made in onCreateView.
     */
    override fun onDestroy() {

        //unreg
        EventBus.getDefault().unregister(this)


        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }

        // The null check covers dialogs that never created a database, such as view or edit.
        newDatabase?.close()

        super.onDestroy()
    }


    private fun setAccountData(selectedBusiness: PLBusinessPayload) {

        //region basic fields
        binding.edbusinessName.setText(selectedBusiness.name)
        // The address is shown as one string through GetFullAddress; null address, contact or
        // business data leaves that field empty.
        binding.edbusinessAddress.setText(selectedBusiness.address?.GetFullAddress())
        binding.edbusinessPhone.setText(selectedBusiness.contactDetails?.secondaryPhone)
        binding.edtxtEmail.setText(selectedBusiness.contactDetails?.email)
        binding.edtxtGst.setText(selectedBusiness.businessData?.gst)
        //endregion

        //region custom fields
        selectedBusiness.customFieldData?.let { binding.businesscF.setFields(it) }
        //endregion

        //region format
        selectedCurrency = selectedBusiness.currencySymbol
        // These values feed Validate, so an existing business with all three stored can be saved
        // without opening the pickers.
        selectedDateFormat = selectedBusiness.dateFormat
        selectedCurrencyFormat = selectedBusiness.currencyFormat

        // Each label is filled only when its value is present; otherwise the layout text stays.
        if (selectedCurrency != null) {
            binding.currencySymbol.text = String.format(
                plAppContext.getString(R.string.format_sym),
                selectedCurrency
            )
        }
        if (selectedDateFormat != null) {
            binding.dateFormat.text = String.format(
                plAppContext.getString(R.string.format_date),
                selectedDateFormat
            )
        }
        if (selectedCurrencyFormat != null) {
            binding.amountFormat.text = String.format(
                plAppContext.getString(R.string.format_curr),
                selectedCurrencyFormat
            )
        }
        //endregion

        //region logo
        setLogo(binding.companyLogo, selectedBusiness.id)
        //endregion
    }


    private fun setLogo(logo: ImageView, uuid: String?) {

        // The device id maps to the "default" image name, matching the id given to the onboarding
        // business. For example, a business created during onboarding loads "default", and any
        // other business loads the image stored under its own id.
        val image = fileHelper.getFileBytesByType(
            if (uuid == deviceMetadataHelper.GetDeviceId()) "default" else uuid,
            PLContentType.AccountImages
        )

        if (image != null) {
            // Stored bytes are drawn fit-center with 24-pixel rounded corners; without an image,
            // the business drawable is drawn center-inside with the same corners.
            Glide.with(plAppContext).load(image).diskCacheStrategy(DiskCacheStrategy.DATA).fitCenter().apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        24
                    )
                )
            ).into(logo)
        }else{
            Glide.with(plAppContext).load(R.drawable.menu_business).apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        24
                    )
                )
            ).centerInside().into(logo)

        }
    }


    /**
     * ADD sets the picker prompts and the "add business" header; the amount label keeps its layout
     * text. EDIT keeps the existing labels unless their values are empty, and builds the header
     * from the edit label and the current name.
     */
    private fun ShowAccountSection(accountOperationType: AccountOperationTypeEnum) {

        when (accountOperationType) {
            AccountOperationTypeEnum.ADD -> {
                binding.currencySymbol.text = plAppContext.getString(R.string.setup_currencymsg)
                binding.dateFormat.text = plAppContext.getString(R.string.setup_dateformat)
                binding.header.text = plAppContext.getString(R.string.add_business)
            }
            AccountOperationTypeEnum.EDIT -> {
                if (TextUtils.isEmpty(selectedCurrency)) {
                    binding.currencySymbol.text = plAppContext.getString(R.string.format_sym)
                }
                if (TextUtils.isEmpty(selectedDateFormat)) {
                    binding.dateFormat.text = plAppContext.getString(R.string.format_date)
                }
                binding.header.text =
                    plAppContext.getString(R.string.ctxmenu_edit) + " " + binding.edbusinessName.text
            }
            else -> {
                //NA
            }
        }
        // Both branches and the fallback reveal the settings holder.
        binding.accountSettingsHolder.visibility = View.VISIBLE
    }


    /**
     * Runs on the main thread. The old drawable is cleared, then the image stored under
     * accountUUID is loaded without the device-id mapping and rounded corners used by setLogo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SaveBusinessLogo(payload: PlBitmapPayload) {
        binding.companyLogo.setImageDrawable(null)
        Glide.with(plAppContext).load(
            fileHelper.getFileBytesByType(
                accountUUID,
                PLContentType.AccountImages
            )
        ).diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.companyLogo)
    }

}
