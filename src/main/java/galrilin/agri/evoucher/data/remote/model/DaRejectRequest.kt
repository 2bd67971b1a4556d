/*
 * Gson request body carrying only the reason text for a rejection.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class DaRejectRequest(
    @SerializedName("reason") val reason: String
)
