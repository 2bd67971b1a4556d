package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * hasNext is read as sent, not worked out from page and totalPages.
 */
data class PaginatedOfficerResponse(
    @b_2("items") val items: List<Officer>,
    @b_2("page") val page: Int,
    @b_2("size") val size: Int,
    @b_2("totalItems") val totalItems: Int,
    @b_2("totalPages") val totalPages: Int,
    @b_2("hasNext") val hasNext: Boolean
)
