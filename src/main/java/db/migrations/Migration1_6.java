/*
 * Brings a database at schema version 1, 2, 3, 4 or 12 up to version 6 inside one Room migration.
 * It first creates any missing table or index with the version-6 layout. It then rebuilds several
 * existing tables by copying their rows into freshly created tables and swapping the names. Old
 * settings, the ledger rows and the unit list are read through MigrationHelper's static methods,
 * so the asset-backed unit read needs a MigrationHelper to have been constructed first. Any
 * failure outside the final Product swap aborts the migration.
 */
package db.migrations;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.e8.common.PLConstants;
import com.google.gson.Gson;

import entity.LedgerEntry;

import java.util.List;
import java.util.Objects;

import models.PLSettings;

public class Migration1_6 extends Migration {
    /**
     * Start and end versions are passed straight to Room, so one instance is registered per start
     * version and the same migrate body runs for each of them.
     */
    public Migration1_6(int startVersion, int endVersion) {
        super(startVersion, endVersion);

    }

    /**
     * Every table and index creation at the top uses IF NOT EXISTS because the database may come
     * from any of several start versions. Tables that already exist keep their old columns,
     * missing ones get this layout, and the later steps then rebuild a subset of them.
     */
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Foreign-key enforcement is switched off before tables are dropped, renamed and refilled,
        // and is switched back on only at the end of the main try block.
        database.execSQL("PRAGMA foreign_keys = 0;");

        database.execSQL("CREATE TABLE IF NOT EXISTS `PlAppSettings` (`id` INTEGER NOT NULL, `keyid` INTEGER NOT NULL, `value` TEXT, PRIMARY KEY(`keyid`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `LedgerEntryCategory` (`catid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `metadata` TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `ProductUnit` (`puid` INTEGER PRIMARY KEY AUTOINCREMENT, `puname` TEXT, `multiplier` INTEGER)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `CustomerCategory` (`catid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `metadata` TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `AccountCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catype` TEXT, `metadata` TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `ProductType` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `description` TEXT, `name` TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `Customer` (`cid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first_name` TEXT, `middle_name` TEXT, `last_name` TEXT, `email` TEXT, `address` TEXT, `phone_number` TEXT, `profile_pic` TEXT, `state` TEXT, `city` TEXT, `country` TEXT, `categoryid` INTEGER NOT NULL, `gstno` TEXT, `createdDate` INTEGER, `town` TEXT, `customermetadata` TEXT, FOREIGN KEY(`categoryid`) REFERENCES `CustomerCategory`(`catid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `CustomerAccounts` (`acid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountcategoryid` INTEGER NOT NULL, `customerid` INTEGER NOT NULL, `accountname` TEXT, `openingDate` INTEGER NOT NULL, `acbalance` REAL NOT NULL, `balancetype` INTEGER NOT NULL, `customeraccountmetadata` TEXT, FOREIGN KEY(`accountcategoryid`) REFERENCES `AccountCategory`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`customerid`) REFERENCES `Customer`(`cid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `LedgerEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER NOT NULL, `entrydate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `amount` REAL NOT NULL, `taxAmount` REAL NOT NULL, `interestAmount` REAL NOT NULL, `balance` REAL NOT NULL, `particulars` TEXT, `accountid` INTEGER NOT NULL, `lemetadata` TEXT, FOREIGN KEY(`customer_id`) REFERENCES `Customer`(`cid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`accountid`) REFERENCES `CustomerAccounts`(`acid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `InterestOnBalance` (`iobid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rate` REAL NOT NULL, `startDate` INTEGER NOT NULL, `timePeriod` INTEGER NOT NULL, `calculationPeriod` INTEGER NOT NULL, `iobcustomerid` INTEGER NOT NULL, `ledgerentry_id` INTEGER, `interestType` INTEGER NOT NULL, `metadata` TEXT, FOREIGN KEY(`iobcustomerid`) REFERENCES `Customer`(`cid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`ledgerentry_id`) REFERENCES `LedgerEntry`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Invoice names Orders and InvoiceItem names Product before those tables are created here.
        // SQLite checks foreign-key targets when rows are written, not when a table is defined, so
        // the order of these statements does not matter.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Invoice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` INTEGER NOT NULL, `invoice_date` INTEGER NOT NULL, `details` TEXT, `metadata` TEXT, FOREIGN KEY(`order_id`) REFERENCES `Orders`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `InvoiceItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoice_id` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `title` TEXT, `quantity` INTEGER NOT NULL, `price` REAL NOT NULL, `calc_product_cost` REAL NOT NULL, `calc_vat_payable` REAL NOT NULL, `calc_total_cost` REAL NOT NULL, `details` TEXT, `metadata` TEXT, FOREIGN KEY(`order_id`) REFERENCES `Orders`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`product_id`) REFERENCES `Product`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `LedgerEntryReceipts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ledgerentry_id` INTEGER NOT NULL, `localPath` TEXT, `serverPath` TEXT, `metadata` TEXT, FOREIGN KEY(`ledgerentry_id`) REFERENCES `LedgerEntry`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `OrderItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `price` REAL NOT NULL, `other_details` TEXT, `metadata` TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `Orders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER NOT NULL, `order_date` INTEGER NOT NULL, `order_details` TEXT, `metadata` TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typecode` INTEGER, `name` TEXT, `price` REAL NOT NULL, `retailPrice` REAL NOT NULL, `color` TEXT, `size` TEXT, `description` TEXT, `metadata` TEXT, `brandModel` TEXT, `quantity` INTEGER NOT NULL, `upcCode` TEXT, `upcCodeBitmap` TEXT, `unitId` INTEGER, FOREIGN KEY(`typecode`) REFERENCES `ProductType`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`unitId`) REFERENCES `ProductUnit`(`puid`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `Reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER NOT NULL, `ledgerentry_id` INTEGER NOT NULL, `reminderDate` INTEGER NOT NULL, `metadata` TEXT, FOREIGN KEY(`customer_id`) REFERENCES `Customer`(`cid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `SavedParticularsCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `customer_id` INTEGER NOT NULL, `metadata` TEXT, FOREIGN KEY(`customer_id`) REFERENCES `Customer`(`cid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `TransactionType` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `Transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `ledgerentry_id` INTEGER NOT NULL, `invoice_id` INTEGER NOT NULL, `customer_id` INTEGER NOT NULL, `customeraccount_id` INTEGER NOT NULL, `amount` REAL NOT NULL, `comments` TEXT, `metadata` TEXT, FOREIGN KEY(`ledgerentry_id`) REFERENCES `LedgerEntry`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`invoice_id`) REFERENCES `Invoice`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`customeraccount_id`) REFERENCES `CustomerAccounts`(`acid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`customer_id`) REFERENCES `Customer`(`cid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`type`) REFERENCES `TransactionType`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `UserReports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER NOT NULL, `localPath` TEXT, `serverPath` TEXT, `name` TEXT, `reportType` INTEGER NOT NULL, `formatType` TEXT, `size` INTEGER NOT NULL, `createdDate` INTEGER, `content` BLOB, `metadata` TEXT)");
        //create indexes on db
        database.execSQL("CREATE INDEX IF NOT EXISTS `idx_customer_email` ON `Customer` (`email`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `idx_customer_name` ON `Customer` (`first_name`, `middle_name`, `last_name`)");

        try {
            //now migrate old settings to new one
            String settings = MigrationHelper.GetSettings(database);
            // GetSettings returns null when PlAppSettings or its row is missing or the read fails,
            // so in those cases the settings table is left as created above.
            if (!TextUtils.isEmpty(settings)) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `PlAppSettingsnew` (`id` INTEGER NOT NULL, `keyid` INTEGER NOT NULL, `value` TEXT, PRIMARY KEY(`keyid`))");
                // The parse serves as a check that the stored text is a PLSettings JSON document.
                // Malformed JSON throws, reaches the outer catch and aborts the migration. The row
                // written below holds the original string, not a re-serialized copy.
                PLSettings config = new Gson().fromJson(settings, PLSettings.class);
                if (config != null) {
                    ContentValues cv = new ContentValues();
                    cv.put("id", PLConstants.APPSETTINGID);
                    cv.put("keyid", PLConstants.APPSETTINGKEY);
                    cv.put("value", settings);
                    database.insert("PlAppSettingsnew", SQLiteDatabase.CONFLICT_IGNORE, cv);
                    // The old table is dropped only after the new row has been inserted, so the
                    // settings text is never held only in memory.
                    database.execSQL("DROP TABLE PlAppSettings");
                    database.execSQL("ALTER TABLE PlAppSettingsnew RENAME TO PlAppSettings");
                }
            }

            database.execSQL("CREATE INDEX IF NOT EXISTS `idx_customer_categoryid` ON `Customer` (`categoryid`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `idx_custacc_customerid` ON `CustomerAccounts` (`customerid`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `idx_accountcategoryid` ON `CustomerAccounts` (`accountcategoryid`)");

            // The trigger is dropped first so that its definition is replaced. CREATE ... IF NOT
            // EXISTS alone would keep any older trigger of the same name with a different body.
            database.execSQL("DROP TRIGGER IF EXISTS aft_del_invoice");
            // SQLite matches identifiers without regard to case, so old.ID refers to the deleted
            // invoice's id column. For example, deleting invoice 7 removes every InvoiceItem row
            // whose invoice_id is 7.
            database.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_invoice AFTER DELETE ON Invoice BEGIN DELETE FROM InvoiceItem WHERE invoice_id=old.ID; END");

            // Any table already holding this name is cleared so that the rename below cannot fail
            // on a name clash.
            database.execSQL("DROP TABLE IF EXISTS LedgerEntryCategoryOld");
            // The old table is renamed away and a new one is created in its place. Its rows are
            // copied over with their original ids.
            database.execSQL("ALTER TABLE LedgerEntryCategory RENAME TO LedgerEntryCategoryOld");
            // IF NOT EXISTS is not needed here because the rename has just freed the name.
            database.execSQL("CREATE TABLE `LedgerEntryCategory` (`catid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `metadata` TEXT)");
            // The old table must have catid, name and metadata columns. Otherwise this statement
            // throws, and the outer catch aborts the migration.
            database.execSQL("insert into LedgerEntryCategory(catid,name,metadata) select catid,name,metadata from LedgerEntryCategoryOld");

            database.execSQL("DROP TABLE IF EXISTS LedgerEntryCategoryOld");

            database.execSQL("DROP TABLE IF EXISTS LedgerEntryOld");
            // The copy target has the version-6 LedgerEntry layout. It is filled row by row from
            // objects read by the helper, not by an INSERT ... SELECT.
            database.execSQL("CREATE TABLE IF NOT EXISTS `LedgerEntryNew` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER NOT NULL, `entrydate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `amount` REAL NOT NULL, `taxAmount` REAL NOT NULL, `interestAmount` REAL NOT NULL, `balance` REAL NOT NULL, `particulars` TEXT, `accountid` INTEGER NOT NULL, `lemetadata` TEXT, FOREIGN KEY(`customer_id`) REFERENCES `Customer`(`cid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`accountid`) REFERENCES `CustomerAccounts`(`acid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // The helper logs and swallows its own read errors. It returns either every row in
            // ascending id order or the rows read before the error.
            List<LedgerEntry> oldLedgerEntries = MigrationHelper.GetAllLedgerEntires(database);
            for (LedgerEntry le : oldLedgerEntries) {
                // Each row has its own try block, so a row whose insert throws is logged and
                // skipped while the rest are still copied.
                try {
                    ContentValues cv = new ContentValues();
                    // Writing the id explicitly keeps references from other tables valid. For
                    // example, a LedgerEntryReceipts or Transactions row with ledgerentry_id 42
                    // still points at entry 42 after the swap.
                    cv.put("id", le.getId());
                    cv.put("customer_id", le.getCustomer_id());
                    cv.put("entrydate", le.getEntrydate());
                    cv.put("type", le.getType());
                    cv.put("amount", le.getAmount());
                    cv.put("taxAmount", le.getTaxAmount());
                    cv.put("interestAmount", le.getInterestAmount());
                    cv.put("balance", le.getBalance());
                    cv.put("particulars", le.getParticulars());
                    cv.put("accountid", le.getAccountid());
                    cv.put("lemetadata", le.getMetadata());
                    // With CONFLICT_IGNORE, a row that breaks a constraint, such as a repeated id,
                    // is not inserted, and no exception is raised.
                    database.insert("LedgerEntryNew", SQLiteDatabase.CONFLICT_IGNORE, cv);
                } catch (Exception e) {
                    Log.d("TAG", "migrate: " + e.getMessage());
                }
            }
            // The original table is dropped only after every row has been offered to the new one,
            // and the rename then gives the copy the LedgerEntry name.
            database.execSQL("DROP TABLE LedgerEntry");
            database.execSQL("ALTER TABLE LedgerEntryNew RENAME TO LedgerEntry");
            // Dropping the table also removes its AUTOINCREMENT counter, so the recreated table
            // hands out puid values starting again from 1.
            database.execSQL("DROP TABLE IF EXISTS ProductUnit");
            database.execSQL("CREATE TABLE IF NOT EXISTS `ProductUnit` (`puid` INTEGER PRIMARY KEY AUTOINCREMENT, `puname` TEXT, `multiplier` INTEGER)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `ProductNew` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typecode` INTEGER, `name` TEXT, `price` REAL NOT NULL, `retailPrice` REAL NOT NULL, `color` TEXT, `size` TEXT, `description` TEXT, `metadata` TEXT, `brandModel` TEXT, `quantity` INTEGER NOT NULL, `upcCode` TEXT, `upcCodeBitmap` TEXT, `unitId` INTEGER, FOREIGN KEY(`typecode`) REFERENCES `ProductType`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`unitId`) REFERENCES `ProductUnit`(`puid`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
            //fill ProductUnit
            database.execSQL("delete from ProductUnit");
            // A read failure makes the helper return null. requireNonNull then throws, and the
            // outer catch aborts the migration. The helper also needs a MigrationHelper to have
            // been constructed first, because it reads assets through the static context.
            List<String> units = MigrationHelper.GetStringListFromAsset("units.txt");
            {
                for (String unit : Objects.requireNonNull(units)) {
                    ContentValues cv = new ContentValues();
                    // No puid is given, so ids follow file order: the first line gets 1, the
                    // second 2, and so on. A blank line is also inserted, as an empty name, and
                    // takes an id.
                    cv.put("puname", unit);
                    database.insert("ProductUnit", SQLiteDatabase.CONFLICT_IGNORE, cv);
                }
            }
            // Every copied product gets unitId 26, which is the unit on the 26th line of
            // units.txt. The id column is copied, so products keep their original ids.
            database.execSQL("insert into ProductNew(id,name,typecode,price,retailprice,color,size,description,metadata,brandModel,quantity,upcCode,upcCodeBitmap,unitId) select id,name,typecode,price,retailprice,color,size,description,metadata,brandModel,quantity,upcCode,upcCodeBitmap,26 from Product");

            // Errors in this block are swallowed. They do not reach the outer catch, and execution
            // continues to re-enable foreign keys.
            try {
                database.execSQL("DROP TABLE Product");
                database.execSQL("ALTER TABLE ProductNew RENAME TO Product");

                // Dropping Product also removed its indexes, and ProductNew was created without
                // any, so the two indexes are added again on the renamed table.
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_name` ON `Product` (`name`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_type` ON `Product` (`typecode`)");
            } catch (Exception e) {
            }
            // Enforcement is switched back on only here, after every table has been rebuilt.
            database.execSQL("PRAGMA foreign_keys = 1;");
        } catch (Exception e) {
            // Any error is logged and rethrown so the migration does not complete.
            Log.d("TAG", "migrate: " + e.getMessage());
            // Wrapping in an unchecked exception lets the checked or unchecked cause escape
            // migrate, whose signature declares no exceptions.
            throw new RuntimeException(e);
        }
    }
}
