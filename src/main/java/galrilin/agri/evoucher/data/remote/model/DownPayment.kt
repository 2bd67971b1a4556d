package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * createdDate is the only non-nullable field; every other value may be absent.
 */
data class DownPayment(
    @b_2("amount") val amount: Double?,
    @b_2("id") val id: Int?,
    @b_2("organizationId") val organizationId: Int?,
    @b_2("status") val status: Short?,
    @b_2("valueType") val valueType: String?,
    @b_2("type") val type: String?,
    @b_2("createdDate") val createdDate: Long
)
