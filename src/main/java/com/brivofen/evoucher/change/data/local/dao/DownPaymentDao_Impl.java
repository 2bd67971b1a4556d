/*
 * Stores down-payment rows in down_payment_table and reads them back for one organization, with
 * each database call exposed as a suspend function through CoroutinesRoom. The constructor builds
 * one insertion adapter whose INSERT OR REPLACE statement and bind order fix the six-column
 * layout. insertOrUpdate runs that adapter over a whole list inside one transaction. getAll maps
 * each matching row back into a DownPaymentEntity using the same column names. Nullable entity
 * fields become SQL NULL on write and null on read, and insertValidated hands its list, together
 * with this instance, to the interface's default body.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brivofen.evoucher.change.data.local.entity.DownPaymentEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownPaymentDao_Impl implements DownPaymentDao {
  // Database that every statement and transaction in this class runs against; the insertion
  // adapter is built on this same instance.
  private final RoomDatabase __db;

  // Reusable insert helper shared by all insertOrUpdate calls; it holds one statement and rebinds
  // it for each entity.
  private final EntityInsertionAdapter<DownPaymentEntity> __insertionAdapterOfDownPaymentEntity;

  public DownPaymentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownPaymentEntity = new EntityInsertionAdapter<DownPaymentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders follow the column order given here, so bind below must use 1 for id through
        // 6 for created_date, and a new column has to be added in both places. With OR REPLACE, a
        // row that conflicts on a unique key, such as an existing id, is deleted and replaced
        // instead of making the insert fail.
        return "INSERT OR REPLACE INTO `down_payment_table` (`id`,`type`,`amount`,`organization_id`,`status`,`created_date`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final DownPaymentEntity value) {
        stmt.bindLong(1, value.getId());
        // Null fields are bound as SQL NULL because the typed bind calls need a value. For
        // example, an entity with type null and amount 12.5 writes NULL into column 2 and 12.5
        // into column 3.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getAmount());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOrganizationId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStatus());
        }
        // id and the creation date get no null check; getAll reads them back as int and long.
        stmt.bindLong(6, value.getCreationDate());
      }
    };
  }

  @Override
  public Object insertOrUpdate(final List<DownPaymentEntity> downPayments, final Continuation<? super Unit> $completion) {
    // Passing true runs the callable as a write on Room's transaction executor, off the caller's
    // thread, and the result resumes the coroutine through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction covers the whole list. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row, so a partial list is never stored; an
        // empty list simply commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDownPaymentEntity.insert(downPayments);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertValidated(final List<DownPaymentEntity> downPayments, final Continuation<? super Unit> $completion) {
    // Runs the interface's default body with this instance as the DAO it calls back into, and
    // returns that body's result unchanged.
    return DownPaymentDao.DefaultImpls.insertValidated(DownPaymentDao_Impl.this, downPayments, $completion);
  }

  @Override
  public Object getAll(final int organizationId, final Continuation<? super List<DownPaymentEntity>> $completion) {
    final String _sql = "SELECT * FROM down_payment_table WHERE organization_id = ?";
    // The query object comes from a shared pool with one argument slot. It must be released
    // exactly once, which the finally block in call does after the rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    // Lets cancellation of the calling coroutine cancel the running query instead of waiting for
    // it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownPaymentEntity>>() {
      @Override
      @Nullable
      public List<DownPaymentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; if a column is missing
          // the lookup throws instead of mapping the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          // The list is sized from the row count and gets one entity per row, so an organization
          // with no rows yields an empty list, never null.
          final List<DownPaymentEntity> _result = new ArrayList<DownPaymentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownPaymentEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Double _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
            final long _tmpCreationDate;
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            // Arguments must stay in the entity constructor's order: id, type, amount,
            // organization id, status and creation date.
            _item = new DownPaymentEntity(_tmpId,_tmpType,_tmpAmount,_tmpOrganizationId,_tmpStatus,_tmpCreationDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even if mapping throws, so
          // the query object always returns to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter classes have to be supplied from outside, since every column here maps straight
    // to a string or a number.
    return Collections.emptyList();
  }
}
