/*
 * Maps InterestOnBalance objects to rows of the InterestOnBalance table and back. The constructor
 * compiles four write statements against the given database: an insert, a delete and an update
 * keyed on iobid, and a delete that takes a bare id. Each write method opens its own transaction
 * and marks it successful only after its statement returns. If the statement throws,
 * endTransaction in the finally block rolls that call's work back. get binds an id into a pooled
 * query, copies the first matching row field by field into a new object, and returns null when no
 * row matches.
 */
package com.e8.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.e8.entities.dbEntities.InterestOnBalance;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class IOBDao_Impl implements IOBDao {
  /**
   * Every adapter and statement is compiled against this database, and every transaction here is
   * begun and ended on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InterestOnBalance> __insertionAdapterOfInterestOnBalance;

  private final EntityDeletionOrUpdateAdapter<InterestOnBalance> __deletionAdapterOfInterestOnBalance;

  private final EntityDeletionOrUpdateAdapter<InterestOnBalance> __updateAdapterOfInterestOnBalance;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public IOBDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInterestOnBalance = new EntityInsertionAdapter<InterestOnBalance>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 is bound through nullif as NULL, so the database picks the key for a new row,
        // while any other id is written as given. OR ROLLBACK, as the declaration asks, fails an
        // insert whose id is already in use and keeps that row.
        return "INSERT OR ROLLBACK INTO `InterestOnBalance` (`iobid`,`rate`,`startDate`,`timePeriod`,`calculationPeriod`,`iobcustomerid`,`ledgerentry_id`,`interestType`,`metadata`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InterestOnBalance value) {
        // Parameter indexes follow the column list of the insert query, from iobid at 1 to
        // metadata at 9; reordering either side silently writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getRate());
        stmt.bindLong(3, value.getStartDate());
        stmt.bindLong(4, value.getTimePeriod());
        stmt.bindLong(5, value.getCalculationPeriod());
        stmt.bindLong(6, value.getCustomer_id());
        // The ledger entry id may be null, so it is written as SQL NULL instead of being passed to
        // bindLong; metadata gets the same treatment below.
        if (value.getLedgerentry_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLedgerentry_id());
        }
        stmt.bindLong(8, value.getInterestType());
        if (value.getMetadata() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMetadata());
        }
      }
    };
    this.__deletionAdapterOfInterestOnBalance = new EntityDeletionOrUpdateAdapter<InterestOnBalance>(__db) {
      @Override
      protected String createQuery() {
        // Only the key of the passed object is used, so its other fields can hold anything.
        return "DELETE FROM `InterestOnBalance` WHERE `iobid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InterestOnBalance value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfInterestOnBalance = new EntityDeletionOrUpdateAdapter<InterestOnBalance>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint failure throws out of the update; the calling method then
        // skips setTransactionSuccessful, and rows already updated in the same call are rolled
        // back.
        return "UPDATE OR ABORT `InterestOnBalance` SET `iobid` = ?,`rate` = ?,`startDate` = ?,`timePeriod` = ?,`calculationPeriod` = ?,`iobcustomerid` = ?,`ledgerentry_id` = ?,`interestType` = ?,`metadata` = ? WHERE `iobid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InterestOnBalance value) {
        // iobid is written back with its own value, so the key never changes through this update.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getRate());
        stmt.bindLong(3, value.getStartDate());
        stmt.bindLong(4, value.getTimePeriod());
        stmt.bindLong(5, value.getCalculationPeriod());
        stmt.bindLong(6, value.getCustomer_id());
        if (value.getLedgerentry_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLedgerentry_id());
        }
        stmt.bindLong(8, value.getInterestType());
        if (value.getMetadata() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMetadata());
        }
        // The tenth parameter feeds the WHERE clause; an object whose id matches no row updates
        // nothing and adds 0 to the returned count.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the delete adapter, but only an id is needed; an id with no row deletes
        // nothing and raises no error.
        final String _query = "Delete FROM InterestOnBalance where iobid=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final InterestOnBalance interestOnBalance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row.
      long _result = __insertionAdapterOfInterestOnBalance.insertAndReturnId(interestOnBalance);
      // Reached only when the insert did not throw, so a failed insert leaves nothing committed.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InterestOnBalance... interestOnBalance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted in array order inside this one transaction, so an exception on any
      // element undoes the earlier ones; an empty array commits an empty transaction.
      __deletionAdapterOfInterestOnBalance.handleMultiple(interestOnBalance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateInterestOnBalance(final InterestOnBalance... interestOnBalance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple returns the summed count of changed rows; for example, three objects of
      // which two ids exist give 2.
      _total += __updateAdapterOfInterestOnBalance.handleMultiple(interestOnBalance);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is borrowed here and handed back in the outer finally, even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The deleted-row count is discarded, so callers cannot tell whether the id existed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public InterestOnBalance get(final long id) {
    final String _sql = "SELECT * FROM InterestOnBalance where iobid=?";
    // The query is taken from a pool with one argument slot and is returned by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws instead of reading a wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "iobid");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timePeriod");
      final int _cursorIndexOfCalculationPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "calculationPeriod");
      final int _cursorIndexOfCustomerid = CursorUtil.getColumnIndexOrThrow(_cursor, "iobcustomerid");
      final int _cursorIndexOfLedgerentryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ledgerentry_id");
      final int _cursorIndexOfInterestType = CursorUtil.getColumnIndexOrThrow(_cursor, "interestType");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final InterestOnBalance _result;
      // Only the first row is used; an empty result yields null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new InterestOnBalance();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final double _tmpRate;
        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        _result.setRate(_tmpRate);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        _result.setStartDate(_tmpStartDate);
        final int _tmpTimePeriod;
        _tmpTimePeriod = _cursor.getInt(_cursorIndexOfTimePeriod);
        _result.setTimePeriod(_tmpTimePeriod);
        final int _tmpCalculationPeriod;
        _tmpCalculationPeriod = _cursor.getInt(_cursorIndexOfCalculationPeriod);
        _result.setCalculationPeriod(_tmpCalculationPeriod);
        final int _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getInt(_cursorIndexOfCustomerid);
        _result.setCustomer_id(_tmpCustomer_id);
        final Long _tmpLedgerentry_id;
        // NULL is checked explicitly because getLong cannot return null; a stored NULL stays null
        // in the object.
        if (_cursor.isNull(_cursorIndexOfLedgerentryId)) {
          _tmpLedgerentry_id = null;
        } else {
          _tmpLedgerentry_id = _cursor.getLong(_cursorIndexOfLedgerentryId);
        }
        _result.setLedgerentry_id(_tmpLedgerentry_id);
        final int _tmpInterestType;
        _tmpInterestType = _cursor.getInt(_cursorIndexOfInterestType);
        _result.setInterestType(_tmpInterestType);
        final String _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        }
        _result.setMetadata(_tmpMetadata);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column here maps to a primitive, a boxed Long or a String without any
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
