/*
 * Stores and reads products in one Room table and can attach each product's unit from a second
 * table. The constructor builds insert, delete and update adapters plus a reusable metadata update
 * statement. Writes run synchronously inside their own transactions. Reads return RxJava Maybe or
 * Single values that query when subscribed and map rows through the private cursor converter. The
 * unit-joining read runs one query for the product list and then one lookup per product that has a
 * unit id, all inside a single transaction.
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

import com.e8.entities.dbEntities.Product;
import com.e8.entities.dbEntities.ProductUnit;
import entity.CompositeProduct;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for products.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // Database shared by all adapters and queries; transactions on it group the per-product unit
  // lookups with the product query.
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;
  private final EntityDeletionOrUpdateAdapter<Product> __deletionAdapterOfProduct;
  private final EntityDeletionOrUpdateAdapter<Product> __updateAdapterOfProduct;
  // Reusable compiled statement for UpdateMetadata, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMetadata;

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      protected String createQuery() {
        // nullif sends an id of 0 as NULL so a new product does not keep a literal 0 key; OR
        // REPLACE overwrites any row that already has the same key, so inserting an existing id
        // acts as a full overwrite.
        return "INSERT OR REPLACE INTO `Product` (`id`,`typecode`,`name`,`price`,`retailPrice`,`color`,`size`,`description`,`metadata`,`brandModel`,`quantity`,`createdDate`,`upcCode`,`upcCodeBitmap`,`unitId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Product value) {
        // Nullable wrapper fields (typecode, unitId and the strings) are bound as NULL when null;
        // price, retail price, quantity and created date are primitives and always bound directly.
        stmt.bindLong(1, value.getId());
        if (value.getTypecode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTypecode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindDouble(4, value.getPrice());
        stmt.bindDouble(5, value.getRetailPrice());
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
        if (value.getSize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSize());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMetadata());
        }
        if (value.getBrandModel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBrandModel());
        }
        stmt.bindDouble(11, value.getQuantity());
        stmt.bindLong(12, value.getCreatedDate());
        if (value.getUpcCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpcCode());
        }
        if (value.getUpcCodeBitmap() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpcCodeBitmap());
        }
        if (value.getUnitId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getUnitId());
        }
      }
    };
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      protected String createQuery() {
        // Deletes by id alone, so only the id of the passed product matters.
        return "DELETE FROM `Product` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Product value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      protected String createQuery() {
        // Sets all fifteen columns from the entity and finds the row through the sixteenth
        // placeholder; OR ABORT stops on a constraint conflict.
        return "UPDATE OR ABORT `Product` SET `id` = ?,`typecode` = ?,`name` = ?,`price` = ?,`retailPrice` = ?,`color` = ?,`size` = ?,`description` = ?,`metadata` = ?,`brandModel` = ?,`quantity` = ?,`createdDate` = ?,`upcCode` = ?,`upcCodeBitmap` = ?,`unitId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Product value) {
        stmt.bindLong(1, value.getId());
        if (value.getTypecode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTypecode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindDouble(4, value.getPrice());
        stmt.bindDouble(5, value.getRetailPrice());
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
        if (value.getSize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSize());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMetadata());
        }
        if (value.getBrandModel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBrandModel());
        }
        stmt.bindDouble(11, value.getQuantity());
        stmt.bindLong(12, value.getCreatedDate());
        if (value.getUpcCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpcCode());
        }
        if (value.getUpcCodeBitmap() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpcCodeBitmap());
        }
        if (value.getUnitId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getUnitId());
        }
        // Binds the id again for the WHERE clause; without it no row would match.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfUpdateMetadata = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Product set metadata = ? where id = ?";
        return _query;
      }
    };
  }

  // Returns the first product with the given id, or completes empty when no row matches, because a
  // null result makes Maybe.fromCallable finish without a value.
  @Override
  public Maybe<Product> getProductById(final long id) {
    final String _sql = "SELECT * FROM product where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return Maybe.fromCallable(new Callable<Product>() {
      @Override
      public Product call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          Product _result = null;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Product(_cursor);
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

  // Pairs each product, in ascending name order, with its unit when it has a unit id.
  @Override
  public Maybe<List<CompositeProduct>> getAllProductsWithUnits() {
    final String _sql = "SELECT * FROM product ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<CompositeProduct>>() {
      @Override
      public List<CompositeProduct> call() throws Exception {
        // The transaction keeps the product list and the unit lookups reading the same data; with
        // three products of which two have a unit id, one list query and two unit queries run
        // inside it.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<CompositeProduct> _result = new ArrayList<CompositeProduct>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CompositeProduct _item = new CompositeProduct();
              final Product _product = __entityCursorConverter_Product(_cursor);
              _item.setProduct(_product);
              // Products without a unit id get no unit lookup and leave the composite's unit
              // unset.
              if (_product.getUnitId() != null) {
                _item.setProductUnit(__fetchProductUnit(_product.getUnitId()));
              }
              _result.add(_item);
            }
            // Marked successful only after every row is mapped, so an exception during a unit
            // lookup rolls back and ends the transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads one unit by its key and returns null when no row has that key; the caller then sets a
  // null unit on the composite.
  private ProductUnit __fetchProductUnit(final int puid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `puid`,`puname`,`multiplier` FROM `ProductUnit` WHERE `puid` = ?", 1);
    _statement.bindLong(1, puid);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final ProductUnit _unit = new ProductUnit();
      // The explicit column list fixes the positions at 0, 1 and 2, so the columns are read by
      // index rather than by name.
      _unit.setPuid(_cursor.getInt(0));
      _unit.setPuname(_cursor.isNull(1) ? null : _cursor.getString(1));
      // A NULL multiplier is kept as null rather than turned into 0.
      _unit.setMultiplier(_cursor.isNull(2) ? null : _cursor.getInt(2));
      return _unit;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike the Maybe lookups, an absent product is an error: the Single fails with
  // EmptyResultSetException; when several products share the code, only the first row is returned.
  @Override
  public Single<Product> getProductByUpc(final String upc) {
    final String _sql = "SELECT * FROM product where upcCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null code is bound as NULL, which upcCode = NULL never matches, so that call always ends
    // in the empty-result error.
    if (upc == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, upc);
    }
    return RxRoom.createSingle(new Callable<Product>() {
      @Override
      public Product call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          Product _result = null;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Product(_cursor);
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

  // Lists all products in ascending name order with no unit data; SQLite sorts NULL names before
  // any text.
  @Override
  public Maybe<List<Product>> getAllProducts() {
    final String _sql = "SELECT * FROM product ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Product(_cursor));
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

  // Inserts or replaces one product in its own transaction and returns its row id.
  @Override
  public long insertProduct(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProduct.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals the product's id; a product with no matching row deletes
  // nothing.
  @Override
  public void deleteProduct(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Changes only the metadata column and returns the number of rows changed, 0 when no product has
  // that id; a null metadata clears the column.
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

  // Updates every given product in one transaction and returns the total rows changed; an empty
  // argument list returns 0, and any failure rolls back all of the updates.
  @Override
  public int updateProducts(final Product... products) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfProduct.handleMultiple(products);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Builds a product from the current cursor row by column name; a column missing from the result
  // (index -1) leaves that field at its default from the no-argument constructor.
  private Product __entityCursorConverter_Product(Cursor cursor) {
    final Product _entity = new Product();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfTypecode = CursorUtil.getColumnIndex(cursor, "typecode");
    if (_cursorIndexOfTypecode != -1) {
      // Nullable integer columns stay null on a NULL instead of becoming 0, so a product without a
      // unit is not mistaken for one with unit id 0.
      _entity.setTypecode(cursor.isNull(_cursorIndexOfTypecode) ? null : cursor.getInt(_cursorIndexOfTypecode));
    }
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    }
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
    if (_cursorIndexOfPrice != -1) {
      // Price, retail price and quantity are read with getFloat, while the write path binds them
      // with bindDouble.
      _entity.setPrice(cursor.getFloat(_cursorIndexOfPrice));
    }
    final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndex(cursor, "retailPrice");
    if (_cursorIndexOfRetailPrice != -1) {
      _entity.setRetailPrice(cursor.getFloat(_cursorIndexOfRetailPrice));
    }
    final int _cursorIndexOfColor = CursorUtil.getColumnIndex(cursor, "color");
    if (_cursorIndexOfColor != -1) {
      _entity.setColor(cursor.isNull(_cursorIndexOfColor) ? null : cursor.getString(_cursorIndexOfColor));
    }
    final int _cursorIndexOfSize = CursorUtil.getColumnIndex(cursor, "size");
    if (_cursorIndexOfSize != -1) {
      _entity.setSize(cursor.isNull(_cursorIndexOfSize) ? null : cursor.getString(_cursorIndexOfSize));
    }
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    if (_cursorIndexOfDescription != -1) {
      _entity.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
    }
    final int _cursorIndexOfMetadata = CursorUtil.getColumnIndex(cursor, "metadata");
    if (_cursorIndexOfMetadata != -1) {
      _entity.setMetadata(cursor.isNull(_cursorIndexOfMetadata) ? null : cursor.getString(_cursorIndexOfMetadata));
    }
    final int _cursorIndexOfBrandModel = CursorUtil.getColumnIndex(cursor, "brandModel");
    if (_cursorIndexOfBrandModel != -1) {
      _entity.setBrandModel(cursor.isNull(_cursorIndexOfBrandModel) ? null : cursor.getString(_cursorIndexOfBrandModel));
    }
    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(cursor, "quantity");
    if (_cursorIndexOfQuantity != -1) {
      _entity.setQuantity(cursor.getFloat(_cursorIndexOfQuantity));
    }
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(cursor, "createdDate");
    if (_cursorIndexOfCreatedDate != -1) {
      _entity.setCreatedDate(cursor.getLong(_cursorIndexOfCreatedDate));
    }
    final int _cursorIndexOfUpcCode = CursorUtil.getColumnIndex(cursor, "upcCode");
    if (_cursorIndexOfUpcCode != -1) {
      _entity.setUpcCode(cursor.isNull(_cursorIndexOfUpcCode) ? null : cursor.getString(_cursorIndexOfUpcCode));
    }
    final int _cursorIndexOfUpcCodeBitmap = CursorUtil.getColumnIndex(cursor, "upcCodeBitmap");
    if (_cursorIndexOfUpcCodeBitmap != -1) {
      _entity.setUpcCodeBitmap(cursor.isNull(_cursorIndexOfUpcCodeBitmap) ? null : cursor.getString(_cursorIndexOfUpcCodeBitmap));
    }
    final int _cursorIndexOfUnitId = CursorUtil.getColumnIndex(cursor, "unitId");
    if (_cursorIndexOfUnitId != -1) {
      _entity.setUnitId(cursor.isNull(_cursorIndexOfUnitId) ? null : cursor.getInt(_cursorIndexOfUnitId));
    }
    return _entity;
  }

  // No type converters are registered because every column maps to a primitive, wrapper or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
