/*
 * Stores and reads loan balance records in loan_balance_table through a Room database,
 * implementing LoanBalanceDao. The constructor prepares four write statements on the one database
 * handle: a replacing insert, an ignoring insert, a full-row update keyed by id, and a partial
 * update keyed by uuid. Each suspend method hands a Callable to CoroutinesRoom. Writes run inside
 * an explicit transaction. Reads bind their arguments into a pooled RoomSQLiteQuery that is
 * released once the cursor is closed. Rows become LoanBalanceEntity objects or the joined
 * projections LoanBalanceInfo and CustomerCreditsInfo, and getAll exposes its join as a Flow that
 * re-queries whenever one of its tables changes.
 */
package com.brivofen.evoucher.change.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivofen.evoucher.change.data.local.entity.LoanBalanceEntity;
import com.brivofen.evoucher.change.data.model.access.CustomerCreditsInfo;
import com.brivofen.evoucher.change.data.model.access.LoanBalanceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every suspend method takes the caller's Continuation and returns whatever CoroutinesRoom hands
 * back. The Object result is therefore either the finished value or Kotlin's suspension marker.
 * Callers only see the typed suspend signatures declared in LoanBalanceDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoanBalanceDao_Impl implements LoanBalanceDao {
  // The single database handle shared by every adapter, statement and query here. Transactions
  // begun on it cover the statements compiled from it, and its invalidation tracker drives the
  // Flow returned by getAll.
  private final RoomDatabase __db;

  // Replacing insert, used only by insertOrUpdate. When a new row would violate a primary key or
  // unique constraint, SQLite deletes the clashing row and inserts the new one, so the stored row
  // then matches the entity in every column.
  private final EntityInsertionAdapter<LoanBalanceEntity> __insertionAdapterOfLoanBalanceEntity_1;

  // Ignoring insert, used only by insert. A row that would violate a constraint is skipped without
  // raising an error, and the row already stored is left as it was.
  private final EntityInsertionAdapter<LoanBalanceEntity> __insertionAdapterOfLoanBalanceEntity_2;

  // Full-row update, used by update(LoanBalanceEntity). It finds the target row by id and rewrites
  // all 25 columns from the entity, not just the changed ones.
  private final EntityDeletionOrUpdateAdapter<LoanBalanceEntity> __updateAdapterOfLoanBalanceEntity;

  // Cached statement for update(uuid, remainingPrincipalAmount, status). It is compiled once and
  // handed out through acquire and release, so repeated calls reuse the same compiled SQL.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Only stores the handle and builds the adapters. No SQL runs here; each statement is compiled
  // the first time it is acquired.
  public LoanBalanceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // bind fills placeholders 1 to 25 in the same order as the column list in createQuery. Adding,
    // removing or reordering a column means changing the SQL and every bind index together.
    this.__insertionAdapterOfLoanBalanceEntity_1 = new EntityInsertionAdapter<LoanBalanceEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list names all 25 table columns, id included, so a non-null id on the entity
        // is written exactly as given.
        return "INSERT OR REPLACE INTO `loan_balance_table` (`id`,`uuid`,`customer_uuid`,`loan_transaction_uuid`,`organization_id`,`loan_product_id`,`total`,`total_loan_amount`,`down_payment_amount`,`remaining_principal_Amount`,`interest_amount`,`cbe_interest`,`penalty_interest`,`date_taken`,`no_days`,`charge_amount`,`charge_reason`,`min_repayment_amount`,`paid_status`,`update_date`,`interest_type`,`type`,`interest_period`,`include_down_payment`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final LoanBalanceEntity value) {
        // Each nullable getter is checked first because bindLong and bindDouble take unboxed
        // values and bindString rejects null. A null therefore becomes SQL NULL instead of
        // throwing during unboxing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getCustomerUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomerUuid());
        }
        if (value.getLoanTransactionUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoanTransactionUuid());
        }
        // organizationId and loanProductId are bound through bindLong, which widens them to 64
        // bits. The queries below read them back with getInt as Integer values.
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
        // Amounts such as total, interest and charges are bound as double-precision values. They
        // are read back with getDouble, with no rounding to fixed decimal places anywhere in this
        // class.
        if (value.getTotal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getTotal());
        }
        if (value.getTotalLoanAmount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTotalLoanAmount());
        }
        if (value.getDownPaymentAmount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getDownPaymentAmount());
        }
        if (value.getRemainingPrincipalAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getRemainingPrincipalAmount());
        }
        if (value.getInterestAmount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getInterestAmount());
        }
        if (value.getCbeInterest() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getCbeInterest());
        }
        if (value.getPenaltyInterest() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getPenaltyInterest());
        }
        // dateTaken and updateDate are Long values stored unchanged as integers. This class
        // computes a time itself only for update_date, in the partial update statement.
        if (value.getDateTaken() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDateTaken());
        }
        // no_days has no null branch: its value is bound directly as a double, so the entity must
        // always supply one. For example, 2.5 binds as 2.5, and the entity queries read it back
        // with getFloat.
        stmt.bindDouble(15, value.getNoDays());
        if (value.getChargeAmount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getChargeAmount());
        }
        if (value.getChargeReason() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChargeReason());
        }
        if (value.getMinRepaymentAmount() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getMinRepaymentAmount());
        }
        // Status and type codes held as Short values are widened through bindLong. For example, a
        // paid status of 1 binds as the integer 1, which is the value the equality filters in get
        // and getLoan compare against.
        if (value.getPaidStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getPaidStatus());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getUpdateDate());
        }
        if (value.getInterestType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getInterestType());
        }
        if (value.getType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getType());
        }
        if (value.getInterestPeriod() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getInterestPeriod());
        }
        if (value.getIncludeDownPayment() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getIncludeDownPayment());
        }
        // envProfile is the last column, and keeping it at position 25 matches the last
        // placeholder of the VALUES list.
        if (value.getEnvProfile() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEnvProfile());
        }
      }
    };
    // Uses the same 25-position binding as the replacing adapter; only the conflict clause in
    // createQuery differs. The two bind methods must be kept in step whenever the columns change.
    this.__insertionAdapterOfLoanBalanceEntity_2 = new EntityInsertionAdapter<LoanBalanceEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE means a clash on a unique or primary key constraint leaves the existing row
        // untouched and raises no exception.
        return "INSERT OR IGNORE INTO `loan_balance_table` (`id`,`uuid`,`customer_uuid`,`loan_transaction_uuid`,`organization_id`,`loan_product_id`,`total`,`total_loan_amount`,`down_payment_amount`,`remaining_principal_Amount`,`interest_amount`,`cbe_interest`,`penalty_interest`,`date_taken`,`no_days`,`charge_amount`,`charge_reason`,`min_repayment_amount`,`paid_status`,`update_date`,`interest_type`,`type`,`interest_period`,`include_down_payment`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The position mapping is identical to the replacing adapter's, from id at 1 to envProfile
      // at 25.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final LoanBalanceEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getCustomerUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomerUuid());
        }
        if (value.getLoanTransactionUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoanTransactionUuid());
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
        if (value.getTotal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getTotal());
        }
        if (value.getTotalLoanAmount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTotalLoanAmount());
        }
        if (value.getDownPaymentAmount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getDownPaymentAmount());
        }
        if (value.getRemainingPrincipalAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getRemainingPrincipalAmount());
        }
        if (value.getInterestAmount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getInterestAmount());
        }
        if (value.getCbeInterest() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getCbeInterest());
        }
        if (value.getPenaltyInterest() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getPenaltyInterest());
        }
        if (value.getDateTaken() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDateTaken());
        }
        // As in the replacing adapter, no_days is bound unconditionally as a double.
        stmt.bindDouble(15, value.getNoDays());
        if (value.getChargeAmount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getChargeAmount());
        }
        if (value.getChargeReason() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChargeReason());
        }
        if (value.getMinRepaymentAmount() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getMinRepaymentAmount());
        }
        if (value.getPaidStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getPaidStatus());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getUpdateDate());
        }
        if (value.getInterestType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getInterestType());
        }
        if (value.getType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getType());
        }
        if (value.getInterestPeriod() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getInterestPeriod());
        }
        if (value.getIncludeDownPayment() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getIncludeDownPayment());
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEnvProfile());
        }
      }
    };
    // Binds 26 placeholders: the 25 SET values followed by the id again for the WHERE clause. The
    // row is found by its current id, and that same id is written back unchanged.
    this.__updateAdapterOfLoanBalanceEntity = new EntityDeletionOrUpdateAdapter<LoanBalanceEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT backs out just this statement when an updated value breaks a constraint, such
        // as a value duplicating a unique column held by another row. The exception then
        // propagates out of update, and its transaction rolls back.
        return "UPDATE OR ABORT `loan_balance_table` SET `id` = ?,`uuid` = ?,`customer_uuid` = ?,`loan_transaction_uuid` = ?,`organization_id` = ?,`loan_product_id` = ?,`total` = ?,`total_loan_amount` = ?,`down_payment_amount` = ?,`remaining_principal_Amount` = ?,`interest_amount` = ?,`cbe_interest` = ?,`penalty_interest` = ?,`date_taken` = ?,`no_days` = ?,`charge_amount` = ?,`charge_reason` = ?,`min_repayment_amount` = ?,`paid_status` = ?,`update_date` = ?,`interest_type` = ?,`type` = ?,`interest_period` = ?,`include_down_payment` = ?,`env_profile` = ? WHERE `id` = ?";
      }

      // Positions 1 to 25 mirror the insert adapters; position 26 is the only addition.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final LoanBalanceEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getCustomerUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomerUuid());
        }
        if (value.getLoanTransactionUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoanTransactionUuid());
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
        if (value.getTotal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getTotal());
        }
        if (value.getTotalLoanAmount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTotalLoanAmount());
        }
        if (value.getDownPaymentAmount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getDownPaymentAmount());
        }
        if (value.getRemainingPrincipalAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getRemainingPrincipalAmount());
        }
        if (value.getInterestAmount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getInterestAmount());
        }
        if (value.getCbeInterest() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getCbeInterest());
        }
        if (value.getPenaltyInterest() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getPenaltyInterest());
        }
        if (value.getDateTaken() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDateTaken());
        }
        // no_days is again bound unconditionally, so every full update overwrites the stored
        // no_days with the entity's value.
        stmt.bindDouble(15, value.getNoDays());
        if (value.getChargeAmount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getChargeAmount());
        }
        if (value.getChargeReason() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChargeReason());
        }
        if (value.getMinRepaymentAmount() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getMinRepaymentAmount());
        }
        if (value.getPaidStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getPaidStatus());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getUpdateDate());
        }
        if (value.getInterestType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getInterestType());
        }
        if (value.getType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getType());
        }
        if (value.getInterestPeriod() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getInterestPeriod());
        }
        if (value.getIncludeDownPayment() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getIncludeDownPayment());
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEnvProfile());
        }
        // Position 26 feeds WHERE id = ?. When getId() is null this binds NULL, and id = NULL is
        // never true in SQL, so no row changes and update returns 0.
        if (value.getId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getId());
        }
      }
    };
    // Partial update that changes only the remaining principal, the paid status and the update
    // time of rows whose uuid matches. All other columns keep their stored values.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // update_date is computed inside SQLite. strftime('%s', ...) gives whole UTC seconds since
        // the Unix epoch as text, and multiplying by 1000 turns that into milliseconds. For
        // example, 1234 seconds becomes 1234000, so the last three digits are always zero.
        final String _query = "UPDATE loan_balance_table SET remaining_principal_Amount = ?, paid_status = ?, update_date = (1000 * strftime('%s', datetime('now'))) WHERE uuid = ?";
        return _query;
      }
    };
  }

  // Writes every element of the array in one transaction. If any insert throws, endTransaction
  // rolls back the earlier ones too, so either all rows are replaced or none are. An empty array
  // commits without writing anything.
  @Override
  public Object insertOrUpdate(final LoanBalanceEntity[] loanBalances,
      final Continuation<? super Unit> continuation) {
    // The true flag asks CoroutinesRoom to treat the Callable as a write and run it on Room's
    // transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only when the insert returns normally.
        // endTransaction in finally then commits; after an exception the flag is never set, so
        // endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLoanBalanceEntity_1.insert(loanBalances);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts one row with the ignoring adapter and delivers the new row id as a Long. When the row
  // is skipped because of a clash, Android reports -1 instead of throwing, so callers must check
  // the value.
  @Override
  public Object insert(final LoanBalanceEntity loanBalance,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId binds this entity and executes the compiled INSERT OR IGNORE once.
          long _result = __insertionAdapterOfLoanBalanceEntity_2.insertAndReturnId(loanBalance);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites the row with the same id as the entity and returns how many rows changed. A result of
  // 0 means no stored row has that id, or the id is null.
  @Override
  public Object update(final LoanBalanceEntity loanBalance,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity, executes the UPDATE and returns the changed-row count
          // reported by the statement.
          int _total = __updateAdapterOfLoanBalanceEntity.handle(loanBalance);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates remaining principal and paid status for rows whose uuid matches, and stamps
  // update_date with the current time. The result counts changed rows, so 0 means no loan balance
  // has that uuid. A null uuid matches nothing, while a null amount or status stores NULL in that
  // column.
  @Override
  public Object update(final String uuid, final Double remainingPrincipalAmount,
      final Short status, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement comes from the shared cache and stays claimed until release in the finally
        // block. It must not be touched after this Callable returns.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        // Argument positions follow the SQL text, not the parameter list:
        // remaining_principal_Amount is 1, paid_status is 2 and uuid is 3, even though uuid is the
        // method's first parameter.
        int _argIndex = 1;
        if (remainingPrincipalAmount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, remainingPrincipalAmount);
        }
        _argIndex = 2;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, status);
        }
        _argIndex = 3;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        // Arguments are bound before the transaction begins; only the execution itself runs inside
        // it.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows the UPDATE changed, which is boxed into
          // the Integer result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction runs before the release, so the cached statement is handed back only
          // after the write has committed or rolled back.
          __db.endTransaction();
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns the first row whose uuid and paid_status both match, or null when none does. A null
  // paidStatus binds NULL, and paid_status = NULL never matches, so such a call always yields
  // null.
  @Override
  public Object get(final String uuid, final Short paidStatus,
      final Continuation<? super LoanBalanceEntity> continuation) {
    // Arguments are bound on the calling thread before the query is scheduled. The pooled
    // statement stays owned by this call until it is released in the finally block.
    final String _sql = "SELECT * FROM loan_balance_table WHERE uuid = ? AND paid_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (paidStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, paidStatus);
    }
    // The cancellation signal is passed to CoroutinesRoom so that cancelling the calling coroutine
    // can abort a SQLite query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read as a plain query on Room's query dispatcher, without opening a
    // transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoanBalanceEntity>() {
      @Override
      @Nullable
      public LoanBalanceEntity call() throws Exception {
        // The cursor is opened, read and closed entirely within this Callable, so no rows escape
        // to the caller except as built entities.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so each index is looked up by name. A missing
          // column throws here rather than silently reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_uuid");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_transaction_uuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_product_id");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_amount");
          final int _cursorIndexOfDownPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_amount");
          final int _cursorIndexOfRemainingPrincipalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_principal_Amount");
          final int _cursorIndexOfInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_amount");
          final int _cursorIndexOfCbeInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "cbe_interest");
          final int _cursorIndexOfPenaltyInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "penalty_interest");
          final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
          final int _cursorIndexOfNoDays = CursorUtil.getColumnIndexOrThrow(_cursor, "no_days");
          final int _cursorIndexOfChargeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_amount");
          final int _cursorIndexOfChargeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_reason");
          final int _cursorIndexOfMinRepaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "min_repayment_amount");
          final int _cursorIndexOfPaidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_status");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfInterestType = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_type");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInterestPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_period");
          final int _cursorIndexOfIncludeDownPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "include_down_payment");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final LoanBalanceEntity _result;
          // Only the first row is read; any further matching rows are ignored.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpUuid;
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
            final String _tmpLoanTransactionUuid;
            if (_cursor.isNull(_cursorIndexOfLoanTransactionUuid)) {
              _tmpLoanTransactionUuid = null;
            } else {
              _tmpLoanTransactionUuid = _cursor.getString(_cursorIndexOfLoanTransactionUuid);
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
            final Double _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            }
            final Double _tmpTotalLoanAmount;
            if (_cursor.isNull(_cursorIndexOfTotalLoanAmount)) {
              _tmpTotalLoanAmount = null;
            } else {
              _tmpTotalLoanAmount = _cursor.getDouble(_cursorIndexOfTotalLoanAmount);
            }
            final Double _tmpDownPaymentAmount;
            if (_cursor.isNull(_cursorIndexOfDownPaymentAmount)) {
              _tmpDownPaymentAmount = null;
            } else {
              _tmpDownPaymentAmount = _cursor.getDouble(_cursorIndexOfDownPaymentAmount);
            }
            final Double _tmpRemainingPrincipalAmount;
            if (_cursor.isNull(_cursorIndexOfRemainingPrincipalAmount)) {
              _tmpRemainingPrincipalAmount = null;
            } else {
              _tmpRemainingPrincipalAmount = _cursor.getDouble(_cursorIndexOfRemainingPrincipalAmount);
            }
            final Double _tmpInterestAmount;
            if (_cursor.isNull(_cursorIndexOfInterestAmount)) {
              _tmpInterestAmount = null;
            } else {
              _tmpInterestAmount = _cursor.getDouble(_cursorIndexOfInterestAmount);
            }
            final Double _tmpCbeInterest;
            if (_cursor.isNull(_cursorIndexOfCbeInterest)) {
              _tmpCbeInterest = null;
            } else {
              _tmpCbeInterest = _cursor.getDouble(_cursorIndexOfCbeInterest);
            }
            final Double _tmpPenaltyInterest;
            if (_cursor.isNull(_cursorIndexOfPenaltyInterest)) {
              _tmpPenaltyInterest = null;
            } else {
              _tmpPenaltyInterest = _cursor.getDouble(_cursorIndexOfPenaltyInterest);
            }
            final Long _tmpDateTaken;
            if (_cursor.isNull(_cursorIndexOfDateTaken)) {
              _tmpDateTaken = null;
            } else {
              _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
            }
            // no_days is read with getFloat and no null check, so a NULL stored value becomes 0.0
            // rather than null.
            final float _tmpNoDays;
            _tmpNoDays = _cursor.getFloat(_cursorIndexOfNoDays);
            final Double _tmpChargeAmount;
            if (_cursor.isNull(_cursorIndexOfChargeAmount)) {
              _tmpChargeAmount = null;
            } else {
              _tmpChargeAmount = _cursor.getDouble(_cursorIndexOfChargeAmount);
            }
            final String _tmpChargeReason;
            if (_cursor.isNull(_cursorIndexOfChargeReason)) {
              _tmpChargeReason = null;
            } else {
              _tmpChargeReason = _cursor.getString(_cursorIndexOfChargeReason);
            }
            final Double _tmpMinRepaymentAmount;
            if (_cursor.isNull(_cursorIndexOfMinRepaymentAmount)) {
              _tmpMinRepaymentAmount = null;
            } else {
              _tmpMinRepaymentAmount = _cursor.getDouble(_cursorIndexOfMinRepaymentAmount);
            }
            final Short _tmpPaidStatus;
            if (_cursor.isNull(_cursorIndexOfPaidStatus)) {
              _tmpPaidStatus = null;
            } else {
              _tmpPaidStatus = _cursor.getShort(_cursorIndexOfPaidStatus);
            }
            final Long _tmpUpdateDate;
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _tmpUpdateDate = null;
            } else {
              _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
            }
            final Short _tmpInterestType;
            if (_cursor.isNull(_cursorIndexOfInterestType)) {
              _tmpInterestType = null;
            } else {
              _tmpInterestType = _cursor.getShort(_cursorIndexOfInterestType);
            }
            final Short _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getShort(_cursorIndexOfType);
            }
            final Integer _tmpInterestPeriod;
            if (_cursor.isNull(_cursorIndexOfInterestPeriod)) {
              _tmpInterestPeriod = null;
            } else {
              _tmpInterestPeriod = _cursor.getInt(_cursorIndexOfInterestPeriod);
            }
            final Short _tmpIncludeDownPayment;
            if (_cursor.isNull(_cursorIndexOfIncludeDownPayment)) {
              _tmpIncludeDownPayment = null;
            } else {
              _tmpIncludeDownPayment = _cursor.getShort(_cursorIndexOfIncludeDownPayment);
            }
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            // Every argument is positional, so this order must match the LoanBalanceEntity
            // constructor's parameter order exactly.
            _result = new LoanBalanceEntity(_tmpId,_tmpUuid,_tmpCustomerUuid,_tmpLoanTransactionUuid,_tmpOrganizationId,_tmpLoanProductId,_tmpTotal,_tmpTotalLoanAmount,_tmpDownPaymentAmount,_tmpRemainingPrincipalAmount,_tmpInterestAmount,_tmpCbeInterest,_tmpPenaltyInterest,_tmpDateTaken,_tmpNoDays,_tmpChargeAmount,_tmpChargeReason,_tmpMinRepaymentAmount,_tmpPaidStatus,_tmpUpdateDate,_tmpInterestType,_tmpType,_tmpInterestPeriod,_tmpIncludeDownPayment,_tmpEnvProfile);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen even when mapping throws, which
          // returns the statement to Room's pool for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns one joined view of a loan balance with columns from the joined tables, such as
  // full_name and organization_credit_logic, or null. The inner joins drop the loan balance when
  // its customer, its loan transaction or that transaction's cashier officer has no matching row.
  // A stored loan balance can therefore still give null here.
  @Override
  public Object get(final String loanBalanceUuid,
      final Continuation<? super LoanBalanceInfo> continuation) {
    // Unqualified names such as full_name, no_days and organization_credit_logic must each exist
    // in only one of the four joined tables; otherwise SQLite rejects the query as ambiguous.
    final String _sql = "SELECT LB.uuid,no_days,paid_status,LB.customer_uuid,full_name,LB.organization_id,LB.loan_product_id,LB.total_loan_amount,remaining_principal_Amount,LB.down_payment_amount,interest_amount,cbe_interest,date_taken,total,charge_amount,charge_reason,penalty_interest,organization_credit_logic,interest_type,interest_period,type,include_down_payment FROM loan_balance_table AS LB JOIN customer_table ON LB.customer_uuid = customer_table.uuid  JOIN loan_transaction_table AS LT ON loan_transaction_uuid = LT.uuid JOIN officer_table ON LT.cashier_officer_id = officer_table.id WHERE LB.uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loanBalanceUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loanBalanceUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoanBalanceInfo>() {
      @Override
      @Nullable
      public LoanBalanceInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The SELECT list is explicit, so indexes are fixed by position: uuid is 0,
          // remaining_principal_Amount is 8 and include_down_payment is 21. Reordering the SELECT
          // requires renumbering these.
          final int _cursorIndexOfUuid = 0;
          final int _cursorIndexOfNoDays = 1;
          final int _cursorIndexOfPaidStatus = 2;
          final int _cursorIndexOfCustomerUuid = 3;
          final int _cursorIndexOfFullName = 4;
          final int _cursorIndexOfOrganizationId = 5;
          final int _cursorIndexOfLoanProductId = 6;
          final int _cursorIndexOfTotalLoanAmount = 7;
          final int _cursorIndexOfRemainingPrincipalAmount = 8;
          final int _cursorIndexOfDownPaymentAmount = 9;
          final int _cursorIndexOfInterestAmount = 10;
          final int _cursorIndexOfCbeInterest = 11;
          final int _cursorIndexOfDateTaken = 12;
          final int _cursorIndexOfTotal = 13;
          final int _cursorIndexOfChargeAmount = 14;
          final int _cursorIndexOfChargeReason = 15;
          final int _cursorIndexOfPenaltyInterest = 16;
          final int _cursorIndexOfOrganizationCreditLogic = 17;
          final int _cursorIndexOfInterestType = 18;
          final int _cursorIndexOfInterestPeriod = 19;
          final int _cursorIndexOfType = 20;
          final int _cursorIndexOfIncludeDownPayment = 21;
          final LoanBalanceInfo _result;
          // Only the first joined row is used; if the joins produce several rows, the rest are
          // ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            // no_days is read here as an Integer through getInt, unlike the float used for the
            // entity. The fraction is dropped, so a stored 2.7 reads as 2.
            final Integer _tmpNoDays;
            if (_cursor.isNull(_cursorIndexOfNoDays)) {
              _tmpNoDays = null;
            } else {
              _tmpNoDays = _cursor.getInt(_cursorIndexOfNoDays);
            }
            final Short _tmpPaidStatus;
            if (_cursor.isNull(_cursorIndexOfPaidStatus)) {
              _tmpPaidStatus = null;
            } else {
              _tmpPaidStatus = _cursor.getShort(_cursorIndexOfPaidStatus);
            }
            final String _tmpCustomerUuid;
            if (_cursor.isNull(_cursorIndexOfCustomerUuid)) {
              _tmpCustomerUuid = null;
            } else {
              _tmpCustomerUuid = _cursor.getString(_cursorIndexOfCustomerUuid);
            }
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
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
            final Double _tmpRemainingPrincipalAmount;
            if (_cursor.isNull(_cursorIndexOfRemainingPrincipalAmount)) {
              _tmpRemainingPrincipalAmount = null;
            } else {
              _tmpRemainingPrincipalAmount = _cursor.getDouble(_cursorIndexOfRemainingPrincipalAmount);
            }
            final Double _tmpDownPaymentAmount;
            if (_cursor.isNull(_cursorIndexOfDownPaymentAmount)) {
              _tmpDownPaymentAmount = null;
            } else {
              _tmpDownPaymentAmount = _cursor.getDouble(_cursorIndexOfDownPaymentAmount);
            }
            final Double _tmpInterestAmount;
            if (_cursor.isNull(_cursorIndexOfInterestAmount)) {
              _tmpInterestAmount = null;
            } else {
              _tmpInterestAmount = _cursor.getDouble(_cursorIndexOfInterestAmount);
            }
            final Double _tmpCbeInterest;
            if (_cursor.isNull(_cursorIndexOfCbeInterest)) {
              _tmpCbeInterest = null;
            } else {
              _tmpCbeInterest = _cursor.getDouble(_cursorIndexOfCbeInterest);
            }
            final Long _tmpDateTaken;
            if (_cursor.isNull(_cursorIndexOfDateTaken)) {
              _tmpDateTaken = null;
            } else {
              _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
            }
            final Double _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            }
            final Double _tmpChargeAmount;
            if (_cursor.isNull(_cursorIndexOfChargeAmount)) {
              _tmpChargeAmount = null;
            } else {
              _tmpChargeAmount = _cursor.getDouble(_cursorIndexOfChargeAmount);
            }
            final String _tmpChargeReason;
            if (_cursor.isNull(_cursorIndexOfChargeReason)) {
              _tmpChargeReason = null;
            } else {
              _tmpChargeReason = _cursor.getString(_cursorIndexOfChargeReason);
            }
            final Double _tmpPenaltyInterest;
            if (_cursor.isNull(_cursorIndexOfPenaltyInterest)) {
              _tmpPenaltyInterest = null;
            } else {
              _tmpPenaltyInterest = _cursor.getDouble(_cursorIndexOfPenaltyInterest);
            }
            // organization_credit_logic comes from a joined table and is mapped to a Short like
            // the other code columns.
            final Short _tmpOrganizationCreditLogic;
            if (_cursor.isNull(_cursorIndexOfOrganizationCreditLogic)) {
              _tmpOrganizationCreditLogic = null;
            } else {
              _tmpOrganizationCreditLogic = _cursor.getShort(_cursorIndexOfOrganizationCreditLogic);
            }
            final Short _tmpInterestType;
            if (_cursor.isNull(_cursorIndexOfInterestType)) {
              _tmpInterestType = null;
            } else {
              _tmpInterestType = _cursor.getShort(_cursorIndexOfInterestType);
            }
            final Integer _tmpInterestPeriod;
            if (_cursor.isNull(_cursorIndexOfInterestPeriod)) {
              _tmpInterestPeriod = null;
            } else {
              _tmpInterestPeriod = _cursor.getInt(_cursorIndexOfInterestPeriod);
            }
            final Short _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getShort(_cursorIndexOfType);
            }
            final Short _tmpIncludeDownPayment;
            if (_cursor.isNull(_cursorIndexOfIncludeDownPayment)) {
              _tmpIncludeDownPayment = null;
            } else {
              _tmpIncludeDownPayment = _cursor.getShort(_cursorIndexOfIncludeDownPayment);
            }
            // The constructor takes its own parameter order; the ninth argument has no column in the query
            _result = new LoanBalanceInfo(_tmpUuid,_tmpOrganizationId,_tmpLoanProductId,_tmpFullName,_tmpCustomerUuid,_tmpTotalLoanAmount,_tmpDownPaymentAmount,_tmpInterestAmount,null,_tmpRemainingPrincipalAmount,_tmpCbeInterest,_tmpDateTaken,_tmpNoDays,_tmpTotal,_tmpChargeAmount,_tmpChargeReason,_tmpPenaltyInterest,_tmpOrganizationCreditLogic,_tmpPaidStatus,_tmpInterestType,_tmpType,_tmpInterestPeriod,_tmpIncludeDownPayment);
          } else {
            // No row means either the uuid is unknown or one of the joins found no partner row.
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

  // Looks up a loan balance by customer and paid status and returns the first match, or null. With
  // no ORDER BY, the query does not fix which of several matches comes first. A null customerUuid
  // or paidStatus matches nothing.
  @Override
  public Object getLoan(final String customerUuid, final Short paidStatus,
      final Continuation<? super LoanBalanceEntity> continuation) {
    final String _sql = "SELECT * FROM loan_balance_table WHERE customer_uuid = ? AND paid_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (customerUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUuid);
    }
    _argIndex = 2;
    if (paidStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, paidStatus);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoanBalanceEntity>() {
      @Override
      @Nullable
      public LoanBalanceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_uuid");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_transaction_uuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_product_id");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_amount");
          final int _cursorIndexOfDownPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_amount");
          final int _cursorIndexOfRemainingPrincipalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_principal_Amount");
          final int _cursorIndexOfInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_amount");
          final int _cursorIndexOfCbeInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "cbe_interest");
          final int _cursorIndexOfPenaltyInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "penalty_interest");
          final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
          final int _cursorIndexOfNoDays = CursorUtil.getColumnIndexOrThrow(_cursor, "no_days");
          final int _cursorIndexOfChargeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_amount");
          final int _cursorIndexOfChargeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_reason");
          final int _cursorIndexOfMinRepaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "min_repayment_amount");
          final int _cursorIndexOfPaidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_status");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfInterestType = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_type");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInterestPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_period");
          final int _cursorIndexOfIncludeDownPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "include_down_payment");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final LoanBalanceEntity _result;
          // Only one entity is built, even when the customer has several loans with this paid
          // status.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpUuid;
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
            final String _tmpLoanTransactionUuid;
            if (_cursor.isNull(_cursorIndexOfLoanTransactionUuid)) {
              _tmpLoanTransactionUuid = null;
            } else {
              _tmpLoanTransactionUuid = _cursor.getString(_cursorIndexOfLoanTransactionUuid);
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
            final Double _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            }
            final Double _tmpTotalLoanAmount;
            if (_cursor.isNull(_cursorIndexOfTotalLoanAmount)) {
              _tmpTotalLoanAmount = null;
            } else {
              _tmpTotalLoanAmount = _cursor.getDouble(_cursorIndexOfTotalLoanAmount);
            }
            final Double _tmpDownPaymentAmount;
            if (_cursor.isNull(_cursorIndexOfDownPaymentAmount)) {
              _tmpDownPaymentAmount = null;
            } else {
              _tmpDownPaymentAmount = _cursor.getDouble(_cursorIndexOfDownPaymentAmount);
            }
            final Double _tmpRemainingPrincipalAmount;
            if (_cursor.isNull(_cursorIndexOfRemainingPrincipalAmount)) {
              _tmpRemainingPrincipalAmount = null;
            } else {
              _tmpRemainingPrincipalAmount = _cursor.getDouble(_cursorIndexOfRemainingPrincipalAmount);
            }
            final Double _tmpInterestAmount;
            if (_cursor.isNull(_cursorIndexOfInterestAmount)) {
              _tmpInterestAmount = null;
            } else {
              _tmpInterestAmount = _cursor.getDouble(_cursorIndexOfInterestAmount);
            }
            final Double _tmpCbeInterest;
            if (_cursor.isNull(_cursorIndexOfCbeInterest)) {
              _tmpCbeInterest = null;
            } else {
              _tmpCbeInterest = _cursor.getDouble(_cursorIndexOfCbeInterest);
            }
            final Double _tmpPenaltyInterest;
            if (_cursor.isNull(_cursorIndexOfPenaltyInterest)) {
              _tmpPenaltyInterest = null;
            } else {
              _tmpPenaltyInterest = _cursor.getDouble(_cursorIndexOfPenaltyInterest);
            }
            final Long _tmpDateTaken;
            if (_cursor.isNull(_cursorIndexOfDateTaken)) {
              _tmpDateTaken = null;
            } else {
              _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
            }
            final float _tmpNoDays;
            _tmpNoDays = _cursor.getFloat(_cursorIndexOfNoDays);
            final Double _tmpChargeAmount;
            if (_cursor.isNull(_cursorIndexOfChargeAmount)) {
              _tmpChargeAmount = null;
            } else {
              _tmpChargeAmount = _cursor.getDouble(_cursorIndexOfChargeAmount);
            }
            final String _tmpChargeReason;
            if (_cursor.isNull(_cursorIndexOfChargeReason)) {
              _tmpChargeReason = null;
            } else {
              _tmpChargeReason = _cursor.getString(_cursorIndexOfChargeReason);
            }
            final Double _tmpMinRepaymentAmount;
            if (_cursor.isNull(_cursorIndexOfMinRepaymentAmount)) {
              _tmpMinRepaymentAmount = null;
            } else {
              _tmpMinRepaymentAmount = _cursor.getDouble(_cursorIndexOfMinRepaymentAmount);
            }
            final Short _tmpPaidStatus;
            if (_cursor.isNull(_cursorIndexOfPaidStatus)) {
              _tmpPaidStatus = null;
            } else {
              _tmpPaidStatus = _cursor.getShort(_cursorIndexOfPaidStatus);
            }
            final Long _tmpUpdateDate;
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _tmpUpdateDate = null;
            } else {
              _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
            }
            final Short _tmpInterestType;
            if (_cursor.isNull(_cursorIndexOfInterestType)) {
              _tmpInterestType = null;
            } else {
              _tmpInterestType = _cursor.getShort(_cursorIndexOfInterestType);
            }
            final Short _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getShort(_cursorIndexOfType);
            }
            final Integer _tmpInterestPeriod;
            if (_cursor.isNull(_cursorIndexOfInterestPeriod)) {
              _tmpInterestPeriod = null;
            } else {
              _tmpInterestPeriod = _cursor.getInt(_cursorIndexOfInterestPeriod);
            }
            final Short _tmpIncludeDownPayment;
            if (_cursor.isNull(_cursorIndexOfIncludeDownPayment)) {
              _tmpIncludeDownPayment = null;
            } else {
              _tmpIncludeDownPayment = _cursor.getShort(_cursorIndexOfIncludeDownPayment);
            }
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            _result = new LoanBalanceEntity(_tmpId,_tmpUuid,_tmpCustomerUuid,_tmpLoanTransactionUuid,_tmpOrganizationId,_tmpLoanProductId,_tmpTotal,_tmpTotalLoanAmount,_tmpDownPaymentAmount,_tmpRemainingPrincipalAmount,_tmpInterestAmount,_tmpCbeInterest,_tmpPenaltyInterest,_tmpDateTaken,_tmpNoDays,_tmpChargeAmount,_tmpChargeReason,_tmpMinRepaymentAmount,_tmpPaidStatus,_tmpUpdateDate,_tmpInterestType,_tmpType,_tmpInterestPeriod,_tmpIncludeDownPayment,_tmpEnvProfile);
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

  // Loads every row of the table with no filter. It returns an empty list, never null, when the
  // table is empty.
  @Override
  public Object getAllLoan(final Continuation<? super List<LoanBalanceEntity>> continuation) {
    final String _sql = "SELECT * FROM loan_balance_table";
    // The query has zero arguments, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LoanBalanceEntity>>() {
      @Override
      @NonNull
      public List<LoanBalanceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_uuid");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_transaction_uuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_product_id");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_amount");
          final int _cursorIndexOfDownPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_amount");
          final int _cursorIndexOfRemainingPrincipalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_principal_Amount");
          final int _cursorIndexOfInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_amount");
          final int _cursorIndexOfCbeInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "cbe_interest");
          final int _cursorIndexOfPenaltyInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "penalty_interest");
          final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
          final int _cursorIndexOfNoDays = CursorUtil.getColumnIndexOrThrow(_cursor, "no_days");
          final int _cursorIndexOfChargeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_amount");
          final int _cursorIndexOfChargeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_reason");
          final int _cursorIndexOfMinRepaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "min_repayment_amount");
          final int _cursorIndexOfPaidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_status");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfInterestType = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_type");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInterestPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_period");
          final int _cursorIndexOfIncludeDownPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "include_down_payment");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          // The list is sized from the cursor's row count up front, so adding rows does not grow
          // it further.
          final List<LoanBalanceEntity> _result = new ArrayList<LoanBalanceEntity>(_cursor.getCount());
          // moveToNext starts from before the first row, so each row, including the first, is
          // visited exactly once and the loop stops after the last.
          while (_cursor.moveToNext()) {
            final LoanBalanceEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpUuid;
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
            final String _tmpLoanTransactionUuid;
            if (_cursor.isNull(_cursorIndexOfLoanTransactionUuid)) {
              _tmpLoanTransactionUuid = null;
            } else {
              _tmpLoanTransactionUuid = _cursor.getString(_cursorIndexOfLoanTransactionUuid);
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
            final Double _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            }
            final Double _tmpTotalLoanAmount;
            if (_cursor.isNull(_cursorIndexOfTotalLoanAmount)) {
              _tmpTotalLoanAmount = null;
            } else {
              _tmpTotalLoanAmount = _cursor.getDouble(_cursorIndexOfTotalLoanAmount);
            }
            final Double _tmpDownPaymentAmount;
            if (_cursor.isNull(_cursorIndexOfDownPaymentAmount)) {
              _tmpDownPaymentAmount = null;
            } else {
              _tmpDownPaymentAmount = _cursor.getDouble(_cursorIndexOfDownPaymentAmount);
            }
            final Double _tmpRemainingPrincipalAmount;
            if (_cursor.isNull(_cursorIndexOfRemainingPrincipalAmount)) {
              _tmpRemainingPrincipalAmount = null;
            } else {
              _tmpRemainingPrincipalAmount = _cursor.getDouble(_cursorIndexOfRemainingPrincipalAmount);
            }
            final Double _tmpInterestAmount;
            if (_cursor.isNull(_cursorIndexOfInterestAmount)) {
              _tmpInterestAmount = null;
            } else {
              _tmpInterestAmount = _cursor.getDouble(_cursorIndexOfInterestAmount);
            }
            final Double _tmpCbeInterest;
            if (_cursor.isNull(_cursorIndexOfCbeInterest)) {
              _tmpCbeInterest = null;
            } else {
              _tmpCbeInterest = _cursor.getDouble(_cursorIndexOfCbeInterest);
            }
            final Double _tmpPenaltyInterest;
            if (_cursor.isNull(_cursorIndexOfPenaltyInterest)) {
              _tmpPenaltyInterest = null;
            } else {
              _tmpPenaltyInterest = _cursor.getDouble(_cursorIndexOfPenaltyInterest);
            }
            final Long _tmpDateTaken;
            if (_cursor.isNull(_cursorIndexOfDateTaken)) {
              _tmpDateTaken = null;
            } else {
              _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
            }
            final float _tmpNoDays;
            _tmpNoDays = _cursor.getFloat(_cursorIndexOfNoDays);
            final Double _tmpChargeAmount;
            if (_cursor.isNull(_cursorIndexOfChargeAmount)) {
              _tmpChargeAmount = null;
            } else {
              _tmpChargeAmount = _cursor.getDouble(_cursorIndexOfChargeAmount);
            }
            final String _tmpChargeReason;
            if (_cursor.isNull(_cursorIndexOfChargeReason)) {
              _tmpChargeReason = null;
            } else {
              _tmpChargeReason = _cursor.getString(_cursorIndexOfChargeReason);
            }
            final Double _tmpMinRepaymentAmount;
            if (_cursor.isNull(_cursorIndexOfMinRepaymentAmount)) {
              _tmpMinRepaymentAmount = null;
            } else {
              _tmpMinRepaymentAmount = _cursor.getDouble(_cursorIndexOfMinRepaymentAmount);
            }
            final Short _tmpPaidStatus;
            if (_cursor.isNull(_cursorIndexOfPaidStatus)) {
              _tmpPaidStatus = null;
            } else {
              _tmpPaidStatus = _cursor.getShort(_cursorIndexOfPaidStatus);
            }
            final Long _tmpUpdateDate;
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _tmpUpdateDate = null;
            } else {
              _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
            }
            final Short _tmpInterestType;
            if (_cursor.isNull(_cursorIndexOfInterestType)) {
              _tmpInterestType = null;
            } else {
              _tmpInterestType = _cursor.getShort(_cursorIndexOfInterestType);
            }
            final Short _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getShort(_cursorIndexOfType);
            }
            final Integer _tmpInterestPeriod;
            if (_cursor.isNull(_cursorIndexOfInterestPeriod)) {
              _tmpInterestPeriod = null;
            } else {
              _tmpInterestPeriod = _cursor.getInt(_cursorIndexOfInterestPeriod);
            }
            final Short _tmpIncludeDownPayment;
            if (_cursor.isNull(_cursorIndexOfIncludeDownPayment)) {
              _tmpIncludeDownPayment = null;
            } else {
              _tmpIncludeDownPayment = _cursor.getShort(_cursorIndexOfIncludeDownPayment);
            }
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            // Each row becomes a new entity in cursor order; with no ORDER BY, that order is
            // whatever SQLite returns.
            _item = new LoanBalanceEntity(_tmpId,_tmpUuid,_tmpCustomerUuid,_tmpLoanTransactionUuid,_tmpOrganizationId,_tmpLoanProductId,_tmpTotal,_tmpTotalLoanAmount,_tmpDownPaymentAmount,_tmpRemainingPrincipalAmount,_tmpInterestAmount,_tmpCbeInterest,_tmpPenaltyInterest,_tmpDateTaken,_tmpNoDays,_tmpChargeAmount,_tmpChargeReason,_tmpMinRepaymentAmount,_tmpPaidStatus,_tmpUpdateDate,_tmpInterestType,_tmpType,_tmpInterestPeriod,_tmpIncludeDownPayment,_tmpEnvProfile);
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

  // Returns a cold Flow of a customer's loans, each with its loan product name, whose voucher sale
  // status differs from status. Nothing runs until the Flow is collected. After that, each change
  // to any of the four joined tables re-runs the query and emits a new list. A null customerUuid
  // or status matches nothing, since comparisons with NULL are never true.
  @Override
  public Flow<List<CustomerCreditsInfo>> getAll(final String customerUuid,
      final Short status) {
    // The status argument filters voucher_sale_table's status, not the loan's paid_status. The
    // inner join with interest_rate_table repeats a loan once for each interest rate row sharing
    // its loan_product_id.
    final String _sql = "SELECT LB.uuid,loan_product_name,LB.total_loan_amount,down_payment_amount,paid_status,date_taken,no_days FROM loan_balance_table AS LB JOIN interest_rate_table AS IR ON LB.loan_product_id = IR.loan_Product_id JOIN loan_transaction_table AS LT ON loan_transaction_uuid = LT.uuid JOIN voucher_sale_table VS ON LT.voucher_sale_uuid = VS.uuid WHERE LB.customer_uuid = ? AND VS.status != ?";
    // The statement is bound once here and reused by every re-run of the Callable. For that reason
    // it is released only in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (customerUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUuid);
    }
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, status);
    }
    // These table names feed Room's invalidation tracker. A write to a table missing from this
    // array would not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"loan_balance_table","interest_rate_table","loan_transaction_table","voucher_sale_table"}, new Callable<List<CustomerCreditsInfo>>() {
      @Override
      @NonNull
      public List<CustomerCreditsInfo> call() throws Exception {
        // Each run of the Callable opens a new cursor over the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions follow the SELECT list: 0 is uuid, 1 is loan_product_name, and so on up to 6
          // for no_days.
          final int _cursorIndexOfUuid = 0;
          final int _cursorIndexOfLoanProductName = 1;
          final int _cursorIndexOfTotalLoanAmount = 2;
          final int _cursorIndexOfDownPaymentAmount = 3;
          final int _cursorIndexOfPaidStatus = 4;
          final int _cursorIndexOfDateTaken = 5;
          final int _cursorIndexOfNoDays = 6;
          // Each emission builds a fresh list, and an empty result emits an empty list rather than
          // null.
          final List<CustomerCreditsInfo> _result = new ArrayList<CustomerCreditsInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerCreditsInfo _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpLoanProductName;
            if (_cursor.isNull(_cursorIndexOfLoanProductName)) {
              _tmpLoanProductName = null;
            } else {
              _tmpLoanProductName = _cursor.getString(_cursorIndexOfLoanProductName);
            }
            final Double _tmpTotalLoanAmount;
            if (_cursor.isNull(_cursorIndexOfTotalLoanAmount)) {
              _tmpTotalLoanAmount = null;
            } else {
              _tmpTotalLoanAmount = _cursor.getDouble(_cursorIndexOfTotalLoanAmount);
            }
            final Double _tmpDownPaymentAmount;
            if (_cursor.isNull(_cursorIndexOfDownPaymentAmount)) {
              _tmpDownPaymentAmount = null;
            } else {
              _tmpDownPaymentAmount = _cursor.getDouble(_cursorIndexOfDownPaymentAmount);
            }
            // paid_status is read into a primitive short without a null check, so a NULL value
            // arrives as 0.
            final short _tmpPaidStatus;
            _tmpPaidStatus = _cursor.getShort(_cursorIndexOfPaidStatus);
            final Long _tmpDateTaken;
            if (_cursor.isNull(_cursorIndexOfDateTaken)) {
              _tmpDateTaken = null;
            } else {
              _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
            }
            // no_days is read through getInt here, so a fractional stored value loses its fraction
            // before it reaches CustomerCreditsInfo.
            final Integer _tmpNoDays;
            if (_cursor.isNull(_cursorIndexOfNoDays)) {
              _tmpNoDays = null;
            } else {
              _tmpNoDays = _cursor.getInt(_cursorIndexOfNoDays);
            }
            // The constructor expects noDays before paidStatus and dateTaken last, which differs
            // from the SELECT order.
            _item = new CustomerCreditsInfo(_tmpUuid,_tmpLoanProductName,_tmpTotalLoanAmount,_tmpDownPaymentAmount,_tmpNoDays,_tmpPaidStatus,_tmpDateTaken);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement must survive for later re-runs.
          _cursor.close();
        }
      }

      // Releases the shared query only when the Callable is garbage-collected, once the Flow can
      // no longer re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the loan_transaction_uuid of the first row with this uuid. Null results both when no
  // row matches and when the column itself is NULL, so callers cannot tell the two cases apart.
  @Override
  public Object getLoanTransactionUuid(final String loanBalanceUuid,
      final Continuation<? super String> continuation) {
    final String _sql = "SELECT loan_transaction_uuid FROM loan_balance_table WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loanBalanceUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loanBalanceUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            // Column 0 is the only selected column.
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
    }, continuation);
  }

  // Finds the uuid of the loan balance linked to a voucher sale through its loan transaction. It
  // returns the first match, or null when no transaction for that voucher has a loan balance.
  @Override
  public Object getByVoucher(final String voucherSaleUuid,
      final Continuation<? super String> continuation) {
    final String _sql = "SELECT LB.uuid FROM loan_balance_table AS LB JOIN loan_transaction_table AS LT ON loan_transaction_uuid = LT.uuid WHERE LT.voucher_sale_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (voucherSaleUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voucherSaleUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        // Same single-column read as getLoanTransactionUuid: the first row's value, or null for no
        // row or a NULL value.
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
    }, continuation);
  }

  // Returns an empty list because every column here maps to a string or number the cursor reads
  // directly, so no type converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
