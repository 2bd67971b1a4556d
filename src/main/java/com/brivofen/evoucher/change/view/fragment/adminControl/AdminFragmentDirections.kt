/*
 * Creates argument-free navigation actions from the admin screen to the login screen or to the
 * app-lock graph. The private constructor leaves the companion as the only way in.
 */
package com.brivofen.evoucher.change.view.fragment.adminControl

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.R

class AdminFragmentDirections private constructor() {
    companion object {
        fun actionAdminFragmentToLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_adminFragment_to_loginFragment)
        fun actionAdminFragmentToNavAppLock(): NavDirections = ActionOnlyNavDirections(R.id.action_adminFragment_to_nav_appLock)
    }
}
