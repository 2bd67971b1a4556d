/*
 * Holds one loan's balance record as a Gson-mapped value, each JSON key matching its property
 * name. Interest, principal and total loan amounts each come as an original or computed figure, a
 * paid figure and a balance. Alongside them sit the down payment terms, service charge, penalty
 * and repayment-day counts. Identifiers and input terms are read-only, while amounts, day
 * counters, status and update time are var, so a held instance can be changed in place.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only uuid, dateTaken, the service charge, penalty and two input total fields, paidStatus and
 * updateDate have defaults. Every other parameter, including the three non-null day counters, must
 * be passed when constructing in Kotlin. As a data class, its equality and copy() cover all these
 * properties, so copy() can change selected amounts while keeping the rest.
 */
data class LoanBalances(

    @SerializedName("uuid")
    val uuid: String? = null,

    @SerializedName("dateTaken")
    val dateTaken: Long? = null,

    @SerializedName("customerUuid")
    val customerUuid: String?,

    @SerializedName("loanTransactionUuid")
    val loanTransactionUuid: String?,

    @SerializedName("organizationId")
    val organizationId: Int?,

    @SerializedName("loanProductId")
    val loanProductId: Int?,

    @SerializedName("inputAmount")
    val inputAmount: Double?,



    @SerializedName("downPaymentType")
    val downPaymentType: Short?,


    @SerializedName("downPaymentPercentage")
    val downPaymentPercentage: Double?,


    @SerializedName("downPaymentAmount")
    val downPaymentAmount: Double?,


    @SerializedName("interestType")
    var interestType: Short?,

    @SerializedName("interestPercentage")
    var interestPercentage: Double?,

    @SerializedName("interestAmount")
    var interestAmount: Double?,


    @SerializedName("paidInterestAmount")
    var paidInterestAmount: Double?,

    @SerializedName("interestAmountBalance")
    var interestAmountBalance: Double?,


    @SerializedName("originalPrincipalAmount")
    var originalPrincipalAmount: Double?,

    @SerializedName("paidPrincipalAmount")
    var paidPrincipalAmount: Double?,

    @SerializedName("principalAmountBalance")
    var principalAmountBalance: Double?,


    @SerializedName("originalTotalLoanAmount")
    var originalTotalLoanAmount: Double?,

    @SerializedName("paidTotalLoanAmount")
    var paidTotalLoanAmount: Double?,

    @SerializedName("totalLoanAmountBalance")
    var totalLoanAmountBalance: Double?,


    @SerializedName("serviceChargeAmount")
    var serviceChargeAmount: Double?=0.0,


    @SerializedName("serviceChargeReason")
    var serviceChargeReason: String?=null,


    @SerializedName("inputLoanServiceTotalAmount")
    var inputLoanServiceTotalAmount: Double?=0.0,


    @SerializedName("penaltyAmount")
    var penaltyAmount: Double?=0.0,


    @SerializedName("inputLoanServicePenaltyTotalAmount")
    var inputLoanServicePenaltyTotalAmount: Double?=0.0,


    @SerializedName("totalLoanRepaymentDays")
    var totalLoanRepaymentDays: Int,

    @SerializedName("currentLoanRepaymentDay")
    var currentLoanRepaymentDay: Int,

    @SerializedName("remainingLoanRepaymentDays")
    var remainingLoanRepaymentDays: Int,

    @SerializedName("paidStatus")
    var paidStatus: Short?=1,

    @SerializedName("updateDate")
    var updateDate: Long? = null,

    @SerializedName("loanPeriod")
    var loanPeriod: Int?
)
