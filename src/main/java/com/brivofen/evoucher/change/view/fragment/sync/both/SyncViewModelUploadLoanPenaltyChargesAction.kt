package com.brivofen.evoucher.change.view.fragment.sync.both

/**
 * Wraps viewModel.uploadLoan() as a no-argument callback.
 */
internal class SyncViewModelUploadLoanPenaltyChargesAction(val viewModel:SyncViewModel): Function0<Unit>{
	override fun invoke() {
		viewModel.uploadLoan()
	}
}
