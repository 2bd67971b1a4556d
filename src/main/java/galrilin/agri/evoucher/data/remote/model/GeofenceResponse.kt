/*
 * Gson model of a geofence read back from the server, using the same JSON keys as the upload
 * request.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Only landName, areaInHectares and createdAt have defaults: null, 0.0 and null.
 */
data class GeofenceResponse(
    @SerializedName("customerUuid")
    val customerUuid: String,

    @SerializedName("landId")
    val landId: String,

    @SerializedName("landName")
    val landName: String? = null,

    @SerializedName("coordinates")
    val coordinates: List<FarmerLandCoordinate>,

    @SerializedName("areaInHectares")
    val areaInHectares: Double = 0.0,

    @SerializedName("createdAt")
    val createdAt: String? = null
)
