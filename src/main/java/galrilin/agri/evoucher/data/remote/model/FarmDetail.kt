/*
 * Gson-mapped farm record linking a customer and entitlement to crop type, land size, grid number
 * and coordinates.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class FarmDetail (
    @SerializedName("cropType") val cropType: String?,
    @SerializedName("customerUuid") val customerUuid: String?,
    @SerializedName("entitlementUuid") val entitlementUuid: String?,
    @SerializedName("gridNo") val gridNo: Int? = 0,
    @SerializedName("landSize") val landSize: Double?,
    @SerializedName("latitude") val latitude: Double? = 0.0,
    @SerializedName("longitude") val longitude: Double? = 0.0,
    @SerializedName("uuid") val uuid: String? = UUID.randomUUID().toString()
)
