/*
 * Persists voucher redemption records to a local SQLite table through Room and reads them back for
 * listing, syncing and sales reporting. Writes go through one insertion adapter that binds eleven
 * entity fields by position. Each read binds its arguments up front, then runs off the caller's
 * thread through CoroutinesRoom with a cancellation signal and maps cursor rows back into
 * RedemptionEntity, BalanceInfo or CommoditySaleReport objects. All methods share one database
 * handle and one Converters instance, which turns the commodity sales list into a single text
 * column and back. Every write runs inside an explicit transaction.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivofen.evoucher.change.data.local.Converters;
import com.brivofen.evoucher.change.data.local.entity.RedemptionEntity;
import com.brivofen.evoucher.change.data.model.CommoditySale;
import com.brivofen.evoucher.change.data.model.access.BalanceInfo;
import com.brivofen.evoucher.change.data.model.access.CommoditySaleReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RedemptionDao_Impl implements RedemptionDao {
  // Shared by every method for queries, transactions and statement compilation; the insertion
  // adapter is bound to this same database in the constructor.
  private final RoomDatabase __db;

  // Single converter instance used both when binding rows and when reading them, so the text
  // stored in commodity_sales is always produced and parsed by the same pair of methods.
  private final Converters __converters = new Converters();

  // Built once in the constructor and reused by both insert overloads, so the INSERT statement is
  // not rebuilt per call.
  private final EntityInsertionAdapter<RedemptionEntity> __insertionAdapterOfRedemptionEntity;

  // The database must be given before any method runs, because the adapter is tied to it here and
  // every query, insert and update goes through it.
  public RedemptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRedemptionEntity = new EntityInsertionAdapter<RedemptionEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a new row whose key or unique constraint clashes with an existing row
        // replace that row instead of failing, so re-inserting a redemption overwrites it. The
        // column order here fixes the 1-based indices used in bind below.
        return "INSERT OR REPLACE INTO `redemption_table` (`voucher_uuid`,`commodity_entitlement_uuid`,`uuid`,`customer_uuid`,`organization_id`,`commodity_sales`,`redemption_date`,`status`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedemptionEntity value) {
        if (value.getVoucherUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVoucherUuid());
        }
        if (value.getCommodityEntitlementUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCommodityEntitlementUuid());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        if (value.getCustomerUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomerUuid());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(5);
        } else {
          // Organization id is stored as an integer column, and the read methods turn it back into
          // an Integer with getInt.
          stmt.bindLong(5, value.getOrganizationId());
        }
        // The list of sales is flattened to one string by the converter; when the converter yields
        // null the column is stored as NULL.
        final String _tmp = __converters.fromCommoditySale(value.getCommoditySales());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getRedemptionDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getRedemptionDate());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getStatus());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSyncDate());
        }
        // The Boolean sync flag is stored as an integer: true becomes 1, false becomes 0, and null
        // stays NULL. The read methods and the sync_status filter rely on this 1/0 encoding.
        final Integer _tmp_1 = value.getSyncStatus() == null ? null : (value.getSyncStatus() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEnvProfile());
        }
      }
    };
  }

  @Override
  public Object insert(final RedemptionEntity redemption,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfRedemptionEntity.insertAndReturnId(redemption);
          // Success must be marked before endTransaction; if insertAndReturnId throws, this line
          // is skipped and the finally block rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<RedemptionEntity> redemption,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRedemptionEntity.insert(redemption);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getBalance(final Integer commodityId, final Continuation<? super BalanceInfo> continuation) {
    final String _sql = "SELECT ending_balance, unit_price FROM input_ending_balance_table JOIN commodity_price_table ON input_ending_balance_table.commodity_id = commodity_price_table.commodity_id WHERE input_ending_balance_table.commodity_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (commodityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, commodityId);
    }
    // The signal is handed to the query so that cancelling the calling coroutine can abort the
    // running SQLite read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BalanceInfo>() {
      @Override
      public BalanceInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final BalanceInfo _result;
          // Only the first joined row is used; if the join matches several price rows the others
          // are ignored, and if it matches none the method returns null rather than an empty
          // BalanceInfo.
          if(_cursor.moveToFirst()) {
            final Double _tmpEnding_balance;
            // Each column is checked for NULL first, because getDouble would turn NULL into 0.0
            // and hide a missing balance or price.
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
            // BalanceInfo is built from the two selected columns only; its third argument is
            // passed as null here.
            _result = new BalanceInfo(_tmpEnding_balance,_tmpUnit_price,null);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The finally block always closes the cursor and returns the pooled statement, even when
          // mapping throws; the statement must not be touched after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final int organizationId, final long from, final long to,
      final String envProfile, final Continuation<? super List<CommoditySaleReport>> continuation) {
    final String _sql = "SELECT commodity_sales FROM redemption_table WHERE organization_id = ?  AND redemption_date BETWEEN ? AND ? AND env_profile = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Organization id and both range ends are primitives, so they are always bound as integers and
    // never as NULL.
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, from);
    _argIndex = 3;
    _statement.bindLong(_argIndex, to);
    _argIndex = 4;
    // A null profile binds NULL, which matches no row under `=`, so the result is then empty.
    if (envProfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, envProfile);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CommoditySaleReport>>() {
      @Override
      public List<CommoditySaleReport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // One report per matching row, each wrapping that row's decoded sales list; with no
          // matching rows the method returns an empty list, not null.
          final List<CommoditySaleReport> _result = new ArrayList<CommoditySaleReport>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final List<CommoditySale> _item;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // A NULL column reaches the converter as null; what that turns into is decided by
            // Converters.
            _item = __converters.toCommoditySaleList(_tmp);
            _result.add(new CommoditySaleReport(_item));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Integer organizationId, final boolean syncStatus, final String envProfile,
      final Continuation<? super List<RedemptionEntity>> continuation) {
    final String _sql = "SELECT * FROM redemption_table WHERE organization_id IN (?) AND sync_status = ? AND env_profile = ? ORDER BY redemption_date DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, organizationId);
    }
    _argIndex = 2;
    // The flag is bound as 1 or 0 to match how bind stores it, so rows whose sync_status is NULL
    // match neither true nor false.
    _statement.bindLong(_argIndex, syncStatus ? 1L : 0L);
    _argIndex = 3;
    if (envProfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, envProfile);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RedemptionEntity>>() {
      @Override
      public List<RedemptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, because SELECT * does
          // not fix their order; getColumnIndexOrThrow throws if the table lacks one of these
          // columns.
          final int _cursorIndexOfVoucherUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_uuid");
          final int _cursorIndexOfCommodityEntitlementUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_entitlement_uuid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_uuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfCommoditySales = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_sales");
          final int _cursorIndexOfRedemptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "redemption_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          // Sized from the row count so the list does not grow while rows are added; no rows gives
          // an empty list.
          final List<RedemptionEntity> _result = new ArrayList<RedemptionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RedemptionEntity _item;
            final String _tmpVoucherUuid;
            if (_cursor.isNull(_cursorIndexOfVoucherUuid)) {
              _tmpVoucherUuid = null;
            } else {
              _tmpVoucherUuid = _cursor.getString(_cursorIndexOfVoucherUuid);
            }
            final String _tmpCommodityEntitlementUuid;
            if (_cursor.isNull(_cursorIndexOfCommodityEntitlementUuid)) {
              _tmpCommodityEntitlementUuid = null;
            } else {
              _tmpCommodityEntitlementUuid = _cursor.getString(_cursorIndexOfCommodityEntitlementUuid);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpCustomerUuid;
            if (_cursor.isNull(_cursorIndexOfCustomerUuid)) {
              _tmpCustomerUuid = null;
            } else {
              _tmpCustomerUuid = _cursor.getString(_cursorIndexOfCustomerUuid);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              // Organization id comes back through getInt, the reverse of the bindLong used when
              // inserting.
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final List<CommoditySale> _tmpCommoditySales;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCommoditySales)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCommoditySales);
            }
            // Decodes the stored text back into the sales list with the same converter used when
            // inserting.
            _tmpCommoditySales = __converters.toCommoditySaleList(_tmp);
            final Long _tmpRedemptionDate;
            if (_cursor.isNull(_cursorIndexOfRedemptionDate)) {
              _tmpRedemptionDate = null;
            } else {
              _tmpRedemptionDate = _cursor.getLong(_cursorIndexOfRedemptionDate);
            }
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              // Status is read as a short to fit the entity's Short field.
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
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
            // Undoes the 1/0 encoding: 0 becomes false, any other number becomes true, and NULL
            // stays null; a stored 1 reads back as true.
            _tmpSyncStatus = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            // Constructor arguments follow the same field order the insert statement binds, so a
            // stored row round-trips into an equal set of values.
            _item = new RedemptionEntity(_tmpVoucherUuid,_tmpCommodityEntitlementUuid,_tmpUuid,_tmpCustomerUuid,_tmpOrganizationId,_tmpCommoditySales,_tmpRedemptionDate,_tmpStatus,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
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

  @Override
  public Object getAllRedemptions(final Integer organizationId,
      final Continuation<? super List<RedemptionEntity>> continuation) {
    // Ordering by redemption_date DESC places rows with a NULL date last, since SQLite sorts NULL
    // below every value.
    final String _sql = "SELECT * FROM redemption_table WHERE organization_id IN (?)  ORDER BY redemption_date DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, organizationId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RedemptionEntity>>() {
      @Override
      public List<RedemptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Row mapping here is the same as in the filtered getAll, so a change to the entity's
          // columns must be made in every read method.
          final int _cursorIndexOfVoucherUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_uuid");
          final int _cursorIndexOfCommodityEntitlementUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_entitlement_uuid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_uuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfCommoditySales = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_sales");
          final int _cursorIndexOfRedemptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "redemption_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final List<RedemptionEntity> _result = new ArrayList<RedemptionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RedemptionEntity _item;
            final String _tmpVoucherUuid;
            if (_cursor.isNull(_cursorIndexOfVoucherUuid)) {
              _tmpVoucherUuid = null;
            } else {
              _tmpVoucherUuid = _cursor.getString(_cursorIndexOfVoucherUuid);
            }
            final String _tmpCommodityEntitlementUuid;
            if (_cursor.isNull(_cursorIndexOfCommodityEntitlementUuid)) {
              _tmpCommodityEntitlementUuid = null;
            } else {
              _tmpCommodityEntitlementUuid = _cursor.getString(_cursorIndexOfCommodityEntitlementUuid);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpCustomerUuid;
            if (_cursor.isNull(_cursorIndexOfCustomerUuid)) {
              _tmpCustomerUuid = null;
            } else {
              _tmpCustomerUuid = _cursor.getString(_cursorIndexOfCustomerUuid);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final List<CommoditySale> _tmpCommoditySales;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCommoditySales)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCommoditySales);
            }
            _tmpCommoditySales = __converters.toCommoditySaleList(_tmp);
            final Long _tmpRedemptionDate;
            if (_cursor.isNull(_cursorIndexOfRedemptionDate)) {
              _tmpRedemptionDate = null;
            } else {
              _tmpRedemptionDate = _cursor.getLong(_cursorIndexOfRedemptionDate);
            }
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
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
            _tmpSyncStatus = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            _item = new RedemptionEntity(_tmpVoucherUuid,_tmpCommodityEntitlementUuid,_tmpUuid,_tmpCustomerUuid,_tmpOrganizationId,_tmpCommoditySales,_tmpRedemptionDate,_tmpStatus,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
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

  @Override
  public Object getRedemptionsByVoucher(final String voucherUuid, final int organizationId,
      final Continuation<? super List<RedemptionEntity>> continuation) {
    final String _sql = "SELECT * FROM redemption_table WHERE voucher_uuid = ? AND organization_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null voucher id binds NULL, which equals nothing, so the result is an empty list.
    if (voucherUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voucherUuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, organizationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RedemptionEntity>>() {
      @Override
      public List<RedemptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same lookup of columns by name as in the other entity reads, again done once per query
          // before the loop.
          final int _cursorIndexOfVoucherUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_uuid");
          final int _cursorIndexOfCommodityEntitlementUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_entitlement_uuid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_uuid");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfCommoditySales = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_sales");
          final int _cursorIndexOfRedemptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "redemption_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final List<RedemptionEntity> _result = new ArrayList<RedemptionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RedemptionEntity _item;
            final String _tmpVoucherUuid;
            if (_cursor.isNull(_cursorIndexOfVoucherUuid)) {
              _tmpVoucherUuid = null;
            } else {
              _tmpVoucherUuid = _cursor.getString(_cursorIndexOfVoucherUuid);
            }
            final String _tmpCommodityEntitlementUuid;
            if (_cursor.isNull(_cursorIndexOfCommodityEntitlementUuid)) {
              _tmpCommodityEntitlementUuid = null;
            } else {
              _tmpCommodityEntitlementUuid = _cursor.getString(_cursorIndexOfCommodityEntitlementUuid);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpCustomerUuid;
            if (_cursor.isNull(_cursorIndexOfCustomerUuid)) {
              _tmpCustomerUuid = null;
            } else {
              _tmpCustomerUuid = _cursor.getString(_cursorIndexOfCustomerUuid);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final List<CommoditySale> _tmpCommoditySales;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCommoditySales)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCommoditySales);
            }
            // Sales text is turned back into a list here exactly as in the other entity reads.
            _tmpCommoditySales = __converters.toCommoditySaleList(_tmp);
            final Long _tmpRedemptionDate;
            if (_cursor.isNull(_cursorIndexOfRedemptionDate)) {
              _tmpRedemptionDate = null;
            } else {
              _tmpRedemptionDate = _cursor.getLong(_cursorIndexOfRedemptionDate);
            }
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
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
            // The NULL check comes before the int conversion so that an unknown sync state stays
            // null instead of reading as false.
            _tmpSyncStatus = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            _item = new RedemptionEntity(_tmpVoucherUuid,_tmpCommodityEntitlementUuid,_tmpUuid,_tmpCustomerUuid,_tmpOrganizationId,_tmpCommoditySales,_tmpRedemptionDate,_tmpStatus,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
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

  @Override
  public Object update(final List<String> uuid, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE redemption_table SET sync_status = 1");
        // strftime('%s') gives whole seconds since the Unix epoch, and multiplying by 1000 turns
        // them into milliseconds, so the stamp always ends in 000; for example 12 seconds becomes
        // 12000.
        _stringBuilder.append(",sync_date = (1000 * strftime('%s', datetime('now')))");
        _stringBuilder.append(" WHERE uuid IN (");
        // One placeholder is appended per uuid, which is why the SQL text is built on each call
        // instead of being fixed: three uuids give `IN (?,?,?)`.
        final int _inputSize = uuid.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds uuids in list order starting at index 1; a null element binds NULL, which matches
        // no row.
        for (String _item : uuid) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The statement is compiled and bound before the transaction opens; only its execution is
        // inside the transaction, and a failure there rolls back.
        __db.beginTransaction();
        try {
          // The count covers rows actually changed, not list length: for ["a","a","b"] where only
          // "a" exists the result is 1, because a duplicate uuid still matches its row once.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns an empty list, meaning no converter has to be supplied from outside; this class
  // creates its own Converters instance in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
