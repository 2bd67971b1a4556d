/*
 * A singleton function that accepts two Ints, a LoanSummaryEntity, a Boolean and a nullable
 * String, and returns Unit without using them.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.entity.LoanSummaryEntity

object LoanSummaryUploadCallback : (Int, Int, LoanSummaryEntity, Boolean, String?) -> Unit {
    override fun invoke(
        entryOrder: Int,
        totalSize: Int,
        summaryEntity: LoanSummaryEntity,
        isSuccess: Boolean,
        errorMsg: String?
    ) {

    }

}
