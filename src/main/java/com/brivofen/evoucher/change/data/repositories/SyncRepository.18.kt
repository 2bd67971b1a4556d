package com.brivofen.evoucher.change.data.repositories

import android.content.Context
import com.google.gson.Gson
import com.brivofen.evoucher.change.data.local.dao.LoanSummaryDao
import com.brivofen.evoucher.change.data.local.entity.LoanSummaryEntity
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.request.LoanSummaryRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.LoanService
import com.brivofen.evoucher.change.data.util.FileLogger
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toLoanSummary

class SyncRepository(
        private val loanApi: LoanService,
        private val loanSummaryDao: LoanSummaryDao
) : AgentAuthentication {
    private var organizationId = 0
    private lateinit var environmentType: String

    // Uploads unsynced loan summaries one at a time, reporting progress and per-item errors.
    suspend fun uploadLoanSummary(
        context: Context,
        onProgress: (Int, Int, LoanSummaryEntity, Boolean, String?) -> Unit // item, total, entity, success, message
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // environmentType is lateinit, so this throws if it was never assigned. organizationId is
        // 0 until set.
        val unsyncedLoanSummary = loanSummaryDao.getUnSyncedLoanSummary(organizationId, environmentType)
        val gson = com.google.gson.Gson()
        Logger.e("SyncRepository", "uploadRedemption: ${unsyncedLoanSummary.size}")
        Logger.e("SyncRepository", "Redemptions: ${gson.toJson(unsyncedLoanSummary)}")
        if (unsyncedLoanSummary.isEmpty()) {
            // Nothing to upload, so onProgress is never called.
            return NetworkResponse.Empty(true)
        }
        val apiMessages = ArrayList<ApiMessage>()
        // Each summary goes in its own request, so one failure does not block the others, except
        // for DefaultApiError.
        for((index,loanSummary) in unsyncedLoanSummary.withIndex()) {
            val request = LoanSummaryRequest().apply {
                add(loanSummary.toLoanSummary())
            }
            Logger.e("SyncRepository", "RedemptionRequest: ${gson.toJson(request)}")
            try {
                val response: NetworkResponse<List<ApiMessage>, ErrorResponse> =
                        loanApi.pushLoanSummary(request)
                when (response) {
                    is NetworkResponse.Success -> {
                        for (apiMessage in response.body) {
                            // Only status 1 with no errorDetail counts as success. Any other
                            // combination, or an empty body, gives no progress call for this item.
                            // A body with several messages can give several calls.
                            if (apiMessage.status == 1 && apiMessage.errorDetail == null) {
                                // Marks the row synced by the uuid the server returns, not by
                                // loanSummary's own key.
                                loanSummaryDao.update(apiMessage.uuid)
                                apiMessages.add(apiMessage)
                                // Notify success for this item
                                onProgress(index + 1, unsyncedLoanSummary.size, loanSummary, true, null)
                            } else if (apiMessage.status == 0) {
                                // Notify failure for this item
                                val errorMessage = apiMessage.description ?: "API returned status 0"
                                onProgress(index + 1, unsyncedLoanSummary.size, loanSummary, false, errorMessage)
                                FileLogger.log(
                                    context,
                                    "SyncRepository",
                                    Exception("$errorMessage for Loan Summary : $loanSummary")
                                )
                            }
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        // Notify failure for this item
                        val errorMessage = response.body?.message ?: "Unknown API error"
                        onProgress(index + 1, unsyncedLoanSummary.size, loanSummary, false, errorMessage)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$errorMessage for Loan Summary : $loanSummary")
                        )
                    }
                    is NetworkResponse.DefaultApiError -> {
                        // Possibly the token expired
                        val errorMessage = "Token expired (code ${response.code})"
                        onProgress(index + 1, unsyncedLoanSummary.size, loanSummary, false, errorMessage)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$errorMessage for Loan Summary : $loanSummary")
                        )
                        // Stops the whole upload at the first such response, so later items are
                        // never sent and never reported, and this response is returned instead of
                        // the collected messages. Items already marked synced stay marked.
                        return response
                    }
                    is NetworkResponse.NetworkError -> {
                        val errorMessage = "${response.error.localizedMessage} for Loan Summary : $loanSummary"
                        // Notify failure for this item
                        onProgress(index + 1, unsyncedLoanSummary.size, loanSummary, false, errorMessage)
                        FileLogger.log(context, "SyncRepository", Exception(errorMessage))
                    }
                    else -> {
                        // Unknown error
                        val errorMessage = "Unknown error for Loan Summary : $loanSummary"
                        onProgress(index + 1, unsyncedLoanSummary.size, loanSummary, false, errorMessage)
                        FileLogger.log(context, "SyncRepository", Exception(errorMessage))
                    }
                }
            } catch (e: Throwable) {
                // Any throw while sending is reported against this item only, and the loop goes
                // on.
                val errorMessage = "${e.localizedMessage} for Loan Summary : $loanSummary"
                // Notify failure for this item
                onProgress(index + 1, unsyncedLoanSummary.size, loanSummary, false, errorMessage)
                FileLogger.log(context, "SyncRepository", Exception(errorMessage))
            }
        }

        // Returns Success even when every item failed; the list holds only the accepted messages.
        return NetworkResponse.Success(apiMessages)
    }
}
