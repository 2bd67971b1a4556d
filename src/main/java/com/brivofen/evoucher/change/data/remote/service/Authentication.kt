/*
 * Declares the calls for token sign-in, password change, officer and role-resource lookup, and
 * bulk device-status upload. Each suspend call stands alone and yields a NetworkResponse holding
 * either the typed body or an ErrorResponse.
 */
package com.brivofen.evoucher.change.data.remote.service

import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.ChangePassword
import com.brivofen.evoucher.change.data.model.DeviceStatus
import com.brivofen.evoucher.change.data.model.Officer
import com.brivofen.evoucher.change.data.model.RoleResource
import com.brivofen.evoucher.change.data.model.response.AuthResponse
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface Authentication {
    @POST("authentication/changePassword")
    suspend fun pushChangePassword(
        @Body body: List<ChangePassword>
    ): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>

    /**
     * The token string goes out unchanged as the Authorization header, so any prefix the server
     * expects must already be part of it.
     */
    @GET("authentication")
    suspend fun authenticate(
        @Header("Authorization") token: String
    ): NetworkResponse<AuthResponse, ErrorResponse>

    @GET("authentication/officer")
    suspend fun getOfficerDetail(@Query("officerId") officerId: Int): NetworkResponse<List<@JvmSuppressWildcards Officer>, ErrorResponse>

    @GET("authentication/RoleResource")
    suspend fun getRoleResourceAssignment(
        @Query("officerId") officerId: Int,
        @Query("organizationId") organizationId: Int
    ): NetworkResponse<List<@JvmSuppressWildcards RoleResource>, ErrorResponse>

    @POST("device-status/bulk")
    suspend fun uploadDeviceStatus(@Body body: List<DeviceStatus>): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>
}
