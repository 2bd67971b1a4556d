/*
 * Wraps a lambda that produces the owner as a function object; each call runs the producer again,
 * with no caching.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import androidx.lifecycle.ViewModelStoreOwner

internal class SyncFragmentOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
