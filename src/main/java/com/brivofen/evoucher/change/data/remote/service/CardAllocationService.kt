/*
 * Fetches the card allocations for an officer, optionally narrowed to one customer.
 */
package com.brivofen.evoucher.change.data.remote.service

import com.brivofen.evoucher.change.data.model.CardAllocation
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface CardAllocationService {
    /**
     * Leaving customerUuid out passes null, which Retrofit drops, so the request carries only
     * officerId.
     */
    @GET("cardAllocation")
    suspend fun getCardAllocation(
        @Query("officerId") officerId: Int,
        @Query("customerUuid") customerUuid: String? = null
    ): NetworkResponse<List<@JvmSuppressWildcards CardAllocation>, ErrorResponse>
}
