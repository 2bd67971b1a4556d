/*
 * Mutable commission rule record; only id has no default, so it is the sole required argument.
 */
package galrilin.agri.evoucher.data.local.entity

import java.util.UUID

/**
 * Each instance gets a fresh random uuid, and syncStatus starts at zero.
 */
data class CommissionRuleEntity(
    val id: Int,
    val uuid: String = UUID.randomUUID().toString(),
    var amount: Double? = null,
    var commissionUnit: Int? = null,
    var createdDate: Long? = null,
    var dateFrom: Long? = null,
    var dateTo: Long? = null,
    var dmlFlag: Int? = null,
    var organizationId: Int? = null,
    var status: Short? = null,
    var type: Short? = null,
    var updatedDate: Long? = null,
    var syncStatus: Int = 0,
    var envProfile: String = ""
)
