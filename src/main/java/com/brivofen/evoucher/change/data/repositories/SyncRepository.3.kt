package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.dao.AmortizationDao
import com.brivofen.evoucher.change.data.local.dao.LoanBalanceDao
import com.brivofen.evoucher.change.data.local.dao.LoanBalancesDao
import com.brivofen.evoucher.change.data.local.dao.LoanSummaryDao
import com.brivofen.evoucher.change.data.local.dao.LoanTransactionDao
import com.brivofen.evoucher.change.data.local.dao.PenaltyRateDao
import com.brivofen.evoucher.change.data.model.Amortization
import com.brivofen.evoucher.change.data.model.Balance
import com.brivofen.evoucher.change.data.model.LoanBalances
import com.brivofen.evoucher.change.data.model.LoanSummary
import com.brivofen.evoucher.change.data.model.LoanTransactionResponse
import com.brivofen.evoucher.change.data.model.Penalty
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.LoanService
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toAmortizationEntity
import com.brivofen.evoucher.change.domain.util.toLoanBalanceEntity
import com.brivofen.evoucher.change.domain.util.toLoanBalancesEntity
import com.brivofen.evoucher.change.domain.util.toLoanSummaryEntity
import com.brivofen.evoucher.change.domain.util.toLoanTransactionEntry
import com.brivofen.evoucher.change.domain.util.toPenaltyRateEntity

/**
 * Pulls each loan dataset for organizationId from loanApi and upserts it into the matching local
 * table. Only a Success reply is written.
 */
class SyncRepository(
    private val loanApi: LoanService,
    private val loanBalanceDao: LoanBalanceDao,
    private val amortizationDao: AmortizationDao,
    private val penaltyRateDao: PenaltyRateDao,
    private val loanTransactionDao: LoanTransactionDao,
    private val loanBalancesDao: LoanBalancesDao,
    private val loanSummaryDao: LoanSummaryDao
) : AgentAuthentication {
    /**
     * Every download reads this and environmentType at call time, so both must hold the intended
     * values before any download runs.
     */
    private var organizationId: Int = 0
    private var environmentType: String = ""

    private suspend fun downloadLoanBalance(): NetworkResponse<List<Balance>, ErrorResponse> {
        val response = loanApi.getLoanBalance(organizationId)
        if (response is NetworkResponse.Success) {
            // An empty list skips the write, so an empty reply leaves rows already stored
            // unchanged; nothing here deletes local rows.
            if (response.body.isNotEmpty()) {
                val entity = response.body.map { balance ->
                    balance.toLoanBalanceEntity(environmentType)
                }.toTypedArray()
                // The spread passes the array as varargs; this DAO method takes separate entities,
                // not a list.
                loanBalanceDao.insertOrUpdate(*entity)
            }
        }
        // The response is returned as received whether or not anything was stored, so callers
        // still see failures and empty successes.
        return response
    }

    private suspend fun downloadLoanAmortization(): NetworkResponse<List<Amortization>, ErrorResponse> {
        val response = loanApi.getLoanAmortization(organizationId, 1)
        if (response is NetworkResponse.Success) {
            if (response.body.isNotEmpty()) {
                val amortizationEntities = response.body.map { amortization ->
                    amortization.toAmortizationEntity(environmentType)
                }
                // This DAO takes the list itself, unlike the balance DAO's varargs.
                amortizationDao.insertOrUpdate(amortizationEntities)
            }
        }
        return response
    }

    suspend fun downloadLoanPenaltySettings(): NetworkResponse<List<Penalty>, ErrorResponse> {
        val response = loanApi.getLoanPenaltySettings(organizationId)
        if (response is NetworkResponse.Success) {
            if (response.body.isNotEmpty()) {
                // Unlike the other downloads, penalty rows are mapped without environmentType.
                val entity = response.body.map { penalty ->
                    penalty.toPenaltyRateEntity()
                }
                penaltyRateDao.insertOrUpdate(entity)
            }
        }
        return response
    }

    suspend fun downloadLoanTransaction(): NetworkResponse<List<LoanTransactionResponse>, ErrorResponse> {
        val response = loanApi.getLoanTransaction(orgId = organizationId)
        Logger.e("SyncRepository","Response Type : $response")
        if (response is NetworkResponse.Success) {
            val list = response.body
            if (list.isNotEmpty()) {
                // Rows built from the server reply are marked as already synced.
                val loanTransactionEntries = list.map { loanTransactionResponse ->
                    loanTransactionResponse.toLoanTransactionEntry(
                        isSynced = true,
                        environmentType = environmentType
                    )
                }
                loanTransactionDao.insertOrUpdate(loanTransactionEntries)
            }
        }
        return response
    }

    suspend fun downloadLoanBalances(): NetworkResponse<List<LoanBalances>, ErrorResponse> {
        val response = loanApi.getLoanBalances(organizationId)
        Logger.e("SyncRepository","Response Type : $response")
        if (response is NetworkResponse.Success) {
            val list = response.body
            if (list.isNotEmpty()) {
                val loanBalancesEntries = list.map { loanBalanceResponse ->
                    loanBalanceResponse.toLoanBalancesEntity(
                        isSynced = true,
                        environmentType = environmentType
                    )
                }
                // 🔍 Log all mapped UUIDs before insert
                loanBalancesEntries.forEach {
                    // This logs one line per mapped row, so a large reply produces as many log
                    // lines.
                    Logger.d("SyncRepository", "mapped uuid -> ${it.uuid}")
                }
                loanBalancesDao.insertOrUpdate(*loanBalancesEntries.toTypedArray())
            }
        }
        return response
    }

    suspend fun downloadLoanSummary(): NetworkResponse<List<LoanSummary>, ErrorResponse> {
        val response = loanApi.getLoanSummary(organizationId)
        Logger.e("SyncRepository","Response Type : $response")
        if (response is NetworkResponse.Success) {
            val list = response.body
            if (list.isNotEmpty()) {
                val entity = list.map { summaryResponse ->
                    summaryResponse.toLoanSummaryEntity(
                        isSynced = true,
                        environmentType = environmentType
                    )
                }.toTypedArray()
                loanSummaryDao.insertOrUpdate(*entity)
            }
        }
        return response
    }

}
