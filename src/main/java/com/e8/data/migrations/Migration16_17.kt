/*
 * Moves the schema from 16 to 17. It drops the Transaction and CustomerAccounts tables, adds a
 * LogEntry table, and rebuilds LedgerEntry, Product and InvoiceItem by creating a New copy of
 * each, copying rows, dropping the originals and renaming the copies. LedgerEntry gains
 * mergedfrom, and its accountid now points at AccountCategory.
 */
package com.e8.data.migrations

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration16_17(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("PRAGMA foreign_keys = 0;")
        // Transaction is quoted because it is an SQL keyword, and IF EXISTS lets the drop pass on
        // a database that lacks the table.
        database.execSQL("DROP TABLE IF EXISTS `Transaction`")
        database.execSQL("DROP TABLE IF EXISTS `CustomerAccounts`")

        database.execSQL("CREATE TABLE `LogEntry` (`logid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logtype` INTEGER NOT NULL, `entityid` INTEGER NOT NULL, `entitytype` INTEGER NOT NULL,`ts` INTEGER NOT NULL,`data` TEXT NULL) ")
        // The column order here differs from the old table's, so the copy below names each column
        // in this order instead of using select *.
        database.execSQL("CREATE TABLE `LedgerEntryNew` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER NOT NULL, `entrydate` INTEGER NOT NULL, `type` INTEGER NOT NULL,`amount` REAL NOT NULL, `taxAmount` REAL NOT NULL, `balance` REAL NOT NULL, `particulars` TEXT, `accountid` INTEGER NOT NULL, `interestAmount` REAL NOT NULL, `recordstatus` INTEGER NOT NULL, `lemetadata` TEXT,`createdby` TEXT, `mergedfrom` TEXT, FOREIGN KEY(`customer_id`) REFERENCES `Customer`(`cid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`accountid`) REFERENCES `AccountCategory`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        try {
            // coalesce turns a null recordstatus into 0, which the NOT NULL column needs, and a
            // null createdby into ''. mergedfrom starts as '' for every row.
            database.execSQL("insert into LedgerEntryNew select  id,customer_id,entrydate,type,amount,taxAmount,balance,particulars,accountid,interestAmount,coalesce(recordstatus,0) as recordstatus ,lemetadata , coalesce(createdby,'') as createdby,'' from LedgerEntry")
            // A failure creating or copying Product is logged and rethrown, so the migration
            // stops there.
            try {
                database.execSQL("CREATE TABLE `ProductNew` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typecode` INTEGER, `name` TEXT, `price` REAL NOT NULL, `retailPrice` REAL NOT NULL, `color` TEXT, `size` TEXT, `description` TEXT, `metadata` TEXT, `brandModel` TEXT, `quantity` REAL NOT NULL, `createdDate` INTEGER NOT NULL DEFAULT 0,`upcCode` TEXT, `upcCodeBitmap` TEXT, `unitId` INTEGER, FOREIGN KEY(`typecode`) REFERENCES `ProductType`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`unitId`) REFERENCES `ProductUnit`(`puid`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // select * copies by position, so Product must hold the same fifteen columns in
                // the same order as ProductNew; otherwise the insert fails or shifts values
                // between columns.
                database.execSQL("insert into ProductNew select * from Product")
            } catch(ex:Exception)
            {
                Log.d("DBError","migrate: ")
                throw ex
            }
            database.execSQL("CREATE TABLE `InvoiceItemNew` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoice_id` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `title` TEXT, `quantity` REAL NOT NULL, `price` REAL NOT NULL, `calc_product_cost` REAL NOT NULL, `calc_vat_payable` REAL NOT NULL, `calc_total_cost` REAL NOT NULL, `details` TEXT, `metadata` TEXT)")
            // This is the same positional copy, so InvoiceItem needs the twelve columns of
            // InvoiceItemNew in this order.
            database.execSQL("insert into InvoiceItemNew select * from InvoiceItem")
            // The drops start only once all three copies are done, so a failed copy leaves every
            // original table in place.
            database.execSQL("DROP TABLE IF EXISTS `LedgerEntry`")
            database.execSQL("DROP TABLE IF EXISTS `Product`")
            database.execSQL("DROP TABLE IF EXISTS `InvoiceItem`")
            database.execSQL("ALTER TABLE LedgerEntryNew RENAME TO LedgerEntry")
            database.execSQL("ALTER TABLE ProductNew RENAME TO Product")
            database.execSQL("ALTER TABLE InvoiceItemNew RENAME TO InvoiceItem")
            database.execSQL("drop trigger if exists aft_del_party_account")
            database.execSQL("PRAGMA foreign_keys = 1;")
        } catch (ex: Exception) {
            // An exception from the LedgerEntry copy onward lands here, is logged and rethrown,
            // so the migration fails and the remaining steps are skipped.
            Log.e("migration", "migrate: " + ex.message)
            throw ex
        }
    }

}
