/*
 * Room DAO for the TRANSACTION_SYNC table that adds transaction rows, reads them all, and changes
 * status or reference number by uuid. It also finds the transaction for a given voucher uuid.
 * Update calls return nothing, so a uuid that matches no row gives no sign of failure.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.*
import com.brivofen.evoucher.change.data.local.entity.TransactionEntity
import com.brivofen.evoucher.change.data.model.access.TransactionInfo
import com.brivofen.evoucher.change.domain.enums.TransactionStatus

@Dao
interface TransactionDao {

    /**
     * With no conflict strategy Room uses ABORT, so inserting a row whose primary key already
     * exists throws and stores nothing.
     */
    @Insert
    suspend fun insert(transaction: TransactionEntity)

    /**
     * REPLACE deletes any row whose key clashes and then inserts the new one, so each entity in
     * the list ends up stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(transactions: List<TransactionEntity>)

    @Query("SELECT * FROM " + TRANSACTION_SYNC)
    suspend fun getAll(): MutableList<TransactionEntity>

    @Query(
        "UPDATE " + TRANSACTION_SYNC
                + " SET " + COLUMN_TRANSACTION_STATUS + " = :transactionStatus "
                + " WHERE " + COLUMN_UUID + " = :uuid "
    )
    suspend fun updateStatus(uuid: String, transactionStatus: TransactionStatus)

    @Query(
        "UPDATE " + TRANSACTION_SYNC
                + " SET " + COLUMN_REFERENCE_NO + " = :referenceNo "
                + " WHERE " + COLUMN_UUID + " = :uuid "
    )
    suspend fun updateReferenceNo(uuid: String, referenceNo: String)

    @Query(
        "SELECT * FROM " + TRANSACTION_SYNC
                + " WHERE " + COLUMN_VOUCHER_UUID + " = :voucherUuid "
    )
    /**
     * Returns null when no row has this voucher uuid; if several match, Room maps only the first.
     */
    suspend fun getVoucherTransactionIfExists(voucherUuid: String): TransactionInfo?

}
