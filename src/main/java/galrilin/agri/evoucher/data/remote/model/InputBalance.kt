package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Keys differ from names: inputId uses commodityId, endingBalance uses quantity; endingDate,
 * storeId, status have no key.
 */
data class InputBalance(
    @b_2("id")
    val id: Int? = null,

    @b_2("commodityId")
    val inputId: Int? = null,

    @b_2("commodityName")
    val inputName: String? = null,

    @b_2("quantity")
    val endingBalance: Double? = null,

    @b_2("unit")
    val unit: String? = null,

    @b_2("organizationId")
    val organizationId: Int? = null,

    @b_2("batchNumber")
    val batchNumber: String? = null,

    val endingDate: Long? = null,
    val storeId: Int? = null,
    val status: Short? = null
)
