/*
 * Holds a role with its list of resources, status, timestamps, sync state and the environment
 * profile it belongs to.
 */
package com.brivofen.evoucher.change.data.local.entity

import com.brivofen.evoucher.change.data.model.Resource

/**
 * Only id and envProfile are non-null, and every field but id can be reassigned.
 */
data class RoleResourceEntity
(
    val id: Int,
    var createdDate: Long?,
    var dmlFlag: Int?,
    var resources: List<Resource>?,
    var roleId: Int?,
    var roleName: String?,
    var status: Short?,
    var updatedDate: Long?,
    var syncStatus : Boolean?,
    var syncDate: Long?,
    var envProfile: String
)
