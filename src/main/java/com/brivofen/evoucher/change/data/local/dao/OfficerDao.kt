/*
 * Looks up local officer records for sign-in, roles and per-officer loan settings, and replaces
 * them in bulk from a list.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.OfficerEntity

@Dao
interface OfficerDao {

    /**
     * Compares the stored password column with the already encrypted value by plain string
     * equality, so the caller must encrypt the password the same way it was stored; null when
     * nothing matches.
     */
    @Query("SELECT * FROM officer_table WHERE officer_username = :username AND officer_password = :encryptedPassword")
    suspend fun get(username: String, encryptedPassword: String): OfficerEntity?

    @Query("UPDATE officer_table SET officer_password = :encryptedPassword WHERE officer_id = :id")
    suspend fun update(id: Int, encryptedPassword: String): Int

    /**
     * Null when no officer has this id, or when the column itself is null.
     */
    @Query("SELECT loan_logic FROM officer_table WHERE officer_id = :officerId")
    suspend fun getLogic(officerId: Int): Short?

    @Query("SELECT officer_uuid FROM officer_table WHERE role LIKE '%'||:role||'%' AND organization_id = :organizationId")
    suspend fun getCashier(organizationId: Int, role: String): String?

    @Query("SELECT officer_uuid FROM officer_table WHERE role = :role AND organization_id = :organizationId")
    suspend fun getStore(organizationId: Int, role: String = "ROLE_MPC_STORE"): String?

    @Query("SELECT * FROM officer_table WHERE officer_username = :username")
    suspend fun getCashierInfo(username: String): OfficerEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(officers: List<OfficerEntity>)
}
