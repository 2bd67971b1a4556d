/*
 * Stores customer records, edits them locally and tracks which ones are still pending upload.
 * update clears sync_status and sets update_status. getAll with its defaults then returns those
 * pending rows for the officer and profile, and updateAll sets sync_status back to true by uuid.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.CustomerEntity
import com.brivofen.evoucher.change.data.model.access.CustomerInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrUpdate(customer: Array<CustomerEntity>)


    /**
     * Returns the new row id, or -1 when a row with the same key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(customer: CustomerEntity): Long


    @Query("UPDATE customer SET sync_status =:syncStatus WHERE uuid IN (:uuid)")
    suspend fun updateAll(uuid: List<String>, syncStatus:Boolean=true): Int


    @Query("SELECT * FROM customer WHERE officer_id=:officerId AND (sync_status =:syncStatus AND update_status =:updateStatus ) AND env_profile =:envProfile")
    suspend fun getAll(officerId: Int,updateStatus:Boolean =true,syncStatus:Boolean=false,envProfile:String): List<CustomerEntity>

    @Query("SELECT * FROM customer")
    suspend fun getAll(): List<CustomerEntity>?

    @Query("UPDATE customer SET full_name=:fullName,sex=:gender,phone=:phone,image_uri=:imageUri,kebele_id=:kebeleId,sync_status=:syncStatus,update_status=:updateStatus WHERE uuid=:uuid")
    suspend fun update(
        uuid: String,
        fullName: String,
        gender: String,
        kebeleId: String,
        phone: String,
        imageUri: String,
        syncStatus: Boolean = false,
        updateStatus: Boolean = true,
    ): Int


    /**
     * An empty uuid turns the condition into 1, so the Flow emits the first customer row;
     * otherwise it emits the row with that uuid, or null.
     */
    @Query("SElect * from customer  WHERE CASE WHEN :uuid = '' THEN 1 ELSE uuid = :uuid END")
    fun get(uuid: String = ""): Flow<CustomerInfo?>

    /**
     * An empty search matches all of the officer's customers. "ab" becomes LIKE '%ab%', a
     * substring match that SQLite compares case-insensitively for ASCII letters.
     */
    @Query("Select * From customer where officer_id=:officerId AND CASE WHEN :search = '' THEN 1 ELSE (full_name LIKE '%' || :search || '%') END")
    fun getAll(officerId:Int,search:String): Flow<List<CustomerInfo>>

}
