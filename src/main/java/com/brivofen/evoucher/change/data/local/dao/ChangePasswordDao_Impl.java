/*
 * Stores and reads password change records in change_password_log_table through Room. Writes go
 * through a single insertion adapter that binds ten columns and replaces any row that conflicts on
 * a key, inside a transaction. Both reads filter by officer_id: each acquires a pooled query,
 * binds the id, runs as a cancellable coroutine call, and closes the cursor and releases the query
 * in finally. get maps the first matching row into a full entity, while getNewPassword reads only
 * the new_password column, and both yield null when no row matches.
 */
package com.brivofen.evoucher.change.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivofen.evoucher.change.data.local.entity.ChangePasswordEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChangePasswordDao_Impl implements ChangePasswordDao {
  private final RoomDatabase __db;

  // Its statement is INSERT OR REPLACE, so a new record that clashes on a key removes the stored
  // row before the new one is written.
  private final EntityInsertionAdapter<ChangePasswordEntity> __insertAdapterOfChangePasswordEntity;

  public ChangePasswordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChangePasswordEntity = new EntityInsertionAdapter<ChangePasswordEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `change_password_log_table` (`user_id`,`officer_id`,`uuid`,`username`,`old_password`,`new_password`,`updated_date`,`sync_status`,`sync_date`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChangePasswordEntity value) {
        // The user id, officer id and updated date come from primitive getters and are always
        // bound as integers; only the string and Long fields can become NULL.
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getOfficerId());
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        if (value.getOldPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOldPassword());
        }
        if (value.getNewPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNewPassword());
        }
        stmt.bindLong(7, value.getUpdatedDate());
        // The sync status is a primitive boolean here, so it is always bound as 1 or 0 and never
        // as NULL.
        final int _tmp;
        _tmp = value.getSyncStatus() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getSyncDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSyncDate());
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEnvProfile());
        }
      }
    };
  }

  @Override
  public Object insertOrUpdate(final ChangePasswordEntity change,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the written row; under REPLACE any conflicting old row is removed
          // first, so the id belongs to the new row.
          long _result = __insertAdapterOfChangePasswordEntity.insertAndReturnId(change);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object get(final int officerId,
      final Continuation<? super ChangePasswordEntity> continuation) {
    // IN (?) with one bound value acts as officer_id = ?. Several rows can match, and with no
    // ORDER BY the row that comes first is not fixed by the query.
    final String _sql = "SELECT * FROM change_password_log_table WHERE officer_id IN (?)";
    // The query object comes from a shared pool sized for one argument and must be released
    // exactly once after use, which the finally block in call does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, officerId);
    // The signal lets a cancelled calling coroutine cancel the running query; false marks this
    // read as not needing a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChangePasswordEntity>() {
      @Override
      public ChangePasswordEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before any row is read, and a missing
          // column throws, so the mapping does not depend on the order SELECT * returns.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfOfficerId = CursorUtil.getColumnIndexOrThrow(_cursor, "officer_id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfOldPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "old_password");
          final int _cursorIndexOfNewPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "new_password");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final ChangePasswordEntity _result;
          // Only the first row is read; when the cursor is empty, the result is null and the
          // suspending caller receives null.
          if(_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpOfficerId;
            _tmpOfficerId = _cursor.getInt(_cursorIndexOfOfficerId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpOldPassword;
            if (_cursor.isNull(_cursorIndexOfOldPassword)) {
              _tmpOldPassword = null;
            } else {
              _tmpOldPassword = _cursor.getString(_cursorIndexOfOldPassword);
            }
            final String _tmpNewPassword;
            if (_cursor.isNull(_cursorIndexOfNewPassword)) {
              _tmpNewPassword = null;
            } else {
              _tmpNewPassword = _cursor.getString(_cursorIndexOfNewPassword);
            }
            final long _tmpUpdatedDate;
            _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            // The stored integer is turned back into a boolean, with any nonzero value read as
            // true; for example, 1 gives true and 0 gives false.
            final boolean _tmpSyncStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = _tmp != 0;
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
            // The arguments are passed in the entity constructor's parameter order, which here
            // matches the column order of the table.
            _result = new ChangePasswordEntity(_tmpUserId,_tmpOfficerId,_tmpUuid,_tmpUserName,_tmpOldPassword,_tmpNewPassword,_tmpUpdatedDate,_tmpSyncStatus,_tmpSyncDate,_tmpEnvProfile);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getNewPassword(final int officerId,
      final Continuation<? super String> continuation) {
    // Only one column is selected, so index 0 is new_password. The method returns null both when
    // no row matches and when the stored value is NULL, so a caller cannot tell these cases apart.
    final String _sql = "SELECT new_password FROM change_password_log_table WHERE officer_id IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, officerId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if reading throws, so the pooled
          // query can be reused.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are listed because every column maps directly to an int, long, String or
  // boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
