package com.brivofen.evoucher.change.view.fragment.sync.both

/**
 * Makes viewModel.uploadLoan() callable as a no-argument function object.
 */
internal class SyncViewModelUploadLoanSummaryAction(val viewModel:SyncViewModel):Function0<Unit> {
    override operator fun invoke() {
        viewModel.uploadLoan()
    }
}
