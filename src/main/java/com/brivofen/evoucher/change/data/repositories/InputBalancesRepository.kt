package com.brivofen.evoucher.change.data.repositories

import android.content.SharedPreferences
import com.brivofen.evoucher.change.data.local.dao.InputBalanceDao
import com.brivofen.evoucher.change.data.local.dao.InputEntityDao
import com.brivofen.evoucher.change.data.local.entity.InputBalanceEntity
import com.brivofen.evoucher.change.data.model.InputBalances
import com.brivofen.evoucher.change.data.model.InputReceived
import com.brivofen.evoucher.change.data.model.RedemptionCommodity
import com.brivofen.evoucher.change.data.util.KTimeUtil
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.NetworkUtils
import com.brivofen.evoucher.change.domain.util.toInputBalanceEntity
import java.util.UUID
import javax.inject.Inject

/**
 * Keeps one input balance row per commodity, officer and day, updating it as stock is received,
 * and also adds each received quantity to a separate ending balance record held per commodity.
 */
class InputBalancesRepository @Inject constructor(
    private val inputEntityDao: InputEntityDao,
    private val inputBalanceDao: InputBalanceDao,
    sharePref: SharedPreferences
) {
        /**
         * Read once at construction, so a later change to the stored officer ID is not seen by
         * this instance; it is -1 when the key is absent.
         */
        private val mpcOfficerId = sharePref.getInt("AUTH_AUTH_OFFICER_ID", -1)
        /**
         * Falls back to the same default address when the key is missing or its stored value is
         * null.
         */
        private val currentServerName = sharePref.getString("server_address_key", "http://203.0.113.10:8080/evoucher/api/v1/") ?: "http://203.0.113.10:8080/evoucher/api/v1/"
        /**
         * Checks run in order prod, dev, uat, and the first match wins; an address matching none
         * is also tagged UAT. The tag is passed into every entity conversion below.
         */
        private var environmentType = when {
            NetworkUtils.isProdEnvironment(currentServerName) -> "PROD"
            NetworkUtils.isDevEnvironment(currentServerName) ->  "DEV"
            NetworkUtils.isUatEnvironment(currentServerName) ->  "UAT"
            else ->  "UAT"
        }

    companion object {
        const val TAG = "InputBalancesRepository"
    }

    // ✅ Save input balances
    suspend fun saveInputBalances(received: List<InputReceived>) {
        // The day window is computed once per call, so every item in one batch is filed under the
        // same day even if the loop runs past midnight.
        val now = System.currentTimeMillis()
        val startOfDay = KTimeUtil.startOfDay(now)
        val endOfDay = KTimeUtil.endOfDayFromStart(startOfDay)

        Logger.e(TAG, "Received : $received")

        for (receivedInput in received) {
            // A null commodity ID throws and stops the batch, but rows written for earlier items
            // stay written.
            val commodityId = requireNotNull(receivedInput.commodityId)

            // A null result means no row exists yet for this commodity and officer today, which
            // sends the item to the new-day branch.
            var existingBalance = inputEntityDao.getTodayInputBalance(
                commodityId,
                mpcOfficerId,
                startOfDay,
                endOfDay
            )
            Logger.e(TAG, "Today : $existingBalance")

            if (existingBalance != null) {
                // ✅ Same day update
                val totalReceived = (existingBalance.totalReceived ?: 0.0) + receivedInput.quantity
                Logger.e(TAG, "Today Total Received : ${existingBalance.totalReceived}")
                Logger.e(TAG, "Input Quantity : ${receivedInput.quantity}")
                Logger.e(TAG, "Opening Balance : ${receivedInput.openingBalance}")
                Logger.e(TAG, "Total Received : $totalReceived")

                Logger.e(TAG, "Store ID : $mpcOfficerId")
                // A stored opening of 0 is replaced by the incoming opening, and any other stored
                // opening is kept. Example: stored opening 0, incoming opening 50, stored received
                // 10, quantity 5, redeemed 3 gives 50 + 15 - 3 = 62.
                val totalBalance = ((if (existingBalance.openingBalance == 0.0) receivedInput.openingBalance else existingBalance.openingBalance ?: 0.0) + totalReceived) - (existingBalance.totalRedeemed ?: 0.0)
                // Reusing the stored UUID and creation date makes the update target the same daily
                // row instead of adding another.
                val inputBalanceToEntity = InputBalances(
                    uuid = existingBalance.uuid,
                    inputId = receivedInput.commodityId,
                    storeId = mpcOfficerId,
                    openingBalance = if (existingBalance.openingBalance == 0.0) receivedInput.openingBalance else existingBalance.openingBalance,
                    totalReceived = totalReceived,
                    totalRedeemed = existingBalance.totalRedeemed, // unchanged
                    totalBalance = totalBalance,
                    lastReceivedQty = receivedInput.quantity,
                    creationDate = existingBalance.creationDate
                )

                // ✅ Update in Local

                val changeServiceEntity = inputBalanceToEntity.toInputBalanceEntity(environmentType)
                inputEntityDao.update(changeServiceEntity)
            } else {
                // ✅ New day create
                val lastBalance = inputEntityDao.getLastInputBalance(
                    commodityId,
                    mpcOfficerId
                )

                val manualOpening = receivedInput.openingBalance

                // A manual opening above zero wins; zero or a negative value falls back to the
                // last stored row's total balance, or 0 when there is no earlier row.
                val openingBalance =
                    if (manualOpening > 0.0) {
                        // ✅ Use manual opening
                        manualOpening
                    } else {
                        // ✅ Use previous balance
                        calculateOpening(lastBalance)
                    }

                val receivedQty = receivedInput.quantity
                val redeemedQty = 0.0

                // Redeemed is always zero for a new day's row. Example: opening 40 and received 10
                // give a closing of 50.
                val totalBalance = calculateClosing(openingBalance, receivedQty, redeemedQty)

                Logger.e(TAG, "Manual Opening : $manualOpening")
                Logger.e(TAG, "Opening : $openingBalance")
                Logger.e(TAG, "Closing : $totalBalance")

                // The creation date is set to the start of the day, which matches the window that
                // today's lookup searches.
                val inputBalanceToEntity = InputBalances(
                    uuid = UUID.randomUUID().toString(),
                    inputId = receivedInput.commodityId,
                    storeId = mpcOfficerId,
                    openingBalance = openingBalance,
                    totalReceived = receivedQty,
                    totalRedeemed = redeemedQty,
                    totalBalance = totalBalance,
                    lastReceivedQty = receivedInput.quantity,
                    creationDate = startOfDay
                )
                val changeServiceEntity = inputBalanceToEntity.toInputBalanceEntity(environmentType)
                inputEntityDao.insert(changeServiceEntity)
            }
            // Runs after both the update and the insert path for each item, so the ending balance
            // grows by every received quantity.
            syncEndingBalanceOnReceive(
                commodityId = commodityId,
                receivedQty = receivedInput.quantity
            )
        }
    }

    private suspend fun syncEndingBalanceOnReceive(
        commodityId: Int,
        receivedQty: Double
    ) {
        // If no ending balance record exists for the commodity, nothing is changed and no record
        // is created.
        val endingBalance =
            inputBalanceDao.get(commodityId) ?: return

        endingBalance.apply {
            // A null ending balance counts as zero. Example: 20 plus a received 5 gives 25.
            this.endingBalance =
                (this.endingBalance ?: 0.0) + receivedQty
            this.lastReceivedQty = receivedQty
        }

        inputBalanceDao.update(endingBalance)
    }

    // ✅ Save redemptions
    suspend fun saveRedemptions(redemptionInputs: List<RedemptionCommodity>) {
        for (redeem in redemptionInputs) {
            val commodityId = redeem.commodityId
            val existingBalance = inputEntityDao.get(commodityId)
        }
    }

        // ✅ Get today's opening balance (used to check "is input available")
        suspend fun getTodayOpeningBalance(commodityId: Int): Double? {
            // Try to get today's opening balance (created today)
            val todayOpening = inputEntityDao.getTodayOpeningBalance(
                commodityId,
                mpcOfficerId
            )

            // Today's opening is preferred. Only when no row exists for today does the method fall
            // back to yesterday's closing, and it can return null when neither exists.
            if (todayOpening != null) {
                return todayOpening
            }

            // ✅ If no receipt today → get yesterday's closing
            val yesterdayClosing = inputEntityDao.getYesterdayClosingBalance(
                commodityId,
                mpcOfficerId
            )

            return yesterdayClosing
        }

        // ✅ Utility functions
        private fun calculateOpening(lastBalance: InputBalanceEntity?): Double = lastBalance?.totalBalance ?: 0.0
        /**
         * Nothing clamps the result, so redemptions larger than opening plus received give a
         * negative closing.
         */
        private fun calculateClosing(opening: Double, received: Double, redeemed: Double): Double = opening + received - redeemed

}
