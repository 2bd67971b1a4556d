/*
 * Writes card allocations to Room, skipping any row whose key already exists.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.brivofen.evoucher.change.data.local.entity.CardAllocationEntity

@Dao
interface CardAllocationDao {

    /**
     * Returns the new row id, or -1 when the row was skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(cardAllocation:CardAllocationEntity):Long


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrUpdate(cardAllocations: Array<CardAllocationEntity>)

}
