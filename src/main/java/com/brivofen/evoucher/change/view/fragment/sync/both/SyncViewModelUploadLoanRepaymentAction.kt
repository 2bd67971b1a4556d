package com.brivofen.evoucher.change.view.fragment.sync.both

/**
 * Adapts viewModel.uploadLoan() into a no-argument function object for callers that expect one.
 */
internal class SyncViewModelUploadLoanRepaymentAction(val viewModel:SyncViewModel):Function0<Unit> {
    override operator fun invoke() {
        viewModel.uploadLoan()
    }
}
