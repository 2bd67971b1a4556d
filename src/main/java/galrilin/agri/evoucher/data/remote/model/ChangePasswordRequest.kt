package galrilin.agri.evoucher.data.remote.model

import java.util.UUID

import com.google.gson.annotations.SerializedName

/**
 * Change password request.
 */
data class ChangePasswordRequest(
    @SerializedName("newPassword") val newPassword: String,
    @SerializedName("officerId") val officerId: Int,
    @SerializedName("oldPassword") val oldPassword: String,
    @SerializedName("updatedDate") val updatedDate: Long = System.currentTimeMillis(),
    @SerializedName("userId") val userId: Int,
    @SerializedName("userName") val userName: String,
    @SerializedName("uuid") val uuid: String = UUID.randomUUID().toString()
)
