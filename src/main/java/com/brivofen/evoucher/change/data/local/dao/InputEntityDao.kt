/*
 * Keeps one input_balance row per store, input and day, holding the opening balance, the totals
 * received and redeemed, and the running total_balance. insertIfMissingForDay creates a day's row
 * with total_balance equal to its opening value. Redemptions then add to total_redeemed and
 * subtract from total_balance in one statement. Day limits come either from dayStart and dayEnd
 * millis supplied by the caller or from SQLite's date() on creation_date in local time. Rows start
 * with sync_status 0 and stay so until updateSyncStatus marks them.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brivofen.evoucher.change.data.local.entity.InputBalanceEntity
import com.brivofen.evoucher.change.data.model.access.BalanceInfo
import com.brivofen.evoucher.change.data.model.access.InputBalanceData
import kotlinx.coroutines.flow.Flow

@Dao
interface InputEntityDao {
    // Inserts the day's row only when none exists yet for this store and input
    @Query(
        """
    INSERT INTO input_balance (uuid, input_id, store_id, opening_balance, total_received, total_redeemed, total_balance, creation_date, sync_status, env_profile)
    SELECT :uuid, :inputId, :storeId, :opening, 0, 0, :opening, :creationDate, 0, :envProfile
    WHERE NOT EXISTS (
        SELECT 1 FROM input_balance
        WHERE store_id = :storeId AND input_id = :inputId AND creation_date BETWEEN :dayStart AND :dayEnd
    )
"""
    )
    /**
     * The existence check and the insert run as one statement. Example: opening 40.0 gives
     * opening_balance 40.0, both totals 0 and total_balance 40.0. A second call whose day range
     * holds that row inserts nothing. BETWEEN includes both ends, so a row stamped exactly at
     * dayEnd counts as that day.
     */
    suspend fun insertIfMissingForDay(
        uuid: String,
        inputId: Int,
        storeId: Int,
        opening: Double,
        creationDate: Long,
        dayStart: Long,
        dayEnd: Long,
        envProfile:String
    )

    /**
     * Returns the number of matching rows; 0 means the day has no row yet.
     */
    @Query("SELECT COUNT(*) FROM input_balance WHERE store_id = :storeId AND input_id = :inputId AND creation_date BETWEEN :dayStart AND :dayEnd")
    suspend fun existsForDay(storeId: Int, inputId: Int, dayStart: Long, dayEnd: Long): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(inputBalance: InputBalanceEntity): Int

    /**
     * A null argument keeps the column's current value. For example, totalRedeemed 5.0 with the
     * other values null changes only total_redeemed. envProfile is non-null, so env_profile is
     * always overwritten.
     */
    @Query(
        """
    UPDATE input_balance
    SET opening_balance = COALESCE(:openingBalance, opening_balance),
        total_received = COALESCE(:totalReceived, total_received),
        total_redeemed = COALESCE(:totalRedeemed, total_redeemed),
        total_balance = COALESCE(:totalBalance, total_balance),        
        last_received_qty = COALESCE(:lastReceivedQty, last_received_qty),     
        sync_status = COALESCE(:syncStatus, sync_status),              
        sync_date = COALESCE(:syncDate, sync_date),
        env_profile = COALESCE(:envProfile, env_profile)
    WHERE uuid = :uuid
"""
    )
    suspend fun update(
        uuid: String,
        openingBalance: Double?,
        totalReceived: Double?,
        totalRedeemed: Double?,
        totalBalance: Double?,
        lastReceivedQty: Double?,
        syncStatus: Boolean?,
        syncDate: Long?,
        envProfile:String
    )

    @Query("SELECT * FROM input_balance WHERE input_id = :inputId")
    suspend fun get(inputId: Int?): InputBalanceEntity

    /**
     * Newest row by creation_date for the input and store, whatever day it belongs to.
     */
    @Query("SELECT * FROM input_balance WHERE input_id = :commodityId AND store_id = :storeId ORDER BY creation_date DESC LIMIT 1")
    suspend fun getLastInputBalance(commodityId: Int, storeId: Int): InputBalanceEntity?

    @Query("SELECT total_balance FROM input_balance WHERE input_id = :commodityId AND store_id = :storeId ORDER BY creation_date DESC LIMIT 1")
    suspend fun getYesterdayClosingBalance(commodityId: Int, storeId: Int): Double?

    @Query("SELECT * FROM input_balance WHERE store_id = :storeId AND creation_date BETWEEN :dayStart AND :dayEnd")
    suspend fun getAllBalanceDataByStoreAndDateRangeOnce(storeId: Int, dayStart: Long, dayEnd: Long): List<InputBalanceData>

    @Query("UPDATE input_balance SET sync_status = :syncStatus WHERE uuid IN (:uuid)")
    suspend fun updateSyncStatus(uuid: List<String>, syncStatus: Boolean = true): Int

    /**
     * Rows strictly before targetDate, newest first, so the first entry for each input is its
     * latest earlier balance.
     */
    @Query("SELECT * FROM input_balance WHERE store_id = :storeId AND creation_date < :targetDate ORDER BY creation_date DESC")
    suspend fun getLastBalancesBeforeDate(storeId:Int,targetDate:Long):List<InputBalanceEntity>

    /**
     * The inner join drops balance rows whose input_id has no input row; input_name comes from
     * input.name.
     */
    @Query("SELECT input_balance.*, input.name AS input_name FROM input_balance INNER JOIN input ON input_balance.input_id = input.id WHERE input_balance.store_id = :storeId")
    fun getAllBalanceDataByStore(storeId:Int):Flow<List<InputBalanceData>>


    /**
     * Uses the caller's day limits, inclusive at both ends; null when that day has no row.
     */
    @Query("SELECT * FROM input_balance WHERE input_id = :commodityId AND store_id = :storeId AND creation_date BETWEEN :dayStart AND :dayEnd LIMIT 1")
    suspend fun getTodayInputBalance(commodityId: Int, storeId: Int, dayStart: Long, dayEnd: Long): InputBalanceEntity?

    // "Today" is the current local calendar day of creation_date (epoch millis)
    @Query("SELECT opening_balance FROM input_balance WHERE input_id = :commodityId AND store_id = :storeId AND date(creation_date / 1000, 'unixepoch', 'localtime') = date('now', 'localtime') LIMIT 1")
    suspend fun getTodayOpeningBalance(commodityId: Int, storeId: Int): Double?

    @Query("SELECT total_balance AS current_balance, COALESCE((SELECT SUM(quantity) FROM cycle_home), 0) AS total_payable_quantity FROM input_balance WHERE input_id = :commodityId AND store_id = :storeId")
    suspend fun getBalance(commodityId: Int?, storeId: Int?): BalanceInfo

    /**
     * The subquery sums quantity across all cycle_home rows, and COALESCE turns the NULL of an
     * empty table into 0. Example: today's total_balance 30 with cycle_home quantities 4 and 6
     * gives 30 and 10; null when today has no row.
     */
    @Query("SELECT total_balance AS current_balance, COALESCE((SELECT SUM(quantity) FROM cycle_home), 0) AS total_payable_quantity FROM input_balance WHERE date(creation_date / 1000, 'unixepoch', 'localtime') = date('now', 'localtime') AND store_id = :storeId AND input_id = :commodityId LIMIT 1")
    suspend fun getTodayBalance(commodityId: Int?, storeId: Int?): BalanceInfo?


    @Query("UPDATE input_balance SET total_redeemed = total_redeemed + :redeemedQty, total_balance = total_balance - :redeemedQty WHERE date(creation_date / 1000, 'unixepoch', 'localtime') = date('now', 'localtime') AND store_id = :storeId AND input_id = :commodityId")
    suspend fun redeemAndAdjustTodayBalance(
        commodityId: Int?,
        storeId: Int,
        redeemedQty: Double
    ): Int

    // Adjusts the most recent balance row of the input in the store
    @Query("UPDATE input_balance SET total_redeemed = total_redeemed + :redeemedQty, total_balance = total_balance - :redeemedQty WHERE uuid = (SELECT uuid FROM input_balance WHERE store_id = :storeId AND input_id = :commodityId ORDER BY creation_date DESC LIMIT 1)")
    suspend fun redeemAndAdjustBalance(commodityId: Int?, storeId: Int, redeemedQty: Double): Int


    /**
     * sync_status 0 selects the rows not yet marked by updateSyncStatus.
     */
    @Query("SELECT * FROM input_balance WHERE sync_status = 0 AND env_profile = :envProfile")
    suspend fun getUnSyncedInputBalances(envProfile: String): List<InputBalanceEntity>

    /**
     * Rows are compared by local calendar date, so a row created at 23:59 and a targetDate of
     * 08:00 on the same day match. The default is evaluated on each call, but the Flow keeps that
     * date for as long as it is collected.
     */
    @Query("SELECT * FROM input_balance WHERE store_id = :storeId AND date(creation_date / 1000, 'unixepoch', 'localtime') = date(:targetDate / 1000, 'unixepoch', 'localtime') ORDER BY creation_date DESC")
    fun getAllBalanceDataByStoreAndDate(
        storeId: Int,
        targetDate: Long = System.currentTimeMillis(),
    ): Flow<List<InputBalanceData>>


    /**
     * Returns -1 when the key already exists, leaving that row unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(inputBalances: InputBalanceEntity): Long

    /**
     * REPLACE overwrites rows with the same key, unlike insert, which skips them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(inputBalances: List<InputBalanceEntity>)

}
