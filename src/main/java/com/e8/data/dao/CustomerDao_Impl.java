/*
 * Maps the Customer table and a few related ledger, reminder, invoice and balance queries onto the
 * CustomerDao interface through Room. The constructor builds adapters and shared statements once,
 * and every write method later borrows one of them inside its own begin/setSuccessful/end
 * transaction, so a failure before setTransactionSuccessful rolls the change back. Read methods
 * build a RoomSQLiteQuery, run it through DBUtil.query and turn each cursor row into an entity
 * with one of the private cursor converters. Methods that return Maybe or Single do not touch the
 * database until subscribed; the rest run synchronously on the calling thread. A single
 * PlTypeConverter is shared by the insert, update and row-reading code to turn createdDate into a
 * stored number and back.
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

import com.e8.entities.dbEntities.Customer;
import dao.CustomerBalance;
import entity.CompleteCustomerDetails;
import entity.CustomerLedgerWithDetails;
import entity.PlTypeConverter;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for parties (the Customer table).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerDao_Impl implements CustomerDao {
  private final RoomDatabase __db;
  // Shared by both bind methods and the Customer row converter, so createdDate is written and read
  // with the same conversion.
  private final PlTypeConverter __plTypeConverter = new PlTypeConverter();
  // Built once in the constructor and reused by insertCustomer; the update, delete and
  // shared-statement fields below follow the same pattern for their methods.
  private final EntityInsertionAdapter<Customer> __insertionAdapterOfCustomer;
  private final EntityDeletionOrUpdateAdapter<Customer> __deletionAdapterOfCustomer;
  private final EntityDeletionOrUpdateAdapter<Customer> __updateAdapterOfCustomer;
  private final SharedSQLiteStatement __preparedStmtOfClearAll;
  private final SharedSQLiteStatement __preparedStmtOfUpdateMetadata;
  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomerById;

  public CustomerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The INSERT binds cid through nullif(?, 0), so a Customer whose id is 0 is stored with a NULL
    // key and gets a new cid from SQLite, while a nonzero id that already exists replaces that row
    // because of OR REPLACE. Each bind index below must match the column's place in this list.
    this.__insertionAdapterOfCustomer = new EntityInsertionAdapter<Customer>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Customer` (`cid`,`first_name`,`middle_name`,`last_name`,`email`,`address`,`phone_number`,`profile_pic`,`state`,`city`,`country`,`categoryid`,`gstno`,`createdDate`,`town`,`customermetadata`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Customer value) {
        // The id is a primitive long and is always bound; an id of 0 is what nullif turns into
        // NULL.
        stmt.bindLong(1, value.getId());
        if (value.getFirst_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirst_name());
        }
        if (value.getMiddle_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMiddle_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLast_name());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getPhone_number() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone_number());
        }
        if (value.getProfile_pic() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProfile_pic());
        }
        if (value.getState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountry());
        }
        // categoryid is a primitive and is bound as is, so it is stored as 0 rather than NULL when
        // never set.
        stmt.bindLong(12, value.getCategoryid());
        if (value.getGstno() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGstno());
        }
        // createdDate goes through the shared converter; when it returns null the column is stored
        // as NULL instead of a number.
        final Long _tmpCreatedDate = __plTypeConverter.dateToTimestamp(value.getCreatedDate());
        if (_tmpCreatedDate == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmpCreatedDate);
        }
        if (value.getTown() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTown());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMetadata());
        }
      }
    };
    // Deletes match on cid alone, so only the Customer's id needs to be set on the object passed
    // in.
    this.__deletionAdapterOfCustomer = new EntityDeletionOrUpdateAdapter<Customer>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Customer` WHERE `cid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Customer value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites every column, including cid itself, for the row whose cid equals the object's id;
    // placeholder 17 is that WHERE value, so 16 columns plus one key are bound per object.
    this.__updateAdapterOfCustomer = new EntityDeletionOrUpdateAdapter<Customer>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Customer` SET `cid` = ?,`first_name` = ?,`middle_name` = ?,`last_name` = ?,`email` = ?,`address` = ?,`phone_number` = ?,`profile_pic` = ?,`state` = ?,`city` = ?,`country` = ?,`categoryid` = ?,`gstno` = ?,`createdDate` = ?,`town` = ?,`customermetadata` = ? WHERE `cid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Customer value) {
        stmt.bindLong(1, value.getId());
        if (value.getFirst_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirst_name());
        }
        if (value.getMiddle_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMiddle_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLast_name());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getPhone_number() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone_number());
        }
        if (value.getProfile_pic() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProfile_pic());
        }
        if (value.getState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountry());
        }
        stmt.bindLong(12, value.getCategoryid());
        if (value.getGstno() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGstno());
        }
        final Long _tmpCreatedDate = __plTypeConverter.dateToTimestamp(value.getCreatedDate());
        if (_tmpCreatedDate == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmpCreatedDate);
        }
        if (value.getTown() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTown());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMetadata());
        }
        // Same id as placeholder 1, which keeps cid unchanged while locating the row.
        stmt.bindLong(17, value.getId());
      }
    };
    // Does not touch the customer table: it zeroes the amount of every ledger entry marked 'ob'
    // for all parties at once.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No amount columns on customer: the opening amounts are the parties' 'ob' entries, as in
        // getOpAmount, and the closing amounts follow from the entries.
        final String _query = "update ledgerentry set amount = 0 where lemetadata = 'ob'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMetadata = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // customermetadata is the column behind Customer's metadata field, as the insert and row
        // converter also show.
        final String _query = "update customer set customermetadata = ? where cid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCustomerById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only the customer row; ledger entries or reminders pointing at that cid are not
        // touched by this statement.
        final String _query = "delete from customer where cid =?";
        return _query;
      }
    };
  }

  @Override
  public Maybe<List<Customer>> getCustomers() {
    // Names starting with '$' form a first group, all others a second, and each group is sorted by
    // first_name ignoring case; for "bob", "$cash" and "Alice" the order is "$cash", "Alice",
    // "bob". A NULL first_name fails the LIKE test and lands in the second group.
    final String _sql = "SELECT * FROM customer ORDER BY CASE WHEN customer.first_name LIKE '$%' THEN 1 ELSE 2 END, first_name COLLATE  NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on each subscription, not now; the result is never null, so the Maybe emits a
    // list, possibly empty, instead of completing empty.
    return Maybe.fromCallable(new Callable<List<Customer>>() {
      @Override
      public List<Customer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Customer> _result = new ArrayList<Customer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Customer(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is handed back only when this callable is garbage-collected, because
        // the Maybe may be subscribed more than once.
        _statement.release();
      }
    });
  }

  @Override
  public long insertCustomer(final Customer customer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCustomer.insertAndReturnId(customer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateCustomers(final Customer... customers) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfCustomer.handleMultiple(customers);
      __db.setTransactionSuccessful();
      return _total;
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
  public float getOpAmount(final long cid) {
    final String _sql = "select amount from ledgerentry where customer_id = ? and lemetadata = 'ob'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, cid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      float _result = 0f;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteCustomers(final Customer... customers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCustomer.handleMultiple(customers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Customer getCustomersByEntryId(final long entryId) {
    final String _sql = "SELECT * FROM customer where cid = (select customer_id from ledgerentry where id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, entryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      Customer _result = null;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Customer(_cursor);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Customer getCustomerById(final long cid) {
    final String _sql = "SELECT * FROM customer where cid = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, cid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      Customer _result = null;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Customer(_cursor);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Customer getCustomer(final long userId) {
    final String _sql = "SELECT * FROM customer where cid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      Customer _result = null;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Customer(_cursor);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<CustomerLedgerWithDetails>> getCustomersForReportsEntry(final long startDateLE, final long endDateLE) {
    final String _sql = "select * from customer where cid in (select distinct customer_id from ledgerentry  where (entrydate >= ? and entrydate <= ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, startDateLE);
    _statement.bindLong(2, endDateLE);
    return Maybe.fromCallable(new Callable<List<CustomerLedgerWithDetails>>() {
      @Override
      public List<CustomerLedgerWithDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerLedgerWithDetails> _result = new ArrayList<CustomerLedgerWithDetails>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_CustomerLedgerWithDetails(_cursor));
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
  public List<CompleteCustomerDetails> getAllCompositeCustomers() {
    // rid: the party's own reminder (one not tied to an entry), kept in Reminders.
    final String _sql = "select *, (select max(id) from Reminders where customer_id = cid and ledgerentry_id = 0) as rid from customer where cid in (select cid from customer)";
    // The rid subquery yields NULL when the party has no reminder with ledgerentry_id 0, and the
    // converter then leaves rid unset and the reminder flag false; with several such reminders the
    // highest id wins.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CompleteCustomerDetails> _result = new ArrayList<CompleteCustomerDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_CompleteCustomerDetails(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<Integer>> getDistinctYears() {
    final String _sql = "select distinct strftime('%Y',datetime(date,'unixepoch','localtime')) as year from invoice where isInvoice = 1 order by year desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The year text is read back as an int; a NULL year, from a NULL date, is kept as a
            // null element.
            _result.add(_cursor.isNull(0) ? null : _cursor.getInt(0));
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
  public int getCustomerCount() {
    final String _sql = "select count(*) from customer";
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
  public List<CustomerBalance> allBalanceForCustomers(final long startDate, final long endDate) {
    final String _sql = "select distinct * from balanceforcustomers where (ts >= ? and ts <= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, startDate);
    _statement.bindLong(2, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CustomerBalance> _result = new ArrayList<CustomerBalance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_CustomerBalance(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int UpdateMetadata(final long id, final String metadata) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMetadata.acquire();
    if (metadata == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, metadata);
    }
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
      __preparedStmtOfUpdateMetadata.release(_stmt);
    }
  }

  // Missing columns fall back to 0 for cid and 0f for either balance instead of failing.
  private CustomerBalance __entityCursorConverter_CustomerBalance(Cursor cursor) {
    final int _cursorIndexOfCid = CursorUtil.getColumnIndex(cursor, "cid");
    final int _cursorIndexOfDbalance = CursorUtil.getColumnIndex(cursor, "dbalance");
    final int _cursorIndexOfCbalance = CursorUtil.getColumnIndex(cursor, "cbalance");
    return new CustomerBalance(_cursorIndexOfCid == -1 ? 0 : cursor.getLong(_cursorIndexOfCid),
        _cursorIndexOfDbalance == -1 ? 0f : cursor.getFloat(_cursorIndexOfDbalance),
        _cursorIndexOfCbalance == -1 ? 0f : cursor.getFloat(_cursorIndexOfCbalance));
  }

  @Override
  public int deleteCustomerById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomerById.acquire();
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
      __preparedStmtOfDeleteCustomerById.release(_stmt);
    }
  }

  // Each column is looked up by name and skipped when the cursor lacks it, so partial projections
  // leave those fields at the Customer defaults; text columns map NULL to null.
  private Customer __entityCursorConverter_Customer(Cursor cursor) {
    final Customer _entity = new Customer();
    final int _cursorIndexOfCid = CursorUtil.getColumnIndex(cursor, "cid");
    if (_cursorIndexOfCid != -1) {
      _entity.setId(cursor.getLong(_cursorIndexOfCid));
    }
    final int _cursorIndexOfFirst_name = CursorUtil.getColumnIndex(cursor, "first_name");
    if (_cursorIndexOfFirst_name != -1) {
      _entity.setFirst_name(cursor.isNull(_cursorIndexOfFirst_name) ? null : cursor.getString(_cursorIndexOfFirst_name));
    }
    final int _cursorIndexOfMiddle_name = CursorUtil.getColumnIndex(cursor, "middle_name");
    if (_cursorIndexOfMiddle_name != -1) {
      _entity.setMiddle_name(cursor.isNull(_cursorIndexOfMiddle_name) ? null : cursor.getString(_cursorIndexOfMiddle_name));
    }
    final int _cursorIndexOfLast_name = CursorUtil.getColumnIndex(cursor, "last_name");
    if (_cursorIndexOfLast_name != -1) {
      _entity.setLast_name(cursor.isNull(_cursorIndexOfLast_name) ? null : cursor.getString(_cursorIndexOfLast_name));
    }
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    if (_cursorIndexOfEmail != -1) {
      _entity.setEmail(cursor.isNull(_cursorIndexOfEmail) ? null : cursor.getString(_cursorIndexOfEmail));
    }
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(cursor, "address");
    if (_cursorIndexOfAddress != -1) {
      _entity.setAddress(cursor.isNull(_cursorIndexOfAddress) ? null : cursor.getString(_cursorIndexOfAddress));
    }
    final int _cursorIndexOfPhone_number = CursorUtil.getColumnIndex(cursor, "phone_number");
    if (_cursorIndexOfPhone_number != -1) {
      _entity.setPhone_number(cursor.isNull(_cursorIndexOfPhone_number) ? null : cursor.getString(_cursorIndexOfPhone_number));
    }
    final int _cursorIndexOfProfile_pic = CursorUtil.getColumnIndex(cursor, "profile_pic");
    if (_cursorIndexOfProfile_pic != -1) {
      _entity.setProfile_pic(cursor.isNull(_cursorIndexOfProfile_pic) ? null : cursor.getString(_cursorIndexOfProfile_pic));
    }
    final int _cursorIndexOfState = CursorUtil.getColumnIndex(cursor, "state");
    if (_cursorIndexOfState != -1) {
      _entity.setState(cursor.isNull(_cursorIndexOfState) ? null : cursor.getString(_cursorIndexOfState));
    }
    final int _cursorIndexOfCity = CursorUtil.getColumnIndex(cursor, "city");
    if (_cursorIndexOfCity != -1) {
      _entity.setCity(cursor.isNull(_cursorIndexOfCity) ? null : cursor.getString(_cursorIndexOfCity));
    }
    final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(cursor, "country");
    if (_cursorIndexOfCountry != -1) {
      _entity.setCountry(cursor.isNull(_cursorIndexOfCountry) ? null : cursor.getString(_cursorIndexOfCountry));
    }
    final int _cursorIndexOfCategoryid = CursorUtil.getColumnIndex(cursor, "categoryid");
    if (_cursorIndexOfCategoryid != -1) {
      _entity.setCategoryid(cursor.getLong(_cursorIndexOfCategoryid));
    }
    final int _cursorIndexOfGstno = CursorUtil.getColumnIndex(cursor, "gstno");
    if (_cursorIndexOfGstno != -1) {
      _entity.setGstno(cursor.isNull(_cursorIndexOfGstno) ? null : cursor.getString(_cursorIndexOfGstno));
    }
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(cursor, "createdDate");
    if (_cursorIndexOfCreatedDate != -1) {
      // The stored number is turned back into a date by the same converter used when binding, with
      // NULL passed through as null.
      _entity.setCreatedDate(__plTypeConverter.fromTimestamp(cursor.isNull(_cursorIndexOfCreatedDate) ? null : cursor.getLong(_cursorIndexOfCreatedDate)));
    }
    final int _cursorIndexOfTown = CursorUtil.getColumnIndex(cursor, "town");
    if (_cursorIndexOfTown != -1) {
      _entity.setTown(cursor.isNull(_cursorIndexOfTown) ? null : cursor.getString(_cursorIndexOfTown));
    }
    final int _cursorIndexOfMetadata = CursorUtil.getColumnIndex(cursor, "customermetadata");
    if (_cursorIndexOfMetadata != -1) {
      _entity.setMetadata(cursor.isNull(_cursorIndexOfMetadata) ? null : cursor.getString(_cursorIndexOfMetadata));
    }
    return _entity;
  }

  // Only cid, first_name and profile_pic are read; first_name fills the full-name field as it
  // stands, without joining middle or last name.
  private CustomerLedgerWithDetails __entityCursorConverter_CustomerLedgerWithDetails(Cursor cursor) {
    final CustomerLedgerWithDetails _entity = new CustomerLedgerWithDetails();
    final int _cursorIndexOfCustomerid = CursorUtil.getColumnIndex(cursor, "cid");
    if (_cursorIndexOfCustomerid != -1) {
      _entity.setCustomerid(cursor.getLong(_cursorIndexOfCustomerid));
    }
    final int _cursorIndexOfFullname = CursorUtil.getColumnIndex(cursor, "first_name");
    if (_cursorIndexOfFullname != -1) {
      _entity.setFullname(cursor.isNull(_cursorIndexOfFullname) ? null : cursor.getString(_cursorIndexOfFullname));
    }
    final int _cursorIndexOfProfile_pic = CursorUtil.getColumnIndex(cursor, "profile_pic");
    if (_cursorIndexOfProfile_pic != -1) {
      _entity.setProfile_pic(cursor.isNull(_cursorIndexOfProfile_pic) ? null : cursor.getString(_cursorIndexOfProfile_pic));
    }
    return _entity;
  }

  // Fills the summary from the customer columns plus the computed rid column of
  // getAllCompositeCustomers.
  private CompleteCustomerDetails __entityCursorConverter_CompleteCustomerDetails(Cursor cursor) {
    final CompleteCustomerDetails _entity = new CompleteCustomerDetails();
    final int _cursorIndexOfCid = CursorUtil.getColumnIndex(cursor, "cid");
    if (_cursorIndexOfCid != -1) {
      _entity.setCid(cursor.getLong(_cursorIndexOfCid));
    }
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "first_name");
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    }
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    if (_cursorIndexOfEmail != -1) {
      _entity.setEmail(cursor.isNull(_cursorIndexOfEmail) ? null : cursor.getString(_cursorIndexOfEmail));
    }
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "phone_number");
    if (_cursorIndexOfPhone != -1) {
      _entity.setPhone(cursor.isNull(_cursorIndexOfPhone) ? null : cursor.getString(_cursorIndexOfPhone));
    }
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(cursor, "address");
    if (_cursorIndexOfAddress != -1) {
      _entity.setAddress(cursor.isNull(_cursorIndexOfAddress) ? null : cursor.getString(_cursorIndexOfAddress));
    }
    final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndex(cursor, "profile_pic");
    if (_cursorIndexOfProfilePic != -1) {
      _entity.setProfilePic(cursor.isNull(_cursorIndexOfProfilePic) ? null : cursor.getString(_cursorIndexOfProfilePic));
    }
    final int _cursorIndexOfCategoryid = CursorUtil.getColumnIndex(cursor, "categoryid");
    if (_cursorIndexOfCategoryid != -1) {
      _entity.setCategoryid(cursor.getLong(_cursorIndexOfCategoryid));
    }
    final int _cursorIndexOfRid = CursorUtil.getColumnIndex(cursor, "rid");
    // A NULL rid means the party has no own reminder, so both rid and the reminder flag are set
    // only when a value is present.
    if (_cursorIndexOfRid != -1 && !cursor.isNull(_cursorIndexOfRid)) {
      _entity.setRid(cursor.getLong(_cursorIndexOfRid));
      _entity.setCustomerReminder(true);
    }
    return _entity;
  }

  // Empty because the DAO creates its PlTypeConverter itself rather than receiving it from the
  // database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
