/*
 * Persists and reads per-organization penalty rates in penalty_rate_table through a Room database,
 * exposing each operation as a suspending call run by CoroutinesRoom.execute. The constructor
 * builds two reusable helpers on the shared database: an insertion adapter whose INSERT OR REPLACE
 * statement backs insertOrUpdate, and a compiled DELETE that backs deleteAll. get runs a
 * four-column SELECT filtered by organization id and maps the first row into a PenaltyRateInfo, or
 * returns null when nothing matches. Both writes commit only when their statement finishes without
 * throwing.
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brivofen.evoucher.change.data.local.entity.PenaltyRateEntity;
import com.brivofen.evoucher.change.data.model.access.PenaltyRateInfo;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PenaltyRateDao_Impl implements PenaltyRateDao {
  // Database that every adapter, shared statement and query in this class runs against.
  private final RoomDatabase __db;

  // Reused for every batch insert; with OR REPLACE, a row that clashes on a unique or primary key
  // is deleted and the new one written, so a repeated insert updates instead of failing.
  private final EntityInsertionAdapter<PenaltyRateEntity> __insertionAdapterOfPenaltyRateEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PenaltyRateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPenaltyRateEntity = new EntityInsertionAdapter<PenaltyRateEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order here fixes the bind indexes used in bind below: id is 1 and
        // penalty_interest_rate is 6.
        return "INSERT OR REPLACE INTO `penalty_rate_table` (`id`,`day3090_rate`,`day30_rate`,`day90_rate`,`organization_id`,`penalty_interest_rate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PenaltyRateEntity value) {
        // id is a primitive and is always bound; each nullable wrapper is tested first so an
        // absent value is stored as SQL NULL instead of being unboxed into bindDouble or bindLong.
        stmt.bindLong(1, value.getId());
        if (value.getDay3090Rate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getDay3090Rate());
        }
        if (value.getDay30Rate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getDay30Rate());
        }
        if (value.getDay90Rate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getDay90Rate());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrganizationId());
        }
        if (value.getPenaltyInterestRate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getPenaltyInterestRate());
        }
      }
    };
    // Compiled once and handed out with acquire and release, so repeated deleteAll calls reuse the
    // same statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM penalty_rate_table";
        return _query;
      }
    };
  }

  @Override
  public Object get(final Integer organizationId, final Continuation<? super PenaltyRateInfo> $completion) {
    // Only the four rate columns are selected, and they are read below by position 0 to 3, so
    // reordering this list would move values into the wrong PenaltyRateInfo fields.
    final String _sql = "SELECT day3090_rate, day30_rate, day90_rate, penalty_interest_rate FROM penalty_rate_table WHERE organization_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and "organization_id = NULL" is never true in SQL, so the query
    // matches no rows and get yields null.
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, organizationId);
    }
    // Lets the running query be interrupted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PenaltyRateInfo>() {
      @Override
      @Nullable
      public PenaltyRateInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PenaltyRateInfo _result;
          // Only the first row is mapped; further rows with the same organization id are ignored,
          // and the query has no ORDER BY to decide which one comes first.
          if (_cursor.moveToFirst()) {
            final Double _tmpDay3090Rate;
            // Each column is tested with isNull before getDouble, because getDouble has no way to
            // report NULL; a missing rate therefore stays null instead of turning into a number.
            if (_cursor.isNull(0)) {
              _tmpDay3090Rate = null;
            } else {
              _tmpDay3090Rate = _cursor.getDouble(0);
            }
            final Double _tmpDay30Rate;
            if (_cursor.isNull(1)) {
              _tmpDay30Rate = null;
            } else {
              _tmpDay30Rate = _cursor.getDouble(1);
            }
            final Double _tmpDay90Rate;
            if (_cursor.isNull(2)) {
              _tmpDay90Rate = null;
            } else {
              _tmpDay90Rate = _cursor.getDouble(2);
            }
            final Double _tmpPenaltyInterestRate;
            if (_cursor.isNull(3)) {
              _tmpPenaltyInterestRate = null;
            } else {
              _tmpPenaltyInterestRate = _cursor.getDouble(3);
            }
            _result = new PenaltyRateInfo(_tmpDay3090Rate,_tmpDay30Rate,_tmpDay90Rate,_tmpPenaltyInterestRate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released in finally, so both happen even
          // when mapping throws; the statement must not be touched after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final List<PenaltyRateEntity> penaltyRates, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole list is written inside one transaction, so either every row is stored or, if
        // any insert throws, none are; an empty list commits without changes.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPenaltyRateEntity.insert(penaltyRates);
          // Reached only when the insert did not throw; endTransaction in finally then commits,
          // while on an exception it rolls the batch back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it is returned even if the delete or the commit fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
