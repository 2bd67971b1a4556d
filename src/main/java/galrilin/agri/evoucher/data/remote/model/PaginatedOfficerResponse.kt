/*
 * One page of officers from a paged listing, with the page number, size, overall totals and a flag
 * telling whether another page follows.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class PaginatedOfficerResponse(
    @SerializedName("items") val items: List<Officer>,
    @SerializedName("page") val page: Int,
    @SerializedName("size") val size: Int,
    @SerializedName("totalItems") val totalItems: Int,
    @SerializedName("totalPages") val totalPages: Int,
    @SerializedName("hasNext") val hasNext: Boolean
)
