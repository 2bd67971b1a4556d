/*
 * Stores commodities and their prices in two SQLite tables through Room, and reads them back as
 * CommodityInfo or CommodityPriceEntity objects. The constructor builds every insert, upsert and
 * update statement once over the shared RoomDatabase. Each write method later runs one of them
 * inside a transaction on Room's coroutine write path. Reads come in three forms: a Flow that
 * re-runs its query whenever a watched table changes, a suspend call that completes once, or, for
 * commodities(), a plain list on the calling thread. The joined queries fill CommodityInfo's price
 * and date fields, while the single-table queries pass null for both.
 */
package com.brivofen.evoucher.change.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brivofen.evoucher.change.data.local.Converters;
import com.brivofen.evoucher.change.data.local.entity.CommodityEntity;
import com.brivofen.evoucher.change.data.local.entity.CommodityPriceEntity;
import com.brivofen.evoucher.change.data.model.access.CommodityInfo;
import com.brivofen.evoucher.change.domain.enums.MeasurementUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements CommodityDao over one RoomDatabase. Every field below is created in the constructor
 * and reused across calls, so all methods share that database's connections and transaction state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommodityDao_Impl implements CommodityDao {
  // Every query, transaction and statement here runs against this database, and its invalidation
  // tracker is what makes the Flow queries re-emit after writes.
  private final RoomDatabase __db;

  // Turns stored measurement_unit text into MeasurementUnit on every read. One instance is shared
  // by all the query callables.
  private final Converters __converters = new Converters();

  // Used by insertOrUpdate. Because the SQL is INSERT OR IGNORE, a row that breaks a constraint of
  // commodity_table is skipped without an error, and the stored row keeps its old values.
  private final EntityInsertionAdapter<CommodityEntity> __insertionAdapterOfCommodityEntity;

  // Used by insertOrUpdatePrice, with the same OR IGNORE rule. A conflicting price row is skipped
  // rather than replacing the stored one.
  private final EntityInsertionAdapter<CommodityPriceEntity> __insertionAdapterOfCommodityPriceEntity;

  // Holds the compiled UPDATE for update(). Room's SharedSQLiteStatement lends one statement per
  // acquire, so each acquire must be paired with release.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Holds the compiled UPDATE for updatePrice(), shared in the same acquire/release way.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePrice;

  // Used by insertPrice. Room's upsertion adapter first tries the plain INSERT, and when that
  // fails on a unique-constraint conflict it runs the UPDATE half for the same entity instead.
  private final EntityUpsertionAdapter<CommodityPriceEntity> __upsertionAdapterOfCommodityPriceEntity;

  // Only creates the adapters and statement holders. Their SQL is compiled lazily when first
  // acquired, so construction does no database work.
  public CommodityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommodityEntity = new EntityInsertionAdapter<CommodityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes bind indexes 1 to 5 in bind() below, so adding or reordering
        // a column means changing both together.
        return "INSERT OR IGNORE INTO `commodity_table` (`id`,`code`,`measurement_unit`,`name`,`status`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CommodityEntity value) {
        // id is a primitive and is always bound. Each of the other four columns gets SQL NULL when
        // its getter returns null.
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getMeasurementUnit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMeasurementUnit());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStatus());
        }
      }
    };
    this.__insertionAdapterOfCommodityPriceEntity = new EntityInsertionAdapter<CommodityPriceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The eight columns map to bind indexes 1 to 8 below, in this order.
        return "INSERT OR IGNORE INTO `commodity_price_table` (`commodity_id`,`uuid`,`organization_id`,`unit_price`,`updated_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CommodityPriceEntity value) {
        stmt.bindLong(1, value.getCommodityId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrganizationId());
        }
        if (value.getUnitPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getUnitPrice());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUpdatedDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSyncDate());
        }
        // sync_status is stored as an integer: true becomes 1, false becomes 0, and null stays
        // NULL. getAllPrice reverses this, reading any non-zero value back as true.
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
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders are filled as name, measurement_unit, id, which is the order update() binds
        // them.
        final String _query = "UPDATE commodity_table SET name = ?, measurement_unit = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePrice = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on commodity_id only. If one commodity has price rows for several organizations
        // or env profiles, every one of them gets the same price and sync flag.
        final String _query = "UPDATE commodity_price_table SET unit_price = ?, sync_status = ? WHERE commodity_id = ?";
        return _query;
      }
    };
    // The insert half uses plain INSERT, not OR IGNORE, so a conflict raises the exception that
    // sends the adapter to the update half.
    this.__upsertionAdapterOfCommodityPriceEntity = new EntityUpsertionAdapter<CommodityPriceEntity>(new EntityInsertionAdapter<CommodityPriceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `commodity_price_table` (`commodity_id`,`uuid`,`organization_id`,`unit_price`,`updated_date`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CommodityPriceEntity value) {
        stmt.bindLong(1, value.getCommodityId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrganizationId());
        }
        if (value.getUnitPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getUnitPrice());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUpdatedDate());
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
    }, new EntityDeletionOrUpdateAdapter<CommodityPriceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The eight SET values take indexes 1 to 8. The WHERE pair, commodity_id and env_profile,
        // takes indexes 9 and 10 and picks the existing row to overwrite.
        return "UPDATE `commodity_price_table` SET `commodity_id` = ?,`uuid` = ?,`organization_id` = ?,`unit_price` = ?,`updated_date` = ?,`sync_date` = ?,`sync_status` = ?,`env_profile` = ? WHERE `commodity_id` = ? AND `env_profile` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CommodityPriceEntity value) {
        stmt.bindLong(1, value.getCommodityId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrganizationId());
        }
        if (value.getUnitPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getUnitPrice());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUpdatedDate());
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
        // Binding the commodity id and env profile a second time fills the WHERE placeholders.
        // With a null env profile, env_profile = NULL is never true in SQL, so the update half
        // changes no row.
        stmt.bindLong(9, value.getCommodityId());
        if (value.getEnvProfile() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEnvProfile());
        }
      }
    });
  }

  // Returns a Flow that emits the commodity with this id, or null when no row matches, and emits
  // again whenever commodity_table changes. A null id binds NULL, and id = NULL matches nothing,
  // so that Flow always emits null.
  @Override
  public Flow<CommodityInfo> get(final Integer id) {
    final String _sql = "SELECT id, measurement_unit, name FROM commodity_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // false means the query is not wrapped in a transaction. The table array is the set the
    // invalidation tracker watches to trigger a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"commodity_table"}, new Callable<CommodityInfo>() {
      @Override
      @Nullable
      public CommodityInfo call() throws Exception {
        // Columns are read by position 0, 1 and 2, so the SELECT list order must keep id,
        // measurement_unit, name.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final CommodityInfo _result;
          // Only the first row is mapped. The price and updated date are passed as null because
          // this query selects no price columns.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final MeasurementUnit _tmpMeasurementUnit;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            _tmpMeasurementUnit = __converters.toUnit(_tmp);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _result = new CommodityInfo(_tmpId,_tmpMeasurementUnit,_tmpName,null,null);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same bound statement is reused by every re-run of the Flow, so it is released only
      // when this callable is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspend form of get, with the same query and mapping. It completes with the row or
  // null, and the cancellation signal lets coroutine cancellation abort a running query.
  @Override
  public Object getWithOutFlow(final Integer id, final Continuation<? super CommodityInfo> $completion) {
    final String _sql = "SELECT id, measurement_unit, name FROM commodity_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CommodityInfo>() {
      @Override
      @Nullable
      public CommodityInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final CommodityInfo _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final MeasurementUnit _tmpMeasurementUnit;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            _tmpMeasurementUnit = __converters.toUnit(_tmp);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _result = new CommodityInfo(_tmpId,_tmpMeasurementUnit,_tmpName,null,null);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right away because this statement serves a single execution, unlike the Flow
          // variants that keep theirs.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction. If any insert throws, endTransaction runs without
  // the success mark and the entire batch rolls back. An empty list commits an empty transaction.
  @Override
  public Object insertOrUpdate(final List<CommodityEntity> commodityList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCommodityEntity.insert(commodityList);
          // Must come after all inserts and before endTransaction. Without it, endTransaction
          // would roll the batch back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same pattern as insertOrUpdate, but for commodity_price_table. Rows that conflict keep their
  // stored values, whereas insertPrice would overwrite them through the upsert.
  @Override
  public Object insertOrUpdatePrice(final List<CommodityPriceEntity> commodityPrice, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCommodityPriceEntity.insert(commodityPrice);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits every commodity, with null price and date, and re-emits on any change to
  // commodity_table. An empty table yields an empty list rather than null.
  @Override
  public Flow<List<CommodityInfo>> getAllCommodities() {
    final String _sql = "SELECT id, measurement_unit, name FROM commodity_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"commodity_table"}, new Callable<List<CommodityInfo>>() {
      @Override
      @Nullable
      public List<CommodityInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front, and moveToNext then visits every row in the order
          // the query returns them.
          final List<CommodityInfo> _result = new ArrayList<CommodityInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommodityInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final MeasurementUnit _tmpMeasurementUnit;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            _tmpMeasurementUnit = __converters.toUnit(_tmp);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _item = new CommodityInfo(_tmpId,_tmpMeasurementUnit,_tmpName,null,null);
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

  // The inner join drops commodities that have no price row, and the WHERE clause drops joined
  // rows whose unit_price is NULL. A commodity appears once per matching price row: commodity 7
  // with two non-null prices yields two entries with id 7. The Flow watches both tables.
  @Override
  public Flow<List<CommodityInfo>> getAllWithPrice() {
    final String _sql = "SELECT c.id, c.measurement_unit, c.name, cp.unit_price, cp.updated_date FROM commodity_table AS c INNER JOIN commodity_price_table AS cp ON cp.commodity_id = c.id WHERE cp.unit_price IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"commodity_table", "commodity_price_table"}, new Callable<List<CommodityInfo>>() {
      @Override
      @Nullable
      public List<CommodityInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CommodityInfo> _result = new ArrayList<CommodityInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommodityInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final MeasurementUnit _tmpMeasurementUnit;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            _tmpMeasurementUnit = __converters.toUnit(_tmp);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            final Double _tmpUnitPrice;
            if (_cursor.isNull(3)) {
              _tmpUnitPrice = null;
            } else {
              _tmpUnitPrice = _cursor.getDouble(3);
            }
            final Long _tmpUpdatedDate;
            if (_cursor.isNull(4)) {
              _tmpUpdatedDate = null;
            } else {
              _tmpUpdatedDate = _cursor.getLong(4);
            }
            _item = new CommodityInfo(_tmpId,_tmpMeasurementUnit,_tmpName,_tmpUnitPrice,_tmpUpdatedDate);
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

  // Blocking form of the join, run on the caller's thread. Without the NULL filter, price rows
  // whose unit_price is NULL come back with a null price.
  @Override
  public List<CommodityInfo> commodities() {
    final String _sql = "SELECT c.id, c.measurement_unit, c.name, cp.unit_price, cp.updated_date FROM commodity_table AS c INNER JOIN commodity_price_table AS cp ON cp.commodity_id = c.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check against running this blocking read from a coroutine context that belongs to a
    // suspending transaction. In that case it throws instead of querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CommodityInfo> _result = new ArrayList<CommodityInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommodityInfo _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final MeasurementUnit _tmpMeasurementUnit;
        final String _tmp;
        if (_cursor.isNull(1)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(1);
        }
        _tmpMeasurementUnit = __converters.toUnit(_tmp);
        final String _tmpName;
        if (_cursor.isNull(2)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(2);
        }
        final Double _tmpUnitPrice;
        if (_cursor.isNull(3)) {
          _tmpUnitPrice = null;
        } else {
          _tmpUnitPrice = _cursor.getDouble(3);
        }
        final Long _tmpUpdatedDate;
        if (_cursor.isNull(4)) {
          _tmpUpdatedDate = null;
        } else {
          _tmpUpdatedDate = _cursor.getLong(4);
        }
        _item = new CommodityInfo(_tmpId,_tmpMeasurementUnit,_tmpName,_tmpUnitPrice,_tmpUpdatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Completes with every price row matching all three filters. For example, (5, false, "x")
  // returns rows with organization_id 5, sync_status 0 and env_profile "x". A null organizationId
  // or envProfile binds NULL, which equals nothing in SQL, so the result is empty.
  @Override
  public Object getAllPrice(final Integer organizationId, final boolean syncStatus, final String envProfile, final Continuation<? super List<CommodityPriceEntity>> $completion) {
    final String _sql = "SELECT * FROM commodity_price_table WHERE organization_id = ? AND sync_status = ? AND env_profile = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, organizationId);
    }
    _argIndex = 2;
    // The boolean is encoded as 1 or 0 to match how the adapters store it. Rows whose sync_status
    // is NULL match neither value.
    final int _tmp2 = syncStatus ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp2);
    _argIndex = 3;
    if (envProfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, envProfile);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CommodityPriceEntity>>() {
      @Override
      @Nullable
      public List<CommodityPriceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so each index is looked up by name once before
          // the loop. A missing column throws instead of reading the wrong field.
          final int _cursorIndexOfCommodityId = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_price");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final List<CommodityPriceEntity> _result = new ArrayList<CommodityPriceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommodityPriceEntity _item;
            final int _tmpCommodityId;
            _tmpCommodityId = _cursor.getInt(_cursorIndexOfCommodityId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final Double _tmpUnitPrice;
            if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
              _tmpUnitPrice = null;
            } else {
              _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
            }
            final Long _tmpUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmpUpdatedDate = null;
            } else {
              _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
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
            // Inverse of the adapters' encoding: 0 gives false, any other integer gives true, and
            // NULL gives null.
            _tmpSyncStatus = _tmp == null ? null : _tmp != 0;
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            _item = new CommodityPriceEntity(_tmpCommodityId,_tmpUuid,_tmpOrganizationId,_tmpUnitPrice,_tmpUpdatedDate,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow form of commodities(), with the same join and no NULL-price filter, watching both tables.
  // It can therefore emit entries with a null unit price, which getAllWithPrice excludes.
  @Override
  public Flow<List<CommodityInfo>> getAllHasPrice() {
    final String _sql = "SELECT c.id, c.measurement_unit, c.name, cp.unit_price, cp.updated_date FROM commodity_table AS c INNER JOIN commodity_price_table AS cp ON cp.commodity_id = c.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"commodity_table", "commodity_price_table"}, new Callable<List<CommodityInfo>>() {
      @Override
      @Nullable
      public List<CommodityInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CommodityInfo> _result = new ArrayList<CommodityInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommodityInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final MeasurementUnit _tmpMeasurementUnit;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            _tmpMeasurementUnit = __converters.toUnit(_tmp);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            final Double _tmpUnitPrice;
            if (_cursor.isNull(3)) {
              _tmpUnitPrice = null;
            } else {
              _tmpUnitPrice = _cursor.getDouble(3);
            }
            final Long _tmpUpdatedDate;
            if (_cursor.isNull(4)) {
              _tmpUpdatedDate = null;
            } else {
              _tmpUpdatedDate = _cursor.getLong(4);
            }
            _item = new CommodityInfo(_tmpId,_tmpMeasurementUnit,_tmpName,_tmpUnitPrice,_tmpUpdatedDate);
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

  // Sets sync_status on every price row whose uuid is in the list, and completes with the number
  // of rows changed. For 3 uuids, the SQL becomes "... WHERE uuid IN (?,?,?)", with the flag at
  // index 1 and the uuids at indexes 2 to 4.
  @Override
  public Object updateAll(final List<String> uuid, final boolean syncStatus, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE commodity_price_table SET sync_status = ? WHERE uuid IN (");
        final int _inputSize = uuid.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on each call rather than shared, because the number of placeholders depends on
        // the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final int _tmp1 = syncStatus ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp1);
        _argIndex = 2;
        // Indexes continue from 2 in list order. A null uuid binds NULL, which matches no row.
        for (String _item : uuid) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Only the execution runs inside the transaction, because building and binding the
        // statement does not touch table data.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets name and measurement_unit for the commodity with this id, and completes with the rows
  // changed: 0 when the id is absent. unit is written as the raw string given, without going
  // through the converters.
  @Override
  public Object update(final int id, final String name, final String unit, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (unit == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, unit);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        // The outer finally returns the statement to its shared holder whether or not the
        // transaction throws, so later update() calls can reuse it.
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
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    }, $completion);
  }

  // Upserts each price row in one transaction. For a new row the INSERT succeeds. For a row that
  // hits a unique conflict, the stored row with the same commodity_id and env_profile is
  // overwritten with all eight values.
  @Override
  public Object insertPrice(final List<CommodityPriceEntity> commodityPrice, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfCommodityPriceEntity.upsert(commodityPrice);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Completes with the number of price rows changed for this commodity id. For example, id 4 with
  // price rows for two env profiles returns 2, and both rows get the same price and flag.
  @Override
  public Object updatePrice(final int id, final double price, final boolean syncStatus, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrice.acquire();
        int _argIndex = 1;
        // The price is bound as a primitive double, so updatePrice can never write NULL into
        // unit_price.
        _stmt.bindDouble(_argIndex, price);
        _argIndex = 2;
        final int _tmp2 = syncStatus ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp2);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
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
          // Released in an outer finally for the same reason as in update().
          __preparedStmtOfUpdatePrice.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reports that no type converter instances need to be supplied from outside. The Converters this
  // class uses is created by the class itself in its field initializer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
