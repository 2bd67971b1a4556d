/*
 * Minimal id and name pair read from JSON, where either value may be null.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class Resource(
    @field:SerializedName("id")
    val id: Int?,
    @field:SerializedName("name")
    val name: String?
)
