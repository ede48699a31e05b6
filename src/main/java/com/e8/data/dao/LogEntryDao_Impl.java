/*
 * Writes, lists and deletes activity-log rows in one table through Room. An insertion adapter and
 * a reusable delete statement are built once in the constructor against the shared database, and
 * each write runs in its own transaction. The three read methods return RxJava Maybe values that
 * run their query when subscribed and map rows through the private cursor converter. Rows can be
 * filtered by log type alone or by log type together with entity id.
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

import com.e8.entities.dbEntities.LogEntry;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the activity log.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogEntryDao_Impl implements LogEntryDao {
  // Database used by every query and transaction in this class.
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<LogEntry> __insertionAdapterOfLogEntry;
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public LogEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogEntry = new EntityInsertionAdapter<LogEntry>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 is turned into NULL by nullif, so a new entry does not carry a literal 0 key;
        // OR ABORT makes a key conflict fail the statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `LogEntry` (`logid`,`logtype`,`entityid`,`entitytype`,`ts`,`data`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LogEntry value) {
        stmt.bindLong(1, value.getLogid());
        stmt.bindLong(2, value.getLogtype());
        stmt.bindLong(3, value.getEntityid());
        stmt.bindLong(4, value.getEntitytype());
        // Binds the timestamp as a long exactly as the entity holds it; no unit conversion is done
        // here.
        stmt.bindLong(5, value.getTs());
        if (value.getData() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getData());
        }
      }
    };
    // Compiled once and reused by deleteById; callers acquire and release it around each use.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LogEntry where logid = ?";
        return _query;
      }
    };
  }

  // Inserts one entry in its own transaction and returns the new row id; on a conflict the abort
  // causes an exception and the transaction is rolled back.
  @Override
  public long insert(final LogEntry log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfLogEntry.insertAndReturnId(log);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Lists every log row with no ordering clause, so the order is whatever SQLite returns; an empty
  // table gives an empty list.
  @Override
  public Maybe<List<LogEntry>> getAll() {
    final String _sql = "select * from LogEntry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<LogEntry>>() {
      @Override
      public List<LogEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LogEntry> _result = new ArrayList<LogEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_LogEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query only when the callable is collected, so repeated subscriptions reuse
      // the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Filters by log type only; the type is bound when the method is called, not when the Maybe is
  // subscribed.
  @Override
  public Maybe<List<LogEntry>> getAllByTypeId(final int type) {
    final String _sql = "select * from LogEntry where logtype = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, type);
    return Maybe.fromCallable(new Callable<List<LogEntry>>() {
      @Override
      public List<LogEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LogEntry> _result = new ArrayList<LogEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_LogEntry(_cursor));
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
  public Maybe<List<LogEntry>> getAllByEntityAndTypeId(final long eid, final int type) {
    // Placeholders are bound in query order, type first and entity id second, e.g. type 2 and
    // entity 15 give logtype = 2 and entityId = 15; SQLite matches column names without regard to
    // case, so entityId finds the entityid column.
    final String _sql = "select * from LogEntry where logtype = ? and entityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, type);
    _statement.bindLong(2, eid);
    return Maybe.fromCallable(new Callable<List<LogEntry>>() {
      @Override
      public List<LogEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LogEntry> _result = new ArrayList<LogEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_LogEntry(_cursor));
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

  // Deletes the row with the given log id in a transaction; an id with no row deletes nothing.
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in finally so the shared statement goes back for reuse even when the delete
      // fails.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Fills a log entry from the current cursor row, skipping any column the query did not return;
  // logid, logtype and entitytype are read as ints, entityid and ts as longs.
  private LogEntry __entityCursorConverter_LogEntry(Cursor cursor) {
    final LogEntry _entity = new LogEntry();
    final int _cursorIndexOfLogid = CursorUtil.getColumnIndex(cursor, "logid");
    if (_cursorIndexOfLogid != -1) {
      _entity.setLogid(cursor.getInt(_cursorIndexOfLogid));
    }
    final int _cursorIndexOfLogtype = CursorUtil.getColumnIndex(cursor, "logtype");
    if (_cursorIndexOfLogtype != -1) {
      _entity.setLogtype(cursor.getInt(_cursorIndexOfLogtype));
    }
    final int _cursorIndexOfEntityid = CursorUtil.getColumnIndex(cursor, "entityid");
    if (_cursorIndexOfEntityid != -1) {
      _entity.setEntityid(cursor.getLong(_cursorIndexOfEntityid));
    }
    final int _cursorIndexOfEntitytype = CursorUtil.getColumnIndex(cursor, "entitytype");
    if (_cursorIndexOfEntitytype != -1) {
      _entity.setEntitytype(cursor.getInt(_cursorIndexOfEntitytype));
    }
    final int _cursorIndexOfTs = CursorUtil.getColumnIndex(cursor, "ts");
    if (_cursorIndexOfTs != -1) {
      _entity.setTs(cursor.getLong(_cursorIndexOfTs));
    }
    final int _cursorIndexOfData = CursorUtil.getColumnIndex(cursor, "data");
    if (_cursorIndexOfData != -1) {
      // Data is the only nullable column, so a NULL in it becomes a null string instead of an
      // empty one.
      _entity.setData(cursor.isNull(_cursorIndexOfData) ? null : cursor.getString(_cursorIndexOfData));
    }
    return _entity;
  }

  // Returns an empty list because no field needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
