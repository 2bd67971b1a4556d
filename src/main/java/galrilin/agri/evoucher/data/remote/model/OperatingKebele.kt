package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Neither code nor name has a default value.
 */
data class OperatingKebele(
    @b_2("code") val code: String,
    @b_2("name") val name: String
)
