package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

// ==================== CASHIER MODELS ====================

data class CashierInfo(
    @b_2("officerId") val officerId: Int,
    @b_2("userId") val userId: Int? = null,
    @b_2("username") val username: String,
    @b_2("passwordHash") val passwordHash: String,
    @b_2("roleName") val roleName: String? = null
)
