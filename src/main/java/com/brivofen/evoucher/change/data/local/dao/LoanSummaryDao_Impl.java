/*
 * Stores and reads loan summary rows in loan_summary_table through a RoomDatabase, mapping each
 * LoanSummaryEntity to twenty columns and back. There are three kinds of write. Two insertion
 * adapters write whole rows and differ only in how they handle conflicts. Two shared UPDATE
 * statements, keyed by loan_transaction_uuid, run as suspending calls. One sync-marking UPDATE
 * builds its placeholder list on each call. Reads are suspending queries that take a pooled
 * RoomSQLiteQuery, decode every column with explicit null checks, and release the query in a
 * finally block. Every column is bound and read in one fixed order, so the insert column lists,
 * the bind indexes and the entity constructor's argument order must change together.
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

import com.brivofen.evoucher.change.data.local.entity.LoanSummaryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The warning suppression applies to the whole class and has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoanSummaryDao_Impl implements LoanSummaryDao {
  // The one database that every statement, query and transaction in this class runs against. It is
  // set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Backs insert. INSERT OR IGNORE skips a row that would break a primary-key or unique
  // constraint, so a duplicate is dropped without an error and the stored row keeps its values.
  private final EntityInsertionAdapter<LoanSummaryEntity> __insertionAdapterOfLoanSummaryEntity;

  // Backs insertOrUpdate. INSERT OR REPLACE removes any row that conflicts on a primary or unique
  // key and then writes the new one, so every column, including sync_status, takes the caller's
  // values.
  private final EntityInsertionAdapter<LoanSummaryEntity> __insertionAdapterOfLoanSummaryEntity_1;

  // Shared statement for updateRepaymentSummary. Each use acquires it and must release it
  // afterwards, so later calls can reuse the same compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRepaymentSummary;

  // Shared statement for updateCompletionInfoAndPaidStatus. It follows the same
  // acquire-then-release rule as the repayment statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCompletionInfoAndPaidStatus;

  // Creates the two insert adapters and the two shared update statements over one database. The
  // query methods and the sync-marking update build their SQL on each call instead.
  public LoanSummaryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoanSummaryEntity = new EntityInsertionAdapter<LoanSummaryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Twenty placeholders, one per listed column. The bind method below fills them by 1-based
        // position in exactly this column order.
        return "INSERT OR IGNORE INTO `loan_summary_table` (`uuid`,`loan_transaction_date`,`customer_uuid`,`loan_transaction_uuid`,`voucher_sale_uuid`,`cashier_officer_id`,`organization_id`,`loan_product_id`,`total_loan_amount`,`total_collect_payment`,`total_loan_balance`,`total_loan_duration`,`expected_loan_completion_date`,`actual_loan_completion_date`,`completion_date_variance`,`paid_status`,`created_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 20 from the entity's getters. Each nullable value is checked first
      // and bound as SQL NULL when absent, because unboxing a null wrapper for bindLong or
      // bindDouble would throw a NullPointerException.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LoanSummaryEntity entity) {
        // The uuid goes to placeholder 1. It is one of the columns a constraint conflict can be
        // detected on, which is what decides whether the ignore or replace clause applies.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        // Date-like columns are stored as long integers exactly as the entity holds them. No unit
        // conversion happens here or when reading back.
        if (entity.getLoanTransactionDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLoanTransactionDate());
        }
        if (entity.getCustomerUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCustomerUuid());
        }
        if (entity.getLoanTransactionUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLoanTransactionUuid());
        }
        if (entity.getVoucherSaleUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVoucherSaleUuid());
        }
        if (entity.getCashierOfficerId() == null) {
          statement.bindNull(6);
        } else {
          // Integer ids widen to long for bindLong and are read back with getInt, so values within
          // int range survive the round trip unchanged.
          statement.bindLong(6, entity.getCashierOfficerId());
        }
        if (entity.getOrganizationId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getOrganizationId());
        }
        if (entity.getLoanProductId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getLoanProductId());
        }
        if (entity.getTotalLoanAmount() == null) {
          statement.bindNull(9);
        } else {
          // Money totals are bound as doubles and stored as REAL. An amount such as 0.1 is
          // therefore kept with binary floating-point rounding, not as an exact decimal.
          statement.bindDouble(9, entity.getTotalLoanAmount());
        }
        if (entity.getTotalCollectPayment() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getTotalCollectPayment());
        }
        if (entity.getTotalLoanBalance() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getTotalLoanBalance());
        }
        // total_loan_duration is an Integer stored as INTEGER. The update statements in this class
        // never change it.
        if (entity.getTotalLoanDuration() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getTotalLoanDuration());
        }
        if (entity.getExpectedLoanCompletionDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getExpectedLoanCompletionDate());
        }
        if (entity.getActualLoanCompletionDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getActualLoanCompletionDate());
        }
        if (entity.getCompletionDateVariance() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCompletionDateVariance());
        }
        if (entity.getPaidStatus() == null) {
          statement.bindNull(16);
        } else {
          // paid_status is a Short widened to long for binding and read back with getShort.
          statement.bindLong(16, entity.getPaidStatus());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getCreatedDate());
        }
        if (entity.getSyncDate() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getSyncDate());
        }
        // The Boolean sync_status is stored as an integer: true binds 1, false binds 0 and null
        // binds NULL. The sync queries test sync_status = 0 or sync_status = 1, so a row stored
        // with NULL matches neither.
        final Integer _tmp = entity.getSyncStatus() == null ? null : (entity.getSyncStatus() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp);
        }
        if (entity.getEnvProfile() == null) {
          statement.bindNull(20);
        } else {
          // env_profile is the last placeholder, 20. A new column needs an entry in the column
          // list, one more placeholder and a new bind index here, in both adapters.
          statement.bindString(20, entity.getEnvProfile());
        }
      }
    };
    // Same column order and bindings as the first adapter; only the conflict clause differs. A
    // change to one bind method has to be repeated in the other, or the two writers will store
    // rows differently.
    this.__insertionAdapterOfLoanSummaryEntity_1 = new EntityInsertionAdapter<LoanSummaryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The replacing insert writes the whole new row, so fields the caller leaves null become
        // NULL rather than keeping earlier stored values.
        return "INSERT OR REPLACE INTO `loan_summary_table` (`uuid`,`loan_transaction_date`,`customer_uuid`,`loan_transaction_uuid`,`voucher_sale_uuid`,`cashier_officer_id`,`organization_id`,`loan_product_id`,`total_loan_amount`,`total_collect_payment`,`total_loan_balance`,`total_loan_duration`,`expected_loan_completion_date`,`actual_loan_completion_date`,`completion_date_variance`,`paid_status`,`created_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // This bind method mirrors the first adapter's, index for index.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LoanSummaryEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getLoanTransactionDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLoanTransactionDate());
        }
        if (entity.getCustomerUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCustomerUuid());
        }
        if (entity.getLoanTransactionUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLoanTransactionUuid());
        }
        if (entity.getVoucherSaleUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVoucherSaleUuid());
        }
        if (entity.getCashierOfficerId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCashierOfficerId());
        }
        if (entity.getOrganizationId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getOrganizationId());
        }
        if (entity.getLoanProductId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getLoanProductId());
        }
        if (entity.getTotalLoanAmount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getTotalLoanAmount());
        }
        if (entity.getTotalCollectPayment() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getTotalCollectPayment());
        }
        if (entity.getTotalLoanBalance() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getTotalLoanBalance());
        }
        if (entity.getTotalLoanDuration() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getTotalLoanDuration());
        }
        if (entity.getExpectedLoanCompletionDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getExpectedLoanCompletionDate());
        }
        if (entity.getActualLoanCompletionDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getActualLoanCompletionDate());
        }
        if (entity.getCompletionDateVariance() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCompletionDateVariance());
        }
        if (entity.getPaidStatus() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getPaidStatus());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getCreatedDate());
        }
        if (entity.getSyncDate() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getSyncDate());
        }
        // Same Boolean-to-integer mapping as the first adapter: true is 1, false is 0 and null is
        // NULL.
        final Integer _tmp = entity.getSyncStatus() == null ? null : (entity.getSyncStatus() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp);
        }
        if (entity.getEnvProfile() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getEnvProfile());
        }
      }
    };
    this.__preparedStmtOfUpdateRepaymentSummary = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // In SQLite, every SET expression reads the row as it was before the update. The balance
        // is therefore computed from the old collected total plus the new payment, which is why
        // the payment appears twice. Example: amount 1000, collected 300, payment 200 gives
        // collected 500 and balance 500. With collected NULL, IFNULL treats it as 0, giving 200
        // and 800. A NULL total_loan_amount makes the balance NULL.
        final String _query = "\n"
                + "    UPDATE loan_summary_table\n"
                + "    SET \n"
                + "        loan_transaction_date = ?,\n"
                + "        total_collect_payment = IFNULL(total_collect_payment, 0) + ?,\n"
                + "        total_loan_balance = total_loan_amount - (IFNULL(total_collect_payment, 0) + ?)\n"
                + "    WHERE loan_transaction_uuid = ?\n"
                + "";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCompletionInfoAndPaidStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Overwrites the three completion fields on every row with a matching
        // loan_transaction_uuid. It does not read or check the balance or the current paid_status.
        final String _query = "\n"
                + "    UPDATE loan_summary_table\n"
                + "    SET \n"
                + "        paid_status = ?,\n"
                + "        actual_loan_completion_date = ?,\n"
                + "        completion_date_variance = ?\n"
                + "    WHERE loan_transaction_uuid = ?\n"
                + "";
        return _query;
      }
    };
  }

  // Blocking single-row insert in its own transaction. assertNotSuspendingTransaction rejects a
  // call made from inside a suspending Room transaction, so callers must not use this method
  // within such a block.
  @Override
  public void insert(@NonNull final LoanSummaryEntity loanSummaryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint conflict is absorbed by the IGNORE clause, so this returns normally and
      // leaves the existing row as it was.
      __insertionAdapterOfLoanSummaryEntity.insert(loanSummaryEntity);
      // Only reached when the insert returned. If it throws, this step is skipped and
      // endTransaction in the finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes any number of entities in one transaction, so either every row is written or, if one
  // insert throws, none are. An empty array writes nothing and still commits.
  @Override
  public void insertOrUpdate(@NonNull final LoanSummaryEntity... loanSummaryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoanSummaryEntity_1.insert(loanSummaryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Adds one payment to the matching loan's collected total, sets its transaction date and
  // recomputes its balance, suspending until the write finishes. The true flag passed to
  // CoroutinesRoom.execute marks this as work that needs a transaction.
  @Override
  public Object updateRepaymentSummary(final String loanTransactionUuid,
      final long loanTransactionDate, final double totalCollectPayment,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Takes the shared statement. The finally block releases it after endTransaction, so the
        // next update can acquire it even if this one throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRepaymentSummary.acquire();
        int _argIndex = 1;
        // The new loan_transaction_date replaces the stored value outright. It is not compared
        // with the earlier date.
        _stmt.bindLong(_argIndex, loanTransactionDate);
        _argIndex = 2;
        // The payment for total_collect_payment. A negative value would lower the collected total
        // and raise the balance, since the SQL only adds.
        _stmt.bindDouble(_argIndex, totalCollectPayment);
        _argIndex = 3;
        // The same payment is bound again for the balance expression's own placeholder. The SQL
        // cannot refer back to placeholder 2, so both must carry the value.
        _stmt.bindDouble(_argIndex, totalCollectPayment);
        _argIndex = 4;
        // A null uuid binds NULL, and loan_transaction_uuid = NULL is never true in SQL, so the
        // statement then updates no rows.
        if (loanTransactionUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, loanTransactionUuid);
        }
        __db.beginTransaction();
        try {
          // The count of changed rows is discarded. Zero matches finish exactly like one, so this
          // method's result cannot show whether a loan was found.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateRepaymentSummary.release(_stmt);
        }
      }
    }, continuation);
  }

  // Records how a loan finished: it sets paid_status, the actual completion date and the
  // completion-date variance on rows matching loanTransactionUuid. It suspends on the same
  // transactional path as the repayment update.
  @Override
  public Object updateCompletionInfoAndPaidStatus(final String loanTransactionUuid,
      final short paidStatus, final long actualCompletionDate, final int completionDateVariance,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompletionInfoAndPaidStatus.acquire();
        int _argIndex = 1;
        // The short paid_status, the long completion date and the int variance are all bound
        // through bindLong, widening where needed.
        _stmt.bindLong(_argIndex, paidStatus);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, actualCompletionDate);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, completionDateVariance);
        _argIndex = 4;
        // As with the repayment update, a null uuid matches no row and the call completes without
        // changing anything.
        if (loanTransactionUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, loanTransactionUuid);
        }
        __db.beginTransaction();
        try {
          // Changed-row count is ignored here too; the callable always returns Unit once the
          // statement ran.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCompletionInfoAndPaidStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspends until the first row whose loan_transaction_uuid matches has been read, or yields null
  // when none does. With LIMIT 1 and no ORDER BY, if several rows share the uuid, which one comes
  // back depends on SQLite's scan order.
  @Override
  public Object getByLoanTransactionUuid(final String loanTransactionUuid,
      final Continuation<? super LoanSummaryEntity> continuation) {
    final String _sql = "SELECT * FROM loan_summary_table WHERE loan_transaction_uuid = ? LIMIT 1";
    // Takes a pooled query sized for one argument. It is released in the callable's finally block,
    // after the cursor closes, and is not used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loanTransactionUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loanTransactionUuid);
    }
    // The signal lets cancelling the calling coroutine interrupt the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a read that needs no transaction; the result is delivered to the
    // continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoanSummaryEntity>() {
      @Override
      @Nullable
      public LoanSummaryEntity call() throws Exception {
        // Opens a cursor over the bound query. The finally block closes it and releases the pooled
        // query even if decoding a column throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up by column name in the SELECT * result. A renamed or dropped
          // column throws here instead of producing an entity with wrong values.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfLoanTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_transaction_date");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_uuid");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_transaction_uuid");
          final int _cursorIndexOfVoucherSaleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_sale_uuid");
          final int _cursorIndexOfCashierOfficerId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_officer_id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_product_id");
          final int _cursorIndexOfTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_amount");
          final int _cursorIndexOfTotalCollectPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "total_collect_payment");
          final int _cursorIndexOfTotalLoanBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_balance");
          final int _cursorIndexOfTotalLoanDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_duration");
          final int _cursorIndexOfExpectedLoanCompletionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expected_loan_completion_date");
          final int _cursorIndexOfActualLoanCompletionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_loan_completion_date");
          final int _cursorIndexOfCompletionDateVariance = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_date_variance");
          final int _cursorIndexOfPaidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_status");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final LoanSummaryEntity _result;
          // moveToFirst is false when no row matched, which gives the null result below.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            // Every column is tested for NULL before it is read, so NULL reaches the entity as
            // null instead of a typed default such as 0.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpLoanTransactionDate;
            if (_cursor.isNull(_cursorIndexOfLoanTransactionDate)) {
              _tmpLoanTransactionDate = null;
            } else {
              _tmpLoanTransactionDate = _cursor.getLong(_cursorIndexOfLoanTransactionDate);
            }
            final String _tmpCustomerUuid;
            if (_cursor.isNull(_cursorIndexOfCustomerUuid)) {
              _tmpCustomerUuid = null;
            } else {
              _tmpCustomerUuid = _cursor.getString(_cursorIndexOfCustomerUuid);
            }
            final String _tmpLoanTransactionUuid;
            if (_cursor.isNull(_cursorIndexOfLoanTransactionUuid)) {
              _tmpLoanTransactionUuid = null;
            } else {
              _tmpLoanTransactionUuid = _cursor.getString(_cursorIndexOfLoanTransactionUuid);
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
              // Id columns are read with getInt into Integer, matching the Integer getters that
              // wrote them.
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
              // Totals come back as Double from the REAL columns written by bindDouble.
              _tmpTotalLoanAmount = _cursor.getDouble(_cursorIndexOfTotalLoanAmount);
            }
            final Double _tmpTotalCollectPayment;
            if (_cursor.isNull(_cursorIndexOfTotalCollectPayment)) {
              _tmpTotalCollectPayment = null;
            } else {
              _tmpTotalCollectPayment = _cursor.getDouble(_cursorIndexOfTotalCollectPayment);
            }
            final Double _tmpTotalLoanBalance;
            if (_cursor.isNull(_cursorIndexOfTotalLoanBalance)) {
              _tmpTotalLoanBalance = null;
            } else {
              _tmpTotalLoanBalance = _cursor.getDouble(_cursorIndexOfTotalLoanBalance);
            }
            final Integer _tmpTotalLoanDuration;
            if (_cursor.isNull(_cursorIndexOfTotalLoanDuration)) {
              _tmpTotalLoanDuration = null;
            } else {
              _tmpTotalLoanDuration = _cursor.getInt(_cursorIndexOfTotalLoanDuration);
            }
            final Long _tmpExpectedLoanCompletionDate;
            if (_cursor.isNull(_cursorIndexOfExpectedLoanCompletionDate)) {
              _tmpExpectedLoanCompletionDate = null;
            } else {
              _tmpExpectedLoanCompletionDate = _cursor.getLong(_cursorIndexOfExpectedLoanCompletionDate);
            }
            final Long _tmpActualLoanCompletionDate;
            if (_cursor.isNull(_cursorIndexOfActualLoanCompletionDate)) {
              _tmpActualLoanCompletionDate = null;
            } else {
              _tmpActualLoanCompletionDate = _cursor.getLong(_cursorIndexOfActualLoanCompletionDate);
            }
            final Integer _tmpCompletionDateVariance;
            if (_cursor.isNull(_cursorIndexOfCompletionDateVariance)) {
              _tmpCompletionDateVariance = null;
            } else {
              _tmpCompletionDateVariance = _cursor.getInt(_cursorIndexOfCompletionDateVariance);
            }
            final Short _tmpPaidStatus;
            if (_cursor.isNull(_cursorIndexOfPaidStatus)) {
              _tmpPaidStatus = null;
            } else {
              // paid_status is read with getShort into a Short, matching the short taken by
              // updateCompletionInfoAndPaidStatus.
              _tmpPaidStatus = _cursor.getShort(_cursorIndexOfPaidStatus);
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
            // Any nonzero stored value reads as true: 1 or 2 both give true, 0 gives false and
            // NULL stays null.
            _tmpSyncStatus = _tmp == null ? null : _tmp != 0;
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            // The constructor takes the twenty values by position, in the same order as the insert
            // column list. Reordering either one silently swaps fields of the same type.
            _result = new LoanSummaryEntity(_tmpUuid,_tmpLoanTransactionDate,_tmpCustomerUuid,_tmpLoanTransactionUuid,_tmpVoucherSaleUuid,_tmpCashierOfficerId,_tmpOrganizationId,_tmpLoanProductId,_tmpTotalLoanAmount,_tmpTotalCollectPayment,_tmpTotalLoanBalance,_tmpTotalLoanDuration,_tmpExpectedLoanCompletionDate,_tmpActualLoanCompletionDate,_tmpCompletionDateVariance,_tmpPaidStatus,_tmpCreatedDate,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the query ensures the pooled query is not handed
          // to another caller while this cursor still uses it.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Lists rows for one organization and environment that are not yet marked synced. A row with
  // sync_status NULL is left out along with synced rows, because NULL = 0 is not true.
  @Override
  public Object getUnSyncedLoanSummary(final Integer organizationId, final String envProfile,
      final Continuation<? super List<LoanSummaryEntity>> continuation) {
    // IN with a single placeholder behaves like organization_id = ?. A null organizationId or
    // envProfile therefore matches no rows and gives an empty list.
    final String _sql = "SELECT * FROM loan_summary_table WHERE organization_id IN (?) AND sync_status = 0 AND env_profile = ?";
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
    // Never returns null: when nothing matches, the result is an empty list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LoanSummaryEntity>>() {
      @Override
      @NonNull
      public List<LoanSummaryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfLoanTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_transaction_date");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_uuid");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_transaction_uuid");
          final int _cursorIndexOfVoucherSaleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_sale_uuid");
          final int _cursorIndexOfCashierOfficerId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_officer_id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_product_id");
          final int _cursorIndexOfTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_amount");
          final int _cursorIndexOfTotalCollectPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "total_collect_payment");
          final int _cursorIndexOfTotalLoanBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_balance");
          final int _cursorIndexOfTotalLoanDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_duration");
          final int _cursorIndexOfExpectedLoanCompletionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expected_loan_completion_date");
          final int _cursorIndexOfActualLoanCompletionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_loan_completion_date");
          final int _cursorIndexOfCompletionDateVariance = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_date_variance");
          final int _cursorIndexOfPaidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_status");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          // The list is presized to the cursor's row count. moveToNext starts before the first
          // row, so the loop visits each row exactly once.
          final List<LoanSummaryEntity> _result = new ArrayList<LoanSummaryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LoanSummaryEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpLoanTransactionDate;
            if (_cursor.isNull(_cursorIndexOfLoanTransactionDate)) {
              _tmpLoanTransactionDate = null;
            } else {
              _tmpLoanTransactionDate = _cursor.getLong(_cursorIndexOfLoanTransactionDate);
            }
            final String _tmpCustomerUuid;
            if (_cursor.isNull(_cursorIndexOfCustomerUuid)) {
              _tmpCustomerUuid = null;
            } else {
              _tmpCustomerUuid = _cursor.getString(_cursorIndexOfCustomerUuid);
            }
            final String _tmpLoanTransactionUuid;
            if (_cursor.isNull(_cursorIndexOfLoanTransactionUuid)) {
              _tmpLoanTransactionUuid = null;
            } else {
              _tmpLoanTransactionUuid = _cursor.getString(_cursorIndexOfLoanTransactionUuid);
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
            final Double _tmpTotalCollectPayment;
            if (_cursor.isNull(_cursorIndexOfTotalCollectPayment)) {
              _tmpTotalCollectPayment = null;
            } else {
              _tmpTotalCollectPayment = _cursor.getDouble(_cursorIndexOfTotalCollectPayment);
            }
            final Double _tmpTotalLoanBalance;
            if (_cursor.isNull(_cursorIndexOfTotalLoanBalance)) {
              _tmpTotalLoanBalance = null;
            } else {
              _tmpTotalLoanBalance = _cursor.getDouble(_cursorIndexOfTotalLoanBalance);
            }
            final Integer _tmpTotalLoanDuration;
            if (_cursor.isNull(_cursorIndexOfTotalLoanDuration)) {
              _tmpTotalLoanDuration = null;
            } else {
              _tmpTotalLoanDuration = _cursor.getInt(_cursorIndexOfTotalLoanDuration);
            }
            final Long _tmpExpectedLoanCompletionDate;
            if (_cursor.isNull(_cursorIndexOfExpectedLoanCompletionDate)) {
              _tmpExpectedLoanCompletionDate = null;
            } else {
              _tmpExpectedLoanCompletionDate = _cursor.getLong(_cursorIndexOfExpectedLoanCompletionDate);
            }
            final Long _tmpActualLoanCompletionDate;
            if (_cursor.isNull(_cursorIndexOfActualLoanCompletionDate)) {
              _tmpActualLoanCompletionDate = null;
            } else {
              _tmpActualLoanCompletionDate = _cursor.getLong(_cursorIndexOfActualLoanCompletionDate);
            }
            final Integer _tmpCompletionDateVariance;
            if (_cursor.isNull(_cursorIndexOfCompletionDateVariance)) {
              _tmpCompletionDateVariance = null;
            } else {
              _tmpCompletionDateVariance = _cursor.getInt(_cursorIndexOfCompletionDateVariance);
            }
            final Short _tmpPaidStatus;
            if (_cursor.isNull(_cursorIndexOfPaidStatus)) {
              _tmpPaidStatus = null;
            } else {
              _tmpPaidStatus = _cursor.getShort(_cursorIndexOfPaidStatus);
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
            // Rows here are filtered on sync_status = 0, so this always decodes to false.
            _tmpSyncStatus = _tmp == null ? null : _tmp != 0;
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            _item = new LoanSummaryEntity(_tmpUuid,_tmpLoanTransactionDate,_tmpCustomerUuid,_tmpLoanTransactionUuid,_tmpVoucherSaleUuid,_tmpCashierOfficerId,_tmpOrganizationId,_tmpLoanProductId,_tmpTotalLoanAmount,_tmpTotalCollectPayment,_tmpTotalLoanBalance,_tmpTotalLoanDuration,_tmpExpectedLoanCompletionDate,_tmpActualLoanCompletionDate,_tmpCompletionDateVariance,_tmpPaidStatus,_tmpCreatedDate,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
            // Rows are appended in cursor order. The query has no ORDER BY, so that order carries
            // no guarantee.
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

  // Same lookup as getByLoanTransactionUuid, but only rows already marked synced (sync_status = 1)
  // qualify. It returns null when the loan exists but is unsynced or has a NULL sync_status.
  @Override
  public Object getSyncedByLoanTransactionUuid(final String loanTransactionUuid,
      final Continuation<? super LoanSummaryEntity> continuation) {
    // The line breaks and indentation inside this SQL text do not change how SQLite parses it.
    final String _sql = "\n"
            + "  SELECT *\n"
            + "    FROM loan_summary_table\n"
            + "   WHERE loan_transaction_uuid = ?\n"
            + "     AND sync_status = 1\n"
            + "   LIMIT 1\n";
    // One argument, the uuid. sync_status = 1 is written into the SQL and is not bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loanTransactionUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loanTransactionUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoanSummaryEntity>() {
      @Override
      @Nullable
      public LoanSummaryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfLoanTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_transaction_date");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_uuid");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_transaction_uuid");
          final int _cursorIndexOfVoucherSaleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_sale_uuid");
          final int _cursorIndexOfCashierOfficerId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_officer_id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_product_id");
          final int _cursorIndexOfTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_amount");
          final int _cursorIndexOfTotalCollectPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "total_collect_payment");
          final int _cursorIndexOfTotalLoanBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_balance");
          final int _cursorIndexOfTotalLoanDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_duration");
          final int _cursorIndexOfExpectedLoanCompletionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expected_loan_completion_date");
          final int _cursorIndexOfActualLoanCompletionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_loan_completion_date");
          final int _cursorIndexOfCompletionDateVariance = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_date_variance");
          final int _cursorIndexOfPaidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_status");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final LoanSummaryEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpLoanTransactionDate;
            if (_cursor.isNull(_cursorIndexOfLoanTransactionDate)) {
              _tmpLoanTransactionDate = null;
            } else {
              _tmpLoanTransactionDate = _cursor.getLong(_cursorIndexOfLoanTransactionDate);
            }
            final String _tmpCustomerUuid;
            if (_cursor.isNull(_cursorIndexOfCustomerUuid)) {
              _tmpCustomerUuid = null;
            } else {
              _tmpCustomerUuid = _cursor.getString(_cursorIndexOfCustomerUuid);
            }
            final String _tmpLoanTransactionUuid;
            if (_cursor.isNull(_cursorIndexOfLoanTransactionUuid)) {
              _tmpLoanTransactionUuid = null;
            } else {
              _tmpLoanTransactionUuid = _cursor.getString(_cursorIndexOfLoanTransactionUuid);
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
            final Double _tmpTotalCollectPayment;
            if (_cursor.isNull(_cursorIndexOfTotalCollectPayment)) {
              _tmpTotalCollectPayment = null;
            } else {
              _tmpTotalCollectPayment = _cursor.getDouble(_cursorIndexOfTotalCollectPayment);
            }
            final Double _tmpTotalLoanBalance;
            if (_cursor.isNull(_cursorIndexOfTotalLoanBalance)) {
              _tmpTotalLoanBalance = null;
            } else {
              _tmpTotalLoanBalance = _cursor.getDouble(_cursorIndexOfTotalLoanBalance);
            }
            final Integer _tmpTotalLoanDuration;
            if (_cursor.isNull(_cursorIndexOfTotalLoanDuration)) {
              _tmpTotalLoanDuration = null;
            } else {
              _tmpTotalLoanDuration = _cursor.getInt(_cursorIndexOfTotalLoanDuration);
            }
            final Long _tmpExpectedLoanCompletionDate;
            if (_cursor.isNull(_cursorIndexOfExpectedLoanCompletionDate)) {
              _tmpExpectedLoanCompletionDate = null;
            } else {
              _tmpExpectedLoanCompletionDate = _cursor.getLong(_cursorIndexOfExpectedLoanCompletionDate);
            }
            final Long _tmpActualLoanCompletionDate;
            if (_cursor.isNull(_cursorIndexOfActualLoanCompletionDate)) {
              _tmpActualLoanCompletionDate = null;
            } else {
              _tmpActualLoanCompletionDate = _cursor.getLong(_cursorIndexOfActualLoanCompletionDate);
            }
            final Integer _tmpCompletionDateVariance;
            if (_cursor.isNull(_cursorIndexOfCompletionDateVariance)) {
              _tmpCompletionDateVariance = null;
            } else {
              _tmpCompletionDateVariance = _cursor.getInt(_cursorIndexOfCompletionDateVariance);
            }
            final Short _tmpPaidStatus;
            if (_cursor.isNull(_cursorIndexOfPaidStatus)) {
              _tmpPaidStatus = null;
            } else {
              _tmpPaidStatus = _cursor.getShort(_cursorIndexOfPaidStatus);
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
            // Rows reaching this point satisfy sync_status = 1, so this decodes to true.
            _tmpSyncStatus = _tmp == null ? null : _tmp != 0;
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            // Built with the same positional argument order as the other two readers.
            _result = new LoanSummaryEntity(_tmpUuid,_tmpLoanTransactionDate,_tmpCustomerUuid,_tmpLoanTransactionUuid,_tmpVoucherSaleUuid,_tmpCashierOfficerId,_tmpOrganizationId,_tmpLoanProductId,_tmpTotalLoanAmount,_tmpTotalCollectPayment,_tmpTotalLoanBalance,_tmpTotalLoanDuration,_tmpExpectedLoanCompletionDate,_tmpActualLoanCompletionDate,_tmpCompletionDateVariance,_tmpPaidStatus,_tmpCreatedDate,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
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

  // Marks every row whose own uuid is in the list as synced and stamps sync_date, returning the
  // number of rows changed. Unlike the two shared updates, it matches on the uuid column, not on
  // loan_transaction_uuid.
  @Override
  public Object update(final List<String> uuid, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // strftime('%s', datetime('now')) gives whole seconds since the Unix epoch in UTC, as
        // text. SQLite converts it to a number for the multiplication, so 12 seconds becomes 12000
        // milliseconds, always with a zero sub-second part.
        _stringBuilder.append("UPDATE loan_summary_table SET sync_status = 1,sync_date = (1000 * strftime('%s', datetime('now'))) WHERE uuid IN (");
        final int _inputSize = uuid.size();
        // Appends one comma-separated placeholder per list element, so three uuids produce IN
        // (?,?,?). Because the SQL text depends on the list size, the statement is compiled on
        // each call instead of being shared.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binding follows the list's iteration order from index 1. A null element binds NULL and
        // matches no row. A duplicate uuid repeats a match, but the row is still changed, and
        // counted, only once.
        for (String _item : uuid) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The update runs inside its own transaction, so a failure leaves no row half-marked.
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports how many rows were changed. An empty list gives IN (),
          // which SQLite accepts as matching nothing, so the result is 0.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Reports that this class relies on no type converters. The Boolean sync_status is converted
  // inline, and every other column maps directly to a string, integer or real value.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
