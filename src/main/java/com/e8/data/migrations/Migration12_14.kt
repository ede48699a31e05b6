/*
 * Moves the schema from 12 straight to 14. With foreign key checks off, it adds an empty
 * LedgerEntryStaged table and rebuilds LedgerEntry to add a recordstatus column. It copies every
 * row, drops the old table and renames the copy into its place.
 */
package com.e8.data.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration12_14(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("PRAGMA foreign_keys = 0;")
        // LedgerEntryStaged starts empty; nothing in this migration fills it.
        database.execSQL("CREATE TABLE `LedgerEntryStaged` (`id` TEXT PRIMARY KEY NOT NULL, `businessid` TEXT NOT NULL,`creatorid` TEXT,`cid` INTEGER NOT NULL, `ts` INTEGER NOT NULL, `type` INTEGER NOT NULL, `amount` REAL NOT NULL, `customerbalance` REAL NOT NULL,`balance` REAL NOT NULL, `particulars` TEXT, `rid` TEXT, `accountid` INTEGER NOT NULL, `syncstatus` INTEGER NOT NULL, `operation` INTEGER NOT NULL, `metadata` TEXT,`accountname` TEXT,`customername` TEXT)")
        database.execSQL("CREATE TABLE `LedgerEntryNew` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER NOT NULL, `entrydate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `amount` REAL NOT NULL, `taxAmount` REAL NOT NULL, `interestAmount` REAL NOT NULL, `balance` REAL NOT NULL, `particulars` TEXT, `accountid` INTEGER NOT NULL, `lemetadata` TEXT,`recordstatus` INTEGER NOT NULL, FOREIGN KEY(`customer_id`) REFERENCES `Customer`(`cid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`accountid`) REFERENCES `CustomerAccounts`(`acid`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // The select list follows the new table's column order, and the trailing 0 fills
        // recordstatus for every existing row.
        database.execSQL("insert into LedgerEntryNew select  id,customer_id,entrydate,type,amount,taxAmount,interestAmount,balance,particulars,accountid,lemetadata,0   from LedgerEntry")
        database.execSQL("DROP TABLE IF EXISTS `LedgerEntry`")
        // The rename comes after the drop because the name LedgerEntry must be free first.
        database.execSQL("ALTER TABLE LedgerEntryNew RENAME TO LedgerEntry")
        database.execSQL("PRAGMA foreign_keys = 1;")
    }

}
