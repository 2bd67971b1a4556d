package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.ServiceChargeTypeEntity

@Dao
interface ServiceChargeTypeDao {

    /**
     * A null organizationId matches nothing, and no match gives null. If several rows match, Room
     * returns the first.
     */
    @Query("SELECT * FROM service_charge_type_table WHERE organization_id = :organizationId")
    suspend fun get(organizationId: Int?): ServiceChargeTypeEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(serviceChargeTypeEntity: List<ServiceChargeTypeEntity>)
}
