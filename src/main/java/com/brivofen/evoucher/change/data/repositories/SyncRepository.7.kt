package com.brivofen.evoucher.change.data.repositories

import android.content.Context
import com.brivofen.evoucher.change.data.local.dao.CommissionRuleDao
import com.brivofen.evoucher.change.data.local.entity.CommissionRuleEntity
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.CommissionRule
import com.brivofen.evoucher.change.data.model.request.CommissionRuleRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.SettingService
import com.brivofen.evoucher.change.data.util.FileLogger
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toCommissionRule
import com.brivofen.evoucher.change.domain.util.toCommissionRuleEntity

class SyncRepository(
    private val settingApi: SettingService,
    private val commissionRuleDao: CommissionRuleDao
) : AgentAuthentication {

    /**
     * These start as 0 and empty, and both sync calls send or filter by whatever values they hold
     * at call time.
     */
    private var officerId: Int = 0
    private var organizationId: Int = 0
    private var roleName: String = ""
    private var environmentType: String = ""

    // Commission Rule
    suspend fun downloadCommissionRules(): NetworkResponse<List<CommissionRule>, ErrorResponse> {
        val response = settingApi.getCommissionRule(officerId,organizationId,roleName)
        println("The response from download commission rule: $response")
        return when (response){
            is NetworkResponse.Success -> {
                val data = response.body
                // An empty server list writes nothing and leaves local rows as they are, but is
                // still returned as a success.
                if (data.isNotEmpty()) {
                    // Rules coming from the server are stored as already synchronized
                    val entities = data.map {
                        // Rows are tagged with the current environment type, which is the same key
                        // the upload query filters on.
                        it.toCommissionRuleEntity(environmentType)
                            .copy(syncStatus = 1)
                    }
                    commissionRuleDao.insertOrUpdate(entities)
                }
                response
            }
            else -> response
        }
    }

    suspend fun uploadCommissionRule(
        context: Context,
        onProgress: (Int, Int, CommissionRuleEntity, Boolean, String?) -> Unit = { _, _, _, _, _ -> }
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // Only rules of the current environment type are picked up.
        val notSyncedCommissions = commissionRuleDao.getNotSyncedCommissionRules(environmentType)
        Logger.e("SyncRepository", "uploadCommission: ${notSyncedCommissions?.size}")
        // Null and empty both return Empty(true) without any request.
        if (notSyncedCommissions.isNullOrEmpty()) return NetworkResponse.Empty(true)

        val results = mutableListOf<ApiMessage>()
        val total = notSyncedCommissions.size

        for ((index, rule) in notSyncedCommissions.withIndex()) {
            // Each rule is posted in its own request, so one failing rule does not block the rest.
            val request = CommissionRuleRequest()
            request.add(rule.toCommissionRule())
            Logger.e("SyncRepository", "CommissionRuleRequest: $request")
            try {
                val response = settingApi.postCommissionRule(request)
                when (response) {
                    is NetworkResponse.Success -> {
                        // Every message in the body is reported, so onProgress can fire several
                        // times for one rule, or not at all if the body is empty.
                        response.body.forEach { message ->
                            if (message.status == 1 && message.errorDetail == null) {
                                // A null uuid throws here, and the catch below reports it as a
                                // throwable error.
                                commissionRuleDao.updateSyncStatus(message.uuid!!)
                                results.add(message)
                                onProgress(index + 1, total, rule, true, null)
                            } else {
                                val errorDetails =
                                    message.description ?: "API returned status=0"
                                onProgress(index + 1, total, rule, false, errorDetails)
                                FileLogger.log(
                                    context,
                                    "SyncRepository",
                                    Exception("$errorDetails for commission rule ; $rule")
                                )
                            }
                        }
                    }

                    is NetworkResponse.ApiError -> {
                        val errorMsg = response.body?.message ?: "Unknown API error"
                        onProgress(index + 1, total, rule, false, errorMsg)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("ApiError: $errorMsg for commission rule ; $rule")
                        )
                    }

                    is NetworkResponse.DefaultApiError -> {
                        val errorMsg = "Token expired (code ${response.code})"
                        onProgress(index + 1, total, rule, false, errorMsg)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$errorMsg for commission rule : $rule")
                        )
                        // This stops the loop. Later rules are not tried, and earlier successes
                        // are not returned.
                        return response
                    }

                    is NetworkResponse.NetworkError -> {
                        val errorMsg =
                            "Network error: ${response.error.localizedMessage} for commission rule ; $rule"
                        onProgress(index + 1, total, rule, false, errorMsg)
                        FileLogger.log(context, "SyncRepository", Exception(errorMsg))
                    }

                    else -> {
                        val errorMsg = "Unknown response type for commission rule ; $rule"
                        onProgress(index + 1, total, rule, false, errorMsg)
                        FileLogger.log(context, "SyncRepository", Exception(errorMsg))
                    }
                }
            }catch (t : Throwable){
                val errorMsg = "Throwable error: ${t.localizedMessage} for commission rule ; $rule"
                onProgress(index + 1, total, rule, false, errorMsg)
                FileLogger.log(context, "SyncRepository", t)
            }
        }

        // Success is returned even if every rule failed. It holds only the accepted messages.
        return NetworkResponse.Success(results)
    }
}
