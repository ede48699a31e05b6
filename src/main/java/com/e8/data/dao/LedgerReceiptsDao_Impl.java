/*
 * Stores and reads receipt rows that belong to ledger entries, using Room on top of SQLite. The
 * constructor builds one insert adapter, one update adapter and two reusable single statements,
 * all bound to the same database, and every write method runs inside its own transaction. Lookups
 * by ledger entry or by id return RxJava Maybe values that run the query only when subscribed. The
 * file-path lookup and the full listing block the calling thread instead. Every full-row read is
 * turned into an entity by the private cursor converter.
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

import com.e8.entities.dbEntities.LedgerEntryReceipts;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for receipts attached to ledger entries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LedgerReceiptsDao_Impl implements LedgerReceiptsDao {
  // Database shared by all adapters and queries; every transaction below is opened and closed on
  // it.
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<LedgerEntryReceipts> __insertionAdapterOfLedgerEntryReceipts;
  private final EntityDeletionOrUpdateAdapter<LedgerEntryReceipts> __updateAdapterOfLedgerEntryReceipts;
  // Reusable compiled statements: each use acquires one, binds fresh arguments, executes it and
  // releases it, so binding must be repeated on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLedgerEntryReceipts;
  private final SharedSQLiteStatement __preparedStmtOfUpdatemetadata;

  public LedgerReceiptsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLedgerEntryReceipts = new EntityInsertionAdapter<LedgerEntryReceipts>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity with the default id is not written
        // with a literal key of 0; OR REPLACE overwrites an existing row that has the same key.
        return "INSERT OR REPLACE INTO `LedgerEntryReceipts` (`id`,`ledgerentry_id`,`localPath`,`serverPath`,`metadata`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LedgerEntryReceipts value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLedgerentry_id());
        if (value.getLocalPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalPath());
        }
        if (value.getServerPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getServerPath());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMetadata());
        }
      }
    };
    this.__updateAdapterOfLedgerEntryReceipts = new EntityDeletionOrUpdateAdapter<LedgerEntryReceipts>(__db) {
      @Override
      protected String createQuery() {
        // The sixth placeholder in the WHERE clause receives the entity's own id, so the row is
        // found by id and its id is written back unchanged; OR ABORT stops the statement on a
        // constraint conflict.
        return "UPDATE OR ABORT `LedgerEntryReceipts` SET `id` = ?,`ledgerentry_id` = ?,`localPath` = ?,`serverPath` = ?,`metadata` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LedgerEntryReceipts value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLedgerentry_id());
        if (value.getLocalPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalPath());
        }
        if (value.getServerPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getServerPath());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMetadata());
        }
        // Binds the same id again for the WHERE clause; leaving this out would make the row match
        // nothing.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteLedgerEntryReceipts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LedgerEntryReceipts where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatemetadata = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update LedgerEntryReceipts set metadata = ? where id = ?";
        return _query;
      }
    };
  }

  // Returns the row id from the insert; because the insert replaces rows, passing an existing id
  // swaps in the new values under that key.
  @Override
  public long insertLedgerEntryReceipts(final LedgerEntryReceipts entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfLedgerEntryReceipts.insertAndReturnId(entry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every receipt for one ledger entry; the query runs on subscription, and no matches
  // give an empty list rather than an empty Maybe.
  @Override
  public Maybe<List<LedgerEntryReceipts>> getLedgerEntriesReceiptsByLedgerEntryId(final long lid) {
    final String _sql = "SELECT * FROM ledgerentryreceipts where ledgerentry_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, lid);
    return Maybe.fromCallable(new Callable<List<LedgerEntryReceipts>>() {
      @Override
      public List<LedgerEntryReceipts> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LedgerEntryReceipts> _result = new ArrayList<LedgerEntryReceipts>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_LedgerEntryReceipts(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is released only when this callable is garbage collected, so the Maybe
      // can be subscribed more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads only the first matching row; when none matches the callable returns null, which makes
  // Maybe.fromCallable complete without a value.
  @Override
  public Maybe<LedgerEntryReceipts> getReceiptsById(final long id) {
    final String _sql = "select * from LedgerEntryReceipts where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return Maybe.fromCallable(new Callable<LedgerEntryReceipts>() {
      @Override
      public LedgerEntryReceipts call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          LedgerEntryReceipts _result = null;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_LedgerEntryReceipts(_cursor);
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

  // Blocks the caller and returns the localPath of each row whose id equals the given string.
  @Override
  public List<String> getReceiptFilesById(final String id) {
    final String _sql = "SELECT localPath FROM LedgerEntryReceipts where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id is bound as SQL NULL, and since id = NULL is never true the result is then an
    // empty list.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // Rejects calls made while a suspending transaction is running, because this query executes
    // synchronously.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Rows whose localPath is NULL still add a null entry, so the list size always equals the
        // number of matching rows.
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocks the caller and loads every receipt row in table order; the query object is released in
  // the finally block right after the read.
  @Override
  public List<LedgerEntryReceipts> getAll() {
    final String _sql = "SELECT * FROM LedgerEntryReceipts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerEntryReceipts> _result = new ArrayList<LedgerEntryReceipts>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerEntryReceipts(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes every column of the given receipt over the row with the same id; when no row has that
  // id nothing changes and no error is raised.
  @Override
  public void update(final LedgerEntryReceipts ledgerEntryReceipts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLedgerEntryReceipts.handle(ledgerEntryReceipts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id alone inside a transaction; a missing id deletes nothing.
  @Override
  public void deleteLedgerEntryReceipts(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLedgerEntryReceipts.acquire();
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
      // Returns the statement to the shared holder even if the delete throws, so later calls can
      // reuse it.
      __preparedStmtOfDeleteLedgerEntryReceipts.release(_stmt);
    }
  }

  // Replaces only the metadata column of one receipt; a null metadata clears the column, and a
  // null id matches no row.
  @Override
  public void updatemetadata(final Long id, final String metadata) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatemetadata.acquire();
    if (metadata == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, metadata);
    }
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindLong(2, id);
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
      __preparedStmtOfUpdatemetadata.release(_stmt);
    }
  }

  // Builds a receipt from the current cursor row by looking up each column by name; a column
  // missing from the result (index -1) leaves that field at its default from the no-argument
  // constructor.
  private LedgerEntryReceipts __entityCursorConverter_LedgerEntryReceipts(Cursor cursor) {
    final LedgerEntryReceipts _entity = new LedgerEntryReceipts();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfLedgerentry_id = CursorUtil.getColumnIndex(cursor, "ledgerentry_id");
    if (_cursorIndexOfLedgerentry_id != -1) {
      _entity.setLedgerentry_id(cursor.getLong(_cursorIndexOfLedgerentry_id));
    }
    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndex(cursor, "localPath");
    if (_cursorIndexOfLocalPath != -1) {
      _entity.setLocalPath(cursor.isNull(_cursorIndexOfLocalPath) ? null : cursor.getString(_cursorIndexOfLocalPath));
    }
    final int _cursorIndexOfServerPath = CursorUtil.getColumnIndex(cursor, "serverPath");
    if (_cursorIndexOfServerPath != -1) {
      _entity.setServerPath(cursor.isNull(_cursorIndexOfServerPath) ? null : cursor.getString(_cursorIndexOfServerPath));
    }
    final int _cursorIndexOfMetadata = CursorUtil.getColumnIndex(cursor, "metadata");
    if (_cursorIndexOfMetadata != -1) {
      _entity.setMetadata(cursor.isNull(_cursorIndexOfMetadata) ? null : cursor.getString(_cursorIndexOfMetadata));
    }
    return _entity;
  }

  // No type converters are needed, since every column maps directly to a long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
