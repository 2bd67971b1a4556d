/*
 * Holds one psychometric question record, with its answer options carried in a single string
 * field.
 */
package galrilin.agri.evoucher.data.local.entity

data class PsychometricQuestionEntity(
    val id: Int,
    val category: String,
    val questionNumber: Int,
    val promptText: String,
    val sortOrder: Int,
    val active: Boolean,
    val optionsJson: String,
    val envProfile: String
)
