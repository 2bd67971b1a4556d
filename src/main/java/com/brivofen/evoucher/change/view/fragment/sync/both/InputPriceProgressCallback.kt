/*
 * Counts commodity price upload results, logs each running progress text through Logger.e, and
 * posts it to _inputPriceProgress with 9 as the first value of the Triple. The caller owns both
 * Ref.IntRef counters, so the tallies carry across calls.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import com.brivofen.evoucher.change.data.local.entity.CommodityPriceEntity
import com.brivofen.evoucher.change.domain.util.Logger
import kotlin.Unit
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class InputPriceProgressCallback(
    private val successCount: Ref.IntRef,
    private val failedCount: Ref.IntRef,
    private val model: SyncViewModel
) : Lambda<Unit>(5), Function5<Int, Int, CommodityPriceEntity, Boolean, String, Unit> {

    override operator fun invoke(index: Int, total: Int, commodityPrice: CommodityPriceEntity, success: Boolean, msg: String) {
        // One counter rises per call. For example, 5 successes and no failures out of a total of 5
        // give "5/5 Uploaded".
        if (success) successCount.element++ else failedCount.element++
        val progressString =
            if (failedCount.element == 0) "${successCount.element}/$total Uploaded"
            else "${successCount.element}/$total Uploaded (${failedCount.element} Failed)"
        Logger.e("SyncViewModel", "Progress : $progressString")
        model._inputPriceProgress.postValue(Triple(9, progressString, true))
    }

}
