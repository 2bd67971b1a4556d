/*
 * Holds one locally stored loan request as a Room row, keeping its items and input commodities as
 * JSON text alongside status and sync flags.
 */
package galrilin.agri.evoucher.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Room assigns the key on insert when id is left at 0; the reference UUID and createdAt are
 * generated per new instance, while copy() keeps the existing values.
 */
@Entity(tableName = "loan_requests")
data class LoanRequestEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val customerUuid: String,
    val loanRequestReference: String = UUID.randomUUID().toString(),
    val bankId: Int,
    val bankAccountNumber: String,
    val totalLoanAmount: Double,
    val itemsJson: String,
    val inputCommoditiesJson: String = "[]",
    val loanStatus: String = "PENDING",
    val qenaLoanId: String? = null,
    val contractHtml: String? = null,
    val failureReason: String? = null,
    val requestSource: String? = null,
    val agent: String? = null,
    val organizationName: String? = null,
    val organizationCode: Int? = null,
    val synced: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    val psychometricJson: String = ""
)
