/*
 * Tracks loan transaction entries by a sync flag: getAll reads them in transaction order and
 * updateAll changes the flag on the listed entries.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.LoanTransactionEntry

@Dao
interface LoanTransactionDao {
    /**
     * Room stores the Boolean flag as 0 or 1, so the default false returns entries not yet synced,
     * oldest transaction_date first.
     */
    @Query("SELECT * FROM loan_transaction_entry_table WHERE sync_status = :syncStatus AND env_profile = :envProfile ORDER BY transaction_date")
    suspend fun getAll(syncStatus: Boolean = false, envProfile: String): List<LoanTransactionEntry>

    /**
     * Returns the new row id, and a row with the same key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(transaction: LoanTransactionEntry): Long

    /**
     * Keyed by the entries' own uuids, so only the listed entries get the new status.
     */
    @Query("UPDATE loan_transaction_entry_table SET sync_status = :syncStatus WHERE uuid IN (:uuid)")
    suspend fun updateAll(uuid: List<String>, syncStatus: Boolean = true): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(transactions: List<LoanTransactionEntry>)
}
