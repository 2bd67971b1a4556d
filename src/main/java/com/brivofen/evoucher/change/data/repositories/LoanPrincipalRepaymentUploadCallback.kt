/*
 * A stateless singleton that takes two Ints, a LoanPrincipalRepaymentEntity, a Boolean and a
 * nullable String; each call returns Unit with no side effect.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.entity.LoanPrincipalRepaymentEntity

object LoanPrincipalRepaymentUploadCallback : (Int, Int, LoanPrincipalRepaymentEntity, Boolean, String?) -> Unit {
    override fun invoke(
        entryPosition: Int,
        totalData: Int,
        loanPrincipalRepaymentEntity: LoanPrincipalRepaymentEntity,
        isSuccess: Boolean,
        errorMessage: String?
    ) {

    }
}
