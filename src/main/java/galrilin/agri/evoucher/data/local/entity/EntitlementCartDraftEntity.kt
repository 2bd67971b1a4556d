/*
 * Room table of unfinished carts stored as JSON; the composite key allows one draft per farmer and
 * flow type.
 */
package galrilin.agri.evoucher.data.local.entity

import androidx.room.Entity

@Entity(
    tableName = "entitlement_cart_drafts",
    primaryKeys = ["farmerUuid", "flowType"],
)
data class EntitlementCartDraftEntity(
    val farmerUuid: String,
    val flowType: String,
    val payloadJson: String,
    val currentStep: String,
    val itemCount: Int,
    val updatedAt: Long,
) {
    /**
     * Expected values for flowType and currentStep; the columns are plain strings, so nothing
     * enforces them.
     */
    companion object {
        const val FLOW_DA_ENTITLEMENT = "DA_ENTITLEMENT"
        const val FLOW_MFI_ENROLLMENT = "MFI_ENROLLMENT"
        const val STEP_FORM = "FORM"
        const val STEP_REVIEW = "REVIEW"
    }
}
