/*
 * Gson-mapped description of one parcel of a farmer's land: ownership, farming type, size,
 * certification ID and crop, all declared non-null.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class FarmerLand(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("landOwnership") val landOwnership: String,
    @SerializedName("farmingType") val farmingType: String,
    @SerializedName("farmlandSize") val farmlandSize: Double,
    @SerializedName("landCertificationId") val landCertificationId: String,
    @SerializedName("cropType") val cropType: String
)
