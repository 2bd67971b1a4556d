package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Groups every land of one customer under a single customerUuid.
 */
data class FarmersLandUploadRequest(
    @b_2("customerUuid")
    val customerUuid: String,

    @b_2("lands")
    val lands: List<FarmerLand>
)
