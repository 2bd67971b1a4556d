/*
 * Reads and writes commodity data: the commodity list, commodity prices per officer, and store
 * input balances. The balances use two separate endpoint families, inputBalance and inputBalances,
 * each with its own request and response models. Each call is independent and returns a
 * NetworkResponse carrying either the list or an ErrorResponse.
 */
package com.brivofen.evoucher.change.data.remote.service

import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.Commodity
import com.brivofen.evoucher.change.data.model.CommodityPrice
import com.brivofen.evoucher.change.data.model.InputBalance
import com.brivofen.evoucher.change.data.model.InputBalancesRequestData
import com.brivofen.evoucher.change.data.model.InputBalancesResponseData
import com.brivofen.evoucher.change.data.model.balance.InputBalanceRequest
import com.brivofen.evoucher.change.data.model.request.CommodityPriceRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CommodityService {
    /**
     * A null officerId is dropped from the query, so the request goes to commodityPrice with no
     * parameters.
     */
    @GET("commodityPrice")
    suspend fun getCommodityPrice(
        @Query("officerId") officerId: Int?
    ): NetworkResponse<List<@JvmSuppressWildcards CommodityPrice>, ErrorResponse>

    @POST("commodityPrice")
    suspend fun pushCommodityPrice(
        @Body body: CommodityPriceRequest
    ): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>

    /**
     * The trailing slash is part of the relative path and is kept when Retrofit resolves it
     * against the base URL.
     */
    @GET("commodity/")
    suspend fun getCommodityList(): NetworkResponse<List<@JvmSuppressWildcards Commodity>, ErrorResponse>

    @POST("inputBalance")
    suspend fun postInputBalanceT(@Body inputBalance: List<InputBalanceRequest>
    ): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>

    /**
     * With storeId left out the request has no storeId parameter; with storeId 4 it becomes
     * inputBalance?storeId=4.
     */
    @GET("inputBalance")
    suspend fun getInputBalance(@Query("storeId") storeId: Int? = null): NetworkResponse<List<@JvmSuppressWildcards InputBalance>, ErrorResponse>

    @POST("inputBalances")
    suspend fun postInputBalances(@Body inputBalance: List<InputBalancesRequestData>
    ): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>

    @GET("inputBalances")
    suspend fun getInputBalances(@Query("storeId") storeId: Int? = null): NetworkResponse<List<@JvmSuppressWildcards InputBalancesResponseData>, ErrorResponse>
}
