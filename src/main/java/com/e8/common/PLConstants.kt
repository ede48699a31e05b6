/*
 * Gathers the app's shared values in one object: preference and bundle keys, remote config keys,
 * request and menu ids, log and sync codes, permission names and time spans. Callers read the
 * fields directly. Entries declared with var are mutable fields, so an assignment anywhere changes
 * the value for every reader in the process.
 */
package com.e8.common

import android.Manifest

object PLConstants {
    // Document URLs
    const val URL_TNC = "fc0a2b6d-ccba-4e33-a460-dea0ba2ddfbc"
    const val URL_PRIVACY = "8de56753-9a44-4f04-bc4a-39df9b8fa0bf"
    const val URL_CONTENT_ENDPOINT = "6e7a72c6-1bd9-4493-b182-f5341eb67e9d"
    const val URL_IOB = "cea1be75-b642-4893-b6d2-7cd7b0f6cd64"
    const val URL_CF = "01da96f4-d631-4967-a22c-4565fdca7ba3"
    const val URI_FILTERS = "53abb46d-6b92-4fc7-ac50-7228168775ff"
    const val URL_PAYMENTS = "1933c415-c425-4a1b-b038-9bd8fe995615"
    const val URL_USER_MANAGEMENT = "1d556168-f076-4551-8bd5-801deb544344"
    const val URL_ENTRY_CATEGORY = "706a08d8-5d22-4240-8316-ec7afc57f882"
    const val URL_DESKTOP = "716be772-1bb4-4d47-b803-d3e526c6f5e2"
    const val URL_DOCS = "63e3e98a-a1b4-4cda-ba6e-df4e974d1365"
    const val URL_REFER = "30065a1d-ffb8-4b3e-bf05-1918002bc4aa"
    const val URL_SUBS = "c1d0bc20-6d62-4ce5-8328-4e722008bc8c"
    const val URL_OP_BAL = "47e5d625-987d-4fe0-86e3-1623fa394f99"


    // remote config constants
    const val RC_DATA_LIMIT = "free_allowances"
    const val RC_APP_SUPPORT_NUMBER = "SUPPORT_NUMBER"
    const val RC_APP_SUPPORT_NUMBER1 = "SUPPORT_NUMBER1"
    const val RC_DEVICES = "DEVICE_IDS"
    const val RC_PRODUCTS = "APP_PRODUCTS"
    const val RC_SKUMAP = "SKU_MAP"
    const val RC_METADATA_CALL_INTERVAL =
        "metadata_fetch_interval"


    /**
     * Request code 300 differs from the other request codes here (101, 5 and 6), so a result can
     * be told apart by its code.
     */
    const val UPI_PAY_RESPONSE = 300
    /**
     * Declared with var, so any assignment changes the key seen by all later readers.
     */
    var ID = "id"
    /**
     * Each of these resolves to a Manifest.permission string, which is a compile-time constant, so
     * const val is allowed; PERM_CAMERA, for example, is "android.permission.CAMERA".
     */
    const val PERM_ACCOUNTS = Manifest.permission.GET_ACCOUNTS
    const val PERM_CONTACTS = Manifest.permission.READ_CONTACTS
    const val PERM_CALLS = Manifest.permission.CALL_PHONE
    const val PERM_CAMERA = Manifest.permission.CAMERA

    const val CHOOSE_PHOTO_INTENT = 101
    const val NOTIFICATION_CHANNEL = "pl_channel_01"
    // The channel of the data operation notices (WorkerUtils).
    const val BACKUP_NOTIFICATION_CHANNEL_NAME = "Data operations"
    const val BACKUP_NOTIFICATION_CHANNEL_DESCRIPTION = "Progress of backups and other data operations"
    const val NOT_TYPE_FMMESSAGE = 1
    /**
     * APPPROVIDER and AUTHORITY hold the same authority string, so changing one without the other
     * makes them name different providers.
     */
    const val APPPROVIDER = "os.pokledlite.fileprovider"

    const val DEMOMODE = "demomode"
    const val DataSyncMode = "datasyncmode"

    // SKUs
    var B_S_MONTH = "pl.sub.one"
    var B_S_YEAR = "pl.sub.gold.yearly"
    var B_LT_FREE = "pl.lifetime.free"
    var CurrentSku = "current_sku"
    var AllSkus = "skusdetails"
    var purchaseDate = "purchasedate"
    var purchaseMode = "purchasemode"
    var purchaseExpiry = "purchaseexpiry"
    var SKU_SELECTED = "skuselected"

    // Entry Api Parameters
    const val CUSTOMER_ID = "custid"
    const val IOB_ID = "iobid"
    const val ENTRY_RECEIPT = "ENTRY_RECEIPT"

    const val InvoiceReceipt = "invoicereceipt"
    const val InvoiceId = "invoiceid"

    //User Metadata
    const val USERID_TYPE = "USERID_TYPE"


    //DataSource/View names
    const val DataLogPayload = "DataLogPayload"
    const val USERMETADATA = "usermetadata"
    /**
     * The setting keys 1000, 2000 and 3000 follow the same app, account, filter order as the row
     * ids 1, 2 and 3 below.
     */
    const val APPSETTINGKEY = 1000
    const val ACCOUNTSETTINGKEY = 2000
    const val FILTERSETTINGKEY = 3000

    // table primary key ids
    const val APPSETTINGID = 1
    const val ACCOUNTSETTINGID = 2
    const val FILTERSETTINGID = 3

    const val ACTION_MODE = "ACTION_MODE_PAYMENT"

    // App Preferences
    const val APP_LANGUAGE = "APP_LANGUAGE"
    const val APP_LANGUAGE_VALUE = "APP_LANGUAGE_VALUE"
    const val APP_VERSION = "APP_VERSION"
    const val LAST_SYNC_DATE = "lastsyncdate"
    const val ENTRY_ID = "entryid"
    const val ACCOUNTID = "ACCOUNTID"
    const val CURRENTBUSINESSNAME = "CURRENTBUSINESSNAME"
    const val CURRENTBUSINESSID = "CURRENTBUSINESSID"
    const val CURRENTDBNAME = "CURRENTDBNAME"

    const val REG_NOTCOMPLETE = "REG_NOTCOMPLETE"
    /**
     * These spans are computed once, in declaration order, when the object is initialized:
     * ONE_MINUTE = 1000 × 60 = 60000 and FIFTEEN_MINUTES = 900000, both as Int; ONE_HOUR = 60000 ×
     * 60L = 3600000 as Long. Assigning ONE_SECOND later does not update the derived values.
     */
    var ONE_SECOND = 1000
    /**
     * Holds 3, a plain count that is not scaled to milliseconds, unlike ONE_SECOND's 1000.
     */
    var THREE_SECONDS = 3L
    var ONE_MINUTE = ONE_SECOND * 60
    var FIFTEEN_MINUTES = 15 * ONE_MINUTE
    var ONE_HOUR = ONE_MINUTE * 60L
    /**
     * Both equal 3600000 × 24 = 86400000 milliseconds, typed Long because ONE_HOUR is Long.
     */
    var ONE_DAY = ONE_HOUR * 24
    var ONE_DAY_MILLIS = ONE_HOUR * 24
    var BOTTOMSHEET_TAG = "bottomsheet"
    var selectedCustomerId = "customerid"
    var balance_sync_done = "balance_sync_done"
    /**
     * 595 × 842 points equals A4's 210 × 297 mm at 72 points per inch.
     */
    const val A4_WIDTH = 595;
    const val A4_HEIGHT = 842; //for (72 dpi)
    const val FEATURE_DIALOG = "feature_dialog"
    var userLicence = "licence"
    var UserLicenceOverride = "licence_override"
    var UserDeviceCount = "devicecount"

    var entryType = "entrytype"
    var hasReminder = "hasreminder"
    var hasReceipt = "hasreceipt"
    var recordStatus = "recordstatus"
    var hasIob = "hasiob"
    const val SCANNEDBARCODE = "SCANNEDBARCODE"
    const val SCANNEDBARCODEFORMAT = "SCANNEDBARCODEFORMAT"
    const val IMAGECAPTURE_TYPE = "IMAGECAPTURE_TYPE"
    const val SP_ACCOUNTSETUP_CANCELLED = "SP_ACCOUNTSETUP_CANCELLED"
    const val GOOGLE_LOGIN = "GOOGLE_LOGIN"
    const val CURRENT_APPSTATE = "CURRENT_APPSTATE"
    const val FB_TOKEN = "FB_TOKEN"
    const val CURRENT_USER_NAME = "CURRENT_USER_NAME"
    const val CURRENT_USER_PIN = "CURRENT_USER_PIN"
    const val BUNDLE_CHOOSELAN_MODE = "BUNDLE_CHOOSELAN_MODE"
    const val DEF_LANGUAGE_VALUE = "en"
    const val DEF_FILTER = "data-filter"
    const val SharedPermission_Entry = "entries"
    const val SharedPermission_Party = "party"
    const val SharedPermission_PartyCategory = "partycategory"
    const val SharedPermission_EntryCategory = "entrycategory"
    const val SharedPermission_Account = "account"

    const val SharedPermission_ManageBusiness = "managebusiness"
    const val SharedPermission_ManageUsers = "manageusers"

    const val ACT_MANAGEBUSINESS_REQUEST = 6

    const val SharedPermission_Invoice= "invoice"
    const val OP_NEW = 0
    const val OP_EDIT = 1
    const val OP_DELETE = 2
    const val OP_ADD_RECEIPT = 3

    const val SharedPermission_Reports = "reports"
    const val LASTDOBKUP = "lastbackupdate"
    const val SU_ENTRY_APPROVED = 2
    const val SU_ENTRY_REJECTED = 9

    // Menu item ids
    const val MENU_DESKTOP = 225
    const val MENU_MESSAGES = 200
    const val MENU_BUSINESS = 202
    const val MENU_PINCHNAGE = 203
    const val MENU_SETTINGS = 201
    const val MENU_HELP = 211
    const val MENU_USER_ROLES = 212
    const val MENU_DATAOP_BKUP = 218
    const val MENU_DATAOP_RESTORE = 219
    const val MENU_DATAOP_TRANSFER = 220
    const val MENU_TOUR = 223
    const val MENU_ACCOUNT = 222
    const val MENU_DATA_LOG = 300
    const val MENU_REFER = 224

    const val MENU_SIGNOUT = 999

    //Company bacKup restore
    const val DB_PATH_FILEBACKUP = "data/data/os.pokledlite/databases/ledger_filebk.db"

    // Onboarding Mode
    const val ONBOARDING_MODE = "ONBOARDING_MODE"
    const val ACT_SETTINGS_REQUEST = 5
    /**
     * Character code 10 is the line feed '\n'.
     */
    const val NEWLINE = 10.toChar()
    const val DB_PATH_ROOT = "data/data/os.pokledlite/databases/"

    const val DB_PATHTEMP =
        "data/data/os.pokledlite/databases/ledgertemp.db"

    const val AUTHORITY = "os.pokledlite.fileprovider"

    const val ONBOARDED = "onboarded"

    /**
     * Entity types run from 1 to 6 and overlap the operation codes below; for example, 6 is both
     * LE_EntityType_Business and LE_BusinessSwitch.
     */
    const val LE_EntityType_Entry = 1
    const val LE_EntityType_Party = 2
    const val LE_EntityType_Invoice = 3
    const val LE_EntityType_Report = 4
    const val LE_EntityType_Database = 5
    const val LE_EntityType_Business = 6

    // Log operation types.
    const val LE_Insert = 1
    const val LE_Edit = 2
    const val LE_Delete = 3
    const val LE_DatabaseBackup = 4
    const val LE_DatabaseRestore = 5
    const val LE_BusinessSwitch = 6
    /**
     * Integers repeat across these groups: 7 is both AccountContextMenu and AllFilesUpload, and 5
     * is both AllDBSync and PostAccountCreationDataBackup. The number alone therefore does not
     * tell which group it belongs to.
     */
    const val ContextMenu = 0
    const val EntryContextMenu = 1
    const val PartyContextMenu = 2
    const val InvoiceContextMenu = 3
    const val AccountContextMenu = 7
    const val DBSync = 4
    const val AllDBSync = 5
    const val AllDBUpload = 6
    const val AllFilesUpload = 7
    const val NotificationSync = 99
    const val AccounCategoryCleanup = 88
    const val ManualDatabackup = 1
    const val ManualDataRestore = 3
    const val PostAccountCreationDataBackup = 5
    const val ManualSilentDatabackup = 55

    const val ContextMenuIndex = "index"
    const val CustomFieldAddMode = "CustomFieldAddMode"
    const val CustomFieldLastPull = "CustomFieldLastPull"
    const val CustomFieldTargetType = "CustomFieldTargetType"
    const val MiscEntryMessageEnabled = "MiscEntryMessageEnabled"

   }
