package com.brivofen.evoucher.change.data.repositories

import android.content.Context
import com.google.gson.Gson
import com.brivofen.evoucher.change.data.local.dao.LoanPrincipalRepaymentsDao
import com.brivofen.evoucher.change.data.local.entity.LoanPrincipalRepaymentEntity
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.request.LoanPrincipalRepaymentsRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.LoanService
import com.brivofen.evoucher.change.data.util.FileLogger
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toLoanPrincipalRepayment

class SyncRepository(
    private val loanApi: LoanService,
    private val loanPrincipalRepaymentsDao: LoanPrincipalRepaymentsDao,
) : AgentAuthentication {

    /**
     * Stays 0 until assigned; the unsynced-row query filters on this value.
     */
    private var organizationId: Int = 0
    /**
     * Must be assigned before uploadLoanPrincipalRepayments runs, or the DAO query throws because
     * this lateinit property is still unset.
     */
    private lateinit var environmentType: String

    /**
     * Uploads unsynced loan principal repayments to the backend
     *
     * Processes each unsynced loan principal repayment one by one, sending to backend
     * and marking it as synced on successful upload.
     *
     * @param onProgress Optional callback to report progress (current, total, entity, success, message)
     * @return NetworkResponse indicating success, empty list (no records), or error
     */
    suspend fun uploadLoanPrincipalRepayments(
        context: Context,
        onProgress: (
            current: Int,
            total: Int,
            item: LoanPrincipalRepaymentEntity,
            success: Boolean,
            message: String?
        ) -> Unit = { _, _, _, _, _ -> }
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        val localRepayments = loanPrincipalRepaymentsDao.getUnSyncedLoanPrincipalRepayments(
            organizationId = organizationId,
            environmentType = environmentType
        )

        // Debug
        val gson = Gson()
        Logger.e("SyncRepository", "uploadLoanRepayments: ${localRepayments.size}")
        Logger.e("SyncRepository", "uploadLoanRepayments: ${gson.toJson(localRepayments)}")
        // Returns Empty rather than Success with an empty list, so callers can tell nothing was
        // pending.
        if (localRepayments.isEmpty()) {
            // No records to sync — return Empty success
            return NetworkResponse.Empty(success = true)
        }

        val successful = mutableListOf<ApiMessage>()

        // Each repayment is sent in its own request. Apart from DefaultApiError, a failure affects
        // only that entity and the loop moves on.
        localRepayments.forEachIndexed { index, entity ->
            val body = LoanPrincipalRepaymentsRequest()
            body.add(entity.toLoanPrincipalRepayment())
            // Raw JSON body debug
            Logger.e("SyncRepository", "uploadLoanRepayments: ${gson.toJson(body)}")

            try {
                val result = loanApi.pushLoanPrincipalRepayments(body)

                when (result) {
                    is NetworkResponse.Success -> {
                        val responses = result.body

                        for (response in responses) {
                            val status = response.status
                            val errorDetail = response.errorDetail
                            // Only status 1 with no errorDetail marks the row synced. Any status
                            // other than 0 or 1 gets no callback, no log, and the row stays
                            // pending for the next run.
                            if(status==1 && errorDetail==null){
                                // Server confirmed creation, mark local as synced
                                loanPrincipalRepaymentsDao.update(response.uuid)
                                successful.add(response)
                                // Fires once per matching response entry, so one entity can report
                                // several times if the server returns several entries.
                                onProgress(index + 1, localRepayments.size, entity, true, null)
                            }
                            else if (status==0) {
                                // Server explicitly reported failure for this repayment; treat as error
                                val message = response.description + " for " + entity
                                onProgress(index + 1, localRepayments.size, entity, false, message)

                                FileLogger.log(
                                    context,
                                    "SyncRepository",
                                    Exception("$message for Loan Principal Repayment : $entity}")
                                )
                            }
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        val errorBody = result.body
                        val serverMsg = errorBody?.message ?: "Unknown API error"
                        // The caller sees only "API error"; the server message goes to the file
                        // log.
                        onProgress(index + 1, localRepayments.size, entity, false, "API error")

                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$serverMsg for Loan Principal Repayment : $entity}")
                        )
                    }
                    is NetworkResponse.DefaultApiError -> {
                        // Token expired or auth exception
                        val msg = "Token expired (code ${result.code})"
                        onProgress(index + 1, localRepayments.size, entity, false, msg)

                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$msg for Loan Principal Repayment : $entity")
                        )
                        // An auth-style failure ends the whole run here and returns this result
                        // instead of Success. Later repayments stay unsynced and get no progress
                        // callback.
                        return result
                    }
                    is NetworkResponse.NetworkError -> {
                        val errorMsg = "${result.error.localizedMessage} for Loan Principal Repayment : $entity}"
                        onProgress(index + 1, localRepayments.size, entity, false, errorMsg)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception(errorMsg)
                        )
                    }
                    else -> {
                        // Other error types
                        val msg = "Unknown error for Loan Principal Repayment : $entity}"
                        onProgress(
                            index + 1,
                            localRepayments.size,
                            entity,
                            false,
                            msg
                        )
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception(msg)
                        )
                    }
                }
            } catch (e: Throwable) {
                // Unexpected exception during API call / handling
                val exMsg = "${e.localizedMessage} for Loan Principal Repayment : $entity}"
                // Exceptions from the call or the DAO update are reported for this entity only,
                // and the loop continues.
                onProgress(index + 1, localRepayments.size, entity, false, exMsg)
                FileLogger.log(context, "SyncRepository", Exception(exMsg))
            }
        }

        // Returns Success even when every upload failed; the list holds only confirmed entries.
        // Progress counts are 1-based, e.g. the third of five reports (3, 5).
        return NetworkResponse.Success(successful)
    }



}
