/*
 * Room table of a farmer's land parcels as coordinate outlines; the unique index forbids a
 * repeated landId for one farmer, and deleting the farmer cascades to its parcels.
 */
package galrilin.agri.evoucher.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(
    tableName = "farmer_land_geofences",
    foreignKeys = [
        ForeignKey(
            entity = FarmerEntity::class,
            parentColumns = ["uuid"],
            childColumns = ["farmerUuid"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["farmerUuid", "landId"], unique = true)]
)
data class FarmerLandGeofenceEntity(
    @PrimaryKey val uuid: String = UUID.randomUUID().toString(),
    val farmerUuid: String,
    val landId: String,
    val landName: String,
    val coordinates: List<LandCoordinate>,
    val areaHectares: Double = 0.0,
    val createdAt: Long = System.currentTimeMillis(),
    val officerId: Int? = null,
    val organizationId: Int? = null,
    val syncStatus: Boolean = false,
    val envProfile: String = "",
)
