/*
 * Adds the InvoiceReceipts table, tied to Invoice by invoice_id, and a trigger that removes
 * receipts when an invoice is deleted.
 */
package db.migrations

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7_8(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("PRAGMA foreign_keys = 0;")
            database.execSQL("CREATE TABLE `InvoiceReceipts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoice_id` INTEGER NOT NULL, `localPath` TEXT, `serverPath` TEXT, `metadata` TEXT, FOREIGN KEY(`invoice_id`) REFERENCES `Invoice`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            // The trigger runs before the invoice row is removed and deletes its receipts, so none
            // are left pointing at a missing invoice.
            database.execSQL("CREATE TRIGGER IF NOT EXISTS before_del_invoice BEFORE DELETE ON Invoice BEGIN DELETE FROM InvoiceReceipts WHERE invoice_id=old.ID; END")
            database.execSQL("PRAGMA foreign_keys = 1;")
        } catch (ex: Exception) {
            Log.d("TAG", "migrate: ${ex.message}")
            throw ex
        }
    }
}
