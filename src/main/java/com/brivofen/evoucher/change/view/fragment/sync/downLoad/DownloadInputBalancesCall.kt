/*
 * Runs downloadInputBalance when invoked, the same call that DownloadInputBalanceCall makes.
 */
package com.brivofen.evoucher.change.view.fragment.sync.downLoad

class DownloadInputBalancesCall(private val viewModel: SyncDownloadViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.downloadInputBalance()
    }
}
