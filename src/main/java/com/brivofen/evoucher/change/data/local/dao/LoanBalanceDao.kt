/*
 * Reads and writes loan_balance_table rows through Room, keyed either by customer_uuid or by
 * loan_balance_uuid and usually narrowed by payment_status. Lookups return null when nothing
 * matches, inserts replace any row with the same key, and getAll returns a Flow that Room
 * re-queries whenever the table changes.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brivofen.evoucher.change.data.local.entity.LoanBalanceEntity
import com.brivofen.evoucher.change.data.model.access.CustomerCreditsInfo
import com.brivofen.evoucher.change.data.model.access.LoanBalanceInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface LoanBalanceDao {
    /**
     * status defaults to 1 when the caller omits it. If several rows match, Room returns the first
     * one; null when none does.
     */
    @Query("SELECT * FROM loan_balance_table WHERE customer_uuid = :uuid AND payment_status = :status")
    suspend fun get(uuid: String, status: Short? = 1): LoanBalanceEntity?

    @Query("SELECT * FROM loan_balance_table WHERE customer_uuid = :uuid")
    suspend fun get(uuid: String): LoanBalanceInfo?

    @Query("SELECT * FROM loan_balance_table WHERE loan_balance_uuid = :uuid AND payment_status = :status")
    suspend fun getLoan(uuid: String, status: Short? = 1): LoanBalanceEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(loanBalance: LoanBalanceEntity): Long

    /**
     * Matches the row by the entity's primary key and returns how many rows changed, 0 when no row
     * has that key.
     */
    @Update
    suspend fun update(loanBalance: LoanBalanceEntity): Int

    /**
     * Both columns are always written, so leaving out the last two arguments resets the row to 0.0
     * remaining and status 1; returns 0 when the uuid is unknown.
     */
    @Query("UPDATE loan_balance_table SET remaining_principal_amount = :remainingPrincipalAmount, payment_status = :status WHERE loan_balance_uuid = :uuid")
    suspend fun update(uuid: String, remainingPrincipalAmount: Double? = 0.0, status: Short? = 1): Int

    @Query("SELECT * FROM loan_balance_table WHERE customer_uuid = :customerUuid AND payment_status = :voucherStatus")
    fun getAll(customerUuid: String, voucherStatus: Short? = 5): Flow<List<CustomerCreditsInfo>>

    @Query("SELECT * FROM loan_balance_table")
    suspend fun getAllLoan(): List<LoanBalanceEntity>

    /**
     * Returns the loan_uuid of the first row for the voucher sale, or null when there is none.
     */
    @Query("SELECT loan_uuid FROM loan_balance_table WHERE voucher_sale_uuid = :voucherSaleUuid")
    suspend fun getByVoucher(voucherSaleUuid: String): String?

    @Query("SELECT loan_uuid FROM loan_balance_table WHERE loan_balance_uuid = :uuid")
    suspend fun getLoanTransactionUuid(uuid: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg loanBalances: LoanBalanceEntity)
}
