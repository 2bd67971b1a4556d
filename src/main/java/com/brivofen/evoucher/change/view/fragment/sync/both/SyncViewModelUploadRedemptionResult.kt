/*
 * Counts the success or failure of each redemption upload and posts the running tally to the
 * redemption progress LiveData. The counts live in caller-owned IntRef boxes, so they accumulate
 * across calls until the caller replaces them.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import com.brivofen.evoucher.change.data.local.entity.RedemptionEntity
import kotlin.jvm.internal.Ref

internal class SyncViewModelUploadRedemptionResult(private val successCount:Ref.IntRef, private val failedCount:Ref.IntRef, private val viewModel:SyncViewModel):Function5<Int, Int, RedemptionEntity, Boolean, String?, Unit> {
    override operator fun invoke(
        index:Int,
        totalCount:Int,
        redemption:RedemptionEntity,
        isSuccess:Boolean,
        message:String?
    ) {
        if (isSuccess) {
            successCount.element++
        } else {
            failedCount.element++
        }
        // For example, with 4 successes, 2 failures and a totalCount of 6, the text is "4/6
        // Uploaded (2 Failed)". With no failures the bracketed part is left out.
        val progressMessage =
            if (failedCount.element == 0) "${successCount.element}/$totalCount Uploaded"
            else "${successCount.element}/$totalCount Uploaded (${failedCount.element} Failed)"
        viewModel._redemptionProgress.postValue(
            Triple(
                // sync area id
                13,
                progressMessage,
                true
            )
        )
    }
}
