/*
 * Persists and reads penalty type rows in penalty_type_table through a Room database, with each
 * operation exposed as a suspending call via CoroutinesRoom.execute. The constructor creates one
 * reusable insertion adapter whose INSERT OR REPLACE statement backs insertOrUpdate. get selects
 * all columns for one organization id, resolves their positions by name and maps the first row
 * into a PenaltyTypeEntity, or returns null when nothing matches. insertOrUpdate writes its whole
 * list inside one transaction.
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
import com.brivofen.evoucher.change.data.local.entity.PenaltyTypeEntity;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PenaltyTypeDao_Impl implements PenaltyTypeDao {
  private final RoomDatabase __db;

  // Reused for every batch insert; OR REPLACE makes a row that clashes on a unique or primary key
  // replace the stored one instead of raising an error.
  private final EntityInsertionAdapter<PenaltyTypeEntity> __insertionAdapterOfPenaltyTypeEntity;

  public PenaltyTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPenaltyTypeEntity = new EntityInsertionAdapter<PenaltyTypeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Bind indexes below follow this column order: uuid 1, organization_id 2, name 3, id 4.
        return "INSERT OR REPLACE INTO `penalty_type_table` (`uuid`,`organization_id`,`name`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PenaltyTypeEntity value) {
        // uuid and name are nullable and stored as SQL NULL when absent; organization id and id
        // are primitives and are always bound as numbers.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getOrganizationId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public Object get(final Integer organizationId, final Continuation<? super PenaltyTypeEntity> $completion) {
    // SELECT * is used, so column positions are looked up by name below instead of being assumed.
    final String _sql = "SELECT * FROM penalty_type_table WHERE organization_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL here can never match, since "organization_id = NULL" is not true in SQL, so a
    // null id always returns null.
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, organizationId);
    }
    // Allows the query to be interrupted when the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PenaltyTypeEntity>() {
      @Override
      @Nullable
      public PenaltyTypeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws when a column is missing from the result, so a schema
          // without one of these four columns fails here rather than reading the wrong data.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final PenaltyTypeEntity _result;
          // Only the first matching row is mapped; the query has no ORDER BY, so when several rows
          // share the organization id, which one is returned is not fixed.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpOrganizationId;
            // Read with no null check because the field is a primitive int.
            _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new PenaltyTypeEntity(_tmpUuid,_tmpOrganizationId,_tmpName,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally runs whether mapping
          // succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final List<PenaltyTypeEntity> penaltyTypeEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The batch is committed only if every insert succeeds; on an exception endTransaction
        // rolls all of it back, and an empty list commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPenaltyTypeEntity.insert(penaltyTypeEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
