package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is required; createdAt travels as a plain String, not a parsed date.
 */
data class FarmerLandGeoFenceUploadRequest(
    @b_2("customerUuid")
    val customerUuid: String,

    @b_2("landId")
    val landId: String,

    @b_2("customerLandUuid")
    val customerLandUuid: String,

    @b_2("landName")
    val landName: String,

    @b_2("coordinates")
    val coordinates: List<FarmerLandCoordinate>,

    @b_2("areaInHectares")
    val areaInHectares: Double,

    @b_2("createdAt")
    val createdAt: String
)
