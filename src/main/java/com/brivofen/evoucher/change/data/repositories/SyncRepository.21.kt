package com.brivofen.evoucher.change.data.repositories

import android.content.Context
import com.google.gson.Gson
import com.brivofen.evoucher.change.data.local.dao.LoanInterestRepaymentsDao
import com.brivofen.evoucher.change.data.local.entity.LoanInterestRepaymentEntity
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.request.LoanInterestRepaymentsRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.LoanService
import com.brivofen.evoucher.change.data.util.FileLogger
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toLoanInterestRepayment
import javax.inject.Inject

// Unsynced loan interest repayments are pushed to the server one at a time,
// and each outcome is reported through the progress callback.
class SyncRepository @Inject constructor(
    private val loanApi: LoanService,
    private val loanInterestRepaymentsDao: LoanInterestRepaymentsDao,
    private var organizationId: Int,
    private var environmentType: String,
) : AgentAuthentication {

    /* ============================================================
     * UPLOAD
     * ============================================================ */

    suspend fun uploadLoanInterestRepayments(
        context:Context,
        onProgress: (current: Int, total: Int, loan: LoanInterestRepaymentEntity,success: Boolean,error: String?)->Unit
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {

         // Only records for this organization and environment are read.
         val loanInterestRepayments = loanInterestRepaymentsDao
            .getUnSyncedLoanInterestRepayments(
                organizationId, environmentType
            )

        Logger.e(TAG,"uploadLoanRepayments: ${loanInterestRepayments.size}")
        Logger.e(TAG,"uploadLoanRepayments: ${Gson().toJson(loanInterestRepayments )}")
        // No pending records yields Empty rather than Success with an empty list, so callers can
        // tell "nothing to do" apart.
        if (loanInterestRepayments.isEmpty())
            return NetworkResponse.Empty(true)

        val messages = mutableListOf<ApiMessage>()
        loanInterestRepayments.forEachIndexed { index, loan ->
             val loanInterestRepaymentsRequest = LoanInterestRepaymentsRequest()
            loanInterestRepaymentsRequest.add(loan.toLoanInterestRepayment())

            Logger.e(TAG,"uploadLoanRepayments: ${Gson().toJson(loanInterestRepaymentsRequest)}")

            try {
                val response = loanApi.pushLoanInterestRepayments(
                    loanInterestRepaymentsRequest
                )

                when(response){
                    is NetworkResponse.Success -> {
                        // Progress is reported once per returned message, and only for the two
                        // status cases below. Any other message, or an empty body, gives no
                        // callback for this record.
                        response.body.forEach { message ->
                            if (message.status == 1 && message.errorDetail == null) {
                                // A record is marked synced only on status 1 with no errorDetail,
                                // and by the uuid the server echoes back rather than by the local
                                // entity.
                                loanInterestRepaymentsDao.update(message.uuid)
                                messages.add(message)
                                // current is 1-based, so the third of five records reports (3, 5).
                                onProgress(
                                    index + 1,
                                    loanInterestRepayments.size,
                                    loan,
                                    true,
                                    null,
                                )
                            }else if (message.status == 0) {
                                val errorMsg = message.description ?: "API returned status 0"
                                onProgress(
                                    index + 1,
                                    loanInterestRepayments.size,
                                    loan,
                                    false,
                                    errorMsg,
                                )
                                FileLogger.log(context,"SyncRepository", Exception( "$errorMsg for Loan Interest Repayment : $loan"))
                            }

                        }
                    }
                    is NetworkResponse.ApiError -> {
                        val errorMsg = response.body?.message ?: "Unknown API error"
                        onProgress(
                            index + 1,
                            loanInterestRepayments.size,
                            loan,
                            false,
                            errorMsg,
                        )
                        FileLogger.log(context,"SyncRepository", Exception( "$errorMsg for Loan Interest Repayment : $loan"))
                    }
                    is NetworkResponse.DefaultApiError -> {
                        val errorMsg = "Token expired (code ${response.code})"
                        onProgress(
                            index + 1,
                            loanInterestRepayments.size,
                            loan,
                            false,
                            errorMsg,
                        )
                        FileLogger.log(context,"SyncRepository", Exception( "$errorMsg for Loan Interest Repayment : $loan"))
                        // An expired token ends the whole upload here, so later records are not
                        // attempted and stay unsynced. The caller gets this error, not the
                        // messages gathered so far.
                        return response
                    }
                    is NetworkResponse.NetworkError -> {
                        val errorMsg = "${response.error.localizedMessage} for Loan Interest Repayment : $loan"
                        onProgress(
                            index + 1,
                            loanInterestRepayments.size,
                            loan,
                            false,
                            errorMsg,
                        )
                        FileLogger.log(context,"SyncRepository", Exception(errorMsg ))
                    }
                    else -> {
                        val errorMsg = "Unknown error for  Loan Interest Repayment :$loan"
                        onProgress(
                            index + 1,
                            loanInterestRepayments.size,
                            loan,
                            false,
                            errorMsg,
                        )
                        FileLogger.log(context,"SyncRepository", Exception(errorMsg ))
                    }
                }



            } catch (e: Throwable){
                val errorMsg = "${e.localizedMessage} for Loan Interest Repayment : $loan"
                onProgress(
                    index + 1,
                    loanInterestRepayments.size,
                    loan,
                    false,
                    errorMsg,
                )
                FileLogger.log(context,"SyncRepository", Exception(errorMsg ))
            }

        }
        // This is Success even if some records failed. It holds only the accepted messages, and
        // failures reach the caller only through onProgress.
        return  NetworkResponse.Success(messages)
    }

    companion object {
        private const val TAG = "SyncRepository"
    }
}
