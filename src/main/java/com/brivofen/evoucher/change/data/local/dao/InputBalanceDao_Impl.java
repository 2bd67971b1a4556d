/*
 * Stores and reads stock-receipt rows in input_received_table and one running balance row per
 * commodity in input_ending_balance_table, using Room over SQLite. The constructor prepares insert
 * adapters, update adapters and a shared decrement statement once; every write method then runs
 * one of them on Room's coroutine executor inside a database transaction, so a thrown exception
 * rolls the change back. Read paths copy cursor columns into entities, keep SQL NULL as null, and
 * turn sync_status between Boolean and 1/0. getAll returns a Flow that re-queries when the balance
 * or commodity table changes. getAllInputBalance runs on the caller's thread.
 */
package com.brivofen.evoucher.change.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import com.brivofen.evoucher.change.data.local.entity.InputEndingBalanceEntity;
import com.brivofen.evoucher.change.data.local.entity.InputReceivedEntity;
import com.brivofen.evoucher.change.data.model.access.InputBalanceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InputBalanceDao_Impl implements InputBalanceDao {
  // Every adapter, statement and query in this class runs against this database, so they all share
  // its connection and its transactions.
  private final RoomDatabase __db;

  // Writes receipt rows with INSERT OR REPLACE. Only insertOrUpdate uses it.
  private final EntityInsertionAdapter<InputReceivedEntity> __insertionAdapterOfInputReceivedEntity;

  // Same columns and binding as the adapter above, but uses INSERT OR IGNORE. The single-row
  // insert uses it so that an existing row stays untouched.
  private final EntityInsertionAdapter<InputReceivedEntity> __insertionAdapterOfInputReceivedEntity_1;

  // Inserts balance rows with INSERT OR IGNORE. A row that conflicts with an existing one is
  // skipped, not overwritten.
  private final EntityInsertionAdapter<InputEndingBalanceEntity> __insertionAdapterOfInputEndingBalanceEntity;

  // Updates one receipt row. Its WHERE clause matches on uuid.
  private final EntityDeletionOrUpdateAdapter<InputReceivedEntity> __updateAdapterOfInputReceivedEntity;

  // Updates one balance row. Its WHERE clause matches on commodity_id.
  private final EntityDeletionOrUpdateAdapter<InputEndingBalanceEntity> __updateAdapterOfInputEndingBalanceEntity;

  // One reusable conditional-decrement statement. Callers must acquire it and release it in a pair
  // around each use.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Only builds the adapters here; no SQL runs until a DAO method is called.
  public InputBalanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInputReceivedEntity = new EntityInsertionAdapter<InputReceivedEntity>(__db) {
      @Override
      public String createQuery() {
        // With REPLACE, SQLite deletes any existing row whose unique or primary key collides and
        // then inserts the new one. The eight placeholders are bound by position in the order of
        // this column list.
        return "INSERT OR REPLACE INTO `input_received_table` (`uuid`,`commodity_id`,`accept_mpc_id`,`received_qty`,`txn_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InputReceivedEntity value) {
        // Each nullable getter is checked first, so a null field is stored as SQL NULL instead of
        // failing on unboxing.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getCommodityId() == null) {
          stmt.bindNull(2);
        } else {
          // The boxed Integer id is unboxed and widened to long, because the statement only binds
          // 64-bit integers.
          stmt.bindLong(2, value.getCommodityId());
        }
        if (value.getAcceptMpcId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAcceptMpcId());
        }
        if (value.getReceivedQty() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getReceivedQty());
        }
        if (value.getTxnDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTxnDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSyncDate());
        }
        // SQLite has no boolean type. true is stored as 1, false as 0, and null stays NULL.
        final Integer _tmp;
        if (value.getSyncStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnvProfile());
        }
      }
    };
    this.__insertionAdapterOfInputReceivedEntity_1 = new EntityInsertionAdapter<InputReceivedEntity>(__db) {
      @Override
      public String createQuery() {
        // With IGNORE, a key conflict leaves the stored row as it is and skips this insert without
        // raising an error.
        return "INSERT OR IGNORE INTO `input_received_table` (`uuid`,`commodity_id`,`accept_mpc_id`,`received_qty`,`txn_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InputReceivedEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getCommodityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCommodityId());
        }
        if (value.getAcceptMpcId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAcceptMpcId());
        }
        if (value.getReceivedQty() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getReceivedQty());
        }
        if (value.getTxnDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTxnDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSyncDate());
        }
        final Integer _tmp;
        if (value.getSyncStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnvProfile());
        }
      }
    };
    this.__insertionAdapterOfInputEndingBalanceEntity = new EntityInsertionAdapter<InputEndingBalanceEntity>(__db) {
      @Override
      public String createQuery() {
        // A second balance row for a commodity that collides with an existing key is dropped, so
        // changes to an existing balance must go through the update methods.
        return "INSERT OR IGNORE INTO `input_ending_balance_table` (`commodity_id`,`last_received_qty`,`ending_balance`,`store_id`,`ending_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InputEndingBalanceEntity value) {
        if (value.getCommodityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCommodityId());
        }
        if (value.getLastReceivedQty() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getLastReceivedQty());
        }
        if (value.getEndingBalance() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getEndingBalance());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStoreId());
        }
        if (value.getEndingDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEndingDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSyncDate());
        }
        final Integer _tmp;
        if (value.getSyncStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnvProfile());
        }
      }
    };
    this.__updateAdapterOfInputReceivedEntity = new EntityDeletionOrUpdateAdapter<InputReceivedEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. Because setTransactionSuccessful is then
        // never reached, the surrounding transaction rolls back.
        return "UPDATE OR ABORT `input_received_table` SET `uuid` = ?,`commodity_id` = ?,`accept_mpc_id` = ?,`received_qty` = ?,`txn_date` = ?,`sync_date` = ?,`sync_status` = ?,`env_profile` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InputReceivedEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getCommodityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCommodityId());
        }
        if (value.getAcceptMpcId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAcceptMpcId());
        }
        if (value.getReceivedQty() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getReceivedQty());
        }
        if (value.getTxnDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTxnDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSyncDate());
        }
        final Integer _tmp;
        if (value.getSyncStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnvProfile());
        }
        // Parameter 9 feeds the WHERE clause. The row is found by the entity's own uuid, so a null
        // uuid compares as NULL = NULL, which matches no row.
        if (value.getUuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfInputEndingBalanceEntity = new EntityDeletionOrUpdateAdapter<InputEndingBalanceEntity>(__db) {
      @Override
      public String createQuery() {
        // Writing commodity_id back to itself keeps the key unchanged. Rows are matched on
        // commodity_id alone.
        return "UPDATE OR ABORT `input_ending_balance_table` SET `commodity_id` = ?,`last_received_qty` = ?,`ending_balance` = ?,`store_id` = ?,`ending_date` = ?,`sync_date` = ?,`sync_status` = ?,`env_profile` = ? WHERE `commodity_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InputEndingBalanceEntity value) {
        if (value.getCommodityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCommodityId());
        }
        if (value.getLastReceivedQty() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getLastReceivedQty());
        }
        if (value.getEndingBalance() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getEndingBalance());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStoreId());
        }
        if (value.getEndingDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEndingDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSyncDate());
        }
        final Integer _tmp;
        if (value.getSyncStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnvProfile());
        }
        // The key is bound a second time for the WHERE clause. A null commodity id matches nothing
        // and the update count is 0.
        if (value.getCommodityId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCommodityId());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subtraction happens only when the balance covers the amount. With balance 10 and
        // amount 4 the row becomes 6 and the count is 1; with balance 3 and amount 4 the row is
        // unchanged and the count is 0. A NULL balance fails the comparison and is never changed.
        final String _query = "UPDATE input_ending_balance_table SET ending_balance = (ending_balance - ?) WHERE commodity_id = ? AND ending_balance >= ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrUpdate(final List<InputReceivedEntity> inputBalances,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run this callable on its transaction executor, which suits code
    // that opens a transaction itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in under one transaction, so a failure on any element undoes every
        // row inserted before it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfInputReceivedEntity.insert(inputBalances);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only if setTransactionSuccessful ran; otherwise, for example
          // after an exception, it rolls back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final InputReceivedEntity inputBalances,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned value is the new row id. SQLite reports -1 when IGNORE skipped the
          // insert, so a caller can tell whether a row was actually added.
          long _result = __insertionAdapterOfInputReceivedEntity_1.insertAndReturnId(inputBalances);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final InputEndingBalanceEntity inputEndingBalance,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id in the same way; -1 means a balance for this key already existed.
          long _result = __insertionAdapterOfInputEndingBalanceEntity.insertAndReturnId(inputEndingBalance);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final InputEndingBalanceEntity[] inputEndingBalance,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Array elements that conflict are skipped one by one. The rest are still inserted and
          // committed together.
          __insertionAdapterOfInputEndingBalanceEntity.insert(inputEndingBalance);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final InputReceivedEntity inputBalance,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, but this overload drops it, so a missing
          // uuid goes unnoticed by the caller.
          __updateAdapterOfInputReceivedEntity.handle(inputBalance);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final InputEndingBalanceEntity inputEndingBalance,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The count is 1 when a row with this commodity_id existed and 0 when none did.
          _total +=__updateAdapterOfInputEndingBalanceEntity.handle(inputEndingBalance);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Integer commodityId, final double minus,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquiring the shared statement reuses the compiled SQL. It must be released in the
        // finally block so the next caller can take it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // The amount is bound twice, as parameter 1 for the subtraction and as parameter 3 for the
        // guard, so both use the same value.
        _stmt.bindDouble(_argIndex, minus);
        _argIndex = 2;
        if (commodityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, commodityId);
        }
        _argIndex = 3;
        _stmt.bindDouble(_argIndex, minus);
        __db.beginTransaction();
        try {
          // The changed-row count is how a caller learns whether the decrement was applied: 1 when
          // applied, 0 when the balance was too small or the commodity was unknown.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // The release comes after endTransaction, so the statement is handed back even when
          // execution threw.
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final Integer commodityId,
      final Continuation<? super InputEndingBalanceEntity> $completion) {
    // The query is built and bound on the calling thread before the callable runs. A null
    // commodity id binds NULL, matches no row and leads to a null result.
    final String _sql = "SELECT * FROM input_ending_balance_table WHERE commodity_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (commodityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, commodityId);
    }
    // The cancellation signal lets cancelling the calling coroutine abort a query that is still
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InputEndingBalanceEntity>() {
      @Override
      public InputEndingBalanceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name because SELECT * does not fix a column order. A
          // missing column throws instead of reading the wrong value.
          final int _cursorIndexOfCommodityId = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_id");
          final int _cursorIndexOfLastReceivedQty = CursorUtil.getColumnIndexOrThrow(_cursor, "last_received_qty");
          final int _cursorIndexOfEndingBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "ending_balance");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfEndingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ending_date");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final InputEndingBalanceEntity _result;
          // Only the first row is read. Any later rows with the same commodity_id are ignored.
          if(_cursor.moveToFirst()) {
            final Integer _tmpCommodityId;
            if (_cursor.isNull(_cursorIndexOfCommodityId)) {
              _tmpCommodityId = null;
            } else {
              _tmpCommodityId = _cursor.getInt(_cursorIndexOfCommodityId);
            }
            final Double _tmpLastReceivedQty;
            if (_cursor.isNull(_cursorIndexOfLastReceivedQty)) {
              _tmpLastReceivedQty = null;
            } else {
              _tmpLastReceivedQty = _cursor.getDouble(_cursorIndexOfLastReceivedQty);
            }
            final Double _tmpEndingBalance;
            if (_cursor.isNull(_cursorIndexOfEndingBalance)) {
              _tmpEndingBalance = null;
            } else {
              _tmpEndingBalance = _cursor.getDouble(_cursorIndexOfEndingBalance);
            }
            final Integer _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            }
            final Long _tmpEndingDate;
            if (_cursor.isNull(_cursorIndexOfEndingDate)) {
              _tmpEndingDate = null;
            } else {
              _tmpEndingDate = _cursor.getLong(_cursorIndexOfEndingDate);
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
            // Any non-zero stored value reads as true: 1 and 2 both give true, 0 gives false, and
            // NULL gives null.
            _tmpSyncStatus = _tmp == null ? null : _tmp != 0;
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            _result = new InputEndingBalanceEntity(_tmpCommodityId,_tmpLastReceivedQty,_tmpEndingBalance,_tmpStoreId,_tmpEndingDate,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
          } else {
            // A null result, not an exception, tells the caller that no balance exists for this
            // commodity.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Closing the cursor and releasing the pooled query both happen in the finally block, so
          // neither leaks when mapping throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<InputBalanceInfo>> getAll() {
    // The inner JOIN drops any balance row that has no matching commodity row. Sorting by
    // ending_date is ascending, and SQLite puts NULL dates first.
    final String _sql = "SELECT commodity_id,name,last_received_qty,measurement_unit,ending_balance FROM input_ending_balance_table JOIN commodity_table ON commodity_id = id ORDER BY ending_date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow re-runs the callable whenever either listed table is written to. Edits to commodity
    // names or units therefore reach collectors as well as balance changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"input_ending_balance_table",
        "commodity_table"}, new Callable<List<InputBalanceInfo>>() {
      @Override
      public List<InputBalanceInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is pre-sized from the row count, so an empty table yields an empty list,
          // never null.
          final List<InputBalanceInfo> _result = new ArrayList<InputBalanceInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _tmpCommodityId;
            // The columns are read by position. Indexes 0 to 4 follow the order in the SELECT
            // list, so reordering that list requires changing these indexes.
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
            final Double _tmpLastReceivedQty;
            if (_cursor.isNull(2)) {
              _tmpLastReceivedQty = null;
            } else {
              _tmpLastReceivedQty = _cursor.getDouble(2);
            }
            final String _tmpMeasurementUnit;
            if (_cursor.isNull(3)) {
              _tmpMeasurementUnit = null;
            } else {
              _tmpMeasurementUnit = _cursor.getString(3);
            }
            final Double _tmpEndingBalance;
            if (_cursor.isNull(4)) {
              _tmpEndingBalance = null;
            } else {
              _tmpEndingBalance = _cursor.getDouble(4);
            }
            final InputBalanceInfo _item = new InputBalanceInfo(_tmpCommodityId,_tmpName,_tmpLastReceivedQty,_tmpMeasurementUnit,_tmpEndingBalance);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same bound query is reused for every re-emission of the Flow, so it is returned to the
      // pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<InputEndingBalanceEntity> getAllInputBalance(final String envProfile) {
    final String _sql = "SELECT * FROM input_ending_balance_table WHERE env_profile = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (envProfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, envProfile);
    }
    // Room's check here rejects a blocking read made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommodityId = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_id");
      final int _cursorIndexOfLastReceivedQty = CursorUtil.getColumnIndexOrThrow(_cursor, "last_received_qty");
      final int _cursorIndexOfEndingBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "ending_balance");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
      final int _cursorIndexOfEndingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ending_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
      // Each matching row becomes one entity. When no row has this env_profile the list is empty,
      // and a null envProfile matches nothing.
      final List<InputEndingBalanceEntity> _result = new ArrayList<InputEndingBalanceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InputEndingBalanceEntity _item;
        final Integer _tmpCommodityId;
        if (_cursor.isNull(_cursorIndexOfCommodityId)) {
          _tmpCommodityId = null;
        } else {
          _tmpCommodityId = _cursor.getInt(_cursorIndexOfCommodityId);
        }
        final Double _tmpLastReceivedQty;
        if (_cursor.isNull(_cursorIndexOfLastReceivedQty)) {
          _tmpLastReceivedQty = null;
        } else {
          _tmpLastReceivedQty = _cursor.getDouble(_cursorIndexOfLastReceivedQty);
        }
        final Double _tmpEndingBalance;
        if (_cursor.isNull(_cursorIndexOfEndingBalance)) {
          _tmpEndingBalance = null;
        } else {
          _tmpEndingBalance = _cursor.getDouble(_cursorIndexOfEndingBalance);
        }
        final Integer _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        }
        final Long _tmpEndingDate;
        if (_cursor.isNull(_cursorIndexOfEndingDate)) {
          _tmpEndingDate = null;
        } else {
          _tmpEndingDate = _cursor.getLong(_cursorIndexOfEndingDate);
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
        // This is the same 0/1/NULL to Boolean mapping as the single-row read.
        _tmpSyncStatus = _tmp == null ? null : _tmp != 0;
        final String _tmpEnvProfile;
        if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
          _tmpEnvProfile = null;
        } else {
          _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
        }
        _item = new InputEndingBalanceEntity(_tmpCommodityId,_tmpLastReceivedQty,_tmpEndingBalance,_tmpStoreId,_tmpEndingDate,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released on every path, since no other code holds it after this method
      // returns.
      _statement.release();
    }
  }

  @Override
  public Object updateSyncStatus(final List<String> uuid, final boolean syncStatus,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL is assembled on every call because the IN list needs one placeholder per
        // element, so no shared statement can be reused.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE input_ending_balance_table SET sync_status = ");
        _stringBuilder.append("?");
        // strftime('%s') gives whole seconds since the epoch. Multiplying by 1000 stores
        // milliseconds, so 5 seconds becomes 5000.
        _stringBuilder.append(",sync_date = (1000 * strftime('%s', datetime('now'))) WHERE commodity_id IN (");
        final int _inputSize = uuid.size();
        // Appends one comma-separated "?" per element. Three strings give "?,?,?", and an empty
        // list gives "IN ()", which SQLite accepts and which matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Parameter 1 is the status as 1 or 0. The list elements follow from parameter 2 onward in
        // iteration order.
        _stmt.bindLong(_argIndex, syncStatus ? 1 : 0);
        _argIndex = 2;
        // Each string is compared against commodity_id. A null element binds NULL and matches no
        // row.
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
          // Returns how many balance rows were stamped. Strings with no matching commodity_id
          // simply add nothing to the count.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column is converted inline in this class, including the
  // Boolean to 1/0 mapping, so no type converter class is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
