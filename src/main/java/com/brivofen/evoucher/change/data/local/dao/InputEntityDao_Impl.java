/*
 * Keeps one balance row per store, commodity input and creation time in input_balance_table, using
 * Room over SQLite, and reads it back as entities or as joined report rows. Each row holds an
 * opening balance, running received and redeemed totals, the remaining total_balance, a
 * millisecond creation_date, and a sync flag with its sync date. Every write runs inside an
 * explicit transaction within CoroutinesRoom.execute, using an insert or update adapter or a
 * shared prepared statement. Reads run either as one-shot suspend queries or as Flows that emit
 * again when input_balance_table or commodity_table changes. The redeem statements reset
 * sync_status to 0 and clear sync_date, getUnSyncedInputBalances collects rows with status 0, and
 * updateSyncStatus marks them and stamps sync_date.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivofen.evoucher.change.data.local.entity.InputBalanceEntity;
import com.brivofen.evoucher.change.data.model.access.BalanceInfo;
import com.brivofen.evoucher.change.data.model.access.InputBalanceData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every method works through the single __db handle from the constructor. Write methods pass true
 * as CoroutinesRoom.execute's transaction flag and also open their own transaction around the
 * statement. Read methods pass false and open no transaction.
 */
public final class InputEntityDao_Impl implements InputEntityDao {
  /**
   * Handle shared by all adapters and statements; it supplies transactions, statement compilation
   * and the table-change tracking that drives the Flow queries.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with OR IGNORE conflict handling, used by insert(InputBalanceEntity): a row
   * that breaks a uniqueness constraint is skipped instead of raising an error.
   */
  private final EntityInsertionAdapter<InputBalanceEntity> __insertionAdapterOfInputBalanceEntity;

  /**
   * Insert adapter with OR REPLACE conflict handling, used by insertOrUpdate: a clashing row is
   * deleted and the new one written, so saving the same rows again overwrites the earlier copies.
   */
  private final EntityInsertionAdapter<InputBalanceEntity> __insertionAdapterOfInputBalanceEntity_1;

  /**
   * Whole-row update adapter that matches the target row by uuid, used by
   * update(InputBalanceEntity); OR ABORT makes a constraint clash fail the statement with an
   * exception.
   */
  private final EntityDeletionOrUpdateAdapter<InputBalanceEntity> __updateAdapterOfInputBalanceEntity;

  /**
   * Shared statement behind the field-by-field update(uuid, …) method; it is compiled once and
   * handed out through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Shared statement behind insertIfMissingForDay; it holds the existence check and the insert in
   * one SQL command.
   */
  private final SharedSQLiteStatement __preparedStmtOfInsertIfMissingForDay;

  /**
   * Shared statement behind redeemAndAdjustBalance; it debits the newest row that has enough
   * balance, whatever day that row was created.
   */
  private final SharedSQLiteStatement __preparedStmtOfRedeemAndAdjustBalance;

  /**
   * Shared statement behind redeemAndAdjustTodayBalance; it debits only a row created on the
   * current local day.
   */
  private final SharedSQLiteStatement __preparedStmtOfRedeemAndAdjustTodayBalance;

  /**
   * Builds the adapters and shared statements up front. Each supplies its SQL through createQuery
   * and is only run later, by the DAO methods below.
   */
  public InputEntityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // All three adapters bind the same layout: positions 1 to 12 follow the column list in their
    // SQL. A column added to the list needs a matching bind at the same position in each bind
    // method.
    this.__insertionAdapterOfInputBalanceEntity = new EntityInsertionAdapter<InputBalanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twelve placeholders, one per listed column, in the same order as the binds below.
        return "INSERT OR IGNORE INTO `input_balance_table` (`uuid`,`input_id`,`store_id`,`opening_balance`,`total_received`,`total_redeemed`,`total_balance`,`last_received_qty`,`creation_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable wrapper value is bound as SQL NULL when absent. creation_date alone is bound
      // without a null check, matching the read side, which treats it as a plain long.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InputBalanceEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getInputId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getInputId());
        }
        if (entity.getStoreId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getStoreId());
        }
        if (entity.getOpeningBalance() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getOpeningBalance());
        }
        if (entity.getTotalReceived() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getTotalReceived());
        }
        if (entity.getTotalRedeemed() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getTotalRedeemed());
        }
        if (entity.getTotalBalance() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getTotalBalance());
        }
        if (entity.getLastReceivedQty() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getLastReceivedQty());
        }
        // The creation timestamp is in milliseconds; the date-based queries divide it by 1000
        // before SQLite's 'unixepoch' conversion.
        statement.bindLong(9, entity.getCreationDate());
        if (entity.getSyncDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSyncDate());
        }
        // sync_status is stored as an integer: true becomes 1, false becomes 0 and null stays
        // NULL; the read paths turn any non-zero value back into true.
        final Integer _tmp;
        if (entity.getSyncStatus() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getSyncStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        if (entity.getEnvProfile() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getEnvProfile());
        }
      }
    };
    // Same column list and bind order as the OR IGNORE adapter; only the conflict clause differs,
    // so a change to one bind method must be mirrored here.
    this.__insertionAdapterOfInputBalanceEntity_1 = new EntityInsertionAdapter<InputBalanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `input_balance_table` (`uuid`,`input_id`,`store_id`,`opening_balance`,`total_received`,`total_redeemed`,`total_balance`,`last_received_qty`,`creation_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InputBalanceEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getInputId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getInputId());
        }
        if (entity.getStoreId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getStoreId());
        }
        if (entity.getOpeningBalance() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getOpeningBalance());
        }
        if (entity.getTotalReceived() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getTotalReceived());
        }
        if (entity.getTotalRedeemed() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getTotalRedeemed());
        }
        if (entity.getTotalBalance() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getTotalBalance());
        }
        if (entity.getLastReceivedQty() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getLastReceivedQty());
        }
        statement.bindLong(9, entity.getCreationDate());
        if (entity.getSyncDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSyncDate());
        }
        final Integer _tmp;
        if (entity.getSyncStatus() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getSyncStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        if (entity.getEnvProfile() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getEnvProfile());
        }
      }
    };
    // Update adapter whose bind fills the twelve SET values and then a thirteenth WHERE value.
    this.__updateAdapterOfInputBalanceEntity = new EntityDeletionOrUpdateAdapter<InputBalanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list rewrites every column, uuid included, and the WHERE clause selects the row
        // by that same uuid, so the uuid itself is left as it was.
        return "UPDATE OR ABORT `input_balance_table` SET `uuid` = ?,`input_id` = ?,`store_id` = ?,`opening_balance` = ?,`total_received` = ?,`total_redeemed` = ?,`total_balance` = ?,`last_received_qty` = ?,`creation_date` = ?,`sync_date` = ?,`sync_status` = ?,`env_profile` = ? WHERE `uuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InputBalanceEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getInputId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getInputId());
        }
        if (entity.getStoreId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getStoreId());
        }
        if (entity.getOpeningBalance() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getOpeningBalance());
        }
        if (entity.getTotalReceived() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getTotalReceived());
        }
        if (entity.getTotalRedeemed() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getTotalRedeemed());
        }
        if (entity.getTotalBalance() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getTotalBalance());
        }
        if (entity.getLastReceivedQty() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getLastReceivedQty());
        }
        statement.bindLong(9, entity.getCreationDate());
        if (entity.getSyncDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSyncDate());
        }
        final Integer _tmp;
        if (entity.getSyncStatus() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getSyncStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        if (entity.getEnvProfile() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getEnvProfile());
        }
        // Position 13 fills the WHERE uuid = ? placeholder and repeats the value bound at position
        // 1; if the two differed, the statement would find one row and rename it to the other
        // uuid.
        if (entity.getUuid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getUuid());
        }
      }
    };
    // Updates eight value columns by uuid. input_id, store_id and creation_date are not in the SET
    // list, so the row keeps its identity and its day.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Nine placeholders: eight for the SET list in order, then the uuid for the WHERE clause.
        final String _query = "\n"
                + "  UPDATE input_balance_table\n"
                + "    SET opening_balance   = ?,\n"
                + "        total_received    = ?,\n"
                + "        total_redeemed    = ?,\n"
                + "        total_balance     = ?,\n"
                + "        last_received_qty = ?,\n"
                + "        sync_status       = ?,\n"
                + "        sync_date         = ?,\n"
                + "        env_profile       = ?\n"
                + "  WHERE uuid = ?\n"
                + "";
        return _query;
      }
    };
    // Statement for insertIfMissingForDay; its SQL inserts at most one row per call.
    this.__preparedStmtOfInsertIfMissingForDay = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The INSERT … SELECT is guarded by WHERE NOT EXISTS. When a row for the same store and
        // input already has creation_date inside [dayStart, dayEnd], the SELECT yields nothing and
        // zero rows are written. The opening value fills both opening_balance and total_balance.
        // Received, redeemed and last received quantity start at 0, sync_status starts at 0 and
        // sync_date starts as NULL.
        final String _query = "\n"
                + "      INSERT INTO input_balance_table(\n"
                + "        uuid, input_id, store_id,\n"
                + "        opening_balance, total_received, total_redeemed, total_balance, last_received_qty,\n"
                + "        creation_date, sync_status, sync_date, env_profile\n"
                + "      )\n"
                + "      SELECT ?, ?, ?,\n"
                + "             ?, 0, 0, ?, 0,\n"
                + "             ?, 0, NULL, ?\n"
                + "      WHERE NOT EXISTS (\n"
                + "         SELECT 1 FROM input_balance_table\n"
                + "         WHERE store_id = ?\n"
                + "           AND input_id = ?\n"
                + "           AND creation_date BETWEEN ? AND ?\n"
                + "      )\n"
                + "    ";
        return _query;
      }
    };
    // Statement for redeemAndAdjustBalance; redeemedQty fills three of its five placeholders.
    this.__preparedStmtOfRedeemAndAdjustBalance = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The subquery picks the newest row for the input and store that still holds at least the
        // redeemed quantity. The outer UPDATE adds the quantity to total_redeemed, subtracts it
        // from total_balance and marks the row unsynced. Example: the newest row has balance 10
        // and an older one has 30; redeeming 15 excludes the newest (10 < 15), so the older row
        // drops from 30 to 15. When no row qualifies, the subquery gives NULL, uuid = NULL matches
        // nothing, and zero rows change.
        final String _query = "\n"
                + "    UPDATE input_balance_table\n"
                + "       SET total_redeemed = total_redeemed + ?,\n"
                + "           total_balance  = total_balance  - ?,\n"
                + "           sync_status    = 0,\n"
                + "           sync_date      = NULL\n"
                + "     WHERE uuid = (\n"
                + "       SELECT uuid\n"
                + "         FROM input_balance_table\n"
                + "        WHERE input_id = ?\n"
                + "          AND store_id = ?\n"
                + "          AND total_balance >= ?\n"
                + "        ORDER BY creation_date DESC\n"
                + "        LIMIT 1\n"
                + "     )\n"
                + "  ";
        return _query;
      }
    };
    // Statement for redeemAndAdjustTodayBalance; it binds the same way as the statement above.
    this.__preparedStmtOfRedeemAndAdjustTodayBalance = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same debit as the redeem statement above, with one more filter: only rows whose
        // creation_date falls on the current local calendar day are candidates. creation_date /
        // 1000 turns milliseconds into the seconds that 'unixepoch' expects, and the newest
        // qualifying row of the day is debited.
        final String _query = "\n"
                + "    UPDATE input_balance_table\n"
                + "       SET total_redeemed = total_redeemed + ?,\n"
                + "           total_balance  = total_balance  - ?,\n"
                + "           sync_status    = 0,\n"
                + "           sync_date      = NULL\n"
                + "     WHERE uuid = (\n"
                + "       SELECT uuid\n"
                + "         FROM input_balance_table\n"
                + "        WHERE input_id = ?\n"
                + "          AND store_id = ?\n"
                + "          AND total_balance >= ?\n"
                + "          AND date(creation_date / 1000, 'unixepoch', 'localtime') = date('now', 'localtime')\n"
                + "        ORDER BY creation_date DESC\n"
                + "        LIMIT 1\n"
                + "     )\n"
                + "  ";
        return _query;
      }
    };
  }

  /**
   * Inserts one row with OR IGNORE and returns its SQLite row id. Room's insertAndReturnId gives
   * -1 when the conflict clause skipped the row, which lets callers tell a new row from an
   * existing one.
   */
  @Override
  public Object insert(final InputBalanceEntity inputBalances, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The transaction commits only if setTransactionSuccessful runs. An exception from the
        // insert skips that call, so endTransaction in finally rolls the work back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfInputBalanceEntity.insertAndReturnId(inputBalances);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes the whole list in one transaction with OR REPLACE: either every entity is inserted or
   * replaced, or, on an exception, none of them is.
   */
  @Override
  public Object insertOrUpdate(final List<InputBalanceEntity> inputBalances,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes its statement once per list element; an empty list
          // writes nothing and still commits.
          __insertionAdapterOfInputBalanceEntity_1.insert(inputBalances);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Rewrites the full row that has the entity's uuid and returns the number of rows changed, which
   * is 0 when no row has that uuid.
   */
  @Override
  public Object update(final InputBalanceEntity inputBalance,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds the entity, runs the UPDATE and returns the changed-row count that
          // becomes the method result.
          _total +=__updateAdapterOfInputBalanceEntity.handle(inputBalance);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Overwrites the eight value columns of the row with the given uuid. A null argument writes SQL
   * NULL rather than keeping the old value, so callers must pass current values for the columns
   * they mean to keep. The changed-row count is not returned.
   */
  @Override
  public Object update(final String uuid, final Double openingBalance, final Double totalReceived,
      final Double totalRedeemed, final Double totalBalance, final Double lastReceivedQty,
      final Boolean syncStatus, final Long syncDate, final String envProfile,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or a new one while the shared one is in
        // use. The release in finally gives it back and must run even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        // Bind positions follow the placeholder order of the SET list, with uuid last at position
        // 9 for the WHERE clause.
        int _argIndex = 1;
        if (openingBalance == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, openingBalance);
        }
        _argIndex = 2;
        if (totalReceived == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, totalReceived);
        }
        _argIndex = 3;
        if (totalRedeemed == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, totalRedeemed);
        }
        _argIndex = 4;
        if (totalBalance == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, totalBalance);
        }
        _argIndex = 5;
        if (lastReceivedQty == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, lastReceivedQty);
        }
        _argIndex = 6;
        // The Boolean is stored as 1, 0 or NULL, the same encoding the adapters use.
        final Integer _tmp;
        if (syncStatus == null) {
          _tmp = null;
        } else {
          _tmp = syncStatus ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 7;
        if (syncDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, syncDate);
        }
        _argIndex = 8;
        if (envProfile == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, envProfile);
        }
        _argIndex = 9;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        // The statement is fully bound before the transaction opens; only its execution needs the
        // transaction.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Creates the day's balance row for a store and input unless one already exists with
   * creation_date inside [dayStart, dayEnd]. The check and the insert are one SQL statement run
   * inside the transaction. Example: opening 50 and no row in the window give a new row with
   * opening_balance 50 and total_balance 50. If a row exists, nothing changes and no error is
   * raised.
   */
  @Override
  public Object insertIfMissingForDay(final String uuid, final int inputId, final int storeId,
      final double opening, final long creationDate, final long dayStart, final long dayEnd,
      final String envProfile, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertIfMissingForDay.acquire();
        int _argIndex = 1;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, inputId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, storeId);
        _argIndex = 4;
        // opening is bound twice, at 4 for opening_balance and at 5 for total_balance, so a new
        // row starts with its balance equal to its opening amount.
        _stmt.bindDouble(_argIndex, opening);
        _argIndex = 5;
        _stmt.bindDouble(_argIndex, opening);
        _argIndex = 6;
        // creation_date of the new row; it only falls in the guarded window if the caller picks it
        // between dayStart and dayEnd.
        _stmt.bindLong(_argIndex, creationDate);
        _argIndex = 7;
        if (envProfile == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, envProfile);
        }
        _argIndex = 8;
        // Positions 8 to 11 feed the NOT EXISTS guard in the order store_id, input_id, dayStart,
        // dayEnd. Swapping the first two would test the wrong pair, because the SQL lists store_id
        // first there.
        _stmt.bindLong(_argIndex, storeId);
        _argIndex = 9;
        _stmt.bindLong(_argIndex, inputId);
        _argIndex = 10;
        _stmt.bindLong(_argIndex, dayStart);
        _argIndex = 11;
        _stmt.bindLong(_argIndex, dayEnd);
        __db.beginTransaction();
        try {
          // executeInsert's return value is ignored, so whether a row was written is not reported
          // to the caller; existsForDay can answer that.
          _stmt.executeInsert();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfInsertIfMissingForDay.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Debits the newest row that holds enough balance and returns the number of rows changed: 1 when
   * such a row was found, 0 otherwise. redeemedQty fills three placeholders: the amount added to
   * total_redeemed, the amount taken from total_balance, and the minimum balance required in the
   * subquery.
   */
  @Override
  public Object redeemAndAdjustBalance(final Integer commodityId, final int storeId,
      final double redeemedQty, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRedeemAndAdjustBalance.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, redeemedQty);
        _argIndex = 2;
        _stmt.bindDouble(_argIndex, redeemedQty);
        _argIndex = 3;
        // A null commodityId binds NULL; input_id = NULL is never true in SQL, so nothing is
        // debited and the result is 0.
        if (commodityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, commodityId);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, storeId);
        _argIndex = 5;
        _stmt.bindDouble(_argIndex, redeemedQty);
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports how many rows the UPDATE touched; the subquery's LIMIT 1
          // keeps that at 0 or 1.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRedeemAndAdjustBalance.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Same binding and return value as redeemAndAdjustBalance, but only a row created on the current
   * local day can be debited. If no such row holds at least redeemedQty, the result is 0 even when
   * older rows could cover it.
   */
  @Override
  public Object redeemAndAdjustTodayBalance(final Integer commodityId, final int storeId,
      final double redeemedQty, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRedeemAndAdjustTodayBalance.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, redeemedQty);
        _argIndex = 2;
        _stmt.bindDouble(_argIndex, redeemedQty);
        _argIndex = 3;
        if (commodityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, commodityId);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, storeId);
        _argIndex = 5;
        // The fifth value is the minimum remaining balance a candidate row must have.
        _stmt.bindDouble(_argIndex, redeemedQty);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRedeemAndAdjustTodayBalance.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Looks up a row by input_id alone, across all stores and days, and returns the first row the
   * cursor yields, or null when none matches. The query sets no order, so when several rows match,
   * SQLite decides which one comes first. A null inputId matches nothing and gives null.
   */
  @Override
  public Object get(final Integer inputId, final Continuation<? super InputBalanceEntity> continuation) {
    final String _sql = "SELECT * FROM input_balance_table WHERE input_id = ?";
    // The query object is taken from Room's pool and sized for one argument; the release in
    // finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (inputId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, inputId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InputBalanceEntity>() {
      @Override
      @Nullable
      public InputBalanceEntity call() throws Exception {
        // DBUtil.query runs the bound query; false means the cursor is not copied into memory
        // first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before any row is read, so the column order
          // of SELECT * does not matter. getColumnIndexOrThrow throws if a column is missing from
          // the result.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfInputId = CursorUtil.getColumnIndexOrThrow(_cursor, "input_id");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance");
          final int _cursorIndexOfTotalReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "total_received");
          final int _cursorIndexOfTotalRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "total_redeemed");
          final int _cursorIndexOfTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_balance");
          final int _cursorIndexOfLastReceivedQty = CursorUtil.getColumnIndexOrThrow(_cursor, "last_received_qty");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final InputBalanceEntity _result;
          // moveToFirst is false on an empty result, and that case returns null instead of an
          // entity.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Integer _tmpInputId;
            if (_cursor.isNull(_cursorIndexOfInputId)) {
              _tmpInputId = null;
            } else {
              _tmpInputId = _cursor.getInt(_cursorIndexOfInputId);
            }
            final Integer _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            }
            final Double _tmpOpeningBalance;
            if (_cursor.isNull(_cursorIndexOfOpeningBalance)) {
              _tmpOpeningBalance = null;
            } else {
              _tmpOpeningBalance = _cursor.getDouble(_cursorIndexOfOpeningBalance);
            }
            final Double _tmpTotalReceived;
            if (_cursor.isNull(_cursorIndexOfTotalReceived)) {
              _tmpTotalReceived = null;
            } else {
              _tmpTotalReceived = _cursor.getDouble(_cursorIndexOfTotalReceived);
            }
            final Double _tmpTotalRedeemed;
            if (_cursor.isNull(_cursorIndexOfTotalRedeemed)) {
              _tmpTotalRedeemed = null;
            } else {
              _tmpTotalRedeemed = _cursor.getDouble(_cursorIndexOfTotalRedeemed);
            }
            final Double _tmpTotalBalance;
            if (_cursor.isNull(_cursorIndexOfTotalBalance)) {
              _tmpTotalBalance = null;
            } else {
              _tmpTotalBalance = _cursor.getDouble(_cursorIndexOfTotalBalance);
            }
            final Double _tmpLastReceivedQty;
            if (_cursor.isNull(_cursorIndexOfLastReceivedQty)) {
              _tmpLastReceivedQty = null;
            } else {
              _tmpLastReceivedQty = _cursor.getDouble(_cursorIndexOfLastReceivedQty);
            }
            // creation_date is read without a null check, matching the unconditional bindLong on
            // the write side.
            final long _tmpCreationDate;
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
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
            // Any non-zero stored integer maps to true, 0 maps to false and NULL maps to null.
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
            // Constructor arguments follow the table's column order, the same order the adapters
            // bind.
            _result = new InputBalanceEntity(_tmpUuid,_tmpInputId,_tmpStoreId,_tmpOpeningBalance,_tmpTotalReceived,_tmpTotalRedeemed,_tmpTotalBalance,_tmpLastReceivedQty,_tmpCreationDate,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and pooled query are both freed here, whether the mapping succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the rows of one environment profile whose sync_status is exactly 0. Rows with a NULL
   * sync_status are left out, and a null envProfile matches no row. An empty result gives an empty
   * list, not null.
   */
  @Override
  public Object getUnSyncedInputBalances(final String envProfile,
      final Continuation<? super List<InputBalanceEntity>> continuation) {
    // Rows reach status 0 through the redeem statements or through writes that set the flag to
    // false, and leave it through updateSyncStatus.
    final String _sql = "SELECT * FROM input_balance_table WHERE sync_status = 0 AND env_profile = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (envProfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, envProfile);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InputBalanceEntity>>() {
      @Override
      @NonNull
      public List<InputBalanceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfInputId = CursorUtil.getColumnIndexOrThrow(_cursor, "input_id");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance");
          final int _cursorIndexOfTotalReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "total_received");
          final int _cursorIndexOfTotalRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "total_redeemed");
          final int _cursorIndexOfTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_balance");
          final int _cursorIndexOfLastReceivedQty = CursorUtil.getColumnIndexOrThrow(_cursor, "last_received_qty");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          // getCount sizes the list up front; moveToNext then visits each row once and appends one
          // entity per row.
          final List<InputBalanceEntity> _result = new ArrayList<InputBalanceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InputBalanceEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Integer _tmpInputId;
            if (_cursor.isNull(_cursorIndexOfInputId)) {
              _tmpInputId = null;
            } else {
              _tmpInputId = _cursor.getInt(_cursorIndexOfInputId);
            }
            final Integer _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            }
            final Double _tmpOpeningBalance;
            if (_cursor.isNull(_cursorIndexOfOpeningBalance)) {
              _tmpOpeningBalance = null;
            } else {
              _tmpOpeningBalance = _cursor.getDouble(_cursorIndexOfOpeningBalance);
            }
            final Double _tmpTotalReceived;
            if (_cursor.isNull(_cursorIndexOfTotalReceived)) {
              _tmpTotalReceived = null;
            } else {
              _tmpTotalReceived = _cursor.getDouble(_cursorIndexOfTotalReceived);
            }
            final Double _tmpTotalRedeemed;
            if (_cursor.isNull(_cursorIndexOfTotalRedeemed)) {
              _tmpTotalRedeemed = null;
            } else {
              _tmpTotalRedeemed = _cursor.getDouble(_cursorIndexOfTotalRedeemed);
            }
            final Double _tmpTotalBalance;
            if (_cursor.isNull(_cursorIndexOfTotalBalance)) {
              _tmpTotalBalance = null;
            } else {
              _tmpTotalBalance = _cursor.getDouble(_cursorIndexOfTotalBalance);
            }
            final Double _tmpLastReceivedQty;
            if (_cursor.isNull(_cursorIndexOfLastReceivedQty)) {
              _tmpLastReceivedQty = null;
            } else {
              _tmpLastReceivedQty = _cursor.getDouble(_cursorIndexOfLastReceivedQty);
            }
            final long _tmpCreationDate;
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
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
            _item = new InputBalanceEntity(_tmpUuid,_tmpInputId,_tmpStoreId,_tmpOpeningBalance,_tmpTotalReceived,_tmpTotalRedeemed,_tmpTotalBalance,_tmpLastReceivedQty,_tmpCreationDate,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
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

  /**
   * Emits the store's balance rows joined with commodity names, newest first, and emits again
   * whenever input_balance_table or commodity_table changes. The inner join drops balance rows
   * whose input_id has no matching commodity_table id.
   */
  @Override
  public Flow<List<InputBalanceData>> getAllBalanceDataByStore(final int storeId) {
    final String _sql = "\n"
            + "    SELECT\n"
            + "      i.input_id        AS commodity_id,\n"
            + "      c.name                AS name,\n"
            + "      i.opening_balance     AS opening_balance,\n"
            + "      i.total_received      AS received_quantity,\n"
            + "      i.total_redeemed      AS redeemed,\n"
            + "      i.total_balance       AS ending_balance\n"
            + "    FROM input_balance_table AS i\n"
            + "    JOIN commodity_table      AS c\n"
            + "      ON i.input_id = c.id\n"
            + "    WHERE i.store_id = ?\n"
            + "    ORDER BY i.creation_date DESC\n"
            + "  ";
    // The query object is acquired once and reused for every re-run of the Flow. For that reason
    // it is released in finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storeId);
    // The table-name array tells Room which tables trigger a new emission; a table used in the SQL
    // but missing from this array would not cause updates.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"input_balance_table","commodity_table"}, new Callable<List<InputBalanceData>>() {
      @Override
      @NonNull
      public List<InputBalanceData> call() throws Exception {
        // Columns are read by position 0 to 5, so the order of the SELECT list is part of the
        // mapping: moving an expression changes which InputBalanceData field receives which value.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<InputBalanceData> _result = new ArrayList<InputBalanceData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InputBalanceData _item;
            final Integer _tmpCommodityId;
            // commodity_id is the row's input_id, renamed by the SELECT alias.
            if (_cursor.isNull(0)) {
              _tmpCommodityId = null;
            } else {
              _tmpCommodityId = _cursor.getInt(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final Double _tmpOpeningBalance;
            if (_cursor.isNull(2)) {
              _tmpOpeningBalance = null;
            } else {
              _tmpOpeningBalance = _cursor.getDouble(2);
            }
            final Double _tmpReceivedQuantity;
            if (_cursor.isNull(3)) {
              _tmpReceivedQuantity = null;
            } else {
              _tmpReceivedQuantity = _cursor.getDouble(3);
            }
            final Double _tmpRedeemed;
            if (_cursor.isNull(4)) {
              _tmpRedeemed = null;
            } else {
              _tmpRedeemed = _cursor.getDouble(4);
            }
            final Double _tmpEndingBalance;
            if (_cursor.isNull(5)) {
              _tmpEndingBalance = null;
            } else {
              _tmpEndingBalance = _cursor.getDouble(5);
            }
            _item = new InputBalanceData(_tmpCommodityId,_tmpName,_tmpOpeningBalance,_tmpReceivedQuantity,_tmpRedeemed,_tmpEndingBalance);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the shared query must stay bound for later emissions.
          _cursor.close();
        }
      }

      // Returns the pooled query when the Callable is garbage-collected, since the Flow may run
      // the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Like getAllBalanceDataByStore, but keeps only rows whose creation_date falls on the same local
   * calendar day as targetDate. Both timestamps are in milliseconds and are divided by 1000 before
   * the 'unixepoch' conversion, so any two instants within one local day compare equal.
   */
  @Override
  public Flow<List<InputBalanceData>> getAllBalanceDataByStoreAndDate(final int storeId,
      final long targetDate) {
    final String _sql = "\n"
            + "    SELECT\n"
            + "      i.input_id        AS commodity_id,\n"
            + "      c.name            AS name,\n"
            + "      i.opening_balance AS opening_balance,\n"
            + "      i.total_received  AS received_quantity,\n"
            + "      i.total_redeemed  AS redeemed,\n"
            + "      i.total_balance   AS ending_balance\n"
            + "    FROM input_balance_table AS i\n"
            + "    JOIN commodity_table      AS c\n"
            + "      ON i.input_id = c.id\n"
            + "    WHERE i.store_id = ?\n"
            + "      AND date(i.creation_date / 1000, 'unixepoch', 'localtime') = date(? / 1000, 'unixepoch', 'localtime')\n"
            + "    ORDER BY i.creation_date DESC\n"
            + "";
    // Two arguments: storeId for the store filter and targetDate for the date comparison.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, targetDate);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"input_balance_table","commodity_table"}, new Callable<List<InputBalanceData>>() {
      @Override
      @NonNull
      public List<InputBalanceData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Rows are mapped by position exactly as in getAllBalanceDataByStore, because both
          // SELECT lists have the same order.
          final List<InputBalanceData> _result = new ArrayList<InputBalanceData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InputBalanceData _item;
            final Integer _tmpCommodityId;
            if (_cursor.isNull(0)) {
              _tmpCommodityId = null;
            } else {
              _tmpCommodityId = _cursor.getInt(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final Double _tmpOpeningBalance;
            if (_cursor.isNull(2)) {
              _tmpOpeningBalance = null;
            } else {
              _tmpOpeningBalance = _cursor.getDouble(2);
            }
            final Double _tmpReceivedQuantity;
            if (_cursor.isNull(3)) {
              _tmpReceivedQuantity = null;
            } else {
              _tmpReceivedQuantity = _cursor.getDouble(3);
            }
            final Double _tmpRedeemed;
            if (_cursor.isNull(4)) {
              _tmpRedeemed = null;
            } else {
              _tmpRedeemed = _cursor.getDouble(4);
            }
            final Double _tmpEndingBalance;
            if (_cursor.isNull(5)) {
              _tmpEndingBalance = null;
            } else {
              _tmpEndingBalance = _cursor.getDouble(5);
            }
            _item = new InputBalanceData(_tmpCommodityId,_tmpName,_tmpOpeningBalance,_tmpReceivedQuantity,_tmpRedeemed,_tmpEndingBalance);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * For each input in the store, returns the row with the latest creation_date at or before
   * targetDate. The subquery finds that maximum per input_id, and the join fetches the full row.
   * Example: rows for input 7 at times 100, 200 and 300 with targetDate 250 give max_dt 200, so
   * only the row at 200 comes back. If two rows share an input and the maximal timestamp, both are
   * returned.
   */
  @Override
  public Object getLastBalancesBeforeDate(final int storeId, final long targetDate,
      final Continuation<? super List<InputBalanceEntity>> continuation) {
    // The outer store_id filter is needed because the join matches only on input_id and
    // creation_date, which could also pick up another store's row with the same input and
    // timestamp.
    final String _sql = "\n"
            + "    SELECT i.*\n"
            + "    FROM input_balance_table AS i\n"
            + "    JOIN (\n"
            + "      SELECT input_id, MAX(creation_date) AS max_dt\n"
            + "      FROM input_balance_table\n"
            + "      WHERE store_id = ?\n"
            + "        AND creation_date <= ?\n"
            + "      GROUP BY input_id\n"
            + "    ) AS sub\n"
            + "      ON i.input_id = sub.input_id\n"
            + "     AND i.creation_date = sub.max_dt\n"
            + "    WHERE i.store_id = ?\n"
            + "  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // storeId is bound twice, at 1 for the subquery and at 3 for the outer WHERE, with targetDate
    // between them at 2.
    _statement.bindLong(_argIndex, storeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, targetDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, storeId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InputBalanceEntity>>() {
      @Override
      @NonNull
      public List<InputBalanceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfInputId = CursorUtil.getColumnIndexOrThrow(_cursor, "input_id");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance");
          final int _cursorIndexOfTotalReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "total_received");
          final int _cursorIndexOfTotalRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "total_redeemed");
          final int _cursorIndexOfTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_balance");
          final int _cursorIndexOfLastReceivedQty = CursorUtil.getColumnIndexOrThrow(_cursor, "last_received_qty");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          // Each row is mapped through the same name-based column lookup used by get.
          final List<InputBalanceEntity> _result = new ArrayList<InputBalanceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InputBalanceEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Integer _tmpInputId;
            if (_cursor.isNull(_cursorIndexOfInputId)) {
              _tmpInputId = null;
            } else {
              _tmpInputId = _cursor.getInt(_cursorIndexOfInputId);
            }
            final Integer _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            }
            final Double _tmpOpeningBalance;
            if (_cursor.isNull(_cursorIndexOfOpeningBalance)) {
              _tmpOpeningBalance = null;
            } else {
              _tmpOpeningBalance = _cursor.getDouble(_cursorIndexOfOpeningBalance);
            }
            final Double _tmpTotalReceived;
            if (_cursor.isNull(_cursorIndexOfTotalReceived)) {
              _tmpTotalReceived = null;
            } else {
              _tmpTotalReceived = _cursor.getDouble(_cursorIndexOfTotalReceived);
            }
            final Double _tmpTotalRedeemed;
            if (_cursor.isNull(_cursorIndexOfTotalRedeemed)) {
              _tmpTotalRedeemed = null;
            } else {
              _tmpTotalRedeemed = _cursor.getDouble(_cursorIndexOfTotalRedeemed);
            }
            final Double _tmpTotalBalance;
            if (_cursor.isNull(_cursorIndexOfTotalBalance)) {
              _tmpTotalBalance = null;
            } else {
              _tmpTotalBalance = _cursor.getDouble(_cursorIndexOfTotalBalance);
            }
            final Double _tmpLastReceivedQty;
            if (_cursor.isNull(_cursorIndexOfLastReceivedQty)) {
              _tmpLastReceivedQty = null;
            } else {
              _tmpLastReceivedQty = _cursor.getDouble(_cursorIndexOfLastReceivedQty);
            }
            final long _tmpCreationDate;
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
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
            _item = new InputBalanceEntity(_tmpUuid,_tmpInputId,_tmpStoreId,_tmpOpeningBalance,_tmpTotalReceived,_tmpTotalRedeemed,_tmpTotalBalance,_tmpLastReceivedQty,_tmpCreationDate,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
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

  /**
   * One-shot version of the report queries: the store's rows with creation_date in [dayStart,
   * dayEnd], where BETWEEN includes both ends, joined to commodity names and ordered newest first.
   */
  @Override
  public Object getAllBalanceDataByStoreAndDateRangeOnce(final int storeId, final long dayStart,
      final long dayEnd, final Continuation<? super List<InputBalanceData>> continuation) {
    final String _sql = "\n"
            + "      SELECT\n"
            + "        i.input_id        AS commodity_id,\n"
            + "        c.name            AS name,\n"
            + "        i.opening_balance AS opening_balance,\n"
            + "        i.total_received  AS received_quantity,\n"
            + "        i.total_redeemed  AS redeemed,\n"
            + "        i.total_balance   AS ending_balance\n"
            + "      FROM input_balance_table AS i\n"
            + "      JOIN commodity_table      AS c ON i.input_id = c.id\n"
            + "      WHERE i.store_id = ?\n"
            + "        AND i.creation_date BETWEEN ? AND ?\n"
            + "      ORDER BY i.creation_date DESC\n"
            + "    ";
    // Three arguments in placeholder order: store, window start, window end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dayStart);
    _argIndex = 3;
    _statement.bindLong(_argIndex, dayEnd);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InputBalanceData>>() {
      @Override
      @NonNull
      public List<InputBalanceData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Mapping reads columns 0 to 5 by position, the same layout as the Flow queries; an
          // empty window gives an empty list.
          final List<InputBalanceData> _result = new ArrayList<InputBalanceData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InputBalanceData _item;
            final Integer _tmpCommodityId;
            if (_cursor.isNull(0)) {
              _tmpCommodityId = null;
            } else {
              _tmpCommodityId = _cursor.getInt(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final Double _tmpOpeningBalance;
            if (_cursor.isNull(2)) {
              _tmpOpeningBalance = null;
            } else {
              _tmpOpeningBalance = _cursor.getDouble(2);
            }
            final Double _tmpReceivedQuantity;
            if (_cursor.isNull(3)) {
              _tmpReceivedQuantity = null;
            } else {
              _tmpReceivedQuantity = _cursor.getDouble(3);
            }
            final Double _tmpRedeemed;
            if (_cursor.isNull(4)) {
              _tmpRedeemed = null;
            } else {
              _tmpRedeemed = _cursor.getDouble(4);
            }
            final Double _tmpEndingBalance;
            if (_cursor.isNull(5)) {
              _tmpEndingBalance = null;
            } else {
              _tmpEndingBalance = _cursor.getDouble(5);
            }
            _item = new InputBalanceData(_tmpCommodityId,_tmpName,_tmpOpeningBalance,_tmpReceivedQuantity,_tmpRedeemed,_tmpEndingBalance);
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

  /**
   * Counts the store's rows for one input with creation_date in the inclusive window [dayStart,
   * dayEnd]. This is the same test that insertIfMissingForDay's NOT EXISTS guard applies. COUNT
   * without GROUP BY returns exactly one row, so the result is a number and is 0 when nothing
   * matches.
   */
  @Override
  public Object existsForDay(final int storeId, final int inputId, final long dayStart,
      final long dayEnd, final Continuation<? super Integer> continuation) {
    final String _sql = "\n"
            + "      SELECT COUNT(1)\n"
            + "      FROM input_balance_table\n"
            + "      WHERE store_id = ?\n"
            + "        AND input_id = ?\n"
            + "        AND creation_date BETWEEN ? AND ?\n"
            + "    ";
    // Placeholder order is store_id, input_id, dayStart, dayEnd; the binds below must keep it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, inputId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, dayStart);
    _argIndex = 4;
    _statement.bindLong(_argIndex, dayEnd);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // For this aggregate the first row always exists and the count is never NULL, so the
          // null branches do not apply here.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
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

  /**
   * Newest row by creation_date for the commodity and store, from any day, or null when the pair
   * has no rows.
   */
  @Override
  public Object getLastInputBalance(final int commodityId, final int storeId,
      final Continuation<? super InputBalanceEntity> continuation) {
    // ORDER BY creation_date DESC with LIMIT 1 keeps only the latest row, so a later creation_date
    // wins over an earlier one.
    final String _sql = "SELECT * FROM input_balance_table WHERE input_id = ? AND store_id = ? ORDER BY creation_date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commodityId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, storeId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InputBalanceEntity>() {
      @Override
      @Nullable
      public InputBalanceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfInputId = CursorUtil.getColumnIndexOrThrow(_cursor, "input_id");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance");
          final int _cursorIndexOfTotalReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "total_received");
          final int _cursorIndexOfTotalRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "total_redeemed");
          final int _cursorIndexOfTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_balance");
          final int _cursorIndexOfLastReceivedQty = CursorUtil.getColumnIndexOrThrow(_cursor, "last_received_qty");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final InputBalanceEntity _result;
          // A missing pair leaves the cursor empty, and the method returns null.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Integer _tmpInputId;
            if (_cursor.isNull(_cursorIndexOfInputId)) {
              _tmpInputId = null;
            } else {
              _tmpInputId = _cursor.getInt(_cursorIndexOfInputId);
            }
            final Integer _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            }
            final Double _tmpOpeningBalance;
            if (_cursor.isNull(_cursorIndexOfOpeningBalance)) {
              _tmpOpeningBalance = null;
            } else {
              _tmpOpeningBalance = _cursor.getDouble(_cursorIndexOfOpeningBalance);
            }
            final Double _tmpTotalReceived;
            if (_cursor.isNull(_cursorIndexOfTotalReceived)) {
              _tmpTotalReceived = null;
            } else {
              _tmpTotalReceived = _cursor.getDouble(_cursorIndexOfTotalReceived);
            }
            final Double _tmpTotalRedeemed;
            if (_cursor.isNull(_cursorIndexOfTotalRedeemed)) {
              _tmpTotalRedeemed = null;
            } else {
              _tmpTotalRedeemed = _cursor.getDouble(_cursorIndexOfTotalRedeemed);
            }
            final Double _tmpTotalBalance;
            if (_cursor.isNull(_cursorIndexOfTotalBalance)) {
              _tmpTotalBalance = null;
            } else {
              _tmpTotalBalance = _cursor.getDouble(_cursorIndexOfTotalBalance);
            }
            final Double _tmpLastReceivedQty;
            if (_cursor.isNull(_cursorIndexOfLastReceivedQty)) {
              _tmpLastReceivedQty = null;
            } else {
              _tmpLastReceivedQty = _cursor.getDouble(_cursorIndexOfLastReceivedQty);
            }
            final long _tmpCreationDate;
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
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
            _result = new InputBalanceEntity(_tmpUuid,_tmpInputId,_tmpStoreId,_tmpOpeningBalance,_tmpTotalReceived,_tmpTotalRedeemed,_tmpTotalBalance,_tmpLastReceivedQty,_tmpCreationDate,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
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

  /**
   * Returns a row for the commodity and store with creation_date in [dayStart, dayEnd], or null.
   * The caller supplies the day bounds in milliseconds, so the window is whatever range it passes.
   * With several rows in the window, LIMIT 1 without ORDER BY leaves the choice to SQLite.
   */
  @Override
  public Object getTodayInputBalance(final int commodityId, final int storeId, final long dayStart,
      final long dayEnd, final Continuation<? super InputBalanceEntity> continuation) {
    final String _sql = "\n"
            + "    SELECT * FROM input_balance_table\n"
            + "    WHERE input_id = ?\n"
            + "    AND store_id     = ?\n"
            + "    AND creation_date BETWEEN ? AND ?\n"
            + "LIMIT 1\n";
    // Four arguments in placeholder order: commodity, store, window start, window end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commodityId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, storeId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, dayStart);
    _argIndex = 4;
    _statement.bindLong(_argIndex, dayEnd);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InputBalanceEntity>() {
      @Override
      @Nullable
      public InputBalanceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfInputId = CursorUtil.getColumnIndexOrThrow(_cursor, "input_id");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance");
          final int _cursorIndexOfTotalReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "total_received");
          final int _cursorIndexOfTotalRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "total_redeemed");
          final int _cursorIndexOfTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_balance");
          final int _cursorIndexOfLastReceivedQty = CursorUtil.getColumnIndexOrThrow(_cursor, "last_received_qty");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final InputBalanceEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Integer _tmpInputId;
            if (_cursor.isNull(_cursorIndexOfInputId)) {
              _tmpInputId = null;
            } else {
              _tmpInputId = _cursor.getInt(_cursorIndexOfInputId);
            }
            final Integer _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            }
            final Double _tmpOpeningBalance;
            if (_cursor.isNull(_cursorIndexOfOpeningBalance)) {
              _tmpOpeningBalance = null;
            } else {
              _tmpOpeningBalance = _cursor.getDouble(_cursorIndexOfOpeningBalance);
            }
            final Double _tmpTotalReceived;
            if (_cursor.isNull(_cursorIndexOfTotalReceived)) {
              _tmpTotalReceived = null;
            } else {
              _tmpTotalReceived = _cursor.getDouble(_cursorIndexOfTotalReceived);
            }
            final Double _tmpTotalRedeemed;
            if (_cursor.isNull(_cursorIndexOfTotalRedeemed)) {
              _tmpTotalRedeemed = null;
            } else {
              _tmpTotalRedeemed = _cursor.getDouble(_cursorIndexOfTotalRedeemed);
            }
            final Double _tmpTotalBalance;
            if (_cursor.isNull(_cursorIndexOfTotalBalance)) {
              _tmpTotalBalance = null;
            } else {
              _tmpTotalBalance = _cursor.getDouble(_cursorIndexOfTotalBalance);
            }
            final Double _tmpLastReceivedQty;
            if (_cursor.isNull(_cursorIndexOfLastReceivedQty)) {
              _tmpLastReceivedQty = null;
            } else {
              _tmpLastReceivedQty = _cursor.getDouble(_cursorIndexOfLastReceivedQty);
            }
            final long _tmpCreationDate;
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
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
            _result = new InputBalanceEntity(_tmpUuid,_tmpInputId,_tmpStoreId,_tmpOpeningBalance,_tmpTotalReceived,_tmpTotalRedeemed,_tmpTotalBalance,_tmpLastReceivedQty,_tmpCreationDate,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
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

  /**
   * Returns total_balance of the newest row for the commodity and store whose local creation date
   * equals date('now','-1 day','localtime'). It gives null when no such row exists or its balance
   * is NULL. SQLite applies the modifiers in order, so one day is subtracted from the current UTC
   * time before conversion to local time.
   */
  @Override
  public Object getYesterdayClosingBalance(final int commodityId, final int storeId,
      final Continuation<? super Double> continuation) {
    final String _sql = "\n"
            + "    SELECT total_balance\n"
            + "      FROM input_balance_table\n"
            + "     WHERE input_id   = ?\n"
            + "       AND store_id   = ?\n"
            + "       AND date(creation_date/1000,'unixepoch','localtime')\n"
            + "           = date('now','-1 day','localtime')\n"
            + "     ORDER BY creation_date DESC\n"
            + "     LIMIT 1\n"
            + "  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commodityId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, storeId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      @Nullable
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Double _result;
          // A single-column result: index 0 is total_balance. An empty cursor and a NULL value
          // both map to null.
          if (_cursor.moveToFirst()) {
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

  /**
   * Opening balance of the earliest row created today, by local date, for the commodity and store.
   * Ascending order picks the day's first row, unlike the descending order of the balance queries.
   * The result is null when today has no row.
   */
  @Override
  public Object getTodayOpeningBalance(final int commodityId, final int storeId,
      final Continuation<? super Double> continuation) {
    final String _sql = "SELECT opening_balance FROM input_balance_table WHERE input_id = ? AND store_id = ? AND date(creation_date/1000, 'unixepoch', 'localtime') = date('now', 'localtime') ORDER BY creation_date ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commodityId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, storeId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      @Nullable
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Double _result;
          // Index 0 is opening_balance; a missing row and a NULL value both give null.
          if (_cursor.moveToFirst()) {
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

  /**
   * Returns the newest balance row's ending and opening balances with the commodity's unit price
   * from commodity_price_table. Because of the inner join, a balance with no price row gives null.
   * When several price rows share the commodity id, the join yields one row per price, and LIMIT 1
   * keeps one of them. Null arguments bind NULL and match nothing.
   */
  @Override
  public Object getBalance(final Integer commodityId, final Integer storeId,
      final Continuation<? super BalanceInfo> continuation) {
    final String _sql = "\n"
            + "    SELECT\n"
            + "      i.total_balance     AS ending_balance,\n"
            + "      cp.unit_price       AS unit_price,\n"
            + "      i.opening_balance   AS opening_balance\n"
            + "    FROM input_balance_table AS i\n"
            + "    JOIN commodity_price_table AS cp\n"
            + "      ON i.input_id = cp.commodity_id\n"
            + "    WHERE i.input_id = ?\n"
            + "      AND i.store_id = ?\n"
            + "    ORDER BY i.creation_date DESC\n"
            + "    LIMIT 1\n"
            + "  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (commodityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, commodityId);
    }
    _argIndex = 2;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, storeId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BalanceInfo>() {
      @Override
      @Nullable
      public BalanceInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final BalanceInfo _result;
          // Positions follow this query's SELECT list: 0 ending balance, 1 unit price, 2 opening
          // balance. BalanceInfo takes them as ending, unit price, opening.
          if (_cursor.moveToFirst()) {
            final Double _tmpEnding_balance;
            if (_cursor.isNull(0)) {
              _tmpEnding_balance = null;
            } else {
              _tmpEnding_balance = _cursor.getDouble(0);
            }
            final Double _tmpUnit_price;
            if (_cursor.isNull(1)) {
              _tmpUnit_price = null;
            } else {
              _tmpUnit_price = _cursor.getDouble(1);
            }
            final Double _tmpOpening_balance;
            if (_cursor.isNull(2)) {
              _tmpOpening_balance = null;
            } else {
              _tmpOpening_balance = _cursor.getDouble(2);
            }
            _result = new BalanceInfo(_tmpEnding_balance,_tmpUnit_price,_tmpOpening_balance);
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

  /**
   * Same join and result type as getBalance, restricted to rows created on the current local day.
   * With no row for today it returns null even when older rows exist.
   */
  @Override
  public Object getTodayBalance(final Integer commodityId, final Integer storeId,
      final Continuation<? super BalanceInfo> continuation) {
    final String _sql = "\n"
            + "    SELECT\n"
            + "      i.total_balance     AS ending_balance,\n"
            + "      i.opening_balance   AS opening_balance,\n"
            + "      cp.unit_price       AS unit_price\n"
            + "    FROM input_balance_table AS i\n"
            + "    JOIN commodity_price_table AS cp\n"
            + "      ON i.input_id = cp.commodity_id\n"
            + "    WHERE i.input_id = ?\n"
            + "      AND i.store_id = ?\n"
            + "      -- only rows from *today*, by local date\n"
            + "      AND date(i.creation_date / 1000, 'unixepoch', 'localtime')\n"
            + "          = date('now', 'localtime')\n"
            + "    ORDER BY i.creation_date DESC\n"
            + "    LIMIT 1\n"
            + "  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (commodityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, commodityId);
    }
    _argIndex = 2;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, storeId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BalanceInfo>() {
      @Override
      @Nullable
      public BalanceInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final BalanceInfo _result;
          // Here the SELECT list is ending, opening, unit price, so indexes 1 and 2 are swapped
          // relative to getBalance while the BalanceInfo argument order stays ending, unit price,
          // opening. Changing only the SELECT list or only these reads would put the price in the
          // opening field.
          if (_cursor.moveToFirst()) {
            final Double _tmpEnding_balance;
            if (_cursor.isNull(0)) {
              _tmpEnding_balance = null;
            } else {
              _tmpEnding_balance = _cursor.getDouble(0);
            }
            final Double _tmpOpening_balance;
            if (_cursor.isNull(1)) {
              _tmpOpening_balance = null;
            } else {
              _tmpOpening_balance = _cursor.getDouble(1);
            }
            final Double _tmpUnit_price;
            if (_cursor.isNull(2)) {
              _tmpUnit_price = null;
            } else {
              _tmpUnit_price = _cursor.getDouble(2);
            }
            _result = new BalanceInfo(_tmpEnding_balance,_tmpUnit_price,_tmpOpening_balance);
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

  /**
   * Sets sync_status for each row whose uuid is in the list, stamps sync_date with the current
   * time, and returns the number of rows changed. The SQL is built on every call because the IN
   * list needs one placeholder per uuid. For that reason this statement is compiled fresh each
   * time instead of being shared.
   */
  @Override
  public Object updateSyncStatus(final List<String> uuid, final boolean syncStatus,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE input_balance_table SET sync_status = ");
        _stringBuilder.append("?");
        // strftime('%s') gives whole seconds since the epoch; multiplying by 1000 matches the
        // millisecond scale of the other dates. Sub-second precision is lost, for example
        // 1700000000 seconds becomes 1700000000000. The stamp is written whether the new status is
        // true or false.
        _stringBuilder.append(",sync_date = (1000 * strftime('%s', datetime('now'))) WHERE uuid IN (");
        // Appends one placeholder per uuid; three uuids give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, uuid.size());
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Position 1 carries the status as 1 or 0. The uuid positions start at 2, so three uuids
        // fill positions 2, 3 and 4.
        _stmt.bindLong(_argIndex, syncStatus ? 1 : 0);
        _argIndex = 2;
        // A null element binds NULL; since uuid = NULL is never true, that element updates no row.
        for (String _item : uuid) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // As in the other writes, the transaction commits only if the update returns normally.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * No type converters are needed: every column is bound as a string, an integer or a
   * floating-point value, with the Boolean flag stored as an integer.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
