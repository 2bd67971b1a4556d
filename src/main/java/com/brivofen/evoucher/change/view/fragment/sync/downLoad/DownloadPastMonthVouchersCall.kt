/*
 * Wraps the view model's past month vouchers download as a no-argument function.
 */
package com.brivofen.evoucher.change.view.fragment.sync.downLoad

class DownloadPastMonthVouchersCall(private val viewModel: SyncDownloadViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.downloadPastMonthVouchers()
    }
}
