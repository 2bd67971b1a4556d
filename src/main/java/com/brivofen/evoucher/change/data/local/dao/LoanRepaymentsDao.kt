/*
 * Records loan repayments, totals them per organization over a time range, and lists unsynced
 * rows, which update marks synced by loan transaction uuid.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.LoanRepaymentsEntity

@Dao
interface LoanRepaymentsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(loanRepaymentsEntity: LoanRepaymentsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg loanRepaymentsEntity: LoanRepaymentsEntity)

    /**
     * Null when no repayment is summed. Repayments paid from from to to, both ends included, are
     * counted.
     */
    @Query("""
        SELECT SUM(repaymentAmount)
        FROM loan_repayments_table
        WHERE organization_id = :organizationId
          AND paymentDate BETWEEN :from AND :to
          AND env_profile = :envProfile
    """)
    /**
     * Compares organization_id with =, so a null organizationId matches no row and the sum is
     * null; a real id is needed to get a total.
     */
    suspend fun getSumOfRepaymentAmount(
        organizationId: Int?,
        from: Long,
        to: Long,
        envProfile: String
    ): Double?

    @Query("""
        SELECT loan_repayments_table.*
        FROM loan_repayments_table
        LEFT JOIN impact_request_table ON loan_repayments_table.loan_transaction_uuid = impact_request_table.transaction_uuid
        WHERE loan_repayments_table.sync_status = 0 AND (loan_repayments_table.organization_id = :organizationId OR :organizationId IS NULL) AND env_profile = :envProfile AND impact_request_table.sync_status = 1
    """)
    /**
     * Unlike the sum, a null organizationId here returns rows of every organization, but only
     * those whose impact request already has sync_status 1.
     */
    suspend fun getUnSyncedLoanRepayments(
        organizationId: Int?,
        envProfile: String
    ): List<LoanRepaymentsEntity>

    @Query("UPDATE loan_repayments_table SET sync_status = 1 WHERE loan_transaction_uuid IN (:uuid)")
    suspend fun update(uuid: List<String>): Int

    /**
     * Declared non-null, so the caller must know a row exists for the uuid; when several rows
     * match, Room returns the first.
     */
    @Query("SELECT * FROM loan_repayments_table WHERE loan_transaction_uuid = :loanTransactionUuid")
    suspend fun getByLoanRepaymentByUuid(loanTransactionUuid: String): LoanRepaymentsEntity
}
