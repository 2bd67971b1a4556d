/*
 * Caches penalty rates per organization, replaced in bulk and cleared with deleteAll, which
 * returns the number of rows removed.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.PenaltyRateEntity
import com.brivofen.evoucher.change.data.model.access.PenaltyRateInfo

@Dao
interface PenaltyRateDao {

    /**
     * A null organizationId matches no row, since = NULL is never true in SQL.
     */
    @Query("SELECT * FROM penalty_rate_table WHERE organization_id = :organizationId")
    suspend fun get(organizationId: Int?): PenaltyRateInfo

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(penaltyRates: List<PenaltyRateEntity>)

    @Query("DELETE FROM penalty_rate_table")
    suspend fun deleteAll(): Int
}
