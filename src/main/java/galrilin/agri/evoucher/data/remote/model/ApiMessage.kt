/*
 * Gson model of a status reply carrying a description, status number and uuid list.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * errorDetail is typed Any?, so its JSON shape is not fixed here.
 */
data class ApiMessage(
    @SerializedName("description")
    val description: String?,
    @SerializedName("errorDetail")
    val errorDetail: Any?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("uuid")
    val uuid: List<String>?
)
