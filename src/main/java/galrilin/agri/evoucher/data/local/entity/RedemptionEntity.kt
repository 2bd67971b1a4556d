/*
 * Holds one voucher redemption and its commodity sales; each new instance gets a random UUID and
 * the current time unless given, with syncStatus false and no syncDate.
 */
package galrilin.agri.evoucher.data.local.entity

import galrilin.agri.evoucher.data.model.CommoditySale
import java.util.Date
import java.util.UUID

data class RedemptionEntity(
    val uuid: String = UUID.randomUUID().toString(),
    val voucherUuid: String?,
    val customerUuid: String?,
    var organizationId: Int?,
    val commoditySales: List<CommoditySale>?,
    val redemptionDate: Long? = Date().time,
    val status: Short?,
    var syncDate: Long? = null,
    var syncStatus: Boolean? = false,
    var envProfile: String
)
