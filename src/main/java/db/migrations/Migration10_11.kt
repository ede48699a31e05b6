/*
 * Recreates the two payment tables empty, rebuilds CustomerAccounts with a foreign key to
 * Customer, and fills in missing customer creation dates. Foreign key checks are off around the
 * rebuild and back on before the date update.
 */
package db.migrations

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration10_11(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("PRAGMA foreign_keys = 0;")
            // Existing rows in both tables are discarded, not copied. PaymentInfo comes back with
            // a piid key and a paymentType column.
            database.execSQL("DROP TABLE IF EXISTS `PaymentInfo`")
            database.execSQL("DROP TABLE IF EXISTS `Payments`")
            database.execSQL("CREATE TABLE `PaymentInfo` (`piid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pitype` INTEGER NOT NULL, `paymentType` TEXT, `qrcode` TEXT, `ifsccode` TEXT, `name` TEXT, `branch` TEXT, `accountnumber` TEXT, `institutionname` TEXT, `accounttype` TEXT)")
            database.execSQL("CREATE TABLE `Payments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `paymentinfoid` INTEGER NOT NULL, `cxid` INTEGER NOT NULL,`eid` INTEGER NOT NULL ,`invid` INTEGER NOT NULL,`poid` INTEGER NOT NULL, `ts` INTEGER NOT NULL, `amount` REAL NOT NULL)")
            database.execSQL("CREATE TABLE `CustomerAccountsNew` (`acid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountcategoryid` INTEGER NOT NULL, `customerid` INTEGER NOT NULL, `accountname` TEXT, `openingDate` INTEGER NOT NULL, `acbalance` REAL NOT NULL, `balancetype` INTEGER NOT NULL, `customeraccountmetadata` TEXT, FOREIGN KEY(`customerid`) REFERENCES `Customer`(`cid`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            // Rows are copied by column position, so the new table must list its columns in the
            // same order as the old one.
            database.execSQL("insert into CustomerAccountsNew select * from CustomerAccounts")
            database.execSQL("DROP TABLE IF EXISTS `CustomerAccounts`")
            database.execSQL("ALTER TABLE CustomerAccountsNew RENAME TO CustomerAccounts")
            database.execSQL("PRAGMA foreign_keys = 1;")
            // The current time is formatted in as a literal, so the subquery's min is just that
            // value T, and every customer with a null createdDate gets T.
            database.execSQL(String.format("update customer set createdDate = (SELECT  min(%s) from Customer ) where createdDate is null", System.currentTimeMillis().toString()))
        } catch (ex: Exception) {
            // Errors are logged and rethrown, so any statements after the failing one are
            // skipped and the migration fails.
            Log.d("TAG", "migrate: ${ex.message}")
            throw ex
        }
    }
}
