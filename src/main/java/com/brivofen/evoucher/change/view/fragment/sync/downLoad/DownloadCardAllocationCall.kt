/*
 * Wraps the view model's card allocation download as a no-argument function.
 */
package com.brivofen.evoucher.change.view.fragment.sync.downLoad

class DownloadCardAllocationCall(private val viewModel: SyncDownloadViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.downloadCardAllocation()
    }
}
