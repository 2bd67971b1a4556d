/*
 * Maps objects between three layers: data models exchanged with the server, local entity classes
 * stored on the device, and request objects built from stored entities. Incoming converters tag
 * each entity with an environment profile string, and many also set sync fields. Rows converted
 * with fromServer true, and most server-side records, get syncStatus true and syncDate set to the
 * current time. Rows converted with fromServer false, and voucher sales built from
 * VoucherSaleInfo, get syncStatus false and a null syncDate. A missing numeric id mostly becomes
 * -1 (commodity prices use 0), and a missing uuid becomes a random one. The loan converters can be
 * chained: a stored voucher sale yields a loan transaction entry, and that entry yields a loan
 * balance.
 */
package com.brivofen.evoucher.change.domain.util

import com.brivofen.evoucher.change.data.local.entity.AmortizationEntity
import com.brivofen.evoucher.change.data.local.entity.AuthEntity
import com.brivofen.evoucher.change.data.local.entity.CardAllocationEntity
import com.brivofen.evoucher.change.data.local.entity.CommissionRuleEntity
import com.brivofen.evoucher.change.data.local.entity.CommodityEntity
import com.brivofen.evoucher.change.data.local.entity.CommodityPriceEntity
import com.brivofen.evoucher.change.data.local.entity.CustomerEntity
import com.brivofen.evoucher.change.data.local.entity.CycleEntity
import com.brivofen.evoucher.change.data.local.entity.DownPaymentEntity
import com.brivofen.evoucher.change.data.local.entity.InputBalanceEntity
import com.brivofen.evoucher.change.data.local.entity.InputEndingBalanceEntity
import com.brivofen.evoucher.change.data.local.entity.InputReceivedEntity
import com.brivofen.evoucher.change.data.local.entity.InterestRateEntity
import com.brivofen.evoucher.change.data.local.entity.LoanBalanceEntity
import com.brivofen.evoucher.change.data.local.entity.LoanBalancesEntity
import com.brivofen.evoucher.change.data.local.entity.LoanInterestRepaymentEntity
import com.brivofen.evoucher.change.data.local.entity.LoanPenaltyChargeEntity
import com.brivofen.evoucher.change.data.local.entity.LoanPrincipalRepaymentEntity
import com.brivofen.evoucher.change.data.local.entity.LoanRepaymentEntity
import com.brivofen.evoucher.change.data.local.entity.LoanRepaymentsEntity
import com.brivofen.evoucher.change.data.local.entity.LoanSummaryEntity
import com.brivofen.evoucher.change.data.local.entity.LoanTransactionEntry
import com.brivofen.evoucher.change.data.local.entity.MonthlyRepaymentEntity
import com.brivofen.evoucher.change.data.local.entity.OfficerEntity
import com.brivofen.evoucher.change.data.local.entity.PenaltyRateEntity
import com.brivofen.evoucher.change.data.local.entity.PenaltyTypeEntity
import com.brivofen.evoucher.change.data.local.entity.PropertyEntity
import com.brivofen.evoucher.change.data.local.entity.RedemptionEntity
import com.brivofen.evoucher.change.data.local.entity.RedemptionResponse
import com.brivofen.evoucher.change.data.local.entity.RoleResourceEntity
import com.brivofen.evoucher.change.data.local.entity.ServiceChargeEntity
import com.brivofen.evoucher.change.data.local.entity.ServiceChargeTypeEntity
import com.brivofen.evoucher.change.data.local.entity.VoucherSaleEntity
import com.brivofen.evoucher.change.data.model.Balance
import com.brivofen.evoucher.change.data.model.CardAllocation
import com.brivofen.evoucher.change.data.model.ChangePassword
import com.brivofen.evoucher.change.data.model.CommissionRule
import com.brivofen.evoucher.change.data.model.Commodity
import com.brivofen.evoucher.change.data.model.CommodityPrice
import com.brivofen.evoucher.change.data.model.CommoditySale
import com.brivofen.evoucher.change.data.model.CommoditySaleRequest
import com.brivofen.evoucher.change.data.model.Customer
import com.brivofen.evoucher.change.data.model.Cycle
import com.brivofen.evoucher.change.data.model.DownPayment
import com.brivofen.evoucher.change.data.model.FarmDetail
import com.brivofen.evoucher.change.data.model.InputBalance
import com.brivofen.evoucher.change.data.model.InputBalances
import com.brivofen.evoucher.change.data.model.InputBalancesRequestData
import com.brivofen.evoucher.change.data.model.InputBalancesResponseData
import com.brivofen.evoucher.change.data.model.InputCommodity
import com.brivofen.evoucher.change.data.model.InputReceived
import com.brivofen.evoucher.change.data.model.InterestRate
import com.brivofen.evoucher.change.data.model.LoanBalances
import com.brivofen.evoucher.change.data.model.LoanInterestRepayment
import com.brivofen.evoucher.change.data.model.LoanPenaltyCharge
import com.brivofen.evoucher.change.data.model.LoanPrincipalRepayment
import com.brivofen.evoucher.change.data.model.LoanRepayment
import com.brivofen.evoucher.change.data.model.LoanRepayments
import com.brivofen.evoucher.change.data.model.LoanSummary
import com.brivofen.evoucher.change.data.model.LoanTransaction
import com.brivofen.evoucher.change.data.model.LoanTransactionResponse
import com.brivofen.evoucher.change.data.model.MonthlyLoanRepayment
import com.brivofen.evoucher.change.data.model.Officer
import com.brivofen.evoucher.change.data.model.Penalty
import com.brivofen.evoucher.change.data.model.PenaltyType
import com.brivofen.evoucher.change.data.model.PostCommodityEntitlement
import com.brivofen.evoucher.change.data.model.Property
import com.brivofen.evoucher.change.data.model.Redemption
import com.brivofen.evoucher.change.data.model.RoleResource
import com.brivofen.evoucher.change.data.model.ServiceCharge
import com.brivofen.evoucher.change.data.model.ServiceChargeType
import com.brivofen.evoucher.change.data.model.Voucher
import com.brivofen.evoucher.change.data.model.access.CommodityInfo
import com.brivofen.evoucher.change.data.model.access.VoucherSaleInfo
import com.brivofen.evoucher.change.data.model.response.AuthResponse
import com.brivofen.evoucher.change.data.util.KTimeUtil
import com.brivofen.evoucher.change.domain.enums.Gender
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Copies the login response into the stored session. A null userId becomes -1 and a null userName
 * becomes the text "not define username", so the entity's first two constructor arguments always
 * get a value. Every other field, including token, resources and nfcKey, is passed through as
 * received.
 */
fun AuthResponse.toAuthEntity()= AuthEntity(
    userId ?: -1,
    userName ?: "not define username",
    status,
    token,
    officerId = officerId,
    organizationId = organizationId,
    organizationName = organizationName,
    orgType = orgType,
    officerFullName = fullName,
    tokenExpiryTime = tokenExpiryTime,
    roleName = roleName,
    roleId = roleId,
    resources = resources,
    nfcKey = nfcKey
)

/**
 * Builds the stored customer for the given officer and environment. The gender text is compared
 * with each Gender constant's toString, ignoring case, so for a constant whose toString is "MALE",
 * both "male" and "Male" match it. Text that matches no constant, or a null gender, stores null. A
 * null uuid becomes "Undefined Customer". The row is stamped with syncStatus true and the current
 * time, and updateDate is cleared.
 */
fun Customer.toCustomerEntity(officerId: Int, environment: String) = CustomerEntity(
    uuid = uuid ?: "Undefined Customer",
    officerId = officerId,
    fullName = fullName,
    gender = gender?.let { g -> Gender.values().firstOrNull { it.toString().equals(g, ignoreCase = true) } },
    dateOfBirth = dateOfBirth,
    enrollmentDate = enrollmentDate,
    organizationId = organizationId,
    languageCode = languageCode,
    phoneNumber = phoneNumber,
    kebele = kebele,
    kebeleId = kebeleId,
    gote = gote,
    status = status,
    updateDate = null,
    syncDate = Date().time,
    syncStatus = true,
    envProfile = environment
)

/**
 * A missing id maps to -1. The encrypted password is stored as-is in encryptedPassword.
 */
fun Officer.toOfficerEntity() = OfficerEntity(
    id ?: -1,
    name = name,
    fatherName = fatherName,
    grandFatherName = grandFatherName,
    username = username,
    encryptedPassword = encryptedPassword,
    roleList = roleList,
    cashDifferenceAccountId =cashDifferenceAccountId,
    cashOnHandAccountId =cashOnHandAccountId,
    dmlFlag =dmlFlag,
    organizationId =organizationId,
    organizationName =organizationName,
    organizationType =organizationType,
    organizationCreditLogic =organizationCreditLogic,
    status =status,
    createdDate =createdDate,
    updatedDate =updatedDate
)

/**
 * A null id becomes -1. The resources and role fields are copied as received, and the row is
 * stamped with syncStatus true, the current time and the environment profile.
 */
fun RoleResource.toRoleResourceEntity(environment: String) = RoleResourceEntity(
    id = id ?: -1,
    createdDate = createdDate,
    dmlFlag = dmlFlag,
    resources = resources,
    roleId = roleId,
    roleName = roleName,
    status = status,
    updatedDate = updatedDate,
    syncStatus = true,
    syncDate = Date().time,
    envProfile = environment
)

/**
 * Copies a configuration property and turns a null id into -1. No environment or sync fields are
 * passed here.
 */
fun Property.toPropertyEntity()= PropertyEntity(
    id = id ?: -1,
    createdDate = createdDate,
    dmlFlag = dmlFlag,
    key = key,
    value = value,
    local = local,
    status = status,
    scope = scope,
    isConfigurable = isConfigurable,
    organizationId = organizationId,
    updatedDate = updatedDate,
)

/**
 * A null id becomes -1. The date range, status and dmlFlag pass through unchanged.
 */
fun Cycle.toCycleEntity()=CycleEntity(
    id = id?: -1,
    organizationId = organizationId,
    dateFrom = dateFrom,
    dateTo = dateTo ,
    status = status,
    createdDate= createdDate,
    updatedDate= updatedDate,
    dmlFlag =dmlFlag
)

/**
 * Renames fields on the way in: createdDate goes to creationDate, startDate to dateFrom and
 * endDate to dateTo. The nullable includesDownPayment flag is stored as an integer that is 1 only
 * when the flag is exactly true, so both false and null give 0. A null id becomes -1.
 */
fun InterestRate.toInterestRateEntity()= InterestRateEntity(
    id = id ?: -1,
    creationDate = createdDate,
    loanProductId = loanProductId,
    loanProductName = loanProductName,
    valueType = valueType,
    interestType = interestType,
    interestAmount = interestAmount,
    organizationId = organizationId,
    includeDownPayment = if (includesDownPayment == true) 1 else 0,
    dateFrom = startDate,
    dateTo = endDate,
    loanDurationInMonths = loanDurationInMonths,
)

/**
 * A null id becomes -1 and createdDate is stored as creationDate. Type, amount and status are
 * copied unchanged.
 */
fun DownPayment.toDownPaymentEntity()=DownPaymentEntity(
    id = id ?: -1,
    type = type,
    amount = amount,
    organizationId = organizationId,
    status = status,
    creationDate = createdDate,
)

/**
 * Copies a server balance field by field; the only rename is customerUuId to customerUuid. No sync
 * fields are passed; only the environment profile is added.
 */
fun Balance.toLoanBalanceEntity(environment: String) = LoanBalanceEntity(
    cbeInterest = this.cbeInterest,
    chargeAmount = this.chargeAmount,
    chargeReason = this.chargeReason,
    customerUuid = this.customerUuId,
    dateTaken = this.dateTaken,
    downPaymentAmount = this.downPaymentAmount,
    interestAmount = this.interestAmount,
    loanProductId = this.loanProductId,
    loanTransactionUuid = this.loanTransactionUuid,
    minRepaymentAmount = this.minRepaymentAmount,
    organizationId = this.organizationId,
    paidStatus = this.paidStatus,
    penaltyInterest = this.penaltyInterest,
    remainingPrincipalAmount = this.remainingPrincipalAmount,
    total = this.total,
    totalLoanAmount = this.totalLoanAmount,
    interestType = this.interestType,
    type = this.type,
    interestPeriod = this.interestPeriod,
    includeDownPayment = this.includeDownPayment,
    envProfile = environment
)

/**
 * Copies the amortization and its amortizationDetails as received. The row is stamped with
 * syncStatus true and the current time for the given environment.
 */
fun com.brivofen.evoucher.change.data.model.Amortization.toAmortizationEntity(environment: String) =
    AmortizationEntity(
        organizationId = this.organizationId,
        creditTransactionDate = this.creditTransactionDate,
        initialPrincipal = this.initialPrincipal,
        amortization = this.amortization,
        creditTransactionId = this.creditTransactionId,
        creditTransactionUUID = this.creditTransactionUUID,
        customerUuid = this.customerUuid,
        customerFullName = this.customerFullName,
        amortizationDetails = this.amortizationDetails,
        syncDate = Date().time,
        syncStatus = true,
        envProfile = environment,
    )

/**
 * A null id becomes -1. The day3090Rate, day30Rate, day90Rate and penaltyInterestRate values are
 * copied unchanged.
 */
fun Penalty.toPenaltyRateEntity()=PenaltyRateEntity(
    id = id ?: -1,
    day3090Rate = day3090Rate,
    day30Rate = day30Rate,
    day90Rate = day90Rate,
    organizationId = organizationId,
    penaltyInterestRate=penaltyInterestRate,
)

/**
 * Builds a stored voucher sale from a server voucher and names each entitled commodity from the
 * commodities list. totalPayment is the sum of every entitlement's totalPrice, with a null price
 * counted as 0.0; for example, prices 300.0, null and 200.0 give 500.0. A null entitlement list
 * gives 0.0 and null inputCommodities. The discount is fixed at 0.0 and a missing generationDate
 * becomes now. A missing cashier, paymentMode or status becomes -1. The row is stamped as synced
 * at the current time.
 */
fun Voucher.toVoucherSaleEntity(organizationId: Int, commodities: List<CommodityInfo>, environment: String) = VoucherSaleEntity(
    uuid = uuid ?: "not define voucher",
    inputCommodities = commodityEntitlement?.map { commodity->commodity.toInputCommodity(commodities) },
    customerUuid = customerUuid ?: "Unknown",
    cashierOfficerId = entitledBy?:-1,
    expiryDate = expiryDate,
    generationDate = generationDate ?: Date().time,
    paymentMode = paymentMode?: -1,
    totalPayment = commodityEntitlement?.sumOf { it.totalPrice?:0.0 }?:0.0,
    totalDownPayment = totalDownPayment,
    totalDiscountPayment = 0.0,
    organizationId = organizationId,
    issuanceDate = issuanceDate,
    status = status ?: -1,
    syncStatus = true,
    syncDate = Date().time,
    envProfile = environment
)


/**
 * Same mapping as the overload above, but each commodity is converted without a lookup list, so
 * every input commodity's type and unit are "Unknown". Totals, defaults and sync stamping are
 * identical.
 */
fun Voucher.toVoucherSaleEntity(organizationId: Int, environment: String) = VoucherSaleEntity(
    uuid = uuid ?: "not define voucher",
    inputCommodities = commodityEntitlement?.map { commodity->commodity.toInputCommodity() },
    customerUuid = customerUuid ?: "Unknown",
    cashierOfficerId = entitledBy?:-1,
    expiryDate = expiryDate,
    generationDate = generationDate ?: Date().time,
    paymentMode = paymentMode?: -1,
    totalPayment = commodityEntitlement?.sumOf { it.totalPrice?:0.0 }?:0.0,
    totalDownPayment = totalDownPayment,
    totalDiscountPayment = 0.0,
    organizationId = organizationId,
    issuanceDate = issuanceDate,
    status = status ?: -1,
    syncStatus = true,
    syncDate = Date().time,
    envProfile = environment
)


/**
 * Derives unitPrice as totalPrice divided by quantity; for example, 600.0 over 3.0 gives 200.0. A
 * null totalPrice leaves unitPrice null. Without a commodity list, type and unit are both set to
 * "Unknown". cropType comes from the farm detail and is null when there is none.
 */
fun PostCommodityEntitlement.toInputCommodity()=InputCommodity(
    commodityId = commodityId,
    type = "Unknown",
    unit = "Unknown",
    unitPrice = totalPrice?.let{ it/(quantity ?: 0.0)},
    quantity = quantity,
    cropType = farmDetail?.cropType,

)

/**
 * Looks up the commodity by id to fill in its name and unit. unitPrice, quantity and cropType are
 * derived the same way as in the list-free overload.
 */
fun PostCommodityEntitlement.toInputCommodity(commodities: List<CommodityInfo>): InputCommodity {
    // singleOrNull yields null both when no entry has this id and when more than one does.
    // Duplicate ids in the list therefore fall back to "Unknown", just like a missing entry.
    val commodity = commodities.singleOrNull { it.id == commodityId }
    // The unit prefers the measurement unit's displayLabel, then its key, then "Unknown".
    return InputCommodity(
        commodityId = commodityId,
        type = commodity?.name ?: "Unknown",
        unit = commodity?.measurementUnit?.displayLabel ?: commodity?.measurementUnit?.key ?: "Unknown",
        unitPrice = totalPrice?.let { it / (quantity ?: 0.0) },
        quantity = quantity,
        cropType = farmDetail?.cropType,
    )
}

/**
 * A null uuid is replaced with a fresh random UUID, so converting the same uuid-less allocation
 * twice gives two different uuids. The status fields and the date range are copied, and the row is
 * stamped with syncStatus true and the current time.
 */
fun CardAllocation.toCardAllocationEntity(environment: String) = CardAllocationEntity(
    uuid = uuid ?: UUID.randomUUID().toString(),
    allocationStatus=allocationStatus,
    cardStatus=cardStatus,
    customerUuid = customerUuid,
    dateFrom=dateFrom,
    dateTo=dateTo,
    syncStatus=true,
    syncDate = Date().time,
    envProfile = environment
)

/**
 * A null id becomes -1. Code, name, status and measurementUnit are copied.
 */
fun Commodity.toCommodityEntity()=CommodityEntity(
    id = id ?: -1,
    code = code,
    measurementUnit = measurementUnit,
    name = name,
    status = status,
)

/**
 * Creates a price row from a bare commodity. Only commodityId (a null id becomes -1), the
 * organization, syncStatus true and the environment are passed. The uuid, unitPrice, dates and
 * syncDate therefore take CommodityPriceEntity's default values.
 */
fun Commodity.toCommodityPriceEntity(organizationId: Int, environment: String) = CommodityPriceEntity(
    commodityId = id ?: -1,
    organizationId =organizationId  ,
    syncStatus=true,
    envProfile=environment
)
/**
 * Unlike the overload above, a null commodityId becomes 0 here and a null unitPrice becomes 0.0.
 * updatedDate is set to the current time rather than taken from the price. toCommodityPrice later
 * reads updatedDate back as dateFrom, so a stored price starts at the moment it was converted.
 */
fun CommodityPrice.toCommodityPriceEntity(organizationId: Int, environment: String) = CommodityPriceEntity(
    uuid = this.uuid ,
    commodityId = this.commodityId ?: 0,
    organizationId =organizationId,
    unitPrice = this.unitPrice?: 0.0,
    updatedDate =System.currentTimeMillis(),
    syncStatus=true,
    envProfile=environment
)

/**
 * The last received quantity is always 0.0. Only the ending balance comes from the source.
 */
fun InputBalance.toInputEndingBalanceEntity(environment: String) = InputEndingBalanceEntity(
    commodityId = inputId ?: - 1,
    lastReceivedQty = 0.0,
    endingBalance = endingBalance,
    storeId = storeId,
    endingDate = endingDate,
    syncStatus = true,
    syncDate = Date().time,
    envProfile = environment

)

/**
 * A null id becomes -1. No uuid is passed, so the entity's default supplies it. toCommissionRule
 * reads that entity uuid back, so a round trip does not keep a uuid held by the model.
 */
fun CommissionRule.toCommissionRuleEntity(environment: String) = CommissionRuleEntity(
    id = id ?: -1,
    createdDate = createdDate,
    amount = amount,
    commissionUnit = commissionUnit,
    dateFrom = dateFrom,
    dateTo = dateTo,
    dmlFlag = dmlFlag,
    organizationId = organizationId,
    status = status,
    type = type,
    updatedDate = updatedDate,
    envProfile = environment
)

/**
 * Maps the stored rule back to the model, carrying the entity's uuid and dropping the environment
 * profile.
 */
fun CommissionRuleEntity.toCommissionRule() = CommissionRule(
    uuid = uuid,
    amount = amount,
    commissionUnit = commissionUnit,
    createdDate = createdDate,
    dateFrom = dateFrom,
    dateTo = dateTo,
    dmlFlag = dmlFlag,
    id = id,
    organizationId = organizationId,
    status = status,
    type = type,
    updatedDate = updatedDate
)

/**
 * Formats epoch milliseconds with the pattern "MMM dd, yyyy": a short month name, a two-digit day
 * and a four-digit year. It uses the device's default locale and time zone, so the month text, and
 * even the calendar day, can differ between devices. A new SimpleDateFormat is built on each call,
 * so no instance is shared; SimpleDateFormat is not thread-safe.
 */
fun Long.toStringDate(): String {
    val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    val netDate = Date(this)
    return sdf.format(netDate)
}

/**
 * Builds an unsynced voucher sale with syncStatus false and a null syncDate, whereas the Voucher
 * overloads mark their rows synced. Totals come from the VoucherSaleInfo's own getTotalPayment and
 * getTotalDiscountPayment. The cashier is the entitledBy argument. expiryDate is computed by
 * KTimeUtil.getLastDayOfMonthTimestamp from the current time, not from any date on the sale.
 */
fun VoucherSaleInfo.toVoucherSaleEntity(organizationId: Int, entitledBy: Int, environment: String): VoucherSaleEntity {
    val currentDate = Calendar.getInstance()
    currentDate.add(Calendar.MONTH, 1)
    return VoucherSaleEntity(
        uuid = uuid,
        customerUuid = customerUuid,
        paymentMode = paymentMode,
        totalPayment = getTotalPayment(),
        totalDownPayment = totalDownPayment,
        totalDiscountPayment = getTotalDiscountPayment(),
        expiryDate = KTimeUtil.getLastDayOfMonthTimestamp(Date().time),
        organizationId =organizationId,
        inputCommodities = inputCommodities,
        cashierOfficerId = entitledBy,
        syncDate = null,
        syncStatus = false,
        envProfile = environment
    )
}

/**
 * Turns a stored voucher sale into a loan transaction entry for the given loan product.
 * totalCollectPayment starts at 0.0, and voucherSaleUuid links the entry back to this sale.
 */
fun VoucherSaleEntity.toLoanTransactionEntry(loanProductId: Int, interestAmount: Double, environment: String): LoanTransactionEntry{
    // The loan amount is the sale price minus the discount and the down payment, plus interest,
    // with a null discount or down payment treated as 0.0. For example, 1000.0 - 50.0 - 200.0 +
    // 75.0 = 825.0.
    val totalLoanAmount = this.totalPayment -(totalDiscountPayment?:0.0) -(totalDownPayment?:0.0)+interestAmount
    // The uuid and sync fields are not passed, so LoanTransactionEntry's defaults supply them.
    return LoanTransactionEntry(
        customerUuid = this.customerUuid ,
        organizationId = this.organizationId,
        cashierOfficerId = this.cashierOfficerId,
        loanProductId = loanProductId,
        totalLoanAmount = totalLoanAmount,
        totalDownPayment = this.totalDownPayment,
        totalCollectPayment = 0.0,
        paymentMode = this.paymentMode,
        voucherSaleUuid = this.uuid,
        envProfile = environment
    )
}
/**
 * Builds the opening loan balance directly from a voucher sale, for the transaction named by
 * loanTransactionUuid. totalLoanAmount holds the gross sale price, while total and
 * remainingPrincipalAmount are computed below. interestType, type, interestPeriod and
 * includeDownPayment are explicitly null.
 */
fun VoucherSaleEntity.toLoanBalanceEntity(loanTransactionUuid: String, loanProductId: Int, organizationId: Int, interestAmount: Double, environment: String): LoanBalanceEntity {
    // total is the sale price less the down payment, plus interest, with a null down payment
    // counted as 0.0. The discount is not subtracted here. For a sale of 1000.0 with a down
    // payment of 200.0 and interest of 75.0, total is 875.0.
    val maxLoaAmount = this.totalPayment -(this.totalDownPayment?:0.0)+interestAmount
    // The remaining principal starts as the sale price less the down payment, without interest:
    // 800.0 in the same example.
    val balanceAmount = this.totalPayment -(this.totalDownPayment?:0.0)
    return LoanBalanceEntity(
        customerUuid = this.customerUuid,
        loanTransactionUuid = loanTransactionUuid,
        organizationId = organizationId,
        loanProductId = loanProductId,
        total = maxLoaAmount,
        totalLoanAmount = this.totalPayment,
        downPaymentAmount = this.totalDownPayment,
        remainingPrincipalAmount = balanceAmount,
        interestAmount = interestAmount,
        interestType = null, type = null, interestPeriod = null, includeDownPayment = null,
        envProfile = environment
    )
}

/**
 * A null loan amount or collected amount counts as 0.0. The remaining principal is the loan amount
 * less its interest and what has been collected; for a new loan of 825 with interest 75, it is 750.
 */
fun LoanTransactionEntry.toLoanBalanceEntity(organizationId: Int, interestAmount: Double, environment: String) = LoanBalanceEntity(
    customerUuid = this.customerUuid,
    loanTransactionUuid = this.uuid,
    organizationId = organizationId,
    loanProductId = this.loanProductId,
    total = this.totalLoanAmount ?: 0.0,
    totalLoanAmount = this.totalLoanAmount,
    downPaymentAmount = this.totalDownPayment,
    remainingPrincipalAmount = (this.totalLoanAmount ?: 0.0) - interestAmount - (this.totalCollectPayment ?: 0.0),
    interestAmount = interestAmount,
    interestType = null, type = null, interestPeriod = null, includeDownPayment = null,
    envProfile = environment
)

/**
 * Allocates a card to the sale's customer until the sale's expiryDate, with allocationStatus and
 * cardStatus both set to 1. cardIdNumber is stored as given, even when null. The uuid, dateFrom
 * and sync fields take CardAllocationEntity's defaults.
 */
fun VoucherSaleInfo.toCardAllocationEntity(cardIdNumber: String?, environment: String) = CardAllocationEntity(
    customerUuid = customerUuid,
    dateTo = expiryDate,
    allocationStatus = 1,
    cardStatus = 1,
    cardIdNumber = cardIdNumber,
    envProfile = environment
)

/**
 * Reverses toCustomerEntity. Gender is turned back into text with the enum's toString, the same
 * form toCustomerEntity matches against, so a stored gender survives a round trip. officerId, the
 * sync fields and envProfile are not carried over.
 */
fun CustomerEntity.toCustomer()=Customer(
    dateOfBirth=dateOfBirth,
    enrollmentDate=enrollmentDate,
    fullName=fullName,
    gender=gender?.toString(),
    gote=gote,
    kebele=kebele,
    kebeleId=kebeleId,
    languageCode=languageCode,
    organizationId=organizationId,
    phoneNumber=phoneNumber,
    status=status,
    uuid=uuid,
)

/**
 * Rebuilds the server voucher from a stored sale. Each input commodity becomes an entitlement
 * issued by the sale's cashier for the sale's customer. totalPayment and totalDiscountPayment are
 * not passed, and voucherCode is a fixed literal rather than a stored value.
 */
fun VoucherSaleEntity.toVoucher() =Voucher(
    commodityEntitlement = this.inputCommodities?.map { it.toCommodityEntitlement(cashierOfficerId,customerUuid) } ,
    customerUuid = this.customerUuid,
    entitledBy =cashierOfficerId,
    expiryDate = this.expiryDate,
    generationDate = this.generationDate,
    issuanceDate =this.issuanceDate ,
    paymentMode = this.paymentMode,
    totalDownPayment =this.totalDownPayment ,
    status = this.status,
    uuid =this.uuid ,
    voucherCode = "1234"
)

/**
 * The status is always sent as 0. The farm detail reuses this commodity's uuid alongside
 * the crop type and land size.
 */
fun InputCommodity.toCommodityEntitlement(cashierOfficerId: Int, customerUuid: String?)= PostCommodityEntitlement(
    commodityId = this.commodityId,
    quantity =this.quantity ,
    totalPrice = this.totalPrice,
    status = 0,
    farmDetail = FarmDetail(this.cropType, customerUuid, uuid, landSize = this.landSize),
    issuedBy = cashierOfficerId,
    uuid =this.uuid
)

/**
 * dateFrom is filled from the entity's updatedDate, and status is always 1.
 */
fun CommodityPriceEntity.toCommodityPrice()=CommodityPrice(
    commodityId =this.commodityId ,
    dateFrom=this.updatedDate,
    // valid for one average month (in milliseconds) after the update
    dateTo=   this.updatedDate?.plus(2629746000L),
    organizationId=this.organizationId,
    status=1,
    unitPrice=this.unitPrice,
    uuid =this.uuid

)

/**
 * Maps a stored entry to the model with these renames: voucherSaleUuid to voucherUuid,
 * totalDownPayment to loanDownPaymentAmount and totalCollectPayment to collectedAmount.
 * totalVoucherPrice adds the down payment back onto the loan amount, for example 825.0 + 200.0 =
 * 1025.0. A null down payment counts as 0.0, and a null loan amount gives null.
 */
fun LoanTransactionEntry.toLoanTransaction()=LoanTransaction(
    uuid = this.uuid,
    customerUuid = this.customerUuid,
    voucherUuid = this.voucherSaleUuid,
    cashierOfficerId = this.cashierOfficerId,
    organizationId = this.organizationId,
    loanProductId = this.loanProductId,
    totalLoanAmount = this.totalLoanAmount,
    loanDownPaymentAmount = this.totalDownPayment,
    collectedAmount = this.totalCollectPayment,
    paymentMode = this.paymentMode,
    loanTransactionDate = this.loanTransactionDate,
    totalVoucherPrice = this.totalLoanAmount?.let { it.plus(this.totalDownPayment ?:0.0) }
)

/**
 * Stores a loan transaction model. fromServer decides the sync state: true sets syncStatus and
 * stamps syncDate with the current time, while false leaves the row unsynced with no syncDate.
 */
fun LoanTransaction.toLoanTransactionEntry(
    fromServer: Boolean = false,
    environment: String
): LoanTransactionEntry {
    // A transaction without a uuid gets a random one here. The entry therefore always has a uuid,
    // but repeated conversions of the same uuid-less model produce different uuids.
    val finalUuid: String = this.uuid ?: UUID.randomUUID().toString()
    // paymentMode is always stored as 2, whatever mode the model carries.
    return LoanTransactionEntry(
        uuid = finalUuid,
        customerUuid = this.customerUuid,
        voucherSaleUuid = this.voucherUuid,
        cashierOfficerId = this.cashierOfficerId,
        organizationId = this.organizationId,
        loanProductId = this.loanProductId,
        totalLoanAmount = this.totalLoanAmount,
        totalDownPayment = this.loanDownPaymentAmount,
        totalCollectPayment = this.collectedAmount,
        loanTransactionDate = this.loanTransactionDate,
        paymentMode = 2,
        syncDate = if (fromServer) Date().time else null,
        syncStatus = fromServer,
        envProfile = environment
    )
}

/**
 * Applies the same mapping as LoanTransaction.toLoanTransactionEntry to the server response type.
 * It uses the same uuid fallback, the fixed paymentMode of 2 and the sync fields driven by
 * fromServer.
 */
fun LoanTransactionResponse.toLoanTransactionEntry(
    fromServer: Boolean = false,
    environment: String
): LoanTransactionEntry {
    val finalUuid = this.uuid ?: UUID.randomUUID().toString()
    return LoanTransactionEntry(
        uuid = finalUuid,
        customerUuid = this.customerUuid,
        voucherSaleUuid = this.voucherUuid,
        cashierOfficerId = this.cashierOfficerId,
        organizationId = this.organizationId,
        loanProductId = this.loanProductId,
        totalLoanAmount = this.totalLoanAmount,
        totalDownPayment = this.loanDownPaymentAmount,
        totalCollectPayment = this.collectedAmount,
        loanTransactionDate = this.loanTransactionDate,
        paymentMode = 2,
        syncDate = if (fromServer) Date().time else null,
        syncStatus = fromServer,
        envProfile = environment
    )
}
/**
 * Copies a stored repayment to the model. Only the uuid, customer, transaction, charge amount and
 * repayment amount are carried.
 */
fun LoanRepaymentEntity.toLoanRepayment()=LoanRepayment(
    uuid =this.uuid ,
    customerUuid = this.customerUuid,
    loanTransactionUuid =this.loanTransactionUuid,
    chargeAmount =this.chargeAmount ,
    repaymentAmount=this.repaymentAmount ,

)

/**
 * Copies the monthly repayment's uuid, actual repayment, amortization id, payment date and
 * penalty.
 */
fun MonthlyRepaymentEntity.toMonthlyLoanRepayment()=MonthlyLoanRepayment(
    uuid =this.uuid ,
    actualRepayment =this.actualRepayment,
    amortizationId =this.amortizationId ,
    paymentDate =this.paymentDate,
    penalty = this.penalty
)



/**
 * Records a received input. The officer's id is stored as acceptMpcId, and the uuid and sync
 * fields take InputReceivedEntity's defaults.
 */
fun InputReceived.toInputReceivedEntity(officerId: Int, environment: String) = InputReceivedEntity(
    commodityId =commodityId,
    receivedQty =quantity ,
    acceptMpcId = officerId,
    envProfile = environment
)

/**
 * Last received quantity and ending balance both start at the received quantity. The ending date is now, and
 * the officer acts as the store id.
 */
fun InputReceived.toInputEndingBalanceEntity(officerId: Int, environment: String) = InputEndingBalanceEntity(
    commodityId = this.commodityId,
    lastReceivedQty =this.quantity,
    endingBalance =this.quantity,
    storeId =officerId,
    endingDate =Date().time,
    envProfile = environment
)

/**
 * Builds the model for a stored redemption. Every stored sale is mapped to a CommoditySaleRequest,
 * but only the first is kept, so a redemption with several sales yields one request. A null list
 * gives null, and an empty list makes first() throw NoSuchElementException.
 */
fun RedemptionEntity.toRedemption(): Redemption {
    return Redemption(
        commoditySales = this.commoditySales?.map { comms->CommoditySaleRequest(
            uuid = comms.uuid,
            commodityEntitlementUuid = comms.commodityEntitlementUuid,
            commodityId = comms.commodityId,
            unitPrice = comms.unitPrice,
            quantity = comms.quantity,
            name = comms.name,
            unit = comms.unit
        )}?.first(),
        customerUuid = this.customerUuid,
        redemptionDate = this.redemptionDate,
        status = this.status,
        uuid = this.uuid,
        voucherUuid = this.voucherUuid
    )
}

/**
 * Stores a redemption received from the server as one entity holding a single commodity sale built
 * from redemptionDetails. The row is stamped with syncStatus true and the current time.
 */
fun RedemptionResponse.toRedemptionEntity(
    organizationId: Int,
    environment: String
): RedemptionEntity {
    // The entitlement uuid falls back in this order: the detail's commodityEntitlementUuid if not
    // blank, then the detail's own uuid if not blank, then "legacy-" plus the redemption uuid.
    // When the redemption uuid is also null, the random UUID used here is separate from the one
    // generated for the entity's uuid below, so the two do not match.
    val safeCommodityEntitlementUuid = redemptionDetails.commodityEntitlementUuid
        ?.takeIf { it.isNotBlank() }
        ?: redemptionDetails.uuid?.takeIf { it.isNotBlank() }
        ?: "legacy-${uuid ?: UUID.randomUUID()}"

    // A null or blank voucherUuid is stored as an empty string.
    val safeVoucherUuid = voucherUuid
        ?.takeIf { it.isNotBlank() }
        ?: ""

    // The sale inside commoditySales keeps the raw commodityEntitlementUuid from the details, not
    // the fallback computed above. It can therefore be null or blank while the entity's own field
    // is filled.
    return RedemptionEntity(
        uuid = this.uuid ?: UUID.randomUUID().toString(),
        commodityEntitlementUuid = safeCommodityEntitlementUuid,
        customerUuid = customerUuid,
        organizationId = organizationId,
        redemptionDate = redemptionDate,
        status = status,
        voucherUuid = safeVoucherUuid,
        syncDate = Date().time,
        commoditySales = mutableListOf(
            CommoditySale(
                commodityEntitlementUuid = redemptionDetails.commodityEntitlementUuid,
                commodityId = redemptionDetails.commodityId,
                quantity = redemptionDetails.quantity,
                name = redemptionDetails.commodityName,
                unit = redemptionDetails.unit,
                unitPrice = redemptionDetails.price
            )
        ),
        syncStatus = true,
        envProfile = environment
    )
}

/**
 * The officerId is taken from the stored login.
 */
fun AuthEntity.toChangePassword(oldPassword: String, newPassword: String) = ChangePassword(
    newPassword = newPassword,
    officerId = officerId,
    oldPassword = oldPassword,
    userName =username,
    userId = userId
)

/**
 * Stores a balance model as an unsynced row, with syncStatus false and a null syncDate. Field
 * names match the entity one to one.
 */
fun InputBalances.toInputBalanceEntity(environment: String)= InputBalanceEntity(
    uuid = this.uuid,
    inputId =this.inputId,
    openingBalance =this.openingBalance,
    storeId =this.storeId,
    totalReceived =this.totalReceived,
    totalRedeemed =this.totalRedeemed,
    totalBalance =this.totalBalance,
    lastReceivedQty=this.lastReceivedQty,
    creationDate=this.creationDate,
    syncDate = null,
    syncStatus=false,
    envProfile=environment
)

/**
 * Reverses toInputBalanceEntity, dropping the sync fields and the environment.
 */
fun InputBalanceEntity.toInputBalances()= InputBalances(
    uuid = this.uuid,
    inputId =this.inputId,
    openingBalance =this.openingBalance,
    storeId =this.storeId,
    totalReceived =this.totalReceived,
    totalRedeemed =this.totalRedeemed,
    totalBalance =this.totalBalance,
    lastReceivedQty=this.lastReceivedQty,
    creationDate=this.creationDate,
)

/**
 * Builds the request body from a stored balance, renaming fields to the request's names.
 * openingBalance becomes openingStock, storeId becomes mpcId, lastReceivedQty becomes
 * lastReceivedQuantity and creationDate becomes txnDate.
 */
fun InputBalanceEntity.toInputBalancesRequestData() = InputBalancesRequestData(
    uuid = this.uuid,
    inputId =this.inputId,
    openingStock =this.openingBalance,
    mpcId =this.storeId,
    totalReceived =this.totalReceived,
    totalRedeemed =this.totalRedeemed,
    totalBalance =this.totalBalance,
    lastReceivedQuantity=this.lastReceivedQty,
    txnDate=this.creationDate,
)

/**
 * Reverses the renames in toInputBalancesRequestData and stores the row unsynced. A request
 * rebuilt from the row carries the same values.
 */
fun InputBalancesRequestData.toInputBalanceEntity(environment: String)= InputBalanceEntity(
    uuid = this.uuid,
    inputId =this.inputId,
    openingBalance =this.openingStock,
    storeId =this.mpcId,
    totalReceived =this.totalReceived,
    totalRedeemed =this.totalRedeemed,
    totalBalance =this.totalBalance,
    lastReceivedQty=this.lastReceivedQuantity,
    creationDate=this.txnDate,
    syncDate = null,
    syncStatus=false,
    envProfile=environment
)

/**
 * Uses the same renames as the request overload, but stores the response as synced, with syncDate
 * set to the current time.
 */
fun InputBalancesResponseData.toInputBalanceEntity(environment: String)= InputBalanceEntity(
    uuid = this.uuid,
    inputId =this.inputId,
    openingBalance =this.openingStock,
    storeId =this.mpcId,
    totalReceived =this.totalReceived,
    totalRedeemed =this.totalRedeemed,
    totalBalance =this.totalBalance,
    lastReceivedQty=this.lastReceivedQuantity,
    creationDate=this.txnDate,
    syncStatus=true,
    syncDate = Date().time  ,
    envProfile=environment
)

// LoanBalances conversions
fun LoanBalances.toLoanBalancesEntity(fromServer: Boolean = false, environment: String) = LoanBalancesEntity(
    uuid = this.uuid?.lowercase() ?: UUID.randomUUID().toString(),
    dateTaken = this.dateTaken,
    customerUuid = this.customerUuid,
    loanTransactionUuid = this.loanTransactionUuid,
    organizationId = this.organizationId,
    loanProductId = this.loanProductId,
    inputAmount = this.inputAmount,
    downPaymentType = this.downPaymentType,
    downPaymentPercentage = this.downPaymentPercentage,
    downPaymentAmount = this.downPaymentAmount,
    interestType = this.interestType,
    interestPercentage = this.interestPercentage,
    interestAmount = this.interestAmount,
    paidInterestAmount = this.paidInterestAmount,
    interestAmountBalance = this.interestAmountBalance,
    originalPrincipalAmount = this.originalPrincipalAmount,
    paidPrincipalAmount = this.paidPrincipalAmount,
    principalAmountBalance = this.principalAmountBalance,
    originalTotalLoanAmount = this.originalTotalLoanAmount,
    paidTotalLoanAmount = this.paidTotalLoanAmount,
    totalLoanAmountBalance = this.totalLoanAmountBalance,
    serviceChargeAmount = this.serviceChargeAmount,
    serviceChargeReason = this.serviceChargeReason,
    inputLoanServiceTotalAmount = this.inputLoanServiceTotalAmount,
    penaltyAmount = this.penaltyAmount,
    inputLoanServicePenaltyTotalAmount = this.inputLoanServicePenaltyTotalAmount,
    totalLoanRepaymentDays = this.totalLoanRepaymentDays,
    currentLoanRepaymentDay = this.currentLoanRepaymentDay,
    remainingLoanRepaymentDays = this.remainingLoanRepaymentDays,
    paidStatus = this.paidStatus,
    updateDate = this.updateDate,
    loanPeriod = this.loanPeriod,
    syncDate = if (fromServer) Date().time else null,
    syncStatus = fromServer,
    envProfile = environment
)

/**
 * Copies every balance field back to the model, dropping the sync fields and the environment. The
 * uuid stays as stored, which is lower case when toLoanBalancesEntity set it.
 */
fun LoanBalancesEntity.toLoanBalances() = LoanBalances(
    uuid = this.uuid,
    dateTaken = this.dateTaken,
    customerUuid = this.customerUuid,
    loanTransactionUuid = this.loanTransactionUuid,
    organizationId = this.organizationId,
    loanProductId = this.loanProductId,
    inputAmount = this.inputAmount,
    downPaymentType = this.downPaymentType,
    downPaymentPercentage = this.downPaymentPercentage,
    downPaymentAmount = this.downPaymentAmount,
    interestType = this.interestType,
    interestPercentage = this.interestPercentage,
    interestAmount = this.interestAmount,
    paidInterestAmount = this.paidInterestAmount,
    interestAmountBalance = this.interestAmountBalance,
    originalPrincipalAmount = this.originalPrincipalAmount,
    paidPrincipalAmount = this.paidPrincipalAmount,
    principalAmountBalance = this.principalAmountBalance,
    originalTotalLoanAmount = this.originalTotalLoanAmount,
    paidTotalLoanAmount = this.paidTotalLoanAmount,
    totalLoanAmountBalance = this.totalLoanAmountBalance,
    serviceChargeAmount = this.serviceChargeAmount,
    serviceChargeReason = this.serviceChargeReason,
    inputLoanServiceTotalAmount = this.inputLoanServiceTotalAmount,
    penaltyAmount = this.penaltyAmount,
    inputLoanServicePenaltyTotalAmount = this.inputLoanServicePenaltyTotalAmount,
    totalLoanRepaymentDays = this.totalLoanRepaymentDays,
    currentLoanRepaymentDay = this.currentLoanRepaymentDay,
    remainingLoanRepaymentDays = this.remainingLoanRepaymentDays,
    paidStatus = this.paidStatus,
    updateDate = this.updateDate,
    loanPeriod = this.loanPeriod
)

// ServiceCharge conversions
fun ServiceCharge.toServiceChargeEntity(fromServer: Boolean = false, environment: String) = ServiceChargeEntity(
    uuid = this.uuid?.lowercase() ?: UUID.randomUUID().toString(),
    loanRepaymentsUuid = this.loanRepaymentsUuid,
    customerUuid = this.customerUuid,
    organizationId = this.organizationId,
    loanTransactionUuid = this.loanTransactionUuid,
    serviceChargeAmount = this.serviceChargeAmount,
    serviceChargeReason = this.serviceChargeReason,
    createdDate = this.createdDate,
    syncDate = if (fromServer) Date().time else null,
    syncStatus = fromServer,
    envProfile = environment
)

/**
 * Copies the stored charge back to the model without its sync fields or environment. Its uuid is
 * the lowercased or generated one chosen by toServiceChargeEntity.
 */
fun ServiceChargeEntity.toServiceCharge() = ServiceCharge(
    uuid = this.uuid,
    loanRepaymentsUuid = this.loanRepaymentsUuid,
    customerUuid = this.customerUuid,
    organizationId = this.organizationId,
    loanTransactionUuid = this.loanTransactionUuid,
    serviceChargeAmount = this.serviceChargeAmount,
    serviceChargeReason = this.serviceChargeReason,
    createdDate = this.createdDate
)

/**
 * A supplied uuid is lowercased, so an upper-case server uuid and its lower-case form map to the
 * same stored value. A missing uuid gets a random UUID, whose string form is already lower case.
 * syncStatus equals fromServer, and syncDate is set to the current time only when fromServer is
 * true.
 */
fun LoanPenaltyCharge.toLoanPenaltyChargeEntity(fromServer: Boolean = false, environment: String) = LoanPenaltyChargeEntity(
    uuid = this.uuid?.lowercase() ?: UUID.randomUUID().toString(),
    loanRepaymentsUuid = this.loanRepaymentsUuid,
    customerUuid = this.customerUuid,
    organizationId = this.organizationId,
    loanTransactionUuid = this.loanTransactionUuid,
    penaltyType = this.penaltyType,
    penaltyPercentage = this.penaltyPercentage,
    penaltyAmountRepaid = this.penaltyAmountRepaid,
    createdDate = this.createdDate,
    syncDate = if (fromServer) Date().time else null,
    syncStatus = fromServer,
    envProfile = environment
)

/**
 * Copies the stored penalty charge to the model, dropping the sync fields and the environment.
 */
fun LoanPenaltyChargeEntity.toLoanPenaltyCharge() = LoanPenaltyCharge(
    uuid = this.uuid,
    loanRepaymentsUuid = this.loanRepaymentsUuid,
    customerUuid = this.customerUuid,
    organizationId = this.organizationId,
    loanTransactionUuid = this.loanTransactionUuid,
    penaltyType = this.penaltyType,
    penaltyPercentage = this.penaltyPercentage,
    penaltyAmountRepaid = this.penaltyAmountRepaid,
    createdDate = this.createdDate
)

// LoanInterestRepayment conversions
fun LoanInterestRepayment.toLoanInterestRepaymentEntity(fromServer: Boolean = false, environment: String) = LoanInterestRepaymentEntity(
    uuid = this.uuid?.lowercase() ?: UUID.randomUUID().toString(),
    loanRepaymentsUuid = this.loanRepaymentsUuid,
    customerUuid = this.customerUuid,
    organizationId = this.organizationId,
    loanTransactionUuid = this.loanTransactionUuid,
    interestPercentage = this.interestPercentage,
    interestAmountRepaid = this.interestAmountRepaid,
    createdDate = this.createdDate,
    syncDate = if (fromServer) Date().time else null,
    syncStatus = fromServer,
    envProfile = environment
)

/**
 * Copies the stored interest repayment to the model, including interestPercentage and
 * interestAmountRepaid, without the sync fields or environment.
 */
fun LoanInterestRepaymentEntity.toLoanInterestRepayment() = LoanInterestRepayment(
    uuid = this.uuid,
    loanRepaymentsUuid = this.loanRepaymentsUuid,
    customerUuid = this.customerUuid,
    organizationId = this.organizationId,
    loanTransactionUuid = this.loanTransactionUuid,
    interestPercentage = this.interestPercentage,
    interestAmountRepaid = this.interestAmountRepaid,
    createdDate = this.createdDate
)

// LoanPrincipalRepayment conversions
fun LoanPrincipalRepayment.toLoanPrincipalRepaymentEntity(fromServer: Boolean = false, environment: String) = LoanPrincipalRepaymentEntity(
    uuid = this.uuid?.lowercase() ?: UUID.randomUUID().toString(),
    loanRepaymentsUuid = this.loanRepaymentsUuid,
    customerUuid = this.customerUuid,
    organizationId = this.organizationId,
    loanTransactionUuid = this.loanTransactionUuid,
    principalPercentage = this.principalPercentage,
    principalAmountRepaid = this.principalAmountRepaid,
    createdDate = this.createdDate,
    syncDate = if (fromServer) Date().time else null,
    syncStatus = fromServer,
    envProfile = environment
)

/**
 * Copies the stored principal repayment to the model, including principalPercentage and
 * principalAmountRepaid, without the sync fields or environment.
 */
fun LoanPrincipalRepaymentEntity.toLoanPrincipalRepayment() = LoanPrincipalRepayment(
    uuid = this.uuid,
    loanRepaymentsUuid = this.loanRepaymentsUuid,
    customerUuid = this.customerUuid,
    organizationId = this.organizationId,
    loanTransactionUuid = this.loanTransactionUuid,
    principalPercentage = this.principalPercentage,
    principalAmountRepaid = this.principalAmountRepaid,
    createdDate = this.createdDate
)

// LoanRepayments conversions
fun LoanRepayments.toLoanRepaymentsEntity(fromServer: Boolean = false, environment: String) = LoanRepaymentsEntity(
    uuid = this.uuid?.lowercase() ?: UUID.randomUUID().toString(),
    paymentDate = this.paymentDate,
    customerUuid = this.customerUuid,
    organizationId = this.organizationId,
    loanTransactionUuid = this.loanTransactionUuid,
    repaymentAmount = this.repaymentAmount,
    hasServiceCharge = this.hasServiceCharge,
    hasServicePenalty = this.hasServicePenalty,
    createdDate = this.createdDate,
    syncDate = if (fromServer) Date().time else null,
    syncStatus = fromServer,
    envProfile = environment
)

/**
 * Copies the stored repayment back to the model. hasServiceCharge and hasServicePenalty pass
 * through unchanged, and the sync fields are dropped.
 */
fun LoanRepaymentsEntity.toLoanRepayments() = LoanRepayments(
    uuid = this.uuid,
    paymentDate = this.paymentDate,
    customerUuid = this.customerUuid,
    organizationId = this.organizationId,
    loanTransactionUuid = this.loanTransactionUuid,
    repaymentAmount = this.repaymentAmount,
    hasServiceCharge = this.hasServiceCharge,
    hasServicePenalty = this.hasServicePenalty,
    createdDate = this.createdDate
)

// LoanSummary conversions
fun LoanSummary.toLoanSummaryEntity(fromServer: Boolean = false, environment: String) = LoanSummaryEntity(
    uuid = this.uuid?.lowercase() ?: UUID.randomUUID().toString(),
    loanTransactionDate = this.loanTransactionDate,
    customerUuid = this.customerUuid,
    loanTransactionUuid = this.loanTransactionUuid,
    voucherSaleUuid = this.voucherSaleUuid,
    cashierOfficerId = this.cashierOfficerId,
    organizationId = this.organizationId,
    loanProductId = this.loanProductId,
    totalLoanAmount = this.totalLoanAmount,
    totalCollectPayment = this.totalCollectPayment,
    totalLoanBalance = this.totalLoanBalance,
    totalLoanDuration = this.totalLoanDuration,
    expectedLoanCompletionDate = this.expectedLoanCompletionDate,
    actualLoanCompletionDate = this.actualLoanCompletionDate,
    completionDateVariance = this.completionDateVariance,
    paidStatus = this.paidStatus,
    createdDate = this.createdDate,
    syncDate = if (fromServer) Date().time else null,
    syncStatus = fromServer,
    envProfile = environment
)

/**
 * Copies every summary field back to the model; only the sync fields and the environment are left
 * out.
 */
fun LoanSummaryEntity.toLoanSummary() = LoanSummary(
    uuid = this.uuid,
    loanTransactionDate = this.loanTransactionDate,
    customerUuid = this.customerUuid,
    voucherSaleUuid = this.voucherSaleUuid,
    cashierOfficerId = this.cashierOfficerId,
    loanTransactionUuid = this.loanTransactionUuid,
    organizationId = this.organizationId,
    loanProductId = this.loanProductId,
    totalLoanAmount = this.totalLoanAmount,
    totalCollectPayment = this.totalCollectPayment,
    totalLoanBalance = this.totalLoanBalance,
    totalLoanDuration = this.totalLoanDuration,
    expectedLoanCompletionDate = this.expectedLoanCompletionDate,
    actualLoanCompletionDate = this.actualLoanCompletionDate,
    completionDateVariance = this.completionDateVariance,
    paidStatus = this.paidStatus,
    createdDate = this.createdDate
)

// Reference data conversions
fun PenaltyType.toPenaltyTypeEntity() = PenaltyTypeEntity(
    uuid = this.uuid,
    organizationId = this.organizationId,
    name = this.name,
    id = this.id
)

/**
 * A plain copy of uuid, organizationId, name and id. Penalty types carry no sync fields or
 * environment in either direction.
 */
fun PenaltyTypeEntity.toPenaltyType() = PenaltyType(
    uuid = this.uuid,
    organizationId = this.organizationId,
    name = this.name,
    id = this.id
)

/**
 * Copies the four reference fields unchanged. Unlike the loan record converters, this one takes no
 * environment or fromServer argument.
 */
fun ServiceChargeType.toServiceChargeTypeEntity() = ServiceChargeTypeEntity(
    uuid = this.uuid,
    organizationId = this.organizationId,
    name = this.name,
    id = this.id
)

/**
 * Reverses toServiceChargeTypeEntity with the same four fields, so a round trip returns equal
 * values.
 */
fun ServiceChargeTypeEntity.toServiceChargeType() = ServiceChargeType(
    uuid = this.uuid,
    organizationId = this.organizationId,
    name = this.name,
    id = this.id
)
