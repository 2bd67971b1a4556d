/*
 * Stores interest rates, replacing rows with the same key, and reads them either per organization
 * or as the one for a loan product.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.InterestRateEntity
import com.brivofen.evoucher.change.data.model.access.InterestRateInfo

@Dao
interface InterestRateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(interestRates: List<InterestRateEntity>)

    @Query("SELECT * FROM interest_rate  WHERE organization_id=:organizationId")
    suspend fun getAll(organizationId:Int):List<InterestRateInfo>


    /**
     * Null when no rate exists for the loan product; if several match, the first row returned is
     * used.
     */
    @Query("SELECT * FROM interest_rate WHERE loan_product_id=:loanProductId")
    suspend fun get(loanProductId: Int?):InterestRateInfo?

}
