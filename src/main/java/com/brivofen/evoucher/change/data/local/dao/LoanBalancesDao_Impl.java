/*
 * Stores and reads rows of loan_balances_table through Room. Two insertion adapters write whole
 * entities: one skips conflicting rows and the other replaces them. Two shared update statements
 * change the repayment status and the running paid and balance amounts, keyed by loan transaction
 * UUID. Suspending queries map rows back into LoanBalancesEntity objects or into joined
 * LoanBalanceInfo summaries. Each query binds its arguments, runs its body on a Room coroutine
 * path, maps the cursor, then closes the cursor and releases its pooled query in a finally block.
 * Each of the five write methods wraps its statement in a transaction, so an exception rolls the
 * write back.
 */
package com.brivofen.evoucher.change.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivofen.evoucher.change.data.local.entity.LoanBalancesEntity;
import com.brivofen.evoucher.change.data.model.access.LoanBalanceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements LoanBalancesDao against a single RoomDatabase. The adapters and shared statements are
 * built once in the constructor and reused by every call. Per-call query objects are taken from
 * Room's pool and returned after use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoanBalancesDao_Impl implements LoanBalancesDao {
  // Database handle used to open transactions, run cursor queries and compile the dynamic
  // statement in update. Every adapter and shared statement is built against this same instance.
  private final RoomDatabase __db;

  // Adapter behind insert; its SQL uses INSERT OR IGNORE, so a row that collides with a uniqueness
  // constraint is dropped without an error.
  private final EntityInsertionAdapter<LoanBalancesEntity> __insertionAdapterOfLoanBalancesEntity;

  // Adapter behind insertOrUpdate; its SQL uses INSERT OR REPLACE, so a colliding row is deleted
  // and the new entity is written in its place.
  private final EntityInsertionAdapter<LoanBalancesEntity> __replacementAdapterOfLoanBalancesEntity;

  // Cached UPDATE used by updateRepaymentStatus; acquire hands out the compiled statement and
  // release returns it for the next caller.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRepaymentStatus;

  // Cached UPDATE used by updateRepaymentAmount; it adds paid amounts and subtracts them from the
  // balances in one statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRepaymentAmount;

  // Builds the four reusable helpers up front; none of them touches the database until a DAO
  // method calls into it.
  public LoanBalancesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method must fill the 35 placeholders in exactly the order the column list names
    // them; adding a column means changing the SQL text and the bind indexes together.
    this.__insertionAdapterOfLoanBalancesEntity = new EntityInsertionAdapter<LoanBalancesEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a conflicting insert a no-op, so an existing row keeps its stored paid
        // amounts and balances unchanged.
        return "INSERT OR IGNORE INTO `loan_balances_table` (`uuid`,`date_taken`,`customer_uuid`,`loan_transaction_uuid`,`organization_id`,`loan_product_id`,`input_amount`,`down_payment_type`,`down_payment_percentage`,`down_payment_amount`,`interest_type`,`interest_percentage`,`interest_amount`,`paid_interest_amount`,`interest_amount_balance`,`original_principal_amount`,`paid_principal_amount`,`principal_amount_balance`,`original_total_loan_amount`,`paid_total_loan_amount`,`total_loan_amount_balance`,`service_charge_amount`,`service_charge_reason`,`input_loan_service_total_amount`,`penalty_amount`,`input_loan_service_penalty_total_amount`,`total_loan_repayment_days`,`current_loan_repayment_day`,`remaining_loan_repayment_days`,`paid_status`,`update_date`,`loan_period`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding indexes are 1-based and map one-to-one onto the column list above: index 1 is
      // uuid, index 35 is env_profile.
      @Override
      public void bind(SupportSQLiteStatement stmt, LoanBalancesEntity value) {
        // Each nullable getter is checked first, because a boxed null cannot be passed to
        // bindString or bindLong; a null becomes SQL NULL instead.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        // date_taken is a boxed Long stored as an integer column; a null becomes NULL rather than
        // 0.
        if (value.getDateTaken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDateTaken());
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
        // organization_id is bound as a long even though the read paths rebuild it with getInt, so
        // values beyond int range would not survive a round trip.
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
        // Money and percentage fields are bound as doubles, so amounts keep binary floating-point
        // precision; for example 0.1 is stored as the nearest double, not as an exact decimal.
        if (value.getInputAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getInputAmount());
        }
        // down_payment_type is read back with getShort, so the stored integer is expected to fit a
        // short when it is read.
        if (value.getDownPaymentType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDownPaymentType());
        }
        if (value.getDownPaymentPercentage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getDownPaymentPercentage());
        }
        if (value.getDownPaymentAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getDownPaymentAmount());
        }
        if (value.getInterestType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getInterestType());
        }
        if (value.getInterestPercentage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getInterestPercentage());
        }
        if (value.getInterestAmount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getInterestAmount());
        }
        if (value.getPaidInterestAmount() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getPaidInterestAmount());
        }
        if (value.getInterestAmountBalance() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getInterestAmountBalance());
        }
        if (value.getOriginalPrincipalAmount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getOriginalPrincipalAmount());
        }
        if (value.getPaidPrincipalAmount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getPaidPrincipalAmount());
        }
        if (value.getPrincipalAmountBalance() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getPrincipalAmountBalance());
        }
        if (value.getOriginalTotalLoanAmount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getOriginalTotalLoanAmount());
        }
        if (value.getPaidTotalLoanAmount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getPaidTotalLoanAmount());
        }
        if (value.getTotalLoanAmountBalance() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getTotalLoanAmountBalance());
        }
        if (value.getServiceChargeAmount() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getServiceChargeAmount());
        }
        // service_charge_reason is the only free-text money field; it is bound as a string or
        // NULL.
        if (value.getServiceChargeReason() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getServiceChargeReason());
        }
        if (value.getInputLoanServiceTotalAmount() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getInputLoanServiceTotalAmount());
        }
        if (value.getPenaltyAmount() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getPenaltyAmount());
        }
        if (value.getInputLoanServicePenaltyTotalAmount() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getInputLoanServicePenaltyTotalAmount());
        }
        // These three day counts are bound without null checks because their getters return
        // primitive ints; the read paths likewise read them with getInt into primitives.
        stmt.bindLong(27, value.getTotalLoanRepaymentDays());
        stmt.bindLong(28, value.getCurrentLoanRepaymentDay());
        stmt.bindLong(29, value.getRemainingLoanRepaymentDays());
        // paid_status is a boxed Short bound as a long; updateRepaymentStatus later overwrites
        // this column for the matching loan transaction.
        if (value.getPaidStatus() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getPaidStatus());
        }
        // update_date is written from the entity here, while both shared UPDATE statements replace
        // it with the database clock.
        if (value.getUpdateDate() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getUpdateDate());
        }
        if (value.getLoanPeriod() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getLoanPeriod());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getSyncDate());
        }
        // The Boolean sync flag is stored as 1, 0 or NULL, for example true becomes 1.
        // getUnSyncedLoanBalances filters on 0 and getSyncedByTransactionUuid filters on 1, so a
        // NULL flag matches neither.
        final Integer _tmp;
        if (value.getSyncStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp);
        }
        // env_profile is the last placeholder and is compared for equality by
        // getUnSyncedLoanBalances.
        if (value.getEnvProfile() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getEnvProfile());
        }
      }
    };
    // Same column list and bind logic as the ignore adapter; only the conflict clause in
    // createQuery differs.
    this.__replacementAdapterOfLoanBalancesEntity = new EntityInsertionAdapter<LoanBalancesEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes the conflicting row before inserting, so every column takes the
        // entity's value. That includes paid amounts and balances that updateRepaymentAmount had
        // accumulated in the database.
        return "INSERT OR REPLACE INTO `loan_balances_table` (`uuid`,`date_taken`,`customer_uuid`,`loan_transaction_uuid`,`organization_id`,`loan_product_id`,`input_amount`,`down_payment_type`,`down_payment_percentage`,`down_payment_amount`,`interest_type`,`interest_percentage`,`interest_amount`,`paid_interest_amount`,`interest_amount_balance`,`original_principal_amount`,`paid_principal_amount`,`principal_amount_balance`,`original_total_loan_amount`,`paid_total_loan_amount`,`total_loan_amount_balance`,`service_charge_amount`,`service_charge_reason`,`input_loan_service_total_amount`,`penalty_amount`,`input_loan_service_penalty_total_amount`,`total_loan_repayment_days`,`current_loan_repayment_day`,`remaining_loan_repayment_days`,`paid_status`,`update_date`,`loan_period`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder order must stay identical to the ignore adapter, since both share the same
      // column list.
      @Override
      public void bind(SupportSQLiteStatement stmt, LoanBalancesEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getDateTaken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDateTaken());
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
        if (value.getInputAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getInputAmount());
        }
        if (value.getDownPaymentType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDownPaymentType());
        }
        if (value.getDownPaymentPercentage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getDownPaymentPercentage());
        }
        if (value.getDownPaymentAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getDownPaymentAmount());
        }
        if (value.getInterestType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getInterestType());
        }
        if (value.getInterestPercentage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getInterestPercentage());
        }
        if (value.getInterestAmount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getInterestAmount());
        }
        if (value.getPaidInterestAmount() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getPaidInterestAmount());
        }
        if (value.getInterestAmountBalance() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getInterestAmountBalance());
        }
        if (value.getOriginalPrincipalAmount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getOriginalPrincipalAmount());
        }
        if (value.getPaidPrincipalAmount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getPaidPrincipalAmount());
        }
        if (value.getPrincipalAmountBalance() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getPrincipalAmountBalance());
        }
        if (value.getOriginalTotalLoanAmount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getOriginalTotalLoanAmount());
        }
        if (value.getPaidTotalLoanAmount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getPaidTotalLoanAmount());
        }
        if (value.getTotalLoanAmountBalance() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getTotalLoanAmountBalance());
        }
        if (value.getServiceChargeAmount() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getServiceChargeAmount());
        }
        if (value.getServiceChargeReason() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getServiceChargeReason());
        }
        if (value.getInputLoanServiceTotalAmount() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getInputLoanServiceTotalAmount());
        }
        if (value.getPenaltyAmount() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getPenaltyAmount());
        }
        if (value.getInputLoanServicePenaltyTotalAmount() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getInputLoanServicePenaltyTotalAmount());
        }
        // Primitive day counts go in directly; a missing value on the entity side is already 0 by
        // the time it is bound.
        stmt.bindLong(27, value.getTotalLoanRepaymentDays());
        stmt.bindLong(28, value.getCurrentLoanRepaymentDay());
        stmt.bindLong(29, value.getRemainingLoanRepaymentDays());
        if (value.getPaidStatus() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getPaidStatus());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getUpdateDate());
        }
        if (value.getLoanPeriod() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getLoanPeriod());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getSyncDate());
        }
        // Same true-to-1, false-to-0, null-to-NULL mapping as in the ignore adapter.
        final Integer _tmp;
        if (value.getSyncStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getEnvProfile());
        }
      }
    };
    // The statement takes two arguments: the new paid status first and the loan transaction UUID
    // second, matching the bind order in updateRepaymentStatus.
    this.__preparedStmtOfUpdateRepaymentStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // update_date is stamped in epoch milliseconds at one-second resolution. If strftime gives
        // 120 seconds, the column becomes 120000. Every row sharing the loan transaction UUID is
        // updated, not just one.
        final String _query = "UPDATE loan_balances_table SET paid_status = ?, update_date = (1000 * strftime('%s', datetime('now'))) WHERE loan_transaction_uuid = ?";
        return _query;
      }
    };
    // Seven placeholders: two added amounts, two subtracted amounts, the total repayment added and
    // subtracted, and the loan transaction UUID last.
    this.__preparedStmtOfUpdateRepaymentAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Right-hand sides see the row's values from before the update, and COALESCE fills missing
        // columns. For example, with paid_interest_amount NULL, interest_amount_balance NULL,
        // interest_amount 100 and 12.5 bound, paid becomes 12.5 and the balance becomes 100 minus
        // 12.5, which is 87.5. The timestamp is epoch seconds times 1000.
        final String _query = "\n"
                + "        UPDATE loan_balances_table\n"
                + "        SET\n"
                + "            paid_interest_amount       = COALESCE(paid_interest_amount, 0.0) + ?,\n"
                + "            paid_principal_amount      = COALESCE(paid_principal_amount, 0.0) + ?,\n"
                + "            interest_amount_balance    = COALESCE(interest_amount_balance, COALESCE(interest_amount, 0.0)) - ?,\n"
                + "            principal_amount_balance   = COALESCE(principal_amount_balance, COALESCE(original_principal_amount, 0.0)) - ?,\n"
                + "            paid_total_loan_amount     = COALESCE(paid_total_loan_amount, 0.0) + ?,\n"
                + "            total_loan_amount_balance  = COALESCE(total_loan_amount_balance, COALESCE(original_total_loan_amount, 0.0)) - ?,\n"
                + "            update_date                = (strftime('%s','now') * 1000)\n"
                + "        WHERE loan_transaction_uuid = ?\n"
                + "        ";
        return _query;
      }
    };
  }

  // Blocking insert of one entity; because of OR IGNORE, a duplicate leaves the stored row
  // untouched and raises no error.
  @Override
  public void insert(final LoanBalancesEntity loanBalancesEntity) {
    // Room check that fails if this blocking call is made while a suspending transaction is active
    // without this thread owning it.
    __db.assertNotSuspendingTransaction();
    // The begin, mark-successful, end pattern commits only when the insert returns normally;
    // endTransaction in finally rolls back if the adapter throws.
    __db.beginTransaction();
    try {
      // The adapter binds the entity onto its cached INSERT OR IGNORE statement and executes it
      // once.
      __insertionAdapterOfLoanBalancesEntity.insert(loanBalancesEntity);
      // Must run after the insert and before endTransaction; if it is skipped, endTransaction
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes any number of entities with replace-on-conflict semantics; an empty varargs array
  // commits an empty transaction and changes nothing.
  @Override
  public void insertOrUpdate(final LoanBalancesEntity... loanBalancesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go through one statement inside the same transaction, so if one fails mid-way
      // none of the earlier ones are kept.
      __replacementAdapterOfLoanBalancesEntity.insert(loanBalancesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending update that sets paid_status and refreshes update_date on every row whose
  // loan_transaction_uuid matches; it completes with Unit whether or not any row matched.
  @Override
  public Object updateRepaymentStatus(final short paidStatus, final String loanTransactionUuid,
      Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction dispatcher, or directly if this thread
    // already holds an open transaction, so the write does not block the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire returns the cached compiled statement when it is free and compiles a fresh one
        // otherwise, so concurrent callers never share bindings.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRepaymentStatus.acquire();
        int _argIndex = 1;
        // The short status is widened to a long for binding; for example 2 is stored as the
        // integer 2.
        _stmt.bindLong(_argIndex, paidStatus);
        _argIndex = 2;
        // A null UUID binds NULL, and loan_transaction_uuid = NULL is never true in SQL, so the
        // update then touches no rows.
        if (loanTransactionUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, loanTransactionUuid);
        }
        // The transaction is opened only after binding, so nothing is held open while arguments
        // are prepared.
        __db.beginTransaction();
        try {
          // The changed-row count is not returned; a UUID with no rows completes the same way as a
          // successful update.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ending the transaction before releasing keeps the statement out of the pool until the
          // write has committed or rolled back.
          __db.endTransaction();
          __preparedStmtOfUpdateRepaymentStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending update that records one repayment against a loan transaction: the interest and
  // principal parts adjust their own columns, and repaymentAmount adjusts the total paid and total
  // balance columns.
  @Override
  public Object updateRepaymentAmount(final double repaymentAmount, final double paidInterestAmount,
      final double paidPrincipalAmount, final String loanTransactionUuid,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRepaymentAmount.acquire();
        int _argIndex = 1;
        // Trace for interest 10, principal 20, repayment 30: index 1 adds 10 to paid interest,
        // index 2 adds 20 to paid principal, index 3 subtracts 10 from the interest balance, and
        // index 4 subtracts 20 from the principal balance.
        _stmt.bindDouble(_argIndex, paidInterestAmount);
        _argIndex = 2;
        _stmt.bindDouble(_argIndex, paidPrincipalAmount);
        _argIndex = 3;
        _stmt.bindDouble(_argIndex, paidInterestAmount);
        _argIndex = 4;
        _stmt.bindDouble(_argIndex, paidPrincipalAmount);
        _argIndex = 5;
        // Indexes 5 and 6 both carry repaymentAmount. With 30, the paid total rises by 30 and the
        // total balance falls by 30, whatever the interest and principal split was.
        _stmt.bindDouble(_argIndex, repaymentAmount);
        _argIndex = 6;
        _stmt.bindDouble(_argIndex, repaymentAmount);
        _argIndex = 7;
        // A null UUID binds NULL, which the WHERE equality never matches, so no row changes.
        if (loanTransactionUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, loanTransactionUuid);
        }
        // All six column adjustments happen in one UPDATE inside this transaction, so either all
        // of them apply or none do.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Same ordering as the status update: commit or roll back first, then hand the statement
          // back for reuse.
          __db.endTransaction();
          __preparedStmtOfUpdateRepaymentAmount.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending lookup of one full row by loan transaction UUID; it yields null when no row
  // matches.
  @Override
  public Object getByTransactionUuid(final String loanTransactionUuid,
      Continuation<? super LoanBalancesEntity> $completion) {
    // LIMIT 1 with no ORDER BY means that, if several rows share the UUID, SQLite picks one
    // without a defined ordering.
    final String _sql = "SELECT * FROM loan_balances_table WHERE loan_transaction_uuid = ? LIMIT 1";
    // Takes a pooled query object sized for one argument; the finally block below must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loanTransactionUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loanTransactionUuid);
    }
    // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // cancel the pending database work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read; the callable runs on Room's query
    // dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoanBalancesEntity>() {
      @Override
      public LoanBalancesEntity call() throws Exception {
        // Runs the bound query; the cursor belongs to this callable and is closed in the finally
        // block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because the query uses SELECT *; a missing
          // column throws before any row is read.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_uuid");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_transaction_uuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_product_id");
          final int _cursorIndexOfInputAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "input_amount");
          final int _cursorIndexOfDownPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_type");
          final int _cursorIndexOfDownPaymentPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_percentage");
          final int _cursorIndexOfDownPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_amount");
          final int _cursorIndexOfInterestType = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_type");
          final int _cursorIndexOfInterestPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_percentage");
          final int _cursorIndexOfInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_amount");
          final int _cursorIndexOfPaidInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_interest_amount");
          final int _cursorIndexOfInterestAmountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_amount_balance");
          final int _cursorIndexOfOriginalPrincipalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "original_principal_amount");
          final int _cursorIndexOfPaidPrincipalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_principal_amount");
          final int _cursorIndexOfPrincipalAmountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "principal_amount_balance");
          final int _cursorIndexOfOriginalTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "original_total_loan_amount");
          final int _cursorIndexOfPaidTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_total_loan_amount");
          final int _cursorIndexOfTotalLoanAmountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_amount_balance");
          final int _cursorIndexOfServiceChargeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge_amount");
          final int _cursorIndexOfServiceChargeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge_reason");
          final int _cursorIndexOfInputLoanServiceTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "input_loan_service_total_amount");
          final int _cursorIndexOfPenaltyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "penalty_amount");
          final int _cursorIndexOfInputLoanServicePenaltyTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "input_loan_service_penalty_total_amount");
          final int _cursorIndexOfTotalLoanRepaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_repayment_days");
          final int _cursorIndexOfCurrentLoanRepaymentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "current_loan_repayment_day");
          final int _cursorIndexOfRemainingLoanRepaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_loan_repayment_days");
          final int _cursorIndexOfPaidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_status");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfLoanPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_period");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final LoanBalancesEntity _result;
          // moveToFirst is false for an empty result, which leads to the null result below.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            // Each nullable column is tested with isNull before reading, because the typed getters
            // cannot produce a Java null.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpDateTaken;
            if (_cursor.isNull(_cursorIndexOfDateTaken)) {
              _tmpDateTaken = null;
            } else {
              _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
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
            final Double _tmpInputAmount;
            if (_cursor.isNull(_cursorIndexOfInputAmount)) {
              _tmpInputAmount = null;
            } else {
              _tmpInputAmount = _cursor.getDouble(_cursorIndexOfInputAmount);
            }
            // The two type codes are read as Short and kept boxed, so a NULL stays null instead of
            // becoming 0.
            final Short _tmpDownPaymentType;
            if (_cursor.isNull(_cursorIndexOfDownPaymentType)) {
              _tmpDownPaymentType = null;
            } else {
              _tmpDownPaymentType = _cursor.getShort(_cursorIndexOfDownPaymentType);
            }
            final Double _tmpDownPaymentPercentage;
            if (_cursor.isNull(_cursorIndexOfDownPaymentPercentage)) {
              _tmpDownPaymentPercentage = null;
            } else {
              _tmpDownPaymentPercentage = _cursor.getDouble(_cursorIndexOfDownPaymentPercentage);
            }
            final Double _tmpDownPaymentAmount;
            if (_cursor.isNull(_cursorIndexOfDownPaymentAmount)) {
              _tmpDownPaymentAmount = null;
            } else {
              _tmpDownPaymentAmount = _cursor.getDouble(_cursorIndexOfDownPaymentAmount);
            }
            final Short _tmpInterestType;
            if (_cursor.isNull(_cursorIndexOfInterestType)) {
              _tmpInterestType = null;
            } else {
              _tmpInterestType = _cursor.getShort(_cursorIndexOfInterestType);
            }
            final Double _tmpInterestPercentage;
            if (_cursor.isNull(_cursorIndexOfInterestPercentage)) {
              _tmpInterestPercentage = null;
            } else {
              _tmpInterestPercentage = _cursor.getDouble(_cursorIndexOfInterestPercentage);
            }
            final Double _tmpInterestAmount;
            if (_cursor.isNull(_cursorIndexOfInterestAmount)) {
              _tmpInterestAmount = null;
            } else {
              _tmpInterestAmount = _cursor.getDouble(_cursorIndexOfInterestAmount);
            }
            final Double _tmpPaidInterestAmount;
            if (_cursor.isNull(_cursorIndexOfPaidInterestAmount)) {
              _tmpPaidInterestAmount = null;
            } else {
              _tmpPaidInterestAmount = _cursor.getDouble(_cursorIndexOfPaidInterestAmount);
            }
            final Double _tmpInterestAmountBalance;
            if (_cursor.isNull(_cursorIndexOfInterestAmountBalance)) {
              _tmpInterestAmountBalance = null;
            } else {
              _tmpInterestAmountBalance = _cursor.getDouble(_cursorIndexOfInterestAmountBalance);
            }
            final Double _tmpOriginalPrincipalAmount;
            if (_cursor.isNull(_cursorIndexOfOriginalPrincipalAmount)) {
              _tmpOriginalPrincipalAmount = null;
            } else {
              _tmpOriginalPrincipalAmount = _cursor.getDouble(_cursorIndexOfOriginalPrincipalAmount);
            }
            final Double _tmpPaidPrincipalAmount;
            if (_cursor.isNull(_cursorIndexOfPaidPrincipalAmount)) {
              _tmpPaidPrincipalAmount = null;
            } else {
              _tmpPaidPrincipalAmount = _cursor.getDouble(_cursorIndexOfPaidPrincipalAmount);
            }
            final Double _tmpPrincipalAmountBalance;
            if (_cursor.isNull(_cursorIndexOfPrincipalAmountBalance)) {
              _tmpPrincipalAmountBalance = null;
            } else {
              _tmpPrincipalAmountBalance = _cursor.getDouble(_cursorIndexOfPrincipalAmountBalance);
            }
            final Double _tmpOriginalTotalLoanAmount;
            if (_cursor.isNull(_cursorIndexOfOriginalTotalLoanAmount)) {
              _tmpOriginalTotalLoanAmount = null;
            } else {
              _tmpOriginalTotalLoanAmount = _cursor.getDouble(_cursorIndexOfOriginalTotalLoanAmount);
            }
            final Double _tmpPaidTotalLoanAmount;
            if (_cursor.isNull(_cursorIndexOfPaidTotalLoanAmount)) {
              _tmpPaidTotalLoanAmount = null;
            } else {
              _tmpPaidTotalLoanAmount = _cursor.getDouble(_cursorIndexOfPaidTotalLoanAmount);
            }
            final Double _tmpTotalLoanAmountBalance;
            if (_cursor.isNull(_cursorIndexOfTotalLoanAmountBalance)) {
              _tmpTotalLoanAmountBalance = null;
            } else {
              _tmpTotalLoanAmountBalance = _cursor.getDouble(_cursorIndexOfTotalLoanAmountBalance);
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
            final Double _tmpInputLoanServiceTotalAmount;
            if (_cursor.isNull(_cursorIndexOfInputLoanServiceTotalAmount)) {
              _tmpInputLoanServiceTotalAmount = null;
            } else {
              _tmpInputLoanServiceTotalAmount = _cursor.getDouble(_cursorIndexOfInputLoanServiceTotalAmount);
            }
            final Double _tmpPenaltyAmount;
            if (_cursor.isNull(_cursorIndexOfPenaltyAmount)) {
              _tmpPenaltyAmount = null;
            } else {
              _tmpPenaltyAmount = _cursor.getDouble(_cursorIndexOfPenaltyAmount);
            }
            final Double _tmpInputLoanServicePenaltyTotalAmount;
            if (_cursor.isNull(_cursorIndexOfInputLoanServicePenaltyTotalAmount)) {
              _tmpInputLoanServicePenaltyTotalAmount = null;
            } else {
              _tmpInputLoanServicePenaltyTotalAmount = _cursor.getDouble(_cursorIndexOfInputLoanServicePenaltyTotalAmount);
            }
            // The three day counts are read straight into ints; Android's SQLite cursor returns 0
            // for a NULL here, so a missing count reads as 0.
            final int _tmpTotalLoanRepaymentDays;
            _tmpTotalLoanRepaymentDays = _cursor.getInt(_cursorIndexOfTotalLoanRepaymentDays);
            final int _tmpCurrentLoanRepaymentDay;
            _tmpCurrentLoanRepaymentDay = _cursor.getInt(_cursorIndexOfCurrentLoanRepaymentDay);
            final int _tmpRemainingLoanRepaymentDays;
            _tmpRemainingLoanRepaymentDays = _cursor.getInt(_cursorIndexOfRemainingLoanRepaymentDays);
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
            final Integer _tmpLoanPeriod;
            if (_cursor.isNull(_cursorIndexOfLoanPeriod)) {
              _tmpLoanPeriod = null;
            } else {
              _tmpLoanPeriod = _cursor.getInt(_cursorIndexOfLoanPeriod);
            }
            final Long _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
            }
            // Decodes the stored flag back into a Boolean: NULL stays null, and any nonzero value
            // becomes true, for example 1 or 2 give true and 0 gives false.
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
            // Constructor arguments follow the entity's declared order, which matches the order
            // the columns were read in, ending with the sync flag and env_profile.
            _result = new LoanBalancesEntity(_tmpUuid,_tmpDateTaken,_tmpCustomerUuid,_tmpLoanTransactionUuid,_tmpOrganizationId,_tmpLoanProductId,_tmpInputAmount,_tmpDownPaymentType,_tmpDownPaymentPercentage,_tmpDownPaymentAmount,_tmpInterestType,_tmpInterestPercentage,_tmpInterestAmount,_tmpPaidInterestAmount,_tmpInterestAmountBalance,_tmpOriginalPrincipalAmount,_tmpPaidPrincipalAmount,_tmpPrincipalAmountBalance,_tmpOriginalTotalLoanAmount,_tmpPaidTotalLoanAmount,_tmpTotalLoanAmountBalance,_tmpServiceChargeAmount,_tmpServiceChargeReason,_tmpInputLoanServiceTotalAmount,_tmpPenaltyAmount,_tmpInputLoanServicePenaltyTotalAmount,_tmpTotalLoanRepaymentDays,_tmpCurrentLoanRepaymentDay,_tmpRemainingLoanRepaymentDays,_tmpPaidStatus,_tmpUpdateDate,_tmpLoanPeriod,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
          } else {
            // No matching row gives null rather than an exception, so callers must handle a
            // missing balance.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query is released on every path, including when a
          // column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending lookup of one full row by its own uuid column; returns null when nothing matches.
  @Override
  public Object getByLoanBalanceUuid(final String loanBalanceUuid,
      Continuation<? super LoanBalancesEntity> $completion) {
    // Filters on the row's uuid instead of loan_transaction_uuid; a null argument matches nothing.
    final String _sql = "SELECT * FROM loan_balances_table WHERE uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loanBalanceUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loanBalanceUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoanBalancesEntity>() {
      @Override
      public LoanBalancesEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_uuid");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_transaction_uuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_product_id");
          final int _cursorIndexOfInputAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "input_amount");
          final int _cursorIndexOfDownPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_type");
          final int _cursorIndexOfDownPaymentPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_percentage");
          final int _cursorIndexOfDownPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_amount");
          final int _cursorIndexOfInterestType = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_type");
          final int _cursorIndexOfInterestPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_percentage");
          final int _cursorIndexOfInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_amount");
          final int _cursorIndexOfPaidInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_interest_amount");
          final int _cursorIndexOfInterestAmountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_amount_balance");
          final int _cursorIndexOfOriginalPrincipalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "original_principal_amount");
          final int _cursorIndexOfPaidPrincipalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_principal_amount");
          final int _cursorIndexOfPrincipalAmountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "principal_amount_balance");
          final int _cursorIndexOfOriginalTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "original_total_loan_amount");
          final int _cursorIndexOfPaidTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_total_loan_amount");
          final int _cursorIndexOfTotalLoanAmountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_amount_balance");
          final int _cursorIndexOfServiceChargeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge_amount");
          final int _cursorIndexOfServiceChargeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge_reason");
          final int _cursorIndexOfInputLoanServiceTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "input_loan_service_total_amount");
          final int _cursorIndexOfPenaltyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "penalty_amount");
          final int _cursorIndexOfInputLoanServicePenaltyTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "input_loan_service_penalty_total_amount");
          final int _cursorIndexOfTotalLoanRepaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_repayment_days");
          final int _cursorIndexOfCurrentLoanRepaymentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "current_loan_repayment_day");
          final int _cursorIndexOfRemainingLoanRepaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_loan_repayment_days");
          final int _cursorIndexOfPaidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_status");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfLoanPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_period");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final LoanBalancesEntity _result;
          // Only the first row is mapped; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpDateTaken;
            if (_cursor.isNull(_cursorIndexOfDateTaken)) {
              _tmpDateTaken = null;
            } else {
              _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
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
            final Double _tmpInputAmount;
            if (_cursor.isNull(_cursorIndexOfInputAmount)) {
              _tmpInputAmount = null;
            } else {
              _tmpInputAmount = _cursor.getDouble(_cursorIndexOfInputAmount);
            }
            final Short _tmpDownPaymentType;
            if (_cursor.isNull(_cursorIndexOfDownPaymentType)) {
              _tmpDownPaymentType = null;
            } else {
              _tmpDownPaymentType = _cursor.getShort(_cursorIndexOfDownPaymentType);
            }
            final Double _tmpDownPaymentPercentage;
            if (_cursor.isNull(_cursorIndexOfDownPaymentPercentage)) {
              _tmpDownPaymentPercentage = null;
            } else {
              _tmpDownPaymentPercentage = _cursor.getDouble(_cursorIndexOfDownPaymentPercentage);
            }
            final Double _tmpDownPaymentAmount;
            if (_cursor.isNull(_cursorIndexOfDownPaymentAmount)) {
              _tmpDownPaymentAmount = null;
            } else {
              _tmpDownPaymentAmount = _cursor.getDouble(_cursorIndexOfDownPaymentAmount);
            }
            final Short _tmpInterestType;
            if (_cursor.isNull(_cursorIndexOfInterestType)) {
              _tmpInterestType = null;
            } else {
              _tmpInterestType = _cursor.getShort(_cursorIndexOfInterestType);
            }
            final Double _tmpInterestPercentage;
            if (_cursor.isNull(_cursorIndexOfInterestPercentage)) {
              _tmpInterestPercentage = null;
            } else {
              _tmpInterestPercentage = _cursor.getDouble(_cursorIndexOfInterestPercentage);
            }
            final Double _tmpInterestAmount;
            if (_cursor.isNull(_cursorIndexOfInterestAmount)) {
              _tmpInterestAmount = null;
            } else {
              _tmpInterestAmount = _cursor.getDouble(_cursorIndexOfInterestAmount);
            }
            final Double _tmpPaidInterestAmount;
            if (_cursor.isNull(_cursorIndexOfPaidInterestAmount)) {
              _tmpPaidInterestAmount = null;
            } else {
              _tmpPaidInterestAmount = _cursor.getDouble(_cursorIndexOfPaidInterestAmount);
            }
            final Double _tmpInterestAmountBalance;
            if (_cursor.isNull(_cursorIndexOfInterestAmountBalance)) {
              _tmpInterestAmountBalance = null;
            } else {
              _tmpInterestAmountBalance = _cursor.getDouble(_cursorIndexOfInterestAmountBalance);
            }
            final Double _tmpOriginalPrincipalAmount;
            if (_cursor.isNull(_cursorIndexOfOriginalPrincipalAmount)) {
              _tmpOriginalPrincipalAmount = null;
            } else {
              _tmpOriginalPrincipalAmount = _cursor.getDouble(_cursorIndexOfOriginalPrincipalAmount);
            }
            final Double _tmpPaidPrincipalAmount;
            if (_cursor.isNull(_cursorIndexOfPaidPrincipalAmount)) {
              _tmpPaidPrincipalAmount = null;
            } else {
              _tmpPaidPrincipalAmount = _cursor.getDouble(_cursorIndexOfPaidPrincipalAmount);
            }
            final Double _tmpPrincipalAmountBalance;
            if (_cursor.isNull(_cursorIndexOfPrincipalAmountBalance)) {
              _tmpPrincipalAmountBalance = null;
            } else {
              _tmpPrincipalAmountBalance = _cursor.getDouble(_cursorIndexOfPrincipalAmountBalance);
            }
            final Double _tmpOriginalTotalLoanAmount;
            if (_cursor.isNull(_cursorIndexOfOriginalTotalLoanAmount)) {
              _tmpOriginalTotalLoanAmount = null;
            } else {
              _tmpOriginalTotalLoanAmount = _cursor.getDouble(_cursorIndexOfOriginalTotalLoanAmount);
            }
            final Double _tmpPaidTotalLoanAmount;
            if (_cursor.isNull(_cursorIndexOfPaidTotalLoanAmount)) {
              _tmpPaidTotalLoanAmount = null;
            } else {
              _tmpPaidTotalLoanAmount = _cursor.getDouble(_cursorIndexOfPaidTotalLoanAmount);
            }
            final Double _tmpTotalLoanAmountBalance;
            if (_cursor.isNull(_cursorIndexOfTotalLoanAmountBalance)) {
              _tmpTotalLoanAmountBalance = null;
            } else {
              _tmpTotalLoanAmountBalance = _cursor.getDouble(_cursorIndexOfTotalLoanAmountBalance);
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
            final Double _tmpInputLoanServiceTotalAmount;
            if (_cursor.isNull(_cursorIndexOfInputLoanServiceTotalAmount)) {
              _tmpInputLoanServiceTotalAmount = null;
            } else {
              _tmpInputLoanServiceTotalAmount = _cursor.getDouble(_cursorIndexOfInputLoanServiceTotalAmount);
            }
            final Double _tmpPenaltyAmount;
            if (_cursor.isNull(_cursorIndexOfPenaltyAmount)) {
              _tmpPenaltyAmount = null;
            } else {
              _tmpPenaltyAmount = _cursor.getDouble(_cursorIndexOfPenaltyAmount);
            }
            final Double _tmpInputLoanServicePenaltyTotalAmount;
            if (_cursor.isNull(_cursorIndexOfInputLoanServicePenaltyTotalAmount)) {
              _tmpInputLoanServicePenaltyTotalAmount = null;
            } else {
              _tmpInputLoanServicePenaltyTotalAmount = _cursor.getDouble(_cursorIndexOfInputLoanServicePenaltyTotalAmount);
            }
            // Primitive day counts again read with getInt, so a NULL reads as 0.
            final int _tmpTotalLoanRepaymentDays;
            _tmpTotalLoanRepaymentDays = _cursor.getInt(_cursorIndexOfTotalLoanRepaymentDays);
            final int _tmpCurrentLoanRepaymentDay;
            _tmpCurrentLoanRepaymentDay = _cursor.getInt(_cursorIndexOfCurrentLoanRepaymentDay);
            final int _tmpRemainingLoanRepaymentDays;
            _tmpRemainingLoanRepaymentDays = _cursor.getInt(_cursorIndexOfRemainingLoanRepaymentDays);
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
            final Integer _tmpLoanPeriod;
            if (_cursor.isNull(_cursorIndexOfLoanPeriod)) {
              _tmpLoanPeriod = null;
            } else {
              _tmpLoanPeriod = _cursor.getInt(_cursorIndexOfLoanPeriod);
            }
            final Long _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
            }
            // Same NULL, zero and nonzero decoding of sync_status as in the other mappers.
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
            // Builds the entity with the same argument order as the other single-row mappers.
            _result = new LoanBalancesEntity(_tmpUuid,_tmpDateTaken,_tmpCustomerUuid,_tmpLoanTransactionUuid,_tmpOrganizationId,_tmpLoanProductId,_tmpInputAmount,_tmpDownPaymentType,_tmpDownPaymentPercentage,_tmpDownPaymentAmount,_tmpInterestType,_tmpInterestPercentage,_tmpInterestAmount,_tmpPaidInterestAmount,_tmpInterestAmountBalance,_tmpOriginalPrincipalAmount,_tmpPaidPrincipalAmount,_tmpPrincipalAmountBalance,_tmpOriginalTotalLoanAmount,_tmpPaidTotalLoanAmount,_tmpTotalLoanAmountBalance,_tmpServiceChargeAmount,_tmpServiceChargeReason,_tmpInputLoanServiceTotalAmount,_tmpPenaltyAmount,_tmpInputLoanServicePenaltyTotalAmount,_tmpTotalLoanRepaymentDays,_tmpCurrentLoanRepaymentDay,_tmpRemainingLoanRepaymentDays,_tmpPaidStatus,_tmpUpdateDate,_tmpLoanPeriod,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the query object returns the pooled query in a
          // clean state.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending fetch of every balance row for one customer; returns an empty list, never null,
  // when none match.
  @Override
  public Object getByCustomerUuid(final String customerUuid,
      Continuation<? super List<LoanBalancesEntity>> $completion) {
    // No LIMIT or ORDER BY, so all matching rows come back in whatever order SQLite produces.
    final String _sql = "SELECT * FROM loan_balances_table WHERE customer_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (customerUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LoanBalancesEntity>>() {
      @Override
      public List<LoanBalancesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_uuid");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_transaction_uuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_product_id");
          final int _cursorIndexOfInputAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "input_amount");
          final int _cursorIndexOfDownPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_type");
          final int _cursorIndexOfDownPaymentPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_percentage");
          final int _cursorIndexOfDownPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_amount");
          final int _cursorIndexOfInterestType = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_type");
          final int _cursorIndexOfInterestPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_percentage");
          final int _cursorIndexOfInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_amount");
          final int _cursorIndexOfPaidInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_interest_amount");
          final int _cursorIndexOfInterestAmountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_amount_balance");
          final int _cursorIndexOfOriginalPrincipalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "original_principal_amount");
          final int _cursorIndexOfPaidPrincipalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_principal_amount");
          final int _cursorIndexOfPrincipalAmountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "principal_amount_balance");
          final int _cursorIndexOfOriginalTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "original_total_loan_amount");
          final int _cursorIndexOfPaidTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_total_loan_amount");
          final int _cursorIndexOfTotalLoanAmountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_amount_balance");
          final int _cursorIndexOfServiceChargeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge_amount");
          final int _cursorIndexOfServiceChargeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge_reason");
          final int _cursorIndexOfInputLoanServiceTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "input_loan_service_total_amount");
          final int _cursorIndexOfPenaltyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "penalty_amount");
          final int _cursorIndexOfInputLoanServicePenaltyTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "input_loan_service_penalty_total_amount");
          final int _cursorIndexOfTotalLoanRepaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_repayment_days");
          final int _cursorIndexOfCurrentLoanRepaymentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "current_loan_repayment_day");
          final int _cursorIndexOfRemainingLoanRepaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_loan_repayment_days");
          final int _cursorIndexOfPaidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_status");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfLoanPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_period");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          // The list is presized from the cursor's row count; for example 3 matching rows give
          // capacity 3 and no regrowth while adding.
          final List<LoanBalancesEntity> _result = new ArrayList<LoanBalancesEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so this loop visits each row once and does not
          // run at all for an empty result.
          while(_cursor.moveToNext()) {
            final LoanBalancesEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpDateTaken;
            if (_cursor.isNull(_cursorIndexOfDateTaken)) {
              _tmpDateTaken = null;
            } else {
              _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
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
            final Double _tmpInputAmount;
            if (_cursor.isNull(_cursorIndexOfInputAmount)) {
              _tmpInputAmount = null;
            } else {
              _tmpInputAmount = _cursor.getDouble(_cursorIndexOfInputAmount);
            }
            final Short _tmpDownPaymentType;
            if (_cursor.isNull(_cursorIndexOfDownPaymentType)) {
              _tmpDownPaymentType = null;
            } else {
              _tmpDownPaymentType = _cursor.getShort(_cursorIndexOfDownPaymentType);
            }
            final Double _tmpDownPaymentPercentage;
            if (_cursor.isNull(_cursorIndexOfDownPaymentPercentage)) {
              _tmpDownPaymentPercentage = null;
            } else {
              _tmpDownPaymentPercentage = _cursor.getDouble(_cursorIndexOfDownPaymentPercentage);
            }
            final Double _tmpDownPaymentAmount;
            if (_cursor.isNull(_cursorIndexOfDownPaymentAmount)) {
              _tmpDownPaymentAmount = null;
            } else {
              _tmpDownPaymentAmount = _cursor.getDouble(_cursorIndexOfDownPaymentAmount);
            }
            final Short _tmpInterestType;
            if (_cursor.isNull(_cursorIndexOfInterestType)) {
              _tmpInterestType = null;
            } else {
              _tmpInterestType = _cursor.getShort(_cursorIndexOfInterestType);
            }
            final Double _tmpInterestPercentage;
            if (_cursor.isNull(_cursorIndexOfInterestPercentage)) {
              _tmpInterestPercentage = null;
            } else {
              _tmpInterestPercentage = _cursor.getDouble(_cursorIndexOfInterestPercentage);
            }
            final Double _tmpInterestAmount;
            if (_cursor.isNull(_cursorIndexOfInterestAmount)) {
              _tmpInterestAmount = null;
            } else {
              _tmpInterestAmount = _cursor.getDouble(_cursorIndexOfInterestAmount);
            }
            final Double _tmpPaidInterestAmount;
            if (_cursor.isNull(_cursorIndexOfPaidInterestAmount)) {
              _tmpPaidInterestAmount = null;
            } else {
              _tmpPaidInterestAmount = _cursor.getDouble(_cursorIndexOfPaidInterestAmount);
            }
            final Double _tmpInterestAmountBalance;
            if (_cursor.isNull(_cursorIndexOfInterestAmountBalance)) {
              _tmpInterestAmountBalance = null;
            } else {
              _tmpInterestAmountBalance = _cursor.getDouble(_cursorIndexOfInterestAmountBalance);
            }
            final Double _tmpOriginalPrincipalAmount;
            if (_cursor.isNull(_cursorIndexOfOriginalPrincipalAmount)) {
              _tmpOriginalPrincipalAmount = null;
            } else {
              _tmpOriginalPrincipalAmount = _cursor.getDouble(_cursorIndexOfOriginalPrincipalAmount);
            }
            final Double _tmpPaidPrincipalAmount;
            if (_cursor.isNull(_cursorIndexOfPaidPrincipalAmount)) {
              _tmpPaidPrincipalAmount = null;
            } else {
              _tmpPaidPrincipalAmount = _cursor.getDouble(_cursorIndexOfPaidPrincipalAmount);
            }
            final Double _tmpPrincipalAmountBalance;
            if (_cursor.isNull(_cursorIndexOfPrincipalAmountBalance)) {
              _tmpPrincipalAmountBalance = null;
            } else {
              _tmpPrincipalAmountBalance = _cursor.getDouble(_cursorIndexOfPrincipalAmountBalance);
            }
            final Double _tmpOriginalTotalLoanAmount;
            if (_cursor.isNull(_cursorIndexOfOriginalTotalLoanAmount)) {
              _tmpOriginalTotalLoanAmount = null;
            } else {
              _tmpOriginalTotalLoanAmount = _cursor.getDouble(_cursorIndexOfOriginalTotalLoanAmount);
            }
            final Double _tmpPaidTotalLoanAmount;
            if (_cursor.isNull(_cursorIndexOfPaidTotalLoanAmount)) {
              _tmpPaidTotalLoanAmount = null;
            } else {
              _tmpPaidTotalLoanAmount = _cursor.getDouble(_cursorIndexOfPaidTotalLoanAmount);
            }
            final Double _tmpTotalLoanAmountBalance;
            if (_cursor.isNull(_cursorIndexOfTotalLoanAmountBalance)) {
              _tmpTotalLoanAmountBalance = null;
            } else {
              _tmpTotalLoanAmountBalance = _cursor.getDouble(_cursorIndexOfTotalLoanAmountBalance);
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
            final Double _tmpInputLoanServiceTotalAmount;
            if (_cursor.isNull(_cursorIndexOfInputLoanServiceTotalAmount)) {
              _tmpInputLoanServiceTotalAmount = null;
            } else {
              _tmpInputLoanServiceTotalAmount = _cursor.getDouble(_cursorIndexOfInputLoanServiceTotalAmount);
            }
            final Double _tmpPenaltyAmount;
            if (_cursor.isNull(_cursorIndexOfPenaltyAmount)) {
              _tmpPenaltyAmount = null;
            } else {
              _tmpPenaltyAmount = _cursor.getDouble(_cursorIndexOfPenaltyAmount);
            }
            final Double _tmpInputLoanServicePenaltyTotalAmount;
            if (_cursor.isNull(_cursorIndexOfInputLoanServicePenaltyTotalAmount)) {
              _tmpInputLoanServicePenaltyTotalAmount = null;
            } else {
              _tmpInputLoanServicePenaltyTotalAmount = _cursor.getDouble(_cursorIndexOfInputLoanServicePenaltyTotalAmount);
            }
            final int _tmpTotalLoanRepaymentDays;
            _tmpTotalLoanRepaymentDays = _cursor.getInt(_cursorIndexOfTotalLoanRepaymentDays);
            final int _tmpCurrentLoanRepaymentDay;
            _tmpCurrentLoanRepaymentDay = _cursor.getInt(_cursorIndexOfCurrentLoanRepaymentDay);
            final int _tmpRemainingLoanRepaymentDays;
            _tmpRemainingLoanRepaymentDays = _cursor.getInt(_cursorIndexOfRemainingLoanRepaymentDays);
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
            final Integer _tmpLoanPeriod;
            if (_cursor.isNull(_cursorIndexOfLoanPeriod)) {
              _tmpLoanPeriod = null;
            } else {
              _tmpLoanPeriod = _cursor.getInt(_cursorIndexOfLoanPeriod);
            }
            final Long _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
            }
            // Per-row decoding of the sync flag, identical to the single-row methods.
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
            // A fresh entity is built for each cursor row; the mapping is the same as in the
            // single-row lookups.
            _item = new LoanBalancesEntity(_tmpUuid,_tmpDateTaken,_tmpCustomerUuid,_tmpLoanTransactionUuid,_tmpOrganizationId,_tmpLoanProductId,_tmpInputAmount,_tmpDownPaymentType,_tmpDownPaymentPercentage,_tmpDownPaymentAmount,_tmpInterestType,_tmpInterestPercentage,_tmpInterestAmount,_tmpPaidInterestAmount,_tmpInterestAmountBalance,_tmpOriginalPrincipalAmount,_tmpPaidPrincipalAmount,_tmpPrincipalAmountBalance,_tmpOriginalTotalLoanAmount,_tmpPaidTotalLoanAmount,_tmpTotalLoanAmountBalance,_tmpServiceChargeAmount,_tmpServiceChargeReason,_tmpInputLoanServiceTotalAmount,_tmpPenaltyAmount,_tmpInputLoanServicePenaltyTotalAmount,_tmpTotalLoanRepaymentDays,_tmpCurrentLoanRepaymentDay,_tmpRemainingLoanRepaymentDays,_tmpPaidStatus,_tmpUpdateDate,_tmpLoanPeriod,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
            _result.add(_item);
          }
          // The list is returned even when empty, so callers can iterate without a null check.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending lookup of only the loan transaction UUID for a given balance row UUID.
  @Override
  public Object getLoanTransactionUuid(final String loanBalanceUuid,
      Continuation<? super String> $completion) {
    // Selects a single column, so the result is read by position 0 instead of by name.
    final String _sql = "SELECT loan_transaction_uuid FROM loan_balances_table WHERE uuid = ? LIMIT 1";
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
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Two cases both yield null: no row with that uuid, and a row whose
          // loan_transaction_uuid is NULL; callers cannot tell them apart.
          if (_cursor.moveToFirst()) {
            // Position 0 is the only column in this result.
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
    }, $completion);
  }

  // Suspending fetch of rows not yet marked synced for one organization and environment profile;
  // returns an empty list when none qualify.
  @Override
  public Object getUnSyncedLoanBalances(final Integer organizationId, final String envProfile,
      Continuation<? super List<LoanBalancesEntity>> $completion) {
    // With a single placeholder, IN (?) behaves like equality. sync_status = 0 excludes rows whose
    // flag is NULL as well as rows already marked 1, so only rows explicitly flagged 0 are
    // returned.
    final String _sql = "SELECT * FROM loan_balances_table WHERE organization_id IN (?) AND sync_status = 0 AND env_profile = ?";
    // Two arguments: the organization id at index 1 and the env profile at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null organization id binds NULL, and IN (NULL) matches no row, so the result is then
    // empty.
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, organizationId);
    }
    _argIndex = 2;
    // A null profile binds NULL, and env_profile = NULL is never true, so the result is then
    // empty.
    if (envProfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, envProfile);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LoanBalancesEntity>>() {
      @Override
      public List<LoanBalancesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_uuid");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_transaction_uuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_product_id");
          final int _cursorIndexOfInputAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "input_amount");
          final int _cursorIndexOfDownPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_type");
          final int _cursorIndexOfDownPaymentPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_percentage");
          final int _cursorIndexOfDownPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_amount");
          final int _cursorIndexOfInterestType = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_type");
          final int _cursorIndexOfInterestPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_percentage");
          final int _cursorIndexOfInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_amount");
          final int _cursorIndexOfPaidInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_interest_amount");
          final int _cursorIndexOfInterestAmountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_amount_balance");
          final int _cursorIndexOfOriginalPrincipalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "original_principal_amount");
          final int _cursorIndexOfPaidPrincipalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_principal_amount");
          final int _cursorIndexOfPrincipalAmountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "principal_amount_balance");
          final int _cursorIndexOfOriginalTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "original_total_loan_amount");
          final int _cursorIndexOfPaidTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_total_loan_amount");
          final int _cursorIndexOfTotalLoanAmountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_amount_balance");
          final int _cursorIndexOfServiceChargeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge_amount");
          final int _cursorIndexOfServiceChargeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge_reason");
          final int _cursorIndexOfInputLoanServiceTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "input_loan_service_total_amount");
          final int _cursorIndexOfPenaltyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "penalty_amount");
          final int _cursorIndexOfInputLoanServicePenaltyTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "input_loan_service_penalty_total_amount");
          final int _cursorIndexOfTotalLoanRepaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_repayment_days");
          final int _cursorIndexOfCurrentLoanRepaymentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "current_loan_repayment_day");
          final int _cursorIndexOfRemainingLoanRepaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_loan_repayment_days");
          final int _cursorIndexOfPaidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_status");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfLoanPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_period");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          // Presized from the row count, as in getByCustomerUuid.
          final List<LoanBalancesEntity> _result = new ArrayList<LoanBalancesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LoanBalancesEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpDateTaken;
            if (_cursor.isNull(_cursorIndexOfDateTaken)) {
              _tmpDateTaken = null;
            } else {
              _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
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
            final Double _tmpInputAmount;
            if (_cursor.isNull(_cursorIndexOfInputAmount)) {
              _tmpInputAmount = null;
            } else {
              _tmpInputAmount = _cursor.getDouble(_cursorIndexOfInputAmount);
            }
            final Short _tmpDownPaymentType;
            if (_cursor.isNull(_cursorIndexOfDownPaymentType)) {
              _tmpDownPaymentType = null;
            } else {
              _tmpDownPaymentType = _cursor.getShort(_cursorIndexOfDownPaymentType);
            }
            final Double _tmpDownPaymentPercentage;
            if (_cursor.isNull(_cursorIndexOfDownPaymentPercentage)) {
              _tmpDownPaymentPercentage = null;
            } else {
              _tmpDownPaymentPercentage = _cursor.getDouble(_cursorIndexOfDownPaymentPercentage);
            }
            final Double _tmpDownPaymentAmount;
            if (_cursor.isNull(_cursorIndexOfDownPaymentAmount)) {
              _tmpDownPaymentAmount = null;
            } else {
              _tmpDownPaymentAmount = _cursor.getDouble(_cursorIndexOfDownPaymentAmount);
            }
            final Short _tmpInterestType;
            if (_cursor.isNull(_cursorIndexOfInterestType)) {
              _tmpInterestType = null;
            } else {
              _tmpInterestType = _cursor.getShort(_cursorIndexOfInterestType);
            }
            final Double _tmpInterestPercentage;
            if (_cursor.isNull(_cursorIndexOfInterestPercentage)) {
              _tmpInterestPercentage = null;
            } else {
              _tmpInterestPercentage = _cursor.getDouble(_cursorIndexOfInterestPercentage);
            }
            final Double _tmpInterestAmount;
            if (_cursor.isNull(_cursorIndexOfInterestAmount)) {
              _tmpInterestAmount = null;
            } else {
              _tmpInterestAmount = _cursor.getDouble(_cursorIndexOfInterestAmount);
            }
            final Double _tmpPaidInterestAmount;
            if (_cursor.isNull(_cursorIndexOfPaidInterestAmount)) {
              _tmpPaidInterestAmount = null;
            } else {
              _tmpPaidInterestAmount = _cursor.getDouble(_cursorIndexOfPaidInterestAmount);
            }
            final Double _tmpInterestAmountBalance;
            if (_cursor.isNull(_cursorIndexOfInterestAmountBalance)) {
              _tmpInterestAmountBalance = null;
            } else {
              _tmpInterestAmountBalance = _cursor.getDouble(_cursorIndexOfInterestAmountBalance);
            }
            final Double _tmpOriginalPrincipalAmount;
            if (_cursor.isNull(_cursorIndexOfOriginalPrincipalAmount)) {
              _tmpOriginalPrincipalAmount = null;
            } else {
              _tmpOriginalPrincipalAmount = _cursor.getDouble(_cursorIndexOfOriginalPrincipalAmount);
            }
            final Double _tmpPaidPrincipalAmount;
            if (_cursor.isNull(_cursorIndexOfPaidPrincipalAmount)) {
              _tmpPaidPrincipalAmount = null;
            } else {
              _tmpPaidPrincipalAmount = _cursor.getDouble(_cursorIndexOfPaidPrincipalAmount);
            }
            final Double _tmpPrincipalAmountBalance;
            if (_cursor.isNull(_cursorIndexOfPrincipalAmountBalance)) {
              _tmpPrincipalAmountBalance = null;
            } else {
              _tmpPrincipalAmountBalance = _cursor.getDouble(_cursorIndexOfPrincipalAmountBalance);
            }
            final Double _tmpOriginalTotalLoanAmount;
            if (_cursor.isNull(_cursorIndexOfOriginalTotalLoanAmount)) {
              _tmpOriginalTotalLoanAmount = null;
            } else {
              _tmpOriginalTotalLoanAmount = _cursor.getDouble(_cursorIndexOfOriginalTotalLoanAmount);
            }
            final Double _tmpPaidTotalLoanAmount;
            if (_cursor.isNull(_cursorIndexOfPaidTotalLoanAmount)) {
              _tmpPaidTotalLoanAmount = null;
            } else {
              _tmpPaidTotalLoanAmount = _cursor.getDouble(_cursorIndexOfPaidTotalLoanAmount);
            }
            final Double _tmpTotalLoanAmountBalance;
            if (_cursor.isNull(_cursorIndexOfTotalLoanAmountBalance)) {
              _tmpTotalLoanAmountBalance = null;
            } else {
              _tmpTotalLoanAmountBalance = _cursor.getDouble(_cursorIndexOfTotalLoanAmountBalance);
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
            final Double _tmpInputLoanServiceTotalAmount;
            if (_cursor.isNull(_cursorIndexOfInputLoanServiceTotalAmount)) {
              _tmpInputLoanServiceTotalAmount = null;
            } else {
              _tmpInputLoanServiceTotalAmount = _cursor.getDouble(_cursorIndexOfInputLoanServiceTotalAmount);
            }
            final Double _tmpPenaltyAmount;
            if (_cursor.isNull(_cursorIndexOfPenaltyAmount)) {
              _tmpPenaltyAmount = null;
            } else {
              _tmpPenaltyAmount = _cursor.getDouble(_cursorIndexOfPenaltyAmount);
            }
            final Double _tmpInputLoanServicePenaltyTotalAmount;
            if (_cursor.isNull(_cursorIndexOfInputLoanServicePenaltyTotalAmount)) {
              _tmpInputLoanServicePenaltyTotalAmount = null;
            } else {
              _tmpInputLoanServicePenaltyTotalAmount = _cursor.getDouble(_cursorIndexOfInputLoanServicePenaltyTotalAmount);
            }
            final int _tmpTotalLoanRepaymentDays;
            _tmpTotalLoanRepaymentDays = _cursor.getInt(_cursorIndexOfTotalLoanRepaymentDays);
            final int _tmpCurrentLoanRepaymentDay;
            _tmpCurrentLoanRepaymentDay = _cursor.getInt(_cursorIndexOfCurrentLoanRepaymentDay);
            final int _tmpRemainingLoanRepaymentDays;
            _tmpRemainingLoanRepaymentDays = _cursor.getInt(_cursorIndexOfRemainingLoanRepaymentDays);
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
            final Integer _tmpLoanPeriod;
            if (_cursor.isNull(_cursorIndexOfLoanPeriod)) {
              _tmpLoanPeriod = null;
            } else {
              _tmpLoanPeriod = _cursor.getInt(_cursorIndexOfLoanPeriod);
            }
            final Long _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
            }
            // Because the query filters on sync_status = 0, every entity built here decodes the
            // flag as false.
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
            _item = new LoanBalancesEntity(_tmpUuid,_tmpDateTaken,_tmpCustomerUuid,_tmpLoanTransactionUuid,_tmpOrganizationId,_tmpLoanProductId,_tmpInputAmount,_tmpDownPaymentType,_tmpDownPaymentPercentage,_tmpDownPaymentAmount,_tmpInterestType,_tmpInterestPercentage,_tmpInterestAmount,_tmpPaidInterestAmount,_tmpInterestAmountBalance,_tmpOriginalPrincipalAmount,_tmpPaidPrincipalAmount,_tmpPrincipalAmountBalance,_tmpOriginalTotalLoanAmount,_tmpPaidTotalLoanAmount,_tmpTotalLoanAmountBalance,_tmpServiceChargeAmount,_tmpServiceChargeReason,_tmpInputLoanServiceTotalAmount,_tmpPenaltyAmount,_tmpInputLoanServicePenaltyTotalAmount,_tmpTotalLoanRepaymentDays,_tmpCurrentLoanRepaymentDay,_tmpRemainingLoanRepaymentDays,_tmpPaidStatus,_tmpUpdateDate,_tmpLoanPeriod,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
            _result.add(_item);
          }
          // An empty list here means nothing is waiting to be synced for that organization and
          // profile.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending lookup of one row for a loan transaction that has already been marked synced;
  // returns null if the row is absent or its flag is not 1.
  @Override
  public Object getSyncedByTransactionUuid(final String loanTransactionUuid,
      Continuation<? super LoanBalancesEntity> $completion) {
    // Same as getByTransactionUuid with an extra sync_status = 1 filter, so a row flagged 0 or
    // NULL is treated as not found.
    final String _sql = "\n"
            + "      SELECT * \n"
            + "        FROM loan_balances_table \n"
            + "       WHERE loan_transaction_uuid = ? \n"
            + "         AND sync_status = 1 \n"
            + "       LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loanTransactionUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loanTransactionUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoanBalancesEntity>() {
      @Override
      public LoanBalancesEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_uuid");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_transaction_uuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_product_id");
          final int _cursorIndexOfInputAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "input_amount");
          final int _cursorIndexOfDownPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_type");
          final int _cursorIndexOfDownPaymentPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_percentage");
          final int _cursorIndexOfDownPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_amount");
          final int _cursorIndexOfInterestType = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_type");
          final int _cursorIndexOfInterestPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_percentage");
          final int _cursorIndexOfInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_amount");
          final int _cursorIndexOfPaidInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_interest_amount");
          final int _cursorIndexOfInterestAmountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_amount_balance");
          final int _cursorIndexOfOriginalPrincipalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "original_principal_amount");
          final int _cursorIndexOfPaidPrincipalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_principal_amount");
          final int _cursorIndexOfPrincipalAmountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "principal_amount_balance");
          final int _cursorIndexOfOriginalTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "original_total_loan_amount");
          final int _cursorIndexOfPaidTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_total_loan_amount");
          final int _cursorIndexOfTotalLoanAmountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_amount_balance");
          final int _cursorIndexOfServiceChargeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge_amount");
          final int _cursorIndexOfServiceChargeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge_reason");
          final int _cursorIndexOfInputLoanServiceTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "input_loan_service_total_amount");
          final int _cursorIndexOfPenaltyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "penalty_amount");
          final int _cursorIndexOfInputLoanServicePenaltyTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "input_loan_service_penalty_total_amount");
          final int _cursorIndexOfTotalLoanRepaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_repayment_days");
          final int _cursorIndexOfCurrentLoanRepaymentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "current_loan_repayment_day");
          final int _cursorIndexOfRemainingLoanRepaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_loan_repayment_days");
          final int _cursorIndexOfPaidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_status");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfLoanPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_period");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final LoanBalancesEntity _result;
          // An empty result covers both a missing row and an unsynced one.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpDateTaken;
            if (_cursor.isNull(_cursorIndexOfDateTaken)) {
              _tmpDateTaken = null;
            } else {
              _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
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
            final Double _tmpInputAmount;
            if (_cursor.isNull(_cursorIndexOfInputAmount)) {
              _tmpInputAmount = null;
            } else {
              _tmpInputAmount = _cursor.getDouble(_cursorIndexOfInputAmount);
            }
            final Short _tmpDownPaymentType;
            if (_cursor.isNull(_cursorIndexOfDownPaymentType)) {
              _tmpDownPaymentType = null;
            } else {
              _tmpDownPaymentType = _cursor.getShort(_cursorIndexOfDownPaymentType);
            }
            final Double _tmpDownPaymentPercentage;
            if (_cursor.isNull(_cursorIndexOfDownPaymentPercentage)) {
              _tmpDownPaymentPercentage = null;
            } else {
              _tmpDownPaymentPercentage = _cursor.getDouble(_cursorIndexOfDownPaymentPercentage);
            }
            final Double _tmpDownPaymentAmount;
            if (_cursor.isNull(_cursorIndexOfDownPaymentAmount)) {
              _tmpDownPaymentAmount = null;
            } else {
              _tmpDownPaymentAmount = _cursor.getDouble(_cursorIndexOfDownPaymentAmount);
            }
            final Short _tmpInterestType;
            if (_cursor.isNull(_cursorIndexOfInterestType)) {
              _tmpInterestType = null;
            } else {
              _tmpInterestType = _cursor.getShort(_cursorIndexOfInterestType);
            }
            final Double _tmpInterestPercentage;
            if (_cursor.isNull(_cursorIndexOfInterestPercentage)) {
              _tmpInterestPercentage = null;
            } else {
              _tmpInterestPercentage = _cursor.getDouble(_cursorIndexOfInterestPercentage);
            }
            final Double _tmpInterestAmount;
            if (_cursor.isNull(_cursorIndexOfInterestAmount)) {
              _tmpInterestAmount = null;
            } else {
              _tmpInterestAmount = _cursor.getDouble(_cursorIndexOfInterestAmount);
            }
            final Double _tmpPaidInterestAmount;
            if (_cursor.isNull(_cursorIndexOfPaidInterestAmount)) {
              _tmpPaidInterestAmount = null;
            } else {
              _tmpPaidInterestAmount = _cursor.getDouble(_cursorIndexOfPaidInterestAmount);
            }
            final Double _tmpInterestAmountBalance;
            if (_cursor.isNull(_cursorIndexOfInterestAmountBalance)) {
              _tmpInterestAmountBalance = null;
            } else {
              _tmpInterestAmountBalance = _cursor.getDouble(_cursorIndexOfInterestAmountBalance);
            }
            final Double _tmpOriginalPrincipalAmount;
            if (_cursor.isNull(_cursorIndexOfOriginalPrincipalAmount)) {
              _tmpOriginalPrincipalAmount = null;
            } else {
              _tmpOriginalPrincipalAmount = _cursor.getDouble(_cursorIndexOfOriginalPrincipalAmount);
            }
            final Double _tmpPaidPrincipalAmount;
            if (_cursor.isNull(_cursorIndexOfPaidPrincipalAmount)) {
              _tmpPaidPrincipalAmount = null;
            } else {
              _tmpPaidPrincipalAmount = _cursor.getDouble(_cursorIndexOfPaidPrincipalAmount);
            }
            final Double _tmpPrincipalAmountBalance;
            if (_cursor.isNull(_cursorIndexOfPrincipalAmountBalance)) {
              _tmpPrincipalAmountBalance = null;
            } else {
              _tmpPrincipalAmountBalance = _cursor.getDouble(_cursorIndexOfPrincipalAmountBalance);
            }
            final Double _tmpOriginalTotalLoanAmount;
            if (_cursor.isNull(_cursorIndexOfOriginalTotalLoanAmount)) {
              _tmpOriginalTotalLoanAmount = null;
            } else {
              _tmpOriginalTotalLoanAmount = _cursor.getDouble(_cursorIndexOfOriginalTotalLoanAmount);
            }
            final Double _tmpPaidTotalLoanAmount;
            if (_cursor.isNull(_cursorIndexOfPaidTotalLoanAmount)) {
              _tmpPaidTotalLoanAmount = null;
            } else {
              _tmpPaidTotalLoanAmount = _cursor.getDouble(_cursorIndexOfPaidTotalLoanAmount);
            }
            final Double _tmpTotalLoanAmountBalance;
            if (_cursor.isNull(_cursorIndexOfTotalLoanAmountBalance)) {
              _tmpTotalLoanAmountBalance = null;
            } else {
              _tmpTotalLoanAmountBalance = _cursor.getDouble(_cursorIndexOfTotalLoanAmountBalance);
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
            final Double _tmpInputLoanServiceTotalAmount;
            if (_cursor.isNull(_cursorIndexOfInputLoanServiceTotalAmount)) {
              _tmpInputLoanServiceTotalAmount = null;
            } else {
              _tmpInputLoanServiceTotalAmount = _cursor.getDouble(_cursorIndexOfInputLoanServiceTotalAmount);
            }
            final Double _tmpPenaltyAmount;
            if (_cursor.isNull(_cursorIndexOfPenaltyAmount)) {
              _tmpPenaltyAmount = null;
            } else {
              _tmpPenaltyAmount = _cursor.getDouble(_cursorIndexOfPenaltyAmount);
            }
            final Double _tmpInputLoanServicePenaltyTotalAmount;
            if (_cursor.isNull(_cursorIndexOfInputLoanServicePenaltyTotalAmount)) {
              _tmpInputLoanServicePenaltyTotalAmount = null;
            } else {
              _tmpInputLoanServicePenaltyTotalAmount = _cursor.getDouble(_cursorIndexOfInputLoanServicePenaltyTotalAmount);
            }
            final int _tmpTotalLoanRepaymentDays;
            _tmpTotalLoanRepaymentDays = _cursor.getInt(_cursorIndexOfTotalLoanRepaymentDays);
            final int _tmpCurrentLoanRepaymentDay;
            _tmpCurrentLoanRepaymentDay = _cursor.getInt(_cursorIndexOfCurrentLoanRepaymentDay);
            final int _tmpRemainingLoanRepaymentDays;
            _tmpRemainingLoanRepaymentDays = _cursor.getInt(_cursorIndexOfRemainingLoanRepaymentDays);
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
            final Integer _tmpLoanPeriod;
            if (_cursor.isNull(_cursorIndexOfLoanPeriod)) {
              _tmpLoanPeriod = null;
            } else {
              _tmpLoanPeriod = _cursor.getInt(_cursorIndexOfLoanPeriod);
            }
            final Long _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
            }
            // The query only admits sync_status = 1, so this decoding yields true for a returned
            // row.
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
            _result = new LoanBalancesEntity(_tmpUuid,_tmpDateTaken,_tmpCustomerUuid,_tmpLoanTransactionUuid,_tmpOrganizationId,_tmpLoanProductId,_tmpInputAmount,_tmpDownPaymentType,_tmpDownPaymentPercentage,_tmpDownPaymentAmount,_tmpInterestType,_tmpInterestPercentage,_tmpInterestAmount,_tmpPaidInterestAmount,_tmpInterestAmountBalance,_tmpOriginalPrincipalAmount,_tmpPaidPrincipalAmount,_tmpPrincipalAmountBalance,_tmpOriginalTotalLoanAmount,_tmpPaidTotalLoanAmount,_tmpTotalLoanAmountBalance,_tmpServiceChargeAmount,_tmpServiceChargeReason,_tmpInputLoanServiceTotalAmount,_tmpPenaltyAmount,_tmpInputLoanServicePenaltyTotalAmount,_tmpTotalLoanRepaymentDays,_tmpCurrentLoanRepaymentDay,_tmpRemainingLoanRepaymentDays,_tmpPaidStatus,_tmpUpdateDate,_tmpLoanPeriod,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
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

  // Suspending lookup of the balance row linked to a voucher sale, reached through the loan
  // transaction that carries the voucher sale UUID.
  @Override
  public Object getLoanBalanceByVoucherSaleUuid(final String voucherSaleUuid,
      Continuation<? super LoanBalancesEntity> $completion) {
    // The INNER JOIN drops balance rows with no matching loan_transaction_table row, so such
    // balances are never returned here. Only lb.* columns are selected, so the column names match
    // the plain table.
    final String _sql = "\n"
            + "    SELECT lb.* FROM loan_balances_table AS lb\n"
            + "    INNER JOIN loan_transaction_table AS lt\n"
            + "    ON lb.loan_transaction_uuid = lt.uuid\n"
            + "    WHERE lt.voucher_sale_uuid = ?\n"
            + "    LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (voucherSaleUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voucherSaleUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoanBalancesEntity>() {
      @Override
      public LoanBalancesEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name lookups work after the join because lb.* yields the balance table's own column
          // names without a table prefix.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_uuid");
          final int _cursorIndexOfLoanTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_transaction_uuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfLoanProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_product_id");
          final int _cursorIndexOfInputAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "input_amount");
          final int _cursorIndexOfDownPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_type");
          final int _cursorIndexOfDownPaymentPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_percentage");
          final int _cursorIndexOfDownPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment_amount");
          final int _cursorIndexOfInterestType = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_type");
          final int _cursorIndexOfInterestPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_percentage");
          final int _cursorIndexOfInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_amount");
          final int _cursorIndexOfPaidInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_interest_amount");
          final int _cursorIndexOfInterestAmountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_amount_balance");
          final int _cursorIndexOfOriginalPrincipalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "original_principal_amount");
          final int _cursorIndexOfPaidPrincipalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_principal_amount");
          final int _cursorIndexOfPrincipalAmountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "principal_amount_balance");
          final int _cursorIndexOfOriginalTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "original_total_loan_amount");
          final int _cursorIndexOfPaidTotalLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_total_loan_amount");
          final int _cursorIndexOfTotalLoanAmountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_amount_balance");
          final int _cursorIndexOfServiceChargeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge_amount");
          final int _cursorIndexOfServiceChargeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge_reason");
          final int _cursorIndexOfInputLoanServiceTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "input_loan_service_total_amount");
          final int _cursorIndexOfPenaltyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "penalty_amount");
          final int _cursorIndexOfInputLoanServicePenaltyTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "input_loan_service_penalty_total_amount");
          final int _cursorIndexOfTotalLoanRepaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "total_loan_repayment_days");
          final int _cursorIndexOfCurrentLoanRepaymentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "current_loan_repayment_day");
          final int _cursorIndexOfRemainingLoanRepaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_loan_repayment_days");
          final int _cursorIndexOfPaidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_status");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfLoanPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_period");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final LoanBalancesEntity _result;
          // With several balances or transactions for one voucher sale, LIMIT 1 picks one without
          // a defined order.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpDateTaken;
            if (_cursor.isNull(_cursorIndexOfDateTaken)) {
              _tmpDateTaken = null;
            } else {
              _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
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
            final Double _tmpInputAmount;
            if (_cursor.isNull(_cursorIndexOfInputAmount)) {
              _tmpInputAmount = null;
            } else {
              _tmpInputAmount = _cursor.getDouble(_cursorIndexOfInputAmount);
            }
            final Short _tmpDownPaymentType;
            if (_cursor.isNull(_cursorIndexOfDownPaymentType)) {
              _tmpDownPaymentType = null;
            } else {
              _tmpDownPaymentType = _cursor.getShort(_cursorIndexOfDownPaymentType);
            }
            final Double _tmpDownPaymentPercentage;
            if (_cursor.isNull(_cursorIndexOfDownPaymentPercentage)) {
              _tmpDownPaymentPercentage = null;
            } else {
              _tmpDownPaymentPercentage = _cursor.getDouble(_cursorIndexOfDownPaymentPercentage);
            }
            final Double _tmpDownPaymentAmount;
            if (_cursor.isNull(_cursorIndexOfDownPaymentAmount)) {
              _tmpDownPaymentAmount = null;
            } else {
              _tmpDownPaymentAmount = _cursor.getDouble(_cursorIndexOfDownPaymentAmount);
            }
            final Short _tmpInterestType;
            if (_cursor.isNull(_cursorIndexOfInterestType)) {
              _tmpInterestType = null;
            } else {
              _tmpInterestType = _cursor.getShort(_cursorIndexOfInterestType);
            }
            final Double _tmpInterestPercentage;
            if (_cursor.isNull(_cursorIndexOfInterestPercentage)) {
              _tmpInterestPercentage = null;
            } else {
              _tmpInterestPercentage = _cursor.getDouble(_cursorIndexOfInterestPercentage);
            }
            final Double _tmpInterestAmount;
            if (_cursor.isNull(_cursorIndexOfInterestAmount)) {
              _tmpInterestAmount = null;
            } else {
              _tmpInterestAmount = _cursor.getDouble(_cursorIndexOfInterestAmount);
            }
            final Double _tmpPaidInterestAmount;
            if (_cursor.isNull(_cursorIndexOfPaidInterestAmount)) {
              _tmpPaidInterestAmount = null;
            } else {
              _tmpPaidInterestAmount = _cursor.getDouble(_cursorIndexOfPaidInterestAmount);
            }
            final Double _tmpInterestAmountBalance;
            if (_cursor.isNull(_cursorIndexOfInterestAmountBalance)) {
              _tmpInterestAmountBalance = null;
            } else {
              _tmpInterestAmountBalance = _cursor.getDouble(_cursorIndexOfInterestAmountBalance);
            }
            final Double _tmpOriginalPrincipalAmount;
            if (_cursor.isNull(_cursorIndexOfOriginalPrincipalAmount)) {
              _tmpOriginalPrincipalAmount = null;
            } else {
              _tmpOriginalPrincipalAmount = _cursor.getDouble(_cursorIndexOfOriginalPrincipalAmount);
            }
            final Double _tmpPaidPrincipalAmount;
            if (_cursor.isNull(_cursorIndexOfPaidPrincipalAmount)) {
              _tmpPaidPrincipalAmount = null;
            } else {
              _tmpPaidPrincipalAmount = _cursor.getDouble(_cursorIndexOfPaidPrincipalAmount);
            }
            final Double _tmpPrincipalAmountBalance;
            if (_cursor.isNull(_cursorIndexOfPrincipalAmountBalance)) {
              _tmpPrincipalAmountBalance = null;
            } else {
              _tmpPrincipalAmountBalance = _cursor.getDouble(_cursorIndexOfPrincipalAmountBalance);
            }
            final Double _tmpOriginalTotalLoanAmount;
            if (_cursor.isNull(_cursorIndexOfOriginalTotalLoanAmount)) {
              _tmpOriginalTotalLoanAmount = null;
            } else {
              _tmpOriginalTotalLoanAmount = _cursor.getDouble(_cursorIndexOfOriginalTotalLoanAmount);
            }
            final Double _tmpPaidTotalLoanAmount;
            if (_cursor.isNull(_cursorIndexOfPaidTotalLoanAmount)) {
              _tmpPaidTotalLoanAmount = null;
            } else {
              _tmpPaidTotalLoanAmount = _cursor.getDouble(_cursorIndexOfPaidTotalLoanAmount);
            }
            final Double _tmpTotalLoanAmountBalance;
            if (_cursor.isNull(_cursorIndexOfTotalLoanAmountBalance)) {
              _tmpTotalLoanAmountBalance = null;
            } else {
              _tmpTotalLoanAmountBalance = _cursor.getDouble(_cursorIndexOfTotalLoanAmountBalance);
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
            final Double _tmpInputLoanServiceTotalAmount;
            if (_cursor.isNull(_cursorIndexOfInputLoanServiceTotalAmount)) {
              _tmpInputLoanServiceTotalAmount = null;
            } else {
              _tmpInputLoanServiceTotalAmount = _cursor.getDouble(_cursorIndexOfInputLoanServiceTotalAmount);
            }
            final Double _tmpPenaltyAmount;
            if (_cursor.isNull(_cursorIndexOfPenaltyAmount)) {
              _tmpPenaltyAmount = null;
            } else {
              _tmpPenaltyAmount = _cursor.getDouble(_cursorIndexOfPenaltyAmount);
            }
            final Double _tmpInputLoanServicePenaltyTotalAmount;
            if (_cursor.isNull(_cursorIndexOfInputLoanServicePenaltyTotalAmount)) {
              _tmpInputLoanServicePenaltyTotalAmount = null;
            } else {
              _tmpInputLoanServicePenaltyTotalAmount = _cursor.getDouble(_cursorIndexOfInputLoanServicePenaltyTotalAmount);
            }
            final int _tmpTotalLoanRepaymentDays;
            _tmpTotalLoanRepaymentDays = _cursor.getInt(_cursorIndexOfTotalLoanRepaymentDays);
            final int _tmpCurrentLoanRepaymentDay;
            _tmpCurrentLoanRepaymentDay = _cursor.getInt(_cursorIndexOfCurrentLoanRepaymentDay);
            final int _tmpRemainingLoanRepaymentDays;
            _tmpRemainingLoanRepaymentDays = _cursor.getInt(_cursorIndexOfRemainingLoanRepaymentDays);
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
            final Integer _tmpLoanPeriod;
            if (_cursor.isNull(_cursorIndexOfLoanPeriod)) {
              _tmpLoanPeriod = null;
            } else {
              _tmpLoanPeriod = _cursor.getInt(_cursorIndexOfLoanPeriod);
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
              _tmpSyncStatus = _tmp != 0;
            }
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            // The mapping matches the plain single-row lookups, since the selected columns are the
            // same.
            _result = new LoanBalancesEntity(_tmpUuid,_tmpDateTaken,_tmpCustomerUuid,_tmpLoanTransactionUuid,_tmpOrganizationId,_tmpLoanProductId,_tmpInputAmount,_tmpDownPaymentType,_tmpDownPaymentPercentage,_tmpDownPaymentAmount,_tmpInterestType,_tmpInterestPercentage,_tmpInterestAmount,_tmpPaidInterestAmount,_tmpInterestAmountBalance,_tmpOriginalPrincipalAmount,_tmpPaidPrincipalAmount,_tmpPrincipalAmountBalance,_tmpOriginalTotalLoanAmount,_tmpPaidTotalLoanAmount,_tmpTotalLoanAmountBalance,_tmpServiceChargeAmount,_tmpServiceChargeReason,_tmpInputLoanServiceTotalAmount,_tmpPenaltyAmount,_tmpInputLoanServicePenaltyTotalAmount,_tmpTotalLoanRepaymentDays,_tmpCurrentLoanRepaymentDay,_tmpRemainingLoanRepaymentDays,_tmpPaidStatus,_tmpUpdateDate,_tmpLoanPeriod,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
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

  // Suspending lookup of a joined summary for a voucher sale: balance figures plus the customer's
  // full name and the cashier officer's organization_credit_logic. Returns null when any join
  // partner is missing.
  @Override
  public Object getLoanBalanceInfoByVoucherSaleUuid(final String voucherSaleUuid,
      Continuation<? super LoanBalanceInfo> $completion) {
    // Three INNER JOINs mean a row appears only if the loan transaction, officer and customer rows
    // all exist. Aliases rename columns, for example principal_amount_balance becomes
    // remaining_principal_Amount. total takes input_loan_service_penalty_total_amount, and type is
    // a literal NULL.
    final String _sql = "\n"
            + "    SELECT\n"
            + "        lb.uuid                                      AS uuid,\n"
            + "        lb.paid_status                               AS paid_status,\n"
            + "        lb.customer_uuid                             AS customer_uuid,\n"
            + "        c.full_name                                  AS full_name,\n"
            + "        lb.organization_id                           AS organization_id,\n"
            + "        lb.loan_product_id                           AS loan_product_id,\n"
            + "        lb.principal_amount_balance                  AS remaining_principal_Amount,\n"
            + "        lb.down_payment_amount                       AS down_payment_amount,\n"
            + "        lb.interest_amount                           AS interest_amount,\n"
            + "        lb.interest_percentage                       AS cbe_interest,              \n"
            + "        lb.date_taken                                AS date_taken,\n"
            + "        lb.service_charge_amount                     AS charge_amount,\n"
            + "        lb.service_charge_reason                     AS charge_reason,\n"
            + "        lb.penalty_amount                            AS penalty_interest,\n"
            + "        o.organization_credit_logic                  AS organization_credit_logic,\n"
            + "        lb.interest_type                             AS interest_type,\n"
            + "        lb.loan_period                               AS interest_period,\n"
            + "        NULL                                         AS type,      \n"
            + "        lb.input_amount                              AS total_loan_amount,\n"
            + "        lb.input_loan_service_penalty_total_amount   AS total,\n"
            + "        lb.current_loan_repayment_day                AS no_days,\n"
            + "        lb.down_payment_type                         AS include_down_payment\n"
            + "    FROM loan_balances_table AS lb\n"
            + "    INNER JOIN loan_transaction_table AS lt\n"
            + "        ON lb.loan_transaction_uuid = lt.uuid\n"
            + "    INNER JOIN officer_table AS o\n"
            + "        ON lt.cashier_officer_id = o.id\n"
            + "    INNER JOIN customer_table AS c\n"
            + "        ON lb.customer_uuid = c.uuid\n"
            + "    WHERE lt.voucher_sale_uuid = ?\n"
            + "    LIMIT 1\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (voucherSaleUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voucherSaleUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoanBalanceInfo>() {
      @Override
      public LoanBalanceInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final LoanBalanceInfo _result;
          // Columns are read by position because the select list order is fixed: 0 is uuid through
          // 21 is include_down_payment, 22 columns in all.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(0)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(0);
            }
            final Short _tmpPaidStatus;
            if (_cursor.isNull(1)) {
              _tmpPaidStatus = null;
            } else {
              _tmpPaidStatus = _cursor.getShort(1);
            }
            final String _tmpCustomerUuid;
            if (_cursor.isNull(2)) {
              _tmpCustomerUuid = null;
            } else {
              _tmpCustomerUuid = _cursor.getString(2);
            }
            final String _tmpFull_name;
            if (_cursor.isNull(3)) {
              _tmpFull_name = null;
            } else {
              _tmpFull_name = _cursor.getString(3);
            }
            final Integer _tmpOrganization_id;
            if (_cursor.isNull(4)) {
              _tmpOrganization_id = null;
            } else {
              _tmpOrganization_id = _cursor.getInt(4);
            }
            final Integer _tmpLoan_product_id;
            if (_cursor.isNull(5)) {
              _tmpLoan_product_id = null;
            } else {
              _tmpLoan_product_id = _cursor.getInt(5);
            }
            // Position 6 holds principal_amount_balance under its alias; it is the balance as last
            // adjusted by updateRepaymentAmount.
            final Double _tmpRemaining_principal_Amount;
            if (_cursor.isNull(6)) {
              _tmpRemaining_principal_Amount = null;
            } else {
              _tmpRemaining_principal_Amount = _cursor.getDouble(6);
            }
            final Double _tmpDown_payment_amount;
            if (_cursor.isNull(7)) {
              _tmpDown_payment_amount = null;
            } else {
              _tmpDown_payment_amount = _cursor.getDouble(7);
            }
            final Double _tmpInterest_amount;
            if (_cursor.isNull(8)) {
              _tmpInterest_amount = null;
            } else {
              _tmpInterest_amount = _cursor.getDouble(8);
            }
            // Position 9 holds lb.interest_percentage under the alias cbe_interest.
            final Double _tmpCbe_interest;
            if (_cursor.isNull(9)) {
              _tmpCbe_interest = null;
            } else {
              _tmpCbe_interest = _cursor.getDouble(9);
            }
            final Long _tmpDate_taken;
            if (_cursor.isNull(10)) {
              _tmpDate_taken = null;
            } else {
              _tmpDate_taken = _cursor.getLong(10);
            }
            final Double _tmpCharge_amount;
            if (_cursor.isNull(11)) {
              _tmpCharge_amount = null;
            } else {
              _tmpCharge_amount = _cursor.getDouble(11);
            }
            final String _tmpCharge_reason;
            if (_cursor.isNull(12)) {
              _tmpCharge_reason = null;
            } else {
              _tmpCharge_reason = _cursor.getString(12);
            }
            final Double _tmpPenalty_interest;
            if (_cursor.isNull(13)) {
              _tmpPenalty_interest = null;
            } else {
              _tmpPenalty_interest = _cursor.getDouble(13);
            }
            // Position 14 comes from officer_table, joined through the transaction's
            // cashier_officer_id, not from the balance row.
            final Short _tmpOrganization_credit_logic;
            if (_cursor.isNull(14)) {
              _tmpOrganization_credit_logic = null;
            } else {
              _tmpOrganization_credit_logic = _cursor.getShort(14);
            }
            final Short _tmpInterest_type;
            if (_cursor.isNull(15)) {
              _tmpInterest_type = null;
            } else {
              _tmpInterest_type = _cursor.getShort(15);
            }
            final Integer _tmpInterest_period;
            if (_cursor.isNull(16)) {
              _tmpInterest_period = null;
            } else {
              _tmpInterest_period = _cursor.getInt(16);
            }
            // Position 17 is the literal NULL AS type, so isNull is always true and _tmpType is
            // always null here.
            final Short _tmpType;
            if (_cursor.isNull(17)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getShort(17);
            }
            // Position 18 is lb.input_amount, surfaced under the name total_loan_amount.
            final Double _tmpTotal_loan_amount;
            if (_cursor.isNull(18)) {
              _tmpTotal_loan_amount = null;
            } else {
              _tmpTotal_loan_amount = _cursor.getDouble(18);
            }
            // Position 19 is input_loan_service_penalty_total_amount; the loan-balance-UUID
            // variant fills this slot from total_loan_amount_balance instead.
            final Double _tmpTotal;
            if (_cursor.isNull(19)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getDouble(19);
            }
            final Integer _tmpNo_days;
            if (_cursor.isNull(20)) {
              _tmpNo_days = null;
            } else {
              _tmpNo_days = _cursor.getInt(20);
            }
            final Short _tmpInclude_down_payment;
            if (_cursor.isNull(21)) {
              _tmpInclude_down_payment = null;
            } else {
              _tmpInclude_down_payment = _cursor.getShort(21);
            }
            // The constructor order differs from the select order, so each value is placed by
            // name. The ninth argument, interest amount balance, is passed as null because this
            // query does not select it.
            _result = new LoanBalanceInfo(_tmpUuid,_tmpOrganization_id,_tmpLoan_product_id,_tmpFull_name,_tmpCustomerUuid,_tmpTotal_loan_amount,_tmpDown_payment_amount,_tmpInterest_amount,null,_tmpRemaining_principal_Amount,_tmpCbe_interest,_tmpDate_taken,_tmpNo_days,_tmpTotal,_tmpCharge_amount,_tmpCharge_reason,_tmpPenalty_interest,_tmpOrganization_credit_logic,_tmpPaidStatus,_tmpInterest_type,_tmpType,_tmpInterest_period,_tmpInclude_down_payment);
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

  // Suspending summary lookup keyed directly by the balance row's uuid; it uses the same three
  // joins, so a missing transaction, officer or customer still yields null.
  @Override
  public Object getLoanBalanceInfoByLoanBalanceUuid(final String loanBalanceUuid,
      Continuation<? super LoanBalanceInfo> $completion) {
    // Differs from the voucher-sale query in two ways. It also selects interest_amount_balance,
    // which moves every later column one position, and its total alias comes from
    // total_loan_amount_balance rather than the penalty total, giving 23 columns in all.
    final String _sql = "\n"
            + "    SELECT\n"
            + "        lb.uuid                                      AS uuid,\n"
            + "        lb.paid_status                               AS paid_status,\n"
            + "        lb.customer_uuid                             AS customer_uuid,\n"
            + "        c.full_name                                  AS full_name,\n"
            + "        lb.organization_id                           AS organization_id,\n"
            + "        lb.loan_product_id                           AS loan_product_id,\n"
            + "        lb.principal_amount_balance                  AS remaining_principal_Amount,\n"
            + "        lb.down_payment_amount                       AS down_payment_amount,\n"
            + "        lb.interest_amount                           AS interest_amount,\n"
            + "        lb.interest_amount_balance                   AS interest_amount_balance,\n"
            + "        lb.interest_percentage                       AS cbe_interest,              \n"
            + "        lb.date_taken                                AS date_taken,\n"
            + "        lb.service_charge_amount                     AS charge_amount,\n"
            + "        lb.service_charge_reason                     AS charge_reason,\n"
            + "        lb.penalty_amount                            AS penalty_interest,\n"
            + "        o.organization_credit_logic                  AS organization_credit_logic,\n"
            + "        lb.interest_type                             AS interest_type,\n"
            + "        lb.loan_period                               AS interest_period,\n"
            + "        NULL                                         AS type,      \n"
            + "        lb.input_amount                              AS total_loan_amount,\n"
            + "        lb.total_loan_amount_balance                 AS total,\n"
            + "        lb.current_loan_repayment_day                AS no_days,\n"
            + "        lb.down_payment_type                         AS include_down_payment\n"
            + "    FROM loan_balances_table AS lb\n"
            + "    INNER JOIN loan_transaction_table AS lt\n"
            + "        ON lb.loan_transaction_uuid = lt.uuid\n"
            + "    INNER JOIN officer_table AS o\n"
            + "        ON lt.cashier_officer_id = o.id\n"
            + "    INNER JOIN customer_table AS c\n"
            + "        ON lb.customer_uuid = c.uuid\n"
            + "    WHERE lb.uuid = ?\n"
            + "    LIMIT 1\n";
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
      public LoanBalanceInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final LoanBalanceInfo _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(0)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(0);
            }
            final Short _tmpPaidStatus;
            if (_cursor.isNull(1)) {
              _tmpPaidStatus = null;
            } else {
              _tmpPaidStatus = _cursor.getShort(1);
            }
            final String _tmpCustomerUuid;
            if (_cursor.isNull(2)) {
              _tmpCustomerUuid = null;
            } else {
              _tmpCustomerUuid = _cursor.getString(2);
            }
            final String _tmpFull_name;
            if (_cursor.isNull(3)) {
              _tmpFull_name = null;
            } else {
              _tmpFull_name = _cursor.getString(3);
            }
            final Integer _tmpOrganization_id;
            if (_cursor.isNull(4)) {
              _tmpOrganization_id = null;
            } else {
              _tmpOrganization_id = _cursor.getInt(4);
            }
            final Integer _tmpLoan_product_id;
            if (_cursor.isNull(5)) {
              _tmpLoan_product_id = null;
            } else {
              _tmpLoan_product_id = _cursor.getInt(5);
            }
            final Double _tmpRemaining_principal_Amount;
            if (_cursor.isNull(6)) {
              _tmpRemaining_principal_Amount = null;
            } else {
              _tmpRemaining_principal_Amount = _cursor.getDouble(6);
            }
            final Double _tmpDown_payment_amount;
            if (_cursor.isNull(7)) {
              _tmpDown_payment_amount = null;
            } else {
              _tmpDown_payment_amount = _cursor.getDouble(7);
            }
            final Double _tmpInterest_amount;
            if (_cursor.isNull(8)) {
              _tmpInterest_amount = null;
            } else {
              _tmpInterest_amount = _cursor.getDouble(8);
            }
            // Position 9 is the extra interest_amount_balance column; the voucher-sale variant has
            // no such column, so positions from here on are one higher than there.
            final Double _tmpInterest_amount_balance;
            if (_cursor.isNull(9)) {
              _tmpInterest_amount_balance = null;
            } else {
              _tmpInterest_amount_balance = _cursor.getDouble(9);
            }
            final Double _tmpCbe_interest;
            if (_cursor.isNull(10)) {
              _tmpCbe_interest = null;
            } else {
              _tmpCbe_interest = _cursor.getDouble(10);
            }
            final Long _tmpDate_taken;
            if (_cursor.isNull(11)) {
              _tmpDate_taken = null;
            } else {
              _tmpDate_taken = _cursor.getLong(11);
            }
            final Double _tmpCharge_amount;
            if (_cursor.isNull(12)) {
              _tmpCharge_amount = null;
            } else {
              _tmpCharge_amount = _cursor.getDouble(12);
            }
            final String _tmpCharge_reason;
            if (_cursor.isNull(13)) {
              _tmpCharge_reason = null;
            } else {
              _tmpCharge_reason = _cursor.getString(13);
            }
            final Double _tmpPenalty_interest;
            if (_cursor.isNull(14)) {
              _tmpPenalty_interest = null;
            } else {
              _tmpPenalty_interest = _cursor.getDouble(14);
            }
            final Short _tmpOrganization_credit_logic;
            if (_cursor.isNull(15)) {
              _tmpOrganization_credit_logic = null;
            } else {
              _tmpOrganization_credit_logic = _cursor.getShort(15);
            }
            final Short _tmpInterest_type;
            if (_cursor.isNull(16)) {
              _tmpInterest_type = null;
            } else {
              _tmpInterest_type = _cursor.getShort(16);
            }
            final Integer _tmpInterest_period;
            if (_cursor.isNull(17)) {
              _tmpInterest_period = null;
            } else {
              _tmpInterest_period = _cursor.getInt(17);
            }
            final Short _tmpType;
            if (_cursor.isNull(18)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getShort(18);
            }
            final Double _tmpTotal_loan_amount;
            if (_cursor.isNull(19)) {
              _tmpTotal_loan_amount = null;
            } else {
              _tmpTotal_loan_amount = _cursor.getDouble(19);
            }
            // Position 20 here is total_loan_amount_balance, the remaining total after repayments,
            // rather than the input total used by the voucher-sale variant.
            final Double _tmpTotal;
            if (_cursor.isNull(20)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getDouble(20);
            }
            final Integer _tmpNo_days;
            if (_cursor.isNull(21)) {
              _tmpNo_days = null;
            } else {
              _tmpNo_days = _cursor.getInt(21);
            }
            final Short _tmpInclude_down_payment;
            if (_cursor.isNull(22)) {
              _tmpInclude_down_payment = null;
            } else {
              _tmpInclude_down_payment = _cursor.getShort(22);
            }
            // Same constructor order as the voucher-sale variant, except that the ninth argument
            // carries the interest balance read above instead of null.
            _result = new LoanBalanceInfo(_tmpUuid,_tmpOrganization_id,_tmpLoan_product_id,_tmpFull_name,_tmpCustomerUuid,_tmpTotal_loan_amount,_tmpDown_payment_amount,_tmpInterest_amount,_tmpInterest_amount_balance,_tmpRemaining_principal_Amount,_tmpCbe_interest,_tmpDate_taken,_tmpNo_days,_tmpTotal,_tmpCharge_amount,_tmpCharge_reason,_tmpPenalty_interest,_tmpOrganization_credit_logic,_tmpPaidStatus,_tmpInterest_type,_tmpType,_tmpInterest_period,_tmpInclude_down_payment);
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

  // Suspending bulk update that marks the listed balance rows as synced, stamps sync_date in epoch
  // milliseconds and returns how many rows changed.
  @Override
  public Object update(final List<String> uuid, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL is rebuilt on each call, because the number of placeholders depends on the list
        // size.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE loan_balances_table SET sync_status = 1,sync_date = (1000 * strftime('%s', datetime('now'))) WHERE uuid IN (");
        final int _inputSize = uuid.size();
        // One placeholder per element: a list of 3 UUIDs produces IN (?,?,?). An empty list
        // produces IN (), which SQLite accepts and matches nothing, so the result is then 0.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled per call instead of cached, since its text varies with the
        // list length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Arguments are bound in list order from index 1; a null element binds NULL and matches no
        // row.
        for (String _item : uuid) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The update runs inside its own transaction; an exception ends it without the success
        // mark, so nothing is committed.
        __db.beginTransaction();
        try {
          // The count is rows actually changed, so a UUID listed twice is counted once and unknown
          // UUIDs add nothing.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Room asks for the type converters this DAO needs; the list is empty because the Boolean sync
  // flag is converted to and from integers inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
