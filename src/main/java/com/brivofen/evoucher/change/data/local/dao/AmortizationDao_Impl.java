/*
 * Stores and reads amortization rows in amortization_table through Room, with suspending calls.
 * The constructor builds one insertion adapter whose bind step maps each AmortizationEntity
 * property to a numbered placeholder. Along the way it turns the detail list into a string through
 * Converters and the Boolean sync status into 1, 0 or NULL. insertOrUpdate writes a whole list
 * inside one write transaction, and get reads back the first row for an organization, reversing
 * the same conversions column by column. Both methods run through CoroutinesRoom.execute, so
 * callers await them from a coroutine.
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
import com.brivofen.evoucher.change.data.local.Converters;
import com.brivofen.evoucher.change.data.local.entity.AmortizationEntity;
import com.brivofen.evoucher.change.data.model.AmortizationDetail;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmortizationDao_Impl implements AmortizationDao {
  // Database handle shared by the adapter and both queries; every transaction and cursor in this
  // class goes through it.
  private final RoomDatabase __db;

  // The same Converters instance is used for binding and for reading, so the string written for
  // the detail list is parsed back by the matching method of that object.
  private final Converters __converters = new Converters();

  // Built once in the constructor and reused for every insert; each entity is bound onto its
  // statement in turn.
  private final EntityInsertionAdapter<AmortizationEntity> __insertionAdapterOfAmortizationEntity;

  public AmortizationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAmortizationEntity = new EntityInsertionAdapter<AmortizationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE means a row that clashes with an existing key or unique constraint is skipped
        // without error, so this statement never overwrites a stored row. The column order here
        // fixes the placeholder numbers used in bind below, so the two must change together.
        return "INSERT OR IGNORE INTO `amortization_table` (`id`,`organization_id`,`processing_date_timestamp`,`total_value`,`amortization`,`credit_transaction_id`,`credit_transaction_uuid`,`customer_uuid`,`customer_full_name`,`amortization_details`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final AmortizationEntity value) {
        // Each nullable property is checked before binding and becomes SQL NULL when absent;
        // passing a null Long straight to bindLong would unbox it and throw a
        // NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrganizationId());
        }
        if (value.getCreditTransactionDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCreditTransactionDate());
        }
        if (value.getInitialPrincipal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getInitialPrincipal());
        }
        if (value.getAmortization() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getAmortization());
        }
        if (value.getCreditTransactionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCreditTransactionId());
        }
        if (value.getCreditTransactionUUID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreditTransactionUUID());
        }
        if (value.getCustomerUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomerUuid());
        }
        if (value.getCustomerFullName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomerFullName());
        }
        // The whole detail list travels as one string column; if the converter yields null for
        // this list, NULL is stored.
        final String _tmp = __converters.fromAmortizationDetailList(value.getAmortizationDetails());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSyncDate());
        }
        // The Boolean sync status is stored as an integer: true gives 1, false gives 0 and null
        // stays NULL, so all three states survive the round trip through get.
        final Integer _tmp_1;
        if (value.getSyncStatus() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEnvProfile());
        }
      }
    };
  }

  @Override
  public Object insertOrUpdate(final List<AmortizationEntity> amortizations, final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the block as a write transaction away from the caller's thread;
    // the coroutine resumes with Unit once the block returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction around the whole list makes the batch all-or-nothing: if any insert
        // throws, setTransactionSuccessful is skipped and endTransaction rolls every row back. An
        // empty list still opens and commits a transaction that writes nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAmortizationEntity.insert(amortizations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final Integer organizationId, final Continuation<? super AmortizationEntity> $completion) {
    // Several rows may share an organization; without ORDER BY, which of them comes first is left
    // to SQLite.
    final String _sql = "SELECT * FROM amortization_table WHERE organization_id = ?";
    // acquire hands out a pooled statement that must be given back by release in the finally block
    // below; the 1 is the number of bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null organizationId binds NULL, and because "organization_id = NULL" is never true in SQL,
    // the query then finds no row and the method yields null.
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, organizationId);
    }
    // The signal lets Room abort the running query when the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AmortizationEntity>() {
      @Override
      @Nullable
      public AmortizationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping holds whatever order SELECT * returns; a
          // column missing from the table makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfCreditTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_date_timestamp");
          final int _cursorIndexOfInitialPrincipal = CursorUtil.getColumnIndexOrThrow(_cursor, "total_value");
          final int _cursorIndexOfAmortization = CursorUtil.getColumnIndexOrThrow(_cursor, "amortization");
          final int _cursorIndexOfCreditTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_transaction_id");
          final int _cursorIndexOfCreditTransactionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_transaction_uuid");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_uuid");
          final int _cursorIndexOfCustomerFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_full_name");
          final int _cursorIndexOfAmortizationDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "amortization_details");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final AmortizationEntity _result;
          // Only the first row is mapped; an empty result yields null rather than an exception.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final Long _tmpCreditTransactionDate;
            if (_cursor.isNull(_cursorIndexOfCreditTransactionDate)) {
              _tmpCreditTransactionDate = null;
            } else {
              _tmpCreditTransactionDate = _cursor.getLong(_cursorIndexOfCreditTransactionDate);
            }
            final Double _tmpInitialPrincipal;
            if (_cursor.isNull(_cursorIndexOfInitialPrincipal)) {
              _tmpInitialPrincipal = null;
            } else {
              _tmpInitialPrincipal = _cursor.getDouble(_cursorIndexOfInitialPrincipal);
            }
            final Double _tmpAmortization;
            if (_cursor.isNull(_cursorIndexOfAmortization)) {
              _tmpAmortization = null;
            } else {
              _tmpAmortization = _cursor.getDouble(_cursorIndexOfAmortization);
            }
            final Integer _tmpCreditTransactionId;
            if (_cursor.isNull(_cursorIndexOfCreditTransactionId)) {
              _tmpCreditTransactionId = null;
            } else {
              _tmpCreditTransactionId = _cursor.getInt(_cursorIndexOfCreditTransactionId);
            }
            final String _tmpCreditTransactionUUID;
            if (_cursor.isNull(_cursorIndexOfCreditTransactionUUID)) {
              _tmpCreditTransactionUUID = null;
            } else {
              _tmpCreditTransactionUUID = _cursor.getString(_cursorIndexOfCreditTransactionUUID);
            }
            final String _tmpCustomerUuid;
            if (_cursor.isNull(_cursorIndexOfCustomerUuid)) {
              _tmpCustomerUuid = null;
            } else {
              _tmpCustomerUuid = _cursor.getString(_cursorIndexOfCustomerUuid);
            }
            final String _tmpCustomerFullName;
            if (_cursor.isNull(_cursorIndexOfCustomerFullName)) {
              _tmpCustomerFullName = null;
            } else {
              _tmpCustomerFullName = _cursor.getString(_cursorIndexOfCustomerFullName);
            }
            final List<AmortizationDetail> _tmpAmortizationDetails;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAmortizationDetails)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAmortizationDetails);
            }
            // The converter is called even when the column is NULL, so the entity gets whatever
            // the converter returns for a null string.
            _tmpAmortizationDetails = __converters.toAmortizationDetailList(_tmp);
            final Long _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
            }
            final Boolean _tmpSyncStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfSyncStatus);
            }
            // Any nonzero integer reads as true: a stored 1 gives true, 0 gives false and NULL
            // gives null.
            _tmpSyncStatus = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            // Arguments must follow the entity constructor's parameter order; swapping two fields
            // of the same type, such as the two Double values, would still compile but store each
            // value in the other field.
            _result = new AmortizationEntity(_tmpId,_tmpOrganizationId,_tmpCreditTransactionDate,_tmpInitialPrincipal,_tmpAmortization,_tmpCreditTransactionId,_tmpCreditTransactionUUID,_tmpCustomerUuid,_tmpCustomerFullName,_tmpAmortizationDetails,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally frees them even when mapping
          // throws; the pooled statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list: this class names no converter classes for Room to supply and instead
  // builds its own Converters in the field above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
