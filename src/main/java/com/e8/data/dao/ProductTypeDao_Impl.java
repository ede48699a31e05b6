/*
 * Reads and writes ProductType rows through Room. Two insertion adapters differ only in how they
 * handle a key conflict: one aborts and one replaces. A shared delete statement is compiled once
 * and reused, and every query builds its entities through one cursor converter. Each write runs
 * inside a transaction on the shared RoomDatabase, so a failing row rolls back the whole call. The
 * list query is deferred into an RxJava Maybe that runs on subscription, while the lookup by id
 * runs at once on the caller's thread.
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

import com.e8.entities.dbEntities.ProductType;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for product types.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductTypeDao_Impl implements ProductTypeDao {
  private final RoomDatabase __db;
  // Fails on a key conflict; used by insertProductTypes, so a duplicate id throws instead of
  // overwriting.
  private final EntityInsertionAdapter<ProductType> __insertionAdapterOfProductType;
  // Replaces on a key conflict; used by insertAllProductTypes, so an existing id is overwritten
  // with the new description and name.
  private final EntityInsertionAdapter<ProductType> __insertionAdapterOfProductType_1;
  // Compiled once and handed out by acquire/release, so repeated deletes reuse one prepared
  // statement instead of parsing the SQL each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ProductTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductType = new EntityInsertionAdapter<ProductType>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `ProductType` (`id`,`description`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProductType value) {
        // A null id is bound as NULL, which leaves the database to assign the key; a non-null id
        // is bound as given.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__insertionAdapterOfProductType_1 = new EntityInsertionAdapter<ProductType>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ProductType` (`id`,`description`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProductType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from producttype where id = ?";
        return _query;
      }
    };
  }

  @Override
  public Maybe<List<ProductType>> allProductTypes() {
    // The id > 0 filter leaves out rows whose id is zero or negative; the rest come back sorted by
    // name, ascending.
    final String _sql = "select * from producttype where id > 0 order by name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs only when the Maybe is subscribed. It emits the list, which may be empty, so
    // the Maybe never completes without a value.
    return Maybe.fromCallable(new Callable<List<ProductType>>() {
      @Override
      public List<ProductType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor's row count sizes the list up front; with three rows the list starts at
          // capacity 3.
          final List<ProductType> _result = new ArrayList<ProductType>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ProductType(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query statement is released only when this callable is garbage-collected, so one
      // returned Maybe can be subscribed again and rerun the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ProductType getProductTypeById(final int id) {
    final String _sql = "select * from producttype where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // Room's guard against running this blocking query inside a suspending transaction; the query
    // then runs on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      ProductType _result = null;
      // Only the first row is read; when no row matches, the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ProductType(_cursor);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled statement is released, and both happen even if
      // conversion throws.
      _statement.release();
    }
  }

  @Override
  public void insertProductTypes(final ProductType... productTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any element conflicts, the insert throws before setTransactionSuccessful, and
      // endTransaction then rolls back every element of the call.
      __insertionAdapterOfProductType.insert(productTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAllProductTypes(final List<ProductType> productTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row ids in list order, boxed; an empty list gives an empty array.
      final Long[] _result = __insertionAdapterOfProductType_1.insertAndReturnIdsArrayBox(productTypes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The statement is bound before the transaction opens, and the outer finally still returns it
    // to the shared pool if the delete throws.
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is discarded; deleting an absent id is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Each column is looked up by name. A column missing from the cursor (index -1) leaves that
  // field at the entity's default, and an SQL NULL becomes a Java null.
  private ProductType __entityCursorConverter_ProductType(Cursor cursor) {
    final ProductType _entity = new ProductType();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getInt(_cursorIndexOfId));
    }
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    if (_cursorIndexOfDescription != -1) {
      _entity.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
    }
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    }
    return _entity;
  }

  // No type converters are needed because every column maps straight to an Integer or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
