package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2
import java.util.UUID

/**
 * Each omitted uuid argument draws a fresh random UUID, so two otherwise identical instances are
 * unequal. Defaults apply only when an argument is omitted; an explicit null stays null.
 */
data class FarmDetail (
    @b_2("cropType") val cropType: String?,
    @b_2("customerUuid") val customerUuid: String?,
    @b_2("entitlementUuid") val entitlementUuid: String?,
    @b_2("gridNo") val gridNo: Int? = 0,
    @b_2("landSize") val landSize: Double?,
    @b_2("latitude") val latitude: Double? = 0.0,
    @b_2("longitude") val longitude: Double? = 0.0,
    @b_2("uuid") val uuid: String? = UUID.randomUUID().toString()
)
