/*
 * Adds a createdDate column to Product and amount columns to Orders and Invoice, then fills them.
 * Every product gets the migration time, and each order and invoice gets the sum of its items. The
 * columns are added first because the updates write into them.
 */
package db.migrations

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration9_10(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("PRAGMA foreign_keys = 0;")
            database.execSQL("ALTER TABLE Product ADD createdDate INTEGER NOT NULL default 0")
            database.execSQL("ALTER TABLE Orders ADD amount REAL NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE Invoice ADD amount REAL NOT NULL DEFAULT 0")
            updateDateForProduct(database)
            updateTotals(database)
            database.execSQL("PRAGMA foreign_keys = 1;")
        } catch (ex: Exception) {
            Log.d("TAG", "migrate: ${ex.message}")
            throw ex
        }
    }

    private fun updateTotals(database: SupportSQLiteDatabase) {
        try {
            // An invoice with no items sums to NULL, so the total falls back to 0. Other
            // failures are swallowed here.
            database.execSQL("update Invoice set amount = ( select coalesce(sum(calc_total_cost), 0)  from InvoiceItem  WHERE  InvoiceItem.invoice_id = Invoice.id)")
            // An order with items of 2 at 3.0 and 1 at 4.0 gets 10.0. If this statement throws,
            // the Invoice totals already set stay in place and Orders keep 0.
            database.execSQL("update Orders set amount = ( select coalesce(sum(quantity*price), 0)  from OrderItem  WHERE  OrderItem.order_id = Orders.id)")
        } catch (ex: Exception) {
        }
    }

    private fun updateDateForProduct(database: SupportSQLiteDatabase) {
        // There is no WHERE clause, so every product gets the same timestamp.
        database.execSQL(String.format("update Product set createdDate = %s", System.currentTimeMillis()))
    }
}
