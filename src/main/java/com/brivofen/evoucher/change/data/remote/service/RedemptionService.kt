/*
 * Uploads redemptions and downloads the past month's redemption records, which arrive typed as the
 * local RedemptionResponse entity.
 */
package com.brivofen.evoucher.change.data.remote.service

import com.brivofen.evoucher.change.data.local.entity.RedemptionResponse
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.request.RedemptionRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface RedemptionService {
    @POST("redemption/redemption/v2")
    suspend fun pushRedemption(@Body body: RedemptionRequest): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>

    /**
     * Takes no parameters, so the server alone decides the range; the trailing slash stays part of
     * the resolved URL.
     */
    @GET("redemption/lastMonth/")
    suspend fun pastMonthRedemptions(): NetworkResponse<List<@JvmSuppressWildcards RedemptionResponse>, ErrorResponse>
}
