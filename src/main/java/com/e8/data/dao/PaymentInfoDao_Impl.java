/*
 * Stores, removes and lists saved payment details in a Room database, binding each PaymentInfo to
 * the PaymentInfo table and reading rows back into new objects. The constructor builds three
 * reusable statements over one shared RoomDatabase: an insert-or-replace keyed on piid, a delete
 * keyed on piid, and a shared delete-by-id statement. Each write method first asserts it is not
 * inside a suspending transaction. It then wraps its work in a database transaction that commits
 * only once setTransactionSuccessful is reached. The list query runs lazily inside an RxJava Maybe
 * and joins PaymentType to fill the payment type name.
 */
package com.e8.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.e8.entities.dbEntities.PaymentInfo;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PaymentInfoDao_Impl implements PaymentInfoDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; its query and its bind method must keep the same
   * ten-column order.
   */
  private final EntityInsertionAdapter<PaymentInfo> __insertionAdapterOfPaymentInfo;

  private final EntityDeletionOrUpdateAdapter<PaymentInfo> __deletionAdapterOfPaymentInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PaymentInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentInfo = new EntityInsertionAdapter<PaymentInfo>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row whose key matches an existing one replace it instead of failing.
        // nullif turns a piid of 0 into NULL, leaving the key for the database to choose. For
        // example, piid 7 overwrites an existing row 7, while piid 0 inserts without a
        // caller-chosen key.
        return "INSERT OR REPLACE INTO `PaymentInfo` (`piid`,`pitype`,`paymentType`,`qrcode`,`ifsccode`,`name`,`branch`,`accountnumber`,`institutionname`,`accounttype`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PaymentInfo value) {
        // Positions 1 to 10 follow the column list in the query. Each nullable string binds SQL
        // NULL instead of passing null to bindString.
        stmt.bindLong(1, value.getPiid());
        stmt.bindLong(2, value.getPitype());
        if (value.getPaymentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPaymentType());
        }
        if (value.getQrcode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQrcode());
        }
        if (value.getIfsccode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIfsccode());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getBranch() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBranch());
        }
        if (value.getAccountnumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAccountnumber());
        }
        if (value.getInstitutionname() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInstitutionname());
        }
        if (value.getAccounttype() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAccounttype());
        }
      }
    };
    // Only piid is bound, so every other field of the passed object is ignored when deleting.
    this.__deletionAdapterOfPaymentInfo = new EntityDeletionOrUpdateAdapter<PaymentInfo>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `PaymentInfo` WHERE `piid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PaymentInfo value) {
        stmt.bindLong(1, value.getPiid());
      }
    };
    // Needs only the key, unlike the adapter delete. The compiled statement is shared, so it must
    // be acquired and released around each use.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from PaymentInfo where piid =?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PaymentInfo paymentInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that the insert reports; if the insert throws, the transaction is not
      // marked successful and is rolled back.
      long _result = __insertionAdapterOfPaymentInfo.insertAndReturnId(paymentInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PaymentInfo... paymentInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each object in turn inside the one transaction, so either all deletions commit or,
      // if one throws, none do. An empty array runs no statement.
      __deletionAdapterOfPaymentInfo.handleMultiple(paymentInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long piid) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, and the outer finally returns it even when the
    // transaction throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, piid);
    try {
      __db.beginTransaction();
      try {
        // A piid with no matching row deletes zero rows without error.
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
  public Maybe<List<PaymentInfo>> getAll() {
    // paymentType is filled from pt.name rather than from PaymentInfo. The column positions 0 to 9
    // read below follow this select order.
    final String _sql = "SELECT pi.piid,pi.pitype,pi.qrcode,pi.ifsccode,pi.name,pi.branch,pi.accountnumber,pi.institutionname,pt.name as paymentType,pi.accounttype FROM PaymentInfo pi inner join PaymentType pt on pi.pitype = pt.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the query until subscription and reruns it for each subscriber. With no
    // rows it still emits an empty list.
    return Maybe.fromCallable(new Callable<List<PaymentInfo>>() {
      @Override
      public List<PaymentInfo> call() throws Exception {
        // The inner join leaves out any PaymentInfo whose pitype has no matching PaymentType id.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PaymentInfo> _result = new ArrayList<PaymentInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentInfo _item;
            final long _tmpPiid;
            _tmpPiid = _cursor.getLong(0);
            final long _tmpPitype;
            _tmpPitype = _cursor.getLong(1);
            final String _tmpQrcode;
            if (_cursor.isNull(2)) {
              _tmpQrcode = null;
            } else {
              _tmpQrcode = _cursor.getString(2);
            }
            final String _tmpIfsccode;
            if (_cursor.isNull(3)) {
              _tmpIfsccode = null;
            } else {
              _tmpIfsccode = _cursor.getString(3);
            }
            final String _tmpName;
            if (_cursor.isNull(4)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(4);
            }
            final String _tmpBranch;
            if (_cursor.isNull(5)) {
              _tmpBranch = null;
            } else {
              _tmpBranch = _cursor.getString(5);
            }
            final String _tmpAccountnumber;
            if (_cursor.isNull(6)) {
              _tmpAccountnumber = null;
            } else {
              _tmpAccountnumber = _cursor.getString(6);
            }
            final String _tmpInstitutionname;
            if (_cursor.isNull(7)) {
              _tmpInstitutionname = null;
            } else {
              _tmpInstitutionname = _cursor.getString(7);
            }
            final String _tmpPaymentType;
            if (_cursor.isNull(8)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getString(8);
            }
            final String _tmpAccounttype;
            if (_cursor.isNull(9)) {
              _tmpAccounttype = null;
            } else {
              _tmpAccounttype = _cursor.getString(9);
            }
            _item = new PaymentInfo();
            _item.setPiid(_tmpPiid);
            _item.setPitype(_tmpPitype);
            _item.setQrcode(_tmpQrcode);
            _item.setIfsccode(_tmpIfsccode);
            _item.setName(_tmpName);
            _item.setBranch(_tmpBranch);
            _item.setAccountnumber(_tmpAccountnumber);
            _item.setInstitutionname(_tmpInstitutionname);
            _item.setPaymentType(_tmpPaymentType);
            _item.setAccounttype(_tmpAccounttype);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The argument-free query is released only when this callable is garbage-collected, which
        // lets every subscription reuse it.
        _statement.release();
      }
    });
  }

  /**
   * Every column maps directly to long or String, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
