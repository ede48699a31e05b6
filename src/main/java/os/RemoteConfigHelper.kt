/*
 * Pulls values from Firebase Remote Config and copies them into mutable fields, LiveData and
 * SharedPreferences for the rest of the app to read. Construction starts fetchAndActivate. On
 * success the listener reads flags and strings, decodes JSON values with Gson, and then posts to
 * dataFetched, SkuReady and the endpoint LiveData. A decoding exception is logged and posts false,
 * and every field after the failing step keeps its earlier value. A failed fetch only logs an
 * event, so the fields keep their defaults.
 */
package os

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import entity.EntityCounts

class RemoteConfigHelper(
    private val mFirebaseRemoteConfig: FirebaseRemoteConfig,
    val sharedPreferences: SharedPreferences,
    val deviceMetadataHelper : DeviceMetadataHelper,
    val helper: Helper) {

    var desktopLoginEnabled = false
    var productDocumentationEnabled = true
    var isUpiEnabled: Boolean = false
    /**
     * Posted true once the scalar fields are set and false when decoding throws. Nothing is posted
     * when the fetch itself fails.
     */
    var dataFetched = MutableLiveData<Boolean>()
    var upiid: String = ""
    var merchantName: String = ""
    var supportEmail: String? = null
    var fid_menus: String = ""
    var isLocalReminderEnabled = true
    var ishourOnlyReminderEnabled = true
    var appVersion: String = ""
    var appUrls = HashMap<String, String?>()
    var customFieldForBusinessEnabled: Boolean = false
    var billingData : HashMap<String, List<String>>? = null
    /**
     * Gson needs these TypeToken types to decode generic maps and lists, because a plain Class
     * carries no element types. skuMapType also decodes appUrls.
     */
    var billingType = object : TypeToken<HashMap<String, List<String>>>() {}.type
    var listtype = object : TypeToken<List<String>>() {}.type
    var skuMapType = object : TypeToken<HashMap<String, String>>() {}.type
     var dataLimit : EntityCounts = EntityCounts()
    var userManagementUrl: String? = null

    //READONLY FLAGS FROM REMOTE CONFIG
    private val _skuReady = MutableLiveData<HashMap<String, List<String>>>()
    private val _apiEndpoint = MutableLiveData<String>()
    var api_endpointLiveData: LiveData<String> = _apiEndpoint
    // The endpoint as it stands now: the fetched value once activated, else the shipped default.
    val apiEndpoint: String get() = mFirebaseRemoteConfig.getString("api_endpoint")
    /**
     * Receives a value only when APP_PRODUCTS decodes to a non-null map.
     */
    val SkuReady: LiveData<HashMap<String, List<String>>> = _skuReady
    var skuMap = HashMap<String,String>()



    // Until a fetch sets them, these read the shipped defaults (an empty text when there is none).
    var supportNumber: String? = null
        get() = field ?: mFirebaseRemoteConfig.getString("SUPPORT_NUMBER")
    var supportNumber1: String? = null
        get() = field ?: mFirebaseRemoteConfig.getString("SUPPORT_NUMBER1")
    var va_html: String? = null
        get() = field ?: mFirebaseRemoteConfig.getString("VA_HTML")

    var isQRCodeLogin: Boolean  = false

    var deviceids: List<String>? = null

    companion object {
        private const val TAG = "RemoteConfigHelper"


    }

    /**
     * The fetch starts at construction but its listeners run later, so right after construction
     * every field still holds its default.
     */
    init{
        FetchAndActivate()
    }

    fun FetchAndActivate(){
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnFailureListener {
                helper.LogEventToCrashlytics("remoteconfigfetchfailure")
            }
            .addOnSuccessListener { task ->
                try {
                    val gson = Gson()
                    val metadataFetchInterval: Long = mFirebaseRemoteConfig.getLong("metadata_fetch_interval")
                    sharedPreferences.edit().putLong("metadata_fetch_interval", metadataFetchInterval).apply()
                    desktopLoginEnabled = mFirebaseRemoteConfig.getBoolean("desktop_login")
                    productDocumentationEnabled = mFirebaseRemoteConfig.getBoolean("product_docs")
                    isQRCodeLogin = mFirebaseRemoteConfig.getBoolean("q_code_login")
                    isUpiEnabled = mFirebaseRemoteConfig.getBoolean("upi_enabled")
                    upiid = mFirebaseRemoteConfig.getString("m_upi_id")
                    merchantName = mFirebaseRemoteConfig.getString("m_merchant_name")
                    supportEmail = mFirebaseRemoteConfig.getString("support_email")
                    fid_menus = mFirebaseRemoteConfig.getString("fid_menus")
                    isLocalReminderEnabled = mFirebaseRemoteConfig.getBoolean("local_reminder_enabled")
                    ishourOnlyReminderEnabled = mFirebaseRemoteConfig.getBoolean("hour_only_reminder_enabled")
                    // Malformed JSON here or in the decodes below throws into the catch. That
                    // skips every later assignment, including the true on dataFetched.
                    appUrls = gson.fromJson(mFirebaseRemoteConfig.getString("app_urls"), skuMapType)
                    this.dataLimit = gson.fromJson(mFirebaseRemoteConfig.getString("free_allowances"), EntityCounts::class.java)
                    appVersion = mFirebaseRemoteConfig.getString("APP_VERSION")
                    // After a successful fetch these fields hold the non-null getString results,
                    // so their getters no longer reach the fallback.
                    supportNumber = mFirebaseRemoteConfig.getString("SUPPORT_NUMBER")
                    supportNumber1 = mFirebaseRemoteConfig.getString("SUPPORT_NUMBER1")
                    va_html = mFirebaseRemoteConfig.getString("VA_HTML")
                    deviceids = gson.fromJson(mFirebaseRemoteConfig.getString("DEVICE_IDS"), listtype)
                    skuMap = gson.fromJson(mFirebaseRemoteConfig.getString("SKU_MAP"), skuMapType)
                    userManagementUrl = mFirebaseRemoteConfig.getString("usermanagementurl")
                    //Register CrashEvent
                    helper.LogEventToCrashlytics("remoteconfigsuccess")
                    // This is posted before APP_PRODUCTS, the endpoint and
                    // custom_field_for_business are read, so an observer may run before those
                    // change. If APP_PRODUCTS then fails to decode, true and then false are
                    // posted. LiveData delivers only the latest pending postValue, so observers
                    // may see only false.
                    dataFetched.postValue(true)

                    val data = gson.fromJson<HashMap<String, List<String>>>(mFirebaseRemoteConfig.getString("APP_PRODUCTS"), billingType)
                    billingData = data
                    if (data != null) {
                        _skuReady.postValue(data)
                    }

                    _apiEndpoint.postValue(mFirebaseRemoteConfig.getString("api_endpoint"))
                    customFieldForBusinessEnabled = mFirebaseRemoteConfig.getBoolean("custom_field_for_business")
                } catch (e: Exception) {
                    helper.LogException(e)
                    dataFetched.postValue(false)
                }

                // Runs after the try/catch on every successful fetch, whether or not decoding
                // succeeded, and stores the messaging token under FB_TOKEN.
                FirebaseMessaging.getInstance().token.addOnSuccessListener{ s -> sharedPreferences.edit().putString("FB_TOKEN",s).apply()}

            }
    }
}
