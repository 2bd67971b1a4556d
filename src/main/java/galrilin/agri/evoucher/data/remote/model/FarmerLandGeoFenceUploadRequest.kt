/*
 * Gson request body that uploads one land's geofence: its identifiers, boundary coordinates, area
 * in hectares and creation time as text.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null and have no defaults.
 */
data class FarmerLandGeoFenceUploadRequest(
    @SerializedName("customerUuid")
    val customerUuid: String,

    @SerializedName("landId")
    val landId: String,

    @SerializedName("customerLandUuid")
    val customerLandUuid: String,

    @SerializedName("landName")
    val landName: String,

    @SerializedName("coordinates")
    val coordinates: List<FarmerLandCoordinate>,

    @SerializedName("areaInHectares")
    val areaInHectares: Double,

    @SerializedName("createdAt")
    val createdAt: String
)
