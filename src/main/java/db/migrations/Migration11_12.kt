/*
 * Drops the Order and OrderItem tables, where IF EXISTS makes each drop a no-op when that table is
 * absent.
 */
package db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration11_12(sv: Int, ev: Int) : Migration(sv, ev) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `Order`")
        database.execSQL("DROP TABLE IF EXISTS `OrderItem`")
    }
}
