/*
 * Holds one validation outcome: string resource ids for failing fields, or isDataValid when all
 * checks pass.
 */
package com.brivofen.evoucher.change.view.fragment.adminControl

data class ChangeFormState(
    val usernameError: Int? = null,
    val passwordError: Int? = null,
    val newPasswordError: Int? = null,
    val reTypePasswordError: Int? = null,
    val urlError: Int? = null,
    val isDataValid: Boolean = false
)
