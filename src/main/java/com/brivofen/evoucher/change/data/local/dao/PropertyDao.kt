/*
 * Caches configuration properties in property_config_table, readable by id, by organization or in
 * full, and replaced in bulk or removed one at a time or all at once.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brivofen.evoucher.change.data.local.entity.PropertyEntity

@Dao
interface PropertyDao {

    @Query("SELECT * FROM property_config_table WHERE id = :id")
    suspend fun get(id: Int): PropertyEntity

    @Query("SELECT * FROM property_config_table WHERE organization_id = :organizationId")
    suspend fun getAll(organizationId: Int): List<PropertyEntity>

    @Query("SELECT * FROM property_config_table")
    suspend fun getAll(): List<PropertyEntity>

    /**
     * Finds the row by the entity's primary key; a property not yet stored is not inserted.
     */
    @Update
    suspend fun update(property: PropertyEntity)

    @Query("DELETE FROM property_config_table WHERE id = :id")
    suspend fun delete(id: Int): Int

    @Query("DELETE FROM property_config_table")
    suspend fun deleteAll(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(propertyList: List<PropertyEntity>)

}
