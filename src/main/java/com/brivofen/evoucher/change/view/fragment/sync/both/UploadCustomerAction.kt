/*
 * Binds SyncViewModel.uploadCustomer to the given view model as a no-argument function object.
 * Each invoke casts the bound receiver back to SyncViewModel and starts the upload.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class UploadCustomerAction(viewModel: SyncViewModel) : Function0<Any?>,
    FunctionReferenceImpl(0, viewModel, SyncViewModel::class.java, "uploadCustomer", "uploadCustomer()V", 0) {

    override fun invoke() {
        (this.receiver as SyncViewModel).uploadCustomer()
    }

}
