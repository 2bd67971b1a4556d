/*
 * Stores and reads loan transaction rows in the SQLite table loan_transaction_table through Room.
 * Each operation is a suspending call: it hands its work to CoroutinesRoom.execute and delivers
 * the result through the Continuation. Two insertion adapters bind the same fourteen columns in
 * the same order but differ in conflict policy. The batch path replaces a conflicting row, while
 * the single-row path skips it. Reads filter by sync flag and environment profile and rebuild each
 * entry column by column from a cursor, and the update path stamps a set of rows, chosen by uuid,
 * with a new sync flag and the current time.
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

import com.brivofen.evoucher.change.data.local.entity.LoanTransactionEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements LoanTransactionDao by binding entry fields to SQL parameters and mapping cursor
 * columns back to LoanTransactionEntry. Every method runs against the one database handle taken in
 * the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoanTransactionDao_Impl implements LoanTransactionDao {
  // Shared by both adapters and by every query. Transactions begun on it are always ended in a
  // finally block, so a thrown exception rolls the work back.
  private final RoomDatabase __db;

  // Batch-insert adapter whose statement replaces any existing row that conflicts with the new
  // one. Only insertOrUpdate uses it.
  private final EntityInsertionAdapter<LoanTransactionEntry> __insertionAdapterOfLoanTransactionEntry;

  // Single-insert adapter whose statement leaves a conflicting existing row in place. Only insert
  // uses it.
  private final EntityInsertionAdapter<LoanTransactionEntry> __insertionAdapterOfLoanTransactionEntry_1;

  public LoanTransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Both adapters are built once here and reuse their compiled statement for each entity they
    // insert.
    this.__insertionAdapterOfLoanTransactionEntry = new EntityInsertionAdapter<LoanTransactionEntry>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the parameter positions used in bind below. Reordering a column
        // here without changing its bind index would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `loan_transaction_table` (`uuid`,`customer_uuid`,`voucher_sale_uuid`,`cashier_officer_id`,`organization_id`,`loan_product_id`,`total_loan_amount`,`total_down_payment`,`total_collect_payment`,`loan_transaction_date`,`payment_mode`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoanTransactionEntry value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getCustomerUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerUuid());
        }
        if (value.getVoucherSaleUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVoucherSaleUuid());
        }
        if (value.getCashierOfficerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCashierOfficerId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrganizationId());
        }
        if (value.getLoanProductId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLoanProductId());
        }
        if (value.getTotalLoanAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getTotalLoanAmount());
        }
        if (value.getTotalDownPayment() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTotalDownPayment());
        }
        if (value.getTotalCollectPayment() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getTotalCollectPayment());
        }
        if (value.getLoanTransactionDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLoanTransactionDate());
        }
        if (value.getPaymentMode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPaymentMode());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSyncDate());
        }
        // The Boolean sync status is stored as an integer through an intermediate: true becomes 1,
        // false becomes 0, and null stays NULL. getAll reads this back with the inverse rule.
        final Integer _tmp;
        if (value.getSyncStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEnvProfile());
        }
      }
    };
    // Same binding as the first adapter. Only the conflict clause in createQuery differs, so any
    // change to one bind body must be mirrored in the other.
    this.__insertionAdapterOfLoanTransactionEntry_1 = new EntityInsertionAdapter<LoanTransactionEntry>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a conflicting insert a no-op rather than an error, which is what lets
        // insert report the outcome through its returned id.
        return "INSERT OR IGNORE INTO `loan_transaction_table` (`uuid`,`customer_uuid`,`voucher_sale_uuid`,`cashier_officer_id`,`organization_id`,`loan_product_id`,`total_loan_amount`,`total_down_payment`,`total_collect_payment`,`loan_transaction_date`,`payment_mode`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoanTransactionEntry value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getCustomerUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerUuid());
        }
        if (value.getVoucherSaleUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVoucherSaleUuid());
        }
        if (value.getCashierOfficerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCashierOfficerId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrganizationId());
        }
        if (value.getLoanProductId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLoanProductId());
        }
        if (value.getTotalLoanAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getTotalLoanAmount());
        }
        if (value.getTotalDownPayment() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTotalDownPayment());
        }
        if (value.getTotalCollectPayment() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getTotalCollectPayment());
        }
        if (value.getLoanTransactionDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLoanTransactionDate());
        }
        if (value.getPaymentMode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPaymentMode());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSyncDate());
        }
        final Integer _tmp;
        if (value.getSyncStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEnvProfile());
        }
      }
    };
  }

  // Inserts the whole list inside one write transaction. If any row throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch. An
  // empty list inserts nothing and still commits.
  @Override
  public Object insertOrUpdate(final List<LoanTransactionEntry> transactions,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLoanTransactionEntry.insert(transactions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one entry with the ignore policy and returns the row id from insertAndReturnId. When a
  // conflicting row already exists, nothing is written and SQLite reports -1 instead of a new row
  // id.
  @Override
  public Object insert(final LoanTransactionEntry transaction, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfLoanTransactionEntry_1.insertAndReturnId(transaction);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns matching entries newest first by loan_transaction_date. The query runs with no
  // transaction, because the second argument to execute is false.
  @Override
  public Object getAll(final boolean syncStatus, final String envProfile,
      Continuation<? super List<LoanTransactionEntry>> $completion) {
    final String _sql = "SELECT * FROM loan_transaction_table WHERE sync_status = ?  AND env_profile = ? ORDER BY loan_transaction_date  DESC";
    // Acquires a pooled query object sized for two arguments. It is handed back to the pool in the
    // finally block below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The flag is bound as 1 or 0 to match how the adapters store sync_status. A stored NULL
    // status therefore never matches either value.
    _statement.bindLong(_argIndex, syncStatus ? 1 : 0);
    _argIndex = 2;
    // Binding NULL here makes the comparison env_profile = NULL, which is never true in SQL, so a
    // null profile always yields an empty list.
    if (envProfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, envProfile);
    }
    // Ties the query to coroutine cancellation, so cancelling the caller can abort a running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LoanTransactionEntry>>() {
      @Override
      public List<LoanTransactionEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // at once instead of silently reading the wrong data.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_uuid");
          final int _cursorIndexOfVoucherSaleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_sale_uuid");
          final int _cursorIndexOfCashierOfficerId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_officer_id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_product_id");
          final int _cursorIndexOfTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_amount");
          final int _cursorIndexOfTotalDownPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "total_down_payment");
          final int _cursorIndexOfTotalCollectPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "total_collect_payment");
          final int _cursorIndexOfLoanTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_transaction_date");
          final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          // Presizes the list to the cursor's row count. Zero rows gives an empty list, never
          // null.
          final List<LoanTransactionEntry> _result = new ArrayList<LoanTransactionEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LoanTransactionEntry _item;
            final String _tmpUuid;
            // Each column is null-checked before reading, because the typed getters would return 0
            // or a default in place of NULL and lose the difference between absent and zero.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpCustomerUuid;
            if (_cursor.isNull(_cursorIndexOfCustomerUuid)) {
              _tmpCustomerUuid = null;
            } else {
              _tmpCustomerUuid = _cursor.getString(_cursorIndexOfCustomerUuid);
            }
            final String _tmpVoucherSaleUuid;
            if (_cursor.isNull(_cursorIndexOfVoucherSaleUuid)) {
              _tmpVoucherSaleUuid = null;
            } else {
              _tmpVoucherSaleUuid = _cursor.getString(_cursorIndexOfVoucherSaleUuid);
            }
            final Integer _tmpCashierOfficerId;
            if (_cursor.isNull(_cursorIndexOfCashierOfficerId)) {
              _tmpCashierOfficerId = null;
            } else {
              _tmpCashierOfficerId = _cursor.getInt(_cursorIndexOfCashierOfficerId);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final Integer _tmpLoanProductId;
            if (_cursor.isNull(_cursorIndexOfLoanProductId)) {
              _tmpLoanProductId = null;
            } else {
              _tmpLoanProductId = _cursor.getInt(_cursorIndexOfLoanProductId);
            }
            final Double _tmpTotalLoanAmount;
            if (_cursor.isNull(_cursorIndexOfTotalLoanAmount)) {
              _tmpTotalLoanAmount = null;
            } else {
              _tmpTotalLoanAmount = _cursor.getDouble(_cursorIndexOfTotalLoanAmount);
            }
            final Double _tmpTotalDownPayment;
            if (_cursor.isNull(_cursorIndexOfTotalDownPayment)) {
              _tmpTotalDownPayment = null;
            } else {
              _tmpTotalDownPayment = _cursor.getDouble(_cursorIndexOfTotalDownPayment);
            }
            final Double _tmpTotalCollectPayment;
            if (_cursor.isNull(_cursorIndexOfTotalCollectPayment)) {
              _tmpTotalCollectPayment = null;
            } else {
              _tmpTotalCollectPayment = _cursor.getDouble(_cursorIndexOfTotalCollectPayment);
            }
            final Long _tmpLoanTransactionDate;
            if (_cursor.isNull(_cursorIndexOfLoanTransactionDate)) {
              _tmpLoanTransactionDate = null;
            } else {
              _tmpLoanTransactionDate = _cursor.getLong(_cursorIndexOfLoanTransactionDate);
            }
            // payment_mode is read with getShort to match the Short constructor parameter.
            final Short _tmpPaymentMode;
            if (_cursor.isNull(_cursorIndexOfPaymentMode)) {
              _tmpPaymentMode = null;
            } else {
              _tmpPaymentMode = _cursor.getShort(_cursorIndexOfPaymentMode);
            }
            final Long _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
            }
            // Any nonzero stored value becomes true. For example, 1 or 2 gives true, 0 gives
            // false, and NULL gives a null Boolean.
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
            // The arguments follow the constructor's parameter order, not the cursor's column
            // order, so they must stay aligned with the entity's constructor.
            _item = new LoanTransactionEntry(_tmpUuid,_tmpCustomerUuid,_tmpVoucherSaleUuid,_tmpCashierOfficerId,_tmpOrganizationId,_tmpLoanProductId,_tmpTotalLoanAmount,_tmpTotalDownPayment,_tmpTotalCollectPayment,_tmpLoanTransactionDate,_tmpPaymentMode,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the statement frees both on success and on error.
          // The released statement must not be touched afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Sets the sync flag and stamps sync_date on every row whose uuid is in the list. The result is
  // the number of rows the update changed.
  @Override
  public Object updateAll(final List<String> uuid, final boolean syncStatus,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL is assembled per call because the IN list needs one placeholder for each uuid.
        // For example, three uuids give IN (?,?,?). An empty list gives IN (), which matches no
        // rows, so the count is 0.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE loan_transaction_table SET sync_status = ");
        _stringBuilder.append("?");
        // strftime('%s') gives whole seconds since the Unix epoch, and multiplying by 1000 stores
        // milliseconds with second resolution. For example, 1700000000 seconds is stored as
        // 1700000000000.
        _stringBuilder.append(",sync_date = (1000 * strftime('%s', datetime('now'))) WHERE uuid IN (");
        final int _inputSize = uuid.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Position 1 holds the sync flag, so the uuids are bound from position 2 upward in list
        // order. A null uuid binds NULL, and NULL never matches an IN test.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, syncStatus ? 1 : 0);
        _argIndex = 2;
        for (String _item : uuid) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction begins and executed inside
        // it. A failure skips setTransactionSuccessful, so endTransaction rolls the update back.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // This DAO needs no type converters, because booleans and numbers are converted inline in bind
  // and in the cursor mapping.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
