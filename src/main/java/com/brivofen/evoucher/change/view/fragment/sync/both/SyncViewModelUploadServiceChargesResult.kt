/*
 * Tallies service charge upload outcomes, one call per record, in counters that the caller passes
 * in and owns. After each record it builds a progress text from those totals and posts it as a
 * Triple marked true.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import com.brivofen.evoucher.change.data.local.entity.ServiceChargeEntity
import kotlin.jvm.internal.Ref

internal class SyncViewModelUploadServiceChargesResult(private val successCount:Ref.IntRef, private val failedCount:Ref.IntRef, private val viewModel:SyncViewModel):Function5<Int, Int, ServiceChargeEntity, Boolean, String?, Unit> {
    override operator fun invoke(
        index:Int,
        totalCount:Int,
        inputEndingBalance:ServiceChargeEntity,
        isSuccess:Boolean,
        message:String?
    ) {
        // The counter is raised before the message is built, so the posted text always includes
        // the record that was just reported.
        if (isSuccess) {
            successCount.element++
        } else {
            failedCount.element++
        }
        val progressMessage =
            if (failedCount.element == 0) "${successCount.element}/$totalCount Uploaded"
            else "${successCount.element}/$totalCount Uploaded (${failedCount.element} Failed)"
        viewModel._loanPenaltyChargeProgress.postValue(
            Triple(
                // sync area id
                35,
                progressMessage,
                true
            )
        )
    }
}
