/*
 * Stores, removes and looks up payment types in a Room database, mapping PaymentType objects to
 * rows with id, name and description. The constructor builds an insert that refuses conflicting
 * ids and a delete keyed on id, both over one shared RoomDatabase. Writes run inside transactions
 * that commit only after setTransactionSuccessful. Lookups read columns by name, so the column
 * order of SELECT * does not matter. The lookup by id returns synchronously, while the full list
 * runs lazily inside an RxJava Maybe.
 */
package com.e8.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.e8.entities.dbEntities.PaymentType;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PaymentTypeDao_Impl implements PaymentTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PaymentType> __insertionAdapterOfPaymentType;

  private final EntityDeletionOrUpdateAdapter<PaymentType> __deletionAdapterOfPaymentType;

  public PaymentTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentType = new EntityInsertionAdapter<PaymentType>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL, so the database picks the key. Any other id that conflicts
        // aborts the insert and leaves the existing row untouched.
        return "INSERT OR ABORT INTO `PaymentType` (`id`,`name`,`description`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PaymentType value) {
        // Positions 1 to 3 follow the column list in the query. Null strings are bound as SQL
        // NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
      }
    };
    this.__deletionAdapterOfPaymentType = new EntityDeletionOrUpdateAdapter<PaymentType>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `PaymentType` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PaymentType value) {
        // Only id is bound, so the other fields of the passed object need not match the stored
        // row.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public long insert(final PaymentType paymentTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the id already exists, OR ABORT makes this throw. setTransactionSuccessful is then
      // skipped, so endTransaction rolls back.
      long _result = __insertionAdapterOfPaymentType.insertAndReturnId(paymentTypes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PaymentType... paymentTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All listed types are deleted in one transaction; an empty array deletes nothing.
      __deletionAdapterOfPaymentType.handleMultiple(paymentTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PaymentType getPaymentypeById(final long piid) {
    final String _sql = "SELECT * FROM PaymentType where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, piid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow finds each column by name and throws if one is absent from the
      // result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final PaymentType _result;
      // Only the first row is read. When nothing matches, the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new PaymentType();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs after the cursor closes and even when reading fails, returning the pooled query
      // object.
      _statement.release();
    }
  }

  @Override
  public Maybe<List<PaymentType>> getAll() {
    // SQLite table names ignore case, so paymentType refers to the PaymentType table.
    final String _sql = "SELECT * FROM paymentType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on subscription, once per subscriber; an empty table yields an empty list.
    return Maybe.fromCallable(new Callable<List<PaymentType>>() {
      @Override
      public List<PaymentType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<PaymentType> _result = new ArrayList<PaymentType>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PaymentType _item = new PaymentType();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when this callable is garbage-collected, so repeated subscriptions reuse
        // the same query.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed because every column is read as long or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
