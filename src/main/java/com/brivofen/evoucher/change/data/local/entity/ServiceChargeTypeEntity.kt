/*
 * Holds a service charge type for an organization, given a new random UUID string unless one is
 * passed.
 */
package com.brivofen.evoucher.change.data.local.entity

import java.util.UUID

data class ServiceChargeTypeEntity(
    val uuid: String = UUID.randomUUID().toString(),
    val organizationId: Int,
    val name:String,
    val id:Int
)
