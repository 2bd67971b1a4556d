/*
 * Holds one farmer's onboarding land details as a Room table row, linked to the farmer through
 * farmerUuid.
 */
package galrilin.agri.evoucher.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The caller must supply uuid; every land field may stay null, and syncStatus and isEdited start
 * false.
 */
@Entity
data class FarmerOnboardingLandEntity(

    @PrimaryKey
    val uuid: String,

    val farmerUuid: String,
    var landOwnership: String? = null,
    var farmingType: String? = null,
    var farmlandSize: Double? = null,
    var landCertificationId: String? = null,
    var cropType: String?=null,
    var syncStatus: Boolean = false,
    var isEdited: Boolean = false
)
