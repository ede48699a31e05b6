/*
 * Records sync log rows through Room and implements DataSyncLogDao: single inserts, a deferred
 * read of the whole table, a lookup of a log id by entity id, a timestamp update by log id and a
 * full wipe. The constructor prepares the insert adapter and two shared statements once; each
 * write borrows one inside its own transaction and returns it afterwards, even when the write
 * throws. Rows come back through one private cursor converter. Only getAll is deferred; the other
 * methods run on the calling thread.
 */
package com.e8.data.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.e8.entities.dbEntities.DataSyncLog;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the data sync log.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataSyncLogDao_Impl implements DataSyncLogDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<DataSyncLog> __insertionAdapterOfDataSyncLog;
  private final SharedSQLiteStatement __preparedStmtOfUpdateModifiedTs;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DataSyncLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Ids are strings supplied by the caller, not generated; OR ABORT makes a row that breaks a
    // table constraint fail the insert, and the surrounding transaction then rolls back.
    this.__insertionAdapterOfDataSyncLog = new EntityInsertionAdapter<DataSyncLog>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `DataSyncLog` (`id`,`entityId`,`entityType`,`modifiedTs`,`isDeleted`,`deviceId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DataSyncLog value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getEntityId());
        stmt.bindLong(3, value.getEntityType());
        stmt.bindLong(4, value.getModifiedTs());
        // SQLite has no boolean type, so isDeleted is stored as 1 or 0 and read back as nonzero in
        // the converter.
        stmt.bindLong(5, value.isDeleted() ? 1 : 0);
        if (value.getDeviceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceId());
        }
      }
    };
    this.__preparedStmtOfUpdateModifiedTs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses "is" instead of "=" so that a null id matches log rows whose id is NULL instead of
        // matching nothing.
        final String _query = "UPDATE DataSyncLog set modifiedTs = ? where id is ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DataSyncLog";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DataSyncLog log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDataSyncLog.insertAndReturnId(log);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<DataSyncLog>> getAll() {
    final String _sql = "select * from DataSyncLog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<DataSyncLog>>() {
      @Override
      public List<DataSyncLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DataSyncLog> _result = new ArrayList<DataSyncLog>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DataSyncLog(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public String getSyncLogByEid(final long eid) {
    final String _sql = "SELECT id FROM DataSyncLog where entityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, eid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      String _result = null;
      // Null is returned both when no row matches and when the matching row's id is NULL.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getString(0);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateModifiedTs(final long ts, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModifiedTs.acquire();
    _stmt.bindLong(1, ts);
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateModifiedTs.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Columns absent from the cursor are skipped, leaving those fields at the DataSyncLog defaults.
  private DataSyncLog __entityCursorConverter_DataSyncLog(Cursor cursor) {
    final DataSyncLog _entity = new DataSyncLog();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
    }
    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndex(cursor, "entityId");
    if (_cursorIndexOfEntityId != -1) {
      _entity.setEntityId(cursor.getLong(_cursorIndexOfEntityId));
    }
    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(cursor, "entityType");
    if (_cursorIndexOfEntityType != -1) {
      _entity.setEntityType(cursor.getInt(_cursorIndexOfEntityType));
    }
    final int _cursorIndexOfModifiedTs = CursorUtil.getColumnIndex(cursor, "modifiedTs");
    if (_cursorIndexOfModifiedTs != -1) {
      _entity.setModifiedTs(cursor.getLong(_cursorIndexOfModifiedTs));
    }
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(cursor, "isDeleted");
    if (_cursorIndexOfIsDeleted != -1) {
      _entity.setDeleted(cursor.getInt(_cursorIndexOfIsDeleted) != 0);
    }
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(cursor, "deviceId");
    if (_cursorIndexOfDeviceId != -1) {
      _entity.setDeviceId(cursor.isNull(_cursorIndexOfDeviceId) ? null : cursor.getString(_cursorIndexOfDeviceId));
    }
    return _entity;
  }

  // Empty because no type converter is involved in any of these columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
