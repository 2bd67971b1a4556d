package com.brivofen.evoucher.change.data.repositories

import android.content.Context
import com.brivofen.evoucher.change.data.local.dao.InputBalanceDao
import com.brivofen.evoucher.change.data.local.entity.InputEndingBalanceEntity
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.balance.toInputBalanceRequest
import com.brivofen.evoucher.change.data.model.request.InputBalanceRequestNew
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.CommodityService
import com.brivofen.evoucher.change.data.util.FileLogger
import com.brivofen.evoucher.change.domain.util.Logger

private const val TAG = "SyncRepository"

class SyncRepository(
    private val commodityApi: CommodityService,
    private val inputBalanceDao: InputBalanceDao,
    private var environmentType: String
): AgentAuthentication {

    // Posts each input balance, marks accepted messages as synced and reports progress.
    suspend fun uploadInputBalance(
        context: Context,
        onProgress: (Int, Int, InputEndingBalanceEntity, Boolean, String?) -> Unit
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {

        // Only balances for the current environmentType are uploaded.
        val inputBalanceList = inputBalanceDao.getAllInputBalance(environmentType)
        Logger.e(TAG,"uploadInputBalances: ${inputBalanceList.size}")
        if (inputBalanceList.isEmpty()) {
            // An empty list gives Empty rather than Success with no messages, so callers can tell
            // that nothing was uploaded.
            return NetworkResponse.Empty(hasConnection = true)
        }

        val allResults = mutableListOf<ApiMessage>()
        var counter = 0

        for (inputEB in inputBalanceList) {
            // The counter is 1-based and counts attempts, whether they succeed or fail. For
            // example, the third of five balances reports (3, 5).
            counter++
            val request = InputBalanceRequestNew().apply {
                add(inputEB.toInputBalanceRequest())
            }
            Logger.e(TAG, "InputBalanceRequest: $request")
            try {
                val result = commodityApi.postInputBalanceT(request)
                when (result) {
                    is NetworkResponse.Success -> {
                        // Keep only messages accepted without error details
                        result.body.forEach {
                            // Only a message with status 1 and no error detail marks a row as
                            // synced. Any other message leaves its row unchanged.
                            if (it.status == 1 && it.errorDetail == null) {
                                // The row is looked up by the uuid in the response message, not by
                                // inputEB.
                                inputBalanceDao.updateSyncStatus(it.uuid)
                                allResults.add(it)
                                // Progress is reported once per returned message, not once per
                                // balance. An empty body reports nothing for this balance, and a
                                // body with several messages reports the same counter several
                                // times.
                                onProgress(
                                    counter,
                                    inputBalanceList.size,
                                    inputEB,
                                    true,
                                    null as String?
                                )
                            } else {
                                // A null description falls back to a fixed status-0 message.
                                val errorMsg =
                                    it.description.let { e -> e } ?: "API returned status 0"
                                onProgress(
                                    counter,
                                    inputBalanceList.size,
                                    inputEB,
                                    false,
                                    errorMsg
                                )
                                FileLogger.log(
                                    context,
                                    TAG,
                                    Exception("$errorMsg for Input Balance : $inputEB")
                                )
                            }
                        }
                    }

                    is NetworkResponse.ApiError -> {
                        // Falls back to a fixed text when the error body or its message is null.
                        val errorCode = result.body?.message ?: "Unknown API error"
                        onProgress(
                            counter,
                            inputBalanceList.size,
                            inputEB,
                            false,
                            errorCode as String?
                        )
                        FileLogger.log(
                            context,
                            TAG,
                            Exception("$errorCode for Input Balance : $inputEB")
                        )
                    }


                    is NetworkResponse.DefaultApiError -> {
                        // Log error with code
                        val errorCode = "Token expired (code ${result.code})"
                        onProgress(
                            counter,
                            inputBalanceList.size,
                            inputEB,
                            false,
                            errorCode as String?
                        )
                        FileLogger.log(
                            context,
                            TAG,
                            Exception("$errorCode for Input Balance : $inputEB")
                        )

                        // Returning here stops the loop, so later balances are not sent. Messages
                        // already collected in allResults are not returned, but rows already
                        // marked as synced stay marked.
                        return result // Return default error immediately
                    }

                    is NetworkResponse.NetworkError -> {
                        // Log network error
                        val errorCode = result.error.localizedMessage + " for Input Balance : $inputEB"
                        onProgress(
                            counter,
                            inputBalanceList.size,
                            inputEB,
                            false,
                            errorCode
                        )
                        FileLogger.log(
                            context,
                            TAG,
                            Exception("$errorCode")
                        )
                    }

                    else -> {
                        // Handle any unknown response gracefully
                        onProgress(
                            counter,
                            inputBalanceList.size,
                            inputEB,
                            false,
                            "Unknown response type"
                        )
                        FileLogger.log(
                            context,
                            TAG,
                            Exception("Unknown response type for Input Balance : $inputEB")
                        )
                    }
                }
            } catch (e: Throwable) {
                val errorCode = e.localizedMessage + " for Input Balance : $inputEB"
                // Log error for this specific push
                onProgress(
                    counter,
                    inputBalanceList.size,
                    inputEB,
                    false,
                    errorCode as String?
                )
                FileLogger.log(
                    context,
                    TAG,
                    Exception("$errorCode")
                )
                // Continue with the next input balance
            }
        }

        // Return all collected messages even if some input balances failed
        return NetworkResponse.Success(allResults)
    }
}
