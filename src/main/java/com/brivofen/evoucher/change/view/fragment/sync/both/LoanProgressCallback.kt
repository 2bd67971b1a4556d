/*
 * Counts loan transaction upload results and posts a running progress text to _loanProgress, with
 * 10 as the first value of the Triple. Both counters are Ref.IntRef objects owned by the caller
 * and shared across calls.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import com.brivofen.evoucher.change.data.local.entity.LoanTransactionEntry
import kotlin.Unit
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LoanProgressCallback(
    private val successCount: Ref.IntRef,
    private val failedCount: Ref.IntRef,
    private val model: SyncViewModel
) : Lambda<Unit>(5), Function5<Int, Int, LoanTransactionEntry, Boolean, String, Unit> {

    override operator fun invoke(
        index: Int,
        total: Int,
        loanTransaction: LoanTransactionEntry,
        success: Boolean,
        msg: String
    ) {
        // One counter rises per call. For example, 3 successes and 2 failures out of a total of 7
        // give "3/7 Uploaded (2 Failed)", which leaves 2 records not yet reported.
        if (success) successCount.element++ else failedCount.element++
        val progressString =
            if (failedCount.element == 0) "${successCount.element}/$total Uploaded"
            else "${successCount.element}/$total Uploaded (${failedCount.element} Failed)"
        model._loanProgress.postValue(Triple(10, progressString, true))
    }

}
