/*
 * Holds loan penalty charges, lists the unsynced ones whose impact request is already synced, and
 * marks rows synced by their own uuid.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.LoanPenaltyChargeEntity

@Dao
interface LoanPenaltyChargeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(loanPenaltyChargeEntity: LoanPenaltyChargeEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg loanPenaltyChargeEntity: LoanPenaltyChargeEntity)

    /**
     * A penalty charge without a matching impact request is left out, because the sync_status = 1
     * test on the joined table fails on the NULLs a LEFT JOIN fills in; a null organizationId
     * disables the organization filter.
     */
    @Query("""
        SELECT loan_penalty_charge_table.* 
        FROM loan_penalty_charge_table
        LEFT JOIN impact_request_table ON loan_penalty_charge_table.transaction_uuid = impact_request_table.transaction_uuid
        WHERE loan_penalty_charge_table.sync_status = 0 AND (organization_id = :organizationId OR :organizationId IS NULL) AND env_profile = :envProfile AND impact_request_table.sync_status =1        """
    )
    suspend fun getUnSyncedLoanPenaltyCharges(organizationId: Int?, envProfile: String): List<LoanPenaltyChargeEntity>

    @Query("UPDATE loan_penalty_charge_table SET sync_status = 1 WHERE uuid IN (:uuid)")
    suspend fun update(uuid: List<String>): Int
}
