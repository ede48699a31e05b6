/*
 * Opens a SQLite database at schema version 9 through SQLiteOpenHelper and keeps one writable
 * handle for the object's lifetime. It decodes a JSON settings row into PLSettings with a Gson
 * instance built at construction. Because onCreate and onUpgrade are empty, the tables it queries
 * must already exist in the database file; this helper never creates or migrates them.
 */
package data

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.e8.data.LedgerDb
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import models.PLSettings
import os.DateTimeHelper
import os.DeviceMetadataHelper
import os.FileHelper
import os.Helper

class DataHelper(context: Context, dbName: String, ledgerDb: LedgerDb,
                 val helper: Helper)
    : SQLiteOpenHelper(context, dbName, null, 9) {
    var context: Context = context
    lateinit var database: SQLiteDatabase
    var targetInstance: LedgerDb = ledgerDb
    var email: String = ""
    var pin: String = ""

    lateinit var gson: Gson
    var fileHelper: FileHelper? = null
    var dateTimeHelper: DateTimeHelper? = null

    var deviceMetadataHelper: DeviceMetadataHelper?= null



    /**
     * Reading writableDatabase here opens the file during construction, so errors from opening the
     * database come from the constructor rather than from a later query.
     */
    init {
        database = this.writableDatabase
        database.disableWriteAheadLogging()
        val builder = GsonBuilder()
        builder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        builder.setPrettyPrinting()
        gson = builder.create()
    }

    override fun onCreate(db: SQLiteDatabase) {

    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }


    /**
     * Returns null when no row has keyid 1000. If several rows match, each one is parsed in turn
     * and the last one wins.
     */
    fun getPLSettings(): PLSettings? {
        val sql = "select value from PlAppSettings where keyid=1000"
        var returnValue: PLSettings? = null
        var value = ""
        var cursor: Cursor? = database.rawQuery(sql, null)
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    value = cursor.getString(0)
                    returnValue = this.gson.fromJson<PLSettings>(value, PLSettings::class.java)
                }
            } finally {
                cursor.close()
            }
        }
        return returnValue
    }


}
