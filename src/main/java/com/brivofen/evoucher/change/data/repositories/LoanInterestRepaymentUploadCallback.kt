/*
 * A singleton function object for the (Int, Int, LoanInterestRepaymentEntity, Boolean, String?) ->
 * Unit type, whose invoke ignores its five arguments and holds no state between calls.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.entity.LoanInterestRepaymentEntity

object LoanInterestRepaymentUploadCallback : (Int, Int, LoanInterestRepaymentEntity, Boolean, String?) -> Unit {
    override fun invoke(
        entryPosition: Int,
        totalData: Int,
        loanInterestRepaymentEntity: LoanInterestRepaymentEntity,
        isSuccess: Boolean,
        errorMessage: String?
    ) {

    }
}
