/*
 * Collects a new business's details during onboarding and saves them. Those details are the name,
 * currency symbol, date and amount formats, logo and custom fields. Each format dialog writes its
 * choice straight into app settings and into this fragment's selected fields. The save button
 * checks the required fields and sends a business payload to the server. On success it uploads the
 * stored logo, sets up a new local database, starts a backup of that database file and posts an
 * exit event. The fragment registers on EventBus in onViewCreated so that logo events reload the
 * picture, and unregisters in onDestroy.
 */
package fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.e8.common.enums.ImageCaptureType
import com.e8.common.enums.OnboardingMode
import com.e8.common.enums.PLContentType
import com.e8.common.enums.PLFormatDialogType
import com.e8.common.enums.ToastType
import com.e8.dtos.CustomFieldTargetType
import com.e8.dtos.business.BusinessAddress
import com.e8.dtos.business.BusinessData
import com.e8.dtos.business.ContactDetails
import com.e8.dtos.business.PLBusinessPayload
import com.e8.dtos.event.OnboardingEvent
import com.e8.entities.dbEntities.CustomFieldComposite
import com.e8.entities.dbEntities.CustomFieldMetadata
import com.e8.entities.dbEntities.CustomFieldValues
import data.IActivityCallBack
import dialogs.CustomFieldDialog
import dialogs.DateCurrencySettingsDialog
import entity.PlBitmapPayload
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import os.ioThread
import os.PhotoChooser
import os.pokledlite.R
import os.pokledlite.databinding.SettingsFragmentBinding

/**
 * The photo chooser given here is only used to start logo capture for the "default" account.
 */
class AccountSetupFragment(val photoChooser: PhotoChooser) : OnboardingFragment(){
    lateinit var binding: SettingsFragmentBinding
    override val PAGE_INDEX: Int = 3
    /**
     * Passed to setUpNewDb on a successful save, along with isFullScreenEnabled.
     */
    var isPinLoginEnabled: Boolean = false
    var isFullScreenEnabled: Boolean = false
    /**
     * An empty value means no currency symbol has been chosen, which blocks saving.
     */
    var selectedCurrency: String = ""
    /**
     * Unlike the currency symbol and date format, an empty value here does not block saving.
     */
    private var selectedCurrencyFormat: String = ""
    var selectedDateFormat: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SettingsFragmentBinding.inflate(inflater)
        // The custom field view needs these helpers before onAddClick or setFields can use it.
        binding.businesscF.provideDependencies(helper, dateTimeHelper, requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both labels start with an empty value in their format string until a choice is made.
        binding.currencySymbol.text = getContext()?.getString(R.string.format_sym, "")
        binding.dateFormat.text = getContext()?.getString(R.string.format_date, "")

        binding.currencySymbol.setOnClickListener {
            val dialog = DateCurrencySettingsDialog()
            dialog.setType(PLFormatDialogType.Symbol)
            // This observer is bound to the view's lifecycle, so it ends with this fragment's view.
            dialog.onSelected.observe(viewLifecycleOwner) {
                // The selected value must contain "~" with text after it, for example "US
                // Dollar~$" gives parts ["US Dollar", "$"]. Without a second part, parts[1]
                // throws.
                val s = it.split("~")
                val parts = s.dropLastWhile { it.isEmpty() }.toTypedArray()
                // Trims spaces and control characters (anything at or below ' ') from both ends of
                // the symbol.
                val currency = parts[1].trim { it <= ' ' }
                appSettingsHelper.appSettings?.CURRENCYSYMBOL = currency
                appSettingsHelper.SaveSettings()
                binding.currencySymbol.text = getString(R.string.format_sym, appSettingsHelper.appSettings?.CURRENCYSYMBOL)
                selectedCurrency = currency
            }
            dialog.show(parentFragmentManager, "DSD")
        }

        binding.dateFormat.setOnClickListener {
            val dialog = DateCurrencySettingsDialog()
            dialog.setType(PLFormatDialogType.Date)
            dialog.onSelected.observe(viewLifecycleOwner) {
                // Only the first space-separated token is kept, so a choice such as "dd/MM/yyyy
                // example" stores "dd/MM/yyyy".
                val s = it.split(" ")
                val firstDateFormatElement = s.dropLastWhile { it.isEmpty() }.toTypedArray()
                appSettingsHelper.appSettings?.SETTINGS_ID_DATEFORMAT = firstDateFormatElement[0]
                appSettingsHelper.SaveSettings()
                binding.dateFormat.text = getString(R.string.format_date, appSettingsHelper.appSettings?.SETTINGS_ID_DATEFORMAT)
                // If appSettings is null, the observer returns here and selectedDateFormat keeps
                // its old value.
                selectedDateFormat = appSettingsHelper.appSettings?.SETTINGS_ID_DATEFORMAT ?: return@observe
            }
            dialog.show(parentFragmentManager, "DSD")
        }

        binding.amountFormat.setOnClickListener {
            val dialog = DateCurrencySettingsDialog()
            dialog.setType(PLFormatDialogType.Currency)
            dialog.onSelected.observe(viewLifecycleOwner) {
                val s = it.split(" ")
                appSettingsHelper.appSettings?.SETTINGS_ID_CURRENCYFORMAT = s.dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                appSettingsHelper.SaveSettings()
                binding.amountFormat.text = getString(R.string.format_curr, appSettingsHelper.appSettings?.SETTINGS_ID_CURRENCYFORMAT)
                // As with the date format, a null appSettings leaves selectedCurrencyFormat
                // unchanged.
                selectedCurrencyFormat = appSettingsHelper.appSettings?.SETTINGS_ID_CURRENCYFORMAT ?: return@observe
            }
            dialog.show(parentFragmentManager, "DSD")
        }

        binding.companyLogo.setOnClickListener {
            // The "default" id matches the key that SetProfilePhoto and the save step use to read
            // the logo file.
            photoChooser.setAccountId("default")
            photoChooser.init(requireActivity(), ImageCaptureType.BUSINESSPROFILE)
        }

        binding.saveAccount.setOnClickListener {
            // All four checks run before returning, so every missing field animates at once rather
            // than one per tap.
            helper.HideSoftwareInputForView(binding.edbusinessName)
            if(binding.edbusinessName.text.toString().isEmpty()) {
                helper.animate(binding.edbusinessName)
            }
            if(selectedCurrency.isEmpty()) {
                helper.animate(binding.currencySymbol)
            }
            if(selectedDateFormat.isEmpty()) {
                helper.animate(binding.dateFormat)
            }
            if(selectedCurrencyFormat.isEmpty()) {
                helper.animate(binding.amountFormat)
            }
            if(binding.edbusinessName.text.toString().isEmpty() || selectedCurrency.isEmpty() || selectedDateFormat.isEmpty()) {
                return@setOnClickListener
            }
            // An empty currency format only animates its field. The save runs whenever the name,
            // currency and date format are set and CURRENT_USER_NAME is stored.
            if(sharedPreference.getString("CURRENT_USER_NAME", null) != null) {
                // The business id is the device id, and the same id later names the database file
                // that gets backed up.
                val payload = PLBusinessPayload(name = binding.edbusinessName.text.toString(),
                    id = deviceMetadataHelper.GetDeviceId()
                )
                payload.createdDate = System.currentTimeMillis()
                var details = ContactDetails()
                // userID must be non-null here, or the !! throws before any request is sent.
                details.email = appSettingsHelper.userID!!
                payload.contactDetails = details

                payload.currencySymbol = selectedCurrency
                payload.dateFormat = selectedDateFormat
                payload.currencyFormat = selectedCurrencyFormat

                payload.businessData = BusinessData(binding.edtxtGst.text.toString())
                payload.address = BusinessAddress(binding.edbusinessAddress.text.toString())

                details = ContactDetails()
                details.email = appSettingsHelper.userID!!
                details.secondaryPhone = binding.edbusinessPhone.text.toString()
                details.secondaryEmail = binding.edtxtEmail.text.toString()
                payload.contactDetails = details

                // Takes whatever fields the custom field view currently holds, including ones
                // added through CustomFieldDialog.
                payload.customFieldData = binding.businesscF.fields


                httpHelper.SaveBusiness(payload, object : IActivityCallBack<String> {
                    override fun Complete(t: String?) {
                        // A null result is treated as neither success nor error, so nothing
                        // further happens.
                        if(t != null) {
                            // The logo upload is tied to the id returned by SaveBusiness. It only
                            // runs if a logo file was stored.
                            val s = fileHelper.getFileBytesByType("default", PLContentType.AccountImages)
                            if (s != null) {
                                httpHelper.SaveContentToCloud(
                                    s,
                                    "default",
                                    PLContentType.AccountImages,
                                    t) {}
                            }
                            // The new database must exist before its file can be opened for the
                            // backup below.
                            appSettingsHelper.setUpNewDb(payload.name, isPinLoginEnabled, isFullScreenEnabled, selectedCurrency, selectedDateFormat)
                            var deviceId = deviceMetadataHelper.GetDeviceId()
                            var file = fileHelper.GetFileAsStream("data/data/os.pokledlite/databases/${deviceId}.db", false)
                            if(file != null) {
                                httpHelper.InitiateDatabackup(deviceId, file) {
                                    // The backup time is recorded only when InitiateDatabackup
                                    // calls back, not when it starts.
                                    sharedPreference.edit().putLong("lastbackupdate", System.currentTimeMillis()).apply()
                                }
                            }
                            // Posted without waiting for the logo upload or the backup to finish.
                            EventBus.getDefault().post(OnboardingEvent("exit", OnboardingMode.none))
                        }
                    }

                    override fun Error(throwable: Throwable) {
                        helper.ShowAppToast(getString(R.string.op_error), ToastType.Error, activity)
                    }
                })
            }
        }

        // Opens the custom field dialog for business-level fields, with CustomFieldAddMode set to
        // 1.
        binding.businesscF.onAddClick {
            val d = CustomFieldDialog()
            d.arguments = Bundle().apply {
                putInt("CustomFieldTargetType", CustomFieldTargetType.BUSINESS.type)
                putInt("CustomFieldAddMode", 1)
            }
            d.show(parentFragmentManager, "LD")
            d.selectedCFs.observe(viewLifecycleOwner) {
                // Only the metadata half of each selected pair is used. The values are rebuilt in
                // addCustomFields.
                addCustomFields(it.map { it.first })
            }
        }

        // The guard avoids registering twice if the view is created again while the fragment
        // instance still exists.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        SetProfilePhoto()
    }

    /**
     * Builds the field list on a background thread. A null list loads every system field from the
     * database.
     */
    private fun addCustomFields(incomingList: List<CustomFieldMetadata>? = null) {
        ioThread {
            val list = incomingList ?: ledgerDb.customFieldDao.getAllSystemFields()
            val listComposite = mutableListOf<CustomFieldComposite>()
            // This list is always empty, so the lookup below never matches. Each field gets a new
            // value object keyed and typed from its metadata.
            val partyLevelCFData = listOf<CustomFieldValues>()
            for (fieldMetadata in list) {
                var data = partyLevelCFData.find { it.fieldkey == fieldMetadata.key }
                if(data == null) data = CustomFieldValues().apply {
                    fieldkey = fieldMetadata.key
                    type = fieldMetadata.type
                }
                listComposite += CustomFieldComposite(metadata = fieldMetadata, values = data)
            }
            // setFields touches views, so it is moved back onto the UI thread.
            requireActivity().runOnUiThread {
                binding.businesscF.setFields(listComposite)
            }
        }
    }

    /**
     * The event's payload is ignored. The logo is reloaded from the stored "default" file instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SaveBusinessLogo(payload: PlBitmapPayload) {
        SetProfilePhoto()
    }

    private fun SetProfilePhoto() {
        // A null result means no logo is stored yet, and the image view is left as it is.
        val f = fileHelper.getFileBytesByType("default", PLContentType.AccountImages)
        f?.let {
            Glide.with(requireContext())
                .load(it)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.companyLogo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens in onViewCreated, but the fragment stays subscribed until the
        // fragment itself is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
