/*
 * Stores interest repayment records in loan_interest_repayment_table and tracks which ones still
 * need syncing. Two insertion adapters bind the same eleven columns but differ in conflict policy:
 * insert keeps an existing row, while insertOrUpdate overwrites it. Both run as blocking calls
 * inside a transaction. A suspending query reads the unsynced rows for one organization and
 * environment profile, and update later flags a batch of uuids as synced and stamps the sync time.
 * Callers can therefore read pending rows and afterwards mark them by uuid.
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

import com.brivofen.evoucher.change.data.local.entity.LoanInterestRepaymentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoanInterestRepaymentsDao_Impl implements LoanInterestRepaymentsDao {
  // Database handle used by both adapters and by both suspending methods.
  private final RoomDatabase __db;

  // Ignore-on-conflict adapter, used only by insert.
  private final EntityInsertionAdapter<LoanInterestRepaymentEntity> __insertionAdapterOfLoanInterestRepaymentEntity;

  // Replace-on-conflict adapter, used only by insertOrUpdate; its bind logic matches the first
  // adapter column for column.
  private final EntityInsertionAdapter<LoanInterestRepaymentEntity> __insertionAdapterOfLoanInterestRepaymentEntity_1;

  public LoanInterestRepaymentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Both adapters are built once here on the same database and write all eleven columns from the
    // entity's getters.
    this.__insertionAdapterOfLoanInterestRepaymentEntity = new EntityInsertionAdapter<LoanInterestRepaymentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that clashes on a unique or primary key and leaves the stored row
        // untouched, so re-inserting an existing record neither fails nor changes it.
        return "INSERT OR IGNORE INTO `loan_interest_repayment_table` (`uuid`,`loanRepaymentsUuid`,`customerUuid`,`organization_id`,`loanTransactionUuid`,`interest_percentage`,`interest_amount_repaid`,`created_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoanInterestRepaymentEntity value) {
        // Every column, the first one included, binds SQL NULL when its getter returns null.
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
        if (value.getInterestPercentage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getInterestPercentage());
        }
        if (value.getInterestAmountRepaid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getInterestAmountRepaid());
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
        // The nullable Boolean sync status is stored as an integer: true becomes 1, false becomes
        // 0, and null stays SQL NULL. The unsynced query below relies on false being stored as 0.
        final Integer _tmp;
        if (value.getSyncStatus() == null) {
          _tmp = null;
        } else {
          _tmp = (value.getSyncStatus() ? 1 : 0);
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
    this.__insertionAdapterOfLoanInterestRepaymentEntity_1 = new EntityInsertionAdapter<LoanInterestRepaymentEntity>(__db) {
      @Override
      public String createQuery() {
        // Same eleven columns and placeholders as the adapter above; only the conflict clause
        // differs, replacing the stored row on a key clash.
        return "INSERT OR REPLACE INTO `loan_interest_repayment_table` (`uuid`,`loanRepaymentsUuid`,`customerUuid`,`organization_id`,`loanTransactionUuid`,`interest_percentage`,`interest_amount_repaid`,`created_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoanInterestRepaymentEntity value) {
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
        if (value.getInterestPercentage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getInterestPercentage());
        }
        if (value.getInterestAmountRepaid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getInterestAmountRepaid());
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
          _tmp = (value.getSyncStatus() ? 1 : 0);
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
  public void insert(final LoanInterestRepaymentEntity loanInterestRepaymentEntity) {
    // Room's guard against running this blocking call while a suspending transaction is active; it
    // throws instead of writing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-record write in its own transaction. A conflicting record is skipped silently, and
      // nothing is returned to show whether a row was added.
      __insertionAdapterOfLoanInterestRepaymentEntity.insert(loanInterestRepaymentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes any number of records, zero included, in one transaction and replaces rows that clash
  // on a key. An exception on any record rolls back the whole batch.
  @Override
  public void insertOrUpdate(final LoanInterestRepaymentEntity... loanInterestRepaymentEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoanInterestRepaymentEntity_1.insert(loanInterestRepaymentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Loads the rows for one organization and profile whose sync_status is 0. Rows with a NULL
  // status never match = 0, so they are never returned, and a null argument binds NULL and matches
  // no row.
  @Override
  public Object getUnSyncedLoanInterestRepayments(final Integer organizationId,
      final String envProfile,
      final Continuation<? super List<LoanInterestRepaymentEntity>> continuation) {
    // IN with a single placeholder acts as plain equality on organization_id.
    final String _sql = "SELECT * FROM loan_interest_repayment_table WHERE organization_id IN (?) AND sync_status = 0 AND env_profile = ?";
    // Two argument slots, filled by index: 1 for the organization and 2 for the profile.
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
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LoanInterestRepaymentEntity>>() {
      @Override
      public List<LoanInterestRepaymentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Because the query uses SELECT *, columns are found by name rather than position, so
          // the mapping stays correct if the table's column order changes; a missing column
          // throws.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfLoanRepaymentsUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loanRepaymentsUuid");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loanTransactionUuid");
          final int _cursorIndexOfInterestPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_percentage");
          final int _cursorIndexOfInterestAmountRepaid = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_amount_repaid");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          // Presized to the row count; no matching rows give an empty list, never null.
          final List<LoanInterestRepaymentEntity> _result = new ArrayList<LoanInterestRepaymentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LoanInterestRepaymentEntity _item;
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
            final Double _tmpInterestPercentage;
            if (_cursor.isNull(_cursorIndexOfInterestPercentage)) {
              _tmpInterestPercentage = null;
            } else {
              _tmpInterestPercentage = _cursor.getDouble(_cursorIndexOfInterestPercentage);
            }
            final Double _tmpInterestAmountRepaid;
            if (_cursor.isNull(_cursorIndexOfInterestAmountRepaid)) {
              _tmpInterestAmountRepaid = null;
            } else {
              _tmpInterestAmountRepaid = _cursor.getDouble(_cursorIndexOfInterestAmountRepaid);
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
            // Reverses the encoding from bind: any non-zero integer reads as true, 0 as false and
            // NULL as null. Rows from this query always hold 0, so they come back false.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
            }
            final Boolean _tmpSyncStatus;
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
            // Arguments follow the table's column order, unlike the interest-rate mapping.
            _item = new LoanInterestRepaymentEntity(_tmpUuid,_tmpLoanRepaymentsUuid,_tmpCustomerUuid,_tmpOrganizationId,_tmpLoanTransactionUuid,_tmpInterestPercentage,_tmpInterestAmountRepaid,_tmpCreatedDate,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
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

  // Marks the given uuids as synced and returns how many rows changed. A uuid listed twice still
  // updates its row only once, and unknown uuids add nothing to the count.
  @Override
  public Object update(final List<String> uuid, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL is built at call time because the number of placeholders depends on the list
        // size.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE loan_interest_repayment_table SET sync_status = 1,");
        // strftime('%s') gives the current UTC time in whole seconds, and multiplying by 1000
        // turns it into milliseconds with a zero millisecond part; for example, 42 seconds past
        // the epoch becomes 42000.
        _stringBuilder.append("sync_date = (1000 * strftime('%s', datetime('now')))");
        _stringBuilder.append(" WHERE uuid IN (");
        final int _inputSize = uuid.size();
        // Adds one comma-separated placeholder per uuid, so a list of three gives IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are filled in list order starting at index 1; a null uuid binds NULL, which
        // matches no row.
        for (String _item : uuid) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction begins, and only its
        // execution runs inside it.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows the UPDATE changed, which becomes the
          // suspending call's result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // No converter classes are needed, because the Boolean status is encoded inline, both in bind
  // and when rows are read.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
