/*
 * Rebuilds Product and ProductUnit through new copies, renaming ProductUnit's id and name columns
 * to puid and puname and giving Product a foreign key to ProductUnit(puid). Both old tables are
 * dropped, the copies take their names, and the Product indexes are then made on the new table.
 * Any failure is logged and rethrown.
 */
package db.migrations

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5_6(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("PRAGMA foreign_keys = 0;")
            database.execSQL("CREATE TABLE IF NOT EXISTS `ProductUnitNew` (`puid` INTEGER PRIMARY KEY AUTOINCREMENT, `puname` TEXT, `multiplier` INTEGER)")
            // The unitId foreign key names ProductUnit(puid), a column that exists only after
            // ProductUnitNew is renamed below, so checks stay off until then.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ProductNew` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typecode` INTEGER, `name` TEXT, `price` REAL NOT NULL, `retailPrice` REAL NOT NULL, `color` TEXT, `size` TEXT, `description` TEXT, `metadata` TEXT, `brandModel` TEXT, `quantity` INTEGER NOT NULL, `upcCode` TEXT, `upcCodeBitmap` TEXT, `unitId` INTEGER, FOREIGN KEY(`typecode`) REFERENCES `ProductType`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`unitId`) REFERENCES `ProductUnit`(`puid`) ON UPDATE NO ACTION ON DELETE NO ACTION)")
            database.execSQL("insert into ProductUnitNew(puid,puname,multiplier) select id,name,multiplier from ProductUnit")
            // This copy is by column position, so the old Product columns must match ProductNew's
            // order.
            database.execSQL("insert into ProductNew select * from Product")
            // Errors from the drop and rename steps are rethrown so that the migration fails.
            try {
                database.execSQL("DROP TABLE Product")
                database.execSQL("DROP TABLE ProductUnit")
                database.execSQL("ALTER TABLE ProductNew RENAME TO Product")
                database.execSQL("ALTER TABLE ProductUnitNew RENAME TO ProductUnit")
                // The indexes are built after the rename so that they attach to the final Product
                // table.
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_name` ON `Product` (`name`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_type` ON `Product` (`typecode`)")
            } catch (ex: Exception) {
                throw ex
            }
            database.execSQL("PRAGMA foreign_keys = 1;")
        } catch (ex: Exception) {
            Log.d("TAG", "migrate: ${ex.message}")
            throw ex
        }
    }
}
