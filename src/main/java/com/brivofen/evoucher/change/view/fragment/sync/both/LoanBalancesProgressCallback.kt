/*
 * Counts loan balance upload results and posts a running progress text to _loanBalancesProgress,
 * with 22 as the first value of the Triple. The counters are Ref.IntRef objects owned by the
 * caller, so every call adds to the shared tallies.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import com.brivofen.evoucher.change.data.local.entity.LoanBalancesEntity
import kotlin.Unit
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LoanBalancesProgressCallback(
    private val successCount: Ref.IntRef,
    private val failedCount: Ref.IntRef,
    private val model: SyncViewModel
) : Lambda<Unit>(5), Function5<Int, Int, LoanBalancesEntity, Boolean, String, Unit> {

    override operator fun invoke(
        index: Int,
        total: Int,
        inputEndingBalance: LoanBalancesEntity,
        success: Boolean,
        msg: String
    ) {
        // One counter rises per call. For example, 0 successes and 2 failures out of a total of 2
        // give "0/2 Uploaded (2 Failed)".
        if (success) successCount.element++ else failedCount.element++
        val progressString =
            if (failedCount.element == 0) "${successCount.element}/$total Uploaded"
            else "${successCount.element}/$total Uploaded (${failedCount.element} Failed)"
        model._loanBalancesProgress.postValue(Triple(22, progressString, true))
    }

}
