/*
 * Stores and reads invoices through a RoomDatabase. Writes run at once inside their own
 * transaction, while reads return RxJava Maybe or Single sources that run their query when
 * subscribed. Insert and update go through entity adapters that bind all eight Invoice columns in
 * one fixed order, and the delete and metadata updates reuse shared statements that each call
 * acquires and then releases. The joined invoice-with-customer reads map result columns by fixed
 * position, then attach at most one InvoiceReceipts per invoice. They get it from a private batch
 * lookup that fills a LongSparseArray keyed by invoice id.
 */
package com.e8.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.e8.entities.dbEntities.Invoice;
import com.e8.entities.dbEntities.InvoiceItem;
import com.e8.entities.dbEntities.InvoiceReceipts;

import entity.InvoiceWithCustomer;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceDao_Impl implements InvoiceDao {
  // Database that every adapter, shared statement and query in this class compiles against and
  // runs on.
  private final RoomDatabase __db;

  // INSERT OR REPLACE means an Invoice whose id already exists replaces that row instead of
  // failing on the key conflict.
  private final EntityInsertionAdapter<Invoice> __insertionAdapterOfInvoice;

  // Matches rows by id and uses UPDATE OR ABORT, so a constraint conflict aborts the statement
  // instead of replacing another row.
  private final EntityDeletionOrUpdateAdapter<Invoice> __updateAdapterOfInvoice;

  // Shared statement with one placeholder for the invoice id. Each call acquires it and must
  // release it when done.
  private final SharedSQLiteStatement __preparedStmtOfDeleteInvoicesById;

  // Shared statement with two placeholders, metadata first and id second, matching the binding
  // order in updateInvoiceMetadata.
  private final SharedSQLiteStatement __preparedStmtOfUpdateInvoiceMetadata;

  // Builds the adapters and shared statements once per DAO, so all later calls reuse them rather
  // than building new ones.
  public InvoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoice = new EntityInsertionAdapter<Invoice>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) sends NULL instead of 0 for the id, so an Invoice still holding the default
        // id 0 is not stored under the literal key 0.
        return "INSERT OR REPLACE INTO `Invoice` (`id`,`order_id`,`customer_id`,`invoice_date`,`details`,`metadata`,`receipt`,`amount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Invoice value) {
        // Bind indexes 1 to 8 must follow the column list in createQuery. Adding or reordering a
        // column means changing both together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrder_id());
        stmt.bindLong(3, value.getCustomer_id());
        stmt.bindLong(4, value.getInvoice_date());
        // Null strings are bound with bindNull rather than passed to bindString, so the column is
        // stored as SQL NULL.
        if (value.getDetails() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetails());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMetadata());
        }
        if (value.getReceipt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReceipt());
        }
        // Amount is bound as a double here, but the read methods below fetch it back with
        // getFloat.
        stmt.bindDouble(8, value.getAmount());
      }
    };
    this.__updateAdapterOfInvoice = new EntityDeletionOrUpdateAdapter<Invoice>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Invoice` SET `id` = ?,`order_id` = ?,`customer_id` = ?,`invoice_date` = ?,`details` = ?,`metadata` = ?,`receipt` = ?,`amount` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Invoice value) {
        // Slots 1 to 8 fill the SET list in the same order as the insert adapter.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrder_id());
        stmt.bindLong(3, value.getCustomer_id());
        stmt.bindLong(4, value.getInvoice_date());
        if (value.getDetails() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetails());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMetadata());
        }
        if (value.getReceipt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReceipt());
        }
        stmt.bindDouble(8, value.getAmount());
        // Slot 9 is the WHERE key. It comes from the same getId as slot 1, so the update rewrites
        // the row in place and never moves it to another id.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteInvoicesById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the rows whose id equals the single bound value.
        final String _query = "Delete FROM invoice where id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInvoiceMetadata = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Invoice SET metadata=? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertInvoice(final Invoice invoice) {
    // Throws if called from inside a suspending transaction, where this blocking transaction must
    // not be opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the insert. With nullif this is the newly assigned
      // key when the invoice's id was 0.
      long _result = __insertionAdapterOfInvoice.insertAndReturnId(invoice);
      // Marked successful only after the insert returns. If the insert throws, endTransaction in
      // finally rolls the transaction back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInvoices(final Invoice... invoices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once for each invoice inside one transaction, so either all of them apply
      // or none do. Invoices whose id matches no row change nothing, and an empty array does
      // nothing.
      __updateAdapterOfInvoice.handleMultiple(invoices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInvoicesById(final long invid) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement is shared, so it must reach release in the outer finally even when
    // binding or execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInvoicesById.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction starts. Any exception from here on still releases the
    // statement.
    _stmt.bindLong(_argIndex, invid);
    try {
      __db.beginTransaction();
      try {
        // Number of rows deleted. It is 0 when no invoice has this id.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to its shared holder so the next deleteInvoicesById call can reuse
      // it.
      __preparedStmtOfDeleteInvoicesById.release(_stmt);
    }
  }

  @Override
  public void updateInvoiceMetadata(final String metadata, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInvoiceMetadata.acquire();
    int _argIndex = 1;
    // A null metadata argument clears the column to SQL NULL rather than failing.
    if (metadata == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, metadata);
    }
    // Slot 2 is the WHERE id, following the placeholder order of the shared statement.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded, so an unknown id completes without error and
        // changes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateInvoiceMetadata.release(_stmt);
    }
  }

  @Override
  public Maybe<List<InvoiceWithCustomer>> getAllInvoicesWithCustomer(final long startdate,
      final long enddate, final int sortType, final int type) {
    // LEFT JOINs keep invoices that have no receipt, item, customer or payment. count(ii.id)
    // counts only matched item rows, so an invoice with no items gets 0, and group by i.id folds
    // the joined rows back to one row per invoice. Both date bounds are inclusive, and order_id
    // must equal the type argument. sortType 1 sorts by date ascending and 2 by date descending.
    // For any other value both CASE expressions are NULL and SQL sets no order. The code below
    // reads columns by position 0 to 11, so reordering the SELECT list breaks the mapping.
    final String _sql = "SELECT i.details ,c.first_name as customerName,i.customer_id ,i.invoice_date,i.id as invid,i.metadata as icmetadata,r.localPath as receipt,c.cid ,count(ii.id) as itemcount,i.amount,p.id as pid,i.order_id as type from Invoice i LEFT JOIN InvoiceReceipts r on i.id = r.invoice_id LEFT JOIN InvoiceItem ii on ii.invoice_id = i.id LEFT JOIN Customer c on i.customer_id = c.cid LEFT JOIN Payments p on p.invid = i.id WHERE i.invoice_date >= ? and i.invoice_date <= ? and i.order_id =? group by i.id order by CASE WHEN ? = 1 THEN i.invoice_date END ASC,CASE WHEN ? = 2 THEN i.invoice_date END DESC";
    // Five placeholders. sortType is bound twice because each CASE expression has its own
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startdate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, enddate);
    _argIndex = 3;
    // type goes into slot 3 (order_id) ahead of sortType, because binding follows the placeholder
    // order in the SQL rather than the parameter order.
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sortType);
    _argIndex = 5;
    _statement.bindLong(_argIndex, sortType);
    // The query runs each time the Maybe is subscribed, on the subscriber's thread. The callable
    // always returns a list, so the Maybe emits a value, possibly an empty list, instead of
    // completing empty.
    return Maybe.fromCallable(new Callable<List<InvoiceWithCustomer>>() {
      @Override
      public List<InvoiceWithCustomer> call() throws Exception {
        // The cursor is walked twice: first to collect invoice ids, then to build the results.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final LongSparseArray<InvoiceReceipts> _collectionReceipt = new LongSparseArray<InvoiceReceipts>();
          // First pass: records each invoice id (column 4, invid) as a key with a null value.
          // Repeated ids collapse into one key.
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(4);
            _collectionReceipt.put(_tmpKey, null);
          }
          // Rewinds to before the first row. Without this, the second loop's moveToNext would find
          // no rows and the result would always be empty.
          _cursor.moveToPosition(-1);
          // Replaces the null placeholders with receipts. Ids with no receipt row keep a null
          // value.
          __fetchRelationshipInvoiceReceiptsAscomE8EntitiesDbEntitiesInvoiceReceipts(_collectionReceipt);
          final List<InvoiceWithCustomer> _result = new ArrayList<InvoiceWithCustomer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InvoiceWithCustomer _item;
            final long _tmpKey_1 = _cursor.getLong(4);
            // Null when this invoice has no receipt, and it is set on the item as null.
            final InvoiceReceipts _tmpReceipt = _collectionReceipt.get(_tmpKey_1);
            _item = new InvoiceWithCustomer();
            final String _tmpDetails;
            if (_cursor.isNull(0)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(0);
            }
            _item.setDetails(_tmpDetails);
            final String _tmpCustomerName;
            if (_cursor.isNull(1)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(1);
            }
            _item.setCustomerName(_tmpCustomerName);
            final long _tmpCustomer_id;
            _tmpCustomer_id = _cursor.getLong(2);
            _item.setCustomer_id(_tmpCustomer_id);
            final long _tmpInvoice_date;
            _tmpInvoice_date = _cursor.getLong(3);
            _item.setInvoice_date(_tmpInvoice_date);
            final long _tmpInvid;
            _tmpInvid = _cursor.getLong(4);
            _item.setInvid(_tmpInvid);
            final String _tmpIcmetadata;
            if (_cursor.isNull(5)) {
              _tmpIcmetadata = null;
            } else {
              _tmpIcmetadata = _cursor.getString(5);
            }
            _item.setIcmetadata(_tmpIcmetadata);
            final long _tmpCid;
            // Column 7 holds c.cid. Column 6 sits between icmetadata and cid in the SELECT list
            // and is not mapped here.
            _tmpCid = _cursor.getLong(7);
            _item.setCid(_tmpCid);
            final int _tmpItemcount;
            _tmpItemcount = _cursor.getInt(8);
            _item.setItemcount(_tmpItemcount);
            final float _tmpAmount;
            // The amount is read as a float, so a value stored as a double is narrowed here.
            _tmpAmount = _cursor.getFloat(9);
            _item.setAmount(_tmpAmount);
            final long _tmpPid;
            _tmpPid = _cursor.getLong(10);
            _item.setPid(_tmpPid);
            final long _tmpType;
            _tmpType = _cursor.getLong(11);
            _item.setType(_tmpType);
            // The receipt object comes from the batch lookup rather than from a cursor column.
            _item.setReceipt(_tmpReceipt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage collected. This keeps its
      // bound arguments valid for every subscription to the same Maybe.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<InvoiceWithCustomer>> getAllInvoicesWithCustomerSortedByAmount(
      final long startdate, final long enddate, final int sortType, final int type) {
    // Same columns, joins and filters as the date-sorted query, but this one orders by amount.
    // sortType 2 sorts ascending and 1 sorts descending, the reverse of the mapping in the date
    // query. For example, sortType 1 with amounts 5, 20 and 12 returns 20, 12, 5. Any other value
    // leaves the order unspecified.
    final String _sql = "SELECT i.details ,c.first_name as customerName,i.customer_id ,i.invoice_date,i.id as invid,i.metadata as icmetadata,r.localPath as receipt,c.cid ,count(ii.id) as itemcount,i.amount,p.id as pid,i.order_id as type from Invoice i LEFT JOIN InvoiceReceipts r on i.id = r.invoice_id LEFT JOIN InvoiceItem ii on ii.invoice_id = i.id LEFT JOIN Customer c on i.customer_id = c.cid LEFT JOIN Payments p on p.invid = i.id WHERE i.invoice_date >= ? and i.invoice_date <= ? and i.order_id =? group by i.id order by CASE WHEN ? = 2 THEN i.amount END ASC,CASE WHEN ? = 1 THEN i.amount END DESC";
    // Five slots, with sortType filling both CASE placeholders, slots 4 and 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startdate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, enddate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sortType);
    _argIndex = 5;
    _statement.bindLong(_argIndex, sortType);
    return Maybe.fromCallable(new Callable<List<InvoiceWithCustomer>>() {
      @Override
      public List<InvoiceWithCustomer> call() throws Exception {
        // As in the date-sorted read, the cursor is walked twice, first for ids and then for
        // items.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final LongSparseArray<InvoiceReceipts> _collectionReceipt = new LongSparseArray<InvoiceReceipts>();
          while (_cursor.moveToNext()) {
            // invid is column 4 here, the same position as in the date-sorted query.
            final long _tmpKey = _cursor.getLong(4);
            _collectionReceipt.put(_tmpKey, null);
          }
          // Rewind needed so the mapping loop starts from the first row again.
          _cursor.moveToPosition(-1);
          __fetchRelationshipInvoiceReceiptsAscomE8EntitiesDbEntitiesInvoiceReceipts(_collectionReceipt);
          final List<InvoiceWithCustomer> _result = new ArrayList<InvoiceWithCustomer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InvoiceWithCustomer _item;
            final long _tmpKey_1 = _cursor.getLong(4);
            final InvoiceReceipts _tmpReceipt = _collectionReceipt.get(_tmpKey_1);
            _item = new InvoiceWithCustomer();
            final String _tmpDetails;
            if (_cursor.isNull(0)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(0);
            }
            _item.setDetails(_tmpDetails);
            final String _tmpCustomerName;
            if (_cursor.isNull(1)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(1);
            }
            _item.setCustomerName(_tmpCustomerName);
            final long _tmpCustomer_id;
            _tmpCustomer_id = _cursor.getLong(2);
            _item.setCustomer_id(_tmpCustomer_id);
            final long _tmpInvoice_date;
            _tmpInvoice_date = _cursor.getLong(3);
            _item.setInvoice_date(_tmpInvoice_date);
            final long _tmpInvid;
            _tmpInvid = _cursor.getLong(4);
            _item.setInvid(_tmpInvid);
            final String _tmpIcmetadata;
            if (_cursor.isNull(5)) {
              _tmpIcmetadata = null;
            } else {
              _tmpIcmetadata = _cursor.getString(5);
            }
            _item.setIcmetadata(_tmpIcmetadata);
            final long _tmpCid;
            _tmpCid = _cursor.getLong(7);
            _item.setCid(_tmpCid);
            final int _tmpItemcount;
            _tmpItemcount = _cursor.getInt(8);
            _item.setItemcount(_tmpItemcount);
            final float _tmpAmount;
            _tmpAmount = _cursor.getFloat(9);
            _item.setAmount(_tmpAmount);
            final long _tmpPid;
            _tmpPid = _cursor.getLong(10);
            _item.setPid(_tmpPid);
            final long _tmpType;
            _tmpType = _cursor.getLong(11);
            _item.setType(_tmpType);
            _item.setReceipt(_tmpReceipt);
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
  public Maybe<InvoiceWithCustomer> getInvoicesWithCustomerByInvoiceId(final long invoiceid) {
    // Selects one invoice by id. The customer name is built with printf from first, middle and
    // last name separated by spaces. The receipt table is not joined here, and the columns sit at
    // different positions from the list queries: 0 details, 1 customerName, 2 invoice_date, 3
    // invid, 4 icmetadata, 5 cid, 6 customer_id, 7 itemcount, 8 amount, 9 pid, 10 type.
    final String _sql = "SELECT i.details ,printf('%s %s %s',c.first_name , c.middle_name ,c.last_name) as customerName,i.invoice_date,i.id as invid,i.metadata as icmetadata,c.cid,i.customer_id,count(ii.id) as itemcount,i.amount,p.id as pid ,i.order_id as type from Invoice i LEFT JOIN InvoiceItem ii on ii.invoice_id = i.id LEFT JOIN Customer c on i.customer_id = c. cid LEFT JOIN Payments p on p.invid = i.id where i.id=? group by i.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, invoiceid);
    return Maybe.fromCallable(new Callable<InvoiceWithCustomer>() {
      @Override
      public InvoiceWithCustomer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final LongSparseArray<InvoiceReceipts> _collectionReceipt = new LongSparseArray<InvoiceReceipts>();
          while (_cursor.moveToNext()) {
            // The invoice id is column 3 in this query, not 4 as in the list queries.
            final long _tmpKey = _cursor.getLong(3);
            _collectionReceipt.put(_tmpKey, null);
          }
          _cursor.moveToPosition(-1);
          // The receipt is fetched by a separate query on InvoiceReceipts, since the main SQL has
          // no receipt join.
          __fetchRelationshipInvoiceReceiptsAscomE8EntitiesDbEntitiesInvoiceReceipts(_collectionReceipt);
          final InvoiceWithCustomer _result;
          // Only the first row is mapped. Filtering on one id and grouping by i.id yields at most
          // one row anyway.
          if(_cursor.moveToFirst()) {
            final InvoiceReceipts _tmpReceipt;
            final long _tmpKey_1 = _cursor.getLong(3);
            _tmpReceipt = _collectionReceipt.get(_tmpKey_1);
            _result = new InvoiceWithCustomer();
            final String _tmpDetails;
            if (_cursor.isNull(0)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(0);
            }
            _result.setDetails(_tmpDetails);
            final String _tmpCustomerName;
            if (_cursor.isNull(1)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(1);
            }
            _result.setCustomerName(_tmpCustomerName);
            final long _tmpInvoice_date;
            _tmpInvoice_date = _cursor.getLong(2);
            _result.setInvoice_date(_tmpInvoice_date);
            final long _tmpInvid;
            _tmpInvid = _cursor.getLong(3);
            _result.setInvid(_tmpInvid);
            final String _tmpIcmetadata;
            if (_cursor.isNull(4)) {
              _tmpIcmetadata = null;
            } else {
              _tmpIcmetadata = _cursor.getString(4);
            }
            _result.setIcmetadata(_tmpIcmetadata);
            final long _tmpCid;
            _tmpCid = _cursor.getLong(5);
            _result.setCid(_tmpCid);
            final long _tmpCustomer_id;
            _tmpCustomer_id = _cursor.getLong(6);
            _result.setCustomer_id(_tmpCustomer_id);
            final int _tmpItemcount;
            _tmpItemcount = _cursor.getInt(7);
            _result.setItemcount(_tmpItemcount);
            final float _tmpAmount;
            _tmpAmount = _cursor.getFloat(8);
            _result.setAmount(_tmpAmount);
            final long _tmpPid;
            _tmpPid = _cursor.getLong(9);
            _result.setPid(_tmpPid);
            final long _tmpType;
            _tmpType = _cursor.getLong(10);
            _result.setType(_tmpType);
            _result.setReceipt(_tmpReceipt);
          } else {
            // With no matching invoice the callable returns null, and the Maybe completes empty
            // instead of emitting.
            _result = null;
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
  public Maybe<List<Invoice>> getAllInvoices() {
    // SELECT * does not fix the column order, so the mapping below looks each column up by name.
    final String _sql = "SELECT * FROM invoice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Invoice>>() {
      @Override
      public List<Invoice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once before the loop. getColumnIndexOrThrow throws if the
          // table lacks any of these names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_date");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          // An empty table gives an empty list, which the Maybe still emits as a value.
          final List<Invoice> _result = new ArrayList<Invoice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Invoice _item;
            _item = new Invoice();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpOrder_id;
            _tmpOrder_id = _cursor.getLong(_cursorIndexOfOrderId);
            _item.setOrder_id(_tmpOrder_id);
            final long _tmpCustomer_id;
            _tmpCustomer_id = _cursor.getLong(_cursorIndexOfCustomerId);
            _item.setCustomer_id(_tmpCustomer_id);
            final long _tmpInvoice_date;
            _tmpInvoice_date = _cursor.getLong(_cursorIndexOfInvoiceDate);
            _item.setInvoice_date(_tmpInvoice_date);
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
            final String _tmpReceipt;
            if (_cursor.isNull(_cursorIndexOfReceipt)) {
              _tmpReceipt = null;
            } else {
              _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
            }
            _item.setReceipt(_tmpReceipt);
            final float _tmpAmount;
            // amount is read as float, matching the float setter on Invoice.
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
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
  public Maybe<Invoice> getInvoice(final long id) {
    // Looks up one invoice by id and maps it by column name, like getAllInvoices.
    final String _sql = "SELECT * FROM invoice where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<Invoice>() {
      @Override
      public Invoice call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_date");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final Invoice _result;
          // Maps only the first row if several match the id.
          if(_cursor.moveToFirst()) {
            _result = new Invoice();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpOrder_id;
            _tmpOrder_id = _cursor.getLong(_cursorIndexOfOrderId);
            _result.setOrder_id(_tmpOrder_id);
            final long _tmpCustomer_id;
            _tmpCustomer_id = _cursor.getLong(_cursorIndexOfCustomerId);
            _result.setCustomer_id(_tmpCustomer_id);
            final long _tmpInvoice_date;
            _tmpInvoice_date = _cursor.getLong(_cursorIndexOfInvoiceDate);
            _result.setInvoice_date(_tmpInvoice_date);
            final String _tmpDetails;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            _result.setDetails(_tmpDetails);
            final String _tmpMetadata;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmpMetadata = null;
            } else {
              _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
            }
            _result.setMetadata(_tmpMetadata);
            final String _tmpReceipt;
            if (_cursor.isNull(_cursorIndexOfReceipt)) {
              _tmpReceipt = null;
            } else {
              _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
            }
            _result.setReceipt(_tmpReceipt);
            final float _tmpAmount;
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            _result.setAmount(_tmpAmount);
          } else {
            // No row for this id gives null, so the Maybe completes without a value.
            _result = null;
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
  public Maybe<List<InvoiceItem>> getAllInvoiceItems(final long id) {
    // Returns every item whose invoice_id matches the argument. An invoice with no items yields an
    // empty list, not an empty Maybe.
    final String _sql = "SELECT * FROM invoiceitem where invoice_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<List<InvoiceItem>>() {
      @Override
      public List<InvoiceItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_id");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          // The calc_ columns are read as stored. This method computes nothing from quantity or
          // price.
          final int _cursorIndexOfCalcProductCost = CursorUtil.getColumnIndexOrThrow(_cursor, "calc_product_cost");
          final int _cursorIndexOfCalcVatPayable = CursorUtil.getColumnIndexOrThrow(_cursor, "calc_vat_payable");
          final int _cursorIndexOfCalcTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "calc_total_cost");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final List<InvoiceItem> _result = new ArrayList<InvoiceItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Integer>> getDistinctYears() {
    // invoice_date is divided by 1000 before 'unixepoch', so the stored value is treated as
    // milliseconds and turned into seconds; for example 86400000 becomes 86400. strftime returns
    // the year as text, which getInt reads as a number. DISTINCT removes repeats, and with no
    // ORDER BY the order of years is not fixed.
    final String _sql = "select distinct strftime(\"%Y\", invoice_date/1000,'unixepoch') as timestamp from Invoice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A Single, so subscribers always receive a list, empty when there are no invoices.
    return RxRoom.createSingle(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            // A NULL year, for example from a NULL invoice_date, is kept as a null element instead
            // of being skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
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

  // This DAO needs no type converters, so an empty list is returned.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills in the values of _map, whose keys are invoice ids already inserted with null values.
  // Keys that match no receipt row keep null.
  private void __fetchRelationshipInvoiceReceiptsAscomE8EntitiesDbEntitiesInvoiceReceipts(
      final LongSparseArray<InvoiceReceipts> _map) {
    // No keys means no query, which also avoids building an empty IN () list.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement's bind-parameter limit: RelationUtil splits the map into
    // smaller maps, calls this method on each, and merges the results back into _map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipInvoiceReceiptsAscomE8EntitiesDbEntitiesInvoiceReceipts(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`invoice_id`,`localPath`,`serverPath`,`metadata` FROM `InvoiceReceipts` WHERE `invoice_id` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key, for example 3 keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key, since the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final int _limit = _map.size();
    // Binds keys in the sparse array's index order, which follows ascending key value.
    for (int i = 0; i < _limit; i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the invoice_id column is missing, the method returns early and every value stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "invoice_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are valid because the SELECT above lists its five columns explicitly in
      // this order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfInvoiceId = 1;
      final int _cursorIndexOfLocalPath = 2;
      final int _cursorIndexOfServerPath = 3;
      final int _cursorIndexOfMetadata = 4;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows are kept only for requested keys. If several receipts share one invoice id, each
        // later row overwrites the earlier one, so the last row read is kept.
        if (_map.containsKey(_tmpKey)) {
          final InvoiceReceipts _item_1;
          _item_1 = new InvoiceReceipts();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final long _tmpInvoice_id;
          _tmpInvoice_id = _cursor.getLong(_cursorIndexOfInvoiceId);
          _item_1.setInvoice_id(_tmpInvoice_id);
          final String _tmpLocalPath;
          if (_cursor.isNull(_cursorIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
          }
          _item_1.setLocalPath(_tmpLocalPath);
          final String _tmpServerPath;
          if (_cursor.isNull(_cursorIndexOfServerPath)) {
            _tmpServerPath = null;
          } else {
            _tmpServerPath = _cursor.getString(_cursorIndexOfServerPath);
          }
          _item_1.setServerPath(_tmpServerPath);
          final String _tmpMetadata;
          if (_cursor.isNull(_cursorIndexOfMetadata)) {
            _tmpMetadata = null;
          } else {
            _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
          }
          _item_1.setMetadata(_tmpMetadata);
          // Replaces the null placeholder for this invoice id with the mapped receipt.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }
}
