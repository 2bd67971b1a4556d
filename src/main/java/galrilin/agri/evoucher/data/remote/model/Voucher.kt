/*
 * Gson-mapped voucher record in which every field is nullable, so a key missing from the JSON
 * leaves that property null; codes such as status, paymentMode and entitledBy arrive as raw
 * integers, and the dates as Long values.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property accountNumber reads and writes the JSON key bankAccountNumber; bankId,
 * accountNumber and creditBacker default to null, so callers may leave them out.
 */
data class Voucher(
    @SerializedName("uuid")
    val uuid: String?,

    @SerializedName("customerUuid")
    val customerUuid: String?,

    @SerializedName("entitledBy")
    val entitledBy: Int?,

    @SerializedName("expiryDate")
    val expiryDate: Long?,

    @SerializedName("generationDate")
    val generationDate: Long?,

    @SerializedName("issuanceDate")
    val issuanceDate: Long?,

    @SerializedName("paymentMode")
    val paymentMode: Int?,

    @SerializedName("totalDownPayment")
    val totalDownPayment: Double?,

    @SerializedName("status")
    val status: Int?,

    @SerializedName("voucherCode")
    val voucherCode: String?,

    @SerializedName("commodityEntitlement")
    val commodityEntitlement: List<PostCommodityEntitlement>?,

    @SerializedName("bankId")
    val bankId: Int? = null,

    @SerializedName("bankAccountNumber")
    val accountNumber: String? = null,

    @SerializedName("creditBacker")
    val creditBacker: String? = null
)
