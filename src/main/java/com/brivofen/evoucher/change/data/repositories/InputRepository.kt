/*
 * Keeps the officer's stock balances in the local database and exposes commodity and balance
 * queries. The officer id and environment label are read from SharedPreferences once, at
 * construction, and tag every query and every row written. fetchAndEnsureBalancesForDate reads a
 * day's balance rows and, when the day has none, creates them from the most recent earlier
 * balances. saveReceivedInput adds received quantities to the running balances and records each
 * receipt.
 */
package com.brivofen.evoucher.change.data.repositories

import android.content.SharedPreferences
import com.brivofen.evoucher.change.data.local.dao.CommodityDao
import com.brivofen.evoucher.change.data.local.dao.InputBalanceDao
import com.brivofen.evoucher.change.data.local.dao.InputEntityDao
import com.brivofen.evoucher.change.data.model.InputReceived
import com.brivofen.evoucher.change.data.model.access.InputBalanceData
import com.brivofen.evoucher.change.data.util.KTimeUtil
import com.brivofen.evoucher.change.domain.util.NetworkUtils
import com.brivofen.evoucher.change.domain.util.toInputEndingBalanceEntity
import com.brivofen.evoucher.change.domain.util.toInputReceivedEntity
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class InputRepository @Inject constructor(
    commodityDao: CommodityDao,
    private val inputBalanceDao: InputBalanceDao,
    private val inputEntityDao: InputEntityDao,
    sharePref: SharedPreferences
) {
    companion object {
        const val TAG = "InputRepository"
    }

    val getAllHasPrice = commodityDao.getAllHasPrice()
    val getAllCommodities = commodityDao.getAllCommodities()

    val getAllInputBalance = inputBalanceDao.getAll()
  /**
   * Falls back to -1 when no officer id is stored. It must stay above getInputBalancesForStore,
   * because Kotlin runs property initializers in declaration order; declared later, the query
   * would be built with 0.
   */
  private val officerId: Int = sharePref.getInt("AUTH_AUTH_OFFICER_ID", -1)

    val getInputBalancesForStore = inputEntityDao.getAllBalanceDataByStore(officerId)
    fun getInputBalancesForStoreByDate(targetDate: Long) =
        inputEntityDao.getAllBalanceDataByStoreAndDate(officerId, targetDate)

    // Returns the balances of the given day; if the day has none yet, the last known balances are carried forward to it
    suspend fun fetchAndEnsureBalancesForDate(targetDate: Long): List<InputBalanceData> {
        // Normalize to the day's bounds
        val (start, end) = KTimeUtil.dayBounds(targetDate)

        // When the day already has rows they are returned unchanged, so carrying balances forward
        // happens at most once per day.
        val existing = inputEntityDao.getAllBalanceDataByStoreAndDateRangeOnce(officerId, start, end)
        if (existing.isNotEmpty()) return existing

        // Each earlier balance's totalBalance becomes the new day's opening value, or 0.0 when
        // null. A null inputId throws IllegalStateException and aborts the loop. If there are no
        // earlier balances, nothing is inserted and the list returned below is empty.
        val latest = inputEntityDao.getLastBalancesBeforeDate(officerId, start)
        latest.forEach { b ->
            inputEntityDao.insertIfMissingForDay(
                uuid = UUID.randomUUID().toString(),
                inputId = b.inputId ?: error("Required value was null."),
                storeId = officerId,
                opening = b.totalBalance ?: 0.0,
                creationDate = start,
                dayStart = start,
                dayEnd = end,
                envProfile = b.envProfile
            )
        }

        // Reads the range again so the result holds the rows as stored, not the values built in
        // the loop.
        return inputEntityDao.getAllBalanceDataByStoreAndDateRangeOnce(officerId, start, end)
    }


    private val currentServerName = sharePref.getString(
        "server_address_key",
        "http://203.0.113.10:8080/evoucher/api/v1/"
    ) ?: "http://203.0.113.10:8080/evoucher/api/v1/"

    /**
     * Evaluated once, from the server address read at construction. An address that matches none
     * of the checks is labelled "UAT".
     */
    private var environmentType =
        if (NetworkUtils.isProdEnvironment(currentServerName)) "PROD"
        else if (NetworkUtils.isDevEnvironment(currentServerName)) "DEV"
        else if (NetworkUtils.isUatEnvironment(currentServerName)) "UAT"
        else "UAT"

    /**
     * Returns true only when every update and insert succeeded, so an empty list returns true. A
     * failed item does not stop the remaining items, and earlier writes are not undone.
     */
    suspend fun saveReceivedInput(received: List<InputReceived>): Boolean {
        val insertResult = mutableListOf<Boolean>()

        received.forEach { it ->
            val inputEntity = inputBalanceDao.get(it.commodityId)
            if (inputEntity != null) {
                // Adds to the stored ending balance; for example, 10.0 stored plus 5.0 received
                // gives 15.0, and a null balance counts as 0.0.
                inputEntity.endingBalance = (inputEntity.endingBalance ?: 0.0).plus(it.quantity)
                inputEntity.lastReceivedQty = it.quantity
                val updateRow = inputBalanceDao.update(inputEntity)
                // An update that changes no row counts as a failure and skips the receipt insert
                // for this item.
                if (updateRow <= 0) {
                    insertResult.add(false)
                    return@forEach
                }
            } else {
                val insertRow =
                    inputBalanceDao.insert(it.toInputEndingBalanceEntity(officerId, environmentType))
                // -1 is treated as a failed insert; the receipt insert for this item is then
                // skipped.
                if (insertRow == -1L) {
                    insertResult.add(false)
                    return@forEach
                }
            }
            // The receipt row is written only after the balance update or insert has succeeded.
            insertResult.add(
                inputBalanceDao.insert(it.toInputReceivedEntity(officerId, environmentType)) != -1L
            )
        }

        return !insertResult.contains(false)
    }
}
