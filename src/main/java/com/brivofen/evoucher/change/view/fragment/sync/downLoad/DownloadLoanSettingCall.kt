/*
 * Wraps the view model's loan setting download as a no-argument function.
 */
package com.brivofen.evoucher.change.view.fragment.sync.downLoad

class DownloadLoanSettingCall(private val viewModel: SyncDownloadViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.downloadLoanSetting()
    }
}
