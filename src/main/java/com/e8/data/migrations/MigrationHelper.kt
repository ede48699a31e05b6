/*
 * Builds the array of Room migrations covering schema versions 5 through 19, each constructed with
 * its own start and end version.
 */
package com.e8.data.migrations

import androidx.room.migration.Migration
import db.migrations.Migration10_11
import db.migrations.Migration11_12
import db.migrations.Migration5_6
import db.migrations.Migration6_7
import db.migrations.Migration7_8
import db.migrations.Migration8_9
import db.migrations.Migration9_10

class MigrationHelper {
    fun GetAllMigrations(): Array<Migration> {

        // 12 goes straight to 14 and no entry starts at 13, so Room finds no path here for a
        // database at version 13.
        val allMigrations = listOf<Migration>(
                Migration5_6(5, 6), Migration6_7(6, 7), Migration7_8(7, 8),
                Migration8_9(8, 9), Migration9_10(9, 10), Migration10_11(10, 11), Migration11_12(11, 12),
                Migration12_14(12,14),Migration14_15(14,15),Migration15_16(15,16),Migration16_17(16,17),
                Migration17_18(17,18), Migration18_19(18,19)
        )

        return allMigrations.toTypedArray()
    }
}
