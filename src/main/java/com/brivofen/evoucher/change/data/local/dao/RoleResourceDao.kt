/*
 * Caches role resources in role_resources_table, readable by id, by role or in full, and replaced
 * in bulk or deleted one at a time or all at once.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brivofen.evoucher.change.data.local.entity.RoleResourceEntity

@Dao
interface RoleResourceDao {

    @Query("SELECT * FROM role_resources_table WHERE id = :id")
    suspend fun get(id: Int): RoleResourceEntity

    @Query("SELECT * FROM role_resources_table WHERE role_id = :roleId")
    suspend fun getAll(roleId: Int): List<RoleResourceEntity>

    @Query("SELECT * FROM role_resources_table")
    suspend fun getAll(): List<RoleResourceEntity>

    /**
     * Matches the entity by primary key and changes nothing when no such row exists.
     */
    @Update
    suspend fun update(roleResource: RoleResourceEntity)

    /**
     * Returns the number of rows deleted, 0 when the id is unknown.
     */
    @Query("DELETE FROM role_resources_table WHERE id = :id")
    suspend fun delete(id: Int): Int

    @Query("DELETE FROM role_resources_table")
    suspend fun deleteAll(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(roleResources: List<RoleResourceEntity>)

}
