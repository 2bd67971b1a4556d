/*
 * Stores service charge records in service_charge_table and reads them back for syncing, using the
 * RoomDatabase passed to the constructor. Two insertion adapters bind the same eleven columns in
 * the same order and differ only in conflict policy: insert keeps an existing row, while
 * insertOrUpdate replaces it. getUnSyncedServiceCharges returns the rows for one organization and
 * environment profile whose sync_status is 0. update then marks a list of uuids as synced and
 * stamps sync_date. The two blocking writes run in their own transaction on the caller's thread,
 * while the query and the bulk update run through Room's coroutine executor and report to the
 * given continuation.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivofen.evoucher.change.data.local.entity.ServiceChargeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceChargeDao_Impl implements ServiceChargeDao {
  // Shared by every statement here; it supplies the transactions, compiled statements and query
  // execution.
  private final RoomDatabase __db;

  // Backs insert with INSERT OR IGNORE, so a row whose key already exists is left as it was and
  // the call does not fail.
  private final EntityInsertionAdapter<ServiceChargeEntity> __insertionAdapterOfServiceChargeEntity;

  // Backs insertOrUpdate with INSERT OR REPLACE, so a conflicting row is deleted and rewritten
  // with all eleven new values.
  private final EntityInsertionAdapter<ServiceChargeEntity> __insertOrReplaceAdapterOfServiceChargeEntity;

  public ServiceChargeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceChargeEntity = new EntityInsertionAdapter<ServiceChargeEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 11 follow this column list, so bind must use the same positions;
        // adding a column means changing the list, the placeholder count and both bind methods
        // together.
        return "INSERT OR IGNORE INTO `service_charge_table` (`uuid`,`loanRepaymentsUuid`,`customerUuid`,`organization_id`,`loanTransactionUuid`,`service_charge_amount`,`service_charge_reason`,`created_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceChargeEntity value) {
        // Each nullable property is bound as SQL NULL when absent rather than given a default, so
        // a missing amount or date is still null when read back.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getLoanRepaymentsUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLoanRepaymentsUuid());
        }
        if (value.getCustomerUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomerUuid());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(4);
        } else {
          // The Integer organization id is widened to long for binding and read back with getInt.
          stmt.bindLong(4, value.getOrganizationId());
        }
        if (value.getLoanTransactionUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLoanTransactionUuid());
        }
        if (value.getServiceChargeAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getServiceChargeAmount());
        }
        if (value.getServiceChargeReason() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServiceChargeReason());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCreatedDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSyncDate());
        }
        // sync_status is stored as an integer: true becomes 1, false becomes 0 and null stays
        // NULL, so a row saved with a null status is never returned by getUnSyncedServiceCharges,
        // which filters on 0.
        final Integer _tmp;
        if (value.getSyncStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEnvProfile());
        }
      }
    };
    // Binds the same columns as the ignore adapter; only the conflict clause in the SQL differs.
    this.__insertOrReplaceAdapterOfServiceChargeEntity = new EntityInsertionAdapter<ServiceChargeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `service_charge_table` (`uuid`,`loanRepaymentsUuid`,`customerUuid`,`organization_id`,`loanTransactionUuid`,`service_charge_amount`,`service_charge_reason`,`created_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceChargeEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getLoanRepaymentsUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLoanRepaymentsUuid());
        }
        if (value.getCustomerUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomerUuid());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOrganizationId());
        }
        if (value.getLoanTransactionUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLoanTransactionUuid());
        }
        if (value.getServiceChargeAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getServiceChargeAmount());
        }
        if (value.getServiceChargeReason() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServiceChargeReason());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCreatedDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSyncDate());
        }
        // Same boolean-to-integer mapping as the ignore adapter: true is 1, false is 0, null is
        // NULL.
        final Integer _tmp;
        if (value.getSyncStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEnvProfile());
        }
      }
    };
  }

  @Override
  public void insert(final ServiceChargeEntity serviceChargeEntity) {
    // Room rejects this blocking call when the current thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfServiceChargeEntity.insert(serviceChargeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final ServiceChargeEntity... serviceChargeEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertOrReplaceAdapterOfServiceChargeEntity.insert(serviceChargeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getUnSyncedServiceCharges(final Integer organizationId, final String envProfile,
      final Continuation<? super List<ServiceChargeEntity>> continuation) {
    // IN with one bound value acts as an equality test on organization_id. A null organizationId
    // or envProfile binds NULL, which matches no row, so the result is then an empty list.
    final String _sql = "SELECT * FROM service_charge_table WHERE organization_id IN (?) AND sync_status = 0 AND env_profile = ?";
    // Takes a pooled query sized for two arguments; it is released in the finally block once the
    // rows have been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, organizationId);
    }
    _argIndex = 2;
    if (envProfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, envProfile);
    }
    // Lets the running query be aborted if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ServiceChargeEntity>>() {
      @Override
      public List<ServiceChargeEntity> call() throws Exception {
        // Runs the query on the executor thread that Room chooses.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before the loop, and the lookup throws if a
          // column is missing from the result.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfLoanRepaymentsUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loanRepaymentsUuid");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loanTransactionUuid");
          final int _cursorIndexOfServiceChargeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge_amount");
          final int _cursorIndexOfServiceChargeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge_reason");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          // Sized to the row count; when no row matches, the caller gets an empty list, not null.
          final List<ServiceChargeEntity> _result = new ArrayList<ServiceChargeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ServiceChargeEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpLoanRepaymentsUuid;
            if (_cursor.isNull(_cursorIndexOfLoanRepaymentsUuid)) {
              _tmpLoanRepaymentsUuid = null;
            } else {
              _tmpLoanRepaymentsUuid = _cursor.getString(_cursorIndexOfLoanRepaymentsUuid);
            }
            final String _tmpCustomerUuid;
            if (_cursor.isNull(_cursorIndexOfCustomerUuid)) {
              _tmpCustomerUuid = null;
            } else {
              _tmpCustomerUuid = _cursor.getString(_cursorIndexOfCustomerUuid);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final String _tmpLoanTransactionUuid;
            if (_cursor.isNull(_cursorIndexOfLoanTransactionUuid)) {
              _tmpLoanTransactionUuid = null;
            } else {
              _tmpLoanTransactionUuid = _cursor.getString(_cursorIndexOfLoanTransactionUuid);
            }
            final Double _tmpServiceChargeAmount;
            if (_cursor.isNull(_cursorIndexOfServiceChargeAmount)) {
              _tmpServiceChargeAmount = null;
            } else {
              _tmpServiceChargeAmount = _cursor.getDouble(_cursorIndexOfServiceChargeAmount);
            }
            final String _tmpServiceChargeReason;
            if (_cursor.isNull(_cursorIndexOfServiceChargeReason)) {
              _tmpServiceChargeReason = null;
            } else {
              _tmpServiceChargeReason = _cursor.getString(_cursorIndexOfServiceChargeReason);
            }
            final Long _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final Long _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
            }
            // Any non-zero integer decodes as true, for example 2 reads as true, and NULL stays
            // null, which mirrors the encoding used in bind.
            final Boolean _tmpSyncStatus;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
            }
            if (_tmp == null) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _tmp != 0;
            }
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            // The constructor arguments follow the table's column order, so they must stay in step
            // with the insert column lists.
            _item = new ServiceChargeEntity(_tmpUuid,_tmpLoanRepaymentsUuid,_tmpCustomerUuid,_tmpOrganizationId,_tmpLoanTransactionUuid,_tmpServiceChargeAmount,_tmpServiceChargeReason,_tmpCreatedDate,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released whether the mapping succeeds or
          // throws; the statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final List<String> uuid, final Continuation<? super Integer> continuation) {
    // Runs on Room's write path and returns the updated-row count to the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // marks rows as synced and stamps sync_date with the current time in epoch milliseconds
        _stringBuilder.append("UPDATE service_charge_table SET sync_status = 1,sync_date = (1000 * strftime('%s', datetime('now'))) WHERE uuid IN (");
        final int _inputSize = uuid.size();
        // Adds one placeholder per uuid, for example three uuids give IN (?,?,?); the SQL is
        // rebuilt on every call because the count varies.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds in list order starting at position 1; a null entry binds NULL, which matches no
        // uuid.
        for (String _item : uuid) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          // Returns the number of rows changed; unknown uuids add nothing, and a uuid listed twice
          // still counts its row once.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // No type converters are needed, since every column maps straight to an SQLite integer, real or
  // text type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
