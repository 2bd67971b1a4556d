/*
 * Gson request body that sends one customer's lands together as a single list.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class FarmersLandUploadRequest(
    @SerializedName("customerUuid")
    val customerUuid: String,

    @SerializedName("lands")
    val lands: List<FarmerLand>
)
