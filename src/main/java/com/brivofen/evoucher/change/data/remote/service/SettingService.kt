/*
 * Declares the Retrofit endpoints for configuration data: the crop list, settings properties,
 * reading and posting commission rules, cycles and server time. Each is a suspend call that
 * returns a NetworkResponse with ErrorResponse as its error type, and the officer and organization
 * ids are sent as query values.
 */
package com.brivofen.evoucher.change.data.remote.service

import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.CommissionRule
import com.brivofen.evoucher.change.data.model.Cycle
import com.brivofen.evoucher.change.data.model.Property
import com.brivofen.evoucher.change.data.model.crop.CropBean
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.model.response.ServerTimeResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface SettingService {
    @GET("settings/crops")
    suspend fun cropFetch(): NetworkResponse<List<CropBean>, ErrorResponse>

    @GET("settings/property")
    suspend fun getSettings(
        @Query("officerId") officerId: Int,
        @Query("organizationId") organizationId: Int,
        @Query("officerRoleName") officerRoleName: String
    ): NetworkResponse<List<Property>, ErrorResponse>

    /**
     * Posts the whole list of rules in one JSON body and gets a list of ApiMessage back.
     */
    @POST("margin/commissionRule")
    suspend fun postCommissionRule(@Body commissionRuleList: List<CommissionRule>): NetworkResponse<List<ApiMessage>, ErrorResponse>

    /**
     * When a caller omits officerRoleName, the Kotlin default is sent as the query value, whereas
     * getSettings requires the role.
     */
    @GET("settings/commissionRule")
    suspend fun getCommissionRule(
        @Query("officerId") officerId: Int,
        @Query("organizationId") organizationId: Int,
        @Query("officerRoleName") officerRoleName: String = "not defined"
    ): NetworkResponse<List<CommissionRule>, ErrorResponse>

    /**
     * officerId is nullable and Retrofit omits it from the query when it is null, so a request can
     * carry only organizationId.
     */
    @GET("settings/cycle")
    suspend fun getCycles(
        @Query("officerId") officerId: Int?,
        @Query("organizationId") organizationId: Int
    ): NetworkResponse<List<Cycle>, ErrorResponse>

    @GET
    suspend fun getServerTime(@Url url: String): NetworkResponse<ServerTimeResponse, ErrorResponse>
}
