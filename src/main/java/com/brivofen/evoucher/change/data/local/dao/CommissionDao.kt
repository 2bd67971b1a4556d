/*
 * Stores commission rows, skipping existing keys, and reads either all of them or one with status
 * 1.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.CommissionEntity

@Dao
interface CommissionDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrUpdate(commissions: List<CommissionEntity>)


    /**
     * If several rows have status 1, the first row SQLite yields is returned; returns null when
     * there are none.
     */
    @Query("SELECT * FROM commission WHERE status=1")
    suspend fun getLatestCommission(): CommissionEntity?


    @Query("SELECT * FROM commission")
    suspend fun getAll(): List<CommissionEntity>


}
