/*
 * Reads and writes the input_balance table through two entity types. InputReceivedEntity is used
 * for skipping inserts and updates. InputEndingBalanceEntity is used for reads, replacing updates
 * and aborting inserts. getAll joins balances to commodity names as a Flow, update(commodityId,
 * minus) lowers a balance in place, and updateSyncStatus flags rows by uuid.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brivofen.evoucher.change.data.local.entity.InputEndingBalanceEntity
import com.brivofen.evoucher.change.data.local.entity.InputReceivedEntity
import com.brivofen.evoucher.change.data.model.access.InputBalanceInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface InputBalanceDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrUpdate(inputBalances: List<InputReceivedEntity>)

    @Query("SELECT * FROM input_balance WHERE commodity_id=:commodityId")
    suspend fun get(commodityId: Int?): InputEndingBalanceEntity?


    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(inputBalance: InputReceivedEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(inputEndingBalance: InputEndingBalanceEntity): Int

    /**
     * Not suspend, so it blocks the calling thread.
     */
    @Query("SELECT * FROM input_balance WHERE env_profile=:envProfile")
    fun getAllInputBalance(envProfile:String): List<InputEndingBalanceEntity>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(inputBalances: InputReceivedEntity): Long

    /**
     * ABORT makes a duplicate key throw instead of being skipped, unlike the IGNORE inserts.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(inputEndingBalance: InputEndingBalanceEntity): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAll(inputEndingBalance: Array<InputEndingBalanceEntity>)


    @Query("UPDATE input_balance SET  sync_status=:syncStatus Where uuid IN (:uuid)")
    suspend fun updateSyncStatus(uuid: List<String>, syncStatus: Boolean = true): Int



    @Query("Select input_balance.balance as current_balance,input_balance.uuid as uuid,input_balance.commodity_id as commodity_id,input_balance.organization_id as organization_id ,commodity.name as commodity_name from input_balance INNER JOIN commodity ON input_balance.commodity_id=commodity.id")
    fun getAll(): Flow<List<InputBalanceInfo>>

    /**
     * The subtraction happens in SQL, so nothing has to be read first. A balance of 10.0 with
     * minus 2.5 becomes 7.5 in every row for that commodity; returns the number of rows changed.
     */
    @Query("UPDATE input_balance SET balance = balance - :minus WHERE commodity_id=:commodityId")
    suspend fun update(commodityId: Int?, minus: Double): Int



}
