/*
 * Describes a voucher sale and derives its totals from the commodity lines and loan figure. Totals
 * add each commodity's totalPrice to loanPayment. Remaining amounts subtract the down payment and
 * the summed totalDiscount. The interest variants also add an amount the caller supplies.
 */
package com.brivofen.evoucher.change.data.model.access

import com.brivofen.evoucher.change.data.model.InputCommodity
import com.brivofen.evoucher.change.domain.util.Logger
import java.util.Date
import java.util.UUID

/**
 * Each construction gets a fresh random UUID, the current time in epoch milliseconds and status 0
 * unless given.
 */
data class VoucherSaleInfo(
    val uuid: String = UUID.randomUUID().toString(),
    val customerUuid: String?,
    var paymentMode: Short,
    val totalDownPayment: Double = 0.0,
    val loanPayment: Double? = 0.0,
    val inputCommodities: List<InputCommodity>?,
    var generationDate: Long? = Date().time,
    var expiryDate: Long? = null,
    var status: Short? = 0
) {

    fun totalInterestPayment(interestAmount: Double = 0.0): Double {
        Logger.e(
            "VoucherSaleInfo",
            "totalInterestPayment: ${(inputCommodities?.sumOf { e -> e.totalPrice }
                ?.plus(loanPayment ?: 0.0) ?: (loanPayment ?: 0.0)) + interestAmount}"
        )
        // A null commodity list falls back to loanPayment plus interest, and a null loanPayment
        // counts as 0; for example, prices 100 and 50, loan 20 and interest 10 give 180.
        return inputCommodities?.sumOf { e -> e.totalPrice }
            ?.plus(loanPayment ?: 0.0)
            ?.plus(interestAmount) ?: ((loanPayment ?: 0.0)+interestAmount)
    }

    fun totalInterestRemainPayment(interestAmount: Double = 0.0): Double {
        Logger.e(
            "VoucherSaleInfo",
            "totalInterestRemainPayment: ${totalInterestPayment(interestAmount) -
                    (totalDownPayment + getTotalDiscountPayment())}"
        )
        // For example, a total of 180 with down payment 30 and discounts 5 leaves 145.
        return totalInterestPayment(interestAmount) -
                (totalDownPayment + getTotalDiscountPayment())
    }

    fun getTotalPayment(): Double {
        val temp = inputCommodities?.sumOf { e ->
            e.totalPrice
        }?.plus(loanPayment ?: 0.0) ?: loanPayment?:0.0
        return temp
    }
    fun getTotalDiscountPayment(): Double =
        inputCommodities?.sumOf { e -> e.totalDiscount } ?: 0.00

    fun getTotalRemainPayment(): Double = getTotalPayment() - (totalDownPayment + getTotalDiscountPayment())
}
