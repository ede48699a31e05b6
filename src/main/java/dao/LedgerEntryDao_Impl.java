/*
 * Data access for the LedgerEntry table, built on the Android Room persistence library. Writes go
 * through one of two mechanisms: entity adapters, which bind every column of a LedgerEntry object,
 * or shared single-purpose SQL statements, which bind only the columns they change. Each write
 * runs inside its own database transaction. Reads either return results at once, defer the query
 * inside RxJava Maybe or Single wrappers, or page through joined rows with Paging 3 sources. Those
 * paging sources are invalidated when any joined table changes. Several report queries turn
 * millisecond entry dates into UTC day keys and total amounts by entry type, so type 1 and type 0
 * rows feed separate credit and debit columns.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.e8.dtos.Balances;
import com.e8.dtos.LedgerEntryDataObject;
import com.e8.entities.dbEntities.LedgerEntry;

import entity.EntrySummary;
import entity.TrialBalanceEntry;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of LedgerEntryDao. Every write method binds its arguments first, then runs
 * one statement or adapter call between beginTransaction and endTransaction. Read methods release
 * their pooled query objects when they finish: synchronously in a finally block, or, for the Rx
 * wrappers, when the wrapping Callable is finalized.
 */
public final class LedgerEntryDao_Impl implements LedgerEntryDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against. The
   * constructor receives it and never replaces it.
   */
  private final RoomDatabase __db;

  /**
   * Inserts a full LedgerEntry with INSERT OR REPLACE. Both insert methods use it and read back
   * the new row ids.
   */
  private final EntityInsertionAdapter<LedgerEntry> __insertionAdapterOfLedgerEntry;

  /**
   * Deletes rows by matching only the entity's id, so the entity's other fields play no part in
   * which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<LedgerEntry> __deletionAdapterOfLedgerEntry;

  /**
   * Rewrites every column of the row whose id matches the entity. updateSingle uses it for one
   * entity and update uses it for a list.
   */
  private final EntityDeletionOrUpdateAdapter<LedgerEntry> __updateAdapterOfLedgerEntry;

  /**
   * Each SharedSQLiteStatement field below holds one compiled SQL statement that is reused across
   * calls. A method acquires the statement, binds its arguments and must release it afterwards so
   * the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMerge;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByCustomerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMultipleById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRecordStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMainEntryAmount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMainEntryMetdata;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLedgerEntryForBalanceSync;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLedgerEntry;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLedgerEntryStatus;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Only defines the SQL and binding logic for each adapter and shared statement. No SQL runs
   * during construction.
   */
  public LedgerEntryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLedgerEntry = new EntityInsertionAdapter<LedgerEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with the default id 0 lets
        // SQLite assign the key. A non-zero id is written as given, and OR REPLACE then overwrites
        // any existing row that clashes with it on a unique key.
        return "INSERT OR REPLACE INTO `LedgerEntry` (`id`,`customer_id`,`entrydate`,`type`,`amount`,`taxAmount`,`balance`,`particulars`,`accountid`,`interestAmount`,`recordstatus`,`mergedfrom`,`lemetadata`,`createdby`,`isdeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LedgerEntry entity) {
        // Binding positions 1 to 15 must follow the column order in the INSERT text above. Numeric
        // fields bind directly, while each nullable string column has its own null branch.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCustomer_id());
        statement.bindLong(3, entity.getEntrydate());
        statement.bindLong(4, entity.getType());
        statement.bindDouble(5, entity.getAmount());
        statement.bindDouble(6, entity.getTaxAmount());
        statement.bindDouble(7, entity.getBalance());
        // A null string is bound as SQL NULL instead of being passed to bindString. The same
        // pattern is used for mergedfrom, lemetadata and createdby below.
        if (entity.getParticulars() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getParticulars());
        }
        statement.bindLong(9, entity.getAccountid());
        statement.bindDouble(10, entity.getInterestAmount());
        statement.bindLong(11, entity.getRecordstatus());
        if (entity.getMergedfrom() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getMergedfrom());
        }
        if (entity.getMetadata() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getMetadata());
        }
        if (entity.getCreatedby() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCreatedby());
        }
        // The boolean is stored as 1 or 0. The read methods turn it back into a boolean with a
        // non-zero test.
        final int _tmp = entity.getIsdeleted() ? 1 : 0;
        statement.bindLong(15, _tmp);
      }
    };
    this.__deletionAdapterOfLedgerEntry = new EntityDeletionOrUpdateAdapter<LedgerEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id alone. If no row has that id, the call removes nothing and does not fail.
        return "DELETE FROM `LedgerEntry` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LedgerEntry entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfLedgerEntry = new EntityDeletionOrUpdateAdapter<LedgerEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and raise an error. The
        // enclosing transaction in update and updateSingle then ends without being marked
        // successful.
        return "UPDATE OR ABORT `LedgerEntry` SET `id` = ?,`customer_id` = ?,`entrydate` = ?,`type` = ?,`amount` = ?,`taxAmount` = ?,`balance` = ?,`particulars` = ?,`accountid` = ?,`interestAmount` = ?,`recordstatus` = ?,`mergedfrom` = ?,`lemetadata` = ?,`createdby` = ?,`isdeleted` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LedgerEntry entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCustomer_id());
        statement.bindLong(3, entity.getEntrydate());
        statement.bindLong(4, entity.getType());
        statement.bindDouble(5, entity.getAmount());
        statement.bindDouble(6, entity.getTaxAmount());
        statement.bindDouble(7, entity.getBalance());
        if (entity.getParticulars() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getParticulars());
        }
        statement.bindLong(9, entity.getAccountid());
        statement.bindDouble(10, entity.getInterestAmount());
        statement.bindLong(11, entity.getRecordstatus());
        if (entity.getMergedfrom() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getMergedfrom());
        }
        if (entity.getMetadata() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getMetadata());
        }
        if (entity.getCreatedby() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCreatedby());
        }
        final int _tmp = entity.getIsdeleted() ? 1 : 0;
        statement.bindLong(15, _tmp);
        // The 16th parameter repeats the entity id for the WHERE clause. Because SET id takes the
        // same value, the row keeps its key, and an entity whose id has no row updates nothing.
        statement.bindLong(16, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateMerge = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Reassigns every entry of one customer to another and stamps mergedfrom in the same pass.
        // The placeholders are new customer id, merge text, then old customer id.
        final String _query = "Update  LedgerEntry set customer_id = ?, mergedfrom =?  WHERE customer_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEntry = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A soft delete: the row stays in the table with isdeleted set to 1. Report queries that
        // filter on isdeleted = 0 then leave it out, but queries without that filter still return
        // it.
        final String _query = "update  LedgerEntry set isdeleted = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByCustomerId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A hard delete that removes every row for the customer, whatever its isdeleted flag.
        final String _query = "DELETE  FROM LedgerEntry WHERE customer_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMultipleById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Treats the single argument as a comma-separated id list. Spaces are stripped, the list
        // is wrapped in commas, and the query looks for ",id," inside it. For "3, 12" the text
        // becomes ",3,12,", which matches ids 3 and 12 but not 1 or 2, because ",1," and ",2," do
        // not occur in that text.
        final String _query = "DELETE  FROM LedgerEntry WHERE instr(',' || replace(?, ' ', '') || ',', ',' || id || ',') > 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecordStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes only recordstatus. This is the same SQL as the statement for
        // updateLedgerEntryStatus.
        final String _query = "UPDATE LedgerEntry set recordstatus = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMainEntryAmount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Overwrites amount, type and lemetadata together. balance, taxAmount and every other
        // column keep their stored values.
        final String _query = "UPDATE LedgerEntry set amount = ?,type =?,lemetadata =? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMainEntryMetdata = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE LedgerEntry set lemetadata =? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLedgerEntryForBalanceSync = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets only taxAmount and balance on one row. Every other column, including isdeleted,
        // keeps its value.
        final String _query = "update LedgerEntry set taxAmount=?, balance=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLedgerEntry = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rewrites twelve columns by id. mergedfrom, lemetadata and isdeleted are not part of the
        // SET list, so they keep their stored values.
        final String _query = "update LedgerEntry set customer_id = ? , entrydate= ? , type=? , amount=?, taxAmount = ?,interestAmount=? , balance=?,particulars=?,accountid=?,recordstatus=? ,createdby=? where id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLedgerEntryStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same SQL as the statement for updateRecordStatus. It is held separately so that
        // updateLedgerEntryStatus can return the number of changed rows.
        final String _query = "update LedgerEntry set recordstatus=? where id =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unconditional delete of every row, including soft-deleted ones.
        final String _query = "DELETE from LedgerEntry";
        return _query;
      }
    };
  }

  /**
   * Inserts one entry and returns the row id that SQLite reports. For an entity with id 0 this is
   * the newly assigned key.
   */
  @Override
  public long insertLedgerEntry(final LedgerEntry entry) {
    // Room throws here when the calling thread is inside a suspending transaction, because this
    // blocking call must not run there. Every blocking method in this class makes the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfLedgerEntry.insertAndReturnId(entry);
      // Without this mark, endTransaction in the finally block rolls the insert back. An exception
      // thrown by the adapter therefore leaves the table unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction and returns the ids in input order. If any row
   * fails, the rollback discards all earlier rows of the batch.
   */
  @Override
  public Long[] insertAllLedgerEntry(final List<LedgerEntry> entries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long[] _result = __insertionAdapterOfLedgerEntry.insertAndReturnIdsArrayBox(entries);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Hard-deletes each listed entity by id in one transaction. Entities whose id has no row are
   * skipped silently.
   */
  @Override
  public void deleteLedgerEntry(final List<LedgerEntry> entries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLedgerEntry.handleMultiple(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the full-row update to each entity in turn. A constraint failure on any one of them
   * rolls back the whole list.
   */
  @Override
  public void update(final List<LedgerEntry> entries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLedgerEntry.handleMultiple(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Full-row update of a single entity, keyed by its id. The method returns nothing, so a caller
   * cannot tell whether a row matched.
   */
  @Override
  public void updateSingle(final LedgerEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLedgerEntry.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows moved from cid to newcid. The result is 0 when the old customer has
   * no entries.
   */
  @Override
  public int updateMerge(final long cid, final long newcid, final String metadata) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens. The order follows the placeholders
    // (newcid, metadata, cid), not the order of the method's parameters.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMerge.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newcid);
    _argIndex = 2;
    if (metadata == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, metadata);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, cid);
    // The outer finally releases the shared statement even when the update throws. A statement
    // that is never released cannot be reused by the next caller.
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
      __preparedStmtOfUpdateMerge.release(_stmt);
    }
  }

  /**
   * Soft delete by id. It returns 1 when the row exists and 0 otherwise, and calling it twice
   * still returns 1 because the row still matches.
   */
  @Override
  public int deleteEntry(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntry.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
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
      __preparedStmtOfDeleteEntry.release(_stmt);
    }
  }

  /**
   * Permanently removes all entries of the customer and returns how many were deleted.
   */
  @Override
  public int deleteAllByCustomerId(final long Id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByCustomerId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, Id);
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
      __preparedStmtOfDeleteAllByCustomerId.release(_stmt);
    }
  }

  /**
   * Deletes every row whose id appears in the comma-separated string and returns the count
   * removed. For example, "4,7" with only id 7 present removes one row and returns 1.
   */
  @Override
  public int deleteMultipleById(final String Ids) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMultipleById.acquire();
    int _argIndex = 1;
    // A null list binds NULL, and concatenating with NULL yields NULL. instr then yields NULL, so
    // no row passes the test and nothing is deleted.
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

  /**
   * Sets recordstatus on one row and returns nothing. A missing id is not reported.
   */
  @Override
  public void updateRecordStatus(final long id, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecordStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateRecordStatus.release(_stmt);
    }
  }

  /**
   * Rewrites an entry's amount, type and metadata in one statement. The stored balance is not
   * recomputed here.
   */
  @Override
  public void updateMainEntryAmount(final long id, final float amount, final int type,
      final String metadata) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMainEntryAmount.acquire();
    int _argIndex = 1;
    // The float is widened to double when bound. For example, 0.1f is stored as about
    // 0.10000000149, not as the decimal 0.1.
    _stmt.bindDouble(_argIndex, amount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 3;
    if (metadata == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, metadata);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMainEntryAmount.release(_stmt);
    }
  }

  /**
   * Replaces only lemetadata. A null argument clears the column to NULL.
   */
  @Override
  public void updateMainEntryMetdata(final long id, final String metadata) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMainEntryMetdata.acquire();
    int _argIndex = 1;
    if (metadata == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, metadata);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMainEntryMetdata.release(_stmt);
    }
  }

  /**
   * Writes recomputed taxAmount and balance values for one entry and returns 1 when the id exists,
   * 0 otherwise.
   */
  @Override
  public int updateLedgerEntryForBalanceSync(final long leid, final float tamount,
      final float bal) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLedgerEntryForBalanceSync.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, tamount);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, bal);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, leid);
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
      __preparedStmtOfUpdateLedgerEntryForBalanceSync.release(_stmt);
    }
  }

  /**
   * Overwrites most columns of entry leid with the given values and returns the number of rows
   * changed. leid itself is used only to find the row.
   */
  @Override
  public int updateLedgerEntry(final long leid, final long cid, final long date, final int type,
      final float amount, final float tamount, final float iamount, final float bal,
      final String particulars, final long accid, final int recordstatus, final String cretedby) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLedgerEntry.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, date);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 4;
    _stmt.bindDouble(_argIndex, amount);
    _argIndex = 5;
    _stmt.bindDouble(_argIndex, tamount);
    _argIndex = 6;
    _stmt.bindDouble(_argIndex, iamount);
    _argIndex = 7;
    _stmt.bindDouble(_argIndex, bal);
    _argIndex = 8;
    if (particulars == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, particulars);
    }
    _argIndex = 9;
    _stmt.bindLong(_argIndex, accid);
    _argIndex = 10;
    _stmt.bindLong(_argIndex, recordstatus);
    _argIndex = 11;
    if (cretedby == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cretedby);
    }
    _argIndex = 12;
    // leid fills the twelfth and last placeholder, which belongs to the WHERE clause. Putting it
    // at any other position would shift every SET value by one column.
    _stmt.bindLong(_argIndex, leid);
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
      __preparedStmtOfUpdateLedgerEntry.release(_stmt);
    }
  }

  /**
   * Same change as updateRecordStatus, but returns the row count, so a caller can detect that the
   * id did not exist.
   */
  @Override
  public int updateLedgerEntryStatus(final long leid, final int recordstatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLedgerEntryStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, recordstatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, leid);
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
      __preparedStmtOfUpdateLedgerEntryStatus.release(_stmt);
    }
  }

  /**
   * Empties the table and returns the number of rows removed.
   */
  @Override
  public int clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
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
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  /**
   * Builds one Balances row per UTC day in the range, with total credit (type 1) and total debit
   * (type 0) amounts of entries that are not deleted.
   */
  @Override
  public List<Balances> getBalances(final long startdate, final long enddate) {
    // entrydate holds milliseconds; dividing by 1000 gives Unix seconds, which strftime formats as
    // a UTC day. For example, 86400000 gives 86400 seconds, which becomes "19700102". The range
    // filter does not check isdeleted, so a day whose entries are all deleted still yields a row
    // with NULL sums.
    final String _sql = "select strftime('%Y%m%d', entrydate/1000,'unixepoch') as dateheader ,abs(sum(CASE WHEN type = 1 and isdeleted = 0 THEN amount END)) as cb ,abs(sum(CASE WHEN TYPE = 0 and isdeleted = 0 THEN amount END) ) as db ,0 as tb from LedgerEntry where entrydate >=?  and entrydate<=? group by dateheader";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startdate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, enddate);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread. The resulting cursor is closed in the finally
    // block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Balances> _result = new ArrayList<Balances>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Balances _item;
        _item = new Balances();
        final String _tmpDateheader;
        if (_cursor.isNull(0)) {
          _tmpDateheader = null;
        } else {
          _tmpDateheader = _cursor.getString(0);
        }
        _item.setDateheader(_tmpDateheader);
        final float _tmpCb;
        // A day with no matching type-1 rows produces a NULL sum, and Android's getFloat reads
        // that NULL as 0. The debit column behaves the same way.
        _tmpCb = _cursor.getFloat(1);
        _item.setCb(_tmpCb);
        final float _tmpDb;
        _tmpDb = _cursor.getFloat(2);
        _item.setDb(_tmpDb);
        final float _tmpTb;
        // tb is the literal 0 in the SQL, so every row here carries 0 for it.
        _tmpTb = _cursor.getFloat(3);
        _item.setTb(_tmpTb);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled RoomSQLiteQuery so a later acquire can reuse it. It must come after the
      // cursor is closed.
      _statement.release();
    }
  }

  /**
   * Same per-day credit and debit totals as getBalances, limited to one customer. The customer id
   * is bound third to match its placeholder.
   */
  @Override
  public List<Balances> getBalancesByCustId(final long custid, final long startdate,
      final long enddate) {
    final String _sql = "select strftime('%Y%m%d', entrydate/1000,'unixepoch') as dateheader ,abs(sum(CASE WHEN type = 1 and isdeleted = 0 THEN amount END)) as cb ,abs(sum(CASE WHEN TYPE = 0 and isdeleted = 0 THEN amount END) ) as db ,0 as tb from LedgerEntry where entrydate >=?  and entrydate<=? and customer_id =? group by dateheader";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startdate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, enddate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, custid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Balances> _result = new ArrayList<Balances>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Balances _item;
        _item = new Balances();
        final String _tmpDateheader;
        if (_cursor.isNull(0)) {
          _tmpDateheader = null;
        } else {
          _tmpDateheader = _cursor.getString(0);
        }
        _item.setDateheader(_tmpDateheader);
        final float _tmpCb;
        _tmpCb = _cursor.getFloat(1);
        _item.setCb(_tmpCb);
        final float _tmpDb;
        _tmpDb = _cursor.getFloat(2);
        _item.setDb(_tmpDb);
        final float _tmpTb;
        _tmpTb = _cursor.getFloat(3);
        _item.setTb(_tmpTb);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the entry with this id, deleted or not, or returns null when no row has that id.
   */
  @Override
  public LedgerEntry getLedgerEntry(final long Id) {
    final String _sql = "SELECT * FROM LedgerEntry WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, Id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so a reordered table still maps correctly. A missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfParticulars = CursorUtil.getColumnIndexOrThrow(_cursor, "particulars");
      final int _cursorIndexOfAccountid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountid");
      final int _cursorIndexOfInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "interestAmount");
      final int _cursorIndexOfRecordstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordstatus");
      final int _cursorIndexOfMergedfrom = CursorUtil.getColumnIndexOrThrow(_cursor, "mergedfrom");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "lemetadata");
      final int _cursorIndexOfCreatedby = CursorUtil.getColumnIndexOrThrow(_cursor, "createdby");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final LedgerEntry _result;
      // moveToFirst is false for an empty result, which gives the null return. Ids are unique, so
      // at most one row is read.
      if (_cursor.moveToFirst()) {
        _result = new LedgerEntry();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getLong(_cursorIndexOfCustomerId);
        _result.setCustomer_id(_tmpCustomer_id);
        final long _tmpEntrydate;
        _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        _result.setEntrydate(_tmpEntrydate);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final float _tmpTaxAmount;
        _tmpTaxAmount = _cursor.getFloat(_cursorIndexOfTaxAmount);
        _result.setTaxAmount(_tmpTaxAmount);
        final float _tmpBalance;
        _tmpBalance = _cursor.getFloat(_cursorIndexOfBalance);
        _result.setBalance(_tmpBalance);
        final String _tmpParticulars;
        if (_cursor.isNull(_cursorIndexOfParticulars)) {
          _tmpParticulars = null;
        } else {
          _tmpParticulars = _cursor.getString(_cursorIndexOfParticulars);
        }
        _result.setParticulars(_tmpParticulars);
        final long _tmpAccountid;
        _tmpAccountid = _cursor.getLong(_cursorIndexOfAccountid);
        _result.setAccountid(_tmpAccountid);
        final float _tmpInterestAmount;
        _tmpInterestAmount = _cursor.getFloat(_cursorIndexOfInterestAmount);
        _result.setInterestAmount(_tmpInterestAmount);
        final int _tmpRecordstatus;
        _tmpRecordstatus = _cursor.getInt(_cursorIndexOfRecordstatus);
        _result.setRecordstatus(_tmpRecordstatus);
        final String _tmpMergedfrom;
        if (_cursor.isNull(_cursorIndexOfMergedfrom)) {
          _tmpMergedfrom = null;
        } else {
          _tmpMergedfrom = _cursor.getString(_cursorIndexOfMergedfrom);
        }
        _result.setMergedfrom(_tmpMergedfrom);
        final String _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        }
        _result.setMetadata(_tmpMetadata);
        final String _tmpCreatedby;
        if (_cursor.isNull(_cursorIndexOfCreatedby)) {
          _tmpCreatedby = null;
        } else {
          _tmpCreatedby = _cursor.getString(_cursorIndexOfCreatedby);
        }
        _result.setCreatedby(_tmpCreatedby);
        final boolean _tmpIsdeleted;
        final int _tmp;
        // isdeleted is read back as an integer, and any non-zero value counts as deleted.
        _tmp = _cursor.getInt(_cursorIndexOfIsdeleted);
        _tmpIsdeleted = _tmp != 0;
        _result.setIsdeleted(_tmpIsdeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all entries of one customer, oldest first, deleted ones included. The query runs only
   * when the Maybe is subscribed.
   */
  @Override
  public Maybe<List<LedgerEntry>> getLedgerEntries(final long cid) {
    final String _sql = "SELECT * FROM LedgerEntry WHERE customer_id = ? order by entrydate asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cid);
    // Maybe.fromCallable emits the returned list even when it is empty. The query runs again on
    // each subscription.
    return Maybe.fromCallable(new Callable<List<LedgerEntry>>() {
      @Override
      public List<LedgerEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfParticulars = CursorUtil.getColumnIndexOrThrow(_cursor, "particulars");
          final int _cursorIndexOfAccountid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountid");
          final int _cursorIndexOfInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "interestAmount");
          final int _cursorIndexOfRecordstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordstatus");
          final int _cursorIndexOfMergedfrom = CursorUtil.getColumnIndexOrThrow(_cursor, "mergedfrom");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "lemetadata");
          final int _cursorIndexOfCreatedby = CursorUtil.getColumnIndexOrThrow(_cursor, "createdby");
          final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
          final List<LedgerEntry> _result = new ArrayList<LedgerEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LedgerEntry _item;
            _item = new LedgerEntry();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpCustomer_id;
            _tmpCustomer_id = _cursor.getLong(_cursorIndexOfCustomerId);
            _item.setCustomer_id(_tmpCustomer_id);
            final long _tmpEntrydate;
            _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
            _item.setEntrydate(_tmpEntrydate);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final float _tmpAmount;
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final float _tmpTaxAmount;
            _tmpTaxAmount = _cursor.getFloat(_cursorIndexOfTaxAmount);
            _item.setTaxAmount(_tmpTaxAmount);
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
            final float _tmpInterestAmount;
            _tmpInterestAmount = _cursor.getFloat(_cursorIndexOfInterestAmount);
            _item.setInterestAmount(_tmpInterestAmount);
            final int _tmpRecordstatus;
            _tmpRecordstatus = _cursor.getInt(_cursorIndexOfRecordstatus);
            _item.setRecordstatus(_tmpRecordstatus);
            final String _tmpMergedfrom;
            if (_cursor.isNull(_cursorIndexOfMergedfrom)) {
              _tmpMergedfrom = null;
            } else {
              _tmpMergedfrom = _cursor.getString(_cursorIndexOfMergedfrom);
            }
            _item.setMergedfrom(_tmpMergedfrom);
            final String _tmpMetadata;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmpMetadata = null;
            } else {
              _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
            }
            _item.setMetadata(_tmpMetadata);
            final String _tmpCreatedby;
            if (_cursor.isNull(_cursorIndexOfCreatedby)) {
              _tmpCreatedby = null;
            } else {
              _tmpCreatedby = _cursor.getString(_cursorIndexOfCreatedby);
            }
            _item.setCreatedby(_tmpCreatedby);
            final boolean _tmpIsdeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsdeleted);
            _tmpIsdeleted = _tmp != 0;
            _item.setIsdeleted(_tmpIsdeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this Callable is garbage-collected, because
      // every subscription reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists every entry in the table, deleted ones included, in ascending entrydate order. No
   * arguments are bound.
   */
  @Override
  public Maybe<List<LedgerEntry>> getAllEntries() {
    final String _sql = "SELECT * FROM LedgerEntry order by entrydate asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<LedgerEntry>>() {
      @Override
      public List<LedgerEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfParticulars = CursorUtil.getColumnIndexOrThrow(_cursor, "particulars");
          final int _cursorIndexOfAccountid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountid");
          final int _cursorIndexOfInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "interestAmount");
          final int _cursorIndexOfRecordstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordstatus");
          final int _cursorIndexOfMergedfrom = CursorUtil.getColumnIndexOrThrow(_cursor, "mergedfrom");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "lemetadata");
          final int _cursorIndexOfCreatedby = CursorUtil.getColumnIndexOrThrow(_cursor, "createdby");
          final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
          final List<LedgerEntry> _result = new ArrayList<LedgerEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LedgerEntry _item;
            _item = new LedgerEntry();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpCustomer_id;
            _tmpCustomer_id = _cursor.getLong(_cursorIndexOfCustomerId);
            _item.setCustomer_id(_tmpCustomer_id);
            final long _tmpEntrydate;
            _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
            _item.setEntrydate(_tmpEntrydate);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final float _tmpAmount;
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final float _tmpTaxAmount;
            _tmpTaxAmount = _cursor.getFloat(_cursorIndexOfTaxAmount);
            _item.setTaxAmount(_tmpTaxAmount);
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
            final float _tmpInterestAmount;
            _tmpInterestAmount = _cursor.getFloat(_cursorIndexOfInterestAmount);
            _item.setInterestAmount(_tmpInterestAmount);
            final int _tmpRecordstatus;
            _tmpRecordstatus = _cursor.getInt(_cursorIndexOfRecordstatus);
            _item.setRecordstatus(_tmpRecordstatus);
            final String _tmpMergedfrom;
            if (_cursor.isNull(_cursorIndexOfMergedfrom)) {
              _tmpMergedfrom = null;
            } else {
              _tmpMergedfrom = _cursor.getString(_cursorIndexOfMergedfrom);
            }
            _item.setMergedfrom(_tmpMergedfrom);
            final String _tmpMetadata;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmpMetadata = null;
            } else {
              _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
            }
            _item.setMetadata(_tmpMetadata);
            final String _tmpCreatedby;
            if (_cursor.isNull(_cursorIndexOfCreatedby)) {
              _tmpCreatedby = null;
            } else {
              _tmpCreatedby = _cursor.getString(_cursorIndexOfCreatedby);
            }
            _item.setCreatedby(_tmpCreatedby);
            final boolean _tmpIsdeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsdeleted);
            _tmpIsdeleted = _tmp != 0;
            _item.setIsdeleted(_tmpIsdeleted);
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

  /**
   * Returns the balance of the most recent entry dated within the range, ignoring isdeleted. For
   * example, with entries dated day 3 and day 9 in range, the day 9 balance is returned.
   */
  @Override
  public float getYearlyBalance(final long stdate, final long enddate) {
    final String _sql = "SELECT l.balance FROM LedgerEntry l WHERE l.entrydate >= ? and l.entrydate <= ? order by entrydate desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stdate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, enddate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        // An empty range yields 0, so the caller cannot tell it apart from a stored balance of 0.
        _result = 0.0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages through the entries in the date range, each joined with customer name, account category
   * and linked interest, reminder, payment, receipt and sub-entry data. Deleted entries are
   * included.
   */
  @NonNull
  @Override
  public PagingSource<Integer, LedgerEntryDataObject> getGroupedEntries(final long startdate,
      final long enddate) {
    // GROUP BY l.id collapses the rows that the LEFT JOINs fan out back into one row per entry.
    // group_concat(ler.id) lists the receipt ids, and count(sle.id) counts joined sub-ledger rows.
    // The inner join on Customer drops entries whose customer_id has no Customer row.
    final String _sql = "SELECT strftime('%Y%m%d', l.entrydate/1000,'unixepoch') as dateheader,l.id,l.customer_id as cid,l.entrydate,l.accountid,l.particulars,l.type,l.taxAmount,l.amount,l.balance,l.taxAmount as custamount,l.lemetadata,l.mergedfrom,c.first_name,ac.catype as accountname,iob.iobid,r.id as rid,p.id as pid,group_concat(ler.id) as recid,l.recordstatus as syncstatus,l.createdby,count(sle.id) as sec FROM LedgerEntry l inner join Customer c on l.customer_id  = c.cid LEFT JOIN AccountCategory ac on l.accountid = ac.id LEFT join InterestOnBalance iob on l.id=iob.ledgerentry_id LEFT join Reminders r on r.ledgerentry_id = l.id LEFT JOIN Payments p on p.eid = l.id LEFT JOIN LedgerEntryReceipts ler on ler.ledgerentry_id = l.id LEFT join SubLedgerEntry sle on sle.leid = l.id WHERE l.entrydate >= ? and l.entrydate <= ? GROUP By l.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startdate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, enddate);
    // LimitOffsetPagingSource adds LIMIT and OFFSET to the query for each page. A write to any of
    // the listed tables invalidates the source, so the pager reloads.
    return new LimitOffsetPagingSource<LedgerEntryDataObject>(_statement, __db, "LedgerEntry", "Customer", "AccountCategory", "InterestOnBalance", "Reminders", "Payments", "LedgerEntryReceipts", "SubLedgerEntry") {
      @Override
      @NonNull
      protected List<LedgerEntryDataObject> convertRows(@NonNull final Cursor cursor) {
        // Values are read by position, so the indices must follow the SELECT list exactly.
        // Inserting a column before any of them shifts every later read.
        final List<LedgerEntryDataObject> _result = new ArrayList<LedgerEntryDataObject>(cursor.getCount());
        while (cursor.moveToNext()) {
          final LedgerEntryDataObject _item;
          final String _tmpDateheader;
          if (cursor.isNull(0)) {
            _tmpDateheader = null;
          } else {
            _tmpDateheader = cursor.getString(0);
          }
          final long _tmpId;
          _tmpId = cursor.getLong(1);
          final long _tmpCustomer_id;
          _tmpCustomer_id = cursor.getLong(2);
          final long _tmpEntrydate;
          _tmpEntrydate = cursor.getLong(3);
          // The constructor takes id, customer id, entrydate and dateheader. The remaining fields
          // are set one by one below.
          _item = new LedgerEntryDataObject(_tmpId,_tmpCustomer_id,_tmpEntrydate,_tmpDateheader);
          final Long _tmpAccountid;
          if (cursor.isNull(4)) {
            _tmpAccountid = null;
          } else {
            _tmpAccountid = cursor.getLong(4);
          }
          _item.setAccountid(_tmpAccountid);
          final String _tmpParticulars;
          if (cursor.isNull(5)) {
            _tmpParticulars = null;
          } else {
            _tmpParticulars = cursor.getString(5);
          }
          _item.setParticulars(_tmpParticulars);
          final Integer _tmpType;
          if (cursor.isNull(6)) {
            _tmpType = null;
          } else {
            _tmpType = cursor.getInt(6);
          }
          _item.setType(_tmpType);
          final Float _tmpTaxAmount;
          if (cursor.isNull(7)) {
            _tmpTaxAmount = null;
          } else {
            _tmpTaxAmount = cursor.getFloat(7);
          }
          _item.setTaxAmount(_tmpTaxAmount);
          final Float _tmpAmount;
          if (cursor.isNull(8)) {
            _tmpAmount = null;
          } else {
            _tmpAmount = cursor.getFloat(8);
          }
          _item.setAmount(_tmpAmount);
          final Float _tmpBalance;
          if (cursor.isNull(9)) {
            _tmpBalance = null;
          } else {
            _tmpBalance = cursor.getFloat(9);
          }
          _item.setBalance(_tmpBalance);
          final Float _tmpCustamount;
          if (cursor.isNull(10)) {
            _tmpCustamount = null;
          } else {
            _tmpCustamount = cursor.getFloat(10);
          }
          // custamount is the taxAmount column under an alias, so it always holds the same number
          // as the taxAmount field set above.
          _item.setCustamount(_tmpCustamount);
          final String _tmpLemetadata;
          if (cursor.isNull(11)) {
            _tmpLemetadata = null;
          } else {
            _tmpLemetadata = cursor.getString(11);
          }
          _item.setLemetadata(_tmpLemetadata);
          final String _tmpMergedfrom;
          if (cursor.isNull(12)) {
            _tmpMergedfrom = null;
          } else {
            _tmpMergedfrom = cursor.getString(12);
          }
          _item.setMergedfrom(_tmpMergedfrom);
          final String _tmpFirst_name;
          if (cursor.isNull(13)) {
            _tmpFirst_name = null;
          } else {
            _tmpFirst_name = cursor.getString(13);
          }
          _item.setFirst_name(_tmpFirst_name);
          final String _tmpAccountname;
          if (cursor.isNull(14)) {
            _tmpAccountname = null;
          } else {
            _tmpAccountname = cursor.getString(14);
          }
          _item.setAccountname(_tmpAccountname);
          final long _tmpIobid;
          // iobid, rid and pid come from LEFT JOINs and are NULL when no linked row exists.
          // getLong reads NULL as 0, so 0 means "none" here.
          _tmpIobid = cursor.getLong(15);
          _item.setIobid(_tmpIobid);
          final long _tmpRid;
          _tmpRid = cursor.getLong(16);
          _item.setRid(_tmpRid);
          final long _tmpPid;
          _tmpPid = cursor.getLong(17);
          _item.setPid(_tmpPid);
          final String _tmpRecid;
          if (cursor.isNull(18)) {
            _tmpRecid = null;
          } else {
            _tmpRecid = cursor.getString(18);
          }
          // recid is the comma-joined text of receipt ids from group_concat, for example "5,9". It
          // is null when the entry has no receipts.
          _item.setRecid(_tmpRecid);
          final int _tmpSyncstatus;
          _tmpSyncstatus = cursor.getInt(19);
          _item.setSyncstatus(_tmpSyncstatus);
          final String _tmpCreatedby;
          if (cursor.isNull(20)) {
            _tmpCreatedby = null;
          } else {
            _tmpCreatedby = cursor.getString(20);
          }
          _item.setCreatedby(_tmpCreatedby);
          final int _tmpSec;
          _tmpSec = cursor.getInt(21);
          // sec holds count(sle.id), which is 0 when no sub-ledger rows join.
          _item.setSec(_tmpSec);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Like getGroupedEntries but skips deleted entries, also joins the customer category, and orders
   * by the sort code.
   */
  @NonNull
  @Override
  public PagingSource<Integer, LedgerEntryDataObject> getLedgerEntriesByDateRangeSortedByType(
      final long startdate, final long enddate, final int sort) {
    // sort 1 makes the first ORDER BY key entrydate ascending and the second key NULL for every
    // row. sort 2 does the reverse, giving entrydate descending. Any other value leaves both keys
    // NULL, so rows fall back to l.id order, which also breaks date ties.
    final String _sql = "SELECT strftime('%Y%m%d', l.entrydate/1000,'unixepoch') as dateheader,l.id,l.customer_id as cid,l.entrydate,l.accountid,l.particulars,l.type,l.amount,l.taxAmount as custamount,l.balance,l.lemetadata,c.first_name,ac.catype as accountname,cc.name as customercategory,l.lemetadata,l.mergedfrom,iob.iobid,r.id as rid,p.id as pid,group_concat(ler.id) as recid ,l.recordstatus as syncstatus,l.createdby,count(sle.id) as sec FROM LedgerEntry l inner join Customer c on l.customer_id  = c.cid inner join CustomerCategory cc on cc.catid = c.categoryid LEFT JOIN AccountCategory ac on l.accountid = ac.id LEFT join InterestOnBalance iob on l.id=iob.ledgerentry_id LEFT join Reminders r on r.ledgerentry_id = l.id LEFT JOIN Payments p on p.eid = l.id LEFT JOIN LedgerEntryReceipts ler on ler.ledgerentry_id = l.id LEFT join SubLedgerEntry sle on sle.leid = l.id WHERE l.entrydate >= ? and l.entrydate <= ? and l.isdeleted = 0 GROUP By l.id order by CASE WHEN ? = 1 THEN l.entrydate END ASC,CASE WHEN ? = 2 THEN l.entrydate END DESC,l.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startdate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, enddate);
    _argIndex = 3;
    // sort is bound to both the third and fourth placeholders, one for each CASE expression in the
    // ORDER BY clause.
    _statement.bindLong(_argIndex, sort);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sort);
    return new LimitOffsetPagingSource<LedgerEntryDataObject>(_statement, __db, "LedgerEntry", "Customer", "CustomerCategory", "AccountCategory", "InterestOnBalance", "Reminders", "Payments", "LedgerEntryReceipts", "SubLedgerEntry") {
      @Override
      @NonNull
      protected List<LedgerEntryDataObject> convertRows(@NonNull final Cursor cursor) {
        final List<LedgerEntryDataObject> _result = new ArrayList<LedgerEntryDataObject>(cursor.getCount());
        while (cursor.moveToNext()) {
          final LedgerEntryDataObject _item;
          final String _tmpDateheader;
          if (cursor.isNull(0)) {
            _tmpDateheader = null;
          } else {
            _tmpDateheader = cursor.getString(0);
          }
          final long _tmpId;
          _tmpId = cursor.getLong(1);
          final long _tmpCustomer_id;
          _tmpCustomer_id = cursor.getLong(2);
          final long _tmpEntrydate;
          _tmpEntrydate = cursor.getLong(3);
          _item = new LedgerEntryDataObject(_tmpId,_tmpCustomer_id,_tmpEntrydate,_tmpDateheader);
          final Long _tmpAccountid;
          if (cursor.isNull(4)) {
            _tmpAccountid = null;
          } else {
            _tmpAccountid = cursor.getLong(4);
          }
          _item.setAccountid(_tmpAccountid);
          final String _tmpParticulars;
          if (cursor.isNull(5)) {
            _tmpParticulars = null;
          } else {
            _tmpParticulars = cursor.getString(5);
          }
          _item.setParticulars(_tmpParticulars);
          final Integer _tmpType;
          if (cursor.isNull(6)) {
            _tmpType = null;
          } else {
            _tmpType = cursor.getInt(6);
          }
          _item.setType(_tmpType);
          final Float _tmpAmount;
          if (cursor.isNull(7)) {
            _tmpAmount = null;
          } else {
            _tmpAmount = cursor.getFloat(7);
          }
          _item.setAmount(_tmpAmount);
          final Float _tmpCustamount;
          if (cursor.isNull(8)) {
            _tmpCustamount = null;
          } else {
            _tmpCustamount = cursor.getFloat(8);
          }
          _item.setCustamount(_tmpCustamount);
          final Float _tmpBalance;
          if (cursor.isNull(9)) {
            _tmpBalance = null;
          } else {
            _tmpBalance = cursor.getFloat(9);
          }
          _item.setBalance(_tmpBalance);
          final String _tmpLemetadata;
          if (cursor.isNull(10)) {
            _tmpLemetadata = null;
          } else {
            _tmpLemetadata = cursor.getString(10);
          }
          _item.setLemetadata(_tmpLemetadata);
          final String _tmpFirst_name;
          if (cursor.isNull(11)) {
            _tmpFirst_name = null;
          } else {
            _tmpFirst_name = cursor.getString(11);
          }
          _item.setFirst_name(_tmpFirst_name);
          final String _tmpAccountname;
          if (cursor.isNull(12)) {
            _tmpAccountname = null;
          } else {
            _tmpAccountname = cursor.getString(12);
          }
          _item.setAccountname(_tmpAccountname);
          final String _tmpCustomercategory;
          if (cursor.isNull(13)) {
            _tmpCustomercategory = null;
          } else {
            _tmpCustomercategory = cursor.getString(13);
          }
          _item.setCustomercategory(_tmpCustomercategory);
          final String _tmpMergedfrom;
          // Index 14 is the second copy of l.lemetadata in the SELECT list. The mergedfrom value
          // sits at 15, and the indices after it are offset by one from the field order.
          if (cursor.isNull(15)) {
            _tmpMergedfrom = null;
          } else {
            _tmpMergedfrom = cursor.getString(15);
          }
          _item.setMergedfrom(_tmpMergedfrom);
          final long _tmpIobid;
          _tmpIobid = cursor.getLong(16);
          _item.setIobid(_tmpIobid);
          final long _tmpRid;
          _tmpRid = cursor.getLong(17);
          _item.setRid(_tmpRid);
          final long _tmpPid;
          _tmpPid = cursor.getLong(18);
          _item.setPid(_tmpPid);
          final String _tmpRecid;
          if (cursor.isNull(19)) {
            _tmpRecid = null;
          } else {
            _tmpRecid = cursor.getString(19);
          }
          _item.setRecid(_tmpRecid);
          final int _tmpSyncstatus;
          _tmpSyncstatus = cursor.getInt(20);
          _item.setSyncstatus(_tmpSyncstatus);
          final String _tmpCreatedby;
          if (cursor.isNull(21)) {
            _tmpCreatedby = null;
          } else {
            _tmpCreatedby = cursor.getString(21);
          }
          _item.setCreatedby(_tmpCreatedby);
          final int _tmpSec;
          _tmpSec = cursor.getInt(22);
          _item.setSec(_tmpSec);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Returns a full list rather than pages: non-deleted entries in the date range with customer and
   * category details, ordered by the same sort codes as the paging query.
   */
  @Override
  public List<LedgerEntryDataObject> getPrintEntriesByDate(final long startdate,
      final long enddate, final int sort) {
    final String _sql = "SELECT strftime('%Y%m%d', l.entrydate/1000,'unixepoch') as dateheader,l.id,l.customer_id as cid,l.entrydate,l.accountid,l.particulars,l.type,l.taxAmount,l.amount,l.balance,l.lemetadata,l.taxAmount as custamount,c.first_name,ac.catype as accountname,c.email,l.lemetadata,l.mergedfrom,c.phone_number,c.profile_pic,cc.name as customercategory, iob.iobid,r.id as rid,p.id as pid,group_concat(ler.id) as recid  ,l.recordstatus as syncstatus,l.createdby,count(sle.id) as sec FROM LedgerEntry l inner join Customer c on l.customer_id  = c.cid inner join CustomerCategory cc on cc.catid = c.categoryid LEFT JOIN AccountCategory ac on l.accountid= ac.id LEFT join InterestOnBalance iob on l.id=iob.ledgerentry_id LEFT join Reminders r on r.ledgerentry_id = l.id LEFT JOIN Payments p on p.eid = l.id LEFT JOIN LedgerEntryReceipts ler on ler.ledgerentry_id = l.id LEFT join SubLedgerEntry sle on sle.leid = l.id WHERE l.entrydate >= ? and l.entrydate <= ? and l.isdeleted = 0  GROUP By l.id order by CASE WHEN ? = 1 THEN l.entrydate END ASC,CASE WHEN ? = 2 THEN l.entrydate END DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startdate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, enddate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sort);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sort);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed positions taken from the SELECT list. The two amount columns are taxAmount at 7 and
      // its custamount alias at 11.
      final int _cursorIndexOfDateheader = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfCustomerId = 2;
      final int _cursorIndexOfEntrydate = 3;
      final int _cursorIndexOfAccountid = 4;
      final int _cursorIndexOfParticulars = 5;
      final int _cursorIndexOfType = 6;
      final int _cursorIndexOfTaxAmount = 7;
      final int _cursorIndexOfAmount = 8;
      final int _cursorIndexOfBalance = 9;
      final int _cursorIndexOfLemetadata = 10;
      final int _cursorIndexOfTaxAmount_1 = 11;
      final int _cursorIndexOfFirst_name = 12;
      final int _cursorIndexOfAccountname = 13;
      // Indices jump from 13 to 16 and from 16 to 19 because email, a repeated lemetadata,
      // phone_number and profile_pic sit at 14, 15, 17 and 18.
      final int _cursorIndexOfMergedfrom = 16;
      final int _cursorIndexOfCustomercategory = 19;
      final int _cursorIndexOfIobid = 20;
      final int _cursorIndexOfRid = 21;
      final int _cursorIndexOfPid = 22;
      final int _cursorIndexOfRecid = 23;
      final int _cursorIndexOfSyncstatus = 24;
      final int _cursorIndexOfCreatedby = 25;
      final int _cursorIndexOfSec = 26;
      final List<LedgerEntryDataObject> _result = new ArrayList<LedgerEntryDataObject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LedgerEntryDataObject _item;
        final String _tmpDateheader;
        if (_cursor.isNull(_cursorIndexOfDateheader)) {
          _tmpDateheader = null;
        } else {
          _tmpDateheader = _cursor.getString(_cursorIndexOfDateheader);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getLong(_cursorIndexOfCustomerId);
        final long _tmpEntrydate;
        _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        _item = new LedgerEntryDataObject(_tmpId,_tmpCustomer_id,_tmpEntrydate,_tmpDateheader);
        final Long _tmpAccountid;
        if (_cursor.isNull(_cursorIndexOfAccountid)) {
          _tmpAccountid = null;
        } else {
          _tmpAccountid = _cursor.getLong(_cursorIndexOfAccountid);
        }
        _item.setAccountid(_tmpAccountid);
        final String _tmpParticulars;
        if (_cursor.isNull(_cursorIndexOfParticulars)) {
          _tmpParticulars = null;
        } else {
          _tmpParticulars = _cursor.getString(_cursorIndexOfParticulars);
        }
        _item.setParticulars(_tmpParticulars);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Float _tmpTaxAmount;
        if (_cursor.isNull(_cursorIndexOfTaxAmount)) {
          _tmpTaxAmount = null;
        } else {
          _tmpTaxAmount = _cursor.getFloat(_cursorIndexOfTaxAmount);
        }
        _item.setTaxAmount(_tmpTaxAmount);
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getFloat(_cursorIndexOfBalance);
        }
        _item.setBalance(_tmpBalance);
        final String _tmpLemetadata;
        if (_cursor.isNull(_cursorIndexOfLemetadata)) {
          _tmpLemetadata = null;
        } else {
          _tmpLemetadata = _cursor.getString(_cursorIndexOfLemetadata);
        }
        _item.setLemetadata(_tmpLemetadata);
        final Float _tmpCustamount;
        if (_cursor.isNull(_cursorIndexOfTaxAmount_1)) {
          _tmpCustamount = null;
        } else {
          _tmpCustamount = _cursor.getFloat(_cursorIndexOfTaxAmount_1);
        }
        _item.setCustamount(_tmpCustamount);
        final String _tmpFirst_name;
        if (_cursor.isNull(_cursorIndexOfFirst_name)) {
          _tmpFirst_name = null;
        } else {
          _tmpFirst_name = _cursor.getString(_cursorIndexOfFirst_name);
        }
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpAccountname;
        if (_cursor.isNull(_cursorIndexOfAccountname)) {
          _tmpAccountname = null;
        } else {
          _tmpAccountname = _cursor.getString(_cursorIndexOfAccountname);
        }
        _item.setAccountname(_tmpAccountname);
        final String _tmpMergedfrom;
        if (_cursor.isNull(_cursorIndexOfMergedfrom)) {
          _tmpMergedfrom = null;
        } else {
          _tmpMergedfrom = _cursor.getString(_cursorIndexOfMergedfrom);
        }
        _item.setMergedfrom(_tmpMergedfrom);
        final String _tmpCustomercategory;
        if (_cursor.isNull(_cursorIndexOfCustomercategory)) {
          _tmpCustomercategory = null;
        } else {
          _tmpCustomercategory = _cursor.getString(_cursorIndexOfCustomercategory);
        }
        _item.setCustomercategory(_tmpCustomercategory);
        final long _tmpIobid;
        _tmpIobid = _cursor.getLong(_cursorIndexOfIobid);
        _item.setIobid(_tmpIobid);
        final long _tmpRid;
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        _item.setRid(_tmpRid);
        final long _tmpPid;
        _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final String _tmpRecid;
        if (_cursor.isNull(_cursorIndexOfRecid)) {
          _tmpRecid = null;
        } else {
          _tmpRecid = _cursor.getString(_cursorIndexOfRecid);
        }
        _item.setRecid(_tmpRecid);
        final int _tmpSyncstatus;
        _tmpSyncstatus = _cursor.getInt(_cursorIndexOfSyncstatus);
        _item.setSyncstatus(_tmpSyncstatus);
        final String _tmpCreatedby;
        if (_cursor.isNull(_cursorIndexOfCreatedby)) {
          _tmpCreatedby = null;
        } else {
          _tmpCreatedby = _cursor.getString(_cursorIndexOfCreatedby);
        }
        _item.setCreatedby(_tmpCreatedby);
        final int _tmpSec;
        _tmpSec = _cursor.getInt(_cursorIndexOfSec);
        _item.setSec(_tmpSec);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same list as getPrintEntriesByDate, limited to one customer. The joins are in a different
   * order, but the SELECT list is the same, so the column positions match.
   */
  @Override
  public List<LedgerEntryDataObject> getPrintEntriesByCustomer(final long customerid,
      final long startdate, final long enddate, final int sort) {
    final String _sql = "SELECT strftime('%Y%m%d', l.entrydate/1000,'unixepoch') as dateheader,l.id,l.customer_id as cid,l.entrydate,l.accountid,l.particulars,l.type,l.taxAmount,l.amount,l.balance,l.lemetadata,l.taxAmount as custamount,c.first_name,ac.catype as accountname,c.email,l.lemetadata,l.mergedfrom,c.phone_number,c.profile_pic,cc.name as customercategory, iob.iobid,r.id as rid,p.id as pid,group_concat(ler.id) as recid ,l.recordstatus as syncstatus,l.createdby,count(sle.id) as sec FROM LedgerEntry l inner join Customer c on l.customer_id  = c.cid inner join CustomerCategory cc on cc.catid = c.categoryid LEFT JOIN AccountCategory ac on l.accountid = ac.id LEFT join InterestOnBalance iob on l.id=iob.ledgerentry_id LEFT join SubLedgerEntry sle on sle.leid = l.id LEFT join Reminders r on r.ledgerentry_id = l.id LEFT JOIN Payments p on p.eid = l.id LEFT JOIN LedgerEntryReceipts ler on ler.ledgerentry_id = l.id WHERE l.customer_id = ? and l.entrydate >= ? and l.entrydate <= ? and l.isdeleted = 0 group by l.id order by CASE WHEN ? = 1 THEN l.entrydate END ASC,CASE WHEN ? = 2 THEN l.entrydate END DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // customerid fills the first placeholder because l.customer_id comes first in the WHERE
    // clause, ahead of the two dates and the two sort slots.
    _statement.bindLong(_argIndex, customerid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startdate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, enddate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sort);
    _argIndex = 5;
    _statement.bindLong(_argIndex, sort);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDateheader = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfCustomerId = 2;
      final int _cursorIndexOfEntrydate = 3;
      final int _cursorIndexOfAccountid = 4;
      final int _cursorIndexOfParticulars = 5;
      final int _cursorIndexOfType = 6;
      final int _cursorIndexOfTaxAmount = 7;
      final int _cursorIndexOfAmount = 8;
      final int _cursorIndexOfBalance = 9;
      final int _cursorIndexOfLemetadata = 10;
      final int _cursorIndexOfTaxAmount_1 = 11;
      final int _cursorIndexOfFirst_name = 12;
      final int _cursorIndexOfAccountname = 13;
      final int _cursorIndexOfMergedfrom = 16;
      final int _cursorIndexOfCustomercategory = 19;
      final int _cursorIndexOfIobid = 20;
      final int _cursorIndexOfRid = 21;
      final int _cursorIndexOfPid = 22;
      final int _cursorIndexOfRecid = 23;
      final int _cursorIndexOfSyncstatus = 24;
      final int _cursorIndexOfCreatedby = 25;
      final int _cursorIndexOfSec = 26;
      final List<LedgerEntryDataObject> _result = new ArrayList<LedgerEntryDataObject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LedgerEntryDataObject _item;
        final String _tmpDateheader;
        if (_cursor.isNull(_cursorIndexOfDateheader)) {
          _tmpDateheader = null;
        } else {
          _tmpDateheader = _cursor.getString(_cursorIndexOfDateheader);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getLong(_cursorIndexOfCustomerId);
        final long _tmpEntrydate;
        _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        _item = new LedgerEntryDataObject(_tmpId,_tmpCustomer_id,_tmpEntrydate,_tmpDateheader);
        final Long _tmpAccountid;
        if (_cursor.isNull(_cursorIndexOfAccountid)) {
          _tmpAccountid = null;
        } else {
          _tmpAccountid = _cursor.getLong(_cursorIndexOfAccountid);
        }
        _item.setAccountid(_tmpAccountid);
        final String _tmpParticulars;
        if (_cursor.isNull(_cursorIndexOfParticulars)) {
          _tmpParticulars = null;
        } else {
          _tmpParticulars = _cursor.getString(_cursorIndexOfParticulars);
        }
        _item.setParticulars(_tmpParticulars);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Float _tmpTaxAmount;
        if (_cursor.isNull(_cursorIndexOfTaxAmount)) {
          _tmpTaxAmount = null;
        } else {
          _tmpTaxAmount = _cursor.getFloat(_cursorIndexOfTaxAmount);
        }
        _item.setTaxAmount(_tmpTaxAmount);
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getFloat(_cursorIndexOfBalance);
        }
        _item.setBalance(_tmpBalance);
        final String _tmpLemetadata;
        if (_cursor.isNull(_cursorIndexOfLemetadata)) {
          _tmpLemetadata = null;
        } else {
          _tmpLemetadata = _cursor.getString(_cursorIndexOfLemetadata);
        }
        _item.setLemetadata(_tmpLemetadata);
        final Float _tmpCustamount;
        if (_cursor.isNull(_cursorIndexOfTaxAmount_1)) {
          _tmpCustamount = null;
        } else {
          _tmpCustamount = _cursor.getFloat(_cursorIndexOfTaxAmount_1);
        }
        _item.setCustamount(_tmpCustamount);
        final String _tmpFirst_name;
        if (_cursor.isNull(_cursorIndexOfFirst_name)) {
          _tmpFirst_name = null;
        } else {
          _tmpFirst_name = _cursor.getString(_cursorIndexOfFirst_name);
        }
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpAccountname;
        if (_cursor.isNull(_cursorIndexOfAccountname)) {
          _tmpAccountname = null;
        } else {
          _tmpAccountname = _cursor.getString(_cursorIndexOfAccountname);
        }
        _item.setAccountname(_tmpAccountname);
        final String _tmpMergedfrom;
        if (_cursor.isNull(_cursorIndexOfMergedfrom)) {
          _tmpMergedfrom = null;
        } else {
          _tmpMergedfrom = _cursor.getString(_cursorIndexOfMergedfrom);
        }
        _item.setMergedfrom(_tmpMergedfrom);
        final String _tmpCustomercategory;
        if (_cursor.isNull(_cursorIndexOfCustomercategory)) {
          _tmpCustomercategory = null;
        } else {
          _tmpCustomercategory = _cursor.getString(_cursorIndexOfCustomercategory);
        }
        _item.setCustomercategory(_tmpCustomercategory);
        final long _tmpIobid;
        _tmpIobid = _cursor.getLong(_cursorIndexOfIobid);
        _item.setIobid(_tmpIobid);
        final long _tmpRid;
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        _item.setRid(_tmpRid);
        final long _tmpPid;
        _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final String _tmpRecid;
        if (_cursor.isNull(_cursorIndexOfRecid)) {
          _tmpRecid = null;
        } else {
          _tmpRecid = _cursor.getString(_cursorIndexOfRecid);
        }
        _item.setRecid(_tmpRecid);
        final int _tmpSyncstatus;
        _tmpSyncstatus = _cursor.getInt(_cursorIndexOfSyncstatus);
        _item.setSyncstatus(_tmpSyncstatus);
        final String _tmpCreatedby;
        if (_cursor.isNull(_cursorIndexOfCreatedby)) {
          _tmpCreatedby = null;
        } else {
          _tmpCreatedby = _cursor.getString(_cursorIndexOfCreatedby);
        }
        _item.setCreatedby(_tmpCreatedby);
        final int _tmpSec;
        _tmpSec = _cursor.getInt(_cursorIndexOfSec);
        _item.setSec(_tmpSec);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one non-deleted entry with its joined details, or null when the id is missing or
   * soft-deleted.
   */
  @Override
  public LedgerEntryDataObject getLedgerEntryForAdmin(final long id) {
    final String _sql = "SELECT strftime('%Y%m%d', l.entrydate/1000,'unixepoch') as dateheader,l.id,l.customer_id as cid,l.entrydate,l.accountid,l.particulars,l.type,l.taxAmount,l.amount,l.balance,l.taxAmount as custamount,l.mergedfrom,c.first_name,ac.catype as accountname,iob.iobid,l.lemetadata,r.id as rid,p.id as pid,group_concat(ler.id) as recids ,l.recordstatus as syncstatus,l.createdby,count(sle.id) as sec FROM LedgerEntry l inner join Customer c on l.customer_id  = c.cid LEFT JOIN AccountCategory ac on l.accountid = ac.id LEFT join InterestOnBalance iob on l.id=iob.ledgerentry_id LEFT join SubLedgerEntry sle on sle.leid = l.id LEFT join Reminders r on r.ledgerentry_id = l.id LEFT JOIN Payments p on p.eid = l.id LEFT JOIN LedgerEntryReceipts ler on ler.ledgerentry_id = l.id WHERE l.id = ? and l.isdeleted = 0 group by l.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This SELECT list orders columns differently from the paging queries, with mergedfrom at
      // 11, iobid at 14 and lemetadata at 15. The indices here must follow this query's own order.
      final int _cursorIndexOfDateheader = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfCustomerId = 2;
      final int _cursorIndexOfEntrydate = 3;
      final int _cursorIndexOfAccountid = 4;
      final int _cursorIndexOfParticulars = 5;
      final int _cursorIndexOfType = 6;
      final int _cursorIndexOfTaxAmount = 7;
      final int _cursorIndexOfAmount = 8;
      final int _cursorIndexOfBalance = 9;
      final int _cursorIndexOfTaxAmount_1 = 10;
      final int _cursorIndexOfMergedfrom = 11;
      final int _cursorIndexOfFirst_name = 12;
      final int _cursorIndexOfAccountname = 13;
      final int _cursorIndexOfIobid = 14;
      final int _cursorIndexOfLemetadata = 15;
      final int _cursorIndexOfRid = 16;
      final int _cursorIndexOfPid = 17;
      final int _cursorIndexOfSyncstatus = 19;
      final int _cursorIndexOfCreatedby = 20;
      final int _cursorIndexOfSec = 21;
      final LedgerEntryDataObject _result;
      if (_cursor.moveToFirst()) {
        final String _tmpDateheader;
        if (_cursor.isNull(_cursorIndexOfDateheader)) {
          _tmpDateheader = null;
        } else {
          _tmpDateheader = _cursor.getString(_cursorIndexOfDateheader);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getLong(_cursorIndexOfCustomerId);
        final long _tmpEntrydate;
        _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        // GROUP BY on a single id yields at most one row, so moveToFirst is all that is needed.
        _result = new LedgerEntryDataObject(_tmpId,_tmpCustomer_id,_tmpEntrydate,_tmpDateheader);
        final Long _tmpAccountid;
        if (_cursor.isNull(_cursorIndexOfAccountid)) {
          _tmpAccountid = null;
        } else {
          _tmpAccountid = _cursor.getLong(_cursorIndexOfAccountid);
        }
        _result.setAccountid(_tmpAccountid);
        final String _tmpParticulars;
        if (_cursor.isNull(_cursorIndexOfParticulars)) {
          _tmpParticulars = null;
        } else {
          _tmpParticulars = _cursor.getString(_cursorIndexOfParticulars);
        }
        _result.setParticulars(_tmpParticulars);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Float _tmpTaxAmount;
        if (_cursor.isNull(_cursorIndexOfTaxAmount)) {
          _tmpTaxAmount = null;
        } else {
          _tmpTaxAmount = _cursor.getFloat(_cursorIndexOfTaxAmount);
        }
        _result.setTaxAmount(_tmpTaxAmount);
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _result.setAmount(_tmpAmount);
        final Float _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getFloat(_cursorIndexOfBalance);
        }
        _result.setBalance(_tmpBalance);
        final Float _tmpCustamount;
        if (_cursor.isNull(_cursorIndexOfTaxAmount_1)) {
          _tmpCustamount = null;
        } else {
          _tmpCustamount = _cursor.getFloat(_cursorIndexOfTaxAmount_1);
        }
        _result.setCustamount(_tmpCustamount);
        final String _tmpMergedfrom;
        if (_cursor.isNull(_cursorIndexOfMergedfrom)) {
          _tmpMergedfrom = null;
        } else {
          _tmpMergedfrom = _cursor.getString(_cursorIndexOfMergedfrom);
        }
        _result.setMergedfrom(_tmpMergedfrom);
        final String _tmpFirst_name;
        if (_cursor.isNull(_cursorIndexOfFirst_name)) {
          _tmpFirst_name = null;
        } else {
          _tmpFirst_name = _cursor.getString(_cursorIndexOfFirst_name);
        }
        _result.setFirst_name(_tmpFirst_name);
        final String _tmpAccountname;
        if (_cursor.isNull(_cursorIndexOfAccountname)) {
          _tmpAccountname = null;
        } else {
          _tmpAccountname = _cursor.getString(_cursorIndexOfAccountname);
        }
        _result.setAccountname(_tmpAccountname);
        final long _tmpIobid;
        _tmpIobid = _cursor.getLong(_cursorIndexOfIobid);
        _result.setIobid(_tmpIobid);
        final String _tmpLemetadata;
        if (_cursor.isNull(_cursorIndexOfLemetadata)) {
          _tmpLemetadata = null;
        } else {
          _tmpLemetadata = _cursor.getString(_cursorIndexOfLemetadata);
        }
        _result.setLemetadata(_tmpLemetadata);
        final long _tmpRid;
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        _result.setRid(_tmpRid);
        final long _tmpPid;
        _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        _result.setPid(_tmpPid);
        final int _tmpSyncstatus;
        _tmpSyncstatus = _cursor.getInt(_cursorIndexOfSyncstatus);
        _result.setSyncstatus(_tmpSyncstatus);
        final String _tmpCreatedby;
        if (_cursor.isNull(_cursorIndexOfCreatedby)) {
          _tmpCreatedby = null;
        } else {
          _tmpCreatedby = _cursor.getString(_cursorIndexOfCreatedby);
        }
        _result.setCreatedby(_tmpCreatedby);
        final int _tmpSec;
        _tmpSec = _cursor.getInt(_cursorIndexOfSec);
        _result.setSec(_tmpSec);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages through one customer's non-deleted entries in a date range, ordered by sort code 1 or 2,
   * with l.id breaking ties.
   */
  @NonNull
  @Override
  public PagingSource<Integer, LedgerEntryDataObject> getLedgerEntrieWithDatesByCustomerId(
      final long customerid, final long startdate, final long enddate, final int sort) {
    final String _sql = "SELECT strftime('%Y%m%d', l.entrydate/1000,'unixepoch') as dateheader,l.id,l.customer_id as cid,l.entrydate,l.accountid,l.particulars,l.type,l.taxAmount,l.amount,l.balance,l.taxAmount as custamount,l.lemetadata,l.mergedfrom,c.first_name,ac.catype as accountname,iob.iobid,r.id as rid,p.id as pid,group_concat(ler.id) as recid ,l.recordstatus as syncstatus,l.createdby,count(sle.id) as sec FROM LedgerEntry l inner join Customer c on l.customer_id  = c.cid LEFT JOIN AccountCategory ac on l.accountid = ac.id LEFT join InterestOnBalance iob on l.id=iob.ledgerentry_id LEFT join Reminders r on r.ledgerentry_id = l.id LEFT JOIN Payments p on p.eid = l.id LEFT JOIN LedgerEntryReceipts ler on ler.ledgerentry_id = l.id LEFT join SubLedgerEntry sle on sle.leid = l.id WHERE l.customer_id = ? and l.entrydate >= ? and l.entrydate <= ? and l.isdeleted = 0 group by l.id order by CASE WHEN ? = 1 THEN l.entrydate END ASC,CASE WHEN ? = 2 THEN l.entrydate END DESC,l.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customerid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startdate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, enddate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sort);
    _argIndex = 5;
    _statement.bindLong(_argIndex, sort);
    return new LimitOffsetPagingSource<LedgerEntryDataObject>(_statement, __db, "LedgerEntry", "Customer", "AccountCategory", "InterestOnBalance", "Reminders", "Payments", "LedgerEntryReceipts", "SubLedgerEntry") {
      @Override
      @NonNull
      protected List<LedgerEntryDataObject> convertRows(@NonNull final Cursor cursor) {
        final List<LedgerEntryDataObject> _result = new ArrayList<LedgerEntryDataObject>(cursor.getCount());
        while (cursor.moveToNext()) {
          final LedgerEntryDataObject _item;
          final String _tmpDateheader;
          if (cursor.isNull(0)) {
            _tmpDateheader = null;
          } else {
            _tmpDateheader = cursor.getString(0);
          }
          final long _tmpId;
          _tmpId = cursor.getLong(1);
          final long _tmpCustomer_id;
          _tmpCustomer_id = cursor.getLong(2);
          final long _tmpEntrydate;
          _tmpEntrydate = cursor.getLong(3);
          _item = new LedgerEntryDataObject(_tmpId,_tmpCustomer_id,_tmpEntrydate,_tmpDateheader);
          final Long _tmpAccountid;
          if (cursor.isNull(4)) {
            _tmpAccountid = null;
          } else {
            _tmpAccountid = cursor.getLong(4);
          }
          _item.setAccountid(_tmpAccountid);
          final String _tmpParticulars;
          if (cursor.isNull(5)) {
            _tmpParticulars = null;
          } else {
            _tmpParticulars = cursor.getString(5);
          }
          _item.setParticulars(_tmpParticulars);
          final Integer _tmpType;
          if (cursor.isNull(6)) {
            _tmpType = null;
          } else {
            _tmpType = cursor.getInt(6);
          }
          _item.setType(_tmpType);
          final Float _tmpTaxAmount;
          if (cursor.isNull(7)) {
            _tmpTaxAmount = null;
          } else {
            _tmpTaxAmount = cursor.getFloat(7);
          }
          _item.setTaxAmount(_tmpTaxAmount);
          final Float _tmpAmount;
          if (cursor.isNull(8)) {
            _tmpAmount = null;
          } else {
            _tmpAmount = cursor.getFloat(8);
          }
          _item.setAmount(_tmpAmount);
          final Float _tmpBalance;
          if (cursor.isNull(9)) {
            _tmpBalance = null;
          } else {
            _tmpBalance = cursor.getFloat(9);
          }
          _item.setBalance(_tmpBalance);
          final Float _tmpCustamount;
          if (cursor.isNull(10)) {
            _tmpCustamount = null;
          } else {
            _tmpCustamount = cursor.getFloat(10);
          }
          _item.setCustamount(_tmpCustamount);
          final String _tmpLemetadata;
          if (cursor.isNull(11)) {
            _tmpLemetadata = null;
          } else {
            _tmpLemetadata = cursor.getString(11);
          }
          _item.setLemetadata(_tmpLemetadata);
          final String _tmpMergedfrom;
          if (cursor.isNull(12)) {
            _tmpMergedfrom = null;
          } else {
            _tmpMergedfrom = cursor.getString(12);
          }
          _item.setMergedfrom(_tmpMergedfrom);
          final String _tmpFirst_name;
          if (cursor.isNull(13)) {
            _tmpFirst_name = null;
          } else {
            _tmpFirst_name = cursor.getString(13);
          }
          _item.setFirst_name(_tmpFirst_name);
          final String _tmpAccountname;
          if (cursor.isNull(14)) {
            _tmpAccountname = null;
          } else {
            _tmpAccountname = cursor.getString(14);
          }
          _item.setAccountname(_tmpAccountname);
          final long _tmpIobid;
          _tmpIobid = cursor.getLong(15);
          _item.setIobid(_tmpIobid);
          final long _tmpRid;
          _tmpRid = cursor.getLong(16);
          _item.setRid(_tmpRid);
          final long _tmpPid;
          _tmpPid = cursor.getLong(17);
          _item.setPid(_tmpPid);
          final String _tmpRecid;
          if (cursor.isNull(18)) {
            _tmpRecid = null;
          } else {
            _tmpRecid = cursor.getString(18);
          }
          _item.setRecid(_tmpRecid);
          final int _tmpSyncstatus;
          _tmpSyncstatus = cursor.getInt(19);
          _item.setSyncstatus(_tmpSyncstatus);
          final String _tmpCreatedby;
          if (cursor.isNull(20)) {
            _tmpCreatedby = null;
          } else {
            _tmpCreatedby = cursor.getString(20);
          }
          _item.setCreatedby(_tmpCreatedby);
          final int _tmpSec;
          _tmpSec = cursor.getInt(21);
          _item.setSec(_tmpSec);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Counts non-deleted entries that use the given account category. The Single emits the count
   * when subscribed, and 0 when none match.
   */
  @Override
  public Single<Integer> getEntriesCountByCategory(final long categoryID) {
    final String _sql = "select count(id) from LedgerEntry where accountid =? and isdeleted =0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryID);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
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

  /**
   * Sums the amount of a customer's non-deleted entries in one account category. When no rows
   * match, SUM yields NULL, which takes the path that throws below.
   */
  @Override
  public Single<Float> GetBalanceByAccountCategory(final long custid, final long accountId) {
    final String _sql = "select sum(amount) as gsum from LedgerEntry  where customer_id = ? and accountid =? and isdeleted =0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, custid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, accountId);
    return RxRoom.createSingle(new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Float _result;
          if (_cursor.moveToFirst()) {
            final Float _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getFloat(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // The NULL case makes the Single fail with EmptyResultSetException rather than emit 0.
          // Subscribers must handle that error for a customer with no entries in the category.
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

  /**
   * Returns taxAmount from the customer's latest entry by entrydate, deleted entries included, or
   * 0 when the customer has no entries.
   */
  @Override
  public float GetBalanceByCustomerID(final long custid) {
    final String _sql = "select taxAmount from LedgerEntry  where customer_id = ? order by entrydate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, custid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0.0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns taxAmount from the customer's latest non-deleted entry strictly before the timestamp.
   * An entry dated exactly at the timestamp is excluded, and 0 is returned when none exists.
   */
  @Override
  public float getLastCustomerBalanceAmount(final long custId, final long timestamp) {
    final String _sql = "select taxAmount from ledgerentry where customer_id =? and entrydate <? and isdeleted =0 order by entrydate desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, custId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0.0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the balance of the latest non-deleted entry strictly before the timestamp, across all
   * customers. Entries sharing that entrydate are ordered by id descending, so the one with the
   * highest id wins.
   */
  @Override
  public double getLastBalanceAmount(final long timestamp) {
    final String _sql = "select balance from LedgerEntry WHERE entrydate <? and isdeleted =0 order by entrydate DESC, id desc  Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if (_cursor.moveToFirst()) {
        // Read as a double, unlike the float reads elsewhere, to match this method's return type.
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists non-deleted entries dated at or after syncDate, ascending by entrydate. An empty range
   * gives an empty list, never null.
   */
  @NonNull
  @Override
  public List<LedgerEntry> GetEntriesForBalanceSync(final long syncDate) {
    final String _sql = "select * from ledgerentry where entrydate >= ? and isdeleted = 0 order by entrydate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, syncDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfParticulars = CursorUtil.getColumnIndexOrThrow(_cursor, "particulars");
      final int _cursorIndexOfAccountid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountid");
      final int _cursorIndexOfInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "interestAmount");
      final int _cursorIndexOfRecordstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordstatus");
      final int _cursorIndexOfMergedfrom = CursorUtil.getColumnIndexOrThrow(_cursor, "mergedfrom");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "lemetadata");
      final int _cursorIndexOfCreatedby = CursorUtil.getColumnIndexOrThrow(_cursor, "createdby");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final List<LedgerEntry> _result = new ArrayList<LedgerEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LedgerEntry _item;
        _item = new LedgerEntry();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getLong(_cursorIndexOfCustomerId);
        _item.setCustomer_id(_tmpCustomer_id);
        final long _tmpEntrydate;
        _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        _item.setEntrydate(_tmpEntrydate);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final float _tmpTaxAmount;
        _tmpTaxAmount = _cursor.getFloat(_cursorIndexOfTaxAmount);
        _item.setTaxAmount(_tmpTaxAmount);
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
        final float _tmpInterestAmount;
        _tmpInterestAmount = _cursor.getFloat(_cursorIndexOfInterestAmount);
        _item.setInterestAmount(_tmpInterestAmount);
        final int _tmpRecordstatus;
        _tmpRecordstatus = _cursor.getInt(_cursorIndexOfRecordstatus);
        _item.setRecordstatus(_tmpRecordstatus);
        final String _tmpMergedfrom;
        if (_cursor.isNull(_cursorIndexOfMergedfrom)) {
          _tmpMergedfrom = null;
        } else {
          _tmpMergedfrom = _cursor.getString(_cursorIndexOfMergedfrom);
        }
        _item.setMergedfrom(_tmpMergedfrom);
        final String _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        }
        _item.setMetadata(_tmpMetadata);
        final String _tmpCreatedby;
        if (_cursor.isNull(_cursorIndexOfCreatedby)) {
          _tmpCreatedby = null;
        } else {
          _tmpCreatedby = _cursor.getString(_cursorIndexOfCreatedby);
        }
        _item.setCreatedby(_tmpCreatedby);
        final boolean _tmpIsdeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsdeleted);
        _tmpIsdeleted = _tmp != 0;
        _item.setIsdeleted(_tmpIsdeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the count, credit total and debit total of non-deleted entries in the range. An
   * aggregate without GROUP BY always returns one row, so an empty range gives count 0 with both
   * totals read as 0.
   */
  @Override
  public EntrySummary getAllBalanceByDate(final long startDate, final long endDate) {
    final String _sql = "select  count(*) as count, abs(sum(CASE WHEN TYPE = 1 THEN e.amount END)) as cb ,  abs(sum(CASE WHEN TYPE = 0 THEN e.amount END) ) as db from LedgerEntry e where e.entrydate>=? and e.entrydate <=? and e.isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final EntrySummary _result;
      if (_cursor.moveToFirst()) {
        final java.lang.Integer _tmpCount;
        _tmpCount = _cursor.getInt(0);
        final float _tmpCb;
        _tmpCb = _cursor.getFloat(1);
        final float _tmpDb;
        _tmpDb = _cursor.getFloat(2);
        // The EntrySummary constructor takes debit, credit, count, which is the reverse of the
        // SELECT order. The locals are passed in that order on purpose.
        _result = new EntrySummary(_tmpDb,_tmpCb,_tmpCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same totals as getAllBalanceByDate for one customer. The customer id is bound first, matching
   * the WHERE clause.
   */
  @Override
  public EntrySummary getAllBalanceByDateAndCustomer(final long custid, final long startDate,
      final long endDate) {
    final String _sql = "select  count(*) as count, abs(sum(CASE WHEN TYPE = 1 THEN e.amount END)) as cb ,  abs(sum(CASE WHEN TYPE = 0 THEN e.amount END) ) as db from LedgerEntry e where e.customer_id =? and e.entrydate>=? and e.entrydate <=? and e.isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, custid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final EntrySummary _result;
      if (_cursor.moveToFirst()) {
        final java.lang.Integer _tmpCount;
        _tmpCount = _cursor.getInt(0);
        final float _tmpCb;
        _tmpCb = _cursor.getFloat(1);
        final float _tmpDb;
        _tmpDb = _cursor.getFloat(2);
        _result = new EntrySummary(_tmpDb,_tmpCb,_tmpCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Groups non-deleted entries in the range by account category name and totals their credit and
   * debit amounts. Entries whose accountid has no AccountCategory row are excluded by the inner
   * join.
   */
  @Override
  public Maybe<List<TrialBalanceEntry>> getTrialBalanceByDate(final long startDate,
      final long endDate) {
    final String _sql = "select l.id,abs(sum(CASE WHEN TYPE = 1 THEN l.amount END)) as cb ,abs(sum(CASE WHEN TYPE = 0 THEN l.amount END) ) as db,c.catype as category from LedgerEntry l inner join AccountCategory c on l.accountid = c.id where entrydate >= ? and entrydate <=? and isdeleted = 0 GROUP by category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    // Deferred like the other Maybe reads. The bound statement is released only when the Callable
    // is finalized.
    return Maybe.fromCallable(new Callable<List<TrialBalanceEntry>>() {
      @Override
      public List<TrialBalanceEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TrialBalanceEntry> _result = new ArrayList<TrialBalanceEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrialBalanceEntry _item;
            _item = new TrialBalanceEntry();
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            final float _tmpCb;
            _tmpCb = _cursor.getFloat(1);
            _item.setCb(_tmpCb);
            final float _tmpDb;
            _tmpDb = _cursor.getFloat(2);
            _item.setDb(_tmpDb);
            final String _tmpCategory;
            if (_cursor.isNull(3)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(3);
            }
            _item.setCategory(_tmpCategory);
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

  /**
   * Lists one customer's non-deleted entries in the range, oldest first. Columns are resolved by
   * name, as in getLedgerEntry.
   */
  @NonNull
  @Override
  public List<LedgerEntry> getCustomerEntryForBalanceSnapshot(final long custid,
      final long startDate, final long endDate) {
    final String _sql = "select * from LedgerEntry e where e.customer_id =? and e.entrydate>=? and e.entrydate <=? and isdeleted = 0 order by entrydate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, custid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfParticulars = CursorUtil.getColumnIndexOrThrow(_cursor, "particulars");
      final int _cursorIndexOfAccountid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountid");
      final int _cursorIndexOfInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "interestAmount");
      final int _cursorIndexOfRecordstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordstatus");
      final int _cursorIndexOfMergedfrom = CursorUtil.getColumnIndexOrThrow(_cursor, "mergedfrom");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "lemetadata");
      final int _cursorIndexOfCreatedby = CursorUtil.getColumnIndexOrThrow(_cursor, "createdby");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final List<LedgerEntry> _result = new ArrayList<LedgerEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LedgerEntry _item;
        _item = new LedgerEntry();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getLong(_cursorIndexOfCustomerId);
        _item.setCustomer_id(_tmpCustomer_id);
        final long _tmpEntrydate;
        _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        _item.setEntrydate(_tmpEntrydate);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final float _tmpTaxAmount;
        _tmpTaxAmount = _cursor.getFloat(_cursorIndexOfTaxAmount);
        _item.setTaxAmount(_tmpTaxAmount);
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
        final float _tmpInterestAmount;
        _tmpInterestAmount = _cursor.getFloat(_cursorIndexOfInterestAmount);
        _item.setInterestAmount(_tmpInterestAmount);
        final int _tmpRecordstatus;
        _tmpRecordstatus = _cursor.getInt(_cursorIndexOfRecordstatus);
        _item.setRecordstatus(_tmpRecordstatus);
        final String _tmpMergedfrom;
        if (_cursor.isNull(_cursorIndexOfMergedfrom)) {
          _tmpMergedfrom = null;
        } else {
          _tmpMergedfrom = _cursor.getString(_cursorIndexOfMergedfrom);
        }
        _item.setMergedfrom(_tmpMergedfrom);
        final String _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        }
        _item.setMetadata(_tmpMetadata);
        final String _tmpCreatedby;
        if (_cursor.isNull(_cursorIndexOfCreatedby)) {
          _tmpCreatedby = null;
        } else {
          _tmpCreatedby = _cursor.getString(_cursorIndexOfCreatedby);
        }
        _item.setCreatedby(_tmpCreatedby);
        final boolean _tmpIsdeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsdeleted);
        _tmpIsdeleted = _tmp != 0;
        _item.setIsdeleted(_tmpIsdeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Wraps a query built by the caller in a paging source. Its columns are matched by name because
   * the SELECT list is not fixed in this class.
   */
  @Override
  public PagingSource<Integer, LedgerEntryDataObject> getEntriesForSearch(
      final SimpleSQLiteQuery query) {
    return new LimitOffsetPagingSource<LedgerEntryDataObject>(query, __db, "LedgerEntry", "Customer", "CustomerCategory", "AccountCategory", "InterestOnBalance", "Reminders", "Payments", "LedgerEntryReceipts") {
      @Override
      @NonNull
      protected List<LedgerEntryDataObject> convertRows(@NonNull final Cursor cursor) {
        // getColumnIndex returns -1 for a column the query does not select. Each -1 below either
        // picks a default or skips the setter.
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
        final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndex(cursor, "cid");
        final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndex(cursor, "entrydate");
        final int _cursorIndexOfDateheader = CursorUtil.getColumnIndex(cursor, "dateheader");
        final int _cursorIndexOfAccountid = CursorUtil.getColumnIndex(cursor, "accountid");
        final int _cursorIndexOfParticulars = CursorUtil.getColumnIndex(cursor, "particulars");
        final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(cursor, "amount");
        final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndex(cursor, "taxAmount");
        final int _cursorIndexOfCustamount = CursorUtil.getColumnIndex(cursor, "custamount");
        final int _cursorIndexOfBalance = CursorUtil.getColumnIndex(cursor, "balance");
        final int _cursorIndexOfLemetadata = CursorUtil.getColumnIndex(cursor, "lemetadata");
        final int _cursorIndexOfMergedfrom = CursorUtil.getColumnIndex(cursor, "mergedfrom");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(cursor, "first_name");
        final int _cursorIndexOfCreatedby = CursorUtil.getColumnIndex(cursor, "createdby");
        final int _cursorIndexOfAccountname = CursorUtil.getColumnIndex(cursor, "accountname");
        final int _cursorIndexOfCustomercategory = CursorUtil.getColumnIndex(cursor, "customercategory");
        final int _cursorIndexOfIobid = CursorUtil.getColumnIndex(cursor, "iobid");
        final int _cursorIndexOfRid = CursorUtil.getColumnIndex(cursor, "rid");
        final int _cursorIndexOfPid = CursorUtil.getColumnIndex(cursor, "pid");
        final int _cursorIndexOfRecid = CursorUtil.getColumnIndex(cursor, "recid");
        final int _cursorIndexOfSyncstatus = CursorUtil.getColumnIndex(cursor, "syncstatus");
        final int _cursorIndexOfSec = CursorUtil.getColumnIndex(cursor, "sec");
        final List<LedgerEntryDataObject> _result = new ArrayList<LedgerEntryDataObject>(cursor.getCount());
        while (cursor.moveToNext()) {
          final LedgerEntryDataObject _item;
          final long _tmpId;
          // A missing id, cid or entrydate column becomes 0, and a missing dateheader becomes
          // null. The constructor needs all four values.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpCustomer_id;
          if (_cursorIndexOfCustomerId == -1) {
            _tmpCustomer_id = 0;
          } else {
            _tmpCustomer_id = cursor.getLong(_cursorIndexOfCustomerId);
          }
          final long _tmpEntrydate;
          if (_cursorIndexOfEntrydate == -1) {
            _tmpEntrydate = 0;
          } else {
            _tmpEntrydate = cursor.getLong(_cursorIndexOfEntrydate);
          }
          final String _tmpDateheader;
          if (_cursorIndexOfDateheader == -1 || cursor.isNull(_cursorIndexOfDateheader)) {
            _tmpDateheader = null;
          } else {
            _tmpDateheader = cursor.getString(_cursorIndexOfDateheader);
          }
          _item = new LedgerEntryDataObject(_tmpId,_tmpCustomer_id,_tmpEntrydate,_tmpDateheader);
          // Optional columns set a field only when present. Otherwise the field keeps whatever
          // LedgerEntryDataObject assigns by default.
          if (_cursorIndexOfAccountid != -1) {
            final Long _tmpAccountid;
            if (cursor.isNull(_cursorIndexOfAccountid)) {
              _tmpAccountid = null;
            } else {
              _tmpAccountid = cursor.getLong(_cursorIndexOfAccountid);
            }
            _item.setAccountid(_tmpAccountid);
          }
          if (_cursorIndexOfParticulars != -1) {
            final String _tmpParticulars;
            if (cursor.isNull(_cursorIndexOfParticulars)) {
              _tmpParticulars = null;
            } else {
              _tmpParticulars = cursor.getString(_cursorIndexOfParticulars);
            }
            _item.setParticulars(_tmpParticulars);
          }
          if (_cursorIndexOfType != -1) {
            final Integer _tmpType;
            if (cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = cursor.getInt(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
          }
          if (_cursorIndexOfAmount != -1) {
            final Float _tmpAmount;
            if (cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = cursor.getFloat(_cursorIndexOfAmount);
            }
            _item.setAmount(_tmpAmount);
          }
          if (_cursorIndexOfTaxAmount != -1) {
            final Float _tmpTaxAmount;
            if (cursor.isNull(_cursorIndexOfTaxAmount)) {
              _tmpTaxAmount = null;
            } else {
              _tmpTaxAmount = cursor.getFloat(_cursorIndexOfTaxAmount);
            }
            _item.setTaxAmount(_tmpTaxAmount);
          }
          if (_cursorIndexOfCustamount != -1) {
            final Float _tmpCustamount;
            if (cursor.isNull(_cursorIndexOfCustamount)) {
              _tmpCustamount = null;
            } else {
              _tmpCustamount = cursor.getFloat(_cursorIndexOfCustamount);
            }
            _item.setCustamount(_tmpCustamount);
          }
          if (_cursorIndexOfBalance != -1) {
            final Float _tmpBalance;
            if (cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = cursor.getFloat(_cursorIndexOfBalance);
            }
            _item.setBalance(_tmpBalance);
          }
          if (_cursorIndexOfLemetadata != -1) {
            final String _tmpLemetadata;
            if (cursor.isNull(_cursorIndexOfLemetadata)) {
              _tmpLemetadata = null;
            } else {
              _tmpLemetadata = cursor.getString(_cursorIndexOfLemetadata);
            }
            _item.setLemetadata(_tmpLemetadata);
          }
          if (_cursorIndexOfMergedfrom != -1) {
            final String _tmpMergedfrom;
            if (cursor.isNull(_cursorIndexOfMergedfrom)) {
              _tmpMergedfrom = null;
            } else {
              _tmpMergedfrom = cursor.getString(_cursorIndexOfMergedfrom);
            }
            _item.setMergedfrom(_tmpMergedfrom);
          }
          if (_cursorIndexOfFirstName != -1) {
            final String _tmpFirst_name;
            if (cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirst_name = null;
            } else {
              _tmpFirst_name = cursor.getString(_cursorIndexOfFirstName);
            }
            _item.setFirst_name(_tmpFirst_name);
          }
          if (_cursorIndexOfCreatedby != -1) {
            final String _tmpCreatedby;
            if (cursor.isNull(_cursorIndexOfCreatedby)) {
              _tmpCreatedby = null;
            } else {
              _tmpCreatedby = cursor.getString(_cursorIndexOfCreatedby);
            }
            _item.setCreatedby(_tmpCreatedby);
          }
          if (_cursorIndexOfAccountname != -1) {
            final String _tmpAccountname;
            if (cursor.isNull(_cursorIndexOfAccountname)) {
              _tmpAccountname = null;
            } else {
              _tmpAccountname = cursor.getString(_cursorIndexOfAccountname);
            }
            _item.setAccountname(_tmpAccountname);
          }
          if (_cursorIndexOfCustomercategory != -1) {
            final String _tmpCustomercategory;
            if (cursor.isNull(_cursorIndexOfCustomercategory)) {
              _tmpCustomercategory = null;
            } else {
              _tmpCustomercategory = cursor.getString(_cursorIndexOfCustomercategory);
            }
            _item.setCustomercategory(_tmpCustomercategory);
          }
          // When iobid is selected but NULL from a LEFT JOIN, getLong reads it as 0. The same
          // applies to rid, pid, syncstatus and sec.
          if (_cursorIndexOfIobid != -1) {
            final long _tmpIobid;
            _tmpIobid = cursor.getLong(_cursorIndexOfIobid);
            _item.setIobid(_tmpIobid);
          }
          if (_cursorIndexOfRid != -1) {
            final long _tmpRid;
            _tmpRid = cursor.getLong(_cursorIndexOfRid);
            _item.setRid(_tmpRid);
          }
          if (_cursorIndexOfPid != -1) {
            final long _tmpPid;
            _tmpPid = cursor.getLong(_cursorIndexOfPid);
            _item.setPid(_tmpPid);
          }
          if (_cursorIndexOfRecid != -1) {
            final String _tmpRecid;
            if (cursor.isNull(_cursorIndexOfRecid)) {
              _tmpRecid = null;
            } else {
              _tmpRecid = cursor.getString(_cursorIndexOfRecid);
            }
            _item.setRecid(_tmpRecid);
          }
          if (_cursorIndexOfSyncstatus != -1) {
            final int _tmpSyncstatus;
            _tmpSyncstatus = cursor.getInt(_cursorIndexOfSyncstatus);
            _item.setSyncstatus(_tmpSyncstatus);
          }
          if (_cursorIndexOfSec != -1) {
            final int _tmpSec;
            _tmpSec = cursor.getInt(_cursorIndexOfSec);
            _item.setSec(_tmpSec);
          }
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Runs the caller's query and returns its first column of the first row as an int, or 0 when the
   * query returns no rows. The query is expected to select a count.
   */
  @Override
  public int getEntriesForSearchCount(final SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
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
    }
  }

  /**
   * The returned list is empty because no column here needs a type converter: every value maps to
   * a SQLite integer, real or text, with booleans as 0 and 1.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
