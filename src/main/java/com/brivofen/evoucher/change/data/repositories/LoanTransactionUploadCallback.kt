/*
 * A stateless singleton matching (Int, Int, LoanTransactionEntry, Boolean, String?) -> Unit; its
 * invoke reads none of its arguments and keeps no state.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.entity.LoanTransactionEntry

object LoanTransactionUploadCallback : (Int, Int, LoanTransactionEntry, Boolean, String?) -> Unit {
    override fun invoke(
        entryPosition: Int,
        totalData: Int,
        transactionEntry: LoanTransactionEntry,
        isSuccess: Boolean,
        errorMessage: String?
    ) {

    }

}
