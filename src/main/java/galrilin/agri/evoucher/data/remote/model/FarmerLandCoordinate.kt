package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both coordinates are required; neither has a default value.
 */
data class FarmerLandCoordinate(
    @b_2("latitude")
    val latitude: Double,

    @b_2("longitude")
    val longitude: Double
)
