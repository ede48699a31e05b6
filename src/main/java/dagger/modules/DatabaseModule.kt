/*
 * Builds the Room databases that the Dagger graph injects. The ledger database is chosen by a name
 * stored in SharedPreferences and cached in the companion object. Each request re-reads that name
 * under a class-wide lock and rebuilds only when the cache is missing, closed or named
 * differently, so changing the stored name swaps the database on the next injection. The
 * notifications database is built once per singleton component and named by device id. Each
 * database gets its change tracker from the singleton providers below.
 */
package dagger.modules

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.e8.data.LedgerDBChangeTracker
import com.e8.data.LedgerDb
import com.e8.data.NotificationDBChangeTracker
import com.e8.data.NotificationsDb
import com.e8.data.migrations.MigrationHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import os.DeviceMetadataHelper

@Module()
class DatabaseModule {
    /**
     * Companion state is shared by every DatabaseModule instance and component, so the cached
     * ledger database outlives any single graph.
     */
    companion object {
        @Volatile
        private var instance: LedgerDb? = null

        /**
         * Name the cached instance was built with, ".db" included. It is null until the first
         * build, which makes the first name comparison fail and forces a build.
         */
        @Volatile
        private var DB_NAME: String? = null
        private const val TAG = "dbswap"

    }

    /**
     * Not scoped, so Dagger calls this on every request. The companion cache is what returns the
     * same object while the stored name stays unchanged.
     */
    @Provides
    fun provideLedgerDb(
        context: Context,
        sharedPreferences: SharedPreferences,
        ledgerDBChangeTracker: LedgerDBChangeTracker
    ): LedgerDb {
        // Holding the class lock means two threads injecting at once cannot both build, or both
        // close, the cached database.
        synchronized(DatabaseModule::class.java) {
            var dbname: String = sharedPreferences.getString("CURRENTDBNAME", "")!!
            // Example: a stored "shop1" becomes "shop1.db". The suffix check is case-sensitive, so
            // "Shop1.DB" becomes "Shop1.DB.db", while the comparison below ignores case.
            if (!dbname.endsWith(".db")) dbname += ".db"
            // Reopen only when there is no cached instance, the cached one was ever closed (by a
            // restore or a transfer; a later use reopens it on a connection its statements don't
            // know), or the selected database changed
            if (instance == null || instance!!.closed || !DB_NAME.equals(dbname, ignoreCase = true)) {
                // The previous database is closed before the new one is built, so its file handles
                // are released. One that a restore or a transfer closed is left to the views that
                // still hold it, as closing it again would end their running queries.
                if (instance != null && !instance!!.closed) {
                    instance!!.close()
                    instance!!.openHelper.close()
                }
                DB_NAME = dbname
                // TRUNCATE selects SQLite's rollback journal instead of write-ahead logging, so no
                // -wal file sits beside the database file. Migrations come from MigrationHelper,
                // and main-thread queries are allowed, which Room otherwise rejects.
                instance = Room.databaseBuilder(context, LedgerDb::class.java, DB_NAME!!)
                    .allowMainThreadQueries()
                    .addMigrations(*MigrationHelper().GetAllMigrations())
                    .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                    .addCallback(object : RoomDatabase.Callback() {
                        // Room calls this only when it creates the database file, not when it
                        // opens or migrates an existing one, so only freshly created files get
                        // these triggers. A single try covers all of them, so one failure skips
                        // the rest and is only logged at debug level.
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            super.onCreate(db)
                            try {
                                // The triggers cascade deletes. Removing a Customer removes its
                                // LedgerEntry and REMINDERs rows. Removing a LedgerEntry removes
                                // its receipts, InterestOnBalance rows and CustomFieldValues with
                                // targetEntity 0. Removing a CustomFieldMetadata key removes its
                                // values, and removing an Invoice removes its items and receipts.
                                // The first and last triggers run before the delete; the rest run
                                // after it.
                                db.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_party BEFORE DELETE ON Customer BEGIN DELETE FROM LedgerEntry WHERE customer_id=old.cid; END")
                                db.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_party_reminder AFTER DELETE ON Customer BEGIN DELETE FROM REMINDERs WHERE customer_id=old.cid; END")
                                db.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_entry AFTER DELETE ON LedgerEntry BEGIN DELETE FROM LedgerEntryReceipts WHERE ledgerentry_id=old.ID; END")
                                db.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_entry_iob AFTER DELETE ON LedgerEntry BEGIN DELETE FROM InterestOnBalance WHERE ledgerentry_id=old.ID; END")
                                db.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_entry_cf AFTER DELETE ON LedgerEntry BEGIN DELETE FROM CustomFieldValues WHERE parentId=old.ID AND targetEntity=0; END")
                                db.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_entry_cfmd AFTER DELETE ON CustomFieldMetadata BEGIN DELETE FROM CustomFieldValues WHERE fieldkey=old.key; END")
                                db.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_invoice AFTER DELETE ON Invoice BEGIN DELETE FROM InvoiceItem WHERE invoice_id=old.ID; END")
                                db.execSQL("CREATE TRIGGER IF NOT EXISTS before_del_invoice BEFORE DELETE ON Invoice BEGIN DELETE FROM InvoiceReceipts WHERE invoice_id=old.ID; END")
                            } catch (e: Exception) {
                                Log.d(TAG, "onCreate: " + e.message)
                            }
                        }
                    })
                    .build()
                // The tracker is attached to each rebuilt instance. A cache hit keeps the tracker
                // set when that instance was built.
                instance?.setTracker(ledgerDBChangeTracker)
            }
            // This log line runs on every call, including right after a rebuild.
            Log.i(TAG, "Returned Cached instance: $dbname")
            return instance!!
        }
    }

    @Provides
    @Singleton
    fun provideNotificationDBChangeTracker(): NotificationDBChangeTracker {
        return NotificationDBChangeTracker(arrayOf("AppMessages"))
    }

    @Provides
    @Singleton
    fun provideLedgerDBChangeTracker(): LedgerDBChangeTracker {
        // The tracker is a singleton while the ledger database can be rebuilt, so the same tracker
        // object is attached to each database the stored name selects.
        return LedgerDBChangeTracker(arrayOf("PlAppSettings"))
    }

    @Provides
    @Singleton
    fun provideNotificationsDb(
        context: Context?,
        deviceMetadataHelper: DeviceMetadataHelper,
        notificationDBChangeTracker: NotificationDBChangeTracker?
    ): NotificationsDb {
        // The file name is the device id followed by "_notifications.db". Destructive fallback
        // drops and recreates the tables when no migration covers a version change, which discards
        // stored notifications.
        val instance = Room.databaseBuilder(
            context!!,
            NotificationsDb::class.java, deviceMetadataHelper.GetDeviceId() + "_notifications.db"
        )
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
            .addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    Log.d(TAG, "onCreate: ")
                }
            })
            .build()
        // The `!!` throws if the injected tracker is null.
        instance.setTracker(notificationDBChangeTracker!!)
        return instance
    }
}
