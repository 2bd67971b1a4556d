/*
 * Describes one psychometric question, with its prompt, category, sort order and active flag, plus
 * its nested list of options.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The options list defaults to an empty list when the constructor is called without it.
 */
data class PsychometricQuestionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("category") val category: String,
    @SerializedName("questionNumber") val questionNumber: Int,
    @SerializedName("promptText") val promptText: String,
    @SerializedName("sortOrder") val sortOrder: Int,
    @SerializedName("active") val active: Boolean,
    @SerializedName("options") val options: List<PsychometricOptionResponse> = emptyList()
)
