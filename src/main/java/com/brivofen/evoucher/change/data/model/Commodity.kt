/*
 * Describes a commodity as Gson reads it from JSON, keyed by the property names.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * All five properties are nullable and none has a default.
 */
data class Commodity(
        @SerializedName("code")
        val code: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("measurementUnit")
        val measurementUnit: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("status")
        val status: Short?
)
