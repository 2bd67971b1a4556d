/*
 * Returns the view model store of the lazily held owner; the first read of the delegate's value
 * resolves that owner.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class SyncFragmentStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
