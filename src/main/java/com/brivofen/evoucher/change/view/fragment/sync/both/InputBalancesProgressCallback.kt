/*
 * Counts input-balance upload results and posts a running progress text to _inputBalancesProgress,
 * with 20 as the first value of the Triple. Both counters are Ref.IntRef objects owned by the
 * caller, so the tallies persist across calls.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import com.brivofen.evoucher.change.data.local.entity.InputBalanceEntity
import kotlin.Unit
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class InputBalancesProgressCallback(
    private val successCount: Ref.IntRef,
    private val failedCount: Ref.IntRef,
    private val model: SyncViewModel
) : Lambda<Unit>(5), Function5<Int, Int, InputBalanceEntity, Boolean, String, Unit> {

    override operator fun invoke(
        index: Int,
        total: Int,
        inputEndingBalance: InputBalanceEntity,
        success: Boolean,
        msg: String
    ) {
        // Each call raises one counter. For example, 4 successes and 2 failures out of a total of
        // 6 give "4/6 Uploaded (2 Failed)".
        if (success) successCount.element++ else failedCount.element++
        val progressString =
            if (failedCount.element == 0) "${successCount.element}/$total Uploaded"
            else "${successCount.element}/$total Uploaded (${failedCount.element} Failed)"
        model._inputBalancesProgress.postValue(Triple(20, progressString, true))
    }

}
