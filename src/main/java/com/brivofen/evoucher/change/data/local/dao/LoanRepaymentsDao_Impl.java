/*
 * Stores and reads loan repayment rows in the loan_repayments_table SQLite table through Room. Two
 * insertion adapters bind the same twelve columns in the same way and differ only in their
 * conflict clause. insert skips a conflicting row, while insertOrUpdate replaces it, and each runs
 * inside its own blocking transaction. The three queries run as Kotlin suspend calls on Room's
 * executor: each binds its arguments first, then turns cursor rows back into LoanRepaymentsEntity
 * objects, with booleans stored as 1 or 0 integers. update sets sync_status to 1 and stamps
 * sync_date, and that takes the rows out of the result of getUnSyncedLoanRepayments, which asks
 * for sync_status = 0.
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

import com.brivofen.evoucher.change.data.local.entity.LoanRepaymentsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoanRepaymentsDao_Impl implements LoanRepaymentsDao {
  private final RoomDatabase __db;

  // Used only by insert, so a row that breaks a uniqueness or primary-key constraint is skipped
  // without an error and the stored row stays unchanged.
  private final EntityInsertionAdapter<LoanRepaymentsEntity> __insertionAdapterOfLoanRepaymentsEntity;

  // Used only by insertOrUpdate, so a conflicting row is deleted and the new one is written in its
  // place.
  private final EntityInsertionAdapter<LoanRepaymentsEntity> __insertionAdapterOfLoanRepaymentsEntity_1;

  public LoanRepaymentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoanRepaymentsEntity = new EntityInsertionAdapter<LoanRepaymentsEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the twelve placeholders are positional, so bind must fill index n
        // with the nth column named here; reordering either side alone would store values in the
        // wrong columns.
        return "INSERT OR IGNORE INTO `loan_repayments_table` (`uuid`,`paymentDate`,`customerUuid`,`organization_id`,`loanTransactionUuid`,`repaymentAmount`,`hasServiceCharge`,`hasServicePenalty`,`created_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoanRepaymentsEntity value) {
        // Placeholder indexes start at 1. Each nullable getter is tested first, so a null field is
        // written as SQL NULL rather than being unboxed, which would throw a NullPointerException.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getPaymentDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPaymentDate());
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
          // The amount is stored as a floating-point REAL, so values such as 0.1 keep the rounding
          // of a Java double.
          stmt.bindDouble(6, value.getRepaymentAmount());
        }
        // Booleans become integers: true is stored as 1, false as 0 and null as NULL, so all three
        // states survive the round trip through the table.
        final Integer _tmp = value.getHasServiceCharge() == null ? null : (value.getHasServiceCharge() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1 = value.getHasServicePenalty() == null ? null : (value.getHasServicePenalty() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCreatedDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSyncDate());
        }
        // sync_status uses the same 1/0/NULL encoding. A row inserted with null here is never
        // matched by the sync_status = 0 filter in getUnSyncedLoanRepayments.
        final Integer _tmp_2 = value.getSyncStatus() == null ? null : (value.getSyncStatus() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEnvProfile());
        }
      }
    };
    this.__insertionAdapterOfLoanRepaymentsEntity_1 = new EntityInsertionAdapter<LoanRepaymentsEntity>(__db) {
      @Override
      public String createQuery() {
        // SQLite's REPLACE removes the existing row that conflicts and then inserts this one, so
        // every column takes the new value; nothing is merged from the old row.
        return "INSERT OR REPLACE INTO `loan_repayments_table` (`uuid`,`paymentDate`,`customerUuid`,`organization_id`,`loanTransactionUuid`,`repaymentAmount`,`hasServiceCharge`,`hasServicePenalty`,`created_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoanRepaymentsEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getPaymentDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPaymentDate());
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
        final Integer _tmp = value.getHasServiceCharge() == null ? null : (value.getHasServiceCharge() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1 = value.getHasServicePenalty() == null ? null : (value.getHasServicePenalty() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCreatedDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSyncDate());
        }
        final Integer _tmp_2 = value.getSyncStatus() == null ? null : (value.getSyncStatus() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEnvProfile());
        }
      }
    };
  }

  @Override
  public void insert(final LoanRepaymentsEntity loanRepaymentsEntity) {
    // Room throws if this blocking call is made from inside a suspending transaction on this
    // thread, which could otherwise deadlock.
    __db.assertNotSuspendingTransaction();
    // Wrapping even one insert in a transaction means the write is committed only when
    // setTransactionSuccessful runs before endTransaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoanRepaymentsEntity.insert(loanRepaymentsEntity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally; if the insert threw, the transaction was never marked
      // successful and is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final LoanRepaymentsEntity... loanRepaymentsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs are written one after another in a single transaction. If any row fails, the
      // whole batch is rolled back, and an empty call writes nothing.
      __insertionAdapterOfLoanRepaymentsEntity_1.insert(loanRepaymentsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getByLoanRepaymentByUuid(final String loanTransactionUuid,
      final Continuation<? super LoanRepaymentsEntity> continuation) {
    // Only the newest repayment for a loan transaction is returned. In SQLite, NULL sorts first in
    // ascending order, so a row with a null created_date comes last here and is returned only when
    // no dated row exists.
    final String _sql = "SELECT * FROM loan_repayments_table WHERE loanTransactionUuid = ? ORDER BY created_date DESC LIMIT 1";
    // The statement comes from Room's shared pool and must be handed back with release once the
    // cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL for a null argument makes the equality test in SQLite never true, so a null
    // loanTransactionUuid always yields a null result.
    if (loanTransactionUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loanTransactionUuid);
    }
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The Object return type and the Continuation parameter are how a Kotlin suspend function
    // appears to Java. The false flag runs the read without wrapping it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoanRepaymentsEntity>() {
      @Override
      public LoanRepaymentsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before rows are read, and
          // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDate");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loanTransactionUuid");
          final int _cursorIndexOfRepaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "repaymentAmount");
          final int _cursorIndexOfHasServiceCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "hasServiceCharge");
          final int _cursorIndexOfHasServicePenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "hasServicePenalty");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final LoanRepaymentsEntity _result;
          // LIMIT 1 leaves at most one row, so moveToFirst either finds it or reports an empty
          // result.
          if(_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpPaymentDate;
            if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
              _tmpPaymentDate = null;
            } else {
              _tmpPaymentDate = _cursor.getLong(_cursorIndexOfPaymentDate);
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
            final Boolean _tmpHasServiceCharge;
            final Integer _tmp;
            // The boolean columns are read as nullable integers and then compared with zero, so a
            // stored 1 or any other non-zero value gives true, 0 gives false and NULL stays null.
            if (_cursor.isNull(_cursorIndexOfHasServiceCharge)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasServiceCharge);
            }
            if(_tmp == null) {
              _tmpHasServiceCharge = null;
            } else {
              _tmpHasServiceCharge = _tmp != 0;
            }
            final Boolean _tmpHasServicePenalty;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasServicePenalty)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasServicePenalty);
            }
            if(_tmp_1 == null) {
              _tmpHasServicePenalty = null;
            } else {
              _tmpHasServicePenalty = _tmp_1 != 0;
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
            final Boolean _tmpSyncStatus;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfSyncStatus);
            }
            if(_tmp_2 == null) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _tmp_2 != 0;
            }
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            _result = new LoanRepaymentsEntity(_tmpUuid,_tmpPaymentDate,_tmpCustomerUuid,_tmpOrganizationId,_tmpLoanTransactionUuid,_tmpRepaymentAmount,_tmpHasServiceCharge,_tmpHasServicePenalty,_tmpCreatedDate,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
          } else {
            // No matching row gives null rather than an exception, so callers must handle a
            // missing repayment.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement in finally happens even if
          // mapping a row throws. After this the same statement object must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUnSyncedLoanRepayments(final Integer organizationId, final String envProfile,
      final Continuation<? super List<LoanRepaymentsEntity>> continuation) {
    // IN with one placeholder matches exactly like equality here. A NULL organizationId or
    // envProfile matches no rows, because comparing with NULL is never true in SQL.
    final String _sql = "SELECT * FROM loan_repayments_table WHERE organization_id IN (?) AND sync_status = 0 AND env_profile = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound in the order of their placeholders: index 1 is the organization and
    // index 2 is the profile.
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
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LoanRepaymentsEntity>>() {
      @Override
      public List<LoanRepaymentsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDate");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loanTransactionUuid");
          final int _cursorIndexOfRepaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "repaymentAmount");
          final int _cursorIndexOfHasServiceCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "hasServiceCharge");
          final int _cursorIndexOfHasServicePenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "hasServicePenalty");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          // The list is sized from the cursor's row count to avoid regrowth. An empty result
          // returns an empty list, never null.
          final List<LoanRepaymentsEntity> _result = new ArrayList<LoanRepaymentsEntity>(_cursor.getCount());
          // Each row is mapped with the same null-aware conversions as getByLoanRepaymentByUuid
          // and appended in the order the cursor returns it, which this query leaves unspecified.
          while(_cursor.moveToNext()) {
            final LoanRepaymentsEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpPaymentDate;
            if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
              _tmpPaymentDate = null;
            } else {
              _tmpPaymentDate = _cursor.getLong(_cursorIndexOfPaymentDate);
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
            final Boolean _tmpHasServiceCharge;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasServiceCharge)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasServiceCharge);
            }
            if(_tmp == null) {
              _tmpHasServiceCharge = null;
            } else {
              _tmpHasServiceCharge = _tmp != 0;
            }
            final Boolean _tmpHasServicePenalty;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasServicePenalty)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasServicePenalty);
            }
            if(_tmp_1 == null) {
              _tmpHasServicePenalty = null;
            } else {
              _tmpHasServicePenalty = _tmp_1 != 0;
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
            final Boolean _tmpSyncStatus;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfSyncStatus);
            }
            if(_tmp_2 == null) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _tmp_2 != 0;
            }
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            _item = new LoanRepaymentsEntity(_tmpUuid,_tmpPaymentDate,_tmpCustomerUuid,_tmpOrganizationId,_tmpLoanTransactionUuid,_tmpRepaymentAmount,_tmpHasServiceCharge,_tmpHasServicePenalty,_tmpCreatedDate,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
            _result.add(_item);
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
  public Object getSumOfRepaymentAmount(final Integer organizationId, final long from,
      final long to, final String envProfile, final Continuation<? super Double> continuation) {
    // SUM adds only the non-null repaymentAmount values of one organization and profile. BETWEEN
    // includes both ends, so from = 100 and to = 200 counts payments dated exactly 100 or 200.
    final String _sql = "\n"
            + "    SELECT SUM(repaymentAmount) \n"
            + "    FROM loan_repayments_table \n"
            + "    WHERE organization_id = ? \n"
            + "      AND paymentDate BETWEEN ? AND ? \n"
            + "      AND env_profile = ?\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, organizationId);
    }
    _argIndex = 2;
    // from and to are primitive longs, so they are always bound as numbers. If from is greater
    // than to, no row can match.
    _statement.bindLong(_argIndex, from);
    _argIndex = 3;
    _statement.bindLong(_argIndex, to);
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
          // An aggregate query without GROUP BY returns one row even when nothing matches, so the
          // else branch is a guard that normally does not run.
          if(_cursor.moveToFirst()) {
            // SQLite's SUM yields NULL when no row matches or every amount is NULL, so callers get
            // null rather than 0.0 in that case.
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
    }, continuation);
  }

  @Override
  public Object update(final List<String> uuid,
      final Continuation<? super Integer> continuation) {
    // Passing true makes Room run the callable inside a transaction. The explicit begin and end
    // below nest within it.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // strftime('%s') gives Unix seconds for the current UTC time, and multiplying by 1000
        // turns it into milliseconds. For example, 1700000 seconds becomes 1700000000.
        _stringBuilder.append("UPDATE loan_repayments_table SET sync_status = 1,sync_date = (1000 * strftime('%s', datetime('now'))) WHERE uuid IN (");
        // The SQL text is built inside the callable because the number of placeholders depends on
        // the list size; a null list throws a NullPointerException here.
        final int _inputSize = uuid.size();
        // One placeholder is appended per element, so a list of three uuids produces IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Each element is bound at the next index, starting from 1, in list order. A null element
        // is bound as NULL and matches no row.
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
          // The result is the number of rows actually changed. Uuids with no row add nothing, and
          // a uuid listed twice still updates its row once, so ["a","a","b"] with both rows
          // present returns 2.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // An empty list is returned because every column maps directly to a string, number or boolean
  // and needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
