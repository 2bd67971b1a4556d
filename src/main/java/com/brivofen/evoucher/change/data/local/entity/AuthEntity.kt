/*
 * Maps one user's session token, role and organization details to a Room row in the "auth" table,
 * keyed by userId. Properties are vars so that a loaded row can be edited and saved again, and the
 * List<String> resources column needs a Room type converter to be stored.
 */
package com.brivofen.evoucher.change.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * firstLogin defaults to true, lockStatus to 0 and resources to an empty list. The nullable
 * status, tokenExpiryTime, officerId, organizationId and roleId have no defaults, so callers must
 * pass them, even as null.
 */
@Entity(tableName = "auth")
data class AuthEntity (
    @PrimaryKey val userId: Int,
    var username: String,
    @ColumnInfo(name = "user_status") var status: Int?,
    @ColumnInfo(name = "access_token") var token: String? = null,
    @ColumnInfo(name = "token_expire_date") var tokenExpiryTime: Long?,
    @ColumnInfo(name = "officer_id") var officerId: Int?,
    @ColumnInfo(name = "organization_id") var organizationId: Int?,
    @ColumnInfo(name = "organization_name") var organizationName: String? = null,
    @ColumnInfo(name = "org_type") var orgType: String? = null,
    @ColumnInfo(name = "officer_full_name") var officerFullName: String? = null,
    @ColumnInfo(name = "role_name") var roleName: String? = null,
    @ColumnInfo(name = "role_id") var roleId: Int?,
    @ColumnInfo(name = "is_first_login") var firstLogin: Boolean = true,
    @ColumnInfo(name = "user_features") var resources: List<String>? = ArrayList(),
    @ColumnInfo(name = "nfc_pin") var nfcKey: String? = null,
    @ColumnInfo(name = "encrypted_password") var encryptedPassword: String? = null,
    @ColumnInfo(name = "lock_status") var lockStatus: Int? = 0
)
