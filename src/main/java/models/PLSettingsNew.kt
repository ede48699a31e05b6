/*
 * Holds a smaller group of settings as mutable properties, each with a default. It is used the
 * same way: construct it with no arguments, then set or read fields in any order.
 */
package models

class PLSettingsNew {

    //Backup

    var SETTINGS_ID_AUTOBACKUP_INTERVAL: String? = null

    /**
     * Starts as null, like the nullable String fields in this class.
     */
    var SETTINGS_ID_LASTAUTOBACKUPDOY: Long? = null

    var reminderEnabled: Boolean = false

    var SETTINGS_ID_AUTOSENDPARTYBALANCE: Boolean = false
    var autoUpdateSubEntryBalance: Boolean = false
    /**
     * Nullable and null by default.
     */
    var balanceTextSendMsg: String? =null

    /**
     * Defaults to true.
     */
    var pinLoginEnabled: Boolean = true
    var SETTINGS_ID_FINGERPRINTLOGINENABLED: Boolean = true
    var SETTINGS_ID_ENTRYCREDITGREEN: Boolean = true
    var SETTINGS_ID_ENTRYDEBITRED: Boolean = true
    var SETTINGS_ID_ENTRYBALANCEGREEN: Boolean = true
    var SETTINGS_ID_ENTRYAMOUNTSIGNED: Boolean = true
    /**
     * Same default of 15 as the matching field in PLSettings, with no range check.
     */
    var SETTINGS_ID_ENTRYSCREENFONTSIZE: Int = 15
    var SETTINGS_ID_PARTYBALANCEGREEN: Boolean = true

    var SETTINGS_ID_FULLSCREEN: Boolean = true

    var showFullParticulars: Boolean = false

    var isShowDailyBalance: Boolean = false

    var SETTINGS_DISPLAY_SHOWDEBITCREDITCOLUMN: Boolean = true

    var REPORTSETTING_DEBITRED: Boolean = false

    var REPORTSETTING_INCLUDECATEGORY: Boolean = true

    var REPORTSETTING_INCLUDEICON: Boolean = false

    var GoogleUri: String? = null

}
