/*
 * Stores and reads SavedParticularsCategory rows, each holding an id, a name, a customer id and a
 * metadata string, in the RoomDatabase passed to the constructor. Writes run synchronously on the
 * caller's thread, each inside its own database transaction. The two list reads return Maybe
 * sources that touch the database only when subscribed. The constructor builds four statement
 * helpers once, and every call on the instance shares them. Both reads send each row through one
 * cursor-to-entity converter.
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

import com.e8.entities.dbEntities.SavedParticularsCategory;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for saved particulars.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedParticularsDao_Impl implements SavedParticularsDao {
  // Database that every adapter, shared statement and query in this class runs against; each write
  // begins and ends its transaction on it.
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<SavedParticularsCategory> __insertionAdapterOfSavedParticularsCategory;
  private final EntityDeletionOrUpdateAdapter<SavedParticularsCategory> __deletionAdapterOfSavedParticularsCategory;
  private final EntityDeletionOrUpdateAdapter<SavedParticularsCategory> __updateAdapterOfSavedParticularsCategory;
  // Compiled statement for updateById, reused across calls instead of compiling the SQL each time;
  // it is acquired and released around every use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateById;

  public SavedParticularsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedParticularsCategory = new EntityInsertionAdapter<SavedParticularsCategory>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the key when id is the integer
        // primary key. OR REPLACE means an existing row with the same id is replaced rather than
        // raising an error. Example: id 0 adds a new row; id 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `SavedParticularsCategory` (`id`,`name`,`customer_id`,`metadata`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SavedParticularsCategory value) {
        stmt.bindLong(1, value.getId());
        // Null name and metadata are bound as SQL NULL, because bindString does not accept null;
        // id and customer id are primitives and are always bound.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getCustomerId());
        if (value.getMetadata() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMetadata());
        }
      }
    };
    this.__deletionAdapterOfSavedParticularsCategory = new EntityDeletionOrUpdateAdapter<SavedParticularsCategory>(__db) {
      @Override
      protected String createQuery() {
        // Deletion matches on id alone, so only the entity's id matters; its other fields are
        // ignored.
        return "DELETE FROM `SavedParticularsCategory` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SavedParticularsCategory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSavedParticularsCategory = new EntityDeletionOrUpdateAdapter<SavedParticularsCategory>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites every column of the row whose id equals the entity's id. The id is bound at
        // both 1 and 5, so the key itself stays the same. OR ABORT makes a constraint violation
        // throw and undo this statement.
        return "UPDATE OR ABORT `SavedParticularsCategory` SET `id` = ?,`name` = ?,`customer_id` = ?,`metadata` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SavedParticularsCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getCustomerId());
        if (value.getMetadata() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMetadata());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfUpdateById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IS acts like = here because the bound id is a long and never NULL; metadata may be bound
        // as NULL to clear it.
        final String _query = "update savedparticularscategory set metadata = ? where id is ?";
        return _query;
      }
    };
  }

  // Throws if the thread is inside a suspending transaction, where this blocking call is not
  // allowed. It returns the row id that SQLite reports. The row is kept only if
  // setTransactionSuccessful is reached; if an exception is thrown first, endTransaction rolls it
  // back.
  @Override
  public long insert(final SavedParticularsCategory value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSavedParticularsCategory.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All given entities are deleted in one transaction, so a failure part-way through deletes none
  // of them. Ids with no row are skipped silently, and the number of removed rows is not returned.
  @Override
  public void delete(final SavedParticularsCategory... savedParticularsCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSavedParticularsCategory.handleMultiple(savedParticularsCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The query holder is bound now, when the method is called, and reused by every subscription.
  // The result is always a list, so a customer with no rows makes the Maybe emit an empty list
  // rather than complete empty.
  @Override
  public Maybe<List<SavedParticularsCategory>> getSavedParticularsByCustId(final long customerId) {
    final String _sql = "select * from savedparticularscategory where customer_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, customerId);
    return Maybe.fromCallable(new Callable<List<SavedParticularsCategory>>() {
      @Override
      public List<SavedParticularsCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the cursor's row count, so the list never has to grow while it is filled.
          final List<SavedParticularsCategory> _result = new ArrayList<SavedParticularsCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_SavedParticularsCategory(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query holder goes back only when the callable is garbage-collected, because
        // it must stay bound for repeat subscriptions.
        _statement.release();
      }
    });
  }

  // Reads every row with no filter and no ORDER BY, so the row order is whatever SQLite produces;
  // an empty table gives an empty list.
  @Override
  public Maybe<List<SavedParticularsCategory>> getSavedParticulars() {
    final String _sql = "select * from savedparticularscategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<SavedParticularsCategory>>() {
      @Override
      public List<SavedParticularsCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SavedParticularsCategory> _result = new ArrayList<SavedParticularsCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_SavedParticularsCategory(_cursor));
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

  // Each entity is matched by its id, and an entity with no matching row changes nothing. All
  // updates share one transaction, so a constraint failure on any entity undoes the whole batch.
  @Override
  public void update(final SavedParticularsCategory... savedParticularsCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSavedParticularsCategory.handleMultiple(savedParticularsCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is bound before the transaction starts. The outer finally returns it to the
  // shared holder even if execution throws. The row count is discarded, so an unknown id changes
  // nothing and raises no error.
  @Override
  public void updateById(final long id, final String data) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateById.acquire();
    if (data == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, data);
    }
    _stmt.bindLong(2, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateById.release(_stmt);
    }
  }

  // Builds an entity from the cursor's current row. A column missing from the result has index -1
  // and leaves that field at its constructor default. Nullable text is checked with isNull before
  // it is read.
  private SavedParticularsCategory __entityCursorConverter_SavedParticularsCategory(Cursor cursor) {
    final SavedParticularsCategory _entity = new SavedParticularsCategory();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    }
    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndex(cursor, "customer_id");
    if (_cursorIndexOfCustomerId != -1) {
      _entity.setCustomerId(cursor.getLong(_cursorIndexOfCustomerId));
    }
    final int _cursorIndexOfMetadata = CursorUtil.getColumnIndex(cursor, "metadata");
    if (_cursorIndexOfMetadata != -1) {
      _entity.setMetadata(cursor.isNull(_cursorIndexOfMetadata) ? null : cursor.getString(_cursorIndexOfMetadata));
    }
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column is bound and read as a long or a string.
    return Collections.emptyList();
  }
}
