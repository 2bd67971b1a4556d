/*
 * Holds one loan transaction's repayment snapshot as Gson-mapped JSON, with paid and remaining
 * interest, principal and overall amounts, this payment's and cumulative service charges and
 * penalties, day counters, paid status and update time. Every field is nullable, and all but the
 * uuid and loan transaction reference are vars, so amounts can be changed after construction.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

/**
 * The defaults apply only when the class is built from Kotlin: 0.00 for the charge and penalty
 * amounts, 1 for paidStatus, null otherwise. Because not every parameter has a default, there is
 * no no-argument constructor, so Gson leaves absent JSON keys null instead of applying these
 * defaults.
 */
data class LoanBalancesUpdate(
    @SerializedName("uuid")
    val uuid: String? = null,

    /**
     * LoanTransaction UUID
     */
    @SerializedName("loanTransactionUuid")
    val loanTransactionUuid: String?,

    /**
     * 已还利息总额
     */
    @SerializedName("paidInterestAmount")
    var paidInterestAmount: Double?,

    /**
     * 剩余利息总额
     */
    @SerializedName("interestAmountBalance")
    var interestAmountBalance: Double?,

    /**
     * 已经还款的本金
     */
    @SerializedName("paidPrincipalAmount")
    var paidPrincipalAmount: Double?,

    /**
     * 剩余应还款的本金
     */
    @SerializedName("principalAmountBalance")
    var principalAmountBalance: Double?,

    /**
     * 已还款总额
     */
    @SerializedName("paidTotalLoanAmount")
    var paidTotalLoanAmount: Double?,

    /**
     * (总共需要的)剩余还款总金额
     */
    @SerializedName("totalLoanAmountBalance")
    var totalLoanAmountBalance: Double?,

    /**
     * 本次已还的服务费
     */
    @SerializedName("serviceChargeAmount")
    var serviceChargeAmount: Double? = 0.00,

    /**
     * 本次还的服务费原因
     */
    @SerializedName("serviceChargeReason")
    var serviceChargeReason: String? = null,

    /**
     *  已还的服务费总
     */
    @SerializedName("inputLoanServiceTotalAmount")
    var inputLoanServiceTotalAmount: Double? = 0.00,

    /**
     * 本次逾期罚金金额
     */
    @SerializedName("penaltyAmount")
    var penaltyAmount: Double? = 0.00,

    /**
     * 总共已缴纳的罚金金额
     */
    @SerializedName("inputLoanServicePenaltyTotalAmount")
    var inputLoanServicePenaltyTotalAmount: Double? = 0.00,

    /**
     * 当前为 第N笔借款的第 X 天 数据
     */
    @SerializedName("currentLoanRepaymentDay")
    var currentLoanRepaymentDay: Int?,

    /**
     * 剩余多少天结束还款
     */
    @SerializedName("remainingLoanRepaymentDays")
    var remainingLoanRepaymentDays: Int?,

    /**
     * 未还(欠款) || 已还(结清)
     */
    @SerializedName("paidStatus")
    var paidStatus: Short? = 1,

    /**
     * 更改时间
     */
    @SerializedName("updateDate")
    var updateDate: Long? = null,
)
