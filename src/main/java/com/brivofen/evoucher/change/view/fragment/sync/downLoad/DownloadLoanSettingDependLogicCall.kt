/*
 * Wraps downloadLoanSettingDependLogic on the view model as a no-argument function.
 */
package com.brivofen.evoucher.change.view.fragment.sync.downLoad

class DownloadLoanSettingDependLogicCall(private val viewModel: SyncDownloadViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.downloadLoanSettingDependLogic()
    }
}
