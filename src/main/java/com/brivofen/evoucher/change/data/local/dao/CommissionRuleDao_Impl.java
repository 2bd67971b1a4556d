/*
 * Stores commission rules in an SQLite table named commission_rule_table through Room, mapping
 * each row to a CommissionRuleEntity with fourteen columns. There are three kinds of write: an
 * insertion adapter doing INSERT OR REPLACE, a shared prepared UPDATE that deactivates one
 * organization's active rules, and a statement built on each call that marks rules as synced by
 * uuid; each runs inside its own transaction. Reads acquire a pooled RoomSQLiteQuery, bind its
 * arguments and hand it to a Callable that CoroutinesRoom runs; the Callable turns cursor rows
 * back into objects and releases the cursor and the query in finally. replaceActiveRules runs the
 * interface's default body inside one withTransaction block, so its steps commit or roll back
 * together. Each public method takes a Continuation and returns Object, following the Kotlin
 * suspend convention.
 */
package com.brivofen.evoucher.change.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivofen.evoucher.change.data.local.entity.CommissionRuleEntity;
import com.brivofen.evoucher.change.data.model.access.CommissionRuleInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements CommissionRuleDao over one RoomDatabase; every public method hands its work to
 * CoroutinesRoom or withTransaction, so callers suspend instead of blocking.
 */
public final class CommissionRuleDao_Impl implements CommissionRuleDao {
    /**
     * Database that all the Callables below query and open transactions on.
     */
    private final RoomDatabase __db;
    /**
     * Built once and reused for every insert; it binds an entity's fourteen fields in the column
     * order of its INSERT text.
     */
    private final EntityInsertionAdapter<CommissionRuleEntity> __insertionAdapterOfCommissionRuleEntity;
    /**
     * Compiled once and shared; each use must pair acquire with release so the next caller can
     * reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeactivateAllActiveRules;

    public CommissionRuleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCommissionRuleEntity = new EntityInsertionAdapter<CommissionRuleEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, CommissionRuleEntity commissionRuleEntity) {
                // id is bound even when it is 0; the nullif(?, 0) in the INSERT turns 0 into NULL,
                // so a new entity with id 0 is not written with the literal key 0.
                statement.bindLong(1, commissionRuleEntity.getId());
                // Each nullable field gets bindNull or a typed bind, and the bind index must match
                // the field's place in the column list of createQuery; shifting one index puts
                // values into the wrong columns.
                if (commissionRuleEntity.getUuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, commissionRuleEntity.getUuid());
                }
                if (commissionRuleEntity.getAmount() == null) {
                    statement.bindNull(3);
                } else {
                    // amount is stored as a REAL through doubleValue; readers get it back with
                    // getDouble.
                    statement.bindDouble(3, commissionRuleEntity.getAmount().doubleValue());
                }
                if (commissionRuleEntity.getCommissionUnit() == null) {
                    statement.bindNull(4);
                } else {
                    // commission unit is stored as an integer, and readers read it back with
                    // getInt.
                    statement.bindLong(4, commissionRuleEntity.getCommissionUnit().intValue());
                }
                if (commissionRuleEntity.getCreatedDate() == null) {
                    statement.bindNull(5);
                } else {
                    // Dates are stored as long values; a null stays SQL NULL, which the readers'
                    // isNull checks turn back into null.
                    statement.bindLong(5, commissionRuleEntity.getCreatedDate().longValue());
                }
                if (commissionRuleEntity.getDateFrom() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, commissionRuleEntity.getDateFrom().longValue());
                }
                if (commissionRuleEntity.getDateTo() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, commissionRuleEntity.getDateTo().longValue());
                }
                if (commissionRuleEntity.getDmlFlag() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, commissionRuleEntity.getDmlFlag().intValue());
                }
                if (commissionRuleEntity.getOrganizationId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, commissionRuleEntity.getOrganizationId().intValue());
                }
                if (commissionRuleEntity.getStatus() == null) {
                    statement.bindNull(10);
                } else {
                    // status and type are Shorts widened to long for binding, and readers narrow
                    // them again with getShort.
                    statement.bindLong(10, commissionRuleEntity.getStatus().shortValue());
                }
                if (commissionRuleEntity.getType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, commissionRuleEntity.getType().shortValue());
                }
                if (commissionRuleEntity.getUpdatedDate() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, commissionRuleEntity.getUpdatedDate().longValue());
                }
                // syncStatus is a primitive int, so it is bound with no null branch; readers
                // likewise read it with no isNull check.
                statement.bindLong(13, commissionRuleEntity.getSyncStatus());
                if (commissionRuleEntity.getEnvProfile() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, commissionRuleEntity.getEnvProfile());
                }
            }

            @Override
            public String createQuery() {
                // Fourteen placeholders match binds 1 to 14. Under OR REPLACE, a row that clashes
                // with an existing one on a unique key makes SQLite delete the old row and insert
                // the new one, so repeated saves overwrite rather than fail.
                return "INSERT OR REPLACE INTO `commission_rule_table` (`id`,`uuid`,`amount`,`commission_unit`,`created_date`,`date_from`,`date_to`,`dml_flag`,`organization_id`,`status`,`type`,`updated_date`,`sync_status`,`env_profile`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeactivateAllActiveRules = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only rows of the given organization that have status 1 change, and they become
                // 0. For example, organization 7 with statuses 1, 1, 0 ends with 0, 0, 0 and two
                // rows updated; other organizations are untouched.
                return "UPDATE commission_rule_table SET status = 0 WHERE organization_id = ? AND status = 1";
            }
        };
    }

    @Override
    public Object insertOrUpdate(final List<CommissionRuleEntity> commissionRules, final Continuation<? super Unit> continuation) {
        // The true flag tells Room the work needs a transaction; the callable also opens its own
        // transaction around the batch insert.
        return CoroutinesRoom.execute(this.__db, true, new InsertOrUpdateCallable(commissionRules), continuation);
    }

    // Runs the interface's default implementation inside a single transaction.
    @Override
    public Object replaceActiveRules(final int organizationId, final List<CommissionRuleEntity> commissionRules, final Continuation<? super Unit> continuation) {
        // The lambda gets the transaction's own continuation, continuation1, and must pass that
        // one on rather than the outer continuation, so the default body's DAO calls on this run
        // inside the same transaction.
        return RoomDatabaseKt.withTransaction(this.__db, continuation1 ->
                CommissionRuleDao.DefaultImpls.replaceActiveRules(this, organizationId, commissionRules, continuation1), continuation);
    }

    @Override
    public Object deactivateAllActiveRules(final int organizationId, final Continuation<? super Unit> continuation) {
        // Runs the shared deactivate statement for one organization as a write, in the same way as
        // insertOrUpdate.
        return CoroutinesRoom.execute(this.__db, true, new DeactivateAllActiveRulesCallable(organizationId), continuation);
    }

    @Override
    public Object getAll(final Continuation<? super List<CommissionRuleEntity>> continuation) {
        // Takes no arguments; the query object comes from Room's pool and goes back in
        // GetAllCallable's finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM commission_rule_table", 0);
        // false marks a read with no transaction; the cancellation signal lets a cancelled
        // coroutine stop the running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new GetAllCallable(_statement), continuation);
    }

    @Override
    public Object getNotSyncedCommissionRules(final String envProfile, final Continuation<? super List<CommissionRuleEntity>> continuation) {
        // sync_status 0 marks rows not yet synced; updateSyncStatus is the method that sets it to
        // 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM commission_rule_table WHERE sync_status = 0 AND env_profile = ?", 1);
        // A null profile binds SQL NULL, and env_profile = NULL is never true, so a null argument
        // yields an empty list rather than the rows whose profile is null.
        if (envProfile == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, envProfile);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new GetNotSyncedCallable(_statement), continuation);
    }

    @Override
    public Object get(final int organizationId, final short type, final Continuation<? super CommissionRuleInfo> continuation) {
        // Selects only three columns, and GetCallable reads them by position 0, 1 and 2, so the
        // SELECT order here and the read order there must stay in step.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT amount,commission_unit,type FROM commission_rule_table WHERE organization_id = ? AND type = ?", 2);
        _statement.bindLong(1, organizationId);
        // type is a short widened to long for the binding.
        _statement.bindLong(2, type);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new GetCallable(_statement), continuation);
    }

    @Override
    public Object getLatestCommissionRule(final int organizationId, final String envProfile, final Continuation<? super CommissionRuleEntity> continuation) {
        // Picks the newest active rule for the organization and profile by created_date. SQLite
        // sorts NULL as smallest, so under DESC rows with no created_date come last and are chosen
        // only if no dated row matches.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM commission_rule_table WHERE organization_id = ? AND status = 1 AND env_profile = ? ORDER BY created_date DESC LIMIT 1", 2);
        _statement.bindLong(1, organizationId);
        // As in getNotSyncedCommissionRules, a null profile matches no rows, so the result is
        // null.
        if (envProfile == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, envProfile);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new GetLatestCallable(_statement), continuation);
    }

    @Override
    public Object updateSyncStatus(final List<String> uuids, final Continuation<? super Unit> continuation) {
        // The statement is not prepared here because its placeholder count depends on the list
        // size; UpdateSyncStatusCallable builds it when it runs.
        return CoroutinesRoom.execute(this.__db, true, new UpdateSyncStatusCallable(uuids), continuation);
    }

    /**
     * Writes the whole list in one transaction, so a failure on any row rolls back the rows
     * written before it.
     */
    class InsertOrUpdateCallable implements Callable<Unit> {
        final List<CommissionRuleEntity> commissionRules;

        InsertOrUpdateCallable(final List<CommissionRuleEntity> commissionRules) {
            this.commissionRules = commissionRules;
        }

        @Override
        public Unit call() throws Exception {
            CommissionRuleDao_Impl.this.__db.beginTransaction();
            try {
                // The adapter loops over the list, binding and running its INSERT OR REPLACE once
                // per entity.
                CommissionRuleDao_Impl.this.__insertionAdapterOfCommissionRuleEntity.insert(commissionRules);
                // Marks the transaction successful only after every row has been written; if an
                // exception skips this line, endTransaction in finally rolls the work back.
                CommissionRuleDao_Impl.this.__db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                CommissionRuleDao_Impl.this.__db.endTransaction();
            }
        }
    }

    /**
     * Runs the shared UPDATE that sets an organization's active rules to inactive.
     */
    class DeactivateAllActiveRulesCallable implements Callable<Unit> {
        final int organizationId;

        DeactivateAllActiveRulesCallable(final int organizationId) {
            this.organizationId = organizationId;
        }

        @Override
        public Unit call() throws Exception {
            // The shared statement is acquired and bound before the transaction starts; binding
            // does not touch table data.
            SupportSQLiteStatement statement = CommissionRuleDao_Impl.this.__preparedStmtOfDeactivateAllActiveRules.acquire();
            statement.bindLong(1, organizationId);
            CommissionRuleDao_Impl.this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                CommissionRuleDao_Impl.this.__db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                CommissionRuleDao_Impl.this.__db.endTransaction();
                // Released after endTransaction and inside finally, so the shared statement goes
                // back to the pool even when the update throws.
                CommissionRuleDao_Impl.this.__preparedStmtOfDeactivateAllActiveRules.release(statement);
            }
        }
    }

    /**
     * Reads every row of the table into entities; an empty table gives an empty list, not null.
     */
    class GetAllCallable implements Callable<List<CommissionRuleEntity>> {
        final RoomSQLiteQuery statement;

        GetAllCallable(final RoomSQLiteQuery statement) {
            this.statement = statement;
        }

        @Override
        public List<CommissionRuleEntity> call() throws Exception {
            Cursor cursor = DBUtil.query(CommissionRuleDao_Impl.this.__db, statement, false, null);
            try {
                // Column positions are looked up by name once, before the loop, so the column
                // order that SELECT * returns does not matter; a missing column throws at once.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "commission_unit");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "date_from");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "date_to");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "dml_flag");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "updated_date");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "sync_status");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "env_profile");
                // The row count only sets the list's starting capacity.
                int count = cursor.getCount();
                ArrayList<CommissionRuleEntity> list = new ArrayList<>(count);
                while (cursor.moveToNext()) {
                    // id is read with getInt and no null check, since the adapter always binds it
                    // as a number.
                    int id = cursor.getInt(columnIndexOrThrow);
                    String uuid;
                    if (cursor.isNull(columnIndexOrThrow2)) {
                        uuid = null;
                    } else {
                        uuid = cursor.getString(columnIndexOrThrow2);
                    }
                    // Each nullable column is checked with isNull first, because getDouble and
                    // getInt would give 0 for NULL and lose the difference.
                    Double amount = cursor.isNull(columnIndexOrThrow3) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow3));
                    Integer commissionUnit = cursor.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow4));
                    Long createdDate = cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5));
                    Long dateFrom = cursor.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow6));
                    Long dateTo = cursor.isNull(columnIndexOrThrow7) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow7));
                    Integer dmlFlag = cursor.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow8));
                    Integer organizationId = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                    Short status = cursor.isNull(columnIndexOrThrow10) ? null : Short.valueOf(cursor.getShort(columnIndexOrThrow10));
                    Short type = cursor.isNull(columnIndexOrThrow11) ? null : Short.valueOf(cursor.getShort(columnIndexOrThrow11));
                    Long updatedDate = cursor.isNull(columnIndexOrThrow12) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow12));
                    int syncStatus = cursor.getInt(columnIndexOrThrow13);
                    String envProfile;
                    if (cursor.isNull(columnIndexOrThrow14)) {
                        envProfile = null;
                    } else {
                        envProfile = cursor.getString(columnIndexOrThrow14);
                    }
                    // Arguments follow the entity constructor's parameter order; two fields of the
                    // same type swapped here would compile and still be wrong.
                    list.add(new CommissionRuleEntity(id, uuid, amount, commissionUnit, createdDate, dateFrom, dateTo, dmlFlag, organizationId, status, type, updatedDate, syncStatus, envProfile));
                }
                return list;
            } finally {
                // The cursor is closed before the query is released to the pool, and both happen
                // in finally so neither leaks when mapping throws.
                cursor.close();
                statement.release();
            }
        }
    }

    /**
     * Maps the rows of the unsynced-by-profile query to entities in the same way GetAllCallable
     * maps every row.
     */
    class GetNotSyncedCallable implements Callable<List<CommissionRuleEntity>> {
        final RoomSQLiteQuery statement;

        GetNotSyncedCallable(final RoomSQLiteQuery statement) {
            this.statement = statement;
        }

        @Override
        public List<CommissionRuleEntity> call() throws Exception {
            Cursor cursor = DBUtil.query(CommissionRuleDao_Impl.this.__db, statement, false, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "commission_unit");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "date_from");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "date_to");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "dml_flag");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "updated_date");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "sync_status");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "env_profile");
                // No matching rows give an empty list that callers can iterate without a null
                // check.
                int count = cursor.getCount();
                ArrayList<CommissionRuleEntity> list = new ArrayList<>(count);
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(columnIndexOrThrow);
                    String uuid;
                    if (cursor.isNull(columnIndexOrThrow2)) {
                        uuid = null;
                    } else {
                        uuid = cursor.getString(columnIndexOrThrow2);
                    }
                    Double amount = cursor.isNull(columnIndexOrThrow3) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow3));
                    Integer commissionUnit = cursor.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow4));
                    Long createdDate = cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5));
                    Long dateFrom = cursor.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow6));
                    Long dateTo = cursor.isNull(columnIndexOrThrow7) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow7));
                    Integer dmlFlag = cursor.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow8));
                    Integer organizationId = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                    Short status = cursor.isNull(columnIndexOrThrow10) ? null : Short.valueOf(cursor.getShort(columnIndexOrThrow10));
                    Short type = cursor.isNull(columnIndexOrThrow11) ? null : Short.valueOf(cursor.getShort(columnIndexOrThrow11));
                    Long updatedDate = cursor.isNull(columnIndexOrThrow12) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow12));
                    int syncStatus = cursor.getInt(columnIndexOrThrow13);
                    String envProfile;
                    if (cursor.isNull(columnIndexOrThrow14)) {
                        envProfile = null;
                    } else {
                        envProfile = cursor.getString(columnIndexOrThrow14);
                    }
                    list.add(new CommissionRuleEntity(id, uuid, amount, commissionUnit, createdDate, dateFrom, dateTo, dmlFlag, organizationId, status, type, updatedDate, syncStatus, envProfile));
                }
                return list;
            } finally {
                cursor.close();
                statement.release();
            }
        }
    }

    /**
     * Builds a three-field CommissionRuleInfo from the first row the cursor yields, or returns
     * null when the organization has no rule of that type.
     */
    class GetCallable implements Callable<CommissionRuleInfo> {
        final RoomSQLiteQuery statement;

        GetCallable(final RoomSQLiteQuery statement) {
            this.statement = statement;
        }

        @Override
        public CommissionRuleInfo call() throws Exception {
            Double amount;
            Integer commissionUnit;
            CommissionRuleInfo commissionRuleInfo;
            Short type;
            Cursor cursor = DBUtil.query(CommissionRuleDao_Impl.this.__db, statement, false, null);
            try {
                // moveToFirst is false on an empty result, which leads to the null return below.
                if (cursor.moveToFirst()) {
                    // Positional indices match the SELECT order: 0 is amount, 1 is
                    // commission_unit, 2 is type.
                    if (cursor.isNull(0)) {
                        amount = null;
                    } else {
                        amount = Double.valueOf(cursor.getDouble(0));
                    }
                    if (cursor.isNull(1)) {
                        commissionUnit = null;
                    } else {
                        commissionUnit = Integer.valueOf(cursor.getInt(1));
                    }
                    if (cursor.isNull(2)) {
                        type = null;
                    } else {
                        type = Short.valueOf(cursor.getShort(2));
                    }
                    commissionRuleInfo = new CommissionRuleInfo(amount, commissionUnit, type);
                } else {
                    commissionRuleInfo = null;
                }
                return commissionRuleInfo;
            } finally {
                cursor.close();
                statement.release();
            }
        }
    }

    /**
     * Maps at most one row, the newest active rule, to an entity, and returns null when nothing
     * matches.
     */
    class GetLatestCallable implements Callable<CommissionRuleEntity> {
        final RoomSQLiteQuery statement;

        GetLatestCallable(final RoomSQLiteQuery statement) {
            this.statement = statement;
        }

        @Override
        public CommissionRuleEntity call() throws Exception {
            String uuid;
            String envProfile;
            CommissionRuleEntity commissionRuleEntity;
            Cursor cursor = DBUtil.query(CommissionRuleDao_Impl.this.__db, statement, false, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "commission_unit");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "date_from");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "date_to");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "dml_flag");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "updated_date");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "sync_status");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "env_profile");
                // Stays null unless the cursor has a first row.
                commissionRuleEntity = null;
                if (cursor.moveToFirst()) {
                    int id = cursor.getInt(columnIndexOrThrow);
                    if (cursor.isNull(columnIndexOrThrow2)) {
                        uuid = null;
                    } else {
                        uuid = cursor.getString(columnIndexOrThrow2);
                    }
                    Double amount = cursor.isNull(columnIndexOrThrow3) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow3));
                    Integer commissionUnit = cursor.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow4));
                    Long createdDate = cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5));
                    Long dateFrom = cursor.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow6));
                    Long dateTo = cursor.isNull(columnIndexOrThrow7) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow7));
                    Integer dmlFlag = cursor.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow8));
                    Integer organizationId = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                    Short status = cursor.isNull(columnIndexOrThrow10) ? null : Short.valueOf(cursor.getShort(columnIndexOrThrow10));
                    Short type = cursor.isNull(columnIndexOrThrow11) ? null : Short.valueOf(cursor.getShort(columnIndexOrThrow11));
                    Long updatedDate = cursor.isNull(columnIndexOrThrow12) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow12));
                    int syncStatus = cursor.getInt(columnIndexOrThrow13);
                    if (cursor.isNull(columnIndexOrThrow14)) {
                        envProfile = null;
                    } else {
                        envProfile = cursor.getString(columnIndexOrThrow14);
                    }
                    commissionRuleEntity = new CommissionRuleEntity(id, uuid, amount, commissionUnit, createdDate, dateFrom, dateTo, dmlFlag, organizationId, status, type, updatedDate, syncStatus, envProfile);
                }
                return commissionRuleEntity;
            } finally {
                cursor.close();
                statement.release();
            }
        }
    }

    /**
     * Sets sync_status to 1 for every row whose uuid appears in the list, using a statement built
     * for that list's size.
     */
    class UpdateSyncStatusCallable implements Callable<Unit> {
        final List<String> uuids;

        UpdateSyncStatusCallable(final List<String> uuids) {
            this.uuids = uuids;
        }

        @Override
        public Unit call() throws Exception {
            // The SQL text is built at run time because an IN list needs one placeholder per uuid.
            StringBuilder builder = StringUtil.newStringBuilder();
            builder.append("UPDATE commission_rule_table SET sync_status = 1 WHERE uuid IN (");
            // appendPlaceholders writes one comma-separated ? per element; three uuids give IN
            // (?,?,?), and an empty list gives IN (), which SQLite accepts and which matches no
            // rows.
            StringUtil.appendPlaceholders(builder, uuids.size());
            builder.append(")");
            // Compiled fresh on each call rather than shared, since its text changes with the list
            // size.
            SupportSQLiteStatement statement = CommissionRuleDao_Impl.this.__db.compileStatement(builder.toString());
            Iterator<String> iterator = uuids.iterator();
            // Starts at 1 because SQLite parameter indices are one-based, and it rises with the
            // iterator so each uuid fills its own placeholder.
            int index = 1;
            while (iterator.hasNext()) {
                String uuid = iterator.next();
                // A null uuid binds NULL, which equals nothing in an IN test, so that entry marks
                // no row.
                if (uuid == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindString(index, uuid);
                }
                index++;
            }
            // Only the update runs inside the transaction; compiling and binding the statement
            // before it leave table data unchanged.
            CommissionRuleDao_Impl.this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                CommissionRuleDao_Impl.this.__db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                CommissionRuleDao_Impl.this.__db.endTransaction();
            }
        }
    }

    /**
     * Returns an empty list because every column maps straight to a primitive, a boxed number or a
     * String, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
