/*
 * Stores application settings as rows keyed by keyid, each with a text value and an id. Rows are
 * written with a REPLACE insert and wiped all at once with one shared DELETE. They are read either
 * as a single raw value by keyid or as the full list through a Maybe. Writes check that the caller
 * is not in a suspending transaction and then run in their own transaction, while the list read
 * defers its query until subscription.
 */
package com.e8.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.e8.entities.dbEntities.PlAppSettings;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PlAppSettingsDao_Impl implements PlAppSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlAppSettings> __insertionAdapterOfPlAppSettings;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public PlAppSettingsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlAppSettings = new EntityInsertionAdapter<PlAppSettings>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound as given, with no nullif, so an id of 0 is stored as 0; OR REPLACE
        // overwrites any existing row that conflicts on a primary or unique key.
        return "INSERT OR REPLACE INTO `PlAppSettings` (`keyid`,`value`,`id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final PlAppSettings value) {
        stmt.bindLong(1, value.getKeyid());
        // A null value is stored as SQL NULL, because bindString rejects null.
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from PlAppSettings";
        return _query;
      }
    };
  }

  @Override
  public long insertSetting(final PlAppSettings setting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPlAppSettings.insertAndReturnId(setting);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows removed, for example 4 when four settings existed and 0 on an
        // empty table.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public String getSettingRawByKey(final int keyid) {
    // Reads only the first matching row, and returns null both when no row has the keyid and when
    // its value is NULL, so callers cannot tell these two cases apart.
    final String _sql = "SELECT value FROM PlAppSettings where keyid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, keyid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<PlAppSettings>> getSettings() {
    final String _sql = "SELECT * FROM PlAppSettings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<PlAppSettings>>() {
      @Override
      public List<PlAppSettings> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * follows the table's column order; a
          // missing column throws instead of reading the wrong index.
          final int _cursorIndexOfKeyid = CursorUtil.getColumnIndexOrThrow(_cursor, "keyid");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<PlAppSettings> _result = new ArrayList<PlAppSettings>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlAppSettings _item;
            _item = new PlAppSettings();
            final int _tmpKeyid;
            // keyid is read as an int although it was bound as a long.
            _tmpKeyid = _cursor.getInt(_cursorIndexOfKeyid);
            _item.setKeyid(_tmpKeyid);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item.setValue(_tmpValue);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to Room only when the callable is garbage collected, so
      // resubscribing before that reruns the same query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * @return An empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed for these columns.
    return Collections.emptyList();
  }
}
