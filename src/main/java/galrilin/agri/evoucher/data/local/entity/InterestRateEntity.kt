/*
 * Defines a Room table row for an interest setting on a loan product, with its amount, duration
 * and a validity window held as Long values.
 */
package galrilin.agri.evoucher.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "interest_rate")
data class InterestRateEntity(
    @PrimaryKey
    val id: Int,
    var creationDate: Long?,

    var loanProductId: Int?,
    var loanProductName: String?,
    var valueType: Short?,
    var interestType: Short?,
    var interestAmount: Double?,
    var organizationId: Int?,
    var includeDownPayment: Short?,
    var loanDurationInMonths: Int?,

    var dateFrom: Long?,
    var dateTo: Long?
)
