/*
 * Counts input ending balance upload results and posts a running progress text to
 * _inputBalanceProgress, with 16 as the first value of the Triple. Both counters are Ref.IntRef
 * objects owned by the caller, so every call adds to the same tallies.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import com.brivofen.evoucher.change.data.local.entity.InputEndingBalanceEntity
import kotlin.Unit
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class InputEndingBalanceProgressCallback(
    private val successCount: Ref.IntRef,
    private val failedCount: Ref.IntRef,
    private val model: SyncViewModel
) : Lambda<Unit>(5), Function5<Int, Int, InputEndingBalanceEntity, Boolean, String, Unit> {

    override operator fun invoke(
        index: Int,
        total: Int,
        inputEndingBalance: InputEndingBalanceEntity,
        success: Boolean,
        msg: String
    ) {
        // One counter rises per call. For example, 1 success and 1 failure out of a total of 3
        // give "1/3 Uploaded (1 Failed)".
        if (success) successCount.element++ else failedCount.element++
        val progressString =
            if (failedCount.element == 0) "${successCount.element}/$total Uploaded"
            else "${successCount.element}/$total Uploaded (${failedCount.element} Failed)"
        model._inputBalanceProgress.postValue(Triple(16, progressString, true))
    }

}
