/*
 * Wraps the view model's customer download as a no-argument function.
 */
package com.brivofen.evoucher.change.view.fragment.sync.downLoad

class DownloadCustomerCall(private val viewModel: SyncDownloadViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.downloadCustomer()
    }
}
