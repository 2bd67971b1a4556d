package com.brivofen.evoucher.change.data.repositories

import android.content.SharedPreferences
import androidx.room.withTransaction
import com.brivofen.evoucher.change.data.local.AppDatabase
import com.brivofen.evoucher.change.data.local.dao.CommodityDao
import com.brivofen.evoucher.change.data.local.dao.InputBalanceDao
import com.brivofen.evoucher.change.data.local.dao.InputEntityDao
import com.brivofen.evoucher.change.data.local.dao.RedemptionDao
import com.brivofen.evoucher.change.data.local.entity.RedemptionEntity
import com.brivofen.evoucher.change.data.model.CommoditySale
import com.brivofen.evoucher.change.data.model.RedemptionCommodity
import com.brivofen.evoucher.change.data.model.access.BalanceInfo
import com.brivofen.evoucher.change.data.model.access.CommodityInfo
import com.brivofen.evoucher.change.domain.util.NetworkUtils
import javax.inject.Inject

class RedemptionRepository @Inject constructor(
    private val commodityDao: CommodityDao,
    private val redemptionDao: RedemptionDao,
    private val inputBalanceDao: InputBalanceDao,
    private val inputEntityDao: InputEntityDao,
    private val appDatabase: AppDatabase,
    sharePref: SharedPreferences
) {

    /**
     * Read once at construction, so later preference changes are not seen; -1 when the key is
     * absent.
     */
    private var organizationId: Int = sharePref.getInt("AUTH_ORGANIZATION_ID", -1)

    /**
     * -1 when absent, and that value is then used in every balance query and adjustment.
     */
    private val mpcOfficerId: Int = sharePref.getInt("AUTH_AUTH_OFFICER_ID", -1)

    private val currentServerName: String =
        sharePref.getString("server_address_key", "http://203.0.113.10:8080/evoucher/api/v1/")
            ?: "http://203.0.113.10:8080/evoucher/api/v1/"

    /**
     * Environment type - Automatically computed from current server using NetworkUtils
     */
    private var environmentType: String

    /**
     * Computed once at construction; PROD is tested before DEV and UAT, so a URL matching several
     * patterns takes the first match, and an unmatched URL is stored as UAT.
     */
    init {
        // Determine environment based on URL patterns
        environmentType = when {
            NetworkUtils.isProdEnvironment(currentServerName) -> "PROD"
            NetworkUtils.isDevEnvironment(currentServerName) -> "DEV"
            NetworkUtils.isUatEnvironment(currentServerName) -> "UAT"
            else -> "UAT" // fallback
        }
    }

    /**
     * Get commodity by ID - suspend function for one-time fetch
     */
    suspend fun getCommodity(id: Int?): CommodityInfo? {
        return commodityDao.getWithOutFlow(id)
    }

    /**
     * Get balance by commodity ID
     */
    suspend fun getBalance(commodityId: Int?): BalanceInfo? {
        return redemptionDao.getBalance(commodityId)
    }

    /**
     * Get today's balance for a commodity and MPC officer
     */
    suspend fun getBalanceData(commodityId: Int?): BalanceInfo? {
        // Scoped to the officer id read at construction, unlike getBalance.
        return inputEntityDao.getTodayBalance(commodityId, mpcOfficerId)
    }

    /**
     * Result class for redemption operations
     */
    sealed class RedemptionResult {
        object Success : RedemptionResult()
        data class InsufficientStock(
            val commodityId: Int?,
            val commodityName: String?,
            val requested: Double,
            val available: Double
        ) : RedemptionResult()
    }

    /**
     * Save redemption inputs to the database
     * Validates stock availability before processing any redemptions
     * Both InputBalance and InputEntity are updated for data consistency
     *
     * - Each redemption requires a commodityEntitlementUuid
     * - Each redemption is linked to a voucher via voucherUuid
     * - Each redemption can optionally be linked to a customer via customerUuid (nullable)
     *
     * @param redemptionInputs List of RedemptionCommodity domain models (must have commodityEntitlementUuid populated)
     * @param voucherUuid UUID of the voucher being redeemed (REQUIRED)
     * @param customerUuid UUID of the customer (beneficiary) - nullable
     * @param status status stored with each redemption
     * @return RedemptionResult indicating success or insufficient stock error
     */
    suspend fun saveRedemption(
        redemptionInputs: List<RedemptionCommodity>,
        voucherUuid: String?,
        customerUuid: String?,
        status: Short?
    ): RedemptionResult {
        // Validate that voucherUuid is provided
        require(!voucherUuid.isNullOrBlank()) {
            "voucherUuid is required to persist a redemption"
        }

        // Validate that all redemptions have commodityEntitlementUuid
        redemptionInputs.forEach { redemption ->
            require(!redemption.commodityEntitlementUuid.isNullOrBlank()) {
                "commodityEntitlementUuid is required (commodityId=${redemption.commodityId})"
            }
        }

        // Stock checks and updates run in a single transaction
        return appDatabase.withTransaction {
            // First, validate stock availability for all items
            for (redemption in redemptionInputs) {
                // Uses the same mpcOfficerId as the later adjustment, so the check and the write
                // target the same balance.
                val balance = inputEntityDao.getTodayBalance(
                    redemption.commodityId,
                    mpcOfficerId
                )
                // A missing balance row for today counts as zero stock, so any positive quantity
                // fails the check.
                val availableStock = balance?.endingBalance ?: 0.0

                // Strict less-than lets a request equal to the stock pass, e.g. 5.0 requested
                // against 5.0 available.
                if (availableStock < redemption.quantity) {
                    // Returning here leaves the transaction before any write, so a shortfall on
                    // one item stops the whole list and nothing is changed.
                    return@withTransaction RedemptionResult.InsufficientStock(
                        commodityId = redemption.commodityId,
                        commodityName = redemption.name,
                        requested = redemption.quantity,
                        available = availableStock
                    )
                }
            }

            // All items have sufficient stock, proceed with redemption
            for (redemption in redemptionInputs) {
                // Update InputBalance
                inputBalanceDao.update(redemption.commodityId, redemption.quantity)

                // Update InputEntity
                // Both InputBalance and InputEntity are kept in sync for data consistency
                val affectedRows = inputEntityDao.redeemAndAdjustTodayBalance(
                    commodityId = redemption.commodityId,
                    storeId = mpcOfficerId,
                    redeemedQty = redemption.quantity
                )

                // Verify that the update succeeded
                if (affectedRows == 0) {
                    // Throwing inside withTransaction rolls back every balance update and
                    // redemption insert already made in this call.
                    throw IllegalStateException(
                        "redeemAndAdjustTodayBalance affected 0 rows for commodity ${redemption.commodityId}. " +
                        "Stock may have been modified concurrently."
                    )
                }

                // One entity per commodity, each holding a single sale; unitPrice is totalPrice /
                // quantity, e.g. 30.0 / 4.0 = 7.5, and a quantity of 0.0 gives Infinity or NaN
                // rather than throwing.
                val redemptionEntity = RedemptionEntity(
                    voucherUuid = voucherUuid, // Link to voucher via UUID
                    commodityEntitlementUuid = redemption.commodityEntitlementUuid!!, // Link to entitlement via UUID
                    customerUuid = customerUuid,
                    organizationId = organizationId,
                    commoditySales = listOf(
                        CommoditySale(
                            commodityEntitlementUuid = redemption.commodityEntitlementUuid,
                            commodityId = redemption.commodityId,
                            unitPrice = redemption.totalPrice?.let { it / redemption.quantity },
                            quantity = redemption.quantity,
                            name = redemption.name,
                            unit = redemption.unit
                        )
                    ),
                    status = status,
                    envProfile = environmentType
                )
                
                redemptionDao.insert(redemptionEntity)
            }

            // An empty input list skips both loops and still returns Success without writing
            // anything.
            RedemptionResult.Success
        }
    }

}
