package galrilin.agri.evoucher.data.remote.model

import java.util.UUID

import com.google.gson.annotations.SerializedName as b_2

/**
 * Change password request.
 */
data class ChangePasswordRequest(
    @b_2("newPassword") val newPassword: String,
    @b_2("officerId") val officerId: Int,
    @b_2("oldPassword") val oldPassword: String,
    @b_2("updatedDate") val updatedDate: Long = System.currentTimeMillis(),
    @b_2("userId") val userId: Int,
    @b_2("userName") val userName: String,
    @b_2("uuid") val uuid: String = UUID.randomUUID().toString()
)
