package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

// ==================== CASHIER MODELS ====================

data class CashierInfo(
    @SerializedName("officerId") val officerId: Int,
    @SerializedName("userId") val userId: Int? = null,
    @SerializedName("username") val username: String,
    @SerializedName("passwordHash") val passwordHash: String,
    @SerializedName("roleName") val roleName: String? = null
)
