/*
 * Defers resolving the owner until a store is requested; each call reads the same Lazy, so the
 * owner is resolved at most once.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved [ViewModelStoreOwner].
 */
internal class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>)
    : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
        }
    }
