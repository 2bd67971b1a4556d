package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The reason is required by type, but nothing here checks its content.
 */
data class DaRejectRequest(
    @b_2("reason") val reason: String
)
