package com.brivofen.evoucher.change.data.repositories

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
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
import com.brivofen.evoucher.change.data.local.entity.CommissionRuleEntity
import com.brivofen.evoucher.change.data.local.entity.CommodityPriceEntity
import com.brivofen.evoucher.change.data.local.entity.CustomerEntity
import com.brivofen.evoucher.change.data.local.entity.InputBalanceEntity
import com.brivofen.evoucher.change.data.local.entity.InputEndingBalanceEntity
import com.brivofen.evoucher.change.data.local.entity.LoanBalancesEntity
import com.brivofen.evoucher.change.data.local.entity.LoanInterestRepaymentEntity
import com.brivofen.evoucher.change.data.local.entity.LoanPenaltyChargeEntity
import com.brivofen.evoucher.change.data.local.entity.LoanPrincipalRepaymentEntity
import com.brivofen.evoucher.change.data.local.entity.LoanRepaymentEntity
import com.brivofen.evoucher.change.data.local.entity.LoanRepaymentsEntity
import com.brivofen.evoucher.change.data.local.entity.LoanSummaryEntity
import com.brivofen.evoucher.change.data.local.entity.LoanTransactionEntry
import com.brivofen.evoucher.change.data.local.entity.MonthlyRepaymentEntity
import com.brivofen.evoucher.change.data.local.entity.OfficerEntity
import com.brivofen.evoucher.change.data.local.entity.RedemptionEntity
import com.brivofen.evoucher.change.data.local.entity.RedemptionResponse
import com.brivofen.evoucher.change.data.local.entity.ServiceChargeEntity
import com.brivofen.evoucher.change.data.local.entity.VoucherSaleEntity
import com.brivofen.evoucher.change.data.model.Amortization
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.Balance
import com.brivofen.evoucher.change.data.model.CardAllocation
import com.brivofen.evoucher.change.data.model.CommissionRule
import com.brivofen.evoucher.change.data.model.Commodity
import com.brivofen.evoucher.change.data.model.CommodityPrice
import com.brivofen.evoucher.change.data.model.Customer
import com.brivofen.evoucher.change.data.model.Cycle
import com.brivofen.evoucher.change.data.model.DeviceStatus
import com.brivofen.evoucher.change.data.model.DownPayment
import com.brivofen.evoucher.change.data.model.InputBalance
import com.brivofen.evoucher.change.data.model.InputBalancesResponseData
import com.brivofen.evoucher.change.data.model.InterestRate
import com.brivofen.evoucher.change.data.model.LoanBalances
import com.brivofen.evoucher.change.data.model.LoanBalancesUpdate
import com.brivofen.evoucher.change.data.model.LoanInterestRepayment
import com.brivofen.evoucher.change.data.model.LoanPenaltyCharge
import com.brivofen.evoucher.change.data.model.LoanPrincipalRepayment
import com.brivofen.evoucher.change.data.model.LoanRepayments
import com.brivofen.evoucher.change.data.model.LoanSummary
import com.brivofen.evoucher.change.data.model.LoanSummaryUpdate
import com.brivofen.evoucher.change.data.model.LoanTransactionResponse
import com.brivofen.evoucher.change.data.model.Officer
import com.brivofen.evoucher.change.data.model.Penalty
import com.brivofen.evoucher.change.data.model.PenaltyType
import com.brivofen.evoucher.change.data.model.Property
import com.brivofen.evoucher.change.data.model.RoleResource
import com.brivofen.evoucher.change.data.model.ServiceCharge
import com.brivofen.evoucher.change.data.model.ServiceChargeType
import com.brivofen.evoucher.change.data.model.Voucher
import com.brivofen.evoucher.change.data.model.balance.toInputBalanceRequest
import com.brivofen.evoucher.change.data.model.crop.CropBean
import com.brivofen.evoucher.change.data.model.request.CommissionRuleRequest
import com.brivofen.evoucher.change.data.model.request.CommodityPriceRequest
import com.brivofen.evoucher.change.data.model.request.CustomerRequest
import com.brivofen.evoucher.change.data.model.request.InputBalanceRequestNew
import com.brivofen.evoucher.change.data.model.request.InputBalancesRequest
import com.brivofen.evoucher.change.data.model.request.LoanBalancesRequest
import com.brivofen.evoucher.change.data.model.request.LoanBalancesUpdateRequest
import com.brivofen.evoucher.change.data.model.request.LoanInterestRepaymentsRequest
import com.brivofen.evoucher.change.data.model.request.LoanPenaltyChargeRequest
import com.brivofen.evoucher.change.data.model.request.LoanPrincipalRepaymentsRequest
import com.brivofen.evoucher.change.data.model.request.LoanRepaymentRequest
import com.brivofen.evoucher.change.data.model.request.LoanRepaymentsRequest
import com.brivofen.evoucher.change.data.model.request.LoanSummaryRequest
import com.brivofen.evoucher.change.data.model.request.LoanSummaryUpdateRequest
import com.brivofen.evoucher.change.data.model.request.LoanTransactionRequest
import com.brivofen.evoucher.change.data.model.request.MonthlyLoanRepaymentRequest
import com.brivofen.evoucher.change.data.model.request.RedemptionRequest
import com.brivofen.evoucher.change.data.model.request.ServiceChargeRequest
import com.brivofen.evoucher.change.data.model.request.VoucherRequest
import com.brivofen.evoucher.change.data.model.response.AuthResponse
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse.ApiError
import com.brivofen.evoucher.change.data.remote.NetworkResponse.DefaultApiError
import com.brivofen.evoucher.change.data.remote.NetworkResponse.Empty
import com.brivofen.evoucher.change.data.remote.NetworkResponse.NetworkError
import com.brivofen.evoucher.change.data.remote.NetworkResponse.Success
import com.brivofen.evoucher.change.data.remote.service.Authentication
import com.brivofen.evoucher.change.data.remote.service.CardAllocationService
import com.brivofen.evoucher.change.data.remote.service.CommodityService
import com.brivofen.evoucher.change.data.remote.service.CustomerService
import com.brivofen.evoucher.change.data.remote.service.LoanService
import com.brivofen.evoucher.change.data.remote.service.RedemptionService
import com.brivofen.evoucher.change.data.remote.service.SettingService
import com.brivofen.evoucher.change.data.remote.service.VoucherService
import com.brivofen.evoucher.change.data.repositories.crop.CropRepository
import com.brivofen.evoucher.change.data.util.FileLogger
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.NetworkUtils
import com.brivofen.evoucher.change.domain.util.toAmortizationEntity
import com.brivofen.evoucher.change.domain.util.toCardAllocationEntity
import com.brivofen.evoucher.change.domain.util.toCommissionRule
import com.brivofen.evoucher.change.domain.util.toCommissionRuleEntity
import com.brivofen.evoucher.change.domain.util.toCommodityEntity
import com.brivofen.evoucher.change.domain.util.toCommodityPrice
import com.brivofen.evoucher.change.domain.util.toCommodityPriceEntity
import com.brivofen.evoucher.change.domain.util.toCustomer
import com.brivofen.evoucher.change.domain.util.toCustomerEntity
import com.brivofen.evoucher.change.domain.util.toCycleEntity
import com.brivofen.evoucher.change.domain.util.toDownPaymentEntity
import com.brivofen.evoucher.change.domain.util.toInputBalanceEntity
import com.brivofen.evoucher.change.domain.util.toInputBalancesRequestData
import com.brivofen.evoucher.change.domain.util.toInputEndingBalanceEntity
import com.brivofen.evoucher.change.domain.util.toInterestRateEntity
import com.brivofen.evoucher.change.domain.util.toLoanBalanceEntity
import com.brivofen.evoucher.change.domain.util.toLoanBalances
import com.brivofen.evoucher.change.domain.util.toLoanBalancesEntity
import com.brivofen.evoucher.change.domain.util.toLoanInterestRepayment
import com.brivofen.evoucher.change.domain.util.toLoanInterestRepaymentEntity
import com.brivofen.evoucher.change.domain.util.toLoanPenaltyCharge
import com.brivofen.evoucher.change.domain.util.toLoanPenaltyChargeEntity
import com.brivofen.evoucher.change.domain.util.toLoanPrincipalRepayment
import com.brivofen.evoucher.change.domain.util.toLoanPrincipalRepaymentEntity
import com.brivofen.evoucher.change.domain.util.toLoanRepayment
import com.brivofen.evoucher.change.domain.util.toLoanRepayments
import com.brivofen.evoucher.change.domain.util.toLoanRepaymentsEntity
import com.brivofen.evoucher.change.domain.util.toLoanSummary
import com.brivofen.evoucher.change.domain.util.toLoanSummaryEntity
import com.brivofen.evoucher.change.domain.util.toLoanTransaction
import com.brivofen.evoucher.change.domain.util.toLoanTransactionEntry
import com.brivofen.evoucher.change.domain.util.toMonthlyLoanRepayment
import com.brivofen.evoucher.change.domain.util.toOfficerEntity
import com.brivofen.evoucher.change.domain.util.toPenaltyRateEntity
import com.brivofen.evoucher.change.domain.util.toPenaltyTypeEntity
import com.brivofen.evoucher.change.domain.util.toPropertyEntity
import com.brivofen.evoucher.change.domain.util.toRedemption
import com.brivofen.evoucher.change.domain.util.toRedemptionEntity
import com.brivofen.evoucher.change.domain.util.toRoleResourceEntity
import com.brivofen.evoucher.change.domain.util.toServiceCharge
import com.brivofen.evoucher.change.domain.util.toServiceChargeEntity
import com.brivofen.evoucher.change.domain.util.toServiceChargeTypeEntity
import com.brivofen.evoucher.change.domain.util.toVoucher
import com.brivofen.evoucher.change.domain.util.toVoucherSaleEntity
import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.MultipartBody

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

    // Read once, when the object is built; -1 means no officer session was stored at that moment.
    // Customer, officer, role resource, settings, voucher, card allocation, commodity price and
    // input balance calls all send this value. A session saved later is not seen here, which is
    // why downloadCycles and uploadDeviceStatus read the preference again instead of using this
    // field.
    private var officerId: Int = sharePref.getInt("AUTH_AUTH_OFFICER_ID", -1)

    // Read once at construction under its own preference key, with -1 when absent. The loan
    // settings, loan data, commodity price, voucher, redemption and commission calls send it, and
    // several entity mappers and DAO queries use it to scope rows to one organization.
    private var organizationId: Int = sharePref.getInt("AUTH_ORGANIZATION_ID", -1)

    // getString can return null both for a missing key and for a stored null, so the elvis
    // operator turns either case into "NOT_ROLE". That text never contains "ROLE_MFI", so
    // isRoleMFI is false when no role has been saved.
    private var roleName: String = sharePref.getString(
        "AUTH_ROLE_NAME", null
    ) ?: "NOT_ROLE"

    // The fallback literal appears twice. The first copy is the getString default for a missing
    // key. The second copy is needed because getString is declared to return a nullable String,
    // and a stored null would otherwise leave the field null.
    private val currentServerName: String = sharePref.getString(
        "server_address_key", "http://203.0.113.10:8080/evoucher/api/v1/"
    ) ?: "http://203.0.113.10:8080/evoucher/api/v1/"

    // PROD is tested before DEV, so an address that both checks accept is tagged PROD. Any address
    // that neither check accepts ends up as "UAT". Downloads write this tag into many entities and
    // every upload passes it to its DAO query, so rows stored while pointing at one server are not
    // picked up by uploads run against a server of another environment.
    private var environmentType: String = when {
        NetworkUtils.isProdEnvironment(currentServerName) -> { "PROD" }
        NetworkUtils.isDevEnvironment(currentServerName) -> { "DEV" }
        else -> {
            NetworkUtils.isUatEnvironment(currentServerName)
            "UAT"
        }
    }

    // Case-insensitive substring test on the role read at construction. For example
    // "role_mfi_officer" yields true, while the "NOT_ROLE" fallback yields false.
    val isRoleMFI: Boolean
        get() = roleName.contains("ROLE_MFI", ignoreCase = true)

    // Returns the raw role text read at construction, including the "NOT_ROLE" fallback; it does
    // not re-read SharedPreferences.
    val getRoleType: String
        get() = roleName

    companion object {
        /**
         * Used by uploadInputBalance, uploadLoanInterestRepayments and downloadCustomers; the
         * other methods pass the same text as a literal.
         */
        const val TAG = "SyncRepository"
    }

    // Fetches the customers of the officer read at construction. On a Success with a non-empty
    // body, each customer is converted with that officer id and the environment tag and written as
    // one array. An empty Success leaves existing rows untouched, and any other response is
    // returned without a write.
    suspend fun downloadCustomers(): NetworkResponse<List<Customer>, ErrorResponse> {
        val response = customerApi.getCustomerByOfficerId(officerId)
        // Logs the whole response object at error level whatever its type, so successful syncs
        // show up in error logs as well.
        Logger.e(TAG, "Response Type : ${response}")
        if (response is NetworkResponse.Success && response.body.isNotEmpty()) {
            customerDao.insertOrUpdate(response.body.map {
                it.toCustomerEntity(
                    officerId,
                    environmentType
                )
            }.toTypedArray())
        }

        return response
    }

    // Officer details are fetched by the stored officer id. The mapping takes no environment tag,
    // unlike the customer mapping above.
    suspend fun downloadOfficerDetail(): NetworkResponse<List<Officer>, ErrorResponse> {
        val response = authApi.getOfficerDetail(officerId)

        // Prints to standard output rather than through Logger, so this line does not show up
        // wherever Logger sends its output.
        println("SYNC REPOSITORY: The response ${response}")

        // Writes only on a non-empty Success. downloadLoanSettingDependLogic and uploadLoan later
        // read this officer's logic value through officerDao, so they depend on this download
        // having stored the officer first.
        if (response is NetworkResponse.Success && response.body.isNotEmpty()) {
            officerDao.insertOrUpdate(
                response.body.map { it.toOfficerEntity() }
            )
        }

        return response
    }

    /**
     * Download Authorities and save to internal database
     * **/
    suspend fun downloadRoleResource(): NetworkResponse<List<RoleResource>, ErrorResponse> {
        // Both ids read at construction are sent, so with no saved session the request goes out
        // with -1 for each.
        val response = authApi.getRoleResourceAssignment(officerId, organizationId)
        if (response is NetworkResponse.Success && response.body.isNotEmpty()) {
            roleResourceDao.insertOrUpdate(response.body.map {
                // Each entity is tagged with the environment type read at construction.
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
        // Sends the role name together with both ids. The stored properties are written without an
        // environment tag.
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
        // These locals shadow the fields of the same name and are read from SharedPreferences at
        // call time. The cycle request therefore uses the current session even if it was saved
        // after this repository was built.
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
        // Interest rates are fetched per organization and stored without an environment tag; an
        // empty list or a failed call writes nothing.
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
        // Unlike the plain insertOrUpdate calls elsewhere, this write is wrapped in a try block
        // and goes through insertValidated.
        val response = loanApi.getLoanDownPaymentSetting(organizationId)
        if (response is NetworkResponse.Success && response.body.isNotEmpty()) {
            // A failure while converting or inserting is logged and returned to the caller as an
            // UnknownError, so it can tell that nothing was saved.
            try {
                val rates = response.body.map {
                    it.toDownPaymentEntity()
                }
                downPaymentDao.insertValidated(rates)
            } catch (exception: Exception) {
                exception.printStackTrace()
                Logger.e("SyncRepository", "Error message : ${exception.localizedMessage}")
                // Replaces the server's Success with UnknownError carrying the caught exception,
                // so the caller does not get the downloaded list back.
                return NetworkResponse.UnknownError(exception)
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
        // The logic value stored for this officer picks which loan download runs; it is compared
        // as a Short, so getLogic evidently returns a Short value, possibly null.
        val dependLogic = officerDao.getLogic(officerId)
        // 1 depends on balance, 2 on amortization
        return when (dependLogic) {
            // Logic 1 runs downloadLoanBalance, whose response is returned through this method's
            // wider Any type.
            1.toShort() -> downloadLoanBalance()
            // Logic 2 runs downloadLoanAmortization.
            2.toShort() -> downloadLoanAmortization()
            else -> {
                // A missing officer row, a null logic value or any other number, such as 3, lands
                // here. No network call is made, and the caller gets UnknownError wrapping a
                // Resources.NotFoundException.
                val exception = Resources.NotFoundException()
                NetworkResponse.UnknownError(exception)
            }
        }
    }

    // Private, so it runs only through downloadLoanSettingDependLogic when the officer's logic is
    // 1.
    private suspend fun downloadLoanBalance(): NetworkResponse<List<Balance>, ErrorResponse> {
        val response = loanApi.getLoanBalance(organizationId)
        if (response is NetworkResponse.Success) {
            if (response.body.isNotEmpty()) {
                val entity = response.body.map { balance ->
                    balance.toLoanBalanceEntity(environmentType)
                }.toTypedArray()
                // The DAO takes a vararg, so the array is spread with the * operator.
                loanBalanceDao.insertOrUpdate(*entity)
            }
        }
        return response
    }

    // Private, so it runs only through downloadLoanSettingDependLogic when the officer's logic is
    // 2.
    private suspend fun downloadLoanAmortization(): NetworkResponse<List<Amortization>, ErrorResponse> {
        // The second argument is always the literal 1; only the organization id varies between
        // calls.
        val response = loanApi.getLoanAmortization(organizationId, 1)
        if (response is NetworkResponse.Success) {
            if (response.body.isNotEmpty()) {
                val amortizationEntities = response.body.map { amortization ->
                    amortization.toAmortizationEntity(environmentType)
                }
                amortizationDao.insertOrUpdate(amortizationEntities)
            }
        }
        return response
    }

    // Penalty settings are stored without an environment tag; an empty or failed response writes
    // nothing.
    suspend fun downloadLoanPenaltySettings(): NetworkResponse<List<Penalty>, ErrorResponse> {
        val response = loanApi.getLoanPenaltySettings(organizationId)
        if (response is NetworkResponse.Success) {
            if (response.body.isNotEmpty()) {
                val entity = response.body.map { penalty ->
                    penalty.toPenaltyRateEntity()
                }
                penaltyRateDao.insertOrUpdate(entity)
            }
        }
        return response
    }

    // Fetches the organization's loan transactions and stores them with fromServer = true and the
    // current environment tag; the raw response is logged first whatever its type.
    suspend fun downloadLoanTransaction(): NetworkResponse<List<LoanTransactionResponse>, ErrorResponse> {
        val response = loanApi.getLoanTransaction(organizationId = organizationId)
        Logger.e("SyncRepository","Response Type : $response")
        if (response is NetworkResponse.Success) {
            val list = response.body
            if (list.isNotEmpty()) {
                // Every entry mapped here gets fromServer = true.
                val loanTransactionEntries = list.map { loanTransactionResponse ->
                    loanTransactionResponse.toLoanTransactionEntry(
                        fromServer = true,
                        environment = environmentType
                    )
                }
                loanTransactionDao.insertOrUpdate(loanTransactionEntries)
            }
        }
        return response
    }

    // Follows the same shape as downloadLoanTransaction but writes to loanBalancesDao. These rows
    // are later looked up by transaction uuid in uploadLoanRepayments.
    suspend fun downloadLoanBalances(): NetworkResponse<List<LoanBalances>, ErrorResponse> {
        val response = loanApi.getLoanBalances(organizationId)
        Logger.e("SyncRepository","Response Type : $response")
        if (response is NetworkResponse.Success) {
            val list = response.body
            if (list.isNotEmpty()) {
                val loanBalancesEntries = list.map { loanBalanceResponse ->
                    loanBalanceResponse.toLoanBalancesEntity(
                        fromServer = true,
                        environment = environmentType
                    )
                }
                // 🔍 Log all mapped UUIDs before insert
                loanBalancesEntries.forEach {
                    // Each mapped uuid is logged at debug level before the write, one line per
                    // entity.
                    Logger.d("SyncRepository", "mapped uuid -> ${it.uuid}")
                }
                // The list is turned into an array and spread because the DAO takes a vararg.
                loanBalancesDao.insertOrUpdate(*loanBalancesEntries.toTypedArray())
            }
        }
        return response
    }

    // Loan summaries are mapped with fromServer = true and the environment tag, and written as a
    // spread array.
    suspend fun downloadLoanSummary(): NetworkResponse<List<LoanSummary>, ErrorResponse> {
        val response = loanApi.getLoanSummary(organizationId)
        Logger.e("SyncRepository","Response Type : $response")
        if (response is NetworkResponse.Success) {
            val list = response.body
            if (list.isNotEmpty()) {
                val entity = list.map { summaryResponse ->
                    summaryResponse.toLoanSummaryEntity(
                        fromServer = true,
                        environment = environmentType
                    )
                }.toTypedArray()
                loanSummaryDao.insertOrUpdate(*entity)
            }
        }
        return response
    }

    // Downloads loan repayments, principal repayments, interest repayments, penalty charges and
    // service charges from the loan service and stores them in the local database.
    suspend fun downloadLoanRepayments(): NetworkResponse<List<LoanRepayments>, ErrorResponse> {
        // also runs the block for its side effects and still returns the service's response object
        // unchanged. The write happens only on a non-empty Success.
        return loanApi.getLoanRepayments(organizationId).also {
            Logger.e("SyncRepository","Response Type : $it")
            if (it is NetworkResponse.Success){
                if (it.body.isNotEmpty()){
                    // The first mapper argument is passed by position as true here, instead of by
                    // name as in the mappings above.
                    loanRepaymentsDao.insertOrUpdate(*it.body.map { loanRepayments ->
                        loanRepayments.toLoanRepaymentsEntity(true, environmentType)
                    }.toTypedArray())
                }

            }
        }
    }



    // Same also-based shape as downloadLoanRepayments, writing principal repayments through their
    // own DAO.
    suspend fun downloadLoanPrincipalRepayments(): NetworkResponse<List<LoanPrincipalRepayment>, ErrorResponse> {
        return loanApi.getLoanPrincipalRepayments(organizationId).also {
            Logger.e("SyncRepository","Response Type : $it")
            if (it is NetworkResponse.Success){
                if (it.body.isNotEmpty()){
                    loanPrincipalRepaymentsDao.insertOrUpdate(*it.body.map { principalRepayment ->
                        principalRepayment.toLoanPrincipalRepaymentEntity(true, environmentType)
                    }.toTypedArray())
                }
            }

        }
    }

    // Same shape again, for interest repayments.
    suspend fun downloadLoanInterestRepayments(): NetworkResponse<List<LoanInterestRepayment>, ErrorResponse> {
        return loanApi.getLoanInterestRepayments(organizationId).also {
            Logger.e("SyncRepository","Response Type : $it")
            if (it is NetworkResponse.Success){
                if (it.body.isNotEmpty()){
                    loanInterestRepaymentsDao.insertOrUpdate(*it.body.map { interestRepayment ->
                        interestRepayment.toLoanInterestRepaymentEntity(true, environmentType)
                    }.toTypedArray())
                }
            }

        }
    }

    // Same shape, for penalty charges, written through penaltyChargeDao.
    suspend fun downloadLoanPenaltyCharges(): NetworkResponse<List<LoanPenaltyCharge>, ErrorResponse> {
        return loanApi.getLoanPenaltyCharges(organizationId).also {
            Logger.e("SyncRepository","Response Type : $it")
            if (it is NetworkResponse.Success){
                if (it.body.isNotEmpty()){
                    penaltyChargeDao.insertOrUpdate(*it.body.map { penaltyCharge ->
                        penaltyCharge.toLoanPenaltyChargeEntity(true, environmentType)
                    }.toTypedArray())
                }
            }

        }
    }

    // Same shape, for service charges.
    suspend fun downloadServiceCharges(): NetworkResponse<List<ServiceCharge>, ErrorResponse> {
        return loanApi.getServiceCharges(organizationId).also {
            Logger.e("SyncRepository","Response Type : $it")
            if (it is NetworkResponse.Success){
                if (it.body.isNotEmpty()){
                    serviceChargeDao.insertOrUpdate(*it.body.map { serviceCharge ->
                        serviceCharge.toServiceChargeEntity(true, environmentType)
                    }.toTypedArray())
                }
            }

        }
    }

    // Holds the suspending routines that download penalty types, service charge
    // types, vouchers, card allocations and commodities and store them in the
    // local database.
   suspend fun downloadPenaltyTypes(): NetworkResponse<List<PenaltyType>, ErrorResponse> =
      loanApi.getPenaltyTypes(organizationId).also {
      // The response is logged before the type check, so failures are logged too. Penalty types
      // carry no environment tag.
      Logger.e("SyncRepository", "Response Type : $it")
      if (it is NetworkResponse.Success) {
         val responseMessage = it.body
         if (responseMessage.isNotEmpty()) {
            val list = responseMessage.map { item -> item.toPenaltyTypeEntity() }
            penaltyTypeDao.insertOrUpdate(list)
         }
      }
   }

   // Mirrors downloadPenaltyTypes for service charge types.
   suspend fun downloadServiceChargeTypes(): NetworkResponse<List<ServiceChargeType>, ErrorResponse> =
      loanApi.getServiceChargeTypes(organizationId).also {
      Logger.e("SyncRepository", "Response Type : $it")
      if (it is NetworkResponse.Success) {
         val responseMessage = it.body
         if (responseMessage.isNotEmpty()) {
            val list = responseMessage.map { item -> item.toServiceChargeTypeEntity() }
            serviceChargeTypeDao.insertOrUpdate(list)
         }
      }
   }

   // The second parameter of getVoucher keeps its default value.
   suspend fun downloadVoucher(): NetworkResponse<List<Voucher>, ErrorResponse> =
      voucherApi.getVoucher(officerId).also {
         // The vouchers are fetched by officer id but stored with the organization id and the
         // environment tag.
         if (it is NetworkResponse.Success) {
            val responseMessage = it.body
            if (responseMessage.isNotEmpty()) {
               val list = responseMessage.map { item ->
                  item.toVoucherSaleEntity(organizationId, environmentType)
               }
               voucherSaleDao.insertOrUpdate(list.toMutableList())
            }
         }
      }

   // Named as a getter, but it also writes: a non-empty Success is stored through
   // cardAllocationDao as an array of entities tagged with the environment.
   suspend fun getCardAllocation(): NetworkResponse<List<CardAllocation>, ErrorResponse> =
      cardAllocationApi.getCardAllocation(officerId).also {
         if (it is NetworkResponse.Success) {
            val responseMessage = it.body
            if (responseMessage.isNotEmpty()) {
               val list = responseMessage.map { item ->
                  item.toCardAllocationEntity(environmentType)
               }.toTypedArray()
               cardAllocationDao.insertOrUpdate(list)
            }
         }
      }

   // Takes no id; the full commodity list is requested.
   suspend fun downloadCommodity(): NetworkResponse<List<Commodity>, ErrorResponse> =
      commodityApi.getCommodityList().also {
         if (it is NetworkResponse.Success) {
            val responseMessage = it.body
            if (responseMessage.isNotEmpty()) {
               val list = responseMessage.map { item ->
                  item.toCommodityEntity()
               }
               // Each commodity is written twice: once here as a commodity entity, and below as a
               // price entity tagged with the organization and environment. There is no try block,
               // so an exception from either write propagates to the caller, and a failure in this
               // first write means the prices are not written.
               commodityDao.insertOrUpdate(list)

               // insert commodity prices
               val priceList = responseMessage.map { item ->
                  item.toCommodityPriceEntity(organizationId, environmentType)
               }
               // Uses insertPrice, while downloadCommodityPrice writes through
               // insertOrUpdatePrice.
               commodityDao.insertPrice(priceList)
            }
         }
      }

    //downloaders
    suspend fun downloadCommodityPrice(): NetworkResponse<List<CommodityPrice>, ErrorResponse> {
        // Prices are requested by officer id, not by organization id as in most loan calls.
        val response = commodityApi.getCommodityPrice(officerId)
        if (response is NetworkResponse.Success) {
            if (response.body.isNotEmpty()) {
                // Only rows with status 1 are stored. The returned response still holds every row,
                // so callers that read response.body see rows that were not saved.
                val commodity = response.body.filter {
                    it.status == 1.toShort()
                }.map {
                    it.toCommodityPriceEntity(
                        organizationId, environmentType
                    )
                }
                commodityDao.insertOrUpdatePrice(commodity)
            }
        }
        return response
    }

    // With a context, pending local work is pushed before the fetch. The upload results are
    // discarded, and their failures do not stop the download; only an exception thrown outside the
    // upload loops, for example by the DAO read, would end this method. Without a context, only
    // the fetch and the write run.
    suspend fun downloadInputBalance(context: Context? = null): NetworkResponse<List<InputBalance>, ErrorResponse> {
        if (context != null) {
            // This checks inputEntityDao, the table uploadInputBalances reads, and not
            // inputBalanceDao, the table this method writes below.
            val inputEntities = inputEntityDao.getUnSyncedInputBalances(environmentType)
            if (inputEntities.isNotEmpty()) {
                Logger.e("SyncRepository", "Uploading ${inputEntities.size} unsynced input balances before download")
                uploadInputBalances(context)
            }
            // Also upload unsynced redemptions
            val unsyncedRedemptions = redemptionDao.getAll(organizationId, false, environmentType)
            if (unsyncedRedemptions.isNotEmpty()) {
                Logger.e("SyncRepository", "Uploading ${unsyncedRedemptions.size} unsynced redemptions before download")
                uploadRedemption(context)
            }
        }
        // Fetched by officer id and written with insertAll into inputBalanceDao as ending-balance
        // entities.
        val response = commodityApi.getInputBalance(officerId)
        Logger.e("SyncRepository", "Input Balance Response : $response")
        if (response is NetworkResponse.Success) {
            if (response.body.isNotEmpty()) {
                val entities = response.body.map { it.toInputEndingBalanceEntity(environmentType) }.toTypedArray()
                inputBalanceDao.insertAll(entities)
            }
        }
        return response
    }

    // Same pre-upload step as downloadInputBalance. The fetch here is by organization id, and the
    // result is written into inputEntityDao, the table uploadInputBalances reads, rather than into
    // inputBalanceDao.
    suspend fun downloadInputBalances(context: Context? = null): NetworkResponse<List<InputBalancesResponseData>, ErrorResponse> {
        if (context != null) {
            val inputEntities = inputEntityDao.getUnSyncedInputBalances(environmentType)
            if (inputEntities.isNotEmpty()) {
                Logger.e("SyncRepository", "Uploading ${inputEntities.size} unsynced input balances before download")
                uploadInputBalances(context)
            }
            // Also upload unsynced redemptions
            val unsyncedRedemptions = redemptionDao.getAll(organizationId, false, environmentType)
            if (unsyncedRedemptions.isNotEmpty()) {
                Logger.e("SyncRepository", "Uploading ${unsyncedRedemptions.size} unsynced redemptions before download")
                uploadRedemption(context)
            }
        }
        val response = commodityApi.getInputBalances(organizationId)
        Logger.e("SyncRepository", "Daily Input Balances Response : $response")
        if(response is NetworkResponse.Success) {
            if (response.body.isNotEmpty()) {
                val entities = response.body.map {
                    it.toInputBalanceEntity(environmentType)
                }
                // Written with insertOrUpdate, so rows already present are handled by that DAO
                // method rather than by insertAll as in downloadInputBalance.
                inputEntityDao.insertOrUpdate(entities)
            }
        }
        return response
    }

    // Commission Rule
    suspend fun downloadCommissionRules(): NetworkResponse<List<CommissionRule>, ErrorResponse> {
        // Sends both ids and the role name read at construction.
        val response = settingApi.getCommissionRule(officerId,organizationId,roleName)
        println("The response from download commission rule: $response")
        return when (response){
            is NetworkResponse.Success -> {
                val data = response.body
                if (data.isNotEmpty()) {
                    // Rules coming from the server are stored as already synchronized
                    val entities = data.map {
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

    // For each pending rule, one request is posted holding just that rule. The callback receives
    // the 1-based position, the total, the rule, a success flag and an error text, which is null
    // on success.
    suspend fun uploadCommissionRule(
        context: Context,
        onProgress: (Int, Int, CommissionRuleEntity, Boolean, String?) -> Unit = { _, _, _, _, _ -> }
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // This DAO returns a nullable list, so both null and empty are handled by the next check.
        val notSyncedCommissions = commissionRuleDao.getNotSyncedCommissionRules(environmentType)
        Logger.e("SyncRepository", "uploadCommission: ${notSyncedCommissions?.size}")
        // Empty(true) signals that there was nothing to send, which callers can tell apart from a
        // Success with no accepted messages.
        if (notSyncedCommissions.isNullOrEmpty()) return NetworkResponse.Empty(true)

        val results = mutableListOf<ApiMessage>()
        val total = notSyncedCommissions.size

        // withIndex makes the callback position 1-based: for three pending rules the calls report
        // 1/3, 2/3 and 3/3.
        for ((index, rule) in notSyncedCommissions.withIndex()) {
            val request = CommissionRuleRequest()
            request.add(rule.toCommissionRule())
            Logger.e("SyncRepository", "CommissionRuleRequest: $request")
            try {
                val response = settingApi.postCommissionRule(request)
                when (response) {
                    is NetworkResponse.Success -> {
                        // onProgress fires once per message in the body, so a body with two
                        // messages reports the same position twice, once for each outcome.
                        response.body.forEach { message ->
                            if (message.status == 1 && message.errorDetail == null) {
                                commissionRuleDao.updateSyncStatus(message.uuid!!)
                                results.add(message)
                                onProgress(index + 1, total, rule, true, null)
                            } else {
                                // Any message that is not a clean success, including status 1 with
                                // an error detail, takes this branch, and its description or a
                                // fallback text is reported.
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
                        // The server's error body can be null, in which case a fixed text is used;
                        // the loop then continues with the next rule.
                        val errorMsg = response.body?.message ?: "Unknown API error"
                        onProgress(index + 1, total, rule, false, errorMsg)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("ApiError: $errorMsg for commission rule ; $rule")
                        )
                    }

                    is NetworkResponse.DefaultApiError -> {
                        // A DefaultApiError is reported as an expired token together with its
                        // code, and the method returns at once. Later rules are not sent, and the
                        // messages collected so far are not returned.
                        val errorMsg = "Token expired (code ${response.code})"
                        onProgress(index + 1, total, rule, false, errorMsg)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$errorMsg for commission rule : $rule")
                        )
                        return response
                    }

                    is NetworkResponse.NetworkError -> {
                        // Network failures are reported with the rule appended, and the loop goes
                        // on.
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
                // Any exception thrown by the call or by the DAO update is reported for this rule
                // only; the loop keeps going.
                val errorMsg = "Throwable error: ${t.localizedMessage} for commission rule ; $rule"
                onProgress(index + 1, total, rule, false, errorMsg)
                FileLogger.log(context, "SyncRepository", t)
            }
        }

        // Returns Success even if every rule failed. For example, with three pending rules of
        // which one is accepted, the result holds one message and the other two outcomes are
        // visible only through onProgress and the file log.
        return NetworkResponse.Success(results)
    }

    // Posts each unsynced input balance on its own, reports progress per item
    // and marks the balances the server accepted as synced.
    suspend fun uploadInputBalances(
        context: Context,
        onProgress: (Int, Int, InputBalanceEntity, Boolean,String?) -> Unit = { _, _, _, _, _ -> }
    ): NetworkResponse<List<ApiMessage>, ErrorResponse>{
       
        // Only unsynced rows for the current environment are read; the whole list is serialized
        // with Gson just for the log lines below.
        val inputList = inputEntityDao.getUnSyncedInputBalances(environmentType)

        val inputListMapJson = Gson().toJson(inputList)
        Logger.e("SyncRepository", "InputBalances : ${inputList.size}")
        Logger.e("SyncRepository", "InputBalances : $inputListMapJson")

        if (inputList.isEmpty()) {
            return NetworkResponse.Empty(true)
        }
        val apiMessages = mutableListOf<ApiMessage>()

        // Each row is posted in its own request; the position passed to onProgress is index + 1.
        inputList.forEachIndexed { index, items ->
                val requestDataItem = InputBalancesRequest()
                requestDataItem.add(items.toInputBalancesRequestData())
                try {
                    // when is used with a subject binding, so response is scoped to this block.
                    when (val response = commodityApi.postInputBalances(requestDataItem)) {
                        is NetworkResponse.Success -> {
                            response.body.forEach { apiMessage ->
                                if (apiMessage.status == 1 && apiMessage.errorDetail == null) {
                                    Logger.e("SyncRepository",
                                        "uuid : ${apiMessage.uuid}")
                                    // The uuid in the server's message, not the local row, picks
                                    // which row updateSyncStatus changes.
                                    inputEntityDao.updateSyncStatus(apiMessage.uuid!!)
                                    apiMessages.add(apiMessage)
                                    onProgress(index + 1, inputList.size, items, true,null)
                                } else if (apiMessage.status == 0) {
                                    // errorDetail is turned into text with toString, unlike the
                                    // other uploads, which report the description.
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
                            val errorMessage = response.body?.message ?: "Unknown API error"
                            onProgress(index + 1, inputList.size, items, false,errorMessage)
                            FileLogger.log(
                                context,
                                "SyncRepository",
                                Exception("$errorMessage for Input Balance : $items")
                            )
                        }

                        is NetworkResponse.DefaultApiError -> {
                            // An expired token stops the whole upload; rows after this one stay
                            // unsynced until the next run.
                            val errorMessage = ("Token expired (code ${response.code})")
                            onProgress(index + 1, inputList.size, items, false,errorMessage)
                            FileLogger.log(
                                context,
                                "SyncRepository",
                                Exception("$errorMessage for Input Balance : $items")
                            )
                            // Returns the DefaultApiError itself, so the accepted messages
                            // collected so far are not handed back.
                            return response
                        }

                        else -> {
                            // The else branch also covers NetworkError here, because this method
                            // has no separate case for it, so network failures are reported as
                            // "Unknown error".
                            onProgress(index + 1, inputList.size, items, false,"Unknown error")
                            FileLogger.log(
                                context,
                                "SyncRepository",
                                Exception("Unknown error for Input Balance : $items")
                            )
                        }
                    }
                } catch (e: Throwable) {
                    // localizedMessage can be null, and a null interpolated into the template
                    // prints as the text null.
                    val errorMessage = ("${e.localizedMessage} for Input Balance : $items")
                    onProgress(index + 1, inputList.size, items, false,errorMessage)
                    FileLogger.log(
                        context,
                        "SyncRepository",
                        Exception(errorMessage)
                    )

                }
        }

        // Success is returned whenever the loop completes, even if no row was accepted.
        return NetworkResponse.Success(apiMessages)
    }

    // Posts each input balance, marks accepted messages as synced and reports progress.
    suspend fun uploadInputBalance(
        context: Context,
        onProgress: (Int, Int, InputEndingBalanceEntity, Boolean, String?) -> Unit = { _, _, _, _, _ -> }
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {

        // Reads every row that getAllInputBalance returns for the environment; the method name
        // shows no unsynced filter, so which rows come back depends on that query.
        val inputBalanceList = inputBalanceDao.getAllInputBalance(environmentType)
        Logger.e(TAG,"uploadInputBalances: ${inputBalanceList.size}")
        if (inputBalanceList.isEmpty()) {
            return NetworkResponse.Empty(true)
        }

        val allResults = mutableListOf<ApiMessage>()
        // Incremented before each post, so the first row is reported as 1 of the total.
        var counter = 0

        for (inputEB in inputBalanceList) {
            counter++
            val request = InputBalanceRequestNew().apply {
                // Each request holds a single ending balance converted by toInputBalanceRequest.
                add(inputEB.toInputBalanceRequest())
            }
            Logger.e(TAG, "InputBalanceRequest: $request")
            try {
                val result = commodityApi.postInputBalanceT(request)
                when (result) {
                    is NetworkResponse.Success -> {
                        // Keep only messages accepted without error details
                        result.body.forEach {
                            if (it.status == 1 && it.errorDetail == null) {
                                // Accepted messages update inputBalanceDao by the uuid the server
                                // returned.
                                inputBalanceDao.updateSyncStatus(it.uuid!!)
                                allResults.add(it)
                                onProgress(
                                    counter,
                                    inputBalanceList.size,
                                    inputEB,
                                    true,
                                    null as String?
                                )
                            } else {
                                // The let returns the description unchanged, so this is the same
                                // as description ?: the fallback text.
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
                        // A null error body falls back to a fixed text; the upload continues with
                        // the next row.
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
                        // The callback receives the token text without the row appended, while the
                        // file log gets the row as well.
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

                        // Ends the upload here; rows after this one are not sent, and the
                        // collected results are dropped from the return value.
                        return result // Return default error immediately
                    }

                    is NetworkResponse.NetworkError -> {
                        // Log network error
                        val errorCode = result.error.localizedMessage + " for Input Balance : $inputEB"
                        // This message already has the row appended, so the file log entry below
                        // carries it once.
                        onProgress(
                            counter,
                            inputBalanceList.size,
                            inputEB,
                            false,
                            errorCode
                        )
                        // The string is wrapped in an Exception only so FileLogger gets a
                        // throwable to record.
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
                        // Reached by response types with no case of their own, such as Empty or
                        // UnknownError.
                        FileLogger.log(
                            context,
                            TAG,
                            Exception("Unknown response type for Input Balance : $inputEB")
                        )
                    }
                }
            } catch (e: Throwable) {
                // String concatenation with a null localizedMessage yields the text "null"
                // followed by the suffix.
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

    // Uploads the stored customers one by one and reports the outcome of each upload
    // through the progress callback.
    suspend fun uploadCustomer(
        context: Context,
        onProgress: (processed: Int, total: Int, entity: CustomerEntity, success: Boolean, errorMessage: String?) -> Unit = { _, _, _, _, _ -> }
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        
        // Customers are read for the construction-time officer id and the environment tag; the
        // named arguments make explicit that the fields, not the parameters of a caller, are used.
        val customers = customerDao.getAll(
            officerId = this.officerId,
            envProfile = this.environmentType
        )
        // The count is logged before the empty check, so an empty run still writes a log line.
        Logger.e("SyncRepository", "uploadCustomer: ${customers.size}")
        if (customers.isEmpty()) {
            return NetworkResponse.Empty(true)
        }

        val allResults = mutableListOf<ApiMessage>()
        // Counts rows as they are taken, giving a 1-based position for onProgress.
        var processed = 0

        for (entity in customers) {
            processed++

            val payload = CustomerRequest().apply {
                // Each request carries one customer converted back to the API model.
                add(entity.toCustomer())
            }
            Logger.e("SyncRepository", "CustomerRequest: $payload")
            try {
                val response = customerApi.pushCustomer(payload)

                when (response) {
                    is NetworkResponse.Success -> {
                        // A body with several messages gives several callbacks for the same
                        // customer.
                        response.body.forEach { apiMessage ->

                            val isSuccess = apiMessage.status == 1 && apiMessage.errorDetail == null
                            if (isSuccess) {
                                // Accepted messages update customers through updateAll, keyed by
                                // the uuid the server returned.
                                customerDao.updateAll(apiMessage.uuid!!)
                                allResults.add(apiMessage)
                                onProgress(processed, customers.size, entity, true, null)
                                // Leaves this lambda iteration early, so the error reporting below
                                // runs only for messages that are not a clean success.
                                return@forEach
                            }

                            // Covers status 0 as well as status 1 with an error detail; the
                            // description is used, or a fixed text when it is null.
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
                        // The loop moves on to the next customer after an ApiError.
                        val message = response.body?.message ?: "Unknown API error"
                        onProgress(processed, customers.size, entity, false, message)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$message for Customer : $entity")
                        )
                    }

                    is NetworkResponse.NetworkError -> {
                        // Network failures are reported per customer and do not stop the loop.
                        val message = "${response.error.localizedMessage} for Customer : $entity"
                        onProgress(processed, customers.size, entity, false, message)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception(message)
                        )
                    }

                    is NetworkResponse.DefaultApiError -> {
                        // An expired token stops the upload and returns the raw response.
                        val message = "Token expired (code ${response.code})"
                        onProgress(processed, customers.size, entity, false, message)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$message for Customer : $entity")
                        )
                        return response
                    }

                    else -> {
                        // Reached by any other response type, such as Empty or UnknownError.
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
                // Exceptions from the call, the conversion or the DAO update are reported for this
                // customer only.
                val message = "${throwable.localizedMessage} for Customer : $entity"
                onProgress(processed, customers.size, entity, false, message)

                FileLogger.log(
                    context,
                    "SyncRepository",
                    Exception(message)
                )
            }
        }
        // Success holds only the accepted messages; failures are visible through onProgress and
        // the file log.
        return NetworkResponse.Success(allResults)
    }

    suspend fun uploadVoucher(
        context: Context,
        onProgress: (Int, Int, VoucherSaleEntity, Boolean, String?) -> Unit = { _, _, _, _, _ -> }
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // Vouchers are read by organization id and environment; the second parameter of getAll
        // keeps its default.
        val listToUpload = voucherSaleDao.getAll(organizationId, envProfile = environmentType)
        Logger.e("SyncRepository", "uploadVoucher: ${listToUpload.size}")
        if (listToUpload.isEmpty()) {
            return NetworkResponse.Empty(true) // Empty case
        }

        // Collects accepted messages across all vouchers for the final Success.
        val allApiMessages = mutableListOf<ApiMessage>()

        // forEachIndexed is an inline function, so the return statements inside the when below
        // leave uploadVoucher itself and not just the lambda.
        listToUpload.forEachIndexed { index, voucher ->
            val voucherRequest = VoucherRequest().apply {
                // One voucher per request, converted with toVoucher.
                add(voucher.toVoucher())
            }
            Logger.e("SyncRepository", "VoucherRequest: $voucherRequest")
            try {
                when (val response = voucherApi.pushVoucher(voucherRequest)) {
                    is NetworkResponse.Success -> {
                        val list = response.body

                        list.forEach { message ->
                            if (message.status == 1 && message.errorDetail == null) {
                                voucherSaleDao.updateAll(message.uuid!!.toMutableList())
                                allApiMessages.add(message)
                                // The success callback fires once per accepted message.
                                onProgress(index + 1, listToUpload.size, voucher, true, null)
                            } else {
                                // Anything other than status 1 without error detail is reported
                                // with the description or a fixed text.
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
                        // The voucher is appended to the message passed to the callback.
                        val error = response.error.localizedMessage + " for Voucher : $voucher"
                        onProgress(index + 1, listToUpload.size, voucher, false, error)
                        FileLogger.log(context, "SyncRepository", Exception(error))
                    }

                    is NetworkResponse.ApiError -> {
                        // Server error text when present, otherwise a fixed text; the loop
                        // continues.
                        val error = response.body?.message ?: "Unknown API error"
                        onProgress(index + 1, listToUpload.size, voucher, false, error)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$error for Voucher : $voucher")
                        )
                    }

                    is NetworkResponse.DefaultApiError -> {
                        // The code is included so the log shows which status ended the run.
                        val error = "Token expired (code ${response.code})"
                        onProgress(index + 1, listToUpload.size, voucher, false, error)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$error for Voucher : $voucher")
                        )
                        return response // Stop uploading when the token has expired
                    }

                    else -> {
                        // Covers the response types with no case of their own.
                        val error = "Unknown response type for Voucher : $voucher"
                        onProgress(index + 1, listToUpload.size, voucher, false, error)
                        FileLogger.log(context, "SyncRepository", Exception(error))
                    }
                }
            } catch (e: Throwable) {
                // Exceptions are caught per voucher so one bad row does not stop the rest.
                val error = "${e.localizedMessage} for Voucher : $voucher"
                onProgress(index + 1, listToUpload.size, voucher, false, error)
                FileLogger.log(context, "SyncRepository", Exception(error))
            }
        }

        // Success whenever the loop finishes, even if every voucher failed.
        return NetworkResponse.Success(allApiMessages)
    }

    // Pushes each stored commodity price on its own; failures are reported per item and the loop goes on,
    // except for an expired token, which stops the upload.
    suspend fun uploadCommodityPrice(context: Context, onProgress: (Int, Int, CommodityPriceEntity, Boolean, String?) -> Unit = { _, _, _, _, _ -> }): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // The three also calls only log and return the same list, so cp is the result of
        // getAllPrice.
        val cp = commodityDao.getAllPrice(organizationId, envProfile = environmentType)
            .also { Logger.e("SyncRepository", "organizationId: $organizationId") }
            .also { Logger.e("SyncRepository", "environmentType: $environmentType") }
            .also { Logger.e("SyncRepository", "uploadCommodityPrice: ${it.size}") }

        // Nothing to push gives Empty(true) before any request is built.
        if (cp.isEmpty()) return NetworkResponse.Empty(true)
        val ls = ArrayList<ApiMessage>()
        // i is the 0-based index and e the stored price; the callback position is i + 1.
        for ((i, e) in cp.withIndex()) {
            val cpr = CommodityPriceRequest()
            cpr.add(e.toCommodityPrice())
            Logger.e("SyncRepository", "CommodityPriceRequest: $cpr")
            try {
                val remoteRes = commodityApi.pushCommodityPrice(cpr)
                when (remoteRes) {
                    is NetworkResponse.Success -> {
                        for (response in remoteRes.body) {
                            if (response.status == 1 && response.errorDetail == null) {
                                // Accepted prices are updated through commodityDao.updateAll with
                                // the returned uuid.
                                commodityDao.updateAll(response.uuid!!)
                                ls.add(response)
                                onProgress(i + 1, cp.size, e, true, null)
                            } else {
                                // Non-accepted messages are reported and logged; the loop
                                // continues.
                                val errorMsg = response.description ?: "API returned status 0"
                                onProgress(i + 1, cp.size, e, false, errorMsg)
                                FileLogger.log(context, "SyncRepository", Exception("$errorMsg for Commodity : $e"))
                            }
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        // ApiError without a body falls back to a fixed text.
                        val errorMsg = remoteRes.body?.message ?: "Unknown API error"
                        onProgress(i + 1, cp.size, e, false, errorMsg)
                        FileLogger.log(context, "SyncRepository", Exception("$errorMsg for Commodity : $e"))
                    }
                    is NetworkResponse.NetworkError -> {
                        // The commodity entity is appended so the log shows which row failed.
                        val errorMsg = remoteRes.error.localizedMessage + " for Commodity : $e"
                        onProgress(i + 1, cp.size, e, false, errorMsg)
                        FileLogger.log(context, "SyncRepository", Exception(errorMsg))
                    }
                    is NetworkResponse.DefaultApiError -> {
                        val errorMsg = "Token expired (code ${remoteRes.code})"
                        onProgress(i + 1, cp.size, e, false, errorMsg)
                        FileLogger.log(context, "SyncRepository", Exception("$errorMsg for Commodity : $e"))
                        // An expired token returns the raw DefaultApiError and stops the loop.
                        return remoteRes
                    }
                    else -> {
                        // Covers any response type with no case of its own.
                        val errorMsg = "Unknown response type for Commodity : $e"
                        onProgress(i + 1, cp.size, e, false, errorMsg)
                        FileLogger.log(context, "SyncRepository", Exception(errorMsg))
                    }

                }
            } catch (exception: Throwable) {
                // A thrown exception is logged for this price only; the loop continues.
                val msg = exception.localizedMessage + " for Commodity : $e"
                onProgress(i + 1, cp.size, e, false, msg)
                FileLogger.log(context, "SyncRepository", Exception(msg))
            }
        }
        // Returns the accepted messages even when some prices failed.
        return NetworkResponse.Success(ls)

    }

    // A logic value of 1 selects the per-repayment upload, anything else the monthly one.
    suspend fun uploadLoan(context: Context): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // Reads the same officer logic value as downloadLoanSettingDependLogic but branches
        // differently: only 1 chooses the per-repayment upload, while 2, 3 or a null value all
        // fall through to the monthly upload instead of producing an error.
        val logc = officerDao.getLogic(officerId)
        // The nullable Short is widened with toInt before comparing, so a null logic value simply
        // fails the test.
        return if (logc?.toInt() == 1) {
            // No onProgress is passed, so the private upload runs with its no-op default callback.
            uploadLoanRepayment(context)
        } else {
            uploadMonthlyLoanRepayment(context)
        }
    }

    /**
     * Uploads every pending loan transaction one by one, reporting progress per entry.
     * Stops early and returns the response when the server reports an expired token.
     */
    suspend fun uploadLoanTransaction(
        context: Context,
        onProgress: (current: Int, total: Int, loanTransaction: LoanTransactionEntry, success: Boolean, errorMsg: String?) -> Unit = { _, _, _, _, _ -> }
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {

        // Reads the pending loan transactions for the environment; no organization id is passed,
        // unlike most of the loan uploads.
        val pending = loanTransactionDao.getAll(envProfile = environmentType)
        // count() on the list gives the same number as size.
        Logger.e("SyncRepository", "uploadLoanTransaction: "  + pending.count())

        // With nothing pending, Empty(true) is returned and no request is made.
        if (pending.isEmpty()) {
            return NetworkResponse.Empty(true)
        }
        val allResults = mutableListOf<ApiMessage>()

        // Each transaction is sent on its own, with index + 1 as its position for the callback.
        for ((index, item) in pending.withIndex()) {

            val perItemListResponse = LoanTransactionRequest()
            // The request list holds exactly one transaction per call.
            perItemListResponse.add(item.toLoanTransaction())

            Logger.e("SyncRepository", "LoanTransactionRequest: "  + perItemListResponse)
            try {
                // The response is bound in the when subject so each branch can read its own
                // fields.
                when (val res = loanApi.pushLoanTransaction(perItemListResponse)) {

                    is NetworkResponse.Success -> {

                        // One transaction can yield several messages; each is handled on its own.
                        res.body.forEach { apiResp ->
                            if (apiResp.status == 1 && apiResp.errorDetail == null) {

                                // The returned uuid picks the local row passed to updateAll.
                                loanTransactionDao.updateAll(apiResp.uuid!!)
                                allResults.add(apiResp)

                                onProgress(index + 1, pending.size, item, true, null)

                            } else if (apiResp.status == 0) {
                                val errMsg = apiResp.description ?: "API returned status 0"
                                onProgress(index + 1, pending.size, item, false, errMsg)

                                FileLogger.log(
                                    context, "SyncRepository",
                                    Exception("$errMsg for Transaction : $item")
                                )
                            }
                        }
                    }

                    is NetworkResponse.ApiError -> {
                        // Falls back to a fixed text when the error body or its message is null.
                        val errMsg = res.body?.message ?: "Unknown API error"

                        onProgress(
                            index + 1,
                            pending.size,
                            item,
                            false,
                            errMsg  // ⚡ Custom message only
                        )
                        FileLogger.log(
                            context, "SyncRepository",
                            Exception("$errMsg for Transaction : $item")
                        )
                    }


                    is NetworkResponse.DefaultApiError -> {
                        // The status code from the DefaultApiError is put into the message.
                        val code = res.code
                        val errMsg = "Token expired (code $code)"
                        onProgress(index + 1, pending.size, item, false, errMsg)

                        FileLogger.log(
                            context, "SyncRepository",
                            Exception("$errMsg for Transaction : $item")
                        )
                        // ⛔ Stop uploading further entries
                        return res

                    }


                    is NetworkResponse.NetworkError -> {
                        // The item is appended by string concatenation; a null localizedMessage
                        // prints as "null".
                        val errMsg = res.error.localizedMessage + " for Transaction : " + item
                        onProgress(index + 1, pending.size, item, false, errMsg)

                        FileLogger.log(
                            context, "SyncRepository",
                            Exception(errMsg)
                        )
                    }

                    else -> {
                        // Any response type with no case of its own is reported as unknown.
                        val errMsg = "Unknown error for Transaction : $item"
                        onProgress(index + 1, pending.size, item, false, errMsg)

                        FileLogger.log(
                            context, "SyncRepository",
                            Exception(errMsg)
                        )
                    }
                }

            } catch (e: Throwable) {

                // Exceptions are reported per item and the loop continues.
                val errMsg = e.localizedMessage + " for Transaction : " + item

                onProgress(index + 1, pending.size, item, false, errMsg)

                FileLogger.log(
                    context, "SyncRepository",
                    Exception(errMsg)
                )
            }
        }

        // The list holds the accepted messages only.
        return NetworkResponse.Success(allResults)
    }

    // Uploads the stored loan repayments one by one, reporting progress for each entity
    // and collecting the API messages of the successful ones.
    private suspend fun uploadLoanRepayment(
        context: Context,
        onProgress: (current: Int, total: Int, repayment: LoanRepaymentEntity, success: Boolean, error: String?) -> Unit =  { _, _, _, _, _ -> }
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {

        // Fetch the stored LoanRepaymentEntitys
        val repayments = repaymentDao.getAllRepayment(organizationId, envProfile = environmentType)
        // Reached only through uploadLoan when the officer's logic value is 1.
        Logger.e("SyncRepository", "uploadLoanRepayment: ${repayments.size}")
        // Uses the Empty import directly; it is the same NetworkResponse.Empty used elsewhere.
        if (repayments.isEmpty()) return Empty(true)

        val results = mutableListOf<ApiMessage>()

        repayments.forEachIndexed { index, tx ->
            val current = index + 1
            // Build API request items from DB entities
            val requestItems = LoanRepaymentRequest().apply {
                // Each request carries one repayment converted from the stored entity.
                add(tx.toLoanRepayment()) // tx = LoanRepaymentEntity from DB
            }
            Logger.e("SyncRepository", "LoanRepaymentRequest: $requestItems")

            try {
                // Call API
                val response = loanApi.pushLoanRepaymentTransaction(requestItems)

                // The branches below use the imported short names of the NetworkResponse subtypes.
                when (response) {
                    is Success -> {

                        // Update entity in DB for each successful repayment
                        response.body.forEach { message ->
                            if (message.status == 1 && message.errorDetail == null) {
                                // Accepted messages update the repayment row through
                                // updateAllRepayment with the returned uuid.
                                repaymentDao.updateAllRepayment(message.uuid!!)
                                results.add(message)
                                onProgress(current, repayments.size, tx, true, null)

                            } else if (message.status == 0) {
                                // Only status 0 is reported; a message with status 1 and an error
                                // detail takes neither branch.
                                val errorMsg = message.description ?: "API returned status 0"
                                onProgress(current, repayments.size, tx, false, errorMsg)
                                FileLogger.log(context, "SyncRepository", Exception("$errorMsg for Repayment : $tx"))

                            }
                        }
                    }

                    is ApiError -> {
                        // The server's text goes to the file log only; the callback receives the
                        // fixed text "API error".
                        val msg = response.body?.message ?: "Unknown API error"
                        onProgress(current, repayments.size, tx, false, "API error")
                        FileLogger.log(context, "SyncRepository", Exception("$msg for Repayment : $tx"))
                    }

                    is DefaultApiError -> {
                        // A DefaultApiError ends the upload and is returned as it is.
                        val msg = "Token expired (code ${response.code})"
                        onProgress(current, repayments.size, tx, false, msg)
                        FileLogger.log(context, "SyncRepository", Exception("$msg for Repayment : $tx"))
                        return response
                    }

                    is NetworkError -> {
                        // The callback and the log both receive the message with the repayment
                        // appended.
                        val msg = response.error.localizedMessage
                        onProgress(current, repayments.size, tx, false, "$msg for Repayment : $tx")
                        FileLogger.log(context, "SyncRepository", Exception("$msg for Repayment : $tx"))
                    }

                    else -> {
                        // Covers any other response type.
                        val msg = "Unknown error for Repayment : $tx"
                        onProgress(current, repayments.size, tx, false, msg)
                        FileLogger.log(context, "SyncRepository", Exception(msg))
                    }
                }

            } catch (t: Throwable) {
                // An exception is reported for this repayment and the loop continues.
                val msg = "${t.localizedMessage} for Repayment : $tx"
                onProgress(current, repayments.size, tx, false, msg)
                FileLogger.log(context, "SyncRepository", Exception(msg))
            }
        }

        // The trailing semicolon has no effect in Kotlin.
        return Success(results);
    }

    // Reached through uploadLoan whenever the logic value is not 1, including when it is null;
    // uploadLoan passes no callback, so the no-op default runs.
    private suspend fun uploadMonthlyLoanRepayment(
        context : Context,
        onProgress: (current: Int, total: Int, item: MonthlyRepaymentEntity, success: Boolean, message: String?) -> Unit = { _, _, _, _, _ -> }
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // Monthly repayments are read by organization and environment through the same
        // repaymentDao as the per-repayment upload.
        val newEntities = repaymentDao.getAllMonthlyRepayment(organizationId, envProfile = environmentType)
        Logger.e("SyncRepository", "uploadMonthlyLoanRepayment: ${newEntities.size}")
        if (newEntities.isEmpty()) return NetworkResponse.Empty(true)

        val allSuccessful = arrayListOf<ApiMessage>()
        // Incremented at the top of each pass, so the first entity is position 1.
        var current = 0
        val total = newEntities.size

        for (entity in newEntities) {
            current++
            val apiRequest = MonthlyLoanRepaymentRequest()
            // One monthly repayment per request.
            apiRequest.add(entity.toMonthlyLoanRepayment())

            Logger.e("SyncRepository", "MonthlyLoanRepaymentRequest: $apiRequest")
            try {
                val response = loanApi.pushMonthlyLoanRepayment(apiRequest)

                when (response) {

                    is NetworkResponse.Success -> {
                        val body = response.body
                        body.forEach { apiMessage ->
                            if (apiMessage.status == 1 && apiMessage.errorDetail == null) {
                                // Accepted messages update the monthly rows through
                                // updateAllMonthlyRepayment.
                                repaymentDao.updateAllMonthlyRepayment(apiMessage.uuid!!)
                                allSuccessful += apiMessage
                                onProgress(current, total, entity, true, null)
                            } else if (apiMessage.status == 0) {
                                // Only status 0 is reported as a failure; other non-accepted
                                // messages are skipped silently.
                                val errorMessage = apiMessage.description ?: "API returned status 0"
                                onProgress(current, total, entity, false, errorMessage)
                                FileLogger.log(context, "SyncRepository", Exception("$errorMessage for Repayment : $entity"))
                            }
                        }
                    }

                    is NetworkResponse.ApiError -> {
                        // ApiError is reported and the loop continues.
                        val message = response.body?.message ?: "Unknown API error"
                        onProgress(current, total, entity, false, message)
                        FileLogger.log(context, "SyncRepository", Exception("$message for Repayment : $entity"))
                    }

                    is NetworkResponse.DefaultApiError -> {
                        // An expired token stops the upload and returns the raw response.
                        val message = "Token expired (code ${response.code})"
                        onProgress(current, total, entity, false, message)
                        FileLogger.log(context, "SyncRepository", Exception("$message for Repayment : $entity"))
                        return response
                    }

                    is NetworkResponse.NetworkError -> {
                        // Network failures carry the entity in the message.
                        val message = response.error.localizedMessage + " for Repayment : $entity"
                        onProgress(current, total, entity, false, message)
                        FileLogger.log(context, "SyncRepository", Exception(message))
                    }

                    else -> {
                        // Reached by any other response type.
                        val message = "Unknown error for Repayment : $entity"
                        onProgress(current, total, entity, false, message)
                        FileLogger.log(context, "SyncRepository", Exception(message))
                    }
                }
            } catch (e: Throwable) {
                // A null localizedMessage prints as "null" at the start of the text.
                val message = e.localizedMessage + " for Repayment : $entity"
                onProgress(current, total, entity, false, message)
                FileLogger.log(context, "SyncRepository", Exception(message))
            }
        }

        // The += on an ArrayList adds a single element, so this list holds only the accepted
        // messages.
        return NetworkResponse.Success(allSuccessful)
    }

    /**
     * Pushes each stored redemption to the server one by one and reports progress for every result.
     */
    suspend fun uploadRedemption(context: Context, onProgress: (Int, Int, RedemptionEntity, Boolean, String?) -> Unit = { _, _, _, _, _ -> }): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // The second parameter of getAll keeps its default value
        val redemptions = redemptionDao.getAll(organizationId, envProfile = environmentType)
        // One Gson instance serves both the list log and each request log below.
        val gson = Gson()
        Logger.e("SyncRepository","uploadRedemption: ${redemptions.size}")
        Logger.e("SyncRepository","Redemptions: ${gson.toJson(redemptions)}")
        // With no rows the method returns Empty(true) and sends nothing. downloadInputBalance and
        // downloadInputBalances call this method when their own check finds pending redemptions.
        if (redemptions.isEmpty())
            return NetworkResponse.Empty(true)

        val responses = mutableListOf<ApiMessage>()
        // One redemption per request; the callback position is index + 1.
        redemptions.forEachIndexed { index, redemption ->
            val redemptionRequest = RedemptionRequest().apply {
                this.add(redemption.toRedemption()) // Reuse mapping from the Redemption entity
            }
            Logger.e("SyncRepository","RedemptionRequest: ${gson.toJson(redemptionRequest)}")
            try {
                val response = redemptionApi.pushRedemption(redemptionRequest)
                when (response) {
                    is NetworkResponse.Success -> {
                        response.body.forEach {
                            if (it.status == 1 && it.errorDetail == null) {
                                // Accepted messages update redemptions by the returned uuid.
                                redemptionDao.update(it.uuid!!)
                                responses.add(it)
                                onProgress(index + 1, redemptions.size, redemption, true, null)
                            } else {
                                // Covers every message that is not a clean success, including
                                // status 1 with an error detail.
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
                        // ApiError falls back to a fixed text and the loop continues.
                        val errorMsg = response.body?.message ?: "Unknown API error"
                        onProgress(index + 1, redemptions.size, redemption, false, errorMsg)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$errorMsg for Redemption : $redemption")
                        )
                    }

                    is NetworkResponse.NetworkError -> {
                        // The callback and the file log get the same network error text with the
                        // redemption appended.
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
                        // The code is shown so the log records which status stopped the upload.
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
                        // Returning here ends the whole upload and drops the accepted messages
                        // collected so far.
                        return response
                    }

                    else -> {
                        // Any other response type is reported and the loop continues.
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
                // Exceptions from the call or the DAO update are caught per redemption.
                onProgress(index + 1, redemptions.size, redemption, false, t.localizedMessage + " for Redemption : $redemption")
                FileLogger.log(
                    context,
                    "SyncRepository",
                    Exception("${t.localizedMessage} for Redemption : $redemption")
                )
            }
        }
        // Accepted messages only; failures surface through the callback and the file log.
        return NetworkResponse.Success(responses)
    }

    /* ---------- Loan Balances ---------- */
    suspend fun uploadLoanBalances(
        context: Context,
        onProgress: (current: Int, total: Int, data: LoanBalancesEntity, success: Boolean, error: String?) -> Unit = { _, _, _, _, _ -> }
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // Reads the unsynced loan balances for this organization and environment.
        val loanBalances: List<LoanBalancesEntity> =
            loanBalancesDao.getUnSyncedLoanBalances(organizationId, environmentType)
        val gson = Gson()
        Logger.e("SyncRepository", "uploadRedemption: ${loanBalances.size}")
        Logger.e("SyncRepository", "Redemptions: ${gson.toJson(loanBalances)}")
        // Empty(true) when nothing is pending; the log lines above run either way.
        if (loanBalances.isEmpty()) return NetworkResponse.Empty(true)

        val successMessages = mutableListOf<ApiMessage>()

        for ((index, data) in loanBalances.withIndex()) {
            // One balance per request.
            val request = LoanBalancesRequest().apply {
                add(data.toLoanBalances())
            }

            Logger.e("SyncRepository", "RedemptionRequest: ${gson.toJson(request)}")

            try {
                when (val response = loanApi.pushLoanBalances(request)) {
                    is NetworkResponse.Success -> {
                        for (apiMessage in response.body) {
                            if (apiMessage.status == 1 && apiMessage.errorDetail == null) {
                                // The returned uuid picks the balance row passed to update.
                                loanBalancesDao.update(apiMessage.uuid!!)
                                successMessages.add(apiMessage)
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
                        // Falls back to a fixed text when the error body has no message.
                        val errorMsg = response.body?.message ?: "Unknown API error"
                        onProgress(index + 1, loanBalances.size, data, false, errorMsg)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$errorMsg for Loan Balance : $data")
                        )
                    }

                    is NetworkResponse.NetworkError -> {
                        // Network failures carry the balance in the message.
                        val errorMsg = response.error.localizedMessage + " for Loan Balance : $data"
                        onProgress(index + 1, loanBalances.size, data, false, errorMsg)
                        FileLogger.log(context, "SyncRepository", Exception(errorMsg))
                    }

                    is NetworkResponse.DefaultApiError -> {
                        // Ends the upload on a DefaultApiError.
                        val errorMsg = "Token expired (code ${response.code})"
                        onProgress(index + 1, loanBalances.size, data, false, errorMsg)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$errorMsg for Loan Balance : $data")
                        )
                        return response
                    }

                    else -> {
                        // Any other response type is reported and the loop continues.
                        val errorMsg = "Unknown error for Loan Balance : $data"
                        onProgress(index + 1, loanBalances.size, data, false, errorMsg)
                        FileLogger.log(context, "SyncRepository", Exception(errorMsg))
                    }
                }

            } catch (e: Throwable) {
                // A thrown exception fails only this balance.
                val errorMsg = e.localizedMessage + " for Loan Balance : $data"
                onProgress(index + 1, loanBalances.size, data, false, errorMsg)
                FileLogger.log(context, "SyncRepository", Exception(errorMsg))
            }
        }

        // Returns the accepted messages.
        return NetworkResponse.Success(successMessages)
    }

    // Uploads unsynced loan summaries one at a time, reporting progress and per-item errors.
    suspend fun uploadLoanSummary(
        context: Context,
        onProgress: (Int, Int, LoanSummaryEntity, Boolean, String?) -> Unit = { _, _, _, _, _ -> } // item, total, entity, success, message
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // Unsynced summaries for the organization and environment.
        val unsyncedLoanSummary = loanSummaryDao.getUnSyncedLoanSummary(organizationId, environmentType)
        // The fully qualified name refers to the same Gson class imported at the top.
        val gson = com.google.gson.Gson()
        Logger.e("SyncRepository", "uploadRedemption: ${unsyncedLoanSummary.size}")
        Logger.e("SyncRepository", "Redemptions: ${gson.toJson(unsyncedLoanSummary)}")
        // Nothing pending gives Empty(true).
        if (unsyncedLoanSummary.isEmpty()) {
            return NetworkResponse.Empty(true)
        }
        val apiMessages = ArrayList<ApiMessage>()
        for((index,loanSummary) in unsyncedLoanSummary.withIndex()) {
            val request = LoanSummaryRequest().apply {
                // One summary per request.
                add(loanSummary.toLoanSummary())
            }
            Logger.e("SyncRepository", "RedemptionRequest: ${gson.toJson(request)}")
            try {
                val response: NetworkResponse<List<ApiMessage>, ErrorResponse> =
                        loanApi.pushLoanSummary(request)
                when (response) {
                    is NetworkResponse.Success -> {
                        for (apiMessage in response.body) {
                            if (apiMessage.status == 1 && apiMessage.errorDetail == null) {
                                // Accepted messages update the summary row by its returned uuid.
                                loanSummaryDao.update(apiMessage.uuid!!)
                                apiMessages.add(apiMessage)
                                // Notify success for this item
                                onProgress(index + 1, unsyncedLoanSummary.size, loanSummary, true, null)
                            } else if (apiMessage.status == 0) {
                                // Notify failure for this item
                                val errorMessage = apiMessage.description ?: "API returned status 0"
                                // Status 0 is reported with the description or a fixed text.
                                onProgress(index + 1, unsyncedLoanSummary.size, loanSummary, false, errorMessage)
                                FileLogger.log(
                                    context,
                                    "SyncRepository",
                                    Exception("$errorMessage for Loan Summary : $loanSummary")
                                )
                            }
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        // Notify failure for this item
                        val errorMessage = response.body?.message ?: "Unknown API error"
                        // ApiError is reported with the server text, and the loop continues.
                        onProgress(index + 1, unsyncedLoanSummary.size, loanSummary, false, errorMessage)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$errorMessage for Loan Summary : $loanSummary")
                        )
                    }
                    is NetworkResponse.DefaultApiError -> {
                        // Possibly the token expired
                        val errorMessage = "Token expired (code ${response.code})"
                        // The code is included in the reported text.
                        onProgress(index + 1, unsyncedLoanSummary.size, loanSummary, false, errorMessage)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$errorMessage for Loan Summary : $loanSummary")
                        )
                        // Stops the upload and returns the DefaultApiError as it is.
                        return response
                    }
                    is NetworkResponse.NetworkError -> {
                        // Network failures carry the summary in the message.
                        val errorMessage = "${response.error.localizedMessage} for Loan Summary : $loanSummary"
                        // Notify failure for this item
                        onProgress(index + 1, unsyncedLoanSummary.size, loanSummary, false, errorMessage)
                        FileLogger.log(context, "SyncRepository", Exception(errorMessage))
                    }
                    else -> {
                        // Unknown error
                        val errorMessage = "Unknown error for Loan Summary : $loanSummary"
                        // Any other response type is reported and the loop continues.
                        onProgress(index + 1, unsyncedLoanSummary.size, loanSummary, false, errorMessage)
                        FileLogger.log(context, "SyncRepository", Exception(errorMessage))
                    }
                }
            } catch (e: Throwable) {
                // Exceptions are reported per summary.
                val errorMessage = "${e.localizedMessage} for Loan Summary : $loanSummary"
                // Notify failure for this item
                onProgress(index + 1, unsyncedLoanSummary.size, loanSummary, false, errorMessage)
                FileLogger.log(context, "SyncRepository", Exception(errorMessage))
            }
        }

        // The accepted messages only.
        return NetworkResponse.Success(apiMessages)
    }

    /**
     * Uploads locally stored loan data to the server and reports per-item progress through a callback.
     */
    // Pushes unsynced loan repayments one at a time, reports progress per item, and for each
    // accepted repayment updates the related loan balances and loan summary on the server.
    suspend fun uploadLoanRepayments(
        context: Context,
        onProgress: (Int, Int, LoanRepaymentsEntity?, Boolean, String?) -> Unit = { _, _, _, _, _ -> }
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // Unsynced repayments are read by organization and environment.
        val unSyncedLoanRepayments = loanRepaymentsDao.getUnSyncedLoanRepayments(organizationId, environmentType)
        val gson = Gson()
        Logger.e("SyncRepository", "uploadLoanRepayments: ${unSyncedLoanRepayments.size}")
        Logger.e("SyncRepository", "uploadLoanRepayments: ${gson.toJson(unSyncedLoanRepayments)}")
        // Nothing pending gives Empty(true), and no PUT calls are made.
        if (unSyncedLoanRepayments.isEmpty()) {
            return NetworkResponse.Empty(true)
        }
        // Holds the messages for repayments the server accepted.
        val savedLoans: MutableList<ApiMessage> = mutableListOf()

        // withIndex yields IndexedValue pairs, so the code below reads .index for the position and
        // .value for the entity.
        for(loanRepayment in unSyncedLoanRepayments.withIndex()) {
            // One repayment per request.
            val request = LoanRepaymentsRequest().apply { add(loanRepayment.value.toLoanRepayments()) }
            Logger.e("SyncRepository", "uploadLoanRepayments: ${gson.toJson(request)}")
            try {
                val apiResponse = loanApi.pushLoanRepayments(request)
                when (apiResponse) {
                    is NetworkResponse.Success -> {
                        apiResponse.body.forEach { apiMessage ->
                            when {
                                apiMessage.status == 1 && apiMessage.errorDetail == null -> {
                                    // The local repayment is updated first. The balance and
                                    // summary lookups and the two PUT calls that follow run only
                                    // after that update, and only for a cleanly accepted message.
                                    loanRepaymentsDao.update(apiMessage.uuid!!)
                                    // Looks up the synced balance by the repayment's loan
                                    // transaction uuid. If no row is found, every field of the
                                    // update below is null, and the PUT is still sent.
                                    val localBalance = loanBalancesDao.getSyncedByTransactionUuid(
                                        loanTransactionUuid = loanRepayment.value.loanTransactionUuid!!
                                    )
                                    // Same lookup for the summary; a missing row also gives an
                                    // update made only of nulls.
                                    val localSummary = loanSummaryDao.getSyncedByLoanTransactionUuid(
                                        loanTransactionUuid = loanRepayment.value.loanTransactionUuid!!
                                    )
                                    // Copies the local balance field by field into the update
                                    // model; none of the values is recomputed here.
                                    val loanBalanceUpdateData = LoanBalancesUpdate(
                                        uuid = localBalance?.uuid,
                                        loanTransactionUuid = localBalance?.loanTransactionUuid,
                                        paidInterestAmount = localBalance?.paidInterestAmount,
                                        interestAmountBalance = localBalance?.interestAmountBalance,
                                        paidPrincipalAmount = localBalance?.paidPrincipalAmount,
                                        principalAmountBalance = localBalance?.principalAmountBalance,
                                        paidTotalLoanAmount = localBalance?.paidTotalLoanAmount,
                                        totalLoanAmountBalance = localBalance?.totalLoanAmountBalance,
                                        serviceChargeAmount = localBalance?.serviceChargeAmount,
                                        serviceChargeReason = localBalance?.serviceChargeReason,
                                        inputLoanServiceTotalAmount = localBalance?.inputLoanServiceTotalAmount,
                                        penaltyAmount = localBalance?.penaltyAmount,
                                        inputLoanServicePenaltyTotalAmount = localBalance?.inputLoanServicePenaltyTotalAmount,
                                        currentLoanRepaymentDay = localBalance?.currentLoanRepaymentDay,
                                        remainingLoanRepaymentDays = localBalance?.remainingLoanRepaymentDays,
                                        paidStatus = localBalance?.paidStatus,
                                        updateDate = localBalance?.updateDate,
                                    )
                                    // Copies the local summary into its update model in the same
                                    // way.
                                    val loanSummaryUpdateData = LoanSummaryUpdate(
                                        uuid = localSummary?.uuid,
                                        loanTransactionDate = localSummary?.loanTransactionDate,
                                        loanTransactionUuid = localSummary?.loanTransactionUuid,
                                        totalCollectPayment = localSummary?.totalCollectPayment,
                                        totalLoanBalance = localSummary?.totalLoanBalance,
                                        actualLoanCompletionDate = localSummary?.actualLoanCompletionDate,
                                        completionDateVariance = localSummary?.completionDateVariance,
                                        paidStatus = localSummary?.paidStatus,
                                    )
                                    Logger.e("SyncRepository", "loanBalanceUpdateData :$loanBalanceUpdateData")
                                    Logger.e("SyncRepository", "loanSummaryUpdateData :$loanSummaryUpdateData")
                                    // The PUT responses are not inspected, so the repayment counts
                                    // as accepted whatever they return. An exception thrown by
                                    // either call is caught below, after the local update has
                                    // already run.
                                    loanApi.putLoanBalances(LoanBalancesUpdateRequest().apply {
                                        add(loanBalanceUpdateData)
                                    })
                                    loanApi.putLoanSummary(LoanSummaryUpdateRequest().apply {
                                        add(loanSummaryUpdateData)
                                    })
                                    // The message is added only after both PUT calls have
                                    // returned.
                                    savedLoans.add(apiMessage)
                                    onProgress(loanRepayment.index + 1, unSyncedLoanRepayments.size, loanRepayment.value, true, null)
                                }
                                // Only status 0 is reported as a failure; other non-accepted
                                // messages fall through the when with no action.
                                apiMessage.status == 0 -> {
                                    val message = apiMessage.description
                                        ?: "API returned status 0"
                                    onProgress(loanRepayment.index + 1, unSyncedLoanRepayments.size, loanRepayment.value, false, message)
                                    FileLogger.log(context, "SyncRepository", Exception("$message for Loan Repayment : ${loanRepayment.value}"))
                                }
                            }
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        // ApiError is reported and the loop continues.
                        val message = apiResponse.body?.message ?: "Unknown API error"
                        onProgress(loanRepayment.index + 1, unSyncedLoanRepayments.size, loanRepayment.value, false, message)
                        FileLogger.log(context, "SyncRepository", Exception("$message for Loan Repayment : ${loanRepayment.value}"))
                    }
                    is NetworkResponse.DefaultApiError -> {
                        // An expired token ends the upload.
                        val message = "Token expired (code ${apiResponse.code})"
                        onProgress(loanRepayment.index + 1, unSyncedLoanRepayments.size, loanRepayment.value, false, message)
                        FileLogger.log(context, "SyncRepository", Exception("$message for Loan Repayment : ${loanRepayment.value}"))
                        return apiResponse
                    }
                    is NetworkResponse.NetworkError -> {
                        // Network failures carry the repayment in the message.
                        val message = "${apiResponse.error.localizedMessage} for Loan Repayment : ${loanRepayment.value}"
                        onProgress(loanRepayment.index + 1, unSyncedLoanRepayments.size, loanRepayment.value, false, message)
                        FileLogger.log(context, "SyncRepository", Exception(message))
                    }
                    else -> {
                        // Any other response type is reported as unknown.
                        val message = "Unknown error for Loan Repayment : ${loanRepayment.value}"
                        onProgress(loanRepayment.index + 1, unSyncedLoanRepayments.size, loanRepayment.value, false, message)
                        FileLogger.log(context, "SyncRepository", Exception(message))
                    }
                }
            } catch (e: Throwable) {
                // Exceptions are caught per repayment, including those thrown by the lookups or
                // the PUT calls.
                val message = "${e.localizedMessage} for Loan Repayment : ${loanRepayment.value}"
                onProgress(loanRepayment.index + 1, unSyncedLoanRepayments.size, loanRepayment.value, false, message)
                FileLogger.log(context, "SyncRepository", Exception(message))
            }
        }
        // Returns the messages whose follow-up PUT calls completed without throwing.
        return NetworkResponse.Success(savedLoans)
    }

    /**
     * Uploads unsynced loan principal repayments to the backend
     *
     * Processes each unsynced loan principal repayment one by one, sending to backend
     * and marking it as synced on successful upload.
     *
     * @param onProgress Optional callback to report progress (current, total, entity, success, message)
     * @return NetworkResponse indicating success, empty list (no records), or error
     */
    suspend fun uploadLoanPrincipalRepayments(
        context: Context,
        onProgress: (
            current: Int,
            total: Int,
            item: LoanPrincipalRepaymentEntity,
            success: Boolean,
            message: String?
        ) -> Unit = { _, _, _, _, _ -> }
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // Unsynced principal repayments are read by organization and environment, passed as named
        // arguments.
        val localRepayments = loanPrincipalRepaymentsDao.getUnSyncedLoanPrincipalRepayments(
            organizationId = organizationId,
            envProfile = environmentType
        )

        // Debug
        val gson = Gson()
        Logger.e("SyncRepository", "uploadLoanRepayments: ${localRepayments.size}")
        Logger.e("SyncRepository", "uploadLoanRepayments: ${gson.toJson(localRepayments)}")
        // With no rows, Empty with success = true is returned and nothing is sent.
        if (localRepayments.isEmpty()) {
            // No records to sync — return Empty success
            return NetworkResponse.Empty(success = true)
        }

        val successful = mutableListOf<ApiMessage>()

        // Each principal repayment is posted on its own.
        localRepayments.forEachIndexed { index, entity ->
            val body = LoanPrincipalRepaymentsRequest()
            body.add(entity.toLoanPrincipalRepayment())
            // Raw JSON body debug
            Logger.e("SyncRepository", "uploadLoanRepayments: ${gson.toJson(body)}")

            try {
                val result = loanApi.pushLoanPrincipalRepayments(body)

                when (result) {
                    is NetworkResponse.Success -> {
                        val responses = result.body

                        for (response in responses) {
                            val status = response.status
                            val errorDetail = response.errorDetail
                            // Only status 1 with no error detail updates the row and adds the
                            // message.
                            if(status==1 && errorDetail==null){
                                // Server confirmed creation, mark local as synced
                                loanPrincipalRepaymentsDao.update(response.uuid!!)
                                successful.add(response)
                                onProgress(index + 1, localRepayments.size, entity, true, null)
                            }
                            else if (status==0) {
                                // Server explicitly reported failure for this repayment; treat as error
                                val message = response.description + " for " + entity
                                // The reported text is the description, or the text null when
                                // there is no description, followed by the entity.
                                onProgress(index + 1, localRepayments.size, entity, false, message)

                                FileLogger.log(
                                    context,
                                    "SyncRepository",
                                    Exception("$message for Loan Principal Repayment : $entity}")
                                )
                            }
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        val errorBody = result.body
                        val serverMsg = errorBody?.message ?: "Unknown API error"
                        // The callback receives the fixed text "API error"; the server message
                        // goes to the file log only.
                        onProgress(index + 1, localRepayments.size, entity, false, "API error")

                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$serverMsg for Loan Principal Repayment : $entity}")
                        )
                    }
                    is NetworkResponse.DefaultApiError -> {
                        // Token expired or auth exception
                        val msg = "Token expired (code ${result.code})"
                        // The code is shown in the reported text.
                        onProgress(index + 1, localRepayments.size, entity, false, msg)

                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception("$msg for Loan Principal Repayment : $entity")
                        )
                        // Stops the upload and returns the DefaultApiError.
                        return result
                    }
                    is NetworkResponse.NetworkError -> {
                        // Network errors are reported and the loop continues.
                        val errorMsg = "${result.error.localizedMessage} for Loan Principal Repayment : $entity}"
                        onProgress(index + 1, localRepayments.size, entity, false, errorMsg)
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception(errorMsg)
                        )
                    }
                    else -> {
                        // Other error types
                        val msg = "Unknown error for Loan Principal Repayment : $entity}"
                        // Any other response type is reported as unknown.
                        onProgress(
                            index + 1,
                            localRepayments.size,
                            entity,
                            false,
                            msg
                        )
                        FileLogger.log(
                            context,
                            "SyncRepository",
                            Exception(msg)
                        )
                    }
                }
            } catch (e: Throwable) {
                // Unexpected exception during API call / handling
                val exMsg = "${e.localizedMessage} for Loan Principal Repayment : $entity}"
                // Exceptions are reported per repayment.
                onProgress(index + 1, localRepayments.size, entity, false, exMsg)
                FileLogger.log(context, "SyncRepository", Exception(exMsg))
            }
        }

        // Accepted messages only.
        return NetworkResponse.Success(successful)
    }

    // Unsynced loan interest repayments are pushed to the server one at a time,
    // and each outcome is reported through the progress callback.
    /* ============================================================
     * UPLOAD
     * ============================================================ */

    suspend fun uploadLoanInterestRepayments(
        context:Context,
        onProgress: (current: Int, total: Int, loan: LoanInterestRepaymentEntity,success: Boolean,error: String?)->Unit = { _, _, _, _, _ -> }
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {

         // Unsynced interest repayments are read by organization and environment.
         val loanInterestRepayments = loanInterestRepaymentsDao
            .getUnSyncedLoanInterestRepayments(
                organizationId, environmentType
            )

        Logger.e(TAG,"uploadLoanRepayments: ${loanInterestRepayments.size}")
        // A new Gson instance is created for each log line here, rather than one shared instance.
        Logger.e(TAG,"uploadLoanRepayments: ${Gson().toJson(loanInterestRepayments )}")
        // Nothing pending gives Empty(true).
        if (loanInterestRepayments.isEmpty())
            return NetworkResponse.Empty(true)

        val messages = mutableListOf<ApiMessage>()
        loanInterestRepayments.forEachIndexed { index, loan ->
             val loanInterestRepaymentsRequest = LoanInterestRepaymentsRequest()
            // One interest repayment per request.
            loanInterestRepaymentsRequest.add(loan.toLoanInterestRepayment())

            Logger.e(TAG,"uploadLoanRepayments: ${Gson().toJson(loanInterestRepaymentsRequest)}")

            try {
                val response = loanApi.pushLoanInterestRepayments(
                    loanInterestRepaymentsRequest
                )

                when(response){
                    is NetworkResponse.Success -> {
                        response.body.forEach { message ->
                            if (message.status == 1 && message.errorDetail == null) {
                                // Accepted messages update the row by the returned uuid.
                                loanInterestRepaymentsDao.update(message.uuid!!)
                                messages.add(message)
                                onProgress(
                                    index + 1,
                                    loanInterestRepayments.size,
                                    loan,
                                    true,
                                    null,
                                )
                            }else if (message.status == 0) {
                                // Status 0 is reported with the description or a fixed text.
                                val errorMsg = message.description ?: "API returned status 0"
                                onProgress(
                                    index + 1,
                                    loanInterestRepayments.size,
                                    loan,
                                    false,
                                    errorMsg,
                                )
                                FileLogger.log(context,"SyncRepository", Exception( "$errorMsg for Loan Interest Repayment : $loan"))
                            }

                        }
                    }
                    is NetworkResponse.ApiError -> {
                        // ApiError is reported and the loop continues.
                        val errorMsg = response.body?.message ?: "Unknown API error"
                        onProgress(
                            index + 1,
                            loanInterestRepayments.size,
                            loan,
                            false,
                            errorMsg,
                        )
                        FileLogger.log(context,"SyncRepository", Exception( "$errorMsg for Loan Interest Repayment : $loan"))
                    }
                    is NetworkResponse.DefaultApiError -> {
                        // An expired token ends the upload.
                        val errorMsg = "Token expired (code ${response.code})"
                        onProgress(
                            index + 1,
                            loanInterestRepayments.size,
                            loan,
                            false,
                            errorMsg,
                        )
                        FileLogger.log(context,"SyncRepository", Exception( "$errorMsg for Loan Interest Repayment : $loan"))
                        // Returns the DefaultApiError as it is.
                        return response
                    }
                    is NetworkResponse.NetworkError -> {
                        // Network errors carry the repayment in the message.
                        val errorMsg = "${response.error.localizedMessage} for Loan Interest Repayment : $loan"
                        onProgress(
                            index + 1,
                            loanInterestRepayments.size,
                            loan,
                            false,
                            errorMsg,
                        )
                        FileLogger.log(context,"SyncRepository", Exception(errorMsg ))
                    }
                    else -> {
                        // Any other response type is reported as unknown.
                        val errorMsg = "Unknown error for  Loan Interest Repayment :$loan"
                        onProgress(
                            index + 1,
                            loanInterestRepayments.size,
                            loan,
                            false,
                            errorMsg,
                        )
                        FileLogger.log(context,"SyncRepository", Exception(errorMsg ))
                    }
                }



            } catch (e: Throwable){
                // Exceptions are reported per repayment.
                val errorMsg = "${e.localizedMessage} for Loan Interest Repayment : $loan"
                onProgress(
                    index + 1,
                    loanInterestRepayments.size,
                    loan,
                    false,
                    errorMsg,
                )
                FileLogger.log(context,"SyncRepository", Exception(errorMsg ))
            }

        }
        // Accepted messages only.
        return  NetworkResponse.Success(messages)
    }

    // Works differently from the other uploads. It takes no context and writes no file log, the
    // callback is nullable and called with ?.invoke, and there is no try block, so exceptions
    // reach the caller. The first status-0 message or any non-Success response ends the run and
    // returns that response.
    suspend fun uploadServicesCharges(onProgress: ((current: Int, total: Int, item: ServiceChargeEntity?, success: Boolean, error: String?) -> Unit)? = null): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // Unsynced service charges for the organization and environment.
        val localData = serviceChargeDao.getUnSyncedServiceCharges(organizationId, environmentType)
        val gson  = Gson()
        Logger.e("SyncRepository", "uploadLoanRepayments: ${localData.size}")
        Logger.e("SyncRepository", "uploadLoanRepayments: ${gson.toJson(localData)}")

        // Nothing pending gives Empty(true).
        if (localData.isEmpty()) {
            return NetworkResponse.Empty(true) // treat as success
        }

        val successfulResponses = mutableListOf<ApiMessage>()

        // forEachIndexed is inline, so the return statements below leave the whole function.
        localData.forEachIndexed { index, repayment ->
            val repaymentDto = ServiceChargeRequest()
            // One service charge per request.
            repaymentDto.add(repayment.toServiceCharge())

            Logger.e("SyncRepository", "uploadLoanRepayments: ${gson.toJson(repaymentDto)}")

            // There is no separate NetworkError or DefaultApiError case; both go to the else
            // branch.
            when (val response = loanApi.pushServicesCharges(repaymentDto)) {
                is NetworkResponse.Success -> {

                    // Loop through each ApiMessage in the success body
                    for (message in response.body) {

                        // Update local DB ONLY for Success 1 and errorDetail null
                        if (message.status == 1 && message.errorDetail == null) {
                            // Accepted messages update the row by the returned uuid.
                            serviceChargeDao.update(message.uuid!!)
                            onProgress?.invoke(
                                index + 1,
                                localData.size,
                                repayment,
                                true,
                                null
                            )
                        }

                        // Return IMMEDIATELY if API returns status = 0
                        else if (message.status == 0) {
                            onProgress?.invoke(
                                index + 1,
                                localData.size,
                                repayment,
                                false,
                                message.description ?: "API returned status 0"
                            )
                            // Returns the Success itself. A caller therefore gets a Success even
                            // though this message had status 0, and rows accepted before this one
                            // have already been updated.
                            return response
                        }
                    }

                    // The whole body is added, not just the accepted messages. Messages that are
                    // neither clean successes nor status 0 end up in the result as well.
                    successfulResponses.addAll(response.body)
                }

                // Return immediately on API error
                is NetworkResponse.ApiError -> {
                    onProgress?.invoke(
                        index + 1,
                        localData.size,
                        repayment,
                        false,
                        "API error"
                    )
                    // ApiError ends the run, and the server's error text is not passed to the
                    // callback.
                    return response
                }

                // Return immediately on unknown error
                else -> {
                    onProgress?.invoke(
                        index + 1,
                        localData.size,
                        repayment,
                        false,
                        "Unknown error"
                    )
                    // Covers NetworkError, DefaultApiError and any other type; each ends the run
                    // with that response.
                    return response
                }
            }
        }

        // Final success – all records were uploaded without a status 0 or error
        return NetworkResponse.Success(successfulResponses)
    }

    // Same contract as uploadServicesCharges, applied to penalty charges.
    suspend fun uploadLoanPenaltyCharges(onProgress: ((current: Int, total: Int, item: LoanPenaltyChargeEntity?, success: Boolean, error: String?) -> Unit)? = null): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // Unsynced penalty charges for the organization and environment.
        val localData = penaltyChargeDao.getUnSyncedLoanPenaltyCharges(organizationId, environmentType)
        val gson  = Gson()
        Logger.e("SyncRepository", "uploadLoanRepayments: ${localData.size}")
        Logger.e("SyncRepository", "uploadLoanRepayments: ${gson.toJson(localData)}")

        // Nothing pending gives Empty(true).
        if (localData.isEmpty()) {
            return NetworkResponse.Empty(true) // treat as success
        }

        val successfulResponses = mutableListOf<ApiMessage>()

        // Each charge is posted on its own; a return inside the lambda leaves the whole function.
        localData.forEachIndexed { index, repayment ->
            val repaymentDto = LoanPenaltyChargeRequest()
            // One penalty charge per request.
            repaymentDto.add(repayment.toLoanPenaltyCharge())

            Logger.e("SyncRepository", "uploadLoanRepayments: ${gson.toJson(repaymentDto)}")

            // NetworkError and DefaultApiError fall into the else branch below.
            when (val response = loanApi.pushLoanPenaltyCharges(repaymentDto)) {
                is NetworkResponse.Success -> {

                    // Loop through each ApiMessage in the success body
                    for (message in response.body) {

                        // Update local DB ONLY for Success 1 and errorDetail null
                        if (message.status == 1 && message.errorDetail == null) {
                            // Accepted messages update the row by the returned uuid.
                            penaltyChargeDao.update(message.uuid!!)
                            onProgress?.invoke(
                                index + 1,
                                localData.size,
                                repayment,
                                true,
                                null
                            )
                        }

                        // Return IMMEDIATELY if API returns status = 0
                        else if (message.status == 0) {
                            onProgress?.invoke(
                                index + 1,
                                localData.size,
                                repayment,
                                false,
                                message.description ?: "API returned status 0"
                            )
                            // Returns the Success that carried the status-0 message, which ends
                            // the run.
                            return response
                        }
                    }

                    // Adds the whole body, whatever the status of each message.
                    successfulResponses.addAll(response.body)
                }

                // Return immediately on API error
                is NetworkResponse.ApiError -> {
                    onProgress?.invoke(
                        index + 1,
                        localData.size,
                        repayment,
                        false,
                        "API error"
                    )
                    // ApiError ends the run.
                    return response
                }

                // Return immediately on unknown error
                else -> {
                    onProgress?.invoke(
                        index + 1,
                        localData.size,
                        repayment,
                        false,
                        "Unknown error"
                    )
                    // Any other response type ends the run.
                    return response
                }
            }
        }

        // Final success – all records were uploaded without a status 0 or error
        return NetworkResponse.Success(successfulResponses)
    }


    // Passes the photo straight to the customer service and returns its response; nothing local is
    // read or changed.
    suspend fun uploadProfilePic(customerUuid: String, photoPart: MultipartBody.Part):NetworkResponse<List<ApiMessage>, ErrorResponse>{
        return customerApi.pushCustomerPhoto(customerUuid, photoPart)
    }

    // Syncs vouchers, redemptions, crops and device status with the server and
    // delegates the agent authentication contract.
    suspend fun downloadPastMonthVouchers():
            NetworkResponse<List<Voucher>, ErrorResponse> {
        // commodities() is called twice, once for this log line and once below for the mapping.
        Logger.e("SyncRepository", "Commodities : ${commodityDao.commodities()} " )
        val commodity = commodityDao.commodities()
        // The request takes no arguments.
        val result = voucherApi.getPassMonthVouchers()
        when(result) {
            is NetworkResponse.Success -> {
                if(result.body.isNotEmpty()) {
                    // This mapper also receives the stored commodity list, unlike the one in
                    // downloadVoucher.
                    voucherSaleDao.insertOrUpdate(
                        result.body.map { it.toVoucherSaleEntity(
                            organizationId,
                            commodity,
                            environmentType) }.toMutableList()
                    )
                }
            }
            else -> {

            }
        }

        // Returned unchanged; the else branch above does nothing.
        return result
    }

    // Past-month redemptions are fetched without arguments.
    suspend fun downloadPastMonthRedemptions(): NetworkResponse<List<RedemptionResponse>, ErrorResponse> {
        val redemptionResponse =  redemptionApi.pastMonthRedemptions()
        Logger.e("SyncRepository", "Redemption response : $redemptionResponse" )
        when(redemptionResponse) {
            is NetworkResponse.Success -> {
                if (redemptionResponse.body.isNotEmpty()) {
                     // A failed local insert is logged and returned as an UnknownError, so the
                     // caller can tell that nothing was stored.
                     try {
                         // A plain insert is used here, not insertOrUpdate.
                         redemptionDao.insert(
                             redemptionResponse.body.map {
                                 it.toRedemptionEntity(
                                     organizationId,
                                     environmentType
                                 )
                             }
                         )
                     }catch (e: Exception) {
                         Logger.e("SyncRepository", "Exception : $e")
                         // The server's Success is replaced by UnknownError, so the caller does
                         // not see the downloaded list.
                         return NetworkResponse.UnknownError(e)
                     }
                }
            }
            else -> {

            }
        }
        // Returned unchanged when the insert succeeds or the response is not a Success.
        return redemptionResponse
    }

    suspend fun downloadCrops(): NetworkResponse<List<CropBean>, ErrorResponse> {
        // The crop list is requested without arguments.
        val result =  settingApi.cropFetch()
        when(result) {
            is NetworkResponse.Success -> {
                if (result.body.isNotEmpty()) {
                    // Storage is handed to CropRepository instead of a DAO held here.
                    cropRepository.save(result.body)
                }
            }
            else -> {

            }
        }

        // The response is returned whatever its type.
        return result
    }

    suspend fun uploadDeviceStatus(
        appVersion: String,
        serialNumber: String,
        imei: String,
        lastLoginTime: String
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        // Re-read at call time: the login screen builds this repository before the officer signs in.
        val officerId = sharePref.getInt("AUTH_AUTH_OFFICER_ID", -1)
        // Re-read at call time for the same reason as officerId above, with the same "NOT_ROLE"
        // fallback as the field.
        val roleName = sharePref.getString("AUTH_ROLE_NAME", null) ?: "NOT_ROLE"
        // The arguments are passed by position, so their order must match the DeviceStatus
        // constructor.
        val deviceStatus =  DeviceStatus(
            appVersion,
            serialNumber,
            imei,
            officerId,
            roleName,
            lastLoginTime,
        )
        // The single status is wrapped in a one-element list.
        val result =  authApi.uploadDeviceStatus(listOf(deviceStatus))
        when(result) {
            is NetworkResponse.Success -> {
                // A non-empty Success changes nothing locally; the response is returned as it is.
                if (result.body.isNotEmpty()) {
                }
            }
            else -> {

            }
        }

        return result
    }

    // Each member of the interface below forwards to the injected agentAuthentication with the
    // same arguments and returns its result unchanged.
    override suspend fun authentication(
        username: String,
        password: String,
        auto: Boolean
    ): NetworkResponse<AuthResponse, ErrorResponse> {
        // The auto flag is passed through untouched.
        return agentAuthentication.authentication(username, password, auto)
    }

    override suspend fun cashierAuthentication(
        username: String,
        password: String
    ): NetworkResponse<AuthResponse, ErrorResponse> {
        return agentAuthentication.cashierAuthentication(username, password)
    }

    override suspend fun getCashierInfo(): OfficerEntity? {
        return agentAuthentication.getCashierInfo()
    }

    override suspend fun getCashierUserName(): String {
        return agentAuthentication.getCashierUserName()
    }

    override suspend fun getStoreUserName(): String {
        return agentAuthentication.getStoreUserName()
    }

    override suspend fun hasBasicOfflineSetting(): Boolean {
        return agentAuthentication.hasBasicOfflineSetting()
    }

    // The user id comes from the caller; this method does not use the stored officer id.
    override suspend fun isFirstLogin(userId: Int): Boolean {
        return agentAuthentication.isFirstLogin(userId)
    }

    override suspend fun offlineCashierLogin(username: String, password: String): OfficerEntity? {
        return agentAuthentication.offlineCashierLogin(username, password)
    }

    override suspend fun offlineStoreLogin(username: String, password: String): OfficerEntity? {
        return agentAuthentication.offlineStoreLogin(username, password)
    }

    override fun saveSession(
        officerId: Int,
        organizationId: Int,
        userId: Int,
        roleName: String,
        token: String,
        tokenExpiry: Long?,
        nfcKey: String
    ): Boolean {
        // Only the injected object stores the session. The fields of this repository were read at
        // construction, so after this call most methods keep sending the old officer and
        // organization ids until a new repository is built; downloadCycles and uploadDeviceStatus
        // re-read them at call time.
        return agentAuthentication.saveSession(
            officerId,
            organizationId,
            userId,
            roleName,
            token,
            tokenExpiry,
            nfcKey
        )
    }
}
