/*
 * Stores categories (catid, name, metadata) in the CustomerCategory table. Writes run
 * synchronously, each in its own transaction, while reads come back as RxJava Maybe sources that
 * run their query only when subscribed. Inserts, updates and deletes go through three adapters
 * built once in the constructor, and every entity read passes through one private converter keyed
 * by column name. Each Maybe holds its pooled query for as long as it lives and releases it when
 * its callable is finalized, so the same Maybe can be subscribed more than once.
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

import com.e8.entities.dbEntities.CustomerCategory;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for party categories.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerCategoryDao_Impl implements CustomerCategoryDao {
  private final RoomDatabase __db;
  // Upsert statement used by both the single insert and the bulk insert.
  private final EntityInsertionAdapter<CustomerCategory> __insertionAdapterOfCustomerCategory;
  // Delete keyed on catid only. The other fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<CustomerCategory> __deletionAdapterOfCustomerCategory;
  // Update keyed on catid, applied once per entity passed in.
  private final EntityDeletionOrUpdateAdapter<CustomerCategory> __updateAdapterOfCustomerCategory;

  public CustomerCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerCategory = new EntityInsertionAdapter<CustomerCategory>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) lets a category with id 0 get a database-chosen id. Any other id is written
        // as given, and OR REPLACE removes a clashing row first.
        return "INSERT OR REPLACE INTO `CustomerCategory` (`catid`,`name`,`metadata`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CustomerCategory value) {
        // getId fills catid. Null names and metadata bind NULL explicitly.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMetadata());
        }
      }
    };
    this.__deletionAdapterOfCustomerCategory = new EntityDeletionOrUpdateAdapter<CustomerCategory>(__db) {
      @Override
      protected String createQuery() {
        // Only catid is bound, so a category object needs nothing but the right id to be deleted.
        return "DELETE FROM `CustomerCategory` WHERE `catid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CustomerCategory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCustomerCategory = new EntityDeletionOrUpdateAdapter<CustomerCategory>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `CustomerCategory` SET `catid` = ?,`name` = ?,`metadata` = ? WHERE `catid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CustomerCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMetadata());
        }
        // Index 4 is the WHERE key. It is bound from the same getter as index 1, so catid never
        // changes.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public Maybe<List<CustomerCategory>> getCategories() {
    // Selects exactly the three columns the converter maps, sorted ascending by name.
    final String _sql = "select catid,name,metadata from customercategory order by name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing runs until subscription. Each subscriber runs the query again on its own thread, and
    // the list is emitted as a success even when it is empty.
    return Maybe.fromCallable(new Callable<List<CustomerCategory>>() {
      @Override
      public List<CustomerCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerCategory> _result = new ArrayList<CustomerCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_CustomerCategory(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is kept so the Maybe can be subscribed again. It goes back to the pool
      // only when the garbage collector finalizes this callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<CustomerCategory>> getCategoriesForManage() {
    // Same query and ordering as getCategories.
    final String _sql = "select catid,name,metadata from customercategory order by name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<CustomerCategory>>() {
      @Override
      public List<CustomerCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerCategory> _result = new ArrayList<CustomerCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_CustomerCategory(_cursor));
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
  public Maybe<List<CustomerCategory>> getFavCategoriesForManage() {
    // A favourite carries metadata: the category dialog's star sets it and clears it.
    final String _sql = "select catid,name,metadata from customercategory where metadata is not null order by name asc";
    // Rows whose metadata is NULL are left out, whatever their other fields hold.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<CustomerCategory>>() {
      @Override
      public List<CustomerCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerCategory> _result = new ArrayList<CustomerCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_CustomerCategory(_cursor));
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
  public Maybe<CustomerCategory> getCategory(final long id) {
    final String _sql = "select * from customercategory where catid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bound once when the Maybe is built, so every subscription looks up the same id.
    _statement.bindLong(1, id);
    return Maybe.fromCallable(new Callable<CustomerCategory>() {
      @Override
      public CustomerCategory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Stays null when no row matches. Maybe.fromCallable treats a null result as completing
          // without a value, not as an error.
          CustomerCategory _result = null;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_CustomerCategory(_cursor);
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
  public long insertCategory(final CustomerCategory category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row id of the inserted category, or -1 if the insert fails.
      final long _result = __insertionAdapterOfCustomerCategory.insertAndReturnId(category);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCategory(final CustomerCategory... category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One delete per element, all in one transaction. Elements whose catid has no row are passed
      // over without error.
      __deletionAdapterOfCustomerCategory.handleMultiple(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCategory(final CustomerCategory... category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates commit together, or none do if one throws.
      __updateAdapterOfCustomerCategory.handleMultiple(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> getMergedCategory() {
    // Matches the literal name FMerged. If several rows match, only the first one counts.
    final String _sql = "select * from customercategory where name = 'FMerged'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          Long _result = null;
          // Column 0 of the first row becomes the result. When no row matches, or that column is
          // NULL, the Maybe completes empty.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getLong(0);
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
  public Long[] insertAllCategory(final List<CustomerCategory> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input element, in input order, with -1 for any insert that fails. The
      // whole list shares one transaction, so an exception rolls every insert back. An empty list
      // returns an empty array.
      final Long[] _result = __insertionAdapterOfCustomerCategory.insertAndReturnIdsArrayBox(categories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Maps a row by column name. Missing columns keep the entity defaults, NULL text becomes null,
  // and catid is read into the entity's id.
  private CustomerCategory __entityCursorConverter_CustomerCategory(Cursor cursor) {
    final CustomerCategory _entity = new CustomerCategory();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "catid");
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    }
    final int _cursorIndexOfMetadata = CursorUtil.getColumnIndex(cursor, "metadata");
    if (_cursorIndexOfMetadata != -1) {
      _entity.setMetadata(cursor.isNull(_cursorIndexOfMetadata) ? null : cursor.getString(_cursorIndexOfMetadata));
    }
    return _entity;
  }

  // CustomerCategory needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
