/*
 * Counts how each loan interest repayment upload turns out and posts a running progress text after
 * every record. The success and failure counters are Ref.IntRef boxes that the caller owns and
 * passes in, so their totals carry across calls and the caller can read them. Each call first
 * bumps one counter, then builds the message from both.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import com.brivofen.evoucher.change.data.local.entity.LoanInterestRepaymentEntity
import kotlin.jvm.internal.Ref

internal class SyncViewModelUploadLoanInterestRepaymentsResult(private val successCount:Ref.IntRef, private val failedCount:Ref.IntRef, private val viewModel:SyncViewModel):Function5<Int, Int, LoanInterestRepaymentEntity, Boolean, String?, Unit> {
    override operator fun invoke(index:Int, totalCount:Int, inputEndingBalance:LoanInterestRepaymentEntity, isSuccess:Boolean, message:String?) {
        if (isSuccess) {
            successCount.element++
        } else {
            failedCount.element++
        }
        // With a totalCount of 10, three successes and no failures give "3/10 Uploaded". After one
        // failure the text becomes "3/10 Uploaded (1 Failed)". The suffix appears only while
        // failedCount is above zero.
        val progressMessage =
            if (failedCount.element == 0) "${successCount.element}/$totalCount Uploaded"
            else "${successCount.element}/$totalCount Uploaded (${failedCount.element} Failed)"
        viewModel._loanPrincipalRepaymentsProgress.postValue(
            Triple(
                // sync area id
                26,
                progressMessage,
                true
            )
        )
    }
}
