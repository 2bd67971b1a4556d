/*
 * Holds one locally kept record of a penalty repaid on a loan repayment, with its type and
 * percentage.
 */
package galrilin.agri.evoucher.data.local.entity

import java.util.UUID

/**
 * Defaults match the interest record: a random UUID, unsynced, with no sync date.
 */
data class LoanPenaltyChargeEntity(
    val uuid: String = UUID.randomUUID().toString(),
    val loanRepaymentsUuid: String,
    val customerUuid: String?,
    var organizationId: Int?,
    val loanTransactionUuid: String?,
    val penaltyType: Short?,
    val penaltyPercentage: Double?,
    val penaltyAmountRepaid: Double?,
    var createdDate: Long?,
    var syncDate: Long? = null,
    var syncStatus: Boolean = false,
    var envProfile: String,
)
