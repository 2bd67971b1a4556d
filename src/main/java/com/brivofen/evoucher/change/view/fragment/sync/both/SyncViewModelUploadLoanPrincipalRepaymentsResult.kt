/*
 * Tracks the upload results of loan principal repayments record by record. The two IntRef counters
 * are shared with the code that created this callback and are never reset here. After each record
 * it posts a Triple of area id, progress text and true to the principal-repayments LiveData.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import com.brivofen.evoucher.change.data.local.entity.LoanPrincipalRepaymentEntity
import kotlin.jvm.internal.Ref

internal class SyncViewModelUploadLoanPrincipalRepaymentsResult(private val successCount:Ref.IntRef, private val failedCount:Ref.IntRef, private val viewModel:SyncViewModel):Function5<Int, Int, LoanPrincipalRepaymentEntity, Boolean, String?, Unit> {
    override operator fun invoke(index:Int, totalCount:Int, inputEndingBalance:LoanPrincipalRepaymentEntity, isSuccess:Boolean, message:String?) {
        if (isSuccess) {
            successCount.element++
        } else {
            failedCount.element++
        }
        // The total comes from each call's argument, not from the counters. For example, with 2
        // successes, 1 failure and a totalCount of 5, the text is "2/5 Uploaded (1 Failed)".
        val progressMessage =
            if (failedCount.element == 0) "${successCount.element}/$totalCount Uploaded"
            else "${successCount.element}/$totalCount Uploaded (${failedCount.element} Failed)"
        viewModel._loanPrincipalRepaymentsProgress.postValue(
            Triple(
                // sync area id
                25,
                progressMessage,
                true
            )
        )
    }
}
