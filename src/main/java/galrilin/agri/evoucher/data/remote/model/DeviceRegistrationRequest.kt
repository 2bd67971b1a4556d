package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field except deviceType must be supplied and non-null; deviceType falls back to "POS"
 * unless overridden.
 */
data class DeviceRegistrationRequest(
    @b_2("deviceId") val deviceId: String,
    @b_2("deviceType") val deviceType: String = "POS",
    @b_2("model") val model: String,
    @b_2("osVersion") val osVersion: String,
    @b_2("appVersion") val appVersion: String,
    @b_2("organizationId") val organizationId: Int,
    @b_2("serial") val serial: String,
    @b_2("lastSyncDate") val lastSyncDate: Long,
    @b_2("lastLoginDate") val lastLoginDate: Long,
    @b_2("externalActorId") val externalActorId: String,
)
