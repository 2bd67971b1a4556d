/*
 * Plain data class for one officer record: id is immutable, while every other field is a nullable
 * var, so callers may fill in or overwrite any of them after construction.
 */
package com.brivofen.evoucher.change.data.local.entity

import com.brivofen.evoucher.change.data.model.Role

data class OfficerEntity(
    val id: Int,
    var name: String?,
    var fatherName: String?,
    var grandFatherName: String?,
    var username: String?,
    var encryptedPassword: String?,
    var roleList: List<Role>?,
    var cashDifferenceAccountId: Int?,
    var cashOnHandAccountId: Int?,
    var dmlFlag: Short?,
    var organizationId: Int?,
    var organizationName: String?,
    var organizationType: String?,
    var organizationCreditLogic: Short?,
    var status: Short?,
    var createdDate: Long?,
    var updatedDate: Long?
)
