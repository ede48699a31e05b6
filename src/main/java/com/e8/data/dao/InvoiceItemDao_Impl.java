/*
 * Stores InvoiceItem rows and reads them back, grouped by the invoice they belong to. One
 * insertion adapter writes all twelve columns and serves both insert overloads, each batch inside
 * its own transaction. A shared delete statement removes every item of one invoice by invoice_id.
 * allInvoiceItems reads that invoice's rows into a new list, one object per row, and closes the
 * cursor before returning.
 */
package com.e8.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.e8.entities.dbEntities.InvoiceItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class InvoiceItemDao_Impl implements InvoiceItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InvoiceItem> __insertionAdapterOfInvoiceItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItemsById;

  public InvoiceItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoiceItem = new EntityInsertionAdapter<InvoiceItem>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, an item whose id already exists replaces the old row instead of
        // failing. A 0 id becomes NULL through nullif, so the database picks the key.
        return "INSERT OR REPLACE INTO `InvoiceItem` (`id`,`invoice_id`,`order_id`,`product_id`,`title`,`quantity`,`price`,`calc_product_cost`,`calc_vat_payable`,`calc_total_cost`,`details`,`metadata`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InvoiceItem value) {
        // Parameter indexes follow the column list of the insert, from id at 1 to metadata at 12.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getInvoice_id());
        stmt.bindLong(3, value.getOrder_id());
        stmt.bindLong(4, value.getProduct_id());
        // Title, details and metadata may be null and are then bound as SQL NULL; the id and
        // numeric columns are always bound as values.
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        // Quantity and the price and cost fields are bound as doubles but read back with getFloat,
        // so they return as float values.
        stmt.bindDouble(6, value.getQuantity());
        stmt.bindDouble(7, value.getPrice());
        stmt.bindDouble(8, value.getCalc_product_cost());
        stmt.bindDouble(9, value.getCalc_vat_payable());
        stmt.bindDouble(10, value.getCalc_total_cost());
        if (value.getDetails() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDetails());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMetadata());
        }
      }
    };
    this.__preparedStmtOfDeleteItemsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches invoice_id, not the item id, so one call removes all items of that invoice.
        final String _query = "DELETE from InvoiceItem where invoice_id =?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertInvoiceItems(final InvoiceItem... invoiceItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per item, in input order; all items share this transaction, so an
      // exception on any item rolls back the ones inserted before it.
      List<Long> _result = __insertionAdapterOfInvoiceItem.insertAndReturnIdsList(invoiceItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertInvoiceItems(final List<InvoiceItem> invoiceItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same path as the array overload; an empty list yields an empty id list.
      List<Long> _result = __insertionAdapterOfInvoiceItem.insertAndReturnIdsList(invoiceItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItemsById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and returned in the outer finally, even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemsById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The deleted-row count is ignored; an invoice with no items is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteItemsById.release(_stmt);
    }
  }

  @Override
  public List<InvoiceItem> allInvoiceItems(final long invoiceId) {
    // The lower-case table name still matches InvoiceItem because SQLite compares table names
    // without regard to case.
    final String _sql = "SELECT * FROM `invoiceitem` where invoice_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, invoiceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCalcProductCost = CursorUtil.getColumnIndexOrThrow(_cursor, "calc_product_cost");
      final int _cursorIndexOfCalcVatPayable = CursorUtil.getColumnIndexOrThrow(_cursor, "calc_vat_payable");
      final int _cursorIndexOfCalcTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "calc_total_cost");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      // The list is sized to the row count up front; no matching rows give an empty list, never
      // null.
      final List<InvoiceItem> _result = new ArrayList<InvoiceItem>(_cursor.getCount());
      // Rows are added in the order the cursor yields them; the query has no ORDER BY, so that
      // order is not fixed.
      while(_cursor.moveToNext()) {
        final InvoiceItem _item;
        _item = new InvoiceItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpInvoice_id;
        _tmpInvoice_id = _cursor.getLong(_cursorIndexOfInvoiceId);
        _item.setInvoice_id(_tmpInvoice_id);
        final long _tmpOrder_id;
        _tmpOrder_id = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final long _tmpProduct_id;
        _tmpProduct_id = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProduct_id(_tmpProduct_id);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpCalc_product_cost;
        _tmpCalc_product_cost = _cursor.getFloat(_cursorIndexOfCalcProductCost);
        _item.setCalc_product_cost(_tmpCalc_product_cost);
        final float _tmpCalc_vat_payable;
        _tmpCalc_vat_payable = _cursor.getFloat(_cursorIndexOfCalcVatPayable);
        _item.setCalc_vat_payable(_tmpCalc_vat_payable);
        final float _tmpCalc_total_cost;
        _tmpCalc_total_cost = _cursor.getFloat(_cursorIndexOfCalcTotalCost);
        _item.setCalc_total_cost(_tmpCalc_total_cost);
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _item.setDetails(_tmpDetails);
        final String _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        }
        _item.setMetadata(_tmpMetadata);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column here maps to a primitive or a String without any converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
