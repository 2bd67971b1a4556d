package com.brivofen.evoucher.change.data.repositories

import android.content.SharedPreferences
import android.content.res.Resources
import com.brivofen.evoucher.change.data.local.dao.CycleDao
import com.brivofen.evoucher.change.data.local.dao.DownPaymentDao
import com.brivofen.evoucher.change.data.local.dao.InterestRateDao
import com.brivofen.evoucher.change.data.local.dao.OfficerDao
import com.brivofen.evoucher.change.data.local.dao.PropertyDao
import com.brivofen.evoucher.change.data.local.dao.RoleResourceDao
import com.brivofen.evoucher.change.data.model.Cycle
import com.brivofen.evoucher.change.data.model.DownPayment
import com.brivofen.evoucher.change.data.model.InterestRate
import com.brivofen.evoucher.change.data.model.Property
import com.brivofen.evoucher.change.data.model.RoleResource
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.Authentication
import com.brivofen.evoucher.change.data.remote.service.LoanService
import com.brivofen.evoucher.change.data.remote.service.SettingService
import com.brivofen.evoucher.change.domain.util.toCycleEntity
import com.brivofen.evoucher.change.domain.util.toDownPaymentEntity
import com.brivofen.evoucher.change.domain.util.toInterestRateEntity
import com.brivofen.evoucher.change.domain.util.toPropertyEntity
import com.brivofen.evoucher.change.domain.util.toRoleResourceEntity
import com.brivofen.evoucher.change.domain.util.Logger
import javax.inject.Inject
import javax.inject.Named

class SyncRepository @Inject constructor(@Named("NetworkAuthService") private val authApi: Authentication,
                                         @Named("NetworkResourceService") private val loanApi: LoanService,
                                         @Named("NetworkSettingService") private val settingApi: SettingService,
                                         private val officerDao: OfficerDao,
                                         private val roleResourceDao: RoleResourceDao,
                                         private val propertyDao: PropertyDao,
                                         private val cycleDao: CycleDao,
                                         private val interestRateDao: InterestRateDao,
                                         private val downPaymentDao: DownPaymentDao,
                                         private val sharePref: SharedPreferences): AgentAuthentication {

    /**
     * These ids are read once when the repository is created, and -1 is used when no value is
     * stored. Every download except downloadCycles sends these stored values.
     */
    private var officerId = sharePref.getInt("AUTH_AUTH_OFFICER_ID", -1)
    private var organizationId= sharePref.getInt("AUTH_ORGANIZATION_ID", -1)
    private var roleName= sharePref.getString(AuthServiceActivity.AUTH_ROLE, "")!!
    private var environmentType= sharePref.getString(Configuration.ENVIRONMENT, "")!!

    /**
     * Download Authorities and save to internal database
     * **/
    suspend fun downloadRoleResource(): NetworkResponse<List<RoleResource>, ErrorResponse> {
        val response = authApi.getRoleResourceAssignment(officerId, organizationId)
        // The database is written only on a non-empty Success. An error or an empty list leaves
        // the stored roles as they were. The response is returned unchanged in every case.
        if (response is NetworkResponse.Success && response.body.isNotEmpty()) {
            roleResourceDao.insertOrUpdate(response.body.map {
                // Each entity is tagged with the environment type read at construction, which is
                // empty when none is stored.
                it.toRoleResourceEntity(environmentType)
            })
        }
        return response
    }

    /**
     * Download Settings and save to internal database
     * @return List<Property>
     * **/
    suspend fun downloadSettings(): NetworkResponse<List<Property>, ErrorResponse> {
        val response = settingApi.getSettings(officerId, organizationId, roleName)
        if (response is NetworkResponse.Success && response.body.isNotEmpty()) {
            propertyDao.insertOrUpdate(response.body.map {
                it.toPropertyEntity()
            })
        }
        return response
    }

    /**
     * Download Cycles and save to internal database
     * @return List<Cycle>
     * **/
    suspend fun downloadCycles(): NetworkResponse<List<Cycle>, ErrorResponse> {
        // These locals shadow the fields and re-read the preferences on each call, so cycles use
        // the ids stored at call time.
        val officerId = sharePref.getInt("AUTH_AUTH_OFFICER_ID", -1)
        val organizationId = sharePref.getInt("AUTH_ORGANIZATION_ID", -1)
        val response = settingApi.getCycles(officerId, organizationId)
        if (response is NetworkResponse.Success && response.body.isNotEmpty()) {
            cycleDao.insertOrUpdate(response.body.map {
                it.toCycleEntity()
            })
        }
        return response
    }

    /**
     * Download Interest Rates and save to internal database
     * @return List<InterestRate>
     * **/
    suspend fun downloadLoanInterestRates(): NetworkResponse<List<InterestRate>, ErrorResponse> {
        val response = loanApi.getLoanInterestRates(organizationId)
        if (response is NetworkResponse.Success && response.body.isNotEmpty()) {
            interestRateDao.insertOrUpdate(response.body.map {
                it.toInterestRateEntity()
            })
        }
        return response
    }

    /**
     * Download Down Payment Rates and save to internal database
     * @return List<DownPayment>
     * **/
    suspend fun downloadLoanDownPaymentSetting(): NetworkResponse<List<DownPayment>, ErrorResponse> {
        val response = loanApi.getLoanDownPaymentSetting(organizationId)
        if (response is NetworkResponse.Success && response.body.isNotEmpty()) {
            // A failure while converting or inserting is only logged. The caller still receives
            // the Success response, even if nothing was saved.
            try {
                val rates = response.body.map {
                    it.toDownPaymentEntity()
                }
                downPaymentDao.insertValidated(rates)
            } catch (exception: Exception) {
                exception.printStackTrace()
                Logger.e("SyncRepository", "Error message : ${exception.localizedMessage}")
            }
        }
        return response
    }

    /**
     * Depend on Loan Setting Logic to download balance or amortization
     * and save to internal database
     * @return NetworkResponse
     * **/
    suspend fun downloadLoanSettingDependLogic(): NetworkResponse<Any, ErrorResponse> {
        // The logic value is read per officer and compared as a Short, so the literals must be
        // converted to match.
        val dependLogic = officerDao.getLogic(officerId)
        // 1 depends on balance, 2 on amortization
        return when (dependLogic) {
            1.toShort() -> downloadLoanBalance()
            2.toShort() -> downloadLoanAmortization()
            else -> {
                // Any other logic value returns UnknownError wrapping a NotFoundException, and no
                // download is attempted.
                val exception = Resources.NotFoundException()
                NetworkResponse.UnknownError(exception)
            }
        }
    }

}
