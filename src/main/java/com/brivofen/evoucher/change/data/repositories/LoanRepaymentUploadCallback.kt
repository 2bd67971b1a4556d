/*
 * A singleton function of shape (Int, Int, LoanRepaymentEntity, Boolean, String?) -> Unit; its
 * invoke has an empty body, so a call has no effect.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.entity.LoanRepaymentEntity

object LoanRepaymentUploadCallback : (Int, Int, LoanRepaymentEntity, Boolean, String?) -> Unit {
    override fun invoke(
        entryPosition: Int,
        totalData: Int,
        loanRepaymentEntity: LoanRepaymentEntity,
        isSuccess: Boolean,
        errorMessage: String?
    ) {

    }


}
