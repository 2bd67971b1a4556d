/*
 * Wraps the view model's input download as a no-argument function.
 */
package com.brivofen.evoucher.change.view.fragment.sync.downLoad

class DownloadInputCall(private val viewModel: SyncDownloadViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.downloadInput()
    }
}
