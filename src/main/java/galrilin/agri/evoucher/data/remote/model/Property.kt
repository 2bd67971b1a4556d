/*
 * Carries one key/value property record with its scope, organization, status and timestamps,
 * mapped by Gson through the SerializedName keys.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must check each value before use; status is a Short, the ids
 * and flags are Int, and both dates are Long.
 */
data class Property(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("local")
    val local: String?,
    @SerializedName("scope")
    val scope: String?,
    @SerializedName("isConfigurable")
    val isConfigurable: Int?,
    @SerializedName("organizationId")
    val organizationId: Int?,
    @SerializedName("status")
    val status: Short?,
    @SerializedName("createdDate")
    val createdDate: Long?,
    @SerializedName("updatedDate")
    val updatedDate: Long?,
    @SerializedName("dmlFlag")
    val dmlFlag: Int?
)
