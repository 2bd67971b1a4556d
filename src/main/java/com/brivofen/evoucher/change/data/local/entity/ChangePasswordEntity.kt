/*
 * Holds one password-change record; each instance gets a fresh random uuid and the current
 * epoch-millisecond time, and starts unsynced with a null syncDate.
 */
package com.brivofen.evoucher.change.data.local.entity

import java.util.Date
import java.util.UUID

data class ChangePasswordEntity(
    var userId: Int,
    var officerId: Int,
    var uuid: String = UUID.randomUUID().toString(),
    var userName: String,
    var oldPassword: String,
    var newPassword: String,
    var updatedDate: Long = Date().time,
    var syncStatus: Boolean = false,
    var syncDate: Long? = null,
    var envProfile: String
)
