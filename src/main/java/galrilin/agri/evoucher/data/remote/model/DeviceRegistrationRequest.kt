/*
 * Gson request body describing the device, its app and its organization for device registration.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * deviceType is the only property with a default, "POS", used when Kotlin callers leave it out;
 * every other value must be passed.
 */
data class DeviceRegistrationRequest(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("deviceType") val deviceType: String = "POS",
    @SerializedName("model") val model: String,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("organizationId") val organizationId: Int,
    @SerializedName("serial") val serial: String,
    @SerializedName("lastSyncDate") val lastSyncDate: Long,
    @SerializedName("lastLoginDate") val lastLoginDate: Long,
    @SerializedName("externalActorId") val externalActorId: String,
)
