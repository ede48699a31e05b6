/*
 * Holds the database file path, the path of its backup copy, and the table names as compile-time
 * constants for database code.
 */
package com.e8.common.models

object DBConstants {
    const val DB_PATH      = "data/data/os.pokledlite/databases/ledger.db"
    const val DB_PATH_BACKUP      = "data/data/os.pokledlite/databases/ledger_bk.db"
    const val TBL_RECIEPTS  = "ENTRY_RECIEPT"
    const val TBL_ENTRY     = "ENTRY"
    const val TBL_PARTY     = "PARTY"
    const val TBL_IOB       = "IOB"
    const val TBL_LOOKUPDATA= "LOOKUPDATA"
    const val TBL_APPSETTINGS= "APP_SETTINGS"
    const val TBL_REPORTS    ="REPORTS"
    const val TBL_REMINDERS= "REMINDER"

}
