/*
 * Returns one fixed fragment as a zero-argument function, the same instance on each call.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import androidx.fragment.app.Fragment

internal class SyncFragmentFragmentProvider(private val thisViewModels: Fragment) :
    () -> Fragment {
    override fun invoke() = thisViewModels
}
