/*
 * Exposes every credit balance row for one customer UUID as a Flow from the loan balance DAO.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.dao.LoanBalanceDao
import com.brivofen.evoucher.change.data.model.access.CustomerCreditsInfo
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CustomerCreditsRepository @Inject constructor(
    private val loanBalanceDao: LoanBalanceDao
) {
    fun getAllCreditBalance(customerUuid: String): Flow<List<CustomerCreditsInfo>> {
        return loanBalanceDao.getAll(customerUuid)
    }
}
