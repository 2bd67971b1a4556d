/*
 * Tallies loan penalty charge upload outcomes in counters that the caller owns, and posts the
 * running progress text to the view model's penalty-charge LiveData after each record.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import com.brivofen.evoucher.change.data.local.entity.LoanPenaltyChargeEntity
import kotlin.jvm.internal.Ref

internal class SyncViewModelUploadLoanPenaltyChargesResult(private val successCount:Ref.IntRef, private val failedCount:Ref.IntRef, private val viewModel:SyncViewModel):Function5<Int, Int, LoanPenaltyChargeEntity, Boolean, String?, Unit> {
	override operator fun invoke(index:Int, totalCount:Int, inputEndingBalance:LoanPenaltyChargeEntity, isSuccess:Boolean, message:String?) {
		if (isSuccess) {
			successCount.element++
		} else {
			failedCount.element++
		}
		val progressMessage =
			if (failedCount.element == 0) "${successCount.element}/$totalCount Uploaded"
			else "${successCount.element}/$totalCount Uploaded (${failedCount.element} Failed)"
		// postValue may run off the main thread. If several posts land before the main thread
		// handles them, observers get only the latest one.
		viewModel._loanPenaltyChargeProgress.postValue(
			Triple(
				// sync area id
				34,
				progressMessage,
				true
			)
		)
	}
}
