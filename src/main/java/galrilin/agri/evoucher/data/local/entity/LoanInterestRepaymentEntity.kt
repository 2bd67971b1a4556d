/*
 * Holds one locally kept record of interest repaid on a loan repayment.
 */
package galrilin.agri.evoucher.data.local.entity

import java.util.UUID

/**
 * New instances default to a random UUID, no sync date and syncStatus false.
 */
data class LoanInterestRepaymentEntity(
    val uuid: String = UUID.randomUUID().toString(),
    val loanRepaymentsUuid: String,
    val customerUuid: String?,
    var organizationId: Int?,
    val loanTransactionUuid: String?,
    val interestPercentage: Double?,
    val interestAmountRepaid: Double?,
    var createdDate: Long?,
    var syncDate: Long? = null,
    var syncStatus: Boolean = false,
    var envProfile: String,
)
