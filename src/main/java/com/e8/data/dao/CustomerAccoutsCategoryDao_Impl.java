/*
 * Room DAO implementation that reads and writes AccountCategory rows, mapping the entity's id,
 * name and metadata to the columns id, catype and metadata. Two insertion adapters differ only in
 * conflict handling (replace for single inserts, ignore for bulk inserts), an update adapter
 * matches rows by id, and a shared statement deletes by id. Methods returning Maybe do their work
 * only when subscribed, on the subscribing thread, and repeat it per subscription; the others run
 * at once on the caller's thread after assertNotSuspendingTransaction. Every write runs inside a
 * begin/setTransactionSuccessful/end transaction, so an exception from binding or executing rolls
 * it back.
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

import com.e8.entities.dbEntities.AccountCategory;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CustomerAccoutsCategoryDao_Impl implements CustomerAccoutsCategoryDao {
    private final RoomDatabase __db;
    /**
     * Used by insertCategory: INSERT OR REPLACE, so an incoming row whose id already exists
     * replaces the stored row.
     */
    private final EntityInsertionAdapter<AccountCategory> __insertionAdapterOfAccountCategory;
    /**
     * Used by insertAllCategory: INSERT OR IGNORE, so rows whose id already exists are skipped and
     * the stored row stays as it was.
     */
    private final EntityInsertionAdapter<AccountCategory> __insertionAdapterOfAccountCategory_1;
    private final EntityDeletionOrUpdateAdapter<AccountCategory> __updateAdapterOfAccountCategory;
    private final SharedSQLiteStatement __preparedStmtOfDeleteCategoryById;

    public CustomerAccoutsCategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAccountCategory = new EntityInsertionAdapter<AccountCategory>(__db) {
            protected String createQuery() {
                // nullif(?, 0) stores NULL instead of 0, so an entity whose id is still 0 does not
                // claim id 0 and the key is left for the database to choose; a non-zero id such as
                // 7 is written as 7.
                return "INSERT OR REPLACE INTO `AccountCategory` (`id`,`catype`,`metadata`) VALUES (nullif(?, 0),?,?)";
            }

            protected void bind(SupportSQLiteStatement stmt, AccountCategory value) {
                // Null name or metadata is bound as SQL NULL because bindString does not accept
                // null; the same pattern repeats in every adapter below.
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
        this.__insertionAdapterOfAccountCategory_1 = new EntityInsertionAdapter<AccountCategory>(__db) {
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `AccountCategory` (`id`,`catype`,`metadata`) VALUES (nullif(?, 0),?,?)";
            }

            protected void bind(SupportSQLiteStatement stmt, AccountCategory value) {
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
        this.__updateAdapterOfAccountCategory = new EntityDeletionOrUpdateAdapter<AccountCategory>(__db) {
            protected String createQuery() {
                // id is both set and matched (parameter 4 repeats it), so an update never moves a
                // row to another id; an entity whose id matches no row changes nothing, and OR
                // ABORT undoes the statement on a constraint violation.
                return "UPDATE OR ABORT `AccountCategory` SET `id` = ?,`catype` = ?,`metadata` = ? WHERE `id` = ?";
            }

            protected void bind(SupportSQLiteStatement stmt, AccountCategory value) {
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
                stmt.bindLong(4, value.getId());
            }
        };
        this.__preparedStmtOfDeleteCategoryById = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Shared so one compiled statement is reused; deleteCategoryById acquires it per
                // call and must release it afterwards.
                return "DELETE  FROM AccountCategory WHERE id = ?";
            }
        };
    }

    public Maybe<Long> insertCategory(final AccountCategory account) {
        // Nothing is written until the Maybe is subscribed, and each subscription inserts again;
        // the emitted value is the row id returned by insertAndReturnId.
        return Maybe.fromCallable(new Callable<Long>() {
            public Long call() throws Exception {
                CustomerAccoutsCategoryDao_Impl.this.__db.beginTransaction();
                try {
                    Long rowId = Long.valueOf(CustomerAccoutsCategoryDao_Impl.this.__insertionAdapterOfAccountCategory.insertAndReturnId(account));
                    CustomerAccoutsCategoryDao_Impl.this.__db.setTransactionSuccessful();
                    return rowId;
                } finally {
                    CustomerAccoutsCategoryDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    public Long[] insertAllCategory(List<AccountCategory> category) {
        // The whole list goes in one transaction, so an exception part way through rolls back
        // every row; the returned array holds one boxed id per input element, in input order.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            Long[] updatedIds = this.__insertionAdapterOfAccountCategory_1.insertAndReturnIdsArrayBox(category);
            this.__db.setTransactionSuccessful();
            return updatedIds;
        } finally {
            this.__db.endTransaction();
        }
    }

    public void updateCategory(AccountCategory... category) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per element inside this single transaction; the
            // changed-row total it computes is discarded because this method returns void.
            this.__updateAdapterOfAccountCategory.handleMultiple(category);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public Maybe<Integer> deleteCategoryById(final long Id) {
        return Maybe.fromCallable(new Callable<Integer>() {
            public Integer call() throws Exception {
                // The statement is bound before the transaction and released in the outer finally,
                // so it returns to the shared slot even if the delete or the commit throws.
                SupportSQLiteStatement _stmt = CustomerAccoutsCategoryDao_Impl.this.__preparedStmtOfDeleteCategoryById.acquire();
                _stmt.bindLong(1, Id);
                try {
                    CustomerAccoutsCategoryDao_Impl.this.__db.beginTransaction();
                    try {
                        // executeUpdateDelete yields the number of rows removed, 0 when no row has
                        // that id.
                        Integer _result = Integer.valueOf(_stmt.executeUpdateDelete());
                        CustomerAccoutsCategoryDao_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        CustomerAccoutsCategoryDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    CustomerAccoutsCategoryDao_Impl.this.__preparedStmtOfDeleteCategoryById.release(_stmt);
                }
            }
        });
    }

    public long getCategory(String name) {
        // Returns the id of a row whose catype equals name, or 0 when none does; a null name binds
        // NULL, and catype = NULL is never true in SQL, so null always yields 0. When several rows
        // share the name, the first row the cursor returns wins.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM AccountCategory WHERE catype = ?", 1);
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getLong(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public Maybe<AccountCategory> getCategory(long Id) {
        // The statement is acquired and bound now but run only on subscription; it is released
        // from finalize when the callable is garbage collected, so repeated subscriptions reuse
        // the same bound statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AccountCategory WHERE id = ?", 1);
        _statement.bindLong(1, Id);
        return Maybe.fromCallable(new Callable<AccountCategory>() {
            protected void finalize() {
                _statement.release();
            }

            public AccountCategory call() throws Exception {
                AccountCategory _result = null;
                // With no matching row _result stays null, and Maybe.fromCallable turns a null
                // return into an empty completion instead of emitting a value.
                Cursor _cursor = DBUtil.query(CustomerAccoutsCategoryDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column indices are looked up by name on each run, so the column order of
                    // SELECT * does not matter; a missing column makes getColumnIndexOrThrow
                    // throw.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "catype");
                    int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
                    if (_cursor.moveToFirst()) {
                        _result = new AccountCategory();
                        _result.setId(_cursor.getLong(_cursorIndexOfId));
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _result.setName(null);
                        } else {
                            _result.setName(_cursor.getString(_cursorIndexOfName));
                        }
                        if (_cursor.isNull(_cursorIndexOfMetadata)) {
                            _result.setMetadata((String) null);
                        } else {
                            _result.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    public List<AccountCategory> getCashCategories() {
        AccountCategory _item;
        // LIKE '%cash%' matches cash anywhere in catype and, under SQLite's default LIKE, ignores
        // ASCII case, so Cash, Petty cash and CASHBOX all match; a null catype never matches.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from AccountCategory where catype like '%cash%' order by catype asc", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "catype");
            int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
            // getCount sizes the list up front; no matching rows give an empty list, never null.
            List<AccountCategory> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _item = new AccountCategory();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.setName(null);
                } else {
                    _item.setName(_cursor.getString(_cursorIndexOfName));
                }
                if (_cursor.isNull(_cursorIndexOfMetadata)) {
                    _item.setMetadata((String) null);
                } else {
                    _item.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public Maybe<List<AccountCategory>> getCategories() {
        // Same row mapping as getCashCategories but over all rows and deferred until subscription,
        // with the statement released from finalize instead of after the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AccountCategory  order by catype asc", 0);
        return Maybe.fromCallable(new Callable<List<AccountCategory>>() {
            protected void finalize() {
                _statement.release();
            }

            public List<AccountCategory> call() throws Exception {
                AccountCategory _item;
                Cursor _cursor = DBUtil.query(CustomerAccoutsCategoryDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "catype");
                    int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
                    List<AccountCategory> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _item = new AccountCategory();
                        _item.setId(_cursor.getLong(_cursorIndexOfId));
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item.setName(null);
                        } else {
                            _item.setName(_cursor.getString(_cursorIndexOfName));
                        }
                        if (_cursor.isNull(_cursorIndexOfMetadata)) {
                            _item.setMetadata((String) null);
                        } else {
                            _item.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    public Maybe<List<AccountCategory>> getCategoriesForManage() {
        // id > 1 leaves out rows with id 1 or lower; for stored ids 1, 2 and 5 only 2 and 5 are
        // returned, sorted by catype.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AccountCategory  where id > 1 order by catype", 0);
        return Maybe.fromCallable(new Callable<List<AccountCategory>>() {
            protected void finalize() {
                _statement.release();
            }

            public List<AccountCategory> call() throws Exception {
                AccountCategory _item;
                Cursor _cursor = DBUtil.query(CustomerAccoutsCategoryDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "catype");
                    int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
                    List<AccountCategory> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _item = new AccountCategory();
                        _item.setId(_cursor.getLong(_cursorIndexOfId));
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item.setName(null);
                        } else {
                            _item.setName(_cursor.getString(_cursorIndexOfName));
                        }
                        if (_cursor.isNull(_cursorIndexOfMetadata)) {
                            _item.setMetadata((String) null);
                        } else {
                            _item.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    public Maybe<List<AccountCategory>> getFavCategoriesForManage() {
        // Same filter as getCategoriesForManage plus metadata is not null, so a row with id 5 and
        // null metadata is left out while one with id 5 and any metadata text is kept.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AccountCategory  where id > 1 and metadata is not null order by catype", 0);
        return Maybe.fromCallable(new Callable<List<AccountCategory>>() {
            protected void finalize() {
                _statement.release();
            }

            public List<AccountCategory> call() throws Exception {
                AccountCategory _item;
                Cursor _cursor = DBUtil.query(CustomerAccoutsCategoryDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "catype");
                    int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
                    List<AccountCategory> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _item = new AccountCategory();
                        _item.setId(_cursor.getLong(_cursorIndexOfId));
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item.setName(null);
                        } else {
                            _item.setName(_cursor.getString(_cursorIndexOfName));
                        }
                        if (_cursor.isNull(_cursorIndexOfMetadata)) {
                            _item.setMetadata((String) null);
                        } else {
                            _item.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are required because every column maps straight to a long or a
        // String.
        return Collections.emptyList();
    }
}
