package galrilin.agri.evoucher.data.remote.model

import m4.b_2

/**
 * Groups every land of one customer under a single customerUuid.
 */
data class FarmersLandUploadRequest(
    @b_2("customerUuid")
    val customerUuid: String,

    @b_2("lands")
    val lands: List<FarmerLand>
)
