/*
 * Holds one land record of a customer for Gson; every field is nullable, so any key may be null in
 * the JSON.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class CustomerLand(
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("landOwnership") val landOwnership: String?,
    @SerializedName("farmingType") val farmingType: String?,
    @SerializedName("farmlandSize") val farmlandSize: Double?,
    @SerializedName("landCertificationId") val landCertificationId: String?,
    @SerializedName("cropType") val cropType: String?
)
