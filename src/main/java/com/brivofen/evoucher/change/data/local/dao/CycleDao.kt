/*
 * Room access to cycle rows: a bulk insert that skips existing ids, lookups by id or by
 * organization, and deletes by id or of the whole table that return how many rows went.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brivofen.evoucher.change.data.local.entity.CycleEntity

@Dao
interface CycleDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrUpdate(cycleList: List<CycleEntity>)


    /**
     * IGNORE means an update that would break a unique constraint leaves the row unchanged instead
     * of failing.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(cycle:CycleEntity)


    @Query("SELECT * FROM cycle WHERE id=:id")
    suspend fun get(id:Int):CycleEntity?


    @Query("SELECT * FROM cycle WHERE organization_id=:organizationId")
    suspend fun getAll(organizationId: Int):List<CycleEntity>?



    @Query("SELECT * FROM cycle")
    suspend fun getAll():List<CycleEntity>?


    @Query("DELETE FROM cycle WHERE id=:id")
    suspend fun delete(id: Int):Int



    @Query("DELETE FROM cycle")
    suspend fun deleteAll():Int
}
