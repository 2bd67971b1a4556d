/*
 * Keeps commission rules per organization. A new rule set replaces the active ones by setting
 * their status from 1 to 0 and then writing the new rows. Rules not yet sent are read per
 * environment profile and later marked synced by their rule_uuid.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brivofen.evoucher.change.data.local.entity.CommissionRuleEntity
import com.brivofen.evoucher.change.data.model.access.CommissionRuleInfo

@Dao
interface CommissionRuleDao {
    /**
     * REPLACE overwrites rows with the same key, so a rule that is sent again updates in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(commissionRules: List<CommissionRuleEntity>)

    @Query("UPDATE commission_rule SET status=0 WHERE organization_id=:organizationId AND status=1")
    suspend fun deactivateAllActiveRules(organizationId: Int)

    /**
     * Both steps run in one transaction, so if the insert fails the deactivation rolls back too,
     * and the organization is not left with its active rules switched off and no new rows.
     */
    @Transaction
    suspend fun replaceActiveRules(
        organizationId: Int,
        commissionRules: List<CommissionRuleEntity>,
    ) {
        deactivateAllActiveRules(organizationId)
        insertOrUpdate(commissionRules)
    }

    //integration for commission collection
    @Query("SELECT * FROM commission_rule WHERE organization_id=:organizationId AND status=:type")
    suspend fun get(organizationId: Int, type: Short = 2): CommissionRuleInfo?


    @Query("SELECT * FROM commission_rule")
    suspend fun getAll(): List<CommissionRuleEntity>

    //commission rule live server (not synced and related to env)
    @Query("SELECT * FROM commission_rule WHERE (sync_status = 0 OR sync_status IS NULL) AND env_profile =:envProfile")
    suspend fun getNotSyncedCommissionRules(envProfile:String):List<CommissionRuleEntity>

    //update commission rule as synced
    @Query("UPDATE commission_rule SET sync_status = 1 WHERE rule_uuid IN (:uuids)")
    suspend fun updateSyncStatus(uuids: List<String>)


    /**
     * Newest rule by creation_date for the organization and profile; null when there is none.
     */
    @Query("SELECT * FROM commission_rule WHERE organization_id=:organizationId AND env_profile =:envProfile ORDER BY creation_date DESC LIMIT 1")
    suspend fun getLatestCommissionRule(organizationId: Int, envProfile: String): CommissionRuleEntity?


}
