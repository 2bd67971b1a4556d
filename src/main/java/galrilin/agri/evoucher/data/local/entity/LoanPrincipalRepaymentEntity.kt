/*
 * Holds one principal repayment record tied to a loan repayment, with sync fields that start
 * unsynced.
 */
package galrilin.agri.evoucher.data.local.entity

import java.util.UUID

/**
 * Each instance gets a fresh random UUID string as uuid unless the caller passes one.
 */
data class LoanPrincipalRepaymentEntity(
    val uuid:String = UUID.randomUUID().toString(),
    val loanRepaymentsUuid: String,
    val customerUuid:String?,
    var organizationId: Int?,
    val loanTransactionUuid: String?,
    val principalPercentage: Double?,
    val principalAmountRepaid: Double?,
    var createdDate: Long?,
    var syncDate: Long? = null,
    var syncStatus: Boolean = false,
    var envProfile: String
)
