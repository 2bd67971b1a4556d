/*
 * Declares the Retrofit voucher endpoints: listing an officer's vouchers, reading the lastMonth
 * voucher list and pushing an entitlement-staging request. Each is a suspend call returning a
 * NetworkResponse.
 */
package com.brivofen.evoucher.change.data.remote.service

import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.Voucher
import com.brivofen.evoucher.change.data.model.request.VoucherRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VoucherService {
    /**
     * When status or customerUuid is omitted, its Kotlin default is sent; passing null instead
     * drops that parameter from the query.
     */
    @GET("voucher")
    suspend fun getVoucher(
        @Query("officerId") officerId: Int,
        @Query("status") status: Short? = 1,
        @Query("customerUuid") customerUuid: String? = "Not SET CUSTOMER"
    ): NetworkResponse<List<Voucher>, ErrorResponse>

    /**
     * The path ends with a slash, which Retrofit keeps in the resolved URL.
     */
    @GET("voucher/lastMonth/")
    suspend fun getPassMonthVouchers(): NetworkResponse<List<Voucher>, ErrorResponse>

    @POST("voucher/entitlement-staging")
    suspend fun pushVoucher(@Body voucherRequest: VoucherRequest): NetworkResponse<List<ApiMessage>, ErrorResponse>
}
