package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, including id, so callers must handle null for each.
 */
data class Cycle(
    @b_2("id") val id: Int?,
    @b_2("organizationId") val organizationId: Int?,
    @b_2("dateFrom") val dateFrom: Long?,
    @b_2("dateTo") val dateTo: Long?,
    @b_2("status") val status: Short?,
    @b_2("createdDate") val createdDate: Long?,
    @b_2("updatedDate") val updatedDate: Long?,
    @b_2("dmlFlag") val dmlFlag: Int?
)
