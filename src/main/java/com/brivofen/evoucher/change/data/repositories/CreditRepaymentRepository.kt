/*
 * Keeps local loan balances up to date and records repayments against them, and passes the agent
 * authentication calls through to an injected implementation. Reading a balance by its own uuid or
 * by voucher first runs makeInterestCalculation, which recomputes the interest, penalty and total
 * on the stored row before the fresh row is read back. saveCreditRepayment lowers the stored
 * remaining amount and sets the status. It then writes a one-time or monthly repayment row,
 * depending on the organization's credit logic, and tells LoanManagementRepository about the
 * payment. The organization id and environment label are read from preferences once, at
 * construction, and are stamped on every repayment row this class inserts.
 */
package com.brivofen.evoucher.change.data.repositories

import android.content.SharedPreferences
import android.util.Log
import com.brivofen.evoucher.change.data.local.dao.AmortizationDao
import com.brivofen.evoucher.change.data.local.dao.InterestRateDao
import com.brivofen.evoucher.change.data.local.dao.LoanBalanceDao
import com.brivofen.evoucher.change.data.local.dao.LoanBalancesDao
import com.brivofen.evoucher.change.data.local.dao.PenaltyRateDao
import com.brivofen.evoucher.change.data.local.dao.RepaymentDao
import com.brivofen.evoucher.change.data.local.entity.LoanBalancesEntity
import com.brivofen.evoucher.change.data.local.entity.LoanBalanceEntity
import com.brivofen.evoucher.change.data.local.entity.LoanRepaymentEntity
import com.brivofen.evoucher.change.data.local.entity.MonthlyRepaymentEntity
import com.brivofen.evoucher.change.data.local.entity.OfficerEntity
import com.brivofen.evoucher.change.data.model.access.InterestRateInfo
import com.brivofen.evoucher.change.data.model.access.LoanBalanceInfo
import com.brivofen.evoucher.change.data.model.response.AuthResponse
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.NetworkUtils
import com.brivofen.evoucher.change.domain.util.calculateDiffNoDays
import com.brivofen.evoucher.change.domain.util.calculateInterestAmount
import com.brivofen.evoucher.change.domain.util.calculatePenalty
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Every AgentAuthentication member listed below is overridden explicitly and forwards to the same
 * agentAuthentication object the `by` clause delegates to, so both paths give the same behaviour.
 */
class CreditRepaymentRepository @Inject constructor(
    private val loanBalanceDao: LoanBalanceDao,
    private val loanBalancesDao: LoanBalancesDao,
    private val penaltyRateDao: PenaltyRateDao,
    private val interestRateDao: InterestRateDao,
    private val repaymentDao: RepaymentDao,
    private val loanAmortizationDao: AmortizationDao,
    private val agentAuthentication: AgentAuthentication,
    private val loanManagementRepository: LoanManagementRepository,
    sharePref: SharedPreferences
) : AgentAuthentication by agentAuthentication {

    /**
     * Read from preferences in init; it stays -1 when no organization id was saved, and that -1 is
     * written into repayment rows as is.
     */
    private var organizationId = -1
    /**
     * Read only once, when the repository is built, so a server address saved later is not seen
     * until a new instance is created.
     */
    private val currentServerName: String = sharePref.getString("server_address_key", "http://203.0.113.10:8080/evoucher/api/v1/") ?: "http://203.0.113.10:8080/evoucher/api/v1/"
    /**
     * Assigned only in init and used as envProfile on the repayment rows that saveCreditRepayment
     * inserts.
     */
    private var environmentType: String

    companion object {
        const val TAG = "CreditRepaymentRepository"
    }

    init {
        // Initialize organizationId
        organizationId = sharePref.getInt("AUTH_ORGANIZATION_ID", -1)
        
        // Compute environment type from current server name
        environmentType = when {
            // The checks run in order and the first match wins, so an address that two checks
            // accept is labelled by the earlier branch; an address that none of them accept
            // becomes "UAT".
            NetworkUtils.isProdEnvironment(currentServerName) -> "PROD"
            NetworkUtils.isDevEnvironment(currentServerName) -> "DEV"
            NetworkUtils.isUatEnvironment(currentServerName) -> "UAT"
            else -> "UAT" // Default fallback
        }
    }

    /**
     * The recalculation result is ignored: if it returns false (no row with status 1, or missing
     * fields), the row is still read back unchanged, so fully repaid loans come back with their
     * stored figures.
     */
    suspend fun getLoanBalance(loanBalanceUuid: String): LoanBalanceInfo? {

        Log.d("CREDIT REPAYMENT REPO", "getLoanBalance: inside credit repayment repo")
        // Use the helper function to perform the interest calculation
        makeInterestCalculation(loanBalanceUuid)

        // Now, return the updated loan entity
        return loanBalanceDao.get(loanBalanceUuid)
    }

    suspend fun getAllLoanBalance(): List<LoanBalanceEntity> {
        return loanBalanceDao.getAllLoan()
    }

    suspend fun getLoanBalanceTransactionUuid(loanBalanceUuid: String): String? {
        return loanBalanceDao.getLoanTransactionUuid(loanBalanceUuid)
    }

    suspend fun getLoanBalancesData(loanBalanceUuid: String): LoanBalancesEntity? {
        return loanManagementRepository.getLoanBalancesData(loanBalanceUuid)
    }

    /**
     * Returns null when no loan balance is linked to the voucher; otherwise it goes through
     * getLoanBalance, so the interest is recalculated before the read.
     */
    suspend fun getLoanBalanceByVoucher(voucherSaleUuid: String): LoanBalanceInfo? {
        val loanBalanceUuid = loanBalanceDao.getByVoucher(voucherSaleUuid)
        return getLoanBalance(loanBalanceUuid ?: return null)
    }

    suspend fun getLoanBalanceByVoucherSaleUuid(voucherSaleUuid: String): LoanBalancesEntity? {
        return loanManagementRepository.getLoanBalanceByVoucherSaleUuid(voucherSaleUuid)
    }

    suspend fun getLoanBalanceByCustomerUuid(customerUuid: String): List<LoanBalancesEntity> {
        return loanManagementRepository.getLoanBalanceByCustomerUuid(customerUuid)
    }

    suspend fun getLoanBalanceInfoByVoucherSaleUuid(voucherSaleUuid: String): LoanBalanceInfo? {
        return loanManagementRepository.getLoanBalanceInfoByVoucherSaleUuid(voucherSaleUuid)
    }

    suspend fun getLoanBalanceInfoByLoanBalanceUuid(loanBalanceUuid: String): LoanBalanceInfo? {
        return loanManagementRepository.getLoanBalanceInfoByLoanBalanceUuid(loanBalanceUuid)
    }

    /**
     * Recomputes the days elapsed, interest, late penalty and rounded total on the stored row and
     * saves it. It returns false without writing when the row is missing or a required field is
     * null, and otherwise returns true unless the DAO update returns -1.
     */
    private suspend fun makeInterestCalculation(loanBalanceUuid: String): Boolean {
        Log.d("CREDIT REPAYMENT REPO", "inside make interest calculation: ")

        // Get the loan entity (status 1: not yet fully repaid)
        val loanEntity = loanBalanceDao.get(loanBalanceUuid, 1.toShort())
        // Only rows with status 1 are loaded, so loans already marked 2 by saveCreditRepayment are
        // never recalculated.
        if (loanEntity == null) { return false}

        Log.d("CREDIT REPAYMENT REPO", "inside make interest calculation: $loanEntity")
        // Get the penalty rate
        val penaltyRate = penaltyRateDao.get(loanEntity.organizationId)

        // Extract necessary info, using nullable assignments and default values
        val interestPeriod = loanEntity.interestPeriod
        // Months are counted as 30 days: an interestPeriod of 3 gives a loan period of 90 days.
        val loanPeriod = interestPeriod?.let { it * 30 } ?: 360

        // Calculate and update number of days late
        val noDaysLate = calculateDiffNoDays(loanEntity.dateTaken)
        // This only changes the in-memory entity; it is stored only if the method reaches the
        // update at the end.
        loanEntity.noDays = noDaysLate.toFloat()

        // Safely create an `InterestRateInfo` object
        val amount = loanEntity.remainingPrincipalAmount
        val includeDownPayment = loanEntity.includeDownPayment
        val interestType = loanEntity.interestType
        val type = loanEntity.type

        // Interest is computed only when all five fields are present; any null field leads to the
        // early return below.
        val allowInterestCalculation = listOf(
            amount != null,
            interestPeriod != null,
            includeDownPayment != null,
            interestType != null,
            type != null
        ).all { it }

        // Interest days are capped at the loan period: with a 90-day period and 100 days elapsed,
        // interest runs for 90 days, and the other 10 fall to the penalty branch.
        val finalInterestDay = if (loanPeriod < noDaysLate) loanPeriod else noDaysLate

        val interestRate = if (allowInterestCalculation) {
            val cbeInterest = loanEntity.cbeInterest
            InterestRateInfo(null, null, includeDownPayment, cbeInterest, type, interestType, interestPeriod)
        } else {
            null
        }
        // With interestRate non-null here, allowInterestCalculation is known to be true, so the
        // else branches below that yield 0.0 are not taken after this point.
        if (interestRate == null) { return false }


        Logger.e(TAG, "Down Payment Amount : " + loanEntity.downPaymentAmount)
        Logger.e(TAG, "Total Loan Amount : " + loanEntity.totalLoanAmount)
        Logger.e(TAG, "Include Down Payment : " + includeDownPayment)
        // totalLoanAmount and downPaymentAmount are not among the fields checked above. A missing
        // total stops the calculation, and a missing down payment counts as 0.0.
        val loanAmountWithoutDownPayment = ((loanEntity.totalLoanAmount ?: return false) - (loanEntity.downPaymentAmount ?: 0.0))
        // Calculate and update interest amount
        val finalInterestAmount = if(allowInterestCalculation) {
            val downPayment = loanEntity.downPaymentAmount
            // The principal passed in already has the down payment taken off, and the down payment
            // is also passed separately, so calculateInterestAmount decides how includeDownPayment
            // affects the result.
            val interestAmount = calculateInterestAmount(loanAmountWithoutDownPayment, interestRate, downPayment ?: 0.0, finalInterestDay)
            println("CREDIT REPAYMENT REPO: All values are not null and the final interest is: $interestAmount")
            interestAmount
        } else {
            0.0
        }


        Log.d("CREDIT REPAYMENT REPO", "makeInterestCalculation: $finalInterestAmount interest rate: unknown days: $noDaysLate")
        // Rounding goes through a US-locale string so the decimal separator is always a dot and
        // the parse back to Double works: 12.3456 is stored as 12.35.
        loanEntity.interestAmount = String.format(Locale.US, "%.2f", finalInterestAmount).toDouble()

        // Uses the interest just rounded and the principal before its own rounding; a null
        // principal makes this base 0.0.
        val finalTotalAmount =  (loanEntity.remainingPrincipalAmount
            ?.plus(loanEntity.interestAmount ?: 0.0) ?: 0.0)

        // Calculate and update penalty amount
        var finalPenaltyAmount = 0.0
        var penaltyInterestAmount = 0.0
        // The penalty applies only when the days elapsed are strictly greater than the loan
        // period; on the last day of the period no charge is set.
        if (noDaysLate > loanPeriod) {
            val reloadPenaltyDay = noDaysLate - loanPeriod
            // The penalty is based on principal plus interest, for the days past the period: 100
            // days elapsed on a 90-day period gives 10 penalty days.
            finalPenaltyAmount = calculatePenalty(penaltyRate, finalTotalAmount, reloadPenaltyDay.toFloat())

            penaltyInterestAmount = if(allowInterestCalculation) {
                // Extra interest is charged for the same overdue days, using the same principal,
                // rate and down payment as the main interest.
                val misPenaltyAmount = calculateInterestAmount(loanAmountWithoutDownPayment, interestRate, loanEntity.downPaymentAmount ?: 0.0, reloadPenaltyDay)
                misPenaltyAmount

            } else {
                0.0
            }


            // These charge fields are set only on the late path; an on-time recalculation leaves
            // any earlier values on the row untouched.
            loanEntity.chargeAmount = finalPenaltyAmount
            loanEntity.chargeReason = "For Not Paying on Time"
            loanEntity.penaltyInterest = penaltyInterestAmount

        }

        // Total is principal plus interest plus the late penalty and penalty interest, rounded to
        // two decimals in the same way as the interest.
        loanEntity.total = String.format(Locale.US, "%.2f", (finalTotalAmount + finalPenaltyAmount + penaltyInterestAmount)).toDouble()
        // Other constant updates
        loanEntity.updateDate = Date().time
        // Rounding happens after the total is computed, so the total uses the unrounded principal.
        loanEntity.remainingPrincipalAmount = String.format(Locale.US, "%.2f", loanEntity.remainingPrincipalAmount).toDouble()

        // Update the entity in the database
        val updateCount = loanBalanceDao.update(loanEntity)

        // Return true if the update was successful
        return updateCount != -1
    }


    /**
     * Lowers the stored remaining amount, sets the status, records the repayment and forwards it
     * to LoanManagementRepository. It returns true only when both the balance update and the
     * repayment insert succeed; the later forwarding calls do not affect the result.
     */
    suspend fun saveCreditRepayment(
        loanBalanceInfo: LoanBalanceInfo,
        repaymentAmount: Double,
        chargePayment: Double = 0.0,
        loanTransactionUuid: String
    ): Boolean {

        // Null when the info has no remaining amount, which makes the method return false below
        // before anything is written.
        val remainingBalance = loanBalanceInfo.remainingAmount?.minus(repaymentAmount)
        // Fetched only for the debug log below.
        val loanObject = loanBalancesDao.getByLoanBalanceUuid(loanBalanceInfo.uuid)

        // get loan balance transaction uuid
        val loanBalanceTransactionUuid = loanBalancesDao.getLoanTransactionUuid(loanBalanceInfo.uuid)
        Logger.e(TAG, "loanBalanceTransactionUuid : $loanBalanceTransactionUuid")

        // 2 once nothing remains to be repaid, otherwise 1
        val status =
            if (remainingBalance != null && remainingBalance <= .0) 2
            else 1

        Logger.e(TAG, "Status: $status")
        Logger.e(TAG, "Total: ${loanBalanceInfo.total}")
        Logger.e(TAG, "Interest Amount: ${loanBalanceInfo.interestAmount}")
        Logger.e(TAG, "Remaining Amount: ${remainingBalance?.minus(loanBalanceInfo.interestAmount ?: 0.0)}")
        val updateRemaining = remainingBalance?.minus(loanBalanceInfo.interestAmount ?: 0.0)
        // The new remaining amount is the old remaining minus the repayment minus the interest
        // held on the info. For example, 1000 remaining, a 400 repayment and 20 interest store
        // 580.0.
        val formattedRemaining = String.format(Locale.US, "%.2f", updateRemaining ?: return false).toDouble()

        // The status is judged before interest is subtracted: 500 remaining and a 500 payment
        // gives 0, so status 2 is saved together with a remaining amount of minus the interest.
        val loanUpdate = loanBalanceDao.update(loanBalanceInfo.uuid, formattedRemaining, status.toShort())

        val updateLoanBalance = loanUpdate != -1

        var updateCredit = false
        Log.d("CREDIT REPAYMENT REPO", "The loan balance info: $loanBalanceInfo the loan entity: $loanObject")
        // Any credit logic other than 1 or 2 inserts nothing, so updateCredit stays false and the
        // method returns false, even though the balance row was already updated above.
        when (loanBalanceInfo.organizationCreditLogic) {

            // one time payment: record a loan repayment
            1.toShort() -> {
                updateCredit = repaymentDao.insert(
                    LoanRepaymentEntity(
                        customerUuid = loanBalanceInfo.customerUuid,
                        organizationId = organizationId,
                        loanTransactionUuid = loanBalanceTransactionUuid,
                        repaymentAmount = repaymentAmount,
                        chargeAmount = chargePayment,
                        envProfile = environmentType
                    )
                ) != -1L
            }

            // monthly payment, linked to the organization's amortization
            2.toShort() -> {
                // The amortization is looked up by the loan's organization id, while the row is
                // stamped with the id from preferences; a missing amortization leaves
                // amortizationId null.
                val loanAmortization = loanAmortizationDao.get(loanBalanceInfo.organizationId)

                updateCredit = repaymentDao.insert(
                    MonthlyRepaymentEntity(
                        organizationId = organizationId,
                        actualRepayment = repaymentAmount,
                        amortizationId = loanAmortization?.id,
                        penalty = chargePayment,
                        envProfile = environmentType
                    )
                ) != -1L
            }
        }

        // Missing customer or transaction uuids are sent on as empty strings rather than skipping
        // the call.
        val customerUuid = loanBalanceInfo.customerUuid ?: ""
        val loanTxUuid = loanBalanceTransactionUuid ?: ""
        // Runs for every credit logic and whether or not the writes above succeeded; service
        // charge and penalty flags are always false here.
        loanManagementRepository.saveLoanRepayment(
            customerUuid = customerUuid,
            loanTransactionUuid = loanTxUuid,
            repaymentAmount = repaymentAmount,
            hasServiceCharge = false,
            hasServicePenalty = false
        )
        val interestRate = loanBalanceInfo.cbeInterest
        // Passes the loan's cbeInterest as the interest percentage, together with the repayment
        // amount.
        loanManagementRepository.updateLoanSummary(
            loanTransactionUuid = loanTxUuid,
            interestPercentage = interestRate,
            repaymentAmount = repaymentAmount
        )


        // The two LoanManagementRepository calls above are not reflected in this result.
        return updateLoanBalance && updateCredit

    }

    /**
     * Like the overrides after it, this hands the arguments straight to agentAuthentication and
     * returns its result unchanged.
     */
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

    override suspend fun offlineCashierLogin(
        username: String,
        password: String
    ): OfficerEntity? {
        return agentAuthentication.offlineCashierLogin(username, password)
    }

    override suspend fun offlineStoreLogin(
        username: String,
        password: String
    ): OfficerEntity? {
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
        return agentAuthentication.saveSession(officerId, organizationId, userId, roleName, token, tokenExpiry, nfcKey)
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

    override suspend fun isFirstLogin(userId: Int): Boolean {
        return agentAuthentication.isFirstLogin(userId)
    }
}
