package galrilin.agri.evoucher.data.model

import galrilin.agri.evoucher.data.remote.model.LoanItem

/**
 * Data model representing a loan request draft.
 */
data class LoanRequestDraft(
    val farmerUuid: String,
    val farmerName: String,
    val bankId: Int,
    val bankAccountNumber: String,
    val totalLoanAmount: Double,
    val loanItems: List<LoanItem>,
    val inputCommoditiesJson: String
)
