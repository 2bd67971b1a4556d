package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field except sync is nullable. sync is non-null and is 0 whenever a caller leaves it out.
 */
data class CommissionRule (
    @b_2("id") val id:Int?,
    @b_2("uuid") val uuid:String?,
    @b_2("amount") val amount:Double?,
    @b_2("commissionUnit") val commissionUnit:Int?,
    @b_2("createdDate") val createdDate:Long?,
    @b_2("dateFrom") val dateFrom:Long?,
    @b_2("dateTo") val dateTo:Long?,
    @b_2("dmlFlag") val dmlFlag:Int?,
    @b_2("organizationId") val organizationId:Int?,
    @b_2("status") val status:Short?,

    @b_2("type") val type:Short?,
    @b_2("updatedDate") val updatedDate:Long?,

    @b_2("sync") val sync: Int = 0
)
