/*
 * Gson model of one bank record: its id, name, code, SWIFT code, country and flags.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The alternate names let swift_code, is_active and pre_approved fill the same properties as the
 * camelCase keys.
 */
data class Bank(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("swiftCode", alternate = ["swift_code"]) val swiftCode: String,
    @SerializedName("country") val country: String,
    @SerializedName("isActive", alternate = ["is_active"]) val isActive: Boolean,
    @SerializedName("preApproved", alternate = ["pre_approved"]) val preApproved: Boolean = false
)
