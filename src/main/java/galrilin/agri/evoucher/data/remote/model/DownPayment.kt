/*
 * Gson-mapped down payment record tied to an organization by organizationId; all fields are
 * nullable except createdDate, which is declared as a non-null Long.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class DownPayment(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("id") val id: Int?,
    @SerializedName("organizationId") val organizationId: Int?,
    @SerializedName("status") val status: Short?,
    @SerializedName("valueType") val valueType: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("createdDate") val createdDate: Long
)
