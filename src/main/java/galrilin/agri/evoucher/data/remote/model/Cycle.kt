/*
 * Gson model of a cycle record, mapping each JSON key of the same name onto a property of the same
 * name.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null instead of
 * failing.
 */
data class Cycle(
    @SerializedName("id") val id: Int?,
    @SerializedName("organizationId") val organizationId: Int?,
    @SerializedName("dateFrom") val dateFrom: Long?,
    @SerializedName("dateTo") val dateTo: Long?,
    @SerializedName("status") val status: Short?,
    @SerializedName("createdDate") val createdDate: Long?,
    @SerializedName("updatedDate") val updatedDate: Long?,
    @SerializedName("dmlFlag") val dmlFlag: Int?
)
