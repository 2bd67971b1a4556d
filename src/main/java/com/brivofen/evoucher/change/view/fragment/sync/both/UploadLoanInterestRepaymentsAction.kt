/*
 * Binds SyncViewModel.uploadLoan to the given view model as a no-argument function object. Each
 * invoke casts the stored receiver back to SyncViewModel and calls it.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class UploadLoanInterestRepaymentsAction(model: SyncViewModel) : Function0<Any?>,
    FunctionReferenceImpl(0, model, SyncViewModel::class.java, "uploadLoan", "uploadLoan()V", 0) {

    override fun invoke() {
        (this.receiver as SyncViewModel).uploadLoan()
    }

}
