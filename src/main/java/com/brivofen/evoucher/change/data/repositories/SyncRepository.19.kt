package com.brivofen.evoucher.change.data.repositories

import android.content.Context
import com.google.gson.Gson
import com.brivofen.evoucher.change.data.local.dao.LoanBalancesDao
import com.brivofen.evoucher.change.data.local.dao.LoanRepaymentsDao
import com.brivofen.evoucher.change.data.local.dao.LoanSummaryDao
import com.brivofen.evoucher.change.data.local.entity.LoanRepaymentsEntity
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.LoanBalancesUpdate
import com.brivofen.evoucher.change.data.model.LoanSummaryUpdate
import com.brivofen.evoucher.change.data.model.request.LoanBalancesUpdateRequest
import com.brivofen.evoucher.change.data.model.request.LoanRepaymentsRequest
import com.brivofen.evoucher.change.data.model.request.LoanSummaryUpdateRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.LoanService
import com.brivofen.evoucher.change.data.util.FileLogger
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toLoanRepayments

/**
 * Uploads locally stored loan data to the server and reports per-item progress through a callback.
 */
class SyncRepository(
    private val loanApi: LoanService,
    private val loanRepaymentsDao: LoanRepaymentsDao,
    private val loanBalancesDao: LoanBalancesDao,
    private val loanSummaryDao: LoanSummaryDao
) : AgentAuthentication {

    private var organizationId = 0
    private var environmentType: String = ""

    // Pushes unsynced loan repayments one at a time, reports progress per item, and for each
    // accepted repayment updates the related loan balances and loan summary on the server.
    suspend fun uploadLoanRepayments(
        context: Context,
        onProgress: (Int, Int, LoanRepaymentsEntity?, Boolean, String?) -> Unit
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // Only repayments for the current organizationId and environmentType are picked up.
        val unSyncedLoanRepayments = loanRepaymentsDao.getUnSyncedLoanRepayments(organizationId, environmentType)
        val gson = Gson()
        Logger.e("SyncRepository", "uploadLoanRepayments: ${unSyncedLoanRepayments.size}")
        Logger.e("SyncRepository", "uploadLoanRepayments: ${gson.toJson(unSyncedLoanRepayments)}")
        if (unSyncedLoanRepayments.isEmpty()) {
            // Nothing is pending, so no network call is made.
            return NetworkResponse.Empty(true)
        }
        val savedLoans: MutableList<ApiMessage> = mutableListOf()

        for(loanRepayment in unSyncedLoanRepayments.withIndex()) {
            // Each request carries exactly one repayment, so a failure on one item does not block
            // the others.
            val request = LoanRepaymentsRequest().apply { add(loanRepayment.value.toLoanRepayments()) }
            Logger.e("SyncRepository", "uploadLoanRepayments: ${gson.toJson(request)}")
            try {
                val apiResponse = loanApi.pushLoanRepayments(request)
                when (apiResponse) {
                    is NetworkResponse.Success -> {
                        // onProgress fires once per message in the body. So a single repayment may
                        // report zero or several times.
                        apiResponse.body.forEach { apiMessage ->
                            when {
                                // Only status 1 with no errorDetail counts as accepted. Any other
                                // combination except status 0 gets no onProgress call for this
                                // repayment.
                                apiMessage.status == 1 && apiMessage.errorDetail == null -> {
                                    // The row is marked using the uuid the server echoes back, and
                                    // this happens before the balance and summary pushes below.
                                    loanRepaymentsDao.update(apiMessage.uuid)
                                    // The !! throws if the repayment has no loanTransactionUuid.
                                    // The catch below then reports it as a failed item.
                                    val localBalance = loanBalancesDao.getSyncedByTransactionUuid(
                                        loanTransactionUuid = loanRepayment.value.loanTransactionUuid!!
                                    )
                                    val localSummary = loanSummaryDao.getSyncedByLoanTransactionUuid(
                                        loanTransactionUuid = loanRepayment.value.loanTransactionUuid
                                    )
                                    // With no synced local balance, every field stays null, and
                                    // this record is still sent as it is.
                                    val loanBalanceUpdateData = LoanBalancesUpdate(
                                        uuid = localBalance?.uuid,
                                        loanTransactionUuid = localBalance?.loanTransactionUuid,
                                        paidInterestAmount = localBalance?.paidInterestAmount,
                                        interestAmountBalance = localBalance?.interestAmountBalance,
                                        paidPrincipalAmount = localBalance?.paidPrincipalAmount,
                                        principalAmountBalance = localBalance?.principalAmountBalance,
                                        paidTotalLoanAmount = localBalance?.paidTotalLoanAmount,
                                        totalLoanAmountBalance = localBalance?.totalLoanAmountBalance,
                                        serviceChargeAmount = localBalance?.serviceChargeAmount,
                                        serviceChargeReason = localBalance?.serviceChargeReason,
                                        penaltyChargeAmount = localBalance?.inputLoanServiceTotalAmount,
                                        penaltyAmount = localBalance?.penaltyAmount,
                                        inputLoanServicePenaltyTotalAmount = localBalance?.inputLoanServicePenaltyTotalAmount,
                                        currentLoanRepaymentDay = localBalance?.currentLoanRepaymentDay,
                                        remainingLoanRepaymentDays = localBalance?.remainingLoanRepaymentDays,
                                        paidStatus = localBalance?.paidStatus,
                                        updateDate = localBalance?.updateDate,
                                    )
                                    val loanSummaryUpdateData = LoanSummaryUpdate(
                                        uuid = localSummary?.uuid,
                                        loanTransactionDate = localSummary?.loanTransactionDate,
                                        loanTransactionUuid = localSummary?.loanTransactionUuid,
                                        totalCollectPayment = localSummary?.totalCollectPayment,
                                        totalLoanBalance = localSummary?.totalLoanBalance,
                                        actualLoanCompletionDate = localSummary?.actualLoanCompletionDate,
                                        completionDateVariance = localSummary?.completionDateVariance,
                                        paidStatus = localSummary?.paidStatus,
                                    )
                                    Logger.e("SyncRepository", "loanBalanceUpdateData :$loanBalanceUpdateData")
                                    Logger.e("SyncRepository", "loanSummaryUpdateData :$loanSummaryUpdateData")
                                    // Only an exception from these two calls changes the outcome.
                                    // Their returned responses are not inspected.
                                    loanApi.putLoanBalances(LoanBalancesUpdateRequest().apply {
                                        add(loanBalanceUpdateData)
                                    })
                                    loanApi.putLoanSummary(LoanSummaryUpdateRequest().apply {
                                        add(loanSummaryUpdateData)
                                    })
                                    savedLoans.add(apiMessage)
                                    // The progress position is 1-based. For example, the third of
                                    // five repayments reports (3, 5).
                                    onProgress(loanRepayment.index + 1, unSyncedLoanRepayments.size, loanRepayment.value, true, null)
                                }
                                apiMessage.status == 0 -> {
                                    val message = apiMessage.description
                                        ?: "API returned status 0"
                                    onProgress(loanRepayment.index + 1, unSyncedLoanRepayments.size, loanRepayment.value, false, message)
                                    FileLogger.log(context, "SyncRepository", Exception("$message for Loan Repayment : ${loanRepayment.value}"))
                                }
                            }
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        val message = apiResponse.body?.message ?: "Unknown API error"
                        onProgress(loanRepayment.index + 1, unSyncedLoanRepayments.size, loanRepayment.value, false, message)
                        FileLogger.log(context, "SyncRepository", Exception("$message for Loan Repayment : ${loanRepayment.value}"))
                    }
                    is NetworkResponse.DefaultApiError -> {
                        val message = "Token expired (code ${apiResponse.code})"
                        onProgress(loanRepayment.index + 1, unSyncedLoanRepayments.size, loanRepayment.value, false, message)
                        FileLogger.log(context, "SyncRepository", Exception("$message for Loan Repayment : ${loanRepayment.value}"))
                        // A rejected token stops the whole loop and returns this error instead of
                        // the accepted messages, so remaining repayments are not attempted on this
                        // run.
                        return apiResponse
                    }
                    is NetworkResponse.NetworkError -> {
                        val message = "${apiResponse.error.localizedMessage} for Loan Repayment : ${loanRepayment.value}"
                        onProgress(loanRepayment.index + 1, unSyncedLoanRepayments.size, loanRepayment.value, false, message)
                        FileLogger.log(context, "SyncRepository", Exception(message))
                    }
                    else -> {
                        val message = "Unknown error for Loan Repayment : ${loanRepayment.value}"
                        onProgress(loanRepayment.index + 1, unSyncedLoanRepayments.size, loanRepayment.value, false, message)
                        FileLogger.log(context, "SyncRepository", Exception(message))
                    }
                }
            } catch (e: Throwable) {
                val message = "${e.localizedMessage} for Loan Repayment : ${loanRepayment.value}"
                onProgress(loanRepayment.index + 1, unSyncedLoanRepayments.size, loanRepayment.value, false, message)
                FileLogger.log(context, "SyncRepository", Exception(message))
            }
        }
        // Success is returned even when every item failed. The list holds only the accepted
        // messages.
        return NetworkResponse.Success(savedLoans)
    }
}
