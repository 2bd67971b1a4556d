/*
 * Carries one commodity record mapped from JSON by Gson, with every field nullable.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Any field absent from the JSON stays null.
 */
data class Commodity(
    @SerializedName("id") val id: Int?,
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("measurementUnit") val measurementUnit: String?,
    @SerializedName("inputType") val inputType: String?,
    @SerializedName("status") val status: Int?
)
