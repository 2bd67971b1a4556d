/*
 * Pairs a numbered prompt with answer options reused from the remote response model.
 */
package galrilin.agri.evoucher.data.model

import galrilin.agri.evoucher.data.remote.model.PsychometricOptionResponse

data class PsychometricQuestionUi(
    val questionNumber: Int,
    val promptText: String,
    val options: List<PsychometricOptionResponse>
)
