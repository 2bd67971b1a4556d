package galrilin.agri.evoucher.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * A null id lets Room assign the key on insert. The uuid and dateTaken defaults are computed when
 * an instance is built, while data class copy keeps the existing values.
 */
@Entity(tableName = "loan_balance")
data class LoanBalanceEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val uuid: String = UUID.randomUUID().toString(),


    val customerUuid: String?,
    val loanTransactionUuid: String?,
    val organizationId: Int?,
    val loanProductId: Int?,
    var total: Double?,
    val totalLoanAmount: Double?,
    val downPaymentAmount:Double?,
    var remainingPrincipalAmount: Double?,
    var interestAmount: Double?,
    var paidInterestAmount: Double? = 0.0,
    var interestAmountBalance: Double? = null,
    var originalPrincipalAmount: Double? = null,
    var paidPrincipalAmount: Double? = 0.0,
    var principalAmountBalance: Double? = null,
    var originalTotalLoanAmount: Double? = null,
    var paidTotalLoanAmount: Double? = 0.0,
    var totalLoanAmountBalance: Double? = null,
    var cbeInterest:Double? = 0.0,
    var penaltyInterest: Double? = 0.0,
    val dateTaken: Long? = Date().time,
    var noDays:Float=1f,
    var chargeAmount:Double?=0.0,
    var chargeReason:String?=null,
    var minRepaymentAmount:Double?=null,

    var paidStatus: Short? = 1,
    var updateDate: Long? = null,

    var interestType: Short?,
    var type: Short?,
    var interestPeriod: Int?,
    var includeDownPayment: Short?,
    var envProfile:String,
    var syncStatus: Boolean = false,
    var syncDate: Long? = null,
)
