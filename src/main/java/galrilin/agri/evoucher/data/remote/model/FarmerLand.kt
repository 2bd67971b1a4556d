package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null, so each value must be supplied at construction.
 */
data class FarmerLand(
    @b_2("uuid") val uuid: String,
    @b_2("landOwnership") val landOwnership: String,
    @b_2("farmingType") val farmingType: String,
    @b_2("farmlandSize") val farmlandSize: Double,
    @b_2("landCertificationId") val landCertificationId: String,
    @b_2("cropType") val cropType: String
)
