/*
 * Room database implementation for one AppMessages table at schema version 2. createOpenHelper
 * builds a RoomOpenHelper delegate that creates, drops, opens and validates that table, then hands
 * the resulting callback to the configured SQLite open helper factory. The invalidation tracker
 * watches the same table so observers hear about writes, clearAllTables empties it, and
 * getMessageDao lazily builds one shared MessagesDao_Impl bound to this database. Any RoomDatabase
 * callbacks held in mCallbacks are told about create, open and destructive migration in
 * registration order.
 */
package com.e8.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.e8.data.dao.notifications.MessagesDao;
import com.e8.data.dao.notifications.MessagesDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NotificationsDb_Impl extends NotificationsDb {
    /**
     * Volatile so the unsynchronized fast-path read in getMessageDao sees a DAO that another
     * thread has fully constructed.
     */
    private volatile MessagesDao _messagesDao;

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 2 given to the delegate is the schema version; the first hash string passed after
        // the delegate is the same value createAllTables writes into room_master_table.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names, types and NOT NULL flags here must agree with onValidateSchema
                // below, or opening an existing file fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AppMessages` (`typeid` INTEGER NOT NULL, `isIsread` INTEGER NOT NULL, `imageurl` TEXT, `title` TEXT, `body` TEXT, `date` INTEGER, `ts` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgid` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE under a fixed id keeps a single hash row, so re-running table
                // creation never adds a second one.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89c7b8ea9c7a148c1c93c9669ae2d9d2')");
            }

            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only AppMessages is dropped; registered callbacks get onDestructiveMigration
                // after the drop, when the table is already gone.
                _db.execSQL("DROP TABLE IF EXISTS `AppMessages`");
                if (NotificationsDb_Impl.this.mCallbacks != null) {
                    Iterator it = NotificationsDb_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(_db);
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase _db) {
                if (NotificationsDb_Impl.this.mCallbacks != null) {
                    Iterator it = NotificationsDb_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(_db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set first because the invalidation tracker and the onOpen callbacks
                // that follow both work against the open database.
                NotificationsDb_Impl.this.mDatabase = _db;
                NotificationsDb_Impl.this.internalInitInvalidationTracker(_db);
                if (NotificationsDb_Impl.this.mCallbacks != null) {
                    Iterator it = NotificationsDb_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(_db);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape of AppMessages: each Column gives name, SQL type, not-null flag,
                // primary-key position (1 only for id, 0 elsewhere), no default value and a
                // created-from marker; no foreign keys or indices are expected.
                HashMap<String, TableInfo.Column> _columnsAppMessages = new HashMap<>(9);
                _columnsAppMessages.put("typeid", new TableInfo.Column("typeid", "INTEGER", true, 0, null, 1));
                _columnsAppMessages.put("isIsread", new TableInfo.Column("isIsread", "INTEGER", true, 0, null, 1));
                _columnsAppMessages.put("imageurl", new TableInfo.Column("imageurl", "TEXT", false, 0, null, 1));
                _columnsAppMessages.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsAppMessages.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
                _columnsAppMessages.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                _columnsAppMessages.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, null, 1));
                _columnsAppMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAppMessages.put("msgid", new TableInfo.Column("msgid", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysAppMessages = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesAppMessages = new HashSet<>(0);
                TableInfo _infoAppMessages = new TableInfo("AppMessages", _columnsAppMessages, _foreignKeysAppMessages, _indicesAppMessages);
                // TableInfo.read inspects the live table; any difference in a column's type,
                // nullability or key position makes equals false and the open fails with the
                // Expected/Found text below.
                TableInfo _existingAppMessages = TableInfo.read(_db, "AppMessages");
                if (_infoAppMessages.equals(_existingAppMessages)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "AppMessages(entity.notifications.AppMessages).\n Expected:\n" + _infoAppMessages + "\n Found:\n" + _existingAppMessages);
            }
        }, "89c7b8ea9c7a148c1c93c9669ae2d9d2", "a7ae6833e6f648b9900409481c834ea9");
        // The open callback is attached to a configuration carrying the database name from config,
        // so create, upgrade and open events for that file flow through the delegate above.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build());
    }

    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views; AppMessages is the only
        // table whose changes are reported.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "AppMessages");
    }

    public void clearAllTables() {
        // Must run off the main thread, since the delete, checkpoint and VACUUM all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `AppMessages`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoint and VACUUM come after endTransaction in the finally because SQLite
            // refuses VACUUM inside a transaction; the inTransaction check skips it when a
            // caller's outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // MessagesDao_Impl reports the type converters it needs, keyed by its DAO interface so
        // Room can check they were supplied.
        _typeConvertersMap.put(MessagesDao.class, MessagesDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto-migrations are declared, so this and getAutoMigrations
        // return empty collections.
        return new HashSet();
    }

    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList();
    }

    public MessagesDao getMessageDao() {
        MessagesDao messagesDao;
        // Double-checked locking: the common path returns without a lock, and the recheck inside
        // synchronized ensures only one MessagesDao_Impl is ever created even when threads race.
        if (this._messagesDao != null) {
            return this._messagesDao;
        }
        synchronized (this) {
            if (this._messagesDao == null) {
                this._messagesDao = new MessagesDao_Impl(this);
            }
            messagesDao = this._messagesDao;
        }
        return messagesDao;
    }
}
