/*
 * Pairs a crop id with its name, mapped by Gson.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class Crop(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
