/*
 * Holds loan interest repayment rows, lists those still unsynced, and marks rows synced by loan
 * transaction uuid.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.LoanInterestRepaymentEntity

@Dao
interface LoanInterestRepaymentsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(loanInterestRepaymentEntity: LoanInterestRepaymentEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg loanInterestRepaymentEntity: LoanInterestRepaymentEntity)

    /**
     * Only rows whose loan transaction has an impact request already at sync_status 1 come back.
     * For an unmatched row the LEFT JOIN fills that column with NULL, the WHERE test fails, and
     * the row drops out. A null organizationId returns rows of every organization.
     */
    @Query("""
        SELECT loan_interest_repayments_table.*
        FROM loan_interest_repayments_table
        LEFT JOIN impact_request_table ON loan_interest_repayments_table.loan_transaction_uuid = impact_request_table.transaction_uuid
        WHERE loan_interest_repayments_table.sync_status = 0 AND (loan_interest_repayments_table.organization_id = :organizationId OR :organizationId IS NULL) AND env_profile = :envProfile AND impact_request_table.sync_status =1
    """)
    suspend fun getUnSyncedLoanInterestRepayments(organizationId: Int?,envProfile:String): List<LoanInterestRepaymentEntity>

    @Query("UPDATE loan_interest_repayments_table SET sync_status = 1 WHERE loan_transaction_uuid IN (:uuid)")
    suspend fun update(uuid: List<String>): Int
}
