/*
 * Holds a user's identity, organization and role, with an encrypted password as the only
 * reassignable field.
 */
package com.brivofen.evoucher.change.data.model.access

data class AuthInfo(
    val username: String,
    val organizationName: String,
    val orgType: String,
    val officerFullName: String,
    val roleName: String,
    var encryptedPassword: String
)
