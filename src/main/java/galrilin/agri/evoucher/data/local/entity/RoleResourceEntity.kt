/*
 * Holds one role-resource record; every field except id and envProfile is nullable and defaults to
 * null, so only id must be supplied.
 */
package galrilin.agri.evoucher.data.local.entity

data class RoleResourceEntity(
    val id: Int,
    var createdDate: Long? = null,
    var dmlFlag: Int? = null,
    var roleId: Int? = null,
    var roleName: String? = null,
    var status: Short? = null,
    var updatedDate: Long? = null,
    var syncStatus: Boolean? = null,
    var syncDate: Long? = null,
    var envProfile: String = ""
)
