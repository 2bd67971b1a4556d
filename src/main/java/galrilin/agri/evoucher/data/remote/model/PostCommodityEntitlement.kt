/*
 * Holds one commodity entitlement record whose fields Gson maps to and from the JSON keys named in
 * each SerializedName annotation.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle absent values; leaseStartAt and leaseEndAt
 * default to null when the constructor is called without them.
 */
data class PostCommodityEntitlement(
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("commodityId")
    val commodityId: Int?,
    @SerializedName("farmDetail")
    val farmDetail: FarmDetail?,
    @SerializedName("issuedBy")
    val issuedBy: Int?,
    @SerializedName("quantity")
    val quantity: Double?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("totalPrice")
    val totalPrice: Double?,
    @SerializedName("leaseStartAt")
    val leaseStartAt: Long? = null,
    @SerializedName("leaseEndAt")
    val leaseEndAt: Long? = null
)
