/*
 * Reports per-record loan summary upload results by updating caller-owned counters and posting a
 * progress Triple to the loan summary LiveData.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import com.brivofen.evoucher.change.data.local.entity.LoanSummaryEntity
import kotlin.jvm.internal.Ref

/**
 * The counters are boxes owned by the caller. Reusing the same instances for a later batch carries
 * the old totals forward, while fresh IntRefs start at zero.
 */
internal class SyncViewModelUploadLoanSummaryResult(private val successCount:Ref.IntRef, private val failedCount:Ref.IntRef, private val viewModel:SyncViewModel):Function5<Int, Int, LoanSummaryEntity, Boolean, String?, Unit> {
    override operator fun invoke(index:Int, totalCount:Int, inputEndingBalance:LoanSummaryEntity, isSuccess:Boolean, message:String?) {
        if (isSuccess) {
            successCount.element++
        } else {
            failedCount.element++
        }
        val progressMessage =
            if (failedCount.element == 0) "${successCount.element}/$totalCount Uploaded"
            else "${successCount.element}/$totalCount Uploaded (${failedCount.element} Failed)"
        viewModel._loanSummaryProgress.postValue(
            Triple(
                // sync area id
                23,
                progressMessage,
                true
            )
        )
    }
}
