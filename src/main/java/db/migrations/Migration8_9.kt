/*
 * Rebuilds Invoice with a new customer_id column and also rebuilds InvoiceItem. Each rebuild
 * creates a new table, copies the rows, drops the old table and renames the copy. The delete
 * triggers on Invoice are made again afterwards, and foreign key checks are off for the whole
 * rebuild.
 */
package db.migrations

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8_9(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("PRAGMA foreign_keys = 0;")
            database.execSQL("CREATE TABLE `InvoiceNew` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` INTEGER NOT NULL,`customer_id` INTEGER NOT NULL, `invoice_date` INTEGER NOT NULL, `details` TEXT, `metadata` TEXT, `receipt` TEXT)")
            // The select list puts 0 in the customer_id position, so every existing invoice starts
            // with customer 0.
            database.execSQL("insert into InvoiceNew select id,order_id,0,invoice_date,details,metadata,receipt from Invoice")
            // In SQLite, dropping Invoice also drops its triggers, so both are made again on the
            // new table.
            database.execSQL("DROP TABLE Invoice")
            database.execSQL("ALTER TABLE InvoiceNew RENAME TO Invoice")
            // This trigger deletes an invoice's items after the invoice row itself is deleted.
            database.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_invoice AFTER DELETE ON Invoice BEGIN DELETE FROM InvoiceItem WHERE invoice_id=old.ID; END")
            database.execSQL("CREATE TRIGGER IF NOT EXISTS before_del_invoice BEFORE DELETE ON Invoice BEGIN DELETE FROM InvoiceReceipts WHERE invoice_id=old.ID; END")

            database.execSQL("CREATE TABLE `InvoiceItemNew` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoice_id` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `title` TEXT, `quantity` INTEGER NOT NULL, `price` REAL NOT NULL, `calc_product_cost` REAL NOT NULL, `calc_vat_payable` REAL NOT NULL, `calc_total_cost` REAL NOT NULL, `details` TEXT, `metadata` TEXT)")
            // Rows are copied by position with select *, so the old InvoiceItem must have the same
            // twelve columns in this order.
            database.execSQL("insert into InvoiceItemNew select * from InvoiceItem")
            database.execSQL("DROP TABLE InvoiceItem")
            database.execSQL("ALTER TABLE InvoiceItemNew RENAME TO InvoiceItem")

            database.execSQL("PRAGMA foreign_keys = 1;")
        } catch (ex: Exception) {
            Log.d("TAG", "migrate: ${ex.message}")
            throw ex
        }
    }
}
