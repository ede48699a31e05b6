/*
 * Stores and reads Reminders rows. Each links a customer and a ledger entry to a reminder date and
 * a metadata string. Adapters and shared statements built once in the constructor handle writes,
 * each in its own transaction on the shared RoomDatabase. Reads come in two shapes: plain
 * Reminders entities, and ReminderComposite rows that getAll builds by mapping each reminder row,
 * then filling in the party's full name and the entry's particulars with one extra lookup each.
 * Most reads are synchronous on the caller's thread, and only the count query is deferred into an
 * RxJava Maybe.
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

import com.e8.entities.dbEntities.Reminders;
import entity.ReminderComposite;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for reminders.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReminderDao_Impl implements ReminderDao {
  private final RoomDatabase __db;
  // Uses INSERT OR REPLACE, so inserting a reminder whose id already exists overwrites that row.
  private final EntityInsertionAdapter<Reminders> __insertionAdapterOfReminders;
  private final EntityDeletionOrUpdateAdapter<Reminders> __deletionAdapterOfReminders;
  private final EntityDeletionOrUpdateAdapter<Reminders> __updateAdapterOfReminders;
  // Both shared statements are compiled once and reused through acquire/release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;
  private final SharedSQLiteStatement __preparedStmtOfUpdateMetadata;

  public ReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminders = new EntityInsertionAdapter<Reminders>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a new reminder created with id 0 gets its id
        // from the database instead of being stored under 0.
        return "INSERT OR REPLACE INTO `Reminders` (`id`,`customer_id`,`ledgerentry_id`,`reminderDate`,`metadata`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Reminders value) {
        // The id is a primitive long with no null case; 0 means unsaved and is handled by the
        // nullif above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCustomer_id());
        stmt.bindLong(3, value.getLedgerentry_id());
        stmt.bindLong(4, value.getReminderDate());
        if (value.getMetadata() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMetadata());
        }
      }
    };
    this.__deletionAdapterOfReminders = new EntityDeletionOrUpdateAdapter<Reminders>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Reminders` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Reminders value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReminders = new EntityDeletionOrUpdateAdapter<Reminders>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Reminders` SET `id` = ?,`customer_id` = ?,`ledgerentry_id` = ?,`reminderDate` = ?,`metadata` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Reminders value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCustomer_id());
        stmt.bindLong(3, value.getLedgerentry_id());
        stmt.bindLong(4, value.getReminderDate());
        if (value.getMetadata() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMetadata());
        }
        // Parameter 6 is the WHERE key, bound from the same id as parameter 1, so the row is found
        // and kept under its current id.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reminders where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMetadata = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE reminders set metadata = ? where id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Reminders value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the id the database assigned, or the given id when an existing row was replaced.
      final long _result = __insertionAdapterOfReminders.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows deleted: 1 when the id existed, 0 otherwise.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void delete(final Reminders... reminders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes match by id alone; reminders that are not stored are skipped without error.
      __deletionAdapterOfReminders.handleMultiple(reminders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Reminders... reminders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // UPDATE OR ABORT makes a constraint failure throw, and the open transaction then rolls back
      // every reminder passed in.
      __updateAdapterOfReminders.handleMultiple(reminders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ReminderComposite> getAll() {
    // The table keeps no rtype column: every stored reminder is of the listed kind.
    final String _sql = "SELECT * FROM reminders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the reminder rows and the per-row name and particulars lookups below
    // consistent with one another.
    __db.beginTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ReminderComposite> _result = new ArrayList<ReminderComposite>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The composite converter looks for an amount column that a reminders row may not have;
        // when it is missing, the amount stays at its default.
        _result.add(__entityCursorConverter_ReminderComposite(_cursor));
      }
      // The related rows: the party's full name and the entry's particulars.
      for (ReminderComposite _item : _result) {
        // Each reminder costs two more queries, so 10 reminders mean 20 lookups inside the same
        // transaction.
        _item.setFullname(__partyFullName(_item.getCid()));
        _item.setParticulars(__entryParticulars(_item.getEid()));
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The cursor and statement are released before endTransaction. With no success mark, a
      // failure part-way rolls back the read transaction.
      _cursor.close();
      _statement.release();
      __db.endTransaction();
    }
  }

  // Returns null when no customer has this cid. Otherwise it joins the non-blank name parts with
  // single spaces: first "A", middle "  ", last "B" gives "A B", and all parts blank give an empty
  // string.
  private String __partyFullName(final long cid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT first_name, middle_name, last_name FROM Customer WHERE cid = ?", 1);
    _statement.bindLong(1, cid);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) return null;
      final StringBuilder _name = new StringBuilder();
      // The three columns are read by position, in the order the SELECT lists them.
      for (int i = 0; i < 3; i++) {
        final String _part = _cursor.isNull(i) ? null : _cursor.getString(i);
        if (_part == null || _part.trim().isEmpty()) continue;
        if (_name.length() > 0) _name.append(' ');
        _name.append(_part);
      }
      return _name.toString();
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private String __entryParticulars(final long eid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT particulars FROM LedgerEntry WHERE id = ?", 1);
    _statement.bindLong(1, eid);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Null both when the entry does not exist and when its particulars column is NULL.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Reminders> getAllCustomerReminders() {
    // Leaves out reminders not tied to a customer, that is, those stored with customer_id 0.
    final String _sql = "SELECT * FROM reminders where customer_id != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Reminders> _result = new ArrayList<Reminders>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Reminders(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Reminders getById(final long id) {
    final String _sql = "SELECT * FROM reminders where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      Reminders _result = null;
      // Returns null when no reminder has this id.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Reminders(_cursor);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    // Counts only customer-linked reminders, whereas getReminderCount counts every row.
    final String _sql = "SELECT count(*) FROM reminders where customer_id != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      int _result = 0;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateMetadata(final long id, final String metadata) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMetadata.acquire();
    // A null metadata is stored as SQL NULL, clearing the column.
    if (metadata == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, metadata);
    }
    _stmt.bindLong(2, id);
    try {
      __db.beginTransaction();
      try {
        // Only the metadata column changes; an unknown id updates nothing, and no error is raised.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMetadata.release(_stmt);
    }
  }

  @Override
  public Maybe<Integer> getReminderCount() {
    final String _sql = "SELECT count(*) FROM reminders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          Integer _result = null;
          // count(*) always yields one non-null row, so in practice the Maybe emits a number, 0
          // for an empty table, rather than completing empty.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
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

  // The id, customer, entry and date columns are read as longs without a null check; only metadata
  // keeps NULL as null.
  private Reminders __entityCursorConverter_Reminders(Cursor cursor) {
    final Reminders _entity = new Reminders();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfCustomer_id = CursorUtil.getColumnIndex(cursor, "customer_id");
    if (_cursorIndexOfCustomer_id != -1) {
      _entity.setCustomer_id(cursor.getLong(_cursorIndexOfCustomer_id));
    }
    final int _cursorIndexOfLedgerentry_id = CursorUtil.getColumnIndex(cursor, "ledgerentry_id");
    if (_cursorIndexOfLedgerentry_id != -1) {
      _entity.setLedgerentry_id(cursor.getLong(_cursorIndexOfLedgerentry_id));
    }
    final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndex(cursor, "reminderDate");
    if (_cursorIndexOfReminderDate != -1) {
      _entity.setReminderDate(cursor.getLong(_cursorIndexOfReminderDate));
    }
    final int _cursorIndexOfMetadata = CursorUtil.getColumnIndex(cursor, "metadata");
    if (_cursorIndexOfMetadata != -1) {
      _entity.setMetadata(cursor.isNull(_cursorIndexOfMetadata) ? null : cursor.getString(_cursorIndexOfMetadata));
    }
    return _entity;
  }

  // Maps the table's customer_id and ledgerentry_id onto the composite's cid and eid, which getAll
  // then uses for its follow-up lookups.
  private ReminderComposite __entityCursorConverter_ReminderComposite(Cursor cursor) {
    final ReminderComposite _entity = new ReminderComposite();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfCid = CursorUtil.getColumnIndex(cursor, "customer_id");
    if (_cursorIndexOfCid != -1) {
      _entity.setCid(cursor.getLong(_cursorIndexOfCid));
    }
    final int _cursorIndexOfEid = CursorUtil.getColumnIndex(cursor, "ledgerentry_id");
    if (_cursorIndexOfEid != -1) {
      _entity.setEid(cursor.getLong(_cursorIndexOfEid));
    }
    final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndex(cursor, "reminderDate");
    if (_cursorIndexOfReminderDate != -1) {
      _entity.setReminderDate(cursor.getLong(_cursorIndexOfReminderDate));
    }
    final int _cursorIndexOfMetadata = CursorUtil.getColumnIndex(cursor, "metadata");
    if (_cursorIndexOfMetadata != -1) {
      _entity.setMetadata(cursor.isNull(_cursorIndexOfMetadata) ? null : cursor.getString(_cursorIndexOfMetadata));
    }
    final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(cursor, "amount");
    if (_cursorIndexOfAmount != -1) {
      // Filled only when the cursor has an amount column, which depends on the query feeding this
      // converter.
      _entity.setAmount(cursor.getFloat(_cursorIndexOfAmount));
    }
    return _entity;
  }

  // Returns an empty list because all columns are primitive longs or strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
