/*
 * Stores and reads role resource rows in role_resources_table through Room, with each operation
 * returned as a suspending call that resumes through a Continuation. All writes use objects built
 * once in the constructor: an INSERT OR REPLACE adapter, an UPDATE OR ABORT adapter matched on id,
 * and two reusable DELETE statements. Each write runs in its own database transaction. Each read
 * acquires a pooled RoomSQLiteQuery and runs it on Room's executor through CoroutinesRoom with a
 * cancellation signal. It maps columns by name into new entities, then closes the cursor and
 * releases the query in a finally block. Nullable fields map to SQL NULL in both directions, the
 * resources list passes through Converters as a string, and syncStatus is stored as 1, 0 or NULL.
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
import com.brivofen.evoucher.change.data.local.Converters;
import com.brivofen.evoucher.change.data.local.entity.RoleResourceEntity;
import com.brivofen.evoucher.change.data.model.Resource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements RoleResourceDao against one RoomDatabase. Every field is final and set when the
 * object is built, and the compiled statements and adapters are reused by every later call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoleResourceDao_Impl implements RoleResourceDao {
  // Database that every query, statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // Converter created here rather than supplied by the database. It turns the resources list into
  // the text stored in the resources column and back again.
  private final Converters __converters = new Converters();

  // Writer used by insertOrUpdate. Under the REPLACE conflict rule, a row that clashes on a unique
  // or key constraint is deleted and the new row is inserted in its place.
  private final EntityInsertionAdapter<RoleResourceEntity> __insertionAdapterOfRoleResourceEntity;

  // Writer used by update. It matches the row by id, and a constraint conflict aborts the
  // statement, undoing that statement's changes.
  private final EntityDeletionOrUpdateAdapter<RoleResourceEntity> __updateAdapterOfRoleResourceEntity;

  // Reusable compiled DELETE by id. A caller must acquire it before binding and release it
  // afterwards, so the next call can reuse the same statement.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable compiled statement that removes every row. It follows the same acquire and release
  // rule as the delete-by-id statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the adapters and shared statements; no SQL runs here. Each one gets its query
  // text from its createQuery override.
  public RoleResourceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoleResourceEntity = new EntityInsertionAdapter<RoleResourceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The eleven columns appear in the same order as bind indexes 1 to 11 below. Adding or
        // removing a column means changing the column list, the placeholder count and the binds
        // together.
        return "INSERT OR REPLACE INTO `role_resources_table` (`id`,`created_date`,`dml_flag`,`resources`,`role_id`,`role_name`,`status`,`updated_date`,`sync_status`,`sync_date`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final RoleResourceEntity value) {
        // id is a primitive and is always bound as a number. Every other field below is nullable
        // and binds SQL NULL when it is null.
        stmt.bindLong(1, value.getId());
        if (value.getCreatedDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCreatedDate());
        }
        if (value.getDmlFlag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDmlFlag());
        }
        // The resources list is turned into a string by Converters.fromResource. If that returns
        // null, the column stores NULL instead of text.
        final String _tmp = __converters.fromResource(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getRoleId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRoleId());
        }
        if (value.getRoleName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoleName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStatus());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getUpdatedDate());
        }
        // A Boolean has no direct SQLite type, so syncStatus is stored as 1 for true and 0 for
        // false, and stays NULL when unset. The readers below decode it the same way.
        final Integer _tmp_1;
        if (value.getSyncStatus() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSyncDate());
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEnvProfile());
        }
      }
    };
    this.__updateAdapterOfRoleResourceEntity = new EntityDeletionOrUpdateAdapter<RoleResourceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The new values fill placeholders 1 to 11, and placeholder 12 in the WHERE clause takes
        // the id again. Both come from the same getId, so this adapter never changes a row's id;
        // it only rewrites the other columns of the row with that id.
        return "UPDATE OR ABORT `role_resources_table` SET `id` = ?,`created_date` = ?,`dml_flag` = ?,`resources` = ?,`role_id` = ?,`role_name` = ?,`status` = ?,`updated_date` = ?,`sync_status` = ?,`sync_date` = ?,`env_profile` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final RoleResourceEntity value) {
        // Binds indexes 1 to 11 exactly as the insert adapter does, so both writers store every
        // field identically.
        stmt.bindLong(1, value.getId());
        if (value.getCreatedDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCreatedDate());
        }
        if (value.getDmlFlag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDmlFlag());
        }
        final String _tmp = __converters.fromResource(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getRoleId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRoleId());
        }
        if (value.getRoleName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoleName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStatus());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getUpdatedDate());
        }
        final Integer _tmp_1;
        if (value.getSyncStatus() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSyncDate());
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEnvProfile());
        }
        // Fills the WHERE id placeholder. If no row has this id, the UPDATE changes nothing and
        // does not fail.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes at most the rows whose id equals the single bound value.
        final String _query = "DELETE FROM role_resources_table WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM role_resources_table";
        return _query;
      }
    };
  }

  // Reads one row by id and resumes with the mapped entity, or with null when no row has that id.
  @Override
  public Object get(final int id, final Continuation<? super RoleResourceEntity> $completion) {
    final String _sql = "SELECT * FROM role_resources_table WHERE id = ?";
    // Takes a pooled query with one bind slot. It has to be released after the cursor is read,
    // which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets cancelling the coroutine also cancel the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoleResourceEntity>() {
      @Override
      @Nullable
      public RoleResourceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column is found by name, and a missing column throws here. The mapping therefore
          // does not depend on the column order that SELECT * returns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfDmlFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dml_flag");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
          final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "role_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final RoleResourceEntity _result;
          // Only the first row is mapped. When the cursor is empty the result is null rather than
          // an exception.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // id is read into a primitive int with no null check, unlike every other column.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final Integer _tmpDmlFlag;
            if (_cursor.isNull(_cursorIndexOfDmlFlag)) {
              _tmpDmlFlag = null;
            } else {
              _tmpDmlFlag = _cursor.getInt(_cursorIndexOfDmlFlag);
            }
            final List<Resource> _tmpResources;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfResources)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfResources);
            }
            // The text, or null, goes to toResourceList, and the value it returns for null is what
            // the entity receives.
            _tmpResources = __converters.toResourceList(_tmp);
            final Integer _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
            }
            final String _tmpRoleName;
            if (_cursor.isNull(_cursorIndexOfRoleName)) {
              _tmpRoleName = null;
            } else {
              _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
            }
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              // status is read as a short to match the entity's Short field.
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
            final Long _tmpUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmpUpdatedDate = null;
            } else {
              _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            final Boolean _tmpSyncStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfSyncStatus);
            }
            // Decodes syncStatus: NULL stays null, 0 becomes false, and any other integer becomes
            // true. For example, a stored 1 or 2 both read back as true.
            _tmpSyncStatus = _tmp_1 == null ? null : _tmp_1 != 0;
            final Long _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
            }
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            // Arguments are passed by position in the same order as the column list, so the
            // entity's constructor and this call must change together.
            _result = new RoleResourceEntity(_tmpId,_tmpCreatedDate,_tmpDmlFlag,_tmpResources,_tmpRoleId,_tmpRoleName,_tmpStatus,_tmpUpdatedDate,_tmpSyncStatus,_tmpSyncDate,_tmpEnvProfile);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when mapping throws, so
          // neither leaks.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every row whose role_id equals roleId, in the order SQLite yields them since there is
  // no ORDER BY. The list is empty rather than null when nothing matches.
  @Override
  public Object getAll(final int roleId, final Continuation<? super List<RoleResourceEntity>> $completion) {
    final String _sql = "SELECT * FROM role_resources_table WHERE role_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // roleId is a primitive int, so this query can never bind NULL here.
    _statement.bindLong(_argIndex, roleId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RoleResourceEntity>>() {
      @Override
      @Nullable
      public List<RoleResourceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfDmlFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dml_flag");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
          final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "role_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          // The list is sized from the cursor's row count, so it does not need to grow while rows
          // are added.
          final List<RoleResourceEntity> _result = new ArrayList<RoleResourceEntity>(_cursor.getCount());
          // Each row is mapped exactly as in get and appended in cursor order.
          while (_cursor.moveToNext()) {
            final RoleResourceEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final Integer _tmpDmlFlag;
            if (_cursor.isNull(_cursorIndexOfDmlFlag)) {
              _tmpDmlFlag = null;
            } else {
              _tmpDmlFlag = _cursor.getInt(_cursorIndexOfDmlFlag);
            }
            final List<Resource> _tmpResources;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfResources)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfResources);
            }
            _tmpResources = __converters.toResourceList(_tmp);
            final Integer _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
            }
            final String _tmpRoleName;
            if (_cursor.isNull(_cursorIndexOfRoleName)) {
              _tmpRoleName = null;
            } else {
              _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
            }
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
            final Long _tmpUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmpUpdatedDate = null;
            } else {
              _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            final Boolean _tmpSyncStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfSyncStatus);
            }
            _tmpSyncStatus = _tmp_1 == null ? null : _tmp_1 != 0;
            final Long _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
            }
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            _item = new RoleResourceEntity(_tmpId,_tmpCreatedDate,_tmpDmlFlag,_tmpResources,_tmpRoleId,_tmpRoleName,_tmpStatus,_tmpUpdatedDate,_tmpSyncStatus,_tmpSyncDate,_tmpEnvProfile);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every row in the table with no filter, so the pooled query is acquired with zero bind
  // slots.
  @Override
  public Object getAll(final Continuation<? super List<RoleResourceEntity>> $completion) {
    final String _sql = "SELECT * FROM role_resources_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RoleResourceEntity>>() {
      @Override
      @Nullable
      public List<RoleResourceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfDmlFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dml_flag");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
          final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "role_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          // Presized from the row count. An empty table gives an empty list, never null.
          final List<RoleResourceEntity> _result = new ArrayList<RoleResourceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RoleResourceEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final Integer _tmpDmlFlag;
            if (_cursor.isNull(_cursorIndexOfDmlFlag)) {
              _tmpDmlFlag = null;
            } else {
              _tmpDmlFlag = _cursor.getInt(_cursorIndexOfDmlFlag);
            }
            final List<Resource> _tmpResources;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfResources)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfResources);
            }
            _tmpResources = __converters.toResourceList(_tmp);
            final Integer _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
            }
            final String _tmpRoleName;
            if (_cursor.isNull(_cursorIndexOfRoleName)) {
              _tmpRoleName = null;
            } else {
              _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
            }
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
            final Long _tmpUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmpUpdatedDate = null;
            } else {
              _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            final Boolean _tmpSyncStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfSyncStatus);
            }
            _tmpSyncStatus = _tmp_1 == null ? null : _tmp_1 != 0;
            final Long _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
            }
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            _item = new RoleResourceEntity(_tmpId,_tmpCreatedDate,_tmpDmlFlag,_tmpResources,_tmpRoleId,_tmpRoleName,_tmpStatus,_tmpUpdatedDate,_tmpSyncStatus,_tmpSyncDate,_tmpEnvProfile);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Applies the update adapter to one entity inside a transaction and resumes with Unit.
  @Override
  public Object update(final RoleResourceEntity roleResource, final Continuation<? super Unit> $completion) {
    // Passing true makes Room run this block on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRoleResourceEntity.handle(roleResource);
          // This is reached only if handle returns normally. If handle throws, endTransaction runs
          // without this mark and the change is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row with the given id and resumes with the number of rows removed, which is 0 when
  // no row had that id.
  @Override
  public Object delete(final int id, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is bound before the transaction starts. The outer finally releases it
        // whether or not the delete succeeds, so it can be reused.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the count of affected rows. For example, if one row
            // matches, the caller gets 1.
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

  // Empties the table and resumes with how many rows were removed. For example, a table holding 12
  // rows yields 12, and an empty table yields 0.
  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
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
          // The shared statement is handed back even if the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the whole list in one transaction, so either every entity is stored or, if any insert
  // throws, none are. Each entity is written with the REPLACE rule, which overwrites a conflicting
  // existing row. An empty list commits with nothing written.
  @Override
  public Object insertOrUpdate(final List<RoleResourceEntity> roleResources, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoleResourceEntity.insert(roleResources);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Lists no converter classes for the database builder to provide, because this class creates its
  // own Converters instance.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
