package com.brivofen.evoucher.change.view.fragment.sync.both

/**
 * Wraps viewModel.uploadRedemption() as a no-argument callback, calling it once on each invoke.
 */
internal class SyncViewModelUploadRedemptionAction(val viewModel:SyncViewModel):Function0<Unit> {
    override operator fun invoke() {
        viewModel.uploadRedemption()
    }
}
