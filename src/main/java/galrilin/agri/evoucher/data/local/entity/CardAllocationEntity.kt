/*
 * Mutable record linking a card to a customer, per envProfile.
 */
package galrilin.agri.evoucher.data.local.entity

import java.util.Date
import java.util.UUID

/**
 * Defaults run per instance: random uuid, dateFrom as creation time in epoch millis.
 */
data class CardAllocationEntity(
    val uuid: String = UUID.randomUUID().toString(),
    var allocationStatus: Short?,
    var cardStatus: Short?,
    var cardIdNumber: String? = null,
    var customerUuid: String?,
    var dateFrom: Long? = Date().time,
    var dateTo: Long?,
    var syncDate: Long? = null,
    var syncStatus: Boolean? = false,
    var envProfile: String
)
