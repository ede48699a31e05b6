/*
 * Rebuilds LedgerEntry to add a nullable createdby column. It copies each row into a new table,
 * drops the old one and renames the copy, with foreign key checks off meanwhile.
 */
package com.e8.data.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration14_15(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("PRAGMA foreign_keys = 0;")
        database.execSQL("CREATE TABLE `LedgerEntryNew` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER NOT NULL, `entrydate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `amount` REAL NOT NULL, `taxAmount` REAL NOT NULL, `interestAmount` REAL NOT NULL, `balance` REAL NOT NULL, `particulars` TEXT, `accountid` INTEGER NOT NULL, `lemetadata` TEXT,`createdby` TEXT,`recordstatus` INTEGER NOT NULL, FOREIGN KEY(`customer_id`) REFERENCES `Customer`(`cid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`accountid`) REFERENCES `CustomerAccounts`(`acid`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // Every copied row gets createdby '' and recordstatus 0, whatever recordstatus held
        // before. The values must stay in the new table's column order.
        database.execSQL("insert into LedgerEntryNew select  id,customer_id,entrydate,type,amount,taxAmount,interestAmount,balance,particulars,accountid,lemetadata,'', 0   from LedgerEntry")
        database.execSQL("DROP TABLE IF EXISTS `LedgerEntry`")
        // Dropping first lets the rebuilt table take the LedgerEntry name with its new column.
        database.execSQL("ALTER TABLE LedgerEntryNew RENAME TO LedgerEntry")
        database.execSQL("PRAGMA foreign_keys = 1;")
    }

}
