/*
 * Records voucher redemptions and reads them back by sync state, voucher or time range; getBalance
 * instead totals the REDEMPTION rows of change_table for one bank_code.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.RedemptionEntity
import com.brivofen.evoucher.change.data.model.access.BalanceInfo
import com.brivofen.evoucher.change.data.model.access.CommoditySaleReport

@Dao
interface RedemptionDao {

    @Query("SELECT * FROM redemption_table WHERE cashier_id = :organizationId")
    suspend fun getAllRedemptions(organizationId: Int?): List<RedemptionEntity>

    /**
     * Filters the cashier_id column with the organizationId argument; the default false selects
     * rows not yet synced, which update then marks by redemption_uuid.
     */
    @Query("SELECT * FROM redemption_table WHERE cashier_id = :organizationId AND sync_status = :syncStatus AND env_profile = :envProfile")
    suspend fun getAll(organizationId: Int?, syncStatus: Boolean = false, envProfile: String): List<RedemptionEntity>

    /**
     * BETWEEN includes both ends, so a redemption stamped exactly at from or to is reported; rows
     * are mapped onto CommoditySaleReport.
     */
    @Query("SELECT * FROM redemption_table WHERE organization_id = :organizationId AND redemption_time BETWEEN :from AND :to AND env_profile = :envProfile")
    suspend fun getAll(
        organizationId: Int,
        from: Long,
        to: Long,
        envProfile: String
    ): List<CommoditySaleReport>

    @Query("UPDATE redemption_table SET sync_status = 1 WHERE redemption_uuid IN (:uuid)")
    suspend fun update(uuid: List<String>): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(redemption: RedemptionEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(redemption: List<RedemptionEntity>)

    /**
     * IFNULL turns each empty sum into 0, so a commodity with no rows yields a balance of zeros
     * rather than nulls; a null commodityId matches no row.
     */
    @Query("SELECT IFNULL(SUM(amount),0), IFNULL(SUM(quantity*100),0), IFNULL(SUM(change_given),0), IFNULL(SUM(quantity),0) FROM change_table WHERE type = 'REDEMPTION' AND bank_code = :commodityId")
    suspend fun getBalance(commodityId: Int?): BalanceInfo

    @Query("SELECT * FROM redemption_table WHERE voucher_sale_uuid = :voucherUuid AND cashier_id = :organizationId")
    suspend fun getRedemptionsByVoucher(voucherUuid: String, organizationId: Int): List<RedemptionEntity>
}
