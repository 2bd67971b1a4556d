package com.brivofen.evoucher.change.view.fragment.sync.both

/**
 * Adapts viewModel.uploadLoan() into a () -> Unit that calls it on each invoke.
 */
internal class SyncViewModelUploadServiceChargesAction(val viewModel:SyncViewModel):Function0<Unit> {
    override operator fun invoke() {
        viewModel.uploadLoan()
    }
}
