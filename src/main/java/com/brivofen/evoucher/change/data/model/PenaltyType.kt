/*
 * Maps a named penalty type from JSON through Gson, where organizationId reads the snake-case key
 * organization_id.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

data class PenaltyType(
    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("organization_id")
    val organizationId: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("id")
    val id: Int
)
