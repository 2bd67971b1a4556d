/*
 * Holds service charges, lists the unsynced ones, and marks rows synced by loan transaction uuid.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.ServiceChargeEntity

@Dao
interface ServiceChargeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(serviceChargeEntity: ServiceChargeEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg serviceChargeEntity: ServiceChargeEntity)

    /**
     * No impact_request_table column is tested, so charges without a matching impact request are
     * returned as well; a null organizationId lifts the organization filter.
     */
    @Query("""
        SELECT service_charge_table .*
        FROM service_charge_table
        LEFT JOIN impact_request_table ON service_charge_table .transaction_uuid = impact_request_table.transaction_uuid
        WHERE service_charge_table .sync_status = 0 AND (organization_id = :organizationId OR :organizationId IS NULL) AND env_profile = :envProfile
    """)
    suspend fun getUnSyncedServiceCharges(organizationId: Int?,envProfile:String): List<ServiceChargeEntity>

    /**
     * Returns the number of rows marked, 0 for an empty list.
     */
    @Query("UPDATE service_charge_table SET sync_status = 1 WHERE loan_transaction_uuid IN (:uuid)")
    suspend fun update(uuid: List<String>): Int
}
