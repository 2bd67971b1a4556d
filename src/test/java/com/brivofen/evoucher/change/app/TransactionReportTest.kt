/*
 * Puts sales and a repayment straight into the local database, opens the report and picks a range
 * with pickRange. It then reads every visible text once the second view group shows, which the
 * tests treat as the sign that results are drawn.
 */
package com.brivofen.evoucher.change.app

import android.view.View
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.entity.LoanRepaymentsEntity
import com.brivofen.evoucher.change.data.local.entity.VoucherSaleEntity
import com.brivofen.evoucher.change.data.model.InputCommodity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** The transaction report shows cash and credit sales, repayments and down payments of the range. */
@RunWith(RobolectricTestRunner::class)
class TransactionReportTest : ReportsSupport() {
    /**
     * paymentMode and payment go into the entity unchanged, and downPayment stays null unless a
     * caller gives one.
     */
    private fun sell(paymentMode: Short, payment: Double, commodity: InputCommodity, downPayment: Double? = null) = runBlocking {
        db.voucherDao().insert(
            VoucherSaleEntity(UUID.randomUUID().toString(), "c1", 1, 1, paymentMode, payment, downPayment, null,
                listOf(commodity), null, syncDate = null, envProfile = "UAT")
        )
    }

    @Test
    fun reportShowsSalesRepaymentsAndDownPayments() {
        login("mfi.agent")
        sell(1, 30.0, InputCommodity(commodityId = 1, type = "Urea", unit = "kg", unitPrice = 10.0, quantity = 3.0))
        // The credit sale's payment of 20.0 is left out of the expected total: 30.0 cash + 8.0
        // down payment + 12.0 repayment = 50.0.
        sell(2, 20.0, InputCommodity(commodityId = 2, type = "DAP", unit = "kg", unitPrice = 5.0, quantity = 4.0), downPayment = 8.0)
        runBlocking(Dispatchers.IO) { db.loanRepaymentsDao().insert(LoanRepaymentsEntity(customerUuid = "c1", organizationId = 1, loanTransactionUuid = "l1",
            repaymentAmount = 12.0, hasServiceCharge = false, hasServicePenalty = false, createdDate = null, envProfile = "UAT")) }
        val fragment = startHome().navigate(R.id.nav_transactionReport)
        pickRange(fragment, R.id.btn_date_picker)
        waitUntil { fragment.requireView().findViewById<View>(R.id.view_group_2).isShown }
        val texts = visibleTexts(fragment.requireView())
        // Prints the collected texts so that a failed containsAll can be compared with what was
        // shown.
        println("Transactions: $texts")
        assertTrue(texts.containsAll(listOf("Cash sale: 30.0 Birr", "Down payment: 8.0 Birr",
            "Credit repayment: 12.0 Birr", "Total: 50.0 Birr")))
    }

    @Test
    fun aRangeWithNoRepaymentShowsItsSalesWithZeroRepayment() {
        login("mfi.agent")
        sell(1, 30.0, InputCommodity(commodityId = 1, type = "Urea", unit = "kg", unitPrice = 10.0, quantity = 3.0))
        val fragment = startHome().navigate(R.id.nav_transactionReport)
        pickRange(fragment, R.id.btn_date_picker)
        waitUntil { fragment.requireView().findViewById<View>(R.id.view_group_2).isShown }
        // With no repayment row the repayment line still appears, as 0.0, and the total is the
        // 30.0 cash sale alone.
        assertTrue(visibleTexts(fragment.requireView()).containsAll(listOf("Credit repayment: 0.0 Birr", "Total: 30.0 Birr")))
    }
}
