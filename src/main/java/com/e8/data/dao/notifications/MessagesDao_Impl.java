/*
 * Keeps app messages in the AppMessages table. It serves four reads: every message, the highest-id
 * message of one type, the unread count, and the ts of the highest-id row. The writes are insert,
 * mark one message read, delete given messages and delete all, and each runs synchronously in its
 * own transaction. List reads return a Maybe, and single-value reads return a Single built with
 * RxRoom. getGetTs runs immediately on the caller's thread. One converter decodes every row: it
 * maps isIsread back to a boolean and keeps date as a nullable Long.
 */
package com.e8.data.dao.notifications;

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

import entity.notifications.AppMessages;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for stored notifications.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagesDao_Impl implements MessagesDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<AppMessages> __insertionAdapterOfAppMessages;
  private final EntityDeletionOrUpdateAdapter<AppMessages> __deletionAdapterOfAppMessages;
  // Shared statements for markRead and deleteAll, reused across calls and released after each one.
  private final SharedSQLiteStatement __preparedStmtOfMarkRead;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppMessages = new EntityInsertionAdapter<AppMessages>(__db) {
      @Override
      protected String createQuery() {
        // id is eighth in the column list, so it is bound at index 8. nullif turns an id of 0 into
        // NULL, and a new key is assigned. OR ABORT throws on a duplicate id instead of replacing
        // the row.
        return "INSERT OR ABORT INTO `AppMessages` (`typeid`,`isIsread`,`imageurl`,`title`,`body`,`date`,`ts`,`id`,`msgid`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AppMessages value) {
        stmt.bindLong(1, value.getTypeid());
        // The flag is stored as 1 or 0, which are the values markRead writes and the unread count
        // compares against.
        stmt.bindLong(2, value.isIsread() ? 1 : 0);
        if (value.getImageurl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageurl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        // date may be null and is then stored as NULL; ts is always bound.
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDate());
        }
        stmt.bindLong(7, value.getTs());
        // The id is bound at position 8 to match the column order in the INSERT above.
        stmt.bindLong(8, value.getId());
        if (value.getMsgid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMsgid());
        }
      }
    };
    this.__deletionAdapterOfAppMessages = new EntityDeletionOrUpdateAdapter<AppMessages>(__db) {
      @Override
      protected String createQuery() {
        // Deletion matches on id alone, so only the message's id is used.
        return "DELETE FROM `AppMessages` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AppMessages value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfMarkRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag to 1 for one id; rows still at 0 are what the unread count counts.
        final String _query = "update AppMessages set isIsread=1 where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the table.
        final String _query = "delete from AppMessages";
        return _query;
      }
    };
  }

  // Returns every message in no defined order. The list is empty, not null, when there are no
  // rows, so the Maybe emits rather than completing empty.
  @Override
  public Maybe<List<AppMessages>> getAllNotifications() {
    final String _sql = "select * from AppMessages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<AppMessages>>() {
      @Override
      public List<AppMessages> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AppMessages> _result = new ArrayList<AppMessages>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_AppMessages(_cursor));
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

  // Returns the row id assigned or given. A duplicate id throws, and the transaction rolls back.
  @Override
  public long insert(final AppMessages value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAppMessages.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns 1 when a row with this id exists and 0 otherwise; a message already read is still
  // counted, because the row is rewritten.
  @Override
  public int markRead(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkRead.acquire();
    _stmt.bindLong(1, id);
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
      __preparedStmtOfMarkRead.release(_stmt);
    }
  }

  @Override
  public Single<AppMessages> getMessagesByType(final int type) {
    // Picks the single row with the highest id among those with this typeid.
    final String _sql = "Select * from AppMessages where typeid=? order by id DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, type);
    return RxRoom.createSingle(new Callable<AppMessages>() {
      @Override
      public AppMessages call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          AppMessages _result = null;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_AppMessages(_cursor);
          }
          // A Single cannot carry null, so when no row has the type it fails with
          // EmptyResultSetException.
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

  @Override
  public Single<Integer> getUnreadMessageCount() {
    // count(*) always yields exactly one non-null row. An empty table or no unread rows therefore
    // emits 0, and the empty-result exception below is not reached.
    final String _sql = "select count(*) from AppMessages where isIsread=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          Integer _result = null;
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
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

  // Runs at once on the calling thread, not through Rx; the assertion rejects a call made from
  // inside a suspending transaction.
  @Override
  public long getGetTs() {
    final String _sql = "select ts from AppMessages order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Stays 0 when the table is empty; otherwise it is the ts of the highest-id row. Example:
      // rows with ids 3 and 9 give row 9's ts.
      long _result = 0L;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here because this query runs only once, unlike the Rx reads, which keep their
      // holder bound for later subscriptions.
      _statement.release();
    }
  }

  // Removes all messages in one transaction; the number of deleted rows is discarded.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes each given message by id in one transaction, so a failure deletes none of them; ids
  // with no row are skipped.
  @Override
  public void delete(final AppMessages... messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAppMessages.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Decodes the current row. A column absent from the result (index -1) leaves that field at its
  // default.
  private AppMessages __entityCursorConverter_AppMessages(Cursor cursor) {
    final AppMessages _entity = new AppMessages();
    final int _cursorIndexOfTypeid = CursorUtil.getColumnIndex(cursor, "typeid");
    if (_cursorIndexOfTypeid != -1) {
      _entity.setTypeid(cursor.getInt(_cursorIndexOfTypeid));
    }
    final int _cursorIndexOfIsIsread = CursorUtil.getColumnIndex(cursor, "isIsread");
    if (_cursorIndexOfIsIsread != -1) {
      // Any non-zero stored value reads as true, so 1 from markRead means read.
      _entity.setIsread(cursor.getInt(_cursorIndexOfIsIsread) != 0);
    }
    final int _cursorIndexOfImageurl = CursorUtil.getColumnIndex(cursor, "imageurl");
    if (_cursorIndexOfImageurl != -1) {
      _entity.setImageurl(cursor.isNull(_cursorIndexOfImageurl) ? null : cursor.getString(_cursorIndexOfImageurl));
    }
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    if (_cursorIndexOfTitle != -1) {
      _entity.setTitle(cursor.isNull(_cursorIndexOfTitle) ? null : cursor.getString(_cursorIndexOfTitle));
    }
    final int _cursorIndexOfBody = CursorUtil.getColumnIndex(cursor, "body");
    if (_cursorIndexOfBody != -1) {
      _entity.setBody(cursor.isNull(_cursorIndexOfBody) ? null : cursor.getString(_cursorIndexOfBody));
    }
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    if (_cursorIndexOfDate != -1) {
      // A NULL date stays null instead of becoming 0, unlike the primitive ts.
      _entity.setDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getLong(_cursorIndexOfDate));
    }
    final int _cursorIndexOfTs = CursorUtil.getColumnIndex(cursor, "ts");
    if (_cursorIndexOfTs != -1) {
      _entity.setTs(cursor.getLong(_cursorIndexOfTs));
    }
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfMsgid = CursorUtil.getColumnIndex(cursor, "msgid");
    if (_cursorIndexOfMsgid != -1) {
      _entity.setMsgid(cursor.isNull(_cursorIndexOfMsgid) ? null : cursor.getString(_cursorIndexOfMsgid));
    }
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because all columns are numbers, 1/0 flags or strings.
    return Collections.emptyList();
  }
}
