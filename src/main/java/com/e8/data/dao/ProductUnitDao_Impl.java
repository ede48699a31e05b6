/*
 * Reads and writes ProductUnit rows (puid, puname, multiplier) through Room. Insert,
 * replace-insert, update and delete each have their own adapter built once in the constructor, and
 * every write opens and closes a transaction on the shared RoomDatabase around the adapter call.
 * The two reads are wrapped in RxJava Maybes whose query runs on subscription and whose statements
 * are released on garbage collection. Rows are turned into entities by one cursor converter that
 * matches columns by name.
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

import com.e8.entities.dbEntities.ProductUnit;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for product units.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductUnitDao_Impl implements ProductUnitDao {
  private final RoomDatabase __db;
  // Fails on a conflict; backs insert(), which returns the single new row id.
  private final EntityInsertionAdapter<ProductUnit> __insertionAdapterOfProductUnit;
  // Matches rows by puid only; the other fields of the passed unit play no part in the delete.
  private final EntityDeletionOrUpdateAdapter<ProductUnit> __deletionAdapterOfProductUnit;
  // Writes all three columns and finds the row by its puid.
  private final EntityDeletionOrUpdateAdapter<ProductUnit> __updateAdapterOfProductUnit;
  // Replaces on a conflict; backs insertAll, so an existing puid is overwritten rather than
  // rejected.
  private final EntityInsertionAdapter<ProductUnit> __insertionAdapterOfProductUnit_1;

  public ProductUnitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductUnit = new EntityInsertionAdapter<ProductUnit>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `ProductUnit` (`puid`,`puname`,`multiplier`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProductUnit value) {
        if (value.getPuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPuid());
        }
        if (value.getPuname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPuname());
        }
        // A null multiplier is stored as NULL, and the converter reads it back as null, not as 0.
        if (value.getMultiplier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMultiplier());
        }
      }
    };
    this.__deletionAdapterOfProductUnit = new EntityDeletionOrUpdateAdapter<ProductUnit>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ProductUnit` WHERE `puid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProductUnit value) {
        if (value.getPuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPuid());
        }
      }
    };
    this.__updateAdapterOfProductUnit = new EntityDeletionOrUpdateAdapter<ProductUnit>(__db) {
      @Override
      protected String createQuery() {
        // The SET clause also assigns puid from the same value the WHERE clause uses, so the key
        // does not change.
        return "UPDATE OR ABORT `ProductUnit` SET `puid` = ?,`puname` = ?,`multiplier` = ? WHERE `puid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProductUnit value) {
        if (value.getPuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPuid());
        }
        if (value.getPuname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPuname());
        }
        if (value.getMultiplier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMultiplier());
        }
        // Parameter 4 is the WHERE key and is bound from the same puid as parameter 1, so a unit
        // with a null puid matches no row and the update changes nothing.
        if (value.getPuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPuid());
        }
      }
    };
    this.__insertionAdapterOfProductUnit_1 = new EntityInsertionAdapter<ProductUnit>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ProductUnit` (`puid`,`puname`,`multiplier`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProductUnit value) {
        if (value.getPuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPuid());
        }
        if (value.getPuname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPuname());
        }
        if (value.getMultiplier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMultiplier());
        }
      }
    };
  }

  @Override
  public Maybe<List<ProductUnit>> getAllProductUnits() {
    // No filter or ordering: every unit is returned in the database's own row order.
    final String _sql = "select * from productunit";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<ProductUnit>>() {
      @Override
      public List<ProductUnit> call() throws Exception {
        // Runs on the subscribing thread each time the Maybe is subscribed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ProductUnit> _result = new ArrayList<ProductUnit>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ProductUnit(_cursor));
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
  public Maybe<ProductUnit> getProductUnitById(final int id) {
    // Bound once, when the Maybe is built; each later subscription reruns the query with the same
    // id.
    final String _sql = "select * from productunit where puid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return Maybe.fromCallable(new Callable<ProductUnit>() {
      @Override
      public ProductUnit call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          ProductUnit _result = null;
          // No matching row leaves the result null, which makes Maybe.fromCallable complete empty
          // instead of emitting.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ProductUnit(_cursor);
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
  public long insert(final ProductUnit productUnit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; a conflict throws and the transaction is rolled back with no id
      // returned.
      final long _result = __insertionAdapterOfProductUnit.insertAndReturnId(productUnit);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final List<ProductUnit> units) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each returned id lines up with the unit at the same index in the list, even when it
      // replaced an existing row.
      final Long[] _result = __insertionAdapterOfProductUnit_1.insertAndReturnIdsArrayBox(units);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProductUnit... productTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each unit is updated by its own statement in one transaction; a constraint failure on any
      // unit aborts and rolls back all of them. The count of updated rows is discarded.
      __updateAdapterOfProductUnit.handleMultiple(productTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProductUnit... productTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Units whose puid matches no row are skipped without error, and the count of deleted rows
      // is discarded.
      __deletionAdapterOfProductUnit.handleMultiple(productTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Columns are matched by name, so the converter works with any query that selects some of these
  // columns. A missing column leaves the field at its default, and NULL becomes null.
  private ProductUnit __entityCursorConverter_ProductUnit(Cursor cursor) {
    final ProductUnit _entity = new ProductUnit();
    final int _cursorIndexOfPuid = CursorUtil.getColumnIndex(cursor, "puid");
    if (_cursorIndexOfPuid != -1) {
      _entity.setPuid(cursor.isNull(_cursorIndexOfPuid) ? null : cursor.getInt(_cursorIndexOfPuid));
    }
    final int _cursorIndexOfPuname = CursorUtil.getColumnIndex(cursor, "puname");
    if (_cursorIndexOfPuname != -1) {
      _entity.setPuname(cursor.isNull(_cursorIndexOfPuname) ? null : cursor.getString(_cursorIndexOfPuname));
    }
    final int _cursorIndexOfMultiplier = CursorUtil.getColumnIndex(cursor, "multiplier");
    if (_cursorIndexOfMultiplier != -1) {
      // The multiplier is read with getInt, so a stored value outside the int range would not come
      // back intact.
      _entity.setMultiplier(cursor.isNull(_cursorIndexOfMultiplier) ? null : cursor.getInt(_cursorIndexOfMultiplier));
    }
    return _entity;
  }

  // Returns an empty list because the entity's fields need no type conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
