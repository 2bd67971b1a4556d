package com.brivofen.evoucher.change.view.fragment.sync.both

/**
 * Exposes viewModel.uploadVoucher() as a no-argument function object that calls it once on each
 * invoke.
 */
internal class SyncViewModelUploadVoucherAction(val viewModel:SyncViewModel):Function0<Unit> {
    override operator fun invoke() {
        viewModel.uploadVoucher()
    }
}
