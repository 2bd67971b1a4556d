/*
 * Stores amortization rows, leaving rows with existing keys untouched, and reads the row not
 * flagged deleted for a loan account id.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.AmortizationEntity

@Dao
interface AmortizationDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrUpdate(amortizations: List<AmortizationEntity>)

    /**
     * Returns null when no undeleted row has that loan_account_id.
     */
    @Query("SELECT * FROM amortization WHERE loan_account_id =:organizationId AND deleted_flag=0")
    suspend fun get(organizationId: Int?): AmortizationEntity?
}
