/*
 * Robolectric tests of credit repayment with an NFC card, using CardJobsSupport helpers to sell on
 * credit, issue the sale to an in-memory NTAG216 card and reach app repositories. repay drives the
 * screen up to the cashier's approval of 500. Only when the right password is given does it write
 * the card and wait for the card's remaining principal to drop by 500. Its fields home, loans and
 * tag carry state from repay into each test's checks, so repay must run first.
 */
package com.brivofen.evoucher.change.app

import android.view.View
import android.widget.TextView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.repositories.CreditRepaymentRepository
import com.brivofen.evoucher.change.view.activity.home.HomeActivity
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.ralvelor.nfclib.ntag.InMemoryNTag216
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An agent takes a repayment on the customer's card, a cashier approves it, and the balance falls in the database and on the card. */
@RunWith(RobolectricTestRunner::class)
class CreditRepaymentTest : CardJobsSupport() {
    /**
     * These lateinit fields are set only inside repay and read by the tests afterwards.
     */
    private lateinit var home: HomeActivity
    private lateinit var loans: CreditRepaymentRepository
    private lateinit var tag: InMemoryNTag216

    /** Up to the cashier's approval of 500 on the loan of a credit sale; returns the loan's uuid and remaining amount. */
    private fun repay(cashierPassword: String, card: Int): Pair<String, Double> {
        loginAndDownload("mfi.agent")
        home = home()
        val sale = sell(home, customerA, credit = true)
        tag = issue(home, sale, card)
        loans = repository(home, "creditRepaymentRepository")
        // The loan is found through the sale's uuid and then read again by its own uuid. before
        // holds the balance prior to any repayment.
        val before = runBlocking { loans.getLoanBalanceInfoByLoanBalanceUuid(loans.getLoanBalanceInfoByVoucherSaleUuid(sale.uuid)!!.uuid)!! }

        val screen = home.navigate(R.id.nav_creditRepayment)
        home.tap(tag)
        waitUntil { screen.requireView().findViewById<TextView>(R.id.name_text).text.isNotBlank() }
        val amount = screen.requireView().findViewById<TextInputLayout>(R.id.repay_amount_input).editText!!
        amount.setText(".") // a decimal point alone is no amount
        // With no valid amount, approve stays disabled.
        assertFalse(screen.requireView().findViewById<View>(R.id.btn_approve).isEnabled)
        amount.setText("500")
        screen.requireView().findViewById<View>(R.id.btn_approve).performClick()
        cashierLogin(screen, "mfi.cashier", cashierPassword)
        if (cashierPassword == "pass1234") {
            waitUntil { screen.requireView().findViewById<View>(R.id.btn_write).visibility == View.VISIBLE }
            screen.requireView().findViewById<View>(R.id.btn_write).performClick()
            home.tap(tag)
            // The comparison is exact on doubles: the card's remaining principal must equal the
            // stored remaining amount minus 500, for example 1200.0 becoming 700.0.
            waitUntil { readCard(tag).creditBalance?.remainingPrincipalAmount == before.remainingAmount!! - 500 }
        }
        return before.uuid to before.remainingAmount!!
    }

    @Test
    fun repaymentLowersTheBalanceInTheDatabaseAndOnTheCard() {
        val (uuid, before) = repay("pass1234", 5)
        // The database balance is polled until it also equals before minus 500.
        waitUntil { runBlocking { loans.getLoanBalanceInfoByLoanBalanceUuid(uuid)?.remainingAmount } == before - 500 }
        val voucher = readCard(tag).saleVoucher!! // the card is still redeemable
        // Status 1 and two entitlement entries show that the sale voucher on the card survived the
        // repayment.
        assertEquals(listOf(1, 2), listOf(voucher.status?.toInt(), voucher.commodityEntitlement?.size))
    }

    @Test
    fun wrongCashierPasswordSavesNothing() {
        val (uuid, before) = repay("wrong-pass", 6)
        // This waits for the login_failed text anywhere in the home window before the balance is
        // checked.
        waitUntil { visibleTexts(home.window.decorView).contains(app.getString(R.string.login_failed)) }
        // before is compared with the nullable stored value, so a missing loan fails this check as
        // well.
        assertEquals(before, runBlocking { loans.getLoanBalanceInfoByLoanBalanceUuid(uuid)?.remainingAmount })
    }
}
