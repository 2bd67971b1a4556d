/*
 * Immutable bank record; preApproved defaults to false when callers omit it.
 */
package galrilin.agri.evoucher.data.local.entity

data class BankEntity(
    val id: Int,
    val name: String,
    val code: String,
    val swiftCode: String,
    val country: String,
    val isActive: Boolean,
    val preApproved: Boolean = false
)
