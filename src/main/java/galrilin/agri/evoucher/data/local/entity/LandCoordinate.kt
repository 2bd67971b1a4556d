/*
 * Holds one latitude and longitude point, and is not itself annotated as a Room entity.
 */
package galrilin.agri.evoucher.data.local.entity

data class LandCoordinate(
    val latitude: Double,
    val longitude: Double
)
