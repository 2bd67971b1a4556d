package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.dao.LoanInterestRepaymentsDao
import com.brivofen.evoucher.change.data.local.dao.LoanPenaltyChargeDao
import com.brivofen.evoucher.change.data.local.dao.LoanPrincipalRepaymentsDao
import com.brivofen.evoucher.change.data.local.dao.LoanRepaymentsDao
import com.brivofen.evoucher.change.data.local.dao.ServiceChargeDao
import com.brivofen.evoucher.change.data.model.LoanInterestRepayment
import com.brivofen.evoucher.change.data.model.LoanPenaltyCharge
import com.brivofen.evoucher.change.data.model.LoanPrincipalRepayment
import com.brivofen.evoucher.change.data.model.LoanRepayments
import com.brivofen.evoucher.change.data.model.ServiceCharge
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.LoanService
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toLoanInterestRepaymentEntity
import com.brivofen.evoucher.change.domain.util.toLoanPenaltyChargeEntity
import com.brivofen.evoucher.change.domain.util.toLoanPrincipalRepaymentEntity
import com.brivofen.evoucher.change.domain.util.toLoanRepaymentsEntity
import com.brivofen.evoucher.change.domain.util.toServiceChargeEntity

// Downloads loan repayments, principal repayments, interest repayments, penalty charges and
// service charges from the loan service and stores them in the local database.
class SyncRepository(
    private val loanApi: LoanService,
    private val loanRepaymentsDao: LoanRepaymentsDao,
    private val loanPrincipalRepaymentsDao: LoanPrincipalRepaymentsDao,
    private val loanInterestRepaymentsDao: LoanInterestRepaymentsDao,
    private val penaltyChargeDao: LoanPenaltyChargeDao,
    private val serviceChargeDao: ServiceChargeDao,
    private var organizationId: Int,
    private var environmentType: String

): AgentAuthentication {

    /**
     * Returns the service response unchanged through also, so callers still see failures; only a
     * Success with a non-empty body is written to the database.
     */
    suspend fun downloadLoanRepayments(): NetworkResponse<List<LoanRepayments>, ErrorResponse> {
        return loanApi.getLoanRepayments(organizationId).also {
            // Logs every response, success or failure, at error level.
            Logger.e("SyncRepository","Response Type : $it")
            if (it is NetworkResponse.Success){
                // An empty list skips the write, so rows already stored stay as they are; this
                // class never deletes local rows, so records the server no longer returns remain.
                if (it.body.isNotEmpty()){
                    // Every row is tagged with the current environmentType and the same true flag,
                    // and the array is spread into the vararg insertOrUpdate as a single call.
                    loanRepaymentsDao.insertOrUpdate(*it.body.map { loanRepayments ->
                        loanRepayments.toLoanRepaymentsEntity(true, environmentType)
                    }.toTypedArray())
                }

            }
        }
    }



    /**
     * Same flow as downloadLoanRepayments: a failure or empty body returns without touching the
     * database.
     */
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

    /**
     * Same flow as downloadLoanRepayments, stored through loanInterestRepaymentsDao.
     */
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

    /**
     * Same flow as downloadLoanRepayments, stored through penaltyChargeDao.
     */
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

    /**
     * Same flow as downloadLoanRepayments, stored through serviceChargeDao.
     */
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
}
