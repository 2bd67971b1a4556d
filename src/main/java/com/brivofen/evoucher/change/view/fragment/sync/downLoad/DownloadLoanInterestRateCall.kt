/*
 * Wraps the view model's loan interest rate download as a no-argument function.
 */
package com.brivofen.evoucher.change.view.fragment.sync.downLoad

class DownloadLoanInterestRateCall(private val viewModel: SyncDownloadViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.downloadLoanInterestRate()
    }
}
