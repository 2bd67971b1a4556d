/*
 * Stores and reads loan principal repayment rows in one SQLite table through a shared
 * RoomDatabase. Two insertion adapters bind the same eleven columns and differ only in their
 * conflict clause: insert skips conflicting rows, while insertOrUpdate replaces them.
 * getUnSyncedLoanPrincipalRepayments runs as a coroutine and returns the rows for one organization
 * and env profile whose sync_status is 0. update then marks the given uuids as synced and stamps
 * sync_date in milliseconds. Each write runs inside its own transaction, so a failure rolls the
 * whole call back.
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

import com.brivofen.evoucher.change.data.local.entity.LoanPrincipalRepaymentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements the DAO against the single database passed to the constructor; every adapter,
 * statement and transaction below is created on that same instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoanPrincipalRepaymentsDao_Impl implements LoanPrincipalRepaymentsDao {
  // Shared by all methods for compiling statements, running queries and opening transactions.
  private final RoomDatabase __db;

  // Backs insert: with INSERT OR IGNORE, a row that breaks a table constraint is silently skipped
  // instead of raising an error.
  private final EntityInsertionAdapter<LoanPrincipalRepaymentEntity> __insertionAdapterOfLoanPrincipalRepaymentEntity;

  // Backs insertOrUpdate: with INSERT OR REPLACE, a conflicting existing row is removed and the
  // new row is written in its place.
  private final EntityInsertionAdapter<LoanPrincipalRepaymentEntity> __insertionAdapterOfLoanPrincipalRepaymentEntity_1;

  public LoanPrincipalRepaymentsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoanPrincipalRepaymentEntity = new EntityInsertionAdapter<LoanPrincipalRepaymentEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions 1 to 11 used in bind below, so the list
        // and the bind calls must change together.
        return "INSERT OR IGNORE INTO `loan_principal_repayment_table` (`uuid`,`loanRepaymentsUuid`,`customerUuid`,`organization_id`,`loanTransactionUuid`,`principal_percentage`,`principal_amount_repaid`,`created_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final LoanPrincipalRepaymentEntity value) {
        // Placeholders are 1-based. Each nullable getter binds SQL NULL when empty, so a null
        // field never throws and is stored as NULL.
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
          // The Integer organization id is widened to long for binding, and it is read back with
          // getInt in the query.
          stmt.bindLong(4, value.getOrganizationId());
        }
        if (value.getLoanTransactionUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLoanTransactionUuid());
        }
        if (value.getPrincipalPercentage() == null) {
          stmt.bindNull(6);
        } else {
          // The percentage and the repaid amount are both stored as REAL doubles.
          stmt.bindDouble(6, value.getPrincipalPercentage());
        }
        if (value.getPrincipalAmountRepaid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPrincipalAmountRepaid());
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
        // The Boolean sync status is stored as an integer: true binds 1, false binds 0 and null
        // binds NULL. A row inserted with true therefore never matches the unsynced query's
        // sync_status = 0.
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
    // Binds exactly as the first adapter does, so any column change must be made in both adapters.
    this.__insertionAdapterOfLoanPrincipalRepaymentEntity_1 = new EntityInsertionAdapter<LoanPrincipalRepaymentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `loan_principal_repayment_table` (`uuid`,`loanRepaymentsUuid`,`customerUuid`,`organization_id`,`loanTransactionUuid`,`principal_percentage`,`principal_amount_repaid`,`created_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final LoanPrincipalRepaymentEntity value) {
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
        if (value.getPrincipalPercentage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getPrincipalPercentage());
        }
        if (value.getPrincipalAmountRepaid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPrincipalAmountRepaid());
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
  public void insert(final LoanPrincipalRepaymentEntity loanPrincipalRepaymentEntity) {
    // Guards against calling this blocking write from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert did not throw. Otherwise
    // endTransaction in the finally block rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoanPrincipalRepaymentEntity.insert(loanPrincipalRepaymentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final LoanPrincipalRepaymentEntity... loanPrincipalRepaymentEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the varargs array is written inside one transaction, so a single failure
      // undoes the whole batch. An empty array writes nothing and still commits.
      __insertionAdapterOfLoanPrincipalRepaymentEntity_1.insert(loanPrincipalRepaymentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getUnSyncedLoanPrincipalRepayments(final Integer organizationId,
      final String envProfile,
      final Continuation<? super List<LoanPrincipalRepaymentEntity>> continuation) {
    // IN with one placeholder behaves as equality on organization_id. A null organizationId or
    // envProfile binds NULL, and a comparison with NULL matches no row, so either null argument
    // yields an empty list.
    final String _sql = "SELECT * FROM loan_principal_repayment_table WHERE organization_id IN (?) AND sync_status = 0 AND env_profile = ?";
    // The argument count of 2 must match the number of placeholders in the SQL.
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
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query is not wrapped in a transaction. The cancellation signal lets a
    // cancelled coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LoanPrincipalRepaymentEntity>>() {
      @Override
      public List<LoanPrincipalRepaymentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so they do not depend on
          // SELECT * column order. A column missing from the table throws here.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfLoanRepaymentsUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loanRepaymentsUuid");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loanTransactionUuid");
          final int _cursorIndexOfPrincipalPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "principal_percentage");
          final int _cursorIndexOfPrincipalAmountRepaid = CursorUtil.getColumnIndexOrThrow(_cursor, "principal_amount_repaid");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          // Sizes the list to the cursor's row count so that adding rows does not resize it.
          final List<LoanPrincipalRepaymentEntity> _result = new ArrayList<LoanPrincipalRepaymentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LoanPrincipalRepaymentEntity _item;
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
            final Double _tmpPrincipalPercentage;
            if (_cursor.isNull(_cursorIndexOfPrincipalPercentage)) {
              _tmpPrincipalPercentage = null;
            } else {
              _tmpPrincipalPercentage = _cursor.getDouble(_cursorIndexOfPrincipalPercentage);
            }
            final Double _tmpPrincipalAmountRepaid;
            if (_cursor.isNull(_cursorIndexOfPrincipalAmountRepaid)) {
              _tmpPrincipalAmountRepaid = null;
            } else {
              _tmpPrincipalAmountRepaid = _cursor.getDouble(_cursorIndexOfPrincipalAmountRepaid);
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
            // Decodes sync_status as NULL to null, 0 to false and any other value to true; for
            // example, a stored 2 reads back as true.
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
            // Arguments follow the entity constructor's parameter order, which matches the column
            // order used by the adapters.
            _item = new LoanPrincipalRepaymentEntity(_tmpUuid,_tmpLoanRepaymentsUuid,_tmpCustomerUuid,_tmpOrganizationId,_tmpLoanTransactionUuid,_tmpPrincipalPercentage,_tmpPrincipalAmountRepaid,_tmpCreatedDate,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the statement to Room's pool even when reading throws;
          // _statement must not be used after this.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final List<String> uuid, final Continuation<? super Integer> continuation) {
    // true runs the callable inside a transaction. Unlike the query, no cancellation signal is
    // passed.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // sync_date is computed by SQLite, not passed in: strftime('%s') gives the current epoch
        // time in seconds, and multiplying by 1000 stores milliseconds, so 1234 seconds becomes
        // 1234000.
        _stringBuilder.append("UPDATE loan_principal_repayment_table SET sync_status = 1,sync_date = (1000 * strftime('%s', datetime('now'))) WHERE uuid IN (");
        // Appends one comma-separated placeholder per list element; three uuids give "?,?,?". The
        // bind loop below must fill exactly that many positions.
        StringUtil.appendPlaceholders(_stringBuilder, uuid.size());
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // _argIndex starts at 1 and advances once per element so each uuid lands on its own
        // placeholder. A null element binds NULL, which updates no row.
        for (String _item : uuid) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // Returns the number of rows changed. Uuids with no matching row add nothing, and a uuid
          // repeated in the list still updates its row only once.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Reports that no type converters are needed, since the Boolean sync status is converted inline
  // in the bind and read code.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
