package com.brivofen.evoucher.change.data.repositories

import android.content.Context
import com.brivofen.evoucher.change.data.local.dao.CommodityDao
import com.brivofen.evoucher.change.data.local.dao.OfficerDao
import com.brivofen.evoucher.change.data.local.entity.CommodityPriceEntity
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.request.CommodityPriceRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.CommodityService
import com.brivofen.evoucher.change.data.util.FileLogger
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toCommodityPrice

class SyncRepository(
    private val commodityApi: CommodityService,
    private val officerDao: OfficerDao,
    private val commodityDao: CommodityDao,
    private var officerId: Int,
    private var organizationId: Int,
    private var environmentType: String,
) : AgentAuthentication {

    // Pushes each stored commodity price on its own; failures are reported per item and the loop goes on,
    // except for an expired token, which stops the upload.
    suspend fun uploadCommodityPrice(context: Context, onProgress: (Int, Int, CommodityPriceEntity, Boolean, String?) -> Unit): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        val cp = commodityDao.getAllPrice(organizationId, environmentType = environmentType)
            .also { Logger.e("SyncRepository", "organizationId: $organizationId") }
            .also { Logger.e("SyncRepository", "environmentType: $environmentType") }
            .also { Logger.e("SyncRepository", "uploadCommodityPrice: ${it.size}") }

        // Nothing is stored, so no request is made.
        if (cp.isEmpty()) return NetworkResponse.Empty(true)
        val ls = ArrayList<ApiMessage>()
        for ((i, e) in cp.withIndex()) {
            // One request per row keeps a failure from taking other rows down with it.
            val cpr = CommodityPriceRequest()
            cpr.add(e.toCommodityPrice())
            Logger.e("SyncRepository", "CommodityPriceRequest: $cpr")
            try {
                val remoteRes = commodityApi.pushCommodityPrice(cpr)
                when (remoteRes) {
                    is NetworkResponse.Success -> {
                        // The body may hold several messages, so onProgress can fire more than
                        // once for the same row, or never if the body is empty.
                        for (response in remoteRes.body) {
                            if (response.status == 1 && response.errorDetail == null) {
                                // A row is marked by the uuid the server sends back, so only
                                // confirmed rows leave the pending set.
                                commodityDao.updateAll(response.uuid)
                                ls.add(response)
                                // Progress counts from one, so the third of five rows reports (3,
                                // 5).
                                onProgress(i + 1, cp.size, e, true, null)
                            } else {
                                val errorMsg = response.description ?: "API returned status 0"
                                onProgress(i + 1, cp.size, e, false, errorMsg)
                                FileLogger.log(context, "SyncRepository", Exception("$errorMsg for Commodity : $e"))
                            }
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        val errorMsg = remoteRes.body?.message ?: "Unknown API error"
                        onProgress(i + 1, cp.size, e, false, errorMsg)
                        FileLogger.log(context, "SyncRepository", Exception("$errorMsg for Commodity : $e"))
                    }
                    is NetworkResponse.NetworkError -> {
                        val errorMsg = remoteRes.error.localizedMessage + " for Commodity : $e"
                        onProgress(i + 1, cp.size, e, false, errorMsg)
                        FileLogger.log(context, "SyncRepository", Exception(errorMsg))
                    }
                    is NetworkResponse.DefaultApiError -> {
                        val errorMsg = "Token expired (code ${remoteRes.code})"
                        onProgress(i + 1, cp.size, e, false, errorMsg)
                        FileLogger.log(context, "SyncRepository", Exception("$errorMsg for Commodity : $e"))
                        // Rows already confirmed stay marked as updated, and the accepted messages
                        // gathered so far are not returned.
                        return remoteRes
                    }
                    else -> {
                        val errorMsg = "Unknown response type for Commodity : $e"
                        onProgress(i + 1, cp.size, e, false, errorMsg)
                        FileLogger.log(context, "SyncRepository", Exception(errorMsg))
                    }

                }
            } catch (exception: Throwable) {
                val msg = exception.localizedMessage + " for Commodity : $e"
                onProgress(i + 1, cp.size, e, false, msg)
                FileLogger.log(context, "SyncRepository", Exception(msg))
            }
        }
        // Success is returned even when every row failed; the list holds only the messages the
        // server accepted.
        return NetworkResponse.Success(ls)

    }

    // A logic value of 1 selects the per-repayment upload, anything else the monthly one.
    suspend fun uploadLoan(context: Context): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        val logc = officerDao.getLogic(officerId)
        // A null logic value falls through to the monthly upload.
        return if (logc?.toInt() == 1) {
            uploadLoanRepayment(context)
        } else {
            uploadMonthlyLoanRepayment(context)
        }
    }

}
