/*
 * Splits voucher UUIDs into successful and failed lists alongside error strings; any of the three
 * lists may be null.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class VoucherStagingData(
    @SerializedName("successfulUuids")
    val successfulUuids: List<String>?,

    @SerializedName("failedUuids")
    val failedUuids: List<String>?,

    @SerializedName("errors")
    val errors: List<String>?,
)
