/*
 * Keeps one summary per loan transaction in loan_summary_table, holding its paid status,
 * completion dates and running totals of collected and outstanding money. Repayments are applied
 * in place with updateRepaymentSummary and completion is recorded with
 * updateCompletionInfoAndPaidStatus. getUnSyncedLoanSummary lists unsynced rows whose impact
 * request is already synced, and update marks them by loan_transaction_uuid.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.LoanSummaryEntity

@Dao
interface LoanSummaryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(loanSummaryEntity: LoanSummaryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg loanSummaryEntity: LoanSummaryEntity)

    /**
     * Rows whose impact request is missing or not yet synced are filtered out by the final test,
     * and a null organizationId returns every organization.
     */
    @Query("""
        SELECT loan_summary_table.* 
        FROM loan_summary_table
        LEFT JOIN impact_request_table ON loan_summary_table.transaction_uuid = impact_request_table.transaction_uuid
        WHERE loan_summary_table.sync_status = 0 AND (organization_id = :organizationId OR :organizationId IS NULL) AND env_profile = :envProfile AND impact_request_table.sync_status =1
    """)
    suspend fun getUnSyncedLoanSummary(organizationId: Int?,envProfile:String): List<LoanSummaryEntity>

    @Query("UPDATE loan_summary_table SET sync_status = 1 WHERE loan_transaction_uuid IN (:uuid)")
    suspend fun update(uuid: List<String>): Int

    @Query("SELECT * FROM loan_summary_table WHERE loan_transaction_uuid = :loanTransactionUuid")
    suspend fun getByLoanTransactionUuid(loanTransactionUuid: String): LoanSummaryEntity?

    @Query("SELECT * FROM loan_summary_table WHERE loan_transaction_uuid = :loanTransactionUuid AND sync_status = 1")
    suspend fun getSyncedByLoanTransactionUuid(loanTransactionUuid: String): LoanSummaryEntity?

    @Query("UPDATE loan_summary_table SET paid_status = :paidStatus, actual_completion_date = :actualCompletionDate, completion_date_variance = :completionDateVariance WHERE loan_transaction_uuid = :loanTransactionUuid")
    suspend fun updateCompletionInfoAndPaidStatus(
        loanTransactionUuid: String,
        paidStatus: Short,
        actualCompletionDate: Long,
        completionDateVariance: Int
    )

    /**
     * Moves the payment from outstanding to collected in one statement and overwrites
     * last_payment_date. For example, collected 200 and outstanding 800 with a payment of 50
     * become 250 and 750. Calling it twice for the same payment counts it twice.
     */
    @Query("UPDATE loan_summary_table SET total_collect_payment = total_collect_payment + :totalCollectPayment , total_outstanding_amount = total_outstanding_amount - :totalCollectPayment, last_payment_date = :loanTransactionDate  WHERE loan_transaction_uuid = :loanTransactionUuid")
    suspend fun updateRepaymentSummary(loanTransactionUuid: String, loanTransactionDate: Long, totalCollectPayment: Double)
}
