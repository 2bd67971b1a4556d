/*
 * Gives the navigation action from the change-password screen to the sync download screen as
 * argument-free NavDirections.
 */
package com.brivofen.evoucher.change.view.fragment.changePassword

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.R

/**
 * The private constructor leaves the companion function as the only entry point.
 */
class ChangePasswordFragmentDirections private constructor() {
    companion object {
        fun actionChangePasswordFragmentToSyncDownloadFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_changePasswordFragment_to_syncDownloadFragment)
    }
}
