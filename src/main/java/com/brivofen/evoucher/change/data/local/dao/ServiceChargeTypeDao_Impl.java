/*
 * Keeps service charge types in service_charge_type_table. insertOrUpdate writes a whole list with
 * replace-on-conflict semantics inside one transaction, and get reads back the first type found
 * for an organization. Both go through Room's coroutine executor and hand their result to the
 * supplied continuation.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivofen.evoucher.change.data.local.entity.ServiceChargeTypeEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceChargeTypeDao_Impl implements ServiceChargeTypeDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so writing a type whose key already exists overwrites the stored row.
  private final EntityInsertionAdapter<ServiceChargeTypeEntity> __insertOrReplaceAdapterOfServiceChargeTypeEntity;

  public ServiceChargeTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertOrReplaceAdapterOfServiceChargeTypeEntity = new EntityInsertionAdapter<ServiceChargeTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // The four placeholders follow this column order, and bind uses the same positions.
        return "INSERT OR REPLACE INTO `service_charge_type_table` (`uuid`,`organization_id`,`name`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceChargeTypeEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        // organizationId and id are primitives, so they are bound directly, with no null branch.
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
  public Object insertOrUpdate(final List<ServiceChargeTypeEntity> serviceChargeTypeEntity,
      final Continuation<? super Unit> continuation) {
    // The list is inserted in one transaction; if any element fails, the rows already written are
    // rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertOrReplaceAdapterOfServiceChargeTypeEntity.insert(serviceChargeTypeEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object get(final Integer organizationId,
      final Continuation<? super ServiceChargeTypeEntity> continuation) {
    // LIMIT 1 without ORDER BY means that, when an organization has several rows, the query does
    // not fix which one is returned; a null organizationId binds NULL and matches nothing.
    final String _sql = "SELECT * FROM service_charge_type_table WHERE organization_id = ? LIMIT  1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, organizationId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ServiceChargeTypeEntity>() {
      @Override
      public ServiceChargeTypeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final ServiceChargeTypeEntity _result;
          // The continuation receives null when no row matches.
          if(_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpOrganizationId;
            // Read with getInt and no null check, since the entity holds primitive ints for this
            // field and for id.
            _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new ServiceChargeTypeEntity(_tmpUuid,_tmpOrganizationId,_tmpName,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even if the mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed; every column is a plain integer or text value.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
