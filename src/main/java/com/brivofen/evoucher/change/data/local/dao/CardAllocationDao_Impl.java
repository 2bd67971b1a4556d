/*
 * Writes card allocation rows into card_allocation_table through Room, with two insert paths that
 * differ only in how a key conflict is handled. The constructor builds two insertion adapters over
 * the same ten columns: one whose statement replaces an existing row on conflict, and one that
 * drops the new row instead. Each public method runs its adapter inside one database transaction
 * through CoroutinesRoom.execute, so the suspending caller resumes only after the write has
 * committed or rolled back.
 */
package com.brivofen.evoucher.change.data.local.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivofen.evoucher.change.data.local.entity.CardAllocationEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CardAllocationDao_Impl implements CardAllocationDao {
  private final RoomDatabase db;

  // Its statement is INSERT OR REPLACE, so a row that clashes on a unique or primary key is
  // deleted and the new values are written in its place; insertOrUpdate uses this adapter.
  private final EntityInsertionAdapter<CardAllocationEntity> __insertOrReplaceAdapterOfCardAllocationEntity;

  // Its statement is INSERT OR IGNORE, so on a key clash the stored row is left as it is and the
  // new row is skipped without an error; insert uses this adapter.
  private final EntityInsertionAdapter<CardAllocationEntity> __insertOrIgnoreAdapterOfCardAllocationEntity;

  public CardAllocationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertOrReplaceAdapterOfCardAllocationEntity = new EntityInsertionAdapter<CardAllocationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `card_allocation_table` (`uuid`,`allocation_status`,`card_status`,`card_id_number`,`customer_uuid`,`date_from`,`date_to`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardAllocationEntity value) {
        // Each nullable getter is bound as SQL NULL when null, otherwise as text or integer;
        // parameter indexes 1 to 10 must follow the column order written in createQuery, or values
        // land in the wrong columns.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getAllocationStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAllocationStatus());
        }
        if (value.getCardStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCardStatus());
        }
        if (value.getCardIdNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardIdNumber());
        }
        if (value.getCustomerUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerUuid());
        }
        if (value.getDateFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDateFrom());
        }
        if (value.getDateTo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDateTo());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSyncDate());
        }
        // The nullable Boolean sync status is stored as an integer, true as 1 and false as 0,
        // while null stays NULL, so all three states are kept.
        final Integer _tmp;
        if (value.getSyncStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEnvProfile());
        }
      }
    };
    this.__insertOrIgnoreAdapterOfCardAllocationEntity = new EntityInsertionAdapter<CardAllocationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `card_allocation_table` (`uuid`,`allocation_status`,`card_status`,`card_id_number`,`customer_uuid`,`date_from`,`date_to`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardAllocationEntity value) {
        // Binding is identical to the replace adapter, so any change to the columns or their order
        // must be made in both bind methods and both queries.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getAllocationStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAllocationStatus());
        }
        if (value.getCardStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCardStatus());
        }
        if (value.getCardIdNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardIdNumber());
        }
        if (value.getCustomerUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerUuid());
        }
        if (value.getDateFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDateFrom());
        }
        if (value.getDateTo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDateTo());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSyncDate());
        }
        final Integer _tmp;
        if (value.getSyncStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEnvProfile());
        }
      }
    };
  }

  @Override
  public Object insertOrUpdate(final CardAllocationEntity[] cardAllocations,
      final Continuation<? super Unit> continuation) {
    // The true flag marks the work as transactional, so the Callable runs off the caller's thread,
    // and its return value resumes the continuation.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Every element of the array is written in this one transaction: if any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back all rows of the call.
        // An empty array commits a transaction that changes nothing.
        db.beginTransaction();
        try {
          __insertOrReplaceAdapterOfCardAllocationEntity.insert(cardAllocations);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final CardAllocationEntity cardAllocation,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // The returned value is the new rowid; when OR IGNORE skips a conflicting row, SQLite
          // reports -1 instead, which is how a caller can tell that nothing was written.
          long _result = __insertOrIgnoreAdapterOfCardAllocationEntity.insertAndReturnId(cardAllocation);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // No type converters are listed because every column binds directly as a string or a long, with
  // the Boolean mapped to 0 or 1 inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
