/*
 * Adds a DataSyncLog table keyed by a text id and rebuilds LedgerEntry to add an isdeleted column.
 * Rows are copied into LedgerEntryNew before the old table is dropped and the copy renamed, with
 * foreign key checks off meanwhile.
 */
package com.e8.data.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration18_19(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("PRAGMA foreign_keys = 0;")
        // id is a TEXT primary key with no autoincrement, so every insert must supply its own
        // non-null id.
        database.execSQL("CREATE TABLE `DataSyncLog` (`id` TEXT NOT NULL, `entityId` INTEGER NOT NULL," +
                "`entityType` INTEGER NOT NULL, `modifiedTs` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, PRIMARY KEY(`id`))")

        // Uses the same columns as the table built for schema 17, including the foreign key from
        // accountid to AccountCategory, plus a NOT NULL isdeleted column that the copy fills with
        // 0.
        database.execSQL("CREATE TABLE `LedgerEntryNew` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER NOT NULL, `entrydate` INTEGER NOT NULL, " +
                "`type` INTEGER NOT NULL, `amount` REAL NOT NULL, `taxAmount` REAL NOT NULL, `balance` REAL NOT NULL, `particulars` TEXT, `accountid` INTEGER NOT NULL, " +
                "`interestAmount` REAL NOT NULL, `recordstatus` INTEGER NOT NULL, `mergedfrom` TEXT, `lemetadata` TEXT, `createdby` TEXT, `isdeleted` INTEGER NOT NULL, " +
                "FOREIGN KEY(`customer_id`) REFERENCES `Customer`(`cid`) ON UPDATE NO ACTION ON DELETE NO ACTION , " +
                "FOREIGN KEY(`accountid`) REFERENCES `AccountCategory`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // values follow the new column order: recordstatus, mergedfrom, lemetadata, createdby, isdeleted
        database.execSQL("insert into LedgerEntryNew select id,customer_id,entrydate,type,amount,taxAmount,balance,particulars,accountid,interestAmount,coalesce(recordstatus,0) as recordstatus ,mergedfrom,lemetadata , coalesce(createdby,'') as createdby,0 from LedgerEntry")
        // The rebuilt table replaces the old one only after every row is copied. Each copied row
        // keeps its mergedfrom and has isdeleted 0.
        database.execSQL("DROP TABLE IF EXISTS `LedgerEntry`")
        database.execSQL("ALTER TABLE LedgerEntryNew RENAME TO LedgerEntry")
        database.execSQL("PRAGMA foreign_keys = 1;")
    }

}
