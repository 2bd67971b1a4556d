/*
 * Holds loan principal repayment rows and lists the unsynced ones whose impact request is already
 * synced; update then marks rows by loan transaction uuid.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.LoanPrincipalRepaymentEntity

@Dao
interface LoanPrincipalRepaymentsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(loanPrincipalRepaymentEntity: LoanPrincipalRepaymentEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg loanPrincipalRepaymentEntity: LoanPrincipalRepaymentEntity)

    /**
     * Rows with no matching impact request never appear, since the LEFT JOIN leaves
     * impact_request_table.sync_status NULL and the = 1 test rejects it.
     */
    @Query("""
        SELECT loan_principal_repayments_table.*
        FROM loan_principal_repayments_table
        LEFT JOIN impact_request_table ON loan_principal_repayments_table.loan_transaction_uuid = impact_request_table.transaction_uuid
        WHERE loan_principal_repayments_table.sync_status = 0 AND (loan_principal_repayments_table.organization_id = :organizationId OR :organizationId IS NULL) AND env_profile = :envProfile AND impact_request_table.sync_status =1
    """)
    suspend fun getUnSyncedLoanPrincipalRepayments(organizationId: Int?,envProfile:String): List<LoanPrincipalRepaymentEntity>

    /**
     * Returns how many rows were marked; an empty list marks none.
     */
    @Query("UPDATE loan_principal_repayments_table SET sync_status = 1 WHERE loan_transaction_uuid IN (:uuid)")
    suspend fun update(uuid: List<String>): Int
}
