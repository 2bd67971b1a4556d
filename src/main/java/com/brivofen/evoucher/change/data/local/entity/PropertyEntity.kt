/*
 * Plain holder for a property record: key and value with scope, organization, status and
 * timestamps; every field except id is nullable and mutable.
 */
package com.brivofen.evoucher.change.data.local.entity

data class PropertyEntity(
    val id: Int,
    var key: String?,
    var value: String?,
    var local: String?,
    var scope: String?,
    var isConfigurable: Int?,
    var organizationId: Int?,
    var status: Short?,
    var createdDate: Long?,
    var updatedDate: Long?,
    var dmlFlag: Int?)
