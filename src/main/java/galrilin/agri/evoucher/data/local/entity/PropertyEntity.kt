/*
 * Holds one key and value record, with its scope, organization, status and timestamps, as a data
 * class.
 */
package galrilin.agri.evoucher.data.local.entity

/**
 * Construction needs only id, since every other property defaults to null.
 */
data class PropertyEntity(
    val id: Int,
    var key: String? = null,
    var value: String? = null,
    var local: String? = null,
    var scope: String? = null,
    var isConfigurable: Int? = null,
    var organizationId: Int? = null,
    var status: Short? = null,
    var createdDate: Long? = null,
    var updatedDate: Long? = null,
    var dmlFlag: Int? = null
)
