/*
 * Gson-mapped service charge type; the JSON key organization_id feeds organizationId.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

data class ServiceChargeType(
        @SerializedName("uuid") val uuid: String,
        @SerializedName("organization_id") val organizationId: Int,
        @SerializedName("name") val name: String,
        @SerializedName("id") val id: Int
)
