/*
 * Stores loan balance records in loan_balances_table and tracks each one's upload state in
 * sync_status, 0 before it is synced and 1 after. New or changed records go in through the REPLACE
 * inserts, and repayments are folded in with updateRepaymentAmount and updateRepaymentStatus.
 * getUnSyncedLoanBalances lists pending rows and update marks rows synced by transaction uuid.
 * Most lookups key on loan_transaction_uuid, loan_balances_uuid or voucher_sale_uuid and return
 * null when nothing matches.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.LoanBalancesEntity
import com.brivofen.evoucher.change.data.model.access.LoanBalanceInfo

@Dao
interface LoanBalancesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(loanBalancesEntity: LoanBalancesEntity)

    @Query("SELECT * FROM loan_balances_table WHERE loan_transaction_uuid = :loanTransactionUuid")
    suspend fun getByTransactionUuid(loanTransactionUuid: String): LoanBalancesEntity?

    @Query("SELECT * FROM loan_balances_table WHERE loan_transaction_uuid = :loanTransactionUuid AND sync_status = 1")
    suspend fun getSyncedByTransactionUuid(loanTransactionUuid: String): LoanBalancesEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg loanBalancesEntity: LoanBalancesEntity)

    /**
     * Returns an empty list, not null, when the customer has no rows.
     */
    @Query("SELECT * FROM loan_balances_table WHERE customer_uuid = :customerUuid")
    suspend fun getByCustomerUuid(customerUuid: String): List<LoanBalancesEntity>?

    @Query("SELECT * FROM loan_balances_table WHERE loan_balances_uuid = :loanBalanceUuid")
    suspend fun getByLoanBalanceUuid(loanBalanceUuid: String): LoanBalancesEntity?

    @Query("SELECT * FROM loan_balances_table WHERE voucher_sale_uuid = :voucherSaleUuid")
    suspend fun getLoanBalanceByVoucherSaleUuid(voucherSaleUuid: String): LoanBalancesEntity?

    @Query("SELECT * FROM loan_balances_table WHERE voucher_sale_uuid = :voucherSaleUuid")
    suspend fun getLoanBalanceInfoByVoucherSaleUuid(voucherSaleUuid: String): LoanBalanceInfo?

    @Query("SELECT * FROM loan_balances_table WHERE loan_balances_uuid = :loanBalanceUuid")
    suspend fun getLoanBalanceInfoByLoanBalanceUuid(loanBalanceUuid: String): LoanBalanceInfo?

    @Query("SELECT loan_transaction_uuid FROM loan_balances_table WHERE loan_balances_uuid = :loanBalanceUuid")
    suspend fun getLoanTransactionUuid(loanBalanceUuid: String): String?

    @Query("UPDATE loan_balances_table SET repayment_amount = repayment_amount + :repaymentAmount, paid_interest_amount = :paidInterestAmount, paid_principal_amount = :paidPrincipalAmount WHERE loan_transaction_uuid = :loanTransactionUuid")
    suspend fun updateRepaymentAmount(repaymentAmount: Double, paidInterestAmount: Double, paidPrincipalAmount: Double, loanTransactionUuid: String)

    @Query("UPDATE loan_balances_table SET repayment_status = :paidStatus WHERE loan_transaction_uuid = :loanTransactionUuid")
    suspend fun updateRepaymentStatus(paidStatus: Short, loanTransactionUuid: String)

    /**
     * Returns rows still at sync_status 0, and a null organizationId drops the organization filter
     * so every organization's rows come back. The join is LEFT and no impact_request_table column
     * is tested, so rows with no matching impact request are still included.
     */
    @Query(
        """
        SELECT loan_balances_table.*
        FROM loan_balances_table
        LEFT JOIN impact_request_table ON impact_request_table.transaction_uuid = loan_balances_table.loan_transaction_uuid
        WHERE loan_balances_table.sync_status = 0 AND (organization_id = :organizationId OR :organizationId IS NULL) AND env_profile = :envProfile
    """)
    suspend fun getUnSyncedLoanBalances(
        organizationId: Int?,
        envProfile: String
    ): List<LoanBalancesEntity>

    /**
     * Keyed by loan_transaction_uuid, so the caller must pass the transaction uuids of the rows,
     * not their loan_balances_uuid; returns the number of rows marked.
     */
    @Query("UPDATE loan_balances_table SET sync_status = 1 WHERE loan_transaction_uuid IN (:uuid)")
    suspend fun update(uuid: List<String>): Int
}
