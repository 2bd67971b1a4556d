/*
 * Stores repayments in two tables, repayment_table and repayment_table_v1, and each one is read by
 * sync_status and then marked by repayment_uuid. The sum queries add both tables together over an
 * inclusive time range, and getTotalRepayment adds the two sums in Kotlin.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.LoanRepaymentEntity
import com.brivofen.evoucher.change.data.local.entity.MonthlyRepaymentEntity

@Dao
interface RepaymentDao {

    /**
     * The default false selects rows not yet synced, and updateAllRepayment then sets the flag for
     * the listed uuids, true by default.
     */
    @Query("SELECT * FROM repayment_table WHERE cashier_id = :organizationId AND sync_status = :syncStatus AND env_profile = :envProfile")
    suspend fun getAllRepayment(
        organizationId: Int?,
        syncStatus: Boolean = false,
        envProfile: String
    ): List<LoanRepaymentEntity>

    @Query("SELECT * FROM repayment_table_v1 WHERE cashier_id = :organizationId AND sync_status = :syncStatus AND env_profile = :envProfile")
    suspend fun getAllMonthlyRepayment(
        organizationId: Int?,
        syncStatus: Boolean = false,
        envProfile: String
    ): List<MonthlyRepaymentEntity>

    @Query("UPDATE repayment_table SET sync_status = :syncStatus WHERE repayment_uuid IN (:uuid)")
    suspend fun updateAllRepayment(uuid: List<String>, syncStatus: Boolean = true): Int

    @Query("UPDATE repayment_table_v1 SET sync_status = 1 WHERE repayment_uuid IN (:uuid)")
    suspend fun updateAllMonthlyRepayment(uuid: List<String>): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(loanRepayment: LoanRepaymentEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(monthlyRepayment: MonthlyRepaymentEntity): Long

    /**
     * Each table's sum is wrapped in IFNULL, so an empty range gives 0.0 rather than null; for
     * example, 120.0 in repayment_table and nothing in repayment_table_v1 gives 120.0. A null
     * organizationId matches no row in either table.
     */
    @Query("SELECT (SELECT IFNULL(SUM(repayment_amount),0.00) FROM repayment_table WHERE organization_id = :organizationId AND repayment_time BETWEEN :from AND :to AND env_profile = :envProfile)+(SELECT IFNULL(SUM(repayment_amount),0.00) FROM repayment_table_v1 WHERE organization_id = :organizationId AND repayment_time BETWEEN :from AND :to AND env_profile = :envProfile)")
    suspend fun getSumOfRepaymentAmount(
        organizationId: Int?,
        from: Long,
        to: Long,
        envProfile: String
    ): Double?

    @Query("SELECT (SELECT IFNULL(SUM(actual_repayment),0.00) FROM repayment_table WHERE organization_id = :organizationId AND repayment_time BETWEEN :from AND :to AND env_profile = :envProfile)+(SELECT IFNULL(SUM(actual_repayment),0.00) FROM repayment_table_v1 WHERE organization_id = :organizationId AND repayment_time BETWEEN :from AND :to AND env_profile = :envProfile)")
    suspend fun getSumOfActualRepayment(
        organizationId: Int?,
        from: Long,
        to: Long,
        envProfile: String
    ): Double?

    suspend fun getTotalRepayment(organizationId: Int?, from: Long, to: Long, envProfile: String): Double {
        // Runs the two queries one after the other, with no shared transaction, and counts null
        // sums as 0.0. With 300.0 of actual repayment and 250.0 of repayment amount the result is
        // 550.0.
        return (getSumOfActualRepayment(organizationId, from, to, envProfile) ?: 0.0) +
            (getSumOfRepaymentAmount(organizationId, from, to, envProfile) ?: 0.0)
    }
}
