/*
 * Provides the argument-free NavDirections for the change-server-to-login action; the private
 * constructor leaves the companion factory as the only entry point.
 */
package com.brivofen.evoucher.change.view.fragment.changeIp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.R

class ChangeIpFragmentDirections private constructor() {
    companion object {
        fun actionChangeIpFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_changeIpFragment_to_loginFragment)
    }
}
