package com.brivofen.evoucher.change.view.fragment.sync.both

/**
 * Exposes viewModel.uploadLoan() as a Function0, calling it once on each invoke.
 */
internal class SyncViewModelUploadLoanRepaymentsAction(val viewModel:SyncViewModel):Function0<Unit> {
    override operator fun invoke() {
        viewModel.uploadLoan()
    }
}
