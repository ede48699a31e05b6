/*
 * Adds tables for custom field definitions and their values, with foreign key checks off while it
 * runs. It also adds two triggers that delete value rows when the ledger entry or the field
 * definition they belong to is deleted.
 */
package com.e8.data.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration17_18(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("PRAGMA foreign_keys = 0;")
        // A value row refers to its owner only through parentId, targetEntity and fieldkey, with
        // no foreign keys, so the triggers below do the cleanup.
        database.execSQL("CREATE TABLE `CustomFieldValues` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `targetEntity` INTEGER NOT NULL, `fieldkey` TEXT NOT NULL, `type` INTEGER NOT NULL, `value` TEXT NOT NULL)")
        database.execSQL("CREATE TABLE `CustomFieldMetadata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `type` INTEGER NOT NULL, `isMandatory` INTEGER NOT NULL,`adddefault` INTEGER NOT NULL ,`targetEntity` INTEGER NOT NULL, `groupId` TEXT NOT NULL, `businessType` INTEGER NOT NULL)")

        // Deleting a ledger entry removes the custom field values whose parentId equals its id
        // and whose targetEntity is 0, an entry's.
        database.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_entry_cf AFTER DELETE ON LedgerEntry " +
                "BEGIN " + "DELETE FROM CustomFieldValues WHERE parentId=old.ID AND targetEntity=0; " +"END")

        // Removing a field definition deletes every value row whose fieldkey equals its key, for
        // all parents and targets.
        database.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_entry_cfmd AFTER DELETE ON CustomFieldMetadata " +
                "BEGIN " + "DELETE FROM CustomFieldValues WHERE fieldkey=old.key; " +"END")

        database.execSQL("PRAGMA foreign_keys = 1;")
    }

}
