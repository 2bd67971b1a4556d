package com.brivofen.evoucher.change.view.fragment.login

import com.brivofen.evoucher.change.data.local.entity.AdminEntity
import com.brivofen.evoucher.change.data.local.entity.AuthEntity
import com.brivofen.evoucher.change.data.model.MessageHolder

/**
 * Authentication result : success (user details) or error message.
 */
data class LoginResult(
    val agentLoginSuccess: AuthEntity? = null,
    val adminLoginSuccess: AdminEntity? = null,
    val error: MessageHolder? = null,
    val moveTo: Int? = null,
    val moveToHome : Boolean = false
)
