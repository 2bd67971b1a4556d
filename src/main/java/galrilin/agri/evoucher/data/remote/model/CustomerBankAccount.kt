/*
 * Holds one bank account of a customer for Gson; account type defaults to null and isPrimary to
 * false.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class CustomerBankAccount(
    @SerializedName("bankId") val bankId: Int,
    @SerializedName("accountNumber") val accountNumber: String,
    @SerializedName("accountType") val accountType: String? = null,
    @SerializedName("isPrimary") val isPrimary: Boolean = false
)
