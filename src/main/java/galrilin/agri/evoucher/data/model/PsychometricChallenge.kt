/*
 * Groups the psychometric questions shown under one category name.
 */
package galrilin.agri.evoucher.data.model

data class PsychometricChallenge(
    val category: String,
    val questions: List<PsychometricQuestionUi>
)
