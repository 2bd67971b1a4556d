/*
 * Turns each commission-rule upload result into a running "uploaded/total" text for the view
 * model. The caller owns both Ref.IntRef counters, so successive calls share the same tallies and
 * keep adding to them.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import com.brivofen.evoucher.change.data.local.entity.CommissionRuleEntity
import com.brivofen.evoucher.change.domain.util.Logger
import kotlin.Unit
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CommissionRuleProgressCallback(
    private val successCount: Ref.IntRef,
    private val failedCount: Ref.IntRef,
    private val model: SyncViewModel
) : Lambda<Unit>(5), Function5<Int, Int, CommissionRuleEntity, Boolean, String, Unit> {

    override operator fun invoke(index: Int, total: Int, commissionRule: CommissionRuleEntity, success: Boolean, msg: String) {
        // Exactly one counter rises per call. With 3 successes, 1 failure and a total of 5, the
        // text reads "3/5 Uploaded (1 Failed)". The failure part is left out while the failure
        // count stays 0.
        if (success) successCount.element++ else failedCount.element++
        val progressString =
            if (failedCount.element == 0) "${successCount.element}/$total Uploaded"
            else "${successCount.element}/$total Uploaded (${failedCount.element} Failed)"
        Logger.e("SyncViewModel", "Progress : $progressString")
        model._commissionProgress.postValue(Triple(14, progressString, true))
    }

}
