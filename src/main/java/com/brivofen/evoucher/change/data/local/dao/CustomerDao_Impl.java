/*
 * Stores customer rows in the SQLite table customer_table and reads them back, implementing
 * CustomerDao on top of Room. Writes take one of three paths, each inside a transaction run by
 * CoroutinesRoom.execute: an INSERT OR IGNORE adapter, a shared prepared UPDATE keyed by uuid, and
 * an UPDATE whose IN list is built on each call. Reads either map every column into
 * CustomerEntity, or map seven columns into the lighter CustomerInfo. The two Flow methods run
 * their query again whenever customer_table is invalidated. Gender passes through one shared
 * Converters instance, and booleans are stored as 1 or 0.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brivofen.evoucher.change.data.local.Converters;
import com.brivofen.evoucher.change.data.local.entity.CustomerEntity;
import com.brivofen.evoucher.change.data.model.access.CustomerInfo;
import com.brivofen.evoucher.change.domain.enums.Gender;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Every suspend method hands a Callable to CoroutinesRoom.execute, which completes the
 * Continuation with the Callable's result. The Flow methods instead return a Flow that calls its
 * Callable again after each change to customer_table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerDao_Impl implements CustomerDao {
  // Database handle supplied by the caller; used to open and close transactions, compile
  // statements and run every query in this class.
  private final RoomDatabase __db;

  // One Converters instance serves both directions: fromGender when binding and toGender when
  // reading. Both the CustomerEntity and CustomerInfo mappings depend on it.
  private final Converters __converters = new Converters();

  // Builds and binds the INSERT OR IGNORE statement. Because of OR IGNORE, a row that hits a
  // constraint conflict is skipped without an error, and the row already stored stays as it was.
  private final EntityInsertionAdapter<CustomerEntity> __insertionAdapterOfCustomerEntity;

  // Reusable UPDATE behind update(). Every acquire must be matched by a release so that the
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Only builds the two statement holders. No SQL runs until a method is called.
  public CustomerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerEntity = new EntityInsertionAdapter<CustomerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The order of this column list fixes placeholder positions 1 to 19, and bind() below must
        // follow the same order. Adding a column means changing the list, the placeholder count
        // and bind together.
        return "INSERT OR IGNORE INTO `customer_table` (`uuid`,`officer_id`,`full_name`,`profile_image`,`gender`,`date_of_birth`,`enrollment_date`,`organization_id`,`language_code`,`phone_number`,`kebele`,`kebele_id`,`gote`,`status`,`sync_date`,`sync_status`,`update_date`,`update_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the 19 placeholders. Each nullable field binds SQL NULL when it is
      // null, and bindString or bindLong otherwise.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CustomerEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        // officerId is a primitive, so position 2 is never bound as NULL.
        stmt.bindLong(2, value.getOfficerId());
        if (value.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullName());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfileImage());
        }
        if (value.getGender() == null) {
          stmt.bindNull(5);
        } else {
          // Gender is stored as the text that fromGender returns, and toGender must be able to
          // read that text back when rows are loaded.
          stmt.bindString(5, __converters.fromGender(value.getGender()));
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDateOfBirth());
        }
        if (value.getEnrollmentDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEnrollmentDate());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOrganizationId());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLanguageCode());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneNumber());
        }
        if (value.getKebele() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getKebele());
        }
        if (value.getKebeleId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getKebeleId());
        }
        if (value.getGote() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGote());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getStatus());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getSyncDate());
        }
        // A nullable Boolean becomes a nullable Integer first: null binds NULL, true binds 1 and
        // false binds 0. For example, syncStatus false stores 0 in sync_status at position 16.
        final Integer _tmp_1;
        if (value.getSyncStatus() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getUpdateDate());
        }
        // Same encoding for updateStatus at position 18, so update_status holds 1, 0 or NULL.
        final Integer _tmp_2;
        if (value.getUpdateStatus() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getUpdateStatus() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_2);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEnvProfile());
        }
      }
    };
    // Shared UPDATE that sets seven columns for the row whose uuid matches. Rows with no match are
    // left alone.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is full_name, gender, phone_number, profile_image, kebele_id,
        // sync_status, update_status, uuid. This is not the order of update()'s parameters, so the
        // binding indexes there follow this string.
        final String _query = "UPDATE customer_table SET full_name = ?, gender = ?, phone_number = ?, profile_image = ?, kebele_id = ?, sync_status = ?, update_status = ? WHERE uuid = ?";
        return _query;
      }
    };
  }

  // Inserts the whole array inside one transaction, so an exception thrown part-way rolls back the
  // rows already inserted in this call. Rows that conflict are skipped by OR IGNORE, which leaves
  // existing rows unchanged.
  @Override
  public Object insertOrUpdate(final CustomerEntity[] customer, final Continuation<? super Unit> $completion) {
    // The true argument asks CoroutinesRoom to run the Callable in a transaction context, off the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // endTransaction in finally commits only if setTransactionSuccessful was reached.
        // Otherwise it rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCustomerEntity.insert(customer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one row and returns its row id. When OR IGNORE skips the row, Android's insert reports
  // -1 instead of a new id.
  @Override
  public Object insert(final CustomerEntity customer, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCustomerEntity.insertAndReturnId(customer);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets sync_status on every row whose uuid is in the list and returns how many rows changed. An
  // empty list gives "IN ()", which SQLite accepts and which matches nothing, so the result is 0.
  @Override
  public Object updateAll(final List<String> uuid, final boolean syncStatus, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The SQL is built on each call because the number of placeholders follows the list size.
        // For example, three uuids give "... WHERE uuid IN (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE customer_table SET sync_status = ? WHERE uuid IN (");
        final int _inputSize = uuid.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on each call rather than shared, since the SQL text differs with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // syncStatus takes position 1 as 1 or 0, so the uuids start at position 2. With three
        // uuids they fill positions 2, 3 and 4.
        final int _tmp1 = syncStatus ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp1);
        _argIndex = 2;
        for (String _item : uuid) {
          // A null element binds NULL. "uuid IN (NULL)" is never true in SQL, so that element
          // matches no row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows the UPDATE changed. Rows whose
          // sync_status already held the value still count.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads full entities for one officer whose sync_status and update_status both equal the given
  // flags and whose env_profile matches. Flags compare as 1 or 0, so rows where either column is
  // NULL are never returned.
  @Override
  public Object getAll(final int officerId, final boolean updateStatus, final boolean syncStatus, final String envProfile, final Continuation<? super List<CustomerEntity>> $completion) {
    final String _sql = "SELECT * FROM customer_table WHERE officer_id = ? AND (sync_status = ? AND update_status = ?) AND env_profile = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, officerId);
    // Position 2 is syncStatus and position 3 is updateStatus, following the SQL text. The method
    // parameters list them the other way round.
    _argIndex = 2;
    final int _tmp2 = syncStatus ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp2);
    _argIndex = 3;
    final int _tmp3 = updateStatus ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp3);
    _argIndex = 4;
    // A null envProfile binds NULL. "env_profile = NULL" is never true, so the result is then an
    // empty list.
    if (envProfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, envProfile);
    }
    // The signal lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query runs without a transaction. Reads only need a connection.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CustomerEntity>>() {
      @Override
      @Nullable
      public List<CustomerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because the query uses SELECT *. getColumnIndexOrThrow
          // throws if the table lacks a column, for example after a schema change that drops one.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfOfficerId = CursorUtil.getColumnIndexOrThrow(_cursor, "officer_id");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOfEnrollmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollment_date");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "language_code");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfKebele = CursorUtil.getColumnIndexOrThrow(_cursor, "kebele");
          final int _cursorIndexOfKebeleId = CursorUtil.getColumnIndexOrThrow(_cursor, "kebele_id");
          final int _cursorIndexOfGote = CursorUtil.getColumnIndexOrThrow(_cursor, "gote");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "update_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          // getCount gives the list its initial capacity. An empty result returns an empty list,
          // never null.
          final List<CustomerEntity> _result = new ArrayList<CustomerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpOfficerId;
            // officer_id is read with getInt and no NULL check, which matches the primitive bound
            // on insert.
            _tmpOfficerId = _cursor.getInt(_cursorIndexOfOfficerId);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpProfileImage;
            if (_cursor.isNull(_cursorIndexOfProfileImage)) {
              _tmpProfileImage = null;
            } else {
              _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
            }
            final Gender _tmpGender;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGender);
            }
            // toGender receives the raw text, null included, so how a missing gender is handled is
            // decided in Converters.
            _tmpGender = __converters.toGender(_tmp);
            final Long _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getLong(_cursorIndexOfDateOfBirth);
            }
            final Long _tmpEnrollmentDate;
            if (_cursor.isNull(_cursorIndexOfEnrollmentDate)) {
              _tmpEnrollmentDate = null;
            } else {
              _tmpEnrollmentDate = _cursor.getLong(_cursorIndexOfEnrollmentDate);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final String _tmpLanguageCode;
            if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpKebele;
            if (_cursor.isNull(_cursorIndexOfKebele)) {
              _tmpKebele = null;
            } else {
              _tmpKebele = _cursor.getString(_cursorIndexOfKebele);
            }
            final String _tmpKebeleId;
            if (_cursor.isNull(_cursorIndexOfKebeleId)) {
              _tmpKebeleId = null;
            } else {
              _tmpKebeleId = _cursor.getString(_cursorIndexOfKebeleId);
            }
            final String _tmpGote;
            if (_cursor.isNull(_cursorIndexOfGote)) {
              _tmpGote = null;
            } else {
              _tmpGote = _cursor.getString(_cursorIndexOfGote);
            }
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              // status is read as a Short. Values outside the short range would not round-trip
              // through the entity.
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
            final Long _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
            }
            final Boolean _tmpSyncStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfSyncStatus);
            }
            // Any nonzero integer reads as true and 0 reads as false. For example, a stored 2
            // becomes true, and NULL stays null.
            _tmpSyncStatus = _tmp_1 == null ? null : _tmp_1 != 0;
            final Long _tmpUpdateDate;
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _tmpUpdateDate = null;
            } else {
              _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
            }
            final Boolean _tmpUpdateStatus;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdateStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfUpdateStatus);
            }
            _tmpUpdateStatus = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            // Constructor arguments follow the same 19-field order as the INSERT column list.
            _item = new CustomerEntity(_tmpUuid,_tmpOfficerId,_tmpFullName,_tmpProfileImage,_tmpGender,_tmpDateOfBirth,_tmpEnrollmentDate,_tmpOrganizationId,_tmpLanguageCode,_tmpPhoneNumber,_tmpKebele,_tmpKebeleId,_tmpGote,_tmpStatus,_tmpSyncDate,_tmpSyncStatus,_tmpUpdateDate,_tmpUpdateStatus,_tmpEnvProfile);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every exit, including
          // exceptions. This is safe because the statement serves this one call only.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads every row with no filter, using the same mapping as the filtered getAll. An empty table
  // gives an empty list.
  @Override
  public Object getAll(final Continuation<? super List<CustomerEntity>> $completion) {
    final String _sql = "SELECT * FROM customer_table";
    // Zero bind arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CustomerEntity>>() {
      @Override
      @Nullable
      public List<CustomerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfOfficerId = CursorUtil.getColumnIndexOrThrow(_cursor, "officer_id");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOfEnrollmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollment_date");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "language_code");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfKebele = CursorUtil.getColumnIndexOrThrow(_cursor, "kebele");
          final int _cursorIndexOfKebeleId = CursorUtil.getColumnIndexOrThrow(_cursor, "kebele_id");
          final int _cursorIndexOfGote = CursorUtil.getColumnIndexOrThrow(_cursor, "gote");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "update_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          // The row mapping below repeats the filtered getAll field by field. A change to the
          // entity's columns must be made in both places.
          final List<CustomerEntity> _result = new ArrayList<CustomerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpOfficerId;
            _tmpOfficerId = _cursor.getInt(_cursorIndexOfOfficerId);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpProfileImage;
            if (_cursor.isNull(_cursorIndexOfProfileImage)) {
              _tmpProfileImage = null;
            } else {
              _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
            }
            final Gender _tmpGender;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGender);
            }
            _tmpGender = __converters.toGender(_tmp);
            final Long _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getLong(_cursorIndexOfDateOfBirth);
            }
            final Long _tmpEnrollmentDate;
            if (_cursor.isNull(_cursorIndexOfEnrollmentDate)) {
              _tmpEnrollmentDate = null;
            } else {
              _tmpEnrollmentDate = _cursor.getLong(_cursorIndexOfEnrollmentDate);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final String _tmpLanguageCode;
            if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpKebele;
            if (_cursor.isNull(_cursorIndexOfKebele)) {
              _tmpKebele = null;
            } else {
              _tmpKebele = _cursor.getString(_cursorIndexOfKebele);
            }
            final String _tmpKebeleId;
            if (_cursor.isNull(_cursorIndexOfKebeleId)) {
              _tmpKebeleId = null;
            } else {
              _tmpKebeleId = _cursor.getString(_cursorIndexOfKebeleId);
            }
            final String _tmpGote;
            if (_cursor.isNull(_cursorIndexOfGote)) {
              _tmpGote = null;
            } else {
              _tmpGote = _cursor.getString(_cursorIndexOfGote);
            }
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
            final Long _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
            }
            final Boolean _tmpSyncStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfSyncStatus);
            }
            _tmpSyncStatus = _tmp_1 == null ? null : _tmp_1 != 0;
            final Long _tmpUpdateDate;
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _tmpUpdateDate = null;
            } else {
              _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
            }
            final Boolean _tmpUpdateStatus;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdateStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfUpdateStatus);
            }
            _tmpUpdateStatus = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            _item = new CustomerEntity(_tmpUuid,_tmpOfficerId,_tmpFullName,_tmpProfileImage,_tmpGender,_tmpDateOfBirth,_tmpEnrollmentDate,_tmpOrganizationId,_tmpLanguageCode,_tmpPhoneNumber,_tmpKebele,_tmpKebeleId,_tmpGote,_tmpStatus,_tmpSyncDate,_tmpSyncStatus,_tmpUpdateDate,_tmpUpdateStatus,_tmpEnvProfile);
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

  // Overwrites seven columns of the row with this uuid, inside a transaction, and returns how many
  // rows changed. The result is 0 when no row has that uuid.
  @Override
  public Object update(final String uuid, final String fullName, final String gender, final String kebeleId, final String phone, final String imageUri, final boolean syncStatus, final boolean updateStatus, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Takes the shared statement. Its release in the outer finally must always run, or the
        // statement cannot be handed out again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        if (fullName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fullName);
        }
        _argIndex = 2;
        if (gender == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gender);
        }
        _argIndex = 3;
        if (phone == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, phone);
        }
        // Following the SQL order, imageUri goes to position 4 and kebeleId to position 5, while
        // phone sits at 3.
        _argIndex = 4;
        if (imageUri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, imageUri);
        }
        _argIndex = 5;
        if (kebeleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, kebeleId);
        }
        _argIndex = 6;
        // Both flags are stored as 1 or 0. Unlike the entity fields, they can never be set to NULL
        // here.
        final int _tmp6 = syncStatus ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp6);
        _argIndex = 7;
        final int _tmp7 = updateStatus ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp7);
        _argIndex = 8;
        // A null uuid binds NULL. "uuid = NULL" is never true, so nothing is updated and the
        // result is 0.
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        // The outer try releases the statement even if the transaction or the update throws. The
        // inner try ends the transaction before that release.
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
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow that emits the first matching CustomerInfo, or null when no row matches, and
  // emits again after each change to customer_table.
  @Override
  public Flow<CustomerInfo> get(final String uuid) {
    // The CASE yields 1 for every row when the bound value equals '', and otherwise keeps only
    // rows whose uuid equals it. A null argument makes "? = ''" NULL, so the ELSE branch runs,
    // "uuid = NULL" matches nothing, and the Flow emits null.
    final String _sql = "SELECT uuid, full_name, gender, profile_image, enrollment_date, phone_number, kebele_id FROM customer_table WHERE CASE WHEN ? = '' THEN 1 ELSE uuid = ? END";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    // The same uuid is bound a second time because the SQL uses it in two placeholders.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // createFlow watches customer_table and calls this Callable again after each invalidation.
    // Each run yields one emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"customer_table"}, new Callable<CustomerInfo>() {
      @Override
      @Nullable
      public CustomerInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final CustomerInfo _result;
          // Only the first row is mapped. When several rows pass the filter, the one returned is
          // whichever SQLite yields first, since the query has no ORDER BY.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            // The columns are read by position, following the SELECT list: uuid 0, full_name 1,
            // gender 2, profile_image 3, enrollment_date 4, phone_number 5, kebele_id 6.
            // Reordering the SELECT requires changing these indexes.
            if (_cursor.isNull(0)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(0);
            }
            final String _tmpFullName;
            if (_cursor.isNull(1)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(1);
            }
            final Gender _tmpGender;
            final String _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(2);
            }
            _tmpGender = __converters.toGender(_tmp);
            final String _tmpProfileImage;
            if (_cursor.isNull(3)) {
              _tmpProfileImage = null;
            } else {
              _tmpProfileImage = _cursor.getString(3);
            }
            final long _tmpEnrollmentDate;
            // enrollment_date is read into a primitive long without a NULL check, to fit
            // CustomerInfo's non-nullable field.
            _tmpEnrollmentDate = _cursor.getLong(4);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(5)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(5);
            }
            final String _tmpKebeleId;
            if (_cursor.isNull(6)) {
              _tmpKebeleId = null;
            } else {
              _tmpKebeleId = _cursor.getString(6);
            }
            _result = new CustomerInfo(_tmpUuid,_tmpFullName,_tmpGender,_tmpProfileImage,_tmpEnrollmentDate,_tmpPhoneNumber,_tmpKebeleId);
          } else {
            // No matching row makes this emission null rather than throwing.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive, because later
          // invalidations run the same query again.
          _cursor.close();
        }
      }

      // The pooled statement is released when the Callable is garbage-collected, which happens
      // once the Flow can no longer run the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of one officer's customers, optionally narrowed by a name fragment, and emits a
  // fresh list after each change to customer_table.
  @Override
  public Flow<List<CustomerInfo>> getAll(final int officerId, final String search) {
    // An empty search keeps all of the officer's rows. Otherwise full_name must contain the search
    // text. For example, "be" matches "Abebe" through LIKE '%be%', and SQLite's LIKE ignores ASCII
    // case. Any % or _ in search acts as a LIKE wildcard.
    final String _sql = "SELECT uuid, full_name, gender, profile_image, enrollment_date, phone_number, kebele_id FROM customer_table WHERE officer_id = ? AND CASE WHEN ? = '' THEN 1 ELSE (full_name LIKE '%' || ? || '%') END";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, officerId);
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    // A null search makes the CASE test NULL and the LIKE pattern NULL, so the emitted list is
    // empty rather than unfiltered.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"customer_table"}, new Callable<List<CustomerInfo>>() {
      @Override
      @Nullable
      public List<CustomerInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every emission is a new list. No matches gives an empty list, never null.
          final List<CustomerInfo> _result = new ArrayList<CustomerInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerInfo _item;
            final String _tmpUuid;
            if (_cursor.isNull(0)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(0);
            }
            final String _tmpFullName;
            if (_cursor.isNull(1)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(1);
            }
            final Gender _tmpGender;
            final String _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(2);
            }
            _tmpGender = __converters.toGender(_tmp);
            final String _tmpProfileImage;
            if (_cursor.isNull(3)) {
              _tmpProfileImage = null;
            } else {
              _tmpProfileImage = _cursor.getString(3);
            }
            final long _tmpEnrollmentDate;
            // Same primitive read of enrollment_date as in get().
            _tmpEnrollmentDate = _cursor.getLong(4);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(5)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(5);
            }
            final String _tmpKebeleId;
            if (_cursor.isNull(6)) {
              _tmpKebeleId = null;
            } else {
              _tmpKebeleId = _cursor.getString(6);
            }
            _item = new CustomerInfo(_tmpUuid,_tmpFullName,_tmpGender,_tmpProfileImage,_tmpEnrollmentDate,_tmpPhoneNumber,_tmpKebeleId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement stays alive for later re-runs, and only the cursor is closed.
          _cursor.close();
        }
      }

      // Releases the statement once the Callable is garbage-collected, as in get().
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because this class creates its own Converters instance instead of asking
  // the database to supply one.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
