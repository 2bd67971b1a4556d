/*
 * Wraps the view model's cycle settings download as a no-argument function.
 */
package com.brivofen.evoucher.change.view.fragment.sync.downLoad

class DownloadCycleSettingsCall(private val viewModel: SyncDownloadViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.downloadCycleSettings()
    }
}
