/*
 * Reads and writes configuration property rows in property_config_table through a Room database,
 * exposing each operation as a suspending call run by CoroutinesRoom.execute. The constructor
 * builds four reusable helpers on one database: an INSERT OR REPLACE adapter behind
 * insertOrUpdate, an UPDATE OR ABORT adapter behind update, and two compiled DELETE statements
 * behind delete and deleteAll. The three read methods run SELECT * queries, resolve column
 * positions by name and build PropertyEntity objects with identical null handling, differing only
 * in filter and in whether one row or a list is returned. Every write runs inside a transaction
 * that commits only when its statement completes without throwing.
 */
package com.brivofen.evoucher.change.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brivofen.evoucher.change.data.local.entity.PropertyEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PropertyDao_Impl implements PropertyDao {
  // Database that every adapter, shared statement and query here runs against.
  private final RoomDatabase __db;

  // Backs insertOrUpdate; OR REPLACE means a row that clashes on a unique or primary key is
  // removed and the new row written, so re-inserting the same property updates it.
  private final EntityInsertionAdapter<PropertyEntity> __insertionAdapterOfPropertyEntity;

  // Backs update; matches the existing row by id and overwrites every column.
  private final EntityDeletionOrUpdateAdapter<PropertyEntity> __updateAdapterOfPropertyEntity;

  // Compiled DELETE by id, reused across delete calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Compiled DELETE of every row, reused across deleteAll calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PropertyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPropertyEntity = new EntityInsertionAdapter<PropertyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Bind indexes in bind follow this column order, from id at 1 to dml_flag at 11.
        return "INSERT OR REPLACE INTO `property_config_table` (`id`,`key`,`value`,`local`,`scope`,`is_configurable`,`organization_id`,`status`,`created_date`,`updated_date`,`dml_flag`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PropertyEntity value) {
        // id is a primitive and always bound; every other field is a wrapper that may be null and
        // is bound as SQL NULL when absent, which keeps null from being unboxed into bindString or
        // bindLong.
        stmt.bindLong(1, value.getId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getLocal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocal());
        }
        if (value.getScope() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScope());
        }
        // is_configurable is held as a nullable number rather than a boolean and stored as an
        // integer, so any value the entity carries, not just 0 or 1, reaches the column unchanged.
        if (value.isConfigurable() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.isConfigurable());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOrganizationId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getStatus());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(9);
        } else {
          // Both dates are stored as whole numbers bound with bindLong; this code gives them no
          // unit or format.
          stmt.bindLong(9, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getUpdatedDate());
        }
        if (value.getDmlFlag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDmlFlag());
        }
      }
    };
    this.__updateAdapterOfPropertyEntity = new EntityDeletionOrUpdateAdapter<PropertyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw and abort the statement; since update calls
        // setTransactionSuccessful only after handle returns, that failure also rolls back the
        // transaction.
        return "UPDATE OR ABORT `property_config_table` SET `id` = ?,`key` = ?,`value` = ?,`local` = ?,`scope` = ?,`is_configurable` = ?,`organization_id` = ?,`status` = ?,`created_date` = ?,`updated_date` = ?,`dml_flag` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PropertyEntity value) {
        // Parameters 1 to 11 fill the SET list in the same order as the insert adapter.
        stmt.bindLong(1, value.getId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getLocal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocal());
        }
        if (value.getScope() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScope());
        }
        if (value.isConfigurable() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.isConfigurable());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOrganizationId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getStatus());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getUpdatedDate());
        }
        if (value.getDmlFlag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDmlFlag());
        }
        // Parameter 12 feeds the WHERE clause; as parameter 1 also takes getId, the id column is
        // set to the value it already has and only the other columns change.
        stmt.bindLong(12, value.getId());
      }
    };
    // The id placeholder is bound inside delete before each run.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM property_config_table WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM property_config_table";
        return _query;
      }
    };
  }

  @Override
  public Object get(final int id, final Continuation<? super PropertyEntity> $completion) {
    final String _sql = "SELECT * FROM property_config_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is a primitive, so it is always bound and no NULL case exists, unlike the Integer lookups
    // in the penalty DAOs.
    _statement.bindLong(_argIndex, id);
    // Allows the query to be interrupted when the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PropertyEntity>() {
      @Override
      @Nullable
      public PropertyEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so each position is looked up by name;
          // getColumnIndexOrThrow throws when a column is missing rather than letting data be read
          // from the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfIsConfigurable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_configurable");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final int _cursorIndexOfDmlFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dml_flag");
          final PropertyEntity _result;
          // Only the first row is mapped; any others that share the id are skipped.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // Read without a null check because the entity field is a primitive int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpLocal;
            if (_cursor.isNull(_cursorIndexOfLocal)) {
              _tmpLocal = null;
            } else {
              _tmpLocal = _cursor.getString(_cursorIndexOfLocal);
            }
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfScope);
            }
            // isNull is tested before each getter because getInt, getShort and getLong cannot
            // report NULL, so a missing value stays null in the entity.
            final Integer _tmpIsConfigurable;
            if (_cursor.isNull(_cursorIndexOfIsConfigurable)) {
              _tmpIsConfigurable = null;
            } else {
              _tmpIsConfigurable = _cursor.getInt(_cursorIndexOfIsConfigurable);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            // status is read with getShort, so a stored value outside the short range would not
            // keep its full value.
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
            final Long _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final Long _tmpUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmpUpdatedDate = null;
            } else {
              _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            final Integer _tmpDmlFlag;
            if (_cursor.isNull(_cursorIndexOfDmlFlag)) {
              _tmpDmlFlag = null;
            } else {
              _tmpDmlFlag = _cursor.getInt(_cursorIndexOfDmlFlag);
            }
            // Constructor arguments follow the table's column order, the same order used by both
            // adapters.
            _result = new PropertyEntity(_tmpId,_tmpKey,_tmpValue,_tmpLocal,_tmpScope,_tmpIsConfigurable,_tmpOrganizationId,_tmpStatus,_tmpCreatedDate,_tmpUpdatedDate,_tmpDmlFlag);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cursor close and pooled-query release both happen in finally, even when a getter or
          // the constructor throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final int organizationId, final Continuation<? super List<PropertyEntity>> $completion) {
    final String _sql = "SELECT * FROM property_config_table WHERE organization_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Rows whose organization_id is NULL can never match this filter.
    _statement.bindLong(_argIndex, organizationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PropertyEntity>>() {
      @Override
      @Nullable
      public List<PropertyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfIsConfigurable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_configurable");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final int _cursorIndexOfDmlFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dml_flag");
          // Sized from the row count so the list does not grow while rows are added.
          final List<PropertyEntity> _result = new ArrayList<PropertyEntity>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext visits each row exactly once;
          // with no matches the loop never runs and an empty list is returned, never null.
          while (_cursor.moveToNext()) {
            final PropertyEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpLocal;
            if (_cursor.isNull(_cursorIndexOfLocal)) {
              _tmpLocal = null;
            } else {
              _tmpLocal = _cursor.getString(_cursorIndexOfLocal);
            }
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfScope);
            }
            final Integer _tmpIsConfigurable;
            if (_cursor.isNull(_cursorIndexOfIsConfigurable)) {
              _tmpIsConfigurable = null;
            } else {
              _tmpIsConfigurable = _cursor.getInt(_cursorIndexOfIsConfigurable);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
            final Long _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final Long _tmpUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmpUpdatedDate = null;
            } else {
              _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            final Integer _tmpDmlFlag;
            if (_cursor.isNull(_cursorIndexOfDmlFlag)) {
              _tmpDmlFlag = null;
            } else {
              _tmpDmlFlag = _cursor.getInt(_cursorIndexOfDmlFlag);
            }
            // Each row produces a new entity, mapped with the same null rules as get.
            _item = new PropertyEntity(_tmpId,_tmpKey,_tmpValue,_tmpLocal,_tmpScope,_tmpIsConfigurable,_tmpOrganizationId,_tmpStatus,_tmpCreatedDate,_tmpUpdatedDate,_tmpDmlFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Released in finally so the pooled query returns to the pool even if a row fails to
          // map.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<PropertyEntity>> $completion) {
    final String _sql = "SELECT * FROM property_config_table";
    // Acquired with 0 arguments because this query has no placeholders, so nothing is bound before
    // it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PropertyEntity>>() {
      @Override
      @Nullable
      public List<PropertyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfIsConfigurable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_configurable");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final int _cursorIndexOfDmlFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dml_flag");
          // Like the filtered getAll, it starts presized and stays empty rather than null when the
          // table has no rows.
          final List<PropertyEntity> _result = new ArrayList<PropertyEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PropertyEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpLocal;
            if (_cursor.isNull(_cursorIndexOfLocal)) {
              _tmpLocal = null;
            } else {
              _tmpLocal = _cursor.getString(_cursorIndexOfLocal);
            }
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfScope);
            }
            final Integer _tmpIsConfigurable;
            if (_cursor.isNull(_cursorIndexOfIsConfigurable)) {
              _tmpIsConfigurable = null;
            } else {
              _tmpIsConfigurable = _cursor.getInt(_cursorIndexOfIsConfigurable);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
            final Long _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final Long _tmpUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmpUpdatedDate = null;
            } else {
              _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            final Integer _tmpDmlFlag;
            if (_cursor.isNull(_cursorIndexOfDmlFlag)) {
              _tmpDmlFlag = null;
            } else {
              _tmpDmlFlag = _cursor.getInt(_cursorIndexOfDmlFlag);
            }
            _item = new PropertyEntity(_tmpId,_tmpKey,_tmpValue,_tmpLocal,_tmpScope,_tmpIsConfigurable,_tmpOrganizationId,_tmpStatus,_tmpCreatedDate,_tmpUpdatedDate,_tmpDmlFlag);
            _result.add(_item);
          }
          // The list holds every row in cursor order; the query has no ORDER BY, so that order is
          // not guaranteed.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final PropertyEntity property, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, but it is discarded here; when no row has
          // that id nothing is written and the call still completes normally.
          __updateAdapterOfPropertyEntity.handle(property);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final int id, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is acquired and bound before the transaction opens; the outer finally
        // returns it to the shared holder after the transaction has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // Commit happens only after executeUpdateDelete returns; if it throws, endTransaction
            // rolls the delete back.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement is returned whether the delete succeeds or fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final List<PropertyEntity> propertyList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction around the batch means all rows are stored or, if any insert throws,
        // none are; an empty list commits without changes.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPropertyEntity.insert(propertyList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
