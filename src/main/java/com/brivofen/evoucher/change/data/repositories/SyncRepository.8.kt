package com.brivofen.evoucher.change.data.repositories

import android.content.Context
import com.google.gson.Gson
import com.brivofen.evoucher.change.data.local.dao.InputEntityDao
import com.brivofen.evoucher.change.data.local.entity.InputBalanceEntity
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.request.InputBalancesRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.CommodityService
import com.brivofen.evoucher.change.data.util.FileLogger
import com.brivofen.evoucher.change.domain.util.toInputBalancesRequestData
import com.brivofen.evoucher.change.domain.util.Logger

class SyncRepository(private val inputEntityDao: InputEntityDao,
                     private val commodityApi: CommodityService) : AgentAuthentication{

    private var environmentType: String? = null

    // Posts each unsynced input balance on its own, reports progress per item
    // and marks the balances the server accepted as synced.
    suspend fun uploadInputBalances(
        context: Context?,
        onProgress: (Int, Int, InputBalanceEntity, Boolean,String?) -> Unit
    ): NetworkResponse<List<ApiMessage>, ErrorResponse>{
       
        val inputList = inputEntityDao.getUnSyncedInputBalances(environmentType)

        val inputListMapJson = Gson().toJson(inputList)
        Logger.e("SyncRepository", "InputBalances : ${inputList.size}")
        Logger.e("SyncRepository", "InputBalances : $inputListMapJson")

        if (inputList.isEmpty()) {
            // An empty queue yields Empty(true), not a Success with an empty list, so callers can
            // tell that nothing was sent.
            return NetworkResponse.Empty(true)
        }
        val apiMessages = mutableListOf<ApiMessage>()

        // Each balance is posted in its own request, so one rejected or failing item does not
        // block the rest. Progress is reported as index + 1 of inputList.size, e.g. 3 of 5 for the
        // third item.
        inputList.forEachIndexed { index, items ->
                val requestDataItem = InputBalancesRequest()
                requestDataItem.add(items.toInputBalancesRequestData())
                try {
                    when (val response = commodityApi.postInputBalances(requestDataItem)) {
                        is NetworkResponse.Success -> {
                            // One response may carry several messages, so onProgress can fire more
                            // than once for an item. A status of 1 with a non-null errorDetail
                            // matches neither branch: it gets no callback and stays unsynced.
                            response.body.forEach { apiMessage ->
                                if (apiMessage.status == 1 && apiMessage.errorDetail == null) {
                                    Logger.e("SyncRepository",
                                        "uuid : ${apiMessage.uuid}")
                                    // Only uuids the server accepted are marked synced. Everything
                                    // else stays in the unsynced set and is sent again on the next
                                    // call.
                                    inputEntityDao.updateSyncStatus(apiMessage.uuid)
                                    apiMessages.add(apiMessage)
                                    onProgress(index + 1, inputList.size, items, true,null)
                                } else if (apiMessage.status == 0) {
                                    val errorMessage = apiMessage.errorDetail?.toString() ?: "API returned status 0"
                                    onProgress(index + 1, inputList.size, items, false,errorMessage)
                                    FileLogger.log(
                                        context,
                                        "SyncRepository",
                                        Exception("$errorMessage for Input Balance : $items")
                                    )
                                }
                            }
                        }

                        is NetworkResponse.ApiError -> {
                            val errorMessage = response.body.message ?: "Unknown API error"
                            onProgress(index + 1, inputList.size, items, false,errorMessage)
                            FileLogger.log(
                                context,
                                "SyncRepository",
                                Exception("$errorMessage for Input Balance : $items")
                            )
                        }

                        is NetworkResponse.DefaultApiError -> {
                            val errorMessage = ("Token expired (code ${response.code})")
                            onProgress(index + 1, inputList.size, items, false,errorMessage)
                            FileLogger.log(
                                context,
                                "SyncRepository",
                                Exception("$errorMessage for Input Balance : $items")
                            )
                            // This branch ends the loop at once. Later items are not sent, and
                            // balances accepted before it stay marked synced even though their
                            // messages are not returned.
                            return response
                        }

                        else -> {
                            onProgress(index + 1, inputList.size, items, false,"Unknown error")
                            FileLogger.log(
                                context,
                                "SyncRepository",
                                Exception("Unknown error for Input Balance : $items")
                            )
                        }
                    }
                } catch (e: Throwable) {
                    val errorMessage = ("${e.localizedMessage} for Input Balance : $items")
                    onProgress(index + 1, inputList.size, items, false,errorMessage)
                    FileLogger.log(
                        context,
                        "SyncRepository",
                        Exception(errorMessage)
                    )

                }
        }

        // Success is returned even when every item failed. It lists only the accepted messages.
        return NetworkResponse.Success(apiMessages)
    }

}
