package galrilin.agri.evoucher.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import galrilin.agri.evoucher.data.remote.model.InputCommodity
import java.util.Date

/**
 * Room row in the vouchers table, keyed by uuid. generationDate defaults to epoch milliseconds at
 * construction time.
 */
@Entity(tableName = "vouchers")
data class VoucherSaleEntity (
    @PrimaryKey val uuid: String,
    val customerUuid: String?,
    var cashierOfficerId: Int,
    var organizationId: Int?,
    var paymentMode: Short,
    var totalPayment: Double,
    var totalDownPayment: Double?,
    var totalDiscountPayment: Double?,
    var inputCommodities: List<InputCommodity>?,
    var expiryDate: @kotlinx.serialization.Contextual Long?,
    var generationDate: @kotlinx.serialization.Contextual Long = Date().time,
    var issuanceDate: @kotlinx.serialization.Contextual Long? = null,
    var status: Short = 0,
    var syncDate : Long?,
    var syncStatus : Boolean? = false,
    var envProfile : String,
    //credit fields
    var bankId: Int? = null,
    var bankAccountNumber: String? = null,
    var creditBacker: String? = null
)
