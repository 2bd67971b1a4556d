/*
 * Binds SyncViewModel.uploadInputBalance to one view model as a no-argument function object. Each
 * invoke casts the stored receiver back to SyncViewModel and starts that upload.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class UploadInputBalanceAction(updateApiViewModel: SyncViewModel) : Function0<Any?>,
    FunctionReferenceImpl(0, updateApiViewModel, SyncViewModel::class.java, "uploadInputBalance", "uploadInputBalance()V", 0) {

    override fun invoke() {
        (this.receiver as SyncViewModel).uploadInputBalance()
    }

}
