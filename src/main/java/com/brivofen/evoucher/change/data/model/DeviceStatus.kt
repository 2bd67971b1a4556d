/*
 * Carries device and login details as non-nullable strings plus an officer id.
 */
package com.brivofen.evoucher.change.data.model

data class DeviceStatus(
    val appVersion: String,
    val serialNumber: String,
    val imeiNumber: String,
    val officerId: Int,
    val userRole: String,
    val lastLoginTime: String
)
