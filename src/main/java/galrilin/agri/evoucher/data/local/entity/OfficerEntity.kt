/*
 * Holds one officer record as a plain data class, with a fixed integer id and mutable, nullable
 * fields for names, login, account ids, organization details, status and timestamps.
 */
package galrilin.agri.evoucher.data.local.entity

/**
 * Only id is required and read-only; every other field defaults to null and may be reassigned.
 */
data class OfficerEntity(
    val id: Int,
    var name: String? = null,
    var fatherName: String? = null,
    var grandFatherName: String? = null,
    var username: String? = null,
    var encryptedPassword: String? = null,
    var cashDifferenceAccountId: Int? = null,
    var cashOnHandAccountId: Int? = null,
    var dmlFlag: Short? = null,
    var organizationId: Int? = null,
    var organizationName: String? = null,
    var organizationType: String? = null,
    var organizationCreditLogic: Short? = null,
    var status: Short? = null,
    var createdDate: Long? = null,
    var updatedDate: Long? = null
)
