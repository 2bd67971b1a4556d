package com.brivofen.evoucher.change.data.repositories

import android.content.Context
import com.google.gson.Gson
import com.brivofen.evoucher.change.data.local.dao.RedemptionDao
import com.brivofen.evoucher.change.data.local.entity.RedemptionEntity
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.request.RedemptionRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.RedemptionService
import com.brivofen.evoucher.change.data.util.FileLogger
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toRedemption

class SyncRepository(
    private val redemptionDao: RedemptionDao,
    private val redemptionApi: RedemptionService,
) : AgentAuthentication {

    private var organizationId: Int = 0
    private var environmentType: String = ""

    /**
     * Pushes each stored redemption to the server one by one and reports progress for every result.
     */
    suspend fun uploadRedemption(context: Context, onProgress: (Int, Int, RedemptionEntity, Boolean, String?) -> Unit): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // The second parameter of getAll keeps its default value
        val redemptions = redemptionDao.getAll(organizationId, environmentType = environmentType)
        val gson = Gson()
        Logger.e("SyncRepository","uploadRedemption: ${redemptions.size}")
        Logger.e("SyncRepository","Redemptions: ${gson.toJson(redemptions)}")
        if (redemptions.isEmpty())
            // No stored rows gives Empty rather than a Success with an empty list.
            return NetworkResponse.Empty(true)

        val responses = mutableListOf<ApiMessage>()
        redemptions.forEachIndexed { index, redemption ->
            val redemptionRequest = RedemptionRequest().apply {
                // Each request carries exactly one redemption, so a rejected or failed item does
                // not hold back the others.
                this.add(redemption.toRedemption()) // Reuse mapping from the Redemption entity
            }
            Logger.e("SyncRepository","RedemptionRequest: ${gson.toJson(redemptionRequest)}")
            try {
                val response = redemptionApi.pushRedemption(redemptionRequest)
                when (response) {
                    is NetworkResponse.Success -> {
                        // onProgress runs once per message in the body: never if the body is
                        // empty, and more than once for the same index if it holds several.
                        response.body.forEach {
                            // A message counts as accepted only with status 1 and no errorDetail.
                            // Only then is the row marked by its uuid, so rejected rows remain in
                            // the next getAll result and are sent again.
                            if (it.status == 1 && it.errorDetail == null) {
                                redemptionDao.update(it.uuid)
                                responses.add(it)
                                // Progress is one-based. For 3 stored redemptions, the second one
                                // reports (2, 3).
                                onProgress(index + 1, redemptions.size, redemption, true, null)
                            } else {
                                onProgress(
                                    index + 1,
                                    redemptions.size,
                                    redemption,
                                    false,
                                    it.description ?: "API returned status=0"
                                )
                                FileLogger.log(
                                    context,
                                    "SyncRepository",
                                    Exception("${it.description ?: "API returned status=0"} for Redemption : $redemption")
                                )
                            }
                        }
                    }

                    is NetworkResponse.ApiError -> {
                        val errorMsg = response.body?.message ?: "Unknown API error"
                        onProgress(index + 1, redemptions.size, redemption, false, errorMsg)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$errorMsg for Redemption : $redemption")
                        )
                    }

                    is NetworkResponse.NetworkError -> {
                        onProgress(
                            index + 1,
                            redemptions.size,
                            redemption,
                            false,
                            response.error.localizedMessage + " for Redemption : $redemption"
                        )
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("${response.error.localizedMessage} for Redemption : $redemption")
                        )
                    }

                    is NetworkResponse.DefaultApiError -> {
                        onProgress(
                            index + 1,
                            redemptions.size,
                            redemption,
                            false,
                            "Token expired (code ${response.code})"
                        )
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("Token expired (code ${response.code}) for Redemption : $redemption")
                        )
                        // Returning here stops the loop, so later redemptions are not sent, and
                        // results already collected in responses are dropped from the returned
                        // value. This is the only branch that ends the upload early.
                        return response
                    }

                    else -> {
                        onProgress(
                            index + 1,
                            redemptions.size,
                            redemption,
                            false,
                            "Unknown response for Redemption : $redemption"
                        )
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("Unknown response for Redemption : $redemption")
                        )
                    }
                }
            } catch (t: Throwable) {
                // Exceptions from the call, the DAO update or onProgress end up here for this item
                // only, and the loop moves on to the next redemption.
                onProgress(index + 1, redemptions.size, redemption, false, t.localizedMessage + " for Redemption : $redemption")
                FileLogger.log(
                    context,
                    "SyncRepository",
                    Exception("${t.localizedMessage} for Redemption : $redemption")
                )
            }
        }
        // The list holds only accepted messages. Failures are reported only through onProgress and
        // FileLogger.
        return NetworkResponse.Success(responses)
    }

}
