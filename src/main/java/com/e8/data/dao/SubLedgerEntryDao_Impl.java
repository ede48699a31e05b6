/*
 * Stores and reads SubLedgerEntry rows. Each row is tied to a parent entry through leid and
 * carries a date, a type, an amount, a running balance, particulars and metadata. Inserts, full
 * updates, balance-only updates and the two kinds of delete run synchronously, each in its own
 * transaction, and return the new id or the number of rows changed. Reads return Maybe sources
 * that query only on subscription. Two converters map the same eight columns, one to
 * SubLedgerEntry and one to SubLedgerEntryDto. Deleting by id removes a single row; deleting by
 * entry id removes every row whose leid matches.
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

import com.e8.entities.dbEntities.SubLedgerEntry;
import com.e8.dtos.SubLedgerEntryDto;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for sub-entries of ledger entries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubLedgerEntryDao_Impl implements SubLedgerEntryDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<SubLedgerEntry> __insertionAdapterOfSubLedgerEntry;
  private final EntityDeletionOrUpdateAdapter<SubLedgerEntry> __updateAdapterOfSubLedgerEntry;
  // Shared statements for the balance-only update and the two delete forms; each method acquires
  // one, binds it, runs it and releases it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBalance;
  private final SharedSQLiteStatement __preparedStmtOfDelete;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByEntryId;

  public SubLedgerEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubLedgerEntry = new EntityInsertionAdapter<SubLedgerEntry>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a duplicate id throw instead of replacing the existing row. nullif binds
        // an id of 0 as NULL, so SQLite assigns the key.
        return "INSERT OR ABORT INTO `SubLedgerEntry` (`id`,`leid`,`entrydate`,`type`,`amount`,`balance`,`particulars`,`metadata`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SubLedgerEntry value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLeid());
        stmt.bindLong(3, value.getEntrydate());
        stmt.bindLong(4, value.getType());
        // Amount and balance are bound as doubles but read back with getFloat, so stored values
        // come back with float precision.
        stmt.bindDouble(5, value.getAmount());
        stmt.bindDouble(6, value.getBalance());
        // Null particulars or metadata become SQL NULL, since bindString does not accept null.
        if (value.getParticulars() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParticulars());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMetadata());
        }
      }
    };
    this.__updateAdapterOfSubLedgerEntry = new EntityDeletionOrUpdateAdapter<SubLedgerEntry>(__db) {
      @Override
      protected String createQuery() {
        // Overwrites all eight columns of the row matched by id; OR ABORT turns a constraint
        // violation into an exception.
        return "UPDATE OR ABORT `SubLedgerEntry` SET `id` = ?,`leid` = ?,`entrydate` = ?,`type` = ?,`amount` = ?,`balance` = ?,`particulars` = ?,`metadata` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SubLedgerEntry value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLeid());
        stmt.bindLong(3, value.getEntrydate());
        stmt.bindLong(4, value.getType());
        stmt.bindDouble(5, value.getAmount());
        stmt.bindDouble(6, value.getBalance());
        if (value.getParticulars() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParticulars());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMetadata());
        }
        // The id is bound a second time as the WHERE key, so the update targets the row that
        // already has this id.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfUpdateBalance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only balance and leaves amount and the other columns untouched.
        final String _query = "UPDATE subledgerentry set balance = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table keeps no revisionId: a sub-entry is deleted by its id.
        final String _query = "delete from subledgerentry where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByEntryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every sub-entry with the given leid in a single statement.
        final String _query = "delete from subledgerentry where leid = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SubLedgerEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSubLedgerEntry.insertAndReturnId(entry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The float balance is widened to double for binding. For example, 12.5f binds as exactly 12.5,
  // while 0.1f binds as 0.10000000149011612. The method returns the number of rows updated, which
  // is 0 when no row has this id.
  @Override
  public int updateBalance(final long id, final float runningBalance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBalance.acquire();
    _stmt.bindDouble(1, runningBalance);
    _stmt.bindLong(2, id);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateBalance.release(_stmt);
    }
  }

  // Only the first row returned is used if several rows share this leid and marker.
  @Override
  public Maybe<SubLedgerEntry> getOriginalEntry(final long id) {
    // The original is the entry's own row, seeded with metadata "oe" when its sub-entries open.
    final String _sql = "Select * from subledgerentry where leid = ? and metadata = 'oe'";
    // The bound value is matched against leid, the parent link, not against the sub-entry's own
    // id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return Maybe.fromCallable(new Callable<SubLedgerEntry>() {
      @Override
      public SubLedgerEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          SubLedgerEntry _result = null;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_SubLedgerEntry(_cursor);
          }
          // With no matching row this is null, and Maybe.fromCallable turns null into an empty
          // completion rather than an error.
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

  // Returns the number of rows removed, which is 0 for an unknown id; the statement runs in its
  // own transaction.
  @Override
  public int delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Returns how many sub-entries were removed. Example: a parent with three rows returns 3, and a
  // parent with none returns 0.
  @Override
  public int deleteAllByEntryId(final long entryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByEntryId.acquire();
    _stmt.bindLong(1, entryId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllByEntryId.release(_stmt);
    }
  }

  // Reads all rows of one parent with the largest entrydate first; rows with equal dates come back
  // in no defined order.
  @Override
  public Maybe<List<SubLedgerEntryDto>> getAllByLedgerEntryId(final long id) {
    // The rows of an entry are those whose leid is the entry's id.
    final String _sql = "SELECT * FROM subledgerentry where leid = ? order by entrydate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return Maybe.fromCallable(new Callable<List<SubLedgerEntryDto>>() {
      @Override
      public List<SubLedgerEntryDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is pre-sized from the row count and is empty, not null, when the parent has
          // no rows, so the Maybe still emits.
          final List<SubLedgerEntryDto> _result = new ArrayList<SubLedgerEntryDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Rows are converted to SubLedgerEntryDto here, not to the entity type.
            _result.add(__entityCursorConverter_SubLedgerEntryDto(_cursor));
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

  // handle returns the rows changed for this one entity, so the total is 0 when no row has the
  // entity's id.
  @Override
  public int update(final SubLedgerEntry entry) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfSubLedgerEntry.handle(entry);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Used by getOriginalEntry; a column missing from the result (index -1) leaves that field at its
  // default.
  private SubLedgerEntry __entityCursorConverter_SubLedgerEntry(Cursor cursor) {
    final SubLedgerEntry _entity = new SubLedgerEntry();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfLeid = CursorUtil.getColumnIndex(cursor, "leid");
    if (_cursorIndexOfLeid != -1) {
      _entity.setLeid(cursor.getLong(_cursorIndexOfLeid));
    }
    final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndex(cursor, "entrydate");
    if (_cursorIndexOfEntrydate != -1) {
      _entity.setEntrydate(cursor.getLong(_cursorIndexOfEntrydate));
    }
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    if (_cursorIndexOfType != -1) {
      // type is read with getInt although it was bound through bindLong.
      _entity.setType(cursor.getInt(_cursorIndexOfType));
    }
    final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(cursor, "amount");
    if (_cursorIndexOfAmount != -1) {
      // Amount and balance are read with getFloat, so doubles stored on write are narrowed back to
      // float.
      _entity.setAmount(cursor.getFloat(_cursorIndexOfAmount));
    }
    final int _cursorIndexOfBalance = CursorUtil.getColumnIndex(cursor, "balance");
    if (_cursorIndexOfBalance != -1) {
      _entity.setBalance(cursor.getFloat(_cursorIndexOfBalance));
    }
    final int _cursorIndexOfParticulars = CursorUtil.getColumnIndex(cursor, "particulars");
    if (_cursorIndexOfParticulars != -1) {
      _entity.setParticulars(cursor.isNull(_cursorIndexOfParticulars) ? null : cursor.getString(_cursorIndexOfParticulars));
    }
    final int _cursorIndexOfMetadata = CursorUtil.getColumnIndex(cursor, "metadata");
    if (_cursorIndexOfMetadata != -1) {
      _entity.setMetadata(cursor.isNull(_cursorIndexOfMetadata) ? null : cursor.getString(_cursorIndexOfMetadata));
    }
    return _entity;
  }

  // Same column mapping as the entity converter, but it fills the DTO returned by
  // getAllByLedgerEntryId.
  private SubLedgerEntryDto __entityCursorConverter_SubLedgerEntryDto(Cursor cursor) {
    final SubLedgerEntryDto _entity = new SubLedgerEntryDto();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfLeid = CursorUtil.getColumnIndex(cursor, "leid");
    if (_cursorIndexOfLeid != -1) {
      _entity.setLeid(cursor.getLong(_cursorIndexOfLeid));
    }
    final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndex(cursor, "entrydate");
    if (_cursorIndexOfEntrydate != -1) {
      _entity.setEntrydate(cursor.getLong(_cursorIndexOfEntrydate));
    }
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    if (_cursorIndexOfType != -1) {
      _entity.setType(cursor.getInt(_cursorIndexOfType));
    }
    final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(cursor, "amount");
    if (_cursorIndexOfAmount != -1) {
      _entity.setAmount(cursor.getFloat(_cursorIndexOfAmount));
    }
    final int _cursorIndexOfBalance = CursorUtil.getColumnIndex(cursor, "balance");
    if (_cursorIndexOfBalance != -1) {
      _entity.setBalance(cursor.getFloat(_cursorIndexOfBalance));
    }
    final int _cursorIndexOfParticulars = CursorUtil.getColumnIndex(cursor, "particulars");
    if (_cursorIndexOfParticulars != -1) {
      _entity.setParticulars(cursor.isNull(_cursorIndexOfParticulars) ? null : cursor.getString(_cursorIndexOfParticulars));
    }
    final int _cursorIndexOfMetadata = CursorUtil.getColumnIndex(cursor, "metadata");
    if (_cursorIndexOfMetadata != -1) {
      _entity.setMetadata(cursor.isNull(_cursorIndexOfMetadata) ? null : cursor.getString(_cursorIndexOfMetadata));
    }
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a number or a string.
    return Collections.emptyList();
  }
}
