/*
 * Maps the UserReports table onto SQLite through Room, and also runs read-only totals and
 * breakdowns over the LedgerEntry, Customer, Invoice and LedgerEntryReceipts tables. Writes go
 * through three entity adapters and one shared update statement that are all built in the
 * constructor. Each write runs inside begin, setTransactionSuccessful and end, so a throw part way
 * leaves the data unchanged. Reads take two forms. Blocking methods query, map rows and release
 * the cursor and statement in finally; Maybe-returning methods bind their arguments at call time,
 * rerun the query on each subscription and release the statement only when the Callable is
 * finalized. Every date filter is inclusive at both ends, and every ledger query skips rows whose
 * isdeleted is not 0.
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

import com.e8.common.models.PartyAmount;
import os.pl.reports.DailyReportEntity;
import os.pl.reports.PartyReportData;
import com.e8.dtos.reports.PartyReportOverallSummary;
import com.e8.dtos.reports.PartyReportSummary;
import os.pl.reports.PartySummaryReportData;
import os.pl.reports.ReportEntity1;
import com.e8.entities.dbEntities.Invoice;
import com.e8.entities.dbEntities.UserReports;

import entity.PlTypeConverter;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one database handle and statement objects that are reused for every call, while each read
 * method acquires its own pooled RoomSQLiteQuery per invocation. Callers reach all behaviour
 * through the UserReportsDao methods overridden below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserReportsDao_Impl implements UserReportsDao {
    // Every transaction, adapter and query in this class runs against this handle. The blocking
    // methods first assert that no suspending transaction is active on it, so calling them from
    // inside one throws before any SQL runs.
    private final RoomDatabase __db;

    // Binds a UserReports into eleven placeholders and returns the new row id. It is used only by
    // insertReport, which supplies the surrounding transaction.
    private final EntityInsertionAdapter<UserReports> __insertionAdapterOfUserReports;

    // Deletes by id alone; only the id getter of each passed object is read when binding.
    private final EntityDeletionOrUpdateAdapter<UserReports> __deletionAdapterOfUserReports;

    // Rewrites all eleven columns of the row that has the same id; the entity's id is bound twice,
    // once for SET and once for WHERE.
    private final EntityDeletionOrUpdateAdapter<UserReports> __updateAdapterOfUserReports;

    // Reusable statement for metadata-only updates. It must be acquired before binding and
    // released after execution, the pattern UpdateMetadata follows with a finally block.
    private final SharedSQLiteStatement __preparedStmtOfUpdateMetadata;

    // One converter instance serves both directions: dateToTimestamp turns createdDate into a
    // nullable Long when binding, and fromTimestamp turns the stored Long back when reading rows.
    private final PlTypeConverter __plTypeConverter = new PlTypeConverter();

    // Only stores the handle and builds statement objects; no SQL is compiled or executed until
    // one of the methods below is called.
    public UserReportsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserReports = new EntityInsertionAdapter<UserReports>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a fresh row id. Any
                // other id is written as given, and OR REPLACE then removes an existing row with
                // that id first. Example: id 0 gives a new row with a chosen id, while id 7
                // overwrites row 7 completely.
                return "INSERT OR REPLACE INTO `UserReports` (`id`,`customer_id`,`localPath`,`serverPath`,`name`,`reportType`,`formatType`,`size`,`createdDate`,`content`,`metadata`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, UserReports value) {
                // Placeholder positions must follow the column list in createQuery. id,
                // customer_id, reportType and size are bound straight from their getters with no
                // null branch.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCustomer_id());
                // Each reference-typed column binds SQL NULL when its getter returns null, so
                // bindString and bindBlob only ever receive non-null values.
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
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                stmt.bindLong(6, value.getReportType());
                if (value.getFormatType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFormatType());
                }
                stmt.bindLong(8, value.getSize());

                final Long _tmp;
                // The converter decides the stored form. A null result is stored as NULL, and such
                // a row then never matches the createdDate range filters in getAllReports or
                // getTotalReportsCount, because comparisons with NULL are not true.
                _tmp = __plTypeConverter.dateToTimestamp(value.getCreatedDate());
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp);
                }
                if (value.getContent() == null) {
                    stmt.bindNull(10);
                } else {
                    // content goes into its column as a BLOB and comes back through getBlob in the
                    // read methods.
                    stmt.bindBlob(10, value.getContent());
                }
                if (value.getMetadata() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMetadata());
                }
            }
        };
        this.__deletionAdapterOfUserReports = new EntityDeletionOrUpdateAdapter<UserReports>(__db) {
            @Override
            protected String createQuery() {
                // Only rows whose id equals the bound value are removed; passing an object with an
                // id that has no row deletes nothing and raises no error.
                return "DELETE FROM `UserReports` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, UserReports value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfUserReports = new EntityDeletionOrUpdateAdapter<UserReports>(__db) {
            @Override
            protected String createQuery() {
                // The SET list includes id, but the WHERE binds the same id, so rows are never
                // re-keyed through this path. OR ABORT makes a constraint failure throw, and since
                // setTransactionSuccessful is then skipped in update, the transaction rolls back.
                return "UPDATE OR ABORT `UserReports` SET `id` = ?,`customer_id` = ?,`localPath` = ?,`serverPath` = ?,`name` = ?,`reportType` = ?,`formatType` = ?,`size` = ?,`createdDate` = ?,`content` = ?,`metadata` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, UserReports value) {
                // Positions 1 to 11 mirror the insert binding exactly; changing a column here
                // without changing createQuery shifts every later value into the wrong column.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCustomer_id());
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
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                stmt.bindLong(6, value.getReportType());
                if (value.getFormatType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFormatType());
                }
                stmt.bindLong(8, value.getSize());

                final Long _tmp;
                _tmp = __plTypeConverter.dateToTimestamp(value.getCreatedDate());
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp);
                }
                if (value.getContent() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindBlob(10, value.getContent());
                }
                if (value.getMetadata() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMetadata());
                }
                // The twelfth placeholder is the WHERE id and repeats the value bound at position
                // 1.
                stmt.bindLong(12, value.getId());
            }
        };
        this.__preparedStmtOfUpdateMetadata = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is metadata first, then id, which fixes the bind positions
                // used in UpdateMetadata.
                final String _query = "update UserReports set metadata =? where id=?";
                return _query;
            }
        };
    }

    // Nothing runs until the returned Maybe is subscribed, and each subscription inserts again.
    // The id from insertAndReturnId is emitted. If the insert throws, endTransaction runs without
    // setTransactionSuccessful, so the transaction rolls back and the error reaches the
    // subscriber.
    @Override
    public Maybe<Long> insertReport(final UserReports userReport) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    Long _result = __insertionAdapterOfUserReports.insertAndReturnId(userReport);
                    // Must come after the insert and before endTransaction; without it,
                    // endTransaction rolls the insert back even though no error occurred.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Deletes every passed report by id inside one transaction. If any deletion throws, none of
    // them commit. An empty argument list runs no delete and commits an empty transaction.
    @Override
    public void deleteReports(final UserReports... userReports) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple binds and runs the delete statement once per element, in array order.
            __deletionAdapterOfUserReports.handleMultiple(userReports);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Rewrites the stored row that matches the report's id. The affected-row count from handle is
    // not returned, so an id with no row changes nothing and raises no error.
    @Override
    public void update(final UserReports userReports) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfUserReports.handle(userReports);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Changes only the metadata column and returns the number of rows whose id equals reportID,
    // which is 0 when none does. A null metadata stores SQL NULL, clearing any earlier value.
    @Override
    public int UpdateMetadata(final long reportID, final String metadata) {
        __db.assertNotSuspendingTransaction();
        // The statement comes from the shared holder and is bound before the transaction begins.
        // The outer finally releases it even when executeUpdateDelete or the transaction calls
        // throw.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMetadata.acquire();
        int _argIndex = 1;
        if (metadata == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, metadata);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, reportID);
        try {
            __db.beginTransaction();
            try {
                // executeUpdateDelete returns the count of changed rows; that count is returned
                // only after setTransactionSuccessful, so a throw here yields no count and a
                // rollback.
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

    // Emits the reports whose createdDate lies in from..to inclusive, newest first. from and to
    // are compared with the Long produced by the converter, so they must use the same unit. A
    // range with no rows emits an empty list rather than completing empty.
    @Override
    public Maybe<List<UserReports>> getAllReports(final long from, final long to) {
        final String _sql = "SELECT * FROM UserReports where createdDate>=? and createdDate<=?  order by createdDate desc";
        // Arguments are bound once, when this method is called, not when the Maybe is subscribed.
        // Every subscription reruns the query with these same values.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, from);
        _argIndex = 2;
        _statement.bindLong(_argIndex, to);
        return Maybe.fromCallable(new Callable<List<UserReports>>() {
            @Override
            public List<UserReports> call() throws Exception {
                // The cursor is opened per subscription and closed in finally, while the bound
                // statement stays alive for later subscriptions.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query, so mapping does not
                    // depend on the table's column order. A column missing from the result throws
                    // before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
                    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
                    final int _cursorIndexOfServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPath");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfReportType = CursorUtil.getColumnIndexOrThrow(_cursor, "reportType");
                    final int _cursorIndexOfFormatType = CursorUtil.getColumnIndexOrThrow(_cursor, "formatType");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
                    // The row count is only an initial capacity hint; the list grows with the rows
                    // actually read.
                    final List<UserReports> _result = new ArrayList<UserReports>(_cursor.getCount());
                    // Each row becomes a fresh UserReports filled through its setters, one column
                    // at a time, in the order the indexes were resolved above.
                    while(_cursor.moveToNext()) {
                        final UserReports _item;
                        _item = new UserReports();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final long _tmpCustomer_id;
                        _tmpCustomer_id = _cursor.getLong(_cursorIndexOfCustomerId);
                        _item.setCustomer_id(_tmpCustomer_id);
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
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final int _tmpReportType;
                        _tmpReportType = _cursor.getInt(_cursorIndexOfReportType);
                        _item.setReportType(_tmpReportType);
                        final String _tmpFormatType;
                        if (_cursor.isNull(_cursorIndexOfFormatType)) {
                            _tmpFormatType = null;
                        } else {
                            _tmpFormatType = _cursor.getString(_cursorIndexOfFormatType);
                        }
                        _item.setFormatType(_tmpFormatType);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        _item.setSize(_tmpSize);
                        final Long _tmpCreatedDate;
                        // A NULL createdDate reaches the converter as null, and whatever
                        // fromTimestamp returns for null is what setCreatedDate receives.
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmpCreatedDate = null;
                        } else {
                            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        _item.setCreatedDate(__plTypeConverter.fromTimestamp(_tmpCreatedDate));
                        final byte[] _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            // getBlob is only called for non-NULL content, so the entity's content
                            // stays null when the column is NULL.
                            _tmpContent = _cursor.getBlob(_cursorIndexOfContent);
                        }
                        _item.setContent(_tmpContent);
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

            // The pooled query is released only when this Callable is garbage collected, because
            // the Callable needs the bound statement for as long as the Maybe can be subscribed.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Looks up one report by id. When no row matches, call returns null, and Maybe.fromCallable
    // turns that into a completion with no value, so subscribers see onComplete rather than
    // onSuccess or onError.
    @Override
    public Maybe<UserReports> getReportsById(final long id) {
        final String _sql = "SELECT * FROM UserReports where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return Maybe.fromCallable(new Callable<UserReports>() {
            @Override
            public UserReports call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
                    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
                    final int _cursorIndexOfServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPath");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfReportType = CursorUtil.getColumnIndexOrThrow(_cursor, "reportType");
                    final int _cursorIndexOfFormatType = CursorUtil.getColumnIndexOrThrow(_cursor, "formatType");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
                    final UserReports _result;
                    // Only the first row is read, and the cursor is closed in finally whether or
                    // not a row was found.
                    if(_cursor.moveToFirst()) {
                        _result = new UserReports();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final long _tmpCustomer_id;
                        _tmpCustomer_id = _cursor.getLong(_cursorIndexOfCustomerId);
                        _result.setCustomer_id(_tmpCustomer_id);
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
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final int _tmpReportType;
                        _tmpReportType = _cursor.getInt(_cursorIndexOfReportType);
                        _result.setReportType(_tmpReportType);
                        final String _tmpFormatType;
                        if (_cursor.isNull(_cursorIndexOfFormatType)) {
                            _tmpFormatType = null;
                        } else {
                            _tmpFormatType = _cursor.getString(_cursorIndexOfFormatType);
                        }
                        _result.setFormatType(_tmpFormatType);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        _result.setSize(_tmpSize);
                        final Long _tmpCreatedDate;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmpCreatedDate = null;
                        } else {
                            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        _result.setCreatedDate(__plTypeConverter.fromTimestamp(_tmpCreatedDate));
                        final byte[] _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getBlob(_cursorIndexOfContent);
                        }
                        _result.setContent(_tmpContent);
                        final String _tmpMetadata;
                        if (_cursor.isNull(_cursorIndexOfMetadata)) {
                            _tmpMetadata = null;
                        } else {
                            _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
                        }
                        _result.setMetadata(_tmpMetadata);
                    } else {
                        // Returning null here is what makes the Maybe complete empty; an exception
                        // instead would reach onError.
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

    // Blocking read of every Invoice row whose invoice_date lies in startDate..endDate inclusive.
    // The SQL has no ORDER BY, so row order is whatever SQLite produces, and an empty range
    // returns an empty list.
    @Override
    public List<Invoice> getTotalInvoiceByRange(final long startDate, final long endDate) {
        final String _sql = "SELECT * FROM Invoice where invoice_date>=? and invoice_date<=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endDate);
        // Runs after binding but before the query opens, so a call made inside a suspending
        // transaction fails without touching the database.
        __db.assertNotSuspendingTransaction();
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
            final List<Invoice> _result = new ArrayList<Invoice>(_cursor.getCount());
            while(_cursor.moveToNext()) {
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
                // amount is read as a float, so a stored value beyond float precision is rounded
                // here; for example 16777217 comes back as 16777216.
                _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
                _item.setAmount(_tmpAmount);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Unlike the Maybe readers, this statement is used once per call, so both the cursor
            // and the pooled statement are released in finally.
            _cursor.close();
            _statement.release();
        }
    }

    // Counts receipt rows whose ledger entry has entrydate in from..to and isdeleted 0; a ledger
    // entry with three receipts adds 3. Receipts without a matching ledger entry do not survive
    // the inner join and are not counted.
    @Override
    public int getTotalReceiptsCount(final long from, final long to) {
        final String _sql = "SELECT count(*) FROM LedgerEntryReceipts ler inner join LedgerEntry le on ler.ledgerentry_id = le.id where le.entrydate>=? and le.entrydate<=? and le.isdeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, from);
        _argIndex = 2;
        _statement.bindLong(_argIndex, to);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // count(*) always yields one row, so the else branch only covers an unexpected empty
            // cursor, with 0 as the fallback.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Counts UserReports with the same inclusive createdDate filter as getAllReports, so for equal
    // arguments it matches that list's size at query time. Rows with NULL createdDate are excluded
    // from both.
    @Override
    public int getTotalReportsCount(final long from, final long to) {
        final String _sql = "SELECT count(*) FROM UserReports where createdDate>=? and createdDate<=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, from);
        _argIndex = 2;
        _statement.bindLong(_argIndex, to);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Adds absolute values, so signs do not cancel: amounts -30 and 20 of the requested type give
    // 50. Unlike getTotalBalance, the sum is not wrapped in ifnull, so a range with no matching
    // rows hands a NULL column to getFloat.
    @Override
    public float getTotalAmountByType(final int type, final long from, final long to) {
        final String _sql = "select sum(abs(amount)) as Amount from LedgerEntry where type=? and entrydate>=? and entrydate<=? and isdeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // The placeholders read type, from, to in that order, which matches the method's parameter
        // order here.
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        _statement.bindLong(_argIndex, from);
        _argIndex = 3;
        _statement.bindLong(_argIndex, to);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final float _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getFloat(0);
            } else {
                _result = 0f;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Nets signed amounts of every type in the range: -30 and 20 give -10. ifnull turns an empty
    // range's NULL sum into 0, so the returned value is 0 when nothing matches.
    @Override
    public float getTotalBalance(final long from, final long to) {
        final String _sql = "select ifnull(sum(amount),0) from LedgerEntry where entrydate>=? and entrydate<=? and isdeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, from);
        _argIndex = 2;
        _statement.bindLong(_argIndex, to);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final float _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getFloat(0);
            } else {
                _result = 0f;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Sums signed amounts per customer across all types, sorts ascending and keeps one row, so the
    // result is the customer with the lowest net total. Example: A nets -500 and B nets 200, so A
    // with -500 is returned; if only B has entries, B with 200 is returned. Returns null when no
    // non-deleted entry in range joins to a customer.
    @Override
    public PartyAmount getMaxDebitBalanceForParty(final long from, final long to) {
        final String _sql = "select  sum(amount) as amount ,c.first_name as name  from ledgerentry  le inner join customer c  on le.customer_id = c.cid where le.entrydate >=? and le.entrydate <=? and le.isdeleted = 0 group by customer_id order by amount  asc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, from);
        _argIndex = 2;
        _statement.bindLong(_argIndex, to);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final PartyAmount _result;
            if(_cursor.moveToFirst()) {
                _result = new PartyAmount();
                // Columns are read by position: 0 is the summed amount and 1 is the customer's
                // first_name, so reordering the SELECT list breaks this mapping. Only the first
                // name is carried, not middle or last names.
                _result.setAmount(_cursor.getFloat(0));
                final String _tmpName;
                if (_cursor.isNull(1)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(1);
                }
                _result.setName(_tmpName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Considers only type 1 entries, sums their absolute values per customer, sorts descending and
    // keeps one row. Example: C has entries -40 and 60, giving 100, and D has 80, so C with 100 is
    // returned. Returns null when no type 1 entry falls in the range.
    @Override
    public PartyAmount getMaxCreditBalanceForParty(final long from, final long to) {
        final String _sql = "select  sum(abs(amount)) as amount ,c.first_name as name  from ledgerentry  le inner join customer c  on le.customer_id = c.cid where le.entrydate >=? and le.entrydate <=? and type =1 and le.isdeleted = 0 group by customer_id order by amount  desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, from);
        _argIndex = 2;
        _statement.bindLong(_argIndex, to);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final PartyAmount _result;
            if(_cursor.moveToFirst()) {
                _result = new PartyAmount();
                _result.setAmount(_cursor.getFloat(0));
                final String _tmpName;
                if (_cursor.isNull(1)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(1);
                }
                _result.setName(_tmpName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Emits one ReportEntity1 per month that has entries of the given type, oldest first.
    // entrydate is treated as milliseconds: dividing by 1000 gives seconds for unixepoch, and the
    // integer division drops the remainder, so 1999 ms becomes 1 s. With no localtime modifier,
    // months are counted in UTC. The YYYY-MM keys sort chronologically as text.
    @Override
    public Maybe<List<ReportEntity1>> getMonthlyBalanceByType(final int type, final long from,
            final long to) {
        // A NULL middle or last name becomes an empty string, so a customer without a middle name
        // gets two spaces between first and last name. A NULL first_name makes the whole
        // expression NULL, which group_concat skips. Names are joined with commas, and each
        // distinct name appears once per month.
        final String _sql = "select sum(e.amount) as total,strftime(\"%Y-%m\", entrydate/1000,'unixepoch') as month, \n"
                + "            count(c.cid) as trxcount, \n"
                + "            group_concat(DISTINCT(c.first_name || ' ' || ifnull(c.middle_name,'')  ||  ' ' || ifnull(c.last_name,''))) as parties\n"
                + "            from LedgerEntry e inner join Customer c on e.customer_id = c.cid \n"
                + "            WHERE e.entrydate>=? and e.entrydate<=? and e.type = ? and e.isdeleted = 0 \n"
                + "            group by month order by month asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, from);
        _argIndex = 2;
        _statement.bindLong(_argIndex, to);
        _argIndex = 3;
        // The SQL places from, to and then type, so type is bound third even though it is the
        // method's first parameter; binding in signature order would filter on the wrong values.
        _statement.bindLong(_argIndex, type);
        return Maybe.fromCallable(new Callable<List<ReportEntity1>>() {
            @Override
            public List<ReportEntity1> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns map by position: total 0, month 1, trxcount 2, parties 3. trxcount
                    // is count(c.cid), which counts every joined entry row in the month, not
                    // distinct customers.
                    final List<ReportEntity1> _result = new ArrayList<ReportEntity1>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ReportEntity1 _item;
                        _item = new ReportEntity1();
                        final float _tmpTotal;
                        _tmpTotal = _cursor.getFloat(0);
                        _item.setTotal(_tmpTotal);
                        final String _tmpMonth;
                        if (_cursor.isNull(1)) {
                            _tmpMonth = null;
                        } else {
                            _tmpMonth = _cursor.getString(1);
                        }
                        _item.setMonth(_tmpMonth);
                        final int _tmpTrxcount;
                        _tmpTrxcount = _cursor.getInt(2);
                        _item.setTrxcount(_tmpTrxcount);
                        final String _tmpParties;
                        if (_cursor.isNull(3)) {
                            _tmpParties = null;
                        } else {
                            _tmpParties = _cursor.getString(3);
                        }
                        _item.setParties(_tmpParties);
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

    // Emits one PartyReportSummary per UTC month across all entry types, oldest first. debitsum
    // adds type 0 amounts and creditsum adds type 1 amounts; a CASE with no ELSE gives NULL for
    // other rows, which sum ignores. Example: a month with type 0 amounts 100 and 50 and a type 1
    // amount of -30 yields debitsum 150, creditsum -30, total 120 and partycount 3.
    @Override
    public Maybe<List<PartyReportSummary>> getMonthlyBalance(final long from, final long to) {
        final String _sql = "\n"
                + "            select  sum(CASE WHEN TYPE = 0 and isdeleted = 0 THEN e.amount END) as debitsum,sum(CASE WHEN TYPE = 1 and isdeleted = 0 THEN e.amount END) as creditsum, sum(e.amount) as total,\n"
                + "            strftime(\"%Y-%m\", entrydate/1000,'unixepoch') as timestamp,count(c.cid) as partycount, group_concat(DISTINCT(c.first_name || ' ' || ifnull(c.middle_name,'')  ||  ' ' || ifnull(c.last_name,''))) as parties\n"
                + "            from LedgerEntry e inner join Customer c on e.customer_id = c.cid WHERE e.entrydate>=? and e.entrydate<=? \n"
                + "            and e.isdeleted = 0 group by timestamp order by timestamp asc\n"
                + "            \n"
                + "            ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, from);
        _argIndex = 2;
        _statement.bindLong(_argIndex, to);
        return Maybe.fromCallable(new Callable<List<PartyReportSummary>>() {
            @Override
            public List<PartyReportSummary> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<PartyReportSummary> _result = new ArrayList<PartyReportSummary>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PartyReportSummary _item;
                        _item = new PartyReportSummary();
                        final float _tmpDebitsum;
                        _tmpDebitsum = _cursor.getFloat(0);
                        _item.setDebitsum(_tmpDebitsum);
                        final float _tmpCreditsum;
                        // A month with no type 1 entry has a NULL creditsum, which is passed to
                        // getFloat as it stands; debitsum behaves the same for months without type
                        // 0 entries.
                        _tmpCreditsum = _cursor.getFloat(1);
                        _item.setCreditsum(_tmpCreditsum);
                        final float _tmpTotal;
                        _tmpTotal = _cursor.getFloat(2);
                        _item.setTotal(_tmpTotal);
                        final String _tmpTimestamp;
                        if (_cursor.isNull(3)) {
                            _tmpTimestamp = null;
                        } else {
                            _tmpTimestamp = _cursor.getString(3);
                        }
                        _item.setTimestamp(_tmpTimestamp);
                        final int _tmpPartycount;
                        // partycount is count(c.cid), so it counts entry rows in the period rather
                        // than distinct customers.
                        _tmpPartycount = _cursor.getInt(4);
                        _item.setPartycount(_tmpPartycount);
                        final String _tmpParties;
                        if (_cursor.isNull(5)) {
                            _tmpParties = null;
                        } else {
                            _tmpParties = _cursor.getString(5);
                        }
                        _item.setParties(_tmpParties);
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

    // Same aggregation as getMonthlyBalance, keyed by UTC day in YYYY-MM-DD form. It emits one row
    // per day that has entries, oldest first, and a day with no entries yields no row.
    @Override
    public Maybe<List<PartyReportSummary>> getDailyBalance(final long from, final long to) {
        final String _sql = "select  sum(CASE WHEN TYPE = 0 and isdeleted = 0 THEN e.amount END) as debitsum,sum(CASE WHEN TYPE = 1 and isdeleted = 0 THEN e.amount END) as creditsum, sum(e.amount) as total,\n"
                + "            strftime(\"%Y-%m-%d\", entrydate/1000,'unixepoch') as timestamp,count(c.cid) as partycount, group_concat(DISTINCT(c.first_name || ' ' || ifnull(c.middle_name,'')  ||  ' ' || ifnull(c.last_name,''))) as parties\n"
                + "            from LedgerEntry e inner join Customer c on e.customer_id = c.cid WHERE e.entrydate>=? and e.entrydate<=?          \n"
                + "            and e.isdeleted = 0 group by timestamp order by  timestamp asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, from);
        _argIndex = 2;
        _statement.bindLong(_argIndex, to);
        return Maybe.fromCallable(new Callable<List<PartyReportSummary>>() {
            @Override
            public List<PartyReportSummary> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<PartyReportSummary> _result = new ArrayList<PartyReportSummary>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PartyReportSummary _item;
                        _item = new PartyReportSummary();
                        final float _tmpDebitsum;
                        _tmpDebitsum = _cursor.getFloat(0);
                        _item.setDebitsum(_tmpDebitsum);
                        final float _tmpCreditsum;
                        _tmpCreditsum = _cursor.getFloat(1);
                        _item.setCreditsum(_tmpCreditsum);
                        final float _tmpTotal;
                        _tmpTotal = _cursor.getFloat(2);
                        _item.setTotal(_tmpTotal);
                        final String _tmpTimestamp;
                        if (_cursor.isNull(3)) {
                            _tmpTimestamp = null;
                        } else {
                            _tmpTimestamp = _cursor.getString(3);
                        }
                        _item.setTimestamp(_tmpTimestamp);
                        final int _tmpPartycount;
                        _tmpPartycount = _cursor.getInt(4);
                        _item.setPartycount(_tmpPartycount);
                        final String _tmpParties;
                        if (_cursor.isNull(5)) {
                            _tmpParties = null;
                        } else {
                            _tmpParties = _cursor.getString(5);
                        }
                        _item.setParties(_tmpParties);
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

    // Emits one DailyReportEntity per UTC day holding entries of the given type, with signed
    // total, joined-row count and distinct comma-joined party names. The placeholders read from,
    // to, type, so type is bound last.
    @Override
    public Maybe<List<DailyReportEntity>> getDailyBalanceByType(final int type, final long from,
            final long to) {
        final String _sql = "select sum(e.amount) as total,strftime(\"%Y-%m-%d\", entrydate/1000,'unixepoch') as day, count(c.cid) as trxcount, group_concat(DISTINCT(c.first_name || ' ' || ifnull(c.middle_name,'')  ||  ' ' || ifnull(c.last_name,''))) as parties\n"
                + "from LedgerEntry e inner join Customer c on e.customer_id = c.cid  \n"
                + "where e.entrydate>=? and e.entrydate<=? and e.type = ? and e.isdeleted = 0 group by day order by day asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, from);
        _argIndex = 2;
        _statement.bindLong(_argIndex, to);
        _argIndex = 3;
        _statement.bindLong(_argIndex, type);
        return Maybe.fromCallable(new Callable<List<DailyReportEntity>>() {
            @Override
            public List<DailyReportEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns map by position: total 0, day 1, trxcount 2, parties 3; an empty
                    // range emits an empty list.
                    final List<DailyReportEntity> _result = new ArrayList<DailyReportEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DailyReportEntity _item;
                        _item = new DailyReportEntity();
                        final float _tmpTotal;
                        _tmpTotal = _cursor.getFloat(0);
                        _item.setTotal(_tmpTotal);
                        final String _tmpDay;
                        if (_cursor.isNull(1)) {
                            _tmpDay = null;
                        } else {
                            _tmpDay = _cursor.getString(1);
                        }
                        _item.setDay(_tmpDay);
                        final int _tmpTrxcount;
                        _tmpTrxcount = _cursor.getInt(2);
                        _item.setTrxcount(_tmpTrxcount);
                        final String _tmpParties;
                        if (_cursor.isNull(3)) {
                            _tmpParties = null;
                        } else {
                            _tmpParties = _cursor.getString(3);
                        }
                        _item.setParties(_tmpParties);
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

    // Emits one PartyReportSummary per customer, grouped by c.cid and ordered by the concatenated
    // full name. partycount is count(e.id), the number of entries for that customer. timestamp is
    // a YYYYMM key taken from one of the customer's rows, because it is neither grouped nor
    // aggregated.
    @Override
    public Maybe<List<PartyReportSummary>> getAllPartyBalanceSummary(final long from, final long to) {
        final String _sql = "\n"
                + "            select   sum(CASE WHEN TYPE = 0 and isdeleted = 0 THEN e.amount END) as debitsum,sum(CASE WHEN TYPE = 1 and isdeleted = 0 THEN e.amount END) as creditsum, \n"
                + "            sum(e.amount) as total,\n"
                + "            strftime(\"%Y%m\", entrydate/1000,'unixepoch') as timestamp,count(e.id) as partycount,c.cid as party, c.first_name || ' ' || ifnull(c.middle_name,'')  ||  ' ' || ifnull(c.last_name,'') as parties\n"
                + "            from LedgerEntry e inner join Customer c on e.customer_id = c.cid \n"
                + "            WHERE e.entrydate>=? and e.entrydate<=? and e.isdeleted = 0 group by  party order by  parties";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, from);
        _argIndex = 2;
        _statement.bindLong(_argIndex, to);
        return Maybe.fromCallable(new Callable<List<PartyReportSummary>>() {
            @Override
            public List<PartyReportSummary> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<PartyReportSummary> _result = new ArrayList<PartyReportSummary>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PartyReportSummary _item;
                        _item = new PartyReportSummary();
                        final float _tmpDebitsum;
                        _tmpDebitsum = _cursor.getFloat(0);
                        _item.setDebitsum(_tmpDebitsum);
                        final float _tmpCreditsum;
                        _tmpCreditsum = _cursor.getFloat(1);
                        _item.setCreditsum(_tmpCreditsum);
                        final float _tmpTotal;
                        _tmpTotal = _cursor.getFloat(2);
                        _item.setTotal(_tmpTotal);
                        final String _tmpTimestamp;
                        if (_cursor.isNull(3)) {
                            _tmpTimestamp = null;
                        } else {
                            _tmpTimestamp = _cursor.getString(3);
                        }
                        _item.setTimestamp(_tmpTimestamp);
                        final int _tmpPartycount;
                        _tmpPartycount = _cursor.getInt(4);
                        _item.setPartycount(_tmpPartycount);
                        final String _tmpParties;
                        // Column 5, the customer id, is used for grouping but not mapped; parties
                        // is read from column 6, so adding a column before it shifts this index.
                        if (_cursor.isNull(6)) {
                            _tmpParties = null;
                        } else {
                            _tmpParties = _cursor.getString(6);
                        }
                        _item.setParties(_tmpParties);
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

    // Emits one PartyReportData per UTC month for a single customer and entry type, with the
    // signed total and entry count. Arguments are bound in placeholder order id, type, from, to,
    // which differs from the parameter order. The id column repeats the requested customer id in
    // every row.
    @Override
    public Maybe<List<PartyReportData>> getMonthlyBalanceByTypeByParty(final int type,
            final long id, final long from, final long to) {
        final String _sql = "\n"
                + "            select  e.customer_id as id, sum( e.amount) as total,strftime(\"%Y-%m\", entrydate/1000,'unixepoch') as month,\n"
                + "            count(e.id) as count from LedgerEntry e \n"
                + "            inner join Customer c on e.customer_id = c.cid  \n"
                + "            where e.customer_id = ? and e.type = ? and entrydate >= ? and entrydate <= ?  and e.isdeleted = 0 \n"
                + "            group by month ORDER by month asc\n"
                + "            \n"
                + "            ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        _argIndex = 3;
        _statement.bindLong(_argIndex, from);
        _argIndex = 4;
        _statement.bindLong(_argIndex, to);
        return Maybe.fromCallable(new Callable<List<PartyReportData>>() {
            @Override
            public List<PartyReportData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<PartyReportData> _result = new ArrayList<PartyReportData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PartyReportData _item;
                        _item = new PartyReportData();
                        final long _tmpId;
                        // Columns map by position: id 0, total 1, month key 2, count 3.
                        _tmpId = _cursor.getLong(0);
                        _item.setId(_tmpId);
                        final float _tmpTotal;
                        _tmpTotal = _cursor.getFloat(1);
                        _item.setTotal(_tmpTotal);
                        final String _tmpMonth;
                        if (_cursor.isNull(2)) {
                            _tmpMonth = null;
                        } else {
                            _tmpMonth = _cursor.getString(2);
                        }
                        _item.setMonth(_tmpMonth);
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(3);
                        _item.setCount(_tmpCount);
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

    // Per-day counterpart of getMonthlyBalanceByTypeByParty. Keys are day-first dd-mm-YYYY strings
    // stored through setMonth, and ORDER BY compares these strings as text. Binding order is id,
    // type, from, to.
    @Override
    public Maybe<List<PartyReportData>> getDailyBalanceByTypeByParty(final int type, final long id,
            final long from, final long to) {
        final String _sql = "\n"
                + "            select  e.customer_id as id, sum( e.amount) as total,strftime(\"%d-%m-%Y\", entrydate/1000,'unixepoch') as month,count(e.id) as count\n"
                + "            from LedgerEntry e inner join Customer c on e.customer_id = c.cid  where e.customer_id = ? and e.type = ? \n"
                + "            and entrydate >= ? and entrydate <= ? and isdeleted = 0 \n"
                + "            group by month ORDER by month asc\n"
                + "\n";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        _argIndex = 3;
        _statement.bindLong(_argIndex, from);
        _argIndex = 4;
        _statement.bindLong(_argIndex, to);
        return Maybe.fromCallable(new Callable<List<PartyReportData>>() {
            @Override
            public List<PartyReportData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<PartyReportData> _result = new ArrayList<PartyReportData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PartyReportData _item;
                        _item = new PartyReportData();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(0);
                        _item.setId(_tmpId);
                        final float _tmpTotal;
                        _tmpTotal = _cursor.getFloat(1);
                        _item.setTotal(_tmpTotal);
                        final String _tmpMonth;
                        if (_cursor.isNull(2)) {
                            _tmpMonth = null;
                        } else {
                            _tmpMonth = _cursor.getString(2);
                        }
                        _item.setMonth(_tmpMonth);
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(3);
                        _item.setCount(_tmpCount);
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

    // Emits one PartySummaryReportData per UTC month for one customer. dtotal adds type 0 amounts,
    // ctotal adds type 1 amounts, total adds all types, and count is the entry count. Month keys
    // are YYYYMM with no dash. Example: entries 200 (type 0) and -50 (type 1) in one month give
    // dtotal 200, ctotal -50, total 150 and count 2.
    @Override
    public Maybe<List<PartySummaryReportData>> getMonthlySummaryByParty(final long id,
            final long from, final long to) {
        final String _sql = "\n"
                + "            select  e.customer_id as id, sum(CASE WHEN e.TYPE = 0 and isdeleted = 0 THEN e.amount END) as dtotal,\n"
                + "            sum(CASE WHEN e.TYPE = 1 and isdeleted = 0 THEN e.amount END) as ctotal, sum(e.amount) as total ,\n"
                + "            strftime(\"%Y%m\", entrydate/1000,'unixepoch') as month,count(e.id) as count\n"
                + "            from LedgerEntry e inner join Customer c on e.customer_id = c.cid  \n"
                + "            where e.customer_id = ? and entrydate >= ? and entrydate <= ? and isdeleted = 0 \n"
                + "            group by month ORDER by month asc\n"
                + "            \n"
                + "            ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Placeholders are customer id, then from, then to, matching the parameter order.
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, from);
        _argIndex = 3;
        _statement.bindLong(_argIndex, to);
        return Maybe.fromCallable(new Callable<List<PartySummaryReportData>>() {
            @Override
            public List<PartySummaryReportData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<PartySummaryReportData> _result = new ArrayList<PartySummaryReportData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PartySummaryReportData _item;
                        _item = new PartySummaryReportData();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(0);
                        _item.setId(_tmpId);
                        final float _tmpDtotal;
                        // dtotal or ctotal is NULL in SQL for a month with no entry of that type,
                        // and that NULL reaches getFloat unchanged.
                        _tmpDtotal = _cursor.getFloat(1);
                        _item.setDtotal(_tmpDtotal);
                        final float _tmpCtotal;
                        _tmpCtotal = _cursor.getFloat(2);
                        _item.setCtotal(_tmpCtotal);
                        final float _tmpTotal;
                        _tmpTotal = _cursor.getFloat(3);
                        _item.setTotal(_tmpTotal);
                        final String _tmpMonth;
                        if (_cursor.isNull(4)) {
                            _tmpMonth = null;
                        } else {
                            _tmpMonth = _cursor.getString(4);
                        }
                        _item.setMonth(_tmpMonth);
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(5);
                        _item.setCount(_tmpCount);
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

    // Day-level counterpart of getMonthlySummaryByParty, keyed by dd-mm-YYYY text in the month
    // field. Arguments bind as id, from, to.
    @Override
    public Maybe<List<PartySummaryReportData>> getDailySummaryByParty(final long id, final long from,
            final long to) {
        final String _sql = "select  e.customer_id as id, sum(CASE WHEN e.TYPE = 0 and isdeleted = 0 THEN e.amount END) as dtotal,sum(CASE WHEN e.TYPE = 1 and isdeleted = 0 THEN e.amount END) as ctotal, sum(e.amount) as total ,strftime('%d-%m-%Y', entrydate/1000,'unixepoch') as month,count(e.id) as count from LedgerEntry e inner join Customer c on e.customer_id = c.cid  where e.customer_id = ? and entrydate >= ? and entrydate <= ? and isdeleted = 0 group by month ORDER by month asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, from);
        _argIndex = 3;
        _statement.bindLong(_argIndex, to);
        return Maybe.fromCallable(new Callable<List<PartySummaryReportData>>() {
            @Override
            public List<PartySummaryReportData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<PartySummaryReportData> _result = new ArrayList<PartySummaryReportData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PartySummaryReportData _item;
                        _item = new PartySummaryReportData();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(0);
                        _item.setId(_tmpId);
                        final float _tmpDtotal;
                        _tmpDtotal = _cursor.getFloat(1);
                        _item.setDtotal(_tmpDtotal);
                        final float _tmpCtotal;
                        _tmpCtotal = _cursor.getFloat(2);
                        _item.setCtotal(_tmpCtotal);
                        final float _tmpTotal;
                        _tmpTotal = _cursor.getFloat(3);
                        _item.setTotal(_tmpTotal);
                        final String _tmpMonth;
                        if (_cursor.isNull(4)) {
                            _tmpMonth = null;
                        } else {
                            _tmpMonth = _cursor.getString(4);
                        }
                        _item.setMonth(_tmpMonth);
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(5);
                        _item.setCount(_tmpCount);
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

    // Emits one PartyReportOverallSummary per customer with entries in range, ordered by first
    // name. Each row carries the first name, address, type 0 sum, type 1 sum and the signed total.
    // Unlike getAllPartyBalanceSummary, it has no period key or entry count.
    @Override
    public Maybe<List<PartyReportOverallSummary>> getAllPartyBalanceReportByDate(final long from,
            final long to) {
        final String _sql = "SELECT  c.first_name as name, c.address , sum(CASE WHEN TYPE = 0 and isdeleted = 0 THEN l.amount END) as debitsum,sum(CASE WHEN TYPE = 1 and isdeleted = 0 THEN l.amount END) as creditsum, sum(l.amount) as total\n"
                + "  from LedgerEntry l inner join Customer c\n"
                + "on l.customer_id = c.cid WHERE l.entrydate>=? and l.entrydate<=? and l.isdeleted = 0 GROUP by l.customer_id order by c.first_name asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, from);
        _argIndex = 2;
        _statement.bindLong(_argIndex, to);
        return Maybe.fromCallable(new Callable<List<PartyReportOverallSummary>>() {
            @Override
            public List<PartyReportOverallSummary> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<PartyReportOverallSummary> _result = new ArrayList<PartyReportOverallSummary>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PartyReportOverallSummary _item;
                        _item = new PartyReportOverallSummary();
                        final String _tmpName;
                        // Columns map by position: name 0, address 1, debitsum 2, creditsum 3,
                        // total 4; name and address stay null when their columns are NULL.
                        if (_cursor.isNull(0)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(0);
                        }
                        _item.setName(_tmpName);
                        final String _tmpAddress;
                        if (_cursor.isNull(1)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(1);
                        }
                        _item.setAddress(_tmpAddress);
                        final float _tmpDebitsum;
                        _tmpDebitsum = _cursor.getFloat(2);
                        _item.setDebitsum(_tmpDebitsum);
                        final float _tmpCreditsum;
                        _tmpCreditsum = _cursor.getFloat(3);
                        _item.setCreditsum(_tmpCreditsum);
                        final float _tmpTotal;
                        _tmpTotal = _cursor.getFloat(4);
                        _item.setTotal(_tmpTotal);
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

    // Returns an empty list. The one converter this class uses is created by its own field
    // initializer.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
