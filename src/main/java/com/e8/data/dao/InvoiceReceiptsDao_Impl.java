/*
 * Stores and reads invoice receipts in a Room database, mapping each InvoiceReceipts object to a
 * row of the InvoiceReceipts table with the columns id, invoice_id, localPath, serverPath and
 * metadata. The constructor builds one insertion adapter, one update adapter and three reusable
 * SQL statements, all bound to the same RoomDatabase. Each write method runs its single statement
 * inside a transaction on that database. Reads either query at once on the calling thread and
 * return plain objects or lists, or are wrapped in an RxJava Maybe that queries only when
 * subscribed. Every read maps cursor columns by name and turns SQL NULL into Java null for the
 * three text columns.
 */
package com.e8.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.e8.entities.dbEntities.InvoiceReceipts;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceReceiptsDao_Impl implements InvoiceReceiptsDao {
    // Database that every adapter and statement below is bound to; each transaction in this class
    // begins and ends on it.
    private final RoomDatabase db;

    // Writes a whole InvoiceReceipts as an insert-or-replace row; used only by insert.
    private final EntityInsertionAdapter<InvoiceReceipts> __insertionAdapterOfInvoiceReceipts;

    // Overwrites every column of the row whose id matches the entity's id; used only by update.
    private final EntityDeletionOrUpdateAdapter<InvoiceReceipts> __updateAdapterOfInvoiceReceipts;

    // The three statements below are compiled once, then borrowed with acquire and handed back
    // with release on each call, so calls share one prepared statement instead of recompiling the
    // SQL.
    private final SharedSQLiteStatement __preparedStmtOfDeleteReceiptsByInvoiceId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteReceiptsById;

    private final SharedSQLiteStatement __preparedStmtOfUpdateMetadata;

    public InvoiceReceiptsDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfInvoiceReceipts = new EntityInsertionAdapter<InvoiceReceipts>(__db) {
            @Override
            protected String createQuery() {
                // nullif turns a bound id of 0 into NULL, so an entity whose id is still 0 does
                // not write 0 as its key; any other id is written as given, and with OR REPLACE an
                // existing row with that id is deleted and replaced.
                return "INSERT OR REPLACE INTO `InvoiceReceipts` (`id`,`invoice_id`,`localPath`,`serverPath`,`metadata`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, InvoiceReceipts value) {
                // Positions 1 to 5 must follow the column order in the INSERT text above; swapping
                // two binds would store values in the wrong columns.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getInvoice_id());
                // Android's bindString does not accept null, so each nullable text field is
                // checked and bound as SQL NULL instead.
                if (value.getLocalPath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLocalPath());
                }
                if (value.getServerPath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getServerPath());
                }
                if (value.getMetadata() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMetadata());
                }
            }
        };
        this.__updateAdapterOfInvoiceReceipts = new EntityDeletionOrUpdateAdapter<InvoiceReceipts>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT means a constraint violation stops this statement, undoes its own
                // changes and throws, rather than replacing or skipping rows.
                return "UPDATE OR ABORT `InvoiceReceipts` SET `id` = ?,`invoice_id` = ?,`localPath` = ?,`serverPath` = ?,`metadata` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, InvoiceReceipts value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getInvoice_id());
                if (value.getLocalPath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLocalPath());
                }
                if (value.getServerPath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getServerPath());
                }
                if (value.getMetadata() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMetadata());
                }
                // The sixth parameter feeds the WHERE clause with the same id that position 1
                // writes, so the key itself never changes; for a receipt with id 7 this sets id =
                // 7 on the row where id = 7.
                stmt.bindLong(6, value.getId());
            }
        };
        this.__preparedStmtOfDeleteReceiptsByInvoiceId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every receipt of one invoice in a single statement; an invoice with no
                // receipts deletes nothing and does not fail.
                final String _query = "DELETE FROM InvoiceReceipts WHERE invoice_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteReceiptsById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM InvoiceReceipts WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateMetadata = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // metadata is parameter 1 and id is parameter 2, which is the order updateMetadata
                // binds them in.
                final String _query = "Update InvoiceReceipts set metadata =? where id=?";
                return _query;
            }
        };
    }

    @Override
    public long insert(InvoiceReceipts receipt) {
        // Fails fast if the calling thread is inside a suspending Room transaction, where blocking
        // calls like this one are not allowed.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the row id of the written row; if OR REPLACE removed an older row with the
            // same id, the returned id belongs to the new row.
            long _result = this.__insertionAdapterOfInvoiceReceipts.insertAndReturnId(receipt);
            // Marking success before endTransaction makes the finally block commit; if
            // insertAndReturnId throws, this line is skipped and endTransaction rolls the insert
            // back.
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(InvoiceReceipts ledgerEntryReceipts) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle returns the number of rows changed, which is dropped here; a receipt whose id
            // matches no row changes nothing and raises no error.
            this.__updateAdapterOfInvoiceReceipts.handle(ledgerEntryReceipts);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteReceiptsByInvoiceId(long invoiceId) {
        this.db.assertNotSuspendingTransaction();
        // The borrowed statement keeps no bindings between calls that this method relies on, since
        // it binds its only parameter afresh each time.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteReceiptsByInvoiceId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, invoiceId);
        try {
            this.db.beginTransaction();
            try {
                // The count of deleted rows is discarded, so callers cannot tell whether anything
                // matched.
                _stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            // Release sits in the outer finally so the shared statement goes back for reuse even
            // when the delete or the transaction throws.
            this.__preparedStmtOfDeleteReceiptsByInvoiceId.release(_stmt);
        }
    }

    @Override
    public void deleteReceiptsById(long id) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteReceiptsById.acquire();
        int _argIndex = 1;
        // Binds the receipt id into the single WHERE parameter of DELETE ... WHERE id = ?.
        _stmt.bindLong(_argIndex, id);
        try {
            this.db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            // Handed back on every path, including failure, so the next deleteReceiptsById call
            // can acquire it again.
            this.__preparedStmtOfDeleteReceiptsById.release(_stmt);
        }
    }

    @Override
    public void updateMetadata(long id, String metadata) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateMetadata.acquire();
        int _argIndex = 1;
        // A null metadata is stored as SQL NULL, which puts the row back into getAllUnSynced; for
        // example updateMetadata(5, null) makes receipt 5 appear there again.
        if (metadata == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, metadata);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
            this.db.beginTransaction();
            try {
                // Only the metadata column changes; id, invoice_id and both paths keep their
                // stored values.
                _stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateMetadata.release(_stmt);
        }
    }

    @Override
    public List<InvoiceReceipts> getAll() {
        final String _sql = "SELECT * FROM InvoiceReceipts";
        // Borrows a query object with zero parameters from Room's pool; it is returned to the pool
        // in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread with no cancellation signal; the cursor is closed
        // in the finally block whatever happens.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // here instead of returning wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_id");
            final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
            final int _cursorIndexOfServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPath");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
            // Presized to the row count, so an empty table yields an empty list, never null.
            final List<InvoiceReceipts> _result = new ArrayList<InvoiceReceipts>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final InvoiceReceipts _item;
                _item = new InvoiceReceipts();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpInvoice_id;
                _tmpInvoice_id = _cursor.getLong(_cursorIndexOfInvoiceId);
                _item.setInvoice_id(_tmpInvoice_id);
                final String _tmpLocalPath;
                // The isNull check keeps a stored NULL as Java null in the entity rather than
                // reading a value from an empty column.
                if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                    _tmpLocalPath = null;
                } else {
                    _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                }
                _item.setLocalPath(_tmpLocalPath);
                final String _tmpServerPath;
                if (_cursor.isNull(_cursorIndexOfServerPath)) {
                    _tmpServerPath = null;
                } else {
                    _tmpServerPath = _cursor.getString(_cursorIndexOfServerPath);
                }
                _item.setServerPath(_tmpServerPath);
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

    @Override
    public List<InvoiceReceipts> getAllUnSynced() {
        // A row counts as unsynced exactly when its metadata column is NULL; any stored metadata
        // text, whatever its content, leaves the row out of this list.
        final String _sql = "SELECT * FROM InvoiceReceipts where metadata is null";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_id");
            final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
            final int _cursorIndexOfServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPath");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
            // Rows are mapped in the same way and order as getAll, only the WHERE clause differs.
            final List<InvoiceReceipts> _result = new ArrayList<InvoiceReceipts>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final InvoiceReceipts _item;
                _item = new InvoiceReceipts();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpInvoice_id;
                _tmpInvoice_id = _cursor.getLong(_cursorIndexOfInvoiceId);
                _item.setInvoice_id(_tmpInvoice_id);
                final String _tmpLocalPath;
                if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                    _tmpLocalPath = null;
                } else {
                    _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                }
                _item.setLocalPath(_tmpLocalPath);
                final String _tmpServerPath;
                if (_cursor.isNull(_cursorIndexOfServerPath)) {
                    _tmpServerPath = null;
                } else {
                    _tmpServerPath = _cursor.getString(_cursorIndexOfServerPath);
                }
                _item.setServerPath(_tmpServerPath);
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

    @Override
    public Maybe<InvoiceReceipts> getReceipt(long rid) {
        final String _sql = "SELECT * FROM InvoiceReceipts where id = ?";
        // The id is bound now, when getReceipt is called, while the query itself runs only later,
        // each time the Maybe is subscribed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, rid);
        // Maybe.fromCallable runs call on the subscriber's thread for every subscription; a null
        // return completes the Maybe with no value instead of emitting null.
        return Maybe.fromCallable(new Callable<InvoiceReceipts>() {
            @Override
            public InvoiceReceipts call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_id");
                    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
                    final int _cursorIndexOfServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPath");
                    final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
                    final InvoiceReceipts _result;
                    // Only the first row of the cursor is read, so at most one receipt is built.
                    if(_cursor.moveToFirst()) {
                        _result = new InvoiceReceipts();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final long _tmpInvoice_id;
                        _tmpInvoice_id = _cursor.getLong(_cursorIndexOfInvoiceId);
                        _result.setInvoice_id(_tmpInvoice_id);
                        final String _tmpLocalPath;
                        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                            _tmpLocalPath = null;
                        } else {
                            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                        }
                        _result.setLocalPath(_tmpLocalPath);
                        final String _tmpServerPath;
                        if (_cursor.isNull(_cursorIndexOfServerPath)) {
                            _tmpServerPath = null;
                        } else {
                            _tmpServerPath = _cursor.getString(_cursorIndexOfServerPath);
                        }
                        _result.setServerPath(_tmpServerPath);
                        final String _tmpMetadata;
                        if (_cursor.isNull(_cursorIndexOfMetadata)) {
                            _tmpMetadata = null;
                        } else {
                            _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
                        }
                        _result.setMetadata(_tmpMetadata);
                    } else {
                        // No matching row leads to null here, which the Maybe turns into an empty
                        // completion.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released when this callable is garbage collected, not after
                // each call, so the same bound statement can serve every resubscription.
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<List<InvoiceReceipts>> getReceiptsByInvoiceId(long id) {
        final String _sql = "SELECT * FROM InvoiceReceipts where invoice_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Unlike getReceipt, this Maybe always emits a value when it succeeds: an invoice with no
        // receipts gives an empty list, not an empty completion.
        return Maybe.fromCallable(new Callable<List<InvoiceReceipts>>() {
            @Override
            public List<InvoiceReceipts> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_id");
                    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
                    final int _cursorIndexOfServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPath");
                    final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
                    final List<InvoiceReceipts> _result = new ArrayList<InvoiceReceipts>(_cursor.getCount());
                    // Each matching row becomes one InvoiceReceipts, added in the order the cursor
                    // returns the rows.
                    while(_cursor.moveToNext()) {
                        final InvoiceReceipts _item;
                        _item = new InvoiceReceipts();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final long _tmpInvoice_id;
                        _tmpInvoice_id = _cursor.getLong(_cursorIndexOfInvoiceId);
                        _item.setInvoice_id(_tmpInvoice_id);
                        final String _tmpLocalPath;
                        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                            _tmpLocalPath = null;
                        } else {
                            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                        }
                        _item.setLocalPath(_tmpLocalPath);
                        final String _tmpServerPath;
                        if (_cursor.isNull(_cursorIndexOfServerPath)) {
                            _tmpServerPath = null;
                        } else {
                            _tmpServerPath = _cursor.getString(_cursorIndexOfServerPath);
                        }
                        _item.setServerPath(_tmpServerPath);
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
    public InvoiceReceipts getReceiptByInvoiceId(long id) {
        // Same query as getReceiptsByInvoiceId but run at once on the calling thread and keeping
        // only the first row; with several receipts for one invoice and no ORDER BY, which row
        // comes first is up to SQLite.
        final String _sql = "SELECT * FROM InvoiceReceipts where invoice_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_id");
            final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
            final int _cursorIndexOfServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPath");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
            final InvoiceReceipts _result;
            // moveToFirst returns false on an empty result, which selects the null branch below.
            if(_cursor.moveToFirst()) {
                _result = new InvoiceReceipts();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final long _tmpInvoice_id;
                _tmpInvoice_id = _cursor.getLong(_cursorIndexOfInvoiceId);
                _result.setInvoice_id(_tmpInvoice_id);
                final String _tmpLocalPath;
                if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                    _tmpLocalPath = null;
                } else {
                    _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                }
                _result.setLocalPath(_tmpLocalPath);
                final String _tmpServerPath;
                if (_cursor.isNull(_cursorIndexOfServerPath)) {
                    _tmpServerPath = null;
                } else {
                    _tmpServerPath = _cursor.getString(_cursorIndexOfServerPath);
                }
                _result.setServerPath(_tmpServerPath);
                final String _tmpMetadata;
                if (_cursor.isNull(_cursorIndexOfMetadata)) {
                    _tmpMetadata = null;
                } else {
                    _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
                }
                _result.setMetadata(_tmpMetadata);
            } else {
                // Callers get null, not an exception, when the invoice has no receipt.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because every column here maps straight to a long or a String, so no
    // type converters are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
