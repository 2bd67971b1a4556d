/*
 * Turns viewModel.uploadLoan() into a () -> Unit that calls it once on each invoke.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

internal class SyncViewModelUploadLoanPrincipalRepaymentsAction(val viewModel:SyncViewModel):Function0<Unit> {
    override operator fun invoke() {
        viewModel.uploadLoan()
    }
}
