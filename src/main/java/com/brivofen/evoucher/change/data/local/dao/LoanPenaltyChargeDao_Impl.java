/*
 * Stores and reads loan penalty charge rows in loan_penalty_charge_table through Room. The
 * constructor builds two insertion adapters that bind the same 12 columns in the same order but
 * use different conflict clauses: insert goes through the IGNORE one and insertOrUpdate through
 * the REPLACE one. getUnSyncedLoanPenaltyCharges selects rows whose sync_status is 0 for one
 * organization and environment profile, then maps them back into entities. update sets sync_status
 * to 1 for a list of uuids, so the two methods pair up as a fetch-then-mark cycle. Blocking writes
 * open their own transaction, while the two suspend methods hand a Callable to
 * CoroutinesRoom.execute along with the caller's continuation.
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

import com.brivofen.evoucher.change.data.local.entity.LoanPenaltyChargeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoanPenaltyChargeDao_Impl implements LoanPenaltyChargeDao {
  // Database that both adapters compile their statements on and that every query and transaction
  // in this class runs against.
  private final RoomDatabase __db;

  // Adapter used by insert; on a key or uniqueness conflict the new row is dropped and the stored
  // row is kept.
  private final EntityInsertionAdapter<LoanPenaltyChargeEntity> __insertionAdapterOfLoanPenaltyChargeEntity;

  // Adapter used by insertOrUpdate; its binding code matches the first adapter and only the
  // conflict clause differs.
  private final EntityInsertionAdapter<LoanPenaltyChargeEntity> __insertionAdapterOfLoanPenaltyChargeEntity_1;

  public LoanPenaltyChargeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoanPenaltyChargeEntity = new EntityInsertionAdapter<LoanPenaltyChargeEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder indexes 1 to 12, and bind below must follow it
        // exactly, or values land in the wrong columns.
        return "INSERT OR IGNORE INTO `loan_penalty_charge_table` (`uuid`,`loanRepaymentsUuid`,`customerUuid`,`organization_id`,`loanTransactionUuid`,`penalty_type`,`penalty_percentage`,`penalty_amount_repaid`,`created_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoanPenaltyChargeEntity value) {
        // Each wrapper-typed getter is checked for null first so that SQL NULL is bound; unboxing
        // a null Integer, Long or Double would throw NullPointerException.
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
        if (value.getPenaltyType() == null) {
          stmt.bindNull(6);
        } else {
          // Penalty type is bound as a long here but read back through getShort in the query
          // below, so the two directions use different widths.
          stmt.bindLong(6, value.getPenaltyType());
        }
        if (value.getPenaltyPercentage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPenaltyPercentage());
        }
        if (value.getPenaltyAmountRepaid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getPenaltyAmountRepaid());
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
        final Integer _tmp;
        if (value.getSyncStatus() == null) {
          _tmp = null;
        } else {
          // Boolean is stored as 1 for true and 0 for false, and null stays NULL; the unsynced
          // query's sync_status = 0 and update's SET sync_status = 1 depend on this encoding.
          _tmp = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEnvProfile());
        }
      }
    };
    this.__insertionAdapterOfLoanPenaltyChargeEntity_1 = new EntityInsertionAdapter<LoanPenaltyChargeEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a conflicting row is deleted and the new one inserted, so every column
        // takes the new value, including any nulls on the entity.
        return "INSERT OR REPLACE INTO `loan_penalty_charge_table` (`uuid`,`loanRepaymentsUuid`,`customerUuid`,`organization_id`,`loanTransactionUuid`,`penalty_type`,`penalty_percentage`,`penalty_amount_repaid`,`created_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoanPenaltyChargeEntity value) {
        // Duplicates the first adapter's binding; any change to the column list has to be made in
        // both adapters and in the cursor mapping.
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
        if (value.getPenaltyType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPenaltyType());
        }
        if (value.getPenaltyPercentage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPenaltyPercentage());
        }
        if (value.getPenaltyAmountRepaid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getPenaltyAmountRepaid());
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
        final Integer _tmp;
        if (value.getSyncStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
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
  public void insert(final LoanPenaltyChargeEntity loanPenaltyChargeEntity) {
    // Rejects this blocking write when the calling thread is inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful was reached; if the
    // insert throws, the transaction is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoanPenaltyChargeEntity.insert(loanPenaltyChargeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final LoanPenaltyChargeEntity... loanPenaltyChargeEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoanPenaltyChargeEntity_1.insert(loanPenaltyChargeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspends until the rows are loaded, using the caller's continuation; the returned Object is
  // how a suspend function looks from Java.
  @Override
  public Object getUnSyncedLoanPenaltyCharges(final Integer organizationId, final String envProfile,
      final Continuation<? super List<LoanPenaltyChargeEntity>> $completion) {
    // IN (?) with a single placeholder acts as equality; a null organizationId or envProfile binds
    // NULL, which never compares true, so the result is an empty list.
    final String _sql = "SELECT * FROM loan_penalty_charge_table WHERE organization_id IN (?) AND sync_status = 0 AND env_profile = ?";
    // The statement is taken from Room's pool sized for 2 arguments and is released in the finally
    // block after the cursor is read.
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
    // Lets the running query be cancelled when the coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read without wrapping it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LoanPenaltyChargeEntity>>() {
      @Override
      public List<LoanPenaltyChargeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once, before the loop, so the column order of SELECT *
          // does not matter; a missing column throws here instead of returning wrong data.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfLoanRepaymentsUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loanRepaymentsUuid");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loanTransactionUuid");
          final int _cursorIndexOfPenaltyType = CursorUtil.getColumnIndexOrThrow(_cursor, "penalty_type");
          final int _cursorIndexOfPenaltyPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "penalty_percentage");
          final int _cursorIndexOfPenaltyAmountRepaid = CursorUtil.getColumnIndexOrThrow(_cursor, "penalty_amount_repaid");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          // getCount presizes the list to the number of matching rows.
          final List<LoanPenaltyChargeEntity> _result = new ArrayList<LoanPenaltyChargeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LoanPenaltyChargeEntity _item;
            final String _tmpUuid;
            // isNull is checked before each getter because getInt, getLong and getDouble return 0
            // for NULL, which would erase the difference between null and zero.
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
            final Short _tmpPenaltyType;
            if (_cursor.isNull(_cursorIndexOfPenaltyType)) {
              _tmpPenaltyType = null;
            } else {
              _tmpPenaltyType = _cursor.getShort(_cursorIndexOfPenaltyType);
            }
            final Double _tmpPenaltyPercentage;
            if (_cursor.isNull(_cursorIndexOfPenaltyPercentage)) {
              _tmpPenaltyPercentage = null;
            } else {
              _tmpPenaltyPercentage = _cursor.getDouble(_cursorIndexOfPenaltyPercentage);
            }
            final Double _tmpPenaltyAmountRepaid;
            if (_cursor.isNull(_cursorIndexOfPenaltyAmountRepaid)) {
              _tmpPenaltyAmountRepaid = null;
            } else {
              _tmpPenaltyAmountRepaid = _cursor.getDouble(_cursorIndexOfPenaltyAmountRepaid);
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
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
            }
            if (_tmp == null) {
              _tmpSyncStatus = null;
            } else {
              // Any nonzero value reads as true, so a stored 2 also becomes true, while 0 becomes
              // false.
              _tmpSyncStatus = _tmp != 0;
            }
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            // Constructor arguments are positional and must stay in the entity's declared
            // parameter order.
            _item = new LoanPenaltyChargeEntity(_tmpUuid,_tmpLoanRepaymentsUuid,_tmpCustomerUuid,_tmpOrganizationId,_tmpLoanTransactionUuid,_tmpPenaltyType,_tmpPenaltyPercentage,_tmpPenaltyAmountRepaid,_tmpCreatedDate,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement happen even when the mapping
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs as a suspend call, with true telling CoroutinesRoom to execute it as a write in a
  // transaction; the result is the number of rows changed.
  @Override
  public Object update(final List<String> uuid, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL is built on each call because the placeholder count follows the list size; for
        // example, 3 uuids produce "... WHERE uuid IN (?,?,?) ".
        _stringBuilder.append("UPDATE loan_penalty_charge_table SET sync_status = 1 WHERE uuid IN (");
        final int _inputSize = uuid.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh each time instead of being pooled, since its text varies
        // with the input size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are bound in list order starting at index 1; a null entry binds NULL, which
        // matches no row.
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
          // executeUpdateDelete returns the count of rows actually changed, so uuids that are
          // absent, or that appear in the list more than once, make the result smaller than the
          // list size.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns no type converters, because every column is bound with a built-in type and the Boolean
  // is converted inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
