/*
 * Implements PaymentsDao on a Room database by writing Payments rows and reading them back joined
 * with their payment info and type names. Writes go through adapters and shared statements built
 * once in the constructor. Each write first checks that the caller is not inside a suspending
 * transaction, then runs in its own transaction that commits only if the statement finishes
 * without throwing. Reads run raw SQL joins and map cursor columns by fixed position into
 * CompositePaymentInfo objects, each holding a partial Payments and a partial PaymentInfo.
 * Reactive reads bind their argument at call time but query only on subscription, while the
 * blocking read queries at once.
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.e8.dtos.CompositePaymentInfo;
import com.e8.entities.dbEntities.PaymentInfo;
import com.e8.entities.dbEntities.Payments;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PaymentsDao_Impl implements PaymentsDao {
  /**
   * Database every adapter and statement below is compiled against; it also supplies the
   * transaction calls each write method makes.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused by insert, so each call only rebinds the nine values.
   */
  private final EntityInsertionAdapter<Payments> __insertionAdapterOfPayments;

  private final EntityDeletionOrUpdateAdapter<Payments> __deletionAdapterOfPayments;

  /**
   * Shared statements are handed out with acquire and returned with release, so repeated deletes
   * reuse one compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePaymentByInvoiceId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTxId;

  public PaymentsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPayments = new EntityInsertionAdapter<Payments>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so an unsaved Payments gets a fresh key from
        // SQLite, while a nonzero id such as 7 replaces the existing row 7 under OR REPLACE; the
        // column order here fixes the bind indexes 1–9 below.
        return "INSERT OR REPLACE INTO `Payments` (`id`,`type`,`paymentinfoid`,`cxid`,`eid`,`invid`,`poid`,`ts`,`amount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Payments value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getPaymentinfoid());
        stmt.bindLong(4, value.getCxid());
        stmt.bindLong(5, value.getEid());
        stmt.bindLong(6, value.getInvid());
        stmt.bindLong(7, value.getPoid());
        stmt.bindLong(8, value.getTs());
        // Amount is the only real-valued column; every other field is bound as a long.
        stmt.bindDouble(9, value.getAmount());
      }
    };
    this.__deletionAdapterOfPayments = new EntityDeletionOrUpdateAdapter<Payments>(__db) {
      @Override
      protected String createQuery() {
        // Only the id decides which row is removed; the other fields of the passed Payments are
        // ignored.
        return "DELETE FROM `Payments` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Payments value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeletePaymentByInvoiceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the Payments invid column, so every payment of the invoice is removed.
        final String _query = "delete from Payments where invid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTxId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The argument of deleteByTxId is compared with the cxid column, so every payment row
        // carrying that cxid is deleted.
        final String _query = "delete from Payments where cxid=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Payments data) {
    // Throws if the caller is inside a suspending transaction; otherwise the insert runs in its
    // own transaction, which nests inside any transaction the caller already holds.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid that SQLite reports for the inserted or replacing row, so an entity
      // passed with id 0 learns its generated key here.
      final long _result = __insertionAdapterOfPayments.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Payments... payments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the id delete once per element inside this single transaction, so an
      // exception partway through rolls back the earlier deletes; an empty array deletes nothing.
      __deletionAdapterOfPayments.handleMultiple(payments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePaymentByInvoiceId(final long Id) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the try, and the outer finally returns the statement to the
    // shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaymentByInvoiceId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, Id);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded, so an invoice id that matches no payment is not
        // reported as an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletePaymentByInvoiceId.release(_stmt);
    }
  }

  @Override
  public void deleteByTxId(final long trxId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTxId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, trxId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByTxId.release(_stmt);
    }
  }

  @Override
  public Maybe<List<CompositePaymentInfo>> getAll() {
    // The inner join to PaymentInfo and the plain join to PaymentType drop payments lacking either
    // match, while the left joins keep payments with no customer, ledger entry or invoice; columns
    // 6–8 are selected but never read below.
    final String _sql = "select p.ts,p.amount,p.type, pi.name ,pt.name as paymentType,p.id,c.first_name as CustomerName,le.particulars as Partcular,i.details as InvoiceName from Payments p inner join PaymentInfo pi on p.paymentinfoid = pi.piid left join Customer c on c.cid = p.cxid left join LedgerEntry le on le.id = p.eid left join Invoice i on i.id = p.invid  join PaymentType pt on pi.pitype = pt.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs only when the Maybe is subscribed, and the callable never returns null, so it
    // emits a list, empty when no payments match.
    return Maybe.fromCallable(new Callable<List<CompositePaymentInfo>>() {
      @Override
      public List<CompositePaymentInfo> call() throws Exception {
        // Queries without copying the cursor and without a cancellation signal; the finally closes
        // it even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CompositePaymentInfo> _result = new ArrayList<CompositePaymentInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CompositePaymentInfo _item;
            final Payments _tmpPayments;
            // A Payments is built unless ts, amount, type and id are all NULL; any NULL among them
            // reads as 0, so a row with ts 1000, amount 25.5, type 1 and id 3 gives exactly those
            // four fields set and the rest at their defaults.
            if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(5)) {
              _tmpPayments = null;
            } else {
              _tmpPayments= new Payments();
              _tmpPayments.setTs(_cursor.getLong(0));
              _tmpPayments.setAmount(_cursor.getFloat(1));
              _tmpPayments.setType(_cursor.getInt(2));
              _tmpPayments.setId(_cursor.getLong(5));
            }
            final PaymentInfo _tmpPaymentInfo;
            // A PaymentInfo is built if either the name (column 3) or the paymentType alias
            // (column 4) is present, and a NULL one stays null instead of becoming an empty
            // string.
            if (_cursor.isNull(3) && _cursor.isNull(4)) {
              _tmpPaymentInfo = null;
            } else {
              _tmpPaymentInfo= new PaymentInfo();
              final String _tmpName;
              if (_cursor.isNull(3)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(3);
              }
              _tmpPaymentInfo.setName(_tmpName);
              final String _tmpPaymentType;
              if (_cursor.isNull(4)) {
                _tmpPaymentType = null;
              } else {
                _tmpPaymentType = _cursor.getString(4);
              }
              _tmpPaymentInfo.setPaymentType(_tmpPaymentType);
            }
            _item = new CompositePaymentInfo();
            _item.setPayments(_tmpPayments);
            _item.setPaymentInfo(_tmpPaymentInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to Room only when the callable is garbage collected, so the same
      // Maybe can be resubscribed until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<CompositePaymentInfo>> getAllByCustomerId(final long cid) {
    // The outer select keeps the first five inner columns at indexes 0–4 and the payment id at 5,
    // so a row can be deleted by its key. The filter compares cid with the bound argument, which
    // excludes rows where cid is NULL.
    final String _sql = "SELECT `ts`, `amount`, `type`, `name`, `paymentType`, `id` FROM (select p.ts,p.amount,p.type, pi.name ,pt.name as paymentType,c.first_name as CustomerName,le.particulars as Partcular,i.details as InvoiceName,p.id from Payments p inner join PaymentInfo pi on p.paymentinfoid = pi.piid left join Customer c on c.cid = p.cxid left join LedgerEntry le on le.id = p.eid left join Invoice i on i.id = p.invid  join PaymentType pt on pi.pitype = pt.id where cid =?)";
    // One argument slot, filled with the customer id before the Maybe is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cid);
    return Maybe.fromCallable(new Callable<List<CompositePaymentInfo>>() {
      @Override
      public List<CompositePaymentInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CompositePaymentInfo> _result = new ArrayList<CompositePaymentInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CompositePaymentInfo _item;
            final Payments _tmpPayments;
            // Unlike getAll, column 5 is not part of this null test, but the id is still copied
            // whenever a Payments is built.
            if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2)) {
              _tmpPayments = null;
            } else {
              _tmpPayments= new Payments();
              _tmpPayments.setTs(_cursor.getLong(0));
              _tmpPayments.setAmount(_cursor.getFloat(1));
              _tmpPayments.setType(_cursor.getInt(2));
              _tmpPayments.setId(_cursor.getLong(5));
            }
            final PaymentInfo _tmpPaymentInfo;
            if (_cursor.isNull(3) && _cursor.isNull(4)) {
              _tmpPaymentInfo = null;
            } else {
              _tmpPaymentInfo= new PaymentInfo();
              final String _tmpName;
              if (_cursor.isNull(3)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(3);
              }
              _tmpPaymentInfo.setName(_tmpName);
              final String _tmpPaymentType;
              if (_cursor.isNull(4)) {
                _tmpPaymentType = null;
              } else {
                _tmpPaymentType = _cursor.getString(4);
              }
              _tmpPaymentInfo.setPaymentType(_tmpPaymentType);
            }
            _item = new CompositePaymentInfo();
            _item.setPayments(_tmpPayments);
            _item.setPaymentInfo(_tmpPaymentInfo);
            _result.add(_item);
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
  public Single<CompositePaymentInfo> getPaymentNameByCustId(final long txid) {
    // Filters on cxid with inner joins only, and selects just name, type and the paymentType
    // alias, so the result carries no timestamp, amount or id.
    final String _sql = "select pi.name ,p.type,pt.name as paymentType from Payments p inner join PaymentInfo pi on p.paymentinfoid = pi.piid inner join PaymentType pt on pi.pitype = pt.id where cxid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, txid);
    // RxRoom.createSingle runs the callable on subscription and turns any exception it throws into
    // the Single's error.
    return RxRoom.createSingle(new Callable<CompositePaymentInfo>() {
      @Override
      public CompositePaymentInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final CompositePaymentInfo _result;
          // Only the first row is mapped; with no ORDER BY, which payment is first when a customer
          // has several is left to SQLite.
          if(_cursor.moveToFirst()) {
            final PaymentInfo _tmpPaymentInfo;
            // The PaymentInfo takes columns 0 and 2, and the Payments below holds only the type
            // from column 1.
            if (_cursor.isNull(0) && _cursor.isNull(2)) {
              _tmpPaymentInfo = null;
            } else {
              _tmpPaymentInfo= new PaymentInfo();
              final String _tmpName;
              if (_cursor.isNull(0)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(0);
              }
              _tmpPaymentInfo.setName(_tmpName);
              final String _tmpPaymentType;
              if (_cursor.isNull(2)) {
                _tmpPaymentType = null;
              } else {
                _tmpPaymentType = _cursor.getString(2);
              }
              _tmpPaymentInfo.setPaymentType(_tmpPaymentType);
            }
            final Payments _tmpPayments;
            if (_cursor.isNull(1)) {
              _tmpPayments = null;
            } else {
              _tmpPayments= new Payments();
              _tmpPayments.setType(_cursor.getInt(1));
            }
            _result = new CompositePaymentInfo();
            _result.setPaymentInfo(_tmpPaymentInfo);
            _result.setPayments(_tmpPayments);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result is reported as EmptyResultSetException,
          // and subscribers must handle that error instead of a missing value.
          if(_result == null) {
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

  /**
   * Blocking: queries on the caller's thread and returns null when no payment has that eid, rather
   * than throwing.
   */
  @Override
  public CompositePaymentInfo getPaymentDetailTextByEntryId(final long txid) {
    final String _sql = "select p.ts,p.amount,p.type, pi.name ,pt.name as paymentType from Payments p inner join PaymentInfo pi on p.paymentinfoid = pi.piid inner join PaymentType pt on pi.pitype = pt.id where eid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, txid);
    // Checked after binding but before querying, so a call from a suspending transaction fails
    // before any cursor opens.
    __db.assertNotSuspendingTransaction();
    final CompositePaymentInfo _result;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if(_cursor.moveToFirst()) {
        final Payments _tmpPayments;
        if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2)) {
          _tmpPayments = null;
        } else {
          _tmpPayments= new Payments();
          _tmpPayments.setTs(_cursor.getLong(0));
          _tmpPayments.setAmount(_cursor.getFloat(1));
          _tmpPayments.setType(_cursor.getInt(2));
        }
        final PaymentInfo _tmpPaymentInfo;
        if (_cursor.isNull(3) && _cursor.isNull(4)) {
          _tmpPaymentInfo = null;
        } else {
          _tmpPaymentInfo= new PaymentInfo();
          final String _tmpName;
          if (_cursor.isNull(3)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(3);
          }
          _tmpPaymentInfo.setName(_tmpName);
          final String _tmpPaymentType;
          if (_cursor.isNull(4)) {
            _tmpPaymentType = null;
          } else {
            _tmpPaymentType = _cursor.getString(4);
          }
          _tmpPaymentInfo.setPaymentType(_tmpPaymentType);
        }
        _result = new CompositePaymentInfo();
        _result.setPayments(_tmpPayments);
        _result.setPaymentInfo(_tmpPaymentInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here rather than in finalize, because nothing outlives this call.
      _statement.release();
    }
  }

  @Override
  public Single<CompositePaymentInfo> getPaymentDetailTextByInvoiceId(final long txid) {
    // Same mapping as getPaymentDetailTextByEntryId but filtered on invid and deferred, with an
    // empty result becoming an error instead of null.
    final String _sql = "select p.ts,p.amount,p.type, pi.name ,pt.name as paymentType from Payments p inner join PaymentInfo pi on p.paymentinfoid = pi.piid inner join PaymentType pt on pi.pitype = pt.id where invid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, txid);
    return RxRoom.createSingle(new Callable<CompositePaymentInfo>() {
      @Override
      public CompositePaymentInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final CompositePaymentInfo _result;
          if(_cursor.moveToFirst()) {
            final Payments _tmpPayments;
            if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2)) {
              _tmpPayments = null;
            } else {
              _tmpPayments= new Payments();
              _tmpPayments.setTs(_cursor.getLong(0));
              _tmpPayments.setAmount(_cursor.getFloat(1));
              _tmpPayments.setType(_cursor.getInt(2));
            }
            final PaymentInfo _tmpPaymentInfo;
            if (_cursor.isNull(3) && _cursor.isNull(4)) {
              _tmpPaymentInfo = null;
            } else {
              _tmpPaymentInfo= new PaymentInfo();
              final String _tmpName;
              if (_cursor.isNull(3)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(3);
              }
              _tmpPaymentInfo.setName(_tmpName);
              final String _tmpPaymentType;
              if (_cursor.isNull(4)) {
                _tmpPaymentType = null;
              } else {
                _tmpPaymentType = _cursor.getString(4);
              }
              _tmpPaymentInfo.setPaymentType(_tmpPaymentType);
            }
            _result = new CompositePaymentInfo();
            _result.setPayments(_tmpPayments);
            _result.setPaymentInfo(_tmpPaymentInfo);
          } else {
            _result = null;
          }
          if(_result == null) {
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

  /**
   * @return An empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    // These queries need no type converters.
    return Collections.emptyList();
  }
}
