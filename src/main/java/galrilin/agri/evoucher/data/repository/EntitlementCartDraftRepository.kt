package galrilin.agri.evoucher.data.repository

import android.content.Context
import galrilin.agri.evoucher.data.remote.model.InputCommodity

/**
 * Draft cart store for MFI entitlement orders.
 */
class EntitlementCartDraftRepository(context: Context) {

    /**
     * Snapshot of an in-progress MFI cart: its items, the selected input type
     * and the item currently being entered.
     */
    private data class MfiCartPayload(
        val items: List<InputCommodity> = emptyList(),
        val selectedInputType: String? = null,
        val currentInputItem: InputCommodity? = null,
    )
}
