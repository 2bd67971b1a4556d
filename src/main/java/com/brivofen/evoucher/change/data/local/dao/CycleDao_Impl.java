/*
 * Implements CycleDao on a Room database, storing CycleEntity rows in cycle_table and reading them
 * back. Each method hands its work to CoroutinesRoom.execute so callers use it as a suspending
 * call. The write flag is true for inserts, updates and deletes, and those bodies open their own
 * transaction. Reads get a cancellation signal and turn each cursor row into a CycleEntity column
 * by column. The insert and update adapters and the two delete statements are built once in the
 * constructor, share the single __db handle, and are reused on every call.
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
import com.brivofen.evoucher.change.data.local.entity.CycleEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CycleDao_Impl implements CycleDao {
  // Database handle behind every transaction, query and prepared statement in this class.
  private final RoomDatabase __db;

  // Writes lists of entities with the INSERT OR IGNORE statement below, binding one entity per
  // execution.
  private final EntityInsertionAdapter<CycleEntity> __insertionAdapterOfCycleEntity;

  // Rewrites an existing row, matched by its id, with the UPDATE OR IGNORE statement below.
  private final EntityDeletionOrUpdateAdapter<CycleEntity> __updateAdapterOfCycleEntity;

  // Compiled once and reused: delete() acquires it, binds the id and releases it when done.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared, parameterless statement that deleteAll() acquires and releases the same way.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CycleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCycleEntity = new EntityInsertionAdapter<CycleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE means a row that hits a constraint conflict, such as an existing key, is
        // skipped without error, and the stored row keeps its old values. The column list order
        // fixes the placeholder positions used in bind below.
        return "INSERT OR IGNORE INTO `cycle_table` (`id`,`organization_id`,`date_from`,`date_to`,`status`,`created_date`,`updated_date`,`dml_flag`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CycleEntity value) {
        // The id is a primitive int, so it is bound directly with no null branch. Positions 1 to 8
        // follow the column order of the INSERT.
        stmt.bindLong(1, value.getId());
        // Each nullable wrapper becomes SQL NULL when absent and is otherwise widened to a long.
        // For example, an organization id of 7 is bound as 7L, and a status Short of 3 as 3L.
        if (value.getOrganizationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrganizationId());
        }
        if (value.getDateFrom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDateFrom());
        }
        if (value.getDateTo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDateTo());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStatus());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUpdatedDate());
        }
        if (value.getDmlFlag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDmlFlag());
        }
      }
    };
    this.__updateAdapterOfCycleEntity = new EntityDeletionOrUpdateAdapter<CycleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nine placeholders: positions 1 to 8 set every column, and the ninth, in the WHERE
        // clause, picks the row. OR IGNORE makes a conflicting update leave the row unchanged
        // instead of failing.
        return "UPDATE OR IGNORE `cycle_table` SET `id` = ?,`organization_id` = ?,`date_from` = ?,`date_to` = ?,`status` = ?,`created_date` = ?,`updated_date` = ?,`dml_flag` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CycleEntity value) {
        // Same binding order as the insert adapter, so positions 1 to 8 line up with the SET list.
        stmt.bindLong(1, value.getId());
        if (value.getOrganizationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrganizationId());
        }
        if (value.getDateFrom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDateFrom());
        }
        if (value.getDateTo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDateTo());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStatus());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUpdatedDate());
        }
        if (value.getDmlFlag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDmlFlag());
        }
        // The WHERE key comes from the same getId() as position 1, so the row is found by its
        // current id and id is written back unchanged. An entity whose id has no row updates
        // nothing.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the row or rows whose id equals the single bound argument.
        final String _query = "DELETE FROM cycle_table WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM cycle_table";
        return _query;
      }
    };
  }

  // Inserts the whole list inside one write transaction. Rows skipped by OR IGNORE do not abort
  // the rest. An empty list inserts nothing and still commits.
  @Override
  public Object insertOrUpdate(final List<CycleEntity> cycleList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if every insert returns normally. If an insert
        // throws, endTransaction in finally rolls back every row already inserted in this call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCycleEntity.insert(cycleList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates one entity in its own transaction. handle's affected-row count is dropped, so an id
  // with no matching row completes quietly without any signal.
  @Override
  public Object update(final CycleEntity cycle, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same begin, mark-successful, end-in-finally order as insertOrUpdate, so an exception
        // rolls back the partial update.
        __db.beginTransaction();
        try {
          __updateAdapterOfCycleEntity.handle(cycle);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up one cycle by id. It returns the first matching row mapped to an entity, or null when
  // nothing matches.
  @Override
  public Object get(final int id, final Continuation<? super CycleEntity> $completion) {
    final String _sql = "SELECT * FROM cycle_table WHERE id = ?";
    // Takes a pooled query object sized for one argument. It must go back to the pool through
    // release() in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets cancellation of the calling coroutine abort the running query rather than waiting for
    // it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read, so no transaction is opened here.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CycleEntity>() {
      @Override
      @Nullable
      public CycleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read. A missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "date_from");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "date_to");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final int _cursorIndexOfDmlFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dml_flag");
          final CycleEntity _result;
          // moveToFirst returns false on an empty result, which takes the null branch. Any rows
          // after the first are ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpOrganizationId;
            // SQL NULL is kept as a null Integer rather than a number. The same test guards every
            // column except id.
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final Long _tmpDateFrom;
            if (_cursor.isNull(_cursorIndexOfDateFrom)) {
              _tmpDateFrom = null;
            } else {
              _tmpDateFrom = _cursor.getLong(_cursorIndexOfDateFrom);
            }
            final Long _tmpDateTo;
            if (_cursor.isNull(_cursorIndexOfDateTo)) {
              _tmpDateTo = null;
            } else {
              _tmpDateTo = _cursor.getLong(_cursorIndexOfDateTo);
            }
            // status is read with getShort into a Short, narrower than the long it was stored from
            // in bind.
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
            final Long _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final Long _tmpUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmpUpdatedDate = null;
            } else {
              _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            final Integer _tmpDmlFlag;
            if (_cursor.isNull(_cursorIndexOfDmlFlag)) {
              _tmpDmlFlag = null;
            } else {
              _tmpDmlFlag = _cursor.getInt(_cursorIndexOfDmlFlag);
            }
            // Arguments must stay in constructor order: id, organization, date from, date to,
            // status, created, updated, flag.
            _result = new CycleEntity(_tmpId,_tmpOrganizationId,_tmpDateFrom,_tmpDateTo,_tmpStatus,_tmpCreatedDate,_tmpUpdatedDate,_tmpDmlFlag);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally frees both even if mapping a
          // row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every cycle whose organization_id equals the argument. Rows with a NULL
  // organization_id never match, because NULL = ? is not true in SQL.
  @Override
  public Object getAll(final int organizationId, final Continuation<? super List<CycleEntity>> $completion) {
    final String _sql = "SELECT * FROM cycle_table WHERE organization_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to a long for binding. It is the only placeholder, index 1.
    _statement.bindLong(_argIndex, organizationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CycleEntity>>() {
      @Override
      @Nullable
      public List<CycleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "date_from");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "date_to");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final int _cursorIndexOfDmlFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dml_flag");
          // Pre-sized from the row count. With no matching rows the loop never runs and an empty
          // list, not null, is returned.
          final List<CycleEntity> _result = new ArrayList<CycleEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in order until
          // it returns false.
          while (_cursor.moveToNext()) {
            final CycleEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final Long _tmpDateFrom;
            if (_cursor.isNull(_cursorIndexOfDateFrom)) {
              _tmpDateFrom = null;
            } else {
              _tmpDateFrom = _cursor.getLong(_cursorIndexOfDateFrom);
            }
            final Long _tmpDateTo;
            if (_cursor.isNull(_cursorIndexOfDateTo)) {
              _tmpDateTo = null;
            } else {
              _tmpDateTo = _cursor.getLong(_cursorIndexOfDateTo);
            }
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
            final Long _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final Long _tmpUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmpUpdatedDate = null;
            } else {
              _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            final Integer _tmpDmlFlag;
            if (_cursor.isNull(_cursorIndexOfDmlFlag)) {
              _tmpDmlFlag = null;
            } else {
              _tmpDmlFlag = _cursor.getInt(_cursorIndexOfDmlFlag);
            }
            // Built from the same column mapping as get(), one entity per row, appended in cursor
            // order.
            _item = new CycleEntity(_tmpId,_tmpOrganizationId,_tmpDateFrom,_tmpDateTo,_tmpStatus,_tmpCreatedDate,_tmpUpdatedDate,_tmpDmlFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and pooled statement are freed on both the normal and the exceptional path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns all cycles with no filter, so the statement is acquired with zero arguments and
  // nothing is bound.
  @Override
  public Object getAll(final Continuation<? super List<CycleEntity>> $completion) {
    final String _sql = "SELECT * FROM cycle_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CycleEntity>>() {
      @Override
      @Nullable
      public List<CycleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "date_from");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "date_to");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final int _cursorIndexOfDmlFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dml_flag");
          // Empty table gives an empty list. Each row is mapped with the same null handling as the
          // filtered overload.
          final List<CycleEntity> _result = new ArrayList<CycleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CycleEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final Long _tmpDateFrom;
            if (_cursor.isNull(_cursorIndexOfDateFrom)) {
              _tmpDateFrom = null;
            } else {
              _tmpDateFrom = _cursor.getLong(_cursorIndexOfDateFrom);
            }
            final Long _tmpDateTo;
            if (_cursor.isNull(_cursorIndexOfDateTo)) {
              _tmpDateTo = null;
            } else {
              _tmpDateTo = _cursor.getLong(_cursorIndexOfDateTo);
            }
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
            final Long _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final Long _tmpUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmpUpdatedDate = null;
            } else {
              _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            final Integer _tmpDmlFlag;
            if (_cursor.isNull(_cursorIndexOfDmlFlag)) {
              _tmpDmlFlag = null;
            } else {
              _tmpDmlFlag = _cursor.getInt(_cursorIndexOfDmlFlag);
            }
            _item = new CycleEntity(_tmpId,_tmpOrganizationId,_tmpDateFrom,_tmpDateTo,_tmpStatus,_tmpCreatedDate,_tmpUpdatedDate,_tmpDmlFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Same cleanup order as the other reads: close the cursor, then return the query object
          // to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes by id and returns the number of rows removed, so 0 means no row had that id.
  @Override
  public Object delete(final int id, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens. The outer
        // finally always hands it back, even if execution or commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the affected-row count, which is boxed and becomes the
            // coroutine's result once the transaction commits.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties cycle_table in one write transaction and returns how many rows were removed, which is
  // 0 for an already empty table.
  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // No arguments to bind. The statement is released in the outer finally whether or not the
        // delete succeeds.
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

  // Every column maps to a number or boxed number, so no type converters are needed and the list
  // is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
