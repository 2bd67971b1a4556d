/*
 * Handles the result of each uploaded loan repayments record. It adds to the caller-owned success
 * or failure IntRef and then posts a progress text to the loan repayments LiveData. The counters
 * live outside this object, so they keep their totals across calls.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import com.brivofen.evoucher.change.data.local.entity.LoanRepaymentsEntity
import kotlin.jvm.internal.Ref

internal class SyncViewModelUploadLoanRepaymentsResult(private val successCount:Ref.IntRef, private val failedCount:Ref.IntRef, private val viewModel:SyncViewModel):Function5<Int, Int, LoanRepaymentsEntity, Boolean, String?, Unit> {
    override operator fun invoke(index:Int, totalCount:Int, inputEndingBalance:LoanRepaymentsEntity, isSuccess:Boolean, message:String?) {
        // The two branches are exclusive, so every call raises the sum of both counters by exactly
        // one.
        if (isSuccess) {
            successCount.element++
        } else {
            failedCount.element++
        }
        val progressMessage =
            if (failedCount.element == 0) "${successCount.element}/$totalCount Uploaded"
            else "${successCount.element}/$totalCount Uploaded (${failedCount.element} Failed)"
        viewModel._loanRepaymentsProgress.postValue(
            Triple(
                // sync area id
                24,
                progressMessage,
                true
            )
        )
    }
}
