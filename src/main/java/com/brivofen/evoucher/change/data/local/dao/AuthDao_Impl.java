/*
 * Persists officer login records in auth_table and answers the lookups made on them, with each DAO
 * method suspending through Room. The constructor prepares two adapters over the same 17 columns:
 * an INSERT OR IGNORE adapter used by insertOrUpdate and an UPDATE OR ABORT adapter keyed on
 * user_id used by update. Each read binds its arguments to a pooled RoomSQLiteQuery, runs through
 * CoroutinesRoom.execute with a cancellation signal, maps the cursor and releases the statement in
 * finally. The yes/no checks wrap their condition in SELECT EXISTS so SQLite returns a single 0 or
 * 1, and two of them compare token_expire_date against the current time in milliseconds computed
 * inside SQLite.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brivofen.evoucher.change.data.local.Converters;
import com.brivofen.evoucher.change.data.local.entity.AuthEntity;
import com.brivofen.evoucher.change.data.model.access.AuthInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthDao_Impl implements AuthDao {
  // Database handle shared by both adapters and every query; writes take their transactions on it
  // and reads open their cursors through it.
  private final RoomDatabase __db;

  // Converts the string list stored in user_features both ways; the same instance serves both
  // binders and every read that maps that column.
  private final Converters __converters = new Converters();

  // Backs insertOrUpdate; its statement is bound once per entity in the array.
  private final EntityInsertionAdapter<AuthEntity> __insertionAdapterOfAuthEntity;

  // Backs update; its statement ends with a WHERE clause on user_id, so each handled entity
  // touches at most the rows carrying its id.
  private final EntityDeletionOrUpdateAdapter<AuthEntity> __updateAdapterOfAuthEntity;

  public AuthDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthEntity = new EntityInsertionAdapter<AuthEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips a row that clashes with an existing key or unique constraint, so
        // insertOrUpdate adds new records but leaves a stored record as it was; changing an
        // existing record needs update.
        return "INSERT OR IGNORE INTO `auth_table` (`user_id`,`username`,`user_status`,`access_token`,`token_expire_date`,`officer_id`,`organization_id`,`organization_name`,`org_type`,`officer_full_name`,`role_name`,`role_id`,`is_first_login`,`user_features`,`nfc_pin`,`encrypted_password`,`lock_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final AuthEntity value) {
        // userId and firstLogin come from primitive getters, so they are always bound and never
        // stored as NULL; every other property is checked for null first.
        stmt.bindLong(1, value.getUserId());
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStatus());
        }
        if (value.getToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToken());
        }
        if (value.getTokenExpiryTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTokenExpiryTime());
        }
        if (value.getOfficerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOfficerId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOrganizationId());
        }
        if (value.getOrganizationName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrganizationName());
        }
        if (value.getOrgType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOrgType());
        }
        if (value.getOfficerFullName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOfficerFullName());
        }
        if (value.getRoleName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRoleName());
        }
        if (value.getRoleId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getRoleId());
        }
        // true is stored as 1 and false as 0; isFirstLogin relies on this by testing
        // is_first_login = 1.
        final int _tmp = value.getFirstLogin() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        // The feature list is flattened to one string by the converter; a null result is stored as
        // NULL.
        final String _tmp_1 = __converters.listStringToString(value.getResources());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        if (value.getNfcKey() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNfcKey());
        }
        if (value.getEncryptedPassword() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEncryptedPassword());
        }
        if (value.getLockStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getLockStatus());
        }
      }
    };
    // Update adapter built over the same entity, binding all 17 columns plus the key for its WHERE
    // clause.
    this.__updateAdapterOfAuthEntity = new EntityDeletionOrUpdateAdapter<AuthEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception, which in
        // turn skips setTransactionSuccessful in update and rolls the transaction back. user_id
        // appears both in SET and in WHERE, so the key is written back with its own value.
        return "UPDATE OR ABORT `auth_table` SET `user_id` = ?,`username` = ?,`user_status` = ?,`access_token` = ?,`token_expire_date` = ?,`officer_id` = ?,`organization_id` = ?,`organization_name` = ?,`org_type` = ?,`officer_full_name` = ?,`role_name` = ?,`role_id` = ?,`is_first_login` = ?,`user_features` = ?,`nfc_pin` = ?,`encrypted_password` = ?,`lock_status` = ? WHERE `user_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final AuthEntity value) {
        // Placeholders 1 to 17 follow the same mapping as the insert binder; a new column must be
        // added to both binders and both SQL strings, or the numbering drifts.
        stmt.bindLong(1, value.getUserId());
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStatus());
        }
        if (value.getToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToken());
        }
        if (value.getTokenExpiryTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTokenExpiryTime());
        }
        if (value.getOfficerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOfficerId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOrganizationId());
        }
        if (value.getOrganizationName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrganizationName());
        }
        if (value.getOrgType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOrgType());
        }
        if (value.getOfficerFullName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOfficerFullName());
        }
        if (value.getRoleName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRoleName());
        }
        if (value.getRoleId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getRoleId());
        }
        final int _tmp = value.getFirstLogin() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final String _tmp_1 = __converters.listStringToString(value.getResources());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        if (value.getNfcKey() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNfcKey());
        }
        if (value.getEncryptedPassword() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEncryptedPassword());
        }
        if (value.getLockStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getLockStatus());
        }
        // Placeholder 18 feeds WHERE user_id from the same getter as placeholder 1; if no stored
        // row has this id, nothing changes and update reports 0.
        stmt.bindLong(18, value.getUserId());
      }
    };
  }

  @Override
  public Object insertOrUpdate(final AuthEntity[] auth, final Continuation<? super Unit> $completion) {
    // The true flag runs the block as a write transaction away from the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // All entities in the array are inserted inside one transaction, so a throw on any of them
        // rolls back the whole batch; an empty array commits a transaction that writes nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAuthEntity.insert(auth);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final AuthEntity auth, final Continuation<? super Integer> $completion) {
    // Runs as a write transaction and resumes the caller with the number of rows the update
    // changed.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows the UPDATE changed, so the result is 0 when no row
          // carries this user_id and otherwise the count of matching rows.
          int _total = 0;
          _total += __updateAdapterOfAuthEntity.handle(auth);
          final Integer _result = _total;
          // Marked successful only after handle returns; an exception skips this line and
          // endTransaction then rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final int officerId, final String encryptedPassword, final Continuation<? super AuthEntity> $completion) {
    // A row is found only when both the officer id and the stored encrypted string match exactly;
    // otherwise the method yields null.
    final String _sql = "SELECT * FROM auth_table WHERE officer_id = ? AND encrypted_password = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, officerId);
    _argIndex = 2;
    // A null encryptedPassword binds NULL, and "encrypted_password = NULL" is never true in SQL,
    // so such a call always yields null.
    if (encryptedPassword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, encryptedPassword);
    }
    // Lets Room cancel the running query when the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AuthEntity>() {
      @Override
      @Nullable
      public AuthEntity call() throws Exception {
        // Statement and cursor are both released in the finally block below, even if mapping
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping is independent of SELECT * ordering; a
          // missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
          final int _cursorIndexOfTokenExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "token_expire_date");
          final int _cursorIndexOfOfficerId = CursorUtil.getColumnIndexOrThrow(_cursor, "officer_id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
          final int _cursorIndexOfOrgType = CursorUtil.getColumnIndexOrThrow(_cursor, "org_type");
          final int _cursorIndexOfOfficerFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "officer_full_name");
          final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "role_name");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
          final int _cursorIndexOfFirstLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_login");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "user_features");
          final int _cursorIndexOfNfcKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nfc_pin");
          final int _cursorIndexOfEncryptedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_password");
          final int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lock_status");
          final AuthEntity _result;
          // Only the first matching row is mapped; with no match the result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpUserId;
            // user_id is read without a NULL check because the entity takes a primitive int here.
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final Long _tmpTokenExpiryTime;
            if (_cursor.isNull(_cursorIndexOfTokenExpiryTime)) {
              _tmpTokenExpiryTime = null;
            } else {
              _tmpTokenExpiryTime = _cursor.getLong(_cursorIndexOfTokenExpiryTime);
            }
            final Integer _tmpOfficerId;
            if (_cursor.isNull(_cursorIndexOfOfficerId)) {
              _tmpOfficerId = null;
            } else {
              _tmpOfficerId = _cursor.getInt(_cursorIndexOfOfficerId);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final String _tmpOrganizationName;
            if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
              _tmpOrganizationName = null;
            } else {
              _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
            }
            final String _tmpOrgType;
            if (_cursor.isNull(_cursorIndexOfOrgType)) {
              _tmpOrgType = null;
            } else {
              _tmpOrgType = _cursor.getString(_cursorIndexOfOrgType);
            }
            final String _tmpOfficerFullName;
            if (_cursor.isNull(_cursorIndexOfOfficerFullName)) {
              _tmpOfficerFullName = null;
            } else {
              _tmpOfficerFullName = _cursor.getString(_cursorIndexOfOfficerFullName);
            }
            final String _tmpRoleName;
            if (_cursor.isNull(_cursorIndexOfRoleName)) {
              _tmpRoleName = null;
            } else {
              _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
            }
            final Integer _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
            }
            final boolean _tmpFirstLogin;
            final int _tmp;
            // is_first_login is also read without a NULL check; any nonzero value gives true, so a
            // stored 1 reads as true and 0 as false.
            _tmp = _cursor.getInt(_cursorIndexOfFirstLogin);
            _tmpFirstLogin = _tmp != 0;
            final List<String> _tmpResources;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfResources)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfResources);
            }
            // The converter runs even for a NULL column, so the entity receives whatever it
            // returns for a null string.
            _tmpResources = __converters.stringToListString(_tmp_1);
            final String _tmpNfcKey;
            if (_cursor.isNull(_cursorIndexOfNfcKey)) {
              _tmpNfcKey = null;
            } else {
              _tmpNfcKey = _cursor.getString(_cursorIndexOfNfcKey);
            }
            final String _tmpEncryptedPassword;
            if (_cursor.isNull(_cursorIndexOfEncryptedPassword)) {
              _tmpEncryptedPassword = null;
            } else {
              _tmpEncryptedPassword = _cursor.getString(_cursorIndexOfEncryptedPassword);
            }
            final Integer _tmpLockStatus;
            if (_cursor.isNull(_cursorIndexOfLockStatus)) {
              _tmpLockStatus = null;
            } else {
              _tmpLockStatus = _cursor.getInt(_cursorIndexOfLockStatus);
            }
            // Arguments follow the entity constructor's order; several neighbours share a type
            // (String or Integer), so a swap would compile and silently misplace values.
            _result = new AuthEntity(_tmpUserId,_tmpUsername,_tmpStatus,_tmpToken,_tmpTokenExpiryTime,_tmpOfficerId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrgType,_tmpOfficerFullName,_tmpRoleName,_tmpRoleId,_tmpFirstLogin,_tmpResources,_tmpNfcKey,_tmpEncryptedPassword,_tmpLockStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final int officerId, final Continuation<? super AuthInfo> $completion) {
    // Only six columns are selected into AuthInfo; the reads below use fixed positions 0 to 5 that
    // follow this SELECT list.
    final String _sql = "SELECT username, organization_name, org_type, officer_full_name, role_name, encrypted_password FROM auth_table WHERE officer_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, officerId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AuthInfo>() {
      @Override
      @Nullable
      public AuthInfo call() throws Exception {
        // No column lookup by name is done here: the SELECT list itself fixes each position.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AuthInfo _result;
          // First matching row only; an officer id with no row yields null.
          if (_cursor.moveToFirst()) {
            final String _tmpUsername;
            // Position 0 is username, 1 organization_name, 2 org_type, 3 officer_full_name, 4
            // role_name and 5 encrypted_password; reordering the SELECT without these indexes
            // would put values into the wrong fields.
            if (_cursor.isNull(0)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(0);
            }
            final String _tmpOrganizationName;
            if (_cursor.isNull(1)) {
              _tmpOrganizationName = null;
            } else {
              _tmpOrganizationName = _cursor.getString(1);
            }
            final String _tmpOrgType;
            if (_cursor.isNull(2)) {
              _tmpOrgType = null;
            } else {
              _tmpOrgType = _cursor.getString(2);
            }
            final String _tmpOfficerFullName;
            if (_cursor.isNull(3)) {
              _tmpOfficerFullName = null;
            } else {
              _tmpOfficerFullName = _cursor.getString(3);
            }
            final String _tmpRoleName;
            if (_cursor.isNull(4)) {
              _tmpRoleName = null;
            } else {
              _tmpRoleName = _cursor.getString(4);
            }
            final String _tmpEncryptedPassword;
            if (_cursor.isNull(5)) {
              _tmpEncryptedPassword = null;
            } else {
              _tmpEncryptedPassword = _cursor.getString(5);
            }
            // Constructor arguments follow the same six-column order as the SELECT list.
            _result = new AuthInfo(_tmpUsername,_tmpOrganizationName,_tmpOrgType,_tmpOfficerFullName,_tmpRoleName,_tmpEncryptedPassword);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final String username, final String encryptedPassword, final Continuation<? super AuthEntity> $completion) {
    // Same lookup as the officer-id variant above, but keyed on username, returning the same full
    // entity mapping.
    final String _sql = "SELECT * FROM auth_table WHERE username = ? AND encrypted_password = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null username binds NULL and can never match, so the method then yields null.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    _argIndex = 2;
    if (encryptedPassword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, encryptedPassword);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AuthEntity>() {
      @Override
      @Nullable
      public AuthEntity call() throws Exception {
        // Runs the query on the database; the finally block below closes the cursor and returns
        // the statement to its pool.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, as in the officer-id lookup; both mappings must be edited
          // together when the table changes.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
          final int _cursorIndexOfTokenExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "token_expire_date");
          final int _cursorIndexOfOfficerId = CursorUtil.getColumnIndexOrThrow(_cursor, "officer_id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
          final int _cursorIndexOfOrgType = CursorUtil.getColumnIndexOrThrow(_cursor, "org_type");
          final int _cursorIndexOfOfficerFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "officer_full_name");
          final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "role_name");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
          final int _cursorIndexOfFirstLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_login");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "user_features");
          final int _cursorIndexOfNfcKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nfc_pin");
          final int _cursorIndexOfEncryptedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_password");
          final int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lock_status");
          final AuthEntity _result;
          // Only the first matching row is mapped; an empty result gives null.
          if (_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final Long _tmpTokenExpiryTime;
            if (_cursor.isNull(_cursorIndexOfTokenExpiryTime)) {
              _tmpTokenExpiryTime = null;
            } else {
              _tmpTokenExpiryTime = _cursor.getLong(_cursorIndexOfTokenExpiryTime);
            }
            final Integer _tmpOfficerId;
            if (_cursor.isNull(_cursorIndexOfOfficerId)) {
              _tmpOfficerId = null;
            } else {
              _tmpOfficerId = _cursor.getInt(_cursorIndexOfOfficerId);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final String _tmpOrganizationName;
            if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
              _tmpOrganizationName = null;
            } else {
              _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
            }
            final String _tmpOrgType;
            if (_cursor.isNull(_cursorIndexOfOrgType)) {
              _tmpOrgType = null;
            } else {
              _tmpOrgType = _cursor.getString(_cursorIndexOfOrgType);
            }
            final String _tmpOfficerFullName;
            if (_cursor.isNull(_cursorIndexOfOfficerFullName)) {
              _tmpOfficerFullName = null;
            } else {
              _tmpOfficerFullName = _cursor.getString(_cursorIndexOfOfficerFullName);
            }
            final String _tmpRoleName;
            if (_cursor.isNull(_cursorIndexOfRoleName)) {
              _tmpRoleName = null;
            } else {
              _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
            }
            final Integer _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
            }
            final boolean _tmpFirstLogin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFirstLogin);
            // Any nonzero stored value gives true.
            _tmpFirstLogin = _tmp != 0;
            final List<String> _tmpResources;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfResources)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfResources);
            }
            _tmpResources = __converters.stringToListString(_tmp_1);
            final String _tmpNfcKey;
            if (_cursor.isNull(_cursorIndexOfNfcKey)) {
              _tmpNfcKey = null;
            } else {
              _tmpNfcKey = _cursor.getString(_cursorIndexOfNfcKey);
            }
            final String _tmpEncryptedPassword;
            if (_cursor.isNull(_cursorIndexOfEncryptedPassword)) {
              _tmpEncryptedPassword = null;
            } else {
              _tmpEncryptedPassword = _cursor.getString(_cursorIndexOfEncryptedPassword);
            }
            final Integer _tmpLockStatus;
            if (_cursor.isNull(_cursorIndexOfLockStatus)) {
              _tmpLockStatus = null;
            } else {
              _tmpLockStatus = _cursor.getInt(_cursorIndexOfLockStatus);
            }
            // Same constructor order as the officer-id lookup.
            _result = new AuthEntity(_tmpUserId,_tmpUsername,_tmpStatus,_tmpToken,_tmpTokenExpiryTime,_tmpOfficerId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrgType,_tmpOfficerFullName,_tmpRoleName,_tmpRoleId,_tmpFirstLogin,_tmpResources,_tmpNfcKey,_tmpEncryptedPassword,_tmpLockStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<String>> $completion) {
    // Reads one column from every row, with no filter or ORDER BY, so the list order is whatever
    // SQLite returns.
    final String _sql = "SELECT username FROM auth_table";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @Nullable
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is pre-sized to the row count and filled one entry per row; an empty table
          // gives an empty list, never null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A NULL username becomes a null element rather than being dropped, so the list length
            // always equals the row count.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  @Override
  public Object isExist(final String username, final Continuation<? super Boolean> $completion) {
    // EXISTS stops at the first match and always returns exactly one row holding 0 or 1, so
    // duplicate usernames still give true.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM auth_table WHERE username = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // The else branch is a fallback; with EXISTS the cursor always has its one row.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            // 1 becomes true and 0 becomes false.
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getResources(final int officerId, final Continuation<? super List<String>> $completion) {
    // Reads only the feature string for the officer; if several rows share the officer id, the
    // first returned is used.
    final String _sql = "SELECT user_features FROM auth_table WHERE officer_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, officerId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @Nullable
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Stays null when the officer has no row, and the check below replaces that null.
          List<String> _result = null;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // A NULL column is still passed through the converter, so its result for a null string
            // decides what is returned.
            _result = __converters.stringToListString(_tmp);
          }
          // This method never returns null: an unknown officer, or a converter that returns null,
          // both produce a new empty ArrayList.
          if (_result == null) {
            _result = new ArrayList<String>();
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object isTokenExpired(final int officerId, final Continuation<? super Boolean> $completion) {
    // strftime('%s','now') gives the current Unix time in whole seconds and the multiplication
    // turns it into milliseconds, so token_expire_date is compared as milliseconds. For example, a
    // clock at 100 s gives a threshold of 100000. A NULL expiry makes the comparison NULL, so that
    // row does not count, and an unknown officer also gives false.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM auth_table WHERE officer_id = ? AND token_expire_date < strftime('%s', 'now') * 1000)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // officerId is a primitive and is bound directly, with no null branch.
    _statement.bindLong(_argIndex, officerId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // EXISTS always yields one row, so this branch is the normal path: 1 gives true and 0
          // gives false.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object isFirstLogin(final int userId, final Continuation<? super Boolean> $completion) {
    // Only a stored value of exactly 1 counts, which matches the 1 that the binders write for
    // true; an unknown userId gives false.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM auth_table WHERE user_id = ? AND is_first_login = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // userId is a primitive, bound directly with no null branch.
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // 1 from EXISTS gives true and 0 gives false.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object hasBasicOfflineSetting(final int officerId, final int organizationId, final Continuation<? super Boolean> $completion) {
    // A row qualifies when its organization_id equals the argument or equals 1, whatever
    // organizationId is passed. The expiry test is strictly greater than now in milliseconds, so a
    // token expiring exactly now passes neither this check nor isTokenExpired. For example, a
    // clock at 100 s gives 100000, and an expiry of 100000 makes both return false. Because now is
    // whole seconds times 1000, the threshold moves in steps of 1000 ms.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM auth_table WHERE officer_id = ? AND (organization_id = ? OR organization_id = 1) AND token_expire_date > strftime('%s','now') * 1000)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 takes officerId and placeholder 2 takes organizationId; the literal 1 in the
    // SQL has no placeholder.
    _statement.bindLong(_argIndex, officerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, organizationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // The single EXISTS value becomes the result: 1 gives true and 0 gives false.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list: this class names no converter classes for Room to supply and builds its
  // own Converters in the field above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
