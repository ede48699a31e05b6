/*
 * Holds the app's state for the current ledger database. This covers the PLSettings object parsed
 * from the current Room database's settings row, filter settings per module that are stored in
 * SharedPreferences as Base64 JSON, cached user metadata, and values read straight from
 * preferences such as the current database and business. loadSettings runs only when a
 * "CURRENTDBNAME" preference exists and the loaded flag is clear. The appSettings getter triggers
 * it lazily, and clear resets the flag so the next read reloads. Filter mutators change the
 * in-memory map and then write it back through saveFilterSettings. setUpNewDb builds and seeds a
 * new database file, then switches the preferences to it.
 */
package os

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase

import com.e8.common.PLConstants
import com.e8.common.SystemUtil
import com.e8.common.enums.DataOrder
import com.e8.common.enums.FetchFilter
import com.e8.common.enums.ModuleType
import com.e8.common.enums.SortType
import com.e8.common.models.FilterSetting
import com.e8.data.LedgerDb
import com.e8.dtos.BackUpLog
import com.e8.dtos.LedgerEntryDataObject
import com.e8.dtos.UserMetaData
import com.e8.dtos.business.PLBusinessPayload
import com.e8.dtos.event.DataRefreshEvent
import com.e8.dtos.eventmessages.ModuleContext
import com.e8.entities.dbEntities.Customer
import com.e8.entities.dbEntities.PlAppSettings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import data.HttpHelper
import data.IActivityCallBack

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type
import java.util.Calendar
import java.util.Collections
import java.util.SortedMap
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Singleton

import models.PLSettings

import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

import os.pokledlite.PLApplication
import os.pokledlite.R

/**
 * Settings, filters, tab context and cached metadata live in instance fields and are read back by
 * later calls, so every caller needs the same instance to see the same state.
 */
@Singleton
class AppSettingsHelper(
    private val context: Context,
    private val deviceMetadataHelper: DeviceMetadataHelper,
    private val gson: Gson,
    private val systemUtil: SystemUtil,
    private val sharedPreferences: SharedPreferences,
) {
    /**
     * Held only in memory; ClearCustomer sets it back to null and nothing here persists it.
     */
    var currentCustomer: Customer? = null
    var selectedEntry: LedgerEntryDataObject? = null
    var rootActivity: Activity? = null
    var isHasRestartSettingsChanged = false
    /**
     * Filled by SaveMetadata or lazily by GetMetadata. isSharedUser, forceUpdate, sharedUserId and
     * isMultiDeviceUser read this field directly, so they see no metadata until one of those two
     * has run.
     */
    private var userMetaData: UserMetaData? = null
    /**
     * Settings for the current database, null until loadSettings has parsed or created them.
     * SaveSettings serialises whatever this holds.
     */
    var settings: PLSettings? = null

    /**
     * Plain copy of the last tab context, returned synchronously by getTabContext while the
     * LiveData below delivers the same value to observers.
     */
    private var TabContext: ModuleContext? = null
    private val _TabContextLiveData: MutableLiveData<ModuleContext> = MutableLiveData<ModuleContext>()
    val TabContextLiveData: LiveData<ModuleContext> = _TabContextLiveData

    /**
     * The gate for loadSettings: it is set once settings are assigned, reset by clear and read
     * through isInitialized.
     */
    private val settingsLoaded = AtomicBoolean(false)
    /**
     * Keyed by ModuleType.name, such as "entry" or "invoice". loadFilters replaces the whole map
     * and clear empties it.
     */
    var appFilter = HashMap<String, FilterSetting>()


    /**
     * Public entry to the private loader; it does nothing once settings are loaded for the current
     * database.
     */
    fun LoadSettings() {
        loadSettings()
    }

    /**
     * Returns true only when the parent user id is longer than one character and the user's
     * metadata map has a "devicecount" key.
     */
    fun isSharedUser(): Boolean {
            if (parentUserID.length > 1) {
                val metadata = userMetaData!!.user.metadata
                return !(userMetaData == null || metadata == null || !metadata.containsKey("devicecount"))
            }
            return false
        }

    /**
     * Empty when the metadata, its user or the parent id is missing, which isSharedUser treats as
     * not shared.
     */
    val parentUserID: String
        get() = userMetaData?.user?.parentUserId ?: ""

    /**
     * The key includes the full app version, so a flag saved under one version reads false after
     * the version changes.
     */
    val isFeatureListShown: Boolean
        get() = sharedPreferences.getBoolean(
            "feature_dialog_${deviceMetadataHelper.GetFullAppVersion()}",
            false
        )

    // 42505020 is the version code of this build
    val forceUpdate: Boolean
        get() {
            if (userMetaData != null) {
                // User-level metadata holds one "~"-separated string. Field 0 is compared with the
                // build code and field 2 is a removal flag. For example "42505100~x~0" gives true
                // and "42505100~x~1" gives false.
                if (userMetaData!!.user.metadata?.containsKey("forceupdate") == true) {
                    val forceUpdateVal = userMetaData!!.user.metadata!!["forceupdate"]
                    if (forceUpdateVal != null) {
                        val currentVer = forceUpdateVal.split("~")[0].toInt()
                        val removeItSetintVerVal = forceUpdateVal.split("~")[2].toInt()
                        return currentVer > 42505020 && removeItSetintVerVal != 1
                    }
                } else if(userMetaData!!.metadata.isNotEmpty() && userMetaData!!.metadata.containsKey("forceupdate")) {
                    val forceUpdate = userMetaData!!.metadata["forceupdate"] as Int?
                    val verVal = userMetaData!!.metadata["and-version"]
                    val removeItVal = userMetaData!!.metadata["target-platform"] as Int?

                    val currentVer = verVal as Int?
                    
                    if (currentVer != null) {
                        val removeItSetintVerVal = currentVer.toInt()
                        return forceUpdate == 1 && removeItSetintVerVal > 42505020 && (removeItVal == null || removeItVal != 1)
                    }
                }
            }
            // Reached when no metadata is loaded, no forceupdate key exists, or the version value
            // is missing.
            return false
        }

    /**
     * The device id is both the default database name and the name setUpNewDb gives a new
     * database, so this is true for that database.
     */
    val isCurrentDBDefault: Boolean
        get() = databaseIdFromSP == deviceMetadataHelper.GetDeviceId()
    
    fun getCurrentLocale(): String {
        // Empty when no language has been stored.
        return sharedPreferences.getString("APP_LANGUAGE_VALUE", "").toString()
    }

    val userID: String
        get() = sharedPreferences.getString("CURRENT_USER_NAME", "").toString()

    val pin: String?
        get() = sharedPreferences.getString("CURRENT_USER_PIN", "")

    /**
     * Any pin containing "G" counts as a Google sign-in.
     */
    fun isGoogleAuthLogin() = pin?.contains("G") == true

    private fun loadSettings() {
        try {
            if (!isInitialized && sharedPreferences.contains("CURRENTDBNAME")) {
                val db= PLApplication.components.getCurrentDb()
                // Reads the settings row's raw JSON by key. If no row exists, fresh settings are
                // created for the device id instead of failing.
                val appSettings = db!!.appSettingsDao.getSettingRawByKey(
                    PLConstants.APPSETTINGKEY
                )
                this.settings = if (appSettings == null) {
                    createNewAccountSettings(deviceMetadataHelper.GetDeviceId())
                } else gson.fromJson(
                        appSettings,
                        PLSettings::class.java
                    )
               
                // The flag is set before databaseId and filters are applied. If loadFilters
                // throws, settings stay marked as loaded and the catch only records the exception.
                settingsLoaded.set(true)
                // databaseId always comes from preferences, overriding any value held in the
                // stored JSON.
                this.settings?.databaseId = databaseIdFromSP
                loadFilters()

                // Posted only after settings and filters are in place, so subscribers that refresh
                // data read the new filters.
                EventBus.getDefault().post(DataRefreshEvent)
            }
            Log.d(TAG, "loadSettings: completed and ever fired to refresh data")
        } catch (ignored: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ignored)
        }
    }

    private fun loadFilters() {
        // Gson needs a TypeToken to parse into a map of FilterSetting rather than raw maps.
        val accountFilterType: Type = object : TypeToken<HashMap<String?, FilterSetting?>?>() {}.type
        // Each database keeps its own filters under "data-filter_" plus its id, stored as Base64
        // of JSON.
        val filterSetting = sharedPreferences.getString(
            "data-filter_" + databaseIdFromSP,
            null
        )
        val currentYear = Calendar.getInstance()[Calendar.YEAR]
        if (filterSetting != null) {
            val filterMap: HashMap<String, FilterSetting>? =
                gson.fromJson(systemUtil.getStringFromBase64(filterSetting), accountFilterType)
            if (filterMap != null) {
                // A parsed map replaces appFilter. A null parse leaves the previous map in place.
                appFilter = filterMap
                // make sure the current year is always part of the year filter
                for (item in appFilter) {
                    if (!item.value.years.containsKey(currentYear)) {
                        item.value.years[currentYear] = true
                    }
                }
            }
        } else {
            // With nothing stored, defaults are built from the database and saved at once, so the
            // next load takes the branch above.
            appFilter = createDefaultFilterSettings()
            saveFilterSettings()
        }
    }

    /**
     * Gives each module all data, date sort descending and every year found in its table marked as
     * selected. "entry" and "summaryreport" share one years map, as do "party" and "partyreport",
     * so in memory a change to one of a pair shows in the other until a save and reload parses
     * them separately.
     */
    fun createDefaultFilterSettings(): HashMap<String, FilterSetting> {
        val appFilter = HashMap<String, FilterSetting>()
        val db = PLApplication.components.getCurrentDb()
        val ledgerYears = HashMap<Int, Boolean>()
        db.rawDao.getDistinctEntryYears().map { ledgerYears[it] = true }
        appFilter["entry"] = FilterSetting(
            ledgerYears,
            FetchFilter.Alldata,
            Pair(SortType.Date, DataOrder.DESC)
        )
        appFilter["summaryreport"] = FilterSetting(
            ledgerYears,
            FetchFilter.Alldata,
            Pair(SortType.Date, DataOrder.DESC)
        )

        // Party years are also taken from entry years, but into a map separate from the ledger
        // one.
        val partyYears = HashMap<Int, Boolean>()
        db.rawDao.getDistinctEntryYears().map { partyYears[it] = true }
        appFilter["party"] = FilterSetting(
            partyYears,
            FetchFilter.Alldata,
            Pair(SortType.Date, DataOrder.DESC)
        )

        appFilter["partyreport"] = FilterSetting(
            partyYears,
            FetchFilter.Alldata,
            Pair(SortType.Date, DataOrder.DESC)
        )

        val invoiceYears = HashMap<Int, Boolean>()
        db.rawDao.getDistinctInvoiceYears().map { invoiceYears[it] = true }
        appFilter["invoice"] = FilterSetting(
            invoiceYears,
            FetchFilter.Alldata,
            Pair(SortType.Date, DataOrder.DESC)
        )

        val qYears = HashMap<Int, Boolean>()
        db.rawDao.getDistinctQuoteYears().map { qYears[it] = true }

        appFilter["quotations"] = FilterSetting(
            qYears,
            FetchFilter.Alldata,
            Pair(SortType.Date, DataOrder.DESC)
        )

        val savedReportYears = HashMap<Int, Boolean>()
        db.rawDao.getDistinctReportsYears().map { savedReportYears[it] = true }

        appFilter["savedreport"] = FilterSetting(
            savedReportYears,
            FetchFilter.Alldata,
            Pair(SortType.Date, DataOrder.DESC)
        )
        return appFilter
    }

    /**
     * Runs on ioThread. It writes the settings JSON under the fixed id and the key loadSettings
     * reads. If an HttpHelper is given, it then sends the same JSON to the server with an empty
     * callback. Failures are only recorded.
     */
    fun SaveSettings(httpHelper: HttpHelper? = null) {
        ioThread {
            val db = PLApplication.components.getCurrentDb()
            try {
                val settingsJson = gson.toJson(settings)
                db.appSettingsDao.insertSetting(
                        PlAppSettings().apply {
                            id = PLConstants.APPSETTINGID.toLong()
                            keyid = PLConstants.APPSETTINGKEY
                            value = settingsJson
                        }
                    )

                httpHelper?.updateSettings(settingsJson) {}
            } catch (ignored: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ignored)
            }
        }
    }

    /**
     * The inverse of loadFilters: JSON, then Base64, stored under the same per-database key.
     * apply() writes to disk asynchronously.
     */
    fun saveFilterSettings() {
        try {
            val filterSettingJSON = gson.toJson(appFilter)
            val newBackUpFileContentMapEncoded = systemUtil.getBase64(filterSettingJSON)
            sharedPreferences
                .edit()
                .putString(
                    "data-filter_" + databaseIdFromSP,
                    newBackUpFileContentMapEncoded
                ).apply()
        } catch (ignored: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ignored)
        }
    }
    
    /**
     * entryDate is epoch millis. Only a year missing from the module's map is added and saved, so
     * repeated calls for the same year do no writes. A module with no filter is left unchanged.
     */
    fun updateFilterYears(entryDate: Long, moduleType: ModuleType) {
        val date = DateTime(entryDate)
        if (appFilter[moduleType.name]?.years?.containsKey(date.year) == false) {
            appFilter[moduleType.name]?.years?.put(date.year, true)
            saveFilterSettings()
        }
    }

    /**
     * Falls back to DESC when the module has no filter.
     */
    fun getSortOrder(moduleType: ModuleType): DataOrder {
        val accountFilter = appFilter[moduleType.name]
        return accountFilter?.sortType?.second ?: DataOrder.DESC
    }

    /**
     * Falls back to SortType.NONE when the module has no filter, even though the defaults sort by
     * date.
     */
    fun getSortType(moduleType: ModuleType): SortType {
        val accountFilter = appFilter[moduleType.name]
        return accountFilter?.sortType?.first ?: SortType.NONE
    }

    /**
     * The sort type always becomes Date; only the direction follows dateSortedAsc. The save runs
     * even when the module has no filter, writing the unchanged map.
     */
    fun saveSortOrder(dateSortedAsc: Boolean, moduleType: ModuleType) {
        val filterSetting = appFilter[moduleType.name]
        filterSetting?.sortType = Pair(
            SortType.Date,
            if (dateSortedAsc) DataOrder.ASC else DataOrder.DESC
        )
        saveFilterSettings()
    }

    fun createNewAccountSettings(dbAccountId: String): PLSettings {
        return Util.createFreshSettings(
            context, userID, pin,
            dbAccountId
        )
    }

    /**
     * Updates the cache and persists the JSON so that GetMetadata can rebuild it after a restart.
     */
    fun SaveMetadata(metaData: UserMetaData) {
        userMetaData = metaData
        sharedPreferences
            .edit()
            .putString(
                "usermetadata", gson.toJson(
                    metaData
                )
            )
            .apply()
    }

    /**
     * Preferences are read only while the cache is null. An empty or malformed value leaves the
     * result null, so a later call tries again.
     */
    fun GetMetadata(): UserMetaData? {
        if (userMetaData == null) {
            val metaData =
                sharedPreferences.getString("usermetadata", "")
            try {
                userMetaData = gson.fromJson(metaData, UserMetaData::class.java)
            } catch (ignored: Exception) {
            }
        }
        return userMetaData
    }

    /**
     * Loads lazily on first use. The result is still null when no database name is stored or
     * loading failed.
     */
    val appSettings: PLSettings?
        get() {
            if (!isInitialized) {
                loadSettings()
            }
            return settings
        }


    /**
     * Colours by sign only when the party-balance-green setting is on: negative amounts are red,
     * zero and positive are green. Otherwise it uses the neutral list colour.
     */
    fun getColorByPartyBalance(amt: Float): Int {
        val settings = appSettings
        if (settings == null || !settings.SETTINGS_ID_PARTYBALANCEGREEN) {
            return ContextCompat.getColor(context, R.color.entryListColor)
        }
        if (amt < 0) {
            return ContextCompat.getColor(context, R.color.red)
        }
        return ContextCompat.getColor(context, R.color.green)
    }

    fun IsServerSyncRequired(): Boolean {
        // The interval is stored in minutes. A missing interval (-1) or a missing last sync time
        // means sync now.
        val interval = sharedPreferences.getLong("metadata_fetch_interval", -1)
        if (interval < 0) {
            return true
        }
        val intervalMillis = TimeUnit.MINUTES.toMillis(interval)
        try {
            val lastSynTS = sharedPreferences.getLong("lastsyncdate", 0)
            if (lastSynTS == 0L) {
                return true
            }
            val diffrence = (System.currentTimeMillis() - lastSynTS).toFloat()
            // Sync happens only once more than six intervals have passed. With a 60-minute
            // interval, 7 hours since the last sync gives 7 > 6 and returns true, while 5 hours
            // returns false.
            if (diffrence / intervalMillis > 6f) {
                return true
            }
        } catch (ignored: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ignored)
        }
        return false
    }

    val isInitialized: Boolean
        get() = settingsLoaded.get()

    /**
     * Clears the loaded flag, the filters and the settings' database id, so the next appSettings
     * read reloads for whichever database is stored by then.
     */
    fun clear() {
        settings?.databaseId = null
        settingsLoaded.set(false)
        appFilter.clear()
    }

    /**
     * Defaults to the device id when no database name is stored; a stored name may already end in
     * ".db", which is not doubled.
     */
    val databaseFileName: String
        get() = sharedPreferences.getString(
            "CURRENTDBNAME",
            deviceMetadataHelper.GetDeviceId()
        )?.replace(".db", "") + ".db"

    /**
     * Reads on the IO scheduler and delivers on the main thread. The business list is searched
     * only when no name is cached, and the match found is cached for later calls.
     */
    fun getCurrentBusinessName(callback: IActivityCallBack<String>?) {
        Observable.fromCallable {
            var bName =
                sharedPreferences.getString("CURRENTBUSINESSNAME", "")
            var bId = sharedPreferences.getString("CURRENTDBNAME", "")

            // The default database, named after the device, is listed in the business list under
            // the id "default".
            if (deviceMetadataHelper.GetDeviceId() == bId) bId = "default"


            if (bName?.isEmpty() == true) {
                val businessList = LoadBusinessFromDB()
                businessList?.let { bl ->
                    for (business in bl) {
                        if (business.id == bId) {
                            bName = business.name
                            sharedPreferences
                                .edit()
                                .putString("CURRENTBUSINESSNAME", bName)
                                .apply()
                            break
                        }
                    }
                }
            }
            return@fromCallable bName

        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                callback?.Complete(it)
            }
    }

    /**
     * Returns only the cached name, empty when none is stored, with no fallback to the business
     * list.
     */
    fun getCurrentBusinessName(): String? = sharedPreferences.getString(
        "CURRENTBUSINESSNAME",
        ""
    )


    /**
     * Prefers an exact match on the stored database id, then falls back to the resolved id, which
     * is "default" when the stored id is not a UUID.
     */
    fun getCurrentBusinessDetails(): PLBusinessPayload? {
        val businessList = LoadBusinessFromDB()
        val currentBusiness =
            businessList?.firstOrNull { business -> business.id == getResolvedDbId() }
        
        if (businessList != null) {
            return businessList.firstOrNull { business -> business.id == databaseIdFromSP } ?: currentBusiness
        }
        return currentBusiness
    }

    /**
     * Returns an empty list when the business-list row is absent. A row that parses to null yields
     * one default-named entry for the current database id. Any exception returns whatever bList
     * held at that point.
     */
    fun LoadBusinessFromDB(): List<PLBusinessPayload>? {
        var bList: List<PLBusinessPayload>? = ArrayList<PLBusinessPayload>()
        try {
            val db = PLApplication.components.getCurrentDb()
            val businessJson = db.appSettingsDao.getSettingRawByKey(
                PLConstants.ACCOUNTSETTINGKEY
            )
                ?: return bList

            val type: Type = object : TypeToken<List<PLBusinessPayload?>?>() {}.type
            bList = gson.fromJson<List<PLBusinessPayload>>(businessJson, type)
            if (bList == null) {
                val array = ArrayList<PLBusinessPayload>()
                try {
                    val dbAccountId = databaseIdFromSP
                    if (dbAccountId != null) {
                        array.add(
                            PLBusinessPayload(
                                this.context.getString(R.string.default_account),
                                dbAccountId
                            )
                        )
                    }
                } catch (ignored: Exception) {
                }
                return array
            }
        } catch (ignored: Exception) {
        }
        return bList
    }


    /**
     * The stored name with every ".db" removed, defaulting to the device id. For example, "abc.db"
     * gives "abc".
     */
    val databaseIdFromSP: String?
        get() {
            val dbId = sharedPreferences.getString(
                "CURRENTDBNAME", deviceMetadataHelper.GetDeviceId()
            )
            return dbId?.replace(".db", "")
        }

    val businessIdFromSP: String?
        get() = sharedPreferences.getString(
            "CURRENTBUSINESSNAME",
            ""
        )


    val fbToken: String?
        get() = sharedPreferences.getString(
            "FB_TOKEN",
            ""
        )


    val accountIdForHeader: String?
        get() = databaseIdFromSP


    /**
     * Built fresh on each read as a synchronized map sorted by key, with three entries. Two of
     * them join fields with ":", following the pattern named in their keys.
     */
    val deviceProps: SortedMap<String, String>
        get() {
            val userId = userID
            return Collections.synchronizedSortedMap(object : TreeMap<String, String>() {
                init {
                    put(
                        "deviceid:osversion",
                        String.format(
                            "%s:%s",
                            deviceMetadataHelper.GetDeviceId(),
                            deviceMetadataHelper.androidVersion
                        )
                    )
                    put(
                        "userid:pin:ver",
                        String.format(
                            "%s:%s:%s",
                            userId, pin, deviceMetadataHelper.appVersionCode
                        )
                    )
                    put("androidver", deviceMetadataHelper.deviceNameValue)
                }
            })
        }


    fun getGoogleThumbnail(): String? = sharedPreferences.getString(
        "GOOGLETHUMBNAIL",
        ""
    )

    /**
     * Falls back to a builder set to the entry module when nothing has been set, without storing
     * that default.
     */
    fun getTabContext(): ModuleContext =
        TabContext ?: ModuleContext.builder().setModule(ModuleType.entry)

    fun setTabContext(tabContext: ModuleContext) {
        TabContext = tabContext
        // postValue lets this run off the main thread. The plain field is updated at once, while
        // observers get the value later on the main thread.
        _TabContextLiveData.postValue(tabContext)
    }


    fun ClearCustomer() {
        currentCustomer = null
    }

    /**
     * A full WAL checkpoint moves all logged writes into the main file, then VACUUM rewrites that
     * file compactly. Both run on the calling thread.
     */
    fun CommitDB() {
        val db = PLApplication.components.getCurrentDb()
        db.rawDao.executeRawScalerQuery(SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)"))
        db.rawDao.executeRawScalerQuery(
            SimpleSQLiteQuery("vacuum")
        )
    }

    fun IsTempLicenceAvailable(): Boolean {

        // The stored value is an expiry time in epoch millis held as a string. A missing or
        // non-numeric value gives false, and only a future time gives true.
        sharedPreferences.getString("licence_override", "0")?.toLongOrNull()?.let {
            if (it > 0 && it > System.currentTimeMillis())
                return true
        }
        return false
    }

    /**
     * Wipes every preference and every database file of the app. A failure on one database is
     * skipped so the rest are still deleted.
     */
    fun CleanData() {
        try {
            sharedPreferences.edit().clear().apply()

            for (databaseName in context.databaseList()) {
                try {
                    context.deleteDatabase(databaseName)
                } catch (ignored: Exception) {
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Any name that does not parse as a UUID, including a null one, resolves to "default"; a UUID
     * comes back unchanged.
     */
    fun getResolvedDbId(dbId: String? = null): String {
        var name = dbId ?: databaseIdFromSP
        try {
            UUID.fromString(name)
        }catch (ex:Exception){
            return "default"
        }
        return name.toString()
    }

    /**
     * Formats the user's display name with the business name in brackets, as
     * "<displayName>(<businessname>)". A missing businessname key prints as "null". Returns empty
     * without metadata.
     */
    fun sharedUserId(): String {
        if (this.userMetaData != null) {
            val meta = this.userMetaData!!.user.metadata
            if (meta != null) {
                val businessName = meta["businessname"]
                return this.userMetaData!!.user.displayName + "(" + businessName + ")"
            }
        }
        return ""
    }

    /**
     * True only when "devicecount" parses to more than 1. A non-numeric value makes toInt throw.
     */
    fun isMultiDeviceUser(): Boolean {
        var isMultiDeviceUser = false

        if (this.userMetaData != null) {
            val meta = this.userMetaData!!.user.metadata
            if (meta != null) {
                if (meta.containsKey("devicecount")) {
                    val loggedDevices = meta["devicecount"]?.toInt()
                    if (loggedDevices != null && loggedDevices > 1) {
                        isMultiDeviceUser = true
                    }
                }

            }
        }

        return isMultiDeviceUser
    }

    fun isDBSyncNeeded(meta: BackUpLog?): Boolean {
        // Without a backup log, a sync is always needed.
        if(meta == null) return true

        // sync only when the server backup is newer than the last sync and came from another device
        val lastSyncFiredDate = (sharedPreferences.getLong(meta.bid + "_lastsync", 0))
        return lastSyncFiredDate < meta.backupts && deviceMetadataHelper.GetDeviceId() != meta.did
    }

    fun isDBUploadNeeded(startFromTS: Long): Boolean {
        return true
    }

    /**
     * Returns the entry filter's selected years as FilterSetting formats them, or null when no
     * entry filter is loaded.
     */
    fun currentSelectedYears(): String? {
        return appFilter[ModuleType.entry.name]?.selectedYears
    }

    /**
     * The new database is always named after the device id, the same name databaseIdFromSP
     * defaults to. Lookup data is seeded in the stored language, or "en" when none is stored. The
     * settings are built from fresh defaults with the caller's choices applied on top.
     */
    fun setUpNewDb(
        businessName: String,
        pinEnabled: Boolean,
        fullScreenEnabled: Boolean,
        currency: String?,
        dateFormat: String?
    ) {
        val newDbName = deviceMetadataHelper.GetDeviceId()
        val db = createDB(newDbName)
        sharedPreferences.getString("APP_LANGUAGE_VALUE", "en")?.let {
            Util.CreateLookUpData(
                context,
                db,
                it
            )
        }
        val settings = Util.createFreshSettings(
            context,
            userID,
            pin, newDbName
        ).apply {
            SETTINGS_ID_PINLOGINENABLED = pinEnabled
            SETTINGS_ID_FULLSCREEN = fullScreenEnabled
            currency?.let { CURRENCYSYMBOL = it }
            SETTINGS_ID_DATEFORMAT = dateFormat
        }

        // Inserted without an id, so the row is found later by its key.
        db.appSettingsDao.insertSetting(
            PlAppSettings().apply {
                keyid = PLConstants.APPSETTINGKEY
                value = gson.toJson(settings)
            }
        )

        val appFilter = createDefaultFilterSettings()

        db.appSettingsDao.insertSetting(
            PlAppSettings().apply {
                keyid = PLConstants.FILTERSETTINGKEY
                value = gson.toJson(appFilter)
            }
        )
        // The handle is closed before the preferences point at this database, so this builder's
        // connection is not left open.
        db.close()

        // Written last, so the new database becomes current only after it is populated. apply()
        // persists asynchronously.
        sharedPreferences.edit().apply {
            putString("CURRENTDBNAME", newDbName)
            putString("CURRENTBUSINESSNAME", businessName)
            putString("CURRENTBUSINESSID", newDbName)
            putLong("lastbackupdate", System.currentTimeMillis())
            putBoolean("onboarded", true)
            apply()
        }
    }

    /**
     * Allows queries on the main thread, uses TRUNCATE journaling, and adds the triggers only in
     * onCreate, which runs when the file is first created.
     */
    private fun createDB(dbName: String): LedgerDb {
        return Room.databaseBuilder(context, LedgerDb::class.java, "$dbName.db")
            .allowMainThreadQueries()
            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
            .addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    createTriggers(db)
                }
            }).build()
    }

    /**
     * Builds cascade deletes in SQL. Deleting a customer removes its ledger entries (before the
     * delete) and its reminders. Deleting a ledger entry removes its receipts and interest rows,
     * and these triggers also fire for entries removed by the customer trigger. Deleting an order
     * or an invoice removes its items. IF NOT EXISTS lets repeat calls pass, but any SQL error is
     * swallowed and skips the triggers after it.
     */
    fun createTriggers(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_party BEFORE DELETE ON Customer " +
                    "BEGIN DELETE FROM LedgerEntry WHERE customer_id=old.cid; END")
            database.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_party_reminder AFTER DELETE ON Customer " +
                    "BEGIN DELETE FROM REMINDERs WHERE customer_id=old.cid; END")
            database.execSQL(
                "CREATE TRIGGER IF NOT EXISTS aft_del_entry AFTER DELETE ON LedgerEntry " +
                        "BEGIN DELETE FROM LedgerEntryReceipts WHERE ledgerentry_id=old.ID; END"
            )
            database.execSQL(
                "CREATE TRIGGER IF NOT EXISTS aft_del_entry_iob AFTER DELETE ON LedgerEntry " +
                        "BEGIN DELETE FROM InterestOnBalance WHERE ledgerentry_id=old.ID; END"
            )
            database.execSQL(
                "CREATE TRIGGER IF NOT EXISTS aft_del_order BEFORE DELETE ON Orders " +
                        "BEGIN DELETE FROM OrderItem WHERE order_id=old.ID; END"
            )
            database.execSQL(
                "CREATE TRIGGER IF NOT EXISTS aft_del_invoice AFTER DELETE ON Invoice " +
                        "BEGIN DELETE FROM InvoiceItem WHERE invoice_id=old.ID; END"
            )
        } catch (ignored: Exception) {
        }
    }

    companion object {
        /**
         * Tag used by the loadSettings log line.
         */
        private const val TAG = "BaseFragment"
    }
}
