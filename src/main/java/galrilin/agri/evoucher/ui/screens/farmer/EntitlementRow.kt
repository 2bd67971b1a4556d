/*
 * Holds one entitlement row's values; every field has a default, so EntitlementRow() builds with
 * no arguments.
 */
package galrilin.agri.evoucher.ui.screens.farmer

data class EntitlementRow(
    val uuid: String = "",
    val commodityId: Long = -1L,
    val commodityName: String = "",
    val quantity: String = "",
    val amount: String = ""
)
