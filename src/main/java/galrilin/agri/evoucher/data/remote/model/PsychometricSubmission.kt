/*
 * Gson-serializable body that pairs a respondent's age, category and gender with their list of
 * psychometric answers.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

data class PsychometricSubmission(
    @SerializedName("age")
    val age: Int,

    @SerializedName("category")
    val category: String,

    @SerializedName("gender")
    val gender: String,

    @SerializedName("answers")
    val answers: List<PsychometricAnswer>
)
