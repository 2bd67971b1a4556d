/*
 * Persists voucher sales in voucher_sale_table and answers the queries that read them back, from
 * single lookups to sums and commodity lists for reports. Two insertion adapters bind the same
 * sixteen columns but differ in conflict rule. insert uses INSERT OR FAIL and returns the row id,
 * while insertOrUpdate uses INSERT OR REPLACE for a batch. Queries taking lists of statuses,
 * payment modes or uuids build their SQL at call time with one placeholder per element, so later
 * bind indexes shift with list sizes. One read is a Flow that Room re-runs whenever the table
 * changes; the others suspend once. input_commodities passes through Converters as text and
 * sync_status is stored as 1, 0 or NULL.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brivofen.evoucher.change.data.local.Converters;
import com.brivofen.evoucher.change.data.local.entity.VoucherSaleEntity;
import com.brivofen.evoucher.change.data.model.InputCommodity;
import com.brivofen.evoucher.change.data.model.access.CommodityReport;
import com.brivofen.evoucher.change.data.model.access.VoucherSaleInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements VoucherSaleDao against a single RoomDatabase. The adapters and the shared UPDATE are
 * built once when the object is created and reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VoucherSaleDao_Impl implements VoucherSaleDao {
  // Database that every query, statement and transaction below runs against.
  private final RoomDatabase __db;

  // Converter created here. It turns the input commodity list into the text stored in the
  // input_commodities column and back again.
  private final Converters __converters = new Converters();

  // Writer used by insert. Under FAIL, a constraint conflict throws instead of touching the
  // existing row.
  private final EntityInsertionAdapter<VoucherSaleEntity> __insertionAdapterOfVoucherSaleEntity;

  // Writer used by insertOrUpdate. Under REPLACE, a conflicting row is deleted and the new row is
  // inserted in its place.
  private final EntityInsertionAdapter<VoucherSaleEntity> __insertionAdapterOfVoucherSaleEntity_1;

  // Reusable UPDATE for one voucher's status and sync flag. It must be acquired before binding and
  // released afterwards.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Only creates the adapters and the shared statement; no SQL runs while the object is built.
  public VoucherSaleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoucherSaleEntity = new EntityInsertionAdapter<VoucherSaleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The sixteen columns appear in the same order as bind indexes 1 to 16. The column list,
        // the placeholder count and the binds must change together.
        return "INSERT OR FAIL INTO `voucher_sale_table` (`uuid`,`customer_uuid`,`cashier_officer_id`,`organization_id`,`payment_mode`,`total_payment`,`total_down_payment`,`total_discount_payment`,`input_commodities`,`expiry_date`,`generation_date`,`issuance_date`,`status`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final VoucherSaleEntity value) {
        // Nullable fields bind SQL NULL when null. cashierOfficerId, paymentMode, totalPayment,
        // generationDate and status are primitives and are bound directly.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getCustomerUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerUuid());
        }
        stmt.bindLong(3, value.getCashierOfficerId());
        if (value.getOrganizationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOrganizationId());
        }
        stmt.bindLong(5, value.getPaymentMode());
        // Money amounts are bound as doubles, and the two optional amounts at indexes 7 and 8 may
        // be NULL.
        stmt.bindDouble(6, value.getTotalPayment());
        if (value.getTotalDownPayment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getTotalDownPayment());
        }
        if (value.getTotalDiscountPayment() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTotalDiscountPayment());
        }
        // The commodity list is turned into a string by fromInputCommodityList, and a null result
        // stores NULL.
        final String _tmp = __converters.fromInputCommodityList(value.getInputCommodities());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.getExpiryDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getExpiryDate());
        }
        stmt.bindLong(11, value.getGenerationDate());
        if (value.getIssuanceDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getIssuanceDate());
        }
        stmt.bindLong(13, value.getStatus());
        if (value.getSyncDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSyncDate());
        }
        // Stores true as 1 and false as 0, and leaves an unset syncStatus as NULL. Reads and the
        // sync filter below rely on this encoding.
        final Integer _tmp_1;
        if (value.getSyncStatus() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEnvProfile());
        }
      }
    };
    // Binds every index exactly as the first adapter does, so the only difference between the two
    // writers is the conflict rule.
    this.__insertionAdapterOfVoucherSaleEntity_1 = new EntityInsertionAdapter<VoucherSaleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `voucher_sale_table` (`uuid`,`customer_uuid`,`cashier_officer_id`,`organization_id`,`payment_mode`,`total_payment`,`total_down_payment`,`total_discount_payment`,`input_commodities`,`expiry_date`,`generation_date`,`issuance_date`,`status`,`sync_date`,`sync_status`,`env_profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final VoucherSaleEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getCustomerUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerUuid());
        }
        stmt.bindLong(3, value.getCashierOfficerId());
        if (value.getOrganizationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOrganizationId());
        }
        stmt.bindLong(5, value.getPaymentMode());
        stmt.bindDouble(6, value.getTotalPayment());
        if (value.getTotalDownPayment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getTotalDownPayment());
        }
        if (value.getTotalDiscountPayment() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTotalDiscountPayment());
        }
        final String _tmp = __converters.fromInputCommodityList(value.getInputCommodities());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.getExpiryDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getExpiryDate());
        }
        stmt.bindLong(11, value.getGenerationDate());
        if (value.getIssuanceDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getIssuanceDate());
        }
        stmt.bindLong(13, value.getStatus());
        if (value.getSyncDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSyncDate());
        }
        final Integer _tmp_1;
        if (value.getSyncStatus() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getSyncStatus() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        if (value.getEnvProfile() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEnvProfile());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes only status and sync_status on the row whose uuid matches and leaves every other
        // column as it was.
        final String _query = "UPDATE voucher_sale_table SET status = ?, sync_status = ? WHERE uuid = ?";
        return _query;
      }
    };
  }

  // Inserts one voucher in a transaction and resumes with its SQLite row id. With OR FAIL, a
  // conflict throws before setTransactionSuccessful is reached, so nothing is kept and the error
  // reaches the caller.
  @Override
  public Object insert(final VoucherSaleEntity voucher, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfVoucherSaleEntity.insertAndReturnId(voucher);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes all vouchers in one transaction with the REPLACE rule, so an existing row with the same
  // key is overwritten. If any insert throws, the whole batch is rolled back.
  @Override
  public Object insertOrUpdate(final List<VoucherSaleEntity> vouchers, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVoucherSaleEntity_1.insert(vouchers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads only input_commodities from every row, with no filter, and wraps each decoded list in
  // its own CommodityReport, one per voucher.
  @Override
  public Object getAll(final Continuation<? super List<CommodityReport>> $completion) {
    final String _sql = "SELECT input_commodities FROM voucher_sale_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CommodityReport>>() {
      @Override
      @Nullable
      public List<CommodityReport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CommodityReport> _result = new ArrayList<CommodityReport>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommodityReport _item;
            final List<InputCommodity> _tmpInputCommodities;
            final String _tmp;
            // Index 0 is used directly because the SELECT names exactly one column.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // The text, or null, goes to toInputCommodityList, and whatever it returns becomes the
            // report's list.
            _tmpInputCommodities = __converters.toInputCommodityList(_tmp);
            _item = new CommodityReport(_tmpInputCommodities);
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

  // Reads eight columns of one voucher by uuid and resumes with null when no row matches. A null
  // uuid binds NULL, and uuid = NULL is never true in SQL, so such a call finds no row.
  @Override
  public Object get(final String uuid, final Continuation<? super VoucherSaleInfo> $completion) {
    final String _sql = "SELECT uuid, customer_uuid, payment_mode, total_down_payment, input_commodities, generation_date, expiry_date, status FROM voucher_sale_table WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VoucherSaleInfo>() {
      @Override
      @Nullable
      public VoucherSaleInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final VoucherSaleInfo _result;
          // Only the first matching row is mapped.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(0)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(0);
            }
            final String _tmpCustomerUuid;
            if (_cursor.isNull(1)) {
              _tmpCustomerUuid = null;
            } else {
              _tmpCustomerUuid = _cursor.getString(1);
            }
            // payment_mode and total_down_payment are read into primitives without a null check,
            // unlike the columns read around them.
            final short _tmpPaymentMode;
            _tmpPaymentMode = _cursor.getShort(2);
            final double _tmpTotalDownPayment;
            _tmpTotalDownPayment = _cursor.getDouble(3);
            final List<InputCommodity> _tmpInputCommodities;
            final String _tmp;
            if (_cursor.isNull(4)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(4);
            }
            _tmpInputCommodities = __converters.toInputCommodityList(_tmp);
            final Long _tmpGenerationDate;
            // Columns are read by their position in the SELECT list: 5 is generation_date and 6 is
            // expiry_date.
            if (_cursor.isNull(5)) {
              _tmpGenerationDate = null;
            } else {
              _tmpGenerationDate = _cursor.getLong(5);
            }
            final Long _tmpExpiryDate;
            if (_cursor.isNull(6)) {
              _tmpExpiryDate = null;
            } else {
              _tmpExpiryDate = _cursor.getLong(6);
            }
            final Short _tmpStatus;
            if (_cursor.isNull(7)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getShort(7);
            }
            // Arguments follow the SELECT order. The fifth argument is always null because no
            // selected column feeds it.
            _result = new VoucherSaleInfo(_tmpUuid,_tmpCustomerUuid,_tmpPaymentMode,_tmpTotalDownPayment,null,_tmpInputCommodities,_tmpGenerationDate,_tmpExpiryDate,_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow that emits a customer's vouchers and emits again whenever Room sees a change to
  // voucher_sale_table. The query is bound once here and re-run for every emission.
  @Override
  public Flow<List<VoucherSaleInfo>> getAll(final String customerUuid) {
    final String _sql = "SELECT uuid, customer_uuid, payment_mode, total_down_payment, input_commodities, generation_date, expiry_date, status FROM voucher_sale_table WHERE customer_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (customerUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUuid);
    }
    // The table name array tells Room which table's changes trigger a new emission. Each run reads
    // inside its own transaction, begun and ended in call.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"voucher_sale_table"}, new Callable<List<VoucherSaleInfo>>() {
      @Override
      @Nullable
      public List<VoucherSaleInfo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Presized from the row count. A customer with no vouchers gets an empty list.
            final List<VoucherSaleInfo> _result = new ArrayList<VoucherSaleInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final VoucherSaleInfo _item;
              final String _tmpUuid;
              if (_cursor.isNull(0)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(0);
              }
              final String _tmpCustomerUuid;
              if (_cursor.isNull(1)) {
                _tmpCustomerUuid = null;
              } else {
                _tmpCustomerUuid = _cursor.getString(1);
              }
              final short _tmpPaymentMode;
              _tmpPaymentMode = _cursor.getShort(2);
              final double _tmpTotalDownPayment;
              _tmpTotalDownPayment = _cursor.getDouble(3);
              final List<InputCommodity> _tmpInputCommodities;
              final String _tmp;
              if (_cursor.isNull(4)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(4);
              }
              _tmpInputCommodities = __converters.toInputCommodityList(_tmp);
              final Long _tmpGenerationDate;
              if (_cursor.isNull(5)) {
                _tmpGenerationDate = null;
              } else {
                _tmpGenerationDate = _cursor.getLong(5);
              }
              final Long _tmpExpiryDate;
              if (_cursor.isNull(6)) {
                _tmpExpiryDate = null;
              } else {
                _tmpExpiryDate = _cursor.getLong(6);
              }
              final Short _tmpStatus;
              if (_cursor.isNull(7)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getShort(7);
              }
              _item = new VoucherSaleInfo(_tmpUuid,_tmpCustomerUuid,_tmpPaymentMode,_tmpTotalDownPayment,null,_tmpInputCommodities,_tmpGenerationDate,_tmpExpiryDate,_tmpStatus);
              _result.add(_item);
            }
            // Success is marked only after every row is mapped. An exception while mapping skips
            // this mark, so endTransaction rolls the read transaction back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is released only when this callable is finalized, not after each run,
      // because the Flow may reuse it for as long as it is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Sets status and the sync flag for one uuid and resumes with the number of rows changed. That
  // is 0 when no row has the uuid or the uuid is null.
  @Override
  public Object update(final String uuid, final short status, final boolean syncStatus, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // Binds in placeholder order: status at 1, the sync flag at 2 and uuid at 3.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        // The Boolean becomes 1 or 0, matching how the insert adapters store it.
        final int _tmp2 = syncStatus ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp2);
        _argIndex = 3;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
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

  // Sets the sync flag on every voucher whose uuid is in the list. The SQL is built on each call
  // because the placeholder count equals the list size. For example, three uuids give "uuid IN
  // (?,?,?)", with syncStatus at index 1 and the uuids at 2, 3 and 4.
  @Override
  public Object updateAll(final List<String> uuid, final boolean syncStatus, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE voucher_sale_table SET sync_status = ? WHERE uuid IN (");
        // uuid.size() is called before anything else, so the list itself must not be null.
        final int _inputSize = uuid.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled anew on each call rather than shared, since the SQL text depends on the list
        // length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final int _tmp1 = syncStatus ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp1);
        _argIndex = 2;
        // Uuids are bound in iteration order from index 2. A null element binds NULL, which an IN
        // list never matches.
        for (String _item : uuid) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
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

  // Returns full voucher rows for one organization and environment profile, filtered by sync
  // state. sync_status 0 or NULL always passes, and 1 passes only when syncStatus is true. So
  // false returns just unsynced rows, while true returns every row whatever its flag.
  @Override
  public Object getAll(final Integer organizationId, final boolean syncStatus, final String envProfile, final Continuation<? super List<VoucherSaleEntity>> $completion) {
    final String _sql = "SELECT * FROM voucher_sale_table WHERE organization_id = ? AND (sync_status = 0 OR sync_status IS NULL OR sync_status = ?) AND env_profile = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, organizationId);
    }
    _argIndex = 2;
    final int _tmp2 = syncStatus ? 1 : 0;
    // The flag is bound as 1 or 0. With false, "sync_status = ?" repeats the 0 test, so it adds
    // nothing.
    _statement.bindLong(_argIndex, _tmp2);
    _argIndex = 3;
    if (envProfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, envProfile);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VoucherSaleEntity>>() {
      @Override
      @Nullable
      public List<VoucherSaleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name and a missing one throws, so the mapping holds whatever
          // order SELECT * returns.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_uuid");
          final int _cursorIndexOfCashierOfficerId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_officer_id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
          final int _cursorIndexOfTotalPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "total_payment");
          final int _cursorIndexOfTotalDownPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "total_down_payment");
          final int _cursorIndexOfTotalDiscountPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "total_discount_payment");
          final int _cursorIndexOfInputCommodities = CursorUtil.getColumnIndexOrThrow(_cursor, "input_commodities");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfGenerationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "generation_date");
          final int _cursorIndexOfIssuanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "issuance_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEnvProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "env_profile");
          final List<VoucherSaleEntity> _result = new ArrayList<VoucherSaleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VoucherSaleEntity _item;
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
            final int _tmpCashierOfficerId;
            // cashier_officer_id, payment_mode, total_payment, generation_date and status are read
            // into primitives without null checks. They are the same fields the insert adapters
            // bind without null checks.
            _tmpCashierOfficerId = _cursor.getInt(_cursorIndexOfCashierOfficerId);
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final short _tmpPaymentMode;
            _tmpPaymentMode = _cursor.getShort(_cursorIndexOfPaymentMode);
            final double _tmpTotalPayment;
            _tmpTotalPayment = _cursor.getDouble(_cursorIndexOfTotalPayment);
            final Double _tmpTotalDownPayment;
            if (_cursor.isNull(_cursorIndexOfTotalDownPayment)) {
              _tmpTotalDownPayment = null;
            } else {
              _tmpTotalDownPayment = _cursor.getDouble(_cursorIndexOfTotalDownPayment);
            }
            final Double _tmpTotalDiscountPayment;
            if (_cursor.isNull(_cursorIndexOfTotalDiscountPayment)) {
              _tmpTotalDiscountPayment = null;
            } else {
              _tmpTotalDiscountPayment = _cursor.getDouble(_cursorIndexOfTotalDiscountPayment);
            }
            final List<InputCommodity> _tmpInputCommodities;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfInputCommodities)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInputCommodities);
            }
            _tmpInputCommodities = __converters.toInputCommodityList(_tmp);
            final Long _tmpExpiryDate;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiryDate = null;
            } else {
              _tmpExpiryDate = _cursor.getLong(_cursorIndexOfExpiryDate);
            }
            final long _tmpGenerationDate;
            _tmpGenerationDate = _cursor.getLong(_cursorIndexOfGenerationDate);
            final Long _tmpIssuanceDate;
            if (_cursor.isNull(_cursorIndexOfIssuanceDate)) {
              _tmpIssuanceDate = null;
            } else {
              _tmpIssuanceDate = _cursor.getLong(_cursorIndexOfIssuanceDate);
            }
            final short _tmpStatus;
            _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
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
            // NULL stays null, 0 reads as false and any other integer as true.
            _tmpSyncStatus = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpEnvProfile;
            if (_cursor.isNull(_cursorIndexOfEnvProfile)) {
              _tmpEnvProfile = null;
            } else {
              _tmpEnvProfile = _cursor.getString(_cursorIndexOfEnvProfile);
            }
            // The sixteen values are passed by position in the same order as the column list.
            _item = new VoucherSaleEntity(_tmpUuid,_tmpCustomerUuid,_tmpCashierOfficerId,_tmpOrganizationId,_tmpPaymentMode,_tmpTotalPayment,_tmpTotalDownPayment,_tmpTotalDiscountPayment,_tmpInputCommodities,_tmpExpiryDate,_tmpGenerationDate,_tmpIssuanceDate,_tmpStatus,_tmpSyncDate,_tmpSyncStatus,_tmpEnvProfile);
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

  // Sums total_payment over one organization's vouchers with generation_date between from and to
  // inclusive, one payment mode, any listed status and one env profile. Since SUM over no rows is
  // NULL, the result is null when nothing matches.
  @Override
  public Object getTotalPayment(final Integer organizationId, final long from, final long to, final List<Short> status, final short paymentMode, final String envProfile, final Continuation<? super Double> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT SUM(total_payment) FROM voucher_sale_table WHERE organization_id = ? AND (generation_date BETWEEN ? AND ?) AND payment_mode = ? AND status IN (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND env_profile = ?");
    final String _sql = _stringBuilder.toString();
    // Five fixed placeholders plus one per status. For example, two statuses give 7: organization
    // 1, from 2, to 3, paymentMode 4, statuses 5 and 6, and envProfile 7.
    final int _argCount = 5 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, organizationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, from);
    _argIndex = 3;
    _statement.bindLong(_argIndex, to);
    _argIndex = 4;
    _statement.bindLong(_argIndex, paymentMode);
    _argIndex = 5;
    // Status values fill indexes starting at 5, in list order, and null elements bind NULL.
    for (Short _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // envProfile always takes the slot right after the last status, at 5 plus the list size.
    _argIndex = 5 + _inputSize;
    if (envProfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, envProfile);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      @Nullable
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Double _result;
          // An aggregate query yields one row. Its value is read as a double, or null when SUM
          // produced NULL.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getDouble(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Uses the same filter and bind layout as getTotalPayment but sums total_down_payment instead.
  // SUM skips rows whose down payment is NULL, and it gives null when every matching value is NULL
  // or no row matches.
  @Override
  public Object getTotalDownPayment(final Integer organizationId, final long from, final long to, final List<Short> status, final short paymentMode, final String envProfile, final Continuation<? super Double> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT SUM(total_down_payment) FROM voucher_sale_table WHERE organization_id = ? AND (generation_date BETWEEN ? AND ?) AND payment_mode = ? AND status IN (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND env_profile = ?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 5 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, organizationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, from);
    _argIndex = 3;
    _statement.bindLong(_argIndex, to);
    _argIndex = 4;
    _statement.bindLong(_argIndex, paymentMode);
    _argIndex = 5;
    for (Short _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 5 + _inputSize;
    if (envProfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, envProfile);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      @Nullable
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Double _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getDouble(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads the input commodities of vouchers in a generation date range for one organization and
  // env profile, limited to the listed payment modes and statuses, one CommodityReport per
  // voucher. The fixed placeholders come first here: from, to, organization, then envProfile.
  @Override
  public Object getAll(final Integer organizationId, final long from, final long to, final List<Short> paymentMode, final List<Short> status, final String envProfile, final Continuation<? super List<CommodityReport>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT input_commodities FROM voucher_sale_table WHERE generation_date BETWEEN ? AND ? AND organization_id = ? AND env_profile = ? AND payment_mode IN (");
    final int _inputSize = paymentMode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND status IN (");
    final int _inputSize_1 = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // For example, two payment modes and three statuses give 4 + 2 + 3 = 9 arguments. The modes
    // fill indexes 5 and 6, and the statuses fill 7, 8 and 9.
    final int _argCount = 4 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    _argIndex = 3;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, organizationId);
    }
    _argIndex = 4;
    if (envProfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, envProfile);
    }
    _argIndex = 5;
    for (Short _item : paymentMode) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Status binding continues from where the payment mode loop left _argIndex, so the two lists
    // fill consecutive slots.
    for (Short _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CommodityReport>>() {
      @Override
      @NonNull
      public List<CommodityReport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized from the row count. No matching voucher gives an empty list.
          final List<CommodityReport> _result = new ArrayList<CommodityReport>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommodityReport _item;
            final List<InputCommodity> _tmpInputCommodities;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _tmpInputCommodities = __converters.toInputCommodityList(_tmp);
            _item = new CommodityReport(_tmpInputCommodities);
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

  // Lists no converter classes for the database to provide, because this class creates its own
  // Converters instance.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
