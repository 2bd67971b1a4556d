/*
 * Wraps a fixed Fragment as a function that returns it on each call.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment)
    : () -> Fragment {
    override fun invoke(): Fragment = fragment

}
