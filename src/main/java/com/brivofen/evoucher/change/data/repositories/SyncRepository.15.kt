package com.brivofen.evoucher.change.data.repositories

import android.content.Context
import com.brivofen.evoucher.change.data.local.dao.RepaymentDao
import com.brivofen.evoucher.change.data.local.entity.MonthlyRepaymentEntity
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.request.MonthlyLoanRepaymentRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.LoanService
import com.brivofen.evoucher.change.data.util.FileLogger
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toMonthlyLoanRepayment

class SyncRepository(
    private val repaymentDao : RepaymentDao,
    private val loanApi: LoanService
) : AgentAuthentication {

    private var organizationId: Int = 0
    private var environmentType: String? = null

    /**
     * Sends each pending repayment in its own request. Returns Empty(true) when nothing is
     * pending. Only DefaultApiError stops the loop early.
     */
    private suspend fun uploadMonthlyLoanRepayment(
        context : Context,
        onProgress: (current: Int, total: Int, item: MonthlyRepaymentEntity, success: Boolean, message: String?) -> Unit = { _, _, _, _, _ -> }
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        val newEntities = repaymentDao.getAllMonthlyRepayment(organizationId, environmentType = environmentType)
        Logger.e("SyncRepository", "uploadMonthlyLoanRepayment: ${newEntities.size}")
        if (newEntities.isEmpty()) return NetworkResponse.Empty(true)

        val allSuccessful = arrayListOf<ApiMessage>()
        var current = 0
        val total = newEntities.size

        for (entity in newEntities) {
            current++
            val apiRequest = MonthlyLoanRepaymentRequest()
            apiRequest.add(entity.toMonthlyLoanRepayment())

            Logger.e("SyncRepository", "MonthlyLoanRepaymentRequest: $apiRequest")
            try {
                val response = loanApi.pushMonthlyLoanRepayment(apiRequest)

                when (response) {

                    is NetworkResponse.Success -> {
                        val body = response.body
                        body.forEach { apiMessage ->
                            if (apiMessage.status == 1 && apiMessage.errorDetail == null) {
                                repaymentDao.updateAllMonthlyRepayment(apiMessage.uuid)
                                allSuccessful += apiMessage
                                // Runs once per accepted message, so an entity can report zero or
                                // several times.
                                onProgress(current, total, entity, true, null)
                            } else if (apiMessage.status == 0) {
                                val errorMessage = apiMessage.description ?: "API returned status 0"
                                onProgress(current, total, entity, false, errorMessage)
                                FileLogger.log(context, "SyncRepository", Exception("$errorMessage for Repayment : $entity"))
                            }
                        }
                    }

                    is NetworkResponse.ApiError -> {
                        val message = response.body?.message ?: "Unknown API error"
                        onProgress(current, total, entity, false, message)
                        FileLogger.log(context, "SyncRepository", Exception("$message for Repayment : $entity"))
                    }

                    is NetworkResponse.DefaultApiError -> {
                        val message = "Token expired (code ${response.code})"
                        onProgress(current, total, entity, false, message)
                        FileLogger.log(context, "SyncRepository", Exception("$message for Repayment : $entity"))
                        // The remaining entities are not attempted, and messages already accepted
                        // are not returned.
                        return response
                    }

                    is NetworkResponse.NetworkError -> {
                        val message = response.error.localizedMessage + " for Repayment : $entity"
                        onProgress(current, total, entity, false, message)
                        FileLogger.log(context, "SyncRepository", Exception(message))
                    }

                    else -> {
                        val message = "Unknown error for Repayment : $entity"
                        onProgress(current, total, entity, false, message)
                        FileLogger.log(context, "SyncRepository", Exception(message))
                    }
                }
            } catch (e: Throwable) {
                val message = e.localizedMessage + " for Repayment : $entity"
                onProgress(current, total, entity, false, message)
                FileLogger.log(context, "SyncRepository", Exception(message))
            }
        }

        // Success even when some rows failed. For example, with 3 rows and 1 accepted, the list
        // holds one message.
        return NetworkResponse.Success(allSuccessful)
    }


}
