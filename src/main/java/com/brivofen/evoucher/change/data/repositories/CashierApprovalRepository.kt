/*
 * Records cashier-approved voucher sales in the local database and provides per-organization
 * lookups for customers, down payments, interest rates and commission rules. The organization id
 * and an environment label are read from shared preferences once, when the repository is created,
 * and tag its queries and the rows it writes. A loan sale runs in a fixed order: check that a rate
 * exists, store the sale, compute interest, store a loan transaction and a loan balance built from
 * that sale, hand off to the loan management repository, then optionally start an upload. The
 * authentication members pass their calls unchanged to an injected implementation of the same
 * interface.
 */
package com.brivofen.evoucher.change.data.repositories

import android.content.Context
import android.content.SharedPreferences

import com.brivofen.evoucher.change.data.local.dao.CommissionRuleDao
import com.brivofen.evoucher.change.data.local.dao.CustomerDao
import com.brivofen.evoucher.change.data.local.dao.DownPaymentDao
import com.brivofen.evoucher.change.data.local.dao.InterestRateDao
import com.brivofen.evoucher.change.data.local.dao.LoanBalanceDao
import com.brivofen.evoucher.change.data.local.dao.LoanTransactionDao
import com.brivofen.evoucher.change.data.local.dao.VoucherSaleDao
import com.brivofen.evoucher.change.data.local.entity.CommissionRuleEntity
import com.brivofen.evoucher.change.data.local.entity.DownPaymentEntity
import com.brivofen.evoucher.change.data.local.entity.OfficerEntity
import com.brivofen.evoucher.change.data.model.access.CustomerInfo
import com.brivofen.evoucher.change.data.model.access.InterestRateInfo
import com.brivofen.evoucher.change.data.model.access.VoucherSaleInfo
import com.brivofen.evoucher.change.data.model.response.AuthResponse
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.domain.util.calculateInterestAmount
import com.brivofen.evoucher.change.domain.util.toLoanBalanceEntity
import com.brivofen.evoucher.change.domain.util.toLoanTransactionEntry
import com.brivofen.evoucher.change.domain.util.toVoucherSaleEntity
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.NetworkUtils

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class CashierApprovalRepository @Inject constructor(
    private val customerDao: CustomerDao,
    private val downPaymentDao: DownPaymentDao,
    private val voucherSaleDao: VoucherSaleDao,
    private val loanTransactionDao: LoanTransactionDao,
    private val loanBalanceDao: LoanBalanceDao,
    private val interestRateDao: InterestRateDao,
    private val commissionRuleDao: CommissionRuleDao,
    private val sharePref: SharedPreferences,
    private val agentAuthentication: AgentAuthentication,
    private val syncRepository: SyncRepository,
    private val loanManagementRepository: LoanManagementRepository,
    @ApplicationContext private val appContext: Context
) : AgentAuthentication {

    /**
     * Read only once, when the repository is created, so this instance never sees a later change
     * to the stored id. If the key is absent the value is -1, and that -1 is then passed to the
     * queries and entity mappings below.
     */
    private var organizationId: Int = sharePref.getInt("AUTH_ORGANIZATION_ID", -1)
    /**
     * Falls back to the built-in address both when the key is missing and when the stored value is
     * null.
     */
    private val currentServerName: String = (
            sharePref.getString(
                "server_address_key",
                "http://203.0.113.10:8080/evoucher/api/v1/"
            )
            ?: "http://203.0.113.10:8080/evoucher/api/v1/")
    /**
     * Checks production first, then development, then UAT. An address that none of the three
     * recognises is also labelled "UAT", so the last two branches give the same label.
     */
    private var environmentType: String =
        if (NetworkUtils.isProdEnvironment(currentServerName)) "PROD"
        else if (NetworkUtils.isDevEnvironment(currentServerName)) "DEV"
        else if (NetworkUtils.isUatEnvironment(currentServerName)) "UAT"
        else "UAT"


    /**
     * Looks up by uuid alone, without the organization filter that the other queries use.
     */
    fun getCustomer(uuid: String): Flow<CustomerInfo?> =
        customerDao.get(uuid)

    suspend fun getAllDownPayment(): List<DownPaymentEntity> =
        downPaymentDao.getAll(organizationId)

    suspend fun getInterestRate(): List<InterestRateInfo> =
        interestRateDao.getAll(organizationId)

    /**
     * Picks the rule that matches both the current organization and the environment label, so
     * rules stored under another server's label are not returned.
     */
    suspend fun getCommissionRule(): CommissionRuleEntity? =
        commissionRuleDao.getLatestCommissionRule(organizationId,environmentType)


    /**
     * Returns null when a loan sale finds no interest rate for its loan product, before the voucher
     * sale row is saved, or none for the organization, after it is saved. Otherwise returns true
     * only if every insert made returned a row id other than -1.
     */
    suspend fun saveSaleVoucher(
        saleVoucher: VoucherSaleInfo,
        cashierOfficerId: Int,
        loanProductId: Int = -1,
        activeDownPayment: DownPaymentEntity?,
        downPaymentPercentage: Double
    ): Boolean? {
        val saleVoucherEntity = saleVoucher.toVoucherSaleEntity(
            organizationId,
            cashierOfficerId,
            environmentType
        )

        // Payment mode 2 marks a loan sale. Checking the product's rate here, before any insert,
        // means a loan sale with an unknown product leaves no rows behind.
        if (saleVoucher.paymentMode == 2.toShort() && interestRateDao.get(loanProductId) == null)
            return null

        val successfulSaleVoucher = voucherSaleDao.insert(saleVoucherEntity)

        if (saleVoucher.paymentMode == 2.toShort()) { //loan product
            // The rate for loanProductId supplies both the balance terms below and the interest
            // amount.
            val interestRate = getInterestRate().firstOrNull() ?: return null
            Logger.e(TAG, "Interest Rate: $interestRate")

            // This queries the same id a second time. The check made before the insert is what
            // keeps the non-null assertion below from failing, so removing or moving that check
            // risks a crash here. For example, an interestPeriod of 6 gives 180 days.
            val interestRateInfo = interestRateDao.get(loanProductId)
            Logger.e(TAG, "Sale Voucher Remain : ${saleVoucher.getTotalRemainPayment()}")
            Logger.e(TAG, "Sale Voucher Down Payment : ${saleVoucher.totalDownPayment}")

            // loanProductId was checked for a rate before the sale was stored. The period counts
            // 30-day units; a missing interestPeriod falls back to 360 days.
            val interestAmount =
                calculateInterestAmount(
                    saleVoucher.getTotalRemainPayment(),
                    interestRateInfo!!,
                    saleVoucher.totalDownPayment,
                    interestRateInfo.interestPeriod?.times(30) ?: 360
                )


            // The transaction's uuid is passed into the balance entity next, which links the two
            // rows.
            val loanTransactionEntry = saleVoucherEntity.toLoanTransactionEntry(
                loanProductId = loanProductId,
                interestAmount = interestAmount,
                environment = environmentType,
            )

            val loanBalanceEntity = saleVoucherEntity.toLoanBalanceEntity(
                loanTransactionUuid = loanTransactionEntry.uuid,
                loanProductId = loanProductId,
                organizationId = organizationId,
                interestAmount = interestAmount,
                environment = environmentType,
            )

            // Inserted before the balance row; its row id is kept only for the final result.
            val loanAmountResponse = loanTransactionDao.insert(loanTransactionEntry)
            loanTransactionEntry.toLoanBalanceEntity(
                organizationId = organizationId,
                interestAmount = interestAmount,
                environment = environmentType
            )

            Logger.e("CashierApprovalRepository", "loanTransactionEntry : $loanTransactionEntry")
            Logger.e("CashierApprovalRepository", "loanBalanceEntity : $loanBalanceEntity")
            Logger.e("CashierApprovalRepository", "Interest Amount: $interestAmount")

            // Terms come from the loan product's rate, with amount 0.0 when that rate has
            // none.
            val updatedEntity = loanBalanceEntity.copy(
                interestAmount = interestAmount,
                cbeInterest = interestRateInfo.amount ?: 0.0,
                type = interestRateInfo.type,
                interestPeriod = interestRateInfo.interestPeriod,
                includeDownPayment = interestRateInfo.includeDownPayment,
                interestType = interestRateInfo.interestType,
            )

            // Stores the copy that carries the rate terms, not the entity built earlier.
            val loanLogResponse = loanBalanceDao.insert(updatedEntity)

            // Its outcome does not affect the returned value.
            loanManagementRepository.saveLoanBalance(
                saleVoucher = saleVoucher,
                cashierOfficerId = cashierOfficerId,
                loanTransactionUuid = loanTransactionEntry.uuid,
                loanProductId = loanProductId,
                activeDownPayment=activeDownPayment,
                downPaymentPercentage = downPaymentPercentage
            )

            // The upload runs only on the loan path, and only when AUTO_SYNC is stored as true; a
            // missing key counts as false.
            if (sharePref.getBoolean("AUTO_SYNC", false))
                syncRepository.uploadVoucher(appContext)

            return (loanAmountResponse != -1L && loanLogResponse != -1L && successfulSaleVoucher !=-1L)
        }
        // Any payment mode other than 2 stores only the sale row, with no loan rows and no upload.
        return successfulSaleVoucher != -1L
    }

    /**
     * Each override from here on passes its arguments unchanged to the injected
     * agentAuthentication and returns its result. This lets the repository be used wherever that
     * interface is expected.
     */
    override fun saveSession(
        officerId: Int,
        organizationId: Int,
        userId: Int,
        roleName: String,
        token: String,
        tokenExpiry: Long?,
        nfcKey: String
    ) = agentAuthentication.saveSession(
        officerId,
        organizationId,
        userId,
        roleName,
        token,
        tokenExpiry,
        nfcKey
    )

    override suspend fun authentication(
        username: String,
        password: String,
        auto: Boolean
    ): NetworkResponse<AuthResponse, ErrorResponse> {
        return agentAuthentication.authentication(username, password, auto)
    }

    override suspend fun cashierAuthentication(
        username: String,
        password: String
    ): NetworkResponse<AuthResponse, ErrorResponse> {
        return agentAuthentication.cashierAuthentication(username, password)
    }

    override suspend fun getCashierUserName(): String {
        return agentAuthentication. getCashierUserName()
    }

    override suspend fun getStoreUserName(): String {
        return agentAuthentication.getStoreUserName()
    }


    override suspend fun hasBasicOfflineSetting(): Boolean {
        return agentAuthentication.hasBasicOfflineSetting()
    }

    override suspend fun isFirstLogin(userId: Int): Boolean {
        return agentAuthentication.isFirstLogin(userId)
    }

    override suspend fun getCashierInfo(): OfficerEntity? {
        return agentAuthentication.getCashierInfo()
    }

    override suspend fun offlineStoreLogin(
        username: String,
        password: String
    ): OfficerEntity? {
        return agentAuthentication.offlineStoreLogin(username, password)
    }

    override suspend fun offlineCashierLogin(
        username: String,
        password: String
    ): OfficerEntity? {
        return agentAuthentication.offlineCashierLogin(username, password)
    }


    companion object {
        /**
         * Used as the log tag on the loan path, where three other log calls pass the same text as
         * a literal.
         */
        const val TAG = "CashierApprovalRepository"
    }
}
