/*
 * Navigation actions out of the login screen. Each factory wraps one navigation-graph action id in
 * an ActionOnlyNavDirections, which carries no arguments, ready to hand to a NavController.
 */
package com.brivofen.evoucher.change.view.fragment.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
public class LoginFragmentDirections private constructor() {
  public companion object {
    public fun actionLoginFragmentToAdminFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_adminFragment)

    public fun actionLoginFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_changePasswordFragment)

    public fun actionLoginFragmentToSyncDownloadFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_syncDownloadFragment)

    public fun actionLoginFragmentToChangeIpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_changeIpFragment)
  }
}
