/*
 * Maps a JSON object with three fixed integer keys, additionalProp1 through additionalProp3, each
 * held as an Int.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

data class GenderDistributionProp(
    @SerializedName("additionalProp1")
    val additionalProp1: Int,
    @SerializedName("additionalProp2")
    val additionalProp2: Int,
    @SerializedName("additionalProp3")
    val additionalProp3: Int
)
