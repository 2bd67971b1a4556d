/*
 * Stores a credit sale's loan data in the local database and records each repayment against it. At
 * construction the class reads the organization id and server address from SharedPreferences once,
 * and derives an environment label from the address. Every row it inserts carries that
 * organization id and label and is marked as not from the server. A loan starts in
 * saveLoanBalance, which writes a balance row and then a summary row from the sale totals and the
 * product's interest settings. Later, updateLoanSummary updates the summary, marks the loan paid
 * when its balance is zero, splits the repayment into interest and principal rows, and updates the
 * balance row.
 */
package com.brivofen.evoucher.change.data.repositories

import android.content.SharedPreferences

import com.brivofen.evoucher.change.data.local.dao.InterestRateDao
import com.brivofen.evoucher.change.data.local.dao.LoanBalancesDao
import com.brivofen.evoucher.change.data.local.dao.LoanInterestRepaymentsDao
import com.brivofen.evoucher.change.data.local.dao.LoanPenaltyChargeDao
import com.brivofen.evoucher.change.data.local.dao.LoanPrincipalRepaymentsDao
import com.brivofen.evoucher.change.data.local.dao.LoanRepaymentsDao
import com.brivofen.evoucher.change.data.local.dao.LoanSummaryDao
import com.brivofen.evoucher.change.data.local.dao.ServiceChargeDao
import com.brivofen.evoucher.change.data.local.entity.DownPaymentEntity
import com.brivofen.evoucher.change.data.local.entity.LoanBalancesEntity
import com.brivofen.evoucher.change.data.model.LoanBalances
import com.brivofen.evoucher.change.data.model.LoanInterestRepayment
import com.brivofen.evoucher.change.data.model.LoanPenaltyCharge
import com.brivofen.evoucher.change.data.model.LoanPrincipalRepayment
import com.brivofen.evoucher.change.data.model.LoanRepayments
import com.brivofen.evoucher.change.data.model.LoanSummary
import com.brivofen.evoucher.change.data.model.ServiceCharge
import com.brivofen.evoucher.change.data.model.access.LoanBalanceInfo
import com.brivofen.evoucher.change.data.model.access.VoucherSaleInfo
import com.brivofen.evoucher.change.domain.util.calculateInterestAmount
import com.brivofen.evoucher.change.domain.util.toLoanBalancesEntity
import com.brivofen.evoucher.change.domain.util.toLoanInterestRepaymentEntity
import com.brivofen.evoucher.change.domain.util.toLoanPenaltyChargeEntity
import com.brivofen.evoucher.change.domain.util.toLoanPrincipalRepaymentEntity
import com.brivofen.evoucher.change.domain.util.toLoanRepaymentsEntity
import com.brivofen.evoucher.change.domain.util.toLoanSummaryEntity
import com.brivofen.evoucher.change.domain.util.toServiceChargeEntity
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.NetworkUtils

import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Receives one DAO per loan table plus the preferences. Preferences are read only during
 * construction, so an existing instance keeps the organization and environment it started with.
 */
class LoanManagementRepository @Inject constructor(
    private val loanBalancesDao: LoanBalancesDao,
    private val loanSummaryDao: LoanSummaryDao,
    private val serviceChargeDao: ServiceChargeDao,
    private val loanInterestRepaymentsDao: LoanInterestRepaymentsDao,
    private val loanPenaltyChargeDao: LoanPenaltyChargeDao,
    private val loanPrincipalRepaymentsDao: LoanPrincipalRepaymentsDao,
    private val loanRepaymentsDao: LoanRepaymentsDao,
    sharePref: SharedPreferences,
    private val interestRateDao: InterestRateDao,
) {

    /**
     * Read once. When the key is missing this is -1, and that -1 is then written into every record
     * the class builds.
     */
    private val organizationId = sharePref.getInt("AUTH_ORGANIZATION_ID", -1)
    /**
     * The same default applies when the key is absent and when the stored value is null, so the
     * result is never null.
     */
    private val currentServerName = sharePref.getString(
        "server_address_key",
        "http://203.0.113.10:8080/evoucher/api/v1/"
    ) ?: "http://203.0.113.10:8080/evoucher/api/v1/"
    /**
     * The checks run in order PROD, DEV, UAT, and the first match wins. An address matching none
     * is labelled UAT, so stored rows cannot tell it apart from a real UAT address.
     */
    private val environmentType: String = when {
        NetworkUtils.isProdEnvironment(currentServerName) -> "PROD"
        NetworkUtils.isDevEnvironment(currentServerName) -> "DEV"
        NetworkUtils.isUatEnvironment(currentServerName) -> "UAT"
        else -> "UAT"
    }

    /**
     * Runs on the IO dispatcher. Principal is the sale's remaining payment, and interest comes
     * from calculateInterestAmount over the product's period in 30-day months. For example, period
     * 6 gives 180 days; principal 1000 with interest 50 gives a loan total of 1050. The method
     * writes the balance row and then the summary row.
     */
    suspend fun saveLoanBalance(
        saleVoucher: VoucherSaleInfo,
        loanProductId: Int,
        cashierOfficerId: Int,
        loanTransactionUuid: String,
        activeDownPayment: DownPaymentEntity?,
        downPaymentPercentage: Double
    ) {
        withContext(Dispatchers.IO) {
            // With no interest settings for the product, the method returns without writing either
            // the balance row or the summary row.
            val interestInfo = interestRateDao.get(loanProductId) ?: return@withContext
            val totalPrincipalBalance = saleVoucher.getTotalRemainPayment()
            // A null interest period counts as 12 months, which gives 360 days here and in
            // loanDuration below.
            val interestAmount = calculateInterestAmount(
                totalAmount = totalPrincipalBalance,
                interestInfo = interestInfo,
                downPayment = saleVoucher.totalDownPayment,
                noDays = (interestInfo.interestPeriod ?: 12) * 30,
            )
            Logger.e("LoanManagement", "$activeDownPayment")
            // The loan total is the remaining principal plus interest. The same figure becomes the
            // original total, the outstanding total and the summary's loan amount.
            val totalLoanBalance = (saleVoucher.getTotalRemainPayment() + interestAmount)
            val loanDuration = ((interestInfo.interestPeriod ?: 12) * 30)
            // Multiplying by 1000L makes the result a Long in milliseconds. For 180 days this adds
            // 15,552,000,000 ms to the current time.
            val loanCompletionDate =
                System.currentTimeMillis() + (loanDuration * 24 * 60 * 60 * 1000L)
            // Adding 0.0 leaves the total unchanged. The value fills both the service total and
            // the penalty total of the balance row.
            val totalAmountDue = totalLoanBalance + 0.0
            // The new balance starts with nothing paid: paid amounts are 0, balances equal the
            // originals, the repayment day is 0, paidStatus is 0 and all days remain. The down
            // payment percentage is kept only when the down payment type is "1". Converting the
            // type string with toShort throws for non-numeric text.
            val loanBalances = LoanBalances(
                dateTaken = System.currentTimeMillis(),
                customerUuid = saleVoucher.customerUuid ?: "",
                loanTransactionUuid = loanTransactionUuid,
                organizationId = organizationId,
                loanProductId = loanProductId,
                inputAmount = saleVoucher.getTotalPayment(),
                downPaymentType = activeDownPayment?.type?.toShort(),
                downPaymentPercentage = if (activeDownPayment?.type == "1") downPaymentPercentage else null,
                downPaymentAmount = saleVoucher.totalDownPayment,
                interestType = interestInfo.interestType,
                interestPercentage = interestInfo.amount,
                interestAmount = interestAmount,
                paidInterestAmount = 0.0,
                interestAmountBalance = interestAmount,
                originalPrincipalAmount = saleVoucher.getTotalRemainPayment(),
                paidPrincipalAmount = 0.0,
                principalAmountBalance = saleVoucher.getTotalRemainPayment(),
                originalTotalLoanAmount = totalLoanBalance,
                paidTotalLoanAmount = 0.0,
                totalLoanAmountBalance = totalLoanBalance,
                inputLoanServiceTotalAmount = totalAmountDue,
                inputLoanServicePenaltyTotalAmount = totalAmountDue,
                totalLoanRepaymentDays = loanDuration,
                currentLoanRepaymentDay = 0,
                paidStatus = 0,
                remainingLoanRepaymentDays = loanDuration,
                loanPeriod = interestInfo.interestPeriod
            )
            // The balance row is inserted before the summary row. If the insert throws, no summary
            // is written.
            loanBalancesDao.insert(
                loanBalances.toLoanBalancesEntity(
                    fromServer = false,
                    environment = environmentType
                )
            )
            // The summary starts with nothing collected and a balance equal to the full loan
            // total. Its expected completion date is the timestamp computed above.
            saveLoanSummary(
                customerUuid = saleVoucher.customerUuid ?: "",
                voucherSaleUuid = saleVoucher.uuid,
                loanTransactionUuid = loanTransactionUuid,
                cashierOfficerId = cashierOfficerId,
                loanProductId = loanProductId,
                totalLoanAmount = totalLoanBalance,
                totalCollectPayment = 0.0,
                totalLoanBalance = totalLoanBalance,
                totalLoanDuration = loanDuration,
                expectedCompletionDate = loanCompletionDate,
            )
        }
    }

    /**
     * Logs the requested id before the lookup. The result is null when no row matches.
     */
    suspend fun getLoanBalancesData(loanBalanceUuid: String): LoanBalancesEntity? {
        Logger.e(TAG, "getLoanBalancesData: $loanBalanceUuid")
        return loanBalancesDao.getByLoanBalanceUuid(loanBalanceUuid)
    }

    suspend fun getLoanBalanceByVoucherSaleUuid(voucherSaleUuid: String): LoanBalancesEntity? {
        return loanBalancesDao.getLoanBalanceByVoucherSaleUuid(voucherSaleUuid)
    }

    /**
     * A null result from the DAO becomes an empty list, so callers never receive null.
     */
    suspend fun getLoanBalanceByCustomerUuid(customerUuid: String): List<LoanBalancesEntity> {
        return loanBalancesDao.getByCustomerUuid(customerUuid) ?: emptyList()
    }

    suspend fun getLoanBalanceInfoByVoucherSaleUuid(voucherSaleUuid: String): LoanBalanceInfo? {
        return loanBalancesDao.getLoanBalanceInfoByVoucherSaleUuid(voucherSaleUuid)
    }

    suspend fun getLoanBalanceInfoByLoanBalanceUuid(loanBalanceUuid: String): LoanBalanceInfo? {
        return loanBalancesDao.getLoanBalanceInfoByLoanBalanceUuid(loanBalanceUuid)
    }

    /**
     * Inserts one repayment row stamped with the current time. It changes neither the balance nor
     * the summary; updateLoanSummary applies repayments to those.
     */
    suspend fun saveLoanRepayment(
        customerUuid: String,
        loanTransactionUuid: String,
        repaymentAmount: Double,
        hasServiceCharge: Boolean,
        hasServicePenalty: Boolean
    ) {
        withContext(Dispatchers.IO) {
            val loanRepayments = LoanRepayments(
                customerUuid = customerUuid,
                organizationId = organizationId,
                loanTransactionUuid = loanTransactionUuid,
                repaymentAmount = repaymentAmount,
                hasServiceCharge = hasServiceCharge,
                hasServicePenalty = hasServicePenalty,
                paymentDate = System.currentTimeMillis(),
            )
            loanRepaymentsDao.insert(
                loanRepayments.toLoanRepaymentsEntity(
                    fromServer = false,
                    environment = environmentType
                )
            )
        }
    }

    /**
     * Service charges are stored with no repayment link (loanRepaymentsUuid is null), so they are
     * tied only to the loan transaction and customer.
     */
    suspend fun saveServiceCharge(
        loanTransactionUuid: String,
        customerUuid: String,
        serviceChargeAmount: Double,
        serviceChargeReason: String
    ) {
        withContext(Dispatchers.IO) {
            val serviceCharge = ServiceCharge(
                loanRepaymentsUuid = null,
                customerUuid = customerUuid,
                organizationId = organizationId,
                loanTransactionUuid = loanTransactionUuid,
                serviceChargeAmount = serviceChargeAmount,
                serviceChargeReason = serviceChargeReason,
                createdDate = System.currentTimeMillis(),
            )
            serviceChargeDao.insert(
                serviceCharge.toServiceChargeEntity(
                    fromServer = false,
                    environment = environmentType
                )
            )
        }
    }

    /**
     * Unlike a service charge, a penalty row is linked to a specific repayment through
     * loanRepaymentsUuid. The type, percentage and amount are stored as given, nulls included.
     */
    suspend fun savePenaltyCharge(
        loanRepaymentsUuid: String,
        customerUuid: String,
        loanTransactionUuid: String,
        penaltyType: Short?,
        penaltyPercentage: Double?,
        penaltyAmountRepaid: Double?
    ) {
        withContext(Dispatchers.IO) {
            val penaltyCharge = LoanPenaltyCharge(
                loanRepaymentsUuid = loanRepaymentsUuid,
                customerUuid = customerUuid,
                organizationId = organizationId,
                loanTransactionUuid = loanTransactionUuid,
                penaltyType = penaltyType,
                penaltyPercentage = penaltyPercentage,
                penaltyAmountRepaid = penaltyAmountRepaid,
                createdDate = System.currentTimeMillis(),
            )
            loanPenaltyChargeDao.insert(
                penaltyCharge.toLoanPenaltyChargeEntity(
                    fromServer = false,
                    environment = environmentType
                )
            )
        }
    }

    /**
     * updateLoanSummary calls this with the rounded interest share of a repayment and that share's
     * percentage of the whole repayment.
     */
    suspend fun saveInterestRepayment(
        loanRepaymentsUuid: String,
        customerUuid: String,
        loanTransactionUuid: String,
        interestPercentage: Double?,
        interestAmountRepaid: Double?
    ) {
        withContext(Dispatchers.IO) {
            val interestRepayment = LoanInterestRepayment(
                loanRepaymentsUuid = loanRepaymentsUuid,
                customerUuid = customerUuid,
                organizationId = organizationId,
                loanTransactionUuid = loanTransactionUuid,
                interestPercentage = interestPercentage,
                interestAmountRepaid = interestAmountRepaid,
                createdDate = System.currentTimeMillis(),
            )
            loanInterestRepaymentsDao.insert(
                interestRepayment.toLoanInterestRepaymentEntity(
                    fromServer = false,
                    environment = environmentType
                )
            )
        }
    }

    /**
     * updateLoanSummary calls this with the rounded principal share of a repayment. When interest
     * was already settled, the percentage passed is always 100.
     */
    suspend fun savePrincipalRepayment(
        loanRepaymentsUuid: String,
        customerUuid: String,
        loanTransactionUuid: String,
        principalPercentage: Double?,
        principalAmountRepaid: Double?
    ) {
        withContext(Dispatchers.IO) {
            val principalRepayment = LoanPrincipalRepayment(
                loanRepaymentsUuid = loanRepaymentsUuid,
                customerUuid = customerUuid,
                organizationId = organizationId,
                loanTransactionUuid = loanTransactionUuid,
                principalPercentage = principalPercentage,
                principalAmountRepaid = principalAmountRepaid,
                createdDate = System.currentTimeMillis(),
            )
            loanPrincipalRepaymentsDao.insert(
                principalRepayment.toLoanPrincipalRepaymentEntity(
                    fromServer = false,
                    environment = environmentType
                )
            )
        }
    }

    /**
     * The actual completion date and the completion variance start as null. updateLoanSummary
     * fills them once the summary's balance reaches zero.
     */
    suspend fun saveLoanSummary(
        customerUuid: String,
        voucherSaleUuid: String,
        loanTransactionUuid: String,
        cashierOfficerId: Int,
        loanProductId: Int,
        totalLoanAmount: Double,
        totalCollectPayment: Double,
        totalLoanBalance: Double,
        totalLoanDuration: Int,
        expectedCompletionDate: Long,
    ) {
        withContext(Dispatchers.IO) {
            val loanSummary = LoanSummary(
                customerUuid = customerUuid,
                voucherSaleUuid = voucherSaleUuid,
                actualLoanCompletionDate = null,
                cashierOfficerId = cashierOfficerId,
                loanTransactionUuid = loanTransactionUuid,
                organizationId = organizationId,
                loanProductId = loanProductId,
                totalLoanAmount = totalLoanAmount,
                totalCollectPayment = totalCollectPayment,
                totalLoanBalance = totalLoanBalance,
                totalLoanDuration = totalLoanDuration,
                expectedLoanCompletionDate = expectedCompletionDate,
                completionDateVariance = null
            )
            loanSummaryDao.insert(
                loanSummary.toLoanSummaryEntity(
                    fromServer = false,
                    environment = environmentType
                )
            )
        }
    }

    /**
     * Unlike the save methods, this does not switch to the IO dispatcher itself; it calls the
     * suspend DAO methods directly. interestPercentage is the share of this repayment to apply to
     * interest. The summary is updated first, then checked for completion, then the repayment is
     * split, and finally the balance row is updated.
     */
    suspend fun updateLoanSummary(
        loanTransactionUuid: String,
        interestPercentage: Double?,
        repaymentAmount: Double,
    ) {
        // This timestamp is passed as the summary's transaction date. The completion check below
        // takes its own fresh timestamp.
        val currentTime = System.currentTimeMillis()

        // Update basic repayment info
        loanSummaryDao.updateRepaymentSummary(
            loanTransactionUuid = loanTransactionUuid,
            loanTransactionDate = currentTime,
            totalCollectPayment = repaymentAmount
        )

        // Check if loan is fully paid
        val loanSummary = loanSummaryDao.getByLoanTransactionUuid(loanTransactionUuid)
        // Completion requires an exact 0.0 balance, and status 2 then goes to both the summary and
        // the balance row. The variance is expected date minus actual date in whole days,
        // truncated by Long division: expected 3.5 days ahead gives 3, and a late payment gives a
        // negative value. A null expected date gives 0.
        if (loanSummary != null && loanSummary.totalLoanBalance == 0.0) {
            val completionTime = System.currentTimeMillis()
            // Update completion details
            loanSummaryDao.updateCompletionInfoAndPaidStatus(
                loanTransactionUuid = loanTransactionUuid,
                paidStatus = 2,
                actualCompletionDate = completionTime,
                completionDateVariance = (((loanSummary.expectedLoanCompletionDate
                    ?: completionTime) - completionTime) / (24 * 60 * 60 * 1000)).toInt()
            )

            // Mark the loan balance repayment status as fully paid
            loanBalancesDao.updateRepaymentStatus(
                paidStatus = 2,
                loanTransactionUuid = loanTransactionUuid
            )
        }

        // Retrieve the loan repayment details
        val loanRepayment = loanRepaymentsDao.getByLoanRepaymentByUuid(loanTransactionUuid)

        // 🔍 Retrieve loan balance (contains interestAmountBalance and principalAmountBalance)
        val loanBalance = loanBalancesDao.getByTransactionUuid(loanTransactionUuid)
        // With no balance row the method stops here. The summary update and any completion marking
        // have already been done, but no split rows are written and the balance is not updated.
        if (loanBalance == null) return

        // Null balances count as 0.0, so a null interest balance sends the whole repayment down
        // the principal-only branch.
        val interestBalance = loanBalance.interestAmountBalance ?: 0.0
        val principalBalance = loanBalance.principalAmountBalance ?: 0.0

        // 🔢 Final values
        var interestToBePaid: Double
        var principalToBePaid: Double
        var interestPaidPercentage: Double
        var principalPaidPercentage: Double

        // ✅ Interest not fully paid
        if (interestBalance > 0.0) {
            // The interest share is a percentage of the repayment; a null percentage gives 0, so
            // nothing goes to interest. Example: repayment 200 at 10% gives 20. Capped by an
            // interest balance of 15, that becomes 15, leaving 185. Capped by a principal balance
            // of 100, principal becomes 100, and the other 85 goes to neither part.
            val fullInterestAvailable = interestPercentage
                ?.let { it / 100.0 * repaymentAmount }
                ?: 0.0

            interestToBePaid = min(fullInterestAvailable, interestBalance)
            val remainingAfterInterest = repaymentAmount - interestToBePaid
            principalToBePaid = min(remainingAfterInterest, principalBalance)

            // Both percentages are relative to the whole repayment, so they add to less than 100
            // when some of it is left over. In the example above they are 7.5 and 50.
            interestPaidPercentage = BigDecimal((interestToBePaid / repaymentAmount) * 100)
                .setScale(2, RoundingMode.HALF_UP)
                .toDouble()

            principalPaidPercentage = BigDecimal((principalToBePaid / repaymentAmount) * 100)
                .setScale(2, RoundingMode.HALF_UP)
                .toDouble()
        } else {
            // ✅ Interest fully paid (previously)
            interestToBePaid = 0.0

            // The whole repayment goes to principal, capped at the principal balance. The
            // percentages stay fixed at 0 and 100 even when the cap leaves part of the repayment
            // unassigned.
            principalToBePaid = min(repaymentAmount, principalBalance)

            interestPaidPercentage = BigDecimal(0.0).setScale(2, RoundingMode.HALF_UP).toDouble()
            principalPaidPercentage = BigDecimal(100.0).setScale(2, RoundingMode.HALF_UP).toDouble()
        }

        Logger.e(
            TAG,
            "Final capped interest: $interestToBePaid, principal: $principalToBePaid"
        )

        // 🧾 Round to 2 decimal places
        val roundedInterest = BigDecimal(interestToBePaid).setScale(2, RoundingMode.HALF_UP).toDouble()
        // BigDecimal(Double) keeps the exact binary value before HALF_UP rounding to two places.
        // These rounded amounts are what get saved and applied to the balance.
        val roundedPrincipal = BigDecimal(principalToBePaid).setScale(2, RoundingMode.HALF_UP).toDouble()

        // ✅ Save split repayment if valid
        if (roundedInterest > 0.0) {
            // A row is written only when the rounded amount is positive, so a share below 0.005
            // produces none. A missing repayment or summary leaves the repayment id and customer
            // id as empty strings.
            saveInterestRepayment(
                loanRepaymentsUuid = loanRepayment?.uuid ?: "",
                customerUuid = loanSummary?.customerUuid ?: "",
                loanTransactionUuid = loanTransactionUuid,
                interestPercentage = interestPaidPercentage,
                interestAmountRepaid = roundedInterest
            )
        }

        // This check is separate from the interest one, so a repayment can produce an interest
        // row, a principal row, both or neither.
        if (roundedPrincipal > 0.0) {
            savePrincipalRepayment(
                loanRepaymentsUuid = loanRepayment?.uuid ?: "",
                customerUuid = loanSummary?.customerUuid ?: "",
                loanTransactionUuid = loanTransactionUuid,
                principalPercentage = principalPaidPercentage,
                principalAmountRepaid = roundedPrincipal
            )
        }

        // ✅ Final update of loan balance record
        loanBalancesDao.updateRepaymentAmount(
            repaymentAmount = repaymentAmount,
            paidInterestAmount = roundedInterest,
            paidPrincipalAmount = roundedPrincipal,
            loanTransactionUuid = loanTransactionUuid
        )

    }

    /**
     * TAG is the log tag used by this class's log calls.
     */
    companion object {
        const val TAG = "LoanManagementRepository"
    }
}
