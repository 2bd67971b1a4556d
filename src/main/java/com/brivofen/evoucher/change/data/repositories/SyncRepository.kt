package com.brivofen.evoucher.change.data.repositories

import android.content.SharedPreferences
import com.brivofen.evoucher.change.data.local.dao.AmortizationDao
import com.brivofen.evoucher.change.data.local.dao.CardAllocationDao
import com.brivofen.evoucher.change.data.local.dao.CommissionRuleDao
import com.brivofen.evoucher.change.data.local.dao.CommodityDao
import com.brivofen.evoucher.change.data.local.dao.CustomerDao
import com.brivofen.evoucher.change.data.local.dao.CycleDao
import com.brivofen.evoucher.change.data.local.dao.DownPaymentDao
import com.brivofen.evoucher.change.data.local.dao.InputBalanceDao
import com.brivofen.evoucher.change.data.local.dao.InputEntityDao
import com.brivofen.evoucher.change.data.local.dao.InterestRateDao
import com.brivofen.evoucher.change.data.local.dao.LoanBalanceDao
import com.brivofen.evoucher.change.data.local.dao.LoanBalancesDao
import com.brivofen.evoucher.change.data.local.dao.LoanInterestRepaymentsDao
import com.brivofen.evoucher.change.data.local.dao.LoanPenaltyChargeDao
import com.brivofen.evoucher.change.data.local.dao.LoanPrincipalRepaymentsDao
import com.brivofen.evoucher.change.data.local.dao.LoanRepaymentsDao
import com.brivofen.evoucher.change.data.local.dao.LoanSummaryDao
import com.brivofen.evoucher.change.data.local.dao.LoanTransactionDao
import com.brivofen.evoucher.change.data.local.dao.OfficerDao
import com.brivofen.evoucher.change.data.local.dao.PenaltyRateDao
import com.brivofen.evoucher.change.data.local.dao.PenaltyTypeDao
import com.brivofen.evoucher.change.data.local.dao.PropertyDao
import com.brivofen.evoucher.change.data.local.dao.RedemptionDao
import com.brivofen.evoucher.change.data.local.dao.RepaymentDao
import com.brivofen.evoucher.change.data.local.dao.RoleResourceDao
import com.brivofen.evoucher.change.data.local.dao.ServiceChargeDao
import com.brivofen.evoucher.change.data.local.dao.ServiceChargeTypeDao
import com.brivofen.evoucher.change.data.local.dao.VoucherSaleDao
import com.brivofen.evoucher.change.data.model.Customer
import com.brivofen.evoucher.change.data.model.Officer
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.Authentication
import com.brivofen.evoucher.change.data.remote.service.CardAllocationService
import com.brivofen.evoucher.change.data.remote.service.CommodityService
import com.brivofen.evoucher.change.data.remote.service.CustomerService
import com.brivofen.evoucher.change.data.remote.service.LoanService
import com.brivofen.evoucher.change.data.remote.service.RedemptionService
import com.brivofen.evoucher.change.data.remote.service.SettingService
import com.brivofen.evoucher.change.data.remote.service.VoucherService
import com.brivofen.evoucher.change.data.repositories.crop.CropRepository
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.NetworkUtils
import com.brivofen.evoucher.change.domain.util.toCustomerEntity
import com.brivofen.evoucher.change.domain.util.toOfficerEntity
import javax.inject.Inject

// Downloads data from the server and stores it in the local database.
class SyncRepository @Inject constructor(
    private val customerApi: CustomerService,
    private val authApi: Authentication,
    private val loanApi: LoanService,
    private val voucherApi: VoucherService,
    private val cardAllocationApi: CardAllocationService,
    private val commodityApi: CommodityService,
    private val settingApi: SettingService,
    private val redemptionApi: RedemptionService,

    private val customerDao: CustomerDao,
    private val officerDao: OfficerDao,
    private val roleResourceDao: RoleResourceDao,
    private val propertyDao: PropertyDao,
    private val cycleDao: CycleDao,
    private val interestRateDao: InterestRateDao,
    private val downPaymentDao: DownPaymentDao,
    private val loanBalanceDao: LoanBalanceDao,
    private val amortizationDao: AmortizationDao,
    private val penaltyRateDao: PenaltyRateDao,
    private val voucherSaleDao: VoucherSaleDao,
    private val cardAllocationDao: CardAllocationDao,
    private val commodityDao: CommodityDao,
    private val inputBalanceDao:InputBalanceDao,
    private val commissionRuleDao: CommissionRuleDao,
    private val loanTransactionDao: LoanTransactionDao,
    private val repaymentDao: RepaymentDao,
    private val redemptionDao: RedemptionDao,
    private val inputEntityDao: InputEntityDao,
    private val loanBalancesDao: LoanBalancesDao,
    private val loanSummaryDao: LoanSummaryDao,
    private val loanRepaymentsDao: LoanRepaymentsDao,
    private val loanPrincipalRepaymentsDao: LoanPrincipalRepaymentsDao,
    private val loanInterestRepaymentsDao: LoanInterestRepaymentsDao,
    private val penaltyChargeDao: LoanPenaltyChargeDao,
    private val serviceChargeDao: ServiceChargeDao,
    private val penaltyTypeDao: PenaltyTypeDao,
    private val serviceChargeTypeDao: ServiceChargeTypeDao,

    private val sharePref: SharedPreferences,
    private val agentAuthentication: AgentAuthentication,

    private val cropRepository: CropRepository
) : AgentAuthentication {

    // Read once when the repository is built; -1 when no officer id has been stored.
    private var officerId: Int = sharePref.getInt("AUTH_AUTH_OFFICER_ID", -1)

    private var organizationId: Int = sharePref.getInt("AUTH_ORGANIZATION_ID", -1)

    // Falls back to "NOT_ROLE" when no role is stored, which makes isRoleMFI false.
    private var roleName: String = sharePref.getString(
        "AUTH_ROLE_NAME", null
    ) ?: "NOT_ROLE"

    // The default address is used both when the key is absent and when the stored value is null.
    private val currentServerName: String = sharePref.getString(
        "server_address_key", "http://203.0.113.10:8080/evoucher/api/v1/"
    ) ?: "http://203.0.113.10:8080/evoucher/api/v1/"

    // PROD is tested before DEV, so an address matching both is labelled PROD. Any address
    // matching neither is labelled UAT.
    private var environmentType: String = when {
        NetworkUtils.isProdEnvironment(currentServerName) -> { "PROD" }
        NetworkUtils.isDevEnvironment(currentServerName) -> { "DEV" }
        else -> {
            NetworkUtils.isUatEnvironment(currentServerName)
            "UAT"
        }
    }

    // Case-insensitive substring match, so "role_mfi_admin" counts as well as "ROLE_MFI".
    val isRoleMFI: Boolean
        get() = roleName.contains("ROLE_MFI", ignoreCase = true)

    val getRoleType: String
        get() = roleName

    companion object {
        const val TAG = "SyncRepository"
    }

    // Fetches the customers of the current officer and saves them locally. Nothing is written on
    // an error or an empty list, so earlier local rows stay as they were. The response is returned
    // either way, so callers can tell a failure from an empty result.
    suspend fun downloadCustomers(): NetworkResponse<List<Customer>, ErrorResponse> {
        val response = customerApi.getCustomerByOfficerId(officerId)
        Logger.e(TAG, "Response Type : ${response}")
        if (response is NetworkResponse.Success && response.body.isNotEmpty()) {
            // Each saved row is tagged with the officer id and environment, so rows fetched from
            // different servers or officers stay apart.
            customerDao.insertOrUpdate(*response.body.map {
                it.toCustomerEntity(
                    officerId,
                    environmentType
                )
            }.toTypedArray())
        }

        return response
    }

    // Fetches the officer's own details and saves them locally. As with customers, nothing is
    // written on an error or an empty list, and the raw response is returned.
    suspend fun downloadOfficerDetail(): NetworkResponse<List<Officer>, ErrorResponse> {
        val response = authApi.getOfficerDetail(officerId)

        println("SYNC REPOSITORY: The response ${response}")

        if (response is NetworkResponse.Success && response.body.isNotEmpty()) {
            // This DAO takes a list, unlike the customer DAO, which takes a spread array.
            officerDao.insertOrUpdate(
                response.body.map { it.toOfficerEntity() }
            )
        }

        return response
    }
}
