package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All six fields are nullable, so readers must handle absent values.
 */
data class Commodity(
    @b_2("id") val id: Int?,
    @b_2("code") val code: String?,
    @b_2("name") val name: String?,
    @b_2("measurementUnit") val measurementUnit: String?,
    @b_2("inputType") val inputType: String?,
    @b_2("status") val status: Int?
)
