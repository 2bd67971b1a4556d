package com.brivofen.evoucher.change.data.repositories

import android.content.Context
import com.brivofen.evoucher.change.data.local.dao.VoucherSaleDao
import com.brivofen.evoucher.change.data.local.entity.VoucherSaleEntity
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.request.VoucherRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.VoucherService
import com.brivofen.evoucher.change.data.util.FileLogger
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toVoucher

class SyncRepository(
    private val voucherApi: VoucherService,
    private val voucherSaleDao: VoucherSaleDao,
) : AgentAuthentication {

    override var organizationId: Int = 0
    /**
     * Must be set before uploadVoucher runs; otherwise reading it at the getAll call throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var environmentType: String

    suspend fun uploadVoucher(
        context: Context,
        onProgress: (Int, Int, VoucherSaleEntity, Boolean, String?) -> Unit
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        val listToUpload = voucherSaleDao.getAll(organizationId, environmentType = environmentType)
        Logger.e("SyncRepository", "uploadVoucher: ${listToUpload.size}")
        if (listToUpload.isEmpty()) {
            // Nothing to upload: onProgress is never called.
            return NetworkResponse.Empty(true) // Empty case
        }

        val allApiMessages = mutableListOf<ApiMessage>()

        listToUpload.forEachIndexed { index, voucher ->
            val voucherRequest = VoucherRequest().apply {
                // Each request carries a single voucher, so one rejected or failing voucher does
                // not block the rest.
                add(voucher.toVoucher())
            }
            Logger.e("SyncRepository", "VoucherRequest: $voucherRequest")
            try {
                when (val response = voucherApi.pushVoucher(voucherRequest)) {
                    is NetworkResponse.Success -> {
                        val list = response.body

                        // onProgress fires once per returned message, so one voucher may report
                        // several times, or never if the body is an empty list.
                        list.forEach { message ->
                            if (message.status == 1 && message.errorDetail == null) {
                                voucherSaleDao.updateAll(message.uuid)
                                allApiMessages.add(message)
                                // Progress is 1-based: the third of five vouchers reports (3, 5).
                                onProgress(index + 1, listToUpload.size, voucher, true, null)
                            } else {
                                val error = message.description ?: "API returned status 0"
                                onProgress(index + 1, listToUpload.size, voucher, false, error)
                                FileLogger.log(
                                    context,
                                    "SyncRepository",
                                    Exception("$error for Voucher : $voucher")
                                )
                            }
                        }
                    }

                    is NetworkResponse.NetworkError -> {
                        val error = response.error.localizedMessage + " for Voucher : $voucher"
                        onProgress(index + 1, listToUpload.size, voucher, false, error)
                        FileLogger.log(context, "SyncRepository", Exception(error))
                    }

                    is NetworkResponse.ApiError -> {
                        val error = response.body?.message ?: "Unknown API error"
                        onProgress(index + 1, listToUpload.size, voucher, false, error)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$error for Voucher : $voucher")
                        )
                    }

                    is NetworkResponse.DefaultApiError -> {
                        val error = "Token expired (code ${response.code})"
                        onProgress(index + 1, listToUpload.size, voucher, false, error)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$error for Voucher : $voucher")
                        )
                        // Because forEachIndexed is inline, this return leaves uploadVoucher
                        // itself: later vouchers are not attempted and messages gathered so far
                        // are not returned.
                        return response // Stop uploading when the token has expired
                    }

                    else -> {
                        val error = "Unknown response type for Voucher : $voucher"
                        onProgress(index + 1, listToUpload.size, voucher, false, error)
                        FileLogger.log(context, "SyncRepository", Exception(error))
                    }
                }
            } catch (e: Throwable) {
                val error = "${e.localizedMessage} for Voucher : $voucher"
                onProgress(index + 1, listToUpload.size, voucher, false, error)
                FileLogger.log(context, "SyncRepository", Exception(error))
            }
        }

        // Returned even when every voucher failed; per-voucher failures surface only through
        // onProgress and the file log.
        return NetworkResponse.Success(allApiMessages)
    }
}
