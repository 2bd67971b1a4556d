/*
 * Room access to commodities and to their per-organization prices in commodity_price. Lists come
 * back as Flows that emit again whenever the queried tables change. They are joined with
 * commodity_price when a price is needed and filtered to rows whose deleted_flag is 0. Price rows
 * with a given sync flag are read per organization and profile. sync_status is set through
 * updateAll for commodities and through updatePrice for prices.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.brivofen.evoucher.change.data.local.entity.CommodityEntity
import com.brivofen.evoucher.change.data.local.entity.CommodityPriceEntity
import com.brivofen.evoucher.change.data.model.access.CommodityInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface CommodityDao {
    @Query("SELECT * FROM commodity WHERE id=:id")
    fun get(id: Int?): Flow<CommodityInfo>

    @Query("select * from  commodity where id=:id")
    suspend fun getWithOutFlow(id: Int?): CommodityInfo

    /**
     * Existing ids are skipped, so fields changed through update keep their values when the same
     * commodities are inserted again.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrUpdate(commodityList: List<CommodityEntity>) // Room directly supports Lists

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrUpdatePrice(commodityPrice: List<CommodityPriceEntity>)

    @Query("SELECT *, false as hasPrice FROM commodity where commodity.deleted_flag=0")
    fun getAllCommodities(): Flow<List<CommodityInfo>>

    /**
     * The inner join drops commodities that have no price row, as well as rows whose price is
     * NULL; hasPrice is the constant False here.
     */
    @Query("select *, commodity_price.price as price, False as hasPrice from commodity inner join commodity_price on commodity_price.commodity_id = commodity.id Where commodity_price.price IS NOT NULL AND commodity.deleted_flag=0")
    fun getAllWithPrice():Flow<List<CommodityInfo>>

    @Query("SELECT price,commodity.id,name,barcode FROM commodity INNER JOIN commodity_price " +
            "ON commodity_price.commodity_id= commodity.id")
    /**
     * Neither suspend nor a Flow, so it blocks the calling thread until the query finishes.
     */
    fun commodities(): List<CommodityInfo>

    @Query("SELECT * FROM commodity_price WHERE organization_id=:organizationId AND sync_status=:syncStatus AND env_profile =:envProfile")
    suspend fun getAllPrice(organizationId: Int?,syncStatus:Boolean=false,envProfile:String): List<CommodityPriceEntity>

    @Query("select commodity.*,commodity_price.price as price,false as hasPrice from commodity INNER JOIN commodity_price on commodity.id=commodity_price.commodity_id where deleted_flag=0")
    fun getAllHasPrice():Flow<List<CommodityInfo>>

    @Query("UPDATE commodity SET sync_status =:syncStatus WHERE uuid IN (:uuid)")
    suspend fun updateAll( uuid:List<String>,syncStatus:Boolean=true): Int

    @Query("UPDATE commodity SET name =:name,unit=:unit WHERE id=:id")
    suspend fun update(id: Int, name: String?, unit: String?): Int

    /**
     * Upsert inserts new price rows and updates the rows whose key already exists, unlike
     * insertOrUpdatePrice, which skips them.
     */
    @Transaction
    @Upsert
    suspend fun insertPrice(commodityPrice: List<CommodityPriceEntity>)


    /**
     * Setting a price resets sync_status to false by default, so getAllPrice with its default flag
     * returns the row again.
     */
    @Query("UPDATE commodity_price SET price =:price,sync_status=:syncStatus WHERE id=:id")
    suspend fun updatePrice(id:Int,price:Double,syncStatus:Boolean=false):Int
}
