package com.brivofen.evoucher.change.data.repositories

import android.content.Context
import com.brivofen.evoucher.change.data.local.dao.CustomerDao
import com.brivofen.evoucher.change.data.local.entity.CustomerEntity
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.request.CustomerRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.CustomerService
import com.brivofen.evoucher.change.data.util.FileLogger
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toCustomer

class SyncRepository(
    private val customerApi: CustomerService,
    private val customerDao: CustomerDao
) : AgentAuthentication {

    private var officerId: Int = 0
    private var environmentType: String? = null

    // Uploads the stored customers one by one and reports the outcome of each upload
    // through the progress callback.
    suspend fun uploadCustomer(
        context: Context,
        onProgress: (processed: Int, total: Int, entity: CustomerEntity, success: Boolean, errorMessage: String?) -> Unit
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        
        val customers = customerDao.getAll(
            officerId = this.officerId,
            serviceEndPoint = this.environmentType
        )
        Logger.e("SyncRepository", "uploadCustomer: ${customers.size}")
        if (customers.isEmpty()) {
            // With nothing stored for this officer and endpoint, the result is Empty and not an
            // empty Success.
            return NetworkResponse.Empty(true)
        }

        val allResults = mutableListOf<ApiMessage>()
        var processed = 0

        for (entity in customers) {
            // The count is raised before the upload, so the first customer reports 1 of total.
            processed++

            val payload = CustomerRequest().apply {
                add(entity.toCustomer())
            }
            Logger.e("SyncRepository", "CustomerRequest: $payload")
            try {
                val response = customerApi.pushCustomer(payload)

                when (response) {
                    is NetworkResponse.Success -> {
                        // Each request carries one customer, but every message in the body is
                        // reported on its own. One entity can therefore trigger several callbacks
                        // with the same processed count. An empty body triggers none.
                        response.body.forEach { apiMessage ->

                            val isSuccess = apiMessage.status == 1 && apiMessage.errorDetail == null
                            if (isSuccess) {
                                customerDao.updateAll(apiMessage.uuid)
                                allResults.add(apiMessage)
                                onProgress(processed, customers.size, entity, true, null)
                                // This moves on to the next message only, not to the next
                                // customer.
                                return@forEach
                            }

                            val errorMessage = apiMessage.description ?: "API returned status=0"
                            onProgress(processed, customers.size, entity, false, errorMessage)

                            FileLogger.log(
                                context,
                                "SyncRepository",
                                Exception("$errorMessage for Customer : $entity")
                            )
                        }
                    }

                    is NetworkResponse.ApiError -> {
                        val message = response.body?.message ?: "Unknown API error"
                        onProgress(processed, customers.size, entity, false, message)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$message for Customer : $entity")
                        )
                    }

                    is NetworkResponse.NetworkError -> {
                        val message = "${response.error.localizedMessage} for Customer : $entity"
                        onProgress(processed, customers.size, entity, false, message)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception(message)
                        )
                    }

                    is NetworkResponse.DefaultApiError -> {
                        val message = "Token expired (code ${response.code})"
                        onProgress(processed, customers.size, entity, false, message)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$message for Customer : $entity")
                        )
                        // An expired-token response ends the whole run at once. Remaining
                        // customers are not attempted, and messages already collected are not
                        // returned.
                        return response
                    }

                    else -> {
                        val message = "Unknown response type for Customer : $entity"
                        onProgress(processed, customers.size, entity, false, message)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception(message)
                        )
                    }
                }
            } catch (throwable: Throwable) {
                val message = "${throwable.localizedMessage} for Customer : $entity"
                onProgress(processed, customers.size, entity, false, message)

                FileLogger.log(
                    context,
                    "SyncRepository",
                    Exception(message)
                )
            }
        }
        // This returns Success even when every upload failed. The list holds only the successful
        // messages.
        return NetworkResponse.Success(allResults)
    }
}
