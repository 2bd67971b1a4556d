package com.brivofen.evoucher.change.data.repositories

import android.content.Context
import com.brivofen.evoucher.change.data.local.dao.CommodityDao
import com.brivofen.evoucher.change.data.local.dao.InputBalanceDao
import com.brivofen.evoucher.change.data.local.dao.InputEntityDao
import com.brivofen.evoucher.change.data.local.dao.RedemptionDao
import com.brivofen.evoucher.change.data.model.CommodityPrice
import com.brivofen.evoucher.change.data.model.InputBalance
import com.brivofen.evoucher.change.data.model.InputBalancesResponseData
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.CommodityService
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toCommodityPriceEntity
import com.brivofen.evoucher.change.domain.util.toInputBalanceEntity
import com.brivofen.evoucher.change.domain.util.toInputEndingBalanceEntity

class SyncRepository(
    private val commodityApi: CommodityService,
    private val redemptionDao: RedemptionDao,
    private val commodityDao: CommodityDao,
    private val inputEntityDao: InputEntityDao,
    private val inputBalanceDao: InputBalanceDao,

    ) : AgentAuthentication {


    /**
     * Stays 0 until assigned, and that 0 is what the API calls would send.
     */
    private var officerId: Int = 0
    private var organizationId: Int = 0
    /**
     * Read by every download method, so calling one before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var environmentType: String


    //downloaders
    suspend fun downloadCommodityPrice(): NetworkResponse<List<CommodityPrice>, ErrorResponse> {
        val response = commodityApi.getCommodityPrice(officerId)
        if (response is NetworkResponse.Success) {
            // An empty list leaves the stored prices as they are rather than clearing them.
            if (response.body.isNotEmpty()) {
                val commodity = response.body.filter {
                    // Only prices with status 1 are stored; the comparison needs a Short because
                    // status is compared as one.
                    it.status == 1.toShort()
                }.map {
                    it.toCommodityPriceEntity(
                        organizationId, environmentType
                    )
                }
                commodityDao.insertOrUpdatePrice(commodity)
            }
        }
        // Failure responses are returned to the caller without touching the local tables.
        return response
    }

    suspend fun downloadInputBalance(context: Context? = null): NetworkResponse<List<InputBalance>, ErrorResponse> {
        // Pending local input balances and redemptions are uploaded before the fetch only when a
        // context is given; with null, the download runs without uploading them first.
        if (context != null) {
            val inputEntities = inputEntityDao.getUnSyncedInputBalances(environmentType)
            if (inputEntities.isNotEmpty()) {
                Logger.e("SyncRepository", "Uploading ${inputEntities.size} unsynced input balances before download")
                uploadInputBalances(context)
            }
            // Also upload unsynced redemptions
            val unsyncedRedemptions = redemptionDao.getAll(organizationId, false, environmentType)
            if (unsyncedRedemptions.isNotEmpty()) {
                Logger.e("SyncRepository", "Uploading ${unsyncedRedemptions.size} unsynced redemptions before download")
                uploadRedemption(context)
            }
        }
        val response = commodityApi.getInputBalance(officerId)
        Logger.e("SyncRepository", "Input Balance Response : $response")
        if (response is NetworkResponse.Success) {
            if (response.body.isNotEmpty()) {
                // The array is spread into insertAll's vararg parameter.
                val entities = response.body.map { it.toInputEndingBalanceEntity(environmentType) }.toTypedArray()
                inputBalanceDao.insertAll(*entities)
            }
        }
        return response
    }

    suspend fun downloadInputBalances(context: Context? = null): NetworkResponse<List<InputBalancesResponseData>, ErrorResponse> {
        if (context != null) {
            val inputEntities = inputEntityDao.getUnSyncedInputBalances(environmentType)
            if (inputEntities.isNotEmpty()) {
                Logger.e("SyncRepository", "Uploading ${inputEntities.size} unsynced input balances before download")
                uploadInputBalances(context)
            }
            // Also upload unsynced redemptions
            val unsyncedRedemptions = redemptionDao.getAll(organizationId, false, environmentType)
            if (unsyncedRedemptions.isNotEmpty()) {
                Logger.e("SyncRepository", "Uploading ${unsyncedRedemptions.size} unsynced redemptions before download")
                uploadRedemption(context)
            }
        }
        // This endpoint is keyed by organizationId, while getInputBalance uses officerId.
        val response = commodityApi.getInputBalances(organizationId)
        Logger.e("SyncRepository", "Daily Input Balances Response : $response")
        if(response is NetworkResponse.Success) {
            if (response.body.isNotEmpty()) {
                val entities = response.body.map {
                    it.toInputBalanceEntity(environmentType)
                }
                inputEntityDao.insertOrUpdate(entities)
            }
        }
        return response
    }
}
