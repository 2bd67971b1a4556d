/*
 * Holds one selectable option of a psychometric question: its index and display label.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class PsychometricOptionResponse(
    @SerializedName("index") val index: Int,
    @SerializedName("label") val label: String
)
