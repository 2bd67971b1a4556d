/*
 * A kebele's code and name, mapped from JSON by Gson.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class OperatingKebele(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String
)
