package com.brivofen.evoucher.change.data.repositories

import android.content.Context
import com.google.gson.Gson
import com.brivofen.evoucher.change.data.local.dao.LoanBalancesDao
import com.brivofen.evoucher.change.data.local.entity.LoanBalancesEntity
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.request.LoanBalancesRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.LoanService
import com.brivofen.evoucher.change.data.util.FileLogger
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toLoanBalances

class SyncRepository(

    private val voucherDao: VoucherDao,
    private val bookingsDao: BookingsDao,
    private val redemptionsDao: RedemptionsDao,
    private val currencyDao: CurrencyDao,
    private val saleDao: SaleDao,
    private val saleDetailsDao: SaleDetailsDao,
    private val paymentMethodDao: PaymentMethodDao,
    private val printReferenceDao: PrintReferenceDao,
    private val reprintDao: ReprintDao,
    private val productDao: ProductsDao,
    private val voucherApi: VoucherService,
    private var organizationId: Int,
    private var environmentType: String,
    private val PreferenceUtils: PreferenceUtils,
    private val paymentMethodMappingDao: PaymentMethodMappingDao,
    private val loanApi: LoanService,
    private val loanBalancesDao: LoanBalancesDao,

    private val creditApi: CreditService,
    private val creditBalancesDao: CreditBalancesDao,
    private val productReferenceMappingDao: ProductReferenceMappingDao,

    ) :
    AgentAuthentication {

    /* ---------- Loan Balances ---------- */
    suspend fun uploadLoanBalances(
        context: Context,
        onProgress: (current: Int, total: Int, data: LoanBalancesEntity, success: Boolean, error: String?) -> Unit
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        val loanBalances: List<LoanBalancesEntity> =
            loanBalancesDao.getUnSyncedLoanBalances(organizationId, environmentType)
        val gson = Gson()
        Logger.e("SyncRepository", "uploadRedemption: ${loanBalances.size}")
        Logger.e("SyncRepository", "Redemptions: ${gson.toJson(loanBalances)}")
        // With no unsynced rows this returns before any request, so onProgress is never called.
        if (loanBalances.isEmpty()) return NetworkResponse.Empty(true)

        val successMessages = mutableListOf<ApiMessage>()

        for ((index, data) in loanBalances.withIndex()) {
            // Each row is sent in its own request holding a single entry, so one failing row does
            // not block the rest.
            val request = LoanBalancesRequest().apply {
                add(data.toLoanBalances())
            }

            Logger.e("SyncRepository", "RedemptionRequest: ${gson.toJson(request)}")

            try {
                when (val response = loanApi.pushLoanBalances(request)) {
                    is NetworkResponse.Success -> {
                        // onProgress fires once per returned message. It can fire more than once
                        // for one row, or not at all when a message is neither a clean status 1
                        // nor a status 0.
                        for (apiMessage in response.body) {
                            if (apiMessage.status == 1 && apiMessage.errorDetail == null) {
                                // The row is marked synced by the uuid the server echoes back, not
                                // by the local entity.
                                loanBalancesDao.update(apiMessage.uuid)
                                successMessages.add(apiMessage)
                                // Progress is 1-based: the second of three rows reports (2, 3).
                                onProgress(index + 1, loanBalances.size, data, true, null)
                            } else if (apiMessage.status == 0) {
                                val errorMsg = apiMessage.description ?: "API returned status 0"
                                onProgress(index + 1, loanBalances.size, data, false, errorMsg)
                                FileLogger.log(
                                    context,
                                    "SyncRepository",
                                    Exception("$errorMsg for Loan Balance : $data")
                                )
                            }
                        }
                    }

                    is NetworkResponse.ApiError -> {
                        val errorMsg = response.body?.message ?: "Unknown API error"
                        onProgress(index + 1, loanBalances.size, data, false, errorMsg)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$errorMsg for Loan Balance : $data")
                        )
                    }

                    is NetworkResponse.NetworkError -> {
                        val errorMsg = response.error.localizedMessage + " for Loan Balance : $data"
                        onProgress(index + 1, loanBalances.size, data, false, errorMsg)
                        FileLogger.log(context, "SyncRepository", Exception(errorMsg))
                    }

                    is NetworkResponse.DefaultApiError -> {
                        val errorMsg = "Token expired (code ${response.code})"
                        onProgress(index + 1, loanBalances.size, data, false, errorMsg)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$errorMsg for Loan Balance : $data")
                        )
                        // A DefaultApiError ends the whole upload at once. Later rows stay
                        // unsynced for the next run, and rows already marked synced stay marked
                        // even though their messages are not returned.
                        return response
                    }

                    else -> {
                        val errorMsg = "Unknown error for Loan Balance : $data"
                        onProgress(index + 1, loanBalances.size, data, false, errorMsg)
                        FileLogger.log(context, "SyncRepository", Exception(errorMsg))
                    }
                }

            } catch (e: Throwable) {
                val errorMsg = e.localizedMessage + " for Loan Balance : $data"
                onProgress(index + 1, loanBalances.size, data, false, errorMsg)
                FileLogger.log(context, "SyncRepository", Exception(errorMsg))
            }
        }

        // This is Success even when every row failed; per-row failures reach the caller only
        // through onProgress.
        return NetworkResponse.Success(successMessages)
    }

}
