/*
 * Holds one commission rule as read from JSON by Gson, with each field bound to the key named in
 * its SerializedName annotation.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable except sync, which defaults to 0 when the object is built in Kotlin
 * code.
 */
data class CommissionRule (
    @SerializedName("id") val id:Int?,
    @SerializedName("uuid") val uuid:String?,
    @SerializedName("amount") val amount:Double?,
    @SerializedName("commissionUnit") val commissionUnit:Int?,
    @SerializedName("createdDate") val createdDate:Long?,
    @SerializedName("dateFrom") val dateFrom:Long?,
    @SerializedName("dateTo") val dateTo:Long?,
    @SerializedName("dmlFlag") val dmlFlag:Int?,
    @SerializedName("organizationId") val organizationId:Int?,
    @SerializedName("status") val status:Short?,

    @SerializedName("type") val type:Short?,
    @SerializedName("updatedDate") val updatedDate:Long?,

    @SerializedName("sync") val sync: Int = 0
)
