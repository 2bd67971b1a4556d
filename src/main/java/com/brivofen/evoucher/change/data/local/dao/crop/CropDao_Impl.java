/*
 * Stores and reads crop rows in the crop_table SQLite table through Room. save inserts a list
 * inside one transaction, remove deletes every row, and crops exposes the table as a Flow. The
 * constructor builds the insert adapter and the shared delete statement once against the given
 * database, and all three operations go through that same database object. save and remove take a
 * Continuation and run their work via CoroutinesRoom.execute, while crops re-runs its query each
 * time Room reports that crop_table changed.
 */
package com.brivofen.evoucher.change.data.local.dao.crop;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivofen.evoucher.change.data.model.crop.CropBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class CropDao_Impl implements CropDao {
  /**
   * Every query and transaction goes through this database, and its table-change tracking is what
   * makes the crops Flow emit again.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CropBean> __insertionAdapterOfCropBean;

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public CropDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCropBean = new EntityInsertionAdapter<CropBean>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict the existing row is replaced instead of the insert failing, so
        // saving a crop a second time overwrites the stored row.
        return "INSERT OR REPLACE INTO `crop_table` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CropBean value) {
        // Placeholders are 1-based and follow the column list, so 1 is id and 2 is name.
        stmt.bindLong(1, value.getId());
        // A null name is stored as SQL NULL, which the isNull check in crops turns back into a
        // null name.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    // One compiled statement is reused across calls, so each user must acquire it and release it
    // afterwards, as remove does.
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this empties the whole table.
        final String _query = "DELETE FROM crop_table";
        return _query;
      }
    };
  }

  @Override
  public Object save(final List<CropBean> crops, final Continuation<? super Unit> continuation) {
    // true tells Room the block is transactional, and the callable's result is delivered to the
    // continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Wrapping the batch in one transaction makes the list land all or nothing: if any insert
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back every row from
        // this call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCropBean.insert(crops);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object remove(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemove.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<CropBean>> crops() {
    final String _sql = "SELECT * FROM crop_table";
    // The query is acquired once per call to crops and reused for every re-query of the returned
    // Flow, and it is released only in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read is not wrapped in a transaction, and the table array names crop_table
    // as the table whose changes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"crop_table"}, new Callable<List<CropBean>>() {
      @Override
      public List<CropBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This throws if the column is missing from the result, rather than reading from a wrong
          // index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is presized to the row count, so an empty table yields an empty list, not
          // null.
          final List<CropBean> _result = new ArrayList<CropBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CropBean _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new CropBean(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a failure while mapping rows doesn't leave it
          // open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The list is empty because this DAO's columns need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
