package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * landName and createdAt default to null, areaInHectares to 0.0; coordinates stays required.
 */
data class GeofenceResponse(
    @b_2("customerUuid")
    val customerUuid: String,

    @b_2("landId")
    val landId: String,

    @b_2("landName")
    val landName: String? = null,

    @b_2("coordinates")
    val coordinates: List<FarmerLandCoordinate>,

    @b_2("areaInHectares")
    val areaInHectares: Double = 0.0,

    @b_2("createdAt")
    val createdAt: String? = null
)
