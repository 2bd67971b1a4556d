package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.DownPaymentEntity

@Dao
interface DownPaymentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(downPayments:List<DownPaymentEntity>)

    // Safe insert: validate creationDate before inserting
    suspend fun insertValidated(downPayments: List<DownPaymentEntity>) {
        // Ensure creationDate is explicitly set to a non-zero value
        downPayments.forEach { dp ->
            if (dp.creationDate == 0L) {
                // One zero creationDate rejects the whole list before anything is written.
                throw IllegalArgumentException("creationDate must be explicitly provided and not 0")
            }
        }
        // Reached only when every item passed; items whose key already exists are replaced.
        insertOrUpdate(downPayments)
    }



    @Query("SELECT * FROM down_payment WHERE organization_id=:organizationId")
    suspend fun getAll(organizationId: Int): List<DownPaymentEntity>

}
