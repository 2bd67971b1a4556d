/*
 * Wraps the view model's loan penalty settings download as a no-argument function.
 */
package com.brivofen.evoucher.change.view.fragment.sync.downLoad

class DownloadLoanPenaltySettingsCall(private val viewModel: SyncDownloadViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.downloadLoanPenaltySettings()
    }
}
