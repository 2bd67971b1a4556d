/*
 * Binds SyncViewModel.uploadCommissionRule to one view model as a no-argument function object.
 * Each invoke casts the stored receiver back to SyncViewModel and calls that method.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class UploadCommissionRuleAction(viewModel: SyncViewModel) : Function0<Any?>,
    FunctionReferenceImpl(0, viewModel, SyncViewModel::class.java, "uploadCommissionRule", "uploadCommissionRule()V", 0) {

    override fun invoke() {
        (this.receiver as SyncViewModel).uploadCommissionRule()
    }

}
