/*
 * Caches penalty types per organization and replaces them in bulk.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.PenaltyTypeEntity

@Dao
interface PenaltyTypeDao {

    /**
     * When the organization has several rows Room returns the first; a null organizationId matches
     * nothing.
     */
    @Query("SELECT * FROM penalty_type_table WHERE organization_id = :organizationId")
    suspend fun get(organizationId: Int?): PenaltyTypeEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(penaltyTypeEntity: List<PenaltyTypeEntity>)
}
