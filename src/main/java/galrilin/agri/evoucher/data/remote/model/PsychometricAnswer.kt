/*
 * Records one psychometric answer: a question number paired with the selected option's index.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class PsychometricAnswer(
    @SerializedName("questionNumber") val questionNumber: Int,
    @SerializedName("selectedIndex") val selectedIndex: Int
)
