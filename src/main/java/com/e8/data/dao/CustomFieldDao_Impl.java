/*
 * Reads and writes two tables: field definitions (CustomFieldMetadata) and the values stored
 * against a parent record (CustomFieldValues), all through the RoomDatabase passed to the
 * constructor. The constructor builds the insert, update and delete statements once. Each write
 * method wraps one of those statements in its own transaction. Each read method acquires a pooled
 * query, turns every cursor row into an entity through one of two private converters, then closes
 * the cursor and returns the query to the pool. Every method blocks the calling thread and returns
 * a plain value rather than an Rx type.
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

import com.e8.dtos.CustomFieldTargetType;
import com.e8.entities.dbEntities.CustomFieldMetadata;
import com.e8.entities.dbEntities.CustomFieldValues;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for custom field definitions and their values.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomFieldDao_Impl implements CustomFieldDao {
  // Every method runs on this database. It opens and ends the transactions, and the adapters and
  // shared statements below are bound to it.
  private final RoomDatabase __db;
  // Upsert statement for definitions, shared by every call to insert.
  private final EntityInsertionAdapter<CustomFieldMetadata> __insertionAdapterOfCustomFieldMetadata;
  // Update keyed on the id column, applied once per entity passed to update.
  private final EntityDeletionOrUpdateAdapter<CustomFieldMetadata> __updateAdapterOfCustomFieldMetadata;
  // Upsert statement for values, following the same id rule as the definition upsert.
  private final EntityInsertionAdapter<CustomFieldValues> __insertionAdapterOfCustomFieldValues;
  // Shared delete statements. Each caller acquires one, binds its arguments, runs it and releases
  // it in a finally block, so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomFieldMetadataById;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSystemFields;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByParentId;

  // Only builds statement holders. Nothing touches the database until a DAO method runs.
  public CustomFieldDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomFieldMetadata = new EntityInsertionAdapter<CustomFieldMetadata>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity that still has the default id gets a
        // key chosen by the database. A nonzero id keeps its value, and OR REPLACE removes any row
        // that clashes on a unique key before this one is written. The placeholder order here must
        // match the bind indexes below.
        return "INSERT OR REPLACE INTO `CustomFieldMetadata` (`id`,`key`,`name`,`description`,`type`,`isMandatory`,`adddefault`,`targetEntity`,`groupId`,`businessType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CustomFieldMetadata value) {
        // Index 1 is the id fed to nullif. Each nullable string binds NULL explicitly, because
        // bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getType());
        // Booleans are stored as 1 or 0. The cursor converter reads any nonzero value back as
        // true.
        stmt.bindLong(6, value.isMandatory() ? 1 : 0);
        stmt.bindLong(7, value.getAdddefault() ? 1 : 0);
        stmt.bindLong(8, value.getTargetEntity());
        if (value.getGroupId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGroupId());
        }
        stmt.bindLong(10, value.getBusinessType());
      }
    };
    this.__updateAdapterOfCustomFieldMetadata = new EntityDeletionOrUpdateAdapter<CustomFieldMetadata>(__db) {
      @Override
      protected String createQuery() {
        // The id appears twice, once as the new value and once in WHERE. An entity whose id
        // matches no row changes nothing and raises no error. OR ABORT only stops the statement
        // when a constraint clashes.
        return "UPDATE OR ABORT `CustomFieldMetadata` SET `id` = ?,`key` = ?,`name` = ?,`description` = ?,`type` = ?,`isMandatory` = ?,`adddefault` = ?,`targetEntity` = ?,`groupId` = ?,`businessType` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CustomFieldMetadata value) {
        stmt.bindLong(1, value.getId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.isMandatory() ? 1 : 0);
        stmt.bindLong(7, value.getAdddefault() ? 1 : 0);
        stmt.bindLong(8, value.getTargetEntity());
        if (value.getGroupId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGroupId());
        }
        stmt.bindLong(10, value.getBusinessType());
        // Index 11 is the WHERE key. It is bound from the same getter as index 1, so an update
        // never moves a row to another id.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__insertionAdapterOfCustomFieldValues = new EntityInsertionAdapter<CustomFieldValues>(__db) {
      @Override
      protected String createQuery() {
        // Uses the same nullif(?, 0) rule for ids. parentId links a value to its owning record,
        // and it is the column the delete-by-parent and lookup-by-parent statements filter on.
        return "INSERT OR REPLACE INTO `CustomFieldValues` (`id`,`parentId`,`targetEntity`,`fieldkey`,`type`,`value`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CustomFieldValues value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentId());
        stmt.bindLong(3, value.getTargetEntity());
        if (value.getFieldkey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFieldkey());
        }
        stmt.bindLong(5, value.getType());
        if (value.getValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getValue());
        }
      }
    };
    // The count this statement returns tells the caller whether a definition was actually removed.
    this.__preparedStmtOfDeleteCustomFieldMetadataById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No isSystemField column: a field the user may delete is one saved from the form (targetEntity 1).
        final String _query = "delete from CustomFieldMetaData where id = ? and targetEntity = 1";
        return _query;
      }
    };
    // Takes no argument, so one shared statement serves every call unchanged.
    this.__preparedStmtOfDeleteAllSystemFields = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No isSystemField column: system fields are those not saved from the form (targetEntity != 1).
        final String _query = "DELETE FROM customfieldmetadata where targetEntity != 1";
        return _query;
      }
    };
    // Removes every value stored under one parent id. No target or key filter narrows it further.
    this.__preparedStmtOfDeleteAllByParentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM customfieldvalues where parentid = ?";
        return _query;
      }
    };
  }

  // Runs on the calling thread and returns a new list, empty rather than null when nothing
  // matches.
  @Override
  public List<CustomFieldMetadata> getAllByPartyTarget() {
    // The targets of a field are its groupId, the target types joined with commas.
    final String _sql = "select * from CustomFieldMetaData where ',' || groupId || ',' like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Wrapping both groupId and the searched type in commas lets one LIKE find the type at any
    // position without partial hits. For example, if the type were 5 and groupId were "15,5", the
    // text ",15,5," matches "%,5,%" through its second entry, while groupId "15" alone gives
    // ",15," and does not match. A NULL groupId makes the whole expression NULL, so those rows are
    // left out.
    _statement.bindString(1, "%," + CustomFieldTargetType.PARTY.getType() + ",%");
    // Room's check against running this blocking call inside a suspending transaction. It runs
    // before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Closing the cursor and releasing the pooled query happen in finally, so both occur even when
    // a row fails to convert.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list to the number of rows up front.
      final List<CustomFieldMetadata> _result = new ArrayList<CustomFieldMetadata>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_CustomFieldMetadata(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomFieldMetadata> getAllByProductTarget() {
    // The targets of a field are its groupId, the target types joined with commas.
    final String _sql = "select * from CustomFieldMetaData where ',' || groupId || ',' like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The same comma-wrapped match as the party query, with the product type in the pattern.
    _statement.bindString(1, "%," + CustomFieldTargetType.PRODUCT.getType() + ",%");
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CustomFieldMetadata> _result = new ArrayList<CustomFieldMetadata>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_CustomFieldMetadata(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomFieldMetadata> getAllByInvoiceTarget() {
    // A fixed filter with nothing to bind, so the query is acquired with zero argument slots.
    final String _sql = "select * from CustomFieldMetaData where isAtInvoiceLevel = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CustomFieldMetadata> _result = new ArrayList<CustomFieldMetadata>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_CustomFieldMetadata(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomFieldMetadata> getAllByQuotationTarget() {
    // Same shape as the invoice query: a fixed filter and zero argument slots.
    final String _sql = "select * from CustomFieldMetaData where isAtQuotationLevel = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CustomFieldMetadata> _result = new ArrayList<CustomFieldMetadata>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_CustomFieldMetadata(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomFieldMetadata> getAllByEntryTarget() {
    // The targets of a field are its groupId, the target types joined with commas.
    final String _sql = "select * from CustomFieldMetaData where ',' || groupId || ',' like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The entry type is wrapped in commas, so it matches only a whole element of groupId.
    _statement.bindString(1, "%," + CustomFieldTargetType.ENTRY.getType() + ",%");
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CustomFieldMetadata> _result = new ArrayList<CustomFieldMetadata>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_CustomFieldMetadata(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomFieldMetadata> getAll() {
    // No filter, so definitions of every target, system fields included, come back.
    final String _sql = "select * from customfieldmetadata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CustomFieldMetadata> _result = new ArrayList<CustomFieldMetadata>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_CustomFieldMetadata(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final CustomFieldMetadata value) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns. If it throws, endTransaction
    // in finally rolls the insert back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCustomFieldMetadata.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CustomFieldMetadata... reminders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per element, and all of them commit together or, on an exception,
      // none do. An empty array commits an empty transaction. The summed row count that
      // handleMultiple returns is dropped.
      __updateAdapterOfCustomFieldMetadata.handleMultiple(reminders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteCustomFieldMetadataById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The outer finally releases the shared statement after the transaction ends, whether it
    // committed or rolled back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomFieldMetadataById.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        // Number of rows removed. It is 0 when no row has this id together with targetEntity 1.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCustomFieldMetadataById.release(_stmt);
    }
  }

  @Override
  public void deleteAllSystemFields() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSystemFields.acquire();
    try {
      __db.beginTransaction();
      try {
        // The row count is discarded. A table with no matching rows still commits normally.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllSystemFields.release(_stmt);
    }
  }

  @Override
  public long insertValue(final CustomFieldValues value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row id of the inserted value, or -1 if the insert fails.
      final long _result = __insertionAdapterOfCustomFieldValues.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByParentId(final long entryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByParentId.acquire();
    _stmt.bindLong(1, entryId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllByParentId.release(_stmt);
    }
  }

  @Override
  public List<CustomFieldMetadata> getAllSystemFields() {
    // No isSystemField column: system fields are those not saved from the form (targetEntity != 1).
    final String _sql = "select * from customfieldmetadata where targetEntity != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty list when no definition has a target other than 1.
      final List<CustomFieldMetadata> _result = new ArrayList<CustomFieldMetadata>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_CustomFieldMetadata(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAllSystemFieldsCount() {
    // The table has no isSystemField column: the fields saved from the form carry targetEntity 1
    // (the ones a user may delete), the others are system fields.
    final String _sql = "select count(*) from customfieldmetadata where targetEntity != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // count(*) yields exactly one row even for an empty table. The 0 default only covers a
      // cursor that has no row at all.
      int _result = 0;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomFieldValues> getAllValueById(final long id) {
    // Values of one parent record, in the order the table returns them. An unknown parent id gives
    // an empty list.
    final String _sql = "SELECT * FROM CUSTOMFIELDVALUES where parentid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CustomFieldValues> _result = new ArrayList<CustomFieldValues>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_CustomFieldValues(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the current cursor row to a definition by column name. A column absent from the result
  // has index -1 and leaves that field at the entity's default, so a query selecting fewer columns
  // can still share this converter. NULL text columns become null strings.
  private CustomFieldMetadata __entityCursorConverter_CustomFieldMetadata(Cursor cursor) {
    final CustomFieldMetadata _entity = new CustomFieldMetadata();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getInt(_cursorIndexOfId));
    }
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(cursor, "key");
    if (_cursorIndexOfKey != -1) {
      _entity.setKey(cursor.isNull(_cursorIndexOfKey) ? null : cursor.getString(_cursorIndexOfKey));
    }
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    }
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    if (_cursorIndexOfDescription != -1) {
      _entity.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
    }
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    if (_cursorIndexOfType != -1) {
      _entity.setType(cursor.getInt(_cursorIndexOfType));
    }
    final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndex(cursor, "isMandatory");
    if (_cursorIndexOfIsMandatory != -1) {
      // Any nonzero stored value maps to true.
      _entity.setMandatory(cursor.getInt(_cursorIndexOfIsMandatory) != 0);
    }
    final int _cursorIndexOfAdddefault = CursorUtil.getColumnIndex(cursor, "adddefault");
    if (_cursorIndexOfAdddefault != -1) {
      _entity.setAdddefault(cursor.getInt(_cursorIndexOfAdddefault) != 0);
    }
    final int _cursorIndexOfTargetEntity = CursorUtil.getColumnIndex(cursor, "targetEntity");
    if (_cursorIndexOfTargetEntity != -1) {
      _entity.setTargetEntity(cursor.getInt(_cursorIndexOfTargetEntity));
    }
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(cursor, "groupId");
    if (_cursorIndexOfGroupId != -1) {
      _entity.setGroupId(cursor.isNull(_cursorIndexOfGroupId) ? null : cursor.getString(_cursorIndexOfGroupId));
    }
    final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndex(cursor, "businessType");
    if (_cursorIndexOfBusinessType != -1) {
      _entity.setBusinessType(cursor.getInt(_cursorIndexOfBusinessType));
    }
    return _entity;
  }

  // The same by-name mapping for value rows, with id and parentId read as long.
  private CustomFieldValues __entityCursorConverter_CustomFieldValues(Cursor cursor) {
    final CustomFieldValues _entity = new CustomFieldValues();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(cursor, "parentId");
    if (_cursorIndexOfParentId != -1) {
      _entity.setParentId(cursor.getLong(_cursorIndexOfParentId));
    }
    final int _cursorIndexOfTargetEntity = CursorUtil.getColumnIndex(cursor, "targetEntity");
    if (_cursorIndexOfTargetEntity != -1) {
      _entity.setTargetEntity(cursor.getInt(_cursorIndexOfTargetEntity));
    }
    final int _cursorIndexOfFieldkey = CursorUtil.getColumnIndex(cursor, "fieldkey");
    if (_cursorIndexOfFieldkey != -1) {
      _entity.setFieldkey(cursor.isNull(_cursorIndexOfFieldkey) ? null : cursor.getString(_cursorIndexOfFieldkey));
    }
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    if (_cursorIndexOfType != -1) {
      _entity.setType(cursor.getInt(_cursorIndexOfType));
    }
    final int _cursorIndexOfValue = CursorUtil.getColumnIndex(cursor, "value");
    if (_cursorIndexOfValue != -1) {
      _entity.setValue(cursor.isNull(_cursorIndexOfValue) ? null : cursor.getString(_cursorIndexOfValue));
    }
    return _entity;
  }

  // Neither entity needs a type converter, so Room gets an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
