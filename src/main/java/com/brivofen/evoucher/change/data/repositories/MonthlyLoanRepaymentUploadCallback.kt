/*
 * A singleton function object that takes two Ints, a MonthlyRepaymentEntity, a Boolean and a
 * nullable String, and returns Unit with no side effect.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.entity.MonthlyRepaymentEntity

object MonthlyLoanRepaymentUploadCallback : (Int, Int, MonthlyRepaymentEntity, Boolean, String?) -> Unit {
    override fun invoke(
        entryPosition: Int,
        totalData: Int,
        monthlyRepaymentEntity: MonthlyRepaymentEntity,
        isSuccess: Boolean,
        errorMessage: String?
    ) {

    }

}
