/*
 * Holds one set of settings as plain mutable properties with no behaviour of its own. Callers
 * build it with the no-argument constructor, then set or read any field in any order. Every
 * property has a default, so a field that is never assigned reads as that default. The nullable
 * String and Long fields start as null, not as a value.
 */
package models

import com.e8.common.enums.DataOrder

class PLSettings {

    /**
     * Starts as null, and nothing in this class links it to the other fields.
     */
    var databaseId: String? = null

    var SETTINGS_ID_AUTOBACKUP_INTERVAL: String? = null

    var SETTINGS_ID_AUTOSENDPARTYBALANCE: Boolean = false

    var SETTINGS_ID_MAINTABS: String? = null

    var SETTINGS_ID_PINLOGINENABLED: Boolean = true

    var SETTINGS_ID_FINGERPRINTLOGINENABLED: Boolean = true

    var SETTINGS_ID_REMINDERSENABLED: Boolean = false

    var SETTINGS_ID_ENTRYCREDITGREEN: Boolean = true

    var SETTINGS_ID_ENTRYDEBITRED: Boolean = true

    var SETTINGS_ID_ENTRYBALANCEGREEN: Boolean = true

    var SETTINGS_ID_ENTRYAMOUNTSIGNED: Boolean = true

    /**
     * Starts at 15. No range is checked here, so any Int can be assigned.
     */
    var SETTINGS_ID_ENTRYSCREENFONTSIZE: Int = 15

    /**
     * Defaults to the DESC constant of the imported DataOrder enum.
     */
    var SETTINGS_ID_ENTRYSORTDIRECTION: DataOrder = DataOrder.DESC

    var autoUpdateSubEntryBalance: Boolean = false

    var SETTINGS_ID_PARTYBALANCEGREEN: Boolean = true

    var SETTINGS_ID_FULLSCREEN: Boolean = true

    /**
     * Nullable Long that stays null until a value is stored.
     */
    var SETTINGS_ID_LASTAUTOBACKUPDOY: Long? = null

    var SETTINGS_ID_CURRENCYFORMAT: String? = null

    var CURRENCYSYMBOL: String=""

    var SETTINGS_ID_DATEFORMAT: String? = null

    var SETTINGS_SAMPLEDATA_ENABLED: Boolean = false

    var SETTINGS_DISPLAY_SHOWDEBITCREDITCOLUMN: Boolean = true

    var REPORTSETTING_DEBITRED: Boolean = false

    var REPORTSETTING_INCLUDECATEGORY: Boolean = true

    var REPORTSETTING_INCLUDEICON: Boolean = false

    var SETTINGS_ID_PARTYBALANCESIGNED: Boolean = false

    var SHOWTABICON: Int=0

    var SETTINGS_ID_SENDBALANCETEXT: String? = null

    var ENTRYAMOUNTCOLUMORDER: Int=0

    var SETTINGS_ID_PLLOC: String? = null

    var TNCACCEPTED: Boolean = false

    var SETTINGS_ID_USER_DEVICEID: String? = null


    var isShowbottomtab: Boolean = true

    var isFadeintabmovement: Boolean = false


    var showFullParticulars: Boolean = false

    var isShowDailyBalance: Boolean = false

    var showSingleAmountEntry: Boolean = false



    /**
     * Int defaulting to 0. No limits are enforced on it.
     */
    var ZERO_LOGIN: Int = 0

    var GoogleUri: String? = null


}
