/*
 * Stores and reads payment transaction rows in the SQLite table transaction_table through Room,
 * mapping the thirteen columns of each TransactionEntity to statement parameters and back. The
 * constructor builds two insertion adapters and two reusable UPDATE statements keyed by uuid. One
 * adapter replaces a conflicting row and the other leaves it untouched. Each public method hands
 * its work to CoroutinesRoom.execute as a suspend call. Writes run inside a begin, set-successful,
 * end transaction, and reads run with a cancellation signal. The four enum columns are stored as
 * their constant names through private converter pairs, so the write side and the read side must
 * use the same spelling.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivofen.evoucher.change.data.local.entity.TransactionEntity;
import com.brivofen.evoucher.change.data.model.access.TransactionInfo;
import com.brivofen.evoucher.change.domain.enums.PaymentChannel;
import com.brivofen.evoucher.change.domain.enums.PaymentProvider;
import com.brivofen.evoucher.change.domain.enums.PaymentType;
import com.brivofen.evoucher.change.domain.enums.TransactionStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements TransactionDao on a single RoomDatabase; every field is assigned once in the
 * constructor and is then shared by all calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDao_Impl implements TransactionDao {
  // Database that every adapter, statement and query here runs against; it also provides the begin
  // and end calls that wrap each write.
  private final RoomDatabase __db;

  // Adapter used by insertOrUpdate; with INSERT OR REPLACE, a row that collides on a unique
  // constraint is deleted and rewritten with the new values.
  private final EntityInsertionAdapter<TransactionEntity> __insertionAdapterOfTransactionEntity;

  // Adapter used by insert; with INSERT OR IGNORE, a colliding row is skipped without an error, so
  // the stored row keeps its old values.
  private final EntityInsertionAdapter<TransactionEntity> __insertionAdapterOfTransactionEntity_1;

  // Compiled once and reused across calls; each acquire must be paired with a release, which
  // updateReferenceNo does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReferenceNo;

  // Reused statement for status changes; it follows the same acquire and release pairing as the
  // reference-number statement, in updateStatus.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  // Only builds the adapters and statements; no SQL runs until one of the public methods is
  // called.
  public TransactionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransactionEntity = new EntityInsertionAdapter<TransactionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the parameter positions 1 to 13 that bind fills below, so
        // adding or reordering a column means changing both together.
        return "INSERT OR REPLACE INTO `transaction_table` (`uuid`,`customer_id`,`voucher_id`,`total_amount`,`down_payment`,`transaction_date`,`phone_number`,`account_number`,`reference_no`,`transaction_status`,`payment_provider`,`payment_channel`,`payment_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TransactionEntity entity) {
        // Nullable text fields bind SQL NULL instead of passing null to bindString; for example,
        // an entity with no uuid stores NULL in position 1.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getCustomerUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCustomerUuid());
        }
        if (entity.getVoucherUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVoucherUuid());
        }
        // Amounts and the date are primitives, so they are always bound and need no null branch;
        // the date is stored as an integer.
        statement.bindDouble(4, entity.getTotalAmount());
        statement.bindDouble(5, entity.getDownPayment());
        statement.bindLong(6, entity.getTransactionDate());
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhoneNumber());
        }
        if (entity.getAccountNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAccountNumber());
        }
        if (entity.getReferenceNo() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getReferenceNo());
        }
        // Enum fields are written as the constant's name through the enumToString helpers, so
        // TransactionStatus.PENDING becomes the text PENDING; a null enum stores NULL.
        if (entity.getTransactionStatus() == null) {
          statement.bindNull(10);
        } else {
          final String _tmp = __TransactionStatus_enumToString(entity.getTransactionStatus());
          statement.bindString(10, _tmp);
        }
        if (entity.getPaymentProvider() == null) {
          statement.bindNull(11);
        } else {
          final String _tmp_1 = __PaymentProvider_enumToString(entity.getPaymentProvider());
          statement.bindString(11, _tmp_1);
        }
        if (entity.getPaymentChannel() == null) {
          statement.bindNull(12);
        } else {
          final String _tmp_2 = __PaymentChannel_enumToString(entity.getPaymentChannel());
          statement.bindString(12, _tmp_2);
        }
        if (entity.getPaymentType() == null) {
          statement.bindNull(13);
        } else {
          final String _tmp_3 = __PaymentType_enumToString(entity.getPaymentType());
          statement.bindString(13, _tmp_3);
        }
      }
    };
    // Binds exactly like the replace adapter, and only the conflict clause differs, so any change
    // to the column list has to be made in both adapters.
    this.__insertionAdapterOfTransactionEntity_1 = new EntityInsertionAdapter<TransactionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `transaction_table` (`uuid`,`customer_id`,`voucher_id`,`total_amount`,`down_payment`,`transaction_date`,`phone_number`,`account_number`,`reference_no`,`transaction_status`,`payment_provider`,`payment_channel`,`payment_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TransactionEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getCustomerUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCustomerUuid());
        }
        if (entity.getVoucherUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVoucherUuid());
        }
        statement.bindDouble(4, entity.getTotalAmount());
        statement.bindDouble(5, entity.getDownPayment());
        statement.bindLong(6, entity.getTransactionDate());
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhoneNumber());
        }
        if (entity.getAccountNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAccountNumber());
        }
        if (entity.getReferenceNo() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getReferenceNo());
        }
        if (entity.getTransactionStatus() == null) {
          statement.bindNull(10);
        } else {
          final String _tmp = __TransactionStatus_enumToString(entity.getTransactionStatus());
          statement.bindString(10, _tmp);
        }
        if (entity.getPaymentProvider() == null) {
          statement.bindNull(11);
        } else {
          final String _tmp_1 = __PaymentProvider_enumToString(entity.getPaymentProvider());
          statement.bindString(11, _tmp_1);
        }
        if (entity.getPaymentChannel() == null) {
          statement.bindNull(12);
        } else {
          final String _tmp_2 = __PaymentChannel_enumToString(entity.getPaymentChannel());
          statement.bindString(12, _tmp_2);
        }
        if (entity.getPaymentType() == null) {
          statement.bindNull(13);
        } else {
          final String _tmp_3 = __PaymentType_enumToString(entity.getPaymentType());
          statement.bindString(13, _tmp_3);
        }
      }
    };
    // Changes only reference_no on the row with the given uuid; if no uuid matches, zero rows
    // change and no error is raised.
    this.__preparedStmtOfUpdateReferenceNo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE transaction_table SET reference_no = ? WHERE uuid = ?";
        return _query;
      }
    };
    // Changes only transaction_status on the row with the given uuid; the new value must be a
    // constant name, as written by the status converter.
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE transaction_table SET transaction_status = ? WHERE uuid = ?";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction. If any insert throws, setTransactionSuccessful is
  // never reached and none of the rows are kept. Rows that collide replace the stored ones. An
  // empty list just opens and commits an empty transaction.
  @Override
  public Object insertOrUpdate(final List<TransactionEntity> transactions,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTransactionEntity.insert(transactions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always runs; without the earlier setTransactionSuccessful, it rolls back every write
          // made since beginTransaction.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Stores one entity with INSERT OR IGNORE, so a transaction that collides with an existing row
  // leaves that row unchanged; insertOrUpdate is the path that overwrites.
  @Override
  public Object insert(final TransactionEntity transaction, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTransactionEntity_1.insert(transaction);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateReferenceNo(final String uuid, final String referenceNo,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binds referenceNo to the SET placeholder and uuid to the WHERE placeholder, in the order
        // the SQL text lists them; swapping the indices would write the uuid as the reference
        // number.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReferenceNo.acquire();
        int _argIndex = 1;
        // A null referenceNo clears the column to NULL.
        if (referenceNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, referenceNo);
        }
        _argIndex = 2;
        // A null uuid binds NULL, and because uuid = NULL is never true in SQL, no row is updated.
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        // Parameters are bound before the transaction begins; only the update itself runs inside
        // it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing after endTransaction happens even when the update throws, so the shared
          // statement can be acquired again by the next call.
          __preparedStmtOfUpdateReferenceNo.release(_stmt);
        }
      }
    }, continuation);
  }

  // Converts the status to its constant name before binding, then updates the row matching uuid in
  // its own transaction, just as updateReferenceNo does.
  @Override
  public Object updateStatus(final String uuid, final TransactionStatus transactionStatus,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        if (transactionStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // For example, TIMEOUT is stored as the text TIMEOUT, the same text the insertion
          // adapters write, so getAll reads it back as the same constant.
          final String _tmp = __TransactionStatus_enumToString(transactionStatus);
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads every row with no ordering clause, so the list order is whatever SQLite returns, and an
  // empty table yields an empty list rather than null. Passing false means no transaction wraps
  // the read. The cancellation signal lets a cancelled coroutine stop the query.
  @Override
  public Object getAll(final Continuation<? super List<TransactionEntity>> continuation) {
    final String _sql = "SELECT * FROM transaction_table";
    // The argument count is zero because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TransactionEntity>>() {
      @Override
      @NonNull
      public List<TransactionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before the loop; if a column is missing,
          // the read throws here instead of reading wrong values for each row.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfVoucherUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_id");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
          final int _cursorIndexOfDownPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_date");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
          final int _cursorIndexOfReferenceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_no");
          final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
          final int _cursorIndexOfPaymentProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_provider");
          final int _cursorIndexOfPaymentChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_channel");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
          // Sizes the list to the cursor's row count up front.
          final List<TransactionEntity> _result = new ArrayList<TransactionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TransactionEntity _item;
            final String _tmpUuid;
            // Text columns are checked with isNull first, so a stored NULL comes back as a Java
            // null.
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
            final String _tmpVoucherUuid;
            if (_cursor.isNull(_cursorIndexOfVoucherUuid)) {
              _tmpVoucherUuid = null;
            } else {
              _tmpVoucherUuid = _cursor.getString(_cursorIndexOfVoucherUuid);
            }
            final double _tmpTotalAmount;
            // Numeric columns are read with no null check, since the entity takes primitive
            // values.
            _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            final double _tmpDownPayment;
            _tmpDownPayment = _cursor.getDouble(_cursorIndexOfDownPayment);
            final long _tmpTransactionDate;
            _tmpTransactionDate = _cursor.getLong(_cursorIndexOfTransactionDate);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpAccountNumber;
            if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
              _tmpAccountNumber = null;
            } else {
              _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
            }
            final String _tmpReferenceNo;
            if (_cursor.isNull(_cursorIndexOfReferenceNo)) {
              _tmpReferenceNo = null;
            } else {
              _tmpReferenceNo = _cursor.getString(_cursorIndexOfReferenceNo);
            }
            // Enum columns read their text directly. The stringToEnum helpers turn null text into
            // a null constant. They throw IllegalArgumentException on any unknown text, which
            // fails the whole read, not just that row.
            final TransactionStatus _tmpTransactionStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTransactionStatus);
            _tmpTransactionStatus = __TransactionStatus_stringToEnum(_tmp);
            final PaymentProvider _tmpPaymentProvider;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPaymentProvider);
            _tmpPaymentProvider = __PaymentProvider_stringToEnum(_tmp_1);
            final PaymentChannel _tmpPaymentChannel;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPaymentChannel);
            _tmpPaymentChannel = __PaymentChannel_stringToEnum(_tmp_2);
            final PaymentType _tmpPaymentType;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPaymentType);
            _tmpPaymentType = __PaymentType_stringToEnum(_tmp_3);
            // Arguments follow the table's column order, the same order in which the adapters
            // bind.
            _item = new TransactionEntity(_tmpUuid,_tmpCustomerUuid,_tmpVoucherUuid,_tmpTotalAmount,_tmpDownPayment,_tmpTransactionDate,_tmpPhoneNumber,_tmpAccountNumber,_tmpReferenceNo,_tmpTransactionStatus,_tmpPaymentProvider,_tmpPaymentChannel,_tmpPaymentType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally runs on success, on an exception
          // and on cancellation alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the latest transaction for a voucher as a TransactionInfo, or null when the voucher
  // has none. ORDER BY transaction_date DESC LIMIT 1 keeps the row with the largest date; for rows
  // dated 100 and 250, the one dated 250 is returned. A tie on the date leaves the choice to
  // SQLite.
  @Override
  public Object getVoucherTransactionIfExists(final String voucherUuid,
      final Continuation<? super TransactionInfo> continuation) {
    final String _sql = "SELECT " +
            " *" +
            " FROM transaction_table WHERE voucher_id = ? ORDER BY transaction_date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null voucherUuid binds NULL, and voucher_id = NULL matches nothing, so the result is null.
    if (voucherUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voucherUuid);
    }
    // The argument is bound before the work is handed to CoroutinesRoom, so the callable only has
    // to run the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TransactionInfo>() {
      @Override
      @Nullable
      public TransactionInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfVoucherUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_id");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
          final int _cursorIndexOfDownPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "down_payment");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_date");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
          final int _cursorIndexOfReferenceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_no");
          final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
          final int _cursorIndexOfPaymentProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_provider");
          final int _cursorIndexOfPaymentChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_channel");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
          final TransactionInfo _result;
          // moveToFirst is false when no row matches, which takes the null branch; LIMIT 1 means
          // there is never more than one row to read.
          if (_cursor.moveToFirst()) {
            final String _tmpTransactionUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpTransactionUuid = null;
            } else {
              _tmpTransactionUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpCustomerUuid;
            if (_cursor.isNull(_cursorIndexOfCustomerUuid)) {
              _tmpCustomerUuid = null;
            } else {
              _tmpCustomerUuid = _cursor.getString(_cursorIndexOfCustomerUuid);
            }
            final String _tmpVoucherUuid;
            if (_cursor.isNull(_cursorIndexOfVoucherUuid)) {
              _tmpVoucherUuid = null;
            } else {
              _tmpVoucherUuid = _cursor.getString(_cursorIndexOfVoucherUuid);
            }
            final double _tmpTotalAmount;
            _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            final double _tmpDownPayment;
            _tmpDownPayment = _cursor.getDouble(_cursorIndexOfDownPayment);
            final long _tmpTransactionDate;
            _tmpTransactionDate = _cursor.getLong(_cursorIndexOfTransactionDate);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpAccountNumber;
            if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
              _tmpAccountNumber = null;
            } else {
              _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
            }
            final String _tmpReferenceNo;
            if (_cursor.isNull(_cursorIndexOfReferenceNo)) {
              _tmpReferenceNo = null;
            } else {
              _tmpReferenceNo = _cursor.getString(_cursorIndexOfReferenceNo);
            }
            final TransactionStatus _tmpTransactionStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTransactionStatus);
            _tmpTransactionStatus = __TransactionStatus_stringToEnum(_tmp);
            final PaymentProvider _tmpPaymentProvider;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPaymentProvider);
            _tmpPaymentProvider = __PaymentProvider_stringToEnum(_tmp_1);
            final PaymentChannel _tmpPaymentChannel;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPaymentChannel);
            _tmpPaymentChannel = __PaymentChannel_stringToEnum(_tmp_2);
            final PaymentType _tmpPaymentType;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPaymentType);
            _tmpPaymentType = __PaymentType_stringToEnum(_tmp_3);
            // Fills the same fields, in the same order, as getAll's entity, but packs them into a
            // TransactionInfo.
            _result = new TransactionInfo(_tmpTransactionUuid,_tmpCustomerUuid,_tmpVoucherUuid,_tmpTotalAmount,_tmpDownPayment,_tmpTransactionDate,_tmpPhoneNumber,_tmpAccountNumber,_tmpReferenceNo,_tmpTransactionStatus,_tmpPaymentProvider,_tmpPaymentChannel,_tmpPaymentType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Lists the type converter classes this DAO needs; the list is empty because the private helpers
  // below handle all enum conversion.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each TransactionStatus constant to its exact name. A null input returns null, although
  // bind only calls this with non-null values. A constant added to the enum but not here falls to
  // default and throws on write.
  private String __TransactionStatus_enumToString(final TransactionStatus _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case PENDING: return "PENDING";
      case SUCCESSFUL: return "SUCCESSFUL";
      case REJECTED: return "REJECTED";
      case TIMEOUT: return "TIMEOUT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Follows the same rule for payment providers: each of the four constants listed maps to its own
  // name, and any other value throws IllegalArgumentException.
  private String __PaymentProvider_enumToString(final PaymentProvider _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case CBE: return "CBE";
      case AWASH: return "AWASH";
      case TELE_BIRR: return "TELE_BIRR";
      case BOA: return "BOA";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps the two channel constants to their names; a channel added to the enum without a case here
  // makes every write of it throw.
  private String __PaymentChannel_enumToString(final PaymentChannel _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case USSD: return "USSD";
      case BILLER: return "BILLER";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps the two payment type constants to their names, with the same null and unknown-value
  // handling as the other writers.
  private String __PaymentType_enumToString(final PaymentType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case IN_FULL: return "IN_FULL";
      case ON_CREDIT: return "ON_CREDIT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses the status writer by matching the stored text exactly, case included, so the text
  // pending in lower case throws instead of mapping to PENDING.
  private static TransactionStatus __TransactionStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "PENDING": return TransactionStatus.PENDING;
      case "SUCCESSFUL": return TransactionStatus.SUCCESSFUL;
      case "REJECTED": return TransactionStatus.REJECTED;
      case "TIMEOUT": return TransactionStatus.TIMEOUT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverses the provider writer; text that matches none of the four names, such as a name removed
  // from the enum, throws and fails the query that read it.
  private static PaymentProvider __PaymentProvider_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "CBE": return PaymentProvider.CBE;
      case "AWASH": return PaymentProvider.AWASH;
      case "TELE_BIRR": return PaymentProvider.TELE_BIRR;
      case "BOA": return PaymentProvider.BOA;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverses the channel writer with an exact match on its two names; null text gives a null
  // channel.
  private static PaymentChannel __PaymentChannel_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "USSD": return PaymentChannel.USSD;
      case "BILLER": return PaymentChannel.BILLER;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverses the payment type writer with an exact match on its two names; null text gives a null
  // type, and any other text throws.
  private static PaymentType __PaymentType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "IN_FULL": return PaymentType.IN_FULL;
      case "ON_CREDIT": return PaymentType.ON_CREDIT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
