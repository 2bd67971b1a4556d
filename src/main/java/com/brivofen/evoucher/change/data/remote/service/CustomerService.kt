/*
 * Loads the customers tied to an officer and uploads customer records and customer photos. Each
 * call returns a NetworkResponse holding a Customer or ApiMessage list, or an ErrorResponse.
 */
package com.brivofen.evoucher.change.data.remote.service

import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.Customer
import com.brivofen.evoucher.change.data.model.request.CustomerRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CustomerService {
    @GET("customer")
    suspend fun getCustomerByOfficerId(
        @Query("officerId") officerId: Int?,
        @Query("customerUuid") customerUuid: String? = null
    ): NetworkResponse<List<@JvmSuppressWildcards Customer>, ErrorResponse>

    @POST("customer")
    suspend fun pushCustomer(
        @Body body: CustomerRequest
    ): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>

    @POST("customer/photo")
    @Multipart
    suspend fun pushCustomerPhoto(
        @Query("customerUuid") customerUuid: String,
        @Part photo: MultipartBody.Part
    ): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>
}
