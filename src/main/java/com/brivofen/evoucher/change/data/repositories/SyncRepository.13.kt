package com.brivofen.evoucher.change.data.repositories

import android.content.Context
import com.brivofen.evoucher.change.data.local.dao.LoanTransactionDao
import com.brivofen.evoucher.change.data.local.entity.LoanTransactionEntry
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.request.LoanTransactionRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.LoanService
import com.brivofen.evoucher.change.data.util.FileLogger
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toLoanTransaction

class SyncRepository(
    private val loanTransactionDao: LoanTransactionDao,
    private val loanApi: LoanService
) : AgentAuthentication {

    /**
     * Pending entries are filtered by this value. Nothing in this class changes it.
     */
    private var environmentType: String = "PROD"

    /**
     * Uploads every pending loan transaction one by one, reporting progress per entry.
     * Stops early and returns the response when the server reports an expired token.
     */
    suspend fun uploadLoanTransaction(
        context: Context,
        onProgress: (current: Int, total: Int, loanTransaction: LoanTransactionEntry, success: Boolean, errorMsg: String?) -> Unit = { _, _, _, _, _ -> }
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {

        val pending = loanTransactionDao.getAll(environmentType = environmentType)
        Logger.e("SyncRepository", "uploadLoanTransaction: "  + pending.count())

        if (pending.isEmpty()) {
            // With nothing pending, no request is sent.
            return NetworkResponse.Empty(true)
        }
        val allResults = mutableListOf<ApiMessage>()

        for ((index, item) in pending.withIndex()) {

            // One entry per request, so one failure doesn't sink the others. Progress is 1-based:
            // the third of five reports (3, 5).
            val perItemListResponse = LoanTransactionRequest()
            perItemListResponse.add(item.toLoanTransaction())

            Logger.e("SyncRepository", "LoanTransactionRequest: "  + perItemListResponse)
            try {
                when (val res = loanApi.pushLoanTransaction(perItemListResponse)) {

                    is NetworkResponse.Success -> {

                        // One entry may get several responses or none; each one marked success or
                        // status 0 fires onProgress, so one index can report more than once or not
                        // at all. Entries not confirmed stay pending for the next sync.
                        res.body.forEach { apiResp ->
                            if (apiResp.status == 1 && apiResp.errorDetail == null) {

                                // Only responses with status 1 and no errorDetail mark entries,
                                // matched by the uuid the server sends back.
                                loanTransactionDao.updateAll(apiResp.uuid)
                                allResults.add(apiResp)

                                onProgress(index + 1, pending.size, item, true, null)

                            } else if (apiResp.status == 0) {
                                val errMsg = apiResp.description ?: "API returned status 0"
                                onProgress(index + 1, pending.size, item, false, errMsg)

                                FileLogger.log(
                                    context, "SyncRepository",
                                    Exception("$errMsg for Transaction : $item")
                                )
                            }
                        }
                    }

                    is NetworkResponse.ApiError -> {
                        val errMsg = res.body?.message ?: "Unknown API error"

                        onProgress(
                            index + 1,
                            pending.size,
                            item,
                            false,
                            errMsg  // ⚡ Custom message only
                        )
                        FileLogger.log(
                            context, "SyncRepository",
                            Exception("$errMsg for Transaction : $item")
                        )
                    }


                    is NetworkResponse.DefaultApiError -> {
                        // This is the only branch that ends the loop. It returns the error instead
                        // of the collected results, but entries already marked stay marked and
                        // later ones stay pending.
                        val code = res.code
                        val errMsg = "Token expired (code $code)"
                        onProgress(index + 1, pending.size, item, false, errMsg)

                        FileLogger.log(
                            context, "SyncRepository",
                            Exception("$errMsg for Transaction : $item")
                        )
                        // ⛔ Stop uploading further entries
                        return res

                    }


                    is NetworkResponse.NetworkError -> {
                        val errMsg = res.error.localizedMessage + " for Transaction : " + item
                        onProgress(index + 1, pending.size, item, false, errMsg)

                        FileLogger.log(
                            context, "SyncRepository",
                            Exception(errMsg)
                        )
                    }

                    else -> {
                        val errMsg = "Unknown error for Transaction : $item"
                        onProgress(index + 1, pending.size, item, false, errMsg)

                        FileLogger.log(
                            context, "SyncRepository",
                            Exception(errMsg)
                        )
                    }
                }

            } catch (e: Throwable) {

                // A throw from the call or the DAO update is reported against this item, then the
                // loop moves on to the next entry.
                val errMsg = e.localizedMessage + " for Transaction : " + item

                onProgress(index + 1, pending.size, item, false, errMsg)

                FileLogger.log(
                    context, "SyncRepository",
                    Exception(errMsg)
                )
            }
        }

        // This is Success even if every entry failed. The list holds only confirmed responses and
        // is empty when none succeeded.
        return NetworkResponse.Success(allResults)
    }

}
