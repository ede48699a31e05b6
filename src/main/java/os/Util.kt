/*
 * Reads localized string arrays, builds a default PLSettings, seeds four lookup tables and
 * serializes default tab visibility as JSON. Each Get*Types method goes through getStringByLocal,
 * which switches the process default locale before reading, so reading one language also changes
 * later locale-dependent code. CreateLookUpData feeds those lists into the database one table at a
 * time, deleting the old rows before inserting new ones. createFreshSettings uses
 * SetupTabConfiguration for its tab field.
 */
package os

import android.content.Context
import android.content.res.Resources
import androidx.sqlite.db.SimpleSQLiteQuery
import com.e8.common.enums.DataOrder
import com.e8.data.LedgerDb
import com.e8.entities.dbEntities.AccountCategory
import com.e8.entities.dbEntities.CustomerCategory
import com.e8.entities.dbEntities.ProductType
import com.e8.entities.dbEntities.ProductUnit
import com.google.gson.Gson
import java.util.Locale
import models.PLSettings
import os.pokledlite.R

object Util {
    /**
     * Sets both the JVM default locale and the locale on the resources' Configuration object
     * before reading, and restores neither. A null language makes the Locale constructor throw
     * NullPointerException.
     */
    fun getStringByLocal(context: Context, id: Int, language: String?): Array<String> {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val res: Resources = context.getResources()
        res.configuration.locale = locale
        return res.getStringArray(id)
    }

    fun GetUnitTypes(context: Context, lan: String?): List<String> {
        val arr = getStringByLocal(context, R.array.unit_types, lan)
        // The spread copies the array into a read-only list in resource order.
        return listOf(*arr)
    }

    fun GetProductTypes(context: Context, lan: String?): List<String> {
        val arr = getStringByLocal(context, R.array.product_types, lan)
        return listOf(*arr)
    }

    fun GetCustomerCategoryTypes(context: Context, lan: String?): List<String> {
        val arr = getStringByLocal(context, R.array.custcategory_types, lan)
        return listOf(*arr)
    }

    fun GetAccountTypes(context: Context, lan: String?): List<String> {
        val arr = getStringByLocal(context, R.array.account_types, lan)
        return listOf(*arr)
    }

    fun createFreshSettings(
        context: Context?,
        userIdVal: String?,
        pinVal: String?,
        deviceId: String?
    ): PLSettings {
        // deviceId fills both the device id and databaseId. The other fields get fixed defaults
        // such as PIN login on, fingerprint login off and descending entry order.
        val settings = PLSettings()
        settings.SETTINGS_ID_USER_DEVICEID = deviceId
        settings.SETTINGS_ID_FINGERPRINTLOGINENABLED = false
        settings.SETTINGS_ID_PINLOGINENABLED = true
        settings.SETTINGS_ID_REMINDERSENABLED = true
        settings.SETTINGS_ID_ENTRYCREDITGREEN = true
        settings.SETTINGS_ID_ENTRYDEBITRED = true
        settings.SETTINGS_ID_ENTRYBALANCEGREEN = true
        settings.SETTINGS_ID_ENTRYAMOUNTSIGNED = false
        settings.SETTINGS_ID_ENTRYSCREENFONTSIZE = 14
        settings.SETTINGS_ID_FULLSCREEN = false
        settings.SETTINGS_ID_PARTYBALANCEGREEN = true
        settings.SETTINGS_ID_CURRENCYFORMAT = "0.00"
        settings.SETTINGS_ID_DATEFORMAT = "dd-MMM-yy"
        settings.SETTINGS_ID_AUTOBACKUP_INTERVAL = "ed"
        // Stores the current time in epoch milliseconds.
        settings.SETTINGS_ID_LASTAUTOBACKUPDOY = System.currentTimeMillis()
        settings.SETTINGS_ID_PLLOC = ""
        settings.SETTINGS_ID_ENTRYSORTDIRECTION = DataOrder.DESC
        settings.SETTINGS_DISPLAY_SHOWDEBITCREDITCOLUMN = true
        settings.SETTINGS_SAMPLEDATA_ENABLED = false
        settings.SETTINGS_ID_AUTOSENDPARTYBALANCE = false
        settings.SHOWTABICON = 1
        settings.databaseId = deviceId
        // Tabs are kept as a JSON string, not as a map.
        settings.SETTINGS_ID_MAINTABS = SetupTabConfiguration()
        settings.ZERO_LOGIN = 0
        settings.CURRENCYSYMBOL = ""
        return settings
    }

    fun CreateLookUpData(
        _globalContext: Context,
        ledgerDb: LedgerDb,
        lan: String
    ) {
        // For each table the old rows are deleted before the new names are inserted. Running this
        // again, for example after a language change, replaces the rows instead of adding
        // duplicates.
        try {
            val customerCategories: MutableList<CustomerCategory> = ArrayList<CustomerCategory>()
            // Each array entry becomes one row holding only its name, and the other columns keep
            // the entity defaults.
            val customerCategoryNames = GetCustomerCategoryTypes(_globalContext, lan)
            for (cat in customerCategoryNames) {
                val c = CustomerCategory()
                c.name = cat
                customerCategories.add(c)
            }
            // Any exception in these steps lands in the catch below and is dropped. Tables already
            // done keep their new rows and later ones keep their old rows. A table whose insert
            // fails after its delete is left empty.
            ledgerDb.rawDao
                .executeRawScalerQuery(SimpleSQLiteQuery("delete from CustomerCategory"))
            ledgerDb.customerCategoryDao.insertAllCategory(customerCategories)

            //  Account Categories
            val accountCategories: MutableList<AccountCategory> = ArrayList<AccountCategory>()
            val accountCategoryNames = GetAccountTypes(_globalContext, lan)
            for (cat in accountCategoryNames) {
                val a = AccountCategory()
                a.name = cat
                accountCategories.add(a)
            }
            ledgerDb.rawDao
                .executeRawScalerQuery(SimpleSQLiteQuery("delete from AccountCategory"))
            ledgerDb.customerAccoutsCategoryDao.insertAllCategory(accountCategories)

            //PRODUCT TYPES
            val product_types: MutableList<ProductType> = ArrayList<ProductType>()
            val ptl = GetProductTypes(_globalContext, lan)
            for (s in ptl) {
                val pt = ProductType()
                pt.name = s
                product_types.add(pt)
            }
            ledgerDb.rawDao
                .executeRawScalerQuery(SimpleSQLiteQuery("delete from ProductType"))
            ledgerDb.productTypeDao.insertAllProductTypes(product_types)

            //PRODUCT UNITS
            val product_units: MutableList<ProductUnit> = ArrayList<ProductUnit>()
            val ul = GetUnitTypes(_globalContext, lan)
            for (s in ul) {
                val pu = ProductUnit()
                pu.puname = s
                product_units.add(pu)
            }
            ledgerDb.rawDao
                .executeRawScalerQuery(SimpleSQLiteQuery("delete from ProductUnit"))
            ledgerDb.productUnitDao.insertAll(product_units)
        } catch (ex: Exception) {
            // failures while seeding lookup data are ignored
        }
    }

    /**
     * Returns six keys, each set to true, such as {"entry":true,...}. A HashMap gives no fixed
     * iteration order, so the key order in the JSON is not fixed.
     */
    fun SetupTabConfiguration(): String {
        val mainTabs = HashMap<String, Boolean>()
        mainTabs["entry"] = true
        mainTabs["party"] = true
        mainTabs["inventory"] = true
        mainTabs["stock"] = true
        mainTabs["sales"] = true
        mainTabs["reports"] = true
        return Gson().toJson(mainTabs)
    }
}
