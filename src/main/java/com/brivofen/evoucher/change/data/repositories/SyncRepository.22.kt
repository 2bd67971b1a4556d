package com.brivofen.evoucher.change.data.repositories

import com.google.gson.Gson
import com.brivofen.evoucher.change.data.local.dao.LoanPenaltyChargeDao
import com.brivofen.evoucher.change.data.local.dao.ServiceChargeDao
import com.brivofen.evoucher.change.data.local.entity.LoanPenaltyChargeEntity
import com.brivofen.evoucher.change.data.local.entity.ServiceChargeEntity
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.request.LoanPenaltyChargeRequest
import com.brivofen.evoucher.change.data.model.request.ServiceChargeRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.CustomerService
import com.brivofen.evoucher.change.data.remote.service.LoanService
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toLoanPenaltyCharge
import com.brivofen.evoucher.change.domain.util.toServiceCharge
import okhttp3.MultipartBody

class SyncRepository(
    private val customerApi: CustomerService,
    private val loanApi: LoanService,
    private val penaltyChargeDao: LoanPenaltyChargeDao,
    private val serviceChargeDao: ServiceChargeDao,
    private var organizationId: Int,
    private var environmentType: String

) : AgentAuthentication
{

    // Uploads unsynced service charges one record per request, in DAO order, and stops at the
    // first failure. With 3 records where the second fails, progress reports (1, 3, success) then
    // (2, 3, failure), and the third record is never sent.
    suspend fun uploadServicesCharges(onProgress: ((current: Int, total: Int, item: ServiceChargeEntity?, success: Boolean, error: String?) -> Unit)? = null): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // Only rows for the current organizationId and environmentType are picked up.
        val localData = serviceChargeDao.getUnSyncedServiceCharges(organizationId, environmentType)
        val gson  = Gson()
        Logger.e("SyncRepository", "uploadLoanRepayments: ${localData.size}")
        Logger.e("SyncRepository", "uploadLoanRepayments: ${gson.toJson(localData)}")

        if (localData.isEmpty()) {
            // Empty(true) tells callers there was nothing to send, instead of a Success with an
            // empty list.
            return NetworkResponse.Empty(true) // treat as success
        }

        val successfulResponses = mutableListOf<ApiMessage>()

        // Because each record is its own request, records sent before a failure keep their synced
        // flag, and the rest stay unsynced for the next run.
        localData.forEachIndexed { index, repayment ->
            val repaymentDto = ServiceChargeRequest()
            repaymentDto.add(repayment.toServiceCharge())

            Logger.e("SyncRepository", "uploadLoanRepayments: ${gson.toJson(repaymentDto)}")

            when (val response = loanApi.pushServicesCharges(repaymentDto)) {
                is NetworkResponse.Success -> {

                    // Loop through each ApiMessage in the success body
                    for (message in response.body) {

                        // Update local DB ONLY for Success 1 and errorDetail null
                        if (message.status == 1 && message.errorDetail == null) {
                            // Marks the row by the uuid the server echoes back, not by the local
                            // record's own key.
                            serviceChargeDao.update(message.uuid)
                            // Runs once per qualifying message, so one record can report progress
                            // several times, or never if the body is empty or holds no status 0 or
                            // 1.
                            onProgress?.invoke(
                                index + 1,
                                localData.size,
                                repayment,
                                true,
                                null
                            )
                        }

                        // Return IMMEDIATELY if API returns status = 0
                        else if (message.status == 0) {
                            onProgress?.invoke(
                                index + 1,
                                localData.size,
                                repayment,
                                false,
                                message.description ?: "API returned status 0"
                            )
                            // This return is inside the inline forEachIndexed lambda, so it exits
                            // the whole function. Messages earlier in the same body have already
                            // been marked synced.
                            return response
                        }
                    }

                    // Adds the whole body, including messages that were neither marked synced nor
                    // treated as failures, such as status 1 with an errorDetail.
                    successfulResponses.addAll(response.body)
                }

                // Return immediately on API error
                is NetworkResponse.ApiError -> {
                    onProgress?.invoke(
                        index + 1,
                        localData.size,
                        repayment,
                        false,
                        "API error"
                    )
                    // Returns the API's own error response so the caller can read its
                    // ErrorResponse.
                    return response
                }

                // Return immediately on unknown error
                else -> {
                    onProgress?.invoke(
                        index + 1,
                        localData.size,
                        repayment,
                        false,
                        "Unknown error"
                    )
                    return response
                }
            }
        }

        // Final success – all records were uploaded without a status 0 or error
        return NetworkResponse.Success(successfulResponses)
    }

    // Same one-record-per-request flow as the service charge upload, stopping at the first
    // failure.
    suspend fun uploadLoanPenaltyCharges(onProgress: ((current: Int, total: Int, item: LoanPenaltyChargeEntity?, success: Boolean, error: String?) -> Unit)? = null): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        val localData = penaltyChargeDao.getUnSyncedLoanPenaltyCharges(organizationId, environmentType)
        val gson  = Gson()
        Logger.e("SyncRepository", "uploadLoanRepayments: ${localData.size}")
        Logger.e("SyncRepository", "uploadLoanRepayments: ${gson.toJson(localData)}")

        if (localData.isEmpty()) {
            return NetworkResponse.Empty(true) // treat as success
        }

        val successfulResponses = mutableListOf<ApiMessage>()

        localData.forEachIndexed { index, repayment ->
            val repaymentDto = LoanPenaltyChargeRequest()
            repaymentDto.add(repayment.toLoanPenaltyCharge())

            Logger.e("SyncRepository", "uploadLoanRepayments: ${gson.toJson(repaymentDto)}")

            when (val response = loanApi.pushLoanPenaltyCharges(repaymentDto)) {
                is NetworkResponse.Success -> {

                    // Loop through each ApiMessage in the success body
                    for (message in response.body) {

                        // Update local DB ONLY for Success 1 and errorDetail null
                        if (message.status == 1 && message.errorDetail == null) {
                            serviceChargeDao.update(message.uuid)
                            onProgress?.invoke(
                                index + 1,
                                localData.size,
                                repayment,
                                true,
                                null
                            )
                        }

                        // Return IMMEDIATELY if API returns status = 0
                        else if (message.status == 0) {
                            onProgress?.invoke(
                                index + 1,
                                localData.size,
                                repayment,
                                false,
                                message.description ?: "API returned status 0"
                            )
                            // Non-local return from the inline lambda ends the upload; later
                            // records stay unsynced.
                            return response
                        }
                    }

                    successfulResponses.addAll(response.body)
                }

                // Return immediately on API error
                is NetworkResponse.ApiError -> {
                    onProgress?.invoke(
                        index + 1,
                        localData.size,
                        repayment,
                        false,
                        "API error"
                    )
                    return response
                }

                // Return immediately on unknown error
                else -> {
                    onProgress?.invoke(
                        index + 1,
                        localData.size,
                        repayment,
                        false,
                        "Unknown error"
                    )
                    return response
                }
            }
        }

        // Final success – all records were uploaded without a status 0 or error
        return NetworkResponse.Success(successfulResponses)
    }


    // Passes the call straight through with no local bookkeeping, so nothing is marked synced
    // here.
    suspend fun uploadProfilePic(customerUuid: String, photoPart: MultipartBody.Part):NetworkResponse<List<ApiMessage>, ErrorResponse>{
        return customerApi.pushCustomerPhoto(customerUuid, photoPart)
    }



}
