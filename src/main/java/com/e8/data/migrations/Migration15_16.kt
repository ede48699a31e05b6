/*
 * Adds a SubLedgerEntry table whose leid points at LedgerEntry.id, leaving existing tables and
 * rows untouched.
 */
package com.e8.data.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration15_16(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("PRAGMA foreign_keys = 0;")
       // ON DELETE NO ACTION declares no cascade. While foreign keys are enforced, a LedgerEntry
       // row that still has sub-entries cannot be deleted.
       database.execSQL("CREATE TABLE `SubLedgerEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `leid` INTEGER NOT NULL, `entrydate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `amount` REAL NOT NULL, `balance` REAL NOT NULL, `particulars` TEXT, `metadata` TEXT, FOREIGN KEY(`leid`) REFERENCES `LedgerEntry`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)")
        database.execSQL("PRAGMA foreign_keys = 1;")
    }

}
