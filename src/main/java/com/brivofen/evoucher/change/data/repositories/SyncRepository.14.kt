package com.brivofen.evoucher.change.data.repositories

import android.content.Context
import com.brivofen.evoucher.change.data.local.dao.RepaymentDao
import com.brivofen.evoucher.change.data.local.entity.LoanRepaymentEntity
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.request.LoanRepaymentRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse.ApiError
import com.brivofen.evoucher.change.data.remote.NetworkResponse.DefaultApiError
import com.brivofen.evoucher.change.data.remote.NetworkResponse.Empty
import com.brivofen.evoucher.change.data.remote.NetworkResponse.NetworkError
import com.brivofen.evoucher.change.data.remote.NetworkResponse.Success
import com.brivofen.evoucher.change.data.remote.service.LoanService
import com.brivofen.evoucher.change.data.util.FileLogger
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toLoanRepayment

class SyncRepository internal constructor(
    private val loanApi: LoanService,
    private val repaymentDao: RepaymentDao,
    private var organizationId: Int = 0,
    private var environmentType: String,
) : AgentAuthentication {

    // Uploads the stored loan repayments one by one, reporting progress for each entity
    // and collecting the API messages of the successful ones.
    private suspend fun uploadLoanRepayment(
        context: Context,
        onProgress: (current: Int, total: Int, repayment: LoanRepaymentEntity, success: Boolean, error: String?) -> Unit =  { _, _, _, _, _ -> }
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {

        // Fetch the stored LoanRepaymentEntitys
        val repayments = repaymentDao.getAllRepayment(organizationId, environmentType = environmentType)
        Logger.e("SyncRepository", "uploadLoanRepayment: ${repayments.size}")
        // With nothing stored, no request is made and onProgress is never called.
        if (repayments.isEmpty()) return Empty(true)

        val results = mutableListOf<ApiMessage>()

        // current is 1-based: with 3 stored entities it runs 1, 2, 3 against a total of 3.
        repayments.forEachIndexed { index, tx ->
            val current = index + 1
            // Build API request items from DB entities
            val requestItems = LoanRepaymentRequest().apply {
                // Each request carries a single entity, so one failure never affects the others.
                add(tx.toLoanRepayment()) // tx = LoanRepaymentEntity from DB
            }
            Logger.e("SyncRepository", "LoanRepaymentRequest: $requestItems")

            try {
                // Call API
                val response = loanApi.pushLoanRepaymentTransaction(requestItems)

                when (response) {
                    is Success -> {

                        // Update entity in DB for each successful repayment
                        response.body.forEach { message ->
                            if (message.status == 1 && message.errorDetail == null) {
                                // Marks rows by the uuid the server returns, not by tx. Only
                                // status 1 with no errorDetail counts as uploaded, so anything
                                // else stays pending for the next sync.
                                repaymentDao.updateAllRepayment(message.uuid)
                                results.add(message)
                                onProgress(current, repayments.size, tx, true, null)

                            } else if (message.status == 0) {
                                val errorMsg = message.description ?: "API returned status 0"
                                onProgress(current, repayments.size, tx, false, errorMsg)
                                FileLogger.log(context, "SyncRepository", Exception("$errorMsg for Repayment : $tx"))

                            }
                        }
                    }

                    is ApiError -> {
                        val msg = response.body?.message ?: "Unknown API error"
                        // The callback gets a fixed text, while the server message goes only to
                        // the file log.
                        onProgress(current, repayments.size, tx, false, "API error")
                        FileLogger.log(context, "SyncRepository", Exception("$msg for Repayment : $tx"))
                    }

                    is DefaultApiError -> {
                        val msg = "Token expired (code ${response.code})"
                        onProgress(current, repayments.size, tx, false, msg)
                        FileLogger.log(context, "SyncRepository", Exception("$msg for Repayment : $tx"))
                        // Stops the whole sync on this error. Remaining entities are left unsent
                        // and still stored, and messages already collected in results are not
                        // returned.
                        return response
                    }

                    is NetworkError -> {
                        val msg = response.error.localizedMessage
                        onProgress(current, repayments.size, tx, false, "$msg for Repayment : $tx")
                        FileLogger.log(context, "SyncRepository", Exception("$msg for Repayment : $tx"))
                    }

                    else -> {
                        val msg = "Unknown error for Repayment : $tx"
                        onProgress(current, repayments.size, tx, false, msg)
                        FileLogger.log(context, "SyncRepository", Exception(msg))
                    }
                }

            } catch (t: Throwable) {
                val msg = "${t.localizedMessage} for Repayment : $tx"
                onProgress(current, repayments.size, tx, false, msg)
                FileLogger.log(context, "SyncRepository", Exception(msg))
            }
        }

        // Returns Success even when every entity failed. results holds only the accepted messages.
        return Success(results);
    }

}
