/*
 * Adds a receipt column to Invoice, a description column to TransactionType and a paymentinfoid
 * column to Transactions, then creates the PaymentInfo and PaymentType tables. Errors are logged
 * and rethrown.
 */
package db.migrations

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6_7(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("PRAGMA foreign_keys = 0;")
            database.execSQL("ALTER TABLE Invoice add column receipt text")
            database.execSQL("ALTER TABLE TransactionType add column description text")
            // SQLite needs a non-null default to add a NOT NULL column to a table that may already
            // have rows, so existing transactions get 0.
            database.execSQL("ALTER TABLE Transactions add column paymentinfoid INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE `PaymentInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `qrcode` TEXT, `ifsccode` TEXT, `name` TEXT, `branch` TEXT, `accountnumber` TEXT, `institutionname` TEXT, `accounttype` TEXT)")
            database.execSQL("CREATE TABLE `PaymentType` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `description` TEXT)")
            database.execSQL("PRAGMA foreign_keys = 1;")
        } catch (ex: Exception) {
            Log.d("TAG", "migrate: ${ex.message}")
            throw ex
        }
    }
}
