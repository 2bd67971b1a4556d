/*
 * Persists and reads interest-rate rows in interest_rate_table through a single Room database
 * handle that every method shares. The constructor prepares one insertion adapter whose INSERT OR
 * REPLACE statement is reused for each batch write. The two readers each bind one filter value and
 * suspend through CoroutinesRoom while the query runs. They then turn each cursor row into an
 * InterestRateInfo built from seven of the table's columns. Writes go through a transaction, so a
 * batch lands wholly or not at all.
 */
package com.brivofen.evoucher.change.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivofen.evoucher.change.data.local.entity.InterestRateEntity;
import com.brivofen.evoucher.change.data.model.access.InterestRateInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InterestRateDao_Impl implements InterestRateDao {
  // Database handle used by the adapter and by all three queries; it supplies transactions,
  // cursors and compiled statements.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertOrUpdate call, which binds each entity
  // to the statement from createQuery and executes it once per entity.
  private final EntityInsertionAdapter<InterestRateEntity> __insertionAdapterOfInterestRateEntity;

  // Sets up the insertion adapter here so that later writes only need to bind values.
  public InterestRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInterestRateEntity = new EntityInsertionAdapter<InterestRateEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a stored row that clashes on a unique or primary key and inserts the
        // new values, so writing the same rate twice updates it rather than failing. The twelve
        // column names must stay in the same order as the indices used in bind.
        return "INSERT OR REPLACE INTO `interest_rate_table` (`id`,`creation_date`,`loan_product_id`,`loan_product_name`,`value_type`,`interest_type`,`interest_amount`,`organization_id`,`include_down_payment`,`loan_duration_in_months`,`date_from`,`date_to`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InterestRateEntity value) {
        // The id gets no null check, unlike the eleven fields below, each of which binds SQL NULL
        // when its getter returns null.
        stmt.bindLong(1, value.getId());
        if (value.getCreationDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCreationDate());
        }
        if (value.getLoanProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getLoanProductId());
        }
        if (value.getLoanProductName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoanProductName());
        }
        if (value.getValueType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getValueType());
        }
        if (value.getInterestType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getInterestType());
        }
        if (value.getInterestAmount() == null) {
          stmt.bindNull(7);
        } else {
          // The interest amount is the only floating-point column here; the name is text and every
          // other value goes in as an integer.
          stmt.bindDouble(7, value.getInterestAmount());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOrganizationId());
        }
        if (value.getIncludeDownPayment() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getIncludeDownPayment());
        }
        if (value.getLoanDurationInMonths() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLoanDurationInMonths());
        }
        if (value.getDateFrom() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDateFrom());
        }
        if (value.getDateTo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDateTo());
        }
      }
    };
  }

  // Writes the whole list in one transaction and resumes the caller with Unit once it commits. An
  // exception on any row rolls back every row of the batch, and an empty list commits without
  // writing anything.
  @Override
  public Object insertOrUpdate(final List<InterestRateEntity> interestRates,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInterestRateEntity.insert(interestRates);
          // Marking success before endTransaction is what commits; if insert throws, this line is
          // skipped and the finally block rolls the batch back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the first row for one loan product, or null when there is none. A null id binds SQL
  // NULL, which never compares equal to anything, so the query then finds no row and the result is
  // null.
  @Override
  public Object get(final Integer loanProductId,
      final Continuation<? super InterestRateInfo> continuation) {
    // Only seven columns are read, so id, dates and organization are left out; loan_Product_id
    // matches the loan_product_id column because SQLite compares identifiers case-insensitively.
    final String _sql = "SELECT loan_product_id,loan_product_name,include_down_payment,interest_amount,loan_duration_in_months,value_type,interest_type  FROM interest_rate_table WHERE loan_Product_id = ?";
    // The pooled query has one argument slot and is released in the finally block below, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loanProductId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, loanProductId);
    }
    // Lets the running query be cancelled when the waiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InterestRateInfo>() {
      @Override
      public InterestRateInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final InterestRateInfo _result;
          // Only the first row is mapped. If several rows share the product id the rest are
          // ignored, and which one comes first is not fixed because the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            final Integer _tmpLoanProductId;
            if (_cursor.isNull(0)) {
              _tmpLoanProductId = null;
            } else {
              _tmpLoanProductId = _cursor.getInt(0);
            }
            final String _tmpLoanProductName;
            if (_cursor.isNull(1)) {
              _tmpLoanProductName = null;
            } else {
              _tmpLoanProductName = _cursor.getString(1);
            }
            final Short _tmpIncludeDownPayment;
            if (_cursor.isNull(2)) {
              _tmpIncludeDownPayment = null;
            } else {
              _tmpIncludeDownPayment = _cursor.getShort(2);
            }
            final Double _tmpInterestAmount;
            if (_cursor.isNull(3)) {
              _tmpInterestAmount = null;
            } else {
              _tmpInterestAmount = _cursor.getDouble(3);
            }
            final Integer _tmpLoanDurationInMonths;
            if (_cursor.isNull(4)) {
              _tmpLoanDurationInMonths = null;
            } else {
              _tmpLoanDurationInMonths = _cursor.getInt(4);
            }
            final Short _tmpValueType;
            if (_cursor.isNull(5)) {
              _tmpValueType = null;
            } else {
              _tmpValueType = _cursor.getShort(5);
            }
            final Short _tmpInterestType;
            if (_cursor.isNull(6)) {
              _tmpInterestType = null;
            } else {
              _tmpInterestType = _cursor.getShort(6);
            }
            // The constructor order differs from the column order: the duration is read from
            // column 4 but passed last, after the value type and interest type. Change both
            // together when editing the select list.
            _result = new InterestRateInfo(_tmpLoanProductId,_tmpLoanProductName,_tmpIncludeDownPayment,_tmpInterestAmount,_tmpValueType,_tmpInterestType,_tmpLoanDurationInMonths);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both calls run even when mapping throws; releasing the statement returns the pooled
          // query for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Lists every rate for one organization. The id is a primitive, so there is no null branch, and
  // an organization with no rows yields an empty list rather than null.
  @Override
  public Object getAll(final int organizationId,
      final Continuation<? super List<InterestRateInfo>> continuation) {
    final String _sql = "SELECT loan_product_id,loan_product_name,include_down_payment,interest_amount,loan_duration_in_months,value_type,interest_type FROM interest_rate_table WHERE organization_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InterestRateInfo>>() {
      @Override
      public List<InterestRateInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count. The cursor starts before the first row, so
          // moveToNext visits every row in cursor order.
          final List<InterestRateInfo> _result = new ArrayList<InterestRateInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InterestRateInfo _item;
            final Integer _tmpLoanProductId;
            if (_cursor.isNull(0)) {
              _tmpLoanProductId = null;
            } else {
              _tmpLoanProductId = _cursor.getInt(0);
            }
            final String _tmpLoanProductName;
            if (_cursor.isNull(1)) {
              _tmpLoanProductName = null;
            } else {
              _tmpLoanProductName = _cursor.getString(1);
            }
            final Short _tmpIncludeDownPayment;
            if (_cursor.isNull(2)) {
              _tmpIncludeDownPayment = null;
            } else {
              _tmpIncludeDownPayment = _cursor.getShort(2);
            }
            final Double _tmpInterestAmount;
            if (_cursor.isNull(3)) {
              _tmpInterestAmount = null;
            } else {
              _tmpInterestAmount = _cursor.getDouble(3);
            }
            final Integer _tmpLoanDurationInMonths;
            if (_cursor.isNull(4)) {
              _tmpLoanDurationInMonths = null;
            } else {
              _tmpLoanDurationInMonths = _cursor.getInt(4);
            }
            final Short _tmpValueType;
            if (_cursor.isNull(5)) {
              _tmpValueType = null;
            } else {
              _tmpValueType = _cursor.getShort(5);
            }
            final Short _tmpInterestType;
            if (_cursor.isNull(6)) {
              _tmpInterestType = null;
            } else {
              _tmpInterestType = _cursor.getShort(6);
            }
            // Same column reads and argument order as in get, so the two mappings must change
            // together.
            _item = new InterestRateInfo(_tmpLoanProductId,_tmpLoanProductName,_tmpIncludeDownPayment,_tmpInterestAmount,_tmpValueType,_tmpInterestType,_tmpLoanDurationInMonths);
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

  // Reports that this DAO needs no converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
