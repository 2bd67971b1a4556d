/*
 * Stores and reads two kinds of repayment records, loan repayments and monthly repayments, in a
 * Room-backed SQLite database, and exposes each operation as a suspending call that takes a
 * Continuation. The constructor builds two insertion adapters that copy entity getters into
 * positional SQL parameters. The insert methods run those adapters inside a write transaction and
 * return the new row id. The list queries bind organization, sync flag and environment profile,
 * then turn each cursor row back into an entity, while the two sum queries return one nullable
 * double. The update methods mark batches of rows, chosen by uuid, as synced and stamp them with
 * the current time, and every operation goes through the one database handle given at
 * construction.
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

import com.brivofen.evoucher.change.data.local.entity.LoanRepaymentEntity;
import com.brivofen.evoucher.change.data.local.entity.MonthlyRepaymentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements the repayment DAO against a single RoomDatabase, with one insertion adapter per table
 * kept as final fields and reused by every insert.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RepaymentDao_Impl implements RepaymentDao {
  // Shared by every operation: the adapters, the compiled update statements, the cursors and the
  // explicit transactions all use this handle.
  private final RoomDatabase __db;

  // Holds the prepared insert for loan repayments, built once in the constructor and reused by
  // each insert call.
  private final EntityInsertionAdapter<LoanRepaymentEntity> __insertionAdapterOfLoanRepaymentEntity;

  // Same for monthly repayments, which have their own table and a different column list.
  private final EntityInsertionAdapter<MonthlyRepaymentEntity> __insertionAdapterOfMonthlyRepaymentEntity;

  public RepaymentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and the per-entity binding, and the adapter base
    // class runs the statement with them.
    this.__insertionAdapterOfLoanRepaymentEntity = new EntityInsertionAdapter<LoanRepaymentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation aborts this statement and throws rather than
        // replacing or ignoring the row. The ten placeholders line up, in order, with bind indices
        // 1 to 10 below.
        return "INSERT OR ABORT INTO `loan_repayment_table` (`uuid`,`chargeAmount`,`customerUuid`,`organization_id`,`loanTransactionUuid`,`repaymentAmount`,`paymentDate`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoanRepaymentEntity value) {
        // Each nullable field binds SQL NULL when its getter returns null, otherwise the typed
        // value. The index numbers must stay in step with the column order in createQuery or
        // values land in the wrong columns.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getChargeAmount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getChargeAmount());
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
        if (value.getRepaymentAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getRepaymentAmount());
        }
        if (value.getPaymentDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPaymentDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSyncDate());
        }
        // The Boolean sync status is stored as an integer: true becomes 1, false becomes 0, and
        // null stays NULL.
        final Integer _tmp = value.getSyncStatus() == null ? null : (value.getSyncStatus() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEnvProfile());
        }
      }
    };
    this.__insertionAdapterOfMonthlyRepaymentEntity = new EntityInsertionAdapter<MonthlyRepaymentEntity>(__db) {
      @Override
      public String createQuery() {
        // Nine columns, so the bind indices below run from 1 to 9 and differ from the loan table's
        // layout.
        return "INSERT OR ABORT INTO `monthly_repayment_table` (`uuid`,`organization_id`,`actualRepayment`,`amortizationId`,`paymentDate`,`penalty`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MonthlyRepaymentEntity value) {
        // Same null-or-value binding as the loan adapter, with indices matching this table's
        // column order.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrganizationId());
        }
        if (value.getActualRepayment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getActualRepayment());
        }
        if (value.getAmortizationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAmortizationId());
        }
        if (value.getPaymentDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPaymentDate());
        }
        if (value.getPenalty() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getPenalty());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSyncDate());
        }
        // Same Boolean to 1, 0 or NULL mapping as the loan adapter, bound here at index 8.
        final Integer _tmp = value.getSyncStatus() == null ? null : (value.getSyncStatus() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEnvProfile());
        }
      }
    };
  }

  @Override
  public Object insert(final LoanRepaymentEntity loanRepayment,
      Continuation<? super Long> $completion) {
    // The true flag asks Room to run the callable in its transaction context, and the body also
    // opens its own transaction explicitly.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // write back instead of committing it.
        __db.beginTransaction();
        try {
          // insertAndReturnId gives back the SQLite row id of the inserted row, and a constraint
          // failure surfaces as an exception instead.
          final Long _result = __insertionAdapterOfLoanRepaymentEntity.insertAndReturnId(loanRepayment);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Running endTransaction in finally ends the transaction on both the success path and
          // the exception path, so none is left open.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final MonthlyRepaymentEntity monthlyRepayment,
      Continuation<? super Long> $completion) {
    // Mirrors the loan insert but goes through the monthly repayment adapter and table.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfMonthlyRepaymentEntity.insertAndReturnId(monthlyRepayment);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllRepayment(final Integer orgId, final boolean syncStatus,
      final String envProfile, Continuation<? super List<LoanRepaymentEntity>> $completion) {
    // IN(?) has a single placeholder, so exactly one organization id is matched. Rows come newest
    // paymentDate first. A null orgId or envProfile binds NULL, and a comparison with NULL is
    // never true, so no row would match.
    final String _sql = "SELECT * FROM loan_repayment_table WHERE organization_id IN(?) AND sync_status = ? AND env_profile = ? ORDER BY paymentDate DESC ";
    // The argument count of 3 must equal the number of placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orgId);
    }
    _argIndex = 2;
    // The flag is bound as 1 or 0, the same encoding the insert adapter writes, so true selects
    // rows stored with 1.
    _statement.bindLong(_argIndex, syncStatus ? 1 : 0);
    _argIndex = 3;
    if (envProfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, envProfile);
    }
    // The cancellation signal is handed to Room so the running read can be cancelled along with
    // the coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LoanRepaymentEntity>>() {
      @Override
      public List<LoanRepaymentEntity> call() throws Exception {
        // The statement's bindings were set before this callable runs, and the cursor reads the
        // rows they select.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop. A missing column throws
          // here instead of failing later inside row mapping.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfChargeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "chargeAmount");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loanTransactionUuid");
          final int _cursorIndexOfRepaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "repaymentAmount");
          final int _cursorIndexOfPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDate");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          // The list is sized from the row count. When nothing matches, the caller gets an empty
          // list, never null.
          final List<LoanRepaymentEntity> _result = new ArrayList<LoanRepaymentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LoanRepaymentEntity _item;
            final String _tmpUuid;
            // Each column is checked with isNull first, so SQL NULL becomes a null boxed value
            // instead of the primitive default 0 or 0.0 that the getters would return.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Double _tmpChargeAmount;
            if (_cursor.isNull(_cursorIndexOfChargeAmount)) {
              _tmpChargeAmount = null;
            } else {
              _tmpChargeAmount = _cursor.getDouble(_cursorIndexOfChargeAmount);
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
            final Double _tmpRepaymentAmount;
            if (_cursor.isNull(_cursorIndexOfRepaymentAmount)) {
              _tmpRepaymentAmount = null;
            } else {
              _tmpRepaymentAmount = _cursor.getDouble(_cursorIndexOfRepaymentAmount);
            }
            final Long _tmpPaymentDate;
            if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
              _tmpPaymentDate = null;
            } else {
              _tmpPaymentDate = _cursor.getLong(_cursorIndexOfPaymentDate);
            }
            final Long _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
            }
            final Boolean _tmpSyncStatus;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
            }
            // Any nonzero stored integer reads back as true, for example 1 or 2 gives true, 0
            // gives false and NULL gives null.
            _tmpSyncStatus = _tmp == null ? null : _tmp != 0;
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            // Argument order must match the entity constructor's parameter order, which follows
            // the column order of the insert.
            _item = new LoanRepaymentEntity(_tmpUuid,_tmpChargeAmount,_tmpCustomerUuid,_tmpOrganizationId,_tmpLoanTransactionUuid,_tmpRepaymentAmount,_tmpPaymentDate,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released in finally, so both are freed even if
          // mapping throws. The released statement must not be touched afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllMonthlyRepayment(final Integer orgId, final boolean syncStatus,
      final String envProfile, Continuation<? super List<MonthlyRepaymentEntity>> $completion) {
    // Same filter and ordering as the loan query, but over the monthly table with its nine
    // columns.
    final String _sql = "SELECT * FROM monthly_repayment_table WHERE organization_id IN(?) AND sync_status = ? AND env_profile = ? ORDER BY paymentDate DESC ";
    // Three placeholders, bound in the same order as the loan query: organization, sync flag,
    // profile.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orgId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, syncStatus ? 1 : 0);
    _argIndex = 3;
    if (envProfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, envProfile);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MonthlyRepaymentEntity>>() {
      @Override
      public List<MonthlyRepaymentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfActualRepayment = CursorUtil.getColumnIndexOrThrow(_cursor, "actualRepayment");
          final int _cursorIndexOfAmortizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "amortizationId");
          final int _cursorIndexOfPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDate");
          final int _cursorIndexOfPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "penalty");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final List<MonthlyRepaymentEntity> _result = new ArrayList<MonthlyRepaymentEntity>(_cursor.getCount());
          // Mapping follows the same null-check pattern as the loan read, producing one
          // MonthlyRepaymentEntity per row.
          while(_cursor.moveToNext()) {
            final MonthlyRepaymentEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final Double _tmpActualRepayment;
            if (_cursor.isNull(_cursorIndexOfActualRepayment)) {
              _tmpActualRepayment = null;
            } else {
              _tmpActualRepayment = _cursor.getDouble(_cursorIndexOfActualRepayment);
            }
            final Integer _tmpAmortizationId;
            if (_cursor.isNull(_cursorIndexOfAmortizationId)) {
              _tmpAmortizationId = null;
            } else {
              _tmpAmortizationId = _cursor.getInt(_cursorIndexOfAmortizationId);
            }
            final Long _tmpPaymentDate;
            if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
              _tmpPaymentDate = null;
            } else {
              _tmpPaymentDate = _cursor.getLong(_cursorIndexOfPaymentDate);
            }
            final Double _tmpPenalty;
            if (_cursor.isNull(_cursorIndexOfPenalty)) {
              _tmpPenalty = null;
            } else {
              _tmpPenalty = _cursor.getDouble(_cursorIndexOfPenalty);
            }
            final Long _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
            }
            final Boolean _tmpSyncStatus;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
            }
            // Same integer to Boolean rule: nonzero is true, 0 is false, NULL is null.
            _tmpSyncStatus = _tmp == null ? null : _tmp != 0;
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            // Argument order must follow the monthly entity's constructor.
            _item = new MonthlyRepaymentEntity(_tmpUuid,_tmpOrganizationId,_tmpActualRepayment,_tmpAmortizationId,_tmpPaymentDate,_tmpPenalty,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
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
  public Object getSumOfActualRepayment(final Integer orgId, final long startDate,
      final long endDate, final String envProfile, Continuation<? super Double> $completion) {
    // Totals actualRepayment for one organization and profile. BETWEEN is inclusive at both ends,
    // so with startDate 1000 and endDate 2000, rows dated exactly 1000 or 2000 are counted.
    final String _sql = "\n"
            + "        SELECT SUM(actualRepayment) \n"
            + "        FROM monthly_repayment_table \n"
            + "        WHERE organization_id = ? \n"
            + "          AND paymentDate BETWEEN ? AND ? AND env_profile = ?\n"
            + "    ";
    // Four arguments, bound in placeholder order: organization, start, end, profile.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orgId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 4;
    if (envProfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, envProfile);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Double _result;
          // An aggregate query returns one row. When no rows match, SUM yields NULL, so the result
          // is null rather than 0.0 and callers must handle that.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getDouble(0);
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
  public Object getSumOfRepaymentAmount(final Integer orgId, final long startDate,
      final long endDate, final String envProfile, Continuation<? super Double> $completion) {
    // Same range sum as the monthly version, but over repaymentAmount in the loan repayment table.
    final String _sql = "\n"
            + "        SELECT SUM(repaymentAmount) \n"
            + "        FROM loan_repayment_table \n"
            + "        WHERE organization_id = ? \n"
            + "          AND paymentDate BETWEEN ? AND ? AND env_profile = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orgId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 4;
    if (envProfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, envProfile);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Double _result;
          // The same null handling applies: an empty match gives null, not zero.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getDouble(0);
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
  public Object updateAllMonthlyRepayment(final List<String> uuid,
      Continuation<? super Integer> $completion) {
    // The SQL is built inside the callable because the number of placeholders depends on the list
    // size at the time of the call.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // sync_date is computed by SQLite: strftime('%s') gives whole seconds since the epoch, and
        // multiplying by 1000 gives milliseconds with a zero sub-second part, for example 5
        // seconds gives 5000.
        _stringBuilder.append("UPDATE monthly_repayment_table SET sync_status = 1,sync_date = (1000 * strftime('%s', datetime('now'))) WHERE uuid IN (");
        final int _inputSize = uuid.size();
        // One placeholder per uuid, so three uuids produce IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh on each call because its text changes with the list
        // length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Indices start at 1 and advance once per uuid. A null entry binds NULL, which equals
        // nothing, so it updates no row.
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
          // executeUpdateDelete returns the number of rows changed. Uuids with no matching row add
          // nothing, so the count can be below the list size.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAllRepayment(final List<String> uuid, final boolean status,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE loan_repayment_table SET sync_status = ");
        // The status placeholder takes index 1, which pushes the uuids to start at index 2. For
        // example, two uuids bind status at 1 and the uuids at 2 and 3.
        _stringBuilder.append("?");
        _stringBuilder.append(",sync_date = (1000 * strftime('%s', datetime('now'))) WHERE uuid IN (");
        final int _inputSize = uuid.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Unlike the monthly update, which always writes 1, the caller's flag is stored here as 1
        // or 0, so rows can also be marked unsynced.
        _stmt.bindLong(_argIndex, status ? 1 : 0);
        _argIndex = 2;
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
          // The update runs inside its own transaction, with the same rollback-on-exception
          // behaviour as the inserts.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Delegates to the default implementation declared in the DAO interface.
  @Override
  public Object getTotalRepayment(final Integer orgId, final long startDate,
      final long endDate, final String envProfile, Continuation<? super Double> $completion) {
    // The total is computed entirely by the interface's default method, which receives this DAO to
    // issue its own calls.
    return RepaymentDao.DefaultImpls.getTotalRepayment(this, orgId, startDate, endDate, envProfile, $completion);
  }

  // An empty list means no type converters are needed: every column maps directly to a string,
  // integer, long, double or 0/1 boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
