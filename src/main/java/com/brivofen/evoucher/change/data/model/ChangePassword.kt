/*
 * Carries a password-change request as a data class, and Gson writes each field under its
 * @SerializedName key.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

/**
 * Unless callers pass them, updatedDate takes the current epoch milliseconds and uuid a fresh
 * random UUID.
 */
data class ChangePassword(
    @SerializedName("newPassword")
    var newPassword: String?,

    @SerializedName("officerId")
    var officerId: Int?,

    @SerializedName("oldPassword")
    var oldPassword: String?,

    @SerializedName("updatedDate")
    var updatedDate: Long? = Date().time,

    @SerializedName("userId")
    var userId: Int?,

    @SerializedName("userName")
    var userName: String?,

    @SerializedName("uuid")
    var uuid: String = UUID.randomUUID().toString()
)
