/*
 * Keeps officer accounts in officer_table and answers the lookups built on them: sign-in by
 * username plus stored encrypted password, password change by id, reading an officer's
 * organization credit-logic value, and finding a username by role within an organization. Writes
 * go through an INSERT OR REPLACE adapter over seventeen columns and through a shared UPDATE
 * statement; both are created in the constructor and reused. Each read acquires a pooled query,
 * runs it through CoroutinesRoom, maps at most the first row and releases the query in a finally
 * block. The role list is stored as one text column, converted to and from List<Role> by one
 * Converters instance, and getCashier and getStore search that text with LIKE.
 */
package com.brivofen.evoucher.change.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brivofen.evoucher.change.data.local.Converters;
import com.brivofen.evoucher.change.data.local.entity.OfficerEntity;
import com.brivofen.evoucher.change.data.model.Role;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfficerDao_Impl implements OfficerDao {
  private final RoomDatabase __db;

  // One converter instance handles role_list both when binding on insert and when reading back, so
  // the text written is the text the reads parse.
  private final Converters __converters = new Converters();

  // Insert helper reused by every insertOrUpdate call; its statement text fixes the column order
  // that its bind method follows.
  private final EntityInsertionAdapter<OfficerEntity> __insertionAdapterOfOfficerEntity;

  // Shared UPDATE statement for changing a stored password. It is acquired and released around
  // each update call rather than rebuilt.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public OfficerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfficerEntity = new EntityInsertionAdapter<OfficerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The seventeen placeholders follow the listed column order, so bind must use the same
        // numbers and a new column has to be added in both places. With OR REPLACE, inserting an
        // officer whose id already exists replaces the whole row, so a field that is null in the
        // new entity becomes NULL even if the old row had a value.
        return "INSERT OR REPLACE INTO `officer_table` (`id`,`name`,`father_name`,`grand_father_name`,`username`,`encrypted_password`,`role_list`,`cash_difference_account_id`,`cash_on_hand_account_id`,`dml_flag`,`organization_id`,`organization_name`,`organization_type`,`organization_credit_logic`,`status`,`created_date`,`updated_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final OfficerEntity value) {
        // Each nullable getter is checked before binding because the typed bind calls need a
        // value; a null name, for example, stores SQL NULL in column 2.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getFatherName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFatherName());
        }
        if (value.getGrandFatherName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGrandFatherName());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUsername());
        }
        if (value.getEncryptedPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEncryptedPassword());
        }
        // The role list is converted to a single string before binding. That string is the text
        // getCashier and getStore later search, and a null result is stored as NULL.
        final String _tmp = __converters.fromRoleList(value.getRoleList());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getCashDifferenceAccountId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCashDifferenceAccountId());
        }
        if (value.getCashOnHandAccountId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCashOnHandAccountId());
        }
        // dml_flag, organization_credit_logic and status are written with bindLong but read back
        // with getShort, so values must stay within the short range to read back unchanged.
        if (value.getDmlFlag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDmlFlag());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOrganizationId());
        }
        if (value.getOrganizationName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrganizationName());
        }
        if (value.getOrganizationType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOrganizationType());
        }
        if (value.getOrganizationCreditLogic() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getOrganizationCreditLogic());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getStatus());
        }
        // Unlike the non-null fields, a null created or updated date is stored as NULL and read
        // back as null.
        if (value.getCreatedDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getUpdatedDate());
        }
      }
    };
    // Created once here, next to the insert adapter, and shared by every update call.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder takes the new password and the second the officer id, which is the
        // order update binds them in.
        final String _query = "UPDATE officer_table SET encrypted_password = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object get(final String username, final String encryptedPassword, final Continuation<? super OfficerEntity> $completion) {
    // Both values must equal the stored text exactly, so the caller must pass the same string that
    // is kept in encrypted_password, not a different form of the password.
    final String _sql = "SELECT * FROM officer_table WHERE username = ? AND encrypted_password = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as NULL, and NULL = NULL is not true in SQL, so a null username or
    // password matches no row and the result is null.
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
    // Cancelling the calling coroutine signals the running query to stop.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means this single read runs without a transaction on the query executor, and
    // the mapped officer, or null, resumes the caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OfficerEntity>() {
      @Override
      @Nullable
      public OfficerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once; if the table lacks any of these columns the
          // lookup throws rather than mapping the wrong fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "father_name");
          final int _cursorIndexOfGrandFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "grand_father_name");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfEncryptedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_password");
          final int _cursorIndexOfRoleList = CursorUtil.getColumnIndexOrThrow(_cursor, "role_list");
          final int _cursorIndexOfCashDifferenceAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_difference_account_id");
          final int _cursorIndexOfCashOnHandAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_on_hand_account_id");
          final int _cursorIndexOfDmlFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dml_flag");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
          final int _cursorIndexOfOrganizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_type");
          final int _cursorIndexOfOrganizationCreditLogic = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_credit_logic");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final OfficerEntity _result;
          // Only the first row is mapped, so other officers that share the same username and
          // password are ignored, and no matching row gives null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFatherName;
            if (_cursor.isNull(_cursorIndexOfFatherName)) {
              _tmpFatherName = null;
            } else {
              _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName);
            }
            final String _tmpGrandFatherName;
            if (_cursor.isNull(_cursorIndexOfGrandFatherName)) {
              _tmpGrandFatherName = null;
            } else {
              _tmpGrandFatherName = _cursor.getString(_cursorIndexOfGrandFatherName);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpEncryptedPassword;
            if (_cursor.isNull(_cursorIndexOfEncryptedPassword)) {
              _tmpEncryptedPassword = null;
            } else {
              _tmpEncryptedPassword = _cursor.getString(_cursorIndexOfEncryptedPassword);
            }
            final List<Role> _tmpRoleList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRoleList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRoleList);
            }
            // toRoleList is called even when the column is NULL, so the converter decides what
            // List<Role> an absent role list becomes.
            _tmpRoleList = __converters.toRoleList(_tmp);
            final Integer _tmpCashDifferenceAccountId;
            if (_cursor.isNull(_cursorIndexOfCashDifferenceAccountId)) {
              _tmpCashDifferenceAccountId = null;
            } else {
              _tmpCashDifferenceAccountId = _cursor.getInt(_cursorIndexOfCashDifferenceAccountId);
            }
            final Integer _tmpCashOnHandAccountId;
            if (_cursor.isNull(_cursorIndexOfCashOnHandAccountId)) {
              _tmpCashOnHandAccountId = null;
            } else {
              _tmpCashOnHandAccountId = _cursor.getInt(_cursorIndexOfCashOnHandAccountId);
            }
            final Short _tmpDmlFlag;
            if (_cursor.isNull(_cursorIndexOfDmlFlag)) {
              _tmpDmlFlag = null;
            } else {
              _tmpDmlFlag = _cursor.getShort(_cursorIndexOfDmlFlag);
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
            final String _tmpOrganizationType;
            if (_cursor.isNull(_cursorIndexOfOrganizationType)) {
              _tmpOrganizationType = null;
            } else {
              _tmpOrganizationType = _cursor.getString(_cursorIndexOfOrganizationType);
            }
            final Short _tmpOrganizationCreditLogic;
            if (_cursor.isNull(_cursorIndexOfOrganizationCreditLogic)) {
              _tmpOrganizationCreditLogic = null;
            } else {
              _tmpOrganizationCreditLogic = _cursor.getShort(_cursorIndexOfOrganizationCreditLogic);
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
            // Arguments follow the table's column order. Swapping two of the same type, such as
            // name and father name, would still compile, so keep them aligned with the entity
            // constructor.
            _result = new OfficerEntity(_tmpId,_tmpName,_tmpFatherName,_tmpGrandFatherName,_tmpUsername,_tmpEncryptedPassword,_tmpRoleList,_tmpCashDifferenceAccountId,_tmpCashOnHandAccountId,_tmpDmlFlag,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationType,_tmpOrganizationCreditLogic,_tmpStatus,_tmpCreatedDate,_tmpUpdatedDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs on success and on exception: the cursor is closed and the pooled query returned,
          // after which _statement must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final int id, final String encryptedPassword, final Continuation<? super Integer> $completion) {
    // Passing true runs the update as a write on the transaction executor, and the affected-row
    // count becomes the coroutine result.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Takes the shared compiled statement; it must be handed back through release in the outer
        // finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        if (encryptedPassword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, encryptedPassword);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          // The transaction begins only after binding and sits inside the release try, so the
          // statement is returned even when the update or the commit throws.
          __db.beginTransaction();
          try {
            // Gives the number of rows changed, which is 0 when no officer has that id, so a
            // caller can tell a missing officer from a changed one.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getLogic(final int officerId, final Continuation<? super Short> $completion) {
    // Only one column is selected, so the value below is read from cursor index 0.
    final String _sql = "SELECT organization_credit_logic FROM officer_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, officerId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Short>() {
      @Override
      @Nullable
      public Short call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Short _result;
          // A missing officer and a NULL credit-logic column both give null, so the caller cannot
          // tell these two cases apart from the result.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getShort(0);
            }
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
  public Object getCashier(final int organizationId, final String role, final Continuation<? super String> $completion) {
    // Joining '%' on both sides makes the role a substring pattern, so any officer whose stored
    // role text contains the role string anywhere matches; SQLite's LIKE also ignores ASCII letter
    // case. A null role makes the whole pattern NULL, so no row matches and null is returned.
    final String _sql = "SELECT username FROM officer_table WHERE role_list LIKE '%' || ? || '%' AND organization_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (role == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, role);
    }
    _argIndex = 2;
    // The organization id is the second placeholder and limits matches to one organization.
    _statement.bindLong(_argIndex, organizationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Only the first matching username is returned. The query has no ORDER BY, so with
          // several matches the one returned depends on the order SQLite yields the rows.
          if (_cursor.moveToFirst()) {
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
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getStore(final int organizationId, final String role, final Continuation<? super String> $completion) {
    // Same query and binding as getCashier; which officer is found depends only on the role string
    // the caller passes.
    final String _sql = "SELECT username FROM officer_table WHERE role_list LIKE '%' || ? || '%' AND organization_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (role == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, role);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, organizationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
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
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCashierInfo(final String username, final Continuation<? super OfficerEntity> $completion) {
    // Looks up by username alone, without the password check that get applies.
    final String _sql = "SELECT * FROM officer_table WHERE username = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null username binds NULL, and since = never matches NULL, the result is null.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OfficerEntity>() {
      @Override
      @Nullable
      public OfficerEntity call() throws Exception {
        // The mapping below is the same as in get, column for column, so any change to the officer
        // columns has to be made in both methods.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "father_name");
          final int _cursorIndexOfGrandFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "grand_father_name");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfEncryptedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_password");
          final int _cursorIndexOfRoleList = CursorUtil.getColumnIndexOrThrow(_cursor, "role_list");
          final int _cursorIndexOfCashDifferenceAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_difference_account_id");
          final int _cursorIndexOfCashOnHandAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_on_hand_account_id");
          final int _cursorIndexOfDmlFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dml_flag");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
          final int _cursorIndexOfOrganizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_type");
          final int _cursorIndexOfOrganizationCreditLogic = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_credit_logic");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final OfficerEntity _result;
          // Only the first row is used; if no officer has that username, the result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFatherName;
            if (_cursor.isNull(_cursorIndexOfFatherName)) {
              _tmpFatherName = null;
            } else {
              _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName);
            }
            final String _tmpGrandFatherName;
            if (_cursor.isNull(_cursorIndexOfGrandFatherName)) {
              _tmpGrandFatherName = null;
            } else {
              _tmpGrandFatherName = _cursor.getString(_cursorIndexOfGrandFatherName);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpEncryptedPassword;
            if (_cursor.isNull(_cursorIndexOfEncryptedPassword)) {
              _tmpEncryptedPassword = null;
            } else {
              _tmpEncryptedPassword = _cursor.getString(_cursorIndexOfEncryptedPassword);
            }
            final List<Role> _tmpRoleList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRoleList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRoleList);
            }
            // Uses the same converter read as get, so both lookups produce the same List<Role>
            // from the same stored text.
            _tmpRoleList = __converters.toRoleList(_tmp);
            final Integer _tmpCashDifferenceAccountId;
            if (_cursor.isNull(_cursorIndexOfCashDifferenceAccountId)) {
              _tmpCashDifferenceAccountId = null;
            } else {
              _tmpCashDifferenceAccountId = _cursor.getInt(_cursorIndexOfCashDifferenceAccountId);
            }
            final Integer _tmpCashOnHandAccountId;
            if (_cursor.isNull(_cursorIndexOfCashOnHandAccountId)) {
              _tmpCashOnHandAccountId = null;
            } else {
              _tmpCashOnHandAccountId = _cursor.getInt(_cursorIndexOfCashOnHandAccountId);
            }
            final Short _tmpDmlFlag;
            if (_cursor.isNull(_cursorIndexOfDmlFlag)) {
              _tmpDmlFlag = null;
            } else {
              _tmpDmlFlag = _cursor.getShort(_cursorIndexOfDmlFlag);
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
            final String _tmpOrganizationType;
            if (_cursor.isNull(_cursorIndexOfOrganizationType)) {
              _tmpOrganizationType = null;
            } else {
              _tmpOrganizationType = _cursor.getString(_cursorIndexOfOrganizationType);
            }
            final Short _tmpOrganizationCreditLogic;
            if (_cursor.isNull(_cursorIndexOfOrganizationCreditLogic)) {
              _tmpOrganizationCreditLogic = null;
            } else {
              _tmpOrganizationCreditLogic = _cursor.getShort(_cursorIndexOfOrganizationCreditLogic);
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
            _result = new OfficerEntity(_tmpId,_tmpName,_tmpFatherName,_tmpGrandFatherName,_tmpUsername,_tmpEncryptedPassword,_tmpRoleList,_tmpCashDifferenceAccountId,_tmpCashOnHandAccountId,_tmpDmlFlag,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationType,_tmpOrganizationCreditLogic,_tmpStatus,_tmpCreatedDate,_tmpUpdatedDate);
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
  public Object insertOrUpdate(final List<OfficerEntity> officers, final Continuation<? super Unit> $completion) {
    // Writes the whole list in one transaction on the transaction executor; the result is Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every officer in the list, so a partial list is never stored.
        __db.beginTransaction();
        try {
          // Each officer is bound through the bind method above and written with INSERT OR
          // REPLACE, so re-sending an officer overwrites the stored row.
          __insertionAdapterOfOfficerEntity.insert(officers);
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
    // No converters need to be supplied from outside; the Converters used by this class is created
    // by the class itself.
    return Collections.emptyList();
  }
}
