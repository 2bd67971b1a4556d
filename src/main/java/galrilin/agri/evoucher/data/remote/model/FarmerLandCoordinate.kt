/*
 * Holds one latitude and longitude point, serialized by Gson under matching keys.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class FarmerLandCoordinate(
    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double
)
