/*
 * Tallies each upload result into counters shared with the caller and posts a running summary to
 * the view model's voucher progress.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import com.brivofen.evoucher.change.data.local.entity.VoucherSaleEntity
import kotlin.jvm.internal.Ref

// Upload progress callback
class UploadVoucherResult(private val successCount: Ref.IntRef, private val failedCount: Ref.IntRef, private val viewModel: SyncViewModel): Function5<Int, Int, VoucherSaleEntity, Boolean, String?, Unit> {
    override fun invoke(
        index: Int,
        total: Int,
        voucher: VoucherSaleEntity,
        success: Boolean,
        message: String?
    ) {
        if (success) successCount.element++ else failedCount.element++
        val s2 = if (failedCount.element == 0) "${successCount.element}/$total Uploaded" else "${successCount.element}/$total Uploaded (${failedCount.element} Failed)"
        viewModel._voucherProgress.postValue(Triple(8, s2, true))
    }
}
