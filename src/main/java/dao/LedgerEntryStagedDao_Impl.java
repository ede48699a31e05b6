/*
 * Stores and reads staged ledger entries in the LedgerEntryStaged table through Room. The
 * constructor prepares one insert adapter, one update adapter and four reusable statements, all
 * bound to the same database. Every write method runs in its own transaction, which commits only
 * if the work finishes without throwing. deleteMultipleById and updateSyncStatus take a
 * comma-separated id string rather than a collection and do the matching in SQL. getAll returns
 * only rows whose syncstatus is -1, joining Customer to supply the customer name.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.e8.entities.dbEntities.LedgerEntryStaged;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LedgerEntryStagedDao_Impl implements LedgerEntryStagedDao {
  /**
   * Database that owns the connection and the transactions used by every method here. All adapters
   * and statements below are bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that clashes with an existing one on a unique key replaces it
   * instead of making the insert fail.
   */
  private final EntityInsertionAdapter<LedgerEntryStaged> __insertionAdapterOfLedgerEntryStaged;

  /**
   * Uses UPDATE OR ABORT keyed on id. An entry whose id matches no row changes nothing and raises
   * no error.
   */
  private final EntityDeletionOrUpdateAdapter<LedgerEntryStaged> __updateAdapterOfLedgerEntryStaged;

  /**
   * Each shared statement is compiled once and reused. Every acquire() must be paired with
   * release(), which the methods below do in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMultipleById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatus;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public LedgerEntryStagedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLedgerEntryStaged = new EntityInsertionAdapter<LedgerEntryStaged>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `LedgerEntryStaged` (`id`,`businessid`,`creatorid`,`cid`,`rid`,`ts`,`type`,`amount`,`customerbalance`,`balance`,`particulars`,`accountid`,`syncstatus`,`operation`,`metadata`,`accountname`,`customername`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LedgerEntryStaged value) {
        // Parameter positions 1 to 17 follow the column order in the INSERT text. Nullable String
        // fields bind SQL NULL when null, while numeric fields are bound directly from their
        // getters. Adding a column means changing the query and every index after it.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBusinessid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBusinessid());
        }
        if (value.getCreatorid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatorid());
        }
        stmt.bindLong(4, value.getCid());
        if (value.getRid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRid());
        }
        stmt.bindLong(6, value.getTs());
        stmt.bindLong(7, value.getType());
        // Amounts and balances are bound as REAL values through bindDouble. getAll reads them back
        // with getFloat into float fields.
        stmt.bindDouble(8, value.getAmount());
        stmt.bindDouble(9, value.getCustomerbalance());
        stmt.bindDouble(10, value.getBalance());
        if (value.getParticulars() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getParticulars());
        }
        stmt.bindLong(12, value.getAccountid());
        stmt.bindLong(13, value.getSyncstatus());
        stmt.bindLong(14, value.getOperation());
        if (value.getMetadata() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMetadata());
        }
        if (value.getAccountname() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAccountname());
        }
        if (value.getCustomername() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomername());
        }
      }
    };
    this.__updateAdapterOfLedgerEntryStaged = new EntityDeletionOrUpdateAdapter<LedgerEntryStaged>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `LedgerEntryStaged` SET `id` = ?,`businessid` = ?,`creatorid` = ?,`cid` = ?,`rid` = ?,`ts` = ?,`type` = ?,`amount` = ?,`customerbalance` = ?,`balance` = ?,`particulars` = ?,`accountid` = ?,`syncstatus` = ?,`operation` = ?,`metadata` = ?,`accountname` = ?,`customername` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LedgerEntryStaged value) {
        // Positions 1 to 17 mirror the insert binding exactly; only the trailing WHERE key
        // differs.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBusinessid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBusinessid());
        }
        if (value.getCreatorid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatorid());
        }
        stmt.bindLong(4, value.getCid());
        if (value.getRid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRid());
        }
        stmt.bindLong(6, value.getTs());
        stmt.bindLong(7, value.getType());
        stmt.bindDouble(8, value.getAmount());
        stmt.bindDouble(9, value.getCustomerbalance());
        stmt.bindDouble(10, value.getBalance());
        if (value.getParticulars() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getParticulars());
        }
        stmt.bindLong(12, value.getAccountid());
        stmt.bindLong(13, value.getSyncstatus());
        stmt.bindLong(14, value.getOperation());
        if (value.getMetadata() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMetadata());
        }
        if (value.getAccountname() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAccountname());
        }
        if (value.getCustomername() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomername());
        }
        // Parameter 18 fills WHERE id = ? from the same getId as position 1, so the row is found
        // by its current id. A null id binds NULL, which equals nothing in SQL, so nothing is
        // updated.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM LedgerEntryStaged WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMultipleById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches ids against a comma-separated list: spaces are stripped, the list is wrapped in
        // commas, and the row's id, also wrapped in commas, must occur in it. For "a1, b2" the
        // list becomes ",a1,b2,": id "b2" gives ",b2,", which is found, while id "b" gives ",b,",
        // which is not. Ids that contain a space never match.
        final String _query = "DELETE  FROM LedgerEntryStaged WHERE instr(',' || replace(?, ' ', '') || ',', ',' || id || ',') > 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same list matching as the multi-delete. The new status is parameter 1 because
        // SET comes before WHERE, and the id list is parameter 2.
        final String _query = "UPDATE LedgerEntryStaged set syncstatus = ? WHERE instr(',' || replace(?, ' ', '') || ',', ',' || id || ',') > 0";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every staged row is removed.
        final String _query = "DELETE  FROM LedgerEntryStaged";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LedgerEntryStaged entry) {
    // Room throws here if called inside a suspending transaction. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfLedgerEntryStaged.insertAndReturnId(entry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final List<LedgerEntryStaged> entries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any entry also undoes the entries
      // inserted before it in this call. The array holds one boxed row id per entry, in list
      // order.
      final Long[] _result = __insertionAdapterOfLedgerEntryStaged.insertAndReturnIdsArrayBox(entries);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<LedgerEntryStaged> entries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entries are updated inside a single transaction, so either every listed update is kept
      // or none is. The affected-row count is not returned.
      __updateAdapterOfLedgerEntryStaged.handleMultiple(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSingle(final LedgerEntryStaged entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No count is returned, so a caller cannot tell whether any row matched the entry's id.
      __updateAdapterOfLedgerEntryStaged.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding. The outer finally releases it even if beginning
    // the transaction or executing throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null id binds NULL. Since id = NULL is never true, nothing is deleted and 0 is returned.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows removed. The transaction commits only after the delete
        // succeeds.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int deleteMultipleById(final String Ids) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMultipleById.acquire();
    int _argIndex = 1;
    // A null list makes the wrapped list NULL, so no row matches and 0 is returned. An empty
    // string becomes ",,", which matches only rows whose id is itself empty.
    if (Ids == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, Ids);
    }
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
      __preparedStmtOfDeleteMultipleById.release(_stmt);
    }
  }

  @Override
  public int updateSyncStatus(final String Ids, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncStatus.acquire();
    int _argIndex = 1;
    // The status is bound first to match its position in the SET clause. The result is the number
    // of rows whose id was found in the list.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (Ids == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, Ids);
    }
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
      __preparedStmtOfUpdateSyncStatus.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The deleted-row count is discarded, so clearAll gives the caller no feedback on how many
        // rows went.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public List<LedgerEntryStaged> getAll() {
    // The query has no parameters. The LEFT JOIN keeps entries with no matching Customer, and
    // their joined name is NULL. Both les.* and the alias supply a column named customername.
    final String _sql = "SELECT les.*,c.first_name as customername FROM LedgerEntryStaged les left join Customer c on c.cid = les.cid where les.syncstatus = -1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction opened here. The cursor and the pooled query object are both
    // freed in the finally below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent, so a renamed or dropped column fails here
      // rather than partway through the rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBusinessid = CursorUtil.getColumnIndexOrThrow(_cursor, "businessid");
      final int _cursorIndexOfCreatorid = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorid");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfCustomerbalance = CursorUtil.getColumnIndexOrThrow(_cursor, "customerbalance");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfParticulars = CursorUtil.getColumnIndexOrThrow(_cursor, "particulars");
      final int _cursorIndexOfAccountid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountid");
      final int _cursorIndexOfSyncstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncstatus");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfAccountname = CursorUtil.getColumnIndexOrThrow(_cursor, "accountname");
      final int _cursorIndexOfCustomername = CursorUtil.getColumnIndexOrThrow(_cursor, "customername");
      // The list is sized to the cursor's row count, so it does not regrow while rows are added.
      final List<LedgerEntryStaged> _result = new ArrayList<LedgerEntryStaged>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LedgerEntryStaged _item;
        _item = new LedgerEntryStaged();
        final String _tmpId;
        // String columns are checked with isNull first so SQL NULL becomes a Java null. Primitive
        // columns such as cid, ts and syncstatus are read without that check.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpBusinessid;
        if (_cursor.isNull(_cursorIndexOfBusinessid)) {
          _tmpBusinessid = null;
        } else {
          _tmpBusinessid = _cursor.getString(_cursorIndexOfBusinessid);
        }
        _item.setBusinessid(_tmpBusinessid);
        final String _tmpCreatorid;
        if (_cursor.isNull(_cursorIndexOfCreatorid)) {
          _tmpCreatorid = null;
        } else {
          _tmpCreatorid = _cursor.getString(_cursorIndexOfCreatorid);
        }
        _item.setCreatorid(_tmpCreatorid);
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        _item.setCid(_tmpCid);
        final String _tmpRid;
        if (_cursor.isNull(_cursorIndexOfRid)) {
          _tmpRid = null;
        } else {
          _tmpRid = _cursor.getString(_cursorIndexOfRid);
        }
        _item.setRid(_tmpRid);
        final long _tmpTs;
        _tmpTs = _cursor.getLong(_cursorIndexOfTs);
        _item.setTs(_tmpTs);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final float _tmpCustomerbalance;
        _tmpCustomerbalance = _cursor.getFloat(_cursorIndexOfCustomerbalance);
        _item.setCustomerbalance(_tmpCustomerbalance);
        final float _tmpBalance;
        _tmpBalance = _cursor.getFloat(_cursorIndexOfBalance);
        _item.setBalance(_tmpBalance);
        final String _tmpParticulars;
        if (_cursor.isNull(_cursorIndexOfParticulars)) {
          _tmpParticulars = null;
        } else {
          _tmpParticulars = _cursor.getString(_cursorIndexOfParticulars);
        }
        _item.setParticulars(_tmpParticulars);
        final long _tmpAccountid;
        _tmpAccountid = _cursor.getLong(_cursorIndexOfAccountid);
        _item.setAccountid(_tmpAccountid);
        final int _tmpSyncstatus;
        _tmpSyncstatus = _cursor.getInt(_cursorIndexOfSyncstatus);
        _item.setSyncstatus(_tmpSyncstatus);
        final int _tmpOperation;
        _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        _item.setOperation(_tmpOperation);
        final String _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        }
        _item.setMetadata(_tmpMetadata);
        final String _tmpAccountname;
        if (_cursor.isNull(_cursorIndexOfAccountname)) {
          _tmpAccountname = null;
        } else {
          _tmpAccountname = _cursor.getString(_cursorIndexOfAccountname);
        }
        _item.setAccountname(_tmpAccountname);
        final String _tmpCustomername;
        if (_cursor.isNull(_cursorIndexOfCustomername)) {
          _tmpCustomername = null;
        } else {
          _tmpCustomername = _cursor.getString(_cursorIndexOfCustomername);
        }
        _item.setCustomername(_tmpCustomername);
        // Each row becomes a fresh LedgerEntryStaged, added in the order the cursor returns rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a column lookup throws, so the cursor is closed and the query object goes
      // back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The DAO uses no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
