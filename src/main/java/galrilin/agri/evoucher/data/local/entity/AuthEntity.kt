/*
 * Room row in the auth table for one user, holding the session token and its expiry, the officer,
 * organization and role details, device and NFC values, and first-login and lock flags.
 */
package galrilin.agri.evoucher.data.local.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * userId is supplied rather than generated, so each userId keys one row; a new row starts with
 * isFirstLogin true, lockStatus 0 and every other optional field null.
 */
@Keep
@Entity(tableName = "auth")
data class AuthEntity(
    @PrimaryKey
    val userId: Int,

    @ColumnInfo(name = "username")
    var username: String,

    @ColumnInfo(name = "status")
    var status: Int? = null,

    @ColumnInfo(name = "token")
    var token: String? = null,

    @ColumnInfo(name = "tokenExpiryTime")
    var tokenExpiryTime: Long? = null,

    @ColumnInfo(name = "officerId")
    var officerId: Int? = null,

    @ColumnInfo(name = "organizationId")
    var organizationId: Int? = null,

    @ColumnInfo(name = "organizationName")
    var organizationName: String? = null,

    @ColumnInfo(name = "orgType")
    var orgType: String? = null,

    @ColumnInfo(name = "officerFullName")
    var officerFullName: String? = null,

    @ColumnInfo(name = "roleName")
    var roleName: String? = null,

    @ColumnInfo(name = "roleId")
    var roleId: Int? = null,

    @ColumnInfo(name = "isFirstLogin")
    var isFirstLogin: Boolean = true,

    @ColumnInfo(name = "nfcKey")
    var nfcKey: String? = null,

    @ColumnInfo(name = "deviceId")
    var deviceId: String? = null,

    @ColumnInfo(name = "encryptedPassword")
    var encryptedPassword: String? = null,

    @ColumnInfo(name = "lockStatus")
    var lockStatus: Int? = 0,
)
