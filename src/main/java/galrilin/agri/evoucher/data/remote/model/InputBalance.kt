/*
 * Gson model of one input's stock balance, where several property names differ from their JSON
 * keys, such as commodityId to inputId.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * endingDate, storeId and status have no annotation, so Gson maps them by their own names.
 */
data class InputBalance(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("commodityId")
    val inputId: Int? = null,

    @SerializedName("commodityName")
    val inputName: String? = null,

    @SerializedName("quantity")
    val endingBalance: Double? = null,

    @SerializedName("unit")
    val unit: String? = null,

    @SerializedName("organizationId")
    val organizationId: Int? = null,

    @SerializedName("batchNumber")
    val batchNumber: String? = null,

    val endingDate: Long? = null,
    val storeId: Int? = null,
    val status: Short? = null
)
