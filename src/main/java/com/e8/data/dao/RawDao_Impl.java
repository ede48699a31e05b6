/*
 * Runs aggregate and utility queries that span several tables and do not belong to any single
 * entity's DAO. Two count queries produce an EntityCounts in RxJava Singles and fail with
 * EmptyResultSetException when no row comes back. The year queries and the customer-name query run
 * at once on the caller's thread and return lists of one column. A raw scalar query runs whatever
 * SupportSQLiteQuery the caller builds. No statements or adapters are kept between calls: every
 * method acquires its own query and releases it when done.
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

import entity.EntityCounts;
import androidx.sqlite.db.SupportSQLiteQuery;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for counts and raw queries across tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RawDao_Impl implements RawDao {
  // The only state; each method runs its own query against it.
  private final RoomDatabase __db;


  public RawDao_Impl(RoomDatabase __db) {
    this.__db = __db;

  }

  @Override
  public Single<EntityCounts> getAllRecordCountForDataBackup() {
    // The counts are named after the EntityCounts fields they fill (the invoice table has no isInvoice).
    final String _sql = "select (select count(*) from ledgerentry) as entryCount, (select count(*) from customer) as customerCount, (select count(*) from product) as productCount, (select count(*) from invoice) as invoiceCount";
    // Subqueries in the select list make SQLite return exactly one row, which holds all four
    // counts.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<EntityCounts>() {
      @Override
      public EntityCounts call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          EntityCounts _result = null;
          if (_cursor.moveToFirst()) {
            // The converter fills only the columns it finds by name, so the aliases in the SQL
            // above must match the converter's names exactly.
            _result = __entityCursorConverter_EntityCounts(_cursor);
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is collected rather than after each call, so the Single can
        // be subscribed repeatedly.
        _statement.release();
      }
    });
  }

  @Override
  public Single<EntityCounts> getAllEntitiesCount() {
    // Only ledger entries of type 1 are counted here, unlike the unfiltered entry count in the
    // backup query.
    final String _sql = "select  (select count(*) from ledgerentry where type = 1) as ledgerentry,  (select count(*) from customer) as customer, (select count(*) from invoice) as invoice, (select count(*) from product) as invoiceitem, (select count(*) from invoice) as quote";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<EntityCounts>() {
      @Override
      public EntityCounts call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          EntityCounts _result = null;
          if (_cursor.moveToFirst()) {
            // The query names its counts after the tables; they map onto the EntityCounts fields.
            _result = new EntityCounts();
            // getColumnIndexOrThrow fails with an exception if an alias is missing, whereas the
            // shared converter would silently skip it.
            _result.setEntryCount(_cursor.getInt(_cursor.getColumnIndexOrThrow("ledgerentry")));
            _result.setCustomerCount(_cursor.getInt(_cursor.getColumnIndexOrThrow("customer")));
            _result.setInvoiceCount(_cursor.getInt(_cursor.getColumnIndexOrThrow("invoice")));
            _result.setProductCount(_cursor.getInt(_cursor.getColumnIndexOrThrow("invoiceitem")));
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public List<Integer> getDistinctEntryYears() {
    // The timestamp is stored in milliseconds and divided by 1000 into the seconds 'unixepoch'
    // expects (5000 becomes 5). The year is then taken in the device's local time zone, so an
    // entry near midnight on New Year can fall in either year depending on the zone.
    final String _sql = "select distinct strftime('%Y',datetime(entrydate/1000,'unixepoch','localtime')) as year from ledgerentry order by year desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // strftime yields the year as text, and getInt turns it into a number. A row whose date is
        // NULL gives a NULL year, which is added to the list as null.
        _result.add(_cursor.isNull(0) ? null : _cursor.getInt(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getDistinctInvoiceYears() {
    // Same local-time year extraction as the entry years, but read from the invoice table's
    // invoice_date column.
    final String _sql = "select distinct strftime('%Y',datetime(invoice_date/1000,'unixepoch','localtime')) as year from invoice order by year desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getInt(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getDistinctQuoteYears() {
    // Only ledger entries of type 3 are considered; the year is derived the same way as in
    // getDistinctEntryYears.
    final String _sql = "select distinct strftime('%Y',datetime(entrydate/1000,'unixepoch','localtime')) as year from ledgerentry where type = 3 order by year desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getInt(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getDistinctReportsYears() {
    // The reports table stores its timestamp in createdDate, also in milliseconds.
    final String _sql = "select distinct strftime('%Y',datetime(createdDate/1000,'unixepoch','localtime')) as year from userreports order by year desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getInt(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> GetCustomers() {
    // Duplicate first names are collapsed, so customers who share a first name show up once; only
    // the first name is returned.
    final String _sql = "select distinct first_name from customer order by first_name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int executeRawScalerQuery(final SupportSQLiteQuery supportSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    // The caller's query object is run as given, and its SQL and arguments come from outside this
    // class.
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Only column 0 of the first row is read. Later rows and columns are ignored, and an empty
        // result gives 0.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Each count is copied only when its alias is present. A query that names its counts
  // differently, as getAllEntitiesCount does, leaves those fields at their defaults.
  private EntityCounts __entityCursorConverter_EntityCounts(Cursor cursor) {
    final EntityCounts _entity = new EntityCounts();
    final int _cursorIndexOfCustomerCount = CursorUtil.getColumnIndex(cursor, "customerCount");
    if (_cursorIndexOfCustomerCount != -1) {
      _entity.setCustomerCount(cursor.getInt(_cursorIndexOfCustomerCount));
    }
    final int _cursorIndexOfEntryCount = CursorUtil.getColumnIndex(cursor, "entryCount");
    if (_cursorIndexOfEntryCount != -1) {
      _entity.setEntryCount(cursor.getInt(_cursorIndexOfEntryCount));
    }
    final int _cursorIndexOfProductCount = CursorUtil.getColumnIndex(cursor, "productCount");
    if (_cursorIndexOfProductCount != -1) {
      _entity.setProductCount(cursor.getInt(_cursorIndexOfProductCount));
    }
    final int _cursorIndexOfInvoiceCount = CursorUtil.getColumnIndex(cursor, "invoiceCount");
    if (_cursorIndexOfInvoiceCount != -1) {
      _entity.setInvoiceCount(cursor.getInt(_cursorIndexOfInvoiceCount));
    }
    return _entity;
  }

  // No type converters are needed; every value read is a primitive count or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
